/*
 * Lays out a section heading in a GridBagLayout: the name label at cell (0,0), a thin etched panel
 * drawn as a line at (1,0) that stretches across the remaining width, and an icon label below the
 * name at (0,1). initialize must run before any setter, since setLblName, setDisplayIcon and
 * getLblText use the fields directly while the get methods create the components on first call.
 * The line's constraints are kept in a field so setLineGridWidth can change how many columns it
 * spans and reapply them.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeSupport;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Panel that displays a section title followed by a line, with an icon below it.
 *
 */
public class TitledPreferencePanel extends JPanel {

    private javax.swing.JLabel lblName = null;

    private javax.swing.JPanel pnlLine = null;

    private javax.swing.JLabel lblIcon = null;

    private java.beans.PropertyChangeSupport support;

    /**
     * Constraints of the line panel, kept after initialize so setLineGridWidth and
     * getLineGridWidth can reach them.
     */
    java.awt.GridBagConstraints consGridBagConstraints5 = null;

    /**
     * This is the default constructor
     */
    public TitledPreferencePanel() {
        super();
        initialize();
    }

    /**
     * Constructor with a specific title for the name of the section
     *
     * @param name
     */
    public TitledPreferencePanel(String name) {
        super();
        initialize();
        // The label text is set after initialize because lblName is only created there.
        lblName.setText(name);
    }

    public TitledPreferencePanel(String name, ImageIcon icon) {
        super();
        initialize();
        lblName.setText(name);
        lblIcon.setIcon(icon);
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        java.awt.GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
        java.awt.GridBagConstraints consGridBagConstraints8 = new GridBagConstraints();
        consGridBagConstraints5 = new GridBagConstraints();

        consGridBagConstraints8.gridx = 0;
        consGridBagConstraints8.gridy = 1;
        // weighty 1 gives this row all spare vertical height, and NORTHWEST keeps the icon at its
        // top left, so the heading stays at the top of a tall panel.
        consGridBagConstraints8.weighty = 1.0D;
        consGridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
        // Indents the icon 15 pixels from the left edge and 2 pixels below the name.
        consGridBagConstraints8.insets = new Insets(2, 15, 0, 0);

        consGridBagConstraints4.gridx = 0;
        consGridBagConstraints4.gridy = 0;
        consGridBagConstraints4.insets = new Insets(0, 5, 0, 3);
        consGridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
        consGridBagConstraints4.weightx = 0D;
        consGridBagConstraints4.weighty = 0D;

        consGridBagConstraints5.gridx = 1;
        consGridBagConstraints5.gridy = 0;
        consGridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
        consGridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
        // weightx 1 with HORIZONTAL fill gives the line all spare width, while the name column
        // keeps its preferred width because its weightx is 0.
        consGridBagConstraints5.weightx = 1D;
        // The 7-pixel top inset lowers the 2-pixel line within the first row.
        consGridBagConstraints5.insets = new Insets(7, 0, 0, 5);
        consGridBagConstraints5.gridwidth = 1;

        this.setLayout(new GridBagLayout());

        this.add(getLblName(), consGridBagConstraints4);
        this.add(getPnlLine(), consGridBagConstraints5);
        this.add(getLblIcon(), consGridBagConstraints8);

        this.setSize(300, 200);
    }

    /**
     * This method initializes lblName
     *
     * @return javax.swing.JLabel
     */
    public JLabel getLblName() {
        if (lblName == null) {
            lblName = new JLabel();
            lblName.setText("JLabel");
            lblName.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
        }
        return lblName;
    }

    /**
     * This method initializes pnlLine
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlLine() {
        if (pnlLine == null) {
            pnlLine = new JPanel();
            // A 2-pixel height makes the etched border of this empty panel show as a single line;
            // the width of 10 only matters until the fill widens it.
            pnlLine.setMinimumSize(new Dimension(10, 2));
            pnlLine.setPreferredSize(new Dimension(10, 2));
            pnlLine.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        }
        return pnlLine;
    }

    /**
     * This method initializes lblIcon
     *
     * @return javax.swing.JLabel
     */
    public JLabel getLblIcon() {
        if (lblIcon == null) {
            lblIcon = new JLabel();
            lblIcon.setText("");
            lblIcon.setPreferredSize(new Dimension(32, 32));
            lblIcon.setMaximumSize(new Dimension(32, 32));
            lblIcon.setMinimumSize(new Dimension(32, 32));
            // The default icon, loaded from the classpath; the two-argument constructor and
            // setDisplayIcon replace it.
            lblIcon.setIcon(new ImageIcon(getClass()
                    .getResource("/com/elnetec/dfdm/uisupport/cprotree32.gif")));
            lblIcon.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return lblIcon;
    }

    /**
     * Returns this panel.
     *
     * @return TitledPreferencePanel
     */
    public TitledPreferencePanel getPanel() {
        return this;
    }

    /**
     * This method is used to set the name of the section
     *
     * @param name
     *            The name of the section
     */
    public void setLblName(String name) {
        lblName.setText(name);
    }

    public void setDisplayIcon(ImageIcon icon) {

        lblIcon.setIcon(icon);
    }

    /**
     * Changes how many grid columns the line spans and passes the constraints to the layout again,
     * since GridBagLayout keeps its own copy of the constraints given when the line was added.
     */
    public void setLineGridWidth(int width) {
        consGridBagConstraints5.gridwidth = width;
        ((GridBagLayout) getLayout()).setConstraints(getPnlLine(), consGridBagConstraints5);
    }

    public int getLineGridWidth() {
        return consGridBagConstraints5.gridwidth;
    }

    public String getLblText() {
        return lblName.getText();
    }
}
