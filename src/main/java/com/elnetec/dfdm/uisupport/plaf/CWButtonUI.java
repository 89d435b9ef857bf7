package com.elnetec.dfdm.uisupport.plaf;

import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * A Windows button delegate that gives plain-text buttons without icons a standard size.
 */
public class CWButtonUI extends WindowsButtonUI
{
  static final String MAX_TEXT_WIDTH = "maxTextWidth";
  static final String MAX_ACC_WIDTH = "maxAccWidth";

   
	//******************************************************************************
	/**
	 * The constructor for the CWButtonUI class.
	 */
	//******************************************************************************
  private CWButtonUI()
  {
    // Every instance writes the Button.margin default again, and that default reaches buttons
    // whose UI is installed afterwards.
    UIManager.put("Button.margin", new Insets(2, 2, 2, 2));
  }
	//******************************************************************************
	/**
	 * The factory method used by the UIManager.
	 * @param c A JComponent
	 * @return A ComponentUI
	 */
	//******************************************************************************
  public static ComponentUI createUI(JComponent c)
  {
    // Each button gets its own instance, so the margin is put again for every button.
    return new CWButtonUI();
  }
	//******************************************************************************
	/**
	 * This method is overridden to ensure that all buttons are of a 
	 * standard size unless the text of the button is an html fragment.
	 */
	//******************************************************************************
  public Dimension getPreferredSize(JComponent c) 
  {
    Dimension d = super.getPreferredSize(c);
    AbstractButton b = (AbstractButton)c;
  
		/** if text is an html fragment, be sure to return super with out tampering with size **/
    if (b.getIcon() != null || (b.getText() != null && b.getText().startsWith("<html>")))
    	return d;
    // Width is at least 70 and height is fixed at 23. For example, 50x20 becomes 70x23 and 90x30
    // becomes 90x23.
    d.width = Math.max(d.width, 70);
    d.height = 23;
    return d;
  }
}
