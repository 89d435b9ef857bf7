package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

import com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * This class is the concrete command implementation used to update the field
 * pairings detail data in the Results Repository...
 * 
 */

public class UpdateFieldPairingsData extends Update {

	public UpdateFieldPairingsData() {
		super();

	}

	/**
	 * Reads one list entry instead of updating every map value as the inherited execute does.
	 */
	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

		if ((_args == null) || (_args.size() == 0)) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}

		Transaction txn = session.beginTransaction();
		// A missing "FieldPairingsList" entry gives null, which fails at iterator() inside the
		// try, so it is rolled back and a PersistenceException is thrown.
		List pairings = (List) _args.get("FieldPairingsList");

		try {
			// Iterate over the field pairings...
			Iterator itr = pairings.iterator();
			while (itr.hasNext()) {
				ResultsFieldPairing pair = (ResultsFieldPairing) itr.next();
				// Each pairing is flushed and evicted before the next, keeping at most one in the
				// session.
				update(pair, session);
                session.flush();
                session.evict(pair);
			}
			session.clear();
			txn.commit();
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new PersistenceException("Field pairings could not be updated: " + ex.getMessage(), ex);
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED) {
				txn.rollback();
			}
			if ((session != null) && (session.isOpen())) {
				session.close();
			}
		}
	}

 }
