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

    private static final COBOLUsage_ENUM[] VALUES = { CHARACTER, DISPLAY, BINARY, PACKED };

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

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static COBOLUsage_ENUM parse(String text)
    {
        for (COBOLUsage_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted COBOLUsage_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
