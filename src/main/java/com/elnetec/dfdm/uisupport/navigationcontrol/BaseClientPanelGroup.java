/*
 * Shows client panels as tabs of a JTabbedPane, wrapping each in its own BorderLayout JPanel, and
 * keeps two maps between client and wrapper so tab index, container and client can be converted
 * either way. Navigation requests (next, back, more, finish, cancel, window close) go to the
 * client of the selected tab, with its wrapper passed as the container, and the group moves to
 * another tab when the client reports it has nothing further to show. The overridden
 * setSelectedIndex sends focus changes to the old and new clients, updates the back button and
 * progress window, refreshes tab titles and the view menu. The group listens for project changes
 * and returns to the first tab when a project opens.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.datamodel.ProjectStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IProjectChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.ProjectEvent;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public abstract class BaseClientPanelGroup
	extends JTabbedPane
	implements ProgressivePanelGroup, IProjectChangeListener, ParentPanelGroup, IClientPanelGroup {

	private static final long serialVersionUID = -6806132089476382979L;
	protected IDataModelHelper dataModelHelper;
	NavigationControl navControl;
	/**
	 * These two maps must stay in step; addClientPanelAt fills both and removeClientPanel clears
	 * both.
	 */
	HashMap<IClientPanel, Container> mapClientContainers = new HashMap<IClientPanel, Container>();
	HashMap<Container, IClientPanel> mapContainerClients = new HashMap<Container, IClientPanel>();

	/**
	 * dataModelHelper must be non-null, since the group registers itself through it as a project
	 * change listener here and setSelectedIndex later uses it.
	 */
	public BaseClientPanelGroup(IDataModelHelper dataModelHelper) {
		super();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.dataModelHelper = dataModelHelper;
		this.dataModelHelper.getMasterModel().getMasterListenerManager().addProjectChangeListener(this);
	}

	/**
	 * The navigation control is applied only after the helper is stored, so the default panels
	 * added by setNavigationControl can rely on it.
	 */
	public BaseClientPanelGroup(IDataModelHelper dataModelHelper, NavigationControl navControl) {
		this(dataModelHelper);
		setNavigationControl(navControl);
	}

	private void jbInit() throws Exception {
	}

	protected void addDefaultClientPanels() {
		removeAllClientPanels();
	}

	/*
	 * @see IClientPanelGroup#setNavigationControl(NavigationControl)
	 */
	public void setNavigationControl(NavigationControl navControl) {
		this.navControl = navControl;
		// A non-null control rebuilds the tabs through addDefaultClientPanels, which in this class
		// only removes every client panel.
		if (navControl != null) {
			addDefaultClientPanels();
			navControl.setCancelAction(2);
		}
	}

	/*
	 * @see IClientPanelGroup#showNextPanel(Container)
	 */
	public boolean showNextPanel(Container container) {
		Component activeComponent = null;
		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}
		// If the container already shows a panel group, the step goes to the selected client;
		// otherwise this group is put into the container and its first tab is selected.
		if (activeComponent instanceof IClientPanelGroup) {
			int index = getSelectedIndex();
			IClientPanel clientPanel = getClientPanelAt(index);
			if (clientPanel == null) {
				setSelectedIndex(0);
			} else {
				// A false result means the client has no further internal page, so the next tab is
				// selected; on the last tab (index 2 of 3 tabs) the selection stays.
				if (clientPanel.showNextPanel(getNavigationPanel(clientPanel)) == false) {
					if (index < getTabCount() - 1) {
						index++;
						this.setSelectedIndex(index);
					}
				}
			}
		} else {
			container.removeAll();
			container.add(this, BorderLayout.CENTER);
			setSelectedIndex(0);
		}
		// Always reports success to the caller, whichever branch ran.
		return true;
	}

	/*
	 * @see IClientPanelGroup#showBackPanel(Container)
	 */
	public boolean showBackPanel(Container container) {
		Component activeComponent = null;
		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}
		if (activeComponent instanceof IClientPanelGroup) {
			int index = getSelectedIndex();
			IClientPanel clientPanel = getClientPanelAt(index);

			if (clientPanel == null) {
				setSelectedIndex(0);
			} else {
				// The client's result is ignored, so a back step never moves the tab selection.
				if (clientPanel.showBackPanel(getNavigationPanel(clientPanel)) == false) {
				}
			}
		} else {
			container.removeAll();
			container.add(this, BorderLayout.CENTER);
			setSelectedIndex(0);
		}
		return true;

	}

	public boolean doMore(Container container) {
		int index = getSelectedIndex();
		IClientPanel clientPanel = getClientPanelAt(index);
		if (clientPanel != null) {
			// With no tab selected, getSelectedIndex gives -1, getClientPanelAt gives null and
			// false is returned.
			return clientPanel.doMore(getNavigationPanel(clientPanel));
		}
		return false;
	}

	public void doHelp(Container container) {
//		Get the HelpDispatcher instance and tell it to display the help.
		HelpDispatcher.getInstance().showHelp();
	}

	/*
	 * @see IClientPanelGroup#doFinish(Container)
	 */
	public boolean doFinish(Container container) {
		int index = getSelectedIndex();
		IClientPanel clientPanel = getClientPanelAt(index);
		if (clientPanel != null) {
			// A false result moves on to the following tab if one exists; true is returned
			// whenever a client is selected.
			if (clientPanel.doFinish(getNavigationPanel(clientPanel)) == false) {
				index++;
				if (index < getTabCount()) {
					setSelectedIndex(index);
				}
			}
			return true;
		}
		return false;
	}

	/*
	 * @see IClientPanelGroup#doCancel(Container)
	 */
	public boolean doCancel(Container c) {
		int index = getSelectedIndex();
		// navControl is used without a null check, so it must be set before cancel is handled.
		navControl.setDisableBackButton(index == 0);
		IClientPanel clientPanel = getClientPanelAt(index);
		if (clientPanel != null) {
			clientPanel.doCancel(getNavigationPanel(clientPanel));
			return true;
		}
		return false;
	}

	public boolean panelInFocus(Container c) {
		return false;
	}

	public boolean panelOutOfFocus(Container c) {
		return false;
	}

	/*
	 * @see PanelGroup#getNavigationControl()
	 */
	public NavigationControl getNavigationControl() {
		return navControl;
	}

	/*
	 * @see IClientPanelGroup#processWindowClose(Container)
	 */
	public boolean processWindowClose(Container container) {
		boolean returnCode = true;
		for (int x = 0; x < getTabCount(); x++) {
			IClientPanel clientPanel = getClientPanelAt(x);
			// The non-short-circuit & asks every client even after one refuses; the result is true
			// only if all agree, and true with no tabs.
			returnCode = returnCode & clientPanel.processWindowClose(getNavigationPanel(clientPanel));
		}
		return returnCode;
	}

	/*
	 * @see PanelGroup#updateTitle(Container)
	 */
	public void updateTitle(Container c) {
	}

	/*
	 * @see IClientPanelGroup#getPanelGroupAt(int)
	 */
	public PanelGroup getPanelGroupAt(int x) {
		return getClientPanelAt(x);
	}

	/*
	 * @see IProjectChangeListener#dispatchProjectChange(ProjectEvent,boolean)
	 */
	public void dispatchProjectChange(ProjectEvent event, boolean add) {
		if (event.getProjectAction().equals(ProjectStatus_ENUM.OPEN)) {
			setSelectedIndex(0);
		}

	}

	/*
	 * @see IClientPanelGroup#addClientPanel(IClientPanel)
	 */
	public int addClientPanel(IClientPanel clientPanel) {
		// Appends after the last tab.
		return addClientPanelAt(clientPanel, getTabCount());
	}

	/*
	 * @see IClientPanelGroup#addClientPanelAt(IClientPanel,int)
	 */
	public int addClientPanelAt(IClientPanel clientPanel, int index) {

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add((Component) clientPanel, BorderLayout.CENTER);

		// Both maps are filled before insertTab, so if the insertion selects this tab the lookups
		// in setSelectedIndex can find the client.
		mapClientContainers.put(clientPanel, panel);
		mapContainerClients.put(panel, clientPanel);
		clientPanel.setNavigationControl(getNavigationControl());
		insertTab(clientPanel.getTitle(), clientPanel.getIcon(), panel, clientPanel.getToolTipText(), index);
		setForegroundAt(index, clientPanel.getForeground());
		if (navControl != null) {
			navControl.updateProgressWindow();
		}
		// The index is looked up again rather than trusting the requested one.
		return getClientPanelIndex(clientPanel);
	}

	/*
	 * @see IClientPanelGroup#removeAllClientPanels()
	 */
	public void removeAllClientPanels() {
		Component[] components = getComponents();
		for (int x = 0; x < components.length; x++) {
			if (components[x] instanceof Container) {
				// Components missing from the map give a null client, for which
				// getClientPanelIndex returns -1, so removeClientPanel then only updates the
				// progress window.
				removeClientPanel(getClientPanel((Container) components[x]));
			}
		}
	}

	/*
	 * @see IClientPanelGroup#removeClientPanel(IClientPanel)
	 */
	public void removeClientPanel(IClientPanel clientPanel) {
		int x = getClientPanelIndex(clientPanel);
		if (x > -1) {
			mapContainerClients.remove(getComponentAt(x));
			mapClientContainers.remove(clientPanel);
			int selected = getSelectedIndex();
			removeTabAt(x);
			int tabCount = getTabCount();
			// Only when the removed tab was selected and its index is now past the end: with 3
			// tabs and tab 2 removed, tabCount is 2, so tabs 1 then 0 are tried and the first
			// enabled one is selected.
			if (x == selected && selected > tabCount - 1) {
				for (selected = tabCount - 1; selected > -1; selected--) {
					if (isEnabledAt(selected)) {
						setSelectedIndex(selected);
						break;
					}
				}
			}
		}
		if (navControl != null) {
			navControl.updateProgressWindow();
		}
	}

	/*
	 * @see IClientPanelGroup#getNavigationPanel(IClientPanel)
	 */
	public Container getNavigationPanel(IClientPanel clientPanel) {
		return mapClientContainers.get(clientPanel);
	}

	/*
	 * @see IClientPanelGroup#getNavigationPanelAt(int)
	 */
	public Container getNavigationPanelAt(int index) {
		return (Container) getComponentAt(index);
	}

	/*
	 * @see IClientPanelGroup#getClientPanel(Container)
	 */
	public IClientPanel getClientPanel(Container container) {
		return mapContainerClients.get(container);
	}

	/*
	 * @see IClientPanelGroup#getClientPanelAt(int)
	 */
	public IClientPanel getClientPanelAt(int x) {
		// Returns null for -1 (no selection) or any index outside the tab range.
		if (x > -1 && x < getTabCount()) {
			return mapContainerClients.get(getComponentAt(x));
		}
		return null;
	}

	/*
	 * @see IClientPanelGroup#getClientPanelIndex(IClientPanel)
	 */
	public int getClientPanelIndex(IClientPanel clientPanel) {
		Container container = getNavigationPanel(clientPanel);
		for (int x = 0; x < getTabCount(); x++) {
			// Linear search by wrapper; a client with no wrapper gives a null container, which
			// matches no tab, so -1 is returned.
			if (getComponentAt(x).equals(container)) {
				return x;
			}
		}
		return -1;
	}

	/*
	 * @see IClientPanelGroup#getSelectedClientPanel()
	 */
	public IClientPanel getSelectedClientPanel() {
		return getClientPanelAt(getSelectedIndex());
	}

	public void setSelectedIndex(int index) {
		// Read before the change so the previous client can be told it lost focus.
		int previouslySelectedIndex = getSelectedIndex();
		super.setSelectedIndex(index);

		if (navControl != null) {
			// The back button is disabled only on the first tab.
			navControl.setDisableBackButton(index == 0);
			// Skipped when nothing was selected before; both the previous and new tabs are
			// expected to hold a mapped client.
			if (previouslySelectedIndex >= 0) {
				this.getClientPanelAt(previouslySelectedIndex).panelOutOfFocus(getNavigationPanelAt(previouslySelectedIndex));
			}
			this.getClientPanelAt(index).panelInFocus(getNavigationPanelAt(index));
			navControl.updateProgressWindow();
		}

		// Refresh the title of every tab from its client panel
		for (int x = 0; x < getTabCount(); x++) {
			IClientPanel clientPanel = getClientPanelAt(x);
			// Both branches set the same value, so each tab's title is refreshed from its client.
			if (index == x) {

				String title = clientPanel.getTitle();
				setTitleAt(x, title);
			} else {
				setTitleAt(x, clientPanel.getTitle());
			}
		}
		dataModelHelper.getUIHelper().getMainMenuBar().setViewMenuItems();
	}

	public int getValidationTabIndex() {
		// The last tab is treated as the validation tab; with no tabs this is -1.
		return getTabCount() - 1;
	}

	/*
	 * @see PanelGroup#getIcon()
	 */
	public ImageIcon getIcon() {
		return null;
	}

	/*
	 * @see PanelGroup#getTitle()
	 */
	public String getTitle() {
		return null;
	}

	/*
	 * @see PanelGroup#getToolTipText()
	 */
	public String getToolTipText() {
		return null;
	}

	/*
	 * @see PanelGroup#getForeground()
	 */
	public Color getForeground() {
		// Fixed black, so tabs of nested groups are drawn in black whatever this component's own
		// foreground is.
		return Color.BLACK;
	}

	public boolean isPanelGroupVisible() {
		return false;
	}

	public boolean isPanelGroupSelected() {
		return false;
	}

	public void setPanelGroupSelected() {
	}

	/*
	 * @see ProgressivePanelGroup#isChildVisible(ProgressivePanelGroup)
	 */
	public boolean isChildVisible(ProgressivePanelGroup child) {
		if (child instanceof IClientPanel) {
			// A child counts as visible whenever it is currently one of the tabs.
			int tabIndex = getClientPanelIndex((IClientPanel) child);
			if (tabIndex > -1) {
				return true;
			}
			return false;
		}

		return false;
	}

	/**
	 * One list is reused: each getChildren call clears and refills it, so an iterator from an
	 * earlier call must not be used after a later one.
	 */
	private ArrayList<PanelGroup> children = new ArrayList<PanelGroup>();

	/*
	 * @see ProgressivePanelGroup#getChildren()
	 */
	public Iterator<PanelGroup> getChildren() {
		children.clear();
		for (int x = 0; x < getTabCount(); x++) {
			IClientPanel child = getClientPanelAt(x);
			if (child instanceof ProgressivePanelGroup) {
				children.add(child);
			}
		}
		return children.iterator();
	}

	/*
	 * @see ProgressivePanelGroup#isChildLinked(ProgressivePanelGroup)
	 */
	public boolean isChildLinked(ProgressivePanelGroup child) {
		if (child instanceof IClientPanel) {
			int tabIndex = getClientPanelIndex((IClientPanel) child);
			// Only clients in the first three tabs (indexes 0 to 2) count as linked.
			if (tabIndex > -1 && tabIndex < 3) {
				return true;
			}
			return false;
		}

		return false;
	}

	/*
	 * @see ProgressivePanelGroup#areProgressivePanelsVisible()
	 */
	public boolean areProgressivePanelsVisible() {
		// This group reports no progressive panels of its own; the stubs below return empty values
		// to match.
		return false;
	}

	/*
	 * @see ProgressivePanelGroup#getPanelDescriptionAt(int)
	 */
	public String getPanelDescriptionAt(int panelIndex) {
		return null;
	}

	/*
	 * @see ProgressivePanelGroup#getPanelToolTipTextAt(int)
	 */
	public String getPanelToolTipTextAt(int panelIndex) {
		return null;
	}

	/*
	 * @see ProgressivePanelGroup#getProgressivePanelCount()
	 */
	public int getProgressivePanelCount() {
		return 0;
	}

	/*
	 * @see ProgressivePanelGroup#getSelectedPanelIndex()
	 */
	public int getSelectedPanelIndex() {
		return -1;
	}

	/*
	 * @see ProgressivePanelGroup#setSelectedPanelIndex(int)
	 */
	public void setSelectedPanelIndex(int panelIndex) {
	}

	/**
	 * @see IClientPanelGroup#getDataTarget()
	 */
	public DataConnector getDataTarget() {
		// The base group supplies no data target.
		return null;
		
	}

}
