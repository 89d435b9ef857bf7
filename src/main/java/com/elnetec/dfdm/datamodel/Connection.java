/*
 * Holds the settings of one data connection (data type, protocol, server, credentials, connect
 * string, and file, IMS, VSAM and validation options) and describes them through static attribute,
 * child and obsolete-value tables under the element tag CONNECTION. While attributes are
 * unmarshalled, older SQL Server "inetdae" and Sybase "sybase:Tds:" connect strings are rewritten
 * into jTDS form, whichever of ConnectString and DataType arrives first. A family of predicates
 * sorts the current data type into groups such as flat file, XML, relational, DB2, IMS and VSAM.
 * All of them except isAnyFileType return false when no data type is set.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.FileSystem_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Abstract, so instances come from subclasses, which inherit the tables and data-type predicates
 * below; every field starts null until it is set or unmarshalled.
 */
abstract public class Connection extends DataModelBaseWithXML implements IVersionableEntry
{
	/**
	 * Version this code works at, returned by getCurrentDMVersion, as opposed to getDMVersion,
	 * which reports the version stored on this instance.
	 */
	private static  final Integer CURRENT_VERSION = new Integer ( 1 ) ;	
	
	/**
	 * Null until set; getDMVersion reports null as 0, so an entry with no stored version reads as
	 * lower than CURRENT_VERSION (1).
	 */
	private Integer _DMVersion ;
	
	private CommProtocol_ENUM _CommProtocol ;
	/**
	 * The data type drives every category predicate below and decides which connect-string rewrite
	 * unmarshalAttribute applies.
	 */
	private DataType_ENUM _DataType ;
	private FileSystem_ENUM _FileSystem ;
	private String _Name ;
	
	private String _RepositoryID ;
	
	private String _UserName ;
	
	private String _DataServerName ;
	
	private String _IPAddress ;
	
	private String _Port ;
	
	private String _AccessModule ;
	private String _DatabaseInstance ;
	/**
	 * May hold a string rewritten to jTDS form during unmarshalling rather than the value as read.
	 */
	private String _ConnectString ;
	private String _DBMS ;
	private String _DBMSVersion ;
	
	private String _DatasetName ;
	
	private String _DataSourceName ;
	
	private String _IMSEParmMemberName ;
	
	private String _IMSEParmDataSets ;
	
	private String _IMSDatasetOverrides ;
	
	private String _IMSFilterPSB ;
	
	private String _VSAMKSDSAlternateIndex ;
	private String _Comment ;

	
	/**
	 * Validator and metadata settings; the enum-typed ones pair with "parse" entries in
	 * entryAttributes.
	 */
	private DataType_ENUM _ValidatorDataType;
	private String _ValidatorURI;
	private DataType_ENUM _MetadataType;
	private String _MetadataFile;
	private Boolean_ENUM _ValidateXML;
	
	/***********************************************************************************************************************
	* @return the current value of the dmVersion
	***********************************************************************************************************************/
	public Integer getDMVersion ( )
	{
		// Null maps to a new Integer 0, so callers can compare without a null check: an unset
		// version gives 0 against a current version of 1.
		return ( _DMVersion == null ) ? new Integer ( 0 ) : _DMVersion ;
	}
	
	public void setDMVersion ( Integer i_dmVersion )
	{
		_DMVersion = i_dmVersion ;
	}
	
	public Integer getCurrentDMVersion ( )
	{
		return CURRENT_VERSION ;
	}
	
