/*
 * Saves one ResultsPairing from the "Pairings" argument in its own Hibernate transaction. It uses
 * the entity name that getPairingsEntity derives from that pairing, and returns the persist result
 * cast to Long. After saving, it flushes, evicts and clears the session, then commits. The finally
 * block rolls back an uncommitted transaction and closes the session.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistPairingsSchema
    extends Persist
{

    @Override
    public Object execute(ResultsManager lockMgr) throws ResultsException
    {
        // Null or empty arguments are rejected before a session is fetched.
        if (_args == null || _args.size() == 0)
            throw new PersistenceException("Null target record cannot be added, updated, or removed");

        ResultsPairing pairing = (ResultsPairing) _args.get("Pairings");
        Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

        Transaction tx = session.beginTransaction();
        Long id = null;
        try
        {
            id = (Long) persist(pairing, session, getPairingsEntity(pairing));

            // Flush sends the pending insert to the database before the pairing is detached from
            // the session.
            session.flush();
            session.evict(pairing);
            session.clear();
            tx.commit();
        }
        catch (Exception e)
        {
            // Only the message of the original exception is kept.
            throw new PersistenceException(e.getMessage());
        }
        finally
        {
            if (tx.getStatus() != TransactionStatus.COMMITTED)
                tx.rollback();
            if (session != null && session.isOpen())
                session.close();
        }
        return id;
    }
}
