/*
 * Menu item that calls setOpaque(true) after each superclass constructor so that it paints its own
 * background. Apart from that, each constructor behaves exactly like the matching JMenuItem
 * constructor.
 */
package com.elnetec.dfdm.uisupport;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * JMenuItem that is always opaque.
 *
 */
public class JMenuItemExtended extends JMenuItem
{
    public JMenuItemExtended()
    {
        super();
        this.setOpaque(true);
    }

    public JMenuItemExtended(Icon icon)
    {
        super(icon);
        this.setOpaque(true);
    }

    public JMenuItemExtended(CWAction action)
    {
        super(action);
        this.setOpaque(true);
    }

    public JMenuItemExtended(Action action)
    {
        super(action);
        this.setOpaque(true);
    }

    public JMenuItemExtended(String text)
    {
        super(text);
        this.setOpaque(true);
    }
}
