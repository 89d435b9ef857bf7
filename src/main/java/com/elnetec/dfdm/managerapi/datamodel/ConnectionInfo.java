package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.managerapi.DerbyNetworkServer;
import com.elnetec.dfdm.util.oracle.OracleHelper;
import com.elnetec.dfdm.util.oracle.tnsparser.TnsEntry;
import com.elnetec.dfdm.util.oracle.tnsparser.TnsParser;
import com.elnetec.dfdm.util.passwordoverride.PasswordOverrideUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Holds information on a database connection. Includes the connection details for both the ODBC and JDBC connection strings.
 */
public class ConnectionInfo extends DataModelBaseWithXML implements IEncryptablePassword
{
  private static final String UNIQUE_ID_CHAR = "-";
  private static final String USER = "user";
  private static final String PASSWORD = "password";
  private static final String SCHEMA = "schema";
  private static final String INSTANCE = "instance";
  private static final String DOMAIN = "domain";
  private RepositoryDBMSType_ENUM _DbmsType;
  private String _DbmsServerAddress;
  private String _DbmsServerPort;
  private String _DbName;
  private String _DbmsSchema;
  private String _UserId;
  private String _UserPassword;
  private String _OdbcConnectionString;
  private String _JdbcConnectionString;

  /**
   * Instantiates a new connection info.
   */
  public ConnectionInfo()
  {
  }
  /**
   * Instantiates a new connection info.
   * @param connStr the connection string
   * @param fullJdbcOracleTNSString the flag to turn on or off the full oracle TNS string
   * @param userNameWithDomain the user name with domain
   */
  public ConnectionInfo(String connStr, boolean fullJdbcOracleTNSString, String userNameWithDomain)
  {
    // Any string containing "jdbc" is parsed as a JDBC URL, and everything else as ODBC key=value
    // pairs.
    if (connStr.contains("jdbc"))
    {
	    setJdbcConnectionString(connStr, true);
	    
    }
    else
    {
		setOdbcConnectionString(connStr);
		// create a map of values keyed off the token delimited by the =
		// e.g. DBALIAS=SOMEALIAS    DBALIAS	SOMEALIAS
		Map<String, String> odbcMap = tokenizeOdbcToMap(connStr);
		
		// DSN wins over DRIVER. One of them must be present, or compareTo throws on null. An
		// unrecognized value leaves every field except the ODBC string unset.
		String connectionType = odbcMap.get("DSN");
		
		if(connectionType == null || connectionType.isEmpty())
			connectionType = odbcMap.get("DRIVER");
					
		if(connectionType.compareTo("CWEN_MSSQLSERVER") == 0 || connectionType.compareTo("Elnetec Enterprise Navigation - Microsoft SQL Server") == 0)		   
			populateSQLServerConnectionInfo(odbcMap, userNameWithDomain);
		else if(connectionType.compareTo("CWEN_ORACLE") == 0 || connectionType.compareTo("Elnetec Enterprise Navigation - Oracle") == 0)		
			populateOracleConnectionInfo(odbcMap, fullJdbcOracleTNSString);
		else if(connectionType.compareTo("CWEN_SYBASE") == 0 || connectionType.compareTo("Elnetec Enterprise Navigation - Sybase SQL Server") == 0)		
			populateSybaseConnectionInfo(odbcMap);
		else if(connectionType.compareTo("CWEN_DB2CS") == 0 || connectionType.compareTo("Elnetec Enterprise Navigation - IBM DB2/CS") == 0)		
			populateDb2ConnectionInfo(odbcMap);
		else if(connectionType.compareTo("CWEN_DERBY") == 0)		
			populateDerbyConnectionInfo(odbcMap);

    }
  }

  /**
   * Instantiates a new connection info.
   * @param dbmsType the RepositoryDBMSType_ENUM
   * @param dbmsServer the DBMS server address
   * @param dbmsPort the DBMS server port
   * @param dbName the database name
   * @param dbmsSchema the DBMS schema
   * @param user the user
   * @param pwd the password
   * @throws IllegalArgumentException
   */
  public ConnectionInfo(RepositoryDBMSType_ENUM dbmsType, String dbmsServer, String dbmsPort, String dbName, String dbmsSchema,
      String user, String pwd) throws IllegalArgumentException
  {
    // ODBC and JDBC connection strings are not set here
    setDbmsType(dbmsType);
    setDbmsServerAddress(dbmsServer);
    setDbmsServerPort(dbmsPort);
    setDbName(dbName);
    setDbmsSchema(dbmsSchema);
    setUserId(user);
    setUserPassword(pwd);
  }

