/*
 * Builds the two side-by-side attribute lists that show how one schema field compares between a
 * baseline model and a test model. Each constructor sets a diff type and fills BaselineField and
 * TestField with FieldAttribute rows in a fixed order: name, position, type, length, nullable,
 * default, and scale only for the decimal, float, packed, timestamp and interval-day-to-second
 * types. Updates mark each pair SAME or UPDATE from a list of differing attributes, deletes and
 * inserts fill the missing side with an EMPTY placeholder, and identical fields mark every pair
 * SAME. The EntryHolder tables expose the two structures as children, written under this class's
 * XML element tag.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseTimestampMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.IntervalDSMetaField;

import java.util.List;

/* This class contains the detailed Field Difference.
 * The actual Field that have discrepancies is broken down by attribute
 */

public class FieldDifference extends AbstractTableDifference
{
    /**
     * Created at declaration so the add helpers can append to them during construction; Java runs
     * these initializers after the super(...) call and before each constructor body.
     */
    private FieldStructure BaselineField = new FieldStructure();
    private FieldStructure TestField = new FieldStructure();

    /*
     * Constructors
     */
    public FieldDifference()
    {
    }

    /**
     * attrs is searched with indexOf for FieldAttr_ENUM constants; an attribute found there is
     * marked UPDATE, and every other attribute is marked SAME.
     */
    public FieldDifference(BaseMetaField base, BaseMetaField test, List attrs)
    {
        super(DiffType_ENUM.UPDATE);
        createAttributes(base, test, attrs);
    }

    /**
     * Only INSERT and DELETE add rows; for any other type this constructor adds nothing to either
     * structure. INSERT treats the given field as the test side, and DELETE treats it as the
     * baseline side.
     */
    public FieldDifference(BaseMetaField field, DiffType_ENUM type)
    {
        super(type);
        if ( type == DiffType_ENUM.INSERT )
        {
            createTestInsert(field);
        }
        else if ( type == DiffType_ENUM.DELETE )
        {
            createBaseDelete(field);
        }
    }

    /**
     * Every attribute pair is marked SAME without comparing the two values.
     */
    public FieldDifference(BaseMetaField base, BaseMetaField test)
    {
        super(DiffType_ENUM.SAME);
        createIdenticalField(base, test);
    }


    /*
     * Based on the above Field Structures, the following driver methods
     *   facilitate its use as a generic AbstractTableDifference object
     */

    public AbstractTableStructure getBaselineStructure()
    {
        // Returns the same instance as getBaselineField, so generic AbstractTableDifference code
        // and field-specific code work on one attribute list.
        return BaselineField;
    }

    public AbstractTableStructure getTestStructure()
    {
        // Returns the same instance as getTestField.
        return TestField;
    }

    /*
     * Setters and Getters for Table Field Structures
     */

    public FieldStructure getBaselineField()
    {
        return BaselineField;
    }

    public void setBaselineField( FieldStructure field )
    {
        // Replaces the whole structure, discarding the rows the constructor built; the EntryHolder
        // child table names this setter by its method name.
        BaselineField = field;
    }

    public FieldStructure getTestField()
    {
        return TestField;
    }

    public void setTestField( FieldStructure field )
    {
        // Replaces the whole test structure, as setBaselineField does for the baseline side.
        TestField = field;
    }

    //=================================================
    // Implementation of EntryHolder
    //=================================================

    /*
    * EntryHolder - declare attributes
    */
    final static EntryAttribute entryAttributes[] =
    {
    };

    /*
     * EntryHolder - return attributes
     */
    public EntryAttribute[] getEntryAttributes()
    {
        // The array above is empty, so this class adds no attributes to the superclass's.
        return concat( super.getEntryAttributes(),
                entryAttributes );
    }

    /**
     * EntryHolder - declare children
     */
    final static EntryChild entryChildren[] =
    {
        new EntryChild(
           FieldStructure.class, "getBaselineField", "setBaselineField", true ),
        new EntryChild(
           FieldStructure.class, "getTestField", "setTestField", true ),
    };

