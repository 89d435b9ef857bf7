package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.DatamodelException;
import com.elnetec.dfdm.datamodel.RelationshipSet;
import com.elnetec.dfdm.datamodel.concrete.Connection;

/**
 * This is the Programmers View RDBDataConnection implementation.  All 
 * methods and properties applicable to this item are implemented here.
 * 
 */
public abstract class RDBDataConnection extends JDBCDataConnection 
{
    
	private CompareProConnectionType_ENUM _ConnectionType;
	private String _IPAddress;
	private String _Port;
	private String _DatabaseInstance;
	
	// The RelationshipSet is accessed by reflection through the entry children
	private RelationshipSet _RelationshipSet;
	
	/////////////////////////////////////////////////////
	//
	//   Additional Properties - Standard Get/Set easily added
	//
	/////////////////////////////////////////////////////

	/**
     * This method is used to initialize the RDB data connection.
     * @param dbType - object type
     * @param host - IP address
     * @param port - IP port
     * @param databaseInstance - database instance
     * @param user - RDB user identifier
     * @param password - Password for user
     * @param jdbcConnectString - JDBC connect string
	 */
	protected void init( CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance,
			             String user, String password, String jdbcConnectString)
	{
		// The JDBC base takes the credentials and connect string first. The four RDB fields are
		// then set through the public setters, so a subclass override of a setter still runs.
		init(user, password, jdbcConnectString);
		setConnectionType(dbType);
		setIPAddress(host);
		setPort(port);
		setDatabaseInstance(databaseInstance);
	}
	
    /**
     * Same as the init above, but oraServiceName is also forwarded to the base init.
     */
    protected void init( CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance,
            String user, String password, String jdbcConnectString,
            Boolean_ENUM oraServiceName)
    {
        init(user, password, jdbcConnectString, oraServiceName);
        setConnectionType(dbType);
        setIPAddress(host);
        setPort(port);
        setDatabaseInstance(databaseInstance);
    }

	/**
	 * Returns the RelationshipSet associated with the data connection.
	 * @return Returns a Reference to the conceptual RelationshipSet
	 */
	public RelationshipSet getRelationshipSet()
	{
		return _RelationshipSet;
	}

	/**
	 * Sets the associated RelationshipSet for the data connection
	 * @param relationshipSet The Relationship Set for the new link.
	 */
	public void setRelationshipSet(RelationshipSet relationshipSet)
	{
		_RelationshipSet = relationshipSet;;
	}

    /**
     * Gets the connection type.
     * @return The connection type
     */
	@Override
	public CompareProConnectionType_ENUM getConnectionType() 
	{
		return _ConnectionType;
	}
    
    /**
     * Sets the connection type.
     * @param connectionType The connection type
     */
	public void setConnectionType(CompareProConnectionType_ENUM connectionType) 
	{
		this._ConnectionType = connectionType;
	}

    /**
     * Gets the database instance.
     * @return The database instance
     */
	public String getDatabaseInstance() 
	{
		return _DatabaseInstance;
	}

    /**
     * Sets the database instance.
     * @param databaseInstance The database instance
     */
	public void setDatabaseInstance(String databaseInstance) 
	{
		this._DatabaseInstance = databaseInstance;
	}

    /**
     * Gets the IP address or host name.
     * @return The IP address or host name
     */
	public String getIPAddress() 
	{
		return _IPAddress;
	}

    /**
     * Sets the IP address or host name.
     * @param address The IP address or host name
     */
	public void setIPAddress(String address) 
	{
		_IPAddress = address;
	}

    /**
     * Gets the IP port.
     * @return The IP port
     */
	public String getPort() 
	{
		return _Port;
	}

    /**
     * Sets the IP port.
     * @param port The IP port
     */
	public void setPort(String port)
	{
		this._Port = port;
	}

	/**
	 * Used to get the xml element tag for streaming.
	 */
	@Override
	public String getElementTag()
	{
		return "RDB_DATA_CONNECTION";
	}
	
