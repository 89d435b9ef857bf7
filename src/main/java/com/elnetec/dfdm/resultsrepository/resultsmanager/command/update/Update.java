package com.elnetec.dfdm.resultsrepository.resultsmanager.command.update;

import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * This class is used to perform the mechanics of an update in the Results Repository...
 */

public abstract class Update extends Command {

	/**
	 * This method is used to update an existing object in the Results Repository...
	 * @param arg holds the object that is to be updated in the Results Repository
	 * @param session the current hibernate session
	 * @exception PersistenceException if the update operation fails
	 */
	protected void update(Object arg, org.hibernate.Session session) throws Exception {
		// Only HibernateException is caught, printed and rethrown as PersistenceException with the
		// cause kept. Other runtime exceptions pass through unwrapped.
		try {
			session.update(arg);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new PersistenceException("Unable to add update object", e);
		}
	}

	/**
	 * This method is used to update an existing object of the named entity in the Results Repository...
	 * @param arg holds the object that is to be updated in the Results Repository
	 * @param session the current hibernate session
	 * @param entity the hibernate entity name of the object
	 * @exception PersistenceException if the update operation fails
	 */
	protected void update(Object arg, org.hibernate.Session session, String entity) throws Exception {
		// The entity name chooses which Hibernate mapping writes arg, so the same Java class can
		// be updated through a named mapping.
		try {
			session.update(entity, arg);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new PersistenceException("Unable to add update object", e);
		}
	}
	
	/**
	 * This method is a wrapper around the update method. It iterates through the
	 * arguments and updates each of them within a single transaction. Failures are
	 * logged, the transaction is rolled back and the failure is rethrown; on success the method returns null...
	 * @param sessionMgr the session manager
	 * @return null
	 * @exception PersistenceException if there are no arguments to update or the update fails
	 */

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		
        // Session stays null when there is no session factory. The command then returns null
        // before checking _args or starting a transaction.
        Session session = null;
        SessionFactory sessionFactory = HibSessionUtil.getSessionFactory();
        if (sessionFactory != null) {
            session = sessionFactory.getCurrentSession();
        }

		if (session == null) return null;
		
		if (_args == null || _args.size() == 0)
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
	
		// Arguments are checked before the transaction begins, so an empty map throws with nothing
		// to roll back.
		Transaction txn = session.beginTransaction();
		try {
			// Iterate over the command arguments...
 			Iterator itr = _args.keySet().iterator();
			while (itr.hasNext()) {
				String command = (String) itr.next();
				Object obj = _args.get(command);
				// Each value is flushed and evicted before the next, so the session holds at most
				// one updated object. Map keys are not used.
				update(obj, session);
                session.flush();
                session.evict(obj);
			}
			session.clear();
			txn.commit();
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (ex instanceof ResultsException)
				throw (ResultsException) ex;
			throw new PersistenceException("Unable to add update object", ex);
		} finally {
			// Any failure reaches here uncommitted and is rolled back, then passes on to the caller.
			if (txn.getStatus() != TransactionStatus.COMMITTED) {
				txn.rollback();
			}
			// The current session is closed on success as well as on failure.
			if ((session != null) && (session.isOpen())) {
				session.close();
			}
		}
	}

}
