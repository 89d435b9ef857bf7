/*
 * Deletes a Results object under the Hibernate entity name that the inherited getResultsEntity
 * derives from it. execute checks the arguments, begins a transaction, calls the three-argument
 * delete and commits; the finally block rolls back anything uncommitted and closes the session.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class DeleteResultsSchema extends Delete {

	/**
	 * Delete string version
	 * 
	 * @param args
	 *            Object to be deleted
	 * @param desiredClass
	 *            String entity name of the object
	 * @param session
	 *            Session
	 * @throws Exception
	 */
	protected void delete(Object args, String desiredClass, Session session) throws Exception {
		try {
			// The entity-name form lets Hibernate choose the mapping by name rather than by the
			// object's class.
			session.delete(desiredClass, args);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new TransactionException("Unable to remove object from the datastore", e);
		}
	}

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

		// The session is already fetched here, but no transaction exists yet if this check fails.
		if (_args == null || _args.size() == 0) {
			throw new TransactionException("Null target record cannot be added, updated, or removed");
		}
		Transaction txn = session.beginTransaction();

		try {
			// A wrong argument type fails here with a ClassCastException, which the catch block
			// wraps like any other failure.
			Results obj = (Results) _args.get("Delete");

			delete(obj, getResultsEntity(obj), session);

			txn.commit();
		} catch (Exception ex) {
			// Exceptions are printed and passed to the caller; the finally block rolls back.
			ex.printStackTrace();
			throw new TransactionException("Unable to remove object from the datastore", ex);

		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}
		return null;
	}
}
