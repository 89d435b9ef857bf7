package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector;

import java.util.List;

//
// Object to hold list of objects
//
public class ObjectList implements IXMLSerializable
{
	/**
	 * All lists are parallel: index i in each describes the same object. _resultCount counts
	 * entries added through addCompleteEntry.
	 */
	private int _resultCount = 0;
	private SerializableVector<String> _owner = new SerializableVector<String>();
	private SerializableVector<String> _objName = new SerializableVector<String>();
	private SerializableVector<Object> _objId = new SerializableVector<Object>();
	private SerializableVector<String> _description = new SerializableVector<String>();
	private SerializableVector<Object> _createDate = new SerializableVector<Object>();
	private SerializableVector<String> _objType = new SerializableVector<String>();
	private SerializableVector<ObjectList> _children = new SerializableVector<ObjectList>();
	private SerializableVector<String> _status = new SerializableVector<String>();
	private SerializableVector<String> _version = new SerializableVector<String>();
	private SerializableVector<Object> _updateDate = new SerializableVector<Object>();
	private SerializableVector<String> _engineCompatibilityType = new SerializableVector<String>();
	
	public ObjectList()
	{
	}

	/**
	 * Return the number of objects found.
	 * @return number of objects found
	 */
	public int getResultCount ()
	{
		return _resultCount;
	}
	
	/**
	 * Return list of owners.
	 * @return list of owners
	 */
	public List<String> getOwner ()
	{
		// Getters return the internal lists themselves, so changes made by the caller alter this
		// object.
		return _owner;
	}
	
	/**
	 * Return list of object names.
	 * @return list of object names
	 */
	public List<String> getObjName ()
	{
		return _objName;
	}

	/**
	 * Return list of object Ids.
	 * @return list of object Ids
	 */
	public List<Object> getObjId ()
	{
		return _objId;
	}

	/**
	 * Return list of object descriptions.
	 * @return list of object descriptions
	 */
	public List<String> getDescription ()
	{
		return _description;
	}

	/**
	 * Return list of creation dates.
	 * @return list of creation dates
	 */
	public List<Object> getCreateDate ()
	{
		return _createDate;
	}

	/**
	 * Return list of update dates.
	 * @return list of update dates
	 */
	public List<Object> getUpdateDate ()
	{
		return _updateDate;
	}
		
	/**
	 * Return list of object types.
	 * @return list of object types
	 */
	public List<String> getRepObjectTypes ()
	{
		return _objType;
	}
	
	/**
	 * Return list of ObjectList objects having child objects.
	 * @return list of ObjectList objects having child objects
	 */
	public List<ObjectList> getChildren ()
	{
		return _children;
	}

	/**
	 * Return list of object status.
	 * @return list of object status
	 */
	public List<String> getStatus ()
	{
		return _status;
	}

	/**
	 * Return list of versions.
	 * @return list of versions
	 */
	public List<String> getVersion ()
	{
		return _version;
	}

	/**
	 * Return list of engine compatibility types.
	 * @return list of engine compatibility types
	 */
	public List<String> getEngineCompatibilityType ()
	{
		return _engineCompatibilityType;
	}
	/**
	 * Add an entry with no status, version, update date or engine compatibility type.
	 */
	public void addCompleteEntry (int objId, 
		String objName, 
		String owner, 
		int createDate, 
		String objType, 
		String descr)
	{
		// Missing text fields are stored as null, and the update date as -1.
		addCompleteEntry (objId, objName, owner, createDate, objType, descr, null, null, -1, null);
	}

