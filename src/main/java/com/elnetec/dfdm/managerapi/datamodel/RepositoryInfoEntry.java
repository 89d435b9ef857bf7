package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * A named repository with the connection information of the database that holds it.
 */
public class RepositoryInfoEntry extends DataModelBaseWithXML
{
	private String _Name;
	private ConnectionInfo _ConnectionInfo;

	public RepositoryInfoEntry()
	{
	}

	/**
	 * @param name - the repository name.
	 * @param connectionInfo - the connection information of the repository database.
	 */
	public RepositoryInfoEntry(String name, ConnectionInfo connectionInfo)
	{
		setName(name);
		setConnectionInfo(connectionInfo);
	}

	public String getName()
	{
		return _Name;
	}

	public void setName(String name)
	{
		_Name = name;
	}

	public ConnectionInfo getConnectionInfo()
	{
		return _ConnectionInfo;
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo)
	{
		_ConnectionInfo = connectionInfo;
	}

	/**
	 * @return the DBMS type text of the connection information (RepositoryDBMSType_ENUM.parse reads it)
	 */
	public String getDbms_Type()
	{
		return getConnectionInfo().getDbmsType();
	}

	final static EntryAttribute[] entryAttributes =
	{
		new EntryAttribute("Name", true)
	};

	final static EntryChild[] entryChildren =
	{
		new EntryChild(ConnectionInfo.class, "getConnectionInfo", "setConnectionInfo", true)
	};

	final static ObsoleteValue[] obsoleteValues = {};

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
		return "REPOSITORY_INFO_ENTRY";
	}
}
