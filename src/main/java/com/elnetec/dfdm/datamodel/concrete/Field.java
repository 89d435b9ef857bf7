package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMBlob;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMBoolean;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMClob;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDate;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDecimal;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMDouble;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMLong;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMQString;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMXml;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.List;
import java.util.Vector;

/**
 * Concrete data-model Field. It converts itself into an engine expression node and exposes
 * parent-derived state such as source, target and redefinition.
 */
@SuppressWarnings("serial")
public class Field extends com.elnetec.dfdm.datamodel.Field implements IDataModelEntry, IDataModelNamedEntry, IDataDefEntry
{
    public static final String DEFAULT_NAME = "DefaultField";
    
    /**
     * A default field is a non-fixed-length DISPLAY string named DEFAULT_NAME.
     */
    public Field()
    {
        initEntityAttributes(DEFAULT_NAME, FieldType_ENUM.STRING, Encoding_ENUM.DISPLAY, FixedLength_ENUM.FALSE);
    }
    
    public Field(String name, FieldType_ENUM fieldType, Encoding_ENUM encoding, FixedLength_ENUM fixedLen)
    {
        initEntityAttributes(name, fieldType, encoding, fixedLen);
    }

    
    /**
     * Every new Field starts out nullable, whatever type and encoding are passed in.
     */
    private void initEntityAttributes(String name, FieldType_ENUM fieldType, Encoding_ENUM encoding, FixedLength_ENUM fixedLen)
    {
        setName(name);
        setDataTypeEncoding(encoding);
        setFixedLength(fixedLen);
        setType(fieldType);
        setNullable(Boolean_ENUM.TRUE);
    }

    /**
     * Return whether the Field is part of a source RecordDef.
     * 
     * @return 	true - indicates the Field is part of a source RecordDef.
     * 			false - indicates the Field is not part of a source RecordDef.
     * @see com.elnetec.dfdm.datamodel.Field#getParent()
     */
    @Override
    public boolean isSource()
    {
        // A Field whose parent is not a RecordDef, for example a VariableSet member, is never a
        // source.
        boolean isSource = false;

        if (getParent() instanceof RecordDef)
        {
            isSource = ((RecordDef) getParent()).isSource();
        }
        return isSource;
    }

    /**
     * Return whether the Field is part of a target RecordDef.
     * 
     * @return 	true - indicates the Field is part of a target RecordDef.
     * 			false - indicates the Field is not part of a target RecordDef.
     * @see com.elnetec.dfdm.datamodel.Field#getParent()
     */
    @Override
    public boolean isTarget()
    {
        // As with isSource, only a RecordDef parent can make this true.
        boolean isTarget = false;

        if (getParent() instanceof RecordDef)
        {
            isTarget = ((RecordDef) getParent()).isTarget();
        }
        return isTarget;
    }
    
    /**
     * Return whether the Field is redefined by another Field or is a redefining Field.
     * 
     * @return 	true - indicates the Field or one of its parents redefines another entry.
     * 			false - indicates neither the Field nor any of its parents redefines another entry.
     * @see com.elnetec.dfdm.datamodel.Field#getRedefines()
     */
    @Override
    public boolean isRedefined()
    {
    	// True if this Field has its own redefines entry, or if any ancestor up the IDataDefEntry
    	// chain has one. The walk stops at the first ancestor that is not an IDataDefEntry.
    	boolean redefined = false;
    	
    	if (getRedefines() == null)
		{
	    	Object parent = getParent();
	    	
	    	while ((parent != null) && (parent instanceof IDataDefEntry))
	    	{
		    	if (((IDataDefEntry)parent).getRedefines() != null)
		    	{
		    		redefined = true;
		    		break;
		    	}
	    		parent = ((IDataDefEntry)parent).getParent();
	    	}
		}
		else
		{
			redefined = true;
		}

        return redefined;
    }
    
