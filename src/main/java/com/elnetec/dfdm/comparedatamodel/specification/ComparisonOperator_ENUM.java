/*
 * Defines the fourteen comparison operators as shared constants, each wrapping its text form,
 * grouped as binary, set, wildcard, range and null operators. parse turns that text back into the
 * constant, toString gives it out again, and listENUMs returns all of them.
 * ComparisonOperatorFactory dispatches on these constants to choose an operator class.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import java.util.ArrayList;
import java.util.List;

/**
 * Name: ComparisonOperators Compare search conditions. These constraints will
 * help in selecting data that falls into the specified subset.
 */
public class ComparisonOperator_ENUM
{

    // This is the String representation value for the Enumeration
    private String _ComparisonOperator_ENUM;

    /**
     * Private, so the constants below are the only instances and equality between them is
     * identity.
     */
    private ComparisonOperator_ENUM(String anInstanceValue)
    {
        _ComparisonOperator_ENUM = anInstanceValue;
    }

    // Binary Operators
    public final static ComparisonOperator_ENUM EQUAL_TO = new ComparisonOperator_ENUM("=");

    public final static ComparisonOperator_ENUM GREATER_THAN = new ComparisonOperator_ENUM(">");

    public final static ComparisonOperator_ENUM GREATER_EQUAL_THAN = new ComparisonOperator_ENUM(">=");

    public final static ComparisonOperator_ENUM LESS_THAN = new ComparisonOperator_ENUM("<");

    public final static ComparisonOperator_ENUM LESS_EQUAL_THAN = new ComparisonOperator_ENUM("<=");

    public final static ComparisonOperator_ENUM NOT_EQUAL_TO = new ComparisonOperator_ENUM("!=");

    // Set Operators
    public final static ComparisonOperator_ENUM IN = new ComparisonOperator_ENUM("IN");

    public final static ComparisonOperator_ENUM NOT_IN = new ComparisonOperator_ENUM("NOT IN");

    // Wildcard
    public final static ComparisonOperator_ENUM LIKE = new ComparisonOperator_ENUM("LIKE");

    public final static ComparisonOperator_ENUM NOT_LIKE = new ComparisonOperator_ENUM("NOT LIKE");

    // Range Operators
    public final static ComparisonOperator_ENUM BETWEEN = new ComparisonOperator_ENUM("BETWEEN");

    public final static ComparisonOperator_ENUM NOT_BETWEEN = new ComparisonOperator_ENUM("NOT BETWEEN");

    // Null Operators
    public final static ComparisonOperator_ENUM IS_NULL = new ComparisonOperator_ENUM("IS NULL");

    public final static ComparisonOperator_ENUM IS_NOT_NULL = new ComparisonOperator_ENUM("IS NOT NULL");

    /**
     * Builds a new ArrayList on each call, so callers may change it freely. The fourteen entries
     * follow declaration order, with EQUAL_TO first and IS_NOT_NULL last.
     */
    public static List listENUMs()
    {
        // List all Enum types
        List ret = new ArrayList();
        ret.add(EQUAL_TO);
        ret.add(GREATER_THAN);
        ret.add(GREATER_EQUAL_THAN);
        ret.add(LESS_THAN);
        ret.add(LESS_EQUAL_THAN);
        ret.add(NOT_EQUAL_TO);
        ret.add(IN);
        ret.add(NOT_IN);
        ret.add(LIKE);
        ret.add(NOT_LIKE);
        ret.add(BETWEEN);
        ret.add(NOT_BETWEEN);
        ret.add(IS_NULL);
        ret.add(IS_NOT_NULL);

        return ret;
    }

    public String toString()
    {
        // Returns the text form, which parse maps back to the same constant for every operator.
        return _ComparisonOperator_ENUM;
    }

    /**
     * Allows a string value of ComparisonOperator to be turned into the desired
     * Enum value.
     * 
     * @param aComparisonOperator
     * @return
     * @throws IllegalArgumentException
     */
    public static ComparisonOperator_ENUM parse(String aComparisonOperator) throws IllegalArgumentException
    {
        // The six symbol operators must match exactly, while the word operators use
        // equalsIgnoreCase, so "not in" and "NOT IN" both yield NOT_IN. Spacing is not normalised,
        // so "NOT  IN" with two spaces throws. A null argument throws a NullPointerException at
        // this first test.
        if (aComparisonOperator.equals("="))
        {
            return EQUAL_TO;
        }
        else if (aComparisonOperator.equals(">"))
        {
            return GREATER_THAN;
        }
        else if (aComparisonOperator.equals(">="))
        {
            return GREATER_EQUAL_THAN;
        }
        else if (aComparisonOperator.equals("<"))
        {
            return LESS_THAN;
        }
        else if (aComparisonOperator.equals("<="))
        {
            return LESS_EQUAL_THAN;
        }
        else if (aComparisonOperator.equals("!="))
        {
            // "<>" has no branch and is rejected; only "!=" gives NOT_EQUAL_TO.
            return NOT_EQUAL_TO;
        }
        else if (aComparisonOperator.equalsIgnoreCase("IN"))
        {
            return IN;
        }
        else if (aComparisonOperator.equalsIgnoreCase("NOT IN"))
        {
            return NOT_IN;
        }
        else if (aComparisonOperator.equalsIgnoreCase("LIKE"))
        {
            return LIKE;
        }
        else if (aComparisonOperator.equalsIgnoreCase("NOT LIKE"))
        {
            return NOT_LIKE;
        }
        else if (aComparisonOperator.equalsIgnoreCase("BETWEEN"))
        {
            return BETWEEN;
        }
        else if (aComparisonOperator.equalsIgnoreCase("NOT BETWEEN"))
        {
            return NOT_BETWEEN;
        }
        else if (aComparisonOperator.equalsIgnoreCase("IS NULL"))
        {
            return IS_NULL;
        }
        else if (aComparisonOperator.equalsIgnoreCase("IS NOT NULL"))
        {
            return IS_NOT_NULL;
        }
        else
        {
            throw new IllegalArgumentException("  Value: \"" + aComparisonOperator
                    + "\" is not an accepted ComparisonOperator_ENUM value.");
        }
    } // end parse
}
