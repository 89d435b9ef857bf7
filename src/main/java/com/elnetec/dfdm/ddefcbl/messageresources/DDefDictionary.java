package com.elnetec.dfdm.ddefcbl.messageresources;

/**
 * Names the message bundle of the ddefcbl coded messages (DDefMessageConst).
 */
public class DDefDictionary
{
    final static String bundleName = "com.elnetec.dfdm.ddefcbl.messageresources.DDefDictionary";

    /**
     * Static methods only, so no instances are made.
     */
    private DDefDictionary()
    {
    }

    public static String getBundleName()
    {
        return bundleName;
    }
}