	/**
	 * Add an entry to all lists and increment the result count.
	 */
	public void addCompleteEntry (int objId, 
		String objName, 
		String owner, 
		int createDate, 
		String objType, 
		String descr,
		String status,
		String dmVersion,
		int updateDate,
		String engineCompatibilityType)
	{
		// Every list gets exactly one element per call, keeping the indexes aligned; children gets
		// a null placeholder.
		_createDate.add (new Integer (createDate));
		_description.add (descr);
		_objId.add (new Integer (objId));
		_objName.add (objName);
		_objType.add(objType);
		_owner.add(owner);
		_children.add (null);
		_status.add (status);
		_version.add (dmVersion);
		_updateDate.add (Integer.valueOf (updateDate));
		_engineCompatibilityType.add (engineCompatibilityType);
		_resultCount++;
	}
	
	/**
	 * Removes index from each non-empty list, so index must be valid in every list that is not
	 * empty.
	 */
	public void removeCompleteEntry (int index)
	{
		if (_createDate.size() > 0)
		{		
			_createDate.removeElementAt(index);
		}
		
		if (_description.size() > 0)
		{
			_description.removeElementAt(index);
		}

		if (_objId.size() > 0)
		{
			_objId.removeElementAt(index);
		}

		if (_objName.size() > 0)
		{
			_objName.removeElementAt(index);
		}

		if (_objType.size() > 0)
		{
			_objType.removeElementAt(index);
		}

		if (_owner.size() > 0)
		{
			_owner.removeElementAt(index);
		}

		if (_children.size() > 0)
		{
			_children.removeElementAt(index);
		}

		if (_status.size() > 0)
		{
			_status.removeElementAt(index);
		}

		if (_version.size() > 0)
		{
			_version.removeElementAt(index);
		}

		if (_updateDate.size() > 0)
		{
			_updateDate.removeElementAt(index);
		}

		if (_engineCompatibilityType.size() > 0)
		{
			_engineCompatibilityType.removeElementAt(index);
		}
		
		// The count drops by one on every call, even when every list was empty.
		_resultCount--;
	}
	/**
	 * Append provided object owners to internal list.
	 * @param theOwners Object owners to append
	 */
	public void setOwnersList(List<String> theOwners)
	{
		// The setXxxList methods append rather than replace and leave the result count unchanged,
		// so callers must keep all lists the same length.
		_owner.addAll(theOwners);
	}

	/**
	 * Append provided object names to internal list.
	 * @param theObjName Object names to append
	 */
	public void setObjNameList(List<String> theObjName)
	{
		_objName.addAll(theObjName);
	}

	/**
	 * Append provided object Ids to internal list.
	 * @param theObjId Object Ids to append
	 */
	public void setObjIdList(List<Integer> theObjId)
	{
		_objId.addAll(theObjId);
	}

	/**
	 * Append provided object descriptions to internal list.
	 * @param theDescription Object descriptions to append
	 */
	public void setDescriptionList(List<String> theDescription)
	{
		_description.addAll(theDescription);
	}

	/**
	 * Append provided object create dates to internal list.
	 * @param theCreateDate Object create dates to append
	 */
	public void setCreateDateList(List<Integer> theCreateDate)
	{
		_createDate.addAll(theCreateDate);
	}

	public void setUpdateDateList (List<Integer> updateDateList)
	{
		_updateDate.addAll(updateDateList);
	}

	
	/**
	 * Append provided object types to internal list.
	 * @param theObjType Object types to append
	 */
	public void setRepObjTypeList(List<String> theObjType)
	{
		_objType.addAll(theObjType);
	}
	
	/**
	 * Append provided ObjectList objects having child objects to internal list.
	 * @param theChildren ObjectList objects having child objects to append
	 */
	public void setChildrenList(List<ObjectList> theChildren)
	{
		_children.addAll(theChildren);
	}
	
	public void setChildEntry(int index, ObjectList theChildren)
	{
		// Inserts at index and shifts later children up by one; index may range from 0 to the
		// current size.
		_children.add(index, theChildren);
	}

	public void setStatusList(List<String> theStatus)
	{
		_status.addAll(theStatus);
	}

	public void setVersionList(List<String> theVersion)
	{
		_version.addAll(theVersion);
	}

