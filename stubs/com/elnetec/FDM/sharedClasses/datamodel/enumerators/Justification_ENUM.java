// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.Justification_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * Justification of a field's value.
 */
public final class Justification_ENUM
{
    public static final Justification_ENUM LEFT = new Justification_ENUM("Left");

    public static final Justification_ENUM RIGHT = new Justification_ENUM("Right");

    private static final Justification_ENUM[] VALUES = { LEFT, RIGHT };

    private final String text;

    private Justification_ENUM(String text)
    {
        this.text = text;
    }

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static Justification_ENUM parse(String text)
    {
        for (Justification_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted Justification_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
