package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.text.StyledEditorKit;

/**
 * This class extends the GradientPanel. This class contains a JLabel with a Image icon
 * on the left hand side, and a component that can display a string either
 * with HTML or just plain Text on the right hand side.
 * 
 */

public class GradientDescriptionPanel extends GradientPanel
{

	private static final long serialVersionUID = -5273411648834474058L;
	private JLabel lblIcon = null;
	private JTextPane txtDesc = null;
	/**
	 * Shown until setIcon replaces it.
	 */
	private ImageIcon logo = GIFConstants.getCPWRLogo();

	/**
	 * Standard constructor.
	 */
	public GradientDescriptionPanel()
	{
		super();
		initialize();
	}

	/**
	 * Constructor that allows the user to specify a dark and light color for
	 * the gradient
	 * 
	 * @param darkColor The darkest color for the gradient
	 * @param lightColor The lightest color for the gradient
	 */
	public GradientDescriptionPanel(Color darkColor, Color lightColor)
	{
		super(darkColor, lightColor);
		initialize();
	}

	/**
	 * This method initializes this.
	 */
	private void initialize()
	{
		GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
		this.setLayout(new GridBagLayout()); // Generated
		// The height stays at 80 pixels; the width can shrink to 150.
		this.setSize(300, 80);
		this.setMinimumSize(new Dimension(150, 80));
		this.setPreferredSize(new Dimension(300, 80));
		// The icon goes in column 0 and the text in column 1, so the icon sits to the left of the
		// text.
		consGridBagConstraints11.gridx = 0; // Generated
		consGridBagConstraints11.gridy = 0; // Generated
		consGridBagConstraints11.gridheight = 1; // Generated
		// With zero weight the icon column keeps its natural width, and all extra width goes to
		// the text.
		consGridBagConstraints11.weightx = 0.0D; // Generated
		consGridBagConstraints11.anchor = GridBagConstraints.CENTER;
		consGridBagConstraints11.insets = new Insets(0, 0, 0, 0); // Generated
		consGridBagConstraints2.gridx = 1; // Generated
		consGridBagConstraints2.gridy = 0; // Generated
		consGridBagConstraints2.weightx = 1d; // Generated
		consGridBagConstraints2.weighty = 1d; // Generated
		consGridBagConstraints2.anchor = GridBagConstraints.CENTER;
		consGridBagConstraints2.fill = GridBagConstraints.BOTH; // Generated
		consGridBagConstraints2.insets = new Insets(5, 5, 5, 5); // Generated
		this.add(getLblIcon(), consGridBagConstraints11); // Generated
		this.add(getTxtDesc(), consGridBagConstraints2); // Generated
	}

	/**
	 * This method initializes lblIcon, the label for the icon.
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblIcon()
	{
		if (lblIcon == null)
		{
			lblIcon = new JLabel();
			lblIcon.setText("");
			lblIcon.setIcon(logo);
			lblIcon.setOpaque(false);
		}
		return lblIcon;
	}

	/**
	 * This method initializes the textpane for HTML or Text. If it is already
	 * initalized that it will return the Text Pane.
	 *
	 * @return This returns the JTextPane.
	 */
	public JTextPane getTxtDesc()
	{
		if (txtDesc == null)
		{
			txtDesc = new JTextPane()
			{
				private static final long serialVersionUID = 8403310467289231208L;
				public void addNotify()
				{
					// Opacity is reset each time the pane joins a displayed hierarchy, so the
					// gradient shows through the text.
					setOpaque(false);
					super.addNotify();
				}
			};
			txtDesc.setEditable(false);
			// The small sizes let the grid layout, not the text length, decide how much room the
			// pane gets.
			txtDesc.setPreferredSize(new Dimension(40, 40)); // Generated
			txtDesc.setMinimumSize(new Dimension(40, 40)); // Generated
			// Not focusable, so keyboard traversal skips the read-only description.
			txtDesc.setFocusable(false);
		}
		return txtDesc;
	}

	/**
	 * Method to set the page to be displayed in the TextPane as an URL
	 *
	 * @param page The page URL you wish to have displayed.
	 */
	public void setPage(URL page)
	{
		try
		{
			// The content type is set before loading the page. On IOException the pane keeps its
			// previous content.
			getTxtDesc().setContentType("text/html");
			getTxtDesc().setPage(page);
		}
		catch (IOException e)
		{
			System.out.println("no html"); // Generated
		}
	}

	/**
	 * Method to set the Text, this sets the type of document to text, and places
	 * the raw string into the component.
	 *
	 * @param text The String you wish to have displayed
	 */
	public void setText(String text)
	{
		if (getTxtDesc().getEditorKit() == null)
		{
			getTxtDesc().setEditorKit(new StyledEditorKit());
		}
		// The content type is set before the text, so markup in plain text appears literally.
		getTxtDesc().setContentType("text/plain");
		getTxtDesc().setText(text);
	}

	/**
	 * Method to set the HTML. This sets the type of document to HTML, and places
	 * the raw string into the component.
	 *
	 * @param text The String you wish to have displayed
	 */
	public void setHTMLText(String text)
	{
		if (getTxtDesc().getEditorKit() == null)
		{
			getTxtDesc().setEditorKit(new StyledEditorKit());
		}
		getTxtDesc().setContentType("text/html");
		getTxtDesc().setText(text);
	}

	/**
	 * Method to set Icon, sets the JLabel containing the Icon appropriately
	 *
	 * @param icon The Icon to set
	 */
	public void setIcon(ImageIcon icon)
	{
		getLblIcon().setIcon(icon);
		// A null icon hides the label, and the text then takes the full width.
		getLblIcon().setVisible(icon != null);
	}
}
