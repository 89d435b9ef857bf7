// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * A yes/no value written as "True" or "False". The two constants are the only instances.
 */
public final class Boolean_ENUM
{
    public static final Boolean_ENUM TRUE = new Boolean_ENUM("True");

    public static final Boolean_ENUM FALSE = new Boolean_ENUM("False");

    private final String text;

    private Boolean_ENUM(String text)
    {
        this.text = text;
    }

    /** TRUE for "True", FALSE for "False" (case ignored); IllegalArgumentException otherwise. */
    public static Boolean_ENUM parse(String text)
    {
        if (TRUE.text.equalsIgnoreCase(text))
            return TRUE;
        if (FALSE.text.equalsIgnoreCase(text))
            return FALSE;
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted Boolean_ENUM value.");
    }

    public static Boolean_ENUM parse(boolean value)
    {
        return value ? TRUE : FALSE;
    }

    /** true only for TRUE; null counts as false. */
    public static boolean getBooleanValue(Boolean_ENUM value)
    {
        return value == TRUE;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
