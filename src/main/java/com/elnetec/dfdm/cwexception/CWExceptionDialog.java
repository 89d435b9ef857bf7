package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

/**
 * An Exception Dialog with a caller supplied title
 */
public class CWExceptionDialog extends AbstractExceptionDialog {

	/** Generated serial version UID */
	private static final long serialVersionUID = 8189692320224623612L;

	/**
	 * Kept here because getComponentTitle returns this value rather than reading the inherited
	 * title.
	 */
	private String m_title = "";

	/**
	 * 
	 * creates a CWExceptionDialog type exception dialog
	 * @param frame the parent frame
	 * @param exception the exception to be displayed to the user
	 * @param title the title of the dialog
	 */
	public CWExceptionDialog(Dialog frame, CWException exception, String title) {
		super(frame, exception);
		m_title = title;
		// Stores the title for getComponentTitle, then applies it through setComponentTitle.
		setComponentTitle(title);
	}

	/**
	 * creates a CWExceptionDialog type exception dialog
	 * @param frame the parent frame
	 * @param exception the exception to be displayed to the user
	 * @param title the title of the dialog
	 */
	public CWExceptionDialog(Frame frame, CWException exception, String title) {
		super(frame, exception);
		m_title = title;
		setComponentTitle(title);
	}

	/**
	 * creates a CWExceptionDialog type exception dialog
	 * @param frame the parent frame
	 * @param exception the CWRuntimeException to be displayed to the user
	 * @param title the title of the dialog
	 */
	public CWExceptionDialog(Frame frame, CWRuntimeException exception, String title) {
		super(frame, exception);
		m_title = title;
		setComponentTitle(title);
	}

	public String getComponentTitle() {
		return m_title;
	}

	/**
	 * Always shows a dialog. A parent that is neither a Dialog nor a Frame gets a dialog owned by
	 * a null Frame.
	 */
	public static void showCWException(Container parent, CWException cwe, String title) {
		if (parent instanceof Dialog)
			(new CWExceptionDialog((Dialog) parent, cwe, title)).show();
		else {
			if (parent instanceof Frame)
				(new CWExceptionDialog((Frame) parent, cwe, title)).show();
			else
				(new CWExceptionDialog((Frame) null, cwe, title)).show();
		}
	}

}
