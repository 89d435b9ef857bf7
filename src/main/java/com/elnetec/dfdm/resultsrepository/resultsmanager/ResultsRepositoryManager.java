/*
 * Keeps one shared instance, built from the first repository entry given, plus separate batch
 * instances, and routes commands to a ResultsManager cached per compare type. queryResults runs a
 * command and, for Results, starts a background thread that prepares detail tables.
 * queryDifferences waits for that thread, prepares the single pairing if its details are missing,
 * then runs the command. shutdown cleans up each cached manager and resets the shared instance.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.CompareDatamodelBinder;
import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractBaseTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.AbstractTestTable;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.hibernate.MappingException;

/**
 * Provides the ability to create a Results Session for  single connection
 * Singleton
 */
public class ResultsRepositoryManager
{

   /**
    * Constructor for ResultsRepositoryManager.
    */
   private ResultsRepositoryManager(RepositoryInfoEntry rie)
   {
      // The datamodel is registered before init builds the session factory; a MappingException
      // from that build surfaces as ResultsException.
      CompareDatamodelBinder.registerDatamodel();
      this._rie = rie;
      init();
   }

   private void init()
   {
      try
      {
         HibSessionUtil.buildSessionFactory(this._rie.getDbms_Type(), this._rie.getConnectionInfo());
         
      }
      catch(MappingException me)
      {
         throw new ResultsException(me.getMessage());
      }
   }

   public static ResultsRepositoryManager getInstance(RepositoryInfoEntry rie)
            throws ResultsException
   {
      // The entry only matters on the first call, or the first after shutdown reset the field;
      // later calls return the existing instance whatever entry they pass.
      if(_manager == null) _manager = new ResultsRepositoryManager(rie);
      return _manager;
   }

   public ResultsManager getResultsManager(CompareType_ENUM type)
   {
      // RELATED_DATA_COMPARE is folded into DATA_COMPARE so both share one DataManager; managers
      // are cached by the type's string form and created on first use.
      if(type == CompareType_ENUM.RELATED_DATA_COMPARE) type = CompareType_ENUM.DATA_COMPARE;
      ResultsManager manager = (ResultsManager)_resultsKeeper.get(type.toString());
      if(manager == null)
      {
         manager = ResultsManagerHelper.createResultsManager(type, this._rie);
         _resultsKeeper.put(type.toString(), manager);
      }
      return manager;
   }

   public void removeResultsManager(CompareType_ENUM type)
   {
   }

   /**
    * 
    * @param cmd
    * @return AbstractResults
    * @throws ResultsException
    */

   public AbstractResults queryResults(Command cmd) throws ResultsException
   {
      AbstractResults results = null;
      try
      {
         ResultsManager manager = this.getResultsManager(cmd.getCompareType());
         results = (AbstractResults)manager.execute(cmd);
         
         // Only a Results value triggers detail preparation; its id is recorded first so the
         // manager's prepare step can tell whether the queried results changed.
         if(results != null && results instanceof Results)
         {
            manager.setCurrentQueriedResults(results.getResultsID());
            //We retrieved Results, start thread to fill details
            this.resultDetailThread = new PrepareResultDetailsThread(manager,
                     (Results)results);
            resultDetailThread.start();
         }
         
      }
      catch(ResultsException re)
      {
         throw re;
      }
      return results;
   }
   
   /**
    * Same dispatch as queryResults, without recording the results id or starting a detail thread.
    */
   public AbstractResults queryBatchResults(Command cmd) throws ResultsException
   {
      AbstractResults results = null;
      try
      {
         ResultsManager manager = this.getResultsManager(cmd.getCompareType());
         results = (AbstractResults)manager.execute(cmd);
      }
      catch(ResultsException re)
      {
         throw re;
      }
      return results;
   }

   /**
    * 
    * @param cmd
    * @return result of the execution
    * @throws ResultsException
    */
   public Object queryDifferences(Command cmd) throws ResultsException
   {

      Object response = null;
      try
      {
         CompareType_ENUM type = cmd.getCompareType();
         if(type == CompareType_ENUM.RELATED_DATA_COMPARE) type = CompareType_ENUM.DATA_COMPARE;
         // The manager is read straight from the cache, not created, so a manager for this type
         // must already exist, for example from an earlier queryResults.
         ResultsManager manager = (ResultsManager)this._resultsKeeper.get(type.toString());
         // Waits for the latest detail thread so the availability check below sees its entries; an
         // interrupt just ends the wait early.
         if(this.resultDetailThread != null && this.resultDetailThread.isAlive())
         {
            try
            {
               this.resultDetailThread.join();
            }
            catch(InterruptedException interruped)
            {
               //Do nothing
            }
         }
         // The command's Pairings parameter must be a ResultsPairing; when its details are missing
         // they are prepared for this pairing alone, and the command runs in either case.
         if(manager.areDetailsAvailable((ResultsPairing)cmd
                  .getCommandParam("Pairings")))
         {
            response = manager.execute(cmd);
         }
         else
         {

            //Check to see if we need to prepare details table for querying
            manager.prepareDetailTablesForQuery((ResultsPairing)cmd
                     .getCommandParam("Pairings"));
            response = manager.execute(cmd);
         }
      }
      catch(ResultsException re)
      {
         throw re;
      }
      return response;
   }

   public void shutdown()
   {
      // The session utility is shut down before each manager's cleanup runs; clearing the cache
      // and the shared field lets the next getInstance build a fresh instance.
      HibSessionUtil.shutdown();
      Iterator itr = this._resultsKeeper.keySet().iterator();
      String type;
      ResultsManager manager;
      while(itr.hasNext())
      {
         type = (String)itr.next();
         manager = (ResultsManager)this._resultsKeeper.get(type);
         manager.cleanup();
      }
      this._resultsKeeper.clear();
      _manager = null;
   }

   public void createDetailTable(ResultsPairing pairing, CompareType_ENUM type,
            List baseMetadata, List testMetadata)
   {
      this.getResultsManager(type).createDetailTables(pairing, baseMetadata,
               testMetadata);
   }

   public AbstractBaseTable getBaseClass(long pairingId)
   {
      // The DATA_COMPARE manager is always created as a DataManager, so this cast holds; the
      // pairing must already have a cached detail entry.
      return ((DataManager)this.getResultsManager(CompareType_ENUM.DATA_COMPARE))
               .getBaseClass(new Long(pairingId));
   }

   public AbstractTestTable getTestClass(long pairingId)
   {
      return ((DataManager)this.getResultsManager(CompareType_ENUM.DATA_COMPARE))
               .getTestClass(new Long(pairingId));
   }

   public RepositoryInfoEntry getConnectionInfo()
   {
      return this._rie;
   }

   public void removeDetailMappings(long pairingId, CompareType_ENUM type)
   {
      this.getResultsManager(type).removePersistedMappings(pairingId);
   }

   /** 
    * Creates a new, non-shared instance for batch use.
    * @param rie
    * @throws ResultsException
    */
   public static ResultsRepositoryManager getNewInstanceForBatch(
            RepositoryInfoEntry rie) throws ResultsException
   {
      // The new instance is not stored in the shared field and has its own manager cache, but its
      // constructor still registers the datamodel and builds the session factory.
      return new ResultsRepositoryManager(rie);
   }

   private static ResultsRepositoryManager _manager = null;
   protected RepositoryInfoEntry _rie = null;

   /**
    * Keeps the session objects created so far.
    */
   private HashMap _resultsKeeper = new HashMap();

   /**
    * The most recent detail thread; each queryResults that returns Results replaces it.
    */
   private PrepareResultDetailsThread resultDetailThread = null;
}
