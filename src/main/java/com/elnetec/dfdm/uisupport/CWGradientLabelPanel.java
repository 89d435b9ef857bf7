package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * GradientLabelPanel that has a JLabel child with a given text
 *
 */
public class CWGradientLabelPanel extends GradientPanel
{
	private static final long serialVersionUID = -7755302142304432782L;
	JLabel lbl = new JLabel();
	
	/**
	 * Constructor. darkColor is picked up from UIManager for controlShadow 
	 * @param text - running text
	 */
	public CWGradientLabelPanel(String text)
	{
		super(UIManager.getColor("controlShadow"));
		init(text);
	}
	
	/**
	 * Main constructor
	 * @param darkColor - at the "end" of color spectrum (on the right side of the panel)
	 * @param text - running text
	 */
	public CWGradientLabelPanel(Color darkColor, String text)
	{
		super(darkColor);
		init(text);
	}
	
	private void init(String text)
	{
		lbl.setText(text);
		Font originalFont = lbl.getFont();
		// Bold at a fixed 12 point size, whatever size the look-and-feel gives a plain label.
		Font boldFont = originalFont.deriveFont(Font.BOLD, 12);
		lbl.setFont(boldFont);
		setLayout(new GridBagLayout());
        // Full weights with fill NONE keep the label at its preferred size, centered in all of the
        // panel's space.
        add(lbl, new GridBagConstraints(
                0,0,
                1,1,
                1.0d,1.0d,
                GridBagConstraints.CENTER,  //anchor
                GridBagConstraints.NONE,
                new Insets(0,0,0,0),
                0,0));
	}
}
