/*
 * Holds one SYSCHECKS element: a count string and a list of Check items. The static descriptor
 * arrays name the field and the get/set/add methods as strings. The overridden getters give these
 * arrays and the tag to the DataModelBaseWithXML base.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysChecks extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "SYSCHECKS";

    public String get_NbrEnts()
    {
        return _NbrEnts;
    }

    public void set_NbrEnts(String nbrEnts)
    {
        _NbrEnts = nbrEnts;
    }

    /**
     * Raw list that starts empty; get_CHECKITEMS returns this same object, so a caller that adds
     * to it changes this entry.
     */
    List _CHECKITEMS = new ArrayList();

    public List get_CHECKITEMS()
    {
        return _CHECKITEMS;
    }

    /**
     * Stores the reference without copying, and the raw type lets a list of any element type in,
     * unlike add_CHECKITEMS.
     */
    public void set_CHECKITEMS(List _checkitems)
    {
        _CHECKITEMS = _checkitems;
    }

    public void add_CHECKITEMS(Check ci)
    {
        _CHECKITEMS.add(ci);
    }

    /**
     * Kept exactly as given; nothing in this class compares it with the size of _CHECKITEMS.
     */
    private String _NbrEnts;

    /**
     * Names the field as the string "_NbrEnts", so a rename of the field is not caught by the
     * compiler here.
     */
    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NBRENTS","_NbrEnts", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    static final EntryChild[] entryChildren =
    {
        new EntryChild(Check.class, "get_CHECKITEMS", "set_CHECKITEMS", "add_CHECKITEMS",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
    static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{};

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
