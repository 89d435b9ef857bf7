/*
 * Toolbar contract: copy a menu's items into another component, and disable a menu item.
 */
package com.elnetec.dfdm.uisupport;

import javax.swing.JComponent;
import javax.swing.JMenu;

public interface IToolBar
{
	public void buildMenu(JComponent target, JMenu source);

	public void disableCommonMenuItem(JMenu menu);

}
