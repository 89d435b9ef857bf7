/*
 * Paints JSeparator components from the UIManager gradient colors. A horizontal separator gets a
 * foreground line at y=0 over a background line at y=1. A vertical one first draws gradient lines
 * at x=0 and x=1, then overdraws most of them with a darker foreground line and a background line.
 */
package com.elnetec.dfdm.uisupport.plaf;

import com.sun.java.swing.plaf.windows.WindowsSeparatorUI;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class CWSeparatorUI extends WindowsSeparatorUI
{
  private String _acceleratorDelimiter;
  
  static final String MAX_TEXT_WIDTH = "maxTextWidth";
  static final String MAX_ACC_WIDTH = "maxAccWidth";

  private Color fadeToColor 	= (Color)UIManager.get("CWGradientFadeTo");
  private Color startFromColor 	= (Color)UIManager.get("CWGradientStart");

  static JComponent comp = null;
	//******************************************************************************
	/**
	 * The factory method used by the UIManager.
	 * @param c A JComponent
	 * @return A ComponentUI
	 */
	//******************************************************************************
  public static ComponentUI createUI(JComponent c)
  {
  	comp = c;
    return new CWSeparatorUI();
  }
  public void paint( Graphics g, JComponent c )
  {
  	int cHeight = c.getHeight();
  	int cWidth = c.getWidth();
  	
  	// Reset on each paint, so the background line drawn below is always white, whatever background
  	// the caller set.
  	c.setBackground(Color.WHITE);
  	 // Vertical gradient from y=7 to the bottom; rows above y=7 take the start color.
  	 GradientPaint gradient1 =     new GradientPaint( 0, 7, startFromColor, 
				 		                                             0, cHeight, fadeToColor, false );
  	 GradientPaint gradient2 =     new GradientPaint( 0, 7, startFromColor, 
 		                                             0, cHeight, fadeToColor, false );
    Graphics2D g2d   = (Graphics2D) g;
    if (((JSeparator)c).getOrientation() == JSeparator.VERTICAL)
    {
    	g2d.setPaint(gradient1);
    	g2d.drawLine( 0, 5, 0, cHeight );
    	g2d.setPaint(gradient2);
    	g2d.drawLine( 1, 5, 1, cHeight );


    	// The solid lines stop 6 pixels short of the bottom, so only that part of the gradient
    	// shows: for a height of 20 the gradient runs from y=5 to 20, the solid lines from 5 to
    	// 14.
    	g2d.setColor( c.getForeground().darker());
    	g2d.drawLine( 0, 5, 0, cHeight - 6);
    	g2d.setColor( c.getBackground());
    	g2d.drawLine( 1, 5, 1, cHeight - 6);
    }
    else
    {
    	g2d.setColor( c.getForeground() );
    	g2d.drawLine( 0, 0, cWidth, 0);
    	g2d.setColor( c.getBackground() );
    	g2d.drawLine( 0, 1, cWidth, 1);
    }
  }
}
