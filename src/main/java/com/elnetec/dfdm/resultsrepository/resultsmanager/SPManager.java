/*
 * Tracks detail-table mappings for stored-procedure comparison pairings. Entries are keyed by SP
 * pairing ID in the inherited _spDetailTables map and use the table prefix FACS_CompareSPDiffs_.
 * createDetailTables generates a mapping, has the table created and caches the mapping. The
 * prepare methods generate mappings for query and rebuild the session factory from them, and the
 * remove methods destroy mapping files and drop cache entries. A cached non-null mapping is what
 * areDetailsAvailable reports as available.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.sp.SPResults;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SPManager extends SchemaManager {
	public SPManager(RepositoryInfoEntry rie) {
		super(rie);
		_spDetailTables = new HashMap();
		// Sets the limit at which a switch to a different results set flushes every cached
		// mapping; see prepareDetailTablesForQuery.
		MAX_DETAIL_COUNT = 20;
	}
	
	public void createDetailTables(ResultsPairing pairing, List baseMetadata, List testMetadata) {
		// The pairing is cast to SPResultsPairing, so any other pairing type throws
		// ClassCastException here.
		Long id = new Long(((SPResultsPairing)pairing).getSPPairingID());
		String mapping = _xmlGenerator.getXML(id,"FACS_CompareSPDiffs_"); 
	HibSessionUtil.addCreateXML(mapping);
		HibSessionUtil.createTheTables(_rie);	
		// The mapping is cached only after createTheTables returns, so if that call throws,
		// areDetailsAvailable stays false for this pairing.
		_spDetailTables.put(id,mapping);
	}
		
	public void prepareDetailTablesForQuery(ResultsPairing pairing) {
			 
		// Flushes only when moving to a different results set with the cache already full.
		// Example: with 20 cached mappings, current ID 7 and prepared ID 5, every mapping file is
		// destroyed and prepared becomes 7. Later calls for results 7 then no longer flush, even
		// at 20 or more entries.
		if (_currentResultsId != _preparedResultsId &&
				_spDetailTables.size() >= MAX_DETAIL_COUNT) {
		
			removeAllMappings();
		}
		_preparedResultsId = _currentResultsId;	 
		// Unlike the Results overload, a cached entry is not skipped: addSPPairingTable
		// regenerates and replaces the mapping, and the session factory is rebuilt from that one
		// mapping.
		HibSessionUtil.rebuildSessionFactory(addSPPairingTable((SPResultsPairing)pairing,"FACS_CompareSPDiffs_"));
	}
	public void prepareDetailTablesForQuery(Results results) {
		if (_currentResultsId != _preparedResultsId &&
			_spDetailTables.size() >= MAX_DETAIL_COUNT) {
		
			removeAllMappings();
		}
		_preparedResultsId = _currentResultsId;
			
		List mappings = new ArrayList();
		Iterator itr = results.getPairings().iterator();
		while (itr.hasNext()) {
			ResultsPairing pairing = (ResultsPairing)itr.next();
			// Pairings that already hold a mapping are skipped, so only new mappings feed the
			// rebuild; with none new, the rebuild below is not called.
			if (_spDetailTables.get(new Long(((SPResultsPairing)pairing).getSPPairingID())) != null) {continue;} 
				mappings.add(addSPPairingTable((SPResultsPairing)pairing,"FACS_CompareSPDiffs_"));
		}
		
		if (mappings.size() > 0) {
			HibSessionUtil.rebuildSessionFactory(mappings);
		}

		mappings.clear();
		
	}
	
	/**
	 * delete detailed Data with this pairing
	 */
	public void deleteDetailData(ResultsPairing pairing) {
			 
		// Queues drop XML for this pairing's table, then runs the deletion against the repository
		// connection; the cached mapping entry is left as it is.
		HibSessionUtil.addDropXML(_dropTableGenerator.getXML(new Long(((SPResultsPairing)pairing).getSPPairingID()),"FACS_CompareSPDiffs_"));
		HibSessionUtil.deleteTables(_rie.getConnectionInfo());	
					
	}
	public void removeQueriedMappings(AbstractResults results) {
		
		// Does nothing when no mapping is cached; otherwise each pairing of the results, which
		// must be SPResults, has its file destroyed and its entry removed.
		if (_spDetailTables.size() != 0) {		
			Iterator itr = ((SPResults)results).getPairings().iterator();	
			while (itr.hasNext()) {
				SPResultsPairing pair = (SPResultsPairing)itr.next();
				
				// The file path is derived rather than looked up, e.g. getFilePath() followed by
				// FACS_CompareSPDiffs_42 for pairing ID 42.
				String table = new StringBuilder("FACS_CompareSPDiffs_").append(String.valueOf(pair.getSPPairingID())).toString();				 
			 			 
				XMLGenerator.destroyXMLFile(new StringBuilder(String.valueOf(XMLGenerator.getFilePath())).append(table).toString());				 
				_spDetailTables.remove(new Long(pair.getSPPairingID()));		
			}
		}		
	}
	
	/**
	 * Overrides the schema version and handles only the SP map: each cached mapping string is
	 * passed to destroyXMLFile, then the map is emptied.
	 */
	public void removeAllMappings() {
		String mapping = null;		
		Long key = null;
		Iterator itr = _spDetailTables.keySet().iterator();		
		while (itr.hasNext()) { 
			key = (Long)itr.next();
				mapping = (String)_spDetailTables.get(key);		
		if (mapping != null) {
			XMLGenerator.destroyXMLFile(mapping);
			mapping = null;
		}} 
		
		_spDetailTables.clear();
	}

	public boolean areDetailsAvailable(ResultsPairing pairing) {
 
		if (_spDetailTables.get(new Long(((SPResultsPairing)pairing).getSPPairingID())) != null) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public void removePersistedMappings(long pairingId) {	
		
		// If a mapping is cached, its file is destroyed; the entry is then removed, which is a
		// no-op for an uncached ID.
		String mapping = (String)_spDetailTables.get(new Long(pairingId));		
		if (mapping != null) {
			XMLGenerator.destroyXMLFile(mapping);
			mapping = null;}
		_spDetailTables.remove(new Long(pairingId));
	}
}