  /**
   * Instantiates a new connection info.
   *
   * @param dbmsType the dbms type
   * @param dbmsServer the dbms server
   * @param dbmsPort the dbms port
   * @param dbName the db name
   * @param dbmsSchema the dbms schema
   * @param user the user
   * @param pwd the pwd
   * @param odbcConnStr the odbc conn str
   * @param jdbcConnStr the jdbc conn str
   * @throws IllegalArgumentException the illegal argument exception
   */
  public ConnectionInfo(RepositoryDBMSType_ENUM dbmsType, String dbmsServer, String dbmsPort, String dbName, String dbmsSchema
	      , String user, String pwd, String odbcConnStr, String jdbcConnStr) throws IllegalArgumentException
	  {

	    setDbmsType(dbmsType);
	    setDbmsServerAddress(dbmsServer);
	    setDbmsServerPort(dbmsPort);
	    setDbName(dbName);
	    setDbmsSchema(dbmsSchema);
	    setUserId(user);
	    setOdbcConnectionString(odbcConnStr);
	    // Placed before setUserPassword so the password override sees this connection string and
	    // user id.
	    setJdbcConnectionString(jdbcConnStr, false);
	    setUserPassword(pwd);
	  }



  /**
   * Gets the database management schema.
   *
   * @return the database management schema
   */
  public String getDbmsSchema()
  {
    return _DbmsSchema;
  }

  /**
   * Gets the database management server address.
   *
   * @return the database management server address
   */
  public String getDbmsServerAddress()
  {
    return _DbmsServerAddress;
  }
  
  
  /**
   * Gets the database management server port.
   *
   * @return the database management server port
   */
  public String getDbmsServerPort()
  {
    return _DbmsServerPort;
  }
  

  /**
   * Gets the database name.
   *
   * @return the database name
   */
  public String getDbName()
  {
    return _DbName;
  }

  /**
   * Gets the database management system type.
   *
   * @return the database management system type
   */
  public String getDbmsType()
  {
    // _DbmsType is null until a type is set, and this then throws. Every is...Connection check and
    // getUniqueIdentifier depend on it.
    return _DbmsType.toString();
  }

  /**
   * Gets the jDBC connection string.
   *
   * @return the jDBC connection string
   */
  public String getJdbcConnectionString()
  {
    return _JdbcConnectionString;
  }

  /**
   * Gets the oDBC connection string.
   *
   * @return the oDBC connection string
   */
  public String getOdbcConnectionString()
  {
    // Never returns null, unlike getJdbcConnectionString.
    if(_OdbcConnectionString == null)
    	return "";

    return _OdbcConnectionString;
  }

  /**
   * Gets the user id.
   *
   * @return the user id
   */
  public String getUserId()
  {
    return _UserId;
  }

  /**
   * Gets the user's password.
   *
   * @return the user's password
   */
  public String getUserPassword()
  {
    return _UserPassword;
  }

  /**
   * Sets the database management schema.
   *
   * @param dbmsSchema the new database management schema
   */
  public void setDbmsSchema(String dbmsSchema)
  {
    _DbmsSchema = dbmsSchema;
  }
  
  

  /**
   * Sets the database name.
   *
   * @param dbName the new database name
   */
  public void setDbName(String dbName)
  {
    _DbName = dbName;
  }

  /**
   * Sets the database management server address.
   *
   * @param dbmsServerAddress the new database management server address
   */
  public void setDbmsServerAddress(String dbmsServerAddress)
  {
    _DbmsServerAddress = dbmsServerAddress;
  }
  
  /**
   * Sets the database management server port.
   *
   * @param dbmsServerPort the new database management server port
   */
  public void setDbmsServerPort(String dbmsServerPort)
  {
    _DbmsServerPort = dbmsServerPort;
  }

  /**
   * Sets the database management type.
   *
   * @param dbmsType the new database management type
   */
  public void setDbmsType(RepositoryDBMSType_ENUM dbmsType)
  {
    if (dbmsType != null)
      _DbmsType = dbmsType;
    else
      throw new IllegalArgumentException("The Repository DBMSType cannot be null.");
  }

