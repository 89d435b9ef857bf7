/*
 * START_PANEL from Initial is followed by the characteristics, function editor and finished
 * panels, four in all, leaving out DATA_CONNECTOR and RETURN_VALUE_PANEL; isInProgress is true for
 * every panel.
 */
package com.elnetec.dfdm.uisupport.dgwizard.panelsequence;

import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.GIFConstants;

class WizardWithoutDataConnector extends Initial
{
	protected WizardWithoutDataConnector()
	{
		concat(new DGWizPanel_ENUM[] { DGWizPanel_ENUM.RETURN_VALUE_CHARACTERISTICS_PANEL, 
									   DGWizPanel_ENUM.FUNCTION_EDITOR_PANEL, DGWizPanel_ENUM.FINISHED_PANEL });
		setDescription(Message.getString("Display_DGWizard"));
		setIcon(GIFConstants.getDatageneration16());
	}

	public boolean isInProgress(DGWizPanel_ENUM panelID)
	{
		return true;
	}

}
