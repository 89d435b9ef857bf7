/*
 * Lets a user rename columns in place by putting an editor component inside the header itself. A
 * double click calls editCellAt, which adds a text field over that column's header rectangle and
 * registers the header as the editor's listener. The editor's stop or cancel event then comes back
 * to editingStopped or editingCanceled, and both end in removeEditor. cellEditor, editorComp and
 * editingColumn are set together and cleared together, and editingColumn stays -1 while nothing is
 * being edited.
 */
package com.elnetec.dfdm.uisupport;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

/**
 * A table header whose column names can be edited: a double click on a column header opens a
 * text field over it; Enter stores the text as the header value, Escape drops it.
 */
public class CWEditableTableHeader extends JTableHeader implements CellEditorListener
{
	private static final long serialVersionUID = 1L;

	private TableCellEditor cellEditor;
	private Component editorComp;
	private int editingColumn = -1;

	public CWEditableTableHeader(TableColumnModel columnModel)
	{
		super(columnModel);
		addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// columnAtPoint gives -1 outside every column, and the index check below ignores
				// that case.
				int index = columnAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && index >= 0)
					editCellAt(index);
			}
		});
	}

	private void editCellAt(int index)
	{
		// A running edit is committed first, through editingStopped, while editingColumn still
		// names its column. If the editor refuses to stop, the new edit does not start.
		if (cellEditor != null && !cellEditor.stopCellEditing())
			return;
		editingColumn = index;
		JTextField field = new JTextField();
		final TableCellEditor editor = new DefaultCellEditor(field);
		// Only Escape is bound here; Enter already stops a DefaultCellEditor over a text field,
		// which fires editingStopped.
		field.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelHeaderEdit");
		field.getActionMap().put("cancelHeaderEdit", new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				editor.cancelCellEditing();
			}
		});
		cellEditor = editor;
		// Row -1 is passed because a header cell belongs to no row; the field starts with the
		// current header value.
		editorComp = cellEditor.getTableCellEditorComponent(getTable(), columnModel.getColumn(index).getHeaderValue(), false, -1, index);
		cellEditor.addCellEditorListener(this);
		Rectangle r = getHeaderRect(index);
		// Placing the field exactly on the header rectangle makes it cover the header text being
		// edited.
		editorComp.setBounds(r);
		add(editorComp);
		editorComp.validate();
		editorComp.requestFocusInWindow();
		repaint();
	}

	public TableCellEditor getCellEditor()
	{
		return cellEditor;
	}

	public int getEditingColumn()
	{
		return editingColumn;
	}

	public void removeEditor()
	{
		// Detaching the listener keeps later events from a finished editor away from this header.
		if (cellEditor != null)
			cellEditor.removeCellEditorListener(this);
		if (editorComp != null)
			remove(editorComp);
		cellEditor = null;
		editorComp = null;
		editingColumn = -1;
		repaint();
	}

	/** Stores the edited text as the column's header value. */
	public void editingStopped(ChangeEvent e)
	{
		if (cellEditor != null)
		{
			// The value is stored before removeEditor resets editingColumn to -1.
			columnModel.getColumn(editingColumn).setHeaderValue(cellEditor.getCellEditorValue());
			removeEditor();
		}
	}

	public void editingCanceled(ChangeEvent e)
	{
		removeEditor();
	}

	/** Shows the columns of the given model (after their widths or names were rebuilt). */
	public void recreateTableColumn(TableColumnModel columnModel)
	{
		// Swaps the model only when it is a different one; either way the header is laid out and
		// redrawn again.
		if (this.columnModel != columnModel)
			setColumnModel(columnModel);
		resizeAndRepaint();
	}
}
