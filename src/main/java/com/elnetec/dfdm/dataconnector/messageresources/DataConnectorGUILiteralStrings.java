package com.elnetec.dfdm.dataconnector.messageresources;

import com.elnetec.dfdm.messageresources.CWGUILiteralStrings;
import com.elnetec.dfdm.util.log.LogHelper;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * GUI literal strings for data connector
 */
public class DataConnectorGUILiteralStrings extends CWGUILiteralStrings {
    final static String _bundleName = "com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings"; //$NON-NLS-1$

    /**
     * One bundle is shared by all instances. It is loaded on the first getResourceBundle call and
     * reused after that.
     */
    static ResourceBundle resourceBundle = null;
    static boolean missingResourceBundleMessageShown = false;

    private static Logger _logger = LogHelper.getRootLogger();
    
    /**
     * DataConnectorGUILiteralStrings constructor comment.
     */
    public DataConnectorGUILiteralStrings() {
        super();
    }

    /**
     * DataConnectorGUILiteralStrings constructor comment.
     * 
     * @param key
     *            the key
     */
    public DataConnectorGUILiteralStrings(int key) {
        // This passes this class's bundle name so the superclass resolves the key against this
        // bundle.
        super(key, _bundleName);
    }

    /**
     * DataConnectorGUILiteralStrings constructor comment.
     * 
     * @param key
     *            the key
     * @param parms
     *            various parameters
     */
    public DataConnectorGUILiteralStrings(int key, Object[] parms) {
        super(key, parms, _bundleName);
    }

    /**
     * Returns the name of the resource bundle that stores messages for this Bundle class.
     * 
     * @return Returns the name of the resource bundle that stores messages for this Bundle class.
     */
    public static String getResourceBundleName() {
        return _bundleName;
    }

    /**
     * Retrieves the ResourceBundle whose Locale is based on the user's os preferences.
     * 
     * @return The resource bundle identified by getResourceBundleName or <code>null</code> if the
     *         resource bundle can't be found.
     */
    public static ResourceBundle getResourceBundle() {
        // If both lookups fail, the field stays null. Every later call then repeats the lookup and
        // logs the warning again.
        if (resourceBundle == null) {
            try {
                try {
                    // The default locale is tried first. If it throws, the lookup is retried once
                    // without a locale argument before giving up.
                    resourceBundle = ResourceBundle.getBundle(_bundleName, Locale.getDefault());
                } catch (MissingResourceException e) {
                    resourceBundle = ResourceBundle.getBundle(_bundleName);
                }
            } catch (MissingResourceException e) {
                _logger.warning("Unable to find resource bundle '" + _bundleName + "'."); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return resourceBundle;
    }

    /**
     * Retrieves the message identified by <code>msgNumber</code> with the given arguments. The
     * identified message will be in the appropriate Locale for the user.
     *
     * @param msgNumber
     *            The number of the message to display
     * @param args
     *            The arguments to pass to the replacement text with the identified message.
     * 
     * @return The identified message after replacement parameters have been inserted.
     */
    public static String getFormattedMessage(int msgNumber, Object[] args) {
        // The number is used as a decimal string key, so 42 looks up "42".
        return getFormattedMessage("" + msgNumber, args);
    }

    /**
     * Retrieves the message identified by <code>msgKey</code> with the given arguments. The
     * identified message will be in the appropriate Locale for the user.
     *
     * @param msgKey
     *            The key to the message to display
     * @param args
     *            The arguments to pass to the replacement text with the identified message.
     * 
     * @return The identified message after replacement parameters have been inserted.
     */
    public static String getFormattedMessage(String msgKey, Object[] args) {
        if (getResourceBundle() != null) {
            try {
                // The bundle text is a MessageFormat pattern. An apostrophe must be written as ''
                // or it starts quoted text, and {0}, {1} and so on are filled from args in order.
                MessageFormat fmt = new MessageFormat(getResourceBundle().getString(msgKey));
                return fmt.format(args);
            } catch (Exception e) {
                _logger.warning("An error occurred while formatting the UI message for display.");
            }
        }

        // Callers get "" rather than null when the bundle is missing or formatting fails.
        return "";
    }
}
