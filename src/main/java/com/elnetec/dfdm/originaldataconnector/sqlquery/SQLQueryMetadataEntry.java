/*
 * Pairs an SQL statement with a project record definition as a metadata entry. Every constructor
 * goes through initialize, passing null for any argument it does not take, and the setters can
 * replace either value later.
 */
package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;

public class SQLQueryMetadataEntry extends MetadataEntry
{
	private SqlStatement sqlStatement = null;
	private RecordDef projectRecDef = null;

	/**
	 * Both values start out null and are expected to be filled later through the setters.
	 */
	public SQLQueryMetadataEntry()
	{
		initialize(null, null);
	}

	public SQLQueryMetadataEntry(SqlStatement sqlStatement)
	{
		initialize(sqlStatement, null);
	}

	public SQLQueryMetadataEntry(SqlStatement sqlStatement, RecordDef projectRecDef)
	{
		initialize(sqlStatement, projectRecDef);
	}

	/**
	 * Save the statement and the project record definition to the metadata entry
	 * 
	 * @param sqlStatement
	 * @param projectRecDef
	 */
	private void initialize(SqlStatement sqlStatement, RecordDef projectRecDef)
	{
		setSQLStatement(sqlStatement);
		setProjectRecDef(projectRecDef);
	}

	/**
	 * @return Returns the statement.
	 */
	public SqlStatement getSQLStatement()
	{
		return sqlStatement;
	}

	public void setSQLStatement(SqlStatement sqlStatement)
	{
		this.sqlStatement = sqlStatement;
	}

	/**
	 * @return Returns the projectRecDef.
	 */
	public RecordDef getProjectRecDef()
	{
		return projectRecDef;
	}

	public void setProjectRecDef(RecordDef projectRecDef)
	{
		this.projectRecDef = projectRecDef;
	}

}
