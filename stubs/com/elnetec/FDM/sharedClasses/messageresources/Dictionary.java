// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.messageresources.Dictionary.
package com.elnetec.FDM.sharedClasses.messageresources;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Message texts of a resource bundle (for the default locale), looked up by key and formatted
 * with MessageFormat. A missing bundle or key gives null and is logged.
 */
public class Dictionary
{
    private static final Logger LOG = Logger.getLogger("com.elnetec.FDM.sharedClasses.messageresources");

    private final String bundleName;

    private ResourceBundle bundle;

    public Dictionary(String bundleName)
    {
        this.bundleName = bundleName;
    }

    /** The bundle, or null if it cannot be found. */
    public synchronized ResourceBundle getResourceBundle()
    {
        if (bundle == null && bundleName != null)
        {
            try
            {
                bundle = ResourceBundle.getBundle(bundleName);
            }
            catch (MissingResourceException e)
            {
                LOG.log(Level.WARNING, "Missing resource bundle " + bundleName);
            }
        }
        return bundle;
    }

    /** The text under the key as it stands, or null. */
    public String getMessage(String key)
    {
        ResourceBundle rb = getResourceBundle();
        if (rb == null || key == null)
            return null;
        try
        {
            return rb.getString(key);
        }
        catch (MissingResourceException e)
        {
            LOG.log(Level.WARNING, "Missing message key " + key + " in bundle " + bundleName);
            return null;
        }
    }

    /** The text under the key formatted with the parameters, or null. */
    public String getMessage(String key, Object[] parms)
    {
        String pattern = getMessage(key);
        if (pattern == null)
            return null;
        try
        {
            return new MessageFormat(pattern).format(parms);
        }
        catch (IllegalArgumentException e)
        {
            LOG.log(Level.WARNING, "Bad message pattern under " + key + " in bundle " + bundleName, e);
            return pattern;
        }
    }
}
