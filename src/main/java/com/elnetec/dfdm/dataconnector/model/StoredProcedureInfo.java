/*
 * Holds the schema and name of one stored procedure and also acts as the Swing renderer for JTable
 * cells that contain such objects. Rendering first delegates to a private DefaultTableCellRenderer
 * for the standard colours and borders. It then sets a top-aligned stored procedure icon and
 * replaces the text with the cell value's schema-qualified name.
 */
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
 * Stored procedure information, also used as its own table cell renderer.
 */
public class StoredProcedureInfo implements TableCellRenderer {

	/**
	 * Each instance owns its delegate, and the delegate hands back the same JLabel on every call,
	 * so each render overwrites the settings of the previous one.
	 */
	private DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	private String storedProcName = null;
	private String schemaName = null;

	public StoredProcedureInfo() {
	}

	public StoredProcedureInfo(String schema, String spName) {
		schemaName = schema;
		storedProcName = spName;
	}

	public ImageIcon getExpandedIcon() {
		return (getIcon());
	}

	private ImageIcon getIcon() {
		return (GIFConstants.getStoredProcedure());
	}

	public String getGuiName() {
		return null;
	}

	/**
	 * For example, schema "S" and name "P" give "S.P", while a null or empty schema gives just
	 * "P". A null procedure name is appended as the text "null".
	 */
	public String getSchemaQualifiedName() {
		StringBuffer buf = new StringBuffer();
		if (getSchemaName() != null && !getSchemaName().isEmpty()) {
			buf.append(getSchemaName());
			buf.append(".");
		}
		buf.append(getStoredProcedureName());
		return buf.toString();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		JLabel label = (JLabel) tableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);

		label.setVerticalAlignment(SwingConstants.TOP);
		label.setIcon(getIcon());
		label.setOpaque(table.isOpaque());

		// The cell value must be a StoredProcedureInfo, or the cast throws ClassCastException. The
		// text comes from that value, not from this renderer instance.
		StoredProcedureInfo spInfo = (StoredProcedureInfo) value;
		spInfo.prepareDataModelRenderer(label, value, null, isSelected, false);
		return (label);

	}

	private void prepareDataModelRenderer(JLabel label, Object value, Object obj, boolean isSelected,
			boolean isExpanded) {
		label.setText(getSchemaQualifiedName());
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getStoredProcedureName() {
		return storedProcName;
	}

	/**
	 * Gives the bare name without the schema; the qualified form comes only from
	 * getSchemaQualifiedName.
	 */
	public String toString() {
		return getStoredProcedureName();
	}
}
