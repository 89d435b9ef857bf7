package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectVersion;
import com.elnetec.dfdm.util.conversion.ConversionMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

// --------------------------------------------------------------------------
//
// Filename [RepositoryObject.java]
//
// This is the object that implements the concept of a single object within
// a repository.  These objects are abstractions of repository object metadata.
//
// --------------------------------------------------------------------------

@SuppressWarnings("unchecked")
public class RepositoryObject implements IXMLSerializable
{
	/**
	 * Marks an attribute value held in the internal hex form. The hex digits follow these seven
	 * characters.
	 */
	public final static String	ATTR_VALUE_PREFIX_1	= "MgrAPI1";
	public static final String  COMPARE_SPEC = "Compare Specification";
	public static final String  COMPARE_ATTR_TESTPWD  = "TESTPWD";
	public static final String  COMPARE_ATTR_BASEPWD  = "BASEPWD";

	/**
	 * Id and dates are -1 after the default constructor and reset. The type-and-name constructors
	 * leave them at 0.
	 */
	private int _repObjId;
	private String _repObjType;
	private String _repObjName;
	private String _owner;
    private int _createDate;
	private int _updateDate;
	private String _description;  
	/**
	 * _attrNames and _attrData are parallel lists: the value for _attrNames[i] is _attrData[i].
	 * setAttribute always adds to or replaces in both at the same index.
	 */
	private SerializableVector<String> _attrNames;
	private SerializableVector<String> _attrData;
	
	private static final String THIS_CLASS_NAME = RepositoryObject.class.getName();
	private static Logger _javaLogger = Logger
			.getLogger(THIS_CLASS_NAME);

	// DM version of the repository object
	private RepositoryObjectVersion _dmVersion = null;

	/**
	 * Default constructor.  Creates an empty object.
	 *
	 */
	public RepositoryObject()
	{
		_repObjId = -1;
		_repObjType = null;
		_repObjName = null;
		_owner = null;
		_createDate = -1;
		_updateDate = -1;
		_description = null;
		_attrNames = new SerializableVector();
		_attrData = new SerializableVector();
	}

    /**
     * Constructor wherein all primary fields are passed in.
     * 
     * @param theObjId  id for this object
     * @param theObjType metadata type of this object
     * @param theObjName name of this object
     * @param theOwner  owner of this object
     * @param theCreateDate creation date of this object
     */
	public RepositoryObject(int theObjId, String theObjType, String theObjName, String theOwner, int theCreateDate)
	{
		_repObjId = theObjId;
		_repObjType = theObjType;
		_repObjName = theObjName;
		_owner = theOwner;
		_createDate = theCreateDate;
		// Unlike the default constructor, the description starts as "" here. getDescription then
		// returns it and never looks at the Description attribute.
		_description = "";
		_attrNames = new SerializableVector();
		_attrData = new SerializableVector();
	}

    /**
     * Constructor wherein all primary fields are passed in.
     * 
     * @param theObjId  id for this object
     * @param theObjType metadata type of this object
     * @param theObjName name of this object
     * @param theOwner  owner of this object
     * @param theCreateDate creation date of this object
     * @param updateDate date this object was last updated
     */
	public RepositoryObject(int theObjId, String theObjType, String theObjName, String theOwner, int theCreateDate, int updateDate)
	{
		_repObjId = theObjId;
		_repObjType = theObjType;
		_repObjName = theObjName;
		_owner = theOwner;
		_createDate = theCreateDate;
		_description = "";
		_attrNames = new SerializableVector();
		_attrData = new SerializableVector();
		_updateDate = updateDate;
	}

    /**
     * Constructor taking only the type and name of the object.
     * 
     * @param theObjType metadata type of this object
     * @param theObjName name of this object
     */
	public RepositoryObject(String theObjType, String theObjName)
	{
		// Id and dates stay 0 and the description stays null, so getDescription falls back to the
		// Description attribute.
		_repObjType = theObjType;
		_repObjName = theObjName;
		_attrNames = new SerializableVector();
		_attrData = new SerializableVector();
	}

