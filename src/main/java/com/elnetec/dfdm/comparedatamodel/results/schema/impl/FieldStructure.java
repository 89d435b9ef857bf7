/*
 * Holds one side of a field comparison as an ordered list of FieldAttribute rows, which
 * FieldDifference appends through addAttribute. The list comes from the inherited getAttributes.
 * The EntryHolder child table exposes it as FieldAttribute children through getAttributes,
 * setAttributes and addAttribute, flagged non-displayable, while the attribute and obsolete tables
 * add nothing to the superclass's.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

import java.util.List;

public class FieldStructure extends AbstractTableStructure
{
    /**
     * Constructor
     */
    public FieldStructure()
    {
    }

    public FieldStructure(BaseMetaField field, int ordPos)
    {
    }

    /**
     * Wraps an existing attribute list by passing it to the superclass.
     */
    public FieldStructure(List attrs)
    {
        super(attrs);
    }

    /**
     * Appends to the list returned by getAttributes, so rows keep their call order.
     * FieldDifference builds its baseline and test rows in matching order so that equal positions
     * line up.
     */
    public void addAttribute(FieldAttribute attr)
    {
        getAttributes().add(attr);
    }

    //=================================================
    // Implementation of EntryHolder
    //=================================================

    /**
     * EntryHolderXML - return element name
     */
    public String getElementTag()
    {
        // XML element name for one side's attribute list.
        return "SFS";
    }

    final static EntryAttribute entryAttributes[] =
    {
    };

    /**
     * EntryHolder - return attributes
     */
    public EntryAttribute[] getEntryAttributes()
    {
        return concat( super.getEntryAttributes(),
                entryAttributes );
    }

    /**
     * EntryHolder - declare children
     */
    final static EntryChild entryChildren[] =
    {
        new EntryChild(
           FieldAttribute.class, "getAttributes",
            "setAttributes", "addAttribute", true,
                EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    /**
     * EntryHolder - return children
     */
    public EntryChild[] getEntryChildren()
    {
        // Adds the single FieldAttribute child declaration after the superclass's children.
        return concat( super.getEntryChildren(),
                entryChildren );
    }

    /**
     * EntryHolder - obsolete value
     */
    final static ObsoleteValue obsoleteValues[] =
    {
    };

    /**
     * EntryHolder - obsolete value
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat( super.getObsoleteValues(),
                obsoleteValues );
    }
}
