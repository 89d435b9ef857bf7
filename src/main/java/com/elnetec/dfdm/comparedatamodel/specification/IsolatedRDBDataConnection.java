/*
 * An abstract base for relational database connections; it adds an IP address, a port and a
 * database instance to the JDBC connection fields. Two init overloads pass the credentials and
 * connect string up the chain and then set these three values. One overload takes the Oracle
 * service-name and trusted-connection flags, and the other leaves them to the parent's defaults.
 * Its three descriptors join the root and JDBC descriptors.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 *         This is an abstract class, which is used as the base class for all RDB based CompareProejct connections.
 *         IsolatedRDBDataConnection class holds information regarding the RDB connection.
 */
public abstract class IsolatedRDBDataConnection extends IsolatedJDBCDataConnection
{

    /**
     * This overload goes through the JDBC init that sets trusted connection to FALSE. It never
     * touches UseOraServiceName, so that flag keeps its initial null.
     */
    protected void init(CompareProConnectionType_ENUM ctype, String ipAdress, String Port, String databaseInstance, String userId, String uSID,
            String password, String jdbcConnectString)
    {
        super.init(ctype, userId, uSID, password, jdbcConnectString);
        setIPAddress(ipAdress);
        // The port is kept as the raw string given; it is not parsed or range-checked here.
        setPort(Port);
        setDatabaseInstance(databaseInstance);
    }

    /**
     * Both flags are passed straight through in the same order as the parent's parameters: the
     * service-name flag first, then the trusted flag. Swapping the arguments would set each flag
     * from the other's value.
     */
    protected void init(CompareProConnectionType_ENUM ctype, String ipAdress, String port, String databaseInstance, String userId, String uSID,
            String password, String jdbcConnectString, Boolean_ENUM useOraServiceName, Boolean_ENUM trustedConnection)
    {
        super.init(ctype, userId, uSID, password, jdbcConnectString, useOraServiceName, trustedConnection);
        setIPAddress(ipAdress);
        setPort(port);
        setDatabaseInstance(databaseInstance);
    }

    /**
     * DatabaseInstance attribute.
     */
    private String _DatabaseInstance;

    /**
     * @return the databaseInstance
     */
    public String getDatabaseInstance()
    {
        return _DatabaseInstance;
    }

    /**
     * @param databaseInstance the databaseInstance to set
     */
    public void setDatabaseInstance(String databaseInstance)
    {
        this._DatabaseInstance = databaseInstance;
    }

    /**
     * IP address attribute.
     */
    private String _IPAddress;

    public String getIPAddress()
    {
        return _IPAddress;
    }

    public void setIPAddress(String ipAddress)
    {
        this._IPAddress = ipAddress;
    }

    /**
     * port attribute.
     */
    private String _Port;

    public String getPort()
    {
        return _Port;
    }

    public void setPort(String port)
    {
        this._Port = port;
    }

    /**
     * Returns the element tag.
     */
    @Override
    public String getElementTag()
    {
        return "ISOLATED_RDB_DATA_CONNECTION";
    }

    /**
     * Like the JDBC attributes, these three are declared with false as their second argument.
     */
    static final EntryAttribute entryAttributes[] =
    { new EntryAttribute("IPAddress", false), new EntryAttribute("Port", false), new EntryAttribute("DatabaseInstance", false) };
    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // The combined result includes the root's two descriptors, the six JDBC ones and these
        // three, eleven in total.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {
        // No children are added at any level shown, so the combined child array stays empty.
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }
}
