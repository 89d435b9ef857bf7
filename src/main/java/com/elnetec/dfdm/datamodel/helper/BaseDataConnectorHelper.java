/*
 * Default IDataConnectorHelper for data connector panels: most methods are no-ops or return false
 * or null. onPanelInFocus sets the navigation buttons' labels and visibility and enables Cancel.
 * checkButtonStatus then enables or disables them from the connector's mode and its required
 * fields. onFailedToSetIsolatedConnection shows a resource-bundle message dialog and falls back to
 * the UI helper's frame if the dialog itself throws.
 */
package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.NullSourceConnector;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

public class BaseDataConnectorHelper implements IDataConnectorHelper
{
    /**
     * Used only to reach the UI helper's frame when the failure dialog cannot be shown.
     */
    protected IDataModelHelper dataModelHelper;

    public BaseDataConnectorHelper(IDataModelHelper dataModelHelper)
    {
        this.dataModelHelper = dataModelHelper;
    }

    @Override
    public boolean isDataConnectorThePanelGroupSelected(DataConnector dataConnector, PanelGroup parent)
    {
        // Default: the connector is never reported as the selected panel group.
        return false;
    }

    @Override
    public void setDataConnectorAsThePanelGroupSelected(DataConnector dataConnector, PanelGroup parent)
    {
    }

    @Override
    public void onPanelInFocus(DataConnector dataConnector)
    {
        // This only sets labels and visibility and enables Cancel; whether More, Next and Finish
        // are enabled is left to checkButtonStatus.
        NavigationControl navControl = dataConnector.getNavigationControl();

        navControl.setButtonVisible(NavigationControl.MORE_BUTTON, true);
        navControl.setBtnEnabled(NavigationControl.CANCEL_BUTTON, true);
        navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, true);
        navControl.setButtonText(NavigationControl.MORE_BUTTON, "More...");
        navControl.setButtonText(NavigationControl.CANCEL_BUTTON, "Cancel");
        navControl.setButtonText(NavigationControl.FINISH_BUTTON, "Finish");
    }

    @Override
    public void checkButtonStatus(DataConnector dataConnector)
    {
        int mode = dataConnector.getMode();

        NavigationControl navControl = dataConnector.getNavigationControl();
        // Without a navigation control the whole method does nothing, including the menu and
        // status updates below.
        if(navControl != null)
        {
            // SQL query mode skips all button enabling and disabling but still reaches the paste
            // and menu steps.
            if (mode != DataConnector.SQLQUERY_SOURCE_MODE)
            {
                if (dataConnector.gotRequiredFields())
                {
                    // With the required fields present, only Back is enabled here; Next and Finish
                    // keep their current state.
                    navControl.setBtnEnabled(NavigationControl.BACK_BUTTON, true);

                    if (dataConnector.getConnectorType() instanceof NullSourceConnector)
                        navControl.setBtnEnabled(NavigationControl.MORE_BUTTON, false);
                }
                else
                {
                    navControl.setBtnEnabled(NavigationControl.NEXT_BUTTON, false);
                    navControl.setBtnEnabled(NavigationControl.MORE_BUTTON, false);
                    navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);
    
                    // In target mode the disable-back flag is set and never cleared here, so Back
                    // stays disabled on later calls as well.
                    if (mode == DataConnector.TARGET_MODE)
                        navControl.setDisableBackButton(true);
                    navControl.setBtnEnabled(NavigationControl.BACK_BUTTON, !navControl.getDisableBackButton());
    
                    dataConnector.setComboEnabled(true);
                }
            }

            JMenuBar jMenuBar = navControl.getJMenuBar();
            // Paste is enabled only when the menu bar implements ICommonMenuActions.
            if( jMenuBar instanceof ICommonMenuActions )
            {
                ICommonMenuActions menuBar = (ICommonMenuActions)jMenuBar;
                menuBar.getPasteAction().setEnabled( true );
            }
            // no connector type selected yet: refresh the menu state and clear the status
            if(dataConnector.getConnectorType() == null)
            {
                dataConnector.checkMenuStatus();
                dataConnector.setStatus("");
            }
        }
    }

    @Override
    public void onFailedToSetIsolatedConnection(DataConnector dataConnector, DataType_ENUM connType)
    {
        try
        {
            // The dialog is parented to the root of the connector's component tree, and the
            // connection type fills the message's argument.
            CWOptionPane.showMessageDialog(SwingUtilities.getRoot(dataConnector), 80303, new Object[] { connType }, 2,
                                           CWDataConnectorException.getResourceBundle());
        }
        catch (UISupportRuntimeException uire)
        {
            // Raised when the dialog cannot be shown; it is reported against the UI helper's main
            // frame instead.
            CWDataConnectorException.showUISupportRuntimeException(dataModelHelper.getUIHelper().getFrameInstance(), uire);
        }
    }

    @Override
    public boolean setHelpFileNameFromClass(DataConnector dataConnector, Class<?> cls)
    {
        // Default: no help file is set, and false is returned.
        return false;
    }

    @Override
    public String getTitle(DataConnector dataConnector)
    {
        // The base returns null for both title and icon.
        return null;
    }

    @Override
    public ImageIcon getIcon(DataConnector dataConnector)
    {
        return null;
    }

    @Override
    public void onAdvancedProperties_EncodingChange()
    {
    }
}