	// Rewrites an "inetdae" SQL Server connect string into the jTDS form; other strings are returned unchanged.
	public static Object updateSQLDriver ( String i_ConnString )
	{

		// Collects either the rewritten URL or the unchanged input; the declared return type is
		// Object, but the value is always a String, which is why callers call toString() on it.
		StringBuffer sb = new StringBuffer ( ) ;
		
		// Only strings containing "inetdae" anywhere are parsed; a null argument throws
		// NullPointerException here.
		int type = i_ConnString.indexOf ( "inetdae" ) ;
		if ( type > -1 )
		{
			
			// Colon-separated parts: "jdbc:inetdae:host:1433?database=db" gives jdbc, inetdae,
			// host and 1433?database=db.
			String values1[]= i_ConnString.split (":" );
		
			int idx ;
			String host, database, port, instance ;
			
			instance = null ;
			String values2[], values3[], values4[]; 
			// Empty-bodied loop: idx stops at the first part containing "?", or at the part count
			// if none does; idx == 2 means the host part itself carries the query, so no port was
			// given.
			for ( idx = 0; idx < values1.length && values1 [ idx ].indexOf ( "?") == -1; ++ idx ) ;
	
			if ( idx == 2 )
				{
				// An empty port is the signal tested below to leave ":port" out of the URL.
				port ="" ;
				values2 = values1[2].split ("\\?");
				// The regex "\\\\" matches one backslash, splitting the host from an optional
				// named instance.
				values4= values2[0].split("\\\\");
				host = values4[0] ;
		
				if ( values4.length == 2 )
				{
					instance = values4[1] ;
				}
		
				// Takes the text after the first "=" of the query, e.g. "database=db" gives "db";
				// a query with no "=" throws ArrayIndexOutOfBoundsException.
				values3 = values2[1].split("=");
			 
			 	database = values3[1] ;
			
				} 
			else
				{

					values4 = values1[2].split("\\\\");
					host = values4[0];
		
				if (values4.length == 2)
				{
				  instance = values4[1];
				}
			
				values2 = values1[3].split("\\?");
				port = values2[0 ];
			
				values3 =  values2[1].split("=");

				database = values3[1];
				}
		
			sb.append ("jdbc:jtds:sqlserver://" );
			sb.append (host );
	
		// The port is empty only after the port-less branch.
		if (port.length ()!= 0 )
		{
			sb.append (":" + port );
		}
		
			sb.append ("/" +  database );
		
		// values4 has two elements only when a backslash instance was present, so instance is
		// non-null here.
		if (values4.length == 2 )
		{
			sb.append(";instance=" + instance ) ;
		}
		}
		else
		{
			// Strings without "inetdae" pass through unchanged.
			sb.append (i_ConnString.toString() ) ;
		}

	return sb.toString() ;
	}

	// Rewrites a Sybase jConnect connect string into the jTDS form.
	public static Object updateSybaseDriver ( String i_ConnString )
	{
		String ret = i_ConnString ;
			
		ret = i_ConnString.replaceFirst ( "sybase:Tds:" , "jtds:sybase://" ) ;
		
		return ret ;
	}
	
	/**
	 * Intercepts two attribute names and then delegates to super.unmarshalAttribute with the
	 * possibly replaced value. Between the two branches, the connect string is rewritten whether
	 * it is unmarshalled before or after the data type.
	 */
	@Override
	public void unmarshalAttribute ( String i_Name , Object i_ObjectValue )
	{
	// If the data type is already set, the incoming connect string is rewritten at once. If
	// DataType has not arrived yet, getDataType() is null, neither test matches, and the raw
	// string is stored for the DataType branch to rewrite later.
	if ( "ConnectString".equals( i_Name ) )
		{
			if ( DataType_ENUM.MS_SQL_7.equals( getDataType() ))
				{
					i_ObjectValue = updateSQLDriver(i_ObjectValue.toString() );
				}
			else if ( DataType_ENUM.SYBASE.equals( getDataType() ) )
				{
				i_ObjectValue = updateSybaseDriver(i_ObjectValue.toString() ) ;
				}
		}
	else if ( "DataType".equals( i_Name ) )
		{
			// Accepts the MS_SQL_7 text or the alias "MS_SQL" and swaps the value for the enum
			// constant itself, so the alias is normalised before super stores it.
			if ( DataType_ENUM.MS_SQL_7.toString().equals( i_ObjectValue )
					|| i_ObjectValue.toString().equals("MS_SQL") )
				{
					i_ObjectValue = DataType_ENUM.MS_SQL_7 ;

					// A connect string unmarshalled earlier was stored raw because the type was
					// unknown then, so it is rewritten now. setConnectString runs before super
					// stores the type, so getDataType() still holds the old value at this point.
					if (  getConnectString() != null )
					{
						setConnectString( updateSQLDriver( getConnectString()).toString()  );
					}
				}
			else if ( DataType_ENUM.SYBASE.toString().equals( i_ObjectValue.toString() ) )
				{
					// Same deferred rewrite for Sybase; here i_ObjectValue is passed on as
					// received.
					if (  getConnectString() != null )
						{
							setConnectString( updateSybaseDriver( getConnectString()).toString() );
						}
				}
		}

		// Runs for every attribute, including the two handled above.
		super.unmarshalAttribute( i_Name , i_ObjectValue ) ;
	}

