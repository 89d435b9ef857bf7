/*
 * Root of the isolated connection hierarchy; it holds the name, the connection type and a stored
 * model version. Subclass init methods chain down to init here, which sets only the type. Every
 * other class in this hierarchy builds its descriptors by combining its own arrays with these.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Java class to represent an ISOLATED_DATA_CONNECTION.
 */
public abstract class IsolatedDataConnection extends DataModelBaseWithXML
        implements IVersionableEntry
{

    /**
     * CURRENT_VERSION defines the current version of the object instantiated from IsolatedDataConnection class.
     */
    private static final Integer CURRENT_VERSION = new Integer(1);

    /**
     * Only the connection type is set here; the name and version stay null until set separately.
     */
    protected void init(CompareProConnectionType_ENUM ctype)
    {
        setConnectionType(ctype) ;
    }

    private Integer _DMVersion;

    public Integer getDMVersion()
    {
        // An unset version reads as 0, which is below the CURRENT_VERSION of 1.
        return _DMVersion == null ? new Integer(0) : _DMVersion;
    }

    public void setDMVersion(Integer dmVersion)
    {
        this._DMVersion = dmVersion;
    }

    /**
     * Returns the constant 1 whatever version is stored on the instance.
     */
    public Integer getCurrentDMVersion()
    {
        return CURRENT_VERSION;
    }

    /**
     * Names the data connection.
     */
    private String _Name;

    @Override
    public String getName()
    {
        return _Name;
    }

    public void setName(String name)
    {
        _Name = name;
    }
    
    private CompareProConnectionType_ENUM _ConnectionType ;
    
    public CompareProConnectionType_ENUM getConnectionType()
    {
        return _ConnectionType;
    }

    /**
     * Used by the ConnectionType attribute.
     */
    public void setConnectionType(CompareProConnectionType_ENUM connType)
    {
        this._ConnectionType = connType;
    }

    /**
     * Kept abstract so that each concrete connection must supply its own tag.
     */
    @Override
    abstract public String getElementTag();

    /**
     * Both attributes are non-displayable. ConnectionType text is turned back into the enum
     * through the parse method named here by string.
     */
    static final EntryAttribute entryAttributes[] =
    { new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("ConnectionType", true, CompareProConnectionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    /**
     * Returns its own array without combining it with anything; the subclasses call concat on this
     * result.
     */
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
}
