/*
 * Abstract operator node that joins a left and a right node, carrying a name and a
 * ConditionOperator_ENUM type. The name and type are registered as attributes and the two sides as
 * child entries. Each array is passed to concat after the inherited FunctionalNode array, so a
 * subclass's description covers all four. Neither side is checked here, and either stays null
 * until set.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * Named operator node of a given ConditionOperator_ENUM type that joins a left
 * and a right node.
 */
public abstract class ConditionOperator extends FunctionalNode
{
    private String _Name;

    private LeftNode leftNodeWrapper;

    private RightNode rightNodeWrapper;

    private ConditionOperator_ENUM _Type;

    public String getName()
    {

        return _Name;
    }

    public void setName(String aName)
    {

        _Name = aName;
    }

    public LeftNode getLeftNodeWrapper()
    {

        return leftNodeWrapper;
    }

    public void setLeftNodeWrapper(LeftNode aNode)
    {

        this.leftNodeWrapper = aNode;
    }

    public RightNode getRightNodeWrapper()
    {

        return rightNodeWrapper;
    }

    public void setRightNodeWrapper(RightNode aNode)
    {

        this.rightNodeWrapper = aNode;
    }

    public ConditionOperator_ENUM getType()
    {

        return _Type;
    }

    public void setType(ConditionOperator_ENUM aType)
    {

        _Type = aType;
    }

    /**
     * Type is declared with ConditionOperator_ENUM and the method name "parse", in the same form
     * ComparisonFieldPair uses for its Float field with "valueOf".
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("Name", true),
            new EntryAttribute("Type", true, ConditionOperator_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    /**
     * Each pair of strings names the accessors above; renaming a getter or setter requires
     * updating it here.
     */
    static final EntryChild[] entryChildren = new EntryChild[] {
            new EntryChild(LeftNode.class, "getLeftNodeWrapper", "setLeftNodeWrapper"),
            new EntryChild(RightNode.class, "getRightNodeWrapper", "setRightNodeWrapper") };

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
        return "CONDITION_OPERATOR";
    }
}
