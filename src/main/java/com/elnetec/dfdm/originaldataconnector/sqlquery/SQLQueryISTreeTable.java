package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.SystemColor;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * SQLQueryISTreeTable creates a treetable representing a metadata model.<br>
 * <br>
 */
public class SQLQueryISTreeTable extends JScrollPane {

	private static final long serialVersionUID = 4894582884838219000L;
	/**
	 * Project
	 */
	IProject project;
	/**
	 * Metadata List
	 */
	List<RecordDef> recordDefList;
	/**
	 * Treetable instance.
	 */
	JCWTreeTable treeTableMetadata;

	/**
	 * Treemodel instance.
	 */
	DefaultTreeTableModel treeModel;

	/**
	 * Root Node instance.
	 */
	DefaultTreeTableNode root = null;

	/**
	 * Column 1 position
	 */
	final static int METADATADEFINITION = 0;
	/**
	 * Column 2 position
	 */
	final static int TYPE = 1;
	/**
	 * Column 3 position
	 */
	final static int ENCODING = 2;
	/**
	 * Column 4 position
	 */
	final static int SIZE = 3;
	/**
	 * Column 5 position
	 */
	final static int COMMENT = 4;
	/**
	 * Column 1 label
	 */
	final static String METADATANAME = "Name              ";
	/**
	 * Column 2 label
	 */
	final static String COLUMN_TYPE = "Type";
	/**
	 * Initialize Column Names
	 */
	protected String[] colNames = { METADATANAME, COLUMN_TYPE };

	/**
	 * Initialize Column Types
	 */
	private Class<?>[] colTypes = { ITreeTableModel.class, String.class };

	/**
	 * Record definition.
	 */
	RecordDef recordDef;

	/**
	 * CWFindReplace instance.
	 */
	CWFindReplace findReplace = CWFindReplace.instance();

	/**
	 * Whether the cells of the treetable may be edited.
	 */
	boolean editable = false;

	/**
	 * TreeTableObject instance.
	 */
	TreeTableParms treeTableObject;

	MetadataEntry me;

	/**
	 * Constructor creates a treetable model for a MetaDataTree
	 *
	 * @param project
	 *            - the IProject object
	 */
	public SQLQueryISTreeTable(IProject project) {
		this.project = project;
		setBackground(SystemColor.info);
		// init() must run first, because it creates treeTableMetadata, which the viewport then
		// adds.
		init();
		getViewport().add(treeTableMetadata, null);
		getViewport().setAutoscrolls(true);
		setFocusable(false);

		// This constructor never sets recordDefList, so the tree stays empty until updateRecDef
		// supplies parms.
		treeTableMetadata.addResizeListener(this);
		treeTableMetadata.setEnabled(true);
	}

	/**
	 * Constructor creates a treetable model for a MetaDataTree
	 *
	 * @param project
	 *            - the Project object
	 * @param treeTableObject
	 *            - TreeTableObject instance
	 * @param editable
	 *            - whether the RecordDef is editable
	 */
	public SQLQueryISTreeTable(Project project, TreeTableParms treeTableObject, boolean editable) {
		this.treeTableObject = treeTableObject;
		this.project = project;
		this.editable = editable;

		recordDefList = treeTableObject.getRecordDefList();

		// init() has to come before loadTreeNodes, because it creates the root node the loader
		// attaches children to.
		init();

		// Only the first RecordDef in the list is shown. An empty list leaves the tree with just
		// its root.
		if ((recordDefList.size() > 0) && (recordDefList.get(0) instanceof RecordDef)) {
			RecordDef recDef = recordDefList.get(0);
			this.loadTreeNodes(recDef.getDataDefEntryList());
		}
		getViewport().add(treeTableMetadata, null);
		getViewport().setAutoscrolls(true);

		treeTableMetadata.addResizeListener(this);
		// Whether the table is enabled follows the editable flag, matching
		// isMetaTblDefCellEditable.
		treeTableMetadata.setEnabled(editable);
		// Hands the created table back to the parms object so callers holding the parms can reach
		// it.
		treeTableObject.setTreeTable(treeTableMetadata);
	}

	public void init() {
		addTreeTable();
		initializeTreeTable();
	}

	public void setTreeTableParms(TreeTableParms treeTableObject) {
		this.treeTableObject = treeTableObject;
		recordDefList = treeTableObject.getRecordDefList();
	}

