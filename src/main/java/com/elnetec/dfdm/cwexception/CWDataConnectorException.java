package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * The CWDataConnectorException class handles the creation of Shared Classes specific exceptions
 * using the standard FDM format.  The exceptions are combined in the getFormattedMessage routine
 * with the text for the message looked up in the SharedClassesDictionary.
 *
 */
public class CWDataConnectorException extends CWException {

	/** Generated serial version UID */
	private static final long serialVersionUID = 9208176584404054549L;

	/**
	 * Bundle name passed to every coded constructor below and read by getResourceBundle, so error
	 * codes of this class are looked up in this dictionary.
	 */
	static final String _bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	/**
	 * Loaded on first use. It stays null when the lookup fails, so each later call tries again and
	 * shows the error dialog again.
	 */
	static ResourceBundle resourceBundle = null;
	static final String _type = "CWDataConnectorExceptions";

	/** The ExceptionDialog close button value. */
	public static final String CLOSE = "Close";

	/** The ExceptionDialog more details button value. */
	public static final String MORE_DETAILS = "Details >>";

	/** The ExceptionDialog less details button value. */
	public static final String LESS_DETAILS = "<< Details";

	/**
	 * Creates a new instance of CWDataConnectorException using the default error code
	 */
	public CWDataConnectorException() {
	}
	/**
	 * Creates a new instance of CWDataConnectorException using a specified errorCode.
	 * The errorCode is used to look up the message text to be displayed in the dictionary.
	 * @param errorCode int: the error code
	 */
	public CWDataConnectorException(int errorCode) {
		super(errorCode, _bundleName);
	}

	/**
	 * Creates a new instance of CWDataConnectorException using a specified errorCode.
	 * The errorCode is used to look up the message text to be displayed in the dictionary.
	 * @param errorCode int: the error code
	 *  @param cause Throwable: the exception that is causing the DataConnectException to be thrown 
	 */
	public CWDataConnectorException(int errorCode, Throwable cause) {
		// Passes null parms and null objIDs, so the message is the bare dictionary text for
		// errorCode.
		super(errorCode, null, cause, _bundleName, null);
	}

	/**
	 * Creates a new instance of CWDataConnectorException using a specified errorCode and 
	 * specified substitution values for the message.
	 * @param errorCode int: the error code
	 * @param parms Object[]: the parameters that are used to create the complete message to be 
	 * displayed in the user interface.
	 */
	public CWDataConnectorException(int errorCode, Object[] parms) {
		super(errorCode, parms, _bundleName);
	}

	/**
	 * Creates a new instance of CWDataConnectorException using a specified errorCode and 
	 * specified substitution values and a list of objects that are used in the error handling dialog
	 * to provide information to the users to allow them to identify and locate the objects inside their project.
	 * @param errorCode int: the error code
	 * @param parms Object[]: the parameters that are used to create the complete message to be 
	 * displayed in the user interface
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public CWDataConnectorException(int errorCode, Object[] parms, Object[] objIDs) {
		super(errorCode, parms, _bundleName, objIDs);
	}

	/**
	 * Creates a new instance of CWDataConnectorException using a specified errorCode and 
	 * specified substitution values and a list of objects that are used in the error handling dialog
	 * to provide information to the users to allow them to identify and locate the objects inside their project.
	 * @param errorCode int: the error code
	 * @param parms Object[]: the parameters that are used to create the complete message to be 
	 * displayed in the user interface
	 * @param cause Throwable: the exception that is causing the DataConnectException to be thrown
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public CWDataConnectorException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		super(errorCode, parms, cause, _bundleName, objIDs);
	}

	/**
	 * Also supplies the bundle name as a parameter of error 70010 when formatting fails.
	 */
	public static String getResourceBundleName() {
		return _bundleName;
	}

	/**
	 * Returns the ResourceBundle for the error messages.
	 * 
	 * @return ResourceBundle
	 */
	public static ResourceBundle getResourceBundle() {
		// Lazy load. Only a MissingResourceException is caught here.
		if (resourceBundle == null) {
			try {
				resourceBundle = ResourceBundle.getBundle(_bundleName);
			} catch (MissingResourceException e) {
				// The owner is the current navigation window when one exists. Otherwise it is
				// null, and JOptionPane then uses its shared default frame.
				java.awt.Container c = null;
				NavigationControl nc = NavigationControl.getCurrentInstance();
				if (nc != null) {
					c = nc.getWindowInstance();
				}
				JOptionPane.showMessageDialog(
					c, 
					"Resource Bundle " + _bundleName + " not found", 
					"DataConnector_message", 
					JOptionPane.ERROR_MESSAGE);
			}
		}
		// Null when the bundle could not be found, so callers must check before use.
		return resourceBundle;
	}

	/**
	 * Returns the error message as a formatted string using the supplied
	 * parameter values.
	 * 
	 * @param key the message id
	 * @param parms the replacement values
	 * @return the message as a string
	 *  
	 */
	public static String getFormattedMessage(int key, Object[] parms) {
		// The int key becomes its decimal text, e.g. 70010 becomes "70010", which must match a key
		// in the bundle.
		return getFormattedMessage(key + "", parms);
	}

	/**
	 * Returns the error message as a formatted string using the supplied
	 * parameter values.
	 * 
	 * @param key the message id
	 * @param parms the replacement values
	 * @return the message as a string
	 *  
	 */
	public static String getFormattedMessage(String key, Object[] parms) {

		//get message from resource bundle
		if ((getResourceBundle()) != null) {

			// Any failure reports error 70010 with the key and the bundle name as parms, then
			// returns an empty string instead of throwing. Failures include a missing key, a bad
			// pattern or a parm that does not fit its format.
			try {
				String msg = getResourceBundle().getString(key);
				MessageFormat mf = new MessageFormat(msg);
				// {n} is replaced by parms[n], e.g. "File {0} not found" with {"a.txt"} gives
				// "File a.txt not found". A {n} with no matching parm, or null parms, stays as
				// literal text. Single quotes in the pattern act as escapes.
				return mf.format(parms);

			} // end of try   	
			catch (Exception e) {
				ExceptionDialog.showCWException(
					new CWDataConnectorException(70010, new Object[] { key, getResourceBundleName()}, e, null));
				return "";
			} // end of catch

		}
		// Reached only when the bundle is missing. The missing bundle was already reported by
		// getResourceBundle.
		return "";
	}

	/**
	 * Uses the current navigation window as the parent, or null when there is none.
	 */
	public static void showUISupportRuntimeException(UISupportRuntimeException uie) {
		java.awt.Container c = null;
		NavigationControl nc = NavigationControl.getCurrentInstance();
		if (nc != null) {
			c = nc.getWindowInstance();
		}
		showUISupportRuntimeException(c, uie);
	}
	/**
	 * show an exception dialog for the supplied exception instance
	 * @param parent the parent frame or dialog
	 * @param uie the UISupportRuntimeException to be presented to the user by the exception dialog 
	 */
	public static void showUISupportRuntimeException(Container parent, UISupportRuntimeException uie) {
		// Another container uses its enclosing frame. Without a parent the error is only logged.
		if (parent instanceof Dialog)
			(new ExceptionDialog((Dialog) parent, uie)).show();
		else if (parent instanceof Frame)
			(new ExceptionDialog((Frame) parent, uie)).show();
		else if (parent != null)
			(new ExceptionDialog(JOptionPane.getFrameForComponent(parent), uie)).show();
		else
			LogHelper.getRootLogger().warning("Exception thrown with no window available for display.\n\t" + uie);
	}
}
