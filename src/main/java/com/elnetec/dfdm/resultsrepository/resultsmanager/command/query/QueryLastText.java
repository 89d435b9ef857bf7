package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

/**
 * Builds the last page of text diffs, handling the base and test sides separately.
 */
public class QueryLastText extends QueryText {

	@Override
	protected void setBatchOffsets() {
		
		// Each offset is last row minus batch size, set only when positive; last row 500 and size
		// 100 give 400.
		long startBase = batch.getLastBaseRow()-batch.getBatchSize();
		long startTest = batch.getLastTestRow()-batch.getBatchSize();
		
		if(startBase > 0L ) {
			batch.setBaseOffset(startBase);
		}
		if(startTest > 0L ) {
			batch.setTestOffset(startTest);
		}		
	}
	
	@Override
	protected String addBatchConditionalClause(String idObj,long offset) {	
		// Selects only lines above the offset, which is the tail of the side.
		return " AND RT."+idObj+">"+String.valueOf(offset);
	}	
	
	@Override
	protected Object finishExecute(Session session, StringBuffer stmt) throws ResultsException {
		try {
			
			//  Let's get the last batch of BaseLineNumbers...
			StringBuffer baseline = new StringBuffer(stmt.toString());
			baseline.append(addLineNumberClause("BaseLineNumber"));
			baseline.append(addBatchConditionalClause("BaseLineNumber", batch.getBaseOffset()));
			qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");

			// The first read takes everything above the offset; fewer than batchSize rows means
			// earlier lines must be pulled in.
			List baseDiffs = query(baseline, "BaseLineNumber", batch.getBaseOffset(),pairingID,session);
			int totDiffs = baseDiffs.size();
			long batchOffset = batch.getBaseOffset();
			
            //  Ugh!. There were not as many base diffs found as
			//  requested.  Now we need to start pulling out the
            //  diffs and append them to the list (dang!!!)...
			
			if(baseDiffs.size() < batch.getBatchSize()) {
				
				// Steps back one batchSize window at a time, putting earlier diffs in front, until
				// the page is full or the offset goes negative.
				long currentOffset = batchOffset;
				while(totDiffs < batch.getBatchSize() && currentOffset > -1) {

					//  Grab another set of diffs...
					baseline = new StringBuffer(stmt.toString());
					baseline.append(addLineNumberClause("BaseLineNumber"));
                    currentOffset = batchOffset - batch.getBatchSize();
                    // A window that would start at or below zero is clamped to start at 0, so
                    // everything below batchOffset is read.
                    if(currentOffset < 0 || currentOffset==0) {
                       //  ugh!  We get them all.
                       baseline.append(addMoreConditionalClause("BaseLineNumber", 0L, batchOffset));						
					}
                    else {
                       baseline.append(addMoreConditionalClause("BaseLineNumber", currentOffset, batchOffset));				
					}
					qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");
					List diffsToAdd = queryMore(baseline, "BaseLineNumber", pairingID, session);

					// let's determine if adding these new diffs will
					// make us wrap the count...
					
					int addDiffs = diffsToAdd.size();
					// When everything fits, the new diffs go in front of the existing ones,
					// keeping line numbers ascending.
					if((addDiffs+totDiffs) < batch.getBatchSize() || 
							(addDiffs+totDiffs) == batch.getBatchSize()) {
						
						//   We got them all or they match exactly the requested size...
						diffsToAdd.addAll(baseDiffs);
						totDiffs += addDiffs;
						baseDiffs = diffsToAdd;
					}
					else if((addDiffs+totDiffs) >= batch.getBatchSize()) {

						//  We need to limit the base diffs to only what will fit.
						
						int size = new Long(batch.getBatchSize()).intValue();
						// On overflow the lowest delta new diffs are dropped: 70 held plus 50
						// added with size 100 gives delta 20, keeping items 20..49 and then the
						// 70.
						int delta = (addDiffs+totDiffs) - size;										
						List deltaDiffs = new ArrayList();
						for(int i=delta;i < diffsToAdd.size();++i) {
							deltaDiffs.add(diffsToAdd.get(i));
						}
						deltaDiffs.addAll(baseDiffs);						
						totDiffs = size;
						baseDiffs = deltaDiffs;
					}			
					// The next window ends where this one started.
					batchOffset = currentOffset;
				}
				
			}	
			batch.setBaseDiffs(baseDiffs);
			
			//  Let's get the last batch of TestLineNumbers...
			StringBuffer testline = new StringBuffer(stmt.toString());
			// The test side repeats the same steps on TestLineNumber using the test offset.
			testline.append(addLineNumberClause("TestLineNumber"));
			testline.append(addBatchConditionalClause("TestLineNumber", batch.getTestOffset()));
			qBldr.addOrderBy(testline, "TestLineNumber", "ASC");

			List testDiffs = query(testline, "TestLineNumber", batch.getTestOffset(),pairingID,session);
			totDiffs = testDiffs.size();
			batchOffset = batch.getTestOffset();
			
            //  Ugh!. There were not as many test diffs found as
			//  requested.  Now we need to start pulling out the
            //  diffs and append them to the list (dang!!!)...
			
			if(testDiffs.size() < batch.getBatchSize()) {
				
				long currentOffset = batchOffset;
				while(totDiffs < batch.getBatchSize() && currentOffset > -1) {

					//  Grab another set of diffs...
					testline = new StringBuffer(stmt.toString());
					testline.append(addLineNumberClause("TestLineNumber"));
                    currentOffset = batchOffset - batch.getBatchSize();
                    if(currentOffset < 0 || currentOffset==0) {
                       //  ugh!  We get them all.
                       testline.append(addMoreConditionalClause("TestLineNumber", 0L, batchOffset));						
					}
                    else {
                       testline.append(addMoreConditionalClause("TestLineNumber", currentOffset, batchOffset));				
					}
					qBldr.addOrderBy(testline, "TestLineNumber", "ASC");
					List diffsToAdd = queryMore(testline, "TestLineNumber", pairingID, session);

					// let's determine if adding these new diffs will
					// make us wrap the count...
					
					int addDiffs = diffsToAdd.size();
					if((addDiffs+totDiffs) < batch.getBatchSize() || 
							(addDiffs+totDiffs) == batch.getBatchSize()) {
						
						//   We got them all or they match exactly the requested size...
						diffsToAdd.addAll(testDiffs);
						totDiffs += addDiffs;
						testDiffs = diffsToAdd;
					}
					else if((addDiffs+totDiffs) >= batch.getBatchSize()) {

						//  We need to limit the test diffs to only what will fit.
						
						int size = new Long(batch.getBatchSize()).intValue();
						int delta = (addDiffs+totDiffs) - size;										
						List deltaDiffs = new ArrayList();
						for(int i=delta;i<diffsToAdd.size();i++) {
							deltaDiffs.add(diffsToAdd.get(i));
						}
						deltaDiffs.addAll(testDiffs);						
						totDiffs = size;
						testDiffs = deltaDiffs;
					}			
					batchOffset = currentOffset;
				}
				
			}	
			
			batch.setTestDiffs(testDiffs);
			
			return null;
		}
		catch(Exception ex) {
			throw new ResultsException(ex.getMessage());
		}
		
	}
	
}
