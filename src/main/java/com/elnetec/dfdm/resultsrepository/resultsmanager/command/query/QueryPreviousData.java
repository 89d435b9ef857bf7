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

public class QueryPreviousData extends QueryFirstData
{
	/**
	 * class to return the previous batch of differences from the Data results repository
	 * Essentially this is the same as the first record query, except we have started at the
	 * end, i.e., the first record becomes the previous, etc.
	 */
	
    /**
     * set the offset of the first element to return, and the identifier to use in the
     * select list. Just subtract the batchsize to get the previous batch
     * 
     */
    @Override
	protected void setBatchOffset()
    {
    	// Step back one batch from the current start and clamp at 0. For example, start 250 and
    	// size 100 give 150, while start 50 gives 0.
    	long startIdx = batch.getBatchStart() - batch.getBatchSize();
    	if (startIdx < 0L)
    	{
    		batch.setBatchStart(0L);
    	}
    	else
    	{
    		batch.setBatchStart(startIdx);
    	}
    }
    
    /**
     * process the query to return the previous batch of rows
     * 
     * A query is made for each row in the parent results table. This is repeated until the 
     * number of differences returned matches the batch size, or all rows have been processed.
     * Once the total differences for the parent rows equals the batch size the batch is
     * complete and it is returned.
     * 
     * @throws Exception
     */
    @Override
	protected List batchQuery(StringBuffer stmt, Long id, Session session, DataDiffFilter filter) throws Exception
    {
        try
        {
        	org.hibernate.Query query = null;
        	List resultsList = new ArrayList();
        	
        	// With no differences at all, return an empty list before any query is built.
        	if (batch.getTotalDiffs() == 0L)
        	{
        		return resultsList;
        	}
        	
        	// this map contains up to the entire results to return. So far no choice as we need to sort
        	// by row number and this gets truly slow at volume.
        	TreeMap diffsMap = new TreeMap();
        	StringBuffer batchStmt = new StringBuffer();
        	
        	long batchSize = batch.getBatchSize();	// number of differences the client wants
        	// Begin one parent row above the first row of the batch now shown, so the walk moves
        	// backward from there.
        	long resultRow = batch.getFirstQueryRow() - 1;
        	long queryGT = 0;
        	long queryLT = batchSize;	// set to the desired return size, which matches the maximum we will contain
        	boolean finished = false;
        	
        	// Each pass queries a window of batchSize parent rows below resultRow. The loop stops
        	// when the map holds a full batch, when row 1 is reached, or once a window has reached
        	// 0.
        	while ((diffsMap.size() < batchSize) && (resultRow > 1) && (!finished))
        	{
        		batchStmt.append(stmt.toString());
        		
        		// get the next set of rows from the parent results table to query against
        		queryLT = resultRow;
        		// For example, with batchSize 100, resultRow 250 queries (150, 250), and resultRow
        		// 80 queries (0, 80) as the last pass.
        		if ( (queryLT - batchSize) <= 0)
				{
        			queryGT = 0;
        			finished = true;
				}
        		else
        		{
        			queryGT = queryLT - batchSize;
        		}
        		
        		qBldr.addBatchConditional(batchStmt, queryGT, queryLT);
        		qBldr.addOrderBy(batchStmt, "RowNum", "ASC");
        		
        		query = session.createQuery(batchStmt.toString()).setParameter("pid", id);
        		qBldr.setHiddenColumnBindParams(query);
        		qBldr.setFilterBindParams(filter, query);

        		List diffsList = query.list();
        		// The returned row is the lowest row now in the map (see getResultRow), so the
        		// next window continues below it.
        		resultRow = consolidateDiffs(diffsList, diffsMap, batchSize);
        		// The buffer is reused, so it is emptied and the next pass starts again from stmt
        		// alone.
        		batchStmt.delete(0, batchStmt.length());
        	}

        	// determine the starting difference number. There could be more differences than
        	// request. If there are we need to skip those before the batch starting number
        	long count = batch.getBatchStart();
        	long bsize = batch.getBatchSize();
        	int msize = diffsMap.size();
        	int batchCounter = 1;
        	
        	// the asked fro batch size is still correct, just need to return back enough diffs from
        	// the total set just found to fit
        	int totalSkip = (new Long(msize - bsize)).intValue();
        	if (totalSkip < 0)
        	{
        		totalSkip = 0;
        	}
        	
        	Iterator itr = diffsMap.keySet().iterator();
        	Long row;
        	while (itr.hasNext())
        	{
        		row = (Long) itr.next();

        		if (batchCounter > totalSkip)
        		{
        			DataDifference diff = (DataDifference) diffsMap.get(row);
        			// Result numbers continue from batchStart + 1.
        			diff.setResultNumber(++count);
        			resultsList.add(diff);
        		}
        		
        		batchCounter++;
        	}
        	
        	diffsMap.clear();

        	// check boundaries
        	if (resultsList.isEmpty())
        	{
        		return resultsList;
        	}
        	DataDifference diff = (DataDifference) resultsList.get(resultsList.size() - 1);
        	batch.setLastQueryRow(diff.getRowNum());
            
            // A short batch means the top of the results was reached.
            if (resultsList.size() < batch.getBatchSize())
            {
            	batch.setFirstQueryRow(0L);
                return resultsList;
            }
            else
            {
            	diff = (DataDifference) resultsList.get(0);
                batch.setFirstQueryRow(diff.getRowNum());
            }
            
            return resultsList;
            
        }
        catch(HibernateException e)
        {
        	if (e instanceof QueryException)
        	{
        		// On a QueryException, cut the selection clause from its position to the end of
        		// stmt and retry. Nulling it means the retry happens at most once.
        		if (selectionClause != null && selectionClause.length() > 0)
        		{
        			stmt.replace(stmt.indexOf(selectionClause), stmt.length(), "");
        			selectionClause = null;
        			return batchQuery(stmt, id, session, filter);
        		}
        		else
        		{
        			throw new TransactionException("Query failed", e);
        		}
        	}
        	else
        	{
        		throw new TransactionException("Query failed", e);
        	}
        }
    }
    
