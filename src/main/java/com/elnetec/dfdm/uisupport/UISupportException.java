package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages for this exception come from the UISupportDictionary bundle. Every constructor except
 * the no-argument one passes that bundle name to CWException.
 */
public class UISupportException extends CWException {

    static final String _bundleName = "com.elnetec.dfdm.uisupport." + "UISupportDictionary";

    /**
     * Loaded on first use by getResourceBundle and cached in this field from then on.
     */
    static ResourceBundle resourceBundle = null;

    static ResourceBundle currentAppResourceBundle = null;

    static final String _type = "UISupportException";

    public UISupportException() {
        super();
    }

    public UISupportException(int errorCode) {
        super(errorCode, _bundleName);
    }

    public UISupportException(int errorCode, Throwable cause) {
        super(errorCode, null, cause, _bundleName, null);
    }

    public UISupportException(int errorCode, Object[] parms) {
        super(errorCode, parms, _bundleName);
    }

    public UISupportException(int errorCode, Object[] parms, Object[] objIDs) {
        super(errorCode, parms, _bundleName, objIDs);
    }

    public UISupportException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
        super(errorCode, parms, cause, _bundleName, objIDs);
    }

    public static String getResourceBundleName() {
        return (_bundleName);
    }

    /**
     * This method retreives the resource bundle which causes it to load if it has not been loaded.
     * 
     * @return A ResourceBundle that contains all the dictionary messages for the UI support component.
     * @exception com.elnetec.dfdm.uisupport.UISupportRuntimeException
     *                An unchecked runtime exception.
     */
    public static ResourceBundle getResourceBundle() throws UISupportRuntimeException {
        // A missing bundle becomes an unchecked UISupportRuntimeException naming the bundle.
        // Nothing is cached on failure, so each later call tries to load it again.
        if (resourceBundle == null) {
            try {
                resourceBundle = ResourceBundle.getBundle(_bundleName);
            } catch (MissingResourceException e) {
                throw new UISupportRuntimeException("Resource Bundle " + _bundleName + " not found");
            }
        }
        return resourceBundle;
    }

    /**
     * This method builds a localized message by using the messageKey and the inserts specified in objs[]. The message SHALL be
     * retrieved from the resource bundle of this class.
     * 
     * @param messageKey
     *            The numeric message key that points to the message to be built
     * @param objs
     *            An array of objects to be inserted into the message
     * @return localized message.
     * @exception com.elnetec.dfdm.uisupport.UISupportRuntimeException
     *                An unchecked runtime exception.
     */
    public static String getFormattedMessage(int messageKey, Object[] objs)
            throws UISupportRuntimeException {
        // Numeric keys are looked up by their decimal text, so key 1203 reads the entry "1203".
        return getFormattedMessage(Integer.toString(messageKey), objs);
    }
    /**
     * This method builds a localized message by using the messageKey and the inserts specified in objs[]. The message SHALL be
     * retrieved from the resource bundle of this class.
     * 
     * @param messageKey
     *            The string message key that points to the message to be built
     * @param objs
     *            An array of objects to be inserted into the message
     * @return localized message.
     * @exception com.elnetec.dfdm.uisupport.UISupportRuntimeException
     */
    public static String getFormattedMessage(String messageKey, Object[] objs)
            throws UISupportRuntimeException {
        String formattedMessage = "";
        if (getResourceBundle() != null) {
            try {
                // A missing key, a malformed pattern or any other failure surfaces as
                // UISupportRuntimeException carrying only the original message text.
                MessageFormat fmt = new MessageFormat(getResourceBundle().getString(messageKey));
                // Arguments fill {0}, {1} and so on by index. For example, "Entry {0} not found"
                // with {"X"} gives "Entry X not found". A null array or an out-of-range index
                // leaves "{0}" as written.
                formattedMessage = fmt.format(objs);
            } catch (Exception e) {
                throw new UISupportRuntimeException(e.getMessage());
            }
        }
        return formattedMessage;
    }

    /**
     * This method builds a localized message by using the messageKey and the inserts specified in objs[]. The message SHALL be
     * retrieved from the given resource bundle.
     * 
     * @param messageKey
     *            The string message key that points to the message to be built
     * @param objs
     *            An array of objects to be inserted into the message
     * @return localized message.
     * @exception com.elnetec.dfdm.uisupport.UISupportRuntimeException
     */
    public static String getFormattedMessage(String messageKey, Object[] objs,
            ResourceBundle resBundle) throws UISupportRuntimeException {
        String formattedMessage = "";
        // A null bundle returns an empty string instead of throwing.
        if (resBundle != null) {
            try {
                MessageFormat fmt = new MessageFormat(resBundle.getString(messageKey));
                formattedMessage = fmt.format(objs);
            } catch (Exception e) {
                throw new UISupportRuntimeException(e.getMessage());
            }
        }
        return formattedMessage;
    }

}
