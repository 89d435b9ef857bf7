/*
 * Drives a multi-panel connector wizard: it holds the navigation control, the lazily built
 * connector model, the chosen connector type, the session token and the number of the panel on
 * screen. Subclasses supply the supported connector-type class names, the model, each panel and
 * its validation; showNextPanel and showBackPanel walk the order returned by getPanelSequence,
 * validating the current panel before moving. Template, baseline and file-chooser actions are
 * forwarded to an IDCCommandHandler, which must be set through set_DCCommandHandler before those
 * methods are called.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.view.BaseConnectorView;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * This class is the base connector. providing the ability to
 * select a type of data connector, as well as a generic handler
 * to control state transitions.
 */
public abstract class BaseConnector implements PanelGroup, IConnector {

    private NavigationControl navControl; //control for flow between panels
    private ConnectorModel connectorModel = null; // connector model
    private BaseConnType connType = null; // type of connector
    private IDCCommandHandler _DCCommandHandler = null; // used to handle DC specific commands
    protected String[] m_SupportedConnTypes = null;
    /**
     * -1 means the wizard has not started; showNextPanel and showBackPanel then begin from the
     * first panel of the sequence.
     */
    private int currentPanel = -1; //stores which panel currently being implemented
    /**
     * -1 until a session is opened; isSessionTokenExist and getSessionToken test for this value.
     */
    private int sessionToken = -1;
    protected final static int CONNECTOR_DATA_PANEL = 0;
    private int _startPanelNumber = -1;
    private BaseConnectorType_ENUM _bConnectorEnum = BaseConnectorType_ENUM.UNKNOWN;

