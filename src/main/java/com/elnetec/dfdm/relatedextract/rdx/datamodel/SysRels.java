/*
 * Holds one SYSRELS element: a count string and a list of RefConst items. The static descriptor
 * arrays name the field and the accessor methods by string. The overridden getters return these
 * arrays and the SYSRELS tag to the DataModelBaseWithXML base.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysRels extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "SYSRELS";

    public String get_Nbr_Ents()
    {
        return _Nbr_Ents;
    }
    /**
     * Raw list that starts empty; get_REFCONSTITEMS returns the list itself, not a copy.
     */
    List _REFCONSTITEMS = new ArrayList();

    public List get_REFCONSTITEMS()
    {
        return _REFCONSTITEMS;
    }

    /**
     * Replaces the reference directly, so the caller's list and this entry stay shared afterwards.
     */
    public void set_REFCONSTITEMS(List _refconstitems)
    {
        _REFCONSTITEMS = _refconstitems;
    }

    /**
     * Adds only RefConst objects, while set_REFCONSTITEMS accepts any list.
     */
    public void add_REFCONSTITEMS(RefConst rci)
    {
        _REFCONSTITEMS.add(rci);
    }

    public void set_Nbr_Ents(String nbr_Ents)
    {
        _Nbr_Ents = nbr_Ents;
    }

    /**
     * Not computed from _REFCONSTITEMS; it is read and written only through the accessors above.
     */
    private String _Nbr_Ents;

    static final EntryAttribute[] entryAttributes =
    {
        new EntryAttribute("NBR_ENTS", "_Nbr_Ents", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    /**
     * Refers to get_, set_ and add_REFCONSTITEMS by string, so their names must stay exactly as
     * declared.
     */
    static final EntryChild[] entryChildren = {
        new EntryChild(RefConst.class, "get_REFCONSTITEMS", "set_REFCONSTITEMS", "add_REFCONSTITEMS", true,
                       EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };

    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]{};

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

    @Override
    public String getElementTag()
    {
        return CLASS_XML_TAG;
    }

}
