/*
 * Saves one Results object from the "Results" argument in its own Hibernate transaction. It uses
 * the entity name that getResultsEntity derives from that object, and returns the persist result
 * cast to Long. The session is flushed, the object evicted and the session cleared before commit.
 * The finally block rolls back an uncommitted transaction and closes the session.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistResultsSchema
    extends Persist
{

    @Override
    public Object execute(ResultsManager lockMgr) throws ResultsException
    {
        Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

        // Null or empty arguments are rejected before a transaction begins.
        if (_args == null || _args.size() == 0)
            throw new PersistenceException("Null target record cannot be added, updated, or removed");

        Transaction tx = session.beginTransaction();

        Long id = null;
        try
        {
            // The lookup and cast sit inside the try block, so a value of the wrong type surfaces
            // as a PersistenceException.
            Results obj = (Results) _args.get("Results");
            id = (Long) persist(obj, session, getResultsEntity(obj));

            session.flush();
            session.evict(obj);
            session.clear();
            tx.commit();
        }
        catch (Exception e)
        {
            throw new PersistenceException(e.getMessage());
        }
        finally
        {
            // Rolls back whenever commit was not reached, then closes the session.
            if (tx.getStatus() != TransactionStatus.COMMITTED)
                tx.rollback();
            if (session != null && session.isOpen())
                session.close();
        }
        return id;
    }
}
