/*
 * Drives a step-by-step wizard that sets up a connector to an Excel data source through an
 * execution server. setMode fills TYPES with a single MS_EXCEL subtype for eight recognized modes,
 * and setIndex then picks the subtype that supplies the help file, panel name, generated-name
 * counter and connect string. getPanelSequence gives the panels to walk; showPanel puts
 * MSExcel1Panel or MSExcel2Panel into the container, and validatePanel checks each step before the
 * wizard moves on. Validating the connector data panel writes protocol, access module, type and
 * connect string into the sub-model and verifies the server and the connection. A target
 * connection can instead be marked as a file to create, and buildExistingTables then skips listing
 * server tables.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionClearEvent;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Iterator;
import java.util.Vector;

/**
 * MS Excel ConnectorType
 * 
 */
public class MSExcelConnector extends ConnectorType {

	/**
	 * Row of TYPES chosen by setIndex; -1 means none, and then the name-count, help-file and
	 * connect-string methods do nothing or return 0 or an empty string.
	 */
	private int idxSubtype = -1;

	/**
	 * Rows of {DataType_ENUM, ISubType}, null until setMode runs, so setIndex and getTypeNames
	 * need setMode first; one row in the recognized modes, none otherwise.
	 */
	private Object[][] TYPES;
	
	/**
	 * getSupportedModes hands out this same array, so writing into the returned array changes it
	 * for every caller.
	 */
	private static Integer[] supportedModes = {
			7,
			1,
			2,
			3,
			13,
			4,
			10,
			11
	};
	

	// panel IDs: 0 = connector data panel, 11 = worksheet selection panel
	private static final int[] SOURCE_ANY = new int[] { CONNECTOR_DATA_PANEL,
			WORKSHEET_SELECTION_PANEL};
	/**
	 * Target mode walks the same two panels as the source modes.
	 */
	private static final int[] TARGET_ANY = new int[] { CONNECTOR_DATA_PANEL,
			WORKSHEET_SELECTION_PANEL};
	/**
	 * Editor modes stop after the connector data panel and never reach worksheet selection.
	 */
	private static final int[] CONNECTOR_EDITOR = new int[] { CONNECTOR_DATA_PANEL };

	/**
	 * Fixes the connector type to EXCEL; only the public constructor below calls this.
	 */
	private MSExcelConnector(IMasterModel masterModel){
		super(masterModel);
		setConnectorType(ConnectorType_ENUM.EXCEL);
	}
	
	/***
	 * Constructor for MS Excel Layouts.
	 * 
	 * @param masterModel The master model.
	 * @param mode The mode that the MS Excel connector is in.
	 */
	public MSExcelConnector(IMasterModel masterModel, int mode) {
		this(masterModel);
		// Mode comes first: it builds TYPES, and setDefaultValues reads the mode back through
		// getMode.
		setMode(mode);
		setDefaultValues();
	}
	
	/**
	 * Returns an array of supported connectorModes.
	 * @return An array of supported connectorModes.
	 */
	public static Integer[]getSupportedModes(){
		return supportedModes;
	}
	
	/**
	 * Defines, depending on the mode, whether the metadata, the target action and the header are visible.
	 */
	@Override
	public void setDefaultValues(){
		// Base defaults first, so the three flags set below win over whatever the base sets.
		super.setDefaultValues();
		
		// Only TARGET_MODE shows metadata, no mode shows the target action, every listed mode
		// shows the header, and an unlisted mode hides all three.
		switch (getMode()){
			case DataConnector.SOURCE_MODE:
			case DataConnector.METADATA_TABLE_MODE:
				setMetadataVisible(false);
				setTargetActionVisible(false);
				setHeaderVisible(true);
				break;
			case DataConnector.TARGET_MODE:
				setMetadataVisible(true);
				setTargetActionVisible(false);
				setHeaderVisible(true);
				break;
			case DataConnector.LOOKUP_MODE:
			case DataConnector.DGF_SOURCE_MODE:
			case DataConnector.DGF_SOURCE_EDITOR_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
				setMetadataVisible(false);
				setTargetActionVisible(false);
				setHeaderVisible(true);
				break;
			case DataConnector.CONNECTOR_EDITOR_MODE:
				setMetadataVisible(false);
				setTargetActionVisible(false);
				setHeaderVisible(true);
				break;
			default:
				setMetadataVisible(false);
				setTargetActionVisible(false);
				setHeaderVisible(false);
				break;
		}
	}

