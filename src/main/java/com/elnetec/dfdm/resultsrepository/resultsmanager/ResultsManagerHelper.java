/*
 * Maps compare types to ResultsManager subclasses and classifies pairings and results back into
 * compare types. createResultsManager builds a new manager on each call, with DATA and
 * RELATED_DATA sharing DataManager and SCHEMA and TABLE_STRUCTURE sharing SchemaManager, while
 * ResultsRepositoryManager caches what it returns. The two getCompareType overloads test
 * instanceof in a fixed order and throw ResultsException for any unmatched type, so the first
 * matching branch decides.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager;

import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.SetResults;
import com.elnetec.dfdm.comparedatamodel.results.data.DataResults;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.sp.SPResults;
import com.elnetec.dfdm.comparedatamodel.results.table.TableResults;
import com.elnetec.dfdm.comparedatamodel.results.text.TextResults;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.trigger.TriggerResults;
import com.elnetec.dfdm.comparedatamodel.results.xml.XMLResults;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

/**
 * A factory for building <code>ResultsManager</code> Objects
 */
public class ResultsManagerHelper
{

   /**
    * The three methods are static, so no instance is needed to use this factory.
    */
   public ResultsManagerHelper()
   {
   }

   /**
    * Builds a fresh manager from the repository entry on each call; a type with no branch raises
    * ResultsException naming the type.
    */
   public static ResultsManager createResultsManager(CompareType_ENUM type,
            RepositoryInfoEntry rie)
   {
      if(type == CompareType_ENUM.DATA_COMPARE || type == CompareType_ENUM.RELATED_DATA_COMPARE) return new DataManager(rie);
      else if(type == CompareType_ENUM.TEXT_COMPARE) return new TextManager(rie);
      else if(type == CompareType_ENUM.XML_DOC_COMPARE) return new XMLManager(rie);
      else if(type == CompareType_ENUM.SCHEMA_COMPARE ||
               type == CompareType_ENUM.TABLE_STRUCTURE_COMPARE)
         return new SchemaManager(rie);
      else if(type == CompareType_ENUM.STORED_PROCEDURE_COMPARE) return new SPManager(rie);
      else if(type == CompareType_ENUM.TRIGGER_COMPARE) return new TriggerManager(rie);
      else if(type == CompareType_ENUM.COMPAREPRO_SET)
      {
         return new SetManager(rie);
      }
      else throw new ResultsException(
               "Could not create Results Session. Invalid compare Type: " +
                        type.toString());
   }

   /**
    * Pairing classification never yields RELATED_DATA_COMPARE or COMPAREPRO_SET, and a data
    * pairing always maps to DATA_COMPARE.
    */
   public static CompareType_ENUM getCompareType(ResultsPairing pairing)
   {
      CompareType_ENUM ret;
      if(pairing instanceof DataResultsPairing) ret = CompareType_ENUM.DATA_COMPARE;
      else if(pairing instanceof SchemaResultsPairing ||
               pairing instanceof ViewResultsPairing)
         ret = CompareType_ENUM.SCHEMA_COMPARE;
      else if(pairing instanceof SPResultsPairing)
      {
         // Stored procedures, triggers and tables count as SCHEMA_COMPARE when they have a schema
         // parent table: an SP pairing with a parent gives SCHEMA_COMPARE, one without gives
         // STORED_PROCEDURE_COMPARE.
         if(((SPResultsPairing)pairing).getSchemaParentTable() != null)
            ret = CompareType_ENUM.SCHEMA_COMPARE;
         else ret = CompareType_ENUM.STORED_PROCEDURE_COMPARE;
      }
      else if(pairing instanceof TriggerResultsPairing)
      {
         if(((TriggerResultsPairing)pairing).getSchemaParentTable() != null)
            ret = CompareType_ENUM.SCHEMA_COMPARE;
         else ret = CompareType_ENUM.TRIGGER_COMPARE;
      }
      else if(pairing instanceof TableResultsPairing)
      {
         if(((TableResultsPairing)pairing).getSchemaParentTable() != null)
            ret = CompareType_ENUM.SCHEMA_COMPARE;
         else ret = CompareType_ENUM.TABLE_STRUCTURE_COMPARE;
      }
      else if(pairing instanceof TextResultsPairing) ret = CompareType_ENUM.TEXT_COMPARE;
      else if(pairing instanceof XMLResultsPairing) ret = CompareType_ENUM.XML_DOC_COMPARE;
      else throw new ResultsException("Unable to determine Results type: " +
               pairing.toString());
      return ret;

   }

   /**
    * Results are classified by type alone, with no parent-table check, so TableResults always
    * gives TABLE_STRUCTURE_COMPARE; here SetResults is the only route to COMPAREPRO_SET and
    * RELATED_DATA_COMPARE is never returned.
    */
   public static CompareType_ENUM getCompareType(AbstractResults results)
   {
      CompareType_ENUM ret;
      if(results instanceof DataResults) ret = CompareType_ENUM.DATA_COMPARE;
      else if(results instanceof SchemaResults) ret = CompareType_ENUM.SCHEMA_COMPARE;
      else if(results instanceof SPResults) ret = CompareType_ENUM.STORED_PROCEDURE_COMPARE;
      else if(results instanceof TriggerResults) ret = CompareType_ENUM.TRIGGER_COMPARE;
      else if(results instanceof TableResults) ret = CompareType_ENUM.TABLE_STRUCTURE_COMPARE;
      else if(results instanceof TextResults) ret = CompareType_ENUM.TEXT_COMPARE;
      else if(results instanceof XMLResults) ret = CompareType_ENUM.XML_DOC_COMPARE;
      else if(results instanceof SetResults) ret = CompareType_ENUM.COMPAREPRO_SET;
      else throw new ResultsException("Unable to determine Results type: " +
               results.toString());
      return ret;

   }

   CompareType_ENUM _currentType;
}
