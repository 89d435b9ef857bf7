/*
 * Caches, per pairing id, a DetailDataTable with generated base and test classes and mappings for
 * data-compare detail rows, and keeps HibSessionUtil in step with that cache. Entries come from
 * createDetailTables, which also creates the tables, or from the prepareDetailTablesForQuery
 * overloads, which rebuild the session factory. When new work arrives and the cache already holds
 * MAX_DETAIL_COUNT entries, removeAllMappings empties it first. The Long-keyed getters read the
 * same map.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.data.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResults;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.detaildifference.DetailDataTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractBaseTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractTestTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.ClassGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DropTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DataManager extends ResultsManager
{

   /**
    * Constructor for DataManager.
    */
   public DataManager(RepositoryInfoEntry rie)
   {
      super(rie);
      // Caps the cache at 20 entries instead of the base class default of 100.
      this.MAX_DETAIL_COUNT = 20;
   }

   /** 
    * 
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#cleanup()
    */
   public void cleanup()
   {

      DetailDataTable session;
      // Each entry gets removeDetailClasses and cleanup, but unlike removeAllMappings this loop
      // does not call removeConfigurationMappings, so the named mapping files and ClassGenerator
      // output are not removed here.
      Iterator itr = _detailTables.keySet().iterator();
      while(itr.hasNext())
      {
         Long key = (Long)itr.next();
         session = (DetailDataTable)_detailTables.get(key);
         if(session != null)
         {
            session.removeDetailClasses();
            session.cleanup();
         }
      }
      // Cleared after the loop rather than inside it, which keeps the key iterator valid.
      _detailTables.clear();
   }

   /**
    * 
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#createDetailTables(ResultsPairing, List, List)
    */
   public void createDetailTables(ResultsPairing pairing, List baseMetadata,
            List testMetadata)
   {
      DetailDataTable detail = new DetailDataTable();
      detail.generateTheClasses(new Long(pairing.getPairingID()),
               baseMetadata, testMetadata, this._dbms);
      this._detailTables.put(new Long(pairing.getPairingID()), detail);

      // Both mappings are queued before the single createTheTables call with the repository entry.
      HibSessionUtil.addCreateXML(detail.getBaseMapping());
      HibSessionUtil.addCreateXML(detail.getTestMapping());
      HibSessionUtil.createTheTables(this._rie);

   }

   /** 
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#removePersistedMappings(long)
    */
   public void removePersistedMappings(long pairingId)
   {

      // Works by name, so files and classes are removed even when no entry is cached; an unknown
      // id leaves the map unchanged.
      this.removeConfigurationMappings(pairingId);

      DetailDataTable session = (DetailDataTable)this._detailTables.get(new Long(
               pairingId));
      if(session != null)
      {
         session.cleanup();
      }
      this._detailTables.remove(new Long(pairingId));
      session = null;
   }

   /**
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#deleteDetailData(ResultsPairing)
    */
   public void deleteDetailData(ResultsPairing pairing)
   {
      // Queues drop mappings for the same two prefixes that removeConfigurationMappings uses, then
      // deleteTables runs once; the cache entry for the pairing is left in place.
      DropTableMapping gen = new DropTableMapping(RepositoryDBMSType_ENUM.parse(_rie.getDbms_Type()));
      HibSessionUtil.addDropXML(gen.getXML(new Long(pairing.getPairingID()),
               "FACS_CompareBaseDiffs_"));

      gen = new DropTableMapping(RepositoryDBMSType_ENUM.parse(_rie.getDbms_Type()));
      HibSessionUtil.addDropXML(gen.getXML(new Long(pairing.getPairingID()),
      "FACS_CompareTestDiffs_"));

      HibSessionUtil.deleteTables(this._rie.getConnectionInfo());
      gen = null;
   }

   /** 
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#prepareDetailTablesForQuery(Results)
    */
   public void prepareDetailTablesForQuery(Results results)
   {
      // Eviction is considered only for different results: with 20 entries cached and the current
      // id switched from 7 to 8, all entries go before generating, while a repeat call for 7 keeps
      // them.
      if(this._currentResultsId != this._preparedResultsId)
      {
         if(this._detailTables.size() >= MAX_DETAIL_COUNT)
         {
            //check to see if we need to remove all of the mappings
            this.removeAllMappings();
         }

      }
      this._preparedResultsId = this._currentResultsId;
      DataResultsPairing pairing;
      DetailDataTable detail;
      List mappings = new ArrayList();

      Iterator itr = results.getPairings().iterator();
      while(itr.hasNext())
      {
         // Every pairing must be a DataResultsPairing for this cast; pairings already cached are
         // skipped below.
         pairing = (DataResultsPairing)itr.next();
         if(this._detailTables.get(new Long(pairing.getPairingID())) == null)
         {
            detail = new DetailDataTable();
            detail.generateTheClasses(new Long(pairing.getPairingID()),
                     pairing.getBaseFieldList(), pairing.getTestFieldList(),
                     this._dbms);
            mappings.add(detail.getBaseMapping());
            mappings.add(detail.getTestMapping());
            this._detailTables.put(new Long(pairing.getPairingID()), detail);
         }
      }

      // Rebuilt once for all new mappings together, and not at all when every pairing was already
      // cached.
      if(mappings.size() > 0) HibSessionUtil.rebuildSessionFactory(mappings);
      mappings.clear();
      mappings = null;
   }

   /**
    * The pairing must have a cached entry, as the lookup result is used without a null check; the
    * three getters below follow the same rule.
    */
   public List getBaseMetadata(Long pairingID)
   {
      DetailDataTable session = (DetailDataTable)_detailTables.get(pairingID);
      return session.getBaseMetadata();
   }

   public List getTestMetadata(Long pairingID)
   {
      DetailDataTable session = (DetailDataTable)_detailTables.get(pairingID);
      return session.getTestMetadata();
   }

   public AbstractBaseTable getBaseClass(Long pairingID)
   {
      DetailDataTable session = (DetailDataTable)_detailTables.get(pairingID);
      return (AbstractBaseTable)session.getBaseClass();
   }

   public AbstractTestTable getTestClass(Long pairingID)
   {
      DetailDataTable session = (DetailDataTable)_detailTables.get(pairingID);
      return (AbstractTestTable)session.getTestClass();
   }

   /** 
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#removeQueriedMappings(AbstractResults)
    */
   public void removeQueriedMappings(AbstractResults results)
   {
      DataResultsPairing pair;
      // The results must be the DataResults implementation; each of its pairings goes through
      // removePersistedMappings.
      Iterator itr = ((DataResults)results).getPairings().iterator();
      while(itr.hasNext())
      {
         pair = (DataResultsPairing)itr.next();
         this.removePersistedMappings(pair.getPairingID());
      }
   }

   private void removeConfigurationMappings(long pairingId)
   {
      // Pairing 42, for example, gives FACS_CompareBaseDiffs_42 and FACS_CompareTestDiffs_42, used
      // both for the XML file path and for ClassGenerator cleanup.
      String baseMapping = "FACS_CompareBaseDiffs_" + String.valueOf(pairingId);
      String testMapping = "FACS_CompareTestDiffs_" + String.valueOf(pairingId);

      DropTableMapping.destroyXMLFile(XMLGenerator.getFilePath() + baseMapping);
      DropTableMapping.destroyXMLFile(XMLGenerator.getFilePath() + testMapping);
      ClassGenerator.cleanUp(baseMapping);
      ClassGenerator.cleanUp(testMapping);

      baseMapping = null;
      testMapping = null;
   }

   /**
    * Unlike the Results overload, this evicts only when this pairing is uncached and the cache is
    * full, then always regenerates its classes, replaces its entry and rebuilds the factory with
    * its two mappings; _preparedResultsId is left unchanged.
    */
   public void prepareDetailTablesForQuery(ResultsPairing pairing)
   {
      //Check to see if we need to remove any mappings
      if(this._detailTables.get(new Long(pairing.getPairingID())) == null)
      {
         if(this._detailTables.size() >= MAX_DETAIL_COUNT)
         {
            //check to see if we need to remove all of the mappings
            this.removeAllMappings();
         }
      }
      List mappings = new ArrayList();

      DetailDataTable detail = new DetailDataTable();
      detail.generateTheClasses(new Long(pairing.getPairingID()),
               ((DataResultsPairing)pairing).getBaseFieldList(),
               ((DataResultsPairing)pairing).getTestFieldList(), this._dbms);
      mappings.add(detail.getBaseMapping());
      mappings.add(detail.getTestMapping());
      this._detailTables.put(new Long(pairing.getPairingID()), detail);

      HibSessionUtil.rebuildSessionFactory(mappings);
      mappings.clear();
      mappings = null;
   }

   /**
    * Synchronized on this manager; removes each entry's files and classes by name and cleans it
    * up, so every pairing must be prepared again before its details are queried.
    */
   public synchronized void removeAllMappings()
   {

      DetailDataTable session;
      Iterator itr = _detailTables.keySet().iterator();
      while(itr.hasNext())
      {
         Long key = (Long)itr.next();
         session = (DetailDataTable)_detailTables.get(key);
         if(session != null)
         {
            removeConfigurationMappings(key.longValue());
            session.cleanup();
            session = null;
         }
      }
      _detailTables.clear();

   }

   /** 
    * @see com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager#areDetailsAvailable(ResultsPairing)
    */
   public boolean areDetailsAvailable(ResultsPairing pairing)
   {
      // True only when the cache holds an entry for the pairing id.
      if(this._detailTables.get(new Long(pairing.getPairingID())) != null)
         return true;
      else return false;
   }

   /**
    * Maps the pairing id as Long to its DetailDataTable; both prepare methods compare its size
    * with MAX_DETAIL_COUNT.
    */
   private HashMap _detailTables = new HashMap();

}