    /**
     * EntryHolder - return children
     */
    public EntryChild[] getEntryChildren()
    {
        // Appends the two FieldStructure children after the superclass's children, baseline first
        // and then test; each names its getter and setter as strings, so renaming those methods
        // breaks the lookup.
        return concat( super.getEntryChildren(),
                entryChildren );
    }

    /**
     * EntryHolder - obsolete value
     */
    final static ObsoleteValue obsoleteValues[] =
    {
    };

    /**
     * EntryHolder - obsolete value
     */
    public ObsoleteValue[] getObsoleteValues()
    {
        // No obsolete values are declared here, so the result equals the superclass's list.
        return concat( super.getObsoleteValues(),
                obsoleteValues );
    }


    //=================================================
    // Implementation of EntryHolderXML
    //=================================================

    /**
     * EntryHolderXML - return element name
     */
    public String getElementTag()
    {
        // Element name for the whole difference; each nested FieldStructure writes under its own
        // tag.
        return "SCHEMA_FIELDSTRUCTURE_DIFF";
    }

    /*
     * Methods that build the detailed Field Differences
     */
    private DiffType_ENUM isUpdated(int idx)
    {
        // indexOf returns -1 only when the attribute is absent from the list of differences.
        // Absence means SAME, and any index, including 0, means UPDATE.
        if ( idx == -1 )
        {
            return DiffType_ENUM.SAME;
        }
        else
        {
            return DiffType_ENUM.UPDATE;
        }
    }

    private void createIdenticalField(BaseMetaField base, BaseMetaField test)
    {
        // Uses the same row order as createAttributes, createBaseDelete and createTestInsert, so
        // every kind of difference produces rows in the same sequence.
        addNameAttr(base, test, DiffType_ENUM.SAME);
        addPositionAttr(base, test, DiffType_ENUM.SAME);
        addTypeAttr(base, test, DiffType_ENUM.SAME);
        addLengthAttr(base, test, DiffType_ENUM.SAME);
        addNullableAttr(base, test, DiffType_ENUM.SAME);
        addDefaultAttr(base, test, DiffType_ENUM.SAME);
        // Whether a scale row is added depends only on the baseline's type. The test side's value
        // still comes from getScale(test), which returns "0" when the test type is outside these
        // sets.
        if ( base.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.FLOAT_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.PACKED_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE
             || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE
             || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.INTERVAL_DAY_TO_SECOND )
        {
            addScaleAttr(base, test, DiffType_ENUM.SAME);
        }
    }

    private void createAttributes(BaseMetaField base, BaseMetaField test, List attrs)
    {
        // Each indexOf looks up one attribute. Example: attrs = [LENGTH, DEFAULT] gives UPDATE for
        // the length and default rows and SAME for the name, position, type and nullable rows.
        int idx = attrs.indexOf(FieldAttr_ENUM.NAME);
        addNameAttr(base, test, isUpdated(idx));
        idx = attrs.indexOf(FieldAttr_ENUM.POSITION);
        addPositionAttr(base, test, isUpdated(idx));
        idx = attrs.indexOf(FieldAttr_ENUM.TYPE);
        addTypeAttr(base, test, isUpdated(idx));
        idx = attrs.indexOf(FieldAttr_ENUM.LENGTH);
        addLengthAttr(base, test, isUpdated(idx));
        idx = attrs.indexOf(FieldAttr_ENUM.NULLABLE);
        addNullableAttr(base, test, isUpdated(idx));
        idx = attrs.indexOf(FieldAttr_ENUM.DEFAULT);
        addDefaultAttr(base, test, isUpdated(idx));
        // The baseline type alone decides whether scale is compared, so a SCALE entry in attrs has
        // no effect when the baseline type has no scale row.
        if ( base.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.FLOAT_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.PACKED_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE
             || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE
             || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_DATATYPE
             || base.getFieldDataType() == IBaseFieldInfo.INTERVAL_DAY_TO_SECOND )
        {
            idx = attrs.indexOf(FieldAttr_ENUM.SCALE);
            addScaleAttr(base, test, isUpdated(idx));
        }
    }

