/*
 * Holds a list of Index children and describes itself to the XML-backed data model base through
 * three static descriptor arrays. The descriptors declare no attributes, no obsolete values and
 * one child entry. That entry names the Index type and the getter, setter and adder methods as
 * strings. The element tag is fixed as CMP_INDEX_LIST.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Java class to represent an IndexList
 */
public class IndexList extends DataModelBaseWithXML
{

    /**
     * holds a list of all the top level index objects
     */
    private List<Index> _IndexList = new ArrayList<Index>();

    public IndexList()
    {
    }

    /**
     * The given list is kept as is, not copied, so later changes the caller makes to it show up
     * here. A null list makes the next addIndex call throw NullPointerException.
     */
    public IndexList(List<Index> list)
    {
        setIndexList(list);
    }

    public List<Index> getIndexList()
    {
        return _IndexList;
    }

    public void setIndexList(List<Index> _IndexList)
    {
        this._IndexList = _IndexList;
    }

    public void addIndex(Index f)
    {
        getIndexList().add(f);
    }

    static final EntryAttribute entryAttributes[] =
    {};
    /**
     * The descriptor refers to the three list methods by name, so renaming one of them without
     * changing its string here leaves the two out of step.
     */
    static final EntryChild entryChildren[] =
    { new EntryChild(Index.class, "getIndexList", "setIndexList", "addIndex") };
    static final ObsoleteValue obsoleteValues[] =
    {};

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
        return "CMP_INDEX_LIST";
    }

}
