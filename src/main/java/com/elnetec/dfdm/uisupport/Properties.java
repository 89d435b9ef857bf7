/*
 * Shows the attributes of the selected data model entry in a two-column tree table of property and
 * value, and writes user edits back into that entry. On a selection event the panel asks the entry
 * for its display list and groups the attributes by owning entry with sortProperties. It then
 * rebuilds the tree under one reused root node with loadPropTreeTbl and refreshes the view. The
 * anonymous JCWTreeTable subclass sends editability, renderer, editor and commit decisions back to
 * this panel, and the mode field changes those decisions. setAttributeValue stores a committed
 * value in the owning entry, validates the root entry, keeps an undoable edit and fires a property
 * change to the listener manager.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.FDM.sharedClasses.entryholder.validation.IValidate;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.Param;
import com.elnetec.dfdm.datamodel.ProjectStatus_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordType_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.IProjectChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.ISelectionChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.ProjectEvent;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionClearEvent;
import com.elnetec.dfdm.originaldataconnector.asciiparser.DataValidator;
import com.elnetec.dfdm.uisupport.metadataeditor.IMetadataEditor;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;
import javax.swing.undo.UndoableEdit;

import org.santhosh_kumar.utilui.ModalFrameUtil;

/**
 * The <code>Properties</code> class is a general purpose panel that displays
 * the properties of a Data Model Entry. It listens for selection changes on
 * the listener manager and loads the selected <code>IDataModelEntry</code>.
 */
public class Properties extends JPanel implements ISelectionChangeListener, IProjectChangeListener {

	private static final long serialVersionUID = 481181372723408552L;
	/**
	 * Created lazily by getPropTreeTblModel around the shared root node and the two column arrays.
	 */
	DefaultTreeTableModel propTreeTblModel = null;
	protected JCWTreeTable propTreeTbl = null;
	/**
	 * The one root node, reused for every selection. Its user object is the entry being shown, or
	 * null after clearing, and several renderer methods read that user object directly.
	 */
	protected DefaultTreeTableNode _rootNode = null;

	/**
	 * REGULAR_MODE keeps RecordDef and Field attributes read-only. METADATAEDITOR_MODE enables the
	 * RuleName button editor. The mode is set by the constructor and put back to regular by
	 * resetMode.
	 */
	protected int mode = REGULAR_MODE;

	public static final int REGULAR_MODE = 0;
	public static final int METADATAEDITOR_MODE = 10;
	/**
	 * Text placed in the first column of the root row's data.
	 */
	public static final String ROOT = "$$root";
	public static final String PROPERTIES = "Properties";
	/**
	 * Index of the column that holds the EntryAttribute objects themselves; many methods read
	 * getValueAt(row, 0) and test for EntryAttribute.
	 */
	public static final int PROPCOL = 0;
	public static final String VALUE = "Value";
	/**
	 * Index of the value column. It is the only column that propTreeTbl_isCellEditable can report
	 * as editable.
	 */
	public static final int VALPCOL = 1;

	/**
	 * Column headers and column classes are passed together to the model, so both arrays must keep
	 * the same length and order.
	 */
	private String[] colNames = { PROPERTIES, VALUE };
	private Class<?>[] colTypes = { ITreeTableModel.class, Object.class };

	/**
	 * Holds the edit built by the last committed change and is overwritten on each commit.
	 */
	private UndoableEdit undoableEdit = null;

	protected IMasterModel masterModel;

	protected AbstractListenerManager dataModelListenerManager = null;

	private JTextField txtProperties = null;
	private JScrollPane scrProperties = null;

	/**
	 * Node taken from the last selection event and attached to every PropertyChangeEvent this
	 * panel fires.
	 */
	private Object sourceNode = null;

	/**
	 * One renderer instance serves every read-only cell. Its text is set just before it is
	 * returned, so the text always belongs to the cell that asked last.
	 */
	UneditableTextFieldCellRenderer uneditableTxtCell_Renderer = new UneditableTextFieldCellRenderer();
	DefaultTableCellRenderer disabled_Renderer = new DefaultTableCellRenderer();

	private CWComboBoxRenderer comboBox_Renderer = new CWComboBoxRenderer();

	/**
	 * Shared combo box behind both the enumeration editor and the delimiter editor. Each editor
	 * request replaces its model.
	 */
	protected JComboBox cbxEditor = new JComboBox();
	JTextField txtEditor = new JTextField();

	/**
	 * Emptied by the editor methods. getCellEditor replaces it with the rules list of a RuleName
	 * row's owner.
	 */
	protected Vector<String> cbxVector = new Vector<String>();

	/**
	 * Created lazily, with its icon, by getCWTxtBtnRenderer.
	 */
	CWTxtFieldBtnRenderer cwTxtBtnRenderer = null;

	protected  JComboBox typeCombo = new JComboBox(FieldType_ENUM.getSupportedTypes()); 	

	/**
	 * Runs in REGULAR_MODE with the master model's listener manager.
	 */
	public Properties(IMasterModel masterModel) {
		initialize(masterModel, null);
	}

	/**
	 * Uses the given listener manager, or the master one when dmLm is null, together with the
	 * given mode.
	 */
	public Properties(IMasterModel masterModel, AbstractListenerManager dmLm, int mode) {
		this.mode = mode;
		initialize(masterModel, dmLm);
	}

