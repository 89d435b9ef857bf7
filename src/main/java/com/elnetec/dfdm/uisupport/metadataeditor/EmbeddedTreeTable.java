/*
 * Tree-table record editor embedded in a generic connector panel, driven by a ConnectorType that
 * supplies the project, menu bar, navigation control, update listener and sub-model. Clipboard,
 * find/replace and undo/redo go through ActionListener fields that forward to the protected
 * *_actionPerformed methods; undo, redo, paste and replace then reset the menu bar's undo and redo
 * enablement from the shared undo manager. Between addNotify and removeNotify the table is
 * registered for property changes and rewrites the changed node's row. updateRecordDefs rebuilds
 * the record list and metadata entries from the top-level nodes and notifies the panel listener.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.IPropertyChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelListener;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWClipboard;
import com.elnetec.dfdm.uisupport.CWFindReplaceDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.IEmbeddedTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableModelAdapter;
import com.elnetec.dfdm.uisupport.treetable.TreeTableNodeSelection;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 * The purpose of this class is to contain the record panel for a generic connector
 */
public class EmbeddedTreeTable extends MetadataTreeTable implements IPropertyChangeListener, IEmbeddedTreeTable {	
	private static final long serialVersionUID = 6208228327261881869L;

	/**
	 * Notified by updateRecordDefs when records are rebuilt and by treeTableChanged when the table
	 * changes.
	 */
	MetadataPanelListener panelListener;
	/**
	 * Source of the sub-model, menu bar, navigation control and update listener; it is set only by
	 * the five-argument constructor.
	 */
	ConnectorType ct;
	/**
	 * Clipboard owned by this editor instance, so cut, copy and paste here use it rather than
	 * another editor's clipboard.
	 */
	CWClipboard clipboard = new CWClipboard("Embedded Record Layout Editor");
	public CWClipboard getClipboard() { return clipboard; }
	/**
	 * Each listener is created once with the instance and returned by its getter, so a menu can
	 * attach it; each forwards to an overridable protected method.
	 */
	ActionListener copyActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { copyAction_actionPerformed(e); } };
	public ActionListener getCopyActionListener() { return copyActionListener; }
	ActionListener cutActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { cutAction_actionPerformed(e); } };
	public ActionListener getCutActionListener() { return cutActionListener; }
	ActionListener pasteActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { pasteAction_actionPerformed(e); } };
	public ActionListener getPasteActionListener() { return pasteActionListener; }
	ActionListener findActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { findAction_actionPerformed(e); } };
	public ActionListener getFindActionListener() { return findActionListener; }
	ActionListener findNextActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { findNextAction_actionPerformed(e); } };
	public ActionListener getFindNextActionListener() { return findNextActionListener; }
	ActionListener undoActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { undoAction_actionPerformed(e); } };
	public ActionListener getUndoActionListener() { return undoActionListener; }
	ActionListener redoActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { redoAction_actionPerformed(e); } };
	public ActionListener getRedoActionListener() { return redoActionListener; }	
	ActionListener replaceActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) { replaceAction_actionPerformed(e); } };
	public ActionListener getReplaceActionListener() { return replaceActionListener; }
	NavigationControl navControl;

	/**
	 * EmbeddedTreeTable constructor
	 * @param masterModel the master model
	 * @param project the project of the tree object
	 */
	public EmbeddedTreeTable(IMasterModel masterModel, Project project) {
		super(masterModel, project);		
		
	}

	 protected void replaceAction_actionPerformed(ActionEvent e) {
		new CWFindReplaceDialog(masterModel.getDataModelHelper().getUIHelper().getFrameInstance());
		try {
			// Runs a replace over this tree table through the inherited findReplace helper; the
			// undo edit is registered only when the replace produced one.
			findReplace.replace(getTreeTableMetadata(), new int[1]);
			if (findReplace.getUndoableEdit() != null)
				treeTableObject.getUndoManager().addEdit(findReplace.getUndoableEdit());			
			
			// After a replace the undo and redo items are reset to match the undo manager.
			ICommonMenuActions menuBar = ct.getMenuBar();
			this.processUndoRedo(menuBar);
		} catch (UISupportRuntimeException uire) {
			CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
		}
	}
	 
	protected void redoAction_actionPerformed(ActionEvent e) {
		// After redo, updateUI and updatePropertyTable make the table and the property table show
		// the restored values before the menu state is reset.
		treeTableObject.getUndoManager().redo();
		getTreeTableMetadata().updateUI();
		updatePropertyTable();
		
		ICommonMenuActions menuBar = ct.getMenuBar();
		this.processUndoRedo(menuBar);
	}

	/**
	 * Does nothing unless the menu bar and both its undo and redo actions are present; otherwise
	 * each action is enabled exactly when the undo manager can undo or redo.
	 */
	private void processUndoRedo(ICommonMenuActions menuBar) {
		if (menuBar != null && menuBar.getUndoAction() != null && menuBar.getRedoAction() != null) {
			menuBar.getUndoAction().setEnabled(treeTableObject.getUndoManager().canUndo());
			menuBar.getRedoAction().setEnabled(treeTableObject.getUndoManager().canRedo());
		}
		
	}

	protected void undoAction_actionPerformed(ActionEvent e) {
		// Same steps as redo in reverse: undo, refresh both tables, then reset the menu
		// enablement.
		treeTableObject.getUndoManager().undo();
		getTreeTableMetadata().updateUI();
		updatePropertyTable();
		
		ICommonMenuActions menuBar = ct.getMenuBar();
		this.processUndoRedo(menuBar);
	}
	 
	protected void findNextAction_actionPerformed(ActionEvent e) {
		try {
			// Continues the last search; a failure is shown in an error dialog instead of being
			// thrown.
			findReplace.findNext();
		} catch (UISupportRuntimeException uire) {
			CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
		}
	}
		
	protected void findAction_actionPerformed(ActionEvent e) {
		// A failure while searching is shown in an error dialog rather than passed to the caller.
		new CWFindReplaceDialog(masterModel.getDataModelHelper().getUIHelper().getFrameInstance());
		try {
			findReplace.find(getTreeTableMetadata(), new int[1]);
		} catch (UISupportRuntimeException uire) {
			CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
		}
	}
	 
	/**
	 * EmbeddedTreeTable constructor.
	 * @param masterModel The master model
	 * @param ct The connector type supplying the project, menu bar and navigation control
	 * @param treeTableObjects The tree table parameters
	 * @param panelListener The listener notified of record and tree table updates
	 * @param editable Not used
	 */

	public EmbeddedTreeTable(IMasterModel masterModel, ConnectorType ct, TreeTableParms treeTableObjects, MetadataPanelListener panelListener, boolean editable) {
		// The project is taken from the connector's sub-model.
		super(masterModel, ct.getSubModel().getProject(), treeTableObjects, true);

		this.panelListener = panelListener;
		this.ct = ct;	
		navControl = ct.getNavigationControl();
	}

	public void updateRecordDefs() {
		// Both lists are cleared first so they end up holding only the current top-level nodes,
		// with entry i matching record i.
		this.recordDefList.clear();
		treeTableObject.getMetadataEntries().clear();
		DefaultTreeTableNode root = (DefaultTreeTableNode)treeModel.getRoot();
		Object[] children = root.getChildren();
		for(int i = 0; i < children.length; i ++) {
			RecordDef recDef = (RecordDef)((DefaultTreeTableNode)children[i]).getUserObject();
			// Every top-level record is validated against the project before it is wrapped.
			this.masterModel.getDataModelHelper().validateRecordDef(recDef, project);
			
			MetadataEntry me = new MetadataEntry();
			me.setRecordDef(recDef);
			// The entry is held in the field me only while this node is processed and cleared
			// after it is stored.
			this.me=me;
			if(((DefaultTreeTableNode)children[i]).getUserObject() instanceof RecordDef) {
				buildRecDef(recDef, children[i]);
				// The entry gets the project's rule set, with its name and parent set again to the
				// project's values.
				me.setRuleSet(project.getRULESET());
				me.getRuleSet().setName(project.getRULESET().getName());
				me.getRuleSet().setParent(project);
			}
			this.recordDefList.add(recDef);
			treeTableObject.getMetadataEntries().add(me);
			this.me = null;
		}
		// The rebuilt list is handed to the tree table parameters before the panel listener is
		// told to pick up the new records.
		treeTableObject.setRecordDefList(recordDefList);
		panelListener.fireUpdateRecords();
	}

	/**
	 * Drops all record nodes and reloads them from the list; updateUI picks up the new row count
	 * before the tree is expanded and repainted.
	 */
	public void rebuildTreeTable(List<RecordDef> recordDefList) {		
		DefaultTreeTableNode root = (DefaultTreeTableNode) treeModel.getRoot();
		root.removeAllChildren();
		loadTreeNodes(recordDefList, root);
		treeTableMetadata.updateUI();
		treeTableMetadata.expandTree();
		treeTableMetadata.repaint();
	}	
	
	void setMetadataUpdated() {
		// Flags the connector's sub-model, not this table, as holding changed metadata.
		ct.getSubModel().setMetadataUpdated(true);	
	}
	
	/**
	 * Notifies the panel listener that the tree table has changed.
	 */
	protected void treeTableChanged() {
		panelListener.fireTreeTableUpdate();
	}	
	
	/**
	 * Rewrites the five display columns of the node named in the event: name, type, encoding,
	 * length or occurs, and comment. Record rows leave type and encoding empty.
	 */
	public void dispatchPropertyChange(PropertyChangeEvent event, boolean add) {
		Object userObject = event.getSource();
		int row = ((TreeTableModelAdapter)treeTableMetadata.getModel()).rowForNode((DefaultTreeTableNode)event.getNode());
		// Row -1 means the node has no row in the table, so there is nothing to redraw.
		if(row == -1)return;
		TreePath path = treeTableMetadata.getTree().getPathForRow(row);
		Object selectedObj = path.getLastPathComponent();
		Vector<Object> treeDataVector = new Vector<Object>();
		
		if(userObject instanceof RecordDef) {
			treeDataVector.add(0, ((RecordDef)userObject).getName());
			treeDataVector.add("");
			treeDataVector.add("");
			String size = ((RecordDef)userObject).getOccurs();
			// An occurs value of "-1" is shown as "VAR"; other values such as "5" are shown as
			// they are.
			if(size.equals("-1"))
				treeDataVector.add("VAR");
			else
				treeDataVector.add(size);
			treeDataVector.add(((RecordDef)userObject).getComment());		
		} else {
			treeDataVector.add(0, ((Field)userObject).getName());
			treeDataVector.add(1, ((Field)userObject).getType());			
			treeDataVector.add(2, ((Field)userObject).getDataTypeEncoding());			
			
			// A field length of "-1" is shown as "VAR"; "10" is shown as "10".
			if(((Field)userObject).getLength().equals("-1"))				
				treeDataVector.add(3, "VAR");
			else
				treeDataVector.add(3, ((Field)userObject).getLength());			
			treeDataVector.add(4, ((Field)userObject).getComment());
			
			// Keeps the field's binary flag in step with its encoding: TRUE only for BINARY, FALSE
			// for any other encoding.
			if(!((Field)userObject).getDataTypeEncoding().equals(Encoding_ENUM.BINARY)) {
				((Field)userObject).setBinary(Boolean_ENUM.FALSE);
			} else if(((Field)userObject).getDataTypeEncoding().equals(Encoding_ENUM.BINARY)) {
				((Field)userObject).setBinary(Boolean_ENUM.TRUE);
			}
		}
			
		((DefaultTreeTableNode)selectedObj).setDataVector(treeDataVector);
		// nodeChanged tells the model that this row's values changed so its cells are redrawn.
		treeTableMetadata.getTreeTableModel().nodeChanged((DefaultTreeTableNode)selectedObj);
		treeTableMetadata.repaint();		
	}
	
	public void addNotify() {
		// Registering before super.addNotify and unregistering in removeNotify means property
		// events arrive only while the table is in a displayed hierarchy.
		ct.getUpdateListener().addPropertyChangeListener(this);
		super.addNotify();
	}

	public void removeNotify() {
		ct.getUpdateListener().removePropertyChangeListener(this);
		super.removeNotify();
	}	
	
	public void addActionListeners() {
		// Disables only the paste item.
		popitmPaste.setEnabled(false);
	}
	
	protected void pasteAction_actionPerformed(ActionEvent e) {
		clipboard.paste(getTreeTableMetadata(), TreeTableNodeSelection.METADATA_EDITOR_NODE);
		// Every paste adds the clipboard's undo edit and updates the menu state; cut and copy
		// below touch neither the undo manager nor the menu.
		treeTableObject.getUndoManager().addEdit(clipboard.getUndoableEdit());
		
		ICommonMenuActions menuBar = ct.getMenuBar();
		this.processUndoRedo(menuBar);
	}
	
	protected void cutAction_actionPerformed(ActionEvent e) {
		clipboard.cut(getTreeTableMetadata(), TreeTableNodeSelection.METADATA_EDITOR_NODE);
	}
	
	protected void copyAction_actionPerformed(ActionEvent e) {
		clipboard.copy(getTreeTableMetadata(), TreeTableNodeSelection.METADATA_EDITOR_NODE);
	}
}
