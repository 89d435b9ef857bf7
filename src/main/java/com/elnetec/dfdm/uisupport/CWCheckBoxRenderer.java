/*
 * Table cell renderer that reuses one JCheckBox for every cell. Each call sets the tick from the
 * value's text and the colours from the table's selection state, then returns the same component.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a Boolean cell as a check box (ticked for Boolean.TRUE or "true").
 */
public class CWCheckBoxRenderer extends JCheckBox implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public CWCheckBoxRenderer()
	{
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorderPainted(false);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Any value whose toString is "true", in any letter case, ticks the box; null and all
		// other text leave it clear.
		setSelected(value != null && Boolean.parseBoolean(value.toString()));
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}
}
