// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * Communication protocol of a connection.
 */
public final class CommProtocol_ENUM
{
    public static final CommProtocol_ENUM TCP = new CommProtocol_ENUM("TCP");

    private static final CommProtocol_ENUM[] VALUES = { TCP };

    private final String text;

    private CommProtocol_ENUM(String text)
    {
        this.text = text;
    }

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static CommProtocol_ENUM parse(String text)
    {
        for (CommProtocol_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted CommProtocol_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
