/*
 * Type-safe constant class with exactly three instances, each wrapping a label; parse maps a label
 * back to its shared instance so callers can compare with ==, and toString returns the label
 * unchanged.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

public class ConstraintType_ENUM {
    private String _ConstraintType_ENUM;
    
    public static final ConstraintType_ENUM PRIMARY = new ConstraintType_ENUM("Primary");
    public static final ConstraintType_ENUM UNIQUE_NON_PRIMARY = new ConstraintType_ENUM("Unique Non-Primary");
    public static final ConstraintType_ENUM NON_UNIQUE = new ConstraintType_ENUM("Non-Unique");
    
    private ConstraintType_ENUM(String type) {
        _ConstraintType_ENUM = type;
    }
    
    /**
     * Matching is exact and case-sensitive: "primary" throws IllegalArgumentException, and a null
     * type throws NullPointerException from equals.
     */
    public static ConstraintType_ENUM parse(String type) {
        if( type.equals("Primary")){
            return PRIMARY;
        }
        else if( type.equals("Unique Non-Primary")){
            return UNIQUE_NON_PRIMARY;
        }
        else if( type.equals("Non-Unique")){
            return NON_UNIQUE;
        }
        
        throw new IllegalArgumentException("  Value: \"" + type + "\" is not an accepted ConstraintType_ENUM value." );
    }
    
    public String toString() {
        return _ConstraintType_ENUM;
    }
}
