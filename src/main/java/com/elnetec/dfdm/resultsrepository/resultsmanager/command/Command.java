/*
 * Base class for ResultsManager commands: each holds a map of named arguments, a result list, its
 * transaction type and its compare type, and each subclass implements execute against a
 * ResultsManager. CommandBuilder creates instances by reflection and sets both types before
 * returning them; callers then add parameters and call execute. The protected helpers map a
 * results object, a compare type or a pairing to an entity name string by testing instanceof or
 * equality in a fixed order, falling back to a default when nothing matches.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command;

import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.sp.SPResults;
import com.elnetec.dfdm.comparedatamodel.results.table.TableResults;
import com.elnetec.dfdm.comparedatamodel.results.trigger.TriggerResults;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract command class for the ResultsManager command implementation
 */
abstract public class Command implements ITransactConst
{
    /**
     * Named parameters; put replaces an earlier value under the same name, and getCommandParam
     * returns null for a name that was never added.
     */
    protected HashMap _args = new HashMap();
    /**
     * Returned directly by getResultsSet, so callers see, and can change, the same list that
     * subclasses fill.
     */
    protected List resultSet = new ArrayList();
    /**
     * Set by CommandBuilder from the builder's own transaction type.
     */
    protected Transact_ENUM type;
    protected CompareType_ENUM compareType;
    
    /**
     * Set the compare type
     * @param compareType
     */
    public void setCompareType(CompareType_ENUM compareType) 
    {
    	this.compareType = compareType;
    }
    
    /**
     * Return the compare type
     * @return
     */
    public CompareType_ENUM getCompareType()
    {
    	return compareType;
    }

    /**
     * Set the command type
     * @param type
     */
    public void setCommandType(Transact_ENUM type) 
    {
        this.type = type;
    }
    
    /** 
     * Return the command type
     * @return
     */
    public Transact_ENUM getCommandType()
    {
        return type;
    }

    /**
     * Return the argument for a named parameter
     * @param name
     * @return
     */
    public Object getCommandParam(String name) 
    {
       return _args.get(name);    
    }    

    /**
     * Add a parameter to the command
     * @param name
     * @param param
     */
    public void addCommandParam(String name, Object param)
    {
        _args.put(name, param);
    }

    /**
     * Execute a command.  All commands implement execute.     
     */
    public abstract Object execute(ResultsManager rm) 
        throws ResultsException;

    /**
     * Return a set of Results objects that are a result of the Command 
     * execution
     * @return
     */
    public List getResultsSet() 
    {
        return resultSet;    
    }
    
    protected String getResultsEntity(Results results)
    {
    	// Default when the results match none of the four types below; checks run in order and the
    	// first match wins.
    	String entity = "com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults";
    	if (results instanceof SchemaResults)
    	{
    		entity = SchemaResults.class.getName(); 
    	}
    	else if (results instanceof SPResults)
        {
    		entity = SPResults.class.getName();
    	}
    	else if (results instanceof TableResults)
        {
    		entity = TableResults.class.getName();
    	}
    	else if (results instanceof TriggerResults)
        {
    		entity = TriggerResults.class.getName();
    	}
    	return entity;
    }

    protected String getPairingsEntity(CompareType_ENUM compareType)
    {
    	// Fallback for compare types not listed here, such as XML document compare.
    	String entity = "SchemaResultsPairing";
    	// Each of the four schema-family compare types maps to a fixed pairing entity name.
    	if (compareType == CompareType_ENUM.SCHEMA_COMPARE)
    	{
    		entity = "SchemaComparePairing";
    	}
    	else if (compareType == CompareType_ENUM.STORED_PROCEDURE_COMPARE)
        {
    		entity = "SPComparePairing";
    	}
    	else if (compareType == CompareType_ENUM.TABLE_STRUCTURE_COMPARE)
        {
    		entity = "TableComparePairing";
    	}
    	else if (compareType == CompareType_ENUM.TRIGGER_COMPARE)
        {
    		entity = "TriggerComparePairing";
    	}
    	return entity;
    }
    
    protected String getPairingsEntity(ResultsPairing pairing)
    {
    	// The same fallback applies when the pairing matches none of the subtypes;
    	// SchemaResultsPairing is tested first, so it wins for an object that would also match a
    	// later check.
    	String entity = "SchemaResultsPairing";    	
    	if (pairing instanceof SchemaResultsPairing)    	
    	{
    		entity = SchemaResultsPairing.class.getName(); 
    	}
    	else if (pairing instanceof SPResultsPairing)
        {
    		// A non-null diff type selects the Schema-prefixed entity; otherwise the standalone
    		// entity is used. Example: a TableResultsPairing with a diff type gives
    		// SchemaTableResultsPairing, and without one gives TableComparePairing.
    		if (((SPResultsPairing)pairing).getDiffType() != null)
    		{
    			entity = "SchemaSPResultsPairing";
    		}
    		else
    		{
    			entity = SPResultsPairing.class.getName();
    		}
    	}
    	else if (pairing instanceof TableResultsPairing)
        {
    		if (((TableResultsPairing)pairing).getDiffType() != null)
    		{
    			entity = "SchemaTableResultsPairing";
    		}
    		else
    		{
    			entity = "TableComparePairing";
    		}
    	}
    	else if (pairing instanceof TriggerResultsPairing)
        {
    		if (((TriggerResultsPairing)pairing).getDiffType() != null)
    		{
    			entity = "SchemaTriggerResultsPairing";
    		}
    		else
    		{
    			entity = TriggerResultsPairing.class.getName();
    		}
    	}
    	else if (pairing instanceof ViewResultsPairing)
        {
    		// Views have a single entity name, so their diff type is not consulted.
    		entity = "SchemaViewResultsPairing";
    	}
    	return entity;
    }

    protected String getPairingsEntity(CompareType_ENUM compareType, ResultsPairing pairing)
    {
    	String entity = "SchemaResultsPairing";
    	// The compare type decides first; the pairing's class matters only for SCHEMA_COMPARE,
    	// where it selects the Schema-prefixed name whatever its diff type.
    	if (compareType == CompareType_ENUM.SCHEMA_COMPARE)
    	{
        	if (pairing instanceof SchemaResultsPairing)    	
        	{
        		entity = SchemaResultsPairing.class.getName(); 
        	}
        	else if (pairing instanceof SPResultsPairing)
            {
        		entity = "SchemaSPResultsPairing";
        	}
        	else if (pairing instanceof TableResultsPairing)
            {
        		entity = "SchemaTableResultsPairing";
        	}
        	else if (pairing instanceof TriggerResultsPairing)
            {
        		entity = "SchemaTriggerResultsPairing";
        	}
        	else if (pairing instanceof ViewResultsPairing)
            {
        		entity = "SchemaViewResultsPairing";
        	}
    	}
    	else if (compareType == CompareType_ENUM.STORED_PROCEDURE_COMPARE)
        {
    	   // The non-schema compare types ignore the pairing entirely.
    	   entity = SPResultsPairing.class.getName(); 
    	}
    	else if (compareType == CompareType_ENUM.TABLE_STRUCTURE_COMPARE)
        {
    		entity = "TableComparePairing";
    	}
    	else if (compareType == CompareType_ENUM.TRIGGER_COMPARE)
        {
    		entity = TriggerResultsPairing.class.getName();
    	}
    	return entity;    	
    }

}
