/*
 * Loads a results pairing by its ID in a Hibernate transaction of its own and adds it to the
 * result set. Subclasses supply the QueryBuilder that names the pairing entity. execute reads the
 * pairing from the "Pairings" argument, queries by its PairingID, detaches the result and commits.
 * Its finally block rolls back an uncommitted transaction, closes the session and clears the
 * builder.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public abstract class QueryPairings extends Query
{

    /**
     * A subclass sets this before execute runs. execute clears it in its finally block, so a
     * second call on the same instance fails with a TransactionException unless the builder is set
     * again.
     */
    protected QueryBuilder qBldr;

    @Override
    public Object execute(ResultsManager sessionMgr)
            throws ResultsException
    {
        if(_args == null || _args.size() == 0)
        {
            throw new TransactionException("Null target record cannot be added, updated, or removed");
        }

        ResultsPairing pairing = (ResultsPairing)_args.get("Pairings");
        Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
        Transaction txn  = session.beginTransaction();
        StringBuffer stmt = null;
        try
        {
            if(qBldr == null)
            {
                throw new TransactionException("Unable to determine QueryBuilder -  null");
            }

            // The query matches PairingID against the named parameter pid, which is bound to the
            // requested pairing's ID.
            stmt = qBldr.buildQuery( null, "PairingID", "pid");
            ResultsPairing pairings = (ResultsPairing)this.queryUnique(stmt.toString(),
                                                                       "pid",
                                                                       new Long(pairing.getPairingID()),
                                                                       session);

            stmt = null;
            resultSet.add(pairings);
            // Pending changes are flushed and the pairing is evicted, so the returned object is
            // detached before the session closes.
            session.flush();
            session.evict(pairings);
            session.clear();

            txn.commit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw new ResultsException(ex.getMessage());
        }
        finally
        {
            // Rolls back whenever commit was not reached, including when the query or the commit
            // threw.
            if(txn.getStatus() != TransactionStatus.COMMITTED)
            {
                txn.rollback();
            }

            if(session != null && session.isOpen())
            {
                session.close();
            }

            qBldr = null;
        }

        return resultSet;
    }
}
