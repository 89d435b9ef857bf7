/*
 * Holds one SYSINDEXES element: a count string and a list of Index items. Static descriptor arrays
 * refer to the field and methods by string. The overridden getters return these arrays and the tag
 * to the DataModelBaseWithXML base.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysIndexes extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "SYSINDEXES";

    public String get_Nbr_Ents()
    {
        return _Nbr_Ents;
    }

    public void set_Nbr_Ents(String nbr_Ents)
    {
        _Nbr_Ents = nbr_Ents;
    }

    /**
     * Shared with callers through get_INDEXITEMS, which returns the list itself.
     */
    List _INDEXITEMS = new ArrayList();

    public List get_INDEXITEMS()
    {
        return _INDEXITEMS;
    }

    /**
     * Assigns the reference directly; later changes made through the caller's reference also
     * affect this entry.
     */
    public void set_INDEXITEMS(List _indexitems)
    {
        _INDEXITEMS = _indexitems;
    }

    /**
     * Appends to whichever list is current, including one installed through set_INDEXITEMS.
     */
    public void add_INDEXITEMS(Index ii)
    {
        _INDEXITEMS.add(ii);
    }

    /**
     * Free text; no code here ties it to the number of Index items held.
     */
    private String _Nbr_Ents;

    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NBR_ENTS","_Nbr_Ents", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    /**
     * The method names are strings, so renaming get_INDEXITEMS, set_INDEXITEMS or add_INDEXITEMS
     * breaks only this link, not compilation.
     */
    static final EntryChild[] entryChildren =
    {
        new EntryChild(Index.class, "get_INDEXITEMS", "set_INDEXITEMS", "add_INDEXITEMS",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
