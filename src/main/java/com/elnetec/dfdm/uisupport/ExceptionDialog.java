package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.AbstractExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControlException;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

/**
 * This class represents the top level dialog used to display exception messages
 * to the user.
 * 
 */
public class ExceptionDialog extends AbstractExceptionDialog
{
	private static final long serialVersionUID = 1158646862437277734L;
	
	/**
	 * Returned as the component title of every exception dialog.
	 */
	public static final String TITLE = "FileAID/EX";

	/**
	 * Create an exception dialog based on the specified CWException.
	 * @param parent
	 * @param cwe
	 */
	public ExceptionDialog(Dialog parent, CWException cwe)
	{
		super(parent, cwe);
	}

	/**
	 * Create an exception dialog based on the specified UISupportRuntimeException.
	 * @param parent
	 * @param cwe
	 */
	public ExceptionDialog(Dialog parent, UISupportRuntimeException cwe)
	{
		super(parent, cwe);

	}

	/**
	 * Create an exception dialog based on the specified CWException.
	 * @param parent
	 * @param cwe
	 */
	public ExceptionDialog(Frame parent, CWException cwe)
	{
		super(parent, cwe);

	}

	/**
	 * Create an exception dialog based on the specified UISupportRuntimeException.
	 * @param parent
	 * @param cwe
	 */
	public ExceptionDialog(Frame parent, UISupportRuntimeException cwe)
	{
		super(parent, cwe);

	}

	/**
	 * @see com.elnetec.dfdm.cwexception.AbstractExceptionDialog#getComponentTitle()
	 */
	public String getComponentTitle()
	{
		return TITLE;
	}


	/**
	 * Display the CWException.  This method will go to the current NavigationControl
	 * to query for the currently displayed window and display the ExceptionDialog
	 * with that window as its parent.
	 * 
	 * If no such window can be found, this method will not display the ExceptionDialog
	 * and only logs the exception.
	 * 
	 * @param cwe
	 */
	public static void showCWException(CWException cwe)
	{
		Container c = null;
		// Without a current NavigationControl there is no window, and the exception is only
		// logged.
		NavigationControl nc = NavigationControl.getCurrentInstance();

		if (nc != null)
		{
			try
			{
				// A NavigationControlException is ignored here, leaving c null, so the exception
				// is logged instead of shown.
				c = nc.getWindowInstance();
			}
			catch (NavigationControlException nce)
			{
			}
		}

		if (c == null)
		{
			//No window is available, so the exception is only logged.
			LogHelper.getRootLogger().warning("Exception thrown with no window available for display.\n\t" + cwe);
		}
		else
		{
			showCWException(c, cwe);
		}

	}

	/**
	 * Display the specified CWException, specifying the parent container for which the
	 * ExceptionDialog window should be modal within.
	 * @param parent
	 * @param cwe
	 */
	public static void showCWException(Container parent, CWException cwe)
	{
		ExceptionDialog dlg = null;

		// A parent that is neither a Dialog nor a Frame, including null, shows nothing and logs
		// nothing.
		if (parent instanceof Dialog)
		{
			dlg = new ExceptionDialog((Dialog) parent, cwe);
			dlg.show();
			//Because the dlg is modal, after show is called, the only way it can return is when the dialog closes;
			dlg = null;
		}
		else if (parent instanceof Frame)
		{
			dlg = new ExceptionDialog((Frame) parent, cwe);
			dlg.show();
			//Because the dlg is modal, after show is called, the only way it can return is when the dialog closes;
			dlg = null;
		}

	}

	/**
	 * Display the UISupportRuntimeException.  This method will go to the current NavigationControl
	 * to query for the currently displayed window and display the ExceptionDialog with that
	 * window as its parent.  However, unlike the showCWException(CWException) 
	 * method, this will always attempt to display the ExceptionDialog even if it can't find an appropriate
	 * window to display as the container of the ExceptionDialog.
	 * 
	 * @param use
	 */
	public static void showUISupportRuntimeException(UISupportRuntimeException use)
	{
		Container c = null;
		NavigationControl nc = NavigationControl.getCurrentInstance();

		if (nc != null)
		{
			// Unlike showCWException, any exception from getWindowInstance is not caught and
			// reaches the caller.
			c = nc.getWindowInstance();
		}

		showUISupportRuntimeException(c, use);
	}

	/**
	 * Display the UISupportRuntimeException, specifying the parent container for which the
	 * ExceptionDialog window should be modal within.
	 * @param parent
	 * @param uie
	 */
	public static void showUISupportRuntimeException(Container parent, UISupportRuntimeException uie)
	{
		ExceptionDialog dlg = null;

		if (parent instanceof Dialog)
		{
			dlg = new ExceptionDialog((Dialog) parent, uie);
			dlg.show();
			//Because the dlg is modal, after show is called, the only way it can return is when the dialog closes;
			dlg = null;
		}
		else if (parent instanceof Frame)
		{
			dlg = new ExceptionDialog((Frame) parent, uie);
			dlg.show();
			//Because the dlg is modal, after show is called, the only way it can return is when the dialog closes;
			dlg = null;
		}
		else
		{
			// Any other parent, including null, falls back to the main frame, so a dialog is
			// always shown.
			dlg = new ExceptionDialog(MainFrame.getFrameInstance(), uie);
			dlg.show();
			//Because the dlg is modal, after show is called, the only way it can return is when the dialog closes;
			dlg = null;
		}

	}

}
