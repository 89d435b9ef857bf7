package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.dfdm.comparedatamodel.common.impl.BinaryDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.BlobDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.BooleanDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.ClobDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.DateDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.DecimalDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.FloatDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntegerDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntervalDSDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntervalYRDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.LongVarbinaryDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.LongVarcharDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.PackedDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.StringDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimeDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampLTZDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampTZDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.UnsupportedDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.XmlDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * Static factory that maps the internal data type constants of IBaseFieldInfo to the concrete
 * field classes in the impl package.
 */
public class DataFieldFactory
{

    /**
     * Private, so the factory is used only through its static methods.
     */
    private DataFieldFactory()
    {
        super();
    }

    /**
     * Returns a default (i.e. null/empty) data field object of a determined
     * sub-class which corresponds to the passed-in internal data type.
     * 
     * @param dataType
     *            the internal data type
     * @param fieldName
     *            the field's name
     * @return a data field of the matching type
     */
    public static BaseDataField getDataFieldInstance( byte dataType,
            String fieldName )
    {
        // A null value leaves every built field in its null state.
        return buildDataField( dataType, fieldName, null );
    }

    /**
     * Returns a data field object populated with content obtained from
     * <code>value</code>, which is also set with null contents if value is not
     * appropriate for the field type.
     * 
     * @param metaField
     *            the meta field describing the field's type and name
     * @param value
     *            the field's value as a string
     * @return an instance of {@link BaseDataField} corresponding to
     *         <code>metaField</code>'s type
     */
    public static BaseDataField getDataFieldInstance( BaseMetaField metaField,
            String value )
    {
        // metaField must not be null. Its type and name are passed through unchanged.
        return buildDataField( metaField.getFieldDataType(), metaField.getFieldName(),
                value );
    }

    /**
     * Implements the actual factory version of constructing with a given data
     * type.<br>
     * <br>
     * Needs to be maintained as per any new data types are introduced.
     * 
     * @param dataType
     *            the internal data type
     * @param fieldName
     *            the field's unique name
     * @param value
     *            the field's value as a string, may be null
     * @return a data field of the matching type
     */
    private static BaseDataField buildDataField( byte dataType,
            String fieldName, String value )
    {
        // If a value is provided, then use it if the data type needs it
        // else ignore any value, as it will be set to null
        switch( dataType )
        {
        // Case labels must be distinct constants, so two IBaseFieldInfo constants sharing a byte
        // value would stop this from compiling. Only constructors that take a string receive
        // value. Every other type is built from the name alone, and any string given for it is
        // dropped.
        case IBaseFieldInfo.STRING_DATATYPE:
            return new StringDataField( fieldName, value );
        case IBaseFieldInfo.FLOAT_DATATYPE:
            return new FloatDataField( fieldName, value );
        case IBaseFieldInfo.INTEGER_DATATYPE:
            return new IntegerDataField( fieldName, value );
        case IBaseFieldInfo.BOOLEAN_DATATYPE:
            return new BooleanDataField( fieldName, value );
        case IBaseFieldInfo.PACKED_DATATYPE:
            return new PackedDataField( fieldName, value );
        case IBaseFieldInfo.DATE_DATATYPE:
            return new DateDataField( fieldName, value );
        case IBaseFieldInfo.TIME_DATATYPE:
            return new TimeDataField( fieldName, value );
        case IBaseFieldInfo.TIMESTAMP_DATATYPE:
            return new TimestampDataField( fieldName, value );
        // These zoned timestamp fields never receive value, so they always start empty whatever
        // string the caller passes.
        case IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE:
            return new TimestampTZDataField( fieldName );
        case IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE:
            return new TimestampLTZDataField( fieldName );
        case IBaseFieldInfo.DECIMAL_DATATYPE:
            return new DecimalDataField( fieldName, value );
        // Large object, binary and long variable types are built from the name only.
        case IBaseFieldInfo.BLOB_DATATYPE:
            return new BlobDataField( fieldName );
        case IBaseFieldInfo.CLOB_DATATYPE:
            return new ClobDataField( fieldName );
        case IBaseFieldInfo.BINARY_DATATYPE:
            return new BinaryDataField( fieldName );
        case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
            return new LongVarcharDataField( fieldName );
        case IBaseFieldInfo.LONGVARBINARY_DATATYPE:
            return new LongVarbinaryDataField( fieldName );
        case IBaseFieldInfo.XML_DATATYPE:
            return new XmlDataField( fieldName, value );
        case IBaseFieldInfo.INTERVAL_YEAR:
            return new IntervalYRDataField( fieldName, value );
        case IBaseFieldInfo.INTERVAL_DAY_TO_SECOND:
            return new IntervalDSDataField( fieldName, value );
        // Unknown codes also land here, including IGNORED_DATATYPE, which has no case of its own.
        // A newly added type constant needs its own case, or its fields silently become
        // UnsupportedDataField.
        case IBaseFieldInfo.UNSUPPORTED_DATATYPE:
        default:
            return new UnsupportedDataField( fieldName );
        }
    }

}
