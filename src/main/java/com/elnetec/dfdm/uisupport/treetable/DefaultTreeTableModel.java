package com.elnetec.dfdm.uisupport.treetable;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Tree table model over DefaultTreeTableNode nodes. The tree column is the one whose class is
 * ITreeTableModel.class; every column value is kept in the node's data vector.
 */
public class DefaultTreeTableModel implements ITreeTableModel
{
	/** The root node (a DefaultTreeTableNode). */
	protected Object root;

	/** Column names. */
	protected String[] cNames = new String[0];

	/** Column classes; ITreeTableModel.class marks the tree column. */
	protected Class[] cTypes = new Class[0];

	/** Initial data of a new node: an empty string for every column except the tree column. */
	public Vector<Object> vectorInit = new Vector<Object>();

	/** Whether cells other than the tree column may be edited. */
	boolean editable = true;

	private AbstractTableModel abstractModel;

	private final EventListenerList listenerList = new EventListenerList();

	public DefaultTreeTableModel()
	{
	}

	public DefaultTreeTableModel(DefaultTreeTableNode root, String[] names, Class[] types)
	{
		this.root = root;
		cNames = names;
		cTypes = types;
		for (int i = 0; i < types.length; i++)
		{
			if (!isTreeTableColumn(i))
				vectorInit.add("");
		}
		setModel(root);
	}

	/** Makes this the model of the node and of all nodes below it. */
	private void setModel(DefaultTreeTableNode node)
	{
		node.setModel(this);
		for (DefaultTreeTableNode child : node.getChildrenList())
			setModel(child);
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public boolean isTreeTableColumn(int column)
	{
		return column >= 0 && column < cTypes.length && cTypes[column] == ITreeTableModel.class;
	}

	// ------------------------------------------------------------ TreeModel

	public Object getRoot()
	{
		return root;
	}

	public Object getChild(Object parent, int index)
	{
		return ((DefaultTreeTableNode) parent).getChildAt(index);
	}

	public int getChildCount(Object parent)
	{
		return ((DefaultTreeTableNode) parent).getChildrenList().size();
	}

	public boolean isLeaf(Object node)
	{
		return getChildCount(node) == 0;
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		return parent == null || child == null ? -1 : ((DefaultTreeTableNode) parent).getIndex(child);
	}

	/** An edit of the tree column: the new value goes into that column of the node. */
	public void valueForPathChanged(TreePath path, Object newValue)
	{
		for (int i = 0; i < cTypes.length; i++)
		{
			if (isTreeTableColumn(i))
				setValueAt(newValue, path.getLastPathComponent(), i);
		}
	}

	public void addTreeModelListener(TreeModelListener l)
	{
		listenerList.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l)
	{
		listenerList.remove(TreeModelListener.class, l);
	}

	// ------------------------------------------------------------ columns and values

	public int getColumnCount()
	{
		return cNames.length;
	}

	public String getColumnName(int column)
	{
		return cNames[column];
	}

	public Class getColumnClass(int column)
	{
		return cTypes[column];
	}

	public Object getValueAt(Object node, int column)
	{
		return ((DefaultTreeTableNode) node).getValueAt(column);
	}

	/** The tree column always takes events (its editor expands and collapses); others only when editable. */
	public boolean isCellEditable(Object node, int column)
	{
		return editable || isTreeTableColumn(column);
	}

	public void setValueAt(Object value, Object node, int column)
	{
		((DefaultTreeTableNode) node).setValueAt(value, column);
		nodeChanged((DefaultTreeTableNode) node);
	}

	/** Sets the value of a visible row, through the table model over this model. */
	public void setValueAt(Object value, int row, int column)
	{
		if (abstractModel != null)
			abstractModel.setValueAt(value, row, column);
	}

	public AbstractTableModel getAbstractTableModel()
	{
		return abstractModel;
	}

	public void setAbstractTableModel(AbstractTableModel abstractModel)
	{
		this.abstractModel = abstractModel;
	}

	/** The text a node gives when dropped into a column: its tree column value. */
	public String getNodeValue(DefaultTreeTableNode node)
	{
		return node.toString();
	}

	// ------------------------------------------------------------ structure changes

	public void insertNode(int index, DefaultTreeTableNode parent, DefaultTreeTableNode child)
	{
		int at = parent.addNewNode(index, child, this);
		setModel(child);
		fire(2, parent, at, child);
	}

	public void addNode(DefaultTreeTableNode parent, DefaultTreeTableNode child)
	{
		insertNode(parent.getChildrenList().size(), parent, child);
	}

	/** Removes the node from its parent; the node keeps its parent link (undo reads it). */
	public void removeNode(DefaultTreeTableNode node)
	{
		DefaultTreeTableNode parent = node.getParent();
		int index = parent.getIndex(node);
		if (index < 0)
			return;
		parent.remove(index);
		fire(3, parent, index, node);
	}

	/** Moves node under parent, just after refNode. */
	public void pasteNode(DefaultTreeTableNode parent, Object refNode, Object node)
	{
		int at = parent.pasteNodes(node, refNode);
		setModel((DefaultTreeTableNode) node);
		fire(2, parent, at, node);
	}

	/** Puts a copy of pasteRow under parent, just after refNode. */
	public void copyPasteNode(DefaultTreeTableNode parent, Object refNode, Object pasteRow)
	{
		int at = parent.pasteClonedNodes(refNode, pasteRow);
		DefaultTreeTableNode copy = (DefaultTreeTableNode) parent.getChildAt(at);
		setModel(copy);
		fire(2, parent, at, copy);
	}

	public void nodeChanged(DefaultTreeTableNode node)
	{
		DefaultTreeTableNode parent = node.getParent();
		if (parent == null || parent.getIndex(node) < 0)
			fire(1, node, -1, null);
		else
			fire(1, parent, parent.getIndex(node), node);
	}

	/** Tells the listeners that everything below the last node of path may have changed. */
	public void nodeStructureChanged(Object[] path)
	{
		TreeModelEvent e = new TreeModelEvent(this, path);
		Object[] ls = listenerList.getListenerList();
		for (int i = ls.length - 1; i > 0; i -= 2)
			((TreeModelListener) ls[i]).treeStructureChanged(e);
	}

	/** The nodes from the root down to node. */
	public Object[] getPathToRoot(DefaultTreeTableNode node)
	{
		List<Object> path = new ArrayList<Object>();
		for (DefaultTreeTableNode n = node; n != null; n = n == root ? null : n.getParent())
			path.add(0, n);
		return path.toArray();
	}

	/** kind 1 changed, 2 inserted, 3 removed; listeners hear it last-added first. */
	private void fire(int kind, DefaultTreeTableNode parent, int index, Object child)
	{
		TreeModelEvent e = index < 0 ? new TreeModelEvent(this, getPathToRoot(parent))
			: new TreeModelEvent(this, getPathToRoot(parent), new int[] {index}, new Object[] {child});
		Object[] ls = listenerList.getListenerList();
		for (int i = ls.length - 1; i > 0; i -= 2)
		{
			TreeModelListener l = (TreeModelListener) ls[i];
			if (kind == 1)
				l.treeNodesChanged(e);
			else if (kind == 2)
				l.treeNodesInserted(e);
			else
				l.treeNodesRemoved(e);
		}
	}
}
