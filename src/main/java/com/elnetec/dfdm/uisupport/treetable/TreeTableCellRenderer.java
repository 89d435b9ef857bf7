package com.elnetec.dfdm.uisupport.treetable;

import com.elnetec.dfdm.uisupport.CWTree;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The tree that paints the tree column of a JCWTreeTable: one tree as tall as the table, painted
 * shifted so that the row being rendered shows in the cell. The root row is hidden; nodes show
 * their own icons and colour.
 */
public class TreeTableCellRenderer extends CWTree implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;

	/** The table row being rendered. */
	protected int visibleRow;

	private JCWTreeTable treeTable;

	public TreeTableCellRenderer(DefaultTreeTableModel model)
	{
		super(model);
		setRootVisible(false);
		setCellRenderer(new DefaultTreeCellRenderer()
		{
			private static final long serialVersionUID = 1L;

			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
				boolean leaf, int row, boolean hasFocus)
			{
				super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
				if (value instanceof DefaultTreeTableNode)
				{
					DefaultTreeTableNode node = (DefaultTreeTableNode) value;
					setIcon(leaf ? node.getIcon() : expanded ? node.getExpandIcon() : node.getClosedIcon());
					if (!sel)
						setForeground(node.getForeColor());
				}
				return this;
			}
		});
	}

	public void setTreeTable(JCWTreeTable treeTable)
	{
		this.treeTable = treeTable;
	}

	public void updateUI()
	{
		super.updateUI();
		if (getCellRenderer() instanceof DefaultTreeCellRenderer)
		{
			DefaultTreeCellRenderer r = (DefaultTreeCellRenderer) getCellRenderer();
			r.setTextSelectionColor(UIManager.getColor("Table.selectionForeground"));
			r.setBackgroundSelectionColor(UIManager.getColor("Table.selectionBackground"));
		}
	}

	/** Keeps the table's row height equal to the tree's. */
	public void setRowHeight(int rowHeight)
	{
		if (rowHeight > 0)
		{
			super.setRowHeight(rowHeight);
			if (treeTable != null && treeTable.getRowHeight() != rowHeight)
				treeTable.setRowHeight(getRowHeight());
		}
	}

	/** The tree always spans the whole table height. */
	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, 0, w, treeTable == null ? h : treeTable.getHeight());
	}

	public void paint(Graphics g)
	{
		g.translate(0, -visibleRow * getRowHeight());
		super.paint(g);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column)
	{
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		visibleRow = row;
		return this;
	}
}
