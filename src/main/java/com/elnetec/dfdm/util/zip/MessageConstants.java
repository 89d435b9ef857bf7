/*
 * Names the zip-file message dictionary and the error codes for failures adding an entry or a
 * link.
 */
package com.elnetec.dfdm.util.zip;

public interface MessageConstants
{
    // DICTIONARY
    public static final String DICTIONARY = "com.elnetec.dfdm.util.zip.ZipFileDictionary";

    public static final int ERROR_ADD_ENTRY                 = 1;

    public static final int ERROR_ADD_LINK                  = 2;

}
