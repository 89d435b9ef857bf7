/*
 * Updates one comparison results record, taken from the "Results" argument, in a single
 * transaction on the current session. The entity name comes from getResultsEntity. Flush, evict
 * and clear run before the commit, and on failure the finally block rolls back and the error
 * reaches the caller as a ResultsException.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * This class is used to update the comparison results meta data in the Results Repository...
 * 
 */

public class UpdateResultsSchema extends Update {

	public UpdateResultsSchema() {
		super();
	}

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		if (session == null) return null;
		
		// Ensure that the command arguments have a valid value...
		if ((_args == null) || (_args.size() == 0)) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}

		Transaction txn = session.beginTransaction();
		try {
			// Only the "Results" entry is read, and the cast sits inside the try, so an entry of
			// another type is rolled back like any other failure.
			Results obj = (Results) _args.get("Results");
			update(obj, session, getResultsEntity(obj));
            session.flush();
            session.evict(obj);
			session.clear();
			txn.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ResultsException(ex.getMessage(), ex);
		} finally {
			// On the failure path the transaction is still uncommitted here, so it rolls back
			// before the exception propagates.
			if (txn.getStatus() != TransactionStatus.COMMITTED) {
				txn.rollback();
			}
			if ((session != null) && (session.isOpen())) {
				session.close();
			}
		}
		return null;
	}
}
