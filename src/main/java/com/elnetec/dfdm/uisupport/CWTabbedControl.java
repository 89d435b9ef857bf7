package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.navigationcontrol.ITabbedControlPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Tabbed pane used as a panel group: next and back move the tab selection, and when a
 * NavigationControl is set, each selection installs that tab's menubar, navigation buttons and
 * toolbar.
 */
public class CWTabbedControl extends JTabbedPane implements ParentPanelGroup
{
	private static final long serialVersionUID = 1L;
	/*
	 * navControl, when set, is handed to the selected tab panel along with its menubar and toolbar.
	 */
	private NavigationControl navControl = null;
	/*
	 * boldTabHeaderText flag indicated whether or not the selected tab title should be set to Bold or not.
	 * 
	 * If true, the selected tab title will be set to Bold, others won't.  If False, no text changes occur.
	 */
	private boolean boldTabHeaderText = false;
	
	/**
	 * Constructor
	 */
	public CWTabbedControl()
	{
		this.initialize();
	}
	
	private void initialize()
	{
		this.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					handleStateChanged(e);
				}
			});
	}
	
	public void handleStateChanged(ChangeEvent e)
	{
		if (this.boldTabHeaderText)
		{
			// Update the SelectedTab
			this.updateSelectedTab();
		}
	}
	
	/**
	 * @see javax.swing.JComponent#addNotify()
	 */
	public void addNotify()
	{
		super.addNotify();
		// Applies bolding to the selection that already exists when the control is displayed,
		// before any change event fires.
		if (this.boldTabHeaderText)
		{
			// Update the SelectedTab
			this.updateSelectedTab();
		}
	}
	
	/**
	 * Every tab component must be an ITabbedControlPanel or the cast throws. All titles are
	 * rewritten from getTitle, so only the current tab stays bold; with no selection (-1) every
	 * title is plain.
	 */
	public void updateSelectedTab()
	{
		// Gets the index of the selected tab.
		int index = this.getSelectedIndex();
		
		int x = 0;
		while (x < this.getTabCount())
		{
			ITabbedControlPanel clientPanel = (ITabbedControlPanel)this.getComponentAt(x);
            if (index == x)
            {
            	// Bold the Selected Tab Text
				String boldTitle = "<html><b>" + clientPanel.getTitle();
	            this.setTitleAt(x, boldTitle);
            }
            else
            {
            	this.setTitleAt(x, clientPanel.getTitle());
            }
			++x;
		}
	}
	
	/**
	 * Only records the flag; titles are restyled on the next selection change or addNotify.
	 */
	public void enableBoldTabText(boolean b)
	{
		this.boldTabHeaderText = b;
	}
	
	/**
	 * Add a new tab to the current tabbed control panel
	 * @param newPanel
	 * @return
	 */
	public int addTabPanel(ITabbedControlPanel newPanel)
	{
		// Appends at the end and returns that position; newPanel must also be a Component.
		int index = this.getTabCount();
		this.addTabPanelAt(newPanel, index);
		return index;
	}
	
	/**
	 * Insert the tab panel at the index
	 * @param newPanel
	 * @param index
	 */
	public void addTabPanelAt(ITabbedControlPanel newPanel, int index)
	{
		this.insertTab(newPanel.getTitle(), newPanel.getIcon(), (Component)newPanel, newPanel.getToolTipText(), index);
	}
	
	/**
	 * Removes the panel passed in
	 * @param p
	 */
	public void removeTabPanel(Component p)
	{
		this.remove(p);
	}
	
	/**
	 * Removes the panel based on the index passed in
	 * @param i
	 */
	public void removeTabPanelAt(int i)
	{
		this.remove(i);
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#showNextPanel(Container cpanel)
	 */
	public boolean showNextPanel(Container cpanel)
	{
		// With an empty container, this control is installed in its centre and the first tab is
		// selected, which requires at least one tab.
		if (cpanel.getComponentCount() > 0)
		{
			int index = this.getSelectedIndex();
			// On the last tab the selection stays put; only the controls are reinstalled.
			if (index < this.getTabCount() - 1)
			{
				index += 1;
				this.setSelectedIndex(index);
			}
			else if (this.navControl != null)
			{
				this.setCurrentComponentsControls();
			}
		}
		else
		{
			cpanel.removeAll();
			cpanel.add(this, BorderLayout.CENTER);
			this.setSelectedIndex(0);
		}
		return true;
	}

	/**
	 * Sets the current tab control components menubar, navigation buttons and toolbar
	 */
	protected void setCurrentComponentsControls()
	{
		int selIndex = this.getSelectedIndex();
		// The selected component must be an ITabbedControlPanel, and a tab must be selected.
		ITabbedControlPanel curPanel = (ITabbedControlPanel)this.getComponentAt(selIndex);
		curPanel.setMenuBar();
		curPanel.setNavigationButtons(navControl);
		curPanel.setToolBar();
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#showBackPanel(Container cpanel)
	 */
	public boolean showBackPanel(Container cpanel)
	{
		if (cpanel.getComponentCount() > 0)
		{
			int index = this.getSelectedIndex();
			// On the first tab the selection stays put; only the controls are reinstalled.
			if (index > 0 && index < this.getTabCount())
			{
				index -= 1;
				this.setSelectedIndex(index);
			}
			else if (this.navControl != null)
			{
				this.setCurrentComponentsControls();
			}
		}
		else
		{
			cpanel.removeAll();
			cpanel.add(this, BorderLayout.CENTER);
			this.setSelectedIndex(0);
		}
		return true;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#doMore(Container cpanel)
	 */
	public boolean doMore(Container cpanel)
	{
		return true;
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#doFinish(Container cpanel)
	 */
	public boolean doFinish(Container cpanel)
	{
		return true;
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#doCancel(Container cpanel)
	 */
	public boolean doCancel(Container cpanel)
	{
		return true;
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#processWindowClose(Container cpanel)
	 */
	public boolean processWindowClose(Container cpanel)
	{
		return false;
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#doHelp(Container cpanel)
	 */
	public void doHelp(Container cpanel)
	{
		HelpDispatcher.getInstance().showHelp();
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#updateTitle(Container cpanel)
	 */
	public void updateTitle(Container cpanel)
	{
		
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#setNavigationControl(NavigationControl nc)
	 */
	public void setNavigationControl(NavigationControl nc)
	{
		this.navControl = nc;
	}
	
	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup#getNavigationControl()
	 */
	public NavigationControl getNavigationControl()
	{
		return this.navControl;
	}
	
	/**
	 * @see javax.swing.JTabbedPane#setSelectedIndex(int index)
	 */
	public void setSelectedIndex(int index)
	{
		// Every selection made through this method, including those from next, back and the
		// empty-container branch, reinstalls the panel's controls when navControl is set.
		super.setSelectedIndex(index);
		if (this.navControl != null)
		{
			this.setCurrentComponentsControls();
		}
	}
}
