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

/**
 * Default data connector behaviour. Most hooks do nothing or return false or null.
 */
public class BaseDataConnectorHelper implements IDataConnectorHelper
{
    protected IDataModelHelper dataModelHelper;

    public BaseDataConnectorHelper(IDataModelHelper dataModelHelper)
    {
        this.dataModelHelper = dataModelHelper;
    }

    @Override
    public boolean isDataConnectorThePanelGroupSelected(DataConnector dataConnector, PanelGroup parent)
    {
        return false;
    }

    @Override
    public void setDataConnectorAsThePanelGroupSelected(DataConnector dataConnector, PanelGroup parent)
    {
    }

    @Override
    public void onPanelInFocus(DataConnector dataConnector)
    {
        // Sets the default buttons when the panel gains focus. checkButtonStatus later narrows
        // which of them are enabled.
        NavigationControl navControl = dataConnector.getNavigationControl();

        navControl.setButtonVisible(3, true);
        navControl.setBtnEnabled(5, true);
        navControl.setButtonVisible(1, true);
        navControl.setButtonText(3, "More...");
        navControl.setButtonText(5, "Cancel");
        navControl.setButtonText(4, "Finish");
    }

    @Override
    public void checkButtonStatus(DataConnector dataConnector)
    {
        int mode = dataConnector.getMode();

        NavigationControl navControl = dataConnector.getNavigationControl();
        if(navControl != null)
        {
            // Mode 8 leaves the buttons untouched. The paste action and status below are still
            // updated.
            if (mode != 8)
            {
                if (dataConnector.gotRequiredFields())
                {
                    navControl.setBtnEnabled(2, true);

                    // A null source connector keeps button 3 ("More...") disabled even when all
                    // required fields are set.
                    if (dataConnector.getConnectorType() instanceof NullSourceConnector)
                        navControl.setBtnEnabled(3, false);
                }
                else
                {
                    // Without the required fields, buttons 1, 3 and 4 are disabled. Button 2
                    // follows the back-button flag, which mode 2 sets and nothing here clears.
                    navControl.setBtnEnabled(1, false);
                    navControl.setBtnEnabled(3, false);
                    navControl.setBtnEnabled(4, false);
    
                    if (mode == 2)
                        navControl.setDisableBackButton(true);
                    navControl.setBtnEnabled(2, !navControl.getDisableBackButton());
    
                    dataConnector.setComboEnabled(true);
                }
            }

            JMenuBar jMenuBar = navControl.getJMenuBar();
            // Paste is only enabled when the menu bar implements ICommonMenuActions.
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
            // The dialog is parented to the connector's root window. If showing it throws
            // UISupportRuntimeException, that error is reported against the main frame instead.
            CWOptionPane.showMessageDialog(SwingUtilities.getRoot(dataConnector), 80303, new Object[] { connType }, 2,
                                           CWDataConnectorException.getResourceBundle());
        }
        catch (UISupportRuntimeException uire)
        {
            CWDataConnectorException.showUISupportRuntimeException(dataModelHelper.getUIHelper().getFrameInstance(), uire);
        }
    }

    @Override
    public boolean setHelpFileNameFromClass(DataConnector dataConnector, Class<?> cls)
    {
        return false;
    }

    @Override
    public String getTitle(DataConnector dataConnector)
    {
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
