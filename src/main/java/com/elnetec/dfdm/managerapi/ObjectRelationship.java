package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

//
// Object to hold a relationship between two objects
//
public class ObjectRelationship implements IXMLSerializable
{
	/**
	 * Holds a single relationship. addRelationship overwrites the current one rather than adding
	 * another.
	 */
	private int _toObjId;
	private int _fromObjId;
	private int _associationType;
	
	/**
	 * The association type is left at the int default of 0, the same value the two-argument
	 * constructor sets.
	 */
	public ObjectRelationship ()
	{
		_toObjId = 0;
		_fromObjId = 0;
	}
	
	public ObjectRelationship (int toObjId, int fromObjId)
	{
		this (toObjId, fromObjId, 0);
	}
	
	public ObjectRelationship (int toObjId, int fromObjId, int associationType)
	{
		_toObjId = toObjId;
		_fromObjId = fromObjId;
		_associationType = associationType;
	}
	
	public void addRelationship (int toObjId, int fromObjId, int associationType)
	{
		_toObjId = toObjId;
		_fromObjId = fromObjId;
		_associationType = associationType;
	}
	
	/**
	 * Get object Id of destination object.
	 * @return object Id of destination object
	 */
	public int getToObjectId ()
	{
		return _toObjId;
	}

	/**
	 * Get object Id of source object.
	 * @return object Id of source object
	 */
	public int getFromObjectId ()
	{
		return _fromObjId;
	}
	
	public int getAssociationType ()
	{
		return _associationType;
	}
	
	public String getObjectType ()
	{
		// Type tag reported for this class through IXMLSerializable.
		return "OBJECTRELATIONSHIP";
	}
	
	public void registerPackages ()
	{
	}

	public void saveGuts (String name, XMLOutput out) throws XMLSerializationException {
		// The class name is written under the .type suffix alongside the fields.
		out.put (name + ".type", getClass().getName());
	    out.put (name + ".toObjId", _toObjId);
	    out.put (name + ".fromObjId", _fromObjId);
	    out.put (name + ".associationType",_associationType);
	}

	public void updateGuts (String name, XMLOutput out) 
	{
		// nothing...
	}

	public void restoreGuts (String name, XMLInput in) throws XMLSerializationException
	{
		_toObjId = in.get (name + ".toObjId", _toObjId);
		_fromObjId = in.get (name + ".fromObjId", _fromObjId);
		_associationType = in.get (name + ".associationType", _associationType);
	}

	
	/**
	 * Create ObjectRelationship object from provided XML string.
	 * @param theXml XML representation of ObjectRelationship object
	 * @return recreated ObjectRelationship object from provided XML string
	 * @exception XMLSerializationException XML serialization error - usually invalid XML
	 */
	public static ObjectRelationship fromXMLString (String theXml) throws XMLSerializationException {

		ObjectRelationship objRel = null;
		XMLInput in = new XMLInput(theXml);
		try
		{
			// A registration failure is ignored and the read below still runs.
			XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.ObjectRelationship");
		}
		catch (XMLSerializationException ex)
		{
			;
		}

		// The key matches the one toXMLString writes; any other stored type makes the cast throw
		// ClassCastException.
		objRel = (ObjectRelationship) in.get("ObjectRelationship");

		return objRel;
	}

	/**
	 * Create XML string representation of this ObjectRelationship object.
	 * @return XML string representation of this ObjectRelationship object
	 * @exception XMLSerializationException XML serialization error
	 */
	public String toXMLString () throws XMLSerializationException {
		XMLOutput ostrm = new XMLOutput();

		ostrm.put("ObjectRelationship", this);
		
		return ostrm.getXMLString();
	}

}
