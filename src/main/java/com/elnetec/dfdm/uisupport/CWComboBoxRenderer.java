package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a table cell as a combo box showing the cell value, so that cells edited with a
 * CWComboBoxEditor look the same while not being edited.
 */
public class CWComboBoxRenderer extends JComboBox<Object> implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public CWComboBoxRenderer()
	{
		setBorder(null);
	}

	/** The width of a combo box's arrow button. */
	public static int getComboButtonWidth()
	{
		for (Component c : new JComboBox<Object>().getComponents())
		{
			if (c instanceof AbstractButton)
				return c.getPreferredSize().width;
		}
		return 16;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		removeAllItems();
		if (value != null)
			addItem(value);
		setSelectedItem(value);
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setFont(table.getFont());
		return this;
	}
}
