package com.elnetec.dfdm.uisupport;

import javax.swing.JLabel;

/**
 * Gives callers the title label so its text or look can be changed.
 */
public interface ICWCollapsibleTitlePanel
{
	/**
	 * Returns the title label on a collapsible title panel.
	 * 
	 * @return The title JLabel.
	 */
	JLabel getTitle();
}