	/**
	 * masterModel must be stored first because getDataModelListenerManager reads it. Only the
	 * selection listener is added here; the project listener is added in addNotify. In the layout,
	 * row 0 holds the header field, which stretches horizontally only, and row 1 holds the table,
	 * which takes all extra space.
	 */
	private void initialize(IMasterModel masterModel, AbstractListenerManager dmLm) {
		this.masterModel = masterModel;

		if (dmLm != null) {
			dataModelListenerManager = dmLm;
		}
		else {
			dataModelListenerManager = getDataModelListenerManager();
		}
		dataModelListenerManager.addSelectionChangeListener(this);
		this.setLayout(new GridBagLayout());
		this.setMinimumSize(new Dimension(180, 45));
		this.setPreferredSize(new Dimension(180, 25));
		// The first call to getPropTreeTbl also creates the model and the root node.
		getScrProperties().getViewport().add(getPropTreeTbl());
		this.add(getTxtProperties(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getScrProperties(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.setFocusable(false);
	}

	/**
	 * Fallback manager used when no manager is passed in; masterModel must already be set.
	 */
	public AbstractListenerManager getDataModelListenerManager() {
		return masterModel.getMasterListenerManager();
	}

	/**
	 * <code>dispatchSelectionChange</code> is the implementation of the
	 * <code>ISelectionChangeListener</code> interface used by the Property
	 * Panel to wire itself to the Global Event Model and to respond to
	 * events being fired.
	 */
	public void dispatchSelectionChange(SelectionChangeEvent event) {
		// Commits any open edit first, while its row still belongs to the old entry, so the typed
		// value reaches that entry and not a row about to be replaced.
		if (getPropTreeTbl().isEditing()) {
			getPropTreeTbl().getCellEditor(getPropTreeTbl().getEditingRow(), getPropTreeTbl().getEditingColumn()).stopCellEditing();
		}

		if (event instanceof SelectionClearEvent) {
			clearPropPanel();
			return;
		}

		// The source is the object whose properties are shown. Sources that are not
		// IDataModelEntry are ignored and leave the previous content in place.
		Object dataModelObject = event.getSource();
		this.sourceNode = event.getNode();
		try {
			if (dataModelObject instanceof IDataModelEntry) {
				IDataModelEntry dmEntry = (IDataModelEntry) dataModelObject;
				Vector properties = dmEntry.buildPropertyListForDisplay();
				// A null list is logged as SEVERE through the catch below. An empty list clears
				// the panel instead.
				if (properties == null) {
					throw new NullDefException();
				}
				else if (properties.size() <= 0) {
					clearPropPanel();
					return;
				}
				HashMap sortedProperties = sortProperties(properties);
				try {
					// The root gets the entry before loading so that getOwnerForEntryAtRow returns
					// this entry for the top-level attribute rows.
					getRootNode().removeAllChildren();
					getRootNode().setUserObject(dmEntry);
					loadPropTreeTbl(sortedProperties, getRootNode(), dmEntry);
				}
				catch (InvocationTargetException e1) {
					e1.printStackTrace();
				}
				catch (NoSuchMethodException e1) {
					e1.printStackTrace();
				}
				catch (IllegalAccessException e1) {
					e1.printStackTrace();
				}
				refreshTreeTable();
				// The header shows the label text when the entry is also a JLabel, and its
				// toString otherwise.
				if (dataModelObject instanceof JLabel) {
					getTxtProperties().setText(((JLabel) dataModelObject).getText());
				}
				else {
					getTxtProperties().setText(dataModelObject.toString());
				}
			}
		}
		catch (NullDefException e) {
			LogHelper.getRootLogger().log(Level.SEVERE,
					new StringBuilder("NullDefException:").append(e.getErrorMsg()).toString());
		}
	}

	/**
	 * Widens only the property column to fit its widest rendered cell. Because of the Math.max,
	 * the width only grows across selections and never shrinks.
	 */
	private void setColumnWidths() {
		TableColumnModel tcm = propTreeTbl.getColumnModel();
		int rowCount = propTreeTbl.getRowCount();
		Component c = null;
		for (int row = 0; row < rowCount; row++) {
			// The bound of 1 limits measuring to column 0; the value column is sized by
			// AUTO_RESIZE_LAST_COLUMN.
			for (int column = 0; column < 1; column++) {
				Object value = propTreeTbl.getValueAt(row, column);
				if (value != null) {
					TableCellRenderer tcr = propTreeTbl.getCellRenderer(row, column);
					if (tcr != null) {
						c = tcr.getTableCellRendererComponent(propTreeTbl, value, false, false, row, column);
					}
					else {
						c = new JLabel(value.toString());
					}
					int itemWidth = c.getPreferredSize().width;

					TableColumn tc = tcm.getColumn(column);
					tc.setPreferredWidth(Math.max(tc.getPreferredWidth(), itemWidth));
				}
			}
		}
	}

	/**
	 * @param properties
	 * @return HashMap which contains everything sorted accordingly
	 */
	public HashMap sortProperties(Vector properties) {
		// Example: [A, attrY, attrX, B, attrZ] becomes {A: {X, Y}, B: {Z}}. Each entry maps to a
		// TreeMap keyed by XML name, so attributes come out in name order, and a repeated name
		// under one owner keeps the last attribute.
		HashMap sortedPropMap = new HashMap();
		sortAttributeForOwner(properties, 0, sortedPropMap);
		return sortedPropMap;
	}

	/**
	 * @param properties
	 * @param index
	 * @param sortedPropMap
	 * separate the values contained in property vector and sorts the attributes
	 * based on the owner of the attributes and returns a sorted Map.
	 */
	private void sortAttributeForOwner(Vector properties, int index, HashMap sortedPropMap) {
		// Each entry found starts a new TreeMap. The inner loop adds the attributes that follow
		// it, and when it meets the next entry it recurses from that index and returns, so each
		// owner is handled one recursion level deeper. Objects that are neither entries nor
		// attributes are passed over. The list is expected to open with an IDataModelEntry.
		Object obj = null;
		IDataModelEntry dmEntry = null;
		for (int i = index; i < properties.size(); ) {
			obj = properties.get(i);
			if (obj instanceof IDataModelEntry) {
				dmEntry = (IDataModelEntry) obj;
				TreeMap sortedList = new TreeMap();
				sortedPropMap.put(dmEntry, sortedList);
				i++;
				// j and i move together, so when the inner loop runs to the end the outer loop
				// ends too.
				for(int j=i;j<properties.size();j++, i++) {
					obj = properties.get(j);
					if (obj instanceof EntryAttribute) {
						sortedList.put(((EntryAttribute) obj).getXMLName(), obj);
					}
					else if (obj instanceof IDataModelEntry) {
						sortAttributeForOwner(properties, j, sortedPropMap);
						return;
					}
				}
			}
		}
	}

	/**
	 * <code>dispatchProjectChange</code> is the implementation of the
	 * <code>IProjectChangeListener</code> interface used by the Property
	 * Panel to wire itself to the Global Event Model and to respond to
	 * events being fired.
	 * When the project is closed, the properties panel is cleared.
	 */
	public void dispatchProjectChange(ProjectEvent event, boolean add) {
		// Only the CLOSED action has an effect; other project actions leave the panel as it is.
		if (ProjectStatus_ENUM.CLOSED.equals(event.getProjectAction())) {
			clearPropPanel();
		}
	}

	/**
	 * Remove the contents of the panel.
	 */
	private void clearPropPanel() {
		// Nulling the root's user object makes the renderer lookups on _rootNode see no entry.
		getRootNode().removeAllChildren();
		getRootNode().setUserObject(null);
		getTxtProperties().setText("");
		refreshTreeTable();
	}

	private void refreshTreeTable() {
		// The structure change is announced from the root, then the tree is expanded, and the
		// widths are measured last so that every expanded row is counted.
		getPropTreeTblModel().nodeStructureChanged(getPropTreeTblModel().getPathToRoot(_rootNode));
		getPropTreeTbl().expandTree();
		setColumnWidths();
	}

	public JTextField getTxtProperties() {
		if (txtProperties == null) {
			// Read-only header that shows the name of the selected entry.
			txtProperties = new JTextField();
			txtProperties.setMinimumSize(new Dimension(24, 21));
			txtProperties.setPreferredSize(new Dimension(24, 21));
			txtProperties.setEditable(false);
		}
		return txtProperties;
	}

	public JScrollPane getScrProperties() {
		if (scrProperties == null) {
			scrProperties = new JScrollPane();
		}
		return scrProperties;
	}

	public JCWTreeTable getPropTreeTbl() {
		if (propTreeTbl == null) {
			// Each override hands the decision to a method of this panel, so subclasses of
			// Properties can change behaviour without subclassing the table.
			propTreeTbl = new JCWTreeTable(getPropTreeTblModel()) {
				private static final long serialVersionUID = 4967321124750542473L;

				public boolean isCellEditable(int row, int column) {
					return propTreeTbl_isCellEditable(row, column);
				}

				public String getToolTipText(MouseEvent e) {
					return propTreeTbl_getToolTipText(e);
				}

				public TableCellRenderer getCellRenderer(int row, int column) {
					return propTreeTbl_getCellRenderer(row, column);
				}

				public TableCellEditor getCellEditor(int row, int column) {
					return propTreeTbl_getCellEditor(row, column);
				}

				@Override
				public void setValueAt(Object value, int row, int column) {
					// The old value is read before super stores anything. The value stored is the
					// one setAttributeValue returns, which can differ from the typed one: null for
					// an empty string, or the old value when a Name fails validation.
					Object newValue = setAttributeValue(value, propTreeTbl.getValueAt(row, column), row, column);
					super.setValueAt(newValue, row, column);
				}

				/**
				 * Starts editing the first cell before the column margin change is applied.
				 */
				@Override
				public void columnMarginChanged(ChangeEvent e) {
					// Column 0 is never editable here, so the effect of the call is that JTable
					// stops any running edit, which commits it before the margins change.
					this.editCellAt(0, 0);
					super.columnMarginChanged(e);
				}
			};
			// Registration is needed for the tooltip manager to ask getToolTipText at all.
			ToolTipManager.sharedInstance().registerComponent(propTreeTbl);
			propTreeTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			propTreeTbl.addResizeListener(getScrProperties());
			propTreeTbl.getTree().setShowTreelines(false);
			propTreeTbl.getTree().setRightIndent(20);
			propTreeTbl.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			// Stops a keystroke on a selected cell from starting an edit by itself.
			propTreeTbl.putClientProperty("JTable.autoStartsEdit", Boolean.FALSE);
		}
		return propTreeTbl;
	}

	public DefaultTreeTableModel getPropTreeTblModel() {
		if (propTreeTblModel == null) {
			propTreeTblModel = new DefaultTreeTableModel(getRootNode(), colNames, colTypes);
		}
		return propTreeTblModel;
	}

	private DefaultTreeTableNode getRootNode() {
		if (_rootNode == null) {
			// The root row data is [ROOT, ""], matching the two columns.
			Vector rowData = new Vector();
			rowData.add(ROOT);
			rowData.add("");
			_rootNode = new DefaultTreeTableNode();
			_rootNode.setDataVector(rowData);
		}
		return _rootNode;
	}

	/**
	 * Adds one leaf row for each displayable attribute of ownerEntry, in TreeMap key order, then
	 * walks the displayable children read by reflection, both single entries and lists. A child
	 * with its own group in the map gets a branch row labelled with its simple class name and is
	 * loaded beneath it. A child without a group is loaded under the same parent, so its
	 * descendants move up a level. An owner that is not an IEntryHolder adds nothing.
	 */
	private void loadPropTreeTbl(HashMap dmPropMap, DefaultTreeTableNode parent, IDataModelEntry ownerEntry) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
		DefaultTreeTableNode childNode = null;
		Vector rowData = new Vector();
		if (ownerEntry instanceof IEntryHolder) {
			IEntryHolder entry = (IEntryHolder) ownerEntry;
			EntryChild[] childAttribs = null;
			Object treeMapObj = dmPropMap.get(entry);
			// An owner missing from the map adds no attribute rows, but its children are still
			// walked.
			if ( treeMapObj != null){
				TreeMap treeMap = (TreeMap)treeMapObj;
				Object obj = null;
				Iterator itr = treeMap.keySet().iterator();
				while (itr.hasNext()) {
					obj = treeMap.get(itr.next());
					if (obj != null) {
						EntryAttribute attribute = (EntryAttribute)obj;
						if (attribute.getEntryPropertyType().equals(EntryPropertyType_ENUM.NON_DISPLAYABLE))
							continue;
						loadEntryAttributeValues(rowData, entry, attribute);
						childNode = new DefaultTreeTableNode(rowData, parent, false);
						parent.addToChildren(childNode);
					}
				}	
			}
			childAttribs = entry.getEntryChildren();
			Object dmObj = null;
			for (int x = 0; x < childAttribs.length; x++) {
				EntryChild entryChild = childAttribs[x];

				if (entryChild.getEntryPropertyType().equals(EntryPropertyType_ENUM.NON_DISPLAYABLE))
					continue;

				// A child whose reflective read fails stays null and is skipped.
				Object returnedChild = null;
				try {
					returnedChild = entryChild.getChildValue(entry);
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				if (returnedChild != null) {
					if (returnedChild instanceof List) {
						List objList = (List) returnedChild;
						Iterator itr = objList.iterator();
						Object obj = null;
						while (itr.hasNext()) {
							obj = itr.next();
							if (obj instanceof IDataModelEntry) {
								dmObj = dmPropMap.get(obj);
								if (dmObj != null) {
									IDataModelEntry dmEntry = (IDataModelEntry) obj;
									String clsName = dmEntry.getClass().getName();
									// Example: "a.b.RecordDef" becomes "RecordDef". A name without
									// a dot gives index -1 + 1 = 0 and is kept whole.
									clsName = clsName.substring(clsName.lastIndexOf('.') + 1);
									rowData.clear();
									rowData.add(clsName);
									rowData.add("");
									childNode = new DefaultTreeTableNode(rowData, parent, true);
									// The branch node carries the child entry, so
									// getOwnerForEntryAtRow returns it for the rows loaded beneath
									// it.
									childNode.setUserObject(dmEntry);
									parent.addToChildren(childNode);
									loadPropTreeTbl(dmPropMap, childNode, (IDataModelEntry) obj);
								}
								else {
									loadPropTreeTbl(dmPropMap, parent, (IDataModelEntry) obj);
								}
							}
						}
					}
					else if (returnedChild instanceof IDataModelEntry) {
						dmObj = dmPropMap.get(returnedChild);
						if (dmObj != null) {
							IDataModelEntry dmEntry = (IDataModelEntry) returnedChild;
							String clsName = dmEntry.getClass().getName();
							clsName = clsName.substring(clsName.lastIndexOf('.') + 1);
							rowData.clear();
							rowData.add(clsName);
							rowData.add("");
							childNode = new DefaultTreeTableNode(rowData, parent, true);
							childNode.setUserObject(dmEntry);
							parent.addToChildren(childNode);
							loadPropTreeTbl(dmPropMap, childNode, (IDataModelEntry) returnedChild);
						}
						else {
							loadPropTreeTbl(dmPropMap, parent, (IDataModelEntry) returnedChild);
						}
					}
				}

			}
		}
		return;
	}
	
	
	/**
	 * Gets the value of the attribute from the owner and loads 
	 * the values to be displayed in the table into rowData Vector
	 * @param rowData 
	 * @param entry IEntryHolder
	 * @param attribute EntryAttribute
	 */
	public void loadEntryAttributeValues(Vector rowData,IEntryHolder entry, EntryAttribute attribute) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
		// Fills rowData as [attribute, display value]. Column 0 holds the EntryAttribute object
		// itself, which the editability, renderer and commit code depend on. Delimiter values are
		// turned into display characters. A null value shows "None" for the three Field delimiters
		// but stays null for RecordDelimiter and FieldSeparator.
		Object value = attribute.getAttributeValue(entry);
		rowData.clear();
		rowData.add(attribute);
		if (isDelimiter(attribute)) {

			if (value == null) {
				if (attribute.getXMLName().equals("FieldDelimiter") || 
						attribute.getXMLName().equals("FieldPreDelimiter") ||	
								attribute.getXMLName().equals("FieldPostDelimiter")) {
					value = "None";
				}
			}
			else {
			value = DelimiterUtil.getDisplayCharactersFromDelimiter(value.toString());
			}
		}
		rowData.add(value);

	}

	/**
	 * Only the value column can be editable. In regular mode, rows owned by a RecordDef or Field
	 * return false at once. After that the checks run in order and later ones override earlier
	 * ones: EDITABLE, or RuleName in metadata mode, turns editing on; DefaultValue or Nullable on
	 * an auto-increment Field, Occurs on an XML_ATTRIBUTE record, Type and DataTypeEncoding turn
	 * it off. The names are compared against the attribute's toString text.
	 */
	public boolean propTreeTbl_isCellEditable(int row, int column) {
		boolean bEditable = false;
		if (column == VALPCOL) {
			Object obj = propTreeTbl.getValueAt(row, 0);
			// For a top-level row this is the selected entry; for a row under a branch it is that
			// branch's entry.
			Object userObj = getOwnerForEntryAtRow(row);
			if (mode == REGULAR_MODE && (userObj instanceof RecordDef || userObj instanceof Field)) {
				return bEditable;
			}
			if (obj instanceof EntryAttribute) {
				EntryAttribute attrib = (EntryAttribute) obj;
				if (attrib.getEntryPropertyType().equals(EntryPropertyType_ENUM.EDITABLE)) {
					bEditable = true;
				}
				if (obj.toString().equals("RuleName") && mode == METADATAEDITOR_MODE && (userObj instanceof Field || userObj instanceof RecordDef)) {
					bEditable = true;
				}
				//Cannot set default value for autoincrement fields.
				if (("DefaultValue".equals(obj.toString()) || "Nullable".equals(obj.toString())) && userObj instanceof Field){
					final Field field = (Field)userObj;
					if (Boolean_ENUM.TRUE.equals(field.getAutoIncrement())){
						bEditable = false;
					}
				}
				// Record OCCURS attribute for XML attribute recordtype is not editable.
				if (obj.toString().equals("Occurs") && userObj instanceof RecordDef && ((RecordDef)userObj).getRecordType() != null && ((RecordDef)userObj).getRecordType().equals(RecordType_ENUM.XML_ATTRIBUTE)) {
							bEditable = false;
				}
				if (obj.toString().equals("Type") || obj.toString().equals("DataTypeEncoding")) {
					bEditable = false;
				}
				
			}
		}
		return bEditable;
	}

	/**
	 * Shows the full text of the cell under the mouse. It returns null, so no tooltip shows,
	 * outside the rows or columns and for null or empty cells.
	 */
	private String propTreeTbl_getToolTipText(MouseEvent e) {
		Point pt = e.getPoint();
		int column = propTreeTbl.columnAtPoint(pt);
		int row = propTreeTbl.rowAtPoint(pt);

		if (column > -1 && row > -1) {
			Object value = propTreeTbl.getValueAt(row, column);
			if (value == null || "".equals(value.toString()))
				return null;
			else
				return propTreeTbl.getValueAt(row, column).toString();
		}
		return null;

	}

	/**
	 * Determines the proper cell renderer for the cell. Value cells are rendered depending on the mode, the owner of the
	 * attribute and whether the attribute is non editable, an enumeration or a delimiter. Otherwise the renderer is
	 * determined by class.
	 */
	TableCellRenderer propTreeTbl_getCellRenderer(int row, int column) {

		// Checks run in this order: RuleName in metadata mode, RecordDef or Field owners in
		// regular mode, DefaultValue and Nullable on Fields, NON_EDITABLE, enumerations,
		// delimiters, then the Occurs case. Whatever returns null falls through to the standard
		// JTable lookup at the end.
		TableCellRenderer tblRenderer = null;
		Object obj = propTreeTbl.getValueAt(row, column);
		if (column == VALPCOL) {
			Object prop = propTreeTbl.getValueAt(row, 0);

			if (prop instanceof EntryAttribute) {
				EntryAttribute entry = (EntryAttribute) prop;
				Object userobj = getOwnerForEntryAtRow(row);
				if (mode == METADATAEDITOR_MODE) {
					CWTxtFieldBtnRenderer txtBtnRenderer = getCWTxtBtnRenderer();
					// Both shared renderers are emptied first so that text from a previously drawn
					// cell is not shown.
					uneditableTxtCell_Renderer.setText("");
					txtBtnRenderer.gettxtTextField().setText("");
					if (entry.getXMLName().equals("RuleName") && column == 1) {


						String ruleName = getRuleNameText(userobj);
						txtBtnRenderer.gettxtTextField().setText(ruleName);
						return txtBtnRenderer;
					}
				}
				else if (mode == REGULAR_MODE && 
						(userobj instanceof RecordDef
						|| (userobj instanceof Field && !"DefaultValue".equals(entry.getXMLName()) && !"Nullable".equals(entry.getXMLName())))) {
					// The text is read from the owner itself through reflection, not taken from
					// the cell, so it matches the current value of the entry.
					try {
						Object value = entry.getAttributeValue((IEntryHolder) userobj);
						if (value instanceof String) {
							uneditableTxtCell_Renderer.setText((String)value);
						}
						else if (value != null){
							uneditableTxtCell_Renderer.setText(value.toString());	
						}
						else {
							uneditableTxtCell_Renderer.setText("");	
						}
					}
					catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					catch (NoSuchMethodException e) {
						e.printStackTrace();
					}
					catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					return uneditableTxtCell_Renderer;
				}
				// Cannot set default value for autoincrement fields.  Must be readable.
				if ("DefaultValue".equals(entry.getXMLName()) && userobj instanceof Field){
					final Field field = (Field)userobj;
					if (Boolean_ENUM.TRUE.equals(field.getAutoIncrement())){
						uneditableTxtCell_Renderer.setText(field.getDefaultValue());
						return uneditableTxtCell_Renderer;
					}
					if (mode == REGULAR_MODE){
						uneditableTxtCell_Renderer.setText(field.getDefaultValue());
						return uneditableTxtCell_Renderer;
					}
				}
				if ("Nullable".equals(entry.getXMLName()) && userobj instanceof Field){
					final Field field = (Field)userobj;
					if (Boolean_ENUM.TRUE.equals(field.getAutoIncrement())){
						uneditableTxtCell_Renderer.setText(field.getNullable().toString());
						return uneditableTxtCell_Renderer;
					}
					if (mode == REGULAR_MODE){
						uneditableTxtCell_Renderer.setText(field.getNullable().toString());
						return uneditableTxtCell_Renderer;
					}
				}

				if (entry.getEntryPropertyType().equals(EntryPropertyType_ENUM.NON_EDITABLE)) {
					tblRenderer = getNonEditableCellRenderer(obj, row, column);
				}
				else if (isEnumeration(row)) {
					tblRenderer = getEnumerationRenderer(entry, row, column);
				}
				else if (isDelimiter(entry)) {
					tblRenderer = getEnumerationRenderer(entry, row, column);
				}
				else {
					tblRenderer = getCellRenderer(entry, row, column);
				}
			}
		}

		TableColumn tableColumn = propTreeTbl.getColumnModel().getColumn(column);
		if (tblRenderer == null) {
			if ((tblRenderer = tableColumn.getCellRenderer()) == null) {
				// Example: when the value column, declared Object, holds a Boolean, the table's
				// default Boolean renderer is used for that cell.
				Class c = propTreeTbl.getColumnClass(column);
				if (c.equals(Object.class)) {
					Object o = propTreeTbl.getValueAt(row, column);
					if (o != null) {
						c = propTreeTbl.getValueAt(row, column).getClass();
					}
				}
				tblRenderer = propTreeTbl.getDefaultRenderer(c);
			}
		}

		return tblRenderer;
	}

	/**
	 * Determines specific column cell renderers for the entry attribute and row to be rendered.
	 */
	protected TableCellRenderer getCellRenderer(EntryAttribute entry, int row, int column) {
		// Only Occurs rows whose owner is an XML_ATTRIBUTE RecordDef get a read-only renderer. The
		// value is read from the root's entry, not from the row's owner. Every other case returns
		// null so the caller's fallback applies.
		if (entry.getXMLName().equals("Occurs")) {
			try {
				TreePath treepath = propTreeTbl.getTree().getPathForRow(row);
				DefaultTreeTableNode node = (DefaultTreeTableNode) treepath.getLastPathComponent();
				Object obj = node.getParent().getUserObject();
				if (obj instanceof RecordDef && ((RecordDef)obj).getRecordType() != null && ((RecordDef)obj).getRecordType().equals(RecordType_ENUM.XML_ATTRIBUTE)) {
					Object attrValue = entry.getAttributeValue((IEntryHolder) _rootNode.getUserObject());
					if (attrValue != null){
						uneditableTxtCell_Renderer.setText(attrValue.toString());
						return getNonEditableCellRenderer(attrValue, row,  column);
					}
					else {
						return getNonEditableCellRenderer(entry, row,  column);
					}
				}
			}
			catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns non editable cell renderers for the passed in object.
	 */
	TableCellRenderer getNonEditableCellRenderer(Object obj, int row, int column) {
		// A null object renders as empty text.
		TableCellRenderer renderer = null;
		if (obj instanceof String) {
			renderer = getUneditableTextCellRenderer((String) obj);
		}
		else if (obj != null) {
			renderer = getUneditableTextCellRenderer(obj.toString());
		}
		else {
			renderer = getUneditableTextCellRenderer("");
		}
		return renderer;
	}

	/**
	 * Returns the enumeration renderer needed based upon conditions derived from the row and column passed to it.
	 */
	protected TableCellRenderer getEnumerationRenderer(EntryAttribute entry, int row, int column) {
		// Type and DataTypeEncoding always render read-only, with the value read from the root's
		// entry.
		TableCellRenderer renderer = null;
		try {
			if (entry.getXMLName().equals("DataTypeEncoding") || entry.getXMLName().equals("Type")) {
					Object attrValue = entry.getAttributeValue((IEntryHolder) _rootNode.getUserObject());
					if (attrValue != null){
						uneditableTxtCell_Renderer.setText(attrValue.toString());
					}
				return uneditableTxtCell_Renderer;
				
				
			}
		}
		catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if (_rootNode.getUserObject() instanceof Field && entry.getXMLName().equals("DataTypeEncoding")
				&& column == 1
				&&((Field)_rootNode.getUserObject()).getType() != null
				&& !((Field)_rootNode.getUserObject()).getType().equals(FieldType_ENUM.INTEGER)
						&& !((Field)_rootNode.getUserObject()).getType().equals(FieldType_ENUM.FLOAT)
								&& !((Field)_rootNode.getUserObject()).getType().equals(FieldType_ENUM.DECIMAL)
										) {
			
			renderer = getUneditableTextCellRenderer(((Field)_rootNode.getUserObject()).getDataTypeEncoding().toString());
		} else {
			// Other enumerations and the delimiters are drawn with the shared combo-box renderer.
			renderer = getCWComboBoxRenderer();
		}
		return renderer;
	}

	/**
	 * returns parent's userobject of the row passed.
	 */
	Object getOwnerForEntryAtRow(int row) {
		// Maps a table row to its tree node and returns the parent's user object. The row must be
		// one that is currently displayed.
		TreePath treepath = propTreeTbl.getTree().getPathForRow(row);
		DefaultTreeTableNode node = (DefaultTreeTableNode) treepath.getLastPathComponent();
		return node.getParent().getUserObject();
	}

	/**
	 * Gets the enumeration values for the EntryAttribute from the master model
	 */
	public Vector<Object> getEnumerationList(EntryAttribute entry) {
		// Values come from the data model helper for the attribute's Java class. Optional
		// attributes get a leading null so the user can clear them.
		Vector<Object> cbxVector = new Vector<Object>();
		Class<?> cls = entry.getJavaClass();
		cbxVector = masterModel.getDataModelHelper().getJAXBEnumeration(cls);
		if (!entry.isRequired()) {
			cbxVector.add(0, null);
		}
		return cbxVector;
	}

	/**
	 * Returns the ComboBox editor with values from the DataModelHelper.
	 */
	DefaultCellEditor getEnumerationEditor(EntryAttribute entry, int row, int column) {
		DefaultCellEditor editor = null;


		this.cbxVector.removeAllElements();
		Vector<Object> cbxVector = getEnumerationList(entry);
		// A fresh model over the enumeration values replaces the shared combo's previous items.
		// The combo is not editable, so only listed values can be chosen.
		cbxEditor.setModel(new DefaultComboBoxModel<Object>(cbxVector));
		cbxEditor.setEditable(false);

		editor = new DefaultCellEditor(cbxEditor);

		// Registering the table lets it receive the stop and cancel notices that lead to
		// setValueAt.
		editor.addCellEditorListener(propTreeTbl);
		return editor;
	}

	/**
	 * Returns the editor for the row, column combination.
	 */
	protected DefaultCellEditor getCellEditor(EntryAttribute entry, int row, int column) {
		// RuleName gets a text field with a button that shows the short rule name. Other
		// value-column cells get the shared plain text editor, and column 0 gets null.
		DefaultCellEditor editor = null;
		if (entry.getXMLName().equals("RuleName") && column == 1) {
			cbxVector.removeAllElements();
			TreePath treepath = propTreeTbl.getTree().getPathForRow(row);
			DefaultTreeTableNode node = (DefaultTreeTableNode) treepath.getLastPathComponent();
			Object obj = node.getParent().getUserObject();

			if (obj instanceof RecordDef) {
				// For any other owner the field stays empty after the removeAllElements above.
				cbxVector = (Vector) ((com.elnetec.dfdm.datamodel.concrete.RecordDef) obj).getRulesList();
			}
			else if (obj instanceof Field) {
				cbxVector = (Vector) ((com.elnetec.dfdm.datamodel.concrete.Field) obj).getRulesList();
			}

			editor = new CWTxtFieldBtnEditor(new JTextField());
			editor.addCellEditorListener(propTreeTbl);
			((CWTxtFieldBtnEditor) editor).getTextFieldComponent().setText("");

			String ruleName = getRuleNameText(obj);
			((CWTxtFieldBtnEditor) editor).getTextFieldComponent().setText(ruleName);

			((CWTxtFieldBtnEditor) editor).getButtonComponent().setIcon(GIFConstants.getEllipse());
			// Inside the anonymous listener, this refers to the listener, so the panel is captured
			// here.
			final JPanel selfReference = this;
			((CWTxtFieldBtnEditor) editor).getButtonComponent().addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					// Commits the open edit before the rule builder opens.
					if (propTreeTbl.isEditing()) {
						propTreeTbl.getCellEditor(propTreeTbl.getEditingRow(), propTreeTbl.getEditingColumn()).stopCellEditing();
					}
					// Only in metadata mode, and the panel's top-level window must implement
					// IMetadataEditor because of the cast. The builder is shown as modal over the
					// main frame unless it is already showing.
					if (mode == METADATAEDITOR_MODE) {
						Container c = selfReference.getTopLevelAncestor();
						JFrame ruleBuilder = ((IMetadataEditor) c).getRuleBuilder();
						if (ruleBuilder != null && !ruleBuilder.isShowing()) {
							ModalFrameUtil.showAsModal(ruleBuilder, masterModel.getDataModelHelper().getUIHelper().getFrameInstance());
						}
					}

				}

			});
		}
		else if (column == 1) {
			txtEditor.removeAll();
			editor = new DefaultCellEditor(txtEditor);
			editor.addCellEditorListener(propTreeTbl);
		}
		return editor;
	}

	/**
	 * Returns the editor for the cell: a combo box for enumerations and delimiters, otherwise the editor
	 * determined by the entry attribute.
	 */
	TableCellEditor propTreeTbl_getCellEditor(int row, int column) {
		// Enumerations and delimiters in the value column get combo editors; everything else goes
		// to getCellEditor. Rows without an EntryAttribute, such as branch rows, get null.
		TableCellEditor defaultEditor = null;
		Object prop = propTreeTbl.getValueAt(row, 0);
		if (prop instanceof EntryAttribute) {
			EntryAttribute entry = (EntryAttribute) prop;
			if (isEnumeration(row) && column == 1) {
				defaultEditor = getEnumerationEditor(entry, row, column);
			}
			else if (isDelimiter(entry) && column == 1) {
				defaultEditor = getDelimiterEditor(entry, row, column);
			}
			else {
				defaultEditor = getCellEditor(entry, row, column);
			}
		}
		return defaultEditor;
	}

	/**
	 * Example: an attribute whose class is Boolean_ENUM counts as an enumeration.
	 */
	public boolean isEnumeration(int row) {
		Object prop = propTreeTbl.getValueAt(row, 0);
		if (prop instanceof EntryAttribute) {
			EntryAttribute entry = (EntryAttribute) prop;
			if (entry.getJavaClass().getName().endsWith("_ENUM"))
				return true;
		}
		return false;
	}

	public void resetMode() {
		mode = REGULAR_MODE;
	}

	/**
	 * @param undoableEdit The undoableEdit to set.
	 */
	public void setUndoableEdit(UndoableEdit undoableEdit) {
		this.undoableEdit = undoableEdit;
	}

	/**
	 * @return Returns the undoableEdit.
	 */
	public UndoableEdit getUndoableEdit() {
		return undoableEdit;
	}

	/**
	 * When a cell has been edited and committed, this function permeates the change down to the appropriate "owner" of the attribute. Notify
	 * interested parties of the change.
	 */
	void propTreeTblModel_setValueAt(Object objValue, Object initValue, int row, int column) {
		// Same write path as setAttributeValue, without turning empty strings into null, checking
		// Name, checking Param owners or returning a value.
		EntryAttribute entry = (EntryAttribute) propTreeTbl.getValueAt(row, 0);
		Object objOwner = getOwnerForEntryAtRow(row);
		IEntryHolder owner = null;
		if (objOwner instanceof IEntryHolder) {
			owner = (IEntryHolder) objOwner;
			try {
				if (isDelimiter(entry)) {
					// A null delimiter becomes "" before conversion to stored characters.
					if (objValue == null) {
						objValue = "";
					}
					Object value = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(objValue.toString());
					entry.setAttributeValue(value, owner);

				}
				else {
					entry.setAttributeValue(objValue, owner);
				}
			}
			catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			// After every change the whole root entry is validated, not only the owner.
			if (_rootNode.getUserObject() instanceof IValidate) {
				((IValidate) _rootNode.getUserObject()).validate();
			}

			PropertyChangeUndoableEdit propertyChangeUndoableEdit = new PropertyChangeUndoableEdit(dataModelListenerManager, owner, entry.toString(), initValue, objValue);

			setUndoableEdit(propertyChangeUndoableEdit);

			PropertyChangeEvent propertyChangeEvent;
			if (isDelimiter(entry)) {
				// For delimiters, listeners receive the stored characters, not the display form.
				propertyChangeEvent = new PropertyChangeEvent(owner, entry.toString(), DelimiterUtil.getPropertyCharactersFromDisplayCharacters(objValue.toString()));

			}
			else {
				propertyChangeEvent = new PropertyChangeEvent(owner, entry.toString(), objValue);
			}

			// Attaching the selection's node tells listeners which tree node the change belongs
			// to.
			propertyChangeEvent.setNode(this.sourceNode);
			dataModelListenerManager.firePropertyChange(propertyChangeEvent);
			propTreeTbl.repaint();
		}
	}

	/**
	 * When a cell has been edited and committed, this function permeates the change down to the appropriate "owner" of the attribute. Notify
	 * interested parties of the change.
	 */
	protected Object setAttributeValue(Object objValue, Object initValue, int row, int column) {

		// A value equal to the old one returns at once, with no write and no event. Example: "abc"
		// over "abc".
		if (objValue != null && initValue != null) {
			if (objValue.equals(initValue))
				return objValue;
		}
		// An empty string is stored as null, so clearing the text field unsets the attribute.
		if (objValue instanceof String && objValue.equals(""))
			objValue = null;

		EntryAttribute entry = (EntryAttribute) propTreeTbl.getValueAt(row, 0);
		Object objOwner = getOwnerForEntryAtRow(row);
		IEntryHolder owner = null;
		if (objOwner instanceof IEntryHolder) {
			owner = (IEntryHolder) objOwner;
			// A Name rejected by DataValidator is replaced by the old value. That value is still
			// written back and announced.
			if (entry.getXMLName().equals("Name")
				    && !DataValidator.isValidName(masterModel.getDataModelHelper(), masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), (String)objValue)) {
				
				objValue = initValue;
			}
			try {
				if (isDelimiter(entry)) {
					if (objValue == null) {
						objValue = "";
					}
					Object value = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(objValue.toString());
					entry.setAttributeValue(value, owner);

				}
				else {
					entry.setAttributeValue(objValue, owner);
				}
			}
			catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// Owners that are Params whose rule is a data generation function skip validation of
			// the root entry.
			boolean dgParam = false;
			if (objOwner instanceof Param) {
				com.elnetec.dfdm.datamodel.concrete.Param param = (com.elnetec.dfdm.datamodel.concrete.Param)objOwner;
				dgParam =  param.getRule().isDataGenerationFunction();
			}
			if (!dgParam && _rootNode.getUserObject() instanceof IValidate) {
				((IValidate) _rootNode.getUserObject()).validate();
			}

			// The undo record keeps the owner, the property text, the old value and the value
			// actually written.
			PropertyChangeUndoableEdit propertyChangeUndoableEdit = new PropertyChangeUndoableEdit(dataModelListenerManager, owner, entry.toString(), initValue, objValue);

			setUndoableEdit(propertyChangeUndoableEdit);

			PropertyChangeEvent propertyChangeEvent;
			if (isDelimiter(entry)) {
				propertyChangeEvent = new PropertyChangeEvent(owner, entry.toString(), DelimiterUtil.getPropertyCharactersFromDisplayCharacters(objValue.toString()));

			}
			else {
				propertyChangeEvent = new PropertyChangeEvent(owner, entry.toString(), objValue);
			}

			propertyChangeEvent.setNode(this.sourceNode);
			dataModelListenerManager.firePropertyChange(propertyChangeEvent);
			propTreeTbl.repaint();
		}

		// The table stores this result. Example: a delimiter cleared to "" comes back as "", since
		// null was replaced before conversion.
		return objValue;

	}

