/*
 * Renders a table cell as a label with a launch button and a DGFP button, and returns one shared
 * panel for every cell. getTableCellRendererComponent resets colours, border, icon and text, then
 * passes the label to prepareDataModelRenderer. That method lets an IDataModelEntry draw itself,
 * copies a JLabel's icon and text, or falls back to toString. setCorrectIcon sets button
 * visibility for MappingData values, and the caller then narrows it by whether the cell is
 * editable. Because the same instance serves every cell, each call must reset whatever the
 * previous cell changed.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.helper.MappingData;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

//--------------------------------------------------------------------------------------------------
// Class: CWEllipseRenderer (extends CWLabelBtnEditorPanel, implements TableCellRenderer)
// Description: cell renderer, allows user to view data in grid (table)
//--------------------------------------------------------------------------------------------------
public class CWEllipseRenderer extends CWLabelBtnEditorPanel implements TableCellRenderer
{
    private static final long serialVersionUID = 4327453058890178891L;
    /**
     * Fixed background for unselected cells; when null the table's own background is used instead.
     */
    private Color color = null;
    
	/**
	 * Padding used when the cell lacks focus; a focused cell gets the look-and-feel focus border
	 * instead.
	 */
	Border border = new EmptyBorder(1,2,1,2);
	
	ImageIcon lockIcon = GIFConstants.getLock();
    ImageIcon ellipseIcon = GIFConstants.getEllipse();
    ImageIcon datagenIcon = GIFConstants.getDatageneration16();
    ImageIcon blankIcon = GIFConstants.getBlank();

    public CWEllipseRenderer()
    {
        super();
        setOpaque(true);
    }
    
    public CWEllipseRenderer(Color color)
    {
    	super();
    	this.color = color;
    	setOpaque(true);
    }

    //----------------------------------------------------------------------------------------------
    // Method getTableCellRendererComponent
    //----------------------------------------------------------------------------------------------
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, 
    		boolean hasFocus, int row, int column) 
    {
        // Made opaque so the label paints its own background colour rather than letting the panel
        // show through.
        labelField.setOpaque(true);

        if (isSelected) 
        {
        	labelField.setBackground(table.getSelectionBackground());
            labelField.setForeground(table.getSelectionForeground());
            btnLaunch.setBackground(table.getSelectionBackground());
            btnDGFP.setBackground(table.getSelectionBackground());
        } 
        else 
        {
            labelField.setForeground(table.getForeground());
            // The custom colour applies only to unselected cells; a selected cell always takes the
            // table's selection colours.
            labelField.setBackground(color == null ? table.getBackground() : color);
            setBackground(color == null ? table.getBackground() : color);
            btnLaunch.setBackground(color == null ? table.getBackground() : color);
            btnDGFP.setBackground(color == null ? table.getBackground() : color);
        }

        if (hasFocus) 
        {            
            setBorder( UIManager.getBorder("Table.focusCellHighlightBorder") );
        } 
        else 
        {
            setBorder(border);
        }
        
        // set the vertical alignment to top
        labelField.setVerticalAlignment(SwingConstants.TOP);
        // Cleared because the renderer is shared: a value that sets neither icon nor text, such as
        // null, would otherwise show the previous cell's content.
        labelField.setIcon(null);
        labelField.setText("");
        
        // pass in the renderer label
        btnLaunch.setVisible(true);
        // The launch button was just forced visible; this call hides it for RecordDef entries and
        // fixed MappingData and leaves it alone for other values.
        prepareDataModelRenderer(labelField, value, isSelected, false);        
        
        // Runs after prepareDataModelRenderer, so the launch button shows only if that call left
        // it visible and the cell is editable.
        btnLaunch.setVisible(btnLaunch.isVisible() && table.isCellEditable(row, column));
        // Hidden here, overriding what setCorrectIcon chose, so editability decides. For example,
        // a non-fixed DGF-source MappingData in a read-only cell has both buttons shown by
        // setCorrectIcon, then loses launch above and stays without DGFP.
        btnDGFP.setVisible(false);
        // The DGFP button shows only for an editable cell whose value is a non-fixed MappingData
        // that is a DGF source.
        if(value instanceof MappingData){
        	MappingData fldMapping = (MappingData) value;
        	if(fldMapping.is_DGFSource() && !fldMapping.isFixed())
        		if(table.isCellEditable(row, column))
            		btnDGFP.setVisible(true);
        }
        
        // Returns the shared panel itself; the table paints it and then reuses it for the next
        // cell.
        return this;        
    }
    
    //----------------------------------------------------------------------------------------------
    // Method: prepareDataModelRenderer
    // Description: Passes in the renderer label to the entry to prepare itself as a renderer
    //----------------------------------------------------------------------------------------------
    public void prepareDataModelRenderer(JLabel value, Object myValue,
                                         boolean isSelected, boolean isTreeField)
    {
        // if we are dealing with a fdm data model entry, prepare it for use as a renderer
        if (myValue instanceof IDataModelEntry)
        {
            IDataModelEntry entry = (IDataModelEntry)myValue;
            // The entry fills the renderer label's text and icon itself.
            entry.prepareCellRenderer(value, isSelected, isTreeField);

            // A RecordDef entry never gets a launch button and skips the MappingData icon logic.
            if (myValue instanceof RecordDef)
            {
                btnLaunch.setVisible(false);
            }
            else
            {
                setCorrectIcon(myValue);
            }
        }
        else if (myValue instanceof JLabel)
        {
            // A JLabel value is copied into the renderer label rather than displayed directly.
            value.setIcon(((JLabel)myValue).getIcon());
            value.setText(((JLabel)myValue).getText());
        }
        else if (myValue != null)
        {
            value.setText(myValue.toString());
            setCorrectIcon(myValue);
        }
        else
        {
            // A null value leaves the label blank; setCorrectIcon changes nothing for it because
            // null is not a MappingData.
            setCorrectIcon(myValue);
        }
    }
    /**
     * Only a MappingData changes the buttons. A fixed mapping hides both. Any other mapping shows
     * launch, and shows DGFP only if it is a DGF source. Other values leave visibility as it was.
     */
    private void setCorrectIcon(Object myValue){
    	if(myValue instanceof MappingData){
    		MappingData fldMapping = (MappingData) myValue;
    		if(fldMapping.isFixed()){
               	btnLaunch.setVisible(false);
               	btnDGFP.setVisible(false);
            } else{
            	btnLaunch.setVisible(true);
            	if (fldMapping.is_DGFSource())
            		btnDGFP.setVisible(true);
            	else
            		btnDGFP.setVisible(false);
            }
    	}
    }
}
