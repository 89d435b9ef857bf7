/*
 * Base for the four wizard sequences, each a single instance in a static constant. Its subclass
 * constructor builds an ordered panel array through concat and sets a description and icon;
 * isInProgress is left to each subclass. Subclasses of Initial run its constructor first, so their
 * panels follow START_PANEL.
 */
package com.elnetec.dfdm.uisupport.dgwizard.panelsequence;

import javax.swing.ImageIcon;

public abstract class DGWizSequence_ENUM
{
	public final static DGWizSequence_ENUM INITIAL = new Initial();

	public final static DGWizSequence_ENUM WIZARDWITHCONNECTOR = new WizardWithDataConnector();

	public final static DGWizSequence_ENUM WIZARDWITHOUTCONNECTOR = new WizardWithoutDataConnector();

	public final static DGWizSequence_ENUM WIZARDVIEWEDITOR = new ViewEditFunction();

	private DGWizPanel_ENUM[] panels = null;

	private String description = null;

	private ImageIcon icon = null;

	protected DGWizSequence_ENUM()
	{

	}

	public abstract boolean isInProgress(DGWizPanel_ENUM panelID);

	/**
	 * Copies the existing panels first and srcPanels after them into a new array, so [START] plus
	 * [A, B] gives [START, A, B]; a null srcPanels throws NullPointerException.
	 */
	protected final void concat(DGWizPanel_ENUM[] srcPanels)
	{
		DGWizPanel_ENUM[] newPanels = new DGWizPanel_ENUM[getPanels().length + srcPanels.length];

		System.arraycopy(getPanels(), 0, newPanels, 0, getPanels().length);

		System.arraycopy(srcPanels, 0, newPanels, getPanels().length, srcPanels.length);

		setPanels(newPanels);
	}

	/**
	 * Replaces a null array with an empty one, so concat works on a new sequence and after
	 * setPanels(null).
	 */
	public final DGWizPanel_ENUM[] getPanels()
	{
		if (panels == null)
		{
			panels = new DGWizPanel_ENUM[0];
		}
		return panels;
	}

	public final void setPanels(DGWizPanel_ENUM[] panels)
	{
		this.panels = panels;
	}

	public String getDescription()
	{
		return description;
	}

	public final void setDescription(String description)
	{
		this.description = description;
	}

	public ImageIcon getIcon()
	{
		return icon;
	}

	public final void setIcon(ImageIcon icon)
	{
		this.icon = icon;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return getDescription();
	}

}