    /**
     * Constructor taking the type, name and owner of the object.
     * 
     * @param theObjType metadata type of this object
     * @param theObjName name of this object
     * @param theOwner  owner of this object
     */
	public RepositoryObject(String theObjType, String theObjName, String theOwner)
	{
		this(theObjType, theObjName);
		_owner = theOwner;
	}


    /**
     * Get the repository object id of this object.
     * 
     * @return integer id of this object
     */
	public int getRepObjectId()
	{
		return _repObjId;
	}


    /**
     * Get the metadata type of this object.
     * 
     * @return String value of this object type
     */
	public String getRepObjectType()
	{
		return _repObjType;
	}


    /**
     * Get the name of this object.
     * 
     * @return String value of this object name
     */
	public String getRepObjectName()
	{
		return _repObjName;
	}


    /**
     * Get the owner of this object.
     * 
     * @return String value of this object owner id
     */
	public String getOwner()
	{
		return _owner;
	}


    /**
     * Get the create date of this object.  If the create
     * date could not be determined, this method will 
     * return a -1.
     * 
     * @return integer value of this create date or -1 if unknown
     */
	public int getCreateDate()
	{
		return _createDate;
	}

	/**
     * Get the last update date of this object.
     * 
     * @return integer value of the date this object was last updated
     */
	public int getUpdateDate()
	{
		return _updateDate;
	}

	/**
	 * Get the description of this object.
	 * 
	 * @return String value of this object's description
	 */
	public String getDescription()
	{
		// A null field means no description was set directly. The Description attribute is used
		// instead, or "" when that attribute is absent.
		if (_description != null)
			return _description;

		try
		{
			return (String) getNamedAttribute("Description");
		}
		catch (ManagerException me)
		{
			return "";
		}
	}
	
    /**
     * Get the dataModel version of the this object.
     *
     * @return the dataModel version of this object.
     */
	public RepositoryObjectVersion getDMVersion()
    {
        // Computed once and cached. A missing DMVersion attribute logs one warning and caches a
        // default version. Later changes to the DMVersion attribute are not picked up.
        if (_dmVersion == null)
        {
            try
            {
                _dmVersion =
                    new RepositoryObjectVersion((String) getNamedAttribute("DMVersion"));
            }
            catch (ManagerException me)
            {
                _javaLogger.warning("Invalid version for the object '"
                    + _repObjName + '\'');
                _dmVersion = new RepositoryObjectVersion();
            }
        }
        return _dmVersion;
    }
    

    /**
     * Get the attribute-value pairs of this object.
     * 
     * @return a Map from attribute name to attribute value; empty if the
     *	name and value lists differ in size
     */
	public Map<String, String> getAttributes()
	{
		//  Create the map that will be returned
		Map<String, String> attrMap = new HashMap<String, String>(5, 0.75f);

		int size = _attrNames.size();

		// If the parallel lists differ in length, an empty map is returned rather than a
		// misaligned one. With duplicate names, the later value wins.
		if (size == _attrData.size())
		{
			for (int i = 0; i < size; ++i)
				attrMap.put(_attrNames.get(i), _attrData.get(i));

			return attrMap;
		}
		else
			return attrMap;
	}


    /**
     * Get the value of this object associated with a specific attribute.
     * 
     * @param theAttrName  the name of the attribute whose value is desired
     * @return the value of the attribute
     * @exception ManagerException  thrown if the current object has no such attribute
     */
	public Object getNamedAttribute(String theAttrName) throws ManagerException
	{
		// The match is exact and case-sensitive, because List.indexOf uses equals.
		int idx = _attrNames.indexOf(theAttrName);
		if (idx == -1)
		{
			// this Repository object does not have the desired attribute
			throw new ManagerException(90070, new String[] { theAttrName, _repObjType });
		}
		else
			return _attrData.get(idx);
	}


    /**
     * Get a list of attribute names of this object (pretty-printed attribute names).
     * 
     * @return a List containing one attribute name per position, Strings
     */
	public List<String> getAttrNames()
	{
		// Returns the internal list itself, not a copy. Any add or remove through it must be
		// matched in _attrData, or every lookup after that index is shifted.
		return _attrNames;
	}


    /**
     * Get a list of attribute values of this object.
     * 
     * @return a List containing one attribute value per position, Strings
     */
	public List<String> getAttrData()
	{
		return _attrData;
	}