	@Override
	public boolean isEXCEL(){
		// Without a connection this reports false instead of asking the connection.
		return getSubModel().getConnection() == null ? false : getSubModel().getConnection().isEXCEL();
	}

	public Vector<String> getExistingColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.add("Name");
		return columnNames;
	}

	
	@Override
	public void setGeneratedNameCount(int count){
		// No-op until setIndex has chosen a subtype.
		if (idxSubtype>-1)
			((ISubType)TYPES[idxSubtype][1]).setGeneratedNameCount(count);
	}

	@Override
	public int getGeneratedNameCount(){
		if (idxSubtype>-1)
			return ((ISubType)TYPES[idxSubtype][1]).getGeneratedNameCount();
		else
			return 0;
	}

	@Override
	public boolean setIndex(DataType_ENUM dataType){
		// Cleared before the search so an unmatched type leaves no subtype and no data type
		// selected, not a stale one; e.g. MS_EXCEL in source mode matches row 0 and returns true.
		idxSubtype = -1;
		getSubModel().setDataType(null);
		for (int i=0; i<TYPES.length; i++){
			if (dataType.equals(TYPES[i][0])){
				idxSubtype = i;
				getSubModel().setDataType((DataType_ENUM)TYPES[i][0]);
				return true;
			}
		}
		return false;
	}

	/**
	 * Covers the same eight modes as setMode, each giving just MS_EXCEL; any other mode gets an
	 * empty array.
	 */
	public static DataType_ENUM[] getSupportedTypes(int dataConnectorMode) {

		// provide a list of supported datatypes based on the mode
		switch (dataConnectorMode){
			case DataConnector.SOURCE_MODE:
			case DataConnector.TARGET_MODE:
			case DataConnector.LOOKUP_MODE:
			case DataConnector.METADATA_TABLE_MODE:
			case DataConnector.CONNECTOR_EDITOR_MODE:
			case DataConnector.DGF_SOURCE_MODE:
			case DataConnector.DGF_SOURCE_EDITOR_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
			return new DataType_ENUM[] {
					DataType_ENUM.MS_EXCEL
				};
		default: return new DataType_ENUM[0];
		}

	}
		
	@Override
	/*
	 * Sets the mode of the MS Excel connector and the subtypes available in that mode.
	 */
	public void setMode(int mode) {
		super.setMode(mode);
		switch (mode){
		case DataConnector.SOURCE_MODE:
		case DataConnector.TARGET_MODE:
		case DataConnector.LOOKUP_MODE:
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.CONNECTOR_EDITOR_MODE:
		case DataConnector.DGF_SOURCE_MODE:
		case DataConnector.DGF_SOURCE_EDITOR_MODE:
		case DataConnector.DPMANAGER_LOOKUP_MODE:
			// A new MSExcelSubType on each call, so a count set on the previous subtype object is
			// not carried over, while idxSubtype keeps its old row index.
			TYPES = new Object[][] {	
				{DataType_ENUM.MS_EXCEL, new MSExcelSubType()}
			};
			break;  
		default:	
			TYPES = new Object[0][0];
		}
	}
	
	/*
	 * Returns the column names shown for the selected worksheets.
	 */
	public Vector<String> getSelectedColumnNames() {
		Vector<String> columnNames = new Vector<String>();
		// With the header shown a second column holds worksheet attributes; getToolTipText covers
		// columns 0 and 1 to match.
		if (getHeaderVisible()){
			columnNames.add("Name");
			columnNames.add("Worksheet Attributes");
		}
		else{
			columnNames.add("Name");
		}
		return columnNames;
	}
	
	@Override
	public String[] getSelectedData() {
		// Names come in the order of selectedTables.
		String[] names = new String[selectedTables.size()];	
		for (int i=0;i<names.length;i++){
			names[i] = selectedTables.get(i).getName();
		}
		return names;
	}

	/**
	 * Any column other than 0 or 1 gets null, meaning no tooltip.
	 */
	public String getToolTipText(int col){
		switch(col){
			case 0: {return "Name of layout";}
			case 1: {return "Select worksheet attributes";}
			default: {return null;}
		}
	}

	@Override
	public String[] getTypeNames(){
		String[] names = new String[TYPES.length];
		for (int i=0;i<TYPES.length;i++){
			// Same order as the TYPES rows, so entry i here is row i for setIndex.
			names[i] = dataModelHelper.getDisplayName((DataType_ENUM)TYPES[i][0]);
		}
		return names;
	}

	public String buildConnectString(){
		if (idxSubtype>-1)
			((ISubType)TYPES[idxSubtype][1]).createConnectString(getSubModel());
		return getSubModel().getConnectString();
	}

	/*
	 * Builds the vector existingTables. In target mode the defined layouts are added first.
	 * Unless a target file is to be created, the tables known to the execution server are then added as flat entries.
	 */
	@Override
	public void buildExistingTables() {
		existingTables.clear();		

		if (getMode()==DataConnector.TARGET_MODE)
			buildDefinedLayouts(existingTables);
		// Without an execution server only the defined layouts, if any, remain.
		if (getExecutionServer() == null)
			return;
		Connection conn = (Connection)subModel.getConnection();
		// Set by validateConnectorDataPanel when the user agrees to create the target file; there
		// is then nothing to list from the server.
		if (conn.getCreateTargetFile() == true)
			return;
		
		Vector<String> engineResult = new Vector<String>();
		try{
			// -1 means no session yet; the token stays in the field and is reused on later
			// rebuilds.
			if (sessionToken == -1)
				sessionToken = openSession();
			ManagerAPI.getTablesByType(getExecutionServer(), sessionToken, "*", "*", "", engineResult);
		}
		catch (CWException cwe){
			ExceptionDialog.showCWException(cwe);
		}
		catch (Exception e){
			ExceptionDialog.showCWException(new CWDataConnectorException(100000,e));
		}
		
		
		// Runs even after an error dialog and adds whatever engineResult holds, possibly nothing.
		Iterator<String> itr = engineResult.iterator();	
		while (itr.hasNext()){
			String name = itr.next();
			existingTables.add(new MetadataEntry(name, 1, false));			
		}	
		
	}
	
	@Override
	public void buildRecordDefs(){
		// Record definitions are built by the base first, so each selected entry can apply the
		// header settings afterwards.
		super.buildRecordDefs();
		
		Iterator<MetadataEntry> iter = getSelectedTables().iterator();
		while (iter.hasNext()){
			MetadataEntry me = iter.next();
			me.applyHeaderSettings();
		}
	}
	
	@Override
	public void resetGeneratedNameCounts(){
		// No-op without a chosen subtype.
		if (idxSubtype>-1)
			((ISubType)TYPES[idxSubtype][1]).resetGeneratedNameCount();
	}
		
	@Override
	int[] getPanelSequence() {
		// Editor modes get only the data panel; source, metadata table, both lookup, DGF source
		// and target modes get both panels; any other mode gets null.
		if (this.getMode() == DataConnector.CONNECTOR_EDITOR_MODE || this.getMode()==DataConnector.DGF_SOURCE_EDITOR_MODE)
			return CONNECTOR_EDITOR;
		else if (this.getMode() == DataConnector.SOURCE_MODE || this.getMode() == DataConnector.METADATA_TABLE_MODE)
			return SOURCE_ANY;
		else if (this.getMode() == DataConnector.LOOKUP_MODE || this.getMode() == DataConnector.DPMANAGER_LOOKUP_MODE)
			return SOURCE_ANY;
		else if (this.getMode() == DataConnector.DGF_SOURCE_MODE)
			return SOURCE_ANY;
		else if (this.getMode() == DataConnector.TARGET_MODE)
			return TARGET_ANY;
		return null;
	}

	@Override
	void showPanel(int panelID, Container container) {
		switch (panelID) {
			case CONNECTOR_DATA_PANEL:
				showConnectorDataPanel(container);
				break;
			case WORKSHEET_SELECTION_PANEL:
				showWorksheetSelectionPanel(container);
				break;
		}
		// Recorded even for an unknown panel ID, which leaves the container as it was.
		setCurrentPanel(panelID);

		// Updated after the current panel changes so the progress window shows the new step.
		this.navControl.updateProgressWindow();
	}

	@Override
	boolean validatePanel(int panelID) {
		switch (panelID) {
			case CONNECTOR_DATA_PANEL:
				// On success only source and target mode clear the selection; on failure the
				// generated-name flag is cleared before returning false.
				if (validateConnectorDataPanel()){
					if (this.getMode() == DataConnector.SOURCE_MODE || this.getMode() == DataConnector.TARGET_MODE){
						getMasterListener().fireSelectionChange(new SelectionClearEvent());
					}
					return true;
				}
				else if (this.isGeneratedName())
					setGeneratedName(false);				
				return false;			
			case WORKSHEET_SELECTION_PANEL:
				return validateWorksheetSelectionPanel();			
		} 	
		// An unknown panel ID fails validation.
		return false;
	}
	
	@Override
	public boolean validateConnectorDataPanel(){
		buildConnectionName();
		Connection conn = (Connection)subModel.getConnection();
		// Reset on every validation, so a create-file choice from an earlier pass lasts only if
		// the dialog below grants it again.
		conn.setCreateTargetFile(false);
		try{
			// The server is checked before the connector is built; a failure shows a dialog and
			// stops here.
			ManagerAPI.verifyExecServer(getExecutionServer());
		}	
		catch (CWException cwe) {
			ExceptionDialog.showCWException(cwe);
			return false;
		}
		catch (Exception e) {
			ExceptionDialog.showCWException(new CWDataConnectorException(80321,new Object[]{getExecutionServer()},e,null));
			return false;
		}
		try{
			// The sub-model gets protocol, module, type and connect string just before the
			// connection is verified.
			buildMSExcelConnector(getProject());			
			ManagerAPI.verifyDataConnection(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML());
			return true;
		}			
		catch (CWException cwe) {
			// the connection file does not exist yet: offer to create it for target connections
			if ((cwe.getErrorCode() == 90007) && (
					this.getMode()==DataConnector.TARGET_MODE || 
					this.getMode()==DataConnector.CONNECTOR_EDITOR_MODE  && this.dataModelHelper.connectionIsOnlyTarget(this.getSubModel().getConnection()))){
					// Reached for error 90007 in target mode, or in connector editor mode when the
					// connection is target-only, since && binds tighter than ||.
					if(conn.getCreateTargetFile()==true&&this.getMode() == DataConnector.TARGET_MODE)
						return true;
					Object[] options = {"Yes", "Cancel"};
									
					try {
						int answer = CWOptionPane.showOptionDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
								80327, 
								null, 
								0, 
								3,			
								options, 
								options[0],
								null, 
								CWDataConnectorException.getResourceBundle());

						// Option 0 is "Yes"; any other answer fails validation.
						if (answer != 0)								
							return false;						
						// Kept on the connection; buildExistingTables reads it and skips the
						// server table list.
						conn.setCreateTargetFile(true);
						return true;
											
					} catch (UISupportRuntimeException uire) {
						CWDataConnectorException.showUISupportRuntimeException(NavigationControl.getCurrentInstance().getWindowInstance(), uire);
						return false;
					}
					
			}
			else {				
				// Any other error, or 90007 outside those modes, is shown and fails.
				ExceptionDialog.showCWException(cwe);
				return false;
			}
								
		}
		

	}
	
	/**
	 * Validates the Worksheet selection panel. At least one table has to be selected; in target mode,
	 * this method also checks that none of the selected tables is hierarchical.
	 * @return True if validation passed, false otherwise.
	 */
	final boolean validateWorksheetSelectionPanel(){
		// An empty selection fails without a message.
		if ( getSelectedTables().size() == 0 )
			return false;
		if ( getMode() == DataConnector.TARGET_MODE ){
			Iterator<MetadataEntry> itr = getSelectedTables().iterator();				
			while (itr.hasNext()){
				MetadataEntry me = itr.next();
				RecordDef recordDef = me.getRecordDef();
				// Entries without a record definition are skipped; the first hierarchical one
				// fails validation, even if its message dialog cannot be shown.
				if ( (recordDef != null )&&(dataModelHelper.isHierarchical(recordDef)) ){				
					try{
						CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
								80334,
								null,
								0,
								CWDataConnectorException.getResourceBundle());  
					}
					catch (UISupportRuntimeException uire){
						CWDataConnectorException.showUISupportRuntimeException(NavigationControl.getCurrentInstance().getWindowInstance(),uire); 
					}	
					return false;
				}				
			}			
		}
		return true;
	}

	void buildMSExcelConnector(IProject project) {
		// Every Excel connector gets TCP and the "EXCELIO" access module.
		getSubModel().setCommProtocol(CommProtocol_ENUM.TCP);
		getSubModel().setAccessModule("EXCELIO");
		getSubModel().setDataType(getType());
		// buildConnectString reads the connect string back from the sub-model, and the value is
		// then stored there again.
		getSubModel().setConnectString(buildConnectString());		
	}
	
	/**
	 * Shows the Main MS Excel Connector Panel.
	 * @param container The container in which to add the component.
	 */
	private void showConnectorDataPanel(Container container){
		// A generated name is dropped so the panel opens with an empty connection name.
		if (this.isGeneratedName()){
			setGeneratedName(false);
			this.getSubModel().setConnectionName("");
		}
		
		subModel.setDataConnectorStatus("");
		container.removeAll();
		container.add(new MSExcel1Panel(this),BorderLayout.CENTER);
		container.validate();
		if (getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.TARGET_MODE){
			getMasterListener().fireSelectionChange(new SelectionChangeEvent(getSubModel().getDataServer()));
		}
	}
	
	/**
	 * Shows the Worksheet Selection Panel.
	 * @param container The container in which to add the component.
	 */
	private void showWorksheetSelectionPanel(Container container){
		getSubModel().markProjectDirty();
		// Tables are listed only when nothing is selected yet, so returning with a selection keeps
		// the current list.
		if (getSelectedTables().size() == 0)
			buildExistingTables();

		container.removeAll();
		container.add(new MSExcel2Panel(this),BorderLayout.CENTER);
		container.validate();
	}
	
	@Override
	public String getPanelName(){
		PanelName_ENUM panelName = null;
		switch (currentPanel){
			case CONNECTOR_DATA_PANEL: 
				// Needs a chosen subtype, because it indexes TYPES with idxSubtype directly.
				return ((ISubType)TYPES[idxSubtype][1]).getPanelName(this);				
			case WORKSHEET_SELECTION_PANEL:
				panelName = PanelName_ENUM.MSEXCEL2PANEL;
				break;
			default:
				// Any other panel falls back to the first panel's name.
				panelName = PanelName_ENUM.MSEXCEL1PANEL;
				break;
		}
		return dataModelHelper.getDisplayName(panelName);
	}
	
	public String getHelpFileName(){
		// Empty string when no subtype is chosen.
		if (idxSubtype>-1)
			return ((ISubType)TYPES[idxSubtype][1]).getHelpFileName();
		else
			return "";
	}
}
