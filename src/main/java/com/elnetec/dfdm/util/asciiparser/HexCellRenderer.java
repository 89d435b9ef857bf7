package com.elnetec.dfdm.util.asciiparser;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the hex rows of an ASCIIParserTable: the cell value holds the high nibbles, a line break
 * and the low nibbles, shown as two lines in the table's font.
 */
public class HexCellRenderer extends JTextArea implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public HexCellRenderer()
	{
		setEditable(false);
		setLineWrap(false);
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setText(value == null ? "" : value.toString());
		return this;
	}
}
