package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.ITransactConst;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.IGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.query.Query;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * Executes a Hibernate command to delete an object that represents a 
 * compare DATA Pairing execution and results. 
 * 
 *
 */
public class DeleteDifferenceData extends Delete {

	IGenerator base;
	IGenerator test;

	/**
	 * perform a delete of all DATA difference objects for the specified Compare Pairing.
	 * 
	 * @param statement
	 *     The delete statement to be executed
	 * @param pid
	 *     The pairing id bound to the statement
	 * @param session
	 *     The current session
	 */
	private void delete(String statement, Long pid, Session session)
	{	
		try {
			Query query = session.createQuery(statement);
			// This name must equal the keyConstValue passed to buildStatement, here
			// PAIRINGID_PARAM, or the bind fails.
			query.setParameter(ITransactConst.PAIRINGID_PARAM, pid);
			query.executeUpdate();
			
		} catch (HibernateException hbe ) {
			throw new TransactionException("Unable to remove object from the datastore", hbe);
		}
	}

	@Override
	public Object execute( ResultsManager sessionMgr ) throws ResultsException {
    	
	    if ( _args == null || _args.size() == 0 ) {
	    	throw new TransactionException("Null target record cannot be added, updated, or removed");
        }
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession (); 
		Transaction txn = session.beginTransaction ();

		// The pairing is expected under the key "Delete". A missing key yields null.
		ResultsPairing pairing = (ResultsPairing) _args.get( "Delete" );
        try {

	        // Delete all detail Results related records
	        sessionMgr.deleteDetailData( pairing );
	        
	        // Remove the difference records of the pairing
	        StringBuffer queryStmt = buildStatement(ITransactConst.DATADIFF_TABLE, ITransactConst.PAIRINGID, ITransactConst.PAIRINGID_PARAM);
			// Difference rows are removed by one bulk delete after the detail data, bound to the
			// pairing's ID.
			delete( queryStmt.toString(), new Long(pairing.getPairingID()), session );

			txn.commit();
		} catch (Exception ex) {
        	ex.printStackTrace();
        	// Unlike Delete.execute, a failure is rethrown as ResultsException carrying only the
        	// message; the finally block still rolls back.
        	throw new ResultsException (ex.getMessage());
        } finally {
        	if ( txn.getStatus() != TransactionStatus.COMMITTED ) {
                txn.rollback();
            }
        	if ( session != null && session.isOpen() )
        		session.close();
        }
 		return null;
    }

}
