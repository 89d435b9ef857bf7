/*
 * Keeps one shared instance of a version monitor that shows back-level warnings. The inherited
 * base-class check decides whether a warning is due, and if so a warning dialog is shown over the
 * given component.
 */
package com.elnetec.dfdm.entryholder.validation;

import com.elnetec.FDM.sharedClasses.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWOptionPane;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class DMVersionMonitor extends com.elnetec.FDM.sharedClasses.entryholder.validation.DMVersionMonitor
{
	private static DMVersionMonitor _instance = null;
	
	protected DMVersionMonitor()
	{
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DMVersionMonitor instance()
	{
		if (_instance == null)
		{
			_instance = new DMVersionMonitor();
		}
		return _instance;
	}
	
	public void issueBackLevelWarning(Component comp)
	{
		issueBackLevelWarning(comp, 80410, Message.getResourceBundle());
	}
	
	@Override
	public boolean issueBackLevelWarning(Component comp, int msgNumber, ResourceBundle rb)
	{
		// The dialog appears only when the base check returns true, and that same result is passed
		// back to the caller.
		boolean showWarning = super.issueBackLevelWarning(comp, msgNumber, rb);
		if (showWarning)
		{
			CWOptionPane.showMessageDialog(comp, msgNumber, null, JOptionPane.WARNING_MESSAGE, rb);
		}
		return showWarning;
	}

}