	/**
	 * Returns the rule name of a RecordDef or Field without its arguments and qualifying prefix.
	 * @param dataModelObject
	 * @return the short rule name
	 */
	public String getRuleNameText(Object dataModelObject) {
		// Example: "pkg.rules.Trim(a,b)" is cut at "(" to "pkg.rules.Trim" and then after the last
		// "." to "Trim". A non-empty rule name must contain "(". A null or empty name is returned
		// as it is, and other owner types give "".
		String ruleName = new String("");
		if (dataModelObject instanceof RecordDef) {
			ruleName = ((RecordDef) dataModelObject).getRuleName();
			if (ruleName != null && !ruleName.equals("")) {
				ruleName = ((RecordDef) dataModelObject).getRuleName().substring(0, ((RecordDef) dataModelObject).getRuleName().indexOf("("));
			}
		}
		else if (dataModelObject instanceof Field) {
			ruleName = ((Field) dataModelObject).getRuleName();
			if (ruleName != null && !ruleName.equals("")) {
				ruleName = ((Field) dataModelObject).getRuleName().substring(0, ((Field) dataModelObject).getRuleName().indexOf("("));
			}
		}

		if (ruleName != null && !ruleName.equals("") && ruleName.length() > 0) {
			ruleName = ruleName.substring(ruleName.lastIndexOf(".") + 1);
		}
		return ruleName;
	}

