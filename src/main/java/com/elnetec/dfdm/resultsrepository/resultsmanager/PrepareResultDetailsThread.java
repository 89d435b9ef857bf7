/*
 * Prepares detail tables for a whole Results object off the calling thread, as started by
 * ResultsRepositoryManager.queryResults; a failure prints its stack trace and is rethrown as
 * PersistenceException, which ends only this thread.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;

public class PrepareResultDetailsThread extends Thread
{

   private ResultsManager _manager;
   private Results _results;

   public PrepareResultDetailsThread(ResultsManager manager, Results results)
   {
      _results = results;
      _manager = manager;
   }

   /** 
    * 
    * @see java.lang.Runnable#run()
    */
   public final void run()
   {
      try
      {
         this._manager.prepareDetailTablesForQuery(_results);
      }
      catch(Exception e)
      {
         e.printStackTrace();
         throw new PersistenceException(e.getMessage());
      }
   }

}
