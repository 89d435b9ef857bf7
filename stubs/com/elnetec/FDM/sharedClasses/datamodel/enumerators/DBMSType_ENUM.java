// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.DBMSType_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * Database system a foreign key was read from.
 */
public final class DBMSType_ENUM
{
    public static final DBMSType_ENUM MS_SQL_SERVER = new DBMSType_ENUM("MS_SQL_SERVER");

    private static final DBMSType_ENUM[] VALUES = { MS_SQL_SERVER };

    private final String text;

    private DBMSType_ENUM(String text)
    {
        this.text = text;
    }

    /** The constant with that text (case ignored); IllegalArgumentException for any other text. */
    public static DBMSType_ENUM parse(String text)
    {
        for (DBMSType_ENUM v : VALUES)
        {
            if (v.text.equalsIgnoreCase(text))
                return v;
        }
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted DBMSType_ENUM value.");
    }

    @Override
    public String toString()
    {
        return text;
    }
}
