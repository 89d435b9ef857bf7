package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Base for query commands. The helpers bind one named parameter and wrap a HibernateException in a
 * TransactionException that carries the query text.
 */
abstract public class Query
    extends Command
{
    /**
     * Generic method that uses the session to run a query with a single bind parameter.
     * 
     * @param query -
     *            the query to be executed
     * @param bindParm -
     *            bind param for the query
     * @param bindVal -
     *            id used in bind param
     * @param session -
     *            session storing the table to be queried
     * @throws Exception -
     *             {@link TransactionException}
     * @return list of persistent objects
     */
    protected List query(String query, String bindParm, Long bindVal, Session session) throws Exception
    {
        try
        {
            // Create the query.
            org.hibernate.Query hibQuery = session.createQuery(query).setParameter(bindParm, bindVal);
            // Returns every matching row; an empty list when none match.
            return hibQuery.list();
        }
        catch (HibernateException e)
        {
            e.printStackTrace();
            throw new TransactionException("Unable execute query: " + query, e);
        }
    }

    /**
     * Generic method that uses the session to run a query returning a single result.
     * 
     * @param query -
     *            stored query
     * @param bindParm -
     *            name of bind parameter
     * @param bindVal -
     *            id to use in the bind parameter
     * @param session -
     *            session storing the table to be queried
     * @throws Exception -
     *             {@link TransactionException}
     * @return queried value
     */
    protected Object queryUnique(String query, String bindParm, Long bindVal, Session session) throws Exception
    {
        try
        {
            // Create the query.
            org.hibernate.Query hibQuery = session.createQuery(query).setParameter(bindParm, bindVal);
            // Null when no row matches. More than one match raises a HibernateException, which is
            // rethrown as a TransactionException.
            return hibQuery.uniqueResult();
        }
        catch (HibernateException e)
        {
            e.printStackTrace();
            throw new TransactionException("Unable execute query: " + query, e);
        }
    }
}
