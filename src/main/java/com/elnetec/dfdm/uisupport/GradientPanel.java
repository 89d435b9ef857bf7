package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This class enhances the capabilities of a JPanel
 * <p>
 * It allows the user to define two colors, which will be used for a vertical
 * gradient background of the panel.
 * <p>
 * The center of the gradient falls out at the center of the container.
 * <p>
 * Usage: just add a component to your panel and it will have a gradient vertical background.
 */
public class GradientPanel extends JPanel
{
	/**
	 * Both colors are read on every paint. They are set by the constructors or by setDarkColor.
	 */
	private Color	lightColor	= null;
	private Color	darkColor	= null;

	/*
	 * defaultDarkcolor is read from the UIManager with the
	 * "CWGradientFadeTo" key when the GradientPanel is instantiated,
	 * and if available it will be used as default for darkColor.
	 * If the color is not there, then Color.CYAN.brighter()
	 * will be used.
	 */
	protected Color defaultDarkcolor = (Color)UIManager.get("CWGradientFadeTo");

	/**
	 * Default Constructor.
	 * It draws a background based on a default darkColor and a fixed lightcolor.
	 * The default darkColor is taken from the UIManager with the
	 * "CWGradientFadeTo" key.
	 */
	public GradientPanel()
	{
		super();
		// Non-opaque with a null background, so super.paintComponent does not fill over the
		// gradient painted before it.
		setOpaque(false);
		setBackground(null);

		// Field initializers have already run, so defaultDarkcolor holds the UIManager value or
		// null here.
		darkColor = defaultDarkcolor;
		if (darkColor == null)
			darkColor = Color.CYAN.brighter();
		// White with alpha 20 of 255, so the light end is mostly see-through.
		lightColor = new Color(255, 255, 255, 20);
	}

	/**
	 * Constructor.
	 * It allows the user to define the darkcolor for the gradient background,
	 * leaving the lightcolor to its default value.
	 *
	 * @param darkColor The first color of the vertical gradient background.
	 */
	public GradientPanel(Color darkColor)
	{
		super();
		setOpaque(false);
		setBackground(null);
		this.darkColor = darkColor;
		lightColor = new Color(255, 255, 255, 20);
	}

	/**
	 * Constructor.
	 *
	 * @param darkColor The first color of the vertical gradient background.
	 * @param lightColor The second color of the vertical gradient background.
	 */
	public GradientPanel(Color darkColor, Color lightColor)
	{
		super();
		setOpaque(false);
		setBackground(null);
		this.darkColor = darkColor;
		this.lightColor = lightColor;
	}

	/**
	 * Paints the upper half with a dark-to-light gradient and the lower half
	 * with a light-to-dark gradient, then lets the JPanel paint itself on top.
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		int w = getWidth();
		int h = getHeight();
		// Both gradients run from y=-2 to y=h, the second with its colors swapped. With h=100,
		// y=49 is 51/102 = 0.5 along both, so the halves meet at the same blend and both edges
		// lean toward darkColor.
		GradientPaint gradientdtl = new GradientPaint(0, -2, darkColor, 0, h, lightColor, true);
		g2.setPaint(gradientdtl);
		g2.fillRect(0, 0, w, h / 2);
		GradientPaint gradientltd = new GradientPaint(0, -2, lightColor, 0, h, darkColor, true);
		g2.setPaint(gradientltd);
		g2.fillRect(0, h / 2, w, h / 2);
		super.paintComponent(g2);
	}
	
	/**
	 * Takes effect on the next paint, since nothing here calls repaint.
	 */
	protected void setDarkColor(Color darkColor)
	{
		this.darkColor = darkColor;
	}	
}
