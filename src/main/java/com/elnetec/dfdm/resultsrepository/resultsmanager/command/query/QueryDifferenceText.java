/*
 * Extends QueryText with an empty batch-offset hook and a clause such as " AND RT.DiffID>50" for
 * idObj DiffID and offset 50.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryDifferenceText extends QueryText {

	protected void setBatchOffsets() {
	}

	protected String addBatchConditionalClause(String idObj, long offset) {
		StringBuilder sb = new StringBuilder(" AND RT.");
		sb.append(idObj).append(">").append(String.valueOf(offset));
		
		return sb.toString();
	}

}
