/*
 * Shows a raised bevel border on a button or menu only while the mouse is over it. The constructor
 * installs the border once with painting switched off, and the enter and exit handlers only toggle
 * whether it is painted; a component that is neither a JButton nor a JMenu keeps the border shown
 * at all times.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.border.Border;

public class CWButtonRollOverAdapter extends MouseAdapter
{
    JComponent           button;
    
    Border               highlight = BorderFactory.createRaisedBevelBorder();

    public CWButtonRollOverAdapter(JComponent buttonIn)
    {
        button = buttonIn;

        button.setBorder(highlight);
        if (button instanceof JButton)
        {
            ((JButton) button).setBorderPainted(false);
        }
        
        else if (button instanceof JMenu)
        {
            ((JMenu) button).setBorderPainted(false);
        }
    }

    public void mouseEntered(MouseEvent me)
    {
        // A disabled JButton gets no highlight, while a JMenu is highlighted whether or not it is
        // enabled.
        if (button instanceof JButton && ((JButton) button).isEnabled())
        {
            ((JButton) button).setBorderPainted(true);
        }
        else if (button instanceof JMenu)
        {
            ((JMenu) button).setBorderPainted(true);
        }
    }

    public void mouseExited(MouseEvent me)
    {
        // Exit turns painting off without checking enabled, so a button disabled while hovered
        // still loses its highlight.
        if (button instanceof JButton)
        {
            ((JButton) button).setBorderPainted(false);
        }
        else if (button instanceof JMenu)
        {
            ((JMenu) button).setBorderPainted(false);
        }
    }
}
