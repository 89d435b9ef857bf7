package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector;

import java.util.List;

/**
 * A subclass of ObjectList to store the logs exist flag for a specification list.
 * Also provides static methods to convert to and from XML strings.
 */
public class SpecificationList extends ObjectList 
{
    /**
     * This list runs parallel to the base list's entries: flag i belongs to entry i, so both lists
     * must always grow and shrink together.
     */
    private SerializableVector<String> _logsExist = new SerializableVector();
    // getter and setter methods
    public List<String> getLogsExist() 
    {
        return _logsExist;
    } 
    
    /**
     * Allows the caller to add a complete Specification entry
     * @param objId object ID (int)
     * @param objName object name (String)
     * @param creator creator name (String)
     * @param createdDate creation date (int) expressed as an epoch time
     * @param type object type (String)
     * @param description object description (String)
     * @param schemeName App Scheme name (String)
     * @param objectSchemeRevNum object scheme rev number (String) ie. DM version
     * @param logsExist logs exist (String)
     * @param modifiedDate Modified date (int) expressed as an epoch time
     * @param engineCompatibilityType (String) 
     */
    public void addCompleteEntry(int objId, String objName, String creator, int createdDate, String type, String description, String schemeName, String objectSchemeRevNum, String logsExist, int modifiedDate, String engineCompatibilityType) 
    {
            super.addCompleteEntry(objId, objName, creator, createdDate, type, description, schemeName, objectSchemeRevNum, modifiedDate, engineCompatibilityType);
            // Added right after the base entry so the two lists keep the same index.
            _logsExist.add(logsExist);
    }
    
    /**
     * Allows the caller to remove a complete Specification entry
     * @param index - the index of the entry that you need to remove
     */
    public void removeCompleteEntry(int index)
    {
        // With an empty flag list, for example one built without flags, only the base entry is
        // removed. Otherwise the index must be valid in both lists.
        if(_logsExist.size() > 0)
        {
            _logsExist.removeElementAt(index);
        }
        super.removeCompleteEntry(index);
    }
    
    /**
     * A useful method to pass a list into the object collection
     * @param logsExist - the list that will get appended to the cache
     */
    public void setLogsExistList(List <String> logsExist)
    {
        // This appends rather than replaces. Calling it twice, or after addCompleteEntry, puts
        // extra flags in and shifts them out of line with the entries.
        _logsExist.addAll(logsExist); 
    }
    
    // XML output     
    public void saveGuts(String flag, XMLOutput ostrm) throws XMLSerializationException 
    {
            super.saveGuts(flag, ostrm);
            ostrm.put ( flag + ".logsExist" , _logsExist);
    }
    
    // XML input     
    public void restoreGuts(String flag, XMLInput istrm) throws XMLSerializationException 
    {
            super.restoreGuts(flag, istrm);
            // This replaces the vector with the one read under flag + ".logsExist", the same key
            // saveGuts writes.
            _logsExist = (SerializableVector )istrm.get ( flag + ".logsExist" );    
    }
    
    /**
     * Converts an xml string to a SpecificationList object
     * @param theXml - the XML string to be converted to a specification
     * @return fromXMLString - the restored SpecificationList object 
     */
    public static SpecificationList fromXMLString(String theXml) throws XMLSerializationException 
    {
        SpecificationList specList = null;
       // wrap the xml string with XMLInput pointed to the input string
        XMLInput istrm = new XMLInput(theXml); 
        try
        {
           // The class name is registered with the XMLInput factory before the get below. A
           // failure here is ignored and the get still runs.
           XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.SpecificationList");
        }
        catch (XMLSerializationException ex)
        {
        }
        // The key "SpecificationList" must match the one toXMLString writes.
        specList= 
            (SpecificationList) istrm.get("SpecificationList");
        return specList;
    }
    
    /**
     * Converts this Specification List object to an xml string
     * @return toXMLString - the xml string representation
     */
    public String toXMLString() throws XMLSerializationException 
    {
        // create the XML output stream
        XMLOutput ostrm = new XMLOutput();
        // write myself to the XML output stream
        ostrm.put("SpecificationList", this);
        // close the output... get the XML in a string
        return ostrm.getXMLString();
    }
}
