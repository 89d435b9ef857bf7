package com.elnetec.dfdm.uisupport.treetable;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Editor of the tree column. Mouse events are passed on to the tree, so clicks expand and
 * collapse nodes; editing the node text starts on a triple click or on a key, and only while the
 * model is editable. The text field is placed past the node's indent and icon.
 */
public class TreeTableCellEditor extends DefaultCellEditor
{
	private static final long serialVersionUID = 1L;

	private final JCWTreeTable treeTable;
	private final TreeTableCellRenderer tree;

	public TreeTableCellEditor(JCWTreeTable treeTable, TreeTableCellRenderer tree)
	{
		super(new JTextField());
		this.treeTable = treeTable;
		this.tree = tree;
		setClickCountToStart(3);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		Component c = super.getTableCellEditorComponent(table, tree.getPathForRow(row).getLastPathComponent(), isSelected, row, column);
		Rectangle bounds = tree.getRowBounds(row);
		int offset = bounds == null ? 0 : bounds.x;
		TreeCellRenderer r = tree.getCellRenderer();
		if (r instanceof DefaultTreeCellRenderer)
		{
			Object node = tree.getPathForRow(row).getLastPathComponent();
			Icon icon = node instanceof DefaultTreeTableNode ? ((DefaultTreeTableNode) node).getIcon() : null;
			if (icon != null)
				offset += ((DefaultTreeCellRenderer) r).getIconTextGap() + icon.getIconWidth();
		}
		((JTextField) c).setBorder(javax.swing.BorderFactory.createEmptyBorder(0, offset, 0, 0));
		return c;
	}

	public boolean isCellEditable(EventObject e)
	{
		treeTable.setIsCellEditorCalled(true);
		if (e instanceof MouseEvent)
		{
			MouseEvent me = (MouseEvent) e;
			for (int col = treeTable.getColumnCount() - 1; col >= 0; col--)
			{
				if (treeTable.getColumnClass(col) == ITreeTableModel.class)
				{
					int x = me.getX() - treeTable.getCellRect(0, col, true).x;
					tree.dispatchEvent(new MouseEvent(tree, me.getID(), me.getWhen(), me.getModifiersEx(), x, me.getY(),
						me.getClickCount(), me.isPopupTrigger()));
					break;
				}
			}
			return me.getClickCount() >= getClickCountToStart() && treeTable.model.editable;
		}
		return treeTable.model.editable;
	}
}