  /**
   * Sets the jDBC connection string.
   *
   * @param jdbcConnectionString the new jDBC connection string
   */
  public void setJdbcConnectionString(String jdbcConnectionString)
  {
    setJdbcConnectionString(jdbcConnectionString, false);
  }
  /**
	 * Sets the JDBC connection string.
	 *
	 * @param jdbcConnectionStringNew the jdbc connection string new
	 * @param parseValues the parse values
	 */
  public void setJdbcConnectionString(String jdbcConnectionStringNew, boolean parseValues)
  {
    // Parse out UserID and Password values from JDBC Connection String
    _JdbcConnectionString = jdbcConnectionStringNew;
    if(parseValues){	// Parse the string if  needed

	    StringTokenizer connStringParts = new StringTokenizer(jdbcConnectionStringNew, ";");
	    if (connStringParts.hasMoreTokens())
	    {
	      populateConnectionInfoFromJDBC(connStringParts.nextToken());
	      while (connStringParts.hasMoreTokens())
	        populatePropertiesFromJDBC(connStringParts.nextToken());
	    }
	      int indexOfLoginInfo = jdbcConnectionStringNew.indexOf(";user=");
	      if (indexOfLoginInfo > -1)
	      {
	        _JdbcConnectionString = jdbcConnectionStringNew.substring(0, indexOfLoginInfo);
	      }
	      else
	      {
	        int indexOfSchemaInfo = jdbcConnectionStringNew.indexOf(";schema=");
	        if (indexOfSchemaInfo > -1)
	        {
	          _JdbcConnectionString = jdbcConnectionStringNew.substring(0, indexOfSchemaInfo);
	        }
	      }
    }

    // Must stay last: the override lookup in setUserPassword reads the final
    // _JdbcConnectionString.
    setUserPassword(_UserPassword); // re-apply any password override for the new connection string


  }
  private void populatePropertiesFromJDBC(String jdbcProperty)
  {
    // Every property token after the first must contain '='. A token without one makes substring
    // throw.
    String jdbcPropertyKey = jdbcProperty.substring(0, jdbcProperty.indexOf("="));
    String jdbcPropertyValue = jdbcProperty.substring(jdbcProperty.indexOf("=") + 1, jdbcProperty.length());
    if (jdbcPropertyKey.equalsIgnoreCase(USER))
    {
      setUserId(jdbcPropertyValue);
      // Relies on the first token having already set the DBMS type. getDbmsType dereferences it.
      if (this.getDbmsType().equals("Oracle"))
        setDbmsSchema(this.getUserId());
    }
    else if (jdbcPropertyKey.equalsIgnoreCase(PASSWORD))
    {
      String pwEncrypted = jdbcPropertyValue;
      // The user id is the decryption key, so a user= property must come before password= in the
      // string; otherwise the previous user id is used.
      String pwDecrypted = Crypt.decrypt(pwEncrypted, this.getUserId());
      // When the string also holds ";user=" or ";schema=", the truncation after parsing overwrites
      // this replacement with a prefix of the original argument.
      setJdbcConnectionString(getJdbcConnectionString().replace(pwEncrypted, pwDecrypted));
      setUserPassword(pwDecrypted);
    }
    else if (jdbcPropertyKey.equalsIgnoreCase(SCHEMA))
    {
      setDbmsSchema(jdbcPropertyValue);
    }
    
    else if (jdbcPropertyKey.equalsIgnoreCase(INSTANCE))
    {
      // Folds the instance into the address, so "host" with instance "inst" becomes "host\inst". A
      // null address becomes "null\inst".
      setDbmsServerAddress(String.valueOf(_DbmsServerAddress).concat("\\").concat(jdbcPropertyValue));
    }
    else if (jdbcPropertyKey.equalsIgnoreCase(DOMAIN))
    {
      // The domain is carried inside the database name, e.g. "db" becomes "db;domain=CORP".
      setDbName(String.valueOf(getDbName()).concat(";").concat(DOMAIN).concat("=").concat(jdbcPropertyValue));
    }
    
    
  }

