/*
 * Builds the metadata tree table shown in a MetadataTablePanel and wires it to the menus and
 * navigation buttons. initializeUI takes the connector, navigation control and submodel from the
 * panel. initTreeTable then normalizes each selected entry's RecordDef for the connector's data
 * type, or nests XML selections under a synthetic top record. The records are registered with the
 * panel and submodel, and the EmbeddedTreeTable is built with the shared edit actions bound to it.
 * Afterwards, checkButtonStatus and checkMenuStatus update the enabled states, and updateRecords
 * copies the table's entries back into the connector's selection.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelListener;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.MetadataTablePanel;
import com.elnetec.dfdm.originaldataconnector.PanelStatusEvent;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.MetadataCommonMenu;
import com.elnetec.dfdm.uisupport.MetadataPopupMenu;
import com.elnetec.dfdm.uisupport.metadataeditor.EmbeddedTreeTable;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.TreeTableNodeSelection;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.GridBagConstraints;
import java.util.Iterator;

public class BaseMetadataTablePanelHelper implements IMetadataTablePanelHelper
{

	MetadataTablePanel metadataTablePanel;
	EmbeddedTreeTable metaTreeTable;
	TreeTableParms treeTableParms;
	MetadataPanelListener metadataListener;
	MetadataPopupMenu menu;
	/**
	 * The record whose source strip settings updateAdvancedProperties writes. Only the XML path
	 * sets it, and only while it is still null; updateCurectRecordDef replaces it.
	 */
	RecordDef recordDef;	
	ConnectorType connector;
    NavigationControl navControl;
    IDataConnectorSubModel subModel;
    /**
     * Reused constraints that place the tree table in grid cell (0,0) of the panel.
     */
    GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
	
	public void initializeUI(MetadataTablePanel panel)
	{
		this.metadataTablePanel = panel;
		this.connector = panel.getConnectorType();
		navControl = connector.getNavigationControl();
		subModel = connector.getSubModel();
		metadataListener = new MetadataPanelListener();
        metadataListener.addMetadataPanelListener(panel);
		// Listeners are sent a false panel status before the table is built; checkButtonStatus
		// later decides which buttons are enabled.
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent(false));
		
		// This must run before addMetadataMenu and changeSelection, because both read
		// metaTreeTable, which this call creates.
		initTreeTable();
		// The popup menu exists only in these two modes. In any other mode, menu stays null, so
		// showAdvancedProperties needs SOURCE_MODE or TARGET_MODE.
		if (connector.getMode() == DataConnector.SOURCE_MODE || connector.getMode() == DataConnector.TARGET_MODE)
		{
			addMetadataMenu();
		}
		//Make sure the first element is selected and focused.
		metaTreeTable.getTreeTableMetadata().changeSelection(0, 0, false, false);
		
		// Weights of 1.0 with fill BOTH make the tree table take all the extra space in both
		// directions.
		consGridBagConstraints1.weightx = 1.0D;
        consGridBagConstraints1.weighty = 1.0D;
        consGridBagConstraints1.fill = GridBagConstraints.BOTH;
        consGridBagConstraints1.gridx = 0;
        consGridBagConstraints1.gridy = 0;
        panel.add(metaTreeTable, consGridBagConstraints1);
	}
	
	/**
	 * The navigation control's menu bar must be an IMenuBar. Hex display is turned off on both the
	 * shared menu and the popup, and advanced-properties requests go to metadataListener.
	 */
	void addMetadataMenu() {
		IMenuBar menuBar = (IMenuBar) navControl.getJMenuBar();
        menuBar.setMetadataMenuEnabled(true);
        MetadataCommonMenu commonMenu = menuBar.getMetadataCommonMenu();
        commonMenu.setHexDisplayEnabled(false);
        this.menu = new MetadataPopupMenu(commonMenu, connector, metadataListener);
        this.menu.addPopupMenuItems(metaTreeTable.getTreeTablePopupMenu());
        this.menu.setHexDisplayEnabled(false);
        commonMenu.setAdvancedPropertiesListener(metadataListener);
	}
	
	/**
	 * A fresh TreeTableParms is created on each call, so the entry and rule lists start empty.
	 */
	void initTreeTable() {
		treeTableParms = new TreeTableParms();
		
	    // The XML path is taken when the connector type is XML or the submodel's metadata type is
	    // XML, XML_DTD or XML_SCHEMA.
	    if (connector.getType() != DataType_ENUM.XML && !subModel.getMetadataType().equals(DataType_ENUM.XML) && 
	    		!subModel.getMetadataType().equals(DataType_ENUM.XML_DTD) && !subModel.getMetadataType().equals(DataType_ENUM.XML_SCHEMA))
	    {		
            // Entries are processed in selection order. Each record first loses its source strip
            // settings and then gets type-specific delimiter handling before it is registered with
            // the panel, the submodel and the table parameters.
            for (int cnt = 0; cnt < connector.getSelectedTables().size(); cnt++)
            {
            	MetadataEntry me = connector.getSelectedTables().get(cnt);
        		RecordDef rd = me.getRecordDef();

        		removeXMLSetting(rd);
        		if (connector.getType().equals(DataType_ENUM.FLATFILE) || connector.getType().equals(DataType_ENUM.EBCDIC))
        		{
        			setFlatFileAttributes(rd);
        		} else if (connector.getType().equals(DataType_ENUM.DELIMITED)){
        			DelimiterUtil.setDelimitedFileAttributes(rd);
        		} else if (connector.getType().equals(DataType_ENUM.COMPLEX_DELIMITED)){
        			DelimiterUtil.setComplexDelimitedFileAttributes(rd);
        		} else {
            		// Any type not named above loses all record and field delimiters.
            		removeDelimitersFromAllOtherTypes(rd);		
        		}
        		metadataTablePanel.addRecordDefToRecordDefList(rd);
        		subModel.addRecordDef(rd);
        		treeTableParms.getMetadataEntries().add(me);
            }
        } else {
        	setUpXMLMetadata();
        }
		
		// Both paths end here, once the record list and metadata entries are filled in.
		addTreeTable();
	}
	
	
	/**
	 * The record list and listener manager must be in treeTableParms before the EmbeddedTreeTable
	 * constructor receives them. The table must exist before setMenuActionsInTreeTable asks it for
	 * its listeners.
	 */
	void addTreeTable() {
		treeTableParms.setRecordDefList(metadataTablePanel.getRecordDefList());
		treeTableParms.setDataModelListenerManager(connector.getUpdateListener());
		metaTreeTable = new EmbeddedTreeTable(connector.getMasterModel(), connector, treeTableParms, metadataListener, true);
		
		setMenuActionsInTreeTable();

		metaTreeTable.addActionListeners();
		metaTreeTable.updateRecordDefs();
		metaTreeTable.initMenuItems(connector.getSubModel().getConnection().getAccessModule());
		metaTreeTable.initMouseListeners();
	}
	
	/**
	 * Binds each shared menu action to the tree table's listener and records the action in
	 * treeTableParms. If there is no menu bar, nothing is wired.
	 */
	void setMenuActionsInTreeTable()
    {
        ICommonMenuActions menuBar = (ICommonMenuActions) this.navControl.getJMenuBar();
        if (menuBar == null)
            return;
 
        this.treeTableParms.setCopyAction(menuBar.getCopyAction());
        menuBar.getCopyAction().setActionListener(metaTreeTable.getCopyActionListener());
        menuBar.getCopyAction().setEnabled(true);                                 
        this.treeTableParms.setCutAction(menuBar.getCutAction());
        menuBar.getCutAction().setActionListener(metaTreeTable.getCutActionListener());
        menuBar.getCutAction().setEnabled(true); 
        this.treeTableParms.setPasteAction(menuBar.getPasteAction());
        menuBar.getPasteAction().setActionListener( metaTreeTable.getPasteActionListener());
        // Paste starts disabled; checkMenuStatus enables it once the clipboard holds a
        // metadata-editor node.
        menuBar.getPasteAction().setEnabled(false); 
        this.treeTableParms.setFindAction(menuBar.getFindAction());
        menuBar.getFindAction().setActionListener(metaTreeTable.getFindActionListener());
        menuBar.getFindAction().setEnabled(true); 
        // The enabled states of Find Next and Replace are left as they are.
        this.treeTableParms.setFindNextAction(menuBar.getFindNextAction());
        menuBar.getFindNextAction().setActionListener(metaTreeTable.getFindNextActionListener());
        this.treeTableParms.setReplaceAction(menuBar.getReplaceAction());
        menuBar.getReplaceAction().setActionListener(metaTreeTable.getReplaceActionListener());

		this.treeTableParms.setUndoAction(menuBar.getUndoAction());
		menuBar.getUndoAction().setActionListener(metaTreeTable.getUndoActionListener());
		// Undo and redo reflect the undo manager's current state rather than being forced on.
		menuBar.getUndoAction().setEnabled(this.treeTableParms.getUndoManager().canUndo()); 
		this.treeTableParms.setRedoAction(menuBar.getRedoAction());
		menuBar.getRedoAction().setActionListener(metaTreeTable.getRedoActionListener());
		menuBar.getRedoAction().setEnabled(this.treeTableParms.getUndoManager().canRedo());
    }
	
	/**
	 * This needs at least one selected entry, because it reads index 0. With several selections,
	 * for example three, one synthetic top record is created with the three records as children,
	 * and only the top record is registered. A single selection is registered directly and keeps
	 * its delimiters.
	 */
	void setUpXMLMetadata() {
		if (connector.getSelectedTables().size() > 1) {
        	// have to create a top level element to hold the other tables as children.
        	RecordDef topRecord = createTopLevelRecordDef();
	    	for (int cnt = 0; cnt < connector.getSelectedTables().size(); cnt++)
            {
	        	MetadataEntry me = connector.getSelectedTables().get(cnt);
	    		RecordDef rd = me.getRecordDef();

	    		removeDelimitersFromAllOtherTypes(rd);
	    		rd.setParent(topRecord);
	    		topRecord.getDataDefEntryList().add(rd);
	    		treeTableParms.getMetadataEntries().add(me);
            }
	    	metadataTablePanel.addRecordDefToRecordDefList(topRecord);
    		subModel.addRecordDef(topRecord);
    		// A record set earlier through updateCurectRecordDef is kept.
    		if (recordDef == null) {
    			recordDef = topRecord;
    		}

        } else {
        	MetadataEntry me = connector.getSelectedTables().get(0);
    		RecordDef rd = me.getRecordDef();
    		metadataTablePanel.addRecordDefToRecordDefList(rd);
    		subModel.addRecordDef(rd);
    		if (recordDef == null) {
    			recordDef = rd;
    		}
			treeTableParms.getMetadataEntries().add(me);
        }
	    // The selection is rebuilt from the collected entries while each entry's rules are
	    // gathered into the rules list.
	    connector.getSelectedTables().removeAllElements();

		java.util.Iterator<MetadataEntry> itr =
			this.treeTableParms.getMetadataEntries().iterator();
			
		while (itr.hasNext())
		{
			MetadataEntry me = itr.next();										
			if (me.getRuleSet() != null && me.getRuleSet().getRULE().size() > 0)
			{
				Iterator<Rule> itr1 = me.getRuleSet().getRULE().iterator();
				while (itr1.hasNext()) {
					Rule rule = itr1.next();
					this.treeTableParms.getRulesList().add(rule);
				}
			}
			connector.getSelectedTables().add(me);
		}
		// Each rule is sent as an add event through the listener manager of the project's parent,
		// which must be an IDataConnectorSubModel. A CWException for one rule shows a dialog, and
		// the loop continues with the next rule.
		Project project = (Project)subModel.getProject();
		java.util.Iterator<Rule> itr1 = this.treeTableParms.getRulesList().iterator();
		while (itr1.hasNext())
		{
			try {
				DataModelAddEvent event = new DataModelAddEvent(
					itr1.next(),
							project, DataModelAddStatus_ENUM.DataModelAddStatus_ADD);
				((IDataConnectorSubModel) project.getParent()).getConcreteListenerManager().fireDataModelAdd(event);
			} catch (CWException cwe) {
				ExceptionDialog.showCWException(cwe);
			}
		}
	}
	
    /**
     * Recurses into nested records, clearing the record delimiters at every level. For example, a
     * field with length "-1" and maxSize "20" becomes fixed length with length "20". Fields with
     * any other length keep it and only lose their pre- and post-delimiters.
     */
    void setFlatFileAttributes(RecordDef rd) {
    	// For Flat and EBCDIC files.
    	removeAllRecordDelimiters(rd);
        Iterator<IDataDefEntry> itr = rd.getDataDefEntryList().iterator();
        while(itr.hasNext()) {
        	IDataDefEntry obj = itr.next();
        	if (obj instanceof Field) {
        		// Variable-length fields with a max size become fixed length; delimiters are set to null.
        		if (((Field) obj).getLength().equals("-1") && 
        				((Field)obj).getMaxSize() != null && ((Field)obj).getMaxSize().length() > 0) 
        		{
    				((Field)obj).setFixedLength(FixedLength_ENUM.TRUE);
    				((Field)obj).setLength(((Field)obj).getMaxSize());
        		}
        		removeAllFieldDelimiters((Field)obj);
        	} else if (obj instanceof RecordDef) {
        		setFlatFileAttributes((RecordDef)obj);
        	}
        }
    }
    
    /**
     * Clears the record's separator, delimiters, strip flags and numeric-delimit flag by setting
     * each to null.
     */
    void removeAllRecordDelimiters(RecordDef rd) {
    	rd.setFieldDelimiter(null);
		rd.setFieldSeparator(null);
		rd.setFieldPostDelimiter(null);
		rd.setFieldPreDelimiter(null);
		rd.setStripLeadingSpaces(null);
		rd.setStripTrailingSpaces(null);
		rd.setDelimitNumericFields(null);
    }
    
    /**
     * Only records are visited; fields keep their settings.
     */
    void removeXMLSetting(RecordDef rd) {
    	rd.setSourceStripLeadingSpaces(null);
		rd.setSourceStripTrailingSpaces(null);
        Iterator<IDataDefEntry> itr = rd.getDataDefEntryList().iterator();
        while(itr.hasNext()) {
        	IDataDefEntry obj = itr.next();
        	if (obj instanceof RecordDef) {
        		removeXMLSetting((RecordDef)obj);
        	}
        }
    }
    
    void removeAllFieldDelimiters(Field fld) {
    	fld.setFieldPostDelimiter(null);
    	fld.setFieldPreDelimiter(null);
    }
    
    /**
     * Does the same clearing as setFlatFileAttributes at every depth, but without the length
     * conversion.
     */
    void removeDelimitersFromAllOtherTypes(RecordDef rd) {
    	removeAllRecordDelimiters(rd);
        
        Iterator<IDataDefEntry> itr = rd.getDataDefEntryList().iterator();
        while(itr.hasNext()) {
        	IDataDefEntry obj = itr.next();
        	if (obj instanceof Field) {
        		removeAllFieldDelimiters((Field)obj);
        	} else if (obj instanceof RecordDef) {
        		removeDelimitersFromAllOtherTypes((RecordDef)obj);
        	}
        }
    }
    
    /**
     * Each call takes a new OID from DataModelBase, so separate top records never share one.
     */
    public RecordDef createTopLevelRecordDef()
    {
    	String parentName = "Top_Level_Element";
    	RecordDef rd = subModel.getDataModelHelper().createNewRecordDef();
    	rd.setOID(DataModelBase.getNextOID());
        rd.setName(parentName);
        rd.setOccurs("1");
        rd.setFixedLength(FixedLength_ENUM.TRUE);
        return rd;
    }


    /**
     * Controls navigation buttons 1, 3 and 4. With at least one selection, SOURCE_MODE,
     * TARGET_MODE, METADATA_XML_MODE and DGF_SOURCE_MODE enable all three. LOOKUP_MODE enables
     * only button 1, and the two lookup and translate modes enable only button 4. Other modes
     * leave the buttons as they are. With no selection, all three buttons are disabled.
     */
    public void checkButtonStatus()
    {
        if (gotRequiredFields())
        {
        	// enable some buttons, depending on the navigator mode
        	switch (connector.getMode())
        	{
        		case DataConnector.SOURCE_MODE:
        		case DataConnector.TARGET_MODE:
        		case DataConnector.METADATA_XML_MODE:
        		case DataConnector.DGF_SOURCE_MODE:
        			connector.getNavigationControl().setBtnEnabled(
        					1, true);
        			connector.getNavigationControl().setBtnEnabled(
        					3, true);
        			connector.getNavigationControl().setBtnEnabled(
        					4, true);
        			break;

        		case DataConnector.LOOKUP_MODE:
        			connector.getNavigationControl().setBtnEnabled(
        					1, true);
        			connector.getNavigationControl().setBtnEnabled(
        					3, false);
        			connector.getNavigationControl().setBtnEnabled(
        					4, false);
        			break;
        			
        		case DataConnector.DPMANAGER_LOOKUP_MODE:
        		case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
        			connector.getNavigationControl().setBtnEnabled(
        					1, false);
        			connector.getNavigationControl().setBtnEnabled(
        					3, false);
        			connector.getNavigationControl().setBtnEnabled(
        					4, true);
        			break;

        		default:
        			break;

        	}
            
        }
        else
        {
        	// disable all buttons
			connector.getNavigationControl().setBtnEnabled(
					1, false);
			connector.getNavigationControl().setBtnEnabled(
					3, false);
			connector.getNavigationControl().setBtnEnabled(
					4, false);
		}
    }

    /**
     * Uses the connector's menu bar, not the navigation control's. It needs metaTreeTable, so
     * initializeUI must already have run.
     */
    public void checkMenuStatus()
    {
    	ICommonMenuActions menuBar = this.connector.getMenuBar();
		if (menuBar == null)
			return;
        menuBar.getCopyAction().setEnabled(true);
        menuBar.getCutAction().setEnabled(true); 
        menuBar.getPasteAction().setEnabled(!metaTreeTable.getClipboard().isEmpty(TreeTableNodeSelection.METADATA_EDITOR_NODE)); 
        menuBar.getFindAction().setEnabled(true); 
    }
	
	/**
	 * gotRequiredFields
	 * 
	 * @return true if at least one table is selected, else false
	 */
	private boolean gotRequiredFields()
	{
		if (connector.getSelectedTables().size() > 0)
		{
			return true;
		}
		return false;
	}

	public void updateAdvancedProperties() {
		// Only an XML connection in SOURCE_MODE with a current record gets the submodel's XML
		// strip settings.
		if (subModel.getConnection().isXML() && connector.getMode() == DataConnector.SOURCE_MODE) {
			if (recordDef != null) {
				recordDef.setSourceStripLeadingSpaces(subModel.getStripXMLLeadingSpaces());
				recordDef.setSourceStripTrailingSpaces(subModel.getStripXMLTrailingSpaces());
			}
		}
	}

	/**
	 * Replaces the connector's selection with the tree table's entries in their current order.
	 */
	public void updateRecords() {
		connector.getSelectedTables().removeAllElements();
		java.util.Iterator<MetadataEntry> itr =
			this.treeTableParms.getMetadataEntries().iterator();
			
		while (itr.hasNext()) {
			connector.getSelectedTables().add(itr.next());
		}
	}

	/**
	 * showAdvancedProperties
	 */
	public void showAdvancedProperties()
	{
		menu.advancedProperties_actionPerformed();
	}
	
	public void updateCurectRecordDef(RecordDef recordDef) {
		this.recordDef = recordDef;
	}
}
