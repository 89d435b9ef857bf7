/*
 * Result manager for set comparisons that keeps no detail tables: every lifecycle method is empty
 * and areDetailsAvailable always returns false, so no pairing is ever reported as having details.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;

import java.util.List;

public class SetManager extends ResultsManager {
	
	public SetManager(RepositoryInfoEntry rie) {
		super(rie);
	}
 
	public void cleanup() {}
	
	/**
	 * Synchronized though empty; no table is created for a set pairing.
	 */
	public synchronized void createDetailTables(ResultsPairing pairing, List baseMetadata, List testMetadata) {}
	/**
	 * Takes a pairing ID but, like the other methods, does nothing with it.
	 */
	public void prepareDetailDataClassesForQuery(long pairingID) {}
	public void prepareDetailTablesForQuery(Results results) {}
	/**
	 * delete detailed Data with this pairing
	 */
	public void deleteDetailData(ResultsPairing pairing) {}
	public void removeQueriedMappings(AbstractResults results) {}
	public void prepareDetailTablesForQuery(ResultsPairing pairing) {}
	public boolean areDetailsAvailable(ResultsPairing pairing) {return false;}
	public void removePersistedMappings(long pairingId) {}
 
}
