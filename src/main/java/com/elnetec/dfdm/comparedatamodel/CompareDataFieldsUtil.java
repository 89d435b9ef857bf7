/*
 * Static rules over the field data-type codes of IBaseFieldInfo, used when two fields are set
 * against each other. isComparable decides from two meta fields' data types whether their values
 * can be compared, isValidSortFieldType rules out the large-object and long types as sort keys,
 * and integrateToNewType picks one type that covers an old and a new type. The methods share no
 * state and can be called in any order.
 */
package com.elnetec.dfdm.comparedatamodel;

import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * This class is the Compare engine utility class that contains utility methods for all Compare Result Model data fields.
 *
 */
public class CompareDataFieldsUtil {

    /**
     * Reads each meta field's data type and looks the pair up in a fixed table of nested switches.
     * The table sorts types into groups whose members all accept each other: binary (BINARY, BLOB,
     * LONGVARBINARY), numeric (BOOLEAN, DECIMAL, FLOAT, INTEGER, PACKED, STRING), character (CLOB,
     * STRING, LONGVARCHAR, XML) and date-time (DATE, TIME, TIMESTAMP). The two time-zone timestamp
     * types and the two interval types match only themselves. Checked row by row, the answer is
     * the same with the two arguments swapped.
     */
    public static boolean isComparable(BaseMetaField metafield1, BaseMetaField metafield2) {
        // Every branch below, the defaults included, sets this flag, so the starting false is
        // never returned untouched.
        boolean compatible = false;

        // The outer switch picks the row by the first field's type and the inner switch the column
        // by the second. A new type needs its own row and a column in every row it should match;
        // otherwise the pair answers differently depending on argument order.
        switch (metafield1.getFieldDataType()) {
            // Binary row: any of the three raw-byte types pairs with any other, so BLOB against
            // LONGVARBINARY is true, while BINARY against STRING is false.
            case IBaseFieldInfo.BINARY_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BINARY_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.BLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARBINARY_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case IBaseFieldInfo.BLOB_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BINARY_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.BLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARBINARY_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // Numeric row, repeated unchanged for DECIMAL, FLOAT, INTEGER and PACKED below: all
            // five numeric types and STRING match, so a BOOLEAN field can be compared with a
            // STRING one.
            case IBaseFieldInfo.BOOLEAN_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BOOLEAN_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.DECIMAL_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.FLOAT_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.INTEGER_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.PACKED_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // CLOB row, with the same columns as the LONGVARCHAR and XML rows: the character types
            // and STRING match, and no numeric or binary type does.
            case IBaseFieldInfo.CLOB_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.CLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.XML_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // Date-time row, repeated for TIME and TIMESTAMP: DATE, TIME and TIMESTAMP all match
            // each other, so DATE against TIMESTAMP is true.
            case IBaseFieldInfo.DATE_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.DATE_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.TIME_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.TIMESTAMP_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // Same columns as the BOOLEAN row. Keeping the five numeric rows identical is what
            // keeps the numeric group symmetric.
            case IBaseFieldInfo.DECIMAL_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BOOLEAN_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.DECIMAL_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.FLOAT_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.INTEGER_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.PACKED_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // FLOAT row, identical to the other numeric rows; FLOAT against PACKED is true.
            case IBaseFieldInfo.FLOAT_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BOOLEAN_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.DECIMAL_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.FLOAT_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.INTEGER_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.PACKED_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // INTEGER row, identical to the other numeric rows; INTEGER against CLOB falls to the
            // default and is false.
            case IBaseFieldInfo.INTEGER_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BOOLEAN_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.DECIMAL_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.FLOAT_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.INTEGER_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.PACKED_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // PACKED row, identical to the other numeric rows.
            case IBaseFieldInfo.PACKED_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BOOLEAN_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.DECIMAL_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.FLOAT_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.INTEGER_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.PACKED_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // The STRING row joins the numeric and character columns, so STRING is the only type
            // found in both groups. The relation is therefore not transitive: INTEGER matches
            // STRING and STRING matches CLOB, yet INTEGER against CLOB gives false.
            case IBaseFieldInfo.STRING_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BOOLEAN_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.CLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.DECIMAL_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.FLOAT_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.INTEGER_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.PACKED_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.XML_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // TIME row, the same as the DATE row.
            case IBaseFieldInfo.TIME_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.DATE_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.TIME_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.TIMESTAMP_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // TIMESTAMP row, the same as the DATE row; TIMESTAMP against TIMESTAMP_WITH_TIMEZONE
            // is false.
            case IBaseFieldInfo.TIMESTAMP_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.DATE_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.TIME_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.TIMESTAMP_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // From here the time-zone and interval types accept only their own type, so
            // TIMESTAMP_WITH_TIMEZONE against TIMESTAMP_WITH_LOCAL_TIMEZONE is false in both
            // orders.
            case IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // Interval types compare only with the same interval kind: INTERVAL_YEAR against
            // INTERVAL_DAY_TO_SECOND is false.
            case IBaseFieldInfo.INTERVAL_YEAR:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.INTERVAL_YEAR:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case IBaseFieldInfo.INTERVAL_DAY_TO_SECOND:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.INTERVAL_DAY_TO_SECOND:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // LONGVARCHAR row, the same as the CLOB and XML rows, which keeps the character group
            // symmetric.
            case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.CLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.XML_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // LONGVARBINARY row, the same as the BINARY and BLOB rows.
            case IBaseFieldInfo.LONGVARBINARY_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.BINARY_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.BLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARBINARY_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // XML row: XML compares with the other character types and STRING, not with the binary
            // types.
            case IBaseFieldInfo.XML_DATATYPE:
                switch (metafield2.getFieldDataType()) {
                    case IBaseFieldInfo.CLOB_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.STRING_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
                        compatible = true;
                        break;
                    case IBaseFieldInfo.XML_DATATYPE:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // A first type that has no row here is never comparable, not even with itself.
            default:
                compatible = false;
        }
        return compatible;
    }

    /**
     * Returns false only for BLOB, CLOB, LONGVARCHAR and LONGVARBINARY. Every other code gives
     * true, BINARY and XML included, and so does any code that the switches in isComparable do not
     * list.
     */
    public static boolean isValidSortFieldType(byte sortFieldType) {
        switch (sortFieldType) {
            case IBaseFieldInfo.BLOB_DATATYPE:
                return false;
            case IBaseFieldInfo.CLOB_DATATYPE:
                return false;
            case IBaseFieldInfo.LONGVARCHAR_DATATYPE:
                return false;
            case IBaseFieldInfo.LONGVARBINARY_DATATYPE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Chooses the type a field takes when its type changes from oldType to newType. Equal types
     * keep that type. Otherwise the old type decides which widenings are allowed: a pair that no
     * test matches ends as STRING_DATATYPE, and an old type with no case ends as
     * UNSUPPORTED_DATATYPE. Traced examples: INTEGER to FLOAT gives FLOAT, FLOAT to DECIMAL gives
     * DECIMAL, FLOAT to INTEGER gives STRING, BLOB to CLOB gives UNSUPPORTED, and BLOB to BLOB
     * gives BLOB.
     */
    public static byte integrateToNewType(byte oldType, byte newType) {
        // Types that find no closer match integrate to type 9
        byte integratedType = IBaseFieldInfo.STRING_DATATYPE;

        // Checked before the switch, so any type integrates to itself, even one the switch would
        // mark unsupported.
        if (newType == oldType) {
            integratedType = newType;
        } else {
            // A case falls through when its tests fail, so an old type runs on through the tests
            // of every case below it. The chain stops at the first match or at the break closing
            // the INTEGER case. For example, TIMESTAMP to INTEGER passes all six tests without a
            // match and ends as STRING.
            switch (oldType) {
                case IBaseFieldInfo.DATE_DATATYPE:
                case IBaseFieldInfo.DECIMAL_DATATYPE:
                case IBaseFieldInfo.TIME_DATATYPE:
                case IBaseFieldInfo.TIMESTAMP_DATATYPE:
                    // Date, time and decimal old types widen to STRING here; for any other new
                    // type the FLOAT and INTEGER tests below run next.
                    if (newType == IBaseFieldInfo.STRING_DATATYPE) {
                        integratedType = IBaseFieldInfo.STRING_DATATYPE;
                        break;
                    }
                // FLOAT widens to DECIMAL or STRING; for any other new type the INTEGER tests run
                // next.
                case IBaseFieldInfo.FLOAT_DATATYPE:
                    if (newType == IBaseFieldInfo.DECIMAL_DATATYPE) {
                        integratedType = IBaseFieldInfo.DECIMAL_DATATYPE;
                        break;
                    }
                    if (newType == IBaseFieldInfo.STRING_DATATYPE) {
                        integratedType = IBaseFieldInfo.STRING_DATATYPE;
                        break;
                    }
                // INTEGER widens to FLOAT, DECIMAL or STRING.
                case IBaseFieldInfo.INTEGER_DATATYPE:
                    if (newType == IBaseFieldInfo.FLOAT_DATATYPE) {
                        integratedType = IBaseFieldInfo.FLOAT_DATATYPE;
                        break;
                    }
                    if (newType == IBaseFieldInfo.DECIMAL_DATATYPE) {
                        integratedType = IBaseFieldInfo.DECIMAL_DATATYPE;
                        break;
                    }
                    if (newType == IBaseFieldInfo.STRING_DATATYPE) {
                        integratedType = IBaseFieldInfo.STRING_DATATYPE;
                        break;
                    }
                    // Reached when no test matched; integratedType keeps its STRING_DATATYPE
                    // starting value.
                    break;
                // A STRING old type changing to any other type stays STRING, so no assignment is
                // needed.
                case IBaseFieldInfo.STRING_DATATYPE:
                    break;
                // Old types with no case, such as BOOLEAN, BINARY or CLOB, give
                // UNSUPPORTED_DATATYPE for any different new type.
                default:
                    integratedType = IBaseFieldInfo.UNSUPPORTED_DATATYPE;
            }
        }
        return integratedType;
    }
}
