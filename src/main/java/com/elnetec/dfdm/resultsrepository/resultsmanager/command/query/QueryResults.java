/*
 * Looks up one results object by the "ResultsObjectID" argument inside a single Hibernate
 * transaction, using the QueryBuilder that each subclass sets in its constructor. execute gets the
 * current session, builds the statement keyed on ResultObjectID with "rid" as the bind name, runs
 * queryUnique, detaches the result, commits and returns it. The finally block rolls back anything
 * not committed, closes the session and nulls qBldr, so a second execute on the same instance
 * fails with a ResultsException.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public abstract class QueryResults extends Query
{
    private static Logger _javaLogger = Logger.getLogger(QueryResults.class.getName());

    protected QueryBuilder qBldr;

    public QueryResults()
    {
    	super();
    }
    	
    @Override
    public Object execute(ResultsManager sessionMgr) throws ResultsException
    {
        // Missing or empty arguments fail before any session or transaction is opened.
        if ( (_args == null) || (_args.size() == 0) )
        {
        	throw new TransactionException("Null target record cannot be added, updated, or removed");
        }
        
        // Get the current Hibernate session
        Session session = null;
        SessionFactory sessionFactory = HibSessionUtil.getSessionFactory();
        if ( sessionFactory != null)
        {
            session = sessionFactory.getCurrentSession();
        }
        else
        {
        	_javaLogger.log(Level.SEVERE,"Unable to get the Session Factory.");
        }
        if ( session == null)
        {
        	_javaLogger.log(Level.SEVERE,"No current session in the session factory.");
        	// Without a session, null is returned and no transaction is begun.
        	return null;
        }
        
        // Set up the transaction control.
        Transaction txn = session.beginTransaction();
        
    	try
    	{
    		AbstractResults results =null;
    		if (qBldr == null)
    		{
            	throw new TransactionException("Unable to determine QueryBuilder -  null");
    		}
    		
			StringBuffer stmt = qBldr.buildQuery(null, "ResultObjectID", "rid");
			results = (AbstractResults) queryUnique(stmt.toString(), "rid", (Long)_args.get("ResultsObjectID"), session);

			stmt = null;

			// Flushing, evicting the result and clearing leaves the returned object detached, so
			// it stays usable after the session closes.
			session.flush();
			if (results != null) session.evict(results);
			session.clear();
			
            txn.commit();
    		return results;
    	}
    	catch (Exception ex)
    	{
		    throw new ResultsException(ex.getMessage());
		}
        finally
        {
	    	// An exception thrown before commit leaves the transaction uncommitted, so it is
	    	// rolled back here.
	    	if (txn.getStatus() != TransactionStatus.COMMITTED)
		    {
		         txn.rollback();
		    }
	          
	    	if ((session != null) && (session.isOpen()))
	        {
	        	session.close();
	        }
	        
	        qBldr = null;
        }
    }
}
