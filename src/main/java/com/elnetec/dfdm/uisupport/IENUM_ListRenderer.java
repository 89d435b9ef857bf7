/*
 * Supplies the tooltip, icon and display name that a list renderer shows for an entry.
 */
package com.elnetec.dfdm.uisupport;

import javax.swing.ImageIcon;

public interface IENUM_ListRenderer
{
	public String getToolTip();

	public ImageIcon getIcon();

	public String getDisplayName();
}
