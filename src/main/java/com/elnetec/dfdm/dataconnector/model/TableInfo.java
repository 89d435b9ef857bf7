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
 * Table name and type, also used as its own table cell renderer.
 */
public class TableInfo implements TableCellRenderer {
	
	DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	
	protected String _tableName;
	private TableView_ENUM _tableType;

	/**
	 * Constructor
	 * @param tableName The table name.
	 * @param tableType The table type.
	 */
	public TableInfo(String tableName, TableView_ENUM tableType) {
        _tableName = tableName;
        _tableType = tableType;
	}

    public TableInfo()
    {
    }

    /**
     * Gets the table name
     * @return The table name
     */
	public String getTableName() {
		return _tableName;
	}

    /**
     * Gets the table type
     * @return The table type
     */
    public TableView_ENUM getTableType() {
        return _tableType;
    }

    /**
     * Get the table type as a display string
     * @return "Table" for tables, otherwise "View"
     */
    public String getTableTypeAsDisplayString() {
        // Any type other than TABLE is shown as "View". The no-argument constructor leaves the
        // type null, which throws NullPointerException here.
        if(_tableType.equals(TableView_ENUM.TABLE))
            return "Table";
        else
            return "View";
    }

	public ImageIcon getExpandedIcon() {
		return(getIcon());
	}

	public String getGuiName() {
		return null;
	}
	
	/**
	 * Provides a way to get the Icon use for this particular class.
	 * @return the icon
	 *
	 */
	public ImageIcon getIcon() {
		return (GIFConstants.loadImageIcon("dbtablesource.gif"));
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The default renderer sets the selection and focus colours before the icon, alignment and
		// text are overridden below.
		JLabel label = (JLabel)tableRenderer.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);

		label.setVerticalAlignment(SwingConstants.TOP);
		label.setIcon(getIcon());
		label.setOpaque(table.isOpaque());
		
		// The text comes from the cell value, so every value in the column must be a TableInfo (or
		// a subclass) or the cast throws ClassCastException.
		TableInfo tInfo = (TableInfo)value;
		tInfo.prepareDataModelRenderer(label, value, null, isSelected, false);
		return(label);
		
	}

	private void prepareDataModelRenderer(JLabel label, Object value, Object valueDm, boolean isSelected, boolean isExpanded) {
		label.setText(_tableName);
	}
	
	public String toString()
	{
		// Goes through getTableName so a subclass that overrides it controls the string too.
		return getTableName();
	}
}
