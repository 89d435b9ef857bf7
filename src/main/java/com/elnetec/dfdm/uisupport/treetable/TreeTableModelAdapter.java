package com.elnetec.dfdm.uisupport.treetable;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * The table model of a JCWTreeTable: one row per visible tree row. Expanding or collapsing, and
 * any change in the tree model, refreshes the table.
 */
public class TreeTableModelAdapter extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	private final DefaultTreeTableModel treeTableModel;
	private final TreeTableCellRenderer tree;

	public TreeTableModelAdapter(DefaultTreeTableModel treeTableModel, TreeTableCellRenderer tree)
	{
		this.treeTableModel = treeTableModel;
		this.tree = tree;
		treeTableModel.setAbstractTableModel(this);
		tree.addTreeExpansionListener(new TreeExpansionListener()
		{
			public void treeExpanded(TreeExpansionEvent event) { fireTableDataChanged(); }
			public void treeCollapsed(TreeExpansionEvent event) { fireTableDataChanged(); }
		});
		// The tree updates its rows in its own model listener, which may run after this one, so
		// the table is told afterwards.
		treeTableModel.addTreeModelListener(new TreeModelListener()
		{
			// Changed nodes keep their rows: an update of the rows keeps the table's selection.
			public void treeNodesChanged(TreeModelEvent e) { SwingUtilities.invokeLater(() -> fireTableRowsUpdated(0, getRowCount() - 1)); }
			public void treeNodesInserted(TreeModelEvent e) { delayedFireTableDataChanged(); }
			public void treeNodesRemoved(TreeModelEvent e) { delayedFireTableDataChanged(); }
			public void treeStructureChanged(TreeModelEvent e) { delayedFireTableDataChanged(); }
		});
	}

	private void delayedFireTableDataChanged()
	{
		SwingUtilities.invokeLater(this::fireTableDataChanged);
	}

	public int getColumnCount()
	{
		return treeTableModel.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return treeTableModel.getColumnName(column);
	}

	public Class<?> getColumnClass(int column)
	{
		return treeTableModel.getColumnClass(column);
	}

	public int getRowCount()
	{
		return tree.getRowCount();
	}

	protected Object nodeForRow(int row)
	{
		TreePath path = tree.getPathForRow(row);
		return path == null ? null : path.getLastPathComponent();
	}

	/** The visible row of the node, or -1 when it is hidden. */
	public int rowForNode(DefaultTreeTableNode node)
	{
		return tree.getRowForPath(new TreePath(treeTableModel.getPathToRoot(node)));
	}

	public Object getValueAt(int row, int column)
	{
		Object node = nodeForRow(row);
		return node == null ? null : treeTableModel.getValueAt(node, column);
	}

	public boolean isCellEditable(int row, int column)
	{
		Object node = nodeForRow(row);
		return node != null && treeTableModel.isCellEditable(node, column);
	}

	public void setValueAt(Object value, int row, int column)
	{
		Object node = nodeForRow(row);
		if (node != null)
			treeTableModel.setValueAt(value, node, column);
	}
}