	/**
	 * The RDB fields are read straight from the members, while the base values come from the
	 * getters. The user id is passed unchanged here, even for trusted connections.
	 */
	@Override
	public IsolatedDataConnection getIsolatedDataConnection()
	{
		// Populate the isolated entity - Account for current and all base classes
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedRDBDataConnection(_ConnectionType, _IPAddress, _Port, _DatabaseInstance,
												getUserID(), getUserName(), getPassword(), getConnectString(),
												this.getUseOraServiceName(),
												this.getTrustedConnection());

	}

	@Override
	public IsolatedJDBCDataConnection getIsolatedJDBCDataConnection()
	{
		// Populate the isolated entity - Account for current and all base classes

		// For trusted connections other than DB2 the user id is not passed on
		String userid = this.getUserID();

		// Only an exact TRUE trusted flag clears the user id. DB2UDB4 and DB2ZOS4 keep it. Any
		// other type, including a null connection type, gets an empty string.
		if ( this.getTrustedConnection() == Boolean_ENUM.TRUE )
		{
			if (_ConnectionType != CompareProConnectionType_ENUM.DB2UDB4 &&
				_ConnectionType != CompareProConnectionType_ENUM.DB2ZOS4)
			{
				userid = "";
			}
		}

        com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection conn = new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection(_ConnectionType,
				                                                 userid, getUserName(), getPassword(),
                                                                 getConnectString());

        // These are set after construction. The copy carries the original trusted flag even when
        // its user id was blanked above.
        conn.setTrustedConnection(this.getTrustedConnection());
        conn.setUseOraServiceName(this.getUseOraServiceName());
		
		return conn;
	}



	/**
	 * The setters are used instead of the fields so that subclass overrides run. Only these seven
	 * values are copied back; the user name, the trusted flag and the service-name setting on this
	 * object stay as they were.
	 */
	public void updateDataConnection(com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedRDBDataConnection conn) throws DatamodelException
	{
		// Use class methods instead of local members in case derived class overrides the setter method

		setConnectionType(conn.getConnectionType());
		setDatabaseInstance( conn.getDatabaseInstance());
		setIPAddress(conn.getIPAddress());
		setPort(conn.getPort());
		setConnectString(conn.getConnectString());
		setUserID(conn.getUserID());
		setPassword(conn.getPassword());
	}

	/**
	 * This method is used to build the connection defined by this object.  
	 */
	@Override
	protected void buildSpecificConnectionItems(Connection conn)
	{
		// Base class items are built first, and the RDB fields are added on top of them.
		super.buildSpecificConnectionItems(conn);

		// Only add additional information if the connection item was actually created
		//
		if(conn != null)
		{				
			conn.setDatabaseInstance(getDatabaseInstance());
			conn.setPort(getPort());
			conn.setIPAddress(getIPAddress());
		}
	}

    /**
     * Each name matches a get/set pair of this class, for example "Port" matches getPort/setPort.
     * ConnectionType is parsed through CompareProConnectionType_ENUM.parse and is not displayed.
     */
    static final EntryAttribute[] entryAttributes = { 
    	new EntryAttribute("ConnectionType", true, CompareProConnectionType_ENUM.class,"parse",com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE),
    	new EntryAttribute("IPAddress", true), 
    	new EntryAttribute("Port", false), 
    	new EntryAttribute("DatabaseInstance", true),
    	 };
     	/**
     	 * The RelationshipSet is reached through the getter and setter named here as strings.
     	 * Renaming those methods means updating these strings too.
     	 */
     	static final EntryChild[] entryChildren = { 
    	 new EntryChild(com.elnetec.dfdm.datamodel.RelationshipSet.class,"getRelationshipSet","setRelationshipSet",false,com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE),
    	 };
    static final ObsoleteValue[] obsoleteValues = { };

	/**
	 * Parent entries come first, then the ones added by this class.
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	@Override
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}
	@Override
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
}
