/*
 * Holds the settings for a relational database connection (type, host, port, instance,
 * credentials, JDBC connect string and two Boolean_ENUM flags) plus a list of meta structures, and
 * turns those settings into other objects. The constructors and init overloads fill the fields
 * through the setters. getIsolatedJDBCDataConnection and getIsolatedRDBDataConnection copy the
 * settings into isolated connection objects, and updateDataConnection copies an edited one back.
 * buildConnectionForTemplate, buildUserObject and buildDataServerObject produce datamodel objects;
 * the data type and the default user name are both derived from the connection type through the
 * translator. The static entry arrays declare the exposed properties and children, which are
 * combined with the parent's.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.DatamodelException;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.concrete.DataServer;

import java.util.ArrayList;
import java.util.List;

public class RDBSchemaConnection extends AbstractDataConnection 
{
	private String 								_UserID;
	private String 								_Password;
	private String 								_ConnectString;
	private CompareProConnectionType_ENUM 		_ConnectionType;
	private	String								_IPAddress ;
	private	String								_Port ;
	private	String								_DatabaseInstance ;
	private Boolean_ENUM						_TrustedConnection;
	private Boolean_ENUM						_UseOraServiceName;
	/**
	 * Starts empty so addMetaStructure works on a new instance; setMetaStructureList replaces the
	 * list itself and stores the caller's reference.
	 */
	private List <AbstractMetaStructure> 		_MetaStructureList = new ArrayList<AbstractMetaStructure>();
	/**
	 * Stays null until getUserName derives a default or setUserName supplies a value.
	 */
	private String 								_UserName = null; 
 
 
	public RDBSchemaConnection()
	{
		super();
	}
	
	public RDBSchemaConnection(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, 
			                   String user, String password, String jdbcConnectString, Boolean_ENUM isTrustedConnection)
	{
		// The implicit super() runs first, and this eight-argument path leaves the Oracle
		// service-name flag null.
		init(dbType, host, port, databaseInstance, user, password, jdbcConnectString, isTrustedConnection);
	}
	
	public RDBSchemaConnection(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, 
            String user, String password, String jdbcConnectString, Boolean_ENUM isTrustedConnection, Boolean_ENUM useOraServiceName)
	{
		init(dbType, host, port, databaseInstance, user, password, jdbcConnectString, isTrustedConnection, useOraServiceName);
	}

	protected void init(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, 
            String user, String password, String jdbcConnectString, Boolean_ENUM isTrustedConnection, Boolean_ENUM useOraServiceName)
    {
		setUserID(user);
		setPassword(password);
		setConnectString(jdbcConnectString);
		setConnectionType(dbType);
		setIPAddress(host);
		setPort(port);
		setDatabaseInstance(databaseInstance);
		setTrustedConnection(isTrustedConnection);
		setUseOraServiceName(useOraServiceName);
    }
	
	/**
	 * Same as the nine-argument init, except that _UseOraServiceName is not touched.
	 */
	protected void init(CompareProConnectionType_ENUM dbType, String host, String port, String databaseInstance, 
                        String user, String password, String jdbcConnectString, Boolean_ENUM isTrustedConnection)
    {
        setUserID(user);
        setPassword(password);
        setConnectString(jdbcConnectString);
        setConnectionType(dbType);
        setIPAddress(host);
        setPort(port);
        setDatabaseInstance(databaseInstance);
        setTrustedConnection(isTrustedConnection);
    }
	


	public String getUserID() {
		return _UserID;
	}
	public void setUserID(String _UserID) {
		this._UserID = _UserID;
	}
	public String getPassword() {
		return _Password;
	}
	public void setPassword(String _Password) {
		this._Password = _Password;
	}
	public String getConnectString() {
		return _ConnectString;
	}
	public void setConnectString(String connectString) {
		this._ConnectString = connectString;
	}
	public Boolean_ENUM getTrustedConnection() {
		return _TrustedConnection;
	}
	public void setTrustedConnection(Boolean_ENUM trusted) {
		this._TrustedConnection = trusted;
	}
    public Boolean_ENUM getUseOraServiceName() {
        return _UseOraServiceName;
    }
    public void setUseOraServiceName(Boolean_ENUM useOraServiceName) {
        this._UseOraServiceName = useOraServiceName;
    }
    public CompareProConnectionType_ENUM getConnectionType() {
		return _ConnectionType;
	}
	public void setConnectionType(CompareProConnectionType_ENUM connectionType) {
		this._ConnectionType = connectionType;
	}

	public String getDatabaseInstance() {
		return _DatabaseInstance;
	}
	public void setDatabaseInstance(String databaseInstance) {
		_DatabaseInstance = databaseInstance;
	}

	public String getIPAddress() {
		return _IPAddress;
	}
	public void setIPAddress(String address) {
		_IPAddress = address;
	}

	public String getPort() {
		return _Port;
	}
	public void setPort(String port) {
		_Port = port;
	}

	public List<AbstractMetaStructure> getMetaStructureList() {
		return _MetaStructureList;
	}

	public void setMetaStructureList(List<AbstractMetaStructure> _metastructlist) {
		this._MetaStructureList = _metastructlist;
	}
	
	/**
	 * Adds through the getter, so it writes into whatever list setMetaStructureList last
	 * installed; if that list is null, this throws NullPointerException.
	 */
	public void addMetaStructure(AbstractMetaStructure metastruct)
	{
		this.getMetaStructureList().add(metastruct);
	}
	
	/**
	 * Scans the list in order and returns the first structure whose name equals the argument. If
	 * nothing matches, including on an empty list, it throws DatamodelException carrying the name.
	 * A null name with a non-empty list throws NullPointerException from name.equals.
	 */
	public AbstractMetaStructure getMetaStructure(String name)  throws DatamodelException 
	{
		AbstractMetaStructure _abstractMetaStruc = null;
		for(int i=0;i< _MetaStructureList.size();i++)
		{
			_abstractMetaStruc = _MetaStructureList.get(i);
			if(name.equals(_abstractMetaStruc.getName()))
			{
				return _abstractMetaStruc;
			}
		}
		throw new DatamodelException(72019, new String[]{name});
	}
	
	public IsolatedJDBCDataConnection getIsolatedJDBCDataConnection()
	{
	    String userid = getUserID();
	    // A trusted connection blanks the user ID that is passed on, except for the two DB2 types,
	    // which keep it. Example: TRUE with DB2ZOS4 keeps the stored ID, and TRUE with any other
	    // type sends "". A FALSE or null flag keeps the ID.
	    if ((getTrustedConnection() == Boolean_ENUM.TRUE) && (_ConnectionType != CompareProConnectionType_ENUM.DB2UDB4 &&
	            _ConnectionType != CompareProConnectionType_ENUM.DB2ZOS4))
	    {
	        userid = "";
	    }
	    // Passes getUserName(), so this call may also fix the derived default user name for this
	    // instance.
	    com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection conn = new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection(_ConnectionType, userid, getUserName(), getPassword(), getConnectString());
		conn.setTrustedConnection(getTrustedConnection());
		conn.setUseOraServiceName(getUseOraServiceName());
		return conn;
	}
	
	/**
	 * Unlike the JDBC variant, this passes the user ID unchanged even for trusted connections.
	 */
	public IsolatedDataConnection getIsolatedRDBDataConnection()
	{
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedRDBDataConnection(_ConnectionType, _IPAddress, _Port, _DatabaseInstance, 
				                             getUserID(), getUserName(), getPassword(), getConnectString(), getUseOraServiceName(), getTrustedConnection());
	}
	
	/**
	 * A null argument is ignored. Only the seven connection fields are copied back; the
	 * trusted-connection flag, the service-name flag and the user name keep their current values.
	 */
	public void updateDataConnection(com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedRDBDataConnection conn) throws DatamodelException
	{
		if ( conn != null)
		{
			setConnectionType(conn.getConnectionType());
			setDatabaseInstance(conn.getDatabaseInstance());
			setIPAddress(conn.getIPAddress());
			setPort(conn.getPort());
			setConnectString(conn.getConnectString());
			setUserID(conn.getUserID());
			setPassword(conn.getPassword());
		}
	}
    
    public String getUserName()
    {
        // Derived once from the translated data type and then cached: a type that translates to X
        // gives "X_USER". Later changes to the connection type don't alter the cached value, and
        // setUserName(null) makes the next call derive it again.
        if (_UserName == null)
        {
            _UserName = translateDataType().toString() + "_USER";
        }
        return _UserName;
    }

    public void setUserName(String uName)
    {
        _UserName = uName;
    }
    
    public User buildUserObject()
    {
        // The name comes from getUserName, so the derived default applies; the ID and password are
        // read straight from the fields.
        User user = new com.elnetec.dfdm.datamodel.concrete.User();
        user.setName(getUserName());
        user.setUserID(_UserID);
        user.setPassword(_Password);
        return user;
    }
    
    protected DataType_ENUM translateDataType()
    {
        // Maps the connection type through the singleton translator; both
        // buildConnectionForTemplate and getUserName depend on it.
        return CompareProConnectionTypesTranslator.getInstance().translate(_ConnectionType);
    }
    
    /**
     * Copies the database-specific fields onto the datamodel connection and ignores a null one;
     * user credentials are not copied here.
     */
    protected void buildSpecificConnectionItems(Connection conn)
    {
        if (conn != null)
        {
            conn.setConnectString(getConnectString());
            conn.setTrustedConnection(getTrustedConnection());
            conn.setUseOraServiceName(getUseOraServiceName());
            conn.setDatabaseInstance(getDatabaseInstance());
            conn.setPort(getPort());
            conn.setIPAddress(getIPAddress());
        }
       
    }
    
    protected String translateAccessModule()
    {
        return "JDBC";
    }
    
    /**
     * Returns the same fixed endian, server type, code page and OS version on every call, whatever
     * this connection's fields hold.
     */
    public DataServer buildDataServerObject()
    {
        DataServer srvr = new DataServer();
        srvr.setEndian(Endian_ENUM.LITTLE);
        srvr.setType(DataServer_ENUM.MS_WIN_32);
        srvr.setCodePage("US-ASCII");
        srvr.setOSVersion("5.1");
        return srvr;
    }

    public com.elnetec.dfdm.datamodel.Connection buildConnectionForTemplate()
    {
        // Sets the general fields first, then buildSpecificConnectionItems adds the
        // database-specific ones; subclasses can override either protected hook to change the
        // result.
        com.elnetec.dfdm.datamodel.concrete.Connection conn = new com.elnetec.dfdm.datamodel.concrete.Connection();
        conn.setCommProtocol(CommProtocol_ENUM.TCP);
        conn.setAccessModule(translateAccessModule());
        conn.setDataType(translateDataType());
        conn.setName(getName());
        buildSpecificConnectionItems(conn);
        return conn;
    }

    
    public String getElementTag()
    {
        return "RDB_SCHEMA_CONNECTION";
    }

    /**
     * Properties exposed for this element, by name. ConnectionType and the two flags also name
     * their enum class and its "parse" method, and they are marked NON_DISPLAYABLE.
     */
    final static EntryAttribute[] entryAttributes =
    {
        new EntryAttribute("UserID", false),
        new EntryAttribute("Password", false),
        new EntryAttribute("UserName", false),
        new EntryAttribute("ConnectString", false),
        new EntryAttribute("ConnectionType", true, CompareProConnectionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryAttribute("IPAddress", true),
        new EntryAttribute("Port", false),
        new EntryAttribute("DatabaseInstance", true),
        new EntryAttribute("TrustedConnection", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryAttribute("UseOraServiceName", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)    };
    
    /**
     * Declares the meta structure list as a child collection by the string names of its getter,
     * setter and add method, so those methods must keep these exact names.
     */
    final static EntryChild[] entryChildren =
    {
        new EntryChild(AbstractMetaStructure.class, "getMetaStructureList",
                       "setMetaStructureList", "addMetaStructure"),
    };
    
    /**
     * Empty, so getObsoleteValues adds nothing to the parent's values.
     */
    final static ObsoleteValue[] obsoleteValues = 
    {
    };
    
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryAttributes()
     */
    public EntryAttribute[] getEntryAttributes()
    {
        // Combines the parent's attributes with this class's, so the inherited properties stay
        // exposed.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getEntryChildren()
     */
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.entryholder.XMLElement#getObsoleteValues()
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }
    
    
	
}
