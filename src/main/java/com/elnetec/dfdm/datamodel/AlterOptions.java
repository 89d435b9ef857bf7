/*
 * Keeps a comment and an ordered list of SqlStatement entries. entryChildren names
 * getSQLSTATEMENT, setSQLSTATEMENT and addSQLStatement to reach that list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class AlterOptions extends DataModelBaseWithXML
{

	private String _Comment;
	/**
	 * A plain ArrayList, not the DMList the set classes use; emptySQLSTATEMENT replaces it with a
	 * new empty ArrayList.
	 */
	private List<SqlStatement> _SQLSTATEMENT = new ArrayList<SqlStatement>();

	public String getComment()
	{
		return _Comment;
	}

	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	public List<SqlStatement> getSQLSTATEMENT()
	{
		return _SQLSTATEMENT;
	}

	/**
	 * After this call getSQLSTATEMENT returns null, and addSQLStatement throws
	 * NullPointerException because it adds through that getter.
	 */
	public void deleteSQLSTATEMENT()
	{
		_SQLSTATEMENT = null;
	}

	public void emptySQLSTATEMENT()
	{
		_SQLSTATEMENT = new ArrayList<SqlStatement>();
	}

	static final EntryAttribute[] entryAttributes = {
			new EntryAttribute("OID", true), new EntryAttribute("Comment")};

	static final EntryChild[] entryChildren = {new EntryChild(
			SqlStatement.class, "getSQLSTATEMENT", "setSQLSTATEMENT",
			"addSQLStatement")};

	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return "ALTER_OPTIONS";
	}

	public void setSQLSTATEMENT(List<SqlStatement> list)
	{
		_SQLSTATEMENT = list;
	}

	public void addSQLStatement(SqlStatement sqlStatement)
	{
		getSQLSTATEMENT().add(sqlStatement);
	}

}
