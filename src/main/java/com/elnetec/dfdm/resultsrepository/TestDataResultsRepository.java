/*
 * Builds one repository entry from fixed connection fields when constructed, passing them to a
 * ConnectionInfo and wrapping that with the repository name, then prints how long this took in
 * milliseconds.
 */
package com.elnetec.dfdm.resultsrepository;

import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;

/**
 * Builds a test <code>RepositoryInfoEntry</code> for the Results Repository.
 * 
 */
public class TestDataResultsRepository {

	private RepositoryInfoEntry rie;
	private String hostName = "repo-host.example";
	private String repName = "<Local Repository>";
	private String userID = "fileaidcs";
	private String password = "<PASSWORD>";
	private String owner = "OWNER01";
	private String jdbcString = "jdbc:jtds:sqlserver://repo-host.example:1433/FileAIDCS";
	private String DBSchema = "dbo";
	private String dbName = "FILEAIDCS";
	RepositoryDBMSType_ENUM dbmsType = RepositoryDBMSType_ENUM.MS_SQL_SERVER;
	String dbmsPort = "1433";
	String odbcConnStr = "";
	private long start;
	private long end;

	/**
	 * Constructor
	 */
	public TestDataResultsRepository() {
		initRepositoryInfoEntry();
	}

	private void initRepositoryInfoEntry() {
		this.start = System.currentTimeMillis();

		// Stays null if the ConnectionInfo constructor throws IllegalArgumentException; the stack
		// trace is printed and the entry is still built, holding a null connection.
		ConnectionInfo ci = null;
		try {
			// dbmsType is passed twice: once as the type itself and once, through toString, as a
			// text argument.
			ci = new ConnectionInfo(dbmsType, hostName, dbmsPort, dbmsType
					.toString(), DBSchema, userID, password, odbcConnStr,
					jdbcString);

		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		this.rie = new RepositoryInfoEntry(repName, ci);

		this.end = System.currentTimeMillis();
		// Elapsed time is end minus start in milliseconds, so a start of 1000 and an end of 1012
		// prints "Init time: 12".
		System.out.println("Init time: " + String.valueOf(end - this.start));
	}

}