    /**
     * Appends one row to each side, the baseline value to BaselineField and the test value to
     * TestField, both tagged with the same diff type, so the two lists stay the same length and
     * row i on one side matches row i on the other.
     */
    private void addNameAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.NAME,
                base.getFieldName(), updated );
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.NAME,
                test.getFieldName(), updated);
        TestField.addAttribute(fattr);
    }

    /**
     * Follows the addNameAttr pattern, using each field's position as text.
     */
    private void addPositionAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.POSITION,
                base.getPositionAsString(), updated);
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.POSITION,
                test.getPositionAsString(), updated);
        TestField.addAttribute(fattr);
    }

    /**
     * Compares the data types by their text form, not by the numeric type codes used for the scale
     * checks.
     */
    private void addTypeAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.TYPE,
                base.getFieldDataTypeAsString(), updated);
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.TYPE,
                test.getFieldDataTypeAsString(), updated);
        TestField.addAttribute(fattr);
    }

    /**
     * Uses the field size text as the LENGTH row.
     */
    private void addLengthAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.LENGTH,
                base.getFieldSizeAsString(), updated);
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.LENGTH,
                test.getFieldSizeAsString(), updated);
        TestField.addAttribute(fattr);
    }

    private void addNullableAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.NULLABLE,
                base.getNullableAsString(), updated);
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.NULLABLE,
                test.getNullableAsString(), updated);
        TestField.addAttribute(fattr);
    }

    /**
     * The default value goes into the row exactly as getDefaultValue returns it, with no string
     * conversion like the other helpers use.
     */
    private void addDefaultAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.DEFAULT,
                base.getDefaultValue(), updated);
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.DEFAULT,
                test.getDefaultValue(), updated);
        TestField.addAttribute(fattr);
    }

    /**
     * Each side's scale text comes from getScale, which reads a different property for each family
     * of types.
     */
    private void addScaleAttr(BaseMetaField base, BaseMetaField test,
            DiffType_ENUM updated)
    {
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.SCALE,
                getScale(base), updated);
        BaselineField.addAttribute(fattr);
        fattr = new FieldAttribute(FieldAttr_ENUM.SCALE,
                getScale(test), updated);
        TestField.addAttribute(fattr);
    }

    /**
     * Casts by type code. Codes 5, 6 and 8 require a BaseDecimalMetaField, 11, 12 and 13 a
     * BaseTimestampMetaField, and 15 an IntervalDSMetaField. A field of another class carrying these codes throws
     * ClassCastException, and any other code gives "0".
     */
    private String getScale(BaseMetaField field)
    {
        if ( field.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE
             || field.getFieldDataType() == IBaseFieldInfo.FLOAT_DATATYPE
             || field.getFieldDataType() == IBaseFieldInfo.PACKED_DATATYPE )
        {
            // For decimal, float and packed types the SCALE row shows the decimal digits.
            return ((BaseDecimalMetaField) field).getDecimalDigitsAsString();
        }
        else if ( field.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE
             || field.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE
             || field.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_DATATYPE )
        {
            // For timestamp types the SCALE row shows the fractional-seconds digits.
            return ((BaseTimestampMetaField) field).getFractionalSecondsAsString();
        }
        else if ( field.getFieldDataType() == IBaseFieldInfo.INTERVAL_DAY_TO_SECOND )
        {
            // For interval day-to-second the SCALE row shows the day precision.
            return ((IntervalDSMetaField) field).getDayPrecisionAsString();
        }
        else
        {
            // Fallback text for types with no scale-like property.
            return "0";
        }
    }

    /**
     * Records a field found only in the baseline. Each baseline row carries the field's value
     * marked DELETE, and the test side gets an EMPTY placeholder in the same position.
     */
    private void createBaseDelete(BaseMetaField base)
    {
        // One EMPTY instance is appended to TestField for every row, so that list holds repeated
        // references to the same object.
        FieldAttribute emptyAttr = new FieldAttribute(FieldAttr_ENUM.EMPTY,
                "", DiffType_ENUM.DELETE);
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.NAME,
                base.getFieldName(), DiffType_ENUM.DELETE);
        BaselineField.addAttribute(fattr);
        TestField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.POSITION,
                base.getPositionAsString(), DiffType_ENUM.DELETE);
        BaselineField.addAttribute(fattr);
        TestField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.TYPE,
                base.getFieldDataTypeAsString(), DiffType_ENUM.DELETE);
        BaselineField.addAttribute(fattr);
        TestField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.LENGTH,
                base.getFieldSizeAsString(), DiffType_ENUM.DELETE);
        BaselineField.addAttribute(fattr);
        TestField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.NULLABLE,
                base.getNullableAsString(), DiffType_ENUM.DELETE);
        BaselineField.addAttribute(fattr);
        TestField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.DEFAULT,
                base.getDefaultValue(), DiffType_ENUM.DELETE);
        BaselineField.addAttribute(fattr);
        TestField.addAttribute(emptyAttr);

        // The scale row and its placeholder are added together, which keeps the two lists equal in
        // length.
        if ( base.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE
                || base.getFieldDataType() == IBaseFieldInfo.FLOAT_DATATYPE
                || base.getFieldDataType() == IBaseFieldInfo.PACKED_DATATYPE
                || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE
                || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE
                || base.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_DATATYPE
                || base.getFieldDataType() == IBaseFieldInfo.INTERVAL_DAY_TO_SECOND )
        {
            fattr = new FieldAttribute(FieldAttr_ENUM.SCALE,
                    getScale(base), DiffType_ENUM.DELETE);
            BaselineField.addAttribute(fattr);
            TestField.addAttribute(emptyAttr);
        }
    }

    /**
     * Mirrors createBaseDelete for a field found only in the test model: the real values go to
     * TestField marked INSERT, and BaselineField gets the placeholders.
     */
    private void createTestInsert(BaseMetaField test)
    {
        // A single EMPTY instance marked INSERT is reused for every baseline row.
        FieldAttribute emptyAttr = new FieldAttribute(FieldAttr_ENUM.EMPTY,
                "", DiffType_ENUM.INSERT);
        FieldAttribute fattr = new FieldAttribute(FieldAttr_ENUM.NAME,
                test.getFieldName(), DiffType_ENUM.INSERT);
        TestField.addAttribute(fattr);
        BaselineField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.POSITION,
                test.getPositionAsString(), DiffType_ENUM.INSERT);
        TestField.addAttribute(fattr);
        BaselineField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.TYPE,
                test.getFieldDataTypeAsString(), DiffType_ENUM.INSERT);
        TestField.addAttribute(fattr);
        BaselineField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.LENGTH,
                test.getFieldSizeAsString(), DiffType_ENUM.INSERT);
        TestField.addAttribute(fattr);
        BaselineField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.NULLABLE,
                test.getNullableAsString(), DiffType_ENUM.INSERT);
        TestField.addAttribute(fattr);
        BaselineField.addAttribute(emptyAttr);

        fattr = new FieldAttribute(FieldAttr_ENUM.DEFAULT,
                test.getDefaultValue(), DiffType_ENUM.INSERT);
        TestField.addAttribute(fattr);
        BaselineField.addAttribute(emptyAttr);

        // The scale check here uses the inserted test field's own type, because no baseline field
        // exists.
        if ( test.getFieldDataType() == IBaseFieldInfo.DECIMAL_DATATYPE
                || test.getFieldDataType() == IBaseFieldInfo.FLOAT_DATATYPE
                || test.getFieldDataType() == IBaseFieldInfo.PACKED_DATATYPE
                || test.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE
                || test.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE
                || test.getFieldDataType() == IBaseFieldInfo.TIMESTAMP_DATATYPE
                || test.getFieldDataType() == IBaseFieldInfo.INTERVAL_DAY_TO_SECOND )
        {
            fattr = new FieldAttribute(FieldAttr_ENUM.SCALE,
                    getScale(test), DiffType_ENUM.INSERT);
            TestField.addAttribute(fattr);
            BaselineField.addAttribute(emptyAttr);
        }
    }
}
