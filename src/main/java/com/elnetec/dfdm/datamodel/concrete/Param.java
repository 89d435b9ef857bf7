/*
 * Defines a concrete parameter that starts as an input string parameter, can find the Rule that
 * contains it, and turns itself into an expression-engine node. The node's class is chosen from
 * the parameter type, and the node carries this parameter's qualified name and OID.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMBlob;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMBoolean;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMClob;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDate;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDecimal;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDouble;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMList;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMLong;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMQString;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMRecord;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMXml;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.datamodel.ParamType_ENUM;
import com.elnetec.dfdm.datamodel.UsageType_ENUM;

@SuppressWarnings("serial")
public class Param extends com.elnetec.dfdm.datamodel.Param 
	{
	public static final String DEFAULT_NAME = "Param";
	
	/**
	 * A new parameter is named by DEFAULT_NAME, has usage IN and has type STRING until callers
	 * change them.
	 */
	public Param()
		{
    	super();
    	setName(DEFAULT_NAME);
        setUsage(UsageType_ENUM.IN);
        setType(ParamType_ENUM.STRING);
		}
	
	/**
	 * Walks up the parent chain, casting each ancestor to IDataModelEntry, and stops at the first
	 * Rule; returns null when the top is reached with no Rule found.
	 */
	public Rule getRule()
		{
		IDataModelEntry parent = (IDataModelEntry) this.getParent();
		while (parent != null && !(parent instanceof Rule))
			parent = (IDataModelEntry) parent.getParent();
		return (Rule) parent;
		}

	/**
	 * Maps the type to a node class, for example INTEGER to DMLong, FLOAT to DMDouble and DECIMAL
	 * to DMDecimal; every branch either assigns a node or throws.
	 */
	public INode toEngineModelNode()    
	    {
	    INode node = null;
	    if (getType() == ParamType_ENUM.RECORD)
	        {
	        DMRecord dmqRecord = new DMRecord();
	        node = dmqRecord;
	        }
	    else if (getType() == ParamType_ENUM.STRING)
	        {
	        DMQString dmqString = new DMQString();
	        node = dmqString;
	        }
	    else if (getType() == ParamType_ENUM.BOOLEAN)
	        {
	        DMBoolean dmBoolean = new DMBoolean();
	        node = dmBoolean;
	        }
	    else if (getType() == ParamType_ENUM.INTEGER)
	        {
	        DMLong dmLong = new DMLong();
	        node = dmLong;
	        }
	    else if (getType() == ParamType_ENUM.DECIMAL)
	        {
	        DMDecimal dmDecimal = new DMDecimal();
	        node = dmDecimal;
	        }
	    else if (getType() == ParamType_ENUM.FLOAT)
	        {
	        DMDouble dmDouble = new DMDouble();
	        node = dmDouble;
	        }
	    else if (getType() == ParamType_ENUM.PACKED)
	    	{
	    	DMDecimal dmDecimal = new DMDecimal();
	    	node = dmDecimal;
	    	}
	    else if (getType() == ParamType_ENUM.TIME)
	        {
	        // The DMDate constructor can throw the checked EngineIOException; it is rethrown as
	        // CWRuntimeException 74001 with name and type as message arguments and the OID as
	        // context.
	        try
	            {
	            node = new DMDate(java.sql.Types.TIME);
	            }
	        catch (EngineIOException ex)
	            {
	            throw new CWRuntimeException(74001, new Object[]{getName(), getType().toString()}, ex, new Object[]{getOID()});
	            }
	        }
	    else if (getType() == ParamType_ENUM.DATE)
	        {
	        try
	            {
	            node = new DMDate(java.sql.Types.DATE);
	            }
	        catch (EngineIOException ex)
	            {
	            throw new CWRuntimeException(74001, new Object[]{getName(), getType().toString()}, ex, new Object[]{getOID()});
	            }
	        }
	    else if (getType() == ParamType_ENUM.TIMESTAMP)
	        {
	        try
	            {
	            node = new DMDate(java.sql.Types.TIMESTAMP);
	            }
	        catch (EngineIOException ex)
	            {
	            throw new CWRuntimeException(74001, new Object[]{getName(), getType().toString()}, ex, new Object[]{getOID()});
	            }
	        }
	    else if (getType() == ParamType_ENUM.CLOB)
		    {
		    DMClob dmClob = new DMClob();
		    node = dmClob;
		    }
	    else if (getType() == ParamType_ENUM.LIST)
			{
			DMList dmList = new DMList();
			node = dmList;
			}
	    else if (getType() == ParamType_ENUM.XML)
		    {
		    DMXml dmXml = new DMXml();
		    node = dmXml;
		    }
	    else if (getType() == ParamType_ENUM.BLOB)
		    {
		    DMBlob dmBlob = new DMBlob();
		    node = dmBlob;
		    }
	    else
	    	{
	        String fieldName = getName();
	        ParamType_ENUM fieldEnum = getType();
			throw new CWRuntimeException(74000, new Object[]{fieldEnum.toString(), fieldName}, 
										new Object[]{getOID()});
	    	}
	    String qualifiedName = getQualifiedName();
	    if (node != null)
	        {
	        // The node takes the qualified name rather than the short name, and the OID links it
	        // back to this parameter.
	        node.setName(qualifiedName);	
	        node.setOID(getOID());
	        }    
	    return node;    
	    }


	}
