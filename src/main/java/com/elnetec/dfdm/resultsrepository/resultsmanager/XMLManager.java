/*
 * Manages the per-pairing dynamic diff tables for XML document compares, keyed by each pairing's
 * generic pairing ID and named with the FACS_CompareXMLDiffs_ prefix plus that ID.
 * createDetailTables generates create XML and builds the tables. The prepare overloads generate
 * default mappings for pairings not yet cached and rebuild the HibSessionUtil session factory,
 * emptying the cache once it reaches MAX_DETAIL_COUNT entries. The remove methods destroy mapping
 * files and drop cache entries, and cleanup clears everything. Both generators are built in the
 * constructor from the inherited _dbms value.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.xml.XMLResults;
import com.elnetec.dfdm.comparedatamodel.results.xml.XMLResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DropTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * XML document compare persistence implementation
 *
 */
public class XMLManager extends ResultsManager
{
    /**
     * Hashmap keyed off the 'xml pairing' PK containing the persisted mapping filename.
     */
    private HashMap _detailTables;
    /**
     * Must be an XMLTableMapping at runtime, since both prepare methods cast it to call
     * getXMLByDefaultMapping.
     */
    private XMLGenerator _xmlGenerator;
    /**
     * Produces the drop XML used by deleteDetailData.
     */
    private DropTableMapping _dropTableGenerator;
    
    public XMLManager(RepositoryInfoEntry rie) 
    {
        super(rie);
        _detailTables = new HashMap();
        // Limit of 20 cached mappings before a prepare call empties the cache.
        MAX_DETAIL_COUNT = 20;
        _xmlGenerator = new XMLTableMapping(_dbms);
        _dropTableGenerator = new DropTableMapping(_dbms);
    }
    
    /**
     * Does the same work as removeAllMappings.
     */
    public void cleanup()
    {
        // Destroy every cached mapping file and empty the cache
        for (Iterator itr = _detailTables.keySet().iterator(); itr.hasNext();)
        {
            Long key = (Long)itr.next();
            String mapping = (String)_detailTables.get(key);            
            if (mapping != null)
            {
                XMLGenerator.destroyXMLFile(mapping);
            }
        }
        _detailTables.clear();
    }

    public CompareType_ENUM getCompareType()
    {
        return CompareType_ENUM.XML_DOC_COMPARE;
    }
    
    /**
     * Synchronized, so concurrent callers on one manager cannot interleave their addCreateXML and
     * createTheTables pairs; the other methods here are not synchronized.
     */
    synchronized public void createDetailTables(ResultsPairing pairing, 
                                                List baseMetadata,
                                                List testMetadata)
    {
    	String mapping = _xmlGenerator.getXML(new Long(pairing.getPairingID()),
                                                       "FACS_CompareXMLDiffs_"); 
    	HibSessionUtil.addCreateXML(mapping);
    	HibSessionUtil.createTheTables(_rie);
    	// Cached only after table creation returns, so if creation throws, areDetailsAvailable
    	// stays false for this pairing.
    	_detailTables.put(new Long(pairing.getPairingID()), mapping);
    }
    
    /**
     * Dynamically drop the details.
     * @param pairing
     */    
    public void deleteDetailData(ResultsPairing pairing)
    {
        HibSessionUtil.addDropXML(_dropTableGenerator.getXML(new Long(pairing.getPairingID()), 
                                  "FACS_CompareXMLDiffs_"));
        HibSessionUtil.deleteTables(_rie.getConnectionInfo());                    
    } 
    