	public CommProtocol_ENUM getCommProtocol()
	{
		return _CommProtocol ;
	}
	
	public void setCommProtocol ( CommProtocol_ENUM i_commProtocol )
	{
		_CommProtocol = i_commProtocol ;
	}
	
	public DataType_ENUM getDataType()
	{
		return _DataType ;
	}
	
	public void setDataType( DataType_ENUM i_dataType )
	{
		_DataType = i_dataType ;
	}
	
	public FileSystem_ENUM getFileSystem()	
	{
		return _FileSystem ;
	}
	
	public void setFileSystem ( FileSystem_ENUM i_fileSystem )
	{
		_FileSystem = i_fileSystem ;
	}
	
	@Override
	public String getName()
	{
		return _Name ;
	}

	public void setName ( String i_name )
	{
		_Name = i_name ;
	}

	public String getRepositoryID()
	{
		return _RepositoryID ;
	}

	public void setRepositoryID( String i_repositoryID )
	{
		_RepositoryID = i_repositoryID ;
	}

	public String getUserName()	
	{
		return _UserName ;
	}

	public void setUserName( String i_userName )
	{
		_UserName = i_userName ;
	}

	public String getDataServerName()
	{
		return _DataServerName ;
	}

	public void setDataServerName ( String i_dataServerName )
	{
		_DataServerName = i_dataServerName ;
	}

	public String getIPAddress()
	{
		return _IPAddress ;
	}
	
	public void setIPAddress ( String i_IPAddress )
	{
		_IPAddress = i_IPAddress ;
	}

	public String getPort()
	{
		return _Port ;
	}
	
	public void setPort ( String i_port )
	{
		_Port = i_port ;
	}
	
	public String getAccessModule()
	{
		return _AccessModule ;
	}
	
	public void setAccessModule( String i_accessModule )
	{
		_AccessModule = i_accessModule ;
	}
	
	public String getDatabaseInstance()
	{
		return _DatabaseInstance ;
	}
	
	public void setDatabaseInstance( String i_databaseInstance )
	{
		_DatabaseInstance = i_databaseInstance ;
	}
	
	public String getConnectString()
	{
		return _ConnectString ;
	}

	/**
	 * Stores the value as given; only the unmarshalling path rewrites connect strings.
	 */
	public void setConnectString ( String i_connectString )
	{
		_ConnectString = i_connectString ;
	}

	public String getDBMS()
	{
		return _DBMS ;
	}
	
	public void setDBMS( String i_dbms )
	{
		_DBMS = i_dbms ;
	}
	
	public String getDBMSVersion()
	{
		return _DBMSVersion ;
	}

	public void setDBMSVersion( String i_dbmsVersion )
	{
		_DBMSVersion = i_dbmsVersion ;
	}

	public String getDatasetName()
	{
		return _DatasetName ;
	}

	public void setDatasetName( String i_datasetName )
	{
		_DatasetName = i_datasetName ;
	}

	public String getDataSourceName()
	{
		return _DataSourceName ;
	}

	public void setDataSourceName ( String i_dataSourceName )
	{
		_DataSourceName = i_dataSourceName ;
	}

	public String getIMSEParmMemberName ( )
	{
		return _IMSEParmMemberName ;
	}
	

