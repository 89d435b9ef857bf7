/*
 * An abstract Access connection that reuses the JDBC connection fields and adds a dataset name. It
 * fixes the connection type to ACCESS inside its init. It appends one DatasetName descriptor to
 * the inherited JDBC descriptors.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Java class to represent an ISOLATED_ACCESS_DATA_CONNECTION.
 */
public abstract class IsolatedAccessDataConnection extends IsolatedJDBCDataConnection
{
    /**
     * The type is always ACCESS here; callers cannot choose it. The parent chain is set up first,
     * and the dataset name afterwards. The trusted-connection flag ends up FALSE through the JDBC
     * init overload used.
     */
    protected void init(String datasetName, String userId, String uSID, String password, String jdbcConnectString)
    {
        super.init(CompareProConnectionType_ENUM.ACCESS, userId, uSID, password, jdbcConnectString);
        setDatasetName(datasetName);
    }

    /**
     * Access holds file name
     */
    private String _DatasetName;

    /**
     * @return the _DatasetName
     */
    public String getDatasetName()
    {
        return _DatasetName;
    }

    /**
     * @param name the _DatasetName to set
     */
    public void setDatasetName(String name)
    {
        _DatasetName = name;
    }

    /**
     * This descriptor is appended after all the inherited JDBC descriptors when they are combined
     * below.
     */
    static final EntryAttribute entryAttributes[] =
    { new EntryAttribute("DatasetName", true) };
    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag()
    {
        return "ISOLATED_ACCESS_DATA_CONNECTION";
    }
}
