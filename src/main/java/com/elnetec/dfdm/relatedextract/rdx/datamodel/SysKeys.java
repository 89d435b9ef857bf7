/*
 * Holds one SYSKEYS element: a count string and a list of Key items. The static descriptor arrays
 * identify the field and the accessor methods by name string. The overridden getters supply them,
 * with the SYSKEYS tag, to the DataModelBaseWithXML base.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysKeys extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "SYSKEYS";

    public String get_Nbr_Ents()
    {
        return _Nbr_Ents;
    }

    public void set_Nbr_Ents(String nbr_Ents)
    {
        _Nbr_Ents = nbr_Ents;
    }

    /**
     * Raw list, empty at construction and returned by reference from get_KEYITEMS.
     */
    List _KEYITEMS = new ArrayList();

    public List get_KEYITEMS()
    {
        return _KEYITEMS;
    }

    /**
     * No copy is made; null or a list of other types can be installed here.
     */
    public void set_KEYITEMS(List _keyitems)
    {
        _KEYITEMS = _keyitems;
    }

    public void add_KEYITEMS(Key ki)
    {
        // Adds to the current list; if set_KEYITEMS installed null, this throws
        // NullPointerException.
        _KEYITEMS.add(ki);
    }

    /**
     * Set only through set_Nbr_Ents; nothing keeps it equal to _KEYITEMS.size().
     */
    private String _Nbr_Ents;

    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NBR_ENTS","_Nbr_Ents", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    /**
     * The strings must match the method names above exactly, since the compiler cannot check them.
     */
    static final EntryChild[] entryChildren =
    {
        new EntryChild(Key.class, "get_KEYITEMS", "set_KEYITEMS", "add_KEYITEMS",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
