/*
 * Fetches the top-level results of a schema, stored-procedure, table or trigger comparison and
 * strips their detail collections so that details can be loaded later, one pairing at a time.
 * execute picks the results class name from the compare type, builds qBldr for it, delegates to
 * the inherited execute, and then drops qBldr. Each returned schema, table or view pairing has its
 * detail sets or lists swapped for new empty ones, which the QuerySchemaPairings subclasses fill
 * on request.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.sp.SPResults;
import com.elnetec.dfdm.comparedatamodel.results.table.TableResults;
import com.elnetec.dfdm.comparedatamodel.results.trigger.TriggerResults;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.ArrayList;
import java.util.Iterator;

public class QueryResultsSchema extends QueryResults
{
    public Object execute(ResultsManager sessionMgr) throws ResultsException
    {   
        // The builder is chosen per call from the current compare type and must be in place before
        // super.execute is invoked.
        qBldr = new QueryBuilder(getResultsEntity(getCompareType()));   
        
        //Query results with no access to the Pairings
        Results results = (Results)super.execute(sessionMgr);
        // A null from the inherited query is passed straight back; the pairing walk below assumes
        // a non-null Results.
        if ( results == null )
            return null;
        
        //Pairings and their details need to be accessed independently
        //and are handled by the subclasses QuerySPSchema, etc.
        qBldr = null;
          
        //Clear Pairing details collections since they will be pulled on demand.
        Iterator itr = results.getPairings().iterator();
        // Every pairing is visited; types other than the three handled below pass through with
        // their collections untouched.
        while ( itr.hasNext() )
        {
            ResultsPairing pair = (ResultsPairing)itr.next();
            // Each replaced collection stays an empty placeholder until a QuerySchemaPairings
            // subclass sets the real list for that pairing.
            if ( pair instanceof SchemaResultsPairing )
            {
                //  We have to "prepare" the collections for the details because if we don't,
                //  then extracting the top level pairings will pull in ALL the details.
                ( (SchemaResultsPairing)pair ).setSPResultsPairingSet( new SPResultsPairingSet() );
                ( (SchemaResultsPairing)pair ).setTableResultsPairingSet( new TableResultsPairingSet() );
                ( (SchemaResultsPairing)pair ).setTriggerResultsPairingSet( new TriggerResultsPairingSet() );
                ( (SchemaResultsPairing)pair ).setViewResultsPairingSet( new ViewResultsPairingSet() );
            }
            else if ( pair instanceof TableResultsPairing )
            {
                ( (TableResultsPairing)pair ).setFieldPairings( new ArrayList() );
                ( (TableResultsPairing)pair ).setKeyPairings( new ArrayList() );
                ( (TableResultsPairing)pair ).setIndexKeyPairings( new ArrayList() );
                ( (TableResultsPairing)pair ).setForeignKeyPairings( new ArrayList() );
            }
            else if ( pair instanceof ViewResultsPairing )
            {
                ( (ViewResultsPairing)pair ).setFieldPairings( new ArrayList() );
            }
        }
        
        // The returned Results carries only top-level pairing data; detail collections stay empty
        // until requested separately.
        return results;
    }
    
    /**
     * Maps a compare type to the fully qualified name of its results class, e.g.
     * TABLE_STRUCTURE_COMPARE gives the TableResults class name; any type not listed, including
     * null, falls back to the SchemaResults name held in entity.
     */
    protected String getResultsEntity(CompareType_ENUM type)
    {
        String entity = com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults.class.getName();
        
        if ( type == CompareType_ENUM.SCHEMA_COMPARE )
            return SchemaResults.class.getName();
        else if ( type == CompareType_ENUM.STORED_PROCEDURE_COMPARE )
            return SPResults.class.getName();
        else if ( type == CompareType_ENUM.TABLE_STRUCTURE_COMPARE )
            return TableResults.class.getName();
        else if ( type == CompareType_ENUM.TRIGGER_COMPARE )
            return TriggerResults.class.getName();
        
        return entity;
    }

    public StringBuffer buildQuery()
    {
        return null;
    }
}
