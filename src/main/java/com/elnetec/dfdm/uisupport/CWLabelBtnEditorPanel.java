/*
 * Lays out a label and two small icon buttons in one row for use as a cell editor. The label fills
 * column 0 and takes all extra width, the second button sits in column 1 and the launch button
 * sits in column 2. Both buttons are created lazily by their getters, so the instance added in
 * initialize is the same one that later callers receive and can show, hide or attach listeners to.
 * A popup menu with one item is built here and shown from labelField_mouseReleased.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;

public class CWLabelBtnEditorPanel extends JPanel {
	
	private static final long serialVersionUID = -2000575374297892468L;
	
	JLabel labelField = new JLabel();
	GridBagLayout gridBagLayout = new GridBagLayout();
    JPopupMenu popCWTextFieldEditorPanel = new JPopupMenu();
    JMenuItemExtended popitmDelete = new JMenuItemExtended();
	Border emptyBorder;
	Border border2;
	ImageIcon ellipse = GIFConstants.getEllipse();
	ImageIcon datagenIcon = GIFConstants.getDatageneration16();
	JButton btnLaunch = null;
	JButton btnDGFP  = null;
	
    /**
     * CWLabelBtnEditorPanel - custom panel that contains a label and buttons.
     */
    public CWLabelBtnEditorPanel() {
        super();
        try {
            // A failure in initialize is only printed, which leaves the panel with whatever
            // children were added before the exception.
            initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() throws Exception {
    	
    	emptyBorder = BorderFactory.createEmptyBorder();
    	setLayout(gridBagLayout);
        labelField.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        labelField.setOpaque(true);
        setOpaque(false);
        // Weight 1.0 with fill BOTH lets the label take all free space, while the buttons' weight
        // of 0.0 keeps them at their own width.
        add(labelField,
                new GridBagConstraints(
                    0,0,
                    1,1,
                    1.0d,1.0d,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(0,0,0,0),
                    0,0));

        add(getbtnLaunch(),
                new GridBagConstraints(
                    2,0,
                    1,1,
                    0.0d,1.0d,
                    GridBagConstraints.WEST,
                    13,
                    new Insets(0,0,0,0),
                    0,0));
        
        add(getbtnDGFP(),
                new GridBagConstraints(
                    1,0,
                    1,1,
                    0.0d,1.0d,
                    GridBagConstraints.CENTER,
                    -1,
                    new Insets(0,0,0,0),
                    0,0));
        
        popCWTextFieldEditorPanel.add(popitmDelete);
    }
    
    public JLabel getLabelField() {
        return labelField;
    }

    public void setLabelField(JLabel labelField) {
        // Only the field is replaced; the label already added to the layout stays on screen.
        this.labelField = labelField;
    }
    void labelField_mouseReleased(MouseEvent e) {
   		// The menu opens at the mouse position, and only for the platform's popup trigger on a
   		// label that has text.
   		if (e.isPopupTrigger() && labelField.getText() != null) { 
       		popCWTextFieldEditorPanel.show(e.getComponent(), e.getX(), e.getY());
        }
    }
    
    public JButton getbtnLaunch()
    {
    	if (btnLaunch == null)
    	{
    		btnLaunch = new JButton();
    		// Setting the minimum, preferred and maximum sizes all to 16 by 16 fixes the button's
    		// size. With no margin, no painted border and no filled content area, only the icon
    		// shows.
    		btnLaunch.setMaximumSize(new Dimension(16, 16));
    		btnLaunch.setMinimumSize(new Dimension(16, 16));
    		btnLaunch.setPreferredSize(new Dimension(16, 16));
    		btnLaunch.setMargin(new Insets(0, 0, 0, 0));
    		btnLaunch.setOpaque(true);
    		btnLaunch.setBorderPainted(false);
    		btnLaunch.setIcon(ellipse);
    		btnLaunch.setContentAreaFilled(false);
    	}
    	return btnLaunch;
    }

    public JButton getbtnDGFP()
    {
    	if (btnDGFP == null)
    	{
    		btnDGFP = new JButton();
    		btnDGFP.setMaximumSize(new Dimension(16, 16));
    		btnDGFP.setMinimumSize(new Dimension(16, 16));
    		btnDGFP.setPreferredSize(new Dimension(16, 16));
    		btnDGFP.setMargin(new Insets(0, 0, 0, 0));
    		btnDGFP.setOpaque(true);
    		btnDGFP.setBorderPainted(false);
    		btnDGFP.setIcon(datagenIcon);
    		btnDGFP.setContentAreaFilled(false);
    	}
    	return btnDGFP;
    }

    
}
