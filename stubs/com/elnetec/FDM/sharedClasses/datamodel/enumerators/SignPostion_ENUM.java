// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * Where the sign of a numeric field sits.
 */
public final class SignPostion_ENUM
{
    public static final SignPostion_ENUM NONE = new SignPostion_ENUM("None");

    public static final SignPostion_ENUM LEADING = new SignPostion_ENUM("Leading");

    public static final SignPostion_ENUM TRAILING = new SignPostion_ENUM("Trailing");

    private static final SignPostion_ENUM[] VALUES = { NONE, LEADING, TRAILING };

    private final String text;

    private SignPostion_ENUM(String text)
    {
        this.text = text;
    }

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static SignPostion_ENUM parse(String text)
    {
        for (SignPostion_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted SignPostion_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
