/*
 * Stores XML difference records through Hibernate, either a single record or a whole list. The
 * entity name is built from the record's pairing ID. execute reads the "Difference" argument. For
 * a list, it sets entityName from the first element and hands off to executeList, which saves
 * every element in one transaction. For a single record, it saves that record in its own
 * transaction. entityName is state shared by both methods, so executeList uses whatever name was
 * set last, or the class-name default.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistDifferenceXML
    extends Persist
{
    /**
     * Entity name used when persisting the differences.
     */
    private String entityName = "com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference";

    /**
     * Persists a list of XML differences in batches.
     */
    public Object executeList(ResultsManager lockMgr) throws ResultsException
    {

        List xmlDiffs;

        // A null or empty argument set is rejected with a PersistenceException before any session
        // is fetched.
        if (_args == null || _args.size() == 0)
            throw new PersistenceException("Null target record cannot be added, updated, or removed");

        xmlDiffs = (List) _args.get(("Difference"));
        // An empty list returns null without starting a transaction.
        if (xmlDiffs.size() <= 0)
            return null;

        Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

        Transaction tx = session.beginTransaction();
        try
        {
            // Loop through the differences and insert the rows.
            XMLDifference diff;

            int i = 0;
            // The counter starts at 0, so i % 50 is 0 on the first element and on every 50th after
            // it. With 120 elements, the session is flushed and cleared after elements 1, 51 and
            // 101, and the final flush below writes the remaining 19.
            for (Iterator itr = xmlDiffs.iterator(); itr.hasNext(); i++)
            {
                diff = (XMLDifference) itr.next();
                persist(diff, session, entityName);

                if (i % 50 == 0)
                {
                    // Flush sends the pending inserts and clear detaches them, so the session does
                    // not hold every saved difference until commit. Both steps run inside the
                    // still-open transaction.
                    session.flush(); // Flush a batch of inserts and release
                    // memory.
                    session.clear();
                }
            }
            // Empties the caller's list once all of its elements have been passed to persist.
            xmlDiffs.clear();
            session.flush();
            session.clear();

            tx.commit();
        }
        catch (Exception e)
        {
            // Any failure is rethrown as PersistenceException carrying only the message. The
            // finally block then rolls back, because commit was not reached.
            throw new PersistenceException(e.getMessage());
        }
        finally
        {
            // Runs on success and on failure. It rolls back unless the status is COMMITTED, then
            // closes the session if it is still open.
            if (tx.getStatus() != TransactionStatus.COMMITTED)
                tx.rollback();
            if (session != null && session.isOpen())
                session.close();
        }
        return null;
    }

    @Override
    public Object execute(ResultsManager lockMgr) throws ResultsException
    {
        Object obj;
        if (_args == null || _args.size() == 0)
            throw new PersistenceException("Null target record cannot be added, updated, or removed");

        obj = _args.get(("Difference"));
        // The argument may be a List or a single XMLDifference.
        if (obj instanceof List)
        {
            if (((List) obj).size() == 0)
                return null;
            // The first element's pairing ID names the entity for the whole list. For example,
            // pairing ID 7 gives FACS_CompareXMLDiffs_7, and every element is saved under that
            // name.
            XMLDifference diff = (XMLDifference) ((List) obj).get(0);
            entityName = "FACS_CompareXMLDiffs_" + String.valueOf(diff.getPairingID());
            return executeList(lockMgr);
        }

        XMLDifference diff = (XMLDifference) obj;
        entityName = "FACS_CompareXMLDiffs_" + String.valueOf(diff.getPairingID());
        Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

        Transaction tx = session.beginTransaction();
        Long id = null;
        try
        {
            // The value returned by persist is cast to Long and returned to the caller after
            // commit.
            id = (Long) persist(diff, session, entityName);

            tx.commit();
        }
        catch (Exception e)
        {
            throw new PersistenceException(e.getMessage());
        }
        finally
        {
            if (tx.getStatus() != TransactionStatus.COMMITTED)
                tx.rollback();
        }
        return id;
    }

}
