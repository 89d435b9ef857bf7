/*
 * Holds one SYSFOREIGNKEYS element: a count string and a list of ForeignKey items. Static
 * descriptor arrays name the field and accessor methods as strings. The overridden getters pass
 * those arrays and the SYSFOREIGNKEYS tag to the DataModelBaseWithXML base.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysForeignKeys extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "SYSFOREIGNKEYS";

    public String get_Nbr_Ents()
    {
        return _Nbr_Ents;
    }

    public void set_Nbr_Ents(String nbr_Ents)
    {
        _Nbr_Ents = nbr_Ents;
    }

    /**
     * Begins empty; the getter hands out this very list rather than a copy.
     */
    List _FOREIGNKEYITEMS = new ArrayList();

    public List get_FOREIGNKEYITEMS()
    {
        return _FOREIGNKEYITEMS;
    }

    /**
     * Replaces the whole list reference; any list type is accepted because the field is a raw
     * List.
     */
    public void set_FOREIGNKEYITEMS(List foreignkeyitems)
    {
        _FOREIGNKEYITEMS = foreignkeyitems;
    }

    /**
     * The parameter type limits single additions to ForeignKey, while the setter has no such
     * limit.
     */
    public void add_FOREIGNKEYITEMS(ForeignKey fki)
    {
        _FOREIGNKEYITEMS.add(fki);
    }

    /**
     * Stored independently of the list, so the count and the number of items can differ.
     */
    private String _Nbr_Ents;

    /**
     * Links the NBR_ENTS name to the field through the string "_Nbr_Ents", which must stay in step
     * with the declaration below.
     */
    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NBR_ENTS","_Nbr_Ents", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    static final EntryChild[] entryChildren =
    {
        new EntryChild(ForeignKey.class, "get_FOREIGNKEYITEMS", "set_FOREIGNKEYITEMS", "add_FOREIGNKEYITEMS",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
