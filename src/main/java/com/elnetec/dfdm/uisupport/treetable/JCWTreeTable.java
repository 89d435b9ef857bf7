package com.elnetec.dfdm.uisupport.treetable;

import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.uisupport.CWClipboard;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTree;
import com.elnetec.dfdm.uisupport.UISupportException;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.Autoscroll;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 ** This class extends JTable to render a treee table
 **/
public class JCWTreeTable extends CWTable implements IDNDComponent,
		DropTargetListener, TreeWillExpandListener, DragGestureListener,
		Autoscroll, DragSourceListener {

	private static final long serialVersionUID = -5792055248262463562L;

	// ----------------------------------------------------------------------
	// Logging Constants
	// ----------------------------------------------------------------------
	/** The name of this class. */
	private static final String THIS_CLASS_NAME = JCWTreeTable.class.getName();

	/** The logger used for all Java based logging about the JCWTreeTable. */
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	// ----------------------------------------------------------------------
	// Instance Variables
	// ----------------------------------------------------------------------
	protected TreeTableCellRenderer tree;

	/** ClickedRow object for JTable Model */
	Object clickedRow;

	/** Array of all the TreePaths selected */
	List selectedRows = new ArrayList();

	/** Array of all the cut or copied TreePaths */
	List cutCopyRows = new ArrayList();

	/** The number of TreePaths selected */
	int selectedRowCount;

	/** The displayed TreePath of the clicked Row. */
	TreePath clickedRowPath;

	/** The JCWTree that this JCWTreeTable displays */
	CWTree ttTree;

	/** The specific ITreeTableModel that the JCWTreeTable displasy. */
	DefaultTreeTableModel model;

	/** The clipboard to use for Drag-N-Drop objects */
	CWClipboard clipboard = new CWClipboard("TreeTable"); //$NON-NLS-1$

	String newline = "\n"; //$NON-NLS-1$

	JTextArea display;

	boolean cutPaste = false;

	JViewport jv;

	boolean dragandDropEnabled = false;

	DragSource dragSource = DragSource.getDefaultDragSource();

	/**
	 * Field initializers run after the superclass constructor and before the constructor body, so
	 * this drop target already exists when the body runs.
	 */
	DropTarget dropTarget = new DropTarget(this, this);

	List dropSelection = new ArrayList();

	TreeSelectionModel treeSelectionModel;

	private int totalRows;

	Point clickedPoint = null;

	Class clickedColclass = null;

	int clickedColumn;

	int selRow;

	private UndoableEdit undoableEdit = null;

	private int margin = 24;

	/** Flag set when an insert is to be done */
	boolean insertNode = false;

	/** The nodes taken from the last drop */
	List sourceNodes = new ArrayList();

	/** Flag to indicate that the node should be inserted at the beginning */
	public static final int BEGINNING = 0;

	/** Flag to indicate that the node should be inserted at the end */
	public static final int END = 1;

	/** Flag to indicate that the node should be inserted */
	public static final int INSERT = 2;

	private boolean isCellEditorCalled = false;

	private int maximumToolTipWidth = 0;

	// ----------------------------------------------------------------------
	// Instance Constructors
	// ----------------------------------------------------------------------

	/**
	 ** Constructor
	 **/
	public JCWTreeTable(DefaultTreeTableModel treeTableModel) {
		this(treeTableModel, new TreeTableCellRenderer(treeTableModel));
	}

	public JCWTreeTable(DefaultTreeTableModel treeTableModel,
			TreeTableCellRenderer tree) {
		this.tree = tree;
		// Install a tableModel representing the visible rows in the tree.
		super.setModel(new TreeTableModelAdapter(treeTableModel, tree));
		model = (DefaultTreeTableModel) tree.getModel();
		model.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) {
				treeTable_treeNodesChanged(e);
			}

			public void treeNodesInserted(TreeModelEvent e) {
				treeTable_treeNodesInserted(e);
			}

			public void treeNodesRemoved(TreeModelEvent e) {
				treeTable_treeNodesRemoved(e);
			}

			public void treeStructureChanged(TreeModelEvent e) {
				treeTable_treeStructureChanged(e);
			}
		});

		// Force the JTable and JTree to share their row selection models.
		ListToTreeSelectionModelWrapper selectionWrapper = new ListToTreeSelectionModelWrapper();
		// From here the tree's selection model is the wrapper and the table uses the wrapper's
		// list model. Selecting in either one updates the other.
		tree.setSelectionModel(selectionWrapper);
		setSelectionModel(selectionWrapper.getListSelectionModel());

		// This must come after the wrapper is installed, so that treeSelectionModel is the shared
		// wrapper.
		treeSelectionModel = getTree().getSelectionModel();

		// The column whose class is ITreeTableModel gets tree rendering and editing.
		// getEditingRow, sizeColumnsToFit and editCellAt test the same class.
		setDefaultRenderer(ITreeTableModel.class, tree);
		setDefaultEditor(ITreeTableModel.class, new TreeTableCellEditor(this,
				tree));

		ttTree = getTree();

		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				rightMouseProcessing(me);
			}

			public void mousePressed(MouseEvent me) {
				rightMouseProcessing(me);
			}

			public void mouseReleased(MouseEvent me) {
				selectionProcessingforTreetable(me);
			}
		});

		ttTree.addTreeWillExpandListener(this);
		tree.setTreeTable(this);
		// The table's row height was set while tree was still null, so the tree takes it here.
		tree.setRowHeight(getRowHeight());
		tree.setShowsRootHandles(true);
		// Everything is expanded before columns are sized and before any row index is used.
		expandTree();
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The recognizer is always installed, but gestures are ignored until setDragandDrop(true).
		dragSource.createDefaultDragGestureRecognizer(this,
				DnDConstants.ACTION_MOVE, this);
		setInitialColumnSizes();
	}

	/**
	 * Gets the treetable model renderer
	 * 
	 * @returns TreeTableCellRenderer
	 */
	public TreeTableCellRenderer getTreeTableCellRenderer() {
		return tree;
	}

	/**
	 * Set the maximum tool tip width. Setting this to something greater than 0
	 * will cause the tool tip to be broken into multiple lines not exceeding
	 * the maximum tool tip length. Setting this less than or equal to zero will
	 * cause the tool tip to be displayed on one line.
	 * 
	 * @param maximumToolTipWidth
	 *            The maximum tool tip width
	 */
	public void setMaximumToolTipWidth(int maximumToolTipWidth) {
		this.maximumToolTipWidth = maximumToolTipWidth;
	}

	/**
	 * Create a multi line tool tip
	 * 
	 * @param toolTip
	 *            The string to build into a multi line tool tip
	 * @param width
	 *            The maximum width of a line in the multi line tool tip
	 * @return The string with html formatted for new lines
	 */
	private String createMultiLineToolTip(String toolTip, int width) {
		// A null or empty tip returns null, so no tool tip is shown.
		if (toolTip != null && toolTip.length() != 0) {
			FontMetrics fm = this.getFontMetrics(this.getFont());
			StringBuffer multiLineToolTip = new StringBuffer("<html>"); //$NON-NLS-1$
			int textWidth = 0;
			int toolTipSize = toolTip.length();
			for (int i = 0; i < toolTipSize; i++) {
				textWidth += fm.charWidth(toolTip.charAt(i));
				// Once the running width passes the limit, a <br> goes before the current
				// character, which then begins the new line. Example: width 20 and 8 px characters
				// turn "abcd" into "<html>ab<br>cd</html>".
				if (textWidth > width) {
					textWidth = fm.charWidth(toolTip.charAt(i));
					// No break is added before the final character.
					if (i + 1 < toolTipSize) {
						multiLineToolTip.append("<br>"); //$NON-NLS-1$
					}
				}
				multiLineToolTip.append(toolTip.charAt(i));
			}
			multiLineToolTip.append("</html>"); //$NON-NLS-1$
			return multiLineToolTip.toString();
		}
		return null;
	}

	/**
	 * Clears the clipboard contents when this component is removed.
	 */
	public void removeNotify() {
		super.removeNotify();
		getClipboard().setContents(null, null);
	}

	/**
	 ** Method setInitialColumnSizes
	 ** 
	 ** Sets the initial size of columns to the widest of either the header or the
	 ** widest cell. This is basically JTable default functionality.
	 **/
	public void setInitialColumnSizes() {

		TableColumn column = null;
		Component comp = null;
		int headerWidth = 0;
		int cellWidth = 0;

		int col = model.getColumnCount();
		// Every entry stays null, so each cell width is measured for an empty value.
		Object longValues[] = new Object[col];

		TableCellRenderer headerRenderer = getTableHeader()
				.getDefaultRenderer();

		for (int i = 0; i < col; i++) {
			try {
				column = getColumnModel().getColumn(i);
				comp = headerRenderer.getTableCellRendererComponent(null,
						column.getHeaderValue(), false, false, 0, 0);
				headerWidth = comp.getPreferredSize().width;
				comp = getDefaultRenderer(model.getColumnClass(i))
						.getTableCellRendererComponent(this, longValues[i],
								false, false, 0, i);
				cellWidth = comp.getPreferredSize().width;
				// Adds 20 px of padding. Example: a 60 px header and a 15 px cell give 80.
				column.setPreferredWidth(Math.max(headerWidth, cellWidth)+20);
			} catch (ArrayIndexOutOfBoundsException e) {
				// Stops when the model has more columns than the column model holds.
				break;
			}
		}
	}

	/**
	 * Method recalcLastColumnSize If the columns do not span the entire width
	 * of the enclosing JScrollPane then the last column is widened by the
	 * difference. If the columns already fill the width, nothing changes.
	 */
	public void recalcLastColumnSize() {

		// The table must already sit inside a container two levels deep, normally a viewport
		// inside a scroll pane.
		if (!(getParent().getParent() instanceof JScrollPane)) {
			return;
		}
		JScrollPane jv = (JScrollPane) getParent().getParent();
		recalcLastColumnSize(jv);
	}

	public void recalcLastColumnSize(JScrollPane jv) {
		// Cache some properties
		TableColumn column = null;
		Component comp = null;
		int col = model.getColumnCount();
		// col is now the index of the last column.
		col--;
		Object os[] = new Object[col];
		TableCellRenderer headerRenderer = getTableHeader()
				.getDefaultRenderer();

		int treewidth = getColumnModel().getTotalColumnWidth();
		int jswidth = jv.getViewport().getWidth();
		// ensure that there is not a resize needed
		if (treewidth >= jswidth) {
			// The last column is only ever widened here, never shrunk.
			return;
		}
		int diff = jswidth - treewidth;
		try {
			column = getColumnModel().getColumn(col);
		} catch (ArrayIndexOutOfBoundsException e) {
			// If the last model index is not in the column model, column 1 is widened instead.
			column = getColumnModel().getColumn(1);
		}
		int colwidth = column.getWidth();

		comp = headerRenderer.getTableCellRendererComponent(null,
				column.getHeaderValue(), false, false, 0, 0);

		// Get the new Table Column Size
		int width = comp.getPreferredSize().width;
		// Example: columns totalling 500 px in a 620 px viewport make the last column 120 px
		// wider.
		int newwidth = colwidth + diff + 0;
		column.setPreferredWidth(newwidth);
	}

	/**
	 ** Method expandTree
	 ** 
	 ** Expands the tree row at the given index.
	 ** 
	 ** @parm "int index"
	 **       The row index to expand; the root of the tree is index 0 and
	 **       rows are numbered sequentially, not by indent level.
	 **/
	public void expandTree(int index) {
		// start with the given index
		TreePath tp = tree.getPathForRow(index);

		if (tp != null) {
			tree.expandPath(tp);
		}
	}

	/**
	 ** Method expandTree
	 ** 
	 ** Expands the tree from the top.
	 ** 
	 **/

	public void expandTree() {
		// start with the root row
		TreePath tp = tree.getPathForRow(0);

		if (tp != null) {
			// work on the root manually
			tree.expandPath(tp);

			// expand all rows by index as you just have to expand parent.
			totalRows = tree.getRowCount();
			int lastrows = 1;
			// The row count is reread after each expansion, so rows revealed by an expansion are
			// visited later in the same pass and the whole tree opens in one sweep. Example: root,
			// A and B give 3 rows, and expanding A with two children gives 5. Every node must be a
			// DefaultTreeTableNode.
			for (; lastrows < totalRows; lastrows++) {
				tp = tree.getPathForRow(lastrows);

				// go for expansion you may encounter some tps
				// which are previous lastrows children
				DefaultTreeTableNode node = (DefaultTreeTableNode) tp
						.getLastPathComponent();
				// check for leaf node
				if (node.getAllowsChildren()) {
					tree.expandPath(tp);
					totalRows = tree.getRowCount();
				}
			}
		}

	}

	/**
	 ** Method addComboBoxToColumn
	 ** 
	 ** Allows clients to assign a combo box editor and renderer to a given
	 ** column in this table.
	 ** 
	 ** @parm "TableColumn theColumn"
	 **       the column to change to a combo box editor.
	 **       "String[] items" the items that will constitute the combo box.
	 ** 
	 ** 
	 **/
	public void addComboBoxToColumn(TableColumn theColumn, String[] items) {
		JComboBox columnComboBox = new JComboBox();
		int count = items.length;
		for (int i = 0; i < count; i++) {
			columnComboBox.addItem(items[i]);
		}

		theColumn.setCellEditor(new DefaultCellEditor(columnComboBox));
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setToolTipText("Click for combo box");
		theColumn.setCellRenderer(renderer);

		columnComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				String selectedItem = (String) cb.getSelectedItem();
			}
		});
	}

	/**
	 ** Method treeTableMouseClicked
	 ** 
	 ** @parm "MouseEvent me"
	 **       the mouse event
	 ** 
	 ** Collects the treepaths selected for various actions that needs to
	 ** be happening and also sets the clickedRow in TableModel.
	 ** 
	 **/

	public void treeTableMouseClicked(MouseEvent me) {

		// collect selection details
		JTree jtree = getTree();
		selectedRowCount = treeSelectionModel.getSelectionCount();

		// get the row from position
		int selRow = jtree.getClosestRowForLocation(me.getX(), me.getY());

		clickedRowPath = jtree.getPathForRow(selRow);
		// set cLickedrow
		clickedRow = clickedRowPath.getLastPathComponent();
		// this is a right mouse click case
		if ((me.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK) {

			// Membership is checked against the selectedRows cache, not the live selection model.
			if (selectedRowCount > 0) {
				// check if the treepath is already selected
				int fndRow;
				fndRow = selectedRows.indexOf(clickedRowPath);
				// not found in the selected array so select it
				if (fndRow == -1) {
					jtree.setSelectionRow(selRow);
				}

			}
			// this is case where none of the table or tree rows are selcted
			if (selectedRowCount == 0 & selectedRows.size() == 0) {
				// set a selection here
				jtree.setSelectionPath(clickedRowPath);
				// add this to the selected rows array
				selectedRows.add(clickedRowPath);

			}

		}
		// this is a left mouse click so collect the selected ones
		else {
			// get the selected paths
			TreePath[] paths = treeSelectionModel.getSelectionPaths();
			// With nothing selected, the previous contents of selectedRows are kept.
			if (paths != null) {
				// clear out the selected rows set
				selectedRows.clear();
				for (int x = 0; x < paths.length; x++) {
					selectedRows.add(paths[x]);
				}
			}
		}
	}

	/**
	 ** Method rightMouseProcessing
	 ** 
	 ** Processing is done for right mouse button clicked, this is a common
	 ** method both for table and tree, i.e., this decides what to do when right
	 ** mouse button click happens. Also stores the "clickedRowPath" info for
	 ** further processing of then "Right Mouse Click Pop-up Menu" choices.
	 ** 
	 **/

	public void rightMouseProcessing(MouseEvent me) {
		JTree jtree = getTree();
		selectedRowCount = treeSelectionModel.getSelectionCount();

		// get the row from position
		selRow = jtree.getClosestRowForLocation(me.getX(), me.getY());

		if (_javaLogger.isLoggable(Level.CONFIG)) {
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME,
					"void rightMouseProcessing(MouseEvent me)", //$NON-NLS-1$
					"rightMouseProcessing()-Selected row count (" //$NON-NLS-1$
							+ selectedRowCount + ")  selected row (" //$NON-NLS-1$
							+ selRow + ")"); //$NON-NLS-1$
		}
		clickedRowPath = jtree.getPathForRow(selRow);
		clickedRow = clickedRowPath.getLastPathComponent();

		clickedPoint = me.getPoint();
		clickedColumn = columnAtPoint(clickedPoint);
		clickedColclass = getColumnClass(clickedColumn);

		// this is a Right Mouse Click case
		if ((me.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK) {
			// if the clicked treepath is not selected yet, select it
			if (!treeSelectionModel.isPathSelected(clickedRowPath)) {
				jtree.setSelectionRow(selRow);

			}

			// this is case where none of the table or tree rows are selcted
			if (selectedRowCount == 0 & selectedRows.size() == 0) {
				// set a selection here
				jtree.setSelectionPath(clickedRowPath);

			}

		}
	}

	/**
	 ** Method treeTableMouseReleased
	 ** 
	 ** @parm "MouseEvent me"
	 **       the mouse event
	 ** 
	 ** NA
	 **/

	public void treeTableMouseReleased(MouseEvent me) {
	}

	/**
	 ** Method treeTableMousePressed
	 ** 
	 ** @parm "MouseEvent me"
	 **       the mouse event
	 ** 
	 ** Handles a mouse press the same way as a click.
	 **/
	public void treeTableMousePressed(MouseEvent me) {
		treeTableMouseClicked(me);

	}

	/**
	 ** Method deleteNodes
	 ** 
	 ** Deletes all the selected nodes
	 ** 
	 **/
	public void deleteNodes() {

		TreeSelectionModel tsm = getTree().getSelectionModel();
		DefaultTreeTableModel model = (DefaultTreeTableModel) getTree()
				.getModel();
		TreePath[] paths = tsm.getSelectionPaths();
		if (paths != null) {
			CompoundEdit ce = new CompoundEdit();
			// The paths are a snapshot taken before any removal.
			for (int x = 0; x < paths.length; x = x + 1) {
				DefaultTreeTableNode node = (DefaultTreeTableNode) paths[x]
						.getLastPathComponent();
				model.removeNode(node);
				// Each removeNode is expected to notify the listener installed in the constructor,
				// which stores the edit read here. removeNode must come first, and the result is a
				// single undo step for all the nodes.
				ce.addEdit(getUndoableEdit());
			}
			ce.end();
			setUndoableEdit(ce);
		}
	}

	/**
	 ** Method deleteNode
	 ** 
	 ** Deletes the passed node
	 ** 
	 **/
	public void deleteNode(DefaultTreeTableNode node) {

		TreeSelectionModel tsm = getTree().getSelectionModel();
		DefaultTreeTableModel model = (DefaultTreeTableModel) getTree()
				.getModel();
		CompoundEdit ce = new CompoundEdit();
		model.removeNode(node);
		ce.addEdit(getUndoableEdit());
		ce.end();
		setUndoableEdit(ce);
	}

	/**
	 ** Method popitmDeleteNode_actionPerformed
	 ** 
	 ** Deletes all the selected nodes
	 ** 
	 **/
	public void popitmDeleteNode_actionPerformed(ActionEvent e) {
		deleteNodes();
	}

	/**
	 ** Method insertNode
	 ** 
	 ** Inserts the new node relative to the selected node and selects it.
	 ** 
	 **/
	public int insertNode(DefaultTreeTableNode newNode, boolean insertNode) {

		this.insertNode = insertNode;
		TreePath path = treeSelectionModel.getSelectionPath();
		if (path == null) {
			// -1 means nothing is selected and nothing was inserted.
			return -1;
		}
		DefaultTreeTableNode clickedRow = (DefaultTreeTableNode) path
				.getLastPathComponent();
		DefaultTreeTableNode parentnode = (DefaultTreeTableNode) path
				.getParentPath().getLastPathComponent();
		if (clickedRow.getAllowsChildren()) { // insertNode is a case where
												// the user wants to insert at
												// same level else insert at
												// significance
			if (insertNode) {
				// Using the clicked node's index puts the new node just before it, at the same
				// level, and shifts the clicked node down one.
				model.insertNode(parentnode.getIndex(clickedRow), parentnode,
						newNode);
			} else {
				// If the selected node can hold children, the new node becomes its last child.
				model.insertNode(clickedRow.getChildrenList().size(),
						clickedRow, newNode);
			}
		} else {
			if (insertNode) {
				model.insertNode(parentnode.getIndex(clickedRow), parentnode,
						newNode);
			} else {
				// A leaf has no children, so the new node becomes the last child of the leaf's
				// parent.
				model.insertNode(parentnode.getChildrenList().size(),
						parentnode, newNode);
			}
		}
		// clear all selected paths
		selectedRows.clear();
		// now expand the tree and scroll to visible row
		expandTree();
		// get the table row
		int row = ((TreeTableModelAdapter) getModel()).rowForNode(newNode);
		// select the row in table
		// the setrowSelection does a scrollrect to row but no eval of vertical
		// bar max position
		setRowSelectionInterval(row, row);

		// we would better do a scrollRect that tree paths does as it does an
		// eval of vertical bar max position and then place record to last
		scrollToRow(row, 0);

		repaint();

		return row;

	}

	/**
	 ** Method insertNode
	 ** 
	 ** Inserts the new node relative to the given node and scrolls to it.
	 ** 
	 **/
	public int insertNode(DefaultTreeTableNode newNode,
			DefaultTreeTableNode nodeRoot, int insertType) {
		return insertNode(newNode, nodeRoot, insertType, true);
	}

	/**
	 ** Method insertNode
	 ** 
	 ** Inserts the new node relative to the given node, optionally selecting
	 ** and scrolling to it.
	 ** 
	 **/
	public int insertNode(DefaultTreeTableNode newNode,
			DefaultTreeTableNode nodeRoot, int insertType, boolean bAutoScroll) {
		DefaultTreeTableNode parentnode = nodeRoot.getParent();
		// BEGINNING and END apply to nodeRoot's own children when it allows children, otherwise to
		// its parent's children. Any other insertType is handled like INSERT and goes just before
		// nodeRoot.
		if (nodeRoot.getAllowsChildren()) { // insertNode is a case where the
											// user wants to insert at same
											// level else insert at significance
			if (insertType == BEGINNING) {
				model.insertNode(0, nodeRoot, newNode);
			} else if (insertType == END) {
				model.insertNode(nodeRoot.getChildrenList().size(), nodeRoot,
						newNode);
			} else {
				model.insertNode(parentnode.getIndex(nodeRoot), parentnode,
						newNode);
			}
		} else {
			if (insertType == BEGINNING) {
				model.insertNode(0, parentnode, newNode);
			} else if (insertType == END) {
				model.insertNode(parentnode.getChildrenList().size(),
						parentnode, newNode);
			} else {
				model.insertNode(parentnode.getIndex(nodeRoot), parentnode,
						newNode);
			}
		}

		// The row is taken before any expansion, so it is -1 under a collapsed node; with
		// bAutoScroll it is taken again after the expansion.
		int row = ((TreeTableModelAdapter) getModel()).rowForNode(newNode);
		// When bAutoScroll is false, the selection, the expansion state and the scroll position
		// are all left as they were.
		if (bAutoScroll) {
			// clear all selected paths
			selectedRows.clear();
			// now expand the tree and scroll to visible row
			expandTree();
			row = ((TreeTableModelAdapter) getModel()).rowForNode(newNode);

			// select the row in table
			// the setrowSelection does a scrollrect to row but no eval of
			// vertical bar max position
			setRowSelectionInterval(row, row);

			// we would better do a scrollRect that tree paths does as it does an
			// eval of vertical bar max position and then place record to last
			scrollToRow(row, 0);
		}
		repaint();

		return row;
	}

	/**
	 ** Method popitmCut_actionPerformed
	 ** 
	 ** Stores all the selected nodes view into a local array which is used to be
	 ** copied or cut. Sets the cutPaste flag to a appropriate state.
	 ** 
	 **/
	public void popitmCut_actionPerformed(ActionEvent e) {

		cutCopyRows.clear();
		// Copies the selectedRows cache, which treeTableMouseClicked fills. The live tree
		// selection is not read here.
		cutCopyRows.addAll(selectedRows);
		// true makes paste remove the originals from the model before reinserting them.
		cutPaste = true;
	}

	/**
	 ** Method popitmCopy_actionPerformed
	 ** 
	 ** Stores all the selected nodes view into a local array which is used to be
	 ** copied or cut. Sets the cutPaste flag to a appropriate state.
	 ** 
	 **/
	public void popitmCopy_actionPerformed(ActionEvent e) {
		cutCopyRows.clear();
		cutCopyRows.addAll(selectedRows);
		// false makes paste use copyPasteNode and leave the originals in place.
		cutPaste = false;
	}

	/**
	 ** Method popitmPaste_actionPerformed
	 ** 
	 ** Pastes all the cut or copied nodes at the right mouse clicked point. This uses
	 ** the "clickedRowPath" info collected during rightMouseClick.
	 ** 
	 **/
	public void popitmPaste_actionPerformed(ActionEvent e) {

		// On a cut the sources leave the model first, then go back in under the target.
		if (cutPaste) {
			for (int i = 0; i < cutCopyRows.size(); i++) {
				TreePath tp = (TreePath) cutCopyRows.get(i);
				// remove the node from the model
				model.removeNode((DefaultTreeTableNode) tp
						.getLastPathComponent());
			}
		}
		DefaultTreeTableNode parent;
		if (((DefaultTreeTableNode) clickedRowPath.getLastPathComponent())
				.getAllowsChildren()) {
			parent = (DefaultTreeTableNode) clickedRowPath
					.getLastPathComponent();
		} else {
			parent = (DefaultTreeTableNode) clickedRowPath.getParentPath()
					.getLastPathComponent();
		}
		// The target parent is the clicked node if it allows children, otherwise that node's
		// parent.
		if (cutPaste) {
			int sz = cutCopyRows.size();
			// paste starting with last one
			for (int i = sz; i > 0; i--) {
				TreePath copytp = (TreePath) cutCopyRows.get(i - 1);
				model
						.pasteNode(parent, clickedRowPath
								.getLastPathComponent(), copytp
								.getLastPathComponent());
			}
		} else {
			int sz = cutCopyRows.size();
			// paste starting with last one
			for (int i = sz; i > 0; i--) {
				TreePath copytp = (TreePath) cutCopyRows.get(i - 1);
				model.copyPasteNode(parent, clickedRowPath
						.getLastPathComponent(), copytp.getLastPathComponent());
			}
		}

		// selectedRows is emptied, so another cut or copy needs the selection to be collected again.
		selectedRows.clear();

	}

	/**
	 ** DnD Event Handling These methods handle the D-N-D events generated by
	 ** either the JTree or by the JTable (either doing an import or export)
	 **/

	// ==========================//
	// DragSourceListener API //
	// ==========================//

	public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent) {
	}

	public void dragEnter(DragSourceDragEvent dragSourceDragEvent) {
	}

	public void dragExit(DragSourceEvent dragSourceEvent) {
	}

	public void dragOver(DragSourceDragEvent dragSourceDragEvent) {
	}

	public void dropActionChanged(DragSourceDragEvent dragSourceDragEvent) {
	}

	// =========================//
	// DropTarget Listner API //
	// =========================//
	public void dragEnter(DropTargetDragEvent event) {
	}

	public void dragExit(DropTargetEvent event) {
	}

	public void dragOver(DropTargetDragEvent event) {
	}

	public void dropActionChanged(DropTargetDragEvent event) {
	}

	public void drop(DropTargetDropEvent event) {

		dropSelection.clear();

		// convert the drop location to a row and column
		Point pnt = event.getLocation();

		int r = rowAtPoint(pnt);
		int column = columnAtPoint(pnt);
		Class clickedColclass = getColumnClass(column);

		// set tree seection to this row
		JTree jtree = getTree();

		// The closest row is used, so a drop below the last row targets the last row.
		int selRow = jtree.getClosestRowForLocation((int) pnt.getX(),
				(int) pnt.getY());

		// The drop row becomes the single selected path before the paste runs.
		TreePath path = jtree.getPathForRow(selRow);

		// set the row as selected in tree selection model
		treeSelectionModel.setSelectionPath(path);
		// get the node the drop is made on
		DefaultTreeTableNode node = (DefaultTreeTableNode) path
				.getLastPathComponent();

		DefaultTreeTableNode sourceNode = null;

		try {
			Transferable transferable = event.getTransferable();
			event.acceptDrop(event.getDropAction());

			sourceNodes = (List) transferable
					.getTransferData(TreeTableNodeSelection.TREETABLE_NODE);

		} catch (UnsupportedFlavorException ufe) {
			ufe.printStackTrace();
			event.dropComplete(false);
			return;

		} catch (IOException ioe) {
			ioe.printStackTrace();
			event.dropComplete(false);
			return;
		}

		// return if same node, reject if the target is below a source node
		Iterator check = sourceNodes.iterator();
		while (check.hasNext()) {
			sourceNode = (DefaultTreeTableNode) check.next();

			// Dropping a node onto itself ends here, with no paste.
			if (sourceNode.equals(node)) {
				event.dropComplete(false);
				return;
			}

			// Only nodes that allow children can have descendants. Dropping onto a node inside a
			// dragged subtree would place a node under its own descendant, so such a drop is
			// rejected.
			if (sourceNode.allowsChildren) {
				if (isChildOfSourceRec(sourceNode, node)) {
					event.dropComplete(false);
					CWOptionPane.showMessageDialog(SwingUtilities
							.getRoot(JCWTreeTable.this),
							70502, null, JOptionPane.INFORMATION_MESSAGE,
							UISupportException.getResourceBundle());
					return;
				}
			}
		}

		clipboard.paste(this, TreeTableNodeSelection.TREETABLE_NODE);

		event.getDropTargetContext().dropComplete(true);

	}

	public boolean isChildOfSourceRec(DefaultTreeTableNode srcRecord,
			DefaultTreeTableNode target) {
		DefaultTreeTableNode sourceNode = null;

		List children = srcRecord.getChildrenList();

		// Direct children are checked first, then the search recurses depth first through children
		// that allow children. Nodes are matched with equals.
		if (children.contains(target)) {
			return true;
		}

		Iterator check = children.iterator();
		while (check.hasNext()) {
			sourceNode = (DefaultTreeTableNode) check.next();

			if (sourceNode.allowsChildren) {
				if (isChildOfSourceRec(sourceNode, target)) {
					return true;
				}
			}
		}

		return false;

	}

	private void dropIntoColumn(int row, int column, List nodes) {
		// now update the column model.
		if (nodes.size() == 0) {
			return;
		}

		DefaultTreeTableNode ttn = (DefaultTreeTableNode) nodes.get(0);
		String value = model.getNodeValue(ttn);
		model.setValueAt(value, row, column);

		// clear selection and drop selectionflags
		dropSelection.clear();
		selectedRows.clear();
	}

	private void addAndDeleteItem(List nodes) {

		if (!(getTree().getModel() instanceof DefaultTreeTableModel)) {
			return;
		}

		DefaultTreeTableModel model = (DefaultTreeTableModel) getTree()
				.getModel();

		Object target = treeSelectionModel.getSelectionPath()
				.getLastPathComponent();

		if (target instanceof DefaultTreeTableNode) {
			DefaultTreeTableNode targetNode = (DefaultTreeTableNode) target;
			DefaultTreeTableNode parent = targetNode;
			int index = 0;
			if (!targetNode.getAllowsChildren()) { // a leaf target inserts
													// after it at the same
													// level
				parent = targetNode.getParent();
				index = parent.getIndex(targetNode) + 1;
			}

			Iterator itr = nodes.iterator();
			while (itr.hasNext()) {

				Object source = itr.next();

				if (source instanceof DefaultTreeTableNode) {
					DefaultTreeTableNode sourceNode = (DefaultTreeTableNode) source;
					DefaultTreeTableNode newNode = sourceNode;

					// now insert
					model.insertNode(index, parent, newNode);

					if (cutPaste) {
						model.removeNode(sourceNode);
					}

					index = parent.getIndex(newNode) + 1;

				}
			}
		}

	}

	public void dragGestureRecognized(DragGestureEvent event) {

		// Gestures are ignored unless drag and drop was enabled.
		if (!dragandDropEnabled) {
			return;
		}

		// With nothing selected there is nothing to drag, so the toolkit beeps instead.
		if (treeSelectionModel.getSelectionCount() == 0) {
			getToolkit().beep();
		} else {
			// set nodes into clipboard
			clipboard.cut(this, TreeTableNodeSelection.TREETABLE_NODE);
			// change cursor based on the drop action
			dragSource.startDrag(event, getDragCursor(event), clipboard
					.getContents(null), this);
		}
	}

	protected Cursor getDragCursor(DragGestureEvent event) {

		if (event.getDragAction() == DnDConstants.ACTION_MOVE) {
			return DragSource.DefaultMoveDrop;
		} else if (event.getDragAction() == DnDConstants.ACTION_COPY_OR_MOVE) {
			return DragSource.DefaultCopyDrop;
		} else {
			return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		}
	}

	public void updateUI() {
		super.updateUI();
		// updateUI can run while the superclass is being constructed, before tree is assigned.
		if (tree != null) {
			tree.updateUI();
			// Do this so that the editor is referring to the new
			// tree
			setDefaultEditor(ITreeTableModel.class, new TreeTableCellEditor(
					this, tree));
		}
		// Table colours and font come from the Tree.* defaults so the table matches the tree
		// column.
		LookAndFeel.installColorsAndFont(this, "Tree.background", //$NON-NLS-1$
				"Tree.foreground", "Tree.font"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public int getEditingRow() {
		// BasicTableUI does not paint the cell at the editing row, leaving it to the editor
		// component. Reporting -1 while the tree column edits keeps the tree renderer painting
		// that cell. Use realEditingRow() where the true row is needed.
		return (getColumnClass(editingColumn) == ITreeTableModel.class) ? -1
				: editingRow;
	}

	public int realEditingRow() {
		return editingRow;
	}

	public void setPopUpMenuStatus(int x, int y, int w, int h) {
		// Only x and w are used. y stays 0 and the height is kept.
		super.setBounds(x, 0, w, getHeight());
	}

	public void sizeColumnsToFit(int resizingColumn) {
		super.sizeColumnsToFit(resizingColumn);
		// The tree column reports no editing row, so the editor's bounds are resized here from
		// realEditingRow() after the columns change width.
		if (getEditingColumn() != -1) {
			if (getColumnClass(editingColumn) == ITreeTableModel.class) {
				// Adjust the size of the editor
				Rectangle cellRect = getCellRect(realEditingRow(),
						getEditingColumn(), false);
				Component component = getEditorComponent();
				component.setBounds(cellRect);
				component.validate();
			}
		}
	}

	public void setRowHeight(int rowHeight) {
		super.setRowHeight(rowHeight);
		// tree is still null during superclass construction. Keeping both row heights equal makes
		// tree rows line up with table rows.
		if (tree != null && tree.getRowHeight() != rowHeight) {
			tree.setRowHeight(getRowHeight());
		}
	}

	public CWTree getTree() {
		return tree;
	}

	/**
	 ** Method scrollToRow
	 ** 
	 ** This scrolls the tree to the given row position
	 ** 
	 ** @parm "int toRow" The row to scroll to
	 ** 
	 ** NA
	 **/
	public void scrollToRow(int toRow, int toCol) {

		// The rectangle includes the cell spacing, so scrolling reveals the whole cell.
		scrollRectToVisible(getCellRect(toRow, toCol, true));
	}

	/**
	 ** This make this tree canvas implement the Autoscroll behavior. When the
	 ** user is doing drag-n-drop then make this work.
	 **/
	public void autoscroll(Point p) {

		int row = rowAtPoint(p);
		int column = columnAtPoint(p);
		Rectangle outer = getBounds();

		// p.y + outer.y is the pointer's distance from the top of the visible area, because
		// outer.y goes negative as the table scrolls down. Within margin (24 px) of that top the
		// view steps one row up, stopping at row 0. Anywhere else it steps one row down, stopping
		// at the last row. Example: with the table at y -200 and the pointer at p.y 210 over row
		// 8, the distance is 10, so row 7 is scrolled into view.
		row = p.y + outer.y <= margin ? (row < 1 ? 0 : row - 1) : (row < (getRowCount() - 1) ? row + 1
				: row);
		scrollToRow(row, column);
	}

	public Insets getAutoscrollInsets() {
		Rectangle outer = getBounds();
		Rectangle inner = getParent().getBounds();

		// These insets mark the autoscroll bands inside the visible area, taller at the bottom
		// than at the top. Example: a parent 300 high at y 0 and a table 1000 high at y -200 give
		// top = 0 + 200 + 24 - 6 = 218 and bottom = 1000 - 300 - 0 - 200 + 24 + 6 = 530. That
		// leaves an 18 px band at the top and a 30 px band at the bottom of the 300 px view.
		return new Insets(inner.y - outer.y + margin - 6, inner.x - outer.x
				+ margin, outer.height - inner.height - inner.y + outer.y
				+ margin + 6, outer.width - inner.width - inner.x + outer.x
				+ margin);
	}

	public TableModel getTable() {
		return super.getModel();
	}

	/*
	 * ( non-Javadoc)
	 * 
	 * @see javax.swing.JTable#editCellAt(int, int, java.util.EventObject)
	 */
	public boolean editCellAt(int row, int column, EventObject e) {
		// Keep track of whether the treeTableCellEditor's
		// isCellEditable had been hit already so we don't call
		// it twice.
		setIsCellEditorCalled(false);
		// The flag is cleared before super.editCellAt so that the tree editor can record whether
		// its isCellEditable was reached during this call.
		boolean retValue = super.editCellAt(row, column, e);
		if (retValue == false
				&& getColumnClass(column) == ITreeTableModel.class) {
			if (getIsCellEditorCalled() == false) {
				// Not supposed to go into here because the treeTableCellEditor
				// gets hit already.
				// If this does get hit then that field based editor will not
				// be hooked up to the table.
				TreeTableCellEditor tableCellEditor = (TreeTableCellEditor) super
						.getDefaultEditor(ITreeTableModel.class);
				tableCellEditor.isCellEditable(e);
			} else {
				// Reset it to false for the next isCellEditable call.
				setIsCellEditorCalled(false);
			}

		}

		// No editing while more than one row is selected.
		int selectedRowCount = getTree().getSelectionCount();
		// While more than one row is selected this reports false, whatever super returned, and
		// an editor that super installed is removed again.
		if (selectedRowCount > 1) {
			if (retValue) {
				removeEditor();
			}
			return false;
		}

		if (retValue == true
				&& getColumnClass(column) == ITreeTableModel.class) {
			// Repaint the edited tree cell.
			Rectangle rectangle = getCellRect(row, column, false);
			repaint(rectangle);
		}
		return retValue;
	}

	/**
	 ** Method selectionProcessingforTreetable
	 ** 
	 ** @parm "MouseEvent me"
	 **       the mouse event
	 ** 
	 ** Records the clicked row and, on a popup trigger, selects it if it is
	 ** not selected yet.
	 ** 
	 **/

	public void selectionProcessingforTreetable(MouseEvent me) {

		// collect selection details
		selectedRowCount = treeSelectionModel.getSelectionCount();

		// get the row from position
		int selRow = ttTree.getClosestRowForLocation(me.getX(), me.getY());

		clickedRowPath = ttTree.getPathForRow(selRow);
		// set cLickedrow
		clickedRow = clickedRowPath.getLastPathComponent();

		if (_javaLogger.isLoggable(Level.CONFIG)) {
			_javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME,
					"void selectionProcessingforTreetable(MouseEvent me)", //$NON-NLS-1$
					"selectionProcessingforTreetable()-Selected row count (" //$NON-NLS-1$
							+ selectedRowCount + ")  selected row (" //$NON-NLS-1$
							+ selRow + ") tableRow = (" +rowAtPoint(me.getPoint()) //$NON-NLS-1$ //$NON-NLS-2$
							+ ")"); //$NON-NLS-1$
		}

		// Some platforms raise the popup trigger on release rather than press. Right presses are
		// already handled through the BUTTON3 mask in rightMouseProcessing.
		if (me.isPopupTrigger()) {
			if (!treeSelectionModel.isPathSelected(clickedRowPath)) {
				ttTree.setSelectionRow(selRow);
			}
		}
	}

	/**
	 * @return The UndoableEdit of the last change.
	 */
	public UndoableEdit getUndoableEdit() {
		return undoableEdit;
	}

	/**
	 * @param undoableEdit
	 *            UndoableEdit of the last change
	 */
	public void setUndoableEdit(UndoableEdit undoableEdit) {
		this.undoableEdit = undoableEdit;
	}

	/**
	 ** Method treeTable_treeNodesChanged
	 ** 
	 ** @parm "TreeModelEvent e" The TreeModelEven from the event source.
	 ** 
	 ** NA
	 **/
	public void treeTable_treeNodesChanged(TreeModelEvent e) {
	}

	/**
	 ** Method treeTable_treeNodesInserted
	 ** 
	 ** @parm "TreeModelEvent e" The TreeModelEven from the event source.
	 ** 
	 ** NA
	 **/
	public void treeTable_treeNodesInserted(TreeModelEvent e) {
		// Only the first inserted node is recorded; modifier 1 means added
		int modifier = 1;
		// e.getChildIndices() and e.getChildren() must not be empty. The parent is read from the
		// node after the insert.
		int index = e.getChildIndices()[0];
		DefaultTreeTableNode node = (DefaultTreeTableNode) e.getChildren()[0];
		DefaultTreeTableNode parent = node.getParent();
		setUndoableEdit(new TreeTableUndoableEdit(modifier, index, parent, node));
	}

	/**
	 ** Method treeTable_treeNodesRemoved
	 ** 
	 ** @parm "TreeModelEvent e" The TreeModelEven from the event source.
	 ** 
	 ** NA
	 **/
	public void treeTable_treeNodesRemoved(TreeModelEvent e) {
		// Only the first removed node is recorded; modifier 2 means removed
		int modifier = 2;
		int index = e.getChildIndices()[0];
		DefaultTreeTableNode node = (DefaultTreeTableNode) e.getChildren()[0];
		DefaultTreeTableNode parent = node.getParent();
		setUndoableEdit(new TreeTableUndoableEdit(modifier, index, parent, node));
	}

	/**
	 ** Method treeTable_treeStructureChanged
	 ** 
	 ** @parm "TreeModelEvent e" The TreeModelEven from the event source.
	 ** 
	 ** NA
	 **/
	public void treeTable_treeStructureChanged(TreeModelEvent e) {
	}

	/**
	 * Gets the rendered width in pixels of the node's name, including the
	 * renderer insets and icon.
	 * 
	 * @param node
	 *            The node to find the possible length of.
	 */
	public int getNodeLength(DefaultTreeTableNode node) {
		// Gives the width of the name only, with no indent. getMaxPathLength adds the indent.
		int length = 0;
		DefaultTreeCellRenderer c = (DefaultTreeCellRenderer) getTreeTableCellRenderer()
				.getCellRenderer();

		FontMetrics fm = c.getFontMetrics(c.getFont());
		Insets insets = c.getInsets();
		int insetWidth = insets.left + insets.right;
		// added the insetWidth to the shortest node so that you got the total
		// width
		length = SwingUtilities.computeStringWidth(fm, node.getNodeName())
				+ insetWidth;

		// This uses whatever icon the renderer holds from its last render. Example: text 80 px,
		// insets 2 + 2, gap 4 and icon 16 give 104 px.
		if (c.getIcon() != null) {
			// If we have an icon, add its width.
			length += c.getIconTextGap() + c.getIcon().getIconWidth();
		}

		return length;
	}

	public int getMaxPathLength() {
		// Starts at the root at depth 0. Unlike the one-argument overload, this does not add the
		// renderer insets.
		return getMaxPathLength((DefaultTreeTableNode) getTree().getModel()
				.getRoot(), 0, new int[1]);
	}

	/**
	 * Gets the maximum indented width of the given node and its descendants,
	 * so that the appropriate column size is known for the tree table column.
	 * 
	 * @param node
	 *            The node to find the possible length of.
	 */
	public int getMaxPathLength(DefaultTreeTableNode node) {

		Object[] pathObjs = node.getModel().getPathToRoot(node);
		// pathObjs.length - 1 is the node's depth, which is 0 for the root.
		int maxLength = getMaxPathLength(node, pathObjs.length - 1, new int[1]);
		TreeTableCellRenderer c = getTreeTableCellRenderer();
		Insets insets = c.getInsets();
		int insetWidth = insets.left + insets.right;
		maxLength = maxLength + insetWidth;
		return maxLength;
	}

	/**
	 * The recursive method that finds the max path names.
	 * 
	 * @param node
	 *            The node to check the path of.
	 * @param col
	 *            The column index the paths are being checked.
	 * @param maxLength
	 *            The current max length found.
	 * @return The new maximum path length.
	 */
	private int getMaxPathLength(DefaultTreeTableNode node, int col,
			int[] maxLength) {
		if (node.hasChildren()) {
			col++;
			int pathCol = col;
			Iterator iter = node.getChildrenList().iterator();
			while (iter.hasNext()) {
				getMaxPathLength((DefaultTreeTableNode) iter.next(), pathCol,
						maxLength);
			}
		}
		BasicTreeUI ui = (BasicTreeUI) getTree().getUI();
		// A node that has children is measured at the incremented col, the same indent as its
		// children.
		int totalIndent = col
				* (ui.getLeftChildIndent() + ui.getRightChildIndent());

		// maxLength is a one-element array shared across the whole recursion and holds the widest
		// value seen so far. Each node adds col * (left + right child indent). Example: col 2 with
		// indents 7 and 13 adds 40 px to the node's own width.
		maxLength[0] = Math.max(maxLength[0],
				(getNodeLength(node) + totalIndent));
		return maxLength[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.uisupport.treetable.IDNDComponent#getUserObjectForNodeAtRow(int)
	 */
	public Object getUserObjectForNodeAtRow(int row) {
		// row must be a visible row from 0 to the row count minus 1.
		TreePath treepath = getTree().getPathForRow(row);
		DefaultTreeTableNode node = (DefaultTreeTableNode) treepath
				.getLastPathComponent();
		return node.getUserObject();
	}

	/**
	 ** ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel to
	 ** synchronize the selection model of the JTree and the JTable in a
	 ** JTreeTable.
	 **/

	class ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel {

		private static final long serialVersionUID = -7938114121540391767L;

		/** Set to true when we are updating the ListSelectionModel. */
		protected boolean updatingListSelectionModel;

		public ListToTreeSelectionModelWrapper() {
			super();
			// listSelectionModel is created by the DefaultTreeSelectionModel constructor, so it
			// exists once super() returns.
			getListSelectionModel().addListSelectionListener(
					createListSelectionListener());
		}

		/**
		 * Returns the list selection model. ListToTreeSelectionModelWrapper
		 * listens for changes to this model and updates the selected paths
		 * accordingly.
		 */
		ListSelectionModel getListSelectionModel() {
			return listSelectionModel;
		}

		/**
		 * This is overridden to set <code>updatingListSelectionModel</code>
		 * and message super.
		 */
		public void resetRowSelection() {
			// The flag breaks the loop between the two models. Resetting the row selection changes
			// the list selection, which fires valueChanged. While the flag is set,
			// updateSelectedPathsFromSelectedRows then does nothing.
			if (!updatingListSelectionModel) {
				updatingListSelectionModel = true;
				try {
					super.resetRowSelection();
				} finally {
					updatingListSelectionModel = false;
				}
			}

		}

		/**
		 * Creates and returns an instance of ListSelectionHandler.
		 */
		protected ListSelectionListener createListSelectionListener() {
			return new ListSelectionHandler();
		}

		/**
		 * If <code>updatingListSelectionModel</code> is false, this will reset
		 * the selected paths from the selected rows in the list selection
		 * model.
		 */
		protected void updateSelectedPathsFromSelectedRows() {
			// Runs on every list selection change and rebuilds the tree selection from the
			// selected table rows, unless the change began in the tree.
			if (!updatingListSelectionModel) {
				updatingListSelectionModel = true;
				try {
					// Walk every index between the min and max selection.
					int min = listSelectionModel.getMinSelectionIndex();
					int max = listSelectionModel.getMaxSelectionIndex();

					clearSelection();

					if (min != -1 && max != -1) {
						// The list model is scanned index by index from min to max. Rows with no
						// tree path are skipped.
						for (int counter = min; counter <= max; counter++) {
							if (listSelectionModel.isSelectedIndex(counter)) {
								TreePath selPath = tree.getPathForRow(counter);

								if (selPath != null) {
									if (_javaLogger.isLoggable(Level.CONFIG)) {
										_javaLogger.logp(Level.CONFIG,THIS_CLASS_NAME,"void updateSelectedPathsFromSelectedRows()","add the row to selecttion path ===> table to tree "+counter+" Treepath= "+selPath); //$NON-NLS-1$ //$NON-NLS-2$
									}
									addSelectionPath(selPath);
								}

							}
						}
					}

				} finally {
					updatingListSelectionModel = false;
				}
			}
		}

		/**
		 * Class responsible for calling updateSelectedPathsFromSelectedRows
		 * when the selection of the list changes.
		 */
		class ListSelectionHandler implements ListSelectionListener {
			public void valueChanged(ListSelectionEvent e) {
				updateSelectedPathsFromSelectedRows();
			}
		}
	}

	/**
	 ** This will return the clicked tree row path set during mouse
	 ** processing. It is required to know the exact tree row for all the
	 ** popMenu choices.
	 ** 
	 ** @returns TreePath will be returned.
	 **/
	public TreePath getclickedRowPath() {
		return clickedRowPath;
	}

	public void setClickedRowPath(TreePath aPath) {
		this.clickedRowPath = aPath;
	}

	/**
	 ** This will return the no of selections made (Can be grater for multiple
	 ** selection)
	 ** 
	 ** @returns no of selected row will be returned.
	 **/
	public int getselectedRowCount() {
		// Reads the live selection model, unlike the cached selectedRowCount field.
		return treeSelectionModel.getSelectionCount();
	}

	/**
	 ** This will return the clicked tree row Object set during mouse
	 ** processing. It is required to know the exact tree row for all the
	 ** popMenu choices.
	 ** 
	 ** @returns Object will be returned.
	 **/
	public Object getclickedRow() {
		return clickedRow;
	}

	public void setClickedRow(Object aRowObject) {
		clickedRow = aRowObject;
	}

	/**
	 ** This will set the DnD on or off depending on the boolean passed.
	 **/
	public void setDragandDrop(boolean dndFlag) {
		this.dragandDropEnabled = dndFlag;
	}

	/**
	 ** This will set Cut-Paste on or off depending on the boolean passed.
	 **/
	public void setCutPaste(boolean cpFlag) {
		this.cutPaste = cpFlag;
	}

	/*
	 * ( non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#getToolTipText(java.awt.event.MouseEvent)
	 */
	public String getToolTipText(MouseEvent me) {
		int row = rowAtPoint(me.getPoint());
		int col = columnAtPoint(me.getPoint());

		// A point outside every cell gives no tip.
		if (row >= 0 && col >= 0) {
			String tip = null;
			// A width of zero or less keeps the tip on one line.
			if (maximumToolTipWidth > 0) {
				tip = createMultiLineToolTip(buildToolTip(row, col),
						maximumToolTipWidth);
			} else {
				tip = buildToolTip(row, col);
			}
			return tip;
		}
		return null;
	}

	/**
	 * Build the tool tip
	 * 
	 * @param row
	 *            the row
	 * @param col
	 *            the column
	 * @return a String containing the tool tip filter if necessary
	 */
	private String buildToolTip(int row, int col) {

		Object cellContents = getTable().getValueAt(row, col);

		// ShowTool tips of the column cell if it is not tree column
		String tip = cellContents == null ? null : cellContents.toString();

		if (cellContents instanceof DataModelBase) {
			DataModelBase dmb = (DataModelBase) cellContents;
			tip = dmb.getToolTipText(null);
			// An always-displayed tip skips the width test below.
			if (dmb.isToolTipAlwaysDisplayed()) {
				return tip;
			}
		} else {
			DefaultTreeTableModel model = (DefaultTreeTableModel) getTree()
					.getModel();

			// In the tree column the tip comes from the node's user object rather than from the
			// cell value.
			if (model.isTreeTableColumn(col)) {
				TreePath path = getTree().getPathForRow(row);
				if (path != null) {
					DefaultTreeTableNode node = (DefaultTreeTableNode) path
							.getLastPathComponent();

					Object userObject = node == null ? null : node
							.getUserObject();

					if (userObject instanceof DataModelBase) {
						DataModelBase dmb = (DataModelBase) userObject;
						tip = dmb.getToolTipText(null);
						if (dmb.isToolTipAlwaysDisplayed()) {
							return tip;
						}
					}
				}
			}
		}

		// Avoid creating Components when we know the tip will result in a null.
		if (tip == null) {
			return null;
		}

		// Only show the tip when the cell content is wider than the column.
		TableCellRenderer tcr = getCellRenderer(row, col);
		Component c;
		if (tcr != null) {
			c = tcr.getTableCellRendererComponent(this, cellContents, false,
					false, row, col);
		} else {
			c = new JLabel(cellContents.toString());
		}
		int itemWidth = c.getPreferredSize().width;
		int colWidth = getTableHeader().getColumnModel()
				.getColumn(col).getWidth();

		// The tip shows only when the rendered content is at least as wide as the column. Example:
		// content 130 px in a 120 px column shows the tip, and in a 140 px column it does not.
		return (itemWidth >= colWidth) ? tip : null;
	}

	/**
	 * Converts a number of characters to the width they take in a column.
	 * 
	 * @param count
	 *            of character
	 * @return the build length
	 */
	public int convertCountToWidth(int count) {
		FontMetrics metrics = this.getFontMetrics(this.getFont());
		// The average width of the 52 letters, truncated by integer division. Example: if the
		// letters measure 364 px, charWidth is 7.
		int charWidth = metrics
				.stringWidth("AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz") / 52; //$NON-NLS-1$
		// 13 px of padding is added. convertWidthToCount does not subtract it, so with 7 px
		// characters 10 becomes 83 px and 83 px becomes 11.
		int fudgeFactor = 13;
		return (count * charWidth + fudgeFactor);
	}

	/**
	 * Converts the WIdth to no of characers that can fit in
	 * 
	 * @param width
	 *            TO BE CONVERTED TO CHARS
	 * @return COUNT OF CHARACTERS
	 */

	public int convertWidthToCount(int width) {
		FontMetrics metrics = this.getFontMetrics(this.getFont());
		int charWidth = metrics
				.stringWidth("AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz") / 52; //$NON-NLS-1$
		// The result is truncated. With 7 px characters, 90 px gives 12.
		return ((width) / charWidth);
	}

	public DefaultTreeTableModel getTreeTableModel() {
		return model;
	}

	/**
	 * TreeExpansion Event Handling These methods handle the Tree Expansion
	 * events generated before a node is collapsed or expanded.
	 **/

	public void treeWillExpand(TreeExpansionEvent e) {
	}

	public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
	}

	/**
	 ** Method addResizeListener
	 ** 
	 ** @parm "Component comp" The component on which listener has to placed.
	 ** 
	 ** Widens the last column whenever the given scroll pane is resized.
	 **/
	public void addResizeListener(Component comp) {

		comp.addComponentListener(new ComponentAdapter() {

			public void componentResized(ComponentEvent ce) {

				// Only resizes of a JScrollPane trigger the recalculation.
				if (!(ce.getComponent() instanceof JScrollPane)) {
					return;
				}
				JScrollPane jv = (JScrollPane) ce.getComponent();
				recalcLastColumnSize((JScrollPane) ce.getComponent());
			}

		});
	}

	/**
	 * Gets the clipboard. Do not write anything to this clipboard as the
	 * JCWTreeTable uses it when performing drag n drop operations.
	 * 
	 * @return The clipboard instance.
	 */
	public CWClipboard getClipboard() {
		return clipboard;
	}

	/**
	 * Gets the DefaultTreeTableNode objects being dragged.
	 * 
	 * @return A List of DefaultTreeTableNode objects being dragged.
	 */
	public List getSourceNodes() {
		return sourceNodes;
	}

	/**
	 * Gets the flag indicating if the CellEditorCalled method got called during
	 * editCellAt().
	 * 
	 * @return the false if CellEditorCalled not called and true if it is.
	 */
	protected boolean getIsCellEditorCalled() {
		return isCellEditorCalled;
	}

	/**
	 * Sets the flag indicating if the CellEditorCalled method got called during
	 * editCellAt().
	 * 
	 */
	protected void setIsCellEditorCalled(boolean isCellEditorCalled) {
		this.isCellEditorCalled = isCellEditorCalled;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getTree().setEnabled(enabled);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetec.dfdm.uisupport.treetable.IDNDComponent#getNodeAtRow(int)
	 */
	public DefaultTreeTableNode getNodeAtRow(int row) {
		// row must be a visible row from 0 to the row count minus 1.
		TreePath treepath = getTree().getPathForRow(row);
		DefaultTreeTableNode node = (DefaultTreeTableNode) treepath
				.getLastPathComponent();
		return node;
	}
}