	public void setIMSEParmMemberName ( String i_iMSEParmMemberName )
	{
		_IMSEParmMemberName = i_iMSEParmMemberName ;
	}

	public String getIMSEParmDataSets ( )
	{
		return _IMSEParmDataSets ;
	}

	public void setIMSEParmDataSets ( String i_IMSEParmDataSets )
	{
	_IMSEParmDataSets = i_IMSEParmDataSets ;
	}

	public String getIMSDatasetOverrides()
	{
		return _IMSDatasetOverrides ;
	}

	public void setIMSDatasetOverrides ( String i_IMSDatasetOverrides )
	{
		_IMSDatasetOverrides = i_IMSDatasetOverrides ;
	}

	public String getIMSFilterPSB()
	{
		return _IMSFilterPSB ;
	}

	public void setIMSFilterPSB( String i_IMSFilterPSB )
	{
		_IMSFilterPSB = i_IMSFilterPSB ;
	}

	public String getVSAMKSDSAlternateIndex()
	{
		return _VSAMKSDSAlternateIndex ;
	}

	public void setVSAMKSDSAlternateIndex( String i_VSAMKSDSAlternateIndex )
	{
		_VSAMKSDSAlternateIndex = i_VSAMKSDSAlternateIndex ;
	}

	@Override
	public String getComment () 
	{
		return _Comment ;
	}
	
	
	@Override
	public void setComment( String i_Comment )
	{
		_Comment = i_Comment ;
	}

	
	
	public DataType_ENUM getValidatorDataType()
	{
		return _ValidatorDataType ;
	}

	public void setValidatorDataType( DataType_ENUM i_ValidatedDataType )
	{
		_ValidatorDataType = i_ValidatedDataType ;
	}
	
	public String getValidatorURI()
	{
		return _ValidatorURI ;
	}

	public void setValidatorURI( String i_ValidateURI )
	{
		_ValidatorURI = i_ValidateURI ;
	}
	
	public DataType_ENUM getMetadataType()
	{
		return _MetadataType ;
	}

	public void setMetadataType( DataType_ENUM i_MetadataType )
	{
		_MetadataType = i_MetadataType ;
	}
	
	public String getMetadataFile()
	{
		return _MetadataFile ;
	}

	public void setMetadataFile( String i_MetadataFile )
	{
		_MetadataFile = i_MetadataFile ;
	}
	
	public Boolean_ENUM getValidateXML()
	{
		return _ValidateXML ;
	}

	public void setValidateXML ( Boolean_ENUM validate )
	{
		_ValidateXML = validate ;
	}
	
    /**
     * These last three settings each have a matching entry at the end of entryAttributes.
     */
    private Boolean_ENUM _TrustedConnection;
    public Boolean_ENUM getTrustedConnection ( )
    {
        return _TrustedConnection ;
    }
    public void setTrustedConnection ( Boolean_ENUM usetrustedconn )
    {
        _TrustedConnection = usetrustedconn ;
    }
    
    private Boolean_ENUM _UseOraServiceName;
    public Boolean_ENUM getUseOraServiceName ( )
    {
        return _UseOraServiceName ;
    }
    public void setUseOraServiceName ( Boolean_ENUM useServiceName )
    {
        _UseOraServiceName = useServiceName ;
    }
    
    private String _DriverName;
    public String getDriverName()
    {
    	return _DriverName;
    }
    public void setDriverName( String driverName )
    {
    	_DriverName = driverName;
    }

	/**
	 * Gives the same answer as isFLATFILE: true for DELIMITED, EBCDIC, FLATFILE and
	 * COMPLEX_DELIMITED.
	 */
	public boolean isASCII()
	{
		return isFLATFILE() ;
	}
		
	public boolean isFLATFILE()
	{
		boolean answer = false ;
		
		// Calling equals on the constant makes a null data type give false rather than throw; the
		// other single-table predicates do the same.
		if (  DataType_ENUM.DELIMITED.equals ( getDataType() )
			|| DataType_ENUM.EBCDIC.equals ( getDataType() )
			|| DataType_ENUM.FLATFILE.equals ( getDataType() )
			|| DataType_ENUM.COMPLEX_DELIMITED.equals ( getDataType() ) )
		{
			answer = true ;
		}
		
		return answer ;
	}

