/*
 * Defines a fixed set of compare types as shared constants, each wrapping a stored string such as
 * "Data" or "Table Structure". Callers get an instance either from a constant or by passing that
 * stored string to parse. toString gives the stored string back, toInt maps it to a number from 0
 * to 8, and getDisplayValueOfCompareType maps it to a label for the user. All three lookups
 * compare the stored string, so a new constant needs a branch in each of parse, toInt and
 * getDisplayValueOfCompareType.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

/**
 * Enumeration of string values (e.g., CompareType[Data])
 * Intended as an additional level of indirection
 */

public final class CompareType_ENUM
{
    // This is the String representation value for the Enumeration
    private String _CompareType_ENUM;

    /**
     * Private, so the nine constants below are the only instances. equals is not overridden, so
     * comparing two values with equals or == is an identity check on these shared objects.
     */
    private CompareType_ENUM(String anInstanceValue)
    {
        _CompareType_ENUM = anInstanceValue;
    }

    public final static CompareType_ENUM DATA_COMPARE = new CompareType_ENUM("Data");

    public final static CompareType_ENUM RELATED_DATA_COMPARE = new CompareType_ENUM("RelatedData");

    public final static CompareType_ENUM TEXT_COMPARE = new CompareType_ENUM("Text");

    public final static CompareType_ENUM XML_DOC_COMPARE = new CompareType_ENUM("XML");

    public final static CompareType_ENUM SCHEMA_COMPARE = new CompareType_ENUM("Schema");

    public final static CompareType_ENUM STORED_PROCEDURE_COMPARE = new CompareType_ENUM("Stored Procedure");

    public final static CompareType_ENUM TRIGGER_COMPARE = new CompareType_ENUM("Trigger");

    public final static CompareType_ENUM TABLE_STRUCTURE_COMPARE = new CompareType_ENUM("Table Structure");
    
    // This is the compare set value for Compare Pro
    public final static CompareType_ENUM COMPAREPRO_SET = new CompareType_ENUM("ComparePro Set");

    /**
     * Allows a string value of CompareType to be turned into the desired Enum
     * value.
     * 
     * @param aCompareType
     * @return
     * @throws IllegalArgumentException
     */
    public static CompareType_ENUM parse(String aCompareType) throws IllegalArgumentException
    {
        // Matching is exact and case sensitive against the stored strings: "Stored Procedure"
        // yields STORED_PROCEDURE_COMPARE, while "data" or "Data " falls through to the exception.
        // A null argument fails here with a NullPointerException, before any branch is tried.
        if (aCompareType.equals("Data"))
        {
            return DATA_COMPARE;
        }
        else if (aCompareType.equals("RelatedData"))
        {
            return RELATED_DATA_COMPARE;
        }
        else if (aCompareType.equals("Text"))
        {
            return TEXT_COMPARE;
        }
        else if (aCompareType.equals("XML"))
        {
            return XML_DOC_COMPARE;
        }
        else if (aCompareType.equals("Schema"))
        {
            return SCHEMA_COMPARE;
        }
        else if (aCompareType.equals("Stored Procedure"))
        {
            return STORED_PROCEDURE_COMPARE;
        }
        else if (aCompareType.equals("Trigger"))
        {
            return TRIGGER_COMPARE;
        }
        else if (aCompareType.equals("Table Structure"))
        {
            return TABLE_STRUCTURE_COMPARE;
        }
        else if (aCompareType.equals("ComparePro Set"))
        {
            return COMPAREPRO_SET;
        }
        else
        {
            throw new java.lang.IllegalArgumentException("  Value: \"" + aCompareType
                    + "\" is not an accepted CompareType_ENUM value.");
        }
    }

    public String toString()
    {
        // Returns the stored string, which parse accepts, so parse(x.toString()) gives back x for
        // every constant.
        return _CompareType_ENUM;
    }

    /**
     * Provides an intensional virtual type value Whenever a new CompareType is
     * added to the Enumeration class here then this must also be added
     * 
     * @return virtual int 'type' value for the particular CompareType_ENUM Enumeration
     *         value.
     */
    public int toInt()
    {
        // The numbers do not follow declaration order: COMPAREPRO_SET is 5, ahead of
        // STORED_PROCEDURE_COMPARE at 6, TRIGGER_COMPARE at 7 and TABLE_STRUCTURE_COMPARE at 8.
        // Code that stores or switches on these values must use this mapping rather than the
        // position of the constants.
        if (_CompareType_ENUM.equals(DATA_COMPARE.toString()))
        {
            return 0;
        }
        else if (_CompareType_ENUM.equals(RELATED_DATA_COMPARE.toString()))
        {
            return 1;
        }
        else if (_CompareType_ENUM.equals(TEXT_COMPARE.toString()))
        {
            return 2;
        }
        else if (_CompareType_ENUM.equals(XML_DOC_COMPARE.toString()))
        {
            return 3;
        }
        else if (_CompareType_ENUM.equals(SCHEMA_COMPARE.toString()))
        {
            return 4;
        }
        else if (_CompareType_ENUM.equals(COMPAREPRO_SET.toString()))
        {
            return 5;
        }
        else if (_CompareType_ENUM.equals(STORED_PROCEDURE_COMPARE.toString()))
        {
            return 6;
        }
        else if (_CompareType_ENUM.equals(TRIGGER_COMPARE.toString()))
        {
            return 7;
        }
        else if (_CompareType_ENUM.equals(TABLE_STRUCTURE_COMPARE.toString()))
        {
            return 8;
        }
        else
        {
            // Every constant matches a branch above, so this is reached only if a constant is
            // added without a number here.
            throw new java.lang.IllegalArgumentException("  Value: \"" + _CompareType_ENUM.toString()
                    + "\" is not an accepted CompareType_ENUM value.");
        }
    }

    /*
     * Translates the compare type into a String readable by the User.
     */
    public String getDisplayValueOfCompareType()
    {
        // Example: STORED_PROCEDURE_COMPARE stores "Stored Procedure" and yields "Stored Procedure
        // Compare". COMPAREPRO_SET is the one value whose label equals its stored string.
        if (_CompareType_ENUM.equals(DATA_COMPARE.toString()))
        {
            return "Data Compare";
        }
        else if (_CompareType_ENUM.equals(RELATED_DATA_COMPARE.toString()))
        {
            return "Related Data Compare";
        }
        else if (_CompareType_ENUM.equals(TEXT_COMPARE.toString()))
        {
            return "Text Compare";
        }
        else if (_CompareType_ENUM.equals(XML_DOC_COMPARE.toString()))
        {
            return "XML Document Compare";
        }
        else if (_CompareType_ENUM.equals(SCHEMA_COMPARE.toString()))
        {
            return "Schema Compare";
        }
        else if (_CompareType_ENUM.equals(COMPAREPRO_SET.toString()))
        {
            return "ComparePro Set";
        }
        else if (_CompareType_ENUM.equals(STORED_PROCEDURE_COMPARE.toString()))
        {
            return "Stored Procedure Compare";
        }
        else if (_CompareType_ENUM.equals(TRIGGER_COMPARE.toString()))
        {
            return "Trigger Compare";
        }
        else if (_CompareType_ENUM.equals(TABLE_STRUCTURE_COMPARE.toString()))
        {
            return "Table Structure Compare";
        }
        else
        {
            // As in toInt, this is reachable only for a constant that has no label branch.
            throw new java.lang.IllegalArgumentException("  Value: \"" + _CompareType_ENUM.toString()
                    + "\" is not an accepted CompareType_ENUM value.");
        }
    }

}
