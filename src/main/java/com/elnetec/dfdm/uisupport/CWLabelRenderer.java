/*
 * Renders a table cell as a label that fills a non-opaque panel. The same panel is returned for
 * every cell, so each call sets the colours and border before prepareDataModelRenderer writes the
 * text and icon. Subclasses can override that method to change how values are shown. Colours come
 * from the table or from lblBackground, and the border switches between a focus highlight and an
 * empty border. The optional icon and the centring are fixed at construction.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class CWLabelRenderer extends JPanel
            implements TableCellRenderer {
    
	private static final long serialVersionUID = 7011247044975499794L;
	protected JLabel labelField = new JLabel();
    protected GridBagLayout gridBagLayout = new GridBagLayout();
    protected Border border;
    /**
     * Taken from the look and feel unless the four-argument constructor supplies another border.
     * Passing null leaves focused cells without a border.
     */
    protected Border _focusCellHighlightBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
    protected Icon icon = null;
	protected boolean center = false;
	protected Color lblBackground = null;

	/**
     * CWLabelRenderer - table cell renderer that shows the value in a label.
     */
    public CWLabelRenderer()
    {
        super();
        // Exceptions from initialize are only printed, so the renderer may be returned half built.
        try {
            initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public CWLabelRenderer(Icon icon) {
        super();
        try {
        	this.icon = icon;
            initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public CWLabelRenderer(Icon icon, boolean center) {
        super();
        try {
        	this.icon = icon;
        	this.center = center;
            initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public CWLabelRenderer(Icon icon, boolean center, Border focusCellHighlightBorder) {
        super();
        try {
        	this.icon = icon;
        	this.center = center;
            _focusCellHighlightBorder = focusCellHighlightBorder;
        	initialize();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    public Component getTableCellRendererComponent(
									    JTable table, Object value,
									    boolean isSelected, boolean hasFocus,
									    int row, int column) {
    	labelField.setOpaque(true);
    	// A row of -1 skips every colour change, so the label keeps the colours from the previous
    	// call.
    	if (row != -1){
			if ( isSelected ) {
			    labelField.setBackground(table.getSelectionBackground());
			    labelField.setForeground(table.getSelectionForeground());
			} else {
				// An lblBackground set through setLblBackground replaces the table background, but
				// only for unselected cells; selected cells use the selection colours.
				if (lblBackground != null){
				    labelField.setBackground(lblBackground);
				    setBackground(lblBackground);
				}
				else {
				    labelField.setBackground(table.getBackground());
				    setBackground(table.getBackground());
				}
			    labelField.setForeground(table.getForeground());
			}
    	}
		if (hasFocus) {
			setBorder(_focusCellHighlightBorder);
		}
		else {
			setBorder(border);
		}
		// When center is false, the alignment is left as it is.
		if(center){
			labelField.setHorizontalAlignment(JLabel.CENTER);
		}
        prepareDataModelRenderer(labelField, value, isSelected, false);
        return this;
    }
    
    protected void prepareDataModelRenderer(JLabel label, Object value, boolean isSelected, boolean isExpanded )
    {
    	// A null value clears the text and icon.
    	if (value != null)
    	{
        	// The icon appears only next to non-null values, so empty cells stay blank.
        	label.setText(value.toString());
        	label.setIcon(icon);
    	}
    	else
    	{
        	label.setText("");
        	label.setIcon(null);
    	}
    }

    private void initialize() throws Exception {
    	
    	border = BorderFactory.createEmptyBorder();
    	setLayout(gridBagLayout);
        labelField.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        labelField.setOpaque(true);
        labelField.setIcon(icon);
        // The panel itself is not painted; the opaque label supplies the cell background.
        setOpaque(false);
        add(labelField,
            new GridBagConstraints(
                0,0,
                1,1,
                1.0d,1.0d,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(0,0,0,0),
                0,0));

    }

    public JLabel getLabelField() {
        return labelField;
    }

	public void setLblBackground(Color lblBackground) {
		this.lblBackground = lblBackground;
	}
}