    /**
     * All details required.  Generate mappings en-mass and fire a session factory rebuild.  This method
     * performs better than invoking <code>prepareDetailTablesForQuery</code> for a given xml pairing.
     */
    public void prepareDetailTablesForQuery(Results results)
    {        
    	// Eviction happens only when the results ID has changed and 20 or more mappings are
    	// cached; calls for the same results set never evict.
    	if (_currentResultsId != _preparedResultsId)
        {
            if (_detailTables.size() >= MAX_DETAIL_COUNT)
            {
                removeAllMappings();
            }
        }
        _preparedResultsId = _currentResultsId;
        String mapping;
        List mappings = new ArrayList();
        for (Iterator itr = results.getPairings().iterator();
         	 itr.hasNext();
        )
        {            
			XMLResultsPairing pairing = (XMLResultsPairing)itr.next();
			// Pairings that already have a mapping are skipped.
			if (_detailTables.get(new Long(pairing.getPairingID())) != null)
		    {
				continue;
			}
			mapping = ((XMLTableMapping)_xmlGenerator).getXMLByDefaultMapping(
					new Long(pairing.getPairingID()),
					"FACS_CompareXMLDiffs_");
			mappings.add(mapping);
			// The cache receives the default mapping generated here, not the create XML that
			// createDetailTables stores.
			_detailTables.put(new Long(pairing.getPairingID()), mapping);				
		}
	    // One rebuild covers all new mappings and is skipped when none were new. Example: 4
	    // pairings with 1 cached give 3 generated mappings and one rebuild.
	    if (mappings.size() > 0)
        {
	       HibSessionUtil.rebuildSessionFactory(mappings);
	    }  
        mappings.clear();
    }
        
    public void prepareDetailTablesForQuery(ResultsPairing pairing)
    {
        // Evicts on cache size alone, without looking at the results ID: a new pairing arriving
        // while 20 are cached empties the cache, so it ends up holding just this one entry.
        if ((_detailTables.get(new Long(pairing.getPairingID())) == null) &&
            (_detailTables.size() >= MAX_DETAIL_COUNT))
        {
            removeAllMappings();
        }
        // An already-mapped pairing returns without any rebuild.
        if (_detailTables.get(new Long(pairing.getPairingID())) != null)
        {
            return;
        }
        
        String mapping = ((XMLTableMapping)_xmlGenerator).getXMLByDefaultMapping(
                new Long(pairing.getPairingID()),
                "FACS_CompareXMLDiffs_");        
        _detailTables.put(new Long(pairing.getPairingID()), mapping);
        HibSessionUtil.rebuildSessionFactory(mapping);
    } 
        
    public void removeQueriedMappings(AbstractResults results)
    {
    	// Mapping files are destroyed first, then the cache entries for the same pairings are
    	// removed; the cast requires XMLResults.
    	removeConfigurationMappings(((XMLResults)results).getPairings());
    	for (Iterator itr = ((XMLResults)results).getPairings().iterator(); itr.hasNext();)
        {
        	XMLResultsPairing pair = (XMLResultsPairing)itr.next();
        	_detailTables.remove(new Long(pair.getPairingID()));        	
        }        
    }
    
    public void removeConfigurationMappings(List pairings)
    {
    	for (Iterator itr = pairings.iterator(); itr.hasNext();)
        {
    		XMLResultsPairing pairing = (XMLResultsPairing)itr.next();        	
    		// The path is rebuilt as file path plus prefix plus ID, independent of the cache, so
    		// files are destroyed even for pairings that were never cached.
    		String mapping = "FACS_CompareXMLDiffs_" + String.valueOf(pairing.getPairingID());
    		XMLGenerator.destroyXMLFile(XMLGenerator.getFilePath() + mapping);      
        }        
    }

    /**
     * Passes each stored mapping value to destroyXMLFile, unlike the ID-built paths used by the
     * other remove methods; the map is cleared after the loop.
     */
    public void removeAllMappings()
    {
        for (Iterator itr = _detailTables.keySet().iterator(); itr.hasNext();)
        {
            Long key = (Long)itr.next();
            String mapping = (String)_detailTables.get(key);            
            if (mapping != null)
            {
                XMLGenerator.destroyXMLFile(mapping);
            }
        }
        _detailTables.clear();
    }

    public boolean areDetailsAvailable(ResultsPairing pairing)
    {
        // True only when a non-null mapping is cached under the pairing ID.
        if (_detailTables.get(new Long(pairing.getPairingID())) != null)
        {
            return true;
        }
        return false;
    }

    public void removePersistedMappings(long pairingId)
    {
        // Destroys the file for this ID whether or not it is cached, then removes the entry, which
        // does nothing if it is absent.
        String mapping = XMLGenerator.getFilePath() + "FACS_CompareXMLDiffs_" + String.valueOf(pairingId);
		XMLGenerator.destroyXMLFile(mapping);                
		_detailTables.remove(new Long(pairingId));
    }
}