  private void populateConnectionInfoFromJDBC(String jdbcConnInfo)
  {

    jdbcConnInfo = jdbcConnInfo.trim();
        
    // get rid of "jdbc:jtds:"
    
    if (jdbcConnInfo.indexOf("jdbc:jtds:") == 0)
    	jdbcConnInfo = jdbcConnInfo.substring(10, jdbcConnInfo.length());
    else if (jdbcConnInfo.indexOf("jdbc:db2:") == 0)
    	jdbcConnInfo = jdbcConnInfo.substring(5, jdbcConnInfo.length());
    else if (jdbcConnInfo.indexOf("jdbc:derby:") == 0)
       	jdbcConnInfo = jdbcConnInfo.substring(5, jdbcConnInfo.length());
    else if (jdbcConnInfo.indexOf("jdbc:oracle:thin:") == 0)
    {
    	// "@//host:port/service" is the service-name form and anything else is "host:port:SID".
    	// URI cannot parse either, hence the early return.
    	if (jdbcConnInfo.indexOf("jdbc:oracle:thin:@//") == 0)
    		populateOraServiceNameConnectionInfoFromOracleJDBC(jdbcConnInfo);
       		else
       			populateConnectionInfoFromOracleJDBC(jdbcConnInfo);
    	return;
    }
    
    // Throws IllegalArgumentException if the remainder is not valid URI syntax.
    URI uri = URI.create(jdbcConnInfo);
    
    // get the protocol
    String type = uri.getScheme();
    setDbmsServerAddress(uri.getHost());
    // getPort is -1 when no port is given. The stored port is then left unchanged.
    if (uri.getPort() != -1)
      setDbmsServerPort(new StringBuilder().append(uri.getPort()).toString());

    String dbName = uri.getPath();
    // "db2:ALIAS" is an opaque URI with no host or path. The name is taken after "db2:" instead.
    if (dbName != null && dbName.indexOf("/") == 0)
    	dbName = dbName.substring(1, dbName.length());
    else
	    if (type.equalsIgnoreCase("db2"))
	    	dbName =  jdbcConnInfo.substring(4, jdbcConnInfo.length());
    	
    setDbName(dbName);
    // Reset here. A later schema= property, or user= for Oracle, fills it in.
    setDbmsSchema("");
    if (type.equalsIgnoreCase("sqlserver"))
    	setDbmsType(RepositoryDBMSType_ENUM.MS_SQL_SERVER);
    else if (type.equalsIgnoreCase("db2"))
    	setDbmsType(RepositoryDBMSType_ENUM.DB2);
    else if (type.equalsIgnoreCase("sybase"))
    	setDbmsType(RepositoryDBMSType_ENUM.SYBASE);
    else if (type.equalsIgnoreCase("derby"))
    	setDbmsType(RepositoryDBMSType_ENUM.DERBY);

  }
  private void populateConnectionInfoFromOracleJDBC(String jdbcConnInfo)
  {
	setDbmsType(RepositoryDBMSType_ENUM.ORACLE);
	// For "jdbc:oracle:thin:@h:1521:ORCL" this gives h, 1521 and ORCL. A missing part throws
	// NoSuchElementException.
	String oracleConnInfo = jdbcConnInfo.substring(18, jdbcConnInfo.length());   // strip off 'jdbc:oracle:thin:@'
	StringTokenizer parts = new StringTokenizer(oracleConnInfo, ":");
	setDbmsServerAddress(parts.nextToken());
	setDbmsServerPort(parts.nextToken());
	setDbName(parts.nextToken());
	setDbmsSchema("");
  }
    
  private void populateOraServiceNameConnectionInfoFromOracleJDBC(String jdbcConnInfo)
  {
	setDbmsType(RepositoryDBMSType_ENUM.ORACLE);
	// For "jdbc:oracle:thin:@//h:1521/svc" this gives "h:1521/svc". The ':' split yields h, and
	// the '/' split yields 1521 and svc.
	String oracleConnInfo = jdbcConnInfo.substring(20, jdbcConnInfo.length());   // strip off 'jdbc:oracle:thin:@//'
	StringTokenizer parts = new StringTokenizer(oracleConnInfo, ":");
	setDbmsServerAddress(parts.nextToken());
	StringTokenizer parts1 = new StringTokenizer(parts.nextToken(), "/");
	setDbmsServerPort(parts1.nextToken());
	setDbName(parts1.nextToken());
	setDbmsSchema("");
	  }

  
  /**
   * Sets the odbc connection string.
   *
   * @param odbcConnectionString the new odbc connection string
   */
  public void setOdbcConnectionString(String odbcConnectionString)
  {
    _OdbcConnectionString = odbcConnectionString;
  }

  /**
   * Sets the user id.
   *
   * @param userId the new user id
   */
  public void setUserId(String userId)
  {
    _UserId = userId;
  }

  /**
   * Sets the user password.
   *
   * @param userPassword the new user password
   */
  public void setUserPassword(String userPassword)
  {
    
    	// The override lookup reads _JdbcConnectionString and _UserId, so callers set both before
    	// the password. The constructors and populate methods keep that order.
    	if(  PasswordOverrideUtil.isOverriding()){
    		_UserPassword =  PasswordOverrideUtil.getPassword(_JdbcConnectionString, _UserId, userPassword);
    	}else
    		_UserPassword = userPassword;
  }
 
