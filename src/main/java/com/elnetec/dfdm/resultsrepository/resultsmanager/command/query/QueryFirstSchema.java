/*
 * Starts schema text queries at zero base and test offsets, with no batch condition.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryFirstSchema extends QuerySchemaText {

	protected void setBatchOffsets() {
		batch.setBaseOffset(0L);
		batch.setTestOffset(0L);
	}
	
	protected String addBatchConditionalClause(String idObj,long offset) {
		return "";
	}	
	
}
