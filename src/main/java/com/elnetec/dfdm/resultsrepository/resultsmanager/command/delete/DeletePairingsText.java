/*
 * Deletes the "Delete" argument in a Hibernate transaction if it is a ResultsPairing; any other
 * value, null included, is skipped and the empty transaction is still committed.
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
 * Deletes one Pairing record by type
 */
public class DeletePairingsText extends Delete {

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		// An empty or missing argument set is rejected before a session is fetched.
		if (_args == null || _args.size() == 0) {
			throw new TransactionException("Null target record cannot be added, updated, or removed");
		}

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();
		Object obj = _args.get("Delete");
		try {
			// The type test turns a wrong or absent argument into a no-op rather than a
			// ClassCastException.
			if (obj instanceof ResultsPairing) {
				delete(obj, session);
			}

			txn.commit();
		} catch (Exception ex) {
			throw new ResultsException(ex.getMessage());
		} finally {
			// Rollback runs only when the commit was not reached.
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen())
				session.close();
		}
		return null;
	}
}
