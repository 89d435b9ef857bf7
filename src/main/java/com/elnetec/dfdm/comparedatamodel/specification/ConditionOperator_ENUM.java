package com.elnetec.dfdm.comparedatamodel.specification;

/**
 * Type-safe enum pattern: the constructor is private, so these three constants are the only
 * instances and can be compared with ==.
 */
public class ConditionOperator_ENUM {
    
    private String _ConditionOperator_ENUM;
    
    public static final ConditionOperator_ENUM AND = new ConditionOperator_ENUM("AND"); 
    public static final ConditionOperator_ENUM OR = new ConditionOperator_ENUM("OR");
    public static final ConditionOperator_ENUM ONLY = new ConditionOperator_ENUM("");
    
    /**
     * Creates a new <code>ConditionOperator_ENUM</code> instance.
     * private so that only the constants declared in this class exist.
     *
     * @param type a <code>String</code> value
     */
    private ConditionOperator_ENUM(String type) {
        _ConditionOperator_ENUM = type;
    }
    
    /**
     * Takes the given String representation and returns the corresponding instance of
     * <code>ConditionOperator_ENUM</code>.
     *
     * @param type a <code>String</code> representation of a <code>ConditionOperator_ENUM</code>
     * @throws IllegalArgumentException if the type does not have a corresponding ConditionOperator_ENUM instance.
     */
    public static ConditionOperator_ENUM parse(String type) {
        
        // Matching ignores case, so "and" also gives AND. A null type throws NullPointerException
        // here rather than IllegalArgumentException.
        if (type.equalsIgnoreCase("AND")) {
            return AND;
        }
        else if (type.equalsIgnoreCase("OR")) {
            return OR;
        }
        else if (type.equalsIgnoreCase("")) {
            return ONLY;
        }
        // we didn't find a matching case above
        throw new IllegalArgumentException("  Value: \"" + type + "\" is not an accepted ConditionOperator_ENUM value." );
    }
    
        
    /**
     * toString
     *
     * @return a <code>String</code> value
     */
    public String toString() {
        return _ConditionOperator_ENUM;
    }
}
