package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A bordered panel that hosts a single ProgressView in its centre and links it to the
 * NavigationControl and the panel group it shows.
 */
public class ProgressWindow extends JPanel
{
	//constants for changes that happened to a particular node in this collection
	public static final int NAME_CHANGED = 65545;
	public static final int BOX_CHANGED = 65555;
	public static final int LEFT_PORT_CHANGED = 65565;
	public static final int RIGHT_PORT_CHANGED = 65575;
	public static final int OBJECT_CHANGED = 65625;
	/**
	 * NEW_DOCUMENT is fired by ProgressView.setDocument whenever a non-null document is installed.
	 */
	public static final int NEW_DOCUMENT = 65635;

	NavigationControl navigationControl = null;

	ProgressivePanelGroup panelGroup = null;
	ProgressView progressView = null;
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1 = BorderFactory.createLineBorder(Color.BLACK);
	
	//******************************************************************************
	/**
	* Default ProgressWindow constructor
	*/
	//******************************************************************************
	public ProgressWindow()
	{
	}
	//******************************************************************************
	/**
	* Default ProgressWindow constructor with a NavigationControl as a parameter
	* @param navigationControl The navigation control to be installed
	*/
	//******************************************************************************
	public ProgressWindow(NavigationControl navigationControl)
	{
		// Stored first so that the control is already set when the view is created below.
		setNavigationControl(navigationControl);
		
		//First, set up the components of this frame
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		} //End try:catch()
		
		// The view reads the panel group only when its loader is built in initView. setPanelGroup
		// must therefore be called before refreshView, not before this point.
		progressView = new ProgressView(this);
		add(progressView, BorderLayout.CENTER);
	}
	//******************************************************************************
	/**
	 * Component initialization
	 * @exception Exception
	 */
	//******************************************************************************
	void jbInit() throws Exception
	{
		// A width of 0 leaves the width to the parent layout, while 50 pixels is both the minimum
		// and the preferred height.
		this.setMinimumSize(new Dimension(0, 50));
		this.setPreferredSize(new Dimension(0, 50));
		this.setLayout(borderLayout1);
		this.setBorder(border1);
	}
	//******************************************************************************
	/**
	 * Returns the navigation control
	 * @return the navigation control
	 */
	//******************************************************************************
	public NavigationControl getNavigationControl()
	{
		return navigationControl;
	}
	//******************************************************************************
	/**
	 * Sets the navigation control
	 * @param navigationControl The navigation control to be installed
	 */
	//******************************************************************************
	public void setNavigationControl(NavigationControl navigationControl)
	{
		this.navigationControl = navigationControl;
	}
	//******************************************************************************
	/**
	 * Returns the panel group
	 * @return the panel group
	 */
	//******************************************************************************
	public ProgressivePanelGroup getPanelGroup()
	{
		return panelGroup;
	}
	//******************************************************************************
	/**
	 * Sets the panel group into this ProgressWindow
	 * @param panelGroup The panel group to be installed
	 */
	//******************************************************************************
	public void setPanelGroup(ProgressivePanelGroup panelGroup)
	{
		this.panelGroup = panelGroup;
	}
	//******************************************************************************
	/**
	 * Refreshes the progress view within the progress window
	 */
	//******************************************************************************
	public void refreshView()
	{
		// The view is null when the no-argument constructor was used, and then the refresh does
		// nothing.
		if (progressView != null)
		{
			progressView.refreshView();
		}
	}

}
