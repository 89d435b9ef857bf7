/*
 * Reads the first batch of XML differences for a pairing. When the batch size is 0, executeSpecial
 * runs one unpaged filtered query. Otherwise setBatch positions the offset, totals are computed
 * when the offset is 0, and queryFirst fills the batch's base list and then its test list.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.xml.XMLDiffFilter;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;

public class QueryFirstXML extends QueryDifferenceXML {
	
	protected static final int LEVELZERO=0;
	protected static final int LEVELONE=1;
	
	/**
	 * Reads one side's rows at level 0 or 1, ordered by DiffID, skipping the first batchOffset
	 * rows and reading at most batchSize.
	 */
	private List queryFirst(StringBuffer stmt, String queryCol, String levelCol, 
			                Long id, Session session, XMLDiffFilter filter) throws Exception {
		 try {
			 org.hibernate.Query query = null;
			 StringBuffer thisStmt = new StringBuffer(stmt.toString());
			 thisStmt.append(addIDClause(queryCol, levelCol));
			 qBldr.addOrderBy(thisStmt, "DiffID", "ASC");		 
			 query = session.createQuery(thisStmt.toString()).setParameter("pid",id);
			 query.setFirstResult(new Long(batch.getBatchOffset()).intValue());
			 query.setMaxResults(new Long(batch.getBatchSize()).intValue());
			 return query.list();
		 }
		 catch(HibernateException e) {
			 throw new TransactionException("Unable execute query: "+stmt.toString(), e);
		 }
	}
	
	
	/**
	 * Example: levelObj baseLevel yields " AND (RT.baseLevel=0 OR RT.baseLevel=1)", keeping only
	 * level 0 and level 1 rows.
	 */
	protected String addIDClause(String idObj, String levelObj) {
	   return " AND (RT."+levelObj+"="+LEVELZERO+" OR RT."+levelObj+"="+LEVELONE+")";	
	}
	 
	protected void setBatch() {
			batch.setBatchOffset(0L);
	}
	
	protected Object executeSpecial(Session session, StringBuffer stmt) throws ResultsException {
		 try {
             
			 // A batch size of 0 means no paging: one filtered query runs, and no base or test
			 // lists are set here.
			 if(batch.getBatchSize()==0) {
				 StringBuffer filtStmt = new StringBuffer(stmt.toString());
				 qBldr.addFilterStatment(filtStmt, filter);
				 this.query(filtStmt.toString(), pairingID, session, filter);
				 return null;
			 }

			 setBatch();

			 // setBatch runs before this check, so an override that moves the offset off 0 skips
			 // recomputing the totals.
			 if(batch.getBatchOffset()==0) {
				 StringBuffer totStmt = new StringBuffer(stmt.toString());
				 qBldr.addFilterStatment(totStmt, filter);
				 getTotalDiffs(totStmt, pairingID, session, filter);
			 }
			 
			 // The base and test sides are read separately with the same offset and size, each
			 // passed through its own filter.
			 batch.setBaseDiffs( filterBaseDifferences(queryFirst(stmt, "baseSID", "baseLevel", pairingID, session, filter)));
			 batch.setTestDiffs( filterTestDifferences(queryFirst(stmt, "testSID", "testLevel",pairingID, session, filter)));
			 
			 return null;
		 }
		 catch(Exception ex) {
			 // Any failure is rethrown carrying only its message.
			 throw new ResultsException(ex.getMessage());
		 }

	}
	
	
}
