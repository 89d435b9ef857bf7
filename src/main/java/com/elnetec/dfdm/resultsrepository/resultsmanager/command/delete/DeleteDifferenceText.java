package com.elnetec.dfdm.resultsrepository.resultsmanager.command.delete;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

/**
 * Executes a Hibernate command to delete an object that represents a 
 * compare TEXT Pairing execution and results. 
 * 
 *
 */
public class DeleteDifferenceText extends Delete {

	@Override
	public Object execute( ResultsManager sessionMgr ) throws ResultsException {
    	
	    if ( _args == null || _args.size() == 0 ) {
	    	throw new TransactionException("Null target record cannot be added, updated, or removed");
        }
	    
		// The pairing is expected under the key "Delete". All removal is delegated to
		// deleteDetailData, and no session or transaction is opened here.
		ResultsPairing pairing = (ResultsPairing) _args.get( "Delete" );
        // Delete all detail Results related records
        sessionMgr.deleteDetailData( pairing );
 		return null;
    }

}