	/**
	 * Gets the comboBox_Renderer.
	 */
	protected CWComboBoxRenderer getCWComboBoxRenderer() {
		return comboBox_Renderer;
	}

	/**
	 * Sets the comboBox_Renderer.
	 */
	protected void setCWComboBoxRenderer(CWComboBoxRenderer comboBox_Renderer) {
		this.comboBox_Renderer = comboBox_Renderer;
	}

	/**
	 * Sets the text of the uneditable text cell renderer and returns it.
	 * @param text
	 * @return the uneditable text cell renderer
	 */
	protected UneditableTextFieldCellRenderer getUneditableTextCellRenderer(String text) {
		// Sets the text on the one shared instance, so the text stays valid only until the next
		// call.
		uneditableTxtCell_Renderer.setText(text);
		return uneditableTxtCell_Renderer;
	}

	/**
	 * @param uneditableTxtCell_Renderer The uneditableTxtCell_Renderer to set.
	 */
	protected void setUneditableTextCellRenderer(UneditableTextFieldCellRenderer uneditableTxtCell_Renderer) {
		this.uneditableTxtCell_Renderer = uneditableTxtCell_Renderer;
	}

	/**
	 * @return the cwTxtBtnRenderer
	 */
	protected CWTxtFieldBtnRenderer getCWTxtBtnRenderer() {
		// Created on first use with the ellipsis icon, then reused for every RuleName cell.
		if (this.cwTxtBtnRenderer == null) {
			this.cwTxtBtnRenderer = new CWTxtFieldBtnRenderer();
			this.cwTxtBtnRenderer.getbtnLaunch().setIcon(GIFConstants.getEllipse());
		}
		return cwTxtBtnRenderer;
	}

