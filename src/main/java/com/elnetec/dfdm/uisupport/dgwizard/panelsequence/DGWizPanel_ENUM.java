/*
 * Fixed set of wizard panels, each with an id from 0 to 6 and a description read from DGWizardText
 * when the class is initialised. The constructors are private, so only these seven instances exist
 * and they can be compared with ==. toString returns the description, which is !key! if the
 * bundles lack the entry.
 */
package com.elnetec.dfdm.uisupport.dgwizard.panelsequence;

import com.elnetec.dfdm.uisupport.dgwizard.messageresources.DGWizardText;

public final class DGWizPanel_ENUM
{

	public final static DGWizPanel_ENUM INIT_PANEL = new DGWizPanel_ENUM(0);

	public final static DGWizPanel_ENUM START_PANEL = new DGWizPanel_ENUM(1);

	public final static DGWizPanel_ENUM RETURN_VALUE_PANEL = new DGWizPanel_ENUM(2);

	public final static DGWizPanel_ENUM RETURN_VALUE_CHARACTERISTICS_PANEL = new DGWizPanel_ENUM(3);

	public final static DGWizPanel_ENUM FUNCTION_EDITOR_PANEL = new DGWizPanel_ENUM(4);

	public final static DGWizPanel_ENUM FINISHED_PANEL = new DGWizPanel_ENUM(5);

	public final static DGWizPanel_ENUM DATA_CONNECTOR = new DGWizPanel_ENUM(6);

	private int panelID;

	private String description;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */

	public String toString()
	{
		return description;
	}

	private DGWizPanel_ENUM(int panelID)
	{
		// Id 3 looks up key DGWizardPanel_ENUM_3; the text is read once, when the constant is
		// created.
		this(panelID, DGWizardText.getString("DGWizardPanel_ENUM_" + panelID));
	}

	private DGWizPanel_ENUM(int panelID, String description)
	{
		this.panelID = panelID;
		this.description = description;
	}

	public int getPanelId()
	{
		return panelID;
	}
}
