package com.elnetec.dfdm.managerapi.messageresources;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MgrDictionary
{
    private static Logger logger = java.util.logging.Logger.getLogger("com.elnetec.dfdm.managerapi.messageresources.MgrDictionary");
    
    final static String bundleName = "com.elnetec.dfdm.managerapi.messageresources.MgrAPIDictionary";
    
    static ResourceBundle resourceBundle = null;

    /**
     * Static methods only, so no instances are made.
     */
    private MgrDictionary()
    {
    }

    public static String getBundleName()
    {
        return bundleName;
    }

    public static ResourceBundle getResourceBundle()
    {
        // The bundle is loaded on first use without locking. If loading fails it stays null, and
        // every later call retries and logs again.
        if (resourceBundle == null)
        {
            try
            {
                resourceBundle = ResourceBundle.getBundle(bundleName);
            }
            catch (MissingResourceException ex)
            {
                logger.logp(Level.WARNING, MgrDictionary.class.getName(), "getResourceBundle()",
                        "Resource Bundle " + bundleName + " not found", ex);
            }
        }
        return resourceBundle;
    }

    /**
     * Get the message with the specified key, changing the tokens according to the passed in arguments.
     * 
     * @param key the key of the message to get.
     * @param args an array of arguments used to replace the tokens embedded in the message.
     * @return the message with the specified <code>key</code>; or, a blank String.
     */
    public static String getFormattedMessage(int key, Object[] args)
    {   	
    	// An int key is looked up by its decimal text, so 90074 reads the key "90074".
    	return getFormattedMessage(String.valueOf(key), args);
    }

    /**
     * Get the message with the specified key, changing the tokens according to the passed in arguments.
     * 
     * @param key the key of the message to get.
     * @param args an array of arguments used to replace the tokens embedded in the message.
     * @return the message with the specified <code>key</code>; or, a blank String.
     */
    public static String getFormattedMessage(String key, Object[] args)
    {   	
        MessageFormat fmt;
        if (getResourceBundle() != null)
        {
            try
            {
                // A missing key or a bad pattern both fall through to the catch block.
                fmt = new MessageFormat(getResourceBundle().getString(key));
                return fmt.format(args);
            }
             catch (Exception e)
            {
                // Message "90074" is formatted with the failing key and the bundle name. If
                // "90074" is also absent, getString throws out of this method.
                fmt = new MessageFormat(getResourceBundle().getString("90074"));
                return fmt.format(new Object[]
                { key, getBundleName() });
            }
        }
        else
        {
            // With no bundle loaded, every lookup returns "".
            return "";
        }
    }    
}
