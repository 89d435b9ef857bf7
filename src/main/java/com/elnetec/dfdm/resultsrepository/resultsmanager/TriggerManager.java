/*
 * Keeps, for each trigger pairing, the generated mapping for that pairing's dynamic diff table,
 * and uses it to create, map and drop those tables through HibSessionUtil. Entries are keyed by
 * the pairing's trigger pairing ID, and every table name is the FACS_CompareTRDiffs_ prefix plus
 * that ID. createDetailTables builds tables and records the mapping. The two prepare methods add
 * mappings to the session factory before a query; when a different results set arrives and the
 * cache already holds MAX_DETAIL_COUNT entries, they empty the cache first. The remove methods
 * destroy mapping files and drop cache entries.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.trigger.TriggerResults;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TriggerManager extends SchemaManager
{
    public TriggerManager(RepositoryInfoEntry rie)
    {
    	super(rie);
        // Cache from trigger pairing ID (a Long) to the mapping string the generator returned;
        // areDetailsAvailable treats a non-null value as meaning the table is mapped.
        _triggerDetailTables = new HashMap();
        // Cache limit: once 20 entries are held, the next prepare call for a different results set
        // empties the whole cache before adding more.
        MAX_DETAIL_COUNT = 20;
    }
    
    /**
     * Create the table dynamically.  Each table corresponds to a Trigger diff pairing.
     * @param pairing
     * @param baseMetadata
     * @param testMetadata
     */
    public void createDetailTables(ResultsPairing pairing, 
                                   List baseMetadata,
                                   List testMetadata)
    {
        // Keys use the trigger pairing ID rather than the generic pairing ID, so the pairing must
        // be a TriggerResultsPairing or the cast throws ClassCastException.
        Long id = new Long(((TriggerResultsPairing) pairing).getTriggerPairingID());        
        String mapping = _xmlGenerator.getXML(id, "FACS_CompareTRDiffs_"); 
        HibSessionUtil.addCreateXML(mapping);
        HibSessionUtil.createTheTables(_rie);
        // The entry is recorded only after table creation returns, so areDetailsAvailable reports
        // true only for pairings whose create calls completed without throwing.
        _triggerDetailTables.put(id, mapping);           
    }
    
    /**
     * Adds the mapping for a single trigger pairing to the session factory.  The cached
     * mappings are dropped first when a different results set is prepared and the cache is full.
     * @param pairing
     */
    public void prepareDetailTablesForQuery(ResultsPairing pairing) 
    {     
    	// Eviction is checked only when the current results ID differs from the one last prepared,
    	// so repeated calls for the same results set never clear the cache, even past the limit.
    	// Example: with 20 cached and a new results ID, all 20 are removed before this mapping is
    	// added.
    	if (_currentResultsId != _preparedResultsId)
        {
            if (_triggerDetailTables.size() >= MAX_DETAIL_COUNT)
            {
                removeAllMappings();
            }
        }
        // Recording the prepared ID here makes the next call for the same results set skip the
        // eviction check.
        _preparedResultsId = _currentResultsId;
        // Unlike the Results overload, this rebuilds the session factory on every call, without
        // first checking the cache for this pairing.
        HibSessionUtil.rebuildSessionFactory(this.addTriggerPairingTable((TriggerResultsPairing)pairing,
                                                                         "FACS_CompareTRDiffs_"));
    }
    /**
     * All details required.  Generate mappings en-mass and fire a session factory rebuild.  This method
     * performs better than invoking <code>prepareDetailTablesForQuery</code> for a given trigger pairing.
     */
    public void prepareDetailTablesForQuery(Results results) 
    {
    	if (_currentResultsId != _preparedResultsId)
        {
            if (_triggerDetailTables.size() >= MAX_DETAIL_COUNT)
            {
                removeAllMappings();
            }
        }
        _preparedResultsId = _currentResultsId;
       	List mappings = new ArrayList();
        for (Iterator itr = results.getPairings().iterator(); itr.hasNext();               
        )
        {            
			ResultsPairing pairing = (ResultsPairing)itr.next();
			// Pairings already in the cache are skipped so only new mappings are generated.
			// Example: 5 pairings with 2 cached yield 3 mappings and a single rebuild.
			if (_triggerDetailTables.get(new Long(((TriggerResultsPairing) pairing).getTriggerPairingID())) != null)
		    {
				continue;
			}
			
            mappings.add(this.addTriggerPairingTable((TriggerResultsPairing)pairing, 
                         "FACS_CompareTRDiffs_"));				
		}
	    // No rebuild happens when every pairing was already cached.
	    if (mappings.size() > 0)
        {
	       HibSessionUtil.rebuildSessionFactory(mappings);
	    }
        mappings.clear();
    }
    
    /**
     * Dynamically drop the details.
     * @param pairing
     */
    public void deleteDetailData(ResultsPairing pairing)
    {
        // Builds drop XML for the same prefixed table name used at creation, then drops the tables
        // over the repository's connection; the cache entry for the pairing is left in place.
        HibSessionUtil.addDropXML(_dropTableGenerator.getXML(new Long(((TriggerResultsPairing) pairing).getTriggerPairingID()), 
                                  "FACS_CompareTRDiffs_"));
        HibSessionUtil.deleteTables(_rie.getConnectionInfo());        
    }
    
    public void removeQueriedMappings(AbstractResults results) {
        // Nothing happens when the cache is empty, so no files are destroyed in that case.
        if (_triggerDetailTables.size() != 0)
        {
            for (Iterator itr = ((TriggerResults)results).getPairings().iterator();
                 itr.hasNext(); 
            )
            {
                TriggerResultsPairing pairing = (TriggerResultsPairing)itr.next();
                // The file name is rebuilt from the prefix and ID under the generator's file path
                // rather than read from the cache.
                String mapping = "FACS_CompareTRDiffs_" + String.valueOf(pairing.getTriggerPairingID());
                XMLGenerator.destroyXMLFile(XMLGenerator.getFilePath() + mapping);
                _triggerDetailTables.remove(new Long(pairing.getTriggerPairingID()));               
            }
        }
    }

    public void removeAllMappings()
    {
        // Each stored mapping value is passed to destroyXMLFile as it is; the map is cleared only
        // after the loop, so it is not changed while its key set is being iterated.
        for (Iterator itr = _triggerDetailTables.keySet().iterator(); itr.hasNext();)
        {
            Long key = (Long)itr.next();
            String mapping = (String)_triggerDetailTables.get(key);            
            if (mapping != null)
            {
                XMLGenerator.destroyXMLFile(mapping);
                mapping = null;
            }
        }
        _triggerDetailTables.clear();
    }

	public boolean areDetailsAvailable(ResultsPairing pairing) {
		// True only when a non-null mapping is cached under the pairing's trigger ID.
		if (_triggerDetailTables.get(new Long(((TriggerResultsPairing) pairing).getTriggerPairingID())) != null)
        {
            return true;
        }
        return false;
	}

	public void removePersistedMappings(long pairingId)
	{
		// An ID with no entry skips the file step, and the remove below then does nothing.
		String mapping = (String)_triggerDetailTables.get(new Long(pairingId));
		if (mapping != null)
		{
			XMLGenerator.destroyXMLFile(mapping);
			mapping = null;
		}
		_triggerDetailTables.remove(new Long(pairingId));		
		
	}
}
