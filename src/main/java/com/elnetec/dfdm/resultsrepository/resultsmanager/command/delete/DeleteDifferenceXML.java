/*
 * Deletes the stored detail results of an XML compare pairing by taking the pairing from the
 * command arguments and passing it to the results manager; this method opens no session or
 * transaction itself.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

/**
 * Executes a Hibernate command to delete an object that represents a 
 * compare XML Pairing execution and results.
 * 
 * @see com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete.DeleteDifferenceText
 * 
 *
 */
public class DeleteDifferenceXML extends Delete {

	@Override
	public Object execute( ResultsManager sessionMgr ) throws ResultsException {
    	
	    // Null or empty arguments are rejected before any lookup, giving a TransactionException
	    // instead of a NullPointerException.
	    if ( _args == null || _args.size() == 0 ) {
	    	throw new TransactionException("Null target record cannot be added, updated, or removed");
        }
	    
		// The pairing must be stored under the key "Delete".
		ResultsPairing pairing = (ResultsPairing) _args.get( "Delete" );        
		sessionMgr.deleteDetailData( pairing );
 		// A delete yields no result object.
 		return null;
    }

}