  /**
	 * Compare jdbc string.
	 *
	 * @param connInf the ConnectionInfo to compare
	 * @return true, if jdbc strings are the same
	 */
	public boolean compareJdbcString(ConnectionInfo connInf){
		String jdbcConn = connInf.getJdbcConnectionString();
		// Only a non-empty string on the argument can match. A null or empty argument string
		// always returns false.
		if(jdbcConn!=null && jdbcConn.length()>0 && jdbcConn.equals(this.getJdbcConnectionString())){
			return true;
		}
		return false;
	}
  // Entry related methods
  static final EntryChild[] entryChildren = new EntryChild[0];
  static final EntryAttribute[] entryAttributes = {
      new EntryAttribute("DbmsType", true, RepositoryDBMSType_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE),
      new EntryAttribute("DbmsServerAddress", true), new EntryAttribute("DbmsServerPort", true),
      new EntryAttribute("DbmsSchema", true), new EntryAttribute("DbName", true), new EntryAttribute("UserId", false), new UserPasswordAttribute("UserPassword",
          EntryPropertyType_ENUM.NON_DISPLAYABLE), new EntryAttribute("OdbcConnectionString", true),
      new EntryAttribute("JdbcConnectionString", true) };
  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

  @Override
  public EntryAttribute[] getEntryAttributes()
  {
    return entryAttributes;
  }

  @Override
  public EntryChild[] getEntryChildren()
  {
    return entryChildren;
  }

  public ObsoleteValue[] getObsoleteValues()
  {
    return obsoleteValues;
  }

  @Override
  public String getElementTag()
  {
    return "CONNECTION_INFO";
  }

  /**
   * Determines if the database is of type Oracle.
   *
   * @return true, if the database is of type Oracle
   */
  public boolean isOracleConnection()
  {
    if (this.getDbmsType().equalsIgnoreCase("Oracle"))
    {
      return true;
    }
    return false;
  }

  /**
   * Determines if the database is of type Sybase.
   *
   * @return true, if the database is of type Sybase
   */
  public boolean isSybaseConnection()
  {
    if (this.getDbmsType().equalsIgnoreCase("Sybase"))
    {
      return true;
    }
    return false;
  }

  /**
   * Determines if the database is of type IBM DB2.
   *
   * @return true, if the database is of type DB2
   */
  public boolean isDB2Connection()
  {
    if (this.getDbmsType().equalsIgnoreCase("DB2"))
    {
      return true;
    }
    return false;
  }

  /**
   * Determines if the database is of type Microsoft SQL Server.
   *
   * @return true, if the database is of type SQL Server
   */
  public boolean isSQLServerConnection()
  {
    if (this.getDbmsType().equalsIgnoreCase("SQLServer"))
    {
      return true;
    }
    return false;
  }
  
  /**
   * Determines if the database is of type Apache Derby.
   *
   * @return true, if the database is of type Derby
   */
  public boolean isDerbyConnection()
  {
    if (this.getDbmsType().equalsIgnoreCase("Derby"))
    {
      return true;
    }
    return false;
  }
  
  /**
   * Determines if the database is of type Microsoft Access.
   *
   * @return true, if the database is of type MS Access
   */
  public boolean isAccessConnnection()
  {
    return this.getDbmsType().equalsIgnoreCase("Access") ? true : false;
  }

  /**
   * Gets the unique identifier.
   *
   * @return the unique identifier
   */
  public String getUniqueIdentifier()
  {
    // The format is "type-address-db-schema-user", and null parts append as "null". DB2 omits the
    // address, which the DB2 ODBC path leaves null.
    StringBuffer uniqId = new StringBuffer();
    uniqId.append(this.getDbmsType());
    uniqId.append(UNIQUE_ID_CHAR);
    if (!isDB2Connection()) {
    	uniqId.append(this.getDbmsServerAddress());
    	uniqId.append(UNIQUE_ID_CHAR);
    }
    uniqId.append(this.getDbName());
    uniqId.append(UNIQUE_ID_CHAR);
    uniqId.append(this.getDbmsSchema());
    uniqId.append(UNIQUE_ID_CHAR);
    uniqId.append(this.getUserId());
    return uniqId.toString();
  }

