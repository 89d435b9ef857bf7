package com.elnetec.dfdm.util.asciiparser;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Header renderer for field columns: the field name centered in a header cell, drawn in the
 * selection colors when the caller passes isSelected.
 */
public class FieldHeaderRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public FieldHeaderRenderer()
	{
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		JTableHeader header = (table == null) ? null : table.getTableHeader();
		if (isSelected && table != null)
		{
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		}
		else if (header != null)
		{
			setForeground(header.getForeground());
			setBackground(header.getBackground());
		}
		if (header != null)
			setFont(header.getFont());
		setText(value == null ? "" : value.toString());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return this;
	}
}
