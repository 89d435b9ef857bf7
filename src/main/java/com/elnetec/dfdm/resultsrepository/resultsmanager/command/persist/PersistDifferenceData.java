/*
 * Saves difference records from the "Difference" argument through the inherited persist in a
 * Hibernate transaction. execute saves one object directly and hands any List to executeList,
 * which saves the items and flushes and clears the session every 50 to keep the session small.
 * Both paths roll back uncommitted work, close the session and return null.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.IGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistDifferenceData extends Persist {
	
	/**
	 * Replaced by the list from the arguments on each executeList call.
	 */
	List dataDiffs = new ArrayList<>();
	IGenerator base;
	IGenerator test;
	
			
	public Object executeList(ResultsManager sessionMgr) throws ResultsException {

		if (_args == null || _args.size() == 0) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}
		
		dataDiffs = (List) _args.get("Difference");
		// An empty list returns before any session or transaction is opened.
		if(dataDiffs.size() <= 0) return null;

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();	
		Transaction txn = session.beginTransaction();

		try {			
			int i = 0;
			
			Iterator itr = dataDiffs.iterator();
			
			while (itr.hasNext()) {
				Object obj = itr.next();
				persist(obj, session);
				
				// The index is checked after saving, so with 120 items the session is flushed
				// after the 51st and 101st, and the last 19 are written by the flush after the
				// loop.
				if (i > 0 && i % 50 == 0) {
					session.flush();
					session.clear();		//Write batch of 50 objects to database
					
				}
				i++;
			}
			// Writes what is left of the final partial batch before the commit.
			session.flush();
			session.clear();
			txn.commit();

		} catch (Exception ex) {
			ex.printStackTrace();
			// The original exception is kept as the cause here, while the single-object path keeps
			// only the message.
			throw new PersistenceException(ex.getMessage(), ex);			
		} finally {			
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}

		return null;
		
	}
	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		if (_args == null || _args.size() == 0) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}
		
		Object difference = _args.get("Difference");
	
		// Any List, empty or not, goes to the batch path.
		if (difference instanceof java.util.List) return executeList(sessionMgr);
		
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();	
		Transaction txn = session.beginTransaction();
	
		Long id = null;
		try {
			Object obj = difference;
			persist(obj, session);
			
			session.flush();
			session.clear();
			txn.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new PersistenceException(ex.getMessage());			
		} finally {			
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}

		return id;
	
	}

}
