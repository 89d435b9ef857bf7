/*
 * Abstract leaf of the condition tree that holds the meta field a comparison is applied to. It
 * registers that field as its one child entry, so the field travels with the node's description.
 * Each describe method passes the inherited array first to concat, followed by this class's own,
 * and subclasses supply getValueAsString.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Base of the leaf nodes, this is where the actual comparison is performed
 */
public abstract class ComparisonOperator extends FunctionalNode
{
    private BaseMetaField _MetaField;

    public BaseMetaField getMetaField()
    {

        return _MetaField;
    }

    public void setMetaField(BaseMetaField aField)
    {

        _MetaField = aField;
    }

    static final EntryAttribute[] entryAttributes = new EntryAttribute[] { };

    /**
     * The two strings name the accessors above; keep them in step if those methods are renamed.
     */
    static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(BaseMetaField.class, "getMetaField",
            "setMetaField", true) };

    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] { };

    public EntryAttribute[] getEntryAttributes()
    {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    public String getElementTag()
    {
        return "COMPARISON_OPERATOR";
    }

    public abstract String getValueAsString();

}
