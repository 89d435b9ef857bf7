/*
 * An abstract Excel connection that adds nothing to the file-based connection except its element
 * tag. All three descriptor arrays are empty, so the getters return the inherited entries.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Java class to represent an ISOLATED_EXCEL_DATA_CONNECTION.
 */
public abstract class IsolatedExcelDataConnection extends IsolatedFileBasedDataConnection
{

    static final EntryAttribute entryAttributes[] =
    {};
    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // The empty local array leaves the file-based descriptors, including DatasetName, as they
        // are.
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
        // This tag overrides the file-based one, so Excel entries are written under their own
        // element name.
        return "ISOLATED_EXCEL_DATA_CONNECTION";
    }

}
