package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.DelimitedFileDataConnector;
import com.elnetec.dfdm.dataconnector.asciiparser.DelimitedTablePanel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

/**
 * The data connector panel that is the second panel for a Delimited ASCII
 * file connection
 * 
 */
public class Delimited_ASCII2Panel extends DelimitedTablePanel implements IConnectorPanel
{
	private static final long serialVersionUID = -838286125165215538L;

	/**
	 * @param ct
	 */
	public Delimited_ASCII2Panel(DelimitedFileDataConnector ct)
	{
		super(ct);
	}
	
	public String getDescriptionText()
	{
		return Message.getFormattedMessage("Dataconnector_View_Delimited_ASCII2Panel_DescriptionText", null); //$NON-NLS-1$
	}

	public void setIcon()
	{
	}

	public void setTitle()
	{
	}
	
	/** 
	 * Tell the panel to refresh itself and update the UI. If no panel refresh is to be done
	 * but UI enablement is required the use this method.
	 */
	public void refreshPanel()
	{
		// Refreshing this panel only re-evaluates the navigation buttons and help file; nothing is
		// redrawn.
		checkNavigationButtonStatus();
	}
	
	//this method checks whether all the required fields are filled in and, depending upon
	// that, enables or disables the navigation buttons.
	 public void checkNavigationButtonStatus() 
	{
		// retrieve navigation control object
		NavigationControl navControl = connector.getNavigationControl();
		// Button 4 is enabled only when the model has its required fields. Button 1 stays disabled
		// either way.
		if (model.gotRequiredFields()) 
		{
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, true);
		} else 
		{
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, false);
		}
		// this button is always enabled
		connector.getNavigationControl().setBtnEnabled(2, true);
		// retrieve the help file name from the connectorType for this panel
		navControl.setHelpFileName(connectorType.getHelpFileName());
	}
	
	public void setHelpFileName()
	{
		// Sets the context-sensitive help topic for this step of the delimited file connection.
		HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Delimited_File_Connection_2");
	}
}
