/*
 * An exception dialog for a CWException shown over a dialog parent, always titled by the fixed
 * TITLE.
 */
package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.awt.Dialog;

public class CWIOExceptionDialog extends AbstractExceptionDialog {

	public static final String TITLE = "IO";

	public CWIOExceptionDialog(Dialog frame, CWException exception) {
		super(frame, exception);
	}

	public String getComponentTitle() {
		return TITLE;
	}

}
