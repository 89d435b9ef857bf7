/*
 * Manages detail-table mappings for text comparison results, with one table per pairing under the
 * prefix FACS_CompareTextDiffs_. The private _detailTables map caches the generated mapping string
 * per pairing ID and is what areDetailsAvailable checks. createDetailTables fills it while
 * creating the table, the two prepare methods fill it for query and rebuild the session factory,
 * and the remove and cleanup methods destroy mapping files and drop entries. Once the map reaches
 * MAX_DETAIL_COUNT, set to 20, the prepare methods can flush it before adding more.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.text.TextResults;
import com.elnetec.dfdm.comparedatamodel.results.text.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DropTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.TextTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TextManager extends ResultsManager {
	
	/**
	 * Maps a pairing ID (Long) to its mapping string; a non-null value means a mapping is
	 * registered.
	 */
	private	HashMap _detailTables;
	private XMLGenerator _xmlGenerator;
	private DropTableMapping _dropTableGenerator;
	public TextManager(RepositoryInfoEntry rie) {
		super(rie);
		_detailTables = new HashMap();	 
		MAX_DETAIL_COUNT = 20;
		_xmlGenerator = new TextTableMapping(_dbms);
		_dropTableGenerator = new DropTableMapping(_dbms);
	}
	 
	public void cleanup() {
		String mapping = null;		
		Long key = null;
		Iterator itr = _detailTables.keySet().iterator();		
		while (itr.hasNext()) {
			key = (Long)itr.next();
				mapping = (String)_detailTables.get(key);		
		if (mapping != null) {
			XMLGenerator.destroyXMLFile(mapping);
		}
		}
		
		_detailTables.clear();
	} 
	public CompareType_ENUM getCompareType() {
		return CompareType_ENUM.TEXT_COMPARE;
	}
	public synchronized void createDetailTables(ResultsPairing pairing, List baseMetadata, List testMetadata) {
		// Uses the generic getPairingID, so no cast is needed. The mapping is cached only after
		// createTheTables returns.
		String mapping = _xmlGenerator.getXML(new Long(pairing.getPairingID()),"FACS_CompareTextDiffs_");
		HibSessionUtil.addCreateXML(mapping);
		HibSessionUtil.createTheTables(_rie);
		_detailTables.put(new Long(pairing.getPairingID()),mapping);
	}
	
	/**
	 * delete detailed Data with this pairing
	 */
	public void deleteDetailData(ResultsPairing pairing) {
		
		// Queues drop XML for the pairing's table and runs it against the repository connection;
		// the cached mapping stays.
		HibSessionUtil.addDropXML(_dropTableGenerator.getXML(new Long(pairing.getPairingID()),"FACS_CompareTextDiffs_"));
		HibSessionUtil.deleteTables(_rie.getConnectionInfo());		
					
	}
	
	@Override
	public void prepareDetailTablesForQuery(Results results) {
		// Flushes only when the results set changed and the map is full. The prepared ID is then
		// updated, so later calls for the same results add to the map without flushing.
		if (_currentResultsId != _preparedResultsId &&
				_detailTables.size() >= MAX_DETAIL_COUNT) {
		 
			removeAllMappings();
		}
		_preparedResultsId = _currentResultsId;	 
		List mappings = new ArrayList();
		Iterator itr = results.getPairings().iterator();
		while (itr.hasNext()) {
			// Every pairing must be a TextResultsPairing. Cached ones are skipped, so only new
			// mappings reach the rebuild.
			TextResultsPairing pairing = (TextResultsPairing)itr.next();
			if (_detailTables.get(new Long(pairing.getPairingID())) != null) {continue;} 	 
			String mapping = _xmlGenerator.getXML(new Long(pairing.getPairingID()),"FACS_CompareTextDiffs_");
			mappings.add(mapping);
			_detailTables.put(new Long(pairing.getPairingID()),mapping);
			
		}
		
		if (mappings.size() > 0) {
			HibSessionUtil.rebuildSessionFactory(mappings);
		}
		    
		mappings.clear();
		 
	}
	public void prepareDetailTablesForQuery(ResultsPairing pairing) {	

		// Unlike the Results overload, the flush depends on this pairing. With 20 cached mappings
		// and pairing 42 not among them, all 20 are destroyed and 42 is added, leaving one entry.
		if (_detailTables.get(new Long(pairing.getPairingID())) == null &&
				_detailTables.size() >= MAX_DETAIL_COUNT) {
				removeAllMappings();
		}
		// A pairing that is already cached returns here with no rebuild.
		if (_detailTables.get(new Long(pairing.getPairingID())) != null) {return;}	 
		String mapping = _xmlGenerator.getXML(new Long(pairing.getPairingID()),"FACS_CompareTextDiffs_");
		_detailTables.put(new Long(pairing.getPairingID()),mapping);
		// Rebuilds the session factory from this single mapping string.
		HibSessionUtil.rebuildSessionFactory(mapping);	
	} 
	public void removeQueriedMappings(AbstractResults results) {		
	
		// The results must be TextResults. Files are removed by derived path first, then the cache
		// entries of the same pairings are dropped.
		removeConfigurationMappings(((TextResults)results).getPairings());		
		Iterator itr = ((TextResults)results).getPairings().iterator();	
		while (itr.hasNext()) {
			TextResultsPairing pair = (TextResultsPairing)itr.next();	 
			_detailTables.remove(new Long(pair.getPairingID()));
		}
		 
	}
	/**
	 * delete the xml mapping files of the detail tables of the given pairings
	 */
	public void removeConfigurationMappings(List pairings) {
		
		 
		Iterator itr = pairings.iterator();
		while (itr.hasNext()) {
			TextResultsPairing pairing = (TextResultsPairing)itr.next();
			// The path is the generator's file path plus prefix and ID, e.g. getFilePath()
			// followed by FACS_CompareTextDiffs_42 for pairing 42; the cache is not changed here.
			String mapping = new StringBuilder("FACS_CompareTextDiffs_").append(String.valueOf(pairing.getPairingID())).toString();
		 
			XMLGenerator.destroyXMLFile(new StringBuilder(String.valueOf(XMLGenerator.getFilePath())).append(mapping).toString());
		}
	}
	
	/**
	 * Destroys each cached mapping file, then empties the map; both prepare methods call this when
	 * they flush.
	 */
	public void removeAllMappings() {
		String mapping = null;	
		 
		Long key = null;
		Iterator itr = _detailTables.keySet().iterator();		
		while (itr.hasNext()) {
			key = (Long)itr.next();
				mapping = (String)_detailTables.get(key);		
		if (mapping != null) {
			XMLGenerator.destroyXMLFile(mapping);
	 
		}
		}
		
		_detailTables.clear();
	}
	
public boolean areDetailsAvailable(ResultsPairing pairing) {
		
		 
		if (_detailTables.get(new Long(pairing.getPairingID())) !=null) {	 
			return true;		
		}
		else {		
			return false;
		} 
	}

	public void removePersistedMappings(long pairingId) {
		 				 
		// Deletes the file at the derived path whether or not the ID is cached, then drops any
		// cache entry.
		XMLGenerator.destroyXMLFile(new StringBuilder(String.valueOf(XMLGenerator.getFilePath())).append("FACS_CompareTextDiffs_").append(String.valueOf(pairingId)).toString());
		_detailTables.remove(new Long(pairingId));		 		
	}
}