  /* (non-Javadoc)
   * @see com.elnetec.dfdm.managerapi.datamodel.IEncryptablePassword#getEncryptionKey()
   */
  public String getEncryptionKey()
  {
    // The DBMS type name is used as the encryption key
    return this.getDbmsType();
  }
  /*
   * Returns a map of values parsed from an ODBC connection string
   * 
   */
  private Map<String,String> tokenizeOdbcToMap (String odbcConnStr)
  {
	  
	  // Splits at the first '=', so "PWD=a=b" maps PWD to "a=b". Keys are case-sensitive and
	  // untrimmed, and a repeated key keeps its last value.
	  Map<String,String> odbcMap = new HashMap<String,String>();
	  
	  //tokenize the string using ; as the delimiter, then split each token at the first =
	  
	  StringTokenizer toker = new StringTokenizer(odbcConnStr, ";", true);
	  
	  String tok = null;
	  int delimIdx = 0;		// char index into the = assignment symbol
	  String key = null;
	  String value = null;
	  while (toker.hasMoreTokens())
	  {
		  tok = toker.nextToken();
		  if (tok.equalsIgnoreCase(";"))
			  continue;				// skip past the ;
		  delimIdx = tok.indexOf("=");
		  if ( delimIdx == -1)
			  continue;		// skip tokens without an assignment
		  
		  key =  tok.substring(0, delimIdx);
		  value = tok.substring(delimIdx +1 , tok.length());
		  
		  odbcMap.put(key, value);
		  
	  }
	  
	  
	  return (odbcMap);
	  
  }
  
  private void populateDb2ConnectionInfo(Map<String,String> odbcMap)
  {
	  setDbmsType(RepositoryDBMSType_ENUM.DB2);
	  // DB2 connects through a catalog alias with no host or port, e.g. "jdbc:db2:ALIAS".
	  setDbmsServerAddress(null);
	  setDbmsServerPort(null);
	  setDbName(odbcMap.get("DBALIAS"));
	  setDbmsSchema(odbcMap.get("Schema"));
	  setUserId(odbcMap.get("UID"));
	  setJdbcConnectionString(new StringBuilder().append("jdbc:db2:").append(_DbName).toString(), false);
	  setUserPassword(odbcMap.get("PWD"));
	  
	  
  }
  
  private void populateDerbyConnectionInfo(Map<String,String> odbcMap)
  {
	  setDbmsType(RepositoryDBMSType_ENUM.DERBY);
	  setDbmsServerAddress(null);
	  setDbmsServerPort(odbcMap.get("PORT"));
	  setDbName(odbcMap.get("DATABASE"));
	
	  setDbmsSchema(odbcMap.get("Schema"));
	  setUserId(odbcMap.get("UID"));
	
	  // The Derby URL embeds the stored password, so it is set before the URL is built.
	  // setJdbcConnectionString then re-applies it against the new string.
	  setUserPassword(odbcMap.get("PWD"));
	  
	  
	  // Derby is always reached on localhost.
	  StringBuilder jdbcStringRef = new StringBuilder("jdbc:derby://localhost:");
	  
	  jdbcStringRef.append(_DbmsServerPort);
	  jdbcStringRef.append("/");
	  jdbcStringRef.append(_DbName);
	  jdbcStringRef.append(";user=");
	  jdbcStringRef.append(_UserId);
	  jdbcStringRef.append(";password=");
	  jdbcStringRef.append(_UserPassword);
	  
	  setJdbcConnectionString(jdbcStringRef.toString(), false);
	  
	  // Start the network server if it isn't already running.
	  
	  DerbyNetworkServer derbyns = new DerbyNetworkServer(Integer.parseInt(_DbmsServerPort));
	  // The server is started only when a test connection fails.
	  if(! derbyns.testConnection())
	  {
		  derbyns.start();
	  }
	  
  }

