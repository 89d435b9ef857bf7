package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.uisupport.GIFConstants;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Schema information that renders itself as a table cell.
 */
public class SchemaInfo implements TableCellRenderer
{
    /**
     * Each instance has one renderer, and its label is restyled on every call.
     */
    private DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
    private String                   schemaName    = null;
    
    /**
     * Leaves schemaName null, so the cell text and toString are null.
     */
    public SchemaInfo()
    {
    	
    }
    
    public SchemaInfo(String schema)
    {
        schemaName = schema;
    }

    /** 
     * Gets the expanded version of the icon associated with this class
     * 
     * @return The expanded version of the icon associated with this class
     */
    public ImageIcon getExpandedIcon()
    {
        // The same icon is used whether or not the node is expanded.
        return getIcon();
    }

    /**
     * Gets the icon associated with this class
     * 
     * @return The icon associated with this class
     */
    private ImageIcon getIcon()
    {
        return GIFConstants.getSchemaCompare();
    }

    /**
     * Gets the name to display in the GUI for this class
     * 
     * @return The GUI name
     */
    public String getGuiName()
    {
        // Always returns null.
        return null;
    }

    /** {@inheritDoc} */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Provide icon for the Object in the first column
        JLabel label = (JLabel) tableRenderer.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setIcon(getIcon());
        label.setOpaque(table.isOpaque());
        // The text comes from the cell value's schema name, not from this instance, so the value
        // must be a SchemaInfo.
        SchemaInfo schemaInfo = (SchemaInfo) value;
        schemaInfo.prepareDataModelRenderer(label, value, null, isSelected, false);
        return label;
    }

    /*
     * Prepares or adds to the DataModel Rendered JLabel
     * 
     * @param label The <code>JLabel</code> that is to be formated
     * @param value The value of the object to be displayed 
     * @param valueDm Not used for this class
     * @param sel If the <code>JLabel</code> is to be selected
     * @param expanded If current expanded state of <code>JLabel</code>
     */
    private void prepareDataModelRenderer(JLabel label, Object value, Object valueDm, boolean sel, boolean expanded)
    {
        label.setText(schemaName);
    }

    public String getSchemaName()
    {
        return schemaName;
    }
    
    public String toString()
    {
        return getSchemaName(); 
    }
}
