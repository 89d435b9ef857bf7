/*
 * Tree-table editor for the record definitions held in a MetadataInformation. Both constructors
 * create a rule set for the expression editor. The four-argument constructor also hands the tree
 * table and its model to the MetadataInformation, builds the popup menu from the metadata source
 * and selects the first row to fill the property table. It then warns about renamed records. Tree
 * model callbacks only mark the metadata as updated, while validateName, deleteRule and
 * getRuleBuilder act on the record or rule tied to the current selection.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.treetable.BaseTreeTable;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;

public class DialogTblDef extends MetadataTreeTable {
	private static final long serialVersionUID = 4892905554855055504L;

	/**
	 * Shared state for this editor: the constructors and most methods read from or write to it, so
	 * it must be non-null from construction on.
	 */
	MetadataInformation metadataInformation;
	AbstractListenerManager dataModelListenerManager;

	static final int RECORD_NODE = 1;
	static final int GROUP_NODE = 2;
	static final int ATTRIBUTE_NODE = 3;
	static final int MIXED_CONTENT_NODE = 4;
	static final int XML_GROUP_NODE = 5;
	static final int FIELD_OCCURS_NODE = 6;
	String schemaName;
	String tableName;
	RecordDef recordDef;
	RecordInstance recordInstance;
	boolean isEncodingEditableFlag = false;
	boolean keyPressedFalg = false;
	MetadataEntry me = null;
	boolean validString = true;
	
	public Rule ruleObject = null;
	RuleSet ruleSetForExpressionEditor;
	DefaultCellEditor defaultEditor;

	/**
	 * DialogTblDef constructor
	 * @param metadataInformation MetadataInformation object loaded in the table
	 */	
	public DialogTblDef(IMasterModel masterModel, MetadataInformation metadataInformation, IProject project) {
		super(masterModel, project);
		this.metadataInformation = metadataInformation;
		// The table starts clean; edits made later through the editor set the dirty bit again.
		setDirtyBit(false);
		initialize();
		// Relational connectors turn off XML handling, so XML-only behaviour in the superclass
		// does not apply to their records.
		if(metadataInformation.isRelationalConnector())
			xmlFlag = false;
		
		//Set help topic default
		metadataInformation.getNavigationControl().setHelpFileName("Metadata_Definition");		
	}

 	/**
  	 * DialogTblDef constructor
  	 * @param metadataInformation MetadataInformation object loaded in the table
  	 */
 	public DialogTblDef(IMasterModel masterModel, MetadataInformation metadataInformation, IProject project, TreeTableParms treeTableObjects) {
		super(masterModel, project, treeTableObjects, true);
		
		this.metadataInformation = metadataInformation;
		setDirtyBit(false);
		initialize();
		// Publishes the tree table and model so code that holds only the MetadataInformation can
		// reach the same table this editor shows.
		metadataInformation.setTreeTableMetadata(treeTableMetadata);
		metadataInformation.setTreeTableModel(treeModel);
		String metadataSource = metadataInformation.getSelectedMetaSrc();
		// With no selected metadata source, the data model helper derives one from the
		// MetadataInformation, so initMenuItems always gets a source string.
		if(metadataSource == null)
			metadataSource =masterModel.getDataModelHelper().getMetadataSource(metadataInformation);
		initMenuItems(metadataSource);
		if(metadataInformation.isRelationalConnector())
			xmlFlag = false;
		
		if(treeTableMetadata != null) {
			initMouseListeners();
		}
		
		// Initialize Properties Table
		if(treeTableMetadata.getRowCount() > 0) {
			// Selects row 0 and sends a synthetic single, non-popup click, so selection processing
			// runs as if the user had clicked the first row; the property table then shows that
			// row.
			treeTableMetadata.setRowSelectionInterval(0, 0);
			treeTableMetadata.selectionProcessingforTreetable(new MouseEvent(treeTableMetadata, MouseEvent.MOUSE_CLICKED, 0, 0, 0,	1, 1, false));
			updatePropertyTable();
		}
		
		// In project tree view mode the renamed-record warnings are not shown when the editor
		// opens.
		if(!metadataInformation.isProjectTreeViewMode()) {
			truenameCheck();
		}
		
		//Set help topic default
		metadataInformation.getNavigationControl().setHelpFileName("Metadata_Definition");		
	}
 	
	/**
	 * The method refreshes the TreeTableModel.
	 * 
	 */		
	public void initializeTreeTable() {
		if(treeTableMetadata != null) {
			initMouseListeners();
		}
		
		// Initialize Properties Table
		if(treeTableMetadata.getRowCount() > 0) {
			treeTableMetadata.setRowSelectionInterval(0, 0);
			treeTableMetadata.selectionProcessingforTreetable(new MouseEvent(treeTableMetadata, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 1, 1, false));
			updatePropertyTable();			
		}
		
		truenameCheck();
	}

	/**
	 * Creates the rule set used by the expression editor; both constructors call this before
	 * anything else reads ruleSetForExpressionEditor.
	 */
	private void initialize() {
		ruleSetForExpressionEditor = masterModel.getDataModelHelper().createNewRuleSet();
	}

	public void setTreeTable(BaseTreeTable treeTableMetadata) {
		this.treeTableMetadata = treeTableMetadata;		
	}

	/**
	 * The method will set the available actions in popupmenu.
	 */
	public void checkMenuActions() {
		if (popitmCut.getAction() == null) {
			popitmCut.setAction(metadataInformation.getCutAction());
			popitmCut.setIcon(GIFConstants.getCut());
		}
		if (popitmCopy.getAction() == null) {
			popitmCopy.setAction(metadataInformation.getCopyAction());
			popitmCopy.setIcon(GIFConstants.getCopyIcon());
		}
		if (popitmPaste.getAction() == null) {
			popitmPaste.setAction(metadataInformation.getPasteAction());
			popitmPaste.setIcon(GIFConstants.getPaste());
		}
	}
	
	/**
	 * Shows a message for every record definition whose true name differs
	 * from its name.
	 */

	public void truenameCheck() {
		List<RecordDef> defs = metadataInformation.getRecordDefList();
		
		Iterator<RecordDef> itr = defs.iterator();
		while (itr.hasNext()) {
			RecordDef rd = itr.next();
			if (rd.getTrueName() != null && rd.getTrueName().length() > 0) {
				if(!rd.getTrueName().equals(rd.getName()))
				{
					//show message of orignal data connector
					final String rd1 = rd.getName();
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {						
							Object[] args = new Object[] {rd1};
							try {
								CWOptionPane.showMessageDialog(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(),
										81700,
										args, JOptionPane.INFORMATION_MESSAGE,
										CWDataConnectorException.getResourceBundle());
							} catch (UISupportRuntimeException uire) {
								CWDataConnectorException.showUISupportRuntimeException(
										masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
							}
							}	
						});
				}
			}
		}
	}
	
	/**
	 * Looks up the rule by qualified name in the project's parent model; if nothing is found, the
	 * method does nothing.
	 */
	void deleteRule(String ruleName) {

		Rule rule = (Rule) ((AbstractDataModel) project.getParent()).getObjectByQualifiedName(ruleName);
		if (rule != null) {
			DataModelDeleteEvent deleteEvent = new DataModelDeleteEvent(rule, project, DataModelDeleteStatus_ENUM.DataModelDeleteStatus_DELETE);
			try {
				// Listeners hear of the deletion first; the rule leaves the local rules list only
				// if firing did not throw, so on a CWException the list is left unchanged and the
				// error is shown.
				metadataInformation.getDataModelListenerManager().fireDataModelDelete(deleteEvent);
				if (metadataInformation.getRulesList().contains(rule))
					metadataInformation.getRulesList().remove(rule);
			} catch (CWException cwe) {
				ExceptionDialog.showCWException(cwe);
			}
		}
	}
 
	/**
	 * Each of the four tree model callbacks ignores its event and only flags the metadata as
	 * updated.
	 */
	public void treeNodesChanged(TreeModelEvent event) {
		metadataInformation.setMetaDataUpdated(true);	
	}

	public void treeNodesInserted(TreeModelEvent event) {
		metadataInformation.setMetaDataUpdated(true);
		
	}

	public void treeNodesRemoved(TreeModelEvent event) {
		metadataInformation.setMetaDataUpdated(true);
		
	}

	public void treeStructureChanged(TreeModelEvent event) {
		metadataInformation.setMetaDataUpdated(true);
		
	}

	/**
	 * The method refreshes the TreeTableModel.
	 * 
	 * @param recordDefList The list of records
	 */	
	public void rebuildTreeTable(List<RecordDef> recordDefList) {		
		// Drops all record nodes and reloads them from the list; updateUI lets the table pick up
		// the new row count before the tree is expanded and repainted.
		DefaultTreeTableNode root = (DefaultTreeTableNode) treeModel.getRoot();
		root.removeAllChildren();
		loadTreeNodes(recordDefList, root);
		treeTableMetadata.updateUI();
		treeTableMetadata.expandTree();
		treeTableMetadata.repaint();
	}	

	/**
	 * The method is used to validate the record field against duplicates 
	 * 
	 * @param enteredName
	 */
	 protected boolean validateName(String enteredName) {
		// The superclass check runs first; the sibling check is reached only if it passes.
		if (super.validateName(enteredName)) {
			RecordDef recDef = metadataInformation.getRecordDef();
			if(recDef != null) {				
				// The sibling list is copied so that removing the current record below leaves the
				// model's own list untouched.
				List<RecordDef> siblingRecDefList = new ArrayList<>(recDef.findParentRecordDefSet().getRECORDDEF());				

				// The record being edited is taken out so that its own name is not counted as a
				// duplicate. Example: siblings A and B, current C renamed to "A" gives a
				// duplicate, warning 81071 and false.
				siblingRecDefList.remove(recDef);
				
				if(dmHelper.isDuplicateName(siblingRecDefList, enteredName)) {
					try {
						CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this),
									81071,
									null, JOptionPane.WARNING_MESSAGE,
									CWDataConnectorException.getResourceBundle());
					} catch (UISupportRuntimeException uire) {
						CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
					}
					return false;
				}				
			}
			// With no current record definition, the superclass result alone decides.
			return true;
		}
		else
			return false;
	}
	 
	 public JFrame getRuleBuilder() {
			// The clicked row's user object is saved before the climb below, so the rule builder
			// gets both the clicked object and its top-level record.
			DefaultTreeTableNode childNode = (DefaultTreeTableNode)treeTableMetadata.getclickedRow();
			Object dmObj = childNode.getUserObject();
			DefaultTreeTableNode parent = childNode.getParent();
			// Walks parent links until the parent is the root. For a field under a group under
			// record R, the walk goes field, group, R and stops, and R's node is cast to
			// RecordDef.
			while (parent != treeModel.getRoot()) {
				childNode = parent; 
				parent = childNode.getParent();					
			}
			
			RecordDef recDef = (RecordDef)childNode.getUserObject();
			// A fresh listener manager sends rule add events from the builder to
			// rule_dispatchDataModelAdd.
			AbstractListenerManager lm = dmHelper.createDataModelListenerManager();
			
			lm.addDataModelAddListener(new IDataModelAddListener() {
				public void dispatchDataModelAdd(DataModelAddEvent event) {
					rule_dispatchDataModelAdd(event);
				}
			});

			return dmHelper.getRuleBuilder(recDef, dmObj, lm);		 
	 }
}
