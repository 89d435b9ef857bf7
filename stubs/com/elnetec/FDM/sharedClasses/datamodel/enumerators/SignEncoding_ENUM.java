// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignEncoding_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * How the sign of a numeric field is encoded.
 */
public final class SignEncoding_ENUM
{
    public static final SignEncoding_ENUM SEPARATE = new SignEncoding_ENUM("Separate");
    public static final SignEncoding_ENUM EMBEDDED = new SignEncoding_ENUM("Embedded");

    private static final SignEncoding_ENUM[] VALUES = { SEPARATE, EMBEDDED };

    private final String text;

    private SignEncoding_ENUM(String text)
    {
        this.text = text;
    }

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static SignEncoding_ENUM parse(String text)
    {
        for (SignEncoding_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted SignEncoding_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
