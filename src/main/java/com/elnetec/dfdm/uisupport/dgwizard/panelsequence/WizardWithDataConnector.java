/*
 * The Initial constructor adds START_PANEL first; this constructor then appends the data
 * connector, return value, characteristics, function editor and finished panels, six in all.
 * isInProgress is true for each of them, including START_PANEL.
 */
package com.elnetec.dfdm.uisupport.dgwizard.panelsequence;

import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.GIFConstants;

class WizardWithDataConnector extends Initial
{
	protected WizardWithDataConnector()
	{
		concat(new DGWizPanel_ENUM[] { DGWizPanel_ENUM.DATA_CONNECTOR, 
									   DGWizPanel_ENUM.RETURN_VALUE_PANEL, 
									   DGWizPanel_ENUM.RETURN_VALUE_CHARACTERISTICS_PANEL, 
									   DGWizPanel_ENUM.FUNCTION_EDITOR_PANEL, 
									   DGWizPanel_ENUM.FINISHED_PANEL });
		setDescription(Message.getString("Display_DGWizard"));
		setIcon(GIFConstants.getDatageneration16());
	}

	public boolean isInProgress(DGWizPanel_ENUM panelID)
	{
		return true;
	}

}