  private void populateOracleConnectionInfo(Map<String,String> odbcMap, boolean fullJdbcOracleTNSString)
  {
	  
	  
	  // SRVR is preferred over SERVER as the tnsnames alias.
	  String oraAlias = odbcMap.get("SRVR");
	  if (oraAlias == null)
		  oraAlias = odbcMap.get("SERVER");

	  String serverName = null;
	  String databaseSID = null;
	  String dbName = null;
	  String databaseServiceName = null;
	  String port = null;
	 
	  
	TnsParser tnsParser = null;
  	TnsEntry tnsEntry = null;
  	     
  	try
  	{
		 // Look for the alias in the tnsnames.ora file
  		
  	    tnsParser = new TnsParser();
      	
      	tnsEntry = tnsParser.findEntryByAliasName(oraAlias);
      	
      	
  	} catch (IOException e1)
      {
  	    	
	  }

	// If not found, retry with the default domain from SQLNET.ORA appended.
	  
      if (tnsEntry == null && ! oraAlias.endsWith("."))
      {
    		String path2SQLNET = OracleHelper.getOracleConfigFilePath("SQLNET.ORA");
    	    String domainName = null;

    	    if (path2SQLNET != null)
    	    {
    	      OracleProperties sqlnetProp = new OracleProperties(path2SQLNET);
    	      domainName = sqlnetProp.getSqlNetProperty("names.default_domain");
    	    }
    	    
    	    // tnsParser is null only when its constructor threw.
    	    if (domainName != null && tnsParser != null)
        	tnsEntry = tnsParser.findEntryByAliasName(new StringBuilder(oraAlias).append('.').append(domainName).toString());
       }

      if (tnsEntry != null)
  	{
  		serverName = tnsEntry.getHost();
  		databaseSID = tnsEntry.getSid();
  		databaseServiceName = tnsEntry.getServiceName();
  		port = tnsEntry.getPort();
  		// The ODBC PORT is a fallback only when a tnsnames entry was found without a port. With no
  		// entry the port stays null.
  		if (port == null)
   			port = odbcMap.get("PORT");
  	}

	  
	  setDbmsType(RepositoryDBMSType_ENUM.ORACLE);
	  setDbmsServerAddress(serverName);	  
	  setDbmsServerPort(port);
	  setDbmsSchema(odbcMap.get("Schema"));
	  setUserId(odbcMap.get("UID"));
	  
	  
	  
	  StringBuffer jdbcStringRef = new StringBuffer("jdbc:oracle:thin:");

	  
	  jdbcStringRef.append("@");
	  
	  if (fullJdbcOracleTNSString)
		  jdbcStringRef.append(tnsEntry == null ? null : tnsEntry.getTnsString());
	  else
	  {
		  // Builds "@host:1521:SID" or "@//host:1521/service", the two forms parsed at line 395.
		  // 1521 is used only in the URL, and the stored port stays null.
		  if (databaseSID != null)
			  dbName = databaseSID;
		  else
		  {
			  dbName = databaseServiceName;
			  jdbcStringRef.append("//");
		  }
		  jdbcStringRef.append(serverName);   
		  jdbcStringRef.append(":");
		  jdbcStringRef.append(port == null ? "1521" : port);
		  jdbcStringRef.append(databaseSID != null ? ":" : "/");
		  jdbcStringRef.append(dbName);
	  }
	  
	  setJdbcConnectionString(jdbcStringRef.toString(), false);
	  
	  // Stays null in full TNS mode, since dbName is only assigned in the else branch.
	  setDbName(dbName);
	  setUserPassword(odbcMap.get("PWD"));
	  
  }
  
  private void populateSQLServerConnectionInfo(Map<String,String> odbcMap, String userNameWithDomain)
  {

	  String serverName = odbcMap.get("SRVR");
	  if (serverName == null)
		  serverName = odbcMap.get("SERVER");
	  
	  String port = null;

	  // "host\inst,1433" gives port 1433 and leaves "host\inst". The comma is split first because
	  // the port follows the instance. SRVR or SERVER must be present, or indexOf throws.
	  int portIdx = serverName.indexOf(',');
	  if (portIdx != -1)
	  {
		  port = serverName.substring(portIdx + 1);
		  serverName = serverName.substring(0, portIdx);
	  }

	  String instanceName = null;

	  int idx = serverName.indexOf("\\");
	  
	  if (idx != -1)
	  {
		  instanceName = serverName.substring(idx + 1);
		  serverName = serverName.substring(0, idx);
	  }
	  
	  if ((serverName.compareToIgnoreCase("(local)") == 0) || (serverName.compareToIgnoreCase("localhost") == 0))
	  {
		  try
		  {
				InetAddress inet = InetAddress.getLocalHost();
				serverName = inet.getCanonicalHostName();
		  }
		  catch (UnknownHostException  ukh)
		  {
			  serverName = new String("127.0.0.1");
		  }
	  }

	  if (port == null)
		  port = odbcMap.get("PORT");
	    
	  String db = odbcMap.get("DATABASE"); 
	  if (db == null)
		  db = odbcMap.get("DB"); 
	  
	  String uid = odbcMap.get("UID"); 
	
		  // An empty UID is stored as null.
		  if (uid == null || uid.compareToIgnoreCase("") == 0)
			  uid = null;

	  setDbmsType(RepositoryDBMSType_ENUM.MS_SQL_SERVER);
	  setDbmsServerAddress(serverName);	  
	  setDbmsServerPort(port);
	  setDbName(db);
	  setDbmsSchema(odbcMap.get("Schema"));
	  setUserId(uid);
	  
	  StringBuffer jdbcStringRef = new StringBuffer("jdbc:jtds:sqlserver://");
	  jdbcStringRef.append(serverName);

	  if (port != null)
	  {
	  	jdbcStringRef.append(":");
	  	jdbcStringRef.append(port);
	  }
	  
	  jdbcStringRef.append("/");
	  jdbcStringRef.append(db);
	  
	  if (instanceName != null)
	  {
	  	jdbcStringRef.append(";instance=");
	  	jdbcStringRef.append(instanceName);
	  }
	  
	  String trusted = odbcMap.get("Trusted_Connection");
	  
	  if (trusted != null)
	  {
		  String domid = userNameWithDomain.substring(0, userNameWithDomain.indexOf("\\"));
		  jdbcStringRef.append(new StringBuilder(";DOMAIN=").append(domid).toString());
	  }

	  setJdbcConnectionString(jdbcStringRef.toString(), false);
	  
	  // Set after the JDBC string so the override lookup uses it.
	  setUserPassword(odbcMap.get("PWD"));
	  
  }

