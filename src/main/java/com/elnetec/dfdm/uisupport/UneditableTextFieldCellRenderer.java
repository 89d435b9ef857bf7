package com.elnetec.dfdm.uisupport;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a cell that cannot be edited: grey text set beforehand with setText, whatever the cell
 * value.
 */
public class UneditableTextFieldCellRenderer extends JTextField implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public UneditableTextFieldCellRenderer()
	{
		setEditable(false);
		setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		setForeground(Color.gray);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		setFont(table.getFont());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}
}
