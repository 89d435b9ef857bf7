package com.elnetec.dfdm.resultsrepository;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.Difference;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.SetResults;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.managerapi.MessageConst;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManagerHelper;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsRepositoryManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.CommandBuilder;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Transact_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for facilitating access to the Results Repository.
 * It separates the calling interface from access to the actual repository and
 * is responsible for interacting with the Results Repository Support interface.
 */
public class ResultsRepInterface {
	
	/**
	 * When using this interface, an instance of <CODE>this</CODE> class
	 * is created passing a <CODE>RepositoryInfoEntry</CODE> object in order to contain the
	 * connection parameters. These parms are used in subsequent database
	 * interactions by this instance. This maximizes performance by allowing
	 * for connection pooling and SQL statement caching.
	 * Call <CODE>disconnect()</CODE> to release the pooled connection.
	 * @param rie
	 *            The <CODE>RepositoryInfoEntry<CODE> object contains the connection parms.
	 * @return returns a reference to a newly created <CODE>ResultsRepositoryManager<CODE> object.
	 */
	public synchronized static ResultsRepositoryManager startSession(RepositoryInfoEntry rie) throws ResultsException{
		// Every public method here is static synchronized, so all calls share one lock on the
		// class and run one at a time, even across different sessions.
		return ResultsRepositoryManager.getInstance(rie);
	}
	
	/**
	 * Used to explicitly disconnect a Results Repository Porcessor Interface session.
	 * This will release the underlying connection for subsequent use by another thread.
	 */
	public synchronized static void disconnect(ResultsRepositoryManager sessionMgr){
		// The caller owns sessionMgr; a null argument throws NullPointerException.
		sessionMgr.shutdown();
	}

	/**
	 * 
	 * @param ObjectID  DPUID of the <code>Results<code> or <code>SysSetResults<code>
	 * object to query.
	 * @param type Indicates the type of query to be performed as defined in the
	 * <code>CompareType_ENUM<code> object.
	 * @return object A <code>Results<code> or <code>SysSetResults<code> object
	 * matching the <code>ObjectID<code> passed in.
	 */
	public synchronized static Object queryResults(ResultsRepositoryManager sessionMgr, long ObjectID, CompareType_ENUM type ){

		CommandBuilder cb = new CommandBuilder(Transact_ENUM.QUERY);
		// Command 450 with a ResultsObjectID is the same lookup used by deleteResults,
		// removeTableMappingsFromSession and queryBatchResults.
		Command cmd = cb.getCommand(MessageConst.RQ_QUERY_RESULTS, type);
		cmd.addCommandParam("ResultsObjectID", new Long(ObjectID));

		// Goes through sessionMgr.queryResults, whereas deleteResults runs the same command
		// through the type's results manager.
		AbstractResults results = sessionMgr.queryResults(cmd);			
		
		return results;
	}
	
	/**
	 * @param sessionMgr
	 * @param results
	 * @return
	 */
	public synchronized static Object updateResults(
			ResultsRepositoryManager sessionMgr, AbstractResults results) {
		/* persists the Results to the Results Repository  */
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
		// The compare type comes from the results object itself, and the same type selects the
		// results manager that executes the command.
		Command cmd = cb.getCommand(MessageConst.RQ_UPDATE_RESULTS,
				ResultsManagerHelper.getCompareType(results));
		cmd.addCommandParam("Results", results);
		return sessionMgr.getResultsManager(
				ResultsManagerHelper.getCompareType(results)).execute(cmd);

	}

