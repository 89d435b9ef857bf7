package com.elnetec.dfdm.loggingmanager;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * LoggingManagerException is a class which represents an error associated with the Logging Manager.
 *
 */
public class LoggingManagerException extends CWException {

    private static final long serialVersionUID = -3183829078021876028L;

    /**
     *  Resource bundle name.
     */
    static final String _bundleName = "com.elnetec.dfdm.loggingmanager.LoggingManagerDictionary";

	/**
	 *  Default resource bundle.
	 */
    static ResourceBundle resourceBundle = null;
 
    /**
     * Current app resource bundle.
     */
    static ResourceBundle currentAppResourceBundle = null;

    /**
     *  The source logging message type.
     */
    static final String _type = "LoggingManagerException";

    /**
     * Default constructor.
     */
    public LoggingManagerException() {
        super();
    }

    /**
     * Parameterized constructor.
     *
     * @param   errorCode   Properties based error code.
     */
    public LoggingManagerException(int errorCode) {
        super(errorCode, _bundleName);
    }

    /**
     * Parameterized constructor.
     *
     * @param   errorCode           Properties based error code.
     * @param   t                   The throwable to use as a nested exception.
     */
    public LoggingManagerException(int errorCode, Throwable t) {
        // No inserts are passed, so the message text is used without substitutions.
        super(errorCode, null, t, _bundleName, null);
    }

    /**
     * Parameterized constructor.
     *
     * @param   errorCode           Properties based error code.
     * @param   inserts             Inserts to be represented in the error message.
     */
    public LoggingManagerException(int errorCode, Object[] inserts) {
        super(errorCode, inserts, _bundleName);
    }

    /**
     * Parameterized constructor.
     *
     * @param   errorCode   Properties based error code.
     * @param   inserts     Inserts to be represented in the error message.
     * @param   compensate  Object IDs passed on to the exception.
     */
    public LoggingManagerException(int errorCode, Object[] inserts, Object[] compensate) {
        super(errorCode, inserts, _bundleName, compensate);
    }

    /**
     * Parameterized constructor.
     *
     * @param   errorCode           Properties based error code.
     * @param   inserts             Inserts to be represented in the error message.
     * @param   t                   The throwable to use as a nested exception.
     * @param   compensate          Object IDs passed on to the exception.
     */
    public LoggingManagerException(int errorCode, Object[] inserts, Throwable t, Object[] compensate) {
        super(errorCode, inserts, t, _bundleName, compensate);
    }

    /**
     * Return the resource bundle name for the exception.
     *
     * @return  The resource bundle name for the exception.
     */
    public static String getResourceBundleName() {
        return _bundleName;
    }

    /**
     * Return the resource bundle for this exception.
     *
     * @param frame The frame that is calling this method.
     * @return  The resource bundle for this exception.
     */
    public static ResourceBundle getResourceBundle(Component frame) {
        // If the bundle is missing, a dialog is shown and null is returned. The field stays null,
        // so every later call tries again and shows the dialog again.
        if (resourceBundle == null) {
            try {
                resourceBundle = ResourceBundle.getBundle(getResourceBundleName());
            } catch (MissingResourceException e1) {
                JOptionPane.showMessageDialog(SwingUtilities.getRoot(frame),"Resource Bundle " + getResourceBundleName() + " not found");
            }
        }
        return resourceBundle;
    }

    /**
     * Get the formatted message text.
     *
     * @param key  The message text key.
     * @param args  The message arguments.
     * @param frame The frame that is calling this method.
     * @return The message text.
     */
    public static String getFormattedMessage(int key, Object[] args, Component frame) {
        // The numeric key is looked up as its decimal text; for example, 1203 becomes "1203".
        return getFormattedMessage(String.valueOf(key), args, frame);
    }

    /**
     * Get the formatted message text.
     *
     * @param key  The message text key.
     * @param args  The message arguments.
     * @param frame the frame that is calling this method.
     * @return The message text.
     */
    public static String getFormattedMessage(String key, Object[] args, Component frame) {
        // Returns "" when the bundle is missing, the key is absent, or formatting fails. Only the
        // key and formatting failures show a dialog here. With a pattern "Saved {0}" and args
        // {"A"}, the result is "Saved A".
        if (getResourceBundle(frame) != null) {
            try {
                MessageFormat fmt = new MessageFormat(getResourceBundle(frame).getString(key));
                return fmt.format(args);
            } catch (Exception e1) {
                JOptionPane.showMessageDialog(SwingUtilities.getRoot(frame),"Message resource number " + key + " not found in bundle " + getResourceBundleName());
            }
        }

        return "";
    }
}