	public void setEngineCompatibilityTypeList (List<String> engineCompatibilityType)
	{
		_engineCompatibilityType.addAll(engineCompatibilityType);
	}

	public String getObjectType ()
	{
		// Type tag reported for this class through IXMLSerializable.
		return "OBJECTLIST";
	}
	
	public void registerPackages ()
	{
	}

	public void saveGuts (String name, XMLOutput out) throws XMLSerializationException {
		// Each field is written under name plus a suffix, and restoreGuts reads the same suffixes.
		// Renaming one breaks reading saved XML.
		out.put (name + ".type", 		getClass().getName());
	    out.put (name + ".resultCount",	_resultCount);
		out.put (name + ".owner", 		_owner);
	    out.put (name + ".objName", 	_objName);
	    out.put (name + ".objId",		_objId);
	    out.put (name + ".description",	_description);
	    out.put (name + ".createDate",	_createDate);
	    out.put (name + ".objType", 	_objType);
	    out.put (name + ".children",	_children);
	    out.put (name + ".status",		_status);
	    out.put (name + ".version",		_version);
	    out.put (name + ".updateDate", 	_updateDate);
	    out.put (name + ".engineCompatibilityType", 	_engineCompatibilityType);
		
	}

	public void updateGuts (String name, XMLOutput out) 
	{
		// nothing...
	}

	public void restoreGuts (String name, XMLInput in) throws XMLSerializationException
	{
		_resultCount =	in.get (name + ".resultCount", 	_resultCount);
		// Each list is replaced by the object read from XML, not merged with the current one.
		_owner = (SerializableVector<String>) 			in.get (name + ".owner");
		_objName = (SerializableVector<String>)			in.get (name + ".objName");
		_objId = (SerializableVector<Object>)			in.get (name + ".objId");
		_description = (SerializableVector<String>)		in.get (name + ".description");
		_createDate = (SerializableVector<Object>)		in.get (name + ".createDate");
		_objType = (SerializableVector<String>)			in.get (name + ".objType");
		_status = (SerializableVector<String>)			in.get (name + ".status");
		_engineCompatibilityType = (SerializableVector<String>) in.get(name + ".engineCompatibilityType");

		try
		{
			// For an object made by the no-arg constructor the kept list is the empty one from the
			// field initializer. It can then be shorter than the other lists.
			_children =	(SerializableVector<ObjectList>) in.get (name + ".children");	
		}
		catch (XMLSerializationException ex)
		{
			// error code 2 leaves the current children list in place
			if (ex.getErrorCode() != 2)
				throw ex;
		}
		_version = (SerializableVector<String>)			in.get (name + ".version");
		_updateDate = (SerializableVector<Object>)		in.get (name + ".updateDate");
	}

	
	/**
	 * Create ObjectList object from provided XML string.
	 * @param theXml XML representation of ObjectList object
	 * @return recreated ObjectList object from provided XML string
	 * @exception XMLSerializationException XML serialization error - usually invalid XML
	 */
	public static ObjectList fromXMLString (String theXml) throws XMLSerializationException {

		ObjectList objList = null;
		XMLInput in = new XMLInput(theXml);
		try
		{
			// A registration failure is ignored and the read below is still attempted.
			XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.ObjectList");
		}
		catch (XMLSerializationException ex)
		{
			;
		}

		// The key must match the one toXMLString writes; a different type stored there makes the
		// cast throw ClassCastException.
		objList = (ObjectList) in.get("ObjectList");


		return objList;
	}

	/**
	 * Create XML string representation of this ObjectList object.
	 * @return XML string representation of this ObjectList object
	 * @exception XMLSerializationException XML serialization error
	 */
	public String toXMLString () throws XMLSerializationException {
		XMLOutput ostrm = new XMLOutput();

		ostrm.put("ObjectList", this);
		
		return ostrm.getXMLString();
	}

} // end of ObjectList class
