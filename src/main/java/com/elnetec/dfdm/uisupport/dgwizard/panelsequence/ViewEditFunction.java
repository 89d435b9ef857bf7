/*
 * Sequence of FUNCTION_EDITOR_PANEL then FINISHED_PANEL with no start panel, as it extends the
 * base directly; isInProgress is true for every panel.
 */
package com.elnetec.dfdm.uisupport.dgwizard.panelsequence;

import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.GIFConstants;

class ViewEditFunction extends DGWizSequence_ENUM
{
	protected ViewEditFunction()
	{
		concat(new DGWizPanel_ENUM[] { DGWizPanel_ENUM.FUNCTION_EDITOR_PANEL, DGWizPanel_ENUM.FINISHED_PANEL });
		setDescription(Message.getString("Display_DGWizard"));
		setIcon(GIFConstants.getDatageneration16());
	}

	public boolean isInProgress(DGWizPanel_ENUM panelID)
	{
		return true;
	}

}
