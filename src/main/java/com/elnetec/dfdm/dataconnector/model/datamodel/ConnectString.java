/*
 * Holds one connection string template as a model element written under the tag CONN_STR_TEMPLATE.
 * The element has a single attribute, ConnTemplateStr, described in the static entryAttributes
 * table, and it has no child entries and no obsolete values. The three static tables are returned
 * unchanged by their getters, so every instance shares the same description.
 */
package com.elnetec.dfdm.dataconnector.model.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Container for a single connection string template.
 * 
 */
public class ConnectString extends DataModelBaseWithXML
{
    // MODEL
    // ----------
    private String _ConnTemplateStr = null;

    /**
     * Constructor
     */
    public ConnectString()
    {
    }

    /**
     * Stores the template exactly as given; passing null leaves the same state as the no-argument
     * constructor.
     */
    public ConnectString(String connectString)
    {
        _ConnTemplateStr = connectString;
    }

    /**
     * Get the connection string template.
     * 
     * @return
     */
    public String getConnTemplateStr()
    {
        return _ConnTemplateStr;
    }

    /**
     * Set the connection string template.
     * 
     * @param connTemplateStr
     */
    public void setConnTemplateStr(String connTemplateStr)
    {
        this._ConnTemplateStr = connTemplateStr;
    }

    @Override
    public String getElementTag()
    {
        return "CONN_STR_TEMPLATE";
    }

    /**
     * Static and shared by all instances, so changing an entry of this array at run time changes
     * the description for every ConnectString.
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    {
        new EntryAttribute (
            "ConnTemplateStr",
            true
        )
    };

    static final EntryChild[] entryChildren = new EntryChild[] {};

    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue [] {};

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
