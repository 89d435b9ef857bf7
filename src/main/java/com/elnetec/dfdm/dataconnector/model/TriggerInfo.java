/*
 * Holds the schema and name of one trigger and serves as the Swing renderer for JTable cells that
 * contain such objects. Rendering delegates to a private DefaultTableCellRenderer, then sets a
 * top-aligned trigger icon. The text is the cell value's bare trigger name.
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
 * Trigger information, also used as its own table cell renderer.
 */
public class TriggerInfo implements TableCellRenderer {

	/**
	 * Each instance owns its delegate, and the delegate returns the same JLabel on every call.
	 */
	private DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	private String triggerName = null;
	private String schemaName = null;

	public TriggerInfo() {
	}

	public TriggerInfo(String schema, String tName) {
		schemaName = schema;
		triggerName = tName;
	}

	public ImageIcon getExpandedIcon() {
		return (getIcon());
	}

	private ImageIcon getIcon() {
		return (GIFConstants.getTriggerCompare());
	}

	public String getGuiName() {
		return null;
	}

	/**
	 * For example, schema "S" and trigger "T" give "S.T", while a null or empty schema gives "T".
	 * The renderer does not use this form.
	 */
	public String getSchemaQualifiedName() {
		StringBuffer buf = new StringBuffer();
		if (getSchemaName() != null && !getSchemaName().isEmpty()) {
			buf.append(getSchemaName());
			buf.append(".");
		}
		buf.append(getTriggerName());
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

		// The value must be a TriggerInfo, or the cast throws. The text is taken from that value,
		// not from this instance.
		TriggerInfo tInfo = (TriggerInfo) value;
		tInfo.prepareDataModelRenderer(label, value, null, isSelected, false);
		return (label);

	}

	private void prepareDataModelRenderer(JLabel label, Object value, Object obj, boolean isSelected,
			boolean isExpanded) {
		label.setText(triggerName);
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTriggerName() {
		return triggerName;
	}

	/**
	 * Gives the trigger name without the schema.
	 */
	public String toString() {
		return getTriggerName();
	}
}
