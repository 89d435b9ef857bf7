package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
@brief
A POJO representing the IP address and port of a DFDM Manager
 */
public class ManagerInfo extends DataModelBaseWithXML {
    /**
     * Both values are kept as strings, and the String constructor does not check that the port is
     * numeric.
     */
    private String _IPAddress;
    private String _IPPort;

    public ManagerInfo() {
    }
   
    public ManagerInfo(final String host, final String port) {
        setIPAddress(host);
        setIPPort(port);
    }

    /**
     * The int port is turned into text, so 8080 becomes "8080".
     */
    public ManagerInfo(final String host, final int port) {
        setIPAddress(host);
        setIPPort(String.valueOf(port));
    }

    /** Getter for property IPAddress
    @return Value of property IPAddress
     */
    public String getIPAddress() {
        return _IPAddress;
    }

    /** Getter for property IPPort
    @return Value of property IPPort
     */
    public String getIPPort() {
        return _IPPort;
    }

    /** Setter for property IPAddress(Storage type is String)
    @param ipaddress New value of property IPAddress
     */
    public void setIPAddress(String ipaddress) {
        _IPAddress = ipaddress;
    }

    /** Setter for property IPPort(Storage type is String)
    @param ipport New value of property IPPort
     */
    public void setIPPort(String ipport) {
        _IPPort = ipport;
    }
        
    static final EntryChild[] entryChildren = {};
    
    /**
     * These names must match the IPAddress and IPPort get/set pairs above.
     */
    static final EntryAttribute[] entryAttributes = {
        new EntryAttribute("IPAddress", true),
        new EntryAttribute("IPPort", true)
    };

	static final ObsoleteValue[] obsoleteValues = {};

    public EntryAttribute[] getEntryAttributes() {
    	return entryAttributes;
    }

    public EntryChild[] getEntryChildren() {
    	return entryChildren;
    }
    
    public ObsoleteValue[] getObsoleteValues()
    {
    	return obsoleteValues ;
	}
    
    /**
     * The XML element tag for this object. Changing it changes the stored format.
     */
    public String getElementTag() {
        return "MANAGER_INFO";
    }
}
