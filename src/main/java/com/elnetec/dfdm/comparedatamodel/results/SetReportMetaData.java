package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Report metadata that holds at most one SetReport child, reached through getSetReport and
 * setSetReport.
 */
public class SetReportMetaData
extends AbstractReportMetaData
{
    private SetReport _Report;

    public SetReportMetaData()
    {

    }

    /**
     * Id and name are set through the inherited setters. The no-argument constructor leaves both
     * unset and _Report null.
     */
    public SetReportMetaData(int id, String name)
    {
        setRepositoryID(id);
        setName(name);
    }

    /**
     * @return Returns the report.
     */
    public SetReport getSetReport()
    {
        return _Report;
    }

    /**
     * @param report The report to set.
     */
    public void setSetReport(SetReport report)
    {
        this._Report = report;
    }

    //----------------------------------------------------------------------------
    // Member variables for the data model

    final static EntryAttribute[] entryAttributes =
    {
    };

    /**
     * The adder name is null because this child is a single object and not a list. Compare the
     * list children in SetReport, which name an add method.
     */
    final static EntryChild[] entryChildren = 
    {
            new EntryChild(SetReport.class, "getSetReport", "setSetReport", null, false, 
                    EntryPropertyType_ENUM.NON_EDITABLE)
    };
    
    /**
     * This method returns a List of the EntryAttributes for this class
     *
     * @return The List of the EntryAttributes for this class
     */
    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    /**
     * This method returns a List of the EntryChildren for this class
     *
     * @return The List of the EntryChildren for this class
     */
    @Override
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }
    
    /**
     * Returns the list of obsolete values, including those of the superclass.
     */
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
       return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag()
    {
        // Element tag under which this class appears in XML.
        return "SET_REPORT_METADATA";
    }

}
