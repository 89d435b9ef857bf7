/*
 * Data-model lookup that converts itself into an engine lookup node carrying the return type text,
 * record instance name, return field name, name and OID.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;

@SuppressWarnings("serial")
public class Lookup extends com.elnetec.dfdm.datamodel.Lookup
{  
    /**
     * Default name of a lookup. 
     */
    public static final String DEFAULT_NAME = "DefaultLookup";

	public Lookup()
	{
	    super();

	    // All lookup attributes start null; only the name gets a default.
	    setReturnType(null);
	    setReturnField(null);
	    setRecordInstance(null);
	    setLookupKey(null);
	    setDefaultValue(null);
	    setName(DEFAULT_NAME);	    
		}

	public INode toEngineModelNode() 
	{
	    INode node = null;

	    com.elnetec.dfdm.ExpressionParser.ExpressionModel.Lookup engineLookup = 
			new com.elnetec.dfdm.ExpressionParser.ExpressionModel.Lookup();

	    FieldType_ENUM returnType = getReturnType(); 
	    // The return type must be set before this call, since its toString is called directly and
	    // the constructor leaves it null.
	    engineLookup.setReturnType(returnType.toString());
	    
        engineLookup.setRecordInstanceName(getRecordInstance());
	    engineLookup.setReturnFieldName(getReturnField());

	    node = engineLookup;

	    node.setName(getName());
	    node.setOID(getOID());
	    return node;
	}
}
