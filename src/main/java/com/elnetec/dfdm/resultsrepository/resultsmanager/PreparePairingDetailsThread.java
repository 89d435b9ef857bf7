/*
 * Runs the manager's prepareDetailTablesForQuery for one pairing on its own thread; any exception
 * is rethrown as PersistenceException carrying only the message, which ends this thread and does
 * not reach the code that started it.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;

public class PreparePairingDetailsThread extends Thread
{

   private SchemaManager _manager;
   private ResultsPairing _pairing;

   public PreparePairingDetailsThread(SchemaManager manager, ResultsPairing pairing)
   {
      _pairing = pairing;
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
         this._manager.prepareDetailTablesForQuery(_pairing);
      }
      catch(Exception e)
      {
         throw new PersistenceException(e.getMessage());
      }
   }

}
