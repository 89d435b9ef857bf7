package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.Iterator;
import java.util.List;

/**
 * This class holds the information for a specific comparison of one base field
 * to a similar field in the test data.
 */
public abstract class ComparisonFieldPair extends DataModelBaseWithXML
{
    private String _BaseMetaFieldName;

    private String _TestMetaFieldName;

    /**
     * A Float object, so it stays null until set.
     */
    private Float _MappingConfidenceLevel;

    public String getBaseMetaFieldName()
    {
        return _BaseMetaFieldName;
    }

    public void setBaseMetaFieldName(String aName)
    {
        _BaseMetaFieldName = aName;
    }

    public Float getMappingConfidenceLevel()
    {
        return (_MappingConfidenceLevel);
    }

    public void setMappingConfidenceLevel(Float aMappingConfidenceLevel)
    {
        _MappingConfidenceLevel = aMappingConfidenceLevel;
    }

    public String getTestMetaFieldName()
    {
        return _TestMetaFieldName;
    }

    public void setTestMetaFieldName(String aName)
    {
        _TestMetaFieldName = aName;
    }

    /**
     * Each name mirrors an accessor pair in this class; for example, BaseMetaFieldName matches
     * get/setBaseMetaFieldName. Rename both together. Only the confidence level names a type and
     * method (Float, valueOf) and is non-displayable.
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
            new EntryAttribute("OID", true), new EntryAttribute("BaseMetaFieldName", true),
            new EntryAttribute("TestMetaFieldName", true),
            new EntryAttribute("MappingConfidenceLevel", true, Float.class, "valueOf",
                    EntryPropertyType_ENUM.NON_DISPLAYABLE) };

    static final EntryChild[] entryChildren = new EntryChild[] { };

    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] { };

    public String getElementTag()
    {
        return "COMPARISON_FIELD_PAIR";
    }

    public EntryAttribute[] getEntryAttributes()
    {
        return entryAttributes;
    }

    public EntryChild[] getEntryChildren()
    {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return obsoleteValues;
    }

    /*
     * Helper function that searches through a list of ComparisonFieldPairs for a
     * specific base field name with a mapped test field and returns the instance
     * from the list, null is returned if not found
     */
    public static ComparisonFieldPair findFieldPair(String aName, List<ComparisonFieldPair> metaList)
    {
        // Returns the first pair with this base name whose test name is set. Matching pairs with a
        // null test name are skipped. A null list, or a pair with a null base name, throws
        // NullPointerException.
        for (ComparisonFieldPair pair : metaList)
        {
            if (pair.getBaseMetaFieldName().equals(aName))
            {
                if (pair.getTestMetaFieldName() != null)
                    return pair;
            }
        }

        // Also returned when every pair with this base name lacks a test field.
        return null;
    }

    /*
     * Helper function that searches through a list of BaseMetaFields for a specific
     * field name and returns the instance from the list, null is returned if
     * not found
     */
    public static BaseMetaField findField(String aName, List metaList)
    {
        // The list is raw. Every element visited is cast, so a non-BaseMetaField element before
        // the match throws ClassCastException. The first match wins.
        for (Object element : metaList)
        {
            BaseMetaField fld = (BaseMetaField)element;
            if (fld.getFieldName().equals(aName))
            {
                return fld;
            }
        }

        return null;
    }

}
