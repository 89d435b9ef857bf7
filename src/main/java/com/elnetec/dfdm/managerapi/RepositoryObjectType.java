package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describes an object type: a guid, a name and a list of attribute type names. The list has no
 * duplicates when it is built only through setAttributeType.
 */
public class RepositoryObjectType implements IXMLSerializable
{
	public final static String	ATTR_VALUE_PREFIX_1	= "MgrAPI1";

	private String _repObjTypeGuid;
	private String _repObjTypeName;
	private SerializableVector _attrTypeNames;


	public RepositoryObjectType()
	{
		_repObjTypeGuid = null;
		_repObjTypeName = null;
		_attrTypeNames = new SerializableVector();
	}


	public RepositoryObjectType(String theObjGuid, String theObjName)
	{
		_repObjTypeGuid = theObjGuid;
		_repObjTypeName = theObjName;
		_attrTypeNames = new SerializableVector();
	}


    /**
     * Get the repository object type guid of this object.
     * 
     * @return String value of the repository object type guid of this object
     */
	public String getRepObjectTypeGuid()
	{
		return _repObjTypeGuid;
	}


    /**
     * Get the name of this object type.
     * 
     * @return String value of the name of this object type
     */
	public String getRepObjectTypeName()
	{
		return _repObjTypeName;
	}


    /**
     * Get the attributes of this object type.
     * 
     * @return the attributes of this object type as a List of Strings.
     */
	public List<String> getAttributes()
	{
		// Returns a copy, unlike getAttrTypeNames, which returns the internal list.
		List<String> attrList = new ArrayList<String>(_attrTypeNames.size());
		Iterator it = _attrTypeNames.iterator();
		
		while ( it.hasNext() )
		{
			attrList.add( (String)it.next() );
		}

		return attrList;
	}
 
    /**
     * Get the list of attribute type names of this object type (pretty-printed attribute names).
     * 
     * @return a List containing one attribute name per position, Strings
     */
	public List<String> getAttrTypeNames()
	{
		return _attrTypeNames;
	}

    /**
     * Set the repository object type guid of this object type.
     * 
     * @param theObjTypeGuid  repository object type guid of this object type
     */
	public void setRepObjectTypeGuid(String theObjTypeGuid)
	{
		_repObjTypeGuid = theObjTypeGuid;
	}


    /**
     * Set the name of this object type.
     * 
     * @param theObjTypeName - String containing the name of this object type
     */
	public void setRepObjectTypeName(String theObjTypeName)
	{
		_repObjTypeName = theObjTypeName;
	}


    /**
     * Set the attributes of this object type.
     * 
     * @param theObjTypeAttributes - String list containing the attributes of this object type
     */
	public void setRepObjectTypeAttributes(List<String> theObjTypeAttributes)
	{
		// Replaces the whole list. Duplicates in the input are kept as given.
		_attrTypeNames.clear();
		Iterator attrNum = theObjTypeAttributes.iterator();
		while ( attrNum.hasNext() )
			_attrTypeNames.add( (String)attrNum.next() );
	}

	/**
     * Set attribute name of this object type
     * 
     * @param theAttrTypeName a String containing a formatted attribute name
     */
	public void setAttributeType(String theAttrTypeName)
	{
		// Keeps names unique. An existing equal name is overwritten in place, so order and size
		// don't change.
		int idx = _attrTypeNames.indexOf(theAttrTypeName);
		if (idx == -1)
		{
			// new attribute, add it
			_attrTypeNames.add(theAttrTypeName);
		}
		else
		{
			// attribute exists, update it anyway
			_attrTypeNames.set(idx, theAttrTypeName);
		}
	}


	public String getObjectType()
	{
		return "REPOSITORYOBJECTTYPE";
	}

	public void registerPackages()
	{}

	public void saveGuts(String name, XMLOutput out)
	throws XMLSerializationException
	{
		out.put(name + ".type", this.getClass().getName());

		out.put(name + ".objTypeGuid", _repObjTypeGuid);
		out.put(name + ".objTypeName", _repObjTypeName);
		out.put(name + ".attrTypeNames", _attrTypeNames);
	}


	public void updateGuts(String name, XMLOutput out)
	{
	}


	public void restoreGuts(String name, XMLInput in)
	throws XMLSerializationException
	{
		// Every field is optional here. Error code 2 leaves the current value in place, and other
		// codes are rethrown. The key suffixes must match saveGuts.
		try
		{
			_repObjTypeGuid = (String) in.get(name + ".objTypeGuid");
		}
		catch (XMLSerializationException ex)
		{
			if (ex.getErrorCode() != 2)
			{
			  throw ex;
			}
		}
		try
		{
			_repObjTypeName = (String) in.get(name + ".objTypeName");
		}
		catch (XMLSerializationException ex)
		{
      if (ex.getErrorCode() != 2)
      {
        throw ex;
      }
		}
		try
		{
			_attrTypeNames = (SerializableVector) in.get(name + ".attrTypeNames");
		}
		catch (XMLSerializationException ex)
		{
      if (ex.getErrorCode() != 2)
      {
        throw ex;
      }
		}
	}


	public static RepositoryObjectType fromXMLString(String theXml)
	throws XMLSerializationException
	{
		RepositoryObjectType repObjType = null;
		XMLInput in = new XMLInput(theXml);
		try
		{
			// A failed registration is ignored. The key "RepositoryObjectType" must match the one
			// written in toXMLString.
			XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.RepositoryObjectType");
		}
		catch (XMLSerializationException e)
		{
		}

		repObjType = (RepositoryObjectType) in.get("RepositoryObjectType");

		return repObjType;
	}


	public String toXMLString()
	throws XMLSerializationException
	{
		XMLOutput ostrm = new XMLOutput();
		ostrm.put("RepositoryObjectType", this);
		return ostrm.getXMLString();
	}


	// --------------------------------------------------
	//
	// 	reset the values of this object
	//
	// --------------------------------------------------
	public void reset()
	{
		_repObjTypeGuid = null;
		_repObjTypeName = null;
		_attrTypeNames.clear();
	}


    /**
     * Does the given guid match this object type's guid?
     * 
     * @param objTypeGuid a String to be compared with this object's guid
     * @return a boolean value indicating whether the parameter matches
     *	the type of this object.
     */
	public boolean isThisObject(String objTypeGuid)
	{
		// Compares guids ignoring case. A null argument gives false.
		return _repObjTypeGuid != null && _repObjTypeGuid.equalsIgnoreCase(objTypeGuid);
	}
}