	/**
	 * @param sessionMgr
	 * @param pairings
	 * @return
	 */
	public synchronized static Object updatePairing(
			ResultsRepositoryManager sessionMgr, ResultsPairing pairings) {
		/* persists the Pairing to the Results Repository  */
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
		// As in updateResults, the pairing's own compare type chooses both the command and the
		// manager.
		Command cmd = cb.getCommand(MessageConst.RQ_UPDATE_PAIRINGS,
				ResultsManagerHelper.getCompareType(pairings));
		cmd.addCommandParam("Pairings", pairings);
		return sessionMgr.getResultsManager(
				ResultsManagerHelper.getCompareType(pairings)).execute(cmd);

	}
	/**
	 * @param sessionMgr
	 * @param fieldPairings
	 * @return
	 */
	public synchronized static Object updateFieldPairings(
			ResultsRepositoryManager sessionMgr, List fieldPairings) {
		/* persists the Pairing to the Results Repository  */
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
		// Command 460 always with DATA_COMPARE, passing a list under FieldPairingsList instead of
		// a single pairing.
		Command cmd = cb.getCommand(MessageConst.RQ_UPDATE_FIELD_PAIRINGS,
				CompareType_ENUM.DATA_COMPARE);
		cmd.addCommandParam("FieldPairingsList", fieldPairings);
		return sessionMgr.getResultsManager(
				CompareType_ENUM.DATA_COMPARE).execute(cmd);

	}
	
	/**
	 * @param sessionMgr
	 * @param results
	 * @param type
	 * @return
	 */
	public synchronized static Long persistResults(
			ResultsRepositoryManager sessionMgr, AbstractResults results,
			CompareType_ENUM type) {
		/*
		 *  persists the Results object in its entirety to the Results Repository 
		 *  including all children Pairings and Differences  
		 */
			CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
			Command cmd = cb.getCommand(MessageConst.RQ_SAVE_RESULTS,
					type);
			cmd.addCommandParam("Results", results);
			// The cast expects the manager to return a Long for command 454; any other return type
			// throws ClassCastException.
			return (Long) sessionMgr.getResultsManager(type).execute(cmd);

	}

	
	/**
	 * Persist the pairing
	 * @param sessionMgr
	 * @param pairing
	 * @param type
	 * @return
	 */
	public synchronized static Long persistPairing(
			ResultsRepositoryManager sessionMgr, ResultsPairing 	pairing,
			CompareType_ENUM type) {
		/*
		 * Persist the pairing's including all children Differences if any
		 */

		CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
		Command cmd = cb.getCommand(MessageConst.RQ_SAVE_PAIRINGS,
				type);
		cmd.addCommandParam("Pairings", pairing);
			// Same Long cast as persistResults, here for command 455.
			return (Long) sessionMgr.getResultsManager(type).execute(cmd);
	}
	

	/**
	 * @param sessionMgr
	 * @param pairingID
	 * @param fieldPairings
	 * @return
	 */
	public synchronized static Object persistDataFieldPairings(
			ResultsRepositoryManager sessionMgr,
			long pairingID, List fieldPairings) {
		/* persists a List of field pairings to the Results Repository  */
			CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
			Command cmd = cb.getCommand(
					MessageConst.RQ_SAVE_FIELD_PAIRINGS,
					CompareType_ENUM.DATA_COMPARE);
			cmd.addCommandParam("FieldPairingsList",fieldPairings);
				return sessionMgr.getResultsManager(
				CompareType_ENUM.DATA_COMPARE).
				execute(cmd);

	}
	/**
	 * Convenience call to avoid having to do a ResultRepositoryManager getter.
	 * @param sessionMgr
	 * @param diff
	 * @param type
	 */
	public synchronized static Object persistDetailDiff(ResultsRepositoryManager sessionMgr,
	                                      Difference diff,
	                                      CompareType_ENUM type) {

		CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
		Command cmd = cb.getCommand(MessageConst.RQ_SAVE_DIFFERENCE,
				type);
		cmd.addCommandParam("Difference", diff);
		return sessionMgr.getResultsManager(type).execute(cmd);
}
	
