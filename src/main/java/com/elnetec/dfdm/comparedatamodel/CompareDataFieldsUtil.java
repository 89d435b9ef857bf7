package com.elnetec.dfdm.comparedatamodel;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

/**
 * This class is the Compare engine utility class that contains utility methods for all Compare Result Model data fields.
 *
 */
public class CompareDataFieldsUtil {

    /**
     * Decides whether two fields can be compared by their data type codes. Codes fall into groups
     * whose members are comparable with each other: {0, 1, 17}, {2, 5, 6, 7, 8, 9}, {3, 9, 16, 18}
     * and {4, 10, 11}. Codes 12, 13, 14 and 15 each match only themselves. Both arguments must be
     * non-null.
     */
    public static boolean isComparable(BaseMetaField metafield1, BaseMetaField metafield2) {
        boolean compatible = false;

        // The table is symmetric, so argument order never changes the result. It is not
        // transitive, though: 2 matches 9 and 9 matches 3, but 2 does not match 3. When adding a
        // pair, add it in both directions.
        switch (metafield1.getFieldDataType()) {
            case 0:
                switch (metafield2.getFieldDataType()) {
                    case 0:
                        compatible = true;
                        break;
                    case 1:
                        compatible = true;
                        break;
                    case 17:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 1:
                switch (metafield2.getFieldDataType()) {
                    case 0:
                        compatible = true;
                        break;
                    case 1:
                        compatible = true;
                        break;
                    case 17:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 2:
                switch (metafield2.getFieldDataType()) {
                    case 2:
                        compatible = true;
                        break;
                    case 5:
                        compatible = true;
                        break;
                    case 6:
                        compatible = true;
                        break;
                    case 7:
                        compatible = true;
                        break;
                    case 8:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 3:
                switch (metafield2.getFieldDataType()) {
                    case 3:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    case 16:
                        compatible = true;
                        break;
                    case 18:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 4:
                switch (metafield2.getFieldDataType()) {
                    case 4:
                        compatible = true;
                        break;
                    case 10:
                        compatible = true;
                        break;
                    case 11:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 5:
                switch (metafield2.getFieldDataType()) {
                    case 2:
                        compatible = true;
                        break;
                    case 5:
                        compatible = true;
                        break;
                    case 6:
                        compatible = true;
                        break;
                    case 7:
                        compatible = true;
                        break;
                    case 8:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 6:
                switch (metafield2.getFieldDataType()) {
                    case 2:
                        compatible = true;
                        break;
                    case 5:
                        compatible = true;
                        break;
                    case 6:
                        compatible = true;
                        break;
                    case 7:
                        compatible = true;
                        break;
                    case 8:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 7:
                switch (metafield2.getFieldDataType()) {
                    case 2:
                        compatible = true;
                        break;
                    case 5:
                        compatible = true;
                        break;
                    case 6:
                        compatible = true;
                        break;
                    case 7:
                        compatible = true;
                        break;
                    case 8:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 8:
                switch (metafield2.getFieldDataType()) {
                    case 2:
                        compatible = true;
                        break;
                    case 5:
                        compatible = true;
                        break;
                    case 6:
                        compatible = true;
                        break;
                    case 7:
                        compatible = true;
                        break;
                    case 8:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // Type 9 is the only code in two groups, and it accepts every member of both.
            case 9:
                switch (metafield2.getFieldDataType()) {
                    case 2:
                        compatible = true;
                        break;
                    case 3:
                        compatible = true;
                        break;
                    case 5:
                        compatible = true;
                        break;
                    case 6:
                        compatible = true;
                        break;
                    case 7:
                        compatible = true;
                        break;
                    case 8:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    case 16:
                        compatible = true;
                        break;
                    case 18:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 10:
                switch (metafield2.getFieldDataType()) {
                    case 4:
                        compatible = true;
                        break;
                    case 10:
                        compatible = true;
                        break;
                    case 11:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 11:
                switch (metafield2.getFieldDataType()) {
                    case 4:
                        compatible = true;
                        break;
                    case 10:
                        compatible = true;
                        break;
                    case 11:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 12:
                switch (metafield2.getFieldDataType()) {
                    case 12:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 13:
                switch (metafield2.getFieldDataType()) {
                    case 13:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 14:
                switch (metafield2.getFieldDataType()) {
                    case 14:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 15:
                switch (metafield2.getFieldDataType()) {
                    case 15:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 16:
                switch (metafield2.getFieldDataType()) {
                    case 3:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    case 16:
                        compatible = true;
                        break;
                    case 18:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 17:
                switch (metafield2.getFieldDataType()) {
                    case 0:
                        compatible = true;
                        break;
                    case 1:
                        compatible = true;
                        break;
                    case 17:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            case 18:
                switch (metafield2.getFieldDataType()) {
                    case 3:
                        compatible = true;
                        break;
                    case 9:
                        compatible = true;
                        break;
                    case 16:
                        compatible = true;
                        break;
                    case 18:
                        compatible = true;
                        break;
                    default:
                        compatible = false;
                }
                break;
            // Any code outside 0 to 18 is never comparable, not even with itself.
            default:
                compatible = false;
        }
        return compatible;
    }

    /**
     * Codes 1, 3, 16 and 17 cannot be sort keys. Every other byte is accepted, including negative
     * and unlisted values. 1 is the code BlobDataField reports.
     */
    public static boolean isValidSortFieldType(byte sortFieldType) {
        switch (sortFieldType) {
            case 1:
                return false;
            case 3:
                return false;
            case 16:
                return false;
            case 17:
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns the type that holds both an existing field type and a new one. Equal types keep that
     * type. Otherwise the result depends on oldType and falls back to 9. The value 99 marks an
     * oldType with no integration rule.
     */
    public static byte integrateToNewType(byte oldType, byte newType) {
        // Types that find no closer match integrate to type 9
        byte integratedType = 9;

        if (newType == oldType) {
            integratedType = newType;
        } else {
            // The cases fall through toward case 7, so the checks of every later case also apply
            // to the earlier labels. For example, oldType 4 with newType 6 fails the 9 and 5
            // checks, reaches the case 7 checks and yields 6. oldType 4 with newType 2 matches
            // nothing and stays 9.
            switch (oldType) {
                case 4:
                case 5:
                case 10:
                case 11:
                    if (newType == 9) {
                        integratedType = 9;
                        break;
                    }
                // For oldType 6, newType 5 gives 5 and newType 9 gives 9. Any other newType falls
                // into the case 7 checks, so 6 with 7 stays 9.
                case 6:
                    if (newType == 5) {
                        integratedType = 5;
                        break;
                    }
                    if (newType == 9) {
                        integratedType = 9;
                        break;
                    }
                // Reached for oldType 7 or by fall-through. A newType of 6, 5 or 9 is kept; any
                // other stays 9.
                case 7:
                    if (newType == 6) {
                        integratedType = 6;
                        break;
                    }
                    if (newType == 5) {
                        integratedType = 5;
                        break;
                    }
                    if (newType == 9) {
                        integratedType = 9;
                        break;
                    }
                    break;
                // oldType 9 absorbs every newType, so the result stays 9.
                case 9:
                    break;
                // Every other oldType, such as 2, 3, 8 or 12 to 18, gives 99 unless newType equals
                // it.
                default:
                    integratedType = 99;
            }
        }
        return integratedType;
    }
}
