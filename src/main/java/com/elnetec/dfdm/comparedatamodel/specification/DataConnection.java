/*
 * Abstract base for a compare connection that holds its meta records and a user name and converts
 * itself into data model objects. buildConnectionForTemplate fills the common fields: TCP, the
 * access module, the data type translated from the subclass's getConnectionType, and the name. It
 * then lets the subclass add its own items. buildUserObject and buildDataServerObject produce the
 * matching user and a fixed server description.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.DatamodelException;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.concrete.DataServer;

import java.util.ArrayList;
import java.util.List;

public abstract class DataConnection extends AbstractDataConnection {
	/**
	 * Starts empty so addMetaRecord can be called at once; the setter swaps in the caller's list
	 * object.
	 */
	private List<BaseMetaRecord> _MetaRecordList = new ArrayList<BaseMetaRecord> ();
	
	private String _UserName = null;
	
	public DataConnection() {
	}
	
	public abstract CompareProConnectionType_ENUM getConnectionType ();
	
	public List<BaseMetaRecord> getMetaRecordList () {
		return _MetaRecordList;
	}
	
	/**
	 * Linear search by exact, case-sensitive name that returns the first match; when nothing
	 * matches it throws DatamodelException 72019 with the name instead of returning null, and a
	 * null name throws NullPointerException.
	 */
	public BaseMetaRecord getBaseMetaRecord( String name ) throws DatamodelException {
		BaseMetaRecord metaRec = null;
		for(int i=0; i < _MetaRecordList.size(); i++){
			metaRec = _MetaRecordList.get(i);
			if( name.equals( metaRec.getName() ) ){
				return metaRec;
			}
		}
		throw new DatamodelException( 72019, new String[] { name } );
	}
	 
	public void setMetaRecordList (List<BaseMetaRecord> metarecordlist) {
		_MetaRecordList = metarecordlist;
	}
	
	public void addMetaRecord (BaseMetaRecord metarecord) {
		getMetaRecordList().add (metarecord);
	}
	
	public abstract IsolatedDataConnection getIsolatedDataConnection();
	
	public String getUserName() {
		// Lazy default: with no name set, the translated data type's string plus "_USER" is
		// cached, so a later setUserName wins, and setting null brings back the derived name on
		// the next call.
		if( _UserName == null ){
			_UserName = translateDataType().toString() + "_USER";
		}
    	return _UserName;
    }
    public void setUserName( String uName ) {
    	_UserName = uName;
    }
    
	public User buildUserObject() {
		User user = new com.elnetec.dfdm.datamodel.concrete.User();
    	// Only the name is filled in; no user ID or password is set on this object.
    	user.setName(getUserName());
    	
    	return user;
	}
	
	public DataServer buildDataServerObject() {
    	DataServer srvr = new DataServer();
    	// These server settings are the same for every connection type.
    	srvr.setEndian(Endian_ENUM.LITTLE);
    	srvr.setType(DataServer_ENUM.MS_WIN_32);
    	srvr.setCodePage("US-ASCII");
    	srvr.setOSVersion("5.1");
        	
    	return srvr;
	}
	
	protected String translateAccessModule() {
    	// Default of an empty access module; subclasses can override this protected method.
    	return "";
	}

    /**
     * Translate the connection type to the data model's data type.
     * @return the matching <code>DataType_ENUM</code>
     */
    private DataType_ENUM translateDataType() {
    	// Relies on the subclass's getConnectionType; it is used by both getUserName and
    	// buildConnectionForTemplate.
    	return CompareProConnectionTypesTranslator.getInstance().translate(this.getConnectionType());
    	
    }
    
	
	protected abstract void buildSpecificConnectionItems(Connection conn);
    
	/**
	 * Builds a data model connection from the values of this connection.
	 * 
	 * @return dfdm.datamodel.connection connection
	 */
	public com.elnetec.dfdm.datamodel.Connection buildConnectionForTemplate() {
		Connection conn = new Connection();
		conn.setCommProtocol(CommProtocol_ENUM.TCP);
	    conn.setAccessModule(translateAccessModule());
		conn.setDataType(translateDataType());
		
		conn.setName(getName());
		// The subclass hook runs last, after the common fields, so it sees them and can set any of
		// them again.
		buildSpecificConnectionItems(conn);
		return conn;
	}
    
	public EntryAttribute[] getEntryAttributes() {
		// Parent entries come first, then UserName; meta records are exposed as a child list
		// through their get, set and add methods.
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}
	
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
	
	static final EntryAttribute[] entryAttributes =  { 
		new EntryAttribute("UserName", true)                                         
	};
	
	static final EntryChild[] entryChildren = { 
		new EntryChild(BaseMetaRecord.class, "getMetaRecordList", "setMetaRecordList", "addMetaRecord")
	};
	
	static final ObsoleteValue[] obsoleteValues = {
	};
	
	abstract public String getElementTag() ;
}