	/**
	 * Persists a List of Differences to the results rep.
	 * @param sessionMgr
	 * @param diffs
	 * @param type
	 */
	public synchronized static Object persistDetailDiffs(ResultsRepositoryManager sessionMgr,
	                                       ResultsPairing 	pairing,
	                                       List diffs,
	                                       CompareType_ENUM type) {
		/*
		 * STORES THE DIFF DETAIL--ALL INSTANCES OF THE DIFFERENCES FOR A 
		 * PAIRING ARE REPRESENTED BY A SINGLE RECORD IN THE DETAIL TABLE
		 */

		CommandBuilder cb = new CommandBuilder(Transact_ENUM.INSERT);
		// Shares command 456 with persistDetailDiff. Here the Difference parameter carries a whole
		// List, and the pairing is passed alongside it.
		Command cmd = cb.getCommand(MessageConst.RQ_SAVE_DIFFERENCE,
				type);
		cmd.addCommandParam("Pairings", pairing);
		cmd.addCommandParam("Difference", diffs);
		
		return sessionMgr.getResultsManager(type).execute(cmd);
	}
	
	/**
	 * Creates a table in the results rep. for storing Difference information
	 * associated to a pairing.
	 * @param sessionMgr
	 * @param pairing
	 * @param type
	 */
	public synchronized static void createDetailTable(ResultsRepositoryManager sessionMgr,
	                                   ResultsPairing 	pairing,
	                                   CompareType_ENUM type,
	                                   List baseMetadata,
	                                   List testMetadata) {
		/*
		 * Creates a detail table in the Results Schema to store individual differences 
		 */
		sessionMgr.createDetailTable(pairing,type, baseMetadata, testMetadata);
	}
	
	/**
	 * Used to kick off a transaction to delete all Differences associated with a specific pairing.
	 * @param sessionMgr
	 */
	private static void deleteDifferences(ResultsRepositoryManager sessionMgr, ResultsPairing pairing, CompareType_ENUM type)
	{
		// Not synchronized itself; it is only called from synchronized methods of this class.
		CommandBuilder cb = new 	CommandBuilder(Transact_ENUM.DELETE);
		Command cmd = cb.getCommand(MessageConst.RQ_DELETE_DIFFERENCE,
				type);
		cmd.addCommandParam("Delete", pairing);
		sessionMgr.getResultsManager(type).execute(cmd);	
	}
	
	
	public synchronized static void deleteResults(ResultsRepositoryManager sessionMgr,
	                                long ObjectID,
	                                CompareType_ENUM type) {
	/*
	 *  Deletes the entire Results Object represented by resultsObjectID (owner key)
	 */ 
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.QUERY);
		// Looks up the results first so that their pairings are known before anything is deleted.
		Command cmd = cb.getCommand(MessageConst.RQ_QUERY_RESULTS, type);
		cmd.addCommandParam("ResultsObjectID", new Long(ObjectID));

