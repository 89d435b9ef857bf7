package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.Record;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class provides the concrete recordDef of the DFDMModel.
 */

public class RecordDef extends com.elnetec.dfdm.datamodel.RecordDef
												implements IDataModelEntry, IDataModelNamedEntry
{
	public static final String DEFAULT_NAME = "DefaultRecordDef";
	
	/**
	 * A new definition is variable length, named "DefaultRecordDef" and stamped with the current
	 * data model version.
	 */
	public RecordDef()
	{
		setFixedLength(FixedLength_ENUM.FALSE);
        setName(DEFAULT_NAME);
        setDMVersion(getCurrentDMVersion());
	}
	
	/**
	 * Is this a type of source record? 
	 * This method assumes that recordDefs do not have sibling recordDefs,
	 * ie a recordDef will be either source or target, never both.
	 * 
	 * @return true if this is Source record, false otherwise
	 */
	
	@Override
	public boolean isSource()
	{
		// Climbs through nested definitions to the first RecordDefSet, whose name decides the
		// answer. A null parent, or one that is not a data model entry, gives false.
		Object parent = this.getParent();
		while (parent != null && parent instanceof IDataModelEntry)
		{
				// RecordDefSet is owner
			if (parent instanceof RecordDefSet)
				return ((RecordDefSet)parent).isSource();
			parent = ((IDataModelEntry)parent).getParent();
		}
		return false;
	}


	/**
	 * Is this a type of target record? 
	 * This method assumes that recordDefs do not have sibling recordDefs,
	 * ie a recordDef will be either source or target, never both.
	 * 
	 * @return true if this is target record, false otherwise
	 */	
	@Override
	public boolean isTarget()
	{
		// Same climb as isSource, but asks the owning set whether it is the target.
		Object parent = this.getParent();
		while (parent != null && parent instanceof IDataModelEntry)
		{
				// RecordDefSet is owner
			if (parent instanceof RecordDefSet)
				return ((RecordDefSet)parent).isTarget();
			parent = ((IDataModelEntry)parent).getParent();
		}
		return false;
	}


	@Override
	public boolean isRedefined()
		{
		if (getRedefined() != null)
			return true;
		return false;
		}

	/**
	 * The engine Record takes the plain name, not the qualified name that Param uses.
	 */
	public INode toEngineModelNode()
	    {
	    INode node = null;
	   node = new Record();
	    node.setName(this.getName());
	    node.setOID(getOID());
	    return node;
	    }

    /**
     * If this definition names no instance set, climbs nested definitions until one resolves a
     * set, building a dotted path of the names it passes. Example: C inside B inside A, where only
     * A names the set and instance recIndex is "Src.I", gives "Src.I.B.C". A's own name is not in
     * the path. recIndex indexes the set's instance list.
     */
    public String getRecordInstanceName(int recIndex)
    	{ 	
    	String recInstanceName = null;
    	RecordInstanceSet recInstSet = null;
    	java.util.List<com.elnetec.dfdm.datamodel.RecordInstance> recInstList = null;
    	RecordInstance recInstance = null;
    	
    	String recInstSetName = getRecordInstanceSetName();
    	
    	if (recInstSetName == null)
    	    {
    	    String tempName = "";
    	    RecordDef recordDef = this; //local var for lower layout
    	    while (recInstSet == null)
    	        {
    	        if (tempName == null)
    	            return null;
    	        if (tempName.compareTo("") == 0)
    	            tempName = recordDef.getName();
    	        else
    	            tempName = recordDef.getName()+"."+tempName;
    	        Object obj = recordDef.getParent();
    	        // Reaching a parent that is missing or not a RecordDef returns null, not the empty
    	        // string.
    	        if (obj == null)
    	            return null;
    	        else if (obj instanceof RecordDef)
    	            recordDef = (RecordDef)recordDef.getParent();  //find one level above (down in list of RecordDefs)
    	        else
    	            return null;    //not found!
    	        recInstSetName = recordDef.getRecordInstanceSetName();
    	        // If a name is found but does not resolve to a set, the climb goes on from this
    	        // definition.
    	        if (recInstSetName != null)
    	            recInstSet = recordDef.findRecordInstanceSet();
    	        if (recInstSet != null) //once found, display data
    	            {            
    	            recInstList = recInstSet.getRECORDINSTANCE();
    	            recInstance = (RecordInstance) recInstList.get(recIndex);
                  	recInstanceName = recInstance.getQualifiedName();      	                   	                       	            
    	            }
    	        }
    	    recInstanceName += "." + tempName;    
    	    }
    	else
    	    {
    		recInstSet = this.findRecordInstanceSet();
    	    if (recInstSet != null) //once found, display data
    	        {            
    	        recInstList = recInstSet.getRECORDINSTANCE();
    	        recInstance = (RecordInstance) recInstList.get(recIndex);
              	recInstanceName = recInstance.getQualifiedName();      	                   	                       	            
    	        }        
    	    }
    	// An unresolved set on the direct path gives an empty string instead of null.
    	if (recInstanceName == null)    	
    		recInstanceName = "";		// for disabling the end name    		
    	return recInstanceName;		// if its top level then there may not be an end name
    	}

	/**
	 * Uses the nearest definition that names an instance set, starting with this one, and resolves
	 * that name through its data model. Returns null if no definition on the chain names one, or
	 * if the name resolves to something other than a RecordInstanceSet.
	 */
	public RecordInstanceSet findRecordInstanceSet()
		{
		// Walk from us up the layout stack until we find record instance name...
		
		RecordDef  currRecDef = this;
		String recInstSetName = getRecordInstanceSetName();
		
		while (recInstSetName == null && currRecDef != null)
			{
			Object nextParent = currRecDef.getParent();
			if (nextParent instanceof RecordDef)
				{
				currRecDef = (RecordDef)nextParent;
				recInstSetName = currRecDef.getRecordInstanceSetName();
				}
				else
				{
				currRecDef = null;
				}
			}

		if (recInstSetName == null)
			return null;
		
		// At this point, recInstSetName should be valid, currRecDef is RecordDef on which it was found... 
		
		RecordInstanceSet recInstSet = null;
		if (currRecDef != null)
			{
			Object obj = currRecDef.getDataModel().getObjectByQualifiedName(recInstSetName);
			if (obj != null && obj instanceof RecordInstanceSet)
				recInstSet = (RecordInstanceSet) obj;
			}
		
		return recInstSet;
		}
	
	public String getRecordInstanceQualifiedName()
	    {
		String recInstQualName = null;
		
	    BaseDataModel dataModel = this.getDataModel();
	    // A definition not attached to a data model gives null.
	    if (dataModel != null)
			recInstQualName = dataModel.convertRecDefQualifiedNameToRecInstQualifiedForRecDef( getQualifiedName() );	    
	    
	    return recInstQualName;
	    }
	
    	/**
    	 * Returns the instance name of this recordDef 
    	 * based on the recordInstanceSetName and recordDefName properties
    	 * 
    	 * @return String Qualified Name of the Instance Name
    	 */
   public String getRecordInstanceName()
       {	
       return AbstractBaseDataModel.getQualifiedName(this.getConcreteRecordInstance());	
       }
	
	/**
	 * The instance set comes from the top-level definition. An instance matches when its record
	 * definition name resolves to that exact top-level object. Returns null if there is no model,
	 * no set or no match.
	 */
	public RecordInstance getConcreteRecordInstance()
	{
		BaseDataModel model = getDataModel();
		
		RecordDef tlrd = this.getTopLevelRecordDef();
		
		// find the record instance in the record instance set
	
		RecordInstanceSet instanceSet = null;
		
		if (model != null)
			{
			instanceSet = (RecordInstanceSet)model.getObjectByQualifiedName(tlrd.getRecordInstanceSetName());			
			}
				
		java.util.List<com.elnetec.dfdm.datamodel.RecordInstance> instanceList;
		if (instanceSet != null) 
			{
			com.elnetec.dfdm.datamodel.RecordInstance instObject = null;
			instanceList = instanceSet.getRECORDINSTANCE();
			Iterator<com.elnetec.dfdm.datamodel.RecordInstance> recIt = instanceList.iterator();
			while (recIt.hasNext())
				{
				instObject = recIt.next();
				Object recordDefObject = model.getObjectByQualifiedName(instObject.getRecordDefName());
				// This is reference identity, so a different object with the same name does not
				// match.
				if (tlrd == recordDefObject)
					return (RecordInstance)instObject;
				}
			}

		return null;
	}
	
	public boolean hasIdentityColumn()
		{
		return (this.getIdentityColumn() == null ? false : true);
		}
	
	/**
	 * Top level means there is no parent or the parent is a RecordDefSet. Nested definitions have
	 * a RecordDef parent.
	 */
	public boolean isTopLevelLayout()
		{
		Object parent = this.getParent();
		if (parent == null)
			return true;
		if (parent instanceof RecordDefSet)
			return true;
		return false;
		}
	
	/**
	 * Returns the first top-level RecordDef on the parent chain, starting with this one. Returns
	 * null if the chain ends at a non-entry first.
	 */
	public RecordDef getTopLevelRecordDef()
		{
		Object recordDef = this;
		RecordDef tlRecDef;
		do
			{
			if (recordDef instanceof RecordDef)
				{
				tlRecDef = (RecordDef)recordDef;
				if (tlRecDef.isTopLevelLayout())
					return tlRecDef;
				}
					
			if (recordDef instanceof IDataModelEntry)
				recordDef = ((IDataModelEntry)recordDef).getParent();
			else
				recordDef = null;
			}
			while (recordDef != null);
		return null;
		}
	
	/**
	 * Follows record instance, then connection name, then the data model object, and returns null
	 * if any link is missing. A named object that is not a Connection makes the cast throw.
	 */
	public Connection getConcreteConnection()
		{
		RecordInstance ri = this.getConcreteRecordInstance();
		String connName = null;
		if (ri != null)
			{
			connName = ri.getConnectionName();
			}
		if (connName == null)
			return null;
		
		BaseDataModel dm = null;
		dm = this.getDataModel();		
		
		if (dm == null)
			return null;
			
		Object dmo = dm.getObjectByQualifiedName(connName);
		if (dmo == null)
			return null;
		
		Connection conn = (Connection)dmo;
		return conn;
		}
	
	public boolean isRelational()
		{
		Connection conn = this.getConcreteConnection();
		if (conn == null)
			return false;
		return conn.isRelationalDatabase();
		}
	
	public boolean isXML()
		{
		Connection conn = this.getConcreteConnection();
		if (conn == null)
			return false;
		return conn.isXML();
		}
	
	public boolean isXMLRoot()
		{
		// Counts as root only if occurs is exactly the string "1" and the parent is the set
		// itself.
		if ("1".equals(this.getOccurs())
		&&	this.getParent() instanceof RecordDefSet) //means we are the root
			return true;
		return false;
		}
	
	/**
	 * Any integer of zero or more counts, including "0". Null, negative or non-numeric text gives
	 * false.
	 */
	public boolean isOccursDefined()
		{		
		if (this.getOccurs() != null)		
			{
			Integer noOccurs;
			try
				{
				noOccurs = Integer.valueOf(this.getOccurs());
				if (noOccurs != null && (noOccurs.intValue() > -1))
					return true;
				return false;
				}
			catch (java.lang.NumberFormatException nex)
				{
				return false;
				}
			}
			return false;
		}

	public boolean isODODefined()
		{
		if (this.getOccursDependingOn() != null)
			return true;
		return false;
		}
	
	/**
	* Check if a field with the specified name exists in this recordDef.  
	* This method also checks the subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param name The specified name.
	* 
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	*
	*  @return the field if exists else null.
	*/

	public Field getField(String name, boolean recurseSubRecordDefs)
	{
		return getField(name, null, recurseSubRecordDefs);
	}

	/**
	* Check if a field with the specified name and type exists in this recordDef.  
	* This method also checks the subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param name the name of the field we're checking.
	* 
	*  @param type the type of the field we're checking.
	* 
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	*
	*  @return the field if exists else null.
	*  
	*  if type is null then the type will not be checked.
	*/

	public Field getField(String name, String type, boolean recurseSubRecordDefs)
	{
		// Searches depth-first in list order and returns the first match. A name matches either
		// the field's name or its true name, ignoring case. A type must equal the type's toString
		// exactly.
		java.util.List<IDataDefEntry> dataDefEntryList = this.getDataDefEntryList();
		int listSize = dataDefEntryList.size();
		for (int i = 0; i < listSize; i++)
		{
			IDataModelNamedEntry entry = dataDefEntryList.get(i);

			if (recurseSubRecordDefs == true && entry instanceof RecordDef)
			{
				Field field = ((RecordDef) entry).getField(name, type, recurseSubRecordDefs);
				if (field != null)
					return field;
			}
			else if (entry instanceof Field)
			{
				Field field = (Field) entry;
				if ((field.getName().equalsIgnoreCase(name) || field.getTrueName().equalsIgnoreCase(name)) && (type == null || field.getType().toString().equals(type)))
				{
					return field;
				}
			}
		}
		return null;

	}

	/**
	* Check if a field with the specified name exists in this recordDef.  
	* This method also checks the subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param name The specified name.
	* 
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	*
	*  @return true if exists else false.
	*/

	public boolean fieldExists(String name, boolean recurseSubRecordDefs)
	{
		return fieldExists(name, null, recurseSubRecordDefs);
	}

	/**
	* Check if a field with the specified name exists in this recordDef.  
	* This method also checks the subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param name The specified name.
	* 
	*  @param type to check
	*
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	*
	*  @return true if exists else false.
	* 
	* if type is null then the type will not be checked.
	*/

	public boolean fieldExists(String name, String type, boolean recurseSubRecordDefs)
	{
		// Unlike getField, this checks only getName() and is case-sensitive. A field getField
		// finds can therefore be reported missing here.
		java.util.List<IDataDefEntry> dataDefEntryList = this.getDataDefEntryList();
		int listSize = dataDefEntryList.size();
		for (int i = 0; i < listSize; i++)
		{
			IDataModelNamedEntry entry = dataDefEntryList.get(i);

			if (recurseSubRecordDefs == true && entry instanceof RecordDef)
			{
				if (((RecordDef) entry).fieldExists(name, type, recurseSubRecordDefs))
					return true;
			}
			else if (entry instanceof Field)
			{
				if (entry.getName().equals(name))
				{
					Field field = (Field) entry;
					if (type == null || field.getType().toString().equals(type))
					{
						return true;
					}
				}
			}
		}
		return false;

	}

	/**
	* Get a list of fields from this recordDef This method also checks the subrecordDefs if
	* recurseSubRecordDefs=true.
	*
	*  @param names a list of field references containing a name or
	*               a list of field references containing names or ....
	*  
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	* 
	*  @return the list of fields. If all fields were not found, empty list is returned.
	*/

	public java.util.ArrayList<Object> getFields(java.util.ArrayList<Object> names, boolean recurseSubRecordDefs)
	{
		return getFields(names, null, recurseSubRecordDefs);
	}

	/**
	* Get a list of fields from this recordDef This method also checks the subrecordDefs if
	* recurseSubRecordDefs=true.
	*
	*  @param name Name of the field we're searching for
	*  
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	* 
	*  @return the list of fields. If all fields were not found, empty list is returned.
	*/

	public java.util.ArrayList<Object> getFields(String name, boolean recurseSubRecordDefs)
	{
		return getFields(name, null, recurseSubRecordDefs);
	}

	/**
	* Get a list of fields with a specific type from this recordDef This method also checks the
	* subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param name Name of the field we're searching for
	*  
	*  @param type Type of the field we're searching for
	*  
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	* 
	*  @return the list of fields. If all fields were not found, empty list is returned.
	*  
	*  if type is null then the type will not be checked
	*/

	public java.util.ArrayList<Object> getFields(String name, String type, boolean recurseSubRecordDefs)
	{
		// Wraps the name and type so the list overload handles them. A null type becomes a list
		// holding null, which still means any type.
		java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
		names.add(name);
		java.util.ArrayList<Object> types = new java.util.ArrayList<Object>();
		types.add(type);
		return getFields(names, types, recurseSubRecordDefs);
	}

	/**
	* Get a list of fields from this recordDef This method also checks the subrecordDefs if
	* recurseSubRecordDefs=true.
	*
	*  @param names a list of field references containing a name or
	*               a list of field references containing names or ....
	*  
	*  @param types a list of field references containing types or
	*               a list of field references containing types or ....
	*  
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	* 
	*  @return the list of fields. If all fields were not found, empty list is returned.
	*/

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public java.util.ArrayList<Object> getFields(java.util.ArrayList<Object> names, java.util.ArrayList<Object> types, boolean recurseSubRecordDefs)
	{
		// Result is all or nothing. A missing plain name discards everything found and returns an
		// empty list. A nested name list adds its own result list as one element, and that list
		// being empty does not fail the outer call. Types must line up with names by index, and an
		// empty types list turns off type checks for plain names.
		java.util.ArrayList<Object> foundFields = new java.util.ArrayList<Object>();
		for (int i = 0; i < names.size(); i++)
		{
			java.util.List<?> entries;
			if (names.get(i) instanceof java.util.List<?>)
			{
				entries = getFields((java.util.ArrayList) names.get(i), types == null ? null : (java.util.ArrayList) types.get(i), recurseSubRecordDefs);
				foundFields.add(entries);
			}
			else
			{
				com.elnetec.dfdm.datamodel.Field entry = null;
				if (types != null && types.size() > 0)
				{
					entry = getField((String) names.get(i), (String) types.get(i), recurseSubRecordDefs);
				}
				else
				{
					entry = getField((String) names.get(i), null, recurseSubRecordDefs);
				}

				if (entry != null)
				{
					foundFields.add(entry);
				}
				else
				{
					// if any one field of the followings does not exist the find fails.
					return new java.util.ArrayList<Object>();
				}
			}
		}
		return foundFields;
	}

	/**
	* Check if any field from a list of fields exists in this recordDef.  
	* This method also checks the subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param names a list of field references containing a name or
	*               a list of field references containing names or ....
	*  
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	* 
	*  @return true if at least one of the fields exists, false otherwise.
	*/

	public boolean fieldsExist(java.util.ArrayList<Object> names, boolean recurseSubRecordDefs)
	{
		return fieldsExist(names, null, recurseSubRecordDefs);
	}

	/**
	* Check if any field from a list of fields with specific types exists in this recordDef.  
	* This method also checks the subrecordDefs if recurseSubRecordDefs=true.
	*
	*  @param names a list of field references containing a name or
	*               a list of field references containing names or ....
	*  
	*  @param types a list of field references containing types or
	*               a list of field references containing types or ....
	*  
	*  @param recurseSubRecordDefs determines whether or not to recurse the subrecordDefs.
	* 
	*  @return true if at least one of the fields exists, false otherwise.
	*  
	*  if types is null then the types will not be checked.
	*/

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean fieldsExist(java.util.ArrayList<Object> names, java.util.ArrayList<Object> types, boolean recurseSubRecordDefs)
	{
		// True as soon as any name, plain or nested, exists. An empty names list gives false.
		// Types line up with names by index, and null turns off type checks.
		for (int i = 0; i < names.size(); i++)
		{
			Object type = (types == null) ? null : types.get(i);
			if (names.get(i) instanceof java.util.List<?>)
			{
				if (fieldsExist((java.util.ArrayList) names.get(i), (java.util.ArrayList) type, recurseSubRecordDefs))
				{
					return true;
				}
			}
			else if (fieldExists((String) names.get(i), (String) type, recurseSubRecordDefs))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets a unique name to this recordDef within its RecordDefSet.
	 */
	public void setUniqueNameInSet()
		{
		// Requires an enclosing RecordDefSet, because the result is cast and used right away.
		RecordDefSet rds = (RecordDefSet) findParentRecordDefSet();
		BaseDataModel.setUniqueNameInSet(this, rds.getRECORDDEF());
		}

	/**
	 * Get a list of sub record definitions within this record definition.
	 * 
	 * @param subRecordDefList - The output list containing all sub-record definitions.
	 */
	public void getSubRecordDefs(java.util.List<com.elnetec.dfdm.datamodel.RecordDef> subRecordDefList)
	{
		// Appends nested definitions in pre-order, each parent before its children. The caller's
		// list is not cleared first.
		java.util.List<IDataDefEntry> dataDefEntryList = getDataDefEntryList();

		RecordDef subRecordDef = null;

		for (int i = 0; i < dataDefEntryList.size(); i++)
		{
			IDataDefEntry entry = dataDefEntryList.get(i);
			if (entry instanceof RecordDef)
			{
				subRecordDef = (RecordDef) entry;
				subRecordDefList.add(subRecordDef);
				subRecordDef.getSubRecordDefs(subRecordDefList);
			}
		}
	}
		/**
	 * Get a list of Rules associated to this recorddef.
	 * The rule name string is split at ";" and the parts are inserted into the list
	 * @return List of String
	 */
	public List<String> getRulesList()
		{
		// A null rule name gives a one-element list holding null. split drops trailing empty
		// parts, so "a;b;" gives [a, b], "a;;b" keeps the empty middle entry, and "" gives [""].
		String rules = this.getRuleName();
		Vector<String> ret = new Vector<String>();
		String[] split = null;
		try
			{
			// A null rule name ends up here, and split stays null.
			split = rules.split(";");
			}
		catch (NullPointerException npe)
			{
			
			}
		if (split != null)
			for (int i = 0; i < split.length; i++)
				{
				String str = split[i];
				ret.add(str);
				}
			else
			ret.add(rules);
		return ret;
		}		
}
