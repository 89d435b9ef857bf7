package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.ITransactConst;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * Executes a Hibernate command to delete result objects. Sub-classes override the 
 * {@link #execute} method to provide the delete action for the specific type of
 * target object. 
 * 
 *
 */
public abstract class Delete extends Command {

	/**
	 * perform a delete on the object using the current session
	 * 
	 * @param obj
	 *       Object to be executed.
	 * @param session
	 *       The object's current session.
	 */
	protected void delete(Object obj, Session session) throws Exception {
		// Only HibernateException is printed and wrapped as TransactionException; any other
		// exception propagates unchanged.
		try {
			session.delete( obj );
		} catch (HibernateException hbe ) {
			hbe.printStackTrace();
			throw new TransactionException("Unable to remove object from the datastore", hbe);
		}
	}

	@Override
	/**
	 * Executes the the command's object.
	 * 
	 * @param sessionMgr
	 *       Used for processing child entitites.
	 * @throws ResultsException
	 */
	public Object execute( ResultsManager sessionMgr ) throws ResultsException {
    	
    	// The current session is closed in the finally block below, so it cannot be reused after
    	// execute returns.
    	Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
    	
	    if ( _args == null || _args.size() == 0 ) {
	    	throw new TransactionException("Null target record cannot be added, updated, or removed");
        }
	    
	    Transaction txn = session.beginTransaction ();
        try {
            // Every value in _args is deleted; the key only identifies the entry.
            Iterator itr = _args.keySet().iterator() ;
            while (itr.hasNext())
            {
                String command = (String) itr.next () ;
                Object obj = _args.get( command );        
				delete(obj, session);
            }
            txn.commit();
		} catch (Exception ex) {
        	ex.printStackTrace();
        	if ( ex instanceof ResultsException )
        		throw (ResultsException) ex;
        	throw new TransactionException("Unable to remove object from the datastore", ex);
        } finally {
        	// Anything not committed, including work done before an exception, is rolled back
        	// before the session closes.
        	if ( txn.getStatus() != TransactionStatus.COMMITTED ) {
                txn.rollback();
            }
        	if ( session != null && session.isOpen() )
        		session.close();
        }
 		return null;
    }

	// Common support for many deletes
	protected StringBuffer buildStatement(String hibernateReference, String keyVariable, String keyConstValue)
	{
		// For example, ("DataDifference", "PairingID", "pid") builds "DELETE DataDifference RT
		// WHERE RT.PairingID=:pid".
		StringBuffer queryStmt = new StringBuffer();
		
		queryStmt.append(ITransactConst.DELETE).append(ITransactConst.SPACE);
		queryStmt.append(hibernateReference).append(ITransactConst.SPACE);
		queryStmt.append(ITransactConst.resultAlias).append(ITransactConst.SPACE);
		queryStmt.append(ITransactConst.WHERE).append(ITransactConst.SPACE);
		queryStmt.append(ITransactConst.resultAlias).append(ITransactConst.DOT);
		queryStmt.append(keyVariable).append(ITransactConst.EQ);
		queryStmt.append(ITransactConst.COLON).append(keyConstValue);
		
		return queryStmt;		
	}

}
