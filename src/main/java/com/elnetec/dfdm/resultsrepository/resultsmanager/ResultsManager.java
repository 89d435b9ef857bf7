package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.List;

/**
 * An object represents the root of class hierarchy for
 * <code>ResultsManager</code> classes.
 */
public abstract class ResultsManager
{

   /**
    * Constructor for ResultsManager.
    */
   protected ResultsManager(RepositoryInfoEntry rie)
   {
      this._rie = rie;
      // The DBMS type is parsed once here. Later changes to the type in rie are not seen.
      this._dbms = RepositoryDBMSType_ENUM.parse(rie.getDbms_Type());
   }

   /**
    * Provide ability to client to execute a command on this manager.
    */
   public Object execute(Command cmd)throws ResultsException
   {
      // The command receives this manager. A ResultsException is rethrown unchanged, and other
      // unchecked exceptions pass through too.
      Object response = null;
      try
      {
         response = cmd.execute(this);
      }
      catch(ResultsException re)
      {
         throw re;
      }
      return response;
   }

   public abstract void createDetailTables(ResultsPairing pairing, List baseMetadata,
            List testMetadata);

   /**
    * 
    * @param results Results item to be prepared for query
    */
   public abstract void prepareDetailTablesForQuery(Results results);

   /**
    * 
    * @param pairing the ResultsPairing to be prepared for querying
    */
   public abstract void prepareDetailTablesForQuery(ResultsPairing pairing);

   public abstract boolean areDetailsAvailable(ResultsPairing pairing);

   /**
    * Used to cleanup any resources that may be holding onto persisted table mappings.
    * This function should be called on a shutdown or as part of a dispose() method.
    */
   public abstract void cleanup();

   /**
    * 
    * @param results AbstractResults that has been queried
    */
   public abstract void removeQueriedMappings(AbstractResults results);

   /**
    * 
    * @param pairingId id of the pairing that needs to have its mapping removed
    */
   public abstract void removePersistedMappings(long pairingId);

   /**
    * deletes any currently stored compare result data for the pairing specified
    */
   public abstract void deleteDetailData(ResultsPairing pairing);

   /**
    * Returns the DBMS_Type used by this ResultsManager
    * 
    * @return RepositoryDBMSType_ENUM
    */
   public RepositoryDBMSType_ENUM getDBMS()
   {
      return this._dbms;
   }

   /**
    * Must be called before prepareDetailTablesForQuery(Results). Otherwise the current and
    * prepared IDs match, and DataManager skips its limit check.
    */
   public void setCurrentQueriedResults(long resultsId)
   {
      this._currentResultsId = resultsId;
   }

   /** 
    * The DBMS_Type for the current repository
    */
   protected RepositoryDBMSType_ENUM _dbms;
   protected RepositoryInfoEntry _rie;
   /** 
    * The resultsID of the actual prepared results
    */
   protected long _preparedResultsId = -1;
   /** 
    * The resultID of the actual queried results
    */
   protected long _currentResultsId = -1;

   /** 
    * The maximum number of detail tables that will be maintained in any <code>DataResults</code> session
    */
   protected int MAX_DETAIL_COUNT = 100;

}