    /**
     * This is the base data connector abstract class. This class offers abstract methods
     * that support connection types. Also standard data associated with the base connector.
     * Instantiates an instance of this class.
     */
    public BaseConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
        this.setNavigationControl(navControl);
        _bConnectorEnum = bConnectorEnum;
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers; it should only fill m_SupportedConnTypes.
        set_SupportedConnTypes();
    }

    public BaseConnector(NavigationControl navControl) {
        // This constructor leaves the connector enum at UNKNOWN.
        this.setNavigationControl(navControl);
        set_SupportedConnTypes();
    }

    protected abstract void set_SupportedConnTypes();

    protected abstract ConnectorModel buildConnectorModel();

    protected abstract Component getShowPanel(int panelId, Container c);

    protected abstract void setDefaultValues();

    protected abstract boolean validatePanel(int currentPanel);

    public NavigationControl getNavigationControl() {
        return navControl;
    }

    public void setNavigationControl(NavigationControl navControl) {
        this.navControl = navControl;
    }

    public ConnectorModel getConnectorModel() {
        // The model is built once, on first request, and then shared by every caller.
        if (connectorModel == null) {
            connectorModel = buildConnectorModel();
            // The connections go to the manager's default execution server, as in the original
            // connectors (ConnectorType.getExecutionServer).
            try {
                connectorModel.setExectionServer((ExecutionServer) ManagerAPI.getDefaultExecutionServer());
            } catch (CWException cwe) {
                // A failure to get the default execution server is only logged; the model is still
                // returned, without a server.
                LogHelper.logChainedExceptionMessages(cwe);
            }
        }
        return connectorModel;
    }

    protected void setConnectorModel(ConnectorModel connectorModel) {
        this.connectorModel = connectorModel;
    }

    public abstract int callOpenSession() throws CWException;

    public int getSessionToken() {
        // Tries to open a session only while no token is held. The value callOpenSession returns
        // is not used; the field is returned, so the caller gets -1 unless opening the session
        // stored a token. A failure is logged and shown to the user rather than thrown.
        if (sessionToken == -1) {
            try {
                callOpenSession();
            } catch (CWException cwe) {
                LogHelper.logChainedExceptionMessages(cwe);
                LogHelper.showUserErrorMessage(cwe, "Connection Failure");
            }
        }
        return sessionToken;
    }

    public void setSessionToken(int sessionTokn) {
        this.sessionToken = sessionTokn;
    }

    public boolean isSessionTokenExist() {
        if (sessionToken == -1) {
            return false;
        }
        return true;
    }

    public BaseConnType getConnectorType() {
        return connType;
    }

    public void setConnectorType(BaseConnType connType) {
        this.connType = connType;
    }

    public int getCurrentPanel() {
        return currentPanel;
    }

    public void setCurrentPanel(int currentPanel) {
        this.currentPanel = currentPanel;
    }

    public Color getTitleForeground() {
        return Color.black;
    }

    public void resetConnector() {
        setCurrentPanel(-1);
    }

    public List<BaseConnType> getConnTypes() {
        List<BaseConnType> connType = new ArrayList<BaseConnType>();
        String clsName = null;
        // Each name is instantiated through its public no-argument constructor; a class that
        // cannot be found or instantiated is reported on standard error and left out, so the list
        // may be shorter than m_SupportedConnTypes.
        for (int i = 0; i < m_SupportedConnTypes.length; i++) {
            clsName = m_SupportedConnTypes[i];
            try {
                connType.add((BaseConnType)Class.forName(clsName).newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return connType;
    }

        /*
         * Description: This processes the wizard button in the forward direction.
         */
    public boolean showNextPanel(Container c) {
        int currentPanelNumber = getCurrentPanel();
        int nextPanelNumber = -1;
        int[] panelSequence = getPanelSequence();
        int x = 0;
        // the current panel must validate before moving to the next panel.
        if (currentPanelNumber != -1) {
            // which panel is next?
            for (x = 0; x < panelSequence.length; x++) {
                if (panelSequence[x] == currentPanelNumber) {
                    // For sequence {0, 2, 3}: current 2 gives next 3, while current 3, the last
                    // entry, gives 3 again, so Next on the final panel revalidates and redisplays
                    // it. A current number missing from the sequence leaves next at -1.
                    nextPanelNumber = (x + 1) < panelSequence.length ? panelSequence[x + 1] : currentPanelNumber;
                    break;
                }
            }
            // Both branches validate the current panel first and show the next one only if it
            // passes; a failed validation leaves the panel in place and the method still returns
            // true.
            if (nextPanelNumber == currentPanelNumber) {
                if (validatePanel(currentPanelNumber)) {
                    showPanel(nextPanelNumber, c);
                }
            } else {
                if (validatePanel(currentPanelNumber)) {
                    showPanel(nextPanelNumber, c);
                }
            }
        } // start at the beginning
        else {
            setDefaultValues();
            // With no sequence the wizard starts at panel 0; an empty sequence throws an
            // ArrayIndexOutOfBoundsException here.
            int startPanelNumber = panelSequence == null ? 0 : panelSequence[0];
            showPanel(startPanelNumber, c);
        }
        c.validate();
        return true;
    }

    private void showPanel(int nextPanelNumber, Container c) {
        Component component = getShowPanel(nextPanelNumber, c);
        if (c instanceof BaseConnectorView) {
            BaseConnectorView baseConnView = (BaseConnectorView)c;
            // Only the connector data panel (number 0) is added with the flag set to true; any
            // container that is not a BaseConnectorView simply has its contents replaced by the
            // new panel.
            if (nextPanelNumber == CONNECTOR_DATA_PANEL) {
                baseConnView.addNextToLowerPnl(component, true);
            } else {
                baseConnView.addNextToLowerPnl(component, false);
            }
        } else {
            c.removeAll();
            c.add(component);
        }
        c.validate();
    }

    public boolean showBackPanel(Container c) {
        int currentPanelNumber = getCurrentPanel();
        int previousPanelNumber = -1;
        int[] panelSequence = getPanelSequence();
        int x = 0;
        if (currentPanelNumber != -1) {
            // which panel is previous?
            for (x = 0; x < panelSequence.length; x++) {
                if (panelSequence[x] == currentPanelNumber) {
                    // For sequence {0, 2, 3}: current 3 gives previous 2, and current 0 gives -1.
                    // A current number not in the sequence also leaves -1.
                    previousPanelNumber = (x - 1) < 0 ? -1 : panelSequence[x - 1];
                    break;
                }
            }
            if (previousPanelNumber > -1) {
                // The two-argument check lets a subclass veto leaving the current panel; when it
                // does, the container's first child is asked to refresh and true is returned,
                // keeping the user on the same panel.
                if (validatePanel(currentPanelNumber, previousPanelNumber)) {
                    showPanel(previousPanelNumber, c);
                } else {
                    // refresh data on this panel
                    if (c.getComponentCount() > 0) {
                        refreshPanelData(c.getComponent(0));
                    }
                    return true;
                }
            } else {
                // nowhere left to go
                setCurrentPanel(-1);
                // Back from the first panel resets the wizard to not started and returns false so
                // the caller knows there is nowhere to go.
                return false;
            }
        } // start at the beginning
        else {
            setDefaultValues();
            int startPanelNumber = panelSequence == null ? 0 : panelSequence[0];
            showPanel(startPanelNumber, c);
        }
        return true;
    }

    boolean validatePanel(int currentPanelNumber, int backPanelNumber) {
        // Package-private default that always allows going back; only subclasses in this package
        // can override it.
        return true; // Default setting - formal entry in child
    }

    /**
     * Allow each different panel to manage its own 'refresh' state.
     */
    protected void refreshPanelData(Component component) {
        try {
            // Looks up a public no-argument refreshPanel method on the component's runtime class.
            // Any failure, including a component without such a method, is swallowed, so panels
            // that do not support refreshing are left as they are.
            Method m1 = component.getClass().getMethod("refreshPanel", null);
            if (m1 != null) {
                m1.invoke(component, null);
            }
        } catch (Exception e) { // do nothing
        }
    }

    public boolean doCancel(Container c) {
        return false;
    }

    public boolean doFinish(Container c) {
        // Finish succeeds only if the current panel validates.
        return validatePanel(currentPanel);
    }

    public boolean doMore(Container c) {
        return false;
    }

    public boolean processWindowClose(Container c) {
        return false;
    }

    public void setStartPanel(int panelNum) {
        _startPanelNumber = panelNum;
    }

    public int getStartPanel() {
        return _startPanelNumber;
    }

    public void btnSaveAsTemplate_actionPerformed(ActionEvent e) {
        // Reads the field directly rather than through getConnectorModel, so the model must
        // already have been built. A plain connection is saved if present, otherwise the schema
        // connection.
        if (connectorModel.getConnection() != null) {
            get_DCCommandHandler().btnSaveAsTemplate_actionPerformed(connectorModel.getConnection(), this.getOwner());
        } else {
            get_DCCommandHandler().btnSaveAsTemplate_actionPerformed(connectorModel.getRDBSchemaConnection(), this.getOwner());
        }
    }

    public void btnOpenConnectionTemplate_actionPerformed(BaseConnectorView baseConnView) {
        get_DCCommandHandler().btnOpenConnectionTemplate_actionPerformed(baseConnView, this.getOwner());
    }

    private Component getOwner() {
        // The navigation control's top-level ancestor serves as parent for the dialogs the command
        // handler opens.
        Component owner = SwingUtilities.getRoot(this.navControl);
        return owner;
    }

    public JDialog btnShowBaselineDef_actionPerformed(Object parent) {
        JDialog dialog = get_DCCommandHandler().btnShowBaselineDef_actionPerformed(parent);
        // The handler builds the dialog; this method makes it visible before returning it.
        dialog.setVisible(true);
        return dialog;
    }

    public boolean enableViewBaselineButton() {
        return get_DCCommandHandler().enableViewBaselineButton();
    }

    public CWFileChooser getFileChooser() {
        return get_DCCommandHandler().getFileChooser();
    }

    public IDCCommandHandler get_DCCommandHandler() {
        return _DCCommandHandler;
    }

    public void set_DCCommandHandler(IDCCommandHandler commandHandler) {
        this._DCCommandHandler = commandHandler;
    }

    public BaseConnectorType_ENUM getBaseConnectorTypeEnum() {
        return _bConnectorEnum;
    }
}
