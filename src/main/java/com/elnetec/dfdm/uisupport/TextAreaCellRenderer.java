/*
 * Draws cell text wrapped at word boundaries and makes each row tall enough for its renderer's
 * text.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell as wrapped text; the row grows to show all of it.
 */
public class TextAreaCellRenderer extends JTextArea implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public TextAreaCellRenderer()
	{
		setLineWrap(true);
		setWrapStyleWord(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		setText(value == null ? "" : value.toString());
		setFont(table.getFont());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		// Giving the area the column's width and a very large height makes its preferred height
		// the height of the text wrapped at that width.
		setSize(table.getColumnModel().getColumn(column).getWidth(), Short.MAX_VALUE);
		// The height is at least 1 because JTable rejects a row height below 1.
		int height = Math.max(getPreferredSize().height, 1);
		// Rows only grow here, so a row keeps the height of its tallest rendered cell and is never
		// shrunk back.
		if (table.getRowHeight(row) < height)
			table.setRowHeight(row, height);
		return this;
	}
}