		AbstractResults results = (AbstractResults) 
		sessionMgr.getResultsManager(type).execute(cmd);	
		// An id with no stored results deletes nothing.
		if (results == null)
			return;
		deleteResults( sessionMgr,  results,  type) ;
	}//end deleteResults()

	
	public synchronized static void deleteResults(
			ResultsRepositoryManager sessionMgr, AbstractResults result,
			CompareType_ENUM type) {
		// A SetResults skips the per-pairing difference deletes. Any other result must be a
		// Results, or the cast throws ClassCastException.
		if (!(result instanceof SetResults)) {
			Iterator itr = ((Results) result).getPairings().iterator();
			while (itr.hasNext()) {
				deleteDifferences(sessionMgr,(ResultsPairing) itr.next(), type);
			}
		}
		// Runs only after every pairing's differences are deleted, so the results object is
		// removed last.
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.DELETE);
		Command cmd = cb.getCommand(MessageConst.RQ_DELETE_RESULTS,
				type);
		cmd.addCommandParam("Delete", result);
		sessionMgr.getResultsManager(type).execute(cmd);
	}
	
	/**
	 * Deletes a pairing and the differences associated to it.
	 * @param sessionMgr
	 * @param pairing The pairing to be deleted.
	 * @param type
	 */
	public synchronized static void deletePairing(ResultsRepositoryManager sessionMgr,
										ResultsPairing pairing,
										CompareType_ENUM type) {
		/*
		 *  Deletes the selected Sys Pairing and all differences associated to it
		 */

		deleteDifferences( sessionMgr, pairing,  type);
		// The differences are deleted before the pairing itself.
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.DELETE);
		Command cmd = cb.getCommand(MessageConst.RQ_DELETE_PAIRINGS,
																							type);
		cmd.addCommandParam("Delete", pairing);
		sessionMgr.getResultsManager(type).execute(cmd);
	}
	
	public synchronized static Object queryDifferences(
			ResultsRepositoryManager sessionMgr, ResultsPairing pairing, DiffFilter filter, BaseDiffBatch batch,
			Transact_ENUM type) {
		/*
		 * Queries from Differences tied to a Base/Test pairing
		 */
		if (!type.isValidDiffsQueryTransaction(pairing)&& !type.isValidSchemaPairingQuery(ResultsManagerHelper
				.getCompareType(pairing))) {
			// Reached only when both checks fail, and the caller then gets an empty list instead
			// of a query. Passing either check is enough for the query to run.
			return new ArrayList();
		}
		CommandBuilder cb = new CommandBuilder(type);
		// Unlike the other methods, the command is chosen from the Transact_ENUM itself rather
		// than from a numeric id.
		Command cmd = cb.getCommand(type, ResultsManagerHelper
				.getCompareType(pairing));
		cmd.addCommandParam("Pairings", pairing);
		cmd.addCommandParam("DiffFilter", filter);
		cmd.addCommandParam("DiffBatch", batch);
		return sessionMgr.queryDifferences(cmd);
	}
    /**
     * Use below to unregister field mapping entries for a given repository 
     * id.
     * @param mgr
     * @param repObjID
     */
	public synchronized static void removeTableMappingsFromSession(ResultsRepositoryManager mgr, 
        int repObjID, CompareType_ENUM type){
        //prior to freeing serialized file, we must remove any
		//field mappings that may be lying around in the vmap.
		//Simply getting the Results object will makre sure any 
		//dependent fm entries are also downloaded. All we have
		//to do then in this case is null the field mappings
        //so that the table name in the corresponding pairings
        //is set freshly against the destination repository.
        if( mgr == null )
            return;
        CommandBuilder cb = new CommandBuilder(Transact_ENUM.QUERY);
		Command cmd = cb.getCommand(MessageConst.RQ_QUERY_RESULTS, type);
		// The int id is widened to long before boxing.
		cmd.addCommandParam("ResultsObjectID", new Long(repObjID));
		AbstractResults results = (AbstractResults) mgr.getResultsManager(type).execute(cmd);		
        // If no results are stored for the id, there are no mappings to remove.
        if( type == null || results == null)
            return;
		
        mgr.getResultsManager(type).removeQueriedMappings(results);
	}// end removeTableMappingsFromSession()
	
	/**
	 * @param ObjectID
	 * @return The object or null if the object cannot be found.
	 */
	public synchronized static Object queryBatchResults(
			ResultsRepositoryManager sessionMgr, long ObjectID,
			CompareType_ENUM type) {
		CommandBuilder cb = new CommandBuilder(Transact_ENUM.QUERY);
		Command cmd = cb.getCommand(MessageConst.RQ_QUERY_RESULTS,
				type);
		cmd.addCommandParam("ResultsObjectID", new Long(ObjectID));

		AbstractResults results = sessionMgr.queryResults(cmd);

		return results;
	}

	/**
	 * When using this interface, an instance of <CODE>this</CODE> class
	 * is created passing a <CODE>RepositoryInfoEntry</CODE> object in order to contain the
	 * connection parms. These parms are used in subsequent database
	 * interactions by this instance. This maximizes performance by allowing
	 * for connection pooling and SQL statement caching.
	 * Call <CODE>disconnect()</CODE> to release the pooled connection.
	 * @param rie
	 *            The <CODE>RepositoryInfoEntry<CODE> object contains the connection parms.
	 * @return returns a reference to a newly created <CODE>ResultsRepositoryManager<CODE> object.
	 */
	public synchronized static ResultsRepositoryManager startBatchSession(RepositoryInfoEntry rie) throws ResultsException{
		// Unlike startSession, this asks for a new manager instance for batch use rather than
		// calling getInstance.
		return ResultsRepositoryManager.getNewInstanceForBatch(rie);
	}

	
} // end class