	/**
	 * This method is used to create the corresponding FDM Engine DM Field Node. 
	 * @return the associated FDM Engine DM Field Node 
	 */
	public INode toEngineModelNode() 
	{
		// Stays null for FieldType_ENUM.UNSUPPORTED. Callers then get null back and no exception.
		INode node = null;
		
		//create a DM node corresponding to our type	
		if (getType() == FieldType_ENUM.STRING)
		{
			DMQString dmqString = new DMQString();
			node = dmqString;
			// Only STRING nodes carry the nullable flag. The other node types are created without
			// it.
			if (getNullable() == Boolean_ENUM.TRUE)
			{
				dmqString.setNullable(true);
			}
		}
		else if (getType() == FieldType_ENUM.BOOLEAN)
		{
			DMBoolean dmBoolean = new DMBoolean();
			node = dmBoolean;
		}
		else if (getType() == FieldType_ENUM.INTEGER)
		{
			DMLong dmLong = new DMLong();
			node = dmLong;
		}
		else if (getType() == FieldType_ENUM.DECIMAL)
		{
			DMDecimal dmDecimal = new DMDecimal();
			node = dmDecimal ;
		}
		else if (getType() == FieldType_ENUM.FLOAT)
		{
			DMDouble dmDouble = new DMDouble();
			node = dmDouble;
		}
		else if (getType() == FieldType_ENUM.PACKED)
		{
			//packed data is represented as a decimal flagged as packed
			node = new DMDecimal();
			((DMDecimal) node).setPacked(true);
		}	
		else if (getType() == FieldType_ENUM.TIME)
		{
			// TIME, DATE and TIMESTAMP all map to DMDate and differ only by the java.sql.Types
			// code. A constructor failure is rethrown unchecked with message 74001, carrying the
			// field name, type and OID.
			try
			{
				node = new DMDate(java.sql.Types.TIME);
			}
			catch (EngineIOException ex)
			{
				throw new CWRuntimeException(74001, new Object[] {getName(), getType().toString()},
											  ex, new Object[] {getOID()});
			}
		}
		else if (getType() == FieldType_ENUM.DATE)
		{
			try
			{
				node = new DMDate(java.sql.Types.DATE);
			}
			catch (EngineIOException ex)
			{
				throw new CWRuntimeException(74001, new Object[] {getName(), getType().toString()},
											  ex, new Object[] {getOID()});
			}
		}
		else if (getType() == FieldType_ENUM.TIMESTAMP)
		{
			try
			{
				node = new DMDate(java.sql.Types.TIMESTAMP);
			}
			catch (EngineIOException ex)
			{
				throw new CWRuntimeException(74001, new Object[] {getName(), getType().toString()},
											  ex, new Object[] {getOID()});
			}
		}
		else if (getType() == FieldType_ENUM.CLOB)
		{
			node = new DMClob();
		}
		else if (getType() == FieldType_ENUM.BLOB)
		{
			node = new DMBlob();
		}
		else if (getType() == FieldType_ENUM.XML)
		{
			node = new DMXml();
		}
		
		else
		{
			String         fieldName = getName();
			FieldType_ENUM fieldEnum = getType();

			// Any type not handled above, other than UNSUPPORTED, fails with message 74000.
			if (fieldEnum != FieldType_ENUM.UNSUPPORTED)
			{
				throw new CWRuntimeException(74000, new Object[] {fieldEnum.toString(), fieldName}, new Object[] {getOID()});
			}
		}
		
		//get the instance qualified name for this node.
		//it should be
		//<parent instance name> . <instance name>
		//or
		//<instance name>
		//(depending upon whether we are contained by a RecordDef or a VariableSet
		String intanceQualifiedName = getFieldInstanceName();
		// Falls back to the model-qualified name when the parent gives no record instance name.
		if (intanceQualifiedName == null)
		{
			intanceQualifiedName = getQualifiedName();
		}		

		// The node takes this Field's OID so engine results can be traced back to it.
		if (node != null)
		{
			node.setName(intanceQualifiedName);
			node.setOID(getOID());
		}
		
		return node;
	}

	/**
	 * Return the name of the instance associated with the parent RecordDef.
	 * 
	 * @return	the full qualified parent RecordDef instance name.
	 */
	public String getRecordInstanceQualifiedParentName()
	{
		// Null unless the parent is a RecordDef.
		String recInstQualName = null;
		
		if (getParent() instanceof RecordDef)
		{
			recInstQualName = ((RecordDef)getParent()).getRecordInstanceQualifiedName();
		}
		return recInstQualName;
	}

	/**
	 * Return the name of this Field qualified by the instance name of the parent RecordDef.
	 * 
	 * @return	the parent RecordDef instance name followed by "." and the Field name,
	 * 			or null if the parent provides no instance name.
	 */
	public String getFieldInstanceName()
	{
		// Only the first record instance name, index 0, is used. For instance "CUST" and field
		// "ID" the result is "CUST.ID".
		StringBuffer fieldInstanceName = new StringBuffer(75);
		
		Object  obj       = getParent();

		if (obj instanceof RecordDef)
		{
			RecordDef recordDef = (RecordDef)obj;
			
			fieldInstanceName.append(recordDef.getRecordInstanceName(0));
		}

		// Empty when the parent is not a RecordDef or gives an empty instance name, and the method
		// then returns null.
		if (fieldInstanceName.length() > 0)
		{
			fieldInstanceName.append(".");
			fieldInstanceName.append(getName());
			return fieldInstanceName.toString();
		}
		
		return null;
	}
	
    public boolean isVariableField()
    {
        if (getParent() instanceof VariableSet)
            return true;
        else
            return false;
    }
	
	public List<String> getRulesList()
	{
		// Rule names are stored as one ';'-separated string. "A;B" gives [A, B], and a trailing
		// ';' adds no empty entry because split drops trailing empty strings.
		String ruleName = getRuleName();
		Vector<String>ruleNamesList = new Vector<String>();
		String []strList = null;
		
		try 
		{
			strList = ruleName.split(";");	
		}
		catch (NullPointerException e) {}
		
		// strList is null only when the rule name is null. The list then holds a single null
		// element rather than being empty.
		if (strList != null)
		{
			for (int i=0; i<strList.length; i++)
			{
				ruleNamesList.add(strList[i]);
			}
			return ruleNamesList;
		}
		else
		{
			ruleNamesList.add(ruleName);
			return ruleNamesList;
		}
	}	
}
