package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.AbstractTableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * Executes a Hibernate command to delete an object that represents a 
 * compare SCHEMA Pairing execution and results. 
 * 
 *
 */
public class DeleteDifferenceSchema extends Delete {

	@Override
	public Object execute( ResultsManager sessionMgr ) throws ResultsException {
	    // Schema pairings open their own transaction and text pairings delegate entirely. Table
	    // and view pairings are handled in a transaction opened here. Any other pairing type is
	    // left untouched, and null is returned.
	    if ( _args == null || _args.size() == 0 ) {
	    	throw new TransactionException("Null target record cannot be added, updated, or removed");
        }

		// Remove the details according to the type of pairing
		ResultsPairing pairing = (ResultsPairing) _args.get( "Delete" );
		if ( pairing instanceof SchemaResultsPairing ) {
			deleteDetail(sessionMgr, (SchemaResultsPairing)pairing);
		}
		else if ( pairing instanceof TextResultsPairing ) {
			deleteDetail(sessionMgr, (TextResultsPairing)pairing);
		}
		else if ( pairing instanceof AbstractTableResultsPairing ) {
			Session session = HibSessionUtil.getSessionFactory().getCurrentSession (); 
			Transaction txn = session.beginTransaction ();
	        try {
				deleteDetail(sessionMgr, (AbstractTableResultsPairing)pairing, session);
				txn.commit();
	        } catch (Exception ex) {
	        	// The exception is printed and rethrown; the finally block rolls back anything
	        	// uncommitted.
	        	ex.printStackTrace();
	        	throw new TransactionException("Unable to delete pairing details: " + ex.getMessage());
	        } finally {
	        	if ( txn.getStatus() != TransactionStatus.COMMITTED ) {
	                txn.rollback();
	            }
	        }
		}
 		return null;
    }

	/**
	 * Perform a delete of all difference objects for the specified Compare Pairing.
	 * 
	 * @param sessionMgr
	 *     Used for deleting the detail data
	 * @param pairing
	 *     The schema pairing whose details are removed
	 */
	private void deleteDetail(ResultsManager sessionMgr, SchemaResultsPairing pairing )
	{	
		SchemaResultsPairing qPairing;
		
 		// The pairing is reloaded by ID in this session so that its sub-pairing collections can be
 		// walked and changed within one transaction.
 		Session session = HibSessionUtil.getSessionFactory ().getCurrentSession ();
		Transaction txn = session.beginTransaction ();


		try {
			// load complete object
			qPairing = (SchemaResultsPairing) session.load(getPairingsEntity(pairing), new Long(pairing.getPairingID()) );

			// make sure all details are deleted
			sessionMgr.deleteDetailData( qPairing );
			
	        // Remove detail pairing first (including actual diffs)
			
			Iterator itr = qPairing.getTableResultsPairingSet().getTableResultsPairingList().iterator();
		    // Table and view sub-pairings have their field and key pairings emptied first, while
		    // their lists are still populated.
		    while ( itr.hasNext() ) {
		    	TableResultsPairing pair = (TableResultsPairing) itr.next();
		    	deleteDetail(sessionMgr, pair, session  );
		    }
		    
		    Iterator itr1 = qPairing.getViewResultsPairingSet().getViewResultsPairingList().iterator();
		    while ( itr1.hasNext() ) {
		    	ViewResultsPairing pair = (ViewResultsPairing) itr1.next();
		    	deleteDetail(sessionMgr, pair, session  );
		    }
		    
		    // Removing a list from itself empties it. The change is written when the transaction
		    // commits.
		    List sppairs = qPairing.getSPResultsPairingSet().getSPResultsPairingList();
		    qPairing.getSPResultsPairingSet().getSPResultsPairingList().removeAll(sppairs);

		    List trpairs = qPairing.getTriggerResultsPairingSet().getTriggerResultsPairingList();
		    qPairing.getTriggerResultsPairingSet().getTriggerResultsPairingList().removeAll(trpairs);
		    
		    // The table and view lists are emptied only after the loops above, because those loops
		    // iterate these same lists.
		    List tblpairs = qPairing.getTableResultsPairingSet().getTableResultsPairingList();
		    qPairing.getTableResultsPairingSet().getTableResultsPairingList().removeAll(tblpairs);
		    
		    List vwpairs = qPairing.getViewResultsPairingSet().getViewResultsPairingList();
		    qPairing.getViewResultsPairingSet().getViewResultsPairingList().removeAll(vwpairs);

			txn.commit();
		} catch (Exception ex) {
        	ex.printStackTrace();
        	throw new TransactionException("Unable to delete pairing details: " + ex.getMessage(), ex);
        } finally {
        	if ( txn.getStatus() != TransactionStatus.COMMITTED ) {
                txn.rollback();
            }
        	if ( session != null && session.isOpen() )
        		session.close();
        }
	}

	/**
	 * Perform a delete of all difference objects for the specified Compare Pairing.
	 * 
	 * @param sessionMgr
	 *     Used for deleting the detail data
	 * @param pairing
	 *     The text pairing whose details are removed
	 */
	private void deleteDetail(ResultsManager sessionMgr, TextResultsPairing pairing )
	{	
        // Remove detail pairing first (including actual diffs)
		sessionMgr.deleteDetailData( pairing );
	}

	/**
	 * Perform a delete of all difference objects for the specified Compare Pairing.
	 * 
	 * @param sessionMgr
	 *     Used for deleting the detail data
	 * @param pairing
	 *     The table or view pairing whose details are removed
	 * @param session
	 *     The current session
	 */
	private void deleteDetail(ResultsManager sessionMgr, AbstractTableResultsPairing pairing, Session session )
	{	
		// Only TableResultsPairing and ViewResultsPairing are handled; any other
		// AbstractTableResultsPairing is left unchanged.
		if ( pairing instanceof TableResultsPairing ) {
			TableResultsPairing qPairing = (TableResultsPairing) session.load(getPairingsEntity(pairing), new Long(((TableResultsPairing) pairing).getTablePairingID()) );

			// Field, key, index and foreign-key pairings are emptied in place. The changes are
			// persisted by the caller's commit, since no transaction is opened here.
			List fieldPairs = qPairing.getFieldPairings();
		    qPairing.getFieldPairings().removeAll(fieldPairs);

			List keyPairs = qPairing.getKeyPairings();
		    qPairing.getKeyPairings().removeAll(keyPairs);
			
		    List indexPairs = qPairing.getIndexKeyPairings();
		    qPairing.getIndexKeyPairings().removeAll(indexPairs);

		    List fKeyPairs = qPairing.getForeignKeyPairings();
		    qPairing.getForeignKeyPairings().removeAll(fKeyPairs);
		}
		else if ( pairing instanceof ViewResultsPairing ) {
			ViewResultsPairing qPairing = (ViewResultsPairing) session.load(getPairingsEntity(pairing), new Long(((ViewResultsPairing) pairing).getTablePairingID()) );

			List fieldPairs = qPairing.getFieldPairings();
		    qPairing.getFieldPairings().removeAll(fieldPairs);
	    }
	}	
}
