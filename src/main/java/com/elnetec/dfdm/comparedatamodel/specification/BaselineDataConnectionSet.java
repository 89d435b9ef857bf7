/*
 * Marks a data connection set as the baseline side of a comparison. It adds no attributes,
 * children or obsolete values of its own and only changes the element tag, so its stored form
 * differs from other connection sets by tag alone.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class BaselineDataConnectionSet extends DataConnectionSet {

    public BaselineDataConnectionSet()
    {

    }

    /**
     * These arrays are empty, so each override returns just the inherited entries.
     */
    static final EntryAttribute [] entryAttributes = new EntryAttribute [0];
    static final EntryChild [] entryChildren = new EntryChild [0];
    static final ObsoleteValue [] obsoleteValues = new ObsoleteValue [0];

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

    /**
     * @return "BASELINE_DATASOURCES", the tag name of this class
     */

    @Override
    public String getElementTag()
    {
	return "BASELINE_DATASOURCES";
    }

}
