/*
 * Gives toggle buttons whose direct parent is a JToolBar a vertical gradient background from white
 * at y=5 to the fade-to color at the bottom edge, then lets the Windows toggle button delegate
 * paint over it. Buttons with any other parent, or none, are painted by the Windows delegate
 * alone.
 */
package com.elnetec.dfdm.uisupport.plaf;

import com.sun.java.swing.plaf.windows.WindowsToggleButtonUI;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class CWToggleButtonUI extends WindowsToggleButtonUI
{
  private String _acceleratorDelimiter;
  
  static final String MAX_TEXT_WIDTH = "maxTextWidth";
  static final String MAX_ACC_WIDTH = "maxAccWidth";

  /**
   * Read from UIManager when the delegate is created; it is null if CWLookandFeel has not yet
   * installed the key.
   */
  private Color fadeToColor 	= (Color)UIManager.get("CWGradientFadeTo");
  private Color startFromColor 	= (Color)UIManager.get("CWGradientStart");

	//******************************************************************************
	/**
	 * The factory method used by the UIManager.
	 * @param c A JComponent
	 * @return A ComponentUI
	 */
	//******************************************************************************
  public static ComponentUI createUI(JComponent c)
  {
    return new CWToggleButtonUI();
  }
  public void paint( Graphics g, JComponent c )
  {
   if (c.getParent() == null)
   {
     super.paint( g, c );
     return;
   }
   if (!(c.getParent() instanceof JToolBar))
   {
     super.paint( g, c );
     return;
   }
   
  	GradientPaint gradient =     new GradientPaint( 0, 5, Color.white, 
  					                                     0, c.getHeight(), fadeToColor, false );
    Graphics2D g2d   = (Graphics2D) g;
    g2d.setPaint( gradient );
    g2d.fillRect( 0, 0, c.getWidth(), c.getHeight());
    // Called after the fill so the button's text and icon land on top of the gradient.
    super.paint( g2d, c );
  }
}
