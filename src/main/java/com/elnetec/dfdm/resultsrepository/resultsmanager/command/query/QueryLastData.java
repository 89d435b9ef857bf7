/*
 * Fetches the last page of data differences for a pairing. batchQuery walks row windows downward
 * from the last row into a TreeMap. It then keeps only the highest batch-size entries, numbers
 * them from the batch start, and records the first and last query rows on the shared batch.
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

public class QueryLastData extends QueryData {

	
	protected void setBatchOffset() {
		// Example: 120 total diffs with batch size 50 give start 70, so numbering runs 71 to 120;
		// a total of 30 gives -20 and leaves the start unchanged.
		long startIdx = batch.getTotalDiffs()-batch.getBatchSize();
		if(startIdx > 0 ) {
		   batch.setBatchStart(startIdx);
		}
	}
	
	protected List batchQuery(StringBuffer stmt, Long id, Session session, DataDiffFilter filter) throws Exception {
		
		try {
			  
			org.hibernate.Query query = null;
			List resultsList = new ArrayList();
			
			if(batch.getTotalDiffs()==0L) {
				return resultsList;
			}	

			TreeMap diffsMap = new TreeMap();
			StringBuffer batchStmt = new StringBuffer();
			long batchSize = batch.getBatchSize();
			long total = batch.getLastRowNumber();
			long resultRow = total;
			long queryGT = total - batchSize;
			long queryLT = total;
			boolean finished = false;
			
			while(diffsMap.size() < batchSize && resultRow > 0 && !finished) {

				 batchStmt.append(stmt.toString());
				 
				 queryLT = resultRow;
				 // Windows step down from the last row: with last row 120 and size 50 they are
				 // 70..120, 20..70, then 0..20, which sets finished and ends the loop.
				 if( (queryLT-batchSize) <=0 ) {
                     queryGT = 0L;
                     finished = true;
                 }
                 else {
                	 queryGT = queryLT-batchSize;
                 }					 
				 qBldr.addBatchConditional(batchStmt, queryGT, queryLT);
				 qBldr.addOrderBy(batchStmt, "RowNum", "ASC");	
				 
				 query = session.createQuery(batchStmt.toString()).setParameter("pid",id);
				 qBldr.setHiddenColumnBindParams(query);
				 qBldr.setFilterBindParams(filter, query);

				 List diffsList = query.list();				 
				 consolidateDiffs(diffsList, diffsMap, batchSize);
				 // The next window ends where this one began, so a window without rows is passed over.
				 resultRow = queryGT;
				 batchStmt.delete(0, batchStmt.length());
			}
			
	        long count = batch.getBatchStart();
	        long bsize = batch.getBatchSize();
	        int msize = diffsMap.size();
	        int batchCounter=1;
	        // The windows can gather more than a batch, so the lowest keys are skipped: 60 entries
	        // with batch size 50 skip the first 10 and keep the highest 50.
	        int totalSkip = new Long(msize-bsize).intValue();
	        if(totalSkip < 0) {
	        	totalSkip = 0;
	        }
	        
	        DataDifference diff = null;
	        Iterator itr = diffsMap.keySet().iterator();
	        while(itr.hasNext()) {
	        	Long row = (Long)itr.next();
	        	if(batchCounter > totalSkip) {
	        		diff = (DataDifference)diffsMap.get(row);
		        	diff.setResultNumber(++count);
		        	resultsList.add(diff);        		
	        	}
	        	batchCounter++;
	        }
			diffsMap.clear();

			// The first kept diff has the lowest row of the page, while the last query row is
			// always the last row number.
			if(!resultsList.isEmpty()) {
				diff = (DataDifference)resultsList.get(0);
				batch.setFirstQueryRow(diff.getRowNum());
			}
			batch.setLastQueryRow(batch.getLastRowNumber());
	        return resultsList;	   
		}
		catch(HibernateException e) {
			// As in the first-page query, a failure with a selection clause retries once with that
			// clause cut off.
			if(e instanceof QueryException) {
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
	    // The last row number and total diff count are read from the batch without being computed
	    // here, so they must already be set.
	    return batchQuery(stmt, _pairingID,session,filter);
	}
	
	protected boolean consolidateBreak(TreeMap diffsMap, long size) {
		// Returns false for every map, whereas the first-page variant returns true once the map
		// holds a full batch.
		return false;
	}
	
	/**
	 * The lowest row number consolidated so far.
	 */
	protected long getResultRow(TreeMap diffsMap) {
		Long row = (Long)diffsMap.firstKey();
		DataDifference diff = (DataDifference)diffsMap.get(row);
		return diff.getRowNum();
	}	
	
}
