// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.Dictionary.
package com.elnetec.FDM.sharedClasses.cwexception;

/**
 * Message texts of an exception bundle, looked up by key and formatted with parameters.
 */
public class Dictionary extends com.elnetec.FDM.sharedClasses.messageresources.Dictionary
{
    public Dictionary(String bundleName)
    {
        super(bundleName);
    }
}
