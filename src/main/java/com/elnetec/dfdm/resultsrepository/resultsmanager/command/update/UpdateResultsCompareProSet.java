package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * This class is used to update the set results meta data in the Results Repository...
 * 
 */

public class UpdateResultsCompareProSet extends Update {

	/**
	 * Updates one "Results" entry through the fixed SetResults entity mapping.
	 */
	public UpdateResultsCompareProSet() {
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
			AbstractResults obj = (AbstractResults) _args.get("Results");
			// The entity name is fixed, whatever AbstractResults subclass is stored under
			// "Results".
			update(obj, session, "com.elnetec.dfdm.comparedatamodel.results.SetResults");
            session.flush();
            session.evict(obj);
			session.clear();
			txn.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Failures are printed and rethrown as a PersistenceException, after the
			// finally block has rolled back.
			throw new PersistenceException("Results update failed: " + ex.getMessage(), ex);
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
