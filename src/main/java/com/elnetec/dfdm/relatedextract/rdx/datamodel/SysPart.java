/*
 * Holds one SYS-PART element: a part count string under NUM_PARTS and a list of Partition items.
 * The static arrays name the field and the get/set/add methods as strings. The overridden getters
 * pass those arrays and the hyphenated tag to the DataModelBaseWithXML base.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class SysPart extends DataModelBaseWithXML
{
    /**
     * The tag contains a hyphen, unlike the other element tags shown, and getElementTag returns it
     * as written.
     */
    public static String CLASS_XML_TAG = "SYS-PART";

    public String get_Num_Parts()
    {
        return _Num_Parts;
    }

    public void set_Num_Parts(String num_Parts)
    {
        _Num_Parts = num_Parts;
    }

    /**
     * Starts empty and is returned by reference, so callers share it with this entry.
     */
    List _PARTITION = new ArrayList();

    public List get_PARTITION()
    {
        return _PARTITION;
    }

    /**
     * Installs the given list as is, without copying or checking element types.
     */
    public void set_PARTITION(List _partition)
    {
        _PARTITION = _partition;
    }

    public void add_PARTITION(Partition pi)
    {
        _PARTITION.add(pi);
    }

    /**
     * Independent of _PARTITION; it holds whatever string was last set.
     */
    private String _Num_Parts;

    /**
     * Maps the NUM_PARTS name to the field through the string "_Num_Parts", which renames do not
     * update.
     */
    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NUM_PARTS","_Num_Parts", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    static final EntryChild[] entryChildren =
    {
        new EntryChild(Partition.class, "get_PARTITION", "set_PARTITION", "add_PARTITION",true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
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
