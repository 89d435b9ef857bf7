/*
 * Manages the detail-table mappings of schema comparison results, where each schema pairing holds
 * a set of stored-procedure pairings and a set of trigger pairings. Two maps, _spDetailTables and
 * _triggerDetailTables, cache the generated mapping string per pairing ID and are shared with
 * subclasses. SP tables use the prefix FACS_CmpSchSPDiffs_ and trigger tables FACS_CmpSchTRDiffs_.
 * createDetailTables adds one table, while the prepare methods collect uncached mappings and
 * rebuild the session factory once. The remove, cleanup and delete methods undo files, cache
 * entries or tables, and the inherited MAX_DETAIL_COUNT limits the combined size of both maps.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.AbstractTableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DropTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.TextTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SchemaManager extends ResultsManager {
	/**
	 * Builds a mapping string from a pairing ID and a table prefix.
	 */
	protected  XMLGenerator _xmlGenerator;
	/**
	 * Maps an SP pairing ID (Long) to its mapping string; a non-null value means the mapping is
	 * registered.
	 */
	protected	HashMap _spDetailTables = new HashMap();	
	/**
	 * Produces the drop XML queued by deleteDetailData.
	 */
	protected DropTableMapping _dropTableGenerator = null;
	/**
	 * Maps a trigger pairing ID to its mapping string, under the same rules as _spDetailTables.
	 */
	protected	HashMap _triggerDetailTables = new HashMap();
	 
	public SchemaManager(RepositoryInfoEntry rie) {
	super(rie);	
		_spDetailTables = new HashMap();
		_triggerDetailTables = new HashMap();
		_xmlGenerator = new TextTableMapping(_dbms);	 
		_dropTableGenerator = new DropTableMapping(_dbms);
		 
	}
	/**
	 * Destroys the file of every cached SP and trigger mapping, then empties both maps.
	 */
	public void cleanup() {
		String mapping = null;
		Long key = null;
		Iterator itr = _spDetailTables.keySet().iterator();
		while (itr.hasNext()) {
			key = (Long)itr.next();
			 mapping = (String)_spDetailTables.get(key);
			if (mapping != null) {
				XMLGenerator.destroyXMLFile(mapping);	
			}	 
		}
		_spDetailTables.clear();
		
		mapping = null;
		key = null;
		itr = _triggerDetailTables.keySet().iterator();
		while (itr.hasNext()) {
			key = (Long)itr.next();
			 mapping = (String)_triggerDetailTables.get(key);
			if (mapping != null) {
				XMLGenerator.destroyXMLFile(mapping);	
			}	 
		}
		_triggerDetailTables.clear();
	}
	
	public void createDetailTables(ResultsPairing pairing, List baseMetadata, List testMetadata) {
		String mapping = null;
		Long id = null;
				
		// A pairing that is neither an SP nor a trigger pairing adds no mapping, yet
		// createTheTables is still called below.
		if( pairing instanceof SPResultsPairing) {
			id = new Long(((SPResultsPairing)pairing).getSPPairingID());	
			mapping = _xmlGenerator.getXML(id,"FACS_CmpSchSPDiffs_");
			// Here the mapping is cached before the tables are created, so it stays cached even if
			// createTheTables throws.
			_spDetailTables.put(id,mapping);
			HibSessionUtil.addCreateXML(mapping);		}
		else if (pairing instanceof TriggerResultsPairing) {
			id = new Long(((TriggerResultsPairing)pairing).getTriggerPairingID());	
			mapping = _xmlGenerator.getXML(id,"FACS_CmpSchTRDiffs_");
			_triggerDetailTables.put(id,mapping);
			HibSessionUtil.addCreateXML(mapping);
		}
		HibSessionUtil.createTheTables(_rie);	 
	}
	public synchronized void prepareDetailTablesForQuery(ResultsPairing pairing) {
		
		// Flushes both maps only when the results set has changed and their combined size reaches
		// MAX_DETAIL_COUNT. For example, 12 SP plus 8 trigger mappings against a limit of 20
		// triggers removeAllMappings.
		if (_currentResultsId != _preparedResultsId &&
			_spDetailTables.size() + _triggerDetailTables.size() >= MAX_DETAIL_COUNT) {
			
			removeAllMappings();
		}
		// The prepared ID is updated before the type check, so even a non-schema pairing marks the
		// current results as prepared.
		_preparedResultsId = _currentResultsId;	
		if((pairing instanceof SchemaResultsPairing) == false) return;
		Long id = null;

		List mappings = new ArrayList();
		Iterator itr = ((SchemaResultsPairing)pairing).getSPResultsPairingSet().getSPResultsPairingList().iterator();		 
		while (itr.hasNext()) {
						
			SPResultsPairing spPair = (SPResultsPairing)itr.next();			
			id = new Long(spPair.getSPPairingID());
			// Cached SP mappings are skipped; addSPPairingTable both generates and caches the
			// rest.
			if (_spDetailTables.get(id) != null) {
				continue;} 
										 			mappings.add(addSPPairingTable(spPair,"FACS_CmpSchSPDiffs_"));
		}
		
		itr = ((SchemaResultsPairing)pairing).getTriggerResultsPairingSet().getTriggerResultsPairingList().iterator();
		while (itr.hasNext()) {
						
			TriggerResultsPairing spPair = (TriggerResultsPairing)itr.next();
			id = new Long(spPair.getTriggerPairingID());
			if (_triggerDetailTables.get(id) != null) {
				continue;} 
									 mappings.add(addTriggerPairingTable(spPair,"FACS_CmpSchTRDiffs_"));
		}
		
		// The session factory is rebuilt once from all new SP and trigger mappings, and not at all
		// when every mapping was already cached.
		if (mappings.size() > 0) {
			HibSessionUtil.rebuildSessionFactory(mappings);
		}
		
		mappings.clear();
	}
	
	public void prepareDetailTablesForQuery(Results results) {
		
		if (_currentResultsId != _preparedResultsId &&
			_spDetailTables.size() + _triggerDetailTables.size() >= MAX_DETAIL_COUNT) {
			
			removeAllMappings();
		}
		_preparedResultsId = _currentResultsId;	
		if((results instanceof SchemaResults) == false) return;
		Long id = null;
		
		List mappings = new ArrayList();
		SchemaResultsPairing pairing = null;
		Iterator itr = results.getPairings().iterator();
		while (itr.hasNext()) {
			// Every pairing of a SchemaResults is cast to SchemaResultsPairing, so a pairing of
			// another type throws ClassCastException.
			pairing = (SchemaResultsPairing)itr.next();
			
			Iterator iter = pairing.getSPResultsPairingSet().getSPResultsPairingList().iterator();		 
			while (iter.hasNext()) {
							
				SPResultsPairing spPair = (SPResultsPairing)iter.next();			
				id = new Long(spPair.getSPPairingID());
				if (_spDetailTables.get(id) != null) {
					continue;} 
											 			mappings.add(addSPPairingTable(spPair,"FACS_CmpSchSPDiffs_"));
			}
			
			Iterator iter1 = pairing.getTriggerResultsPairingSet().getTriggerResultsPairingList().iterator();
			while (iter1.hasNext()) {
							
				TriggerResultsPairing trPair = (TriggerResultsPairing)iter1.next();
				id = new Long(trPair.getTriggerPairingID());
				if (_triggerDetailTables.get(id) != null) {
					continue;} 
										 mappings.add(addTriggerPairingTable(trPair,"FACS_CmpSchTRDiffs_"));
			}
		}	
		if (mappings.size() > 0) {
			HibSessionUtil.rebuildSessionFactory(mappings);
		}
		mappings.clear();
	}
		
	/**
	 * Generates the mapping, overwrites any cached entry for the ID and returns it so callers can
	 * collect it for the session-factory rebuild.
	 */
	protected String addSPPairingTable(SPResultsPairing pairing,String tableName) {
		
		String mapping = _xmlGenerator.getXML(new Long(pairing.getSPPairingID()),tableName) ;
			_spDetailTables.put(new Long(pairing.getSPPairingID()),mapping);
		 
			return mapping;
	}
	/**
	 * Trigger counterpart of addSPPairingTable, writing to _triggerDetailTables.
	 */
	protected String addTriggerPairingTable(TriggerResultsPairing pairing,String tableName) {
		 
		 
		String mapping = _xmlGenerator.getXML(new Long(pairing.getTriggerPairingID()),tableName);	
		_triggerDetailTables.put(new Long(pairing.getTriggerPairingID()),mapping);
		  
		return mapping;
	}
	
	/**
	 * delete detailed Data with this pairing
	 */
	public void deleteDetailData(ResultsPairing pairing) {
		SPResultsPairing sppair = null;
		TriggerResultsPairing trpair = null;
		// The pairing must be a SchemaResultsPairing. Drop XML is queued for each of its SP and
		// trigger tables, then one deleteTables call runs them; cached mappings are not touched.
		Iterator itr = (((SchemaResultsPairing)pairing)).getSPResultsPairingSet().getSPResultsPairingList().iterator();		 
		 
		while (itr.hasNext()) {
			sppair = (SPResultsPairing)itr.next();
			 
			HibSessionUtil.addDropXML(_dropTableGenerator.getXML(new Long(sppair.getSPPairingID()),"FACS_CmpSchSPDiffs_"));
		}
		
		Iterator itr1 =(((SchemaResultsPairing)pairing)).getTriggerResultsPairingSet().getTriggerResultsPairingList().iterator();		 
		 
		while (itr1.hasNext()) {
			trpair = (TriggerResultsPairing)itr1.next();
			 
			HibSessionUtil.addDropXML(_dropTableGenerator.getXML(new Long(trpair.getTriggerPairingID()),"FACS_CmpSchTRDiffs_"));
		}
			
		HibSessionUtil.deleteTables(_rie.getConnectionInfo());	
					
	}
	public void removeQueriedMappings(AbstractResults results) {
		// Results other than SchemaResults are ignored. For each schema pairing, every cached SP
		// or trigger mapping of its sub-pairings has its file destroyed and its entry removed. The
		// size checks skip the lookups once a map is empty.
		if ((results instanceof SchemaResults) == false) {return;}
		
		Iterator itr = ((SchemaResults)results).getPairings().iterator();		 
		while (itr.hasNext()) {
			SchemaResultsPairing pairing = (SchemaResultsPairing)itr.next();				
				if (_spDetailTables.size() != 0) {	
					
					Iterator iter = pairing.getSPResultsPairingSet().getSPResultsPairingList().iterator();
					while (iter.hasNext()) {
						SPResultsPairing pair = (SPResultsPairing)iter.next();				
						String table =(String)_spDetailTables.get(new Long(pair.getSPPairingID()));
						if (table != null) {				 
							XMLGenerator.destroyXMLFile(table);				 
						_spDetailTables.remove(new Long(pair.getSPPairingID()));
						table = null;}
					}
				}
				
				if (_triggerDetailTables.size() != 0) {	
					Iterator iter1 = pairing.getTriggerResultsPairingSet().getTriggerResultsPairingList().iterator();
					while (iter1.hasNext()) {
						TriggerResultsPairing pair = (TriggerResultsPairing)iter1.next();				
						String table = (String)_triggerDetailTables.get(new Long(pair.getTriggerPairingID()));
						if (table != null) {					 
							XMLGenerator.destroyXMLFile(table);				 
							_triggerDetailTables.remove(new Long(pair.getTriggerPairingID()));
							table = null;}
					}
				}
			}
	}
		
	/**
	 * Destroys every cached mapping file in both maps and clears them. It is synchronized like the
	 * single-pairing prepare method that calls it.
	 */
	protected synchronized void removeAllMappings() {
		String mapping = null;		
		Long key = null;
		Iterator itr = _spDetailTables.keySet().iterator();		
		while (itr.hasNext()) {
			key = (Long)itr.next();
			 
			mapping = (String)_spDetailTables.get(key);
			if (mapping != null) {
				XMLGenerator.destroyXMLFile(mapping);
			mapping = null;
			}
		}
		
		_spDetailTables.clear();
		
		mapping = null;
		key = null;
		itr = _triggerDetailTables.keySet().iterator();
		while (itr.hasNext()) {
			key = (Long)itr.next();
			 
			mapping = (String)_triggerDetailTables.get(key);
			if (mapping != null) {
				XMLGenerator.destroyXMLFile(mapping);
			mapping = null;
			}
		}
		
		_triggerDetailTables.clear();		
	}
	
	public boolean areDetailsAvailable(ResultsPairing pairing) {
		
		// Whole schema pairings always report available, while SP and trigger pairings need a
		// cached mapping. Because the branches form an else-if chain, an uncached SP or trigger
		// pairing returns false without reaching the AbstractTableResultsPairing branch, which
		// returns true for other table pairings.
		if((pairing instanceof SchemaResultsPairing)) {
		 
			return true;
		}	 
		else if(pairing instanceof SPResultsPairing) {
		if (_spDetailTables.get(new Long(((SPResultsPairing)pairing).getSPPairingID())) !=null) {
		 
			return true;
		}}
		else if(pairing instanceof TriggerResultsPairing) {
			if (_triggerDetailTables.get(new Long(((TriggerResultsPairing)pairing).getTriggerPairingID())) != null) {
			 
					return true;
			}
	}
		
		else if (pairing instanceof AbstractTableResultsPairing) {
			return true;
		}
		
		return false;	 	 
	}
	
	/**
	 * Does nothing for schema results; SPManager overrides it.
	 */
	public void removePersistedMappings(long pairingId) {}
}
