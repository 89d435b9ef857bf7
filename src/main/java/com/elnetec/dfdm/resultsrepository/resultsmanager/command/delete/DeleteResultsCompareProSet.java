/*
 * Deletes any AbstractResults object taken from the "Delete" argument through the inherited
 * delete, inside one Hibernate transaction that is rolled back unless committed, and closes the
 * session afterwards.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class DeleteResultsCompareProSet extends Delete {

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		// The current session is fetched before the argument check, while the transaction begins
		// only once the arguments are known to be present.
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

		if (_args == null || _args.size() == 0) {
			throw new TransactionException("Null target record cannot be added, updated, or removed");
		}
		Transaction txn = session.beginTransaction();

		try {
			AbstractResults obj = (AbstractResults) _args.get("Delete");

			delete(obj, session);

			txn.commit();
		} catch (Exception ex) {
			// Exceptions are printed, the finally block rolls back, and the failure is passed on
			// to the caller.
			ex.printStackTrace();
			// A ResultsException is passed on unchanged; anything else, such as a failed cast of
			// the argument, becomes a TransactionException whose text is the exception's toString,
			// class name included.
			if (ex instanceof ResultsException)
				throw (ResultsException) ex;
			throw new TransactionException("Delete failed: " + ex);
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}
		return null;
	}
}
