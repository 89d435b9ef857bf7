/*
 * Swing toolbar whose buildMenu copies a JMenu's structure into a JMenu or JPopupMenu. Each copy
 * reuses the source item's Action, so it shares that item's text, icon, enabled state and handler.
 * Submenus are rebuilt recursively, and disableCommonMenuItem does nothing.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

public class MainToolbar extends JToolBar implements IToolBar {
    private static final long serialVersionUID = 1184692999636939093L;

    public MainToolbar() {
    }

    /**Component initialization*/
    protected void jbInit() throws Exception{
        this.setFocusable(false);
    }
    
	/**
	 * @see com.elnetec.dfdm.uisupport.IToolBar#buildMenu(javax.swing.JComponent, javax.swing.JMenu)
	 */
	public void buildMenu(JComponent target, JMenu source)
	{
		// Only these two containers are accepted; recursive calls pass a newly created JMenu, so
		// they always pass this check.
		if(!(target instanceof JPopupMenu || target instanceof JMenu))
			throw new IllegalArgumentException("Target must be a JMenu or JPopupMenu");

		Component[] comps = source.getMenuComponents();
		for(int x = 0; x < comps.length; x++){
	        // JMenu is tested before JMenuItem because JMenu extends JMenuItem and would otherwise
	        // be copied as a plain item without its children.
	        if(comps[x] instanceof JMenu){
	            Action action = ((JMenuItem)comps[x]).getAction();
	            JMenu subMenu = new JMenu(action);
	            target.add(subMenu);
	            buildMenu(subMenu, (JMenu)comps[x]);
	        } else if(comps[x] instanceof JMenuItem) {
	            Action action = ((JMenuItem)comps[x]).getAction();
	            JMenuItem menuItem = new JMenuItem(action);
	            target.add(menuItem);
	            Dimension dmMenu = menuItem.getPreferredSize(); 
	            // Each copied leaf item gets 10 px of extra preferred width, e.g. 80 becomes 90;
	            // submenus are not widened.
	            dmMenu.width += 10;
	            menuItem.setPreferredSize(dmMenu);
	        }else if(comps[x] instanceof JSeparator) {
	        	target.add(new JPopupMenu.Separator());
	        }
		}
	}

	/**
	 * @see com.elnetec.dfdm.uisupport.IToolBar#disableCommonMenuItem(javax.swing.JMenu)
	 */
	public void disableCommonMenuItem(JMenu menu)
	{
	}
}