	public boolean isXML()
	{
		boolean answer = false ;

		// Plain XML and the XML_DTD and XML_SCHEMA variants.
		if (  DataType_ENUM.XML.equals ( getDataType() )
			|| DataType_ENUM.XML_DTD.equals ( getDataType() )
			|| DataType_ENUM.XML_SCHEMA.equals ( getDataType() ))
		{
			answer = true ;
		}

		return answer ;
	}
	
	
	/**
	 * Built from the single-type predicates: MS_ACCESS, the four types of isDB2, DB_2_UDB8,
	 * MS_SQL_7, ORACLE, SYBASE and JDBC. These are the same ten types isRelational lists directly,
	 * under the same condition as isRelationalDatabase.
	 */
	public boolean isJDBC()
	{
		boolean answer = false ;

		if (  isACCESS()
			|| isDB2()
			||isDB2UDB8()
			|| isMSSQL()
			|| isORACLE()
			|| isSYBASE()
			|| isUSER() )
		{
			answer = true ;
		}

		return answer ;
	}
	/**
	 * Reads the data type once into a local and tests the ten relational types directly; this
	 * method, isJDBC and isRelationalDatabase agree only while their type lists match.
	 */
	public boolean isRelational()
	{

		boolean answer = false ;

		DataType_ENUM dataType = getDataType() ;

		if (	DataType_ENUM.DB_2_AS_400.equals ( dataType )
			|| DataType_ENUM.DB_2_MVS.equals ( dataType )
			|| DataType_ENUM.DB_2_MVS4.equals ( dataType ) 
			|| DataType_ENUM.DB_2_UDB.equals ( dataType )
			|| DataType_ENUM.DB_2_UDB8.equals ( dataType ) 
			|| DataType_ENUM.MS_SQL_7.equals ( dataType )
			|| DataType_ENUM.ORACLE.equals ( dataType ) 
			|| DataType_ENUM.MS_ACCESS.equals ( dataType )
			|| DataType_ENUM.SYBASE.equals ( dataType ) 
			|| DataType_ENUM.JDBC.equals ( dataType ) )
		{
			answer = true ;
		}

		return answer ;
	}


	/**
	 * Same condition as isJDBC.
	 */
	public boolean isRelationalDatabase ( )
	{
		boolean answer = false ;
	
		if (  isACCESS()
			|| isDB2()
			||isDB2UDB8()
			|| isMSSQL()
			|| isORACLE()
			|| isSYBASE()
			|| isUSER() )
		{
			answer = true ;
		}

		return answer ;
	}
	public boolean isACCESS()
	{
		return DataType_ENUM.MS_ACCESS.equals ( getDataType() ) ;
	}

	
	/**
	 * Includes COMPLEX_DELIMITED, so a complex-delimited connection is also delimited;
	 * isCOMPLEXDELIMITED picks out that type alone.
	 */
	public boolean isDELIMITED()
	{
		boolean answer = false ;

		if (  DataType_ENUM.DELIMITED.equals ( getDataType() )
			|| DataType_ENUM.COMPLEX_DELIMITED.equals ( getDataType() ) )
		{
			answer = true ;
		}

		return answer ;
	}


	public boolean isCOMPLEXDELIMITED()
	{
		return DataType_ENUM.COMPLEX_DELIMITED.equals ( getDataType() ) ;
	}

	public boolean isEBCDIC()
	{
		return DataType_ENUM.EBCDIC.equals ( getDataType() ) ;
	}

	public boolean isEXCEL()
	{
		return DataType_ENUM.MS_EXCEL.equals ( getDataType() ) ;
	}

