/*
 * Fetches the first page of data differences for a pairing. finishExecute computes the last data
 * row and the total diff count before calling batchQuery, which relies on both. batchQuery returns
 * nothing for a zero total and uses one query when everything fits in a batch. Otherwise it
 * collects rows window by window into a TreeMap keyed by row, numbers them in key order, and
 * records the first and last query rows on the shared batch.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.hibernate.HibernateException;
import org.hibernate.QueryException;
import org.hibernate.Session;

public class QueryFirstData extends QueryData {

	protected void setBatchOffset() {
		batch.setBatchStart(0L);
	}

	protected List batchQuery(StringBuffer stmt, Long id, Session session, DataDiffFilter filter) throws Exception {
		try {
			org.hibernate.Query query = null;

			if(batch.getTotalDiffs()==0L) {
				return new ArrayList();
			}	

			long batchSize = batch.getBatchSize();

			// A total no larger than the batch size, for example 50 diffs with batch size 50, is
			// read with one unwindowed query.
			if(batch.getTotalDiffs() < batchSize+1) {
        		return executeOneQuery(stmt, session, id);
			}
			
  		    TreeMap diffsMap = new TreeMap();
			StringBuffer batchStmt = new StringBuffer();
			long resultRow = batch.getBatchStart();
			long queryGT = batch.getBatchStart();
			long queryLT = batch.getBatchStart()+batch.getBatchSize();			

			// Each pass reads the window from resultRow to resultRow+batchSize and continues after
			// that window, until the map holds batchSize entries or the last row is reached.
			while(diffsMap.size() < batchSize && resultRow < batch.getLastRowNumber()) {
				
				 batchStmt.append(stmt.toString());
				 
				 queryGT = resultRow;  
				 queryLT = queryGT+batchSize;
				 qBldr.addBatchConditional(batchStmt, queryGT, queryLT);
				 qBldr.addOrderBy(batchStmt, "RowNum", "ASC");	
				 
				 query = session.createQuery(batchStmt.toString()).setParameter("pid",id);
				 qBldr.setHiddenColumnBindParams(query);
				 qBldr.setFilterBindParams(filter, query);
				 
				 // Taking the larger of consolidateDiffs' result and the window's upper bound
				 // keeps resultRow moving forward even when a window yields no rows; with batch
				 // size 50, an empty window 0..50 still sets resultRow to 50.
				 resultRow = Math.max(consolidateDiffs(query.list(), diffsMap, batchSize), queryLT);
				 
				 batchStmt.delete(0, batchStmt.length());
			 }
			
			List resultsList = new ArrayList();
	        long count = batch.getBatchStart();
	        DataDifference diff;
	        
	        Iterator itr = diffsMap.keySet().iterator();
	        while(itr.hasNext()) {
	        	Long row = (Long)itr.next();
	        	diff = (DataDifference)diffsMap.get(row);
	        	// Numbering starts one past the batch start, which setBatchOffset fixes at 0, so
	        	// the first page is numbered 1, 2, 3 in ascending row order.
	        	diff.setResultNumber(++count);
	        	resultsList.add(diff);        	
	        }
			diffsMap.clear();

			batch.setFirstQueryRow(0L);
			
	        // Fewer results than the batch size means the loop ended by reaching the last row, so
	        // that row bounds the page.
	        if(resultsList.size() < batch.getBatchSize()) {
				batch.setLastQueryRow(batch.getLastRowNumber());
				return resultsList;
			}
			diff = (DataDifference)resultsList.get(resultsList.size()-1);
			batch.setLastQueryRow(diff.getRowNum());
			
	        return resultsList;	   
		}
		catch(HibernateException e) {
			if(e instanceof QueryException) {
				// A failed query with a selection clause is retried once without it: the statement
				// is cut from where the clause begins to its end, and clearing the field makes a
				// second failure throw.
				if(selectionClause!= null && selectionClause.length() > 0) {
					stmt.replace(stmt.indexOf(selectionClause), stmt.length(), "");
					selectionClause = null;
					return batchQuery(stmt, id, session, filter);
				}
				else {
					throw new TransactionException("Query failed", e);
				}			
			}
			else {
				throw new TransactionException("Query failed", e);
			}
		}
	}
	
	protected List finishExecute(StringBuffer stmt, Session session) throws Exception {
		
		determineLastDataRow(_pairingID, session);
		determineTotalDiffs(stmt, _pairingID, session, filter);
	    return batchQuery(stmt, _pairingID,session,filter);
	}
	
	/**
	 * Consolidation stops before a new row once the map holds exactly size entries.
	 */
	protected boolean consolidateBreak(TreeMap diffsMap, long size) {
		if(diffsMap.size() == size) {
			return true;
		}
		return false;
	}
	
	protected long getResultRow(TreeMap diffsMap) {
		Long row = (Long)diffsMap.lastKey();
		DataDifference diff = (DataDifference)diffsMap.get(row);
		return diff.getRowNum();
	}

}
