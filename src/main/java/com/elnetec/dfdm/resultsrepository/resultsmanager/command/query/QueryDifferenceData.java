/*
 * Supplies the difference-row hooks of a QueryData pass. finishExecute finds the last data row and
 * the total count for the pairing, then returns batchQuery's page. consolidateBreak stops
 * consolidation once the map holds the requested number of entries, and the batch start is reset
 * to zero.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDifference;

import java.util.List;
import java.util.TreeMap;

import org.hibernate.Session;

public class QueryDifferenceData extends QueryData {

	protected List finishExecute(StringBuffer stmt, Session session) throws Exception {
		

		determineLastDataRow( _pairingID, session );
		determineTotalDiffs(stmt, _pairingID, session, filter );
		
		return batchQuery( stmt, _pairingID,  session, filter);

	}

	protected void setBatchOffset() {
		batch.setBatchStart(0L);
	}

	protected boolean consolidateBreak(TreeMap diffsMap, long size) {
		if (diffsMap.size() == size) {
			return true;
		}
		return false;
	}

	/**
	 * Takes the entry with the highest key in the sorted map and returns that difference's own row
	 * number.
	 */
	protected long getResultRow(TreeMap diffsMap) {
		Long row = (Long)diffsMap.lastKey();
		DataDifference diff = (DataDifference)diffsMap.get(row);
		return diff.getRowNum();
	}

}
