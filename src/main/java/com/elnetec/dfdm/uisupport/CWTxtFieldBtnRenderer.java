package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a table cell as a read-only text field with a launch button, like the
 * CWTextFieldBtnEditorPanel that edits it. The text is the cell value.
 */
public class CWTxtFieldBtnRenderer extends CWTextFieldBtnEditorPanel implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		gettxtTextField().setText(value != null ? value.toString() : "");
		gettxtTextField().setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setOpaque(isSelected);
		setBackground(table.getSelectionBackground());
		return this;
	}
}
