/*
 * Paints the menu bar as one flat fill in the "CWGradientStart" color, since both ends of its
 * gradient use that same color, and then lets the Windows menu bar delegate draw the menus on top.
 * The colors are read from UIManager when each delegate is created, so
 * CWLookandFeel.installCWUIOverrides must have stored them first.
 */
package com.elnetec.dfdm.uisupport.plaf;

import com.sun.java.swing.plaf.windows.WindowsMenuBarUI;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class CWMenuBarUI extends WindowsMenuBarUI
{
	 private Color fadeToColor 	= (Color)UIManager.get("CWGradientFadeTo");
   private Color startFromColor 	= (Color)UIManager.get("CWGradientStart");
	/**
	 * Used for both gradient ends; if the key was never installed this is null and the
	 * GradientPaint built in update throws.
	 */
	Color inactiveColor = (Color)UIManager.get( "CWGradientStart" );

	//******************************************************************************
	/**
	 * The factory method used by the UIManager
	 * @return MenuBarUI
	 */
	//******************************************************************************
	public static ComponentUI createUI( JComponent c )
	{
		return new CWMenuBarUI();
	}
	//******************************************************************************
	/**
	 * Paint the menu bar background to the requested color.
	 */
	//******************************************************************************
	public void update( Graphics g, JComponent c )
	{
		if( c.isOpaque() )
		{
			g.setColor( c.getBackground() );
			g.fillRect( 0, 0, c.getWidth(), c.getHeight());
		}

		GradientPaint gradient = null;

		gradient = new GradientPaint( 0, 0, inactiveColor,
		                                       0, c.getHeight(), inactiveColor, false );
		Graphics2D	g2 = (Graphics2D) g;
		// Once set, later updates also take the background fill above.
		c.setOpaque( true );		
		g2.setPaint( gradient );
		g2.fillRect( 0, 0, c.getWidth(), c.getHeight());
		paint( g2, c );
	}
}
