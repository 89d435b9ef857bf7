// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.COBOLUsage_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * COBOL USAGE of a field.
 */
public final class COBOLUsage_ENUM
{
    public static final COBOLUsage_ENUM CHARACTER = new COBOLUsage_ENUM("Character", "");

    public static final COBOLUsage_ENUM DISPLAY = new COBOLUsage_ENUM("Display", "");

    public static final COBOLUsage_ENUM BINARY = new COBOLUsage_ENUM("Binary", " COMP");

    public static final COBOLUsage_ENUM PACKED = new COBOLUsage_ENUM("Packed", " COMP-3");

    private final String text;

    private final String usageClause;

    private COBOLUsage_ENUM(String text, String usageClause)
    {
        this.text = text;
        this.usageClause = usageClause;
    }

    /** What follows a PICTURE for this usage: nothing for character and display data, " COMP" or " COMP-3". */
    public String getUsageClause()
    {
        return usageClause;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
