/*
 * Saves every ResultsFieldPairing in the "FieldPairingsList" argument inside one Hibernate
 * transaction. It returns the Long produced by persisting the last pairing. Each pairing is
 * flushed and evicted right after it is saved, so the session keeps no saved pairings between
 * iterations. Failures are wrapped in PersistenceException, the transaction is rolled back and the
 * session is closed.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistFieldPairingsData
    extends Persist
{

    @Override
    public Object execute(ResultsManager lockMgr) throws ResultsException
    {
        Session session = null;

        SessionFactory sessionFactory = HibSessionUtil.getSessionFactory();
        // With no session factory or no current session, the method returns null before the
        // arguments are checked.
        if (sessionFactory != null)
            session = sessionFactory.getCurrentSession();
        if (session == null)
            return null;

        if (_args == null || _args.size() == 0)
            throw new PersistenceException("Null target record cannot be added, updated, or removed");

        Transaction tx = session.beginTransaction();

        List pairs = (List) _args.get("FieldPairingsList");

        Long id = null;
        try
        {
            ResultsFieldPairing obj;

            // An empty list commits an empty transaction and returns null.
            for (Iterator itr = pairs.iterator(); itr.hasNext();)
            {
                obj = (ResultsFieldPairing) itr.next();
                // Uses the two-argument persist overload, with no entity name.
                id = (Long) persist(obj, session);
                session.flush();
                session.evict(obj);
            }
            session.clear();
            tx.commit();
        }
        catch (Exception e)
        {
            throw new PersistenceException(e.getMessage());
        }
        finally
        {
            // Rolls back whenever commit was not reached, then closes the session if it is open.
            if (tx.getStatus() != TransactionStatus.COMMITTED)
                tx.rollback();
            if (session != null && session.isOpen())
                session.close();
        }
        return id;
    }
}
