// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.messageresources.Message.
package com.elnetec.FDM.sharedClasses.messageresources;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;

import java.util.ResourceBundle;

/**
 * Base of coded messages that can be written as XML. Its own texts live in the shared-classes
 * bundle.
 */
public abstract class Message implements IXMLSerializable
{
    /** Bundle of the shared library's own messages. */
    private static final String SHARED_BUNDLE_NAME = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";

    private static final Dictionary shared = new Dictionary(SHARED_BUNDLE_NAME);

    public Message()
    {
    }

    /** The shared-classes bundle, or null if it cannot be found. */
    public static ResourceBundle getResourceBundle()
    {
        return shared.getResourceBundle();
    }
}
