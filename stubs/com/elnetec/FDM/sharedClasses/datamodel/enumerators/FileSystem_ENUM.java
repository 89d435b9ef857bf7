// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.FileSystem_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

import java.util.HashMap;
import java.util.Map;

/**
 * File system of a connection, kept as the text it was read with: one instance per text, so
 * values compare by identity.
 */
public final class FileSystem_ENUM
{
    private static final Map<String, FileSystem_ENUM> VALUES = new HashMap<String, FileSystem_ENUM>();

    private final String text;

    private FileSystem_ENUM(String text)
    {
        this.text = text;
    }

    public static synchronized FileSystem_ENUM parse(String text)
    {
        if (text == null)
            throw new IllegalArgumentException("Value: null is not an accepted FileSystem_ENUM value.");
        FileSystem_ENUM v = VALUES.get(text);
        if (v == null)
        {
            v = new FileSystem_ENUM(text);
            VALUES.put(text, v);
        }
        return v;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
