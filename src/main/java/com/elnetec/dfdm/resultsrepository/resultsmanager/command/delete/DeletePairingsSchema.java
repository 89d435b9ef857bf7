/*
 * Deletes a ResultsPairing under an explicit Hibernate entity name from the inherited
 * getPairingsEntity, so the row goes from whichever mapping that name selects. execute checks the
 * arguments, opens a transaction, calls the three-argument delete and commits, with rollback and
 * session close in the finally block.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * Deletes a pairing record by entity name
 */
public class DeletePairingsSchema extends Delete {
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
		// Hibernate failures are printed and rethrown as a TransactionException that keeps the
		// original as its cause.
		try {
			session.delete(desiredClass, args);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new TransactionException("Unable to remove object from the datastore", e);
		}
	}

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		if (_args == null || _args.size() == 0) {
			throw new TransactionException("Null target record cannot be added, updated, or removed");
		}

		// The cast happens before a session is obtained, so a wrong argument type fails with no
		// transaction to undo.
		ResultsPairing obj = (ResultsPairing) _args.get("Delete");

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();
		try {
			delete(obj, getPairingsEntity(obj), session);

			txn.commit();
		} catch (Exception ex) {
			// Any failure, including the TransactionException from delete, is reduced to its
			// message in a ResultsException.
			throw new ResultsException(ex.getMessage());
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}
		return null;
	}
}
