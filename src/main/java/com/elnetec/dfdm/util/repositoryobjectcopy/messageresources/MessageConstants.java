/*
 * Holds the dictionary bundle name and the integer message codes looked up in it for object-list,
 * status and file-creation errors.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.messageresources;

public interface MessageConstants
{
    // DICTIONARY
    public static final String DICTIONARY = "com.elnetec.repositorymgmtutil.repcopyutil.RepCopyUtilDictionary"; //$NON-NLS-1$

    public static final int NULL_OBJECTLIST                  = 130601;
    public static final int ERROR_RETRIEVING_STATUS          = 130602;
    
    public static final int ERROR_FILE_CREATION              = 130205;
    
}