	/**
	 * Repopulates the model with new information. Information needs to be set with the necessary parms on the treeTableObject before calling this method
	 *
	 * @param treeTableObject
	 */
	public void updateRecDef(TreeTableParms treeTableObject) {

		// Parms must be stored before reloading, since recordDefList is read from them below.
		this.setTreeTableParms(treeTableObject);
		// Old children are cleared so that a reload replaces the rows instead of appending to
		// them.
		root.removeAllChildren();

		if ((recordDefList.size() > 0) && (recordDefList.get(0) instanceof RecordDef)) {
			RecordDef recDef = recordDefList.get(0);
			this.loadTreeNodes(recDef.getDataDefEntryList());
		}

		// The structure changed directly on the nodes, so the UI is refreshed and the tree
		// re-expanded.
		treeTableMetadata.updateUI();
		treeTableMetadata.expandTree();

	}

	/**
	 * Creates the tree table and, if not yet present, its model.
	 **/
	@SuppressWarnings("rawtypes")
	private void addTreeTable() {
		// The model and root are built once and reused. Each call still creates a new JCWTreeTable
		// over them.
		if (treeModel == null) {
			root = new DefaultTreeTableNode();
			treeModel = new DefaultTreeTableModel(root, colNames, colTypes) {
				@Override
				public boolean isCellEditable(Object node, int column) {
					// This delegates so the editable flag is read on every check, not fixed when
					// the model is built.
					return isMetaTblDefCellEditable(node, column);
				}
			};
		}

		treeTableMetadata = new JCWTreeTable(treeModel);
		treeTableMetadata.setBackground(SystemColor.info);
		treeTableMetadata.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		initColumns();
	}

	/**
	 * Initializes the column width for all columns in the treetablemodel.
	 */
	private void initColumns() {
		TableColumn column;

		// The model defines only columns 0 and 1 (colNames), so these are the only indices sized
		// here.
		column = treeTableMetadata.getColumnModel().getColumn(TYPE);
		TableColumn column1 = treeTableMetadata.getColumnModel().getColumn(0);
		column.setPreferredWidth(50);
		column.setMaxWidth(60);
		column1.setPreferredWidth(140);
		treeTableMetadata.revalidate();
		// Width changes go to the last column (Type), which is capped at 60 pixels.
		treeTableMetadata.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

	}

	/**
	 * Perform the initialization of the treetableModel
	 */
	private void initializeTreeTable() {
		treeTableMetadata.setCellSelectionEnabled(false);
		treeTableMetadata.getTree().setCellRenderer(new DataModelCellRenderer(SystemColor.info, SystemColor.textHighlightText, SystemColor.textHighlight));
		treeTableMetadata.setclientProperty_autoStartsEdit(false);
		treeTableMetadata.disableMouseMotionRowSelection();
		treeTableMetadata.setCancelCellTabbing();
		treeTableMetadata.getTree().setShowsRootHandles(false);
	}

	/**
	 * Creates the tree from the record structure view.
	 *
	 * @param objList
	 *            List of data model entries populating the tree table
	 */
	@SuppressWarnings("unchecked")
	protected void loadTreeNodes(List<IDataDefEntry> objList) {
		// Each entry becomes a direct child of root, so the tree is one level deep.
		Iterator itr = objList.iterator();
		while (itr.hasNext()) {
			// Every entry must be an IDataModelNamedEntry, or this cast throws ClassCastException.
			IDataModelNamedEntry obj = (IDataModelNamedEntry) itr.next();
			DefaultTreeTableNode recDefNode = new DefaultTreeTableNode();
			recDefNode.setNodeName(obj.getName());
			recDefNode.setUserObject(obj);
			root.addToChildren(recDefNode);

			// Row values are in the order name, type, encoding, size, comment, matching the column
			// position constants.
			Vector<Object> attribData = new Vector<Object>();
			attribData.add(obj.getName());
			// Non-Field entries get a node name but no data vector, and they may still have
			// children.
			if (obj instanceof Field) {
				Field fld = (Field) obj;
				attribData.add(fld.getType());
				attribData.add(fld.getDataTypeEncoding());
				// A length of "-1" marks a variable length, which is shown as "VAR".
				if (fld.getLength().equals("-1")) {
					attribData.add("VAR"); // Variable
				}
				else {
					attribData.add(fld.getLength());
				}
				attribData.add(fld.getComment());
				recDefNode.setAllowsChildren(false);

				recDefNode.setDataVector(attribData);
			}
		}
	}

	/**
	 * test to determine if the cell is editable
	 *
	 * @param node
	 *            the node
	 * @param column
	 *            the column number
	 * @return <code>true</code> if the cell is editable; otherwise <code>false</code>
	 */
	public boolean isMetaTblDefCellEditable(Object node, int column) {
		// The flag applies to every cell; node and column are not consulted.
		if (editable == false) {
			return false;
		}

		return true;
	}

	/**
	 * Returns the instance of the treetable.
	 *
	 * @return The instance of the treetable
	 */
	public JCWTreeTable getTreeTableMetadata() {
		return treeTableMetadata;
	}
}
