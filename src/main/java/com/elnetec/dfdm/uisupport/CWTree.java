package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.DataModelBase;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.TreeUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree that always shows tree lines, uses the look-and-feel right indent read once when the class
 * loads, and builds tooltips from DataModelBase user objects.
 */
public class CWTree extends JTree
{

	private static final long serialVersionUID = -5173813766822135182L;
	// keep the current value
	private static int indentamount = ((Integer) UIManager.get("Tree.rightChildIndent")).intValue();
	TreeUI ui = null;
	/**
	 * Zero or less means tooltips are returned as plain text without wrapping.
	 */
	private int maximumToolTipWidth = 0;

	public CWTree()
	{
		super();
		// The indent is applied to the UI installed by super(); every constructor repeats this
		// step and then turns tree lines on.
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	public CWTree(Object[] value)
	{
		super(value);
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	public CWTree(Vector<?> value)
	{
		super(value);
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	public CWTree(Hashtable<?, ?> value)
	{
		super(value);
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	public CWTree(javax.swing.tree.TreeNode root)
	{
		super(root);
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	public CWTree(javax.swing.tree.TreeNode root, boolean asksAllowsChildren)
	{
		super(root, asksAllowsChildren);
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	// creat a new model for the tree
	public CWTree(javax.swing.tree.TreeModel newModel)
	{
		super(newModel);
		setRightIndent(CWTree.indentamount);
		setShowTreelines(true);
	}

	// turn on and off treeLines
	// the setting only takes effect after calling the updateUI() method
	public void setShowTreelines(boolean showtreelines)
	{
		// This changes a global UIManager default, so it affects every tree whose UI is created or
		// updated afterwards, not only this one; updateUI() makes this tree pick it up at once.
		UIManager.put("Tree.paintLines", Boolean.valueOf(showtreelines));
		updateUI();
	}

	// is the treeLine shown?
	public boolean getShowTreelines()
	{
		// This reads the global default, not this tree's own state. Every constructor sets the
		// key, so it is present once any CWTree has been built.
		return ((Boolean) UIManager.get("Tree.paintLines")).booleanValue();
	}

	// set the amount of space diplayed to the right of the node with
	// children.  This only changes one tree. Value is an integer number of
	// pixels.
	public void setRightIndent(int indent)
	{
		// The cast requires the installed UI to be a BasicTreeUI or a subclass; any other TreeUI
		// throws ClassCastException.
		BasicTreeUI buttonUI = (BasicTreeUI) this.getUI();
		buttonUI.setRightChildIndent(indent);
	}

	// set the amount of space diplayed to the left of the node with
	// children.  This only changes one tree. Value is an integer number of
	// pixels.
	public void setLeftIndent(int indent)
	{
		BasicTreeUI buttonUI = (BasicTreeUI) this.getUI();
		buttonUI.setLeftChildIndent(indent);
	}

	/**
	 * Set the maximum width the tooltip show be. If greater than this value, the tooltip
	 * is given multiple lines.
	 * @param maximumToolTipWidth the maximum the maximum point width the tooltip be
	 */
	public void setMaximumToolTipWidth(int maximumToolTipWidth)
	{
		this.maximumToolTipWidth = maximumToolTipWidth;
	}

	/**
	 * Create a multi-line html tool tip text.
	 * @param toolTip the tool tip text
	 * @param width the maximum width the tooltip should be, in number of pixels
	 * @return the formatted html tool tip text
	 */
	private String createMultiLineToolTip(String toolTip, int width)
	{
		// A null or empty tooltip gives null, so no tooltip is shown.
		if (toolTip != null && toolTip.length() != 0)
		{
			FontMetrics fm = getFontMetrics(getFont());
			StringBuffer multiLineToolTip = new StringBuffer("<html>");
			int textWidth = 0;
			int toolTipSize = toolTip.length();

			for (int i = 0; i < toolTipSize; i++)
			{
				// Wrapping is by summed character widths, so words can be split. With 10-pixel
				// characters and width 100, the 11th character starts line two, and later lines
				// also hold 10 characters because the wrapped character counts on its new line.
				textWidth = textWidth + fm.charWidth(toolTip.charAt(i));
				if (textWidth > width)
				{
					textWidth = fm.charWidth(toolTip.charAt(i));

					// When the overflowing character is the last one, it stays on the current
					// line.
					if (i + 1 < toolTipSize)
					{
						multiLineToolTip.append("<br>");
					}
				}
				multiLineToolTip.append(toolTip.charAt(i));
			}
			multiLineToolTip.append("</html>");
			return multiLineToolTip.toString();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Derive a custom tooltip if configured.
	 * @param node the row for the tree node for which to build a tooltip
	 * @return the tooltip text of the data model object, or null if the node holds none.
	 */
	public String buildToolTip(DefaultMutableTreeNode node)
	{
		String tip = null;
		//Only a node holding a DataModelBase provides a tooltip.
		if (node != null)
		{
			Object userObject = node == null ? null : node.getUserObject();
			if (userObject instanceof DataModelBase)
			{
				DataModelBase dmb = (DataModelBase) userObject;
				tip = ((DataModelBase) userObject).getToolTipText(null);

				if (dmb.isToolTipAlwaysDisplayed()) { return tip; }
			}
		}

		return tip;
	}

	/**
	 * Get the tooltip for the current tree position.
	 * @see javax.swing.JTree#getToolTipText(java.awt.event.MouseEvent)
	 */
	public String getToolTipText(MouseEvent me)
	{
		String tip = null;

		Point p = me.getPoint();

		// get index of selected row
		int row = getRowForLocation(p.x, p.y);
		//Ignore when row is invalid
		if (row < 0) { return null; }
		if (maximumToolTipWidth > 0)
		{
			tip = createMultiLineToolTip(buildToolTip(row), maximumToolTipWidth);
		}
		else
		{
			tip = buildToolTip(row);
		}

		return tip;
	}

	/**
	 * Derive a custom tooltip if configured.
	 * @param row the row for the tree node for which to build a tooltip
	 * @return the tooltip text of the data model object, or null if the node holds none.
	 */
	private String buildToolTip(int row)
	{
		//Get the object in the row
		TreePath tp = this.getPathForRow(row);
		// A row of zero or more always has a path. The cast requires DefaultMutableTreeNode nodes;
		// other TreeNode types throw ClassCastException.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp.getLastPathComponent();

		String tip = buildToolTip(node);
		if (tip == null) { return null; }

		Object cellContents = node.getUserObject();
		if (cellContents instanceof DataModelBase)
		{
			if (((DataModelBase) cellContents).isToolTipAlwaysDisplayed()) { return tip; }
		}

		return tip;
	}

	/**
	 * This method expand or collapse all the tree nodes of the any given tree
	 * @param tree Name of the tree to be expanded or collapsed.
	 * @param expand If true do the expand, collapse if false
	 */
	public void expandAll(JTree tree, boolean expand)
	{
		// This works on the tree passed in, which need not be this one. The model's nodes must be
		// TreeNode instances.
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		// Traverse tree from root
		expandAll(tree, new TreePath(root), expand);
	}
	
	/**
	 * This method collapses all rows of the given tree.
	 * @param tree
	 */
	public void collapseAll(JTree tree)
	{
	    // Rows are collapsed from the bottom up because collapsing a row removes the rows below
	    // it, which would shift the indices still to be visited.
	    for (int row = tree.getRowCount() - 1; row >= 0; row--)
	        tree.collapseRow(row);
	    
	}
	

	/**
	 * Children are handled before their parent, so collapsed descendants stay collapsed when the
	 * parent is reopened. All model children are visited, visible or not.
	 */
	private void expandAll(JTree tree, TreePath parent, boolean expand)
	{
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		if (node.getChildCount() >= 0)
		{
			for (Enumeration e = node.children(); e.hasMoreElements();)
			{
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				expandAll(tree, path, expand);
			}
		}

		if (expand)
		{
			tree.expandPath(parent);
		}
		else
		{
			tree.collapsePath(parent);
		}
	}
	
	/**
	* This is called to expand a tree to a given depth
	*
	* @param aTree The tree to expand
	* @param nDepth The maximum depth for how deep to expand
	*/
	public static void expandJTree(JTree aTree, int nDepth)
	{
	   // The root is taken to be at row 0. Depth 0 expands only the root; depth 1 also expands the
	   // root's children that have children of their own.
	   TreeModel pModel = aTree.getModel();
	   expandJTreeNode( aTree, pModel, pModel.getRoot(), 0, nDepth);
	} // expandJTree()
	
	/**
	* This is called to expand a particular node of a tree to a given depth
	*
	* @param aTree The tree to expand
	* @param pModel The model the tree is using
	* @param pNode The node to expand
	* @param nRow The row where the parent node is at
	* @param nDepth The maximum depth of how deep to expand
	* @return int Row where to start next iteration (Currently the parent's next child)
	*/
	public static int expandJTreeNode(JTree aTree, TreeModel pModel,
									  Object pNode, int nRow, int nDepth)
	{
	   // Null nodes and leaves expand nothing and leave the row position unchanged.
	   if( ( pNode == null) || pModel.isLeaf( pNode))
	      return nRow; // It is a leaf, no children.
	
	   aTree.expandRow( nRow);
	   if( nDepth == 0)
	      return nRow; // Don't go any further
	   Object pChild;
	   int nI = 0;
	
	   // The loop stops at the last visible row or after the last child, whichever comes first.
	   while ( ((nRow + 1) < aTree.getRowCount()) && (nI < pModel.getChildCount( pNode)))
	   {
	      ++nRow; // Set row to next row on tree
	      pChild = pModel.getChild( pNode, nI);
	      if( pChild == null)
	         return nRow;
	      // Keep looking for the next child
	      TreePath pPath;
	      // This scans forward to the child's row, skipping the rows of earlier siblings' expanded
	      // subtrees. The match is by identity.
	      while( ((pPath = aTree.getPathForRow( nRow)) != null) &&
	              (pPath.getLastPathComponent() != pChild))
	         ++nRow;
	      // The child was not found among the visible rows, so the scan ends here.
	      if( pPath == null)
	         return nRow; // Something wrong
	      // The returned row is the last row visited in the child's subtree, so the next sibling
	      // search starts after it.
	      nRow = expandJTreeNode( aTree, pModel, pChild, nRow, nDepth - 1);
	      ++nI;
	   }
	   return nRow;
	} // expandJTreeNode()

}
