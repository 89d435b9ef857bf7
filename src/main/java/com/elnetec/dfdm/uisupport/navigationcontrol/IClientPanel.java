/*
 * Contract for a tab's content: its title, icon, tooltip and colour, plus focus gain and loss
 * notifications.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Color;
import java.awt.Container;

import javax.swing.ImageIcon;

public interface IClientPanel extends PanelGroup {
	Color getForeground();
	ImageIcon getIcon();
	String getTitle();
	String getToolTipText();
	boolean panelOutOfFocus(Container c);
	boolean panelInFocus(Container c);
}
