/*
 * Edits a table cell with a centered check box that takes the table's selection or normal colors.
 * The label text and action listeners go straight to the wrapped JCheckBox, while
 * DefaultCellEditor handles the cell value and stopping the edit.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class CWCheckBoxEditor extends DefaultCellEditor implements TableCellEditor
{
    private static final long serialVersionUID = 1L;

    public CWCheckBoxEditor()
    {
        super(new JCheckBox());
    }

    public void setText(String text)
    {
        ((JCheckBox) getComponent()).setText(text);
    }

    public void addActionListener(ActionListener actionListener)
    {
        ((JCheckBox) getComponent()).addActionListener(actionListener);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // Colors are set again on every call because the same check box is reused for each edited
        // cell.
        if (isSelected)
        {
            getComponent().setBackground(table.getSelectionBackground());
            getComponent().setForeground(table.getSelectionForeground());
        }
        else
        {
            getComponent().setForeground(table.getForeground());
            getComponent().setBackground(table.getBackground());
        }

        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);

        // The superclass loads the cell value into the check box and returns that same component.
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
