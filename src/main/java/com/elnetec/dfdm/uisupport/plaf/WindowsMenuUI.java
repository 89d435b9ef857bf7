package com.elnetec.dfdm.uisupport.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * Menu UI for Windows & Windows Classic. Top level menus are sized and
 * painted by the Windows L&F, sub menus by a MenuItemPainter. The XP theme
 * flag toggles between Windows and Windows Classic behaviors.
 */
public class WindowsMenuUI
    extends com.sun.java.swing.plaf.windows.WindowsMenuUI
    implements CommonMenuItemUI
{
    private String _acceleratorDelimiter;
    private MenuItemPainter _painter;

    private FocusHandler focusHandler;

    private boolean xpThemed;
    
    /**
     * The theme flag is fixed for the life of this UI. It chooses between themed and classic
     * painting in paint().
     */
    public WindowsMenuUI( boolean p_bIsXPThemed )
	{
    	xpThemed = p_bIsXPThemed;
	}

    /**
     * Factory instance accessor
     */
    public static ComponentUI createUI(JComponent comp)
    {
        return new WindowsMenuUI(Environment.isWindowsXPThemedStatic());
    }

    protected void installDefaults()
    {
        super.installDefaults();

        // "+" is used when the look and feel defines no delimiter, so the getter never returns
        // null after install.
        _acceleratorDelimiter = UIManager.getString("MenuItem.acceleratorDelimiter");
        if(_acceleratorDelimiter == null) {
            _acceleratorDelimiter = "+";
        }

        _painter = new MenuItemPainter(this, xpThemed);
    }
    
    /**
     * The component must be a JMenu, or the cast throws ClassCastException. The listener is the
     * same field instance, so uninstallUI() can remove exactly it.
     */
    public void installUI( JComponent c )
    {
    	super.installUI( c );
    	((JMenu)c).addMenuListener(resetStateListener);
    }
    
    /**
     * Removing the listener keeps a later reinstall from adding a second copy to the same menu.
     */
    public void uninstallUI( JComponent c )
    {
    	super.uninstallUI( c );
    	((JMenu)c).removeMenuListener(resetStateListener);
    }
    
    // This listener responds to a MenuListener.menuSelected() event. When the menu 
    // is selected the look of its disabled items needs to be reinitialized.
    MenuListener resetStateListener = new MenuListener()
    {
		public void menuDeselected( MenuEvent p_event ) { }
		public void menuCanceled( MenuEvent p_event ) { }
		public void menuSelected( MenuEvent p_event ) {
	        // cycle through all the menu items for the menu being selected and 
	        // clear selected states for the disabled components.
	        JMenu menu = (JMenu)p_event.getSource();
	        Component [] comps = menu.getMenuComponents();
	        // Each disabled item is handled on its own, so the walk order does not matter.
	        for (int i = comps.length-1; i >= 0; i--) {
	        	Component c = comps[i];
	        	// Separators and other non-button components are skipped, and so are enabled
	        	// items.
	        	if (!c.isEnabled() && c instanceof AbstractButton){
	        		// Clear the selected state
	        		AbstractButton b = (AbstractButton)c;
	        		// Check box and radio items keep their checked state.
	        		if (!(b instanceof JCheckBoxMenuItem || b instanceof JRadioButtonMenuItem))
	        			b.setSelected(false);

	        		// Only UIs that implement CommonMenuItemUI keep a rollover flag to reset.
	        		// Other UIs are left alone.
	        		if (b.getUI() instanceof CommonMenuItemUI)
	        		{
		        		CommonMenuItemUI ui =  (CommonMenuItemUI)((AbstractButton)c).getUI();
		        		ui.setMouseOver(false);
	        		}
	        	}
	        }
		}
    };

    /**
     * Top level menus use the Windows L&F size, others the painter's.
     */
    protected Dimension getPreferredMenuItemSize(JComponent c,
                                                 Icon checkIcon,
                                                 Icon arrowIcon,
                                                 int defaultTextIconGap)
    {
    	// Top level menus keep the Windows look-and-feel size. Sub menus use the painter so they
    	// line up with the menu items around them.
    	if (((JMenu)c).isTopLevelMenu())
    		return super.getPreferredMenuItemSize(c, 
    				checkIcon, 
    				arrowIcon, 
    				defaultTextIconGap);
    	else	// Getting here means that the component is not a top level menu
    		return _painter.getPreferredMenuItemSize(c, 
                checkIcon, 
                arrowIcon, 
                defaultTextIconGap);
    }

    protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap)
    {
    	if (((JMenu)c).isTopLevelMenu())
    		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap);
    	else	// Getting here means that the component is not a top level menu
    		_painter.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap);
    }

    protected void installListeners()
    {
        super.installListeners();

        // Watch active window changes to close open menus and repaint
        focusHandler = new FocusHandler();
        // A new handler is made on each install and is notified only of "activeWindow" changes.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("activeWindow", focusHandler);
    }

    protected void uninstallListeners()
    {
        super.uninstallListeners();

        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("activeWindow", focusHandler);
    }

    public void paint(Graphics g, JComponent c)
    {
    	if (xpThemed)
    		super.paint(g, c);
    	else { // Getting here means that it is using the Windows L&F w/o a theme
	        Component w = SwingUtilities.windowForComponent(c);
	        Color oldColor = g.getColor();
	        // In classic mode, a top level menu in a window that is not active is drawn in the
	        // disabled foreground color.
	        if(((JMenu)c).isTopLevelMenu() && (!((Window)w).isActive())) {
	            g.setColor(disabledForeground);
	        }
	        super.paint(g, c);
	        // The original color is restored so the override does not carry into later painting on
	        // the same Graphics.
	        g.setColor(oldColor);
    	}
    }

    private class FocusHandler implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            MenuSelectionManager msm = MenuSelectionManager.defaultManager();
            if (msm != null)
            {
                MenuElement[] me = msm.getSelectedPath();
                // When an open menu is closed, the method returns without the repaint below.
                if(me.length > 0) {
                    msm.clearSelectedPath();
                    return;
                }
            }
            // No open menu: repaint so the menu reflects the window's active state
            if (menuItem != null)
            {
                // Repaint and validate so that paint() re-checks whether the window is active.
                menuItem.repaint();
                menuItem.validate();
            }
        }
    }

    /**
     * Create a detached listener to respond to mouse events.
     */
    protected MouseInputListener createMouseInputListener(JComponent jc)
    {
        return new XPMouseInputHandler();
    }

    protected class XPMouseInputHandler
        extends BasicMenuUI.MouseInputHandler
    {
        protected XPMouseInputHandler()
        {
            super();
        }

        public void mouseEntered(MouseEvent me)
        {
            super.mouseEntered(me);
            
            // Select and highlight disabled sub menus on rollover.
            if (!((JMenu)me.getSource()).isTopLevelMenu() && 
            	!menuItem.isEnabled())
            {
            	// The menu's path is selected even though it is disabled, so the painter can
            	// highlight it on rollover.
            	MenuSelectionManager.defaultManager().setSelectedPath(getPath());
            	m_mouseOver = true;
            	menuItem.repaint();
            }

            // Top level menus show the rollover state when it is enabled.
            if (((JMenu)me.getSource()).isTopLevelMenu()) {
               	JMenu button = (JMenu)me.getSource();
                ButtonModel mod = button.getModel();
            	// Rollover is driven only when the menu allows it. The model's rollover flag is
            	// what the top level painting shows.
            	if (button.isRolloverEnabled())
            	{
	                mod.setRollover(true);
	                menuItem.repaint();
            	}
            }
        }

        public void mouseExited(MouseEvent me)
        {
            super.mouseExited(me);

            if (!((JMenu)me.getSource()).isTopLevelMenu() && 
                !menuItem.isEnabled())
            {
            	// This undoes only what mouseEntered() set for disabled sub menus.
            	m_mouseOver = false;
            	menuItem.repaint();
            }

            // Top level menus clear the rollover state when it is enabled.
            if (((JMenu)me.getSource()).isTopLevelMenu()) {
               	JMenu button = (JMenu)me.getSource();
                ButtonModel mod = button.getModel();
            	if (button.isRolloverEnabled())
            	{
	                // This clears the rollover set in mouseEntered(), again only when rollover is
	                // enabled.
	                mod.setRollover(false);
	                menuItem.repaint();
            	}
            }
        }
    }

    /**
     * Set on rollover only for disabled sub menus. It is also cleared when a parent menu is
     * selected.
     */
    private boolean m_mouseOver = false;
    
    //--------------------- CommonMenuItemUI implementation -------------------
    public String getAcceleratorDelimiter()
    {
        return _acceleratorDelimiter;
    }

    public Font getAcceleratorFont()
    {
        return acceleratorFont;
    }

    public JMenuItem getMenuItem()
    {
        return menuItem;
    }

    public boolean isMouseOver()
    {
        return m_mouseOver;
    }

    public void setMouseOver(boolean b)
    {
        m_mouseOver = b;
    }

    public Color getSelectionForeground()
    {
        return selectionForeground;
    }

    public Color getDisabledForeground()
    {
        return disabledForeground;
    }

    public Color getAcceleratorForeground()
    {
        return acceleratorForeground;
    }

    public Color getAcceleratorSelectionForeground()
    {
        return acceleratorSelectionForeground;
    }
}