  private void populateSybaseConnectionInfo(Map<String,String> odbcMap)
  {
	  // NA must contain a comma. "host, 5000" gives host "host" and port "5000", with only the
	  // port trimmed.
	  String sybAlias = odbcMap.get("NA");
	  int idx = sybAlias.indexOf(",");
	  String hostName = sybAlias.substring(0, idx);
	  String port = sybAlias.substring(idx + 1, sybAlias.length()).trim();
	  
	  setDbmsType(RepositoryDBMSType_ENUM.SYBASE);
	  setDbmsServerAddress(hostName);	  
	  setDbmsServerPort(port);
	  setDbName( odbcMap.get("DB"));
	  setDbmsSchema( odbcMap.get("Schema"));
	  setUserId(odbcMap.get("UID"));
	  
	  StringBuffer jdbcStringRef = new StringBuffer("jdbc:jtds:sybase://");
	  jdbcStringRef.append(_DbmsServerAddress);
	  jdbcStringRef.append(":");
	  jdbcStringRef.append(_DbmsServerPort);
	  jdbcStringRef.append("/");
	  jdbcStringRef.append(_DbName);
	  setJdbcConnectionString(jdbcStringRef.toString(), false);
	  setUserPassword(odbcMap.get("PWD"));
  }
  /**
   * Helper class to obtain properties defined in SQLNET.ORA
   * configuration file for Oracle
   */
  private class OracleProperties
  {

    private String _propertyFile = null;

    Stack<String> _stack = new Stack<String>();

    /**
     *
     * Constructor which takes configuration file as an argument
     *
     * @param thePropertyFile
     *            Name of the file
     */
    public OracleProperties(String thePropertyFile)
    {

      _propertyFile = thePropertyFile;

    }

    /**
     *
     * Get the Value of a Property (Name=Value)
     *
     * @param key
     *            The property we want the value for
     * @return Value or null if not found
     */
    public synchronized String getSqlNetProperty(String key)
    {

      // create a buffered reader to load the input property file into memory
      BufferedReader reader = null;

      // our return value
      String temp = null;

      try
      {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(_propertyFile)));

        String line = null; // current line in the property file
        int index = -1; // our substring value

        // continue working with the file until we run out
        // of lines to process
        _stack.clear();

        while ((line = reader.readLine()) != null)
        {

          line = line.trim();

          // skip empty lines, comments and lines for other properties
          if (line.length() == 0 || line.startsWith("#") || !line.toLowerCase().startsWith(key.toLowerCase())
              || line.toLowerCase().startsWith(new StringBuilder().append(key).append(".").toString().toLowerCase()))
          {
            continue;
          }

          // locate property delimiter
          index = line.substring(key.length()).indexOf("=");

          // if valid, keep the property value (the last matching line wins)
          if (index != -1)
          {
            temp = line.substring(key.length()).substring(index + 1).trim();
          }
        }

        return temp;

      }
      catch (IOException e)
      {

        // An unreadable file reads as the property being absent.
        return null;
      }

      finally
      {
        if (reader != null)
        {
          try
          {
            reader.close();
          }
          catch (Exception e)
          {
          }
        }
      }
    }
  }

}
