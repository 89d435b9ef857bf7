/*
 * Draws popup menu separators as a shadow line from x=26 to the right edge, next to a 22-pixel
 * gradient strip on the left, at a fixed preferred height of 9 pixels.
 */
package com.elnetec.dfdm.uisupport.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuSeparatorUI;

public class CWPopUpMenuSeparatorUI extends BasicPopupMenuSeparatorUI
{
    private static final Dimension DIM = new Dimension( 0, 9 );
    private Color fadeToColor 	= (Color)UIManager.get("CWGradientFadeTo");
    private Color startFromColor 	= (Color)UIManager.get("CWGradientStart");
      
    public static ComponentUI createUI( JComponent comp )
    {
        return new CWPopUpMenuSeparatorUI();
    }
    
    public void paint( Graphics g, JComponent c )
    {
        Dimension d = c.getSize();
        g.setColor( UIManager.getColor( "controlShadow" ) );
        g.drawLine( 26, 3, d.width - 2, 3 );
         // Horizontal gradient from x=7 to x=22; GradientPaint is acyclic here, so pixels left of
         // x=7 keep the start color.
         GradientPaint gradient1 =     new GradientPaint( 7, c.getHeight(), startFromColor, 
		 		                                             22, c.getHeight(), fadeToColor, false );
        Graphics2D g2d   = (Graphics2D) g;
	      g2d.setPaint( gradient1 );
	      g2d.fillRect( 0, 0, 22, 10);
    }
    
    public Dimension getPreferredSize( JComponent c )
    {
        return DIM;
    }
}
