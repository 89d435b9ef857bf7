/*
 * Backs a metadata editor panel that loads record definitions, record instances and rules from a
 * chosen metadata source into a MetadataInformation object and its project's sub-model. It shows
 * them in a split pane, with a properties panel on the left and a DialogTblDef tree table on the
 * right, and writes edited tree rows back as MetadataEntry objects. The constructor sets the panel
 * mode first, then loads definitions by mode and by source, then builds the tree view. Most
 * loaders fill the shared recordDefList and fire data-model add events through the sub-model's
 * listener manager. getUpdatedRecordDefns walks the tree, rebuilding nested definitions and
 * collecting the rules they reference into the entry being built.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IPropertyChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.asciiparser.AdvancedPropertiesDialog;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.Properties;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableModelAdapter;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import lombok.SneakyThrows;
import nl.jj.swingx.gui.modal.JModalDialog;

/**
 * Also listens for property changes, which dispatchPropertyChange turns into refreshed row data in
 * the tree table; it is registered only between addNotify and removeNotify.
 */
public class DialogPanel extends AbstractMetadataPanel implements
		IPropertyChangeListener {
	private static final long serialVersionUID = -440948222995111010L;

	/**
	 * Project being edited; its parent is cast to MetadataEditorSubModel wherever the sub-model or
	 * its listener manager is needed.
	 */
	IProject project;

    MetadataInformation metadataInformation;
    
    /**
     * Entry currently being built by getUpdatedRecordDefns; addRule adds rules to it, so it must
     * be non-null whenever addRule runs.
     */
    MetadataEntry me;

    Properties pnlProperties;
    
    /**
     * Set in addPropertiesPanel from the sub-model when not already set; addNotify and
     * removeNotify use it, so it must be set before the panel is shown.
     */
    AbstractListenerManager dataModelListenerManager;    
	IMasterModel masterModel;
    IDataModelHelper dmHelper;

    GridBagLayout gridBagLayout = new GridBagLayout();
	JSplitPane splitPane = new JSplitPane();

    JCWTreeTable treeTableMetadata;
    DefaultTreeTableModel treeModel;

    DialogTblDef dialogDef;
	Vector tableList;
	Vector schemaList;
	/**
	 * Working list shared by the loaders: some clear and refill it, some append to it, and some
	 * replace it with the list held by metadataInformation.
	 */
	List<RecordDef> recordDefList = new ArrayList<RecordDef>();

	DialogTblDef treeTablePanel;

    MetaDataEditorListenersList mdel;
 
    /**
     * Filled from metadataInformation by getTreeTableParms only while still null.
     */
    TreeTableParms treeTableInfo = null;

	IDataConnectorSubModel dataConnectorSubModel;
	/**
	 * Prefix used by validateName for an empty name, so index 3 gives "Field3".
	 */
	static final String FIELD = "Field";
    int readBytes;
    
	/**
	 * 5*1024 = 5120.
	 */
	final int MAX_DATA = 5*1024;

	/**
	 * Project's parent sub-model; record defs, rules and record instance sets are added to it
	 * through its fire methods.
	 */
	MetadataEditorSubModel subModel;

	/**
	 * Leaves every field null or at its initializer, so listener registration in addNotify has no
	 * manager to use.
	 */
	public DialogPanel() {
	}

	public DialogPanel(IMasterModel masterModel, MetadataInformation metadataInformation,
			IProject project) {

		// init() runs before metadataInformation is set, so it only builds the layout and cannot
		// read any metadata.
		this.masterModel = masterModel;
        dmHelper = masterModel.getDataModelHelper();        
        init();

		this.metadataInformation = metadataInformation;
		this.project = project;
        // The cast assumes the project always belongs to a MetadataEditorSubModel.
        subModel = (MetadataEditorSubModel) project.getParent();

        // if there is a connection, add it to the project subModel
		if (metadataInformation.getConnection() != null) {
			subModel.addConnection(metadataInformation.getConnection());			
        }
        // The mode must be set before initializeRecordDef, which branches on it.
        initPanelMode();
        // addPropertiesPanel stores the listener manager in metadataInformation, which
        // initializeRecordDef reads in mode 2 to fire its add events.
        addPropertiesPanel();
        initializeRecordDef();
        // treeTableInfo is null on this path, so it is taken from metadataInformation and must be
        // non-null there for the next line.
        getTreeTableParms();
        
        treeTableInfo.setDataModelListenerManager(dataModelListenerManager);
        treeTableInfo.setRecordDefList(metadataInformation.getRecordDefList());
		// The table panel is built only after the definitions are loaded, so it shows the defs
		// just placed in metadataInformation.
		dialogDef = new DialogTblDef(masterModel, metadataInformation, project, treeTableInfo);
		splitPane.add(dialogDef, JSplitPane.BOTTOM);
		splitPane.setRightComponent(dialogDef);

        treeTableMetadata = dialogDef.getTreeTableMetadata();
		// warn user about editing the source within a source project
		if(metadataInformation.isProjectTreeViewMode() && isEditingSourceMetaData()){
			issueMetaDataEditWarning();
		}
	}	

	// looks up the record definition of each record instance and checks whether any is a source
	private boolean isEditingSourceMetaData()
    {
    	// Stays false when metadataInformation or its record instance list is null, or when no
    	// name resolves to a source RecordDef.
    	boolean returnVal = false;
    	
    	if(metadataInformation != null)
    	{
    		List recInstList = metadataInformation.getRecordInstanceList();
    		
    		if(recInstList != null)
    		{
    			for(int idx=0; idx < recInstList.size(); idx++)
    			{
    				RecordInstance recInst = (RecordInstance)recInstList.get(idx);
    				// Record instances hold their definition by name; the master model's name map
    				// resolves it, and names that map to anything other than a RecordDef are
    				// skipped.
    				Object obj = masterModel.getNameObjRefMap().get(recInst.getRecordDefName());
    				
    				if(obj instanceof RecordDef)
    				{
    					RecordDef recDef = (RecordDef)obj;
    					if(recDef.isSource())
    					{
    						returnVal = true;
    						break;
    					}
    				}
    			}
    		}
    	}
    	
    	return returnVal;
    }
	
	private void issueMetaDataEditWarning(){
		// A preference node and key of the same name remember whether the user wants this warning
		// again; the default true shows it the first time.
		Preferences prefs = PreferencesManager.getPreferences().node("showmetadataeditwarning");
		
		if(prefs.getBoolean("showmetadataeditwarning", true))
		{
			try{
				boolean showMsg = false;
				Object[] option = {"OK"};
				
				// Shows a warning dialog with a single OK option, code 81055 and the connector
				// exception resource bundle.
				CWOptionPane.showOptionDialog(
						masterModel.getDataModelHelper().getUIHelper().getFrameInstance(),
						81055,
						null,
	                    JOptionPane.YES_NO_OPTION,
	                    JOptionPane.WARNING_MESSAGE,
	                    option,
	                    null,
	                    null,
	                    true,
	                    CWDataConnectorException.getResourceBundle());
				 
				// The dialog's show-again choice is written back, so unticking it suppresses the
				// warning on later openings.
				showMsg = CWOptionPane.getShowMessageAgain();
				
				prefs.putBoolean("showmetadataeditwarning", showMsg);
			}
			catch(UISupportRuntimeException uire){
				// A UI runtime failure is reported on the main frame and the preference is left
				// unchanged.
				CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
			}
		}
	}
	
	private void getTreeTableParms() {
		if (treeTableInfo == null) {
			treeTableInfo = metadataInformation.getTreeTableParms();
		}	
	}

	// modes: 0 = main frame, 1 = project tree view, 2 = standard
	private void initPanelMode() {
		if (metadataInformation.isMainFrameMode()) {
			setMode(0);
		} else if (metadataInformation.isProjectTreeViewMode()) {
			setMode(1);			
		} else {
			setMode(2);
		}
	}

	/**
	 * Loads definitions by state: reset takes priority, mode 1 copies from the project, any other
	 * mode besides 0 fires add events for each def already in metadataInformation, and mode 0
	 * loads nothing here. Navigation buttons are always updated, and source-specific loading
	 * follows in every mode except 1.
	 */
	public void initializeRecordDef() {

		if (metadataInformation.getReset() ) {			
			processReset();
		} else if (mode == 1) {
			processProjectViewMetadata();
		} else if (mode != 0) {
			Iterator<RecordDef> itr = metadataInformation.getRecordDefList().iterator();
			while (itr.hasNext()){
				RecordDef recordDef = itr.next();

				// Defaults to adding on the source side; only definitions flagged as target go to
				// the target side.
				DataModelAddStatus_ENUM addStatus = DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE;
				if (recordDef.isTarget()) {
					addStatus = DataModelAddStatus_ENUM.DataModelAdd_TO_TARGET;
				}

				try {
					DataModelAddEvent event = new DataModelAddEvent(recordDef, project, addStatus);
					metadataInformation.getDataModelListenerManager().fireDataModelAdd(event);
				} catch (CWException cwe) {	
					// A duplicate name is retried once under a unique name; any other failure is
					// shown in an exception dialog and the loop moves on to the next def.
					if (masterModel.getDataModelHelper().isDuplicateNameException(cwe)) {
						handleDuplicateRecDefs(recordDef, addStatus);
					}
					else {
						ExceptionDialog.showCWException(cwe);
					}
				}				
			}
		}
		
		setNavButtons();
		
		if (mode != 1) {
			// Project tree view mode takes its data from the project itself, so it skips the
			// source dispatch.
			checkSources();
		}

	}

	/**
	 * Swaps in new metadata, reloads definitions for the current mode, and adds a fresh
	 * DialogTblDef to the bottom of the split pane; the cached tree table and listener list are
	 * replaced to match it.
	 */
	public void addTreeTableData(MetadataInformation metadataInformation) {
		this.metadataInformation = metadataInformation;
		initializeRecordDef();
		treeTableInfo.setRecordDefList(metadataInformation.getRecordDefList());
		dialogDef = new DialogTblDef(masterModel, metadataInformation, project, treeTableInfo);
		splitPane.add(dialogDef, JSplitPane.BOTTOM);
        mdel = metadataInformation.getMDEListenersList();
        treeTableMetadata = dialogDef.getTreeTableMetadata();
	}

    /**
     * adds the properties panel to the splitpane's left side
     */
    public void addPropertiesPanel() {
   		// Reuses a manager already set; otherwise takes the one from the project's sub-model.
   		if (dataModelListenerManager == null) {   		
   			dataModelListenerManager = ((MetadataEditorSubModel) project.getParent()).getListenerManager();
   		}
   		metadataInformation.setDataModelListenerManager(dataModelListenerManager);

        // The properties panel shares the same listener manager, so both panels see the same
        // data-model events.
        pnlProperties = new Properties(masterModel, dataModelListenerManager, 10);
        
        metadataInformation.setMetadataProperties(pnlProperties);
        pnlProperties.setMinimumSize(new Dimension(24, 24));
        pnlProperties.setPreferredSize(new Dimension(82, 66));
        splitPane.add(pnlProperties, JSplitPane.LEFT);
    }	

	private void init() {		
		// Setting up the initial values of this class
		setLayout(gridBagLayout);
		setBorder(BorderFactory.createEtchedBorder());
		
		// The panel is kept a little larger than the split pane, 678x554 against 670x540, leaving
		// room for the etched border.
		setMinimumSize(new Dimension(678, 554));
		setPreferredSize(new Dimension(678, 554));

		splitPane.setBackground(Color.white);
		splitPane.setMinimumSize(new Dimension(670, 540));
		splitPane.setPreferredSize(new Dimension(670, 540));
		// pnlProperties is still null at this point; addPropertiesPanel later puts the real panel
		// on the left side.
		splitPane.setLeftComponent(pnlProperties);
		splitPane.setTopComponent(null);

		add(splitPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
				new Insets(0, 0, 0, 0), 0, 0));
		// Places the divider 150 pixels from the left, which gives the properties panel its width.
		splitPane.setDividerLocation(150);
				
	}

	/**
	 * Rebuilds the five display columns of the changed node: name, type, encoding, length or
	 * occurs, and comment. For a RecordDef the type and encoding cells are blank; for a Field the
	 * binary flag is also brought into line with its encoding.
	 */
	public void dispatchPropertyChange(PropertyChangeEvent event, boolean add) {

		Object userObject = event.getSource();

        int row = ((TreeTableModelAdapter)treeTableMetadata.getModel()).rowForNode((DefaultTreeTableNode)event.getNode());
        // rowForNode returns -1 when the node has no row in the table, so there is nothing to
        // redraw.
        if (row == -1) {
            return;
        }

        TreePath path = treeTableMetadata.getTree().getPathForRow(row);
        
        Object selectedObj = path.getLastPathComponent();
        
		Vector treeDataVector = new Vector();

        if (userObject instanceof RecordDef) {
            treeDataVector.add(0,((RecordDef) userObject).getName());
            treeDataVector.add("");
            treeDataVector.add("");
            final String size = ((RecordDef) userObject).getOccurs();
            // An occurs or length value of "-1" is shown as "VAR"; for example, a field with
            // length "-1" displays VAR in column 3.
            if(size.equals("-1")){
                treeDataVector.add("VAR");
            }else {
                treeDataVector.add(size);
            }
            treeDataVector.add(((RecordDef) userObject).getComment());
        }			
        else {
            treeDataVector.add(0,((Field) userObject).getName());
            treeDataVector.add(1,((Field) userObject).getType());
            treeDataVector.add(2,((Field) userObject).getDataTypeEncoding());
            if(((Field) userObject).getLength().equals("-1")){
                treeDataVector.add(3,"VAR");
            }else {
                treeDataVector.add(3,((Field) userObject).getLength());
            }
            treeDataVector.add(4,((Field) userObject).getComment());
            // Any encoding other than BINARY sets binary to FALSE; BINARY sets it to TRUE.
            if (!((Field) userObject).getDataTypeEncoding().equals(Encoding_ENUM.BINARY)) {
                ((Field) userObject).setBinary(Boolean_ENUM.FALSE);
            } else if (((Field) userObject).getDataTypeEncoding().equals(Encoding_ENUM.BINARY)) {
                ((Field) userObject).setBinary(Boolean_ENUM.TRUE);
            }        	
        }
        
        ((DefaultTreeTableNode)selectedObj).setDataVector(treeDataVector);
        // The model is told the node changed before the repaint, so the tree redraws with the new
        // data vector.
        treeTableMetadata.getTreeTableModel().nodeChanged((DefaultTreeTableNode)selectedObj);
        treeTableMetadata.repaint();

        // Marks the metadata as modified; processReset clears this flag again.
        MetadataTreeTable.setDirtyBit(true);
	}

	 /**
	  * Finish is always enabled and Next always disabled; Back is disabled only in project tree
	  * view mode.
	  */
	 public void setNavButtons() {
	        metadataInformation.getMDEListenersList().fireFinishButtonStatusListener(true);
	        metadataInformation.getMDEListenersList().fireBackButtonStatusListener(mode != 1);
	        metadataInformation.getMDEListenersList().fireNextButtonStatusListener(false);	        
	}

	/**
	 * Dispatches on the selected metadata source, and does nothing when no source is selected.
	 * PARSERECORD and DELIMITED share one loader, and any unrecognized source gets a blank
	 * user-defined record def.
	 */
	public void checkSources() {
		if (metadataInformation.getSelectedMetaSrc() != null) {

			if (metadataInformation.getSelectedMetaSrc().equals(MetadataInformation.RELATIONALTBL)) {
				getSelectedDcMetadata();
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.XML)) {
				processXml();
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.METATEMPLATE)) {				
				try {
					processTemplateData();
				} catch (CWDataConnectorException cwe) {
					ExceptionDialog.showCWException(cwe);
				}
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.SRCTARGETDEF)) {
				processSourceTargetMetadata();
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.COBOL)) {
				processCobolMetadata();
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.COBOL_OS390)) {
				processCobolOS390Metadata();
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.PARSERECORD)) {
				processParseRecordData();
			} else if (metadataInformation.getSelectedMetaSrc().equals(metadataInformation.DELIMITED)) {
				processParseRecordData();
			} else {
				processUserDefinedData();     
			} 

			// The source/target loader has already fired its own add-with-update events, so only
			// the other sources add their defs to the sub-model here.
			if (!metadataInformation.getSelectedMetaSrc().equals(metadataInformation.SRCTARGETDEF))	{
				Iterator itr = metadataInformation.getRecordDefList().iterator();			
				while (itr.hasNext()){
					RecordDef recordDef = (RecordDef)itr.next();
					subModel.addRecordDef(recordDef);
				}
			}
		}		 
	}

	public void getSelectedDcMetadata() {

		tableList = new Vector();
		// The new Vector is replaced at once by the selected data connector record defs.
		tableList = metadataInformation.getSelectedDcRecDefs();
		getRelationalMetadata();

	}


	/**
	 * Lombok's SneakyThrows lets checked exceptions from clone() propagate without being declared.
	 */
	@SneakyThrows
	public void processReset() {
		// work on a clone of the record definition
		final RecordDef subModelRecDef = (RecordDef) metadataInformation.getRecordDef().clone();
		// After a reset the working list holds just the one clone, and the updated flag and dirty
		// bit are cleared, so the editor starts from unmodified state.
		recordDefList.clear();
		recordDefList.add(subModelRecDef);
		metadataInformation.setRecordDefList(recordDefList);
		metadataInformation.setMetaDataUpdated(false);
		MetadataTreeTable.setDirtyBit(false);
	}

	@SneakyThrows
	@SuppressWarnings("unchecked")
	void processProjectViewMetadata() {
		// The clone, not the project's own def, goes to the sub-model and the working list.
		final RecordDef subModelRecDef = (RecordDef) metadataInformation.getRecordDef().clone();

        // A def flagged neither source nor target is not fired to the sub-model at all.
        if(metadataInformation.getRecordDef().isSource()) {
            subModel.fireAddWithUpdateEvent(subModelRecDef, 
                    				    subModel.getListenerManager(),
                    				    "SOURCE");
        } else if(metadataInformation.getRecordDef().isTarget()) {
            subModel.fireAddWithUpdateEvent(subModelRecDef, 
                    				    subModel.getListenerManager(),
                    				    "TARGET");        	
        }

		recordDefList.clear();
		recordDefList.add(subModelRecDef);
		metadataInformation.getRecordInstanceList().clear();
		
		// Drops everything up to and including the first "."; "proj.Set1" becomes "Set1", and with
		// no dot indexOf gives -1, so the whole name is kept.
		String recInstanceSetName = subModelRecDef.getRecordInstanceSetName()
        .substring(subModelRecDef.getRecordInstanceSetName()
                .indexOf(".")+1);
		IProject prj = masterModel.getProject();
		
		if (prj instanceof Project) {
			Project project = (Project) prj;
			
			Iterator<RecordInstanceSet> itr1 = project.getRECORDINSTANCESET().iterator();
			while(itr1.hasNext()){
				RecordInstanceSet recInstanceSet = itr1.next();
				
				// Each record instance set with that exact name is cloned into the sub-model, and
				// clones of its instances are added to the list.
				if(recInstanceSet.getName().equals(recInstanceSetName)){
					RecordInstanceSet cloneIS = (RecordInstanceSet) recInstanceSet.clone();
					subModel.fireAddEvent(cloneIS);														
					Iterator<RecordInstance> itr2 = recInstanceSet.getRECORDINSTANCE().iterator();
					while(itr2.hasNext()){
						RecordInstance recInstance = itr2.next();

		                // contains compares the project's instance against the clones already in
		                // the list, so whether a duplicate is skipped depends on RecordInstance
		                // equality.
		                if(!metadataInformation.getRecordInstanceList().contains(recInstance)){
		                	metadataInformation.getRecordInstanceList().add((RecordInstance)recInstance.clone());
		                }
					}
				}
			}

			metadataInformation.setRecordDefList(recordDefList);
			// Every rule in the project's rule set is cloned, fired as an add to the sub-model,
			// and collected as the new rules list.
			metadataInformation.getRulesList().clear();

			Vector<Rule> rules = new Vector<Rule>();
			Iterator<Rule> itr = project.getRULESET().getRULE().iterator();
			while (itr.hasNext()){
				Rule rule = itr.next();
				Rule clonedRule = (Rule)rule.clone();
				subModel.fireAddEvent(clonedRule);
				rules.add(clonedRule);
			}
			metadataInformation.setRulesList(rules);
		} 
	}

	/**
	 * Takes the def list already held by metadataInformation; nothing is fired here, since
	 * checkSources adds these defs to the sub-model afterwards.
	 */
	public void processTemplateData() throws CWDataConnectorException {
		recordDefList = metadataInformation.getRecordDefList();
	}


	 
    public void processXml() {
    	getRelationalMetadata();
    }

	/**
	 * Lombok's SneakyThrows lets checked exceptions from clone() propagate without being declared.
	 */
	@SneakyThrows
	public void processSourceTargetMetadata() {
		RecordDef recordDef = null;
		tableList = new Vector();	

		// Rules and record instances are cleared, but recordDefList is appended to, not cleared.
		metadataInformation.getRulesList().clear();
		metadataInformation.getRecordInstanceList().clear();
		
		List<RecordDef> srcList = metadataInformation.getSelectedSourceList();
				
		for (int i=0; i < srcList.size(); i++) {
			recordDef = srcList.get(i);
	
			// let the connector verify that the recordDef's field types are supported
			if (metadataInformation.getConnector() != null){
				// The connector may return a different def, and that returned def is the one
				// cloned and fired.
				recordDef = metadataInformation.getConnector().verifySupportedFieldTypes(recordDef);
			}			

			final RecordDef clonedRecord = (RecordDef) recordDef.clone(); 
			recordDefList.add(clonedRecord);
	
	        if(recordDef.isSource()) {
	            subModel.fireAddWithUpdateEvent(clonedRecord, 
	            								subModel.getListenerManager(),					   
							    			  "SOURCE");
	        } else if(recordDef.isTarget()) {
	            subModel.fireAddWithUpdateEvent(clonedRecord, 
	            								subModel.getListenerManager(),
								    			"TARGET");        	        	
	        }
			
			// fire add for the matching recInstanceSet
			String recInstanceSetName = recordDef.getRecordInstanceSetName()
            .substring(recordDef.getRecordInstanceSetName()
                    .indexOf(".")+1);
	
			if(masterModel.getProject() instanceof Project){
				Project project = (Project) masterModel.getProject();
			
				Iterator<RecordInstanceSet> itr1 = project.getRECORDINSTANCESET().iterator();
				while (itr1.hasNext()){
					RecordInstanceSet recInstanceSet = itr1.next();
					if (recInstanceSet.getName().equals(recInstanceSetName)) {
						RecordInstanceSet cloneIS = (RecordInstanceSet) recInstanceSet.clone();
						subModel.fireAddEvent(cloneIS);		
						// set the connection name on the cloned record instances
						List<RecordInstance> cloneList = cloneIS.getRECORDINSTANCE();
						if(cloneList != null && metadataInformation.getConnection() != null){								
							// Each cloned instance is pointed at the current connection by its
							// fully qualified name, and an update event is fired for it.
							String fullyQualifiedConnectionName = masterModel.getDataModelHelper()
							.getQualifiedName(metadataInformation.getConnection());
							
							Iterator<RecordInstance> iter = cloneList.iterator();
							while(iter.hasNext()){
								RecordInstance recInst = iter.next();
								recInst.setConnectionName(fullyQualifiedConnectionName);
								subModel.fireUpdateEvent(recInst);
							}								
						}							 
						// The list collects clones of the project's original instances, not the
						// cloned set's instances that were renamed above.
						Iterator<RecordInstance> itr = recInstanceSet.getRECORDINSTANCE().iterator();						
						
						while (itr.hasNext()) {
							RecordInstance recInstance = itr.next();
	
			                if(!metadataInformation.getRecordInstanceList().contains(recInstance)){
			                	metadataInformation.getRecordInstanceList().add((RecordInstance)recInstance.clone());
			                }
						} 
					} 
				} 
			}
		}
		
		metadataInformation.setRecordDefList(recordDefList);

	}

	public void processCobolMetadata() {
		recordDefList = metadataInformation.getRecordDefList();

	}

	public void processCobolOS390Metadata() {
		recordDefList = metadataInformation.getRecordDefList();
	}

	/**
	 * Both parsed-record and delimited sources use the selected data connector defs directly as
	 * the working list.
	 */
	public void processParseRecordData() {
		recordDefList = metadataInformation.getSelectedDcRecDefs();
		metadataInformation.setRecordDefList(recordDefList);
	}

	
	/**
	 * Builds one empty user-defined record def as the only entry in the working list. For a
	 * relational connector it also records the originating database, and leaves the origin unset
	 * for any other connector type.
	 */
	public void processUserDefinedData() {

		RecordDef rd = masterModel.getDataModelHelper().createUserDefinedRecordDef();

		if (metadataInformation.relationalConnector) {
			JDBCConnector conn = metadataInformation.getConnector();
			if (conn != null) {
				if (conn.isORACLE()) {
					rd.setOriginDBMS("Oracle");
				}
				else if (conn.isDB2() || conn.isDB2UDB8()) {
					rd.setOriginDBMS("Db2");
				}
				else if (conn.isACCESS()) {
					rd.setOriginDBMS("Access");
				}
				else if (conn.isMSSQL()) {
					rd.setOriginDBMS("SQLServer");
				}
				else if (conn.isSYBASE()) {
					rd.setOriginDBMS("Sybase");
				}
			}
		}
		
		recordDefList.clear();
		recordDefList.add(rd);
		
		// Validation failures are only printed; the def is still stored in metadataInformation.
		try {
			rd.validate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        metadataInformation.setRecordDefList(recordDefList);		
	}

	/**
	 * Reloads defs and rules from the metadata entries for XML and relational sources, then
	 * replaces the project's rules and source/target defs with them through add events. The order
	 * matters: the project's rules and defs are cleared before the new ones are fired, so none of
	 * the old ones remain.
	 */
	@SuppressWarnings("unchecked")
	public void getRelationalMetadata() {

		recordDefList.clear();
		metadataInformation.getRulesList().clear();
		
		metadataInformation.getRecordInstanceList().clear();
		
		// XML and relational table sources take their metadata from the metadata entries
		if (metadataInformation.getSelectedMetaSrc()
				.equals(metadataInformation.XML) 
			|| metadataInformation.getSelectedMetaSrc()
						.equals(MetadataInformation.RELATIONALTBL)) {
			Vector<MetadataEntry> metadataEntries = metadataInformation.getMetadataEntries();        	

			// The one-entry and many-entry branches load the same things: each entry's record
			// instance, its rules when its rule set is non-empty, and its record def.
			if (metadataEntries.size() == 1) {
				
				// load recordInstances from deserialized entry
				metadataInformation.getRecordInstanceList().add(metadataEntries.get(0).getRecordInstance());
				
				if (metadataEntries.get(0).getRuleSet() != null && metadataEntries.get(0).getRuleSet().getRULE().size() > 0){	                		
					Iterator<Rule> itr1 = metadataEntries.get(0).getRuleSet().getRULE().iterator();
					while (itr1.hasNext()) {
						Rule rule = itr1.next();
						metadataInformation.getRulesList().add(rule);
					}					
				}								
				recordDefList.add(metadataEntries.get(0).getRecordDef());
				metadataInformation.setRecordDefList(recordDefList);		                	
			} else if (metadataEntries.size() > 1) { 
				Iterator<MetadataEntry> itr = metadataEntries.iterator();
				while (itr.hasNext()){
					MetadataEntry meta = itr.next();
					// load recordInstances from deserialized entry
					metadataInformation.getRecordInstanceList().add(meta.getRecordInstance());
					if (meta.getRuleSet() != null && meta.getRuleSet().getRULE().size() > 0){	                		
						Iterator<Rule> itr1 = meta.getRuleSet().getRULE().iterator();
						while (itr1.hasNext()) {
							Rule rule = itr1.next();
							metadataInformation.getRulesList().add(rule);
						}
					}									
					recordDefList.add(meta.getRecordDef());
					metadataInformation.setRecordDefList(recordDefList);
				}
			}
		} 

		// Existing project rules are removed before the collected rules are fired as adds; a
		// failure on one rule is shown and the rest are still added.
		masterModel.getDataModelHelper().clearProjectRules(project);

		Iterator<Rule> itr = metadataInformation.getRulesList().iterator();
		while (itr.hasNext()) {
			try {
				Rule ruleObject = itr.next();
				DataModelAddEvent event = new DataModelAddEvent(ruleObject, 
						   project, 
						   DataModelAddStatus_ENUM.DataModelAddStatus_ADD); 
				((MetadataEditorSubModel)project.getParent()).getListenerManager().fireDataModelAdd(event);
			} catch (CWException cwe) {	
				ExceptionDialog.showCWException(cwe);
			}        			
		}            
		
		// Clears the project's source and target defs, passing true and false to the helper,
		// before the reloaded defs are added back on the source side.
		masterModel.getDataModelHelper().clearProjectSourceTargetRecordDefs(project,
                   													   		   true,
                   													   		   false);

		Iterator<RecordDef> itr1 = metadataInformation.getRecordDefList().iterator();
		while (itr1.hasNext())	{
			RecordDef recDef = itr1.next();

			if (metadataInformation.getConnector() != null){
				// The def returned by the connector is the one fired.
				recDef = metadataInformation.getConnector().verifySupportedFieldTypes(recDef);
			}
			
			try {
				DataModelAddEvent event = new DataModelAddEvent(recDef, 
						   project, 
						   DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE);
				((MetadataEditorSubModel)project.getParent()).getListenerManager().fireDataModelAdd(event);
			} catch (CWException cwe) {
				if (masterModel.getDataModelHelper().isDuplicateNameException(cwe)) {
					// A duplicate name is retried once under a unique name, and anything else is
					// reported.
					handleDuplicateRecDefs(recDef, DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE);
				}
				else {
					ExceptionDialog.showCWException(cwe);
				}
			}               
		}           
	}

	/**
	 * Renames the def so its name is unique within its set, then fires the add again once; a
	 * second failure is only shown, with no further retry.
	 */
	private void handleDuplicateRecDefs(RecordDef recordDef, DataModelAddStatus_ENUM addStatus) {
	    ((com.elnetec.dfdm.datamodel.concrete.RecordDef)recordDef).setUniqueNameInSet();
		
		try {
			DataModelAddEvent event = new DataModelAddEvent(recordDef, project, addStatus);
			((MetadataEditorSubModel)project.getParent()).getListenerManager().fireDataModelAdd(event);
		} catch (CWException cwe) {
			ExceptionDialog.showCWException(cwe);
		}
	}

	@SuppressWarnings("unchecked")
	public void getUpdatedRecordDefns() {
        treeModel = metadataInformation.getTreeTableModel();
        metadataInformation.getMetadataEntries().clear();

        metadataInformation.getRecordDefList().clear();
        			
        DefaultTreeTableNode root = (DefaultTreeTableNode)treeModel.getRoot(); 
        
        Object[] children = root.getChildren();
        for (int i= 0; i < children.length; i++) {
        	RecordDef recDef = (RecordDef) ((DefaultTreeTableNode)children[i]).getUserObject();
        	
        	// An empty rule name is stored as null, so only real names reach the rule parsing in
        	// buildRecDef.
        	if (recDef.getRuleName() != null && recDef.getRuleName().equals("")) {
        		recDef.setRuleName(null);
        	}
        	
			if (mode != 1) {
				// Outside project tree view mode the def keeps no record instance set name.
				recDef.setRecordInstanceSetName(null);
			}
        	
        	masterModel.getDataModelHelper().validateRecordDef(recDef, project);

        	MetadataEntry me = new MetadataEntry();        	
        	me.setRecordDef(recDef);
        	// The new entry is kept in the field so that addRule, reached through buildRecDef, can
        	// attach rules to it; the field is reset to null once the entry is stored.
        	this.me = me;
			
        	// add recordInstance to existing source project
        	if(mode == 1) { 
	        	// In project tree view mode the first record instance is bound to this def by its
	        	// qualified name; this needs a non-empty instance list.
	        	RecordInstance ris = metadataInformation.getRecordInstanceList().get(0);
	
	        	ris.setRecordDefName(masterModel.getDataModelHelper().getQualifiedName(recDef));
	        	me.setRecordInstance(ris);
        	}
			
        	if (project instanceof Project) {	            
	            if (((DefaultTreeTableNode)children[i]).getUserObject() instanceof RecordDef) {
	            	buildRecDef(recDef, children[i]);
	            	// After buildRecDef the entry's rule set is replaced by the project's own rule
	            	// set, with its name and parent set on it.
	            	me.setRuleSet(((Project)project).getRULESET());
	            	me.getRuleSet().setName(((Project)project).getRULESET().getName());
	            	me.getRuleSet().setParent(project);
	            }
        	}

        	metadataInformation.getMetadataEntries().add(this.me);
        	metadataInformation.getRecordDefList().add(recDef);
        	this.me = null;            
        }
        
		// Clears the project's source and target defs with both flags true, before the defs are
		// added back below.
		masterModel.getDataModelHelper().clearProjectSourceTargetRecordDefs(project,
                																true,
                																true);
		
		Iterator<MetadataEntry> itr = metadataInformation.getMetadataEntries().iterator();		
		while (itr.hasNext()) {
			MetadataEntry me = itr.next();
			
			// In mode 2 the defs are not added back to the project.
			if (mode == 0 || mode == 1) {
				try {
					// A def with no parent goes to the source side; one whose parent set is named
					// "Target" goes to the target side; any other parent goes to the source side.
					if (me.getRecordDef().getParent() == null) {
						DataModelAddEvent event = new DataModelAddEvent(me.getRecordDef(),
								 project,
								 DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE);
						 metadataInformation.getDataModelListenerManager().fireDataModelAdd(event);
					}
					else if (((RecordDefSet)me.getRecordDef().getParent()).getName().equals("Target")) {
						DataModelAddEvent event = new DataModelAddEvent(me.getRecordDef(),
								 project,
								 DataModelAddStatus_ENUM.DataModelAdd_TO_TARGET);
						 metadataInformation.getDataModelListenerManager().fireDataModelAdd(event);
					}
					else {
						DataModelAddEvent event = new DataModelAddEvent(me.getRecordDef(),
								 project,
								 DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE);
						 metadataInformation.getDataModelListenerManager().fireDataModelAdd(event);
					}
				} catch (CWException cwe) {	
					ExceptionDialog.showCWException(cwe);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	void buildRecDef(RecordDef recDef, Object childNode) {
    	
	    recDef.setName((String) ((DefaultTreeTableNode)childNode).getDataVector().get(0));
    	// Clearing first means fields removed or reordered in the tree are reflected exactly in
    	// the rebuilt list.
    	recDef.getDataDefEntryList().clear();

    	if (recDef.getRuleName() != null && recDef.getRuleName().indexOf(";") != -1) {
    		// if the ruleName has a ";" it will have more than 1 rule
    		getRuleNames(recDef);
    	}
    	else if (recDef.getRuleName() != null){
    		String ruleName = recDef.getRuleName();
    		if (!ruleName.equals("")) {
    			// A single rule name must contain "(", and the rule's name is the text before it:
    			// "Trim(x)" gives "Trim". With no "(" the substring call throws.
    			ruleName = recDef.getRuleName().substring(0,recDef.getRuleName().indexOf("("));
    			addRule(ruleName);	    					
    		}
    	}

    	Object[] childrenOfRecDefObj = ((DefaultTreeTableNode)childNode).getChildren();

    	for(int j = 0; j < childrenOfRecDefObj.length; j++) {

    		
    		Object childOfRecDefObj = childrenOfRecDefObj[j];
    		
    		
    		Field fieldUserObject = null;    		

    		// Children that are neither a Field nor a RecordDef are skipped.
    		if (((DefaultTreeTableNode)childOfRecDefObj).getUserObject() instanceof Field) {	

    			fieldUserObject= (Field)((DefaultTreeTableNode)childOfRecDefObj).getUserObject();

            	if (fieldUserObject.getRuleName() != null && fieldUserObject.getRuleName().indexOf(";") != -1) {
            		// if the ruleName has a ";" it will have more than 1 rule
            		getRuleNames(fieldUserObject);
            	}
            	else if (fieldUserObject.getRuleName() != null){
            		String ruleName = fieldUserObject.getRuleName();
            		if (!ruleName.equals("")) {
            			ruleName = fieldUserObject.getRuleName().substring(0, fieldUserObject.getRuleName().indexOf("("));
            			addRule(ruleName);	    					
            		}
            	}

    			recDef.getDataDefEntryList().add(fieldUserObject);
    		} 
    		else if (((DefaultTreeTableNode)childOfRecDefObj).getUserObject() instanceof RecordDef) {

    			RecordDef childRecDef = (RecordDef)((DefaultTreeTableNode)childOfRecDefObj).getUserObject();
    			
    			if (mode != 1) {
    				// Nested defs lose their record instance set name too, except in project tree
    				// view mode.
    				childRecDef.setRecordInstanceSetName(null);
    			}
    				
            	if (childRecDef.getRuleName() != null && childRecDef.getRuleName().indexOf(";") != -1) {
            		// if the ruleName has a ";" it will have more than 1 rule
            		getRuleNames(childRecDef);
            	}
            	else if (childRecDef.getRuleName() != null){
            		String ruleName = childRecDef.getRuleName();
            		if (!ruleName.equals("")) {
            			ruleName = childRecDef.getRuleName().substring(0,childRecDef.getRuleName().indexOf("("));
            			addRule(ruleName);	    					
            		}
            	}

    			buildRecDef(childRecDef, childOfRecDefObj);
    			// Adds the same user object that was just rebuilt.
    			recDef.getDataDefEntryList().add((RecordDef)((DefaultTreeTableNode)childOfRecDefObj).getUserObject());
    		}
    	}
	}

	/**
	 * Splits a ";"-separated rule list and adds each name up to its "(": "R1(a);R2(b)" adds R1
	 * then R2. Only a RecordDef or a Field may be passed; any other object leaves the list null.
	 * Every part must contain "(".
	 */
	void getRuleNames(Object obj) {
		String[] strList = null;
		
		if (obj instanceof RecordDef) {
			strList = ((RecordDef)obj).getRuleName().split(";");
		}
		else if (obj instanceof Field) {
			strList = ((Field)obj).getRuleName().split(";");
		}
		
		for (int i=0; i<strList.length;i++) {
			String newStr = strList[i];
			String ruleName = newStr.substring(0,newStr.indexOf("("));
			
			addRule(ruleName);
		}			
	}
	
	@SuppressWarnings("unchecked")
	void addRule(String ruleName) {
		if(project instanceof Project){    					
			Project prj = (Project) project;
			Iterator<Rule> rulesIterator = prj.getRULESET().getRULE().iterator();

			while(rulesIterator.hasNext()) {
				Rule ruleObject = rulesIterator.next();
				if(ruleObject.getName().equals(ruleName)){
					
					if (me.getRuleSet() == null) {
						// add RuleSet to metadataEntry
						RuleSet ruleSet = masterModel.getDataModelHelper().createNewRuleSet();
						ruleSet.setName(prj.getRULESET().getName());	
						ruleSet.setOID(masterModel.getDataModelHelper().nextOID());
						me.setRuleSet(ruleSet);
						
					}
					
					if (me.getRuleSet().getRULE().size() == 0)	{
					    me.getRuleSet().getRULE().add(ruleObject);
					}	                 
					else {
					    if (!me.getRuleSet().getRULE().contains(ruleObject)) {
					    	me.getRuleSet().getRULE().add(ruleObject);
					    }
					}
				}
			}              
		}                      		
	}

	public void updatePropertyTable() {
		dialogDef.updatePropertyTable();
	}

	public JFrame getRuleBuilder() {
		return dialogDef.getRuleBuilder();
	}	

	public void addXMLTopLevelElement() {
	    // Row 0 is the top row of the tree, under which the new element is added.
	    TreePath currentPath = dialogDef.getTreeTableMetadata().getTree().getPathForRow(0);
		dialogDef.addXMLTopLevelElement(currentPath);
	}

	/**
	 * Opens the advanced properties dialog for the single loaded def, seeded from the def and its
	 * first record instance, then writes the results back through updateProject.
	 */
	public void showAdvancedProperties(){
		dataConnectorSubModel = masterModel.getDataModelHelper().createDataConnectorSubModel();
		
		// More than one def shows an error and returns; with exactly one, that def is used, and an
		// empty list would fail on the get(0) below.
		if(metadataInformation.getRecordDefList().size() > 1){
			CWOptionPane.showMessageDialog(
					SwingUtilities.getRoot(this),
					81703,
					null,
					JOptionPane.ERROR_MESSAGE,
					CWDataConnectorException.getResourceBundle());
            return;
		}

		RecordDef recDef = metadataInformation.getRecordDefList().get(0);
		
		initializeDCsubmodel(recDef);

		Window win = NavigationControl.getCurrentInstance().getWindowInstance();

		AdvancedPropertiesDialog advProp = null;
		
		// The dialog is owned by the current modal dialog window when there is one, and by the
		// main frame otherwise.
		if(win instanceof JModalDialog){
			final JModalDialog d = (JModalDialog)win;
			advProp = new AdvancedPropertiesDialog(d, dataConnectorSubModel);
		} else {
			advProp = new AdvancedPropertiesDialog(
				masterModel.getDataModelHelper().getUIHelper().getFrameInstance(),
				dataConnectorSubModel);
		}

		if (!dataConnectorSubModel.getConnection().isDELIMITED()) {
			advProp.disableDelimitedProperties(true);				
		}

		com.elnetec.dfdm.datamodel.concrete.RecordDefSet rds = (com.elnetec.dfdm.datamodel.concrete.RecordDefSet)recDef.findParentRecordDefSet();
	    // Source defs disable target properties, and all others disable source-only properties;
	    // XML source properties stay enabled only for a source def over an XML connection.
	    if (rds.isSource()) {
	    	advProp.disableTargetProperties();
	    } else {
	    	advProp.disableSourceOnlyProperties();
	    }

	    if (!rds.isSource() || !(dataConnectorSubModel.getConnection().isXML())) {
	    	advProp.disableXMLSourceProperties(true);
	    }

	    advProp.show();

		// Runs after show() returns, copying the sub-model's values back into the def, record
		// instance and data server.
		updateProject(recDef);
	}

	/**
	 * Writes the advanced properties back: the code page goes to the data server, the strip flags
	 * go to the def (the XML or the plain pair, by connection type), and code page, endian and
	 * header settings go to the first record instance. Then the tree is rebuilt around this def
	 * alone and its first cell is selected.
	 */
	void updateProject(RecordDef recDef) {
		metadataInformation.getIsolatedConnection().getDataServer().setCodePage(dataConnectorSubModel.getCodePage());

		if (dataConnectorSubModel.getConnection().isXML()) {
			recDef.setSourceStripLeadingSpaces(dataConnectorSubModel.getStripXMLLeadingSpaces());
			recDef.setSourceStripTrailingSpaces(dataConnectorSubModel.getStripXMLTrailingSpaces());				
		}
		else {
			recDef.setDelimitNumericFields(dataConnectorSubModel.getDelimitNumericFields());
			recDef.setStripLeadingSpaces(dataConnectorSubModel.getLeadingSpaces());
			recDef.setStripTrailingSpaces(dataConnectorSubModel.getTrailingSpaces());					
		}

		final RecordInstance recInst = metadataInformation.getRecordInstanceList().get(0);

		if (recInst != null) {
			recInst.setCodePage(dataConnectorSubModel.getCodePage());
			recInst.setEndian(dataConnectorSubModel.getEndian());
			
			if (!dataConnectorSubModel.getConnection().isXML()) {
				recInst.setNumberOfCommentRows(dataConnectorSubModel.getCommentRows());
				recInst.setUseHeaderRecord(dataConnectorSubModel.useHeaderRecord());
				// When a header record is used, its delimiter is taken from the def's record
				// delimiter.
				if (Boolean_ENUM.TRUE.equals(dataConnectorSubModel.useHeaderRecord())){
					recInst.setHeaderRecordDelimiter(recDef.getRecordDelimiter());
				}
			}
			// The instance list is reduced to just this instance.
			metadataInformation.getRecordInstanceList().clear();					
			metadataInformation.getRecordInstanceList().add(recInst); 

		}
			
		recordDefList.clear();
		recordDefList.add(recDef);
		treeTableInfo.setRecordDefList(recordDefList);
		dialogDef.rebuildTreeTable(recordDefList);
		treeTableMetadata.changeSelection(0, 0, false, false);
	}

	/**
	 * Turns a name into letters, digits and underscores; an empty name becomes FIELD plus the
	 * index. A non-letter first character is replaced by "f", and any later character that is not
	 * a letter, digit or underscore becomes "_". For example, "1a-b" becomes "fa-b" and then
	 * "fa_b", "_x" becomes "fx", and an empty name with index 2 becomes "Field2".
	 */
	String validateName(String name, int index) {

		if (name.length() == 0){
			name = FIELD+index;
		}
		
		for (int i=0; i<name.length(); i++) {
			
			char chr = name.charAt(i);

			if (i==0 && false == Character.isLetter(chr)) {
				name = "f" + name.substring(i+1, name.length());
			}

			else if (false == Character.isLetterOrDigit(chr)
					&& chr != '_') {
				name = name.substring(0, i) + "_" + name.substring(i+1, name.length());
			}
		}
		return name;
	}    
	
	/**
	 * Validates the whole project and returns it marshalled as XML; an IOException is printed and
	 * null is returned.
	 */
	public String getConnectorXML() {
        masterModel.getProject().validate();

        String theResult = null;

    	try {
            theResult = masterModel.getProject().getMarshalledAsXML();
    	}
    	catch (IOException e1) {
    		e1.printStackTrace();
    		return null;
    	}
        
        return theResult;
	}

	// common function for getting the advanced properties information
	void initializeDCsubmodel(RecordDef recDef){
		IsolatedConnection ic = metadataInformation.getIsolatedConnection();
		DataServer ds = ic.getDataServer();
		dataConnectorSubModel.setDataServer(ds);
		dataConnectorSubModel.setConnection(ic.getConnection(), ic.getUser(), ic.getDataServer());

		if (recDef.getDelimitNumericFields() != null) {
			dataConnectorSubModel.setDelimitNumericFields(recDef.getDelimitNumericFields());
		}
		if (recDef.getStripLeadingSpaces() != null) {
			dataConnectorSubModel.setLeadingSpaces(recDef.getStripLeadingSpaces());
		}
		if (recDef.getStripTrailingSpaces() != null) {
			dataConnectorSubModel.setTrailingSpaces(recDef.getStripTrailingSpaces()); 
		}
		if (recDef.getSourceStripLeadingSpaces() != null) {
			dataConnectorSubModel.setStripXMLLeadingSpaces(recDef.getSourceStripLeadingSpaces());
		}
		if (recDef.getSourceStripTrailingSpaces() != null) {
			dataConnectorSubModel.setStripXMLTrailingSpaces(recDef.getSourceStripTrailingSpaces());
		}

		final RecordInstance recInst = metadataInformation.getRecordInstanceList().get(0);

		if (recInst != null) {
			dataConnectorSubModel.setCodePage(recInst.getCodePage());
			dataConnectorSubModel.setEndian(recInst.getEndian());
			if (recInst.getNumberOfCommentRows() != null)
				dataConnectorSubModel.setCommentRows(recInst.getNumberOfCommentRows());
			if (recInst.getUseHeaderRecord() != null)
				dataConnectorSubModel.setHeaderRecord(recInst.getUseHeaderRecord());
		}
	}
	
    public void addNotify() {
        // Registers before the superclass runs, so property changes reach dispatchPropertyChange
        // for as long as the panel is displayed.
        dataModelListenerManager.addPropertyChangeListener(this);
        super.addNotify();
    }

    public void removeNotify() {
        // Unregisters when the panel leaves the display, so a hidden panel no longer redraws its
        // tree for property changes.
        dataModelListenerManager.removePropertyChangeListener(this);
        super.removeNotify();
    }
	
}
