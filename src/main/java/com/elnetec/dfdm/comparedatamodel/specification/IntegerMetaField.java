/*
 * An abstract integer field type that reports INTEGER_DATATYPE and the label "Integer". It adds no
 * descriptors of its own, so each descriptor getter returns only what it inherits. It also builds
 * a readable type-and-size text for display.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class IntegerMetaField extends BaseMetaField
{

    @Override
    public byte getFieldDataType()
    {
        return INTEGER_DATATYPE;
    }

    @Override
    public String getFieldDataTypeAsString()
    {
        return "Integer";
    }

    static final EntryAttribute entryAttributes[] =
    {};
    static final EntryChild entryChildren[] =
    {};
    static final ObsoleteValue obsoleteValues[] =
    {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // The local array is empty, so combining it with the parent's entries adds nothing.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag()
    {
        return "INTEGER_META_FIELD";
    }

    /**
     * Gets the combined meta data (datatype and size)
     */
    @Override
    public String getTypeMetaDataASString()
    {
        // A non-empty real datatype from the source wins over the generic "Integer" label, and the
        // field size is appended in parentheses. For example, a real type "BIGINT" with size "19"
        // gives "BIGINT ( 19 )", while a null or empty real type gives "Integer ( 19 )". Any
        // exception thrown while building the text yields "Unknown" instead of propagating.
        try
        {
            StringBuffer buf = new StringBuffer();

            String type = getRealDatatype() ;

            if (type == null || type.isEmpty())
                type = getFieldDataTypeAsString() ;

            buf.append(type);

            buf.append(" ( ").append(getFieldSizeAsString()).append(" )");

            return buf.toString();
        }
        catch (Exception e)
        {
            return "Unknown";
        }
    }
}
