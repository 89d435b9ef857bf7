/*
 * Reads one page of data differences for a pairing, with each difference joined to its base and
 * test table rows. execute takes the pairing, filter and DiffBatch from _args, maps the metadata
 * fields to FIELDn names, and builds the HQL statement with DataQueryBuilder and the translated
 * selection criteria. A subclass then pages through it with finishExecute, using
 * determineLastDataRow, determineTotalDiffs and batchQuery. consolidateDiffs merges the several
 * UPDATE rows that share a RowNum into one DataDifference, and the subclass hooks decide where a
 * page stops. Session, transaction and static table metadata are handled around the whole run, and
 * cleanup releases them afterward.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDifference;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.FunctionalNode;
import com.elnetec.dfdm.resultsrepository.DiffBatch;
import com.elnetec.dfdm.resultsrepository.resultsmanager.DataManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractBaseTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractDataDiffsTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractTestTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.hibernate.HibernateException;
import org.hibernate.QueryException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public abstract class QueryData extends Query {

	public final int BATCH_START = 0;
	protected Long _pairingID;
	private List _baseRecord;
	private List _testRecord;
	/**
	 * Maps each metadata field name to its column alias "FIELD" plus its index in the base
	 * metadata list; it is filled in initializeDetail and used to resolve UPDATE field names and
	 * to translate the selection criteria.
	 */
	protected HashMap recordMap = new HashMap();
	protected String baseTable;
	protected String testTable;
	protected DiffBatch batch;
	protected DataQueryBuilder qBldr;
	protected DataDiffFilter filter;
	/**
	 * Holds the whole " AND (...)" fragment appended by addSelectionCriteria, so that a failed
	 * query can locate it, cut it out and retry; it is set to null once removed, so the retry
	 * happens at most once.
	 */
	protected String selectionClause;
	protected String baseSelectionClause;
	protected String testSelectionClause;
	private DataResultsPairing _pairing;
		
	/**
	 * Runs the statement unpaged. Hidden-column and filter parameters must both be bound because
	 * the builder wrote placeholders for each of them into the text.
	 */
	protected List query(String stmt, Long id, Session session, DataDiffFilter filter) throws Exception {
		try {
			org.hibernate.Query query = session.createQuery(stmt).setParameter("pid", id);
			qBldr.setHiddenColumnBindParams(query);
			qBldr.setFilterBindParams(filter,query);
			return query.list();
		} catch (HibernateException e) {
			e.printStackTrace();			
			throw new TransactionException("Query failed", e);
		}
	}
	
	/**
	 * Returns one page. A batch size of 0 means no paging. If the total number of differences fits
	 * in one page, a single query is enough. Otherwise windows of RowNum are queried until the
	 * page is full or the last row is passed.
	 */
	protected List batchQuery(StringBuffer stmt, Long id, Session session, DataDiffFilter filter) throws Exception {
		try {
			org.hibernate.Query query = null;

			if( batch.getBatchSize() == 0L){
			  return query(stmt.toString(), id, session,filter);
			}
			
			long batchSize=batch.getBatchSize();
			//if the total number of diffs is not more than the batch size, return the list
			//else we will batch the result set
			if( batch.getTotalDiffs() < batchSize+1) {
				return executeOneQuery(stmt, session, id);	
		 	}
			else {
				long total=batch.getTotalDiffs();
				StringBuffer batchStmt = new StringBuffer();
				long resultRow = batch.getBatchStart();
				TreeMap diffsMap = new TreeMap();		        
		        long queryGT = batch.getBatchStart();
		        long queryLT = batch.getBatchStart() + batch.getBatchSize();
		        // Example: with batch start 0 and size 50, the first window covers rows from 0 to
		        // 50. If consolidation stops at row 48, resultRow becomes max(48, 50) = 50, so the
		        // next window starts at 50 and the loop always moves forward. It ends when the map
		        // holds 50 rows or resultRow reaches the last row number.
		        while( diffsMap.size() < batchSize && resultRow < batch.getLastRowNumber() ) {
		        	batchStmt.append(stmt.toString());
		        	queryGT =  resultRow;
		        	queryLT = queryGT+ batchSize;
		        	qBldr.addBatchConditional(batchStmt, queryGT, queryLT);
		        	qBldr.addOrderBy(batchStmt,"RowNum","ASC");
			        query = session.createQuery(batchStmt.toString()).setParameter("pid", id);
			        qBldr.setHiddenColumnBindParams(query);
			        qBldr.setFilterBindParams(filter, query);
			       	resultRow = Math.max(consolidateDiffs(query.list(),diffsMap, batchSize), queryLT);
			       	// The buffer is emptied so that the next window starts again from the base
			       	// statement instead of stacking conditions.
			       	batchStmt.delete(0,batchStmt.length());
		        }
		        List resultsList = new ArrayList();
		        // Result numbers continue from the batch start in ascending RowNum order, so a
		        // page starting at 100 numbers its entries 101, 102, and so on.
		        long count=batch.getBatchStart();
		        Iterator itr = diffsMap.keySet().iterator();
		        while ( itr.hasNext() ) {
		        	Long row=(Long)itr.next();
		        	DataDifference diff=(DataDifference)diffsMap.get(row);
		        	diff.setResultNumber(++count);
		        	resultsList.add(diff);
		        }
		       	diffsMap.clear();
				// a batch smaller than the batch size means the end of the result set was reached
				batch.setFirstQueryRow(0L);
				if( resultsList.size() < batch.getBatchSize() ) { 
			        batch.setLastQueryRow(batch.getLastRowNumber()); 
			        return resultsList; 
				} else { 
				   // With a full page, the RowNum of the last entry marks where this page ended.
				   DataDifference diff= (DataDifference)resultsList.get(resultsList.size() - 1);
				   batch.setLastQueryRow(diff.getRowNum());
				   return resultsList; 
				}
			}
        } catch (HibernateException e) {
        	// Only a QueryException while a selection clause is present triggers the retry; any
        	// other Hibernate error is wrapped in a TransactionException.
        	if (e instanceof QueryException) {
        		if (selectionClause != null && selectionClause.length() > 0 ) {
	    			// Removes everything from where the selection clause starts to the end of the
	    			// statement.
	    			stmt.replace(stmt.indexOf(selectionClause), stmt.length(), "");
	    			selectionClause=null;
	    			return batchQuery(stmt, id, session, filter); // retry without selection criteria
	    		} else 
        	    	throw new TransactionException("Query failed", e);
        	} else 
        		throw new TransactionException("Query failed", e);
         }
    }
	
	@SuppressWarnings("unchecked")
	protected long consolidateDiffs(List diffsList, TreeMap diffsMap, long size) {		
		Iterator itr = diffsList.iterator();
		while ( itr.hasNext() ) {
			Object[] obj = (Object[])itr.next();				
			DataDifference diff = (DataDifference)obj[0];
			AbstractBaseTable base = (AbstractBaseTable)obj[1];
			AbstractTestTable test = (AbstractTestTable)obj[2];
			Long row=new Long(diff.getRowNum());
			// consolidateBreak is asked only when a new RowNum is about to be added, so further
			// fields for rows already in the map are still merged after the page is considered
			// full.
			if( !diffsMap.containsKey(row) && consolidateBreak(diffsMap, size) ) {
				break;
			}
			
			// One UPDATE row is produced per changed field. Its field name is trimmed and resolved
			// through recordMap to a FIELDn key of the base record, and the base field is attached
			// to the difference already held for that row.
			if( diff.getDiffType().equals(DiffType_ENUM.UPDATE)) {
				DataDifference aDiff =(DataDifference)diffsMap.get(row);
				String diffField = (String)recordMap.get(diff.getFieldName().trim());
				if ( aDiff != null ) {
					aDiff.addDiffField((BaseDataField)base.getBaseDataRecord().get(diffField));
					continue;
				}
				else {
					diff.addDiffField((BaseDataField)base.getBaseDataRecord().get(diffField));
					String ar=diff.getStringArray();
					// The update string is turned into one flag per character, true only for "1",
					// so "0110" becomes false, true, true, false.
					boolean[] updates=new boolean[ar.length()];
					for ( int i=0;i<ar.length();i++) {
						if( ar.substring(i,i+1).equals("1") )
							updates[i]=true;
						else
							updates[i]=false;
					}	
					diff.setUpdates(updates);						
				}
			} 
			diff.setBaseRecord(base.getBaseList());
			diff.setTestRecord(test.getTestList());
			// For a RowNum already in the map, a non-UPDATE difference replaces the earlier entry.
			diffsMap.put(row,diff);
		}
		
		if( diffsMap.size() == 0 )  
			return 0L;
		else 
			return getResultRow(diffsMap);
	}
	
	/**
	 * Expects _args to hold a DataResultsPairing under "Pairings", a DataDiffFilter under
	 * "DiffFilter" and a DiffBatch under "DiffBatch". The base and test table names are the fixed
	 * prefixes followed by the pairing ID, so pairing 42 gives FACS_CompareBaseDiffs_42.
	 */
	private void init() {	
		_pairing = (DataResultsPairing)_args.get("Pairings");
		_pairingID = new Long(_pairing.getPairingID());	

		this.baseTable = "FACS_CompareBaseDiffs_" + String.valueOf(_pairingID);
		this.testTable = "FACS_CompareTestDiffs_" + String.valueOf(_pairingID);
		this.qBldr = new DataQueryBuilder("DataDifference",baseTable,testTable);
		this.filter = (DataDiffFilter)_args.get("DiffFilter");
		this.batch = (DiffBatch)_args.get("DiffBatch");	
		this.batch.clearBatchDiffs();
		// Runs after the batch is set, so the subclass can read it when it adjusts the offset.
		setBatchOffset();
	}
	
	/**
	 * Clears the static data of AbstractDataDiffsTable along with this instance's query state, so
	 * metadata from one pairing does not remain for the next.
	 */
	protected void cleanup() {
		_pairingID = null;
		qBldr = null;
		AbstractDataDiffsTable.clearData();
		recordMap.clear();
		recordMap = null;
		baseSelectionClause = null;
		testSelectionClause = null;
		selectionClause = null;
	}
	
	protected abstract void setBatchOffset();
	
	@Override
	@SuppressWarnings("unchecked")
	public Object execute(ResultsManager sessionMgr) throws ResultsException { 
	       	
    	// With no arguments there is no pairing, filter or batch to read, so execution stops
    	// before init.
    	if ((_args == null) || (_args.size() == 0)) {
    		throw new TransactionException("Null target record cannot be added, updated, or removed");
    	}
		
		init();
		
    	Session session = HibSessionUtil.getSessionFactory().getCurrentSession();    	
    	Transaction txn = session.beginTransaction();

    	try {
    		
    		initializeDetail( filter, _pairingID, sessionMgr );   		
    		
	        StringBuffer stmt = qBldr.buildQuery(filter);	
	        
	        addSelectionCriteria(filter,stmt);
	        
	        // The unpaged path returns the list from inside the try block, before commit, so the
	        // finally block still rolls back, closes the session and runs cleanup.
	        if( batch.getBatchSize() == 0L) {
		    	return query(stmt.toString(),_pairingID,session,filter);
		    } 				
	        
	        // The page from the subclass is stored on the DiffBatch.
	        batch.setBatchDiffs(finishExecute(stmt,session));
	        
	        stmt=null;
	    	qBldr=null;
	
			txn.commit();
		} catch (Exception ex) {
			throw new ResultsException(ex.getMessage(), ex);
		} finally {
			// A transaction that did not reach COMMITTED is rolled back, whether an exception
			// occurred or the method returned early.
			if (txn.getStatus() != TransactionStatus.COMMITTED) {
				txn.rollback();
			}
			if (session != null && session.isOpen()) {
				session.close();
			}			
			cleanup();
		}
		return resultSet;
    }
	
    protected abstract List finishExecute(StringBuffer stmt, Session session) throws Exception;

	/**
	 * The base and test metadata lists are read by the same index, so the test list must have at
	 * least as many entries as the base list. A field is hidden when its name exactly equals a
	 * name in the filter's hidden-column list.
	 */
	protected void initializeDetail(DataDiffFilter filter, Long pairingID, ResultsManager resMgr) {	
		
		List hiddenCols = new ArrayList();
		
		_baseRecord = ((DataManager)resMgr).getBaseMetadata(pairingID);	
		_testRecord = ((DataManager)resMgr).getTestMetadata(pairingID);
	
		for ( int i=0;i<_baseRecord.size();i++) {
			String baseName=((BaseMetaField)_baseRecord.get(i)).getFieldName();
			boolean hidden=false;
			if ( filter.getHiddenColumns() != null ) {	
				for ( int j=0;j<filter.getHiddenColumns().getColumnNamesAsList().size();j++) {
					String col=(String)filter.getHiddenColumns().getColumnNamesAsList().get(j);
					if(col.compareTo(baseName) == 0) { 
						hidden=true;
					}
				}
			}
		    // Every field gets an alias, hidden or not, so the FIELDn numbering always follows the
		    // base metadata order.
		    recordMap.put(((BaseMetaField)_baseRecord.get(i)).getFieldName(),"FIELD"+String.valueOf(i));
			if( !hidden ) { // must keep the same field name as record map
			    AbstractDataDiffsTable.baseMetadata.put("FIELD"+String.valueOf(i), _baseRecord.get(i));
			    AbstractDataDiffsTable.testMetadata.put("FIELD"+String.valueOf(i), _testRecord.get(i));
			} else {
				hiddenCols.add(((BaseMetaField)_baseRecord.get(i)).getFieldName());
			}
		}
		// Hidden fields are left out of the static metadata maps and handed to the builder, which
		// turns them into query parameters.
		if ( hiddenCols.size() > 0 ) qBldr.addHiddenColumns(hiddenCols);
		
		hiddenCols.clear();
	}
	
