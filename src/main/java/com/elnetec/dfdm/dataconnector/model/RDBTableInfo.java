package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.datamodel.TableView_ENUM;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * This class is a relational table information class.
 */
public class RDBTableInfo extends TableInfo
{
    private String _schema;
    private String _tableName;
    
    /**
     * Constructor, Sets the schema name, table name, and view type.
     *
     * @param schema The name of the schema. May be null.
     * @param tableName Name of the table
     * @param viewSetting The type of view (see the <code>TableView_ENUM</code>
     * enumerator class)
     */
    public RDBTableInfo(String schema, String tableName, TableView_ENUM viewSetting)
    {
        super(tableName, viewSetting);
        _schema = schema;
        // Kept here as well as passed to super(), so the schema-qualified forms can be built.
        _tableName = tableName;
    }
    
    /**
     * No arg constructor
     */
    public RDBTableInfo()
    {
    }
    
    /**
     * Gets the schema name for this RDBTableInfo
     * 
     * @return The schema name
     */
    public String getSchema()
    {
        return _schema;
    }
    
    /**
     * Gets the schema name qualified table name for this RDBTableInfo
     * 
     * @return The schema name qualified table name
     */
    public String getSchemaQualifiedName()
    {
        // A null schema yields just "T" for table T, matching the rendered label.
        // toString uses this form.
        return (_schema != null) ? (_schema + "." + _tableName) : _tableName;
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
        
        // Set the DataModel Icon and Text
        RDBTableInfo tInfo = (RDBTableInfo) value;
        // The text and icon come from the cell value, not this instance, so the value must be an
        // RDBTableInfo.
        tInfo.prepareDataModelRenderer(label, value, null, isSelected, false);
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
        // Set the title
        label.setText((_schema != null) ? (_schema + "." + _tableName) : _tableName);
        // The renderer always passes expanded as false, so the collapsed icon is used.
        label.setIcon((expanded) ? getExpandedIcon() : getIcon());
    }
    
    /** {@inheritDoc} */
    public String toString()
    {
        return getSchemaQualifiedName();
    }
}