	/**
	 * Covers DB_2_AS_400, DB_2_MVS, DB_2_MVS4 and DB_2_UDB but not DB_2_UDB8, which only isDB2UDB8
	 * tests; isJDBC checks both.
	 */
	public boolean isDB2()
	{
		boolean answer = false ;

		if (  DataType_ENUM.DB_2_AS_400.equals ( getDataType() )
			|| DataType_ENUM.DB_2_MVS.equals ( getDataType() )
			|| DataType_ENUM.DB_2_MVS4.equals ( getDataType() ) 
			|| DataType_ENUM.DB_2_UDB.equals ( getDataType() ) )
		{
			answer = true ;
		}

		return answer ;
	}
	
	public boolean isDB2MVS4()
	{
		return DataType_ENUM.DB_2_MVS4.equals ( getDataType() ) ;
	}

	public boolean isDB2UDB8()
	{
		return DataType_ENUM.DB_2_UDB8.equals ( getDataType() ) ;
	}


	public boolean isNullSource()
	{
		return DataType_ENUM.NULL_SOURCE.equals ( getDataType() ) ;
	}
	
	public boolean isDataGeneration()
	{
		return DataType_ENUM.DATA_GENERATION.equals ( getDataType() ) ;
	}
	
	public boolean isMSSQL()
	{
		return DataType_ENUM.MS_SQL_7.equals ( getDataType() ) ;
	}

	public boolean isORACLE()
	{
		return DataType_ENUM.ORACLE.equals ( getDataType() ) ;
	}

	public boolean isSYBASE()
	{
		return DataType_ENUM.SYBASE.equals ( getDataType() ) ;
	}

	/**
	 * Matches the JDBC data type, which isJDBC and isRelational count among the relational types.
	 */
	public boolean isUSER()
	{
		return DataType_ENUM.JDBC.equals ( getDataType() ) ;
	}

	/**
	 * Only IMS_BMP and IMS_DLI; MVS_IMS is not counted here, though isAnyFileType counts it.
	 */
	public boolean isIMS() 
	{
		boolean answer = false ;

		if (  DataType_ENUM.IMS_BMP.equals ( getDataType() )
			|| DataType_ENUM.IMS_DLI.equals ( getDataType() ) )
		{
			answer = true ;
		}

		return answer ;
	}

	/**
	 * True for QSAM or any of the three VSAM types.
	 */
	public boolean isOS390()
	{
		boolean answer = false ;

		if (  isQSAM()
			|| isVSAM() ) 
			
		{
			answer = true ;
		}

		return answer ;
	}
	
	public boolean isQSAM()
	{
		return DataType_ENUM.QSAM.equals( getDataType() ) ;
	}

	public boolean isVSAM()
	{
		boolean answer = false ;

		if (  DataType_ENUM.VSAM_ESDS.equals ( getDataType() )
			|| DataType_ENUM.VSAM_KSDS.equals ( getDataType() )
			|| DataType_ENUM.VSAM_RRDS.equals ( getDataType() ) )
		{
			answer = true ;
		}

		return answer ;
	}
	/**
	 * Covers the flat-file, XML, IMS (including MVS_IMS), QSAM and VSAM types; MS_EXCEL and
	 * DGF_DELIMITED are not listed.
	 */
	public boolean isAnyFileType()
	{
		boolean answer = false ;

		DataType_ENUM dataType = getDataType() ;
		
		// Calls equals on the data type itself, so unlike the other predicates it throws
		// NullPointerException when no data type is set.
		if (  dataType.equals ( DataType_ENUM.FLATFILE )
			|| dataType.equals ( DataType_ENUM.EBCDIC )
			|| dataType.equals ( DataType_ENUM.XML )
			|| dataType.equals ( DataType_ENUM.XML_DTD )
			|| dataType.equals ( DataType_ENUM.XML_SCHEMA )
			|| dataType.equals ( DataType_ENUM.IMS_BMP )
			|| dataType.equals ( DataType_ENUM.IMS_DLI )
			|| dataType.equals ( DataType_ENUM.MVS_IMS )
			|| dataType.equals ( DataType_ENUM.QSAM )
			|| dataType.equals ( DataType_ENUM.VSAM_ESDS )
			|| dataType.equals ( DataType_ENUM.VSAM_KSDS )
			|| dataType.equals ( DataType_ENUM.VSAM_RRDS )
			|| dataType.equals ( DataType_ENUM.DELIMITED ) 
			|| dataType.equals ( DataType_ENUM.COMPLEX_DELIMITED )
			)
		{
			answer = true ;
		}

		return answer ;
	}
	