    /**
     * Set the id for this object.
     * 
     * @param theObjId  the integer id to associate with this object
     */
	public void setRepObjectId(int theObjId)
	{
		_repObjId = theObjId;
	}


    /**
     * Set the metadata type of this object.
     * 
     * @param theObjType - String containing the metadata type
     */
	public void setRepObjectType(String theObjType)
	{
		_repObjType = theObjType;
	}


    /**
     * Set the name of this object.
     * 
     * @param theObjName - String containing the name
     */
	public void setRepObjectName(String theObjName)
	{
		_repObjName = theObjName;
	}


    /**
     * Set the owner id of this object.
     * 
     * @param theOwner  name of the user who owns this object
     */
	public void setOwner(String theOwner)
	{
		_owner = theOwner;
	}


    /**
     * Set the create date of this object.
     * 
     * @param theCreateDate the desired create date for this object
     */
	public void setCreateDate(int theCreateDate)
	{
		_createDate = theCreateDate;
	}

	public void setUpdateDate(int updateDate)
	{
		_updateDate = updateDate;
	}

    /**
     * Set the description for this object.
     * 
     * @param theDescription the new description for this object
     */
	public void setDescription(String theDescription)
	{
		_description = theDescription;
		// Stored in both the field and the attribute list, so either route to the description
		// gives the same value.
		setAttribute("Description", theDescription);
	}


    /**
     * Set the single-value of this object.
     * 
     * @param theAttrName a String containing a formatted attribute name
     * @param theAttrData a String containing a single value for this attribute
     */
	public void setAttribute(String theAttrName, String theAttrData)
	{
		int idx;
		boolean isDiscoFlag = false;
		// Names "1" and "0" share a single slot. Whichever of them is present is found and
		// overwritten, name included. Example: names [A, 1] and setAttribute("0", v) give names
		// [A, 0] with v at index 1.
		if (theAttrName.compareTo("1") == 0 || theAttrName.compareTo("0") == 0)
		{
			isDiscoFlag = true;
			idx = _attrNames.indexOf("1");
			if (idx == -1)
				idx = _attrNames.indexOf("0");
		}
		else
		{
			idx = _attrNames.indexOf(theAttrName);
		}

		//  Check to see if this is a new attribute
		if (idx == -1)
		{
			// new attribute, add it
			_attrNames.add(theAttrName);
			_attrData.add(theAttrData);
		}
		else if (isDiscoFlag)
		{
			//  Discovery attribute exists, update name and data
			_attrNames.set(idx, theAttrName);
			_attrData.set(idx, theAttrData);
		}
		else
		{
			// Previously existing attribute, update its data
			_attrData.set(idx, theAttrData);
		}
	}


	public String getObjectType()
	{
		return "REPOSITORYOBJECT";
	}

	public void registerPackages()
	{}

	public void saveGuts(String name, XMLOutput out)
	throws XMLSerializationException
	{
		// The .type entry is written but restoreGuts never reads it. The other key suffixes must
		// stay identical to the ones read in restoreGuts.
		out.put(name + ".type", this.getClass().getName());

		out.put(name + ".objId", _repObjId);
		out.put(name + ".objType", _repObjType);
		out.put(name + ".objName", _repObjName);
		out.put(name + ".owner", _owner);
		out.put(name + ".createDate", _createDate);
		out.put(name + ".updateDate", _updateDate);
		out.put(name + ".attrNames", _attrNames);
		out.put(name + ".attrData", _attrData);
		out.put(name + ".description", _description);
	}


	public void updateGuts(String name, XMLOutput out)
	{
	}


