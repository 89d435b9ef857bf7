/*
 * Returns the full text as a tooltip when it is wider than its text component's inner width,
 * otherwise the component's own tooltip.
 */
package com.elnetec.dfdm.dataconnector.view;

import javax.swing.text.JTextComponent;

public class ConnectionViewHelper
{

    public static String getToolTipText(JTextComponent tc)
    {
        if (tc.getText() != null)
        {
            int textWidth = tc.getFontMetrics(tc.getFont()).stringWidth(tc.getText());
            // Usable width excludes the insets: a 200-pixel-wide field with 4-pixel left and right
            // insets leaves 192.
            int textBounds = tc.getBounds().width - (tc.getInsets().left + tc.getInsets().right);
            
            if (textWidth > textBounds)
            {
                return tc.getText();
            }
        }
        
        return tc.getToolTipText();
    }
}
