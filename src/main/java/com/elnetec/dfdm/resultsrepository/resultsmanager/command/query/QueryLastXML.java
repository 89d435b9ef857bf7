/*
 * Moves the XML batch to the last page. Example: totals 120 and 90 with size 50 give offsets 70
 * and 40, and the larger, 70, wins.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryLastXML extends QueryFirstXML {
	
	
	protected void setBatch() {
		
		long startBase = batch.getTotalBaseDiffs()-batch.getBatchSize();
		long startTest = batch.getTotalTestDiffs()-batch.getBatchSize();

		if(startBase > startTest ) {
			if(startBase > 0) {
				batch.setBatchOffset(startBase);
			}
		}
		else if(startTest > 0 ) {
			batch.setBatchOffset(startTest);
		}
	}
		
}
