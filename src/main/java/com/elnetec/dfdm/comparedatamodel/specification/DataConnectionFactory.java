/*
 * Converts a data model Connection plus an optional User into the matching compare-specification
 * connection by branching on the connection's data type. Each private builder pulls the dataset
 * name, connect string, host details and credentials, and the credentials stay null when no user
 * is given. After building, the public methods copy the connection name and, when there is a user,
 * the user's name. That name overrides the default which DataConnection otherwise derives lazily.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.User;

public class DataConnectionFactory {

	public DataConnectionFactory() {
		super();
	}
	
	/**
	 * A user may be set to null if it isn't the target of the request
	 * 
	 * @param conn the data model connection to convert
	 * @param user the connection's user, or null
	 * @return <code>DataConnection</code>
	 */
	public static DataConnection buildDataConnection(Connection conn, User user){
    	// Stays null when the data type matches no branch, and null is then returned to the
    	// caller.
    	DataConnection dataConn = null;
		// A null conn throws NullPointerException here; a null data type fails every == test and
		// then throws NullPointerException at type.equals in the relational branch.
		DataType_ENUM type = conn.getDataType();
		if( type == DataType_ENUM.MS_EXCEL ){
			dataConn = buildExcelDataConnection(conn);
		}
		else if( type == DataType_ENUM.MS_ACCESS ){
			dataConn = buildAccessDataConnection(conn, user);
		}
		else if( type == DataType_ENUM.FLATFILE ){
			dataConn = buildFormattedFileDataConnection(conn);
		}
		else if( type == DataType_ENUM.DELIMITED ){
			dataConn = buildDelimitedFileDataConnection(conn);
		}
		else if( type == DataType_ENUM.JDBC ){
			dataConn = buildGenericJDBCDataConnection(conn, user);
		}
		else if( type.equals(DataType_ENUM.ORACLE) ||
				 type.equals(DataType_ENUM.SYBASE) ||
				 type.equals(DataType_ENUM.MS_SQL_7) ||
				 type.equals(DataType_ENUM.DB_2_UDB) ||
				 type.equals(DataType_ENUM.DB_2_UDB8) ||
				 type.equals(DataType_ENUM.DB_2_MVS) ||
				 type.equals(DataType_ENUM.DB_2_MVS4)
		){
			// The TrustedConnection flag is copied after construction here, whereas the schema
			// builder passes it into its constructor.
			dataConn = buildRDBDataConnection(conn, user);
			((RDBDataConnection)dataConn).setTrustedConnection(conn.getTrustedConnection());
		} 
		else if ( type == DataType_ENUM.XML ) {
			dataConn = buildXMLAsTableDataConnection(conn);
		}	
		// The user name is copied only when a user is given; otherwise DataConnection.getUserName
		// falls back to its derived type-plus-"_USER" name.
		if( dataConn != null ) {
			dataConn.setName(conn.getName());
			if( user != null ) {
				dataConn.setUserName(user.getName());
			}
		}
		
		return dataConn;
	}
	
	/**
	 * Only the same seven relational types as buildDataConnection produce a schema connection; any
	 * other type returns null.
	 */
	public static RDBSchemaConnection buildSchemaConnection(Connection conn, User user){
		RDBSchemaConnection schemaConn = null;
		
		DataType_ENUM type = conn.getDataType();

		if( type.equals(DataType_ENUM.ORACLE) ||
			 type.equals(DataType_ENUM.SYBASE) ||
			 type.equals(DataType_ENUM.MS_SQL_7) ||
			 type.equals(DataType_ENUM.DB_2_UDB) ||
			 type.equals(DataType_ENUM.DB_2_UDB8) ||
			 type.equals(DataType_ENUM.DB_2_MVS) ||
			 type.equals(DataType_ENUM.DB_2_MVS4)
			){
				schemaConn = buildRDBSchemaConnection(conn, user);
			 }
		if( schemaConn != null ) {
			schemaConn.setName(conn.getName());
			if( user != null ) {
				schemaConn.setUserName(user.getName());
			}
		}
		return schemaConn;
	}
	
	private static ExcelDataConnection buildExcelDataConnection(Connection conn){
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelDataConnection(conn.getDatasetName());
	}
	
	private static AccessDataConnection buildAccessDataConnection(Connection conn, User user){
		String userid = null;
		String password = null;
        // Without a user, null user ID and password are passed to the connection constructor.
        if( user != null ){
        	userid = user.getUserID();
        	password = user.getPassword();
        }
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.AccessDataConnection(conn.getDatasetName(), userid, password, conn.getConnectString());
	}
	
	private static FormattedFileDataConnection buildFormattedFileDataConnection(Connection conn){
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileDataConnection(conn.getDatasetName());
	}
	
	private static DelimitedFileDataConnection buildDelimitedFileDataConnection(Connection conn){
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileDataConnection(conn.getDatasetName());
	}
	
	private static JDBCDataConnection buildGenericJDBCDataConnection(Connection conn, User user){
		String userid = null;
		String password = null;
        if( user != null ){
        	userid = user.getUserID();
        	password = user.getPassword();
        }        
		return new GenericJDBCConnection(userid, password, conn.getConnectString(), conn.getDriverName());
	}
	
	private static RDBDataConnection buildRDBDataConnection(Connection conn, User user){
		String userid = null;
		String password = null;
        if( user != null ){
        	userid = user.getUserID();
        	password = user.getPassword();
        }
		// The data model type is first mapped to the compare connection type, for example MS_SQL_7
		// to SQLSERVER.
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.RDBDataConnection(resolveToCompareType(conn.getDataType()), 
				conn.getIPAddress(), 
				conn.getPort(), 
				conn.getDatabaseInstance(),
				userid, 
				password,
				conn.getConnectString(),
				conn.getUseOraServiceName());
	}
	
	private static com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection buildXMLAsTableDataConnection(Connection conn){
		return new com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection(conn.getDatasetName());
	}
	
	private static RDBSchemaConnection buildRDBSchemaConnection(Connection conn, User user){
		String userid = null;
		String password = null;
        if( user != null ){
        	userid = user.getUserID();
        	password = user.getPassword();
        }
		return new RDBSchemaConnection(resolveToCompareType(conn.getDataType()), 
				conn.getIPAddress(), 
				conn.getPort(), 
				conn.getDatabaseInstance(),
				userid, 
				password,
				conn.getConnectString(),
				conn.getTrustedConnection(),
				conn.getUseOraServiceName());
	}
	
	/**
	 * Maps each of the seven relational types one to one, for example DB_2_UDB8 to DB2UDB4 and
	 * DB_2_MVS4 to DB2ZOS4; any other type returns null, and both callers only reach this for
	 * those seven.
	 */
	private static CompareProConnectionType_ENUM resolveToCompareType(DataType_ENUM type){
		if( type == DataType_ENUM.ORACLE ){
			return CompareProConnectionType_ENUM.ORACLE; 
		} else if( type == DataType_ENUM.MS_SQL_7 ){
			return CompareProConnectionType_ENUM.SQLSERVER; 
		} else if( type == DataType_ENUM.SYBASE ){
			return CompareProConnectionType_ENUM.SYBASE; 
		} else if( type == DataType_ENUM.DB_2_UDB ){
			return CompareProConnectionType_ENUM.DB2UDB; 
		} else if( type == DataType_ENUM.DB_2_UDB8 ){
			return CompareProConnectionType_ENUM.DB2UDB4; 
		} else if( type == DataType_ENUM.DB_2_MVS ){
			return CompareProConnectionType_ENUM.DB2ZOS; 
		} else if( type == DataType_ENUM.DB_2_MVS4 ){
			return CompareProConnectionType_ENUM.DB2ZOS4; 
		} else {
			// this shouldn't happen unless the above logic is incorrect
			return null;
		}
	}
}
