package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * custom renderer for table header cells. Shows the header text centered with a border.
 */
public class CWHeaderRenderer implements TableCellRenderer {

	private DefaultTableCellRenderer headerRenderer = null;
	private Border _border;
	
	/**
	 * Constructor - assigns default border
	 */
	public CWHeaderRenderer() {
		headerRenderer = new DefaultTableCellRenderer();
		// The border comes from the current look-and-feel, so it can differ between
		// look-and-feels.
		_border = UIManager.getBorder("TableHeader.cellBorder");
	}

	/**
	 * Constructor - assigns a custom border
	 * @param border - border for the table header cell
	 */
	public CWHeaderRenderer(Border border) {
		_border = border;
		headerRenderer = new DefaultTableCellRenderer();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A single renderer is shared by every header cell, so alignment, text and border are set
		// again on each call.
		headerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		// A null header value shows as empty text, not "null".
		headerRenderer.setText(value == null ? "" : value.toString());
		headerRenderer.setBorder(_border);
		return headerRenderer;
	}
}
