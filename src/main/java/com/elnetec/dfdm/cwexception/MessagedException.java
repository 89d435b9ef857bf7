package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/** Class: MessagedException
 * Processing: This class extends CWException class and simply provides dynamic error
 * message retrieval from the corresponding resource bundle.
 */
public class MessagedException extends CWException {

    /**
     * The static field below is shared by every instance, not held per exception.
     */
    private static final long serialVersionUID = 545781565067555475L;
    /**
     * Each constructor that takes a bundle name overwrites this shared value, so it holds the name
     * from the most recently built instance. The no-arg constructor leaves it unchanged.
     */
    static String _bundleName = "";
    /** ResourceBundle object */
    static ResourceBundle resourceBundle = null;
    /** Name of the currently cached ResourceBundle */
    private static String loadedBundleName = null;

    /**
     * Instantiates an instance of this class.
     */
    public MessagedException() {
        super();
    }

    /**
     * Instantiates an instance of this class and sets the class variables.
     */
    public MessagedException(int errorCode, String bundleName) {
        super(errorCode, bundleName);
        _bundleName = bundleName;
    }

    /**
     * Instantiates an instance of this class and sets the class variables.
     */
    public MessagedException(int errorCode, Throwable cause, String bundleName) {
        super(errorCode, null, cause, bundleName, null);
        _bundleName = bundleName;
    }

    public MessagedException(int errorCode, Object[] errorParms, String bundleName) {
        super(errorCode, errorParms, bundleName);
        _bundleName = bundleName;
    }

    public MessagedException(int errorCode, Object[] errorParms, Object[] errorObjs, String bundleName) {
        super(errorCode, errorParms, bundleName, errorObjs);
        _bundleName = bundleName;
    }

    public MessagedException(int errorCode, Object[] errorParms, Throwable cause, Object[] errorObjs, String bundleName) {
        super(errorCode, errorParms, cause, bundleName, errorObjs);
        _bundleName = bundleName;
    }

    /**
     * Class method that returns the stored resource bundle name
     * @return String - returns the resource bundle name
     */
    public static String getResourceBundleName() {
        return _bundleName;
    }

    /**
     * Retrieves the resource bundle based on name 
     * @return ResourceBundle representing the requested ResourceBundle
     */
    public static ResourceBundle getResourceBundle(String resourceName) {
        // The last bundle loaded is cached for the whole class; a call with a different
        // resourceName loads that bundle instead. A failed load leaves the field null, so the next call
        // retries and shows the dialog again.
        if (resourceBundle == null || (resourceName != null && !resourceName.equals(loadedBundleName))) {
            try {
                resourceBundle = ResourceBundle.getBundle(resourceName);
                loadedBundleName = resourceName;
            } catch (MissingResourceException missingResource) {
                resourceBundle = null;
                loadedBundleName = null;
                JOptionPane.showMessageDialog(null, "Resource Bundle " + resourceName + " not found", "Homebase Message",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
        return resourceBundle;
    }

    /**
     * The numeric code is used as the key in its decimal form, so 100001 looks up "100001".
     */
    public static String getFormattedMessage(int messageCode, Object[] messageParms, String resourceBundle) {
        return getFormattedMessage(String.valueOf(messageCode), messageParms, resourceBundle);
    }

    /**
     * This never throws. It returns an empty string when the bundle cannot be loaded, the key is
     * absent, or the pattern or its arguments fail to format.
     */
    public static String getFormattedMessage(String messageCode, Object[] messageParms, String resourceBundle) {
        if (getResourceBundle(resourceBundle) != null) {
            try {
                MessageFormat messageFormat = new MessageFormat(getResourceBundle(resourceBundle).getString(messageCode));
                return messageFormat.format(messageParms);
            } catch (Exception e) {
                return "";
            }
        } else
            return "";
    }

}
