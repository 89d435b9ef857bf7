/*
 * Holds one SYSCOLUMNS element: a count string under NBR_ENTS and a list of Column items. The
 * static entryAttributes and entryChildren arrays refer to the field and methods by string name.
 * The base DataModelBaseWithXML receives them, with the element tag, through the overridden
 * getters.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysColumns extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "SYSCOLUMNS";

    public String get_Nbr_Ents()
    {
        return _Nbr_Ents;
    }

    public void set_Nbr_Ents(String nbr_Ents)
    {
        _Nbr_Ents = nbr_Ents;
    }

    /**
     * Starts as an empty raw list and is returned live by get_COLUMNITEMS, so outside changes show
     * up in this entry.
     */
    List _COLUMNITEMS = new ArrayList();

    public List get_COLUMNITEMS()
    {
        return _COLUMNITEMS;
    }

    /**
     * Swaps in the given list as is; a null here replaces the initial empty list.
     */
    public void set_COLUMNITEMS(List columnitems)
    {
        _COLUMNITEMS = columnitems;
    }

    public void add_COLUMNITEMS(Column ci)
    {
        _COLUMNITEMS.add(ci);
    }

    /**
     * Not derived from _COLUMNITEMS; it holds whatever string was last set.
     */
    private String _Nbr_Ents;

    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NBR_ENTS","_Nbr_Ents", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    /**
     * The three method names must match the public methods above exactly, since they are plain
     * strings the compiler does not check.
     */
    static final EntryChild[] entryChildren =
    {
        new EntryChild(Column.class, "get_COLUMNITEMS", "set_COLUMNITEMS", "add_COLUMNITEMS",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
