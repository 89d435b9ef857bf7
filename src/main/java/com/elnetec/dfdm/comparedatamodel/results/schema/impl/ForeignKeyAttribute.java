/*
 * Represents one foreign key attribute row in a comparison result, pairing a ForeignKeyAttr_ENUM
 * type with the value and diff type handed to the superclass. The type can be set as a constant or
 * from its label through parse. The EntryHolder table declares a non-displayable "Type" attribute
 * that is converted from text with ForeignKeyAttr_ENUM.parse. getTypeAsString and isNameType
 * answer the AbstractTableAttribute queries from the stored type.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

public class ForeignKeyAttribute extends AbstractTableAttribute
{
    /**
     * Stays null after the no-argument constructor until setType is called; getTypeAsString throws
     * NullPointerException while it is null.
     */
    private ForeignKeyAttr_ENUM _Type = null;

    /**
     * Constructor
     */
    public ForeignKeyAttribute()
    {
    }

    public ForeignKeyAttribute(ForeignKeyAttr_ENUM type, String value,
            DiffType_ENUM updated)
    {
        super(value, updated);
        _Type = type;
    }

    public ForeignKeyAttr_ENUM getType()
    {
        return _Type;
    }

    public void setType(ForeignKeyAttr_ENUM type)
    {
        _Type = type;
    }

    public void setType(String type)
    {
        // An unknown label throws IllegalArgumentException before the assignment, so the previous
        // type stays in place.
        _Type = ForeignKeyAttr_ENUM.parse(type);
    }

    //=================================================
    // Implementation of EntryHolder
    //=================================================

    final static EntryAttribute entryAttributes[] =
    {
        new EntryAttribute("Type",
            true, ForeignKeyAttr_ENUM.class, "parse",
                EntryPropertyType_ENUM.NON_DISPLAYABLE ),
    };

    /**
     * EntryHolderXML - return element name
     */
    public String getElementTag()
    {
        // XML element name for a foreign key attribute row.
        return "SFKA";
    }

    /**
     * EntryHolder - return attributes
     */
    public EntryAttribute[] getEntryAttributes()
    {
        // Adds the "Type" attribute declaration after the superclass's attributes.
        return concat( super.getEntryAttributes(),
                entryAttributes );
    }

    /**
     * EntryHolder - declare children
     */
    final static EntryChild entryChildren[] =
    {
    };

    /**
     * EntryHolder - return children
     */
    public EntryChild[] getEntryChildren()
    {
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

    //=====================================================================
    // Implementation of AbstractTableAttribute (which is an EntryHolder)
    //=====================================================================

    public String getTypeAsString()
    {
        // Returns the constant's label, for example "Delete Action" for DELETEACTION.
        return _Type.toString();
    }

    public boolean isNameType()
    {
        // Compares by identity, so only the shared NAME constant, as returned by parse, counts as
        // the name row; a null type gives false.
        if ( _Type == ForeignKeyAttr_ENUM.NAME )
        {
            return true;
        }
        else
        {
            return false;
        }
    }


}