	public void restoreGuts(String name, XMLInput in)
	throws XMLSerializationException
	{
		// For every field except objType and objName, error code 2 from in.get is tolerated, and
		// the field keeps the value it had before restoring. Any other code is rethrown.
		try
		{
			_repObjId = in.get(name + ".objId", _repObjId);
		}
		catch (XMLSerializationException ex)
		{
			if (ex.getErrorCode() != 2)
			{
			  throw ex;
			}
		}
		// objType and objName are read without a catch, so any failure on them aborts the restore.
		_repObjType = (String) in.get(name + ".objType");
		_repObjName = (String) in.get(name + ".objName");
		try
		{
			_owner = (String) in.get(name + ".owner");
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
			_createDate = in.get(name + ".createDate", _createDate);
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
			_updateDate = in.get(name + ".updateDate", _updateDate);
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
			// The restored vector replaces the current one. If only one of the pair is present in
			// the input, the two lists can end up with different lengths.
			_attrNames = (SerializableVector) in.get(name + ".attrNames");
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
			_attrData = (SerializableVector) in.get(name + ".attrData");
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
			_description = (String) in.get(name + ".description");
		}
		catch (XMLSerializationException ex)
		{
			if (ex.getErrorCode() != 2)
			{
				throw ex;
			}
		}
	}


	public static RepositoryObject fromXMLString(String theXml)
	throws XMLSerializationException
	{
		RepositoryObject repObj = null;
		XMLInput in = new XMLInput(theXml);
		try
		{
			// A failed registration is ignored and the get below still runs. The key
			// "RepositoryObject" must match the one written in toXMLString.
			XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.RepositoryObject");
		}
		catch (XMLSerializationException e)
		{
		}

		repObj = (RepositoryObject) in.get("RepositoryObject");

		return repObj;
	}


	public String toXMLString()
	throws XMLSerializationException
	{
		XMLOutput ostrm = new XMLOutput();
		ostrm.put("RepositoryObject", this);
		return ostrm.getXMLString();
	}


	// --------------------------------------------------
	//
	// 	reset the values of this object
	//
	// --------------------------------------------------
	public void reset()
	{
		// The lists are cleared in place, so lists returned earlier by getAttrNames and
		// getAttrData become empty too.
		_repObjId = -1;
		_repObjType = null;
		_repObjName = null;
		_owner = null;
		_createDate = -1;
		_updateDate = -1;
		_attrNames.clear();
		_attrData.clear();
		_description = null;
	}


    /**
     * Does the given type match this object's type?
     * 
     * @param objName a String to be compared with this object's type
     * @return a boolean value indicating whether the parameter matches
     *	the type of this object.
     */
	public boolean isThisObject(String objName)
	{
		// Compares against the object type, not the name, ignoring case. A null argument gives
		// false.
		return _repObjType.equalsIgnoreCase(objName);
	}
	

	/**
	 * Replace the values of the password attributes of this object from the internal
	 * hexadecimal version to the unobfuscated binary version.
	 */
	public void replaceHexStringAttrValuesWithBinaryValues()
	{
		// Precondition: both attributes exist. For a missing one, indexOf gives -1 and
		// _attrData.get(-1) throws.
		setBinaryStringValueToAttr(COMPARE_ATTR_TESTPWD);
		setBinaryStringValueToAttr(COMPARE_ATTR_BASEPWD);
	}


	/**
	 * Set the value of an attribute that it currently has to a binary string value rather than the 
	 * hex representation.
	 * 
	 * @param attrName - String name of the specific attr
	 */
	private void setBinaryStringValueToAttr(String attrName)
	{
		int i = _attrNames.indexOf(attrName);
		String s = convertHexStringToBinaryString(_attrData.get(i));
		// null means the value had no prefix. Plain values, including ones converted by an earlier
		// call, are left unchanged.
		if (s != null)
			_attrData.set(i, s);
	}


	/**
	 * Convert the passed in hex string to its binary string equivalent.  If this is not
	 * the internal obfuscated version of the password it will return null.
	 *
	 * 
	 * @param hexString - String to be converted to the plain text string of the value of a pwd
	 * @return  String - The plain text of the password value
	 */
	private String convertHexStringToBinaryString(String hexString)
	{
		String outString = null;
		// The prefix is searched for anywhere, but the first seven characters are always the ones
		// removed, so the value must start with the prefix. The decoded bytes are turned into a
		// String with the platform default charset.
		if (hexString.indexOf(ATTR_VALUE_PREFIX_1) != -1)
		{
			outString = new String(ConversionMethods.HexStringToByteArray(hexString.substring(ATTR_VALUE_PREFIX_1.length())));
		}
		return outString;
	}
	
}
