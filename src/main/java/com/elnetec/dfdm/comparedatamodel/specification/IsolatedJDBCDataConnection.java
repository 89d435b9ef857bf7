package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.ExceptionDialog;

/**
 * Marshallable object to represent an ISOLATED_JDBC_DATA_CONNECTION object. This is the base class for all JDBC based
 * concrete ISOLATED_DATA_CONNECTIONs.
 */
public abstract class IsolatedJDBCDataConnection extends IsolatedDataConnection
{
    /**
     * uID is the constant internal ID used as the key when encrypting or decrypting the uSID.
     */
    private static final String _uID = "FACS" ;
    
    protected void init(CompareProConnectionType_ENUM ctype, String userId, String uSID, String password, String jdbcConnectString)
    {
        super.init(ctype);
        setUserID(userId);
        setuSID(uSID);
        setPassword(password);
        setConnectString(jdbcConnectString);
        setTrustedConnection(Boolean_ENUM.FALSE);
    }

    /**
     * Marshallable post constructor.
     */
    protected void init(CompareProConnectionType_ENUM ctype, String userId, String uSID, String password, String jdbcConnectString, Boolean_ENUM useOraServiceName,
            Boolean_ENUM trustedConnection)
    {
        super.init(ctype) ;
        setUserID(userId);
        setuSID(uSID);
        setPassword(password);
        setConnectString(jdbcConnectString);
        setTrustedConnection(trustedConnection);
        setUseOraServiceName(useOraServiceName) ;
    }

    protected void init(String userId, String uSID, String password, String jdbcConnectString)
    {
        init(CompareProConnectionType_ENUM.JDBC_GENERIC, userId, uSID, password, jdbcConnectString);
    }

    /**
     * for the usage of uID, check the comments written before the definition of uID variable
     */
    public String get_uID()
    {
        return _uID ;
    }
    
    /**
     * Holds the encrypted password session ID.
     */
    private String _uSID;

    /**
     * Used for decrypting password session ID.
     * 
     * @return the decrypted session ID, if it fails, it returns null.
     */
    public String getuSID()
    {
        try
        {
            return Crypt.decrypt(_uSID, get_uID());
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100002, e));
        }

        return null;
    }

    /**
     * Used for encrypting password session ID.
     */
    public void setuSID(String _usid)
    {
        this._uSID = Crypt.encrypt(_usid, get_uID());
    }

    /**
     * Defines the userID.
     */
    private String _UserID;

    public String getUserID()
    {
        return _UserID;
    }

    /**
     * Used for the UserID attribute.
     */
    public void setUserID(String _UserID)
    {
        this._UserID = _UserID;
    }

    /**
     * Defines the password.
     */
    private String _Password;

    /**
     * Returns the password.
     */
    public String getPassword()
    {
        return _Password;
    }

    /**
     * Used for the Password attribute.
     */
    public void setPassword(String _Password)
    {
        this._Password = _Password;
    }

    /**
     * Defines the connect string used by the JDBC connector.
     */
    private String _ConnectString;

    /**
     * Returns the connect string used by the JDBC connector.
     */
    public String getConnectString()
    {
        return _ConnectString;
    }

    /**
     * Used for the ConnectString attribute.
     */
    public void setConnectString(String connectString)
    {
        this._ConnectString = connectString;
    }

    /**
     * trusted connection attribute related if the login/pwd are enough to establish a connection or a trusted
     * connection mechanism is required
     */
    private Boolean_ENUM _TrustedConnection;

    public Boolean_ENUM getTrustedConnection()
    {
        return _TrustedConnection;
    }

    public void setTrustedConnection(Boolean_ENUM trusted)
    {
        this._TrustedConnection = trusted;
    }

    /**
     * UseOraServiceName attribute. It indicates whether an Oracle service name is used for the connection.
     */
    private Boolean_ENUM _UseOraServiceName = null;

    /**
     * Returns the value of UseOraServiceName
     * 
     * @return UseOraServiceName
     */
    public Boolean_ENUM getUseOraServiceName()
    {
        return _UseOraServiceName;
    }

    /**
     * @param useOraServiceName the _UseOraServiceName to set
     */
    public void setUseOraServiceName(Boolean_ENUM useOraServiceName)
    {
        _UseOraServiceName = useOraServiceName;
    }

    /**
     * Returns the element tag.
     * 
     * @return the element tag.
     */
    @Override
    public String getElementTag()
    {
        return "ISOLATED_JDBC_DATA_CONNECTION";
    }

    static final EntryAttribute entryAttributes[] =
    { new EntryAttribute("UserID", false), new EntryAttribute("uSID", false), new EntryAttribute("Password", false),
            new EntryAttribute("ConnectString", false),
            new EntryAttribute("TrustedConnection", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("UseOraServiceName", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE) };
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
}
