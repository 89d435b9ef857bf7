/*
 * Abstract collection of data connections with a lookup by name. Its OID attribute and connection
 * list are the entries it reports, under the element tag DATA_CONNECTION_SET.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DataConnectionSet extends DataModelBaseWithXML {

    /**
     * Constructor
     */
	public DataConnectionSet(){
	}
	
	/**
	 * Starts empty so addDataConnection works immediately; the setter swaps in the caller's list
	 * object.
	 */
	private List<AbstractDataConnection> _DataConnectionList = new ArrayList<AbstractDataConnection>();
	
	public List<AbstractDataConnection> getDataConnectionList(){
		return _DataConnectionList;
	}
	
	public void setDataConnectionList(List<AbstractDataConnection> dataConnectionList){
		_DataConnectionList = dataConnectionList;
	}
	
	public void addDataConnection(AbstractDataConnection conn){
		getDataConnectionList().add(conn);
	}
	
	/**
	 * Returns null when the name is null, the list is null or empty, or no name compares equal;
	 * otherwise it returns the first match. The notFound flag stops the loop with conn still
	 * holding that match, and a connection with a null name throws NullPointerException at
	 * compareTo.
	 */
	public AbstractDataConnection getDataConnection(String connectionName){
		if( connectionName != null && (_DataConnectionList != null && !_DataConnectionList.isEmpty()) ) {
			Iterator<AbstractDataConnection> i =	_DataConnectionList.iterator();
			boolean notFound = true;
			AbstractDataConnection conn = null;
			while ( i.hasNext() && notFound ) {
				conn = i.next();
				if ( conn.getName().compareTo(connectionName) == 0 ) {
					notFound = false;
				}
			}
			if ( notFound ) {
				return null;
			}
			else {
				return conn;
			}		
		} else {
			return null;
		}
	}
	
	public String getElementTag() {
		return "DATA_CONNECTION_SET";
	}

	static final EntryAttribute[] entryAttributes =  { 
		new EntryAttribute( "OID", true )                                         
	};
	
	static final EntryChild[] entryChildren = { 
		new EntryChild(AbstractDataConnection.class,  "getDataConnectionList", "setDataConnectionList", "addDataConnection")
	};
	
	static final ObsoleteValue[] obsoleteValues = {
	};
	
	/**
	 * These return only this class's arrays, not concatenated with superclass entries as the other
	 * specification classes do.
	 */
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; }

}
