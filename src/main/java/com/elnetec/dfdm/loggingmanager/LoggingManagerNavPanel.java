/*
 * Supplies the single panel shown inside the Log Manager's NavigationControl and fits the
 * wizard-style navigation to it. The panel sequence holds only LoggingManagerPanel, the Finish
 * button is relabelled Save, and all other navigation buttons except Cancel are hidden. The first
 * showNextPanel call displays the panel, and later navigation does nothing. Save, the dirty check,
 * both resets and the resource bundle are all forwarded to the one LoggingManagerPanel instance
 * created with this object.
 */
package com.elnetec.dfdm.loggingmanager;

import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

/**
 * Navigation panel for the Logging Manager panel.
 *
 */

public class LoggingManagerNavPanel extends AbstractNavigationPanel {

    private static final long serialVersionUID = -296575958063813755L;

	private NavigationControl navControl = null;

    /**
     * A value of -1 means no panel has been shown yet; showNextPanel uses this to display the
     * start panel only once.
     */
    private int currentPanel = -1;

    static final int LOGGING_MANAGER_PANEL = 0;
    /**
     * One past the highest panel ID; this value is passed to setCancelAction.
     */
    static final int MAX_PANEL = 1;

    // initialize to logging manager panel
    LoggingManagerPanel loggingManagerPanel = new LoggingManagerPanel();    

    /**
     * The wizard sequence has a single step, the Logging Manager panel.
     */
    private static final int[] LOGGING_MANAGER_WIZARD = new int[1];
    static { LOGGING_MANAGER_WIZARD[0] = LOGGING_MANAGER_PANEL;
    }

    public LoggingManagerNavPanel() {
        initialize();
    }

    private void initialize() {
    }

    public NavigationControl getNavigationControl() {
        return navControl;
    }

    public void setNavigationControl(NavigationControl nc) {
        navControl = nc;

        navControl.setCancelAction(MAX_PANEL);
        // button 4 is used as the Save button
        navControl.setButtonText(NavigationControl.FINISH_BUTTON, "Save");
        // Save starts out disabled. The LoggingManagerPanel receives this control through
        // setNavControl when it is shown.
        navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.FINISH_BUTTON, true);
        
        // Only Save and Cancel stay visible, since there is just one panel to move between.
        navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.CANCEL_BUTTON, true);
        
    }

    public void setDefaultValues() {
    }

    public int getCurrentPanel() {
        return currentPanel;
    }

    public void setCurrentPanel(int currentPanel) {
        this.currentPanel = currentPanel;
    }

    void showPanel(int panelID, Container container) {
        // Only LOGGING_MANAGER_PANEL has a case. Any other ID leaves the container unchanged but
        // is still recorded as the current panel.
        switch (panelID) {
        case LOGGING_MANAGER_PANEL: {
            showLoggingManagerPanel(container);
            break;
        }
        }
        setCurrentPanel(panelID);

        // navControl must already be set through setNavigationControl, because it is dereferenced
        // here without a null check.
        navControl.updateProgressWindow();
    }

    private void showLoggingManagerPanel(Container container) {
        // The container is cleared and the same panel instance is re-added on every call, so the
        // panel's state survives being shown again.
        container.removeAll();
        container.add(loggingManagerPanel, BorderLayout.CENTER);

        // setNavControl is skipped while no navigation control has been assigned.
        if (navControl != null) {
            loggingManagerPanel.setNavControl(navControl);
        }

        container.validate();
    }

    boolean validatePanel(int panelID) {
        // Only the Logging Manager panel validates, and it always passes; unknown IDs fail.
        switch (panelID) {
        case LOGGING_MANAGER_PANEL: {
            return validateLoggingManagerPanel();
        }
        default: {
            return false;
        }
        }
    }

    private boolean validateLoggingManagerPanel() {
        return true;
    }

    int[] getPanelSequence() {
        return LOGGING_MANAGER_WIZARD;
    }

    public boolean showNextPanel(Container container) {
        int currentPanel = getCurrentPanel();
        int[] panels = getPanelSequence();
        // Only the first call shows anything: it applies defaults and shows the first entry of the
        // sequence. After that currentPanel is 0, and later calls just return true.
        if (currentPanel == -1) {
            setDefaultValues();
            int startPanel = panels[0];
            showPanel(startPanel, container);
        }
        return true;
    }

    public boolean showBackPanel(Container container) {
        return true;
    }

    protected void refreshPanelData(Component component) {
        try {
            // getMethod throws NoSuchMethodException rather than returning null. A component
            // without a public no-argument refreshPanel therefore reaches the catch, where that
            // exception and any invocation failure are ignored.
            Method refreshMethod = component.getClass().getMethod("refreshPanel", null);
            if (refreshMethod != null) {
                refreshMethod.invoke(component, null);
            }
        } catch (Exception e) {
        }
    }

    public boolean doMore(Container container) {
        return false;
    }

    public boolean doFinish(Container container) {
    	// Pressing Save is forwarded to the panel's finishBtnPressed.
    	if (loggingManagerPanel != null)
    		loggingManagerPanel.finishBtnPressed();
        return false;
    }

    public boolean doCancel(Container container) {
        return false;
    }

    public boolean panelInFocus(Container container) {
        return false;
    }

    public boolean processWindowClose(Container container) {
        return true;
    }

	/**
	 * LoggingManager calls this on Exit and when the window is closing.
	 */
	protected void checkAppLoggingIsDirty() {
		loggingManagerPanel.checkAppLoggingIsDirty();
	}

	/**
	 * LoggingManager passes the bundle from LoggingManagerException.getResourceBundle, which is
	 * null if the bundle could not be found.
	 */
	protected void setResourceBundle(ResourceBundle resourceBundle) {
		loggingManagerPanel.setResourceBundle(resourceBundle);
	}

	protected void resetAllApps() {
		loggingManagerPanel.resetAllApps();
	    
	}
	protected void resetSelectedDefaults(){
		loggingManagerPanel.resetSelectedDefaults();
	}
}
