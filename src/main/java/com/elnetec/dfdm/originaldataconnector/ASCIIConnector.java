package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionClearEvent;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.originaldataconnector.asciiparser.DelimitedParserPanel;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class ASCIIConnector extends com.elnetec.dfdm.originaldataconnector.ConnectorType
{
	
	/**
	 * Rows pair a DataType_ENUM with its ISubType, and idxSubtype indexes them. The table is
	 * rebuilt by setMode and stays null until setMode has run.
	 */
	private Object[][] TYPES;
	
	private static Integer[] supportedModes = { Integer.valueOf(7), Integer.valueOf(1), Integer
			.valueOf(2), Integer.valueOf(3), Integer.valueOf(13), Integer.valueOf(14), Integer
			.valueOf(5), Integer.valueOf(6), Integer.valueOf(12), Integer.valueOf(10), Integer
			.valueOf(11), Integer.valueOf(16) };
	
	/** selected subtype index. (default no subtype selected) */
	int idxSubtype = -1;
	
	/* Panel sequences, as panel identifiers in the order they are shown. */
	private static final int[] SOURCE_ANY = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	private static final int[] TARGET_ANY = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	private static final int[] CONNECTOR_EDITOR = new int[] {CONNECTOR_DATA_PANEL};
	private static final int[] METADATA_DELIMITED = new int[] {CONNECTOR_DATA_PANEL, DELIMITED_TABLE_PANEL};
	private static final int[] METADATA_COMPLEX_DELIMITED = new int[] {CONNECTOR_DATA_PANEL, COMPLEX_DELIMITED_TABLE};
	private static final int[] METADATA_FLATFILE = new int[] {CONNECTOR_DATA_PANEL, RECORD_PARSER_PANEL};
	private static final int[] METAXML_ANY = new int[] {CONNECTOR_DATA_PANEL};
	private static final int[] METADATA_COBOL = new int[] {CONNECTOR_DATA_PANEL, CONNECTOR_COBOL_PANEL};
	
	private static final int[] SOURCE_DELIMITED = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, DELIMITED_TABLE_PANEL, METADATA_TABLE_PANEL};
	private static final int[] TARGET_DELIMITED = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, DELIMITED_TREETABLE_PANEL};
	private static final int[] SOURCE_COMPLEX_DELIMITED = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, COMPLEX_DELIMITED_TABLE, METADATA_TABLE_PANEL};
	private static final int[] TARGET_COMPLEX_DELIMITED = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, COMPLEX_DELIMITED_TREETABLE};
	private static final int[] ANY_COBOL = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	private static final int[] ANY_FLATFILE = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, RECORD_PARSER_PANEL, METADATA_TABLE_PANEL};
	private static final int[] ANY_TEMPLATE = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	private static final int[] ANY_EXISTING = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	private static final int[] ANY_USER = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	private static final int[] ANY_XML = new int[] {CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL};
	
	static final String DELIMITED_PARSER = "Delimited Parser";
	static final String RECORD_PARSER = "Record Parser";

	/**
	 * Constructor.  Also, set the connector type for this ASCII
	 * connector.
	 *
	 * @param   masterModel reference to the data model.
	 *
	 */
	private ASCIIConnector(IMasterModel masterModel)
	{
		super(masterModel);
		
		setConnectorType(ConnectorType_ENUM.ASCII);
	}
	
	/**
	 * Constructor.  Also, set the connector type for this ASCII
	 * connector.
	 *
	 * @param   masterModel reference to the data model.
	 * @param dataConnectorMode The mode for this connector.
	 *
	 */
	public ASCIIConnector(IMasterModel masterModel, int dataConnectorMode)
	{
		this(masterModel);
		
		// Save the mode for this connector.
		setMode(dataConnectorMode);

		// Set this connector's properties to the default values.
		setDefaultValues();
	}
	
	/**
	 * The list of modes that this connector object supports.
	 *
	 * @return  Array of modes.
	 */
	public static Integer[] getSupportedModes()
	{
		return supportedModes;
	}
	
	/**
	 * The list of subtype names that this connector supports.
	 *
	 * @return  Array of subtype names.
	 */
	public String[] getTypeNames() {
		// Names come out in TYPES row order, which is the same order setIndex uses for its index.
		String[] names = new String[TYPES.length];
		for (int i=0; i<TYPES.length; i++) {
			names[i] = dataModelHelper.getDisplayName((DataType_ENUM)TYPES[i][0]);
		}
		return names;
	}

	/** set the index for sub type. */
	public boolean setIndex(DataType_ENUM dataType) {
		// Both are cleared first, so a type not in TYPES leaves no subtype and no data type rather
		// than the previous ones. dataType must be non-null when TYPES has rows.
		idxSubtype = -1;
		getSubModel().setDataType(null);
		for (int i=0; i<TYPES.length; i++) {
			if (dataType.equals(TYPES[i][0])) {
				idxSubtype = i;
				getSubModel().setDataType((DataType_ENUM)TYPES[i][0]);
				return true;
			}
		}
		return false;
	}
	
	/** get generated name count. */
	public int getGeneratedNameCount() {
		// With no subtype selected, the count is 0 and the setters below do nothing.
		if (idxSubtype > -1) {
			return ((ISubType)TYPES[idxSubtype][1]).getGeneratedNameCount();
		}
		return 0;
	}
	
	/** set generated name count. */
	public void setGeneratedNameCount(int count) {
		if (idxSubtype > -1) {
			((ISubType)TYPES[idxSubtype][1]).setGeneratedNameCount(count);
		}
	}
	
	/** reset generated name count. */
	public void resetGeneratedNameCounts() {
		if (idxSubtype > -1) {
			((ISubType)TYPES[idxSubtype][1]).resetGeneratedNameCount();
		}
	}
	
	/**
	 * The array of selected layouts for this connector.
	 *
	 * @return  List array of selected layout names.
	 */
	public String[] getSelectedData()
	{
		String[] tableNames = new String[selectedTables.size()];
		for(int i = 0; i < tableNames.length; i++) {
			tableNames[i] = selectedTables.get(i).getName();			
		}
		return tableNames;
	}
	
	/**
	 * Does this connector have an ASCII data format.
	 *
	 * @return  True if the connector has an ASCII data format.
	 */
	public boolean isASCII()
	{
		// ASCII here means the same as flat file.
		return isFlatFile();
	}
	
	/**
	 * Is the data format to be delimited.
	 *
	 * @return  True if the data format is delimited.
	 */
	public boolean isDelimited()
	{
		// Each format test returns false until the sub-model has a connection.
		return ((getSubModel().getConnection() == null) ? false : 
				getSubModel().getConnection().isDELIMITED());
	}
	
	/**
	 * Is the data format to be EBCDIC.
	 *
	 * @return  True if the data format is EBCDIC.
	 */
	public boolean isEBCDIC()
	{
		return ((getSubModel().getConnection() == null) ? false : 
				getSubModel().getConnection().isEBCDIC());
	}
	
	/**
	 * Is the data format to be flat file.
	 *
	 * @return  True if the data format is flat file.
	 */
	public boolean isFlatFile()
	{
		return ((getSubModel().getConnection() == null) ? false : 
				getSubModel().getConnection().isFLATFILE());
	}
	
	/**
	 * Is the data format to be XML.
	 *
	 * @return  True if the data format is XML.
	 */
	public boolean isXML()
	{
		return ((getSubModel().getConnection() == null) ? false : getSubModel()
				.getConnection().isXML());
	}
	
	/**
	 * Set the default values for this connector.
	 */
	public void setDefaultValues()
	{
		// Call the parent class to set the general data connector properties.
		super.setDefaultValues();
		
		// No mode needs specific defaults for this connector type.
		switch(getMode())
		{
			default:
				return;
		}
	}
	
	/**
	 * Obtain the list of panels to show for this connector, depending
	 * on the mode, the data type and the metadata source.
	 *
	 * @return  Array of panels to show.
	 */
	int[] getPanelSequence() {
		// Editor-only modes show just the connector panel.
		if(getMode() == DataConnector.CONNECTOR_EDITOR_MODE || getMode() == DataConnector.DGF_SOURCE_EDITOR_MODE || getMode() == DataConnector.DPMANAGER_UNIQUE_MODE)
		{
			return CONNECTOR_EDITOR;
		}
		else if(getMode() == DataConnector.LOOKUP_MODE || getMode() == DataConnector.DPMANAGER_LOOKUP_MODE || getMode() == DataConnector.DGF_SOURCE_MODE)
		{
			Object source = getSubModel().getMetadataType();
			
			// With no metadata type chosen yet, the sequence follows the data type alone.
			if(source == null) {
				if(getType().equals(DataType_ENUM.DELIMITED)) {
					return SOURCE_DELIMITED;
				} else if(getType().equals(DataType_ENUM.COMPLEX_DELIMITED)) {
					return SOURCE_COMPLEX_DELIMITED;
				} else if(getType().equals(DataType_ENUM.FLATFILE)) {
					return ANY_FLATFILE;
				}
				return SOURCE_ANY;
			} else if(DataType_ENUM.PARSE_DELIMITED_FILE.equals(source) && DataType_ENUM.COMPLEX_DELIMITED.equals(getType())) {
				return SOURCE_COMPLEX_DELIMITED;
			} else if(DataType_ENUM.PARSE_DELIMITED_FILE.equals(source)) {
				return SOURCE_DELIMITED;
			} else if(DataType_ENUM.PARSE_FLAT_FILE.equals(source)) {
				return ANY_FLATFILE;
			} else if(DataType_ENUM.COBOL_FLATFILE.equals(source)) {
				return ANY_COBOL;
			} else if(DataType_ENUM.COBOL_OS390.equals(source)) {
				return ANY_COBOL;
			} else if(DataType_ENUM.METADATA_TEMPLATE.equals(source)) {
				return ANY_TEMPLATE;
			} else if(DataType_ENUM.EXISTING_RECORDDEF.equals(source)) {
				return ANY_EXISTING;
			} else if(DataType_ENUM.USERDEFINED.equals(source)) {
				return ANY_USER;
			} else if(DataType_ENUM.XML.equals(source) ||
					DataType_ENUM.XML_DTD.equals(source) ||
					DataType_ENUM.XML_SCHEMA.equals(source)) {
				return ANY_XML;
			}
			
			return SOURCE_ANY;
		}
		else if(getMode() == DataConnector.METADATA_PARSER_MODE) 
		{
			Object source = getSubModel().getMetadataType();
			
			// The complex-delimited type is checked first, because a PARSE_DELIMITED_FILE source
			// would otherwise send it to the plain delimited sequence.
			if(getType().equals(DataType_ENUM.COMPLEX_DELIMITED)) {
				return METADATA_COMPLEX_DELIMITED;
			} else if(DataType_ENUM.PARSE_DELIMITED_FILE.equals(source) || DataType_ENUM.DELIMITED.equals(getType())) {
				return METADATA_DELIMITED;
			} else if(DataType_ENUM.PARSE_FLAT_FILE.equals(source) || DataType_ENUM.FLATFILE.equals(getType())
					|| DataType_ENUM.EBCDIC.equals(getType())) {
				return METADATA_FLATFILE;
			}
			
			// Mode 6 with no matching source or type gives no sequence at all, unlike the other
			// source modes, which fall back to SOURCE_ANY.
			return null;
		} else if(getMode() == DataConnector.METADATA_COBOL_MODE) 
		{	
			return METADATA_COBOL;
		} else if(getMode() == DataConnector.METADATA_XML_MODE) 
		{	
			return METAXML_ANY;
		} else if(getMode() == DataConnector.SOURCE_MODE)
		{
			// Modes 1 and 2 read the connector's metadata source, while modes 3, 13 and 10 read
			// the sub-model's metadata type.
			Object source = getMetadataSource();
			
			if(DataType_ENUM.PARSE_DELIMITED_FILE.equals(source)) {
				if(DataType_ENUM.COMPLEX_DELIMITED.equals(getType())) {
					return SOURCE_COMPLEX_DELIMITED;
				}
				return SOURCE_DELIMITED;
			} else if(DataType_ENUM.PARSE_FLAT_FILE.equals(source)) {
				return ANY_FLATFILE;
			} else if(DataType_ENUM.COBOL_FLATFILE.equals(source)) {
				return ANY_COBOL;
			} else if(DataType_ENUM.COBOL_OS390.equals(source)) {
				return ANY_COBOL;
			} else if(DataType_ENUM.METADATA_TEMPLATE.equals(source)) {
				return ANY_TEMPLATE;
			} else if(DataType_ENUM.EXISTING_RECORDDEF.equals(source)) {
				return ANY_EXISTING;
			} else if(DataType_ENUM.USERDEFINED.equals(source)) {
				return ANY_USER;
			} else if(DataType_ENUM.XML.equals(source) ||
					DataType_ENUM.XML_DTD.equals(source) ||
					DataType_ENUM.XML_SCHEMA.equals(source)) {
				return ANY_XML;
			}
			
			return SOURCE_ANY;
		} else if(getMode() == DataConnector.TARGET_MODE) {
			Object source = getMetadataSource();
			
			// For targets the data type is tested before the metadata source, so a delimited or
			// complex-delimited target ignores the source.
			if(DataType_ENUM.DELIMITED.equals(getType())) {
				return TARGET_DELIMITED;
			} else if(DataType_ENUM.COMPLEX_DELIMITED.equals(getType())) {
				return TARGET_COMPLEX_DELIMITED;
			} else if(DataType_ENUM.PARSE_DELIMITED_FILE.equals(source)) {
				return TARGET_DELIMITED;
			} else if(DataType_ENUM.PARSE_FLAT_FILE.equals(source)) {
				return ANY_FLATFILE;
			} else if(DataType_ENUM.COBOL_FLATFILE.equals(source)) {
				return ANY_COBOL;
			} else if(DataType_ENUM.COBOL_OS390.equals(source)) {
				return ANY_COBOL;
			} else if(DataType_ENUM.METADATA_TEMPLATE.equals(source)) {
				return ANY_TEMPLATE;
			} else if(DataType_ENUM.EXISTING_RECORDDEF.equals(source)) {
				return ANY_EXISTING;
			} else if(DataType_ENUM.USERDEFINED.equals(source)) {
				return ANY_USER;
			} else if(DataType_ENUM.XML.equals(source) ||
					DataType_ENUM.XML_DTD.equals(source) ||
					DataType_ENUM.XML_SCHEMA.equals(source)) {
				return ANY_XML;
			}
			
			return TARGET_ANY;
		}
		
		return null;
	}
	
	/**
	 * Show the panel properties.  Sets the panel to be shown in the
	 * primary panel container.
	 *
	 * @param   panelID The identifier of the panel to show.
	 * @param  container Panel container to show.
	 */
	void showPanel(int panelID, Container container)
	{
		// The metadata menu is switched off before any panel is shown; panelInFocus switches it
		// back on only for the parser and metadata table panels.
		if(dataModelHelper.getUIHelper().getMainMenuBar()!= null) dataModelHelper.getUIHelper().getMainMenuBar().setMetadataMenuEnabled(false);
		subModel.setDataConnectorStatusLineRepository("");
		
		switch(panelID)
		{
			case CONNECTOR_DATA_PANEL:
				showConnectorDataPanel(container);
				
				break;
			case DELIMITED_TABLE_PANEL:
				showDelimitedTablePanel(container);
				break;
			case DELIMITED_TREETABLE_PANEL:
				showDelimitedTreeTablePanel(container);
				break;
			case RECORD_PARSER_PANEL:
				showRecordParserPanel(container);
				break;
			case COBOL_PANEL: 
				showCobolPanel(container);
				break;
			case METADATA_EDITOR_PANEL:
				showMetadataEditor(container);
				break;
			case METADATA_TABLE_PANEL:
				showMetadataTable(container);
				break;
			case CONNECTOR_COBOL_PANEL: 
				showCobolConnector(container);
				break;
			case COMPLEX_DELIMITED_TABLE:
				showComplexDelimitedTable(container);
				break;
			case COMPLEX_DELIMITED_TREETABLE:
				showComplexDelimitedTreeTable(container);
				break;
			default:
				break;
		}
		// The panel is recorded even for unknown identifiers, and getPanelName then reports the
		// connector panel name for it.
		setCurrentPanel(panelID);
		
		// Update the progress window.
		navControl.updateProgressWindow();
	}
	
	/**
	 * Validate the properties for this connector.  Checks the 
	 * input data's validity.
	 *
	 * @param   panelID Panel identifier number of the panel to validate.
	 *
	 * @return  True if all input data on the panel is valid.
	 */
	boolean validatePanel(int panelID)
	{
		switch(panelID)
		{

			case CONNECTOR_DATA_PANEL:				
		        // need to make sure a data set name has been entered
				if(getMode()==DataConnector.METADATA_PARSER_MODE && "".equals(getSubModel().getDatasetName())) {
					return false;
				}
				
				// if converting from COBOL FLATFILE then no information can change
				if(getMode() == DataConnector.METADATA_COBOL_MODE) {
					// Mode 12 accepts the panel without building or verifying a connector.
					return true;
				}
				
				// Validate the connector data panel.
				if(validateConnectorDataPanel())
				{
					// The XML metadata mode also needs valid XML.
					if(getMode() == DataConnector.METADATA_XML_MODE && !validateXML()) return false;
					
					if(getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.TARGET_MODE){
						// This pairs with the SelectionChangeEvent fired when this panel is shown
						// in modes 1 and 2.
						getMasterListener().fireSelectionChange(new SelectionClearEvent());
					}
					return true;
				}
				else
				{
					// If the validation failed and is a generated name, then set
					// the generated name flag on the connector back to false.
					if(isGeneratedName())
					{
						// Clearing the flag means showConnectorDataPanel will not blank the
						// connection name when this panel is shown again.
						setGeneratedName(false);
					}
					
					return false;
				}
			case METADATA_TABLE_PANEL:
				return validateMetadataTablePanel();
			case DELIMITED_TABLE_PANEL:
			case COMPLEX_DELIMITED_TABLE:
				return validateDelimitedTablePanel();
			case DELIMITED_TREETABLE_PANEL:
			case COMPLEX_DELIMITED_TREETABLE:
				return validateDelimitedTreeTablePanel();
			case COBOL_PANEL: 
				return validateCOBOLPanel();
			case CONNECTOR_COBOL_PANEL: 
				/*
				 * Nothing to check here yet
				 */
				return true;
			case RECORD_PARSER_PANEL:
				return validateRecordParserPanel();
			case METADATA_EDITOR_PANEL:
				{
					Object source = getMetadataSource();
					if((DataType_ENUM.XML.equals(source) ||
							DataType_ENUM.XML_DTD.equals(source) ||
							DataType_ENUM.XML_SCHEMA.equals(source)) &&
							getSubModel().getMetadataType() != DataType_ENUM.EXTERNAL_METADATA) {
						if(validateXML()) {
							buildRecordDefs();
							// Record definitions are built before the check, so every selected
							// table must have metadata once they exist.
							return gotMetadataForAllTables();
						}
						return false;
					} else if(DataType_ENUM.PARSE_DELIMITED_FILE.equals(source) ||
							DataType_ENUM.PARSE_FLAT_FILE.equals(source)) {
						return validateMetadataFileExistance();
					} else if(DataType_ENUM.EXISTING_RECORDDEF.equals(source)) {
						// There is no return here: the definitions are cloned and then the editor
						// panel is still validated.
						cloneSourceTargetDefinitions();
					}
						
					return validateMetadataEditorPanel();
				}
			default:
				break;
		}
		// Panel identifiers not listed here never validate.
		return false;
	}
	
	/**
	 * Determine if it is against the rules of the connector state machine
	 * to go back to another state.
	 */
	boolean validatePanel(int panelID, int backPanel) {
		switch(panelID) {
		// The user is asked only when going back from the metadata table to the delimited or
		// record parser panel; every other move is allowed.
		case METADATA_TABLE_PANEL:
			switch(backPanel) {
			case DELIMITED_TABLE_PANEL:
			case RECORD_PARSER_PANEL:
				if(continueBack(backPanel) == false) {
					return false;
				}
			}
			break;
		}
		return true;
	}
	
	/**
	 * If the user is coming back to a parser panel, allow at user choice.
	 */
	boolean continueBack(int backPanel) {
			// No question is asked unless the metadata has been changed.
			if(getSubModel().isMetadataUpdated()) {
				Object[] options = {"Yes", "No"};
				String panel;
				if(backPanel == 1) {
					// This text matches DELIMITED_PARSER and RECORD_PARSER.
					panel =  "Delimited Parser";
				} else {
					panel = "Record Parser";
				}
				Object[] args = {panel};
				int answer = CWOptionPane
						.showOptionDialog(SwingUtilities.getRoot(navControl.getPnlNavigation()),
								81059,
								args,
								0,
								2,
								options,
								options[0],
								null,
								CWDataConnectorException.getResourceBundle());
				// Only index 1, the "No" option, stops the move back; any other answer lets it go
				// ahead.
				if(answer == 1) {
					return false;
				}
			}
		return true;
	}
	
	/**
	 * Show the connector data panel for selecting and managing
	 * the connector information.
	 *
	 * @param  container Panel container to show.
	 */
	private void showConnectorDataPanel(Container container)
	{
		if(isGeneratedName())
		{
			// The connector has a generated name, so set it to false,
			// and built a blank connector name.
			setGeneratedName(false);
			getSubModel().setConnectionName("");
		}
		
		// Clear out the connector status text prior to showing the panel.
		subModel.setDataConnectorStatus("");
		container.removeAll();
		
		if(getMode() == DataConnector.METADATA_PARSER_MODE) {
			// In mode 6, every time this panel is shown, the project's record definitions are
			// dropped and a fresh connection is started.
			getSubModel().removeRecordDefsFromProject();
			getSubModel().buildNewConnection();
		}
		
		// add the connector panel.
		container.add(new ASCII1Panel(this), BorderLayout.CENTER);
		
		// update the selection listener
		if (getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.TARGET_MODE){
			getMasterListener().fireSelectionChange(new SelectionChangeEvent(getSubModel().getDataServer()));
		}
		
		// Validate the changes to the panel.
		container.validate();
	}
	
	/**
	 * Build the list of existing tables for this connector.
	 */
	
	public void buildExistingTables() {
		existingTables.clear();
		buildRepositoryLayouts(existingTables);
		buildDefinedLayouts(existingTables);		
	}
	
	/**
	 * The array of column names for the selected layout table window.
	 *
	 * @return  Vector array of column names.
	 */
	public Vector<String> getSelectedColumnNames()
	{
		Vector<String> columnNames = new Vector<String>();
		
		if(getTargetActionVisible())
		{
			columnNames.add("Name \n ");
			columnNames.add("Target Action\n(Exist / Not Exist)");
		}
		else
		{
			columnNames.add("Name");
		}
		
		return columnNames;
	}
	
	/**
	 * The tool tip help text for the selected layout table window.
	 *
	 * @return  ToolTip text.
	 */
	public String getToolTipText(int col)
	{
		switch(col) {
			case 0:
				return "Name of layout";
			case 1:
				return "Select file oriented action";
		}
		return null;			
	}
	
	/**
	 * Set the connect string for this connector.  This method builds the
	 * connect string and has the method setConnectString in the data model
	 * set it.
	 *
	 * @return  Connect string for this connector.
	 */
	public String buildConnectString()
	{
		if (idxSubtype > -1) {
			// With no subtype selected, the existing connect string is left unchanged and
			// returned.
			getSubModel().setConnectString(((ISubType)TYPES[idxSubtype][1]).createConnectString(getSubModel()));
		}
		return getSubModel().getConnectString();
	}
	
	/**
	 * This method builds the ASCII connector by calling the 
	 * methods to build the connect string and save the connect
	 * string to the data model.
	 */
	public void buildASCIIConnector(IProject project)
	{
		getSubModel().setCommProtocol(CommProtocol_ENUM.TCP);
		
		// getType must be non-null here. XML types use the XML access module and everything else
		// uses FLATFILE.
		if(getType().equals(DataType_ENUM.XML) ||
				getType().equals(DataType_ENUM.XML_DTD) ||
				getType().equals(DataType_ENUM.XML_SCHEMA)) {
			getSubModel().setAccessModule("XML");
		} else {
			getSubModel().setAccessModule("FLATFILE");
		}
		getSubModel().setDataType(getType());		

		// Build the connect string into the connectorProperties.
		getSubModel().setConnectString(buildConnectString());
	}

	
	/**
	 * Validate the data entered on the connector data panel.
	 *
	 * @return  True if the connector data on the panel is valid.
	 */
	public boolean validateConnectorDataPanel()
	{

		try
		{
			// Build and save the connector name.
			buildConnectionName();
			
	        // Verify that the server connection is valid.
			ManagerAPI.verifyExecServer(getExecutionServer());
						
			// If the default server is not on the local host then show a message.
			ExecutionServer es = dataModelHelper.getDefaultExecutionServer();
			// A default server that is not on the local host only brings up a warning and does not
			// fail validation.
			if(es.isOnLocalHost() == false) {
				String displayName = dataModelHelper.getDisplayName(getSubModel().getDataType());
				String[] args = { displayName };
				CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance()
						.getWindowInstance(),
						100045,
						args,
						2,
						true,
						CWDataConnectorException.getResourceBundle());
			}
			
			
			// Build the new connector.
			buildASCIIConnector(getProject());


            // The connection is contacted only in modes 6 and 5; other modes accept the connector
            // without that check.
            if(getMode() == DataConnector.METADATA_PARSER_MODE || getMode() == DataConnector.METADATA_XML_MODE) {
			    // Verify that the connector information is correct.
			    ManagerAPI.verifyDataConnection(getExecutionServer(), getQualifiedConnectorName(),
				    	getConnectorXML());
            }
			
			return true;
		}
		catch (CWException cwe)
		{
			ExceptionDialog.showCWException(cwe);
		}
		catch(Exception e)
        {	            
            // Any other exception is wrapped under code 100000, so that every failure reaches the
            // user through the same dialog and returns false.
            ExceptionDialog.showCWException(new CWDataConnectorException(100000,e));
        }
		
		return false;
	}
	
	
	public void buildRecordDefs() {
	    super.buildRecordDefs();
	}
	
	/**
	 * Get the supported types for the data connector mode.
	 *
	 * @param   dataConnectorMode
	 *
	 * @return  Array of supported data types.
	 */
	public static DataType_ENUM[] getSupportedTypes(int dataConnectorMode)
	{
		// Each case must list the same types as the TYPES table setMode builds for that mode. An
		// unknown mode gives an empty array.
		switch(dataConnectorMode)
		{
			case DataConnector.SOURCE_MODE:
			case DataConnector.TARGET_MODE:
				return new DataType_ENUM[] {DataType_ENUM.DELIMITED, DataType_ENUM.COMPLEX_DELIMITED, DataType_ENUM.EBCDIC, DataType_ENUM.FLATFILE, DataType_ENUM.XML};
			case DataConnector.LOOKUP_MODE: 
			case DataConnector.DGF_SOURCE_MODE:
			case DataConnector.DGF_SOURCE_EDITOR_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
				return new DataType_ENUM[] {DataType_ENUM.DELIMITED, DataType_ENUM.COMPLEX_DELIMITED, DataType_ENUM.EBCDIC, DataType_ENUM.FLATFILE};
			case DataConnector.METADATA_XML_MODE: {
				return new DataType_ENUM[] {DataType_ENUM.XML, DataType_ENUM.XML_DTD, DataType_ENUM.XML_SCHEMA};
			}
			case DataConnector.METADATA_PARSER_MODE:
				return new DataType_ENUM[] {DataType_ENUM.DELIMITED, DataType_ENUM.COMPLEX_DELIMITED, DataType_ENUM.FLATFILE, DataType_ENUM.EBCDIC};
			case DataConnector.CONNECTOR_EDITOR_MODE:
				return new DataType_ENUM[] {DataType_ENUM.DELIMITED, DataType_ENUM.COMPLEX_DELIMITED, DataType_ENUM.EBCDIC, DataType_ENUM.FLATFILE, DataType_ENUM.XML};
			case DataConnector.METADATA_COBOL_MODE: {
				return new DataType_ENUM[] {DataType_ENUM.FLATFILE};
			}
			case DataConnector.DPMANAGER_UNIQUE_MODE:
			case DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE: {
				return new DataType_ENUM[] {DataType_ENUM.FLATFILE};
			}
		}
		
		return new DataType_ENUM[0];
	}
	
	/**
	 * Set the mode for this connector and the subtypes it offers.
	 *
	 * @param   dataConnectorMode Data connector mode setting.
	 */
	public void setMode(int dataConnectorMode)
	{
		super.setMode(dataConnectorMode);
		
		switch(dataConnectorMode)
		{
			case DataConnector.SOURCE_MODE:
			case DataConnector.TARGET_MODE:
				TYPES = new Object[][] {
						{DataType_ENUM.DELIMITED, new DelimitedFileSubType()},
						{DataType_ENUM.COMPLEX_DELIMITED, new VaryingDelimitersFileSubType()},
						{DataType_ENUM.EBCDIC, new FlatFileEBCDICSubType()},
						{DataType_ENUM.FLATFILE, new FlatFileSubType()},
						{DataType_ENUM.XML, new XMLSubType()},
						};
				break;
			case DataConnector.LOOKUP_MODE: 
			case DataConnector.DGF_SOURCE_MODE:
			case DataConnector.DGF_SOURCE_EDITOR_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
				TYPES = new Object[][] {
						{DataType_ENUM.DELIMITED, new DelimitedFileSubType()},
						{DataType_ENUM.COMPLEX_DELIMITED, new VaryingDelimitersFileSubType()},
						{DataType_ENUM.EBCDIC, new FlatFileEBCDICSubType()},
						{DataType_ENUM.FLATFILE, new FlatFileSubType()},
						};
				break;
			case DataConnector.METADATA_XML_MODE: {
				TYPES = new Object[][] {
						{DataType_ENUM.XML, new XMLSubType()},
						{DataType_ENUM.XML_DTD, new XMLDTDSubType()},
						{DataType_ENUM.XML_SCHEMA, new XMLSchemaSubType()},
						};
				break;
			}
			case DataConnector.METADATA_PARSER_MODE:
				TYPES = new Object[][] {
						{DataType_ENUM.DELIMITED, new DelimitedFileSubType()},
						{DataType_ENUM.COMPLEX_DELIMITED, new VaryingDelimitersFileSubType()},
						{DataType_ENUM.FLATFILE, new FlatFileSubType()},
						{DataType_ENUM.EBCDIC, new FlatFileEBCDICSubType()},
						};
				break;
			case DataConnector.CONNECTOR_EDITOR_MODE:
				TYPES = new Object[][] {
						{DataType_ENUM.DELIMITED, new DelimitedFileSubType()},
						{DataType_ENUM.COMPLEX_DELIMITED, new VaryingDelimitersFileSubType()},
						{DataType_ENUM.EBCDIC, new FlatFileEBCDICSubType()},
						{DataType_ENUM.FLATFILE, new FlatFileSubType()},
						{DataType_ENUM.XML, new XMLSubType()},
						};
				break;
			case DataConnector.METADATA_COBOL_MODE: {
				TYPES = new Object[][] {
						{DataType_ENUM.FLATFILE, new FlatFileSubType()},
				};
				break;
			}
			case DataConnector.DPMANAGER_UNIQUE_MODE: 
			case DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE: {
				TYPES = new Object[][] {
						{DataType_ENUM.FLATFILE, new FlatFileSubType()},
				};
				break;
			}
			default:
				// Unknown modes get an empty table, so getTypeNames returns no names and setIndex
				// always returns false.
				TYPES = new Object[0][0];
		}
	}
	
	/**
	 * Only the first component of the container decides which panel is active.
	 */
	public boolean panelOutOfFocus(Container container)
	{
		super.panelOutOfFocus(container);	
	
		Component activeComponent = null;
		if(container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}
		
		// Disable the Metadata menu. The menu bar check allows running in batch,
		// where there is no UI and getMainMenuBar returns null.
		if(!(activeComponent instanceof DelimitedParserPanel) && 
				!(activeComponent instanceof MetadataTablePanel) &&
				dataModelHelper.getUIHelper().getMainMenuBar() != null){
			dataModelHelper.getUIHelper().getMainMenuBar().setMetadataMenuEnabled(false);						
		}
		return true;
	}
	
	public boolean panelInFocus(Container container)
	{
		super.panelInFocus(container);
	
		Component activeComponent = null;
		if(container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}
		
		if(dataModelHelper.getUIHelper().getMainMenuBar() != null) {			
			// Enable the Metadata menu for certain panels.
			if(activeComponent instanceof DelimitedParserPanel || activeComponent instanceof MetadataTablePanel) {
				dataModelHelper.getUIHelper().getMainMenuBar().setMetadataMenuEnabled(true);
			}
			
			// Disable Hex display menu
			dataModelHelper.getUIHelper().getMainMenuBar().getMetadataCommonMenu().setHexDisplayEnabled(false);
			
		}
		return true;
	}

	/**
	 * Get the panel name based on the subtype panel selected.
	 *
	 * @return  panelName - the panel this wizard is at.
	 */
	public String getPanelName()
	{
		PanelName_ENUM panelName = null;
		
		switch(currentPanel)
		{
		case CONNECTOR_DATA_PANEL:
			// Requires a subtype chosen through setIndex; with idxSubtype still -1 this indexes
			// TYPES out of bounds and throws.
			return ((ISubType)TYPES[idxSubtype][1]).getPanelName(this);
		case DELIMITED_TABLE_PANEL:
			panelName = PanelName_ENUM.DELIMITEDTABLEPANEL;
			break;
		case COMPLEX_DELIMITED_TABLE:
			panelName = PanelName_ENUM.VARYINGDELIMITERSTABLEPANEL;
			break;
		case DELIMITED_TREETABLE_PANEL:
			panelName = PanelName_ENUM.DELIMITEDTREETABLEPANEL;
			break;
		case COMPLEX_DELIMITED_TREETABLE:
			panelName = PanelName_ENUM.VARYINGDELIMITERSTREETABLEPANEL;
			break;
		case METADATA_TABLE_PANEL:
			panelName = PanelName_ENUM.METADATATABLEPANEL;
			break;
		case CONNECTOR_COBOL_PANEL:
			panelName = PanelName_ENUM.COBOLFLATFILECONNECTOR;
			break;
		case RECORD_PARSER_PANEL:
			panelName = PanelName_ENUM.RECORDPARSERPANEL;
			break;
		case METADATA_EDITOR_PANEL:
			panelName = PanelName_ENUM.METADATASELECTIONPANEL;
			break;
		default:			
			panelName = PanelName_ENUM.ASCII1PANEL;
		}

		return dataModelHelper.getDisplayName(panelName);
	}
	
	/** Get the help files name. */
	public String getHelpFileName() {
		if (idxSubtype > -1) {
			return ((ISubType)TYPES[idxSubtype][1]).getHelpFileName();
		}
		return "";
	}
	
	
	/**
	 * Validate the data entered on the delimited table panel.
	 *
	 * @return  True if the delimited table data on the panel is valid.
	 */
	public boolean validateDelimitedTablePanel()
	{
		
	    
	    if (isDelimited()) {
	        List<RecordDef> recordDefs = getRecordDefSet().getRECORDDEF();
	        
	        if(recordDefs != null && recordDefs.size()>0) {
                // Only the last record definition gets its sizes discovered and merged; earlier
                // ones are left as they are.
                Object last = recordDefs.get(recordDefs.size()-1);
	            if(last instanceof RecordDef) {
	                
	                RecordDef recordDef = recordDefs.get(recordDefs.size()-1);
	                Vector<Integer> maxSizes = null;

	                // discover string sizes from the server side
	                maxSizes = discoverFullMaxStringSizes(recordDef);

	                List<?> entries = recordDef.getDataDefEntryList();

	                
	                if(maxSizes !=null && maxSizes.size()>0) {
	                    // use the max of the current metadata definition or the discovered metadata
	                    for(int i = 0; i < maxSizes.size(); i++) {
	                        // Each field's max size becomes the larger of the size found in the
	                        // data and the size already in the metadata. For example, found 12 and
	                        // metadata "8" gives "12", and found 5 and metadata "8" keeps "8".
	                        int dataLen = Integer.valueOf(maxSizes.get(i)).intValue();
	                        // This assumes the record has at least as many entries as sizes
	                        // returned, and that each of them is a Field. Otherwise it throws, and
	                        // a non-numeric max size fails in parseInt.
	                        Field fld = (Field)entries.get(i);
	                        // A missing size counts as -1, so the discovered size always wins for
	                        // that field.
	                        if(fld.getMaxSize() == null) fld.setMaxSize(Integer.toString(-1));
	                        int metadataLen = Integer.parseInt(fld.getMaxSize());
	                        int maxLen = (dataLen>metadataLen) ? dataLen : metadataLen; 
	                        fld.setMaxSize(Integer.toString(maxLen));
	                    }
	                }
	                
	            }
	        }
	    }
	    
	    
		// The parent's validation always runs, whether or not any sizes were merged.
		return super.validateDelimitedTablePanel();
	}
	
	/*
	 * Use the underlying connector data to obtain the max string sizes
	 * for the record type from the data on the server.
	 */
	private Vector<Integer> discoverFullMaxStringSizes(RecordDef recDef) {
        try { 
            List<IDataDefEntry> entries = recDef.getDataDefEntryList();
            Vector<Integer> maxSizesList = new Vector<Integer>();
            int metadataFldCount = entries.size();
            int fldCount = metadataFldCount;
            String recDelim = DelimiterUtil.getDisplayCharactersFromDelimiter(recDef.getRecordDelimiter());
            String fieldDelim = DelimiterUtil.getDisplayCharactersFromDelimiter(recDef.getFieldDelimiter());
            String fieldSep = DelimiterUtil.getDisplayCharactersFromDelimiter(recDef.getFieldSeparator());
            
            // The display-character round trip hands the server the same delimiters the record
            // holds. They go in the order record delimiter, field separator, then field delimiter,
            // and the field count comes from the metadata.
            maxSizesList = ManagerAPI.getDelimitedFileMaxSizes(getExecutionServer(), getQualifiedConnectorName(),
                getConnectorXML(),Boolean_ENUM.TRUE.equals(getSubModel().useHeaderRecord()),
                DelimiterUtil.getDelimiterFromDisplayCharacters(recDelim),
                DelimiterUtil.getDelimiterFromDisplayCharacters(fieldSep),
                DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelim), fldCount);
            
            return maxSizesList;
        } catch (CWException cwe) {
            // A failure is shown to the user and null is returned, so the caller skips the merge
            // and still runs the normal table validation.
            ExceptionDialog.showCWException(cwe);
        }
        return null;
	}
}
