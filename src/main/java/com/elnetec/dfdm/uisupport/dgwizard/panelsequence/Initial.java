/*
 * Sequence holding only START_PANEL; isInProgress is false for START_PANEL and true for any other
 * panel, compared by reference.
 */
package com.elnetec.dfdm.uisupport.dgwizard.panelsequence;

import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.GIFConstants;

class Initial extends DGWizSequence_ENUM
{
	protected Initial()
	{
		concat(new DGWizPanel_ENUM[] { DGWizPanel_ENUM.START_PANEL });
		setDescription(Message.getString("Display_DGWizard"));
		setIcon(GIFConstants.getDatageneration16());
	}

	public boolean isInProgress(DGWizPanel_ENUM panelID)
	{
		if (panelID != DGWizPanel_ENUM.START_PANEL)
		{
			return true;
		}

		return false;
	}

}