	/**
	 * Only DGF_DELIMITED; plain DELIMITED and COMPLEX_DELIMITED do not count.
	 */
	public boolean isPredefinedDGF()
	{

		return DataType_ENUM.DGF_DELIMITED.equals ( getDataType() ) ;
	}




	/**
	 * Static table shared by every Connection. Enum-valued entries pair the enum class with
	 * "parse", and the two-string entries pair an element name with a name matching the accessor
	 * suffix, e.g. "IMS_FilterPSB" with IMSFilterPSB. "ConnectString" and "DataType" are the names
	 * unmarshalAttribute intercepts.
	 */
	static final EntryAttribute [] entryAttributes =
		{ new DMVersionAttribute(			"DMVersion",						EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute ( 			"OID", 								true )
		, new EntryAttribute ( 			"AccessModule", 					true )
		, new EntryAttribute ( 			"CommProtocol", 					true, CommProtocol_ENUM.class, "parse", EntryPropertyType_ENUM.NON_EDITABLE)
		, new EntryAttribute ( 			"ConnectString", 					false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"DatabaseInstance", 				false, EntryPropertyType_ENUM.NON_EDITABLE)
		, new EntryAttribute ( 			"DataServerName", 					false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute ( 			"DatasetName", 						false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"DataSourceName", 					false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute ( 			"DataType", 						true, DataType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute ( 			"DBMS", 							false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute ( 			"DBMSVersion", 						false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute ( 			"FileSystem", 						false, FileSystem_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE )
		, new EntryAttribute ( 			"IPAddress", 						false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"IMS_E_ParmMemberName", 		"IMSEParmMemberName", false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"IMS_E_ParmDataSets", 			"IMSEParmDataSets", false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"IMS_DatasetOverrides", 		"IMSDatasetOverrides", false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"IMS_FilterPSB", 					"IMSFilterPSB", false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"Name", 								true, EntryPropertyType_ENUM.NON_EDITABLE)
		, new EntryAttribute ( 			"Port", 							false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute ( 			"RepositoryID" )
		, new EntryAttribute ( 			"UserName", 						false, EntryPropertyType_ENUM.NON_DISPLAYABLE )
		, new EntryAttribute	( 		"VSAM_KSDS_AlternateIndex", 		"VSAMKSDSAlternateIndex", false, EntryPropertyType_ENUM.EDITABLE)
		, new EntryAttribute			("ValidatorDataType",	false,	DataType_ENUM.class, 	"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute			("ValidatorURI")
		, new EntryAttribute			("MetadataType",		false,	DataType_ENUM.class, 	"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE)
		, new EntryAttribute			("MetadataFile")
		, new EntryAttribute			("ValidateXML", 		false, Boolean_ENUM.class, 	"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE )
		, new EntryAttribute			( "TrustedConnection",  false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ) 
		, new EntryAttribute			( "UseOraServiceName",  false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ) 
		, new EntryAttribute			( "DriverName", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		} ;
	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns the shared array itself, so a caller writing into it changes the table for every
		// Connection.
		return entryAttributes ;
	}

	/**
	 * No nested child elements, and obsoleteValues below is likewise empty.
	 */
	static final EntryChild [] entryChildren =
	{ } ;

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren ;
	}

	static final ObsoleteValue [] obsoleteValues =
	{
	} ;

	public ObsoleteValue [] getObsoleteValues()
	{
		return obsoleteValues ;
	}

	@Override
	public String getElementTag()
	{
		// ConnectionSet names Connection as its child type.
		return "CONNECTION" ;
	}
	
}
