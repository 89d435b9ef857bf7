/*
 * Base exception for the shared-classes area that binds every constructor to one resource bundle
 * name. Each constructor passes that name, with the error code and any parameters, cause and
 * object IDs, to CWException. A static accessor loads the bundle lazily and caches it for later
 * calls.
 */
package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public abstract class AbstractSharedClassesException extends CWException {

    private static final long     serialVersionUID       = -7163604750941463681L;

    static final String    _bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";

    /**
     * Cached bundle. It stays null after a failed load, so each later call retries and shows the
     * error dialog again.
     */
    static ResourceBundle  resourceBundle = null;

    static final String    _type       = "AbstractSharedClassesException";

    public AbstractSharedClassesException() {
        super();
    }

    public AbstractSharedClassesException(final int errorCode) {
        super(errorCode, _bundleName);
    }

    public AbstractSharedClassesException(final int errorCode,
                                          final Throwable cause) {
        // The cause-only form passes null for both the parameters and the object IDs.
        super(errorCode, null, cause, _bundleName, null);
    }

    public AbstractSharedClassesException(final int errorCode,
                                          final Object[] parms) {
        super(errorCode, parms, _bundleName);
    }

    public AbstractSharedClassesException(final int errorCode,
                                          final Object[] parms,
                                          final Object[] objIDs) {
        super(errorCode, parms, _bundleName, objIDs);
    }

    public AbstractSharedClassesException(final int errorCode,
                                          final Object[] parms,
                                          final Throwable cause,
                                          final Object[] objIDs) {
        super(errorCode, parms, cause, _bundleName, objIDs);
    }

    public static String getResourceBundleName() {
        return _bundleName;
    }

    /**
     * If the bundle is missing, the user sees a modal error message and the method returns null,
     * so callers must handle a null result.
     */
    public static ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            try {
                resourceBundle = ResourceBundle.getBundle(_bundleName);
            } catch (final MissingResourceException e) {
                JOptionPane
                        .showMessageDialog(null,
                                           "Resource Bundle "
                                                   + _bundleName
                                                   + " not found",
                                           "File-AID/EX Message",
                                           JOptionPane.ERROR_MESSAGE);
            }
        }
        return resourceBundle;
    }

}