//determines the last row number in a pairing
	protected void determineLastDataRow(Long id, Session session) throws Exception {
		try {
			org.hibernate.Query query = null;
			// The last row number is looked up only for a batch starting at 0; later pages reuse
			// the value already stored on the batch.
			if( batch.getBatchStart() == 0L ) {
		    	StringBuffer distinctStmt=new StringBuffer("SELECT DISTINCT RT.RowNum, RT.PairingID FROM DataDifference RT ");
				qBldr.addWhere(distinctStmt);
			    qBldr.addPairingIDClause(distinctStmt, "PairingID", "pid");
			    qBldr.addOrderBy(distinctStmt, "RowNum", "ASC");
			    query = session.createQuery(distinctStmt.toString()).setParameter("pid", id);
		        List drows=query.list();
		        // With no differences the last row number is left unchanged. Otherwise the query
		        // is sorted ascending, so the last element holds the highest RowNum.
		        if( drows.size() > 0 ) {
		        	batch.setLastRowNumber(((Number)((Object[])drows.get(drows.size() - 1))[0]).longValue());
		        }
		    } 		
		} catch (HibernateException e) {			
			throw new TransactionException("Query failed", e);
		}
    }
	
	/**
	 * The criteria tree is translated twice, once against base columns and once against test
	 * columns, and a row passes if either side matches; for example, clauses B and T give " AND (B
	 * OR T)".
	 */
	protected void addSelectionCriteria(DataDiffFilter filter,StringBuffer stmt) {
		if( filter.getFilterCriteria() != null && filter.getFilterCriteria().getCriteria() != null ) {
			FunctionalNode conditionRoot = filter.getFilterCriteria().getCriteria();				
			QuerySQLTranslator trans = new QuerySQLTranslator(recordMap);
			baseSelectionClause = trans.translateNodeForBase( conditionRoot );
			testSelectionClause = trans.translateNodeForTest( conditionRoot );
			selectionClause = " AND (" + baseSelectionClause + " " + "OR" + " " + testSelectionClause + ")";
			stmt.append(selectionClause);
			trans=null;
		}
	}
	
	/**
	 * Counts distinct differing rows for the pairing, only when the batch starts at 0. One query
	 * joins the differences with the base table and another with the test table on RowNum =
	 * facs_ID, each using its own half of the selection. Both results are keyed by RowNum in one
	 * map, so base rows {3,5,7} and test rows {5,9} give a total of 4.
	 */
	protected void determineTotalDiffs(StringBuffer stmt, Long id, Session session, DataDiffFilter filter) throws Exception {
	    try {
	    	org.hibernate.Query query = null;
            if( batch.getBatchStart() == 0L ) {
        		HashMap distinctRows=new HashMap();
        		StringBuffer distinctBaseStmt=new StringBuffer("SELECT DISTINCT RT.RowNum, RT.PairingID FROM DataDifference AS RT, "+baseTable+" "+" AS "+"BT"+" ");
        		qBldr.addWhere(distinctBaseStmt);
        		qBldr.addPairingIDClause(distinctBaseStmt, "PairingID", "pid");
        		distinctBaseStmt.append(" AND RT.RowNum=BT.facs_ID ");
        		if( selectionClause != null && selectionClause.length() > 0 ) {
        			distinctBaseStmt.append(" AND "+baseSelectionClause);
        		}
        		qBldr.addHiddenColumnParams(distinctBaseStmt);
    	    	qBldr.addFilterStatment(distinctBaseStmt, filter);
        		qBldr.addOrderBy(distinctBaseStmt, "RowNum", "ASC");     	
        		query = session.createQuery(distinctBaseStmt.toString()).setParameter("pid", id);
		        qBldr.setHiddenColumnBindParams(query);
        		qBldr.setFilterBindParams(filter, query);
        		
                Iterator itr = query.iterate();		        
		        while ( itr.hasNext() ) {
		        	Object[] obj = (Object[])itr.next();
		        	distinctRows.put(obj[0], obj[1]);
		        }

		        StringBuffer distinctTestStmt=new StringBuffer("SELECT DISTINCT RT.RowNum, RT.PairingID FROM DataDifference AS RT, "+testTable+" "+" AS "+"TT"+" ");
	    		qBldr.addWhere(distinctTestStmt);
	    		qBldr.addPairingIDClause(distinctTestStmt, "PairingID", "pid");
	    		distinctTestStmt.append(" AND RT.RowNum=TT.facs_ID ");
	    		if( selectionClause != null && selectionClause.length() > 0 ) {
	    			distinctTestStmt.append(" AND "+testSelectionClause);
	    		}
	    		qBldr.addHiddenColumnParams(distinctTestStmt);
    	    	qBldr.addFilterStatment(distinctTestStmt, filter);
	    		qBldr.addOrderBy(distinctTestStmt, "RowNum", "ASC");     	
	    		query = session.createQuery(distinctTestStmt.toString()).setParameter("pid", id);
		        qBldr.setHiddenColumnBindParams(query);
        		qBldr.setFilterBindParams(filter, query);
        		
                Iterator itr1 = query.iterate();
		        while ( itr1.hasNext() ) {
		        	Object[] obj = (Object[])itr1.next();
		        	distinctRows.put(obj[0], obj[1]);
		        }
		        
		        if ( distinctRows.size() > 0 || distinctRows.size() == 0 ) batch.setTotalDiffs(distinctRows.size());
            }
	    }catch (HibernateException e) {
	    	// After the selection clause is cut, the retry runs both queries without base or test
	    	// criteria; a QueryException with no selection clause is rethrown wrapped.
	    	if (e instanceof QueryException) {
	    		if (selectionClause != null && selectionClause.length() > 0 ) {
	    			stmt.replace(stmt.indexOf(selectionClause), stmt.length(), "");
	    			selectionClause=null;
	    			determineTotalDiffs(stmt, id, session, filter); // retry without selection criteria
	    			return;
	    		}
	    	} 
	       	throw new TransactionException("Query failed", e);
	    }
	}

	protected abstract boolean consolidateBreak(TreeMap diffsMap, long size);
	
	protected abstract long getResultRow(TreeMap diffsMap);

	/**
	 * Loads a whole page in one query starting after the batch start row. consolidateDiffs is
	 * given the batch size, so the subclass can end the page there. The numbering and the
	 * last-query-row bookkeeping are the same as in the windowed path of batchQuery.
	 */
	protected List executeOneQuery(StringBuffer stmt, Session session, Long id) {
		long size = this.batch.getBatchSize();
		long gtNum = batch.getBatchStart();
		addConditional(stmt, gtNum);
	    this.qBldr.addOrderBy(stmt,"RowNum","ASC");
	    org.hibernate.Query query = session.createQuery(stmt.toString()).setParameter("pid", id);
	    qBldr.setHiddenColumnBindParams(query);
	    this.qBldr.setFilterBindParams(this.filter,query);
	    TreeMap diffsMap = new TreeMap();	
	    List resultsList = new ArrayList();
	    consolidateDiffs(query.list(),diffsMap, size);
	    long count=batch.getBatchStart();
        Iterator itr = diffsMap.keySet().iterator();
        while ( itr.hasNext() ) {
        	Long row=(Long)itr.next();
        	DataDifference diff=(DataDifference)diffsMap.get(row);
        	diff.setResultNumber(++count);
        	resultsList.add(diff);
        }
        diffsMap.clear();
		// a batch smaller than the batch size means the end of the result set was reached
		this.batch.setFirstQueryRow(0L);
		if( resultsList.size() < this.batch.getBatchSize() ) { 
			this.batch.setLastQueryRow(this.batch.getLastRowNumber()); 
		} else { 
		   DataDifference diff= (DataDifference)resultsList.get(resultsList.size() - 1);
		   this.batch.setLastQueryRow(diff.getRowNum());
		}
	   return resultsList;
   }
	
	/**
	 * Appends a strict lower bound on RowNum, so min 100 gives " AND RT.RowNum > 100" and row 100
	 * itself is excluded.
	 */
	public void addConditional(StringBuffer buffer, long min) {
		buffer.append(" AND RT.RowNum > "+String.valueOf(min));
	}
}