    /**
     * Perform any additional query batch requirements
     * 
     * @param session - the active Hibernate Session
     */
    @Override
	protected List finishExecute(StringBuffer stmt, Session session) throws Exception
    {
    	// if we are at the bottom just return the most recent
    	if (batch.getBatchStart() == 0)
    	{
    		// At start 0 the previous batch is the first batch, so the forward query of the base
    		// class is used.
    		return super.batchQuery(stmt, _pairingID, session, filter);
    	}
    	else
    	{
    		return batchQuery(stmt, _pairingID, session, filter);
    	}
    }
    
    /**
     * consolidate the set of differences across parent test results until the batch size is reached
     * 
     * at a minimum we need to process all the members of a parent result set. If after processing
     * the result set the batch size has been met we can return the set. We stop once the batch size has
     * been met. The results are sorted so we can walk through the result set by parent ids. Once the parent
     * id changes we can check if the size of the set is met. The parent ids are returned in the oder of image
     * a, b, c, d, ...
     */
    @Override
	protected boolean consolidateBreak(TreeMap diffsMap, long size)
    {
    	// if we are at the bottom just return the most recent
    	if (batch.getBatchStart() == 0)
    	{
    		return super.consolidateBreak(diffsMap, size);
    	}
    	else
    	{
    		// Never break early; every row of each parent result set is consolidated.
    		return false;
    	}
    }

    /**
     * return the row number of the difference with the lowest key in the map
     */
    @Override
	protected long getResultRow(TreeMap diffsMap)
    {
    	// if we are at the bottom just return the most recent
    	if (batch.getBatchStart() == 0)
    	{
    		return super.getResultRow(diffsMap);
    	}
    	else
    	{
    		// since the pref will be used as the batch next we must process the previous row (desc)
    		Long row = (Long) diffsMap.firstKey();
        	DataDifference diff = (DataDifference) diffsMap.get(row);
        	return diff.getRowNum();

    	}
    }
}
