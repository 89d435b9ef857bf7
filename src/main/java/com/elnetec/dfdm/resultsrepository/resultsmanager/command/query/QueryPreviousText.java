package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

public class QueryPreviousText extends QueryText
{
	/**
	 * class to return the previous batch of differences from the Text results repository
	 * this is the same as the first record query, except that the results mode is desc
	 */
	
	/**
	 * Set the query offsets to return the previous batch
	 * Set offsets to 0 if negative
	 */
	@Override
	protected void setBatchOffsets()
	{
		// Stepping back can drive an offset negative, so each one is clamped to 0 on its own.
		if (batch.getBaseOffset() < 0)
		{
			batch.setBaseOffset(0);
		}
		if (batch.getTestOffset() < 0)
		{
			batch.setTestOffset(0);
		}
	}
	
	/**
     * Return the previous batch query clause
     * 
     * @param idObj - String
     * @param offset - long 
     * @return String -  the conditional clause with greater than
     */
	@Override
	protected String addBatchConditionalClause(String idObj, long offset)
	{
		// The comparison is strictly greater than, so the line at the offset is excluded. For
		// example, offset 40 selects line 41 and up.
		return new StringBuilder(" AND RT.").append(idObj).append(">").append(String.valueOf(offset)).toString(); 

	}
	
