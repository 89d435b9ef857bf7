package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Container;
import java.awt.Dialog;

/**
 * The CWIOException class handles the creation of IO messages
 * using the standard FDM format.
 *
 */
public class CWIOException extends CWException {

	/**
	 * Bundle name passed to the coded constructors, so their error codes are looked up in this
	 * dictionary.
	 */
	static final String _bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";

	/**
	 * Creates a new instance of CWIOException using the default error code
	 */
	public CWIOException() {
	}

	/**
	 * Creates a new instance of CWIOException using a specified errorCode.
	 * The errorCode is used to look up the message text to be displayed in the dictionary.
	 * @param errorCode int: the error code
	 */
	public CWIOException(int errorCode) {
		super(errorCode, _bundleName);
	}

	/**
	 * Creates a new instance of CWIOException using a specified errorCode.
	 * The errorCode is used to look up the message text to be displayed in the dictionary.
	 * @param errorCode int: the error code
	 *  @param cause Throwable: the exception that is causing the CWIOException to be thrown
	 */
	public CWIOException(int errorCode, Throwable cause) {
		super(errorCode, null, cause, _bundleName, null);
	}

	/**
	 * Uses the current navigation window as the parent, or null when there is none.
	 */
	public static void showCWException(CWException cwe) {
		java.awt.Container c = null;
		NavigationControl nc = NavigationControl.getCurrentInstance();
		if (nc != null) {
			c = nc.getWindowInstance();
		}
		showCWException(c, cwe);
	}

	/**
	 * Shows a dialog only for a Dialog parent, since CWIOExceptionDialog takes only a Dialog. A
	 * Frame or null parent shows nothing.
	 */
	public static void showCWException(Container parent, CWException cwe) {
		if (parent instanceof Dialog)
			(new CWIOExceptionDialog((Dialog) parent, cwe)).show();
	}
}
