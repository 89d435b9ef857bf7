/*
 * Fills the whole tool bar with a vertical gradient from the "CWGradientStart" color to the
 * "CWGradientFadeTo" color, both read from UIManager when the delegate is created. paint does not
 * call the superclass, so this fill is all the delegate draws.
 */
package com.elnetec.dfdm.uisupport.plaf;

import com.sun.java.swing.plaf.windows.WindowsToolBarUI;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class CWToolBarUI extends WindowsToolBarUI
{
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
    return new CWToolBarUI();
  }
  public void paint( Graphics g, JComponent c )
  {
    // Acyclic gradient from y=7 to the bottom: for a height of 30, rows 0 to 7 keep the start
    // color and rows 7 to 30 blend.
    GradientPaint gradient1 =     new GradientPaint( 0, 7, startFromColor, 
		                                             0, c.getHeight(), fadeToColor, false );
    Graphics2D g2d   = (Graphics2D) g;
    
    g2d.setPaint(gradient1);
    g2d.fillRect( 0, 0, c.getWidth(), c.getHeight());
  }
}