	/**
     * finish processing the query.
     * Rebuild and execute the queries for the prior batch of differenced lines
     * 
     * The base and test line numbers need to be set appropriately for querying the database.
     * this gets rood since the line numbers are what is used when returning the results, both base and test.
     * 
     * initially the base and test line numbers are the same, ascending. line number can vary from the row number
     * if line numbers were inserted, overwritten, ...
     * 
     * the boundary cases are:
     * 	reached the top of the file
     * 	reached the bottom of the file
     * 
     * 
     * figure out where the offset of the last query would be, i.e., offset - batchSize
     * 
     * @throws ResultsException if there's an exception in the application level
     */
    @Override
	protected Object finishExecute(Session session, StringBuffer stmt) throws ResultsException
	{
    	List baseDiffs = null;
		List testDiffs = null;
		StringBuffer baseline = null;
		StringBuffer testline = null;
		
		try
		{
			// handle any boundary cases first
	    	// if either base or test is at line 0, the base class handles both
	    	if ( (batch.getBaseOffset() < (batch.getFirsttBaseRow() + 1)) && (batch.getTestOffset() < (batch.getFirstTestRow() + 1)) )
	    	{
	    		batch.setBaseOffset(0);
	    		batch.setTestOffset(0);
	    		return super.finishExecute(session, stmt);
	    	}
	    	else
	    	{ // one or both of base and test are at a batch offset
	 
	    	  // start with the part of the batch that exists in base
		    	baseline = new StringBuffer(stmt.toString());
		    	baseline.append(addLineNumberClause("BaseLineNumber"));
		    	
		    	long limitOffset = batch.getBaseLimitOffset();
		    	
		    	// The limit is used as the upper bound only when it lies strictly above the
		    	// offset. Otherwise the query is open-ended upward.
		    	if ( (limitOffset != batch.getBaseOffset()) && (limitOffset >= batch.getBaseOffset()))
		    	{
		    		baseline.append(addMoreConditionalClause("BaseLineNumber", batch.getBaseOffset(), limitOffset));
		    	}
		    	else
		    	{
		    		baseline.append(addBatchConditionalClause("BaseLineNumber", batch.getBaseOffset()));
		    	}
		    	qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");
		    	
		    	baseDiffs = query(baseline, "BaseLineNumber", batch.getBaseOffset(), pairingID, session);
		    	
		    	int totDiffs = baseDiffs.size();
		    	long batchOffset = batch.getBaseOffset();
		    	// For a short batch, step back batchSize lines at a time and put the earlier diffs
		    	// in front.
		    	if (baseDiffs.size() < batch.getBatchSize())
		    	{
		    		// backup up the global batch size every time until the batch size is met, or we reach 0
		    		long currentOffset = batchOffset;
		    		// The loop ends when the batch is full or the step goes below 0. For example,
		    		// offset 150 and size 100 query (50, 150) and then (0, 50).
		    		while ( (totDiffs < batch.getBatchSize()) && (currentOffset > -1) )
		    		{
		    			baseline = new StringBuffer(stmt.toString());
		    			baseline.append(addLineNumberClause("BaseLineNumber"));
		    			
		    			// the most likely results are negative, i.e., 0 or possibly 1
		    			currentOffset = batchOffset - batch.getBatchSize();
		    	    	if ( (currentOffset < 0) || (currentOffset == 0) )
		    	    	{
			    			baseline.append(addMoreConditionalClause("BaseLineNumber", 0, batchOffset));
		    	    	}
		    	    	else
		    	    	{
			    			baseline.append(addMoreConditionalClause("BaseLineNumber", currentOffset, batchOffset));
		    	    	}
		    			qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");
		    			
		    			List diffsToAdd = queryMore(baseline, "BaseLineNumber", pairingID, session);
		    			int addDiffs = diffsToAdd.size();
		    			
		    			// add the diffs we found to the list.
		    			// check on too many found and trim the list to meet the batch size
		    			if ( (addDiffs + totDiffs) >= batch.getBatchSize())
		    			{
		    				if ( (addDiffs + totDiffs) != batch.getBatchSize())
		    				{
		    					// need to create a list with the specific diffs
		    					int size = (new Long(batch.getBatchSize())).intValue();
		    					// On overshoot, drop the first delta of the new, lowest lines. For
		    					// example, 70 held plus 50 found with size 100 gives delta 20,
		    					// keeping new items 20 to 49 plus the 70.
		    					int delta = (addDiffs + totDiffs) - size;
		    					List deltaDiffs = new ArrayList();
		    					
		    					for (int i = delta; i < diffsToAdd.size(); i++)
		    					{
		    						deltaDiffs.add(diffsToAdd.get(i));
		    					}
		    	    			
		    	    			// New diffs lie on lower line numbers, so they go first to keep
		    	    			// ascending order.
		    	    			deltaDiffs.addAll(baseDiffs);
		    	    			totDiffs = size;
		    	    			baseDiffs = deltaDiffs;
		    					
		    				}
		    				else
		    				{ // exactly get the matching list of diffs
		    					diffsToAdd.addAll(baseDiffs);
		    					totDiffs += addDiffs;
		    					baseDiffs = diffsToAdd;
		    				}
		    			}
		    			else
		    			{ // still not enough, add what we found and keep going
			    			diffsToAdd.addAll(baseDiffs);
			    			totDiffs += addDiffs;
			    			baseDiffs = diffsToAdd;
		    			}
		    			
		    			// back down the init offset in as the line numbers are all backwards
		    			batchOffset = currentOffset;
		    		}
		    	}
		    	// Results travel on the batch, and this method returns null on that path.
		    	batch.setBaseDiffs(baseDiffs);

		    	// add the test part to the return list
		    	testline = new StringBuffer(stmt.toString());
		    	testline.append(addLineNumberClause("TestLineNumber"));
		    	
		    	limitOffset = batch.getTestLimitOffset();
		    	
		    	if ( (limitOffset != batch.getTestOffset()) && (limitOffset >= batch.getTestOffset()))
		    	{
		    		testline.append(addMoreConditionalClause("TestLineNumber", batch.getTestOffset(), limitOffset));
		    	}
		    	else
		    	{
		    		testline.append(addBatchConditionalClause("TestLineNumber", batch.getTestOffset()));
		    	}
		    	qBldr.addOrderBy(testline, "TestLineNumber", "ASC");
		    	
		    	testDiffs = query(testline, "TestLineNumber", batch.getTestOffset(), pairingID, session);
		    	totDiffs = testDiffs.size();
		    	batchOffset = batch.getTestOffset();
		    	if (testDiffs.size() < batch.getBatchSize())
		    	{
		    		// backup up the global batch size every time until the batch size is met, or we reach 0
		    		long currentOffset = batchOffset;
		    		while ( (totDiffs < batch.getBatchSize()) && (currentOffset > -1) )
		    		{
		    			testline = new StringBuffer(stmt.toString());
		    			testline.append(addLineNumberClause("TestLineNumber"));
		    			
		    			// the most likely results are negative, i.e., 0 or possibly 1
		    			currentOffset = batchOffset - batch.getBatchSize();
		    	    	if ( (currentOffset < 0) || (currentOffset == 0) )
		    	    	{
			    			testline.append(addMoreConditionalClause("TestLineNumber", 0, batchOffset));
		    	    	}
		    	    	else
		    	    	{
			    			testline.append(addMoreConditionalClause("TestLineNumber", currentOffset, batchOffset));
		    	    	}
		    			qBldr.addOrderBy(testline, "TestLineNumber", "ASC");
		    			
		    			List diffsToAdd = queryMore(testline, "TestLineNumber", pairingID, session);
		    			int addDiffs = diffsToAdd.size();
		    			
		    			// add the diffs we found to the list.
		    			// check on too many found and trim the list to meet the batch size
		    			if ( (addDiffs + totDiffs) >= batch.getBatchSize())
		    			{
		    				if ( (addDiffs + totDiffs) != batch.getBatchSize())
		    				{
		    					// need to create a list with the specific diffs
		    					int size = (new Long(batch.getBatchSize())).intValue();
		    					int delta = (addDiffs + totDiffs) - size;
		    					List deltaDiffs = new ArrayList();
		    					
		    					for (int i = delta; i < diffsToAdd.size(); i++)
		    					{
		    						deltaDiffs.add(diffsToAdd.get(i));
		    					}
		    	    			
		    	    			deltaDiffs.addAll(testDiffs);
		    	    			totDiffs = size;
		    	    			testDiffs = deltaDiffs;
		    					
		    				}
		    				else
		    				{ // exactly get the matching list of diffs
				    			diffsToAdd.addAll(testDiffs);
				    			totDiffs += addDiffs;
				    			testDiffs = diffsToAdd;
		    				}
		    			}
		    			else
		    			{ // still not enough, add what we found and keep going
			    			diffsToAdd.addAll(testDiffs);
			    			totDiffs += addDiffs;
			    			testDiffs = diffsToAdd;
		    			}
		    			batchOffset = currentOffset;
		    		} 			
		    	}
		    	batch.setTestDiffs(testDiffs);
	    	}
		}
    	catch (Exception ex)
    	{
			// Any failure is rewrapped, and only its message is kept.
			throw new ResultsException(ex.getMessage());
		}
		
		return null;
	}
}
