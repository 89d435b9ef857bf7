/*
 * Deletes the ResultsPairing stored under the "Delete" key in one Hibernate transaction, using the
 * inherited delete, then rolls back if the commit was not reached and closes the session.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * Delete one ResultsPairing
 */
public class DeletePairingsData extends Delete {

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		// A missing or empty argument set is rejected before any session or transaction is opened.
		if (_args == null || _args.size() == 0) {
			throw new TransactionException("Null target record cannot be added, updated, or removed");
		}

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();
		
		ResultsPairing obj = (ResultsPairing) _args.get("Delete");
		try {
			delete(obj, session);

			txn.commit();
		} catch (Exception ex) {
			// Only the message text of the failure is carried into the ResultsException.
			throw new ResultsException(ex.getMessage());
		} finally {
			// Any status other than committed, as after a failed delete, triggers a rollback.
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}
		return null;
	}
}
