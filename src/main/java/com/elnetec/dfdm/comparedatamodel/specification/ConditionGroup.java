/*
 * Abstract grouping node that holds one ConditionOperator, registered as its child entry under the
 * tag GROUPING. As a result, the operator and whatever it joins are described beneath the group.
 * Its describe methods pass the inherited FunctionalNode arrays first to concat, followed by this
 * class's own.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The Grouping will manage whether the parent value is an AND or an OR value
 * and the operator node will hold a singular comparison value.
 */
public abstract class ConditionGroup extends FunctionalNode
{
    private ConditionOperator _ConditionOperator;

    public ConditionOperator getConditionOperator()
    {

        return _ConditionOperator;
    }

    public void setConditionOperator(ConditionOperator aConditionOperator)
    {

        _ConditionOperator = aConditionOperator;
    }

    static final EntryAttribute[] entryAttributes = new EntryAttribute[] { };

    /**
     * The strings name the accessors above and must change with them.
     */
    static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(ConditionOperator.class,
            "getConditionOperator", "setConditionOperator", true) };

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
        return "GROUPING";
    }
}
