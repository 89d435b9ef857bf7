package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * One renderer for trees, tables and lists. Each kind delegates to its Swing default renderer,
 * then lets an IDataModelEntry or JLabel value reconfigure the label. Each kind reuses one label
 * for every cell.
 */
public class DataModelCellRenderer implements TreeCellRenderer, TableCellRenderer, ListCellRenderer
{
	private Color color = null;
	private Color selforecolor = null;
	private Color selbackcolor = null;
	private boolean _highlightparents = false;
	DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
	protected DefaultTreeCellRenderer treeRenderer = new DefaultTreeCellRenderer();
	DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();
	Font plainFont = UIManager.getFont("Table.font");
	/**
	 * Table.font must be set in UIManager when this is constructed, or deriveFont fails on null.
	 */
	Font boldFont = UIManager.getFont("Table.font").deriveFont(Font.BOLD);

	public DataModelCellRenderer()
	{
		super();
		// Default icons are cleared so that only icons supplied by the data entry appear.
		treeRenderer.setLeafIcon(null);
		treeRenderer.setOpenIcon(null);
		treeRenderer.setClosedIcon(null);
	}

	public DataModelCellRenderer(Color color)
	{
		super();
		treeRenderer.setLeafIcon(null);
		treeRenderer.setOpenIcon(null);
		treeRenderer.setClosedIcon(null);
		this.color = color;
	}

	public DataModelCellRenderer(Color color, Color selforecolor, Color selbackcolor)
	{
		super();
		treeRenderer.setLeafIcon(null);
		treeRenderer.setOpenIcon(null);
		treeRenderer.setClosedIcon(null);
		this.color = color;
		this.selforecolor = selforecolor;
		this.selbackcolor = selbackcolor;
	}

	public void setHighLightParents(boolean highlightparents)
	{
		_highlightparents = highlightparents;
	}

	/**
	 * Renders a table cell.  The return will be the label version of the cell.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column)
	{
		//Let the delegate renderer prepare the label base on it's default configuration
		JLabel label = (JLabel) tableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setIcon(null);
		label.setOpaque(table.isOpaque());
		// Tables and lists have no expansion state, so false is passed.
		this.prepareDataModelRenderer(label, value, null, isSelected, false);
		return label;
	}

	/**
	 * Renders a tree cell.  The return will be the label version of the cell.
	 * 
	 * This will handle both cells supplied from a JTree and cells supplied from
	 * a JTreeTable.  The TreeTable is supported if the node specifies a Row model
	 * with a ITreeModel column.
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean isExpanded, boolean isLeaf,
			int row, boolean hasFocus)
	{
		//let the delegate renderer prepare the label based on it's default configuration
		JLabel label = (JLabel) treeRenderer.getTreeCellRendererComponent(tree, value, isSelected, isExpanded, isLeaf, row,
				hasFocus);

		Object obj = null, objdm = null;
		if (value instanceof DefaultMutableTreeNode)
		{
			obj = ((DefaultMutableTreeNode) value).getUserObject();
			// now set the description on the label for use in the Rename dialog.
			label.setText(((DefaultMutableTreeNode) value).toString());
			// Nodes that allow children are bold and others plain. With highlighting off, the font
			// is left as the delegate set it.
			if (_highlightparents)
			{
				if (((DefaultMutableTreeNode) value).getAllowsChildren())
					label.setFont(this.boldFont);
				else
					label.setFont(this.plainFont);
			}
		}
		//in the case of a table tree then this should be a DefaultTreeTableNode
		else if (value instanceof DefaultTreeTableNode)
		{
			obj = ((DefaultTreeTableNode) value).getUserObject();

			// The label is opaque only when an explicit background color was given.
			if (this.color == null)
				label.setOpaque(false);
			else
				label.setOpaque(true);

			if (isSelected)
			{
				// Null custom colors fall back to the look-and-feel Table colors.
				label.setBackground(this.selbackcolor == null ? UIManager.getColor("Table.selectionBackground") : this.selbackcolor);
				label.setForeground(this.selforecolor == null ? UIManager.getColor("Table.selectionForeground") : this.selforecolor);
			}
			else
			{
				label.setForeground(UIManager.getColor("Table.foreground"));
				label.setBackground(this.color == null ? UIManager.getColor("Table.background") : this.color);
			}

			if (_highlightparents)
			{
				if (((DefaultTreeTableNode) value).getAllowsChildren())
					label.setFont(this.boldFont);
				else
					label.setFont(this.plainFont);
			}
			// find the value of the tree column in the row model
			DefaultTreeTableModel model = ((DefaultTreeTableNode) value).getModel();
			// This takes the first column whose class is exactly ITreeTableModel. If there is
			// none, objdm stays null and the node's user object is used.
			for (int x = 0; x < model.getColumnCount(); x++)
			{
				// for cast comparison to work the class must be exact,
				// if the test were instanceof any IDataModelColumn would work
				if (model.getColumnClass(x) == ITreeTableModel.class)
				{
					objdm = model.getValueAt(value, x);
					break;
				}
			}
		}

		this.prepareDataModelRenderer(label, obj, objdm, isSelected, isExpanded);
		return label;
	}

	/**
	 * Renders a list cell.  The return will be the label version of the cell.
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus)
	{
		//Let the delegate renderer prepare the label base on it's default configuration
		JLabel label = (JLabel) listRenderer.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

		label.setOpaque(list.isOpaque());
		this.prepareDataModelRenderer(label, value, null, isSelected, false);
		return label;
	}

	/**
	 * Configures the label based on the object supplied by either the tree, table, or list.
	 */
	private void prepareDataModelRenderer(JLabel label, Object value, Object valueDm, boolean isSelected, boolean isExpanded)
	{
		//We prefer to have the IDataModelEntry object to play with since it can give us an icon but it
		//isn't always what we want so push that down to a lower priority.
		Object objToUse = null;
		// A row-model value wins only when it is an IDataModelEntry; otherwise the cell's own
		// value is used.
		if (valueDm != null) //we have a model
		{
			//if the value data is of type IDataModelEntry then we want it to take precedence over the parent
			//table node user object which is likely a JLabel
			if (valueDm instanceof IDataModelEntry)
			{
				objToUse = valueDm;
			}
			//not valid so the row data isn't what we want to display anyways
			else
			{
				objToUse = value;
			}
		}
		//no model user objects were found, the whole row is it
		else
		{
			objToUse = value;
		}

		//if it is a IDataModelEntry then allow that guy to configure the label
		if (objToUse instanceof IDataModelEntry)
		{
			IDataModelEntry entry = (IDataModelEntry) objToUse;
			entry.prepareCellRenderer(label, isSelected, isExpanded);
		}
		//the node user object was a JLabel so push all of the information about it over to
		//our renderer for display
		else if (objToUse instanceof JLabel)
		{
			// Only the icon and text are copied; colors and font stay as already set.
			label.setIcon(((JLabel) objToUse).getIcon());
			label.setText(((JLabel) objToUse).getText());
		}
	}
}