	/**
	 * @param cwTxtBtnRenderer the cwTxtBtnRenderer to set
	 */
	protected void setCWTextFieldBtnRenderer(CWTxtFieldBtnRenderer cwTxtBtnRenderer) {
		this.cwTxtBtnRenderer = cwTxtBtnRenderer;
	}

	/**
	 * Get the row number associated with the name of an attribute
	 * @param name
	 * @return int
	 */
	protected int getEntryAttributeRow(String name) {
		// Checks as many table rows, from row 0, as the root has direct children. Example: 3
		// children means rows 0 to 2. The last match wins, and -1 means no match.
		int row = -1;
		ArrayList children = _rootNode.getChildrenList();
		int size = children.size();
		for (int index = 0; index < size; index++) {
			Object prop = propTreeTbl.getValueAt(index, 0);
			if (prop instanceof EntryAttribute) {
				EntryAttribute entry = (EntryAttribute) prop;
				if (entry.getXMLName().equals(name)) {
					row = index;
				}
			}

		}
		return row;
	}
	
	/**
	 * Returns the editable Delimiter editor with values from the DelimiterUtil.
	 */
	DefaultCellEditor getDelimiterEditor(EntryAttribute entry, int row, int column) {
		DefaultCellEditor editor = null;
		// Builds an editable combo from the delimiter list for this attribute name, so the user
		// can pick an entry or type one. The display text is converted back to stored characters
		// when the value is committed.
		this.cbxVector.removeAllElements();
		Vector<String> cbxVector = DelimiterUtil.getDelimiterList(entry.getXMLName());
		cbxEditor.setModel(new DefaultComboBoxModel(cbxVector));
		cbxEditor.setEditable(true);
		editor = new DefaultCellEditor(cbxEditor);
		editor.addCellEditorListener(propTreeTbl);
		return editor;
	}

	/**
	 * Finds out from the name of the EntryAttribute if it is a delimiter EntryAttribute
	 * @param entry EntryAttribute
	 * @return boolean isDelimiter
	 */
	public boolean isDelimiter(EntryAttribute entry) {
		// Exactly these five XML names count as delimiters.
		if (entry.getXMLName().equals("RecordDelimiter") || entry.getXMLName().equals("FieldSeparator") || entry.getXMLName().equals("FieldDelimiter")
				|| entry.getXMLName().equals("FieldPreDelimiter") || entry.getXMLName().equals("FieldPostDelimiter")) {
			return true;
		}
		return false;
	}

	/**
	 * Registers the Properties Panel as a project change listener when it is added.
	 */
	public void addNotify() {
		// The project listener exists only while the panel is displayable. The selection listener
		// added in initialize is not removed in this class.
		super.addNotify();
		dataModelListenerManager.addProjectChangeListener(this);
	}

	/**
	 * Unregisters the Properties Panel as a project change listener when it is removed.
	 */
	public void removeNotify() {
		// Pairs with addNotify so that a panel taken off the screen stops receiving project
		// events.
		super.removeNotify();
		dataModelListenerManager.removeProjectChangeListener(this);
	}

}
