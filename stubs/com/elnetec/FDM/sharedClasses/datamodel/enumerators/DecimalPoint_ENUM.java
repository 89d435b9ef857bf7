// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.DecimalPoint_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * Whether a numeric field holds its decimal point.
 */
public final class DecimalPoint_ENUM
{
    public static final DecimalPoint_ENUM EXPLICIT = new DecimalPoint_ENUM("Explicit");

    private static final DecimalPoint_ENUM[] VALUES = { EXPLICIT };

    private final String text;

    private DecimalPoint_ENUM(String text)
    {
        this.text = text;
    }

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static DecimalPoint_ENUM parse(String text)
    {
        for (DecimalPoint_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted DecimalPoint_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
