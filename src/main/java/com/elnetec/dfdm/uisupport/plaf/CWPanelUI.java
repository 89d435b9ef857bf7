package com.elnetec.dfdm.uisupport.plaf;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;

/**
 * A panel delegate that fills opaque panels with a horizontal gradient between the CWGradient
 * colours.
 */
public class CWPanelUI extends PanelUI
{
	private Color fadeToColor 		= null;
	private Color startFromColor 	= null;

	//******************************************************************************
	/**
	 * This static method is called by the Look and Feel installer.
	 */
	//******************************************************************************
	private static PanelUI panelUI;
	/**
	 * One instance is shared by every panel, so the colours are fixed when the first panel asks
	 * for a UI.
	 */
	public static ComponentUI createUI( JComponent c )
	{
		if( panelUI == null )
			panelUI = new CWPanelUI();
		return panelUI;
	}
	
	//******************************************************************************
	/**
	 * Constructor with no parameters
	 */
	//******************************************************************************
	public CWPanelUI()
	{
		// If the overrides are missing, the gradient falls back to brighter cyan and white.
		fadeToColor 	= (Color)UIManager.get("CWGradientFadeTo");
    	startFromColor 	= (Color)UIManager.get("CWGradientStart");
    	if ( fadeToColor == null )
    		fadeToColor = Color.cyan.brighter();
    	if ( startFromColor == null )
    		startFromColor = Color.white;
	}
	
	//******************************************************************************
	/**
	 * Constructor with a start and stop color
	 */
	//******************************************************************************
	public CWPanelUI( Color startFrom, Color fadeTo )
	{
		// The colours are used as given, with no fallback.
		fadeToColor 	= fadeTo;
    	startFromColor 	= startFrom;
	}
	
	//******************************************************************************
	/**
	 * Substitute any of the standard System Properties for the default properties.
	 * @param c The JComponent installing this instance of PanelUI.
	 */
	//******************************************************************************
	public void installUI( JComponent c )
	{
		JPanel p = (JPanel)c;

		// The panel colours, font and border are installed after the base install.
		super.installUI( p );
		installDefaults(p);
	}

	//******************************************************************************
	/**
	 * Uninstall the defaults of the JComponent this UI instance is representing. 
	 * @param c The JComponent for which this UI is being uninstalled.
	 */
	//******************************************************************************
	public void uninstallUI( JComponent c )
	{
	  uninstallDefaults( (JPanel)c );
	  super.uninstallUI(c);
	}
	
	//******************************************************************************
	/**
	 * This method paints the panel with the applied gradient colors starting at
	 * the left of the panel and fading towards the right.
	 * @param g A <i>Graphics</i> instance of the panel.
	 * @param c The <i>JComponent</i> representing the panel.
	 */
	//******************************************************************************
	public void update( Graphics g, JComponent c )
	{
      Graphics2D g2d   = (Graphics2D) g;
      
      if( c.isOpaque() )
    	{
	      // Runs from fadeTo at x=0 to startFrom at width-44, with no cycling. For a width of 200,
	      // the gradient covers 0 to 156 and the last 44 pixels are solid startFrom.
	      GradientPaint gradient =     new GradientPaint( 0, c.getHeight(), fadeToColor, 
		 		                                             c.getWidth()-44, c.getHeight(), startFromColor, false );
	      g2d.setPaint( gradient );
	      g2d.fillRect( 0, 0, c.getWidth(), c.getHeight());
    	}
		  // Non-opaque panels get no fill and only the normal painting.
		  super.paint( g2d, c );
	}

	//******************************************************************************
	/**
	 * Install the default properties of the JComponent this UI instance is representing. 
	 * @param p The JPanel for which this UI instance is being installed.
	 */
	//******************************************************************************
	protected void installDefaults(JPanel p)
	{
	   // These come from the standard Panel.* defaults of the current look and feel.
	   LookAndFeel.installColorsAndFont( p, "Panel.background", "Panel.foreground", "Panel.font" );
	   LookAndFeel.installBorder(p, "Panel.border");
	}
	
	//******************************************************************************
	/**
	 * Uninstall the defaults of the JComponent this UI instance is representing. 
	 * @param p The JPanel for which this UI is being uninstalled.
	 */
	//******************************************************************************
	protected void uninstallDefaults(JPanel p)
	{
	   LookAndFeel.uninstallBorder(p);
	}
}
