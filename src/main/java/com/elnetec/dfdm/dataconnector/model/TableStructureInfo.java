/*
 * Describes one table structure by schema and table name and renders it in a JTable cell with the
 * table-structure icon and the schema-qualified name. It passes the table name and type up to
 * TableInfo but keeps its own schema and tableName fields. It overrides getTableName and getIcon,
 * so inherited methods that call those two, such as toString and getExpandedIcon, see the values
 * held here. Rendering uses this class's own DefaultTableCellRenderer delegate, following the same
 * steps as the parent.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.uisupport.GIFConstants;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Schema and table name of a table structure, also used as its own table cell renderer.
 */
public class TableStructureInfo extends TableInfo implements TableCellRenderer {
	
	/**
	 * Separate from the parent's delegate; this class renders only through its own.
	 */
	private DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	private String schema = null;
    /**
     * Shadows the parent's _tableName, so setTableName changes only this copy and the inherited
     * _tableName keeps the constructor value.
     */
    private String tableName = null;

	/**
     * Constructor
	 */
	public TableStructureInfo() {
		
	}

    /**
     * @param schema
     * @param tableName
     * @param tableType
     */
    public TableStructureInfo(String schema, String tableName, TableView_ENUM tableType) {
        // The parent keeps the table type, which getTableType and getTableTypeAsDisplayString read
        // from there.
        super(tableName, tableType);
        this.schema=schema;
        this.tableName = tableName;
    }

    /**
	 * Provides a way to get the Icon use for this particular class.
	 * @return the icon
	 *
	 */
    public ImageIcon getIcon() {
		return (GIFConstants.getTableStructure());
	}


    public java.lang.String getSchema() {
        return schema;
    }

    public void setSchema(java.lang.String newSchema) {
        schema = newSchema;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(java.lang.String newTableName) {
        tableName = newTableName;
    }

    /**
     * For example, schema "S" and table "T" give "S.T", while a null or empty schema gives just
     * "T".
     */
    public String getSchemaQualifiedName() {
        StringBuffer buf = new StringBuffer();   
        if (getSchema() != null && !getSchema().isEmpty()) {
        	buf.append(getSchema());
        	buf.append(".");
        }
        buf.append(getTableName());
        return buf.toString();
    }

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel label = (JLabel)tableRenderer.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);

		label.setVerticalAlignment(SwingConstants.TOP);
		label.setIcon(getIcon());
		label.setOpaque(table.isOpaque());
		
		// The value must be a TableStructureInfo, or the cast throws. Its qualified name becomes
		// the label text, while the icon comes from this renderer's getIcon.
		TableStructureInfo tblInfo = (TableStructureInfo)value;
		tblInfo.prepareDataModelRenderer(label, value, null, isSelected, false);
		return(label);
		
	}

	private void prepareDataModelRenderer(JLabel label, Object value, Object obj, boolean isSelected, boolean isExpanded) {
		label.setText(getSchemaQualifiedName());
	}


}
