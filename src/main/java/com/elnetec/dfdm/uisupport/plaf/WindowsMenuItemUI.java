/*
 * Extends the Windows menu item UI so that sizing and painting go through a MenuItemPainter, and
 * tracks a mouse rollover flag for it. installDefaults must run before any size or paint call,
 * because it reads the accelerator delimiter and creates the painter. The painter is given this UI
 * and the XP theme flag, which is fixed at construction. The mouse handler sets the flag on enter
 * and exit and then repaints. The CommonMenuItemUI accessors expose the flag, the delimiter, the
 * accelerator font and the colors to whatever holds this UI.
 */
package com.elnetec.dfdm.uisupport.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Menu item UI for Windows & Windows Classic that delegates sizing and
 * painting to a MenuItemPainter and tracks the mouse rollover state.
 */
public class WindowsMenuItemUI
    extends com.sun.java.swing.plaf.windows.WindowsMenuItemUI
    implements CommonMenuItemUI
{
    private String _acceleratorDelimiter;
    private MenuItemPainter _painter;

    /**
     * Set once in the constructor; createUI takes it from the current desktop theme state, and
     * installDefaults passes it on to the painter.
     */
    private boolean xpThemed;
    
    public WindowsMenuItemUI( boolean p_bIsXPThemed )
	{
    	xpThemed = p_bIsXPThemed;
	}

    /**
     * Factory instance accessor
     */
    public static ComponentUI createUI(JComponent comp)
    {
        // Each call returns a new instance, since each instance holds its own painter, delimiter
        // and rollover flag.
        return new WindowsMenuItemUI(Environment.isWindowsXPThemedStatic());
    }

    protected void installDefaults()
    {
        super.installDefaults();

        _acceleratorDelimiter = UIManager.getString("MenuItem.acceleratorDelimiter");
        // Falls back to "+" when the defaults table has no delimiter, so the accessor does not
        // return null once installDefaults has run.
        if(_acceleratorDelimiter == null) {
            _acceleratorDelimiter = "+";
        }

        // Created last, after the inherited defaults are installed, so the fonts and colors this
        // UI exposes are already set when the painter is built.
        _painter = new MenuItemPainter(this, xpThemed);
    }

    /**
     * Delegates the size computation to the painter.
     */
    protected Dimension getPreferredMenuItemSize(JComponent c,
                                                 Icon checkIcon,
                                                 Icon arrowIcon,
                                                 int defaultTextIconGap)
    {
        return _painter.getPreferredMenuItemSize(c, 
                                                 checkIcon, 
                                                 arrowIcon, 
                                                 defaultTextIconGap);
    }

    protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon, Icon arrowIcon, Color background, Color foreground, int defaultTextIconGap)
    {
        _painter.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground, defaultTextIconGap);
    }

    /**
     * Create a detached listener to respond to mouse events.
     */
    protected MouseInputListener createMouseInputListener(JComponent jc)
    {
        return new XPMouseInputHandler();
    }

    protected class XPMouseInputHandler
        extends BasicMenuItemUI.MouseInputHandler
    {
        protected XPMouseInputHandler()
        {
            super();
        }

        public void mouseEntered(MouseEvent me)
        {
            super.mouseEntered(me);
            // Set after the base handler runs; the repaint lets the item be drawn again with the
            // new rollover state.
            m_mouseOver = true;
            menuItem.repaint();
        }

        public void mouseExited(MouseEvent me)
        {
            super.mouseExited(me);
            m_mouseOver = false;
            menuItem.repaint();
        }

        // Only let the release activate the item when it is enabled
        public void mouseReleased(MouseEvent me)
        {
            // Releases on a disabled item are dropped here, so the base release handling runs only
            // for enabled items.
            if(menuItem.isEnabled())
                super.mouseReleased(me);
        }
    }

    /**
     * Rollover flag shared by the mouse handler and setMouseOver; it stays false until the pointer
     * first enters.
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
