/*
 * Updates one pairing record, taken from the "Pairings" command argument, in its own transaction
 * on the current session. It uses the Hibernate entity name that getPairingsEntity gives for that
 * pairing. It makes one targeted update instead of the inherited key-by-key loop, and the
 * inherited three-argument update wraps Hibernate errors in a PersistenceException.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * This class is used to update the pairings meta data in the Results Repository...
 * 
 */

public class UpdatePairingsSchema extends Update {

	public UpdatePairingsSchema() {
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
		// Only the "Pairings" entry is read, and any other arguments are ignored.
		ResultsPairing pairing = (ResultsPairing) _args.get("Pairings");
		
		try {
			update(pairing, session, getPairingsEntity(pairing));
            // The flush comes first so the pending update reaches the database before evict and
            // clear detach the object.
            session.flush();
            session.evict(pairing);
			session.clear();
			txn.commit();
		} catch (Exception ex) {
			// Log the failure with stack trace information...
			ex.printStackTrace();
			// Any failure, including the wrapped PersistenceException, reaches the caller as a
			// ResultsException with the same message.
			throw new ResultsException(ex.getMessage(), ex);
		} finally {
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
