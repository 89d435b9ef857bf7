/*
 * Shows two editable text areas side by side in a horizontal split pane, each wrapped in a scroll
 * pane with a titled black line border. The constructor runs init, which asks for the left and
 * then the right scroll pane. Each scroll pane getter builds its pane on first use and creates its
 * text area through the matching text area getter, so every component exists once construction
 * ends. Subclasses choose the border titles by overriding the two title methods.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CWSplitTextAreaPanel extends JSplitPane
{
	private static final long serialVersionUID = 1;
	protected JScrollPane leftScrollPane = null;
	protected JScrollPane rightScrollPane = null;
	protected JTextArea leftTextArea = null;
	protected JTextArea rightTextArea = null;
	
	/**
	 * Constructor
	 */
	public CWSplitTextAreaPanel()
	{
		// init calls the overridable title methods, so a subclass override runs before that
		// subclass's own constructor body and field initializers.
		this.init();
	}

	/**
	 * Initialize
	 */
	protected void init()
	{
		this.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		this.setOneTouchExpandable(true);
		// A weight of 0.5 splits extra width evenly: growing the pane by 100 pixels widens each
		// side by 50.
		this.setResizeWeight(.5d);
		// Create the left panel
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.fill = GridBagConstraints.BOTH;
		// Getting the left scroll pane also creates leftTextArea, which setBaselineText needs.
		this.setLeftComponent(this.getLeftScrollPane());
		this.setRightComponent(this.getRightScrollPane());
	}

	/**
	 * This method initializes leftScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getLeftScrollPane()
	{
		// Built once; later calls return the same instance.
		if (this.leftScrollPane == null)
		{
			this.leftScrollPane = new JScrollPane();
			this.leftScrollPane.setPreferredSize(new Dimension(350,250));
			Border blackline = BorderFactory.createLineBorder(Color.black);
			// The title comes from the overridable hook, which returns an empty string unless a
			// subclass overrides it.
			TitledBorder titledBorder = BorderFactory.createTitledBorder(blackline, this.getLeftScrollPaneBorderTitle());
			titledBorder.setTitleColor(Color.BLUE);
			this.leftScrollPane.setBorder(titledBorder);
			this.leftScrollPane.getViewport().add(this.getLeftTextArea());
		}
		return this.leftScrollPane;
	}
	
	/**
	 * @return the title of the left scroll pane border
	 */
	protected String getLeftScrollPaneBorderTitle()
	{
		return "";
	}

	/**
	 * This method initializes leftTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getLeftTextArea()
	{
		if (this.leftTextArea == null)
		{
			this.leftTextArea = new JTextArea();
			// This must follow the assignment above, because setBaselineText writes straight into
			// leftTextArea.
			this.setBaselineText("Left Index:");
			this.leftTextArea.setText("Left Index:");
			this.leftTextArea.setLineWrap(true);
			// Takes the split pane's background so the text area blends with its container.
			this.leftTextArea.setBackground(this.getBackground());
			this.leftTextArea.setWrapStyleWord(true);
			// Keeps the default font's name and style but makes it one point larger.
			this.leftTextArea.setFont(new Font(this.leftTextArea.getFont().getName(), this.leftTextArea.getFont().getStyle(),
					this.leftTextArea.getFont().getSize() + 1));
			this.leftTextArea.setMargin(new Insets(5,5,5,5));
		}
		return this.leftTextArea;
	}
	
	/**
	 * @param text the text for the left text area
	 */
	public void setBaselineText(String text)
	{
		// leftTextArea is only non-null after getLeftTextArea has run, which construction ensures
		// through init.
		this.leftTextArea.setText(text);
	}
	
	/**
	 * This method initializes rightScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getRightScrollPane()
	{
		if (this.rightScrollPane == null)
		{
			this.rightScrollPane = new JScrollPane();
			this.rightScrollPane.setPreferredSize(new Dimension(350,250));
			Border blackline = BorderFactory.createLineBorder(Color.black);
			TitledBorder titledBorder = BorderFactory.createTitledBorder(blackline, this.getRightScrollPaneBorderTitle());
			// The right title is red while the left is blue, so the two sides are told apart at a
			// glance.
			titledBorder.setTitleColor(Color.RED);
			this.rightScrollPane.setBorder(titledBorder);
			this.rightScrollPane.getViewport().add(this.getRightTextArea());
		}
		return this.rightScrollPane;
	}
	
	/**
	 * @return the title of the right scroll pane border
	 */
	protected String getRightScrollPaneBorderTitle()
	{
		return "";
	}
	
	/**
	 * This method initializes rightTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getRightTextArea()
	{
		if (this.rightTextArea == null)
		{
			this.rightTextArea = new JTextArea();
			// Called only after rightTextArea is assigned, since setTestText dereferences it.
			this.setTestText("Right Index:");
			this.rightTextArea.setLineWrap(true);
			this.rightTextArea.setBackground(this.getBackground());
			this.rightTextArea.setWrapStyleWord(true);
			this.rightTextArea.setFont(new Font(this.rightTextArea.getFont().getName(), this.rightTextArea.getFont().getStyle(),
					this.rightTextArea.getFont().getSize() + 1));
			this.rightTextArea.setMargin(new Insets(5,5,5,5));
		}
		return this.rightTextArea;
	}
    
    /**
     * @param s the text for the right text area
     */
    public void setTestText(String s)
    {
    	// Like setBaselineText, this needs the text area created first, which construction
    	// guarantees.
    	this.rightTextArea.setText(s);
    }
}
