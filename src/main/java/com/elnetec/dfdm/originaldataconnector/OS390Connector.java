/*
 * Connector for OS/390 datasets (VSAM ESDS, VSAM KSDS, QSAM) that drives a wizard of panels and
 * fills the shared sub-model. setMode builds TYPES, whose rows pair a data type, an access module
 * name and an ISubType handler. setIndex then picks a row into idxSubtype, and the
 * subtype-dependent methods read that row: connect string, generated-name count, panel name and
 * help key. The constructor must run setMode before setDefaultValues. getPanelSequence chooses
 * panel ids from the mode and metadata source, and showPanel and validatePanel dispatch on each
 * id; validating the data panel fills the sub-model through buildOS390Connector.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionClearEvent;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class OS390Connector extends ConnectorType {

	/**
	 * Each row is {DataType_ENUM, access module name String, ISubType handler}, read as columns 0,
	 * 1 and 2; setMode replaces the whole array.
	 */
	private Object TYPES[][];

	/**
	 * Row of TYPES currently selected; -1 means none, and most subtype-dependent methods then fall
	 * back to 0, "" or the stored sub-model value.
	 */
	int idxSubtype = -1;

	/**
	 * Mode values this connector accepts; getSupportedModes hands out this shared static array
	 * itself.
	 */
	private static Integer[] supportedModes = { 7, 1, 2, 13, 14, 12, 15, 16, 17 };

	/* Panel sequences, by panel id */
	private static final int[] SOURCE_ANY = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };
	private static final int[] TARGET_ANY = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };
	private static final int[] CONNECTOR_EDITOR = { CONNECTOR_DATA_PANEL };
	private static final int[] SOURCE_DELIMITED = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, DELIMITED_TABLE_PANEL, METADATA_TABLE_PANEL };
	/**
	 * Unlike SOURCE_DELIMITED, the target delimited sequence uses the tree table panel and has no
	 * metadata table panel after it.
	 */
	private static final int[] TARGET_DELIMITED = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, DELIMITED_TREETABLE_PANEL };
	private static final int[] ANY_FLATFILE = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, RECORD_PARSER_PANEL, METADATA_TABLE_PANEL };
	private static final int[] ANY_COBOL = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };
	private static final int[] ANY_TEMPLATE = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };
	private static final int[] ANY_EXISTING = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };
	private static final int[] ANY_USER = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };
	private static final int[] ANY_XML = { CONNECTOR_DATA_PANEL, METADATA_EDITOR_PANEL, METADATA_TABLE_PANEL };

	/** Permanent sequence for COBOL_OS390. */
	private static final int[] METADATA_COBOL = { CONNECTOR_DATA_PANEL, CONNECTOR_COBOL_PANEL };

	boolean alternateIndexVisible;

	public static Integer[] getSupportedModes() {
		return supportedModes;
	}
	
	/**
	 * Basic constructor for an OS390 Connector.
	 * 
	 * @param masterModel
	 */
	private OS390Connector(IMasterModel masterModel) {
		super(masterModel);
		this.setConnectorType(ConnectorType_ENUM.OS390);
		return;
	}

	public OS390Connector(IMasterModel masterModel, int mode) {

		this(masterModel);
		// setMode must run first: it creates TYPES, and setDefaultValues reads the mode.
		setMode(mode);
		setDefaultValues();
		return;
	}

	public String[] getTypeNames() {
		
		// Names follow TYPES row order, so position i in the returned array corresponds to TYPES
		// row i.
		String[] names = new String[TYPES.length];
		
		for(int i = 0; i < TYPES.length; i++){
			names[i] = dataModelHelper.getDisplayName((DataType_ENUM)TYPES[i][0]);
		}
		
		return names;
	}

	public int getGeneratedNameCount() {
		// For subtypes built on SubTypeBase the count is one static value, so every such subtype
		// instance sees the same number.
		if (idxSubtype > -1)
			return ((ISubType) TYPES[idxSubtype][2]).getGeneratedNameCount();
		return 0;
	}

	public void setGeneratedNameCount(int count) {
		if (idxSubtype > -1)
			((ISubType) TYPES[idxSubtype][2]).setGeneratedNameCount(count);
		return;
	}

	public void resetGeneratedNameCounts() {
		if (idxSubtype > -1)
			((ISubType) TYPES[idxSubtype][2]).resetGeneratedNameCount();
		return;
	}

	public boolean setIndex(DataType_ENUM dataType) {

		// Selection and sub-model data type are cleared before searching, so an unmatched type
		// leaves nothing selected; dataType must be non-null because equals is called on it.
		// Example: in TRANSLATE_HASHTOKEY_AND_KEY_MODE, TYPES holds only VSAM_KSDS, so
		// setIndex(QSAM) returns false with idxSubtype -1.
		idxSubtype = -1;

		getSubModel().setDataType(null);
		
		for (int i = 0; i < TYPES.length; i++) {
			if (dataType.equals(TYPES[i][0])) {
				idxSubtype = i;
				getSubModel().setDataType((DataType_ENUM)TYPES[i][0]);
				return true;
			}
		}
		return false;
	}

	public String[] getSelectedData() {
		int i;
		String[] names;

		// Names are returned in the order of selectedTables.
		names = new String[selectedTables.size()];
		for (i = 0; i < names.length; i++)
			names[i] = selectedTables.get(i).getName();
		return names;
	}

	public boolean isOS390() {
		// Without a connection on the sub-model this reports false rather than dereferencing null;
		// the VSAM and QSAM checks below follow the same pattern.
		return getSubModel().getConnection() == null ? false : getSubModel().getConnection().isOS390();
	}

	public boolean isVSAM() {
		return getSubModel().getConnection() == null ? false : getSubModel().getConnection().isVSAM();
	}

	public boolean isQSAM() {
		return getSubModel().getConnection() == null ? false : getSubModel().getConnection().isQSAM();
	}

	public void setDefaultValues() {
		super.setDefaultValues();

		// OS/390 defaults (EBCDIC, IBM_OS_390, big-endian) are applied only when the sub-model
		// exists and still has the default data server.
		if (getSubModel() != null && getSubModel().isDefaultDataServer()) {

			getSubModel().setCodePage("EBCDIC");
			getSubModel().setDataServerType(DataServer_ENUM.IBM_OS_390);
			getSubModel().setEndian(Endian_ENUM.BIG);
		}
		
		switch (getMode()) {
		default:
			// no other settings required
			break;
		}
	}

	int[] getPanelSequence() {
		// Editor and unique modes show only the data panel, and COBOL mode shows the data panel
		// and then the COBOL connector panel. Source-like and target modes branch on the metadata
		// source. For example, SOURCE_MODE with PARSE_FLAT_FILE yields ANY_FLATFILE, which inserts
		// the record parser panel.
		if (getMode() == DataConnector.CONNECTOR_EDITOR_MODE || getMode() == DataConnector.DPMANAGER_UNIQUE_MODE)
			return CONNECTOR_EDITOR;
		else if (getMode() == DataConnector.METADATA_COBOL_MODE)
			return METADATA_COBOL;
		else if (getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.DPMANAGER_LOOKUP_MODE || getMode() == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE) {

			// Determine the meta data type to decide what subsequent panels
			// should be displayed in the sequence.

			Object source = getMetadataSource();
			// Comparisons call equals on the enum constant, so a null metadata source falls
			// through to SOURCE_ANY.
			if (DataType_ENUM.PARSE_DELIMITED_FILE.equals(source))
				return SOURCE_DELIMITED;
			else if (DataType_ENUM.PARSE_FLAT_FILE.equals(source))
				return ANY_FLATFILE;
			else if (DataType_ENUM.COBOL_FLATFILE.equals(source))
				return ANY_COBOL;
			else if (DataType_ENUM.COBOL_OS390.equals(source))
				return ANY_COBOL;
			else if (DataType_ENUM.METADATA_TEMPLATE.equals(source))
				return ANY_TEMPLATE;
			else if (DataType_ENUM.EXISTING_RECORDDEF.equals(source))
				return ANY_EXISTING;
			else if (DataType_ENUM.USERDEFINED.equals(source))
				return ANY_USER;
			else if (DataType_ENUM.XML.equals(source) ||
						DataType_ENUM.XML_DTD.equals(source) || DataType_ENUM.XML_SCHEMA.equals(source))
				return ANY_XML;
			else
				return SOURCE_ANY;
		} 
		else if (getMode() == DataConnector.TARGET_MODE) {
			Object source = getMetadataSource();
			// Same mapping as the source branch except that delimited files get TARGET_DELIMITED
			// and the fallback is TARGET_ANY.
			if (DataType_ENUM.PARSE_DELIMITED_FILE.equals(source))
				return TARGET_DELIMITED;
			else if (DataType_ENUM.PARSE_FLAT_FILE.equals(source))
				return ANY_FLATFILE;
			else if (DataType_ENUM.COBOL_FLATFILE.equals(source))
				return ANY_COBOL;
			else if (DataType_ENUM.COBOL_OS390.equals(source))
				return ANY_COBOL;
			else if (DataType_ENUM.METADATA_TEMPLATE.equals(source))
				return ANY_TEMPLATE;
			else if (DataType_ENUM.EXISTING_RECORDDEF.equals(source))
				return ANY_EXISTING;
			else if (DataType_ENUM.USERDEFINED.equals(source))
				return ANY_USER;
			else if (DataType_ENUM.XML.equals(source) ||
						DataType_ENUM.XML_DTD.equals(source) || DataType_ENUM.XML_SCHEMA.equals(source))
				return ANY_XML;
			else
				return TARGET_ANY;

		}

		// Any mode not handled above has no panel sequence.
		return null;
	}

	void showPanel(int panelID, Container container) {
		// An id with no case leaves the container unchanged, but it is still recorded as the
		// current panel below.
		switch (panelID) {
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
		}

		// getPanelName switches on this current panel, so it must be set after every display.
		this.setCurrentPanel(panelID);
		navControl.updateProgressWindow();
		return;
	}

	boolean validatePanel(int panelID) {
		switch (panelID) {
		case CONNECTOR_DATA_PANEL:
			// In COBOL mode the data panel passes without validation or a selection-clear event.
			if( this.getMode() == DataConnector.METADATA_COBOL_MODE )
				return true ;
			
			if(  validateConnectorDataPanel()) {
				if( this.getMode() == DataConnector.SOURCE_MODE ||
					this.getMode() == DataConnector.TARGET_MODE )
					getMasterListener().fireSelectionChange(new SelectionClearEvent()) ;
				return true ;
			}
				// Clearing the flag after a failed validation keeps showConnectorDataPanel from
				// blanking the connection name the next time it is shown.
				if( isGeneratedName())
					setGeneratedName(false) ;
				
			break;
		case DELIMITED_TABLE_PANEL:
			return validateDelimitedTablePanel();
		case DELIMITED_TREETABLE_PANEL:
			return validateDelimitedTreeTablePanel();
		case RECORD_PARSER_PANEL:
			return validateRecordParserPanel();
		case COBOL_PANEL:
			return validateCOBOLPanel();
		case METADATA_EDITOR_PANEL:

			// For XML sources, external metadata uses the general editor validation. Otherwise the
			// XML must validate, record definitions are built, and every selected table must then
			// have metadata.
			if (getMetadataSource() == DataType_ENUM.XML
					|| getMetadataSource() == DataType_ENUM.XML_DTD 
					|| getMetadataSource() == DataType_ENUM.XML_SCHEMA) {
				
				if (getSubModel().getMetadataType() == DataType_ENUM.EXTERNAL_METADATA) {
					return validateMetadataEditorPanel();
				}

				if (validateXML()) {
					buildRecordDefs();
					if (gotMetadataForAllTables() == false)
						return false;

					return true;
				}
				return false;
			} else if (getMetadataSource() == DataType_ENUM.PARSE_DELIMITED_FILE
					|| getMetadataSource() == DataType_ENUM.PARSE_FLAT_FILE) {
				// Parsed delimited or flat files only need the metadata file to exist at this
				// step.
				return validateMetadataFileExistance();
			} else {
				if (getMetadataSource() == DataType_ENUM.EXISTING_RECORDDEF) {
					// Existing record definitions are cloned before the general editor validation
					// runs.
					cloneSourceTargetDefinitions();
				}
				return validateMetadataEditorPanel();
			}
		case METADATA_TABLE_PANEL:
			return validateMetadataTablePanel();
		case CONNECTOR_COBOL_PANEL:
			return true;
		}
		// Reached by unknown panel ids and by a failed data-panel validation.
		return false;
	}

	private void showConnectorDataPanel(Container container) {
		
		// A generated name is discarded on return to this panel, so a new one can be built when it
		// is validated again.
		if (isGeneratedName()) {
			setGeneratedName(false) ;
			getSubModel().setConnectionName("") ;
		}
		
		subModel.setDataConnectorStatus("");
		container.removeAll();
		// The container's content is replaced entirely by a new OS3901Panel each time.
		container.add(new OS3901Panel(this), BorderLayout.CENTER);
		if( this.getMode() == DataConnector.SOURCE_MODE ||
				this.getMode() == DataConnector.TARGET_MODE )
			getMasterListener().fireSelectionChange(new SelectionChangeEvent(getSubModel().getDataServer())) ;
	}

	public void buildExistingTables() {
		// Clearing first means repeated calls rebuild the list rather than append to it;
		// repository layouts are added before defined ones.
		existingTables.clear();
		buildRepositoryLayouts(existingTables);
		buildDefinedLayouts(existingTables) ;
	}

	public Vector<String> getSelectedColumnNames() {

		Vector<String> columns = new Vector<String>();
		// Two headers when the target action column is visible, otherwise only the name column;
		// embedded newlines give two-line headers.
		if (getTargetActionVisible()) {
			columns.add(" Name\n ");
			columns.add("Target Action\n(Exist / Not Exist)");
		} else
			columns.add("Name");

		return columns;
	}

	public String getToolTipText(int col) {
		// Only columns 0 and 1 have tooltips; any other index gets null.
		switch (col) {
		case 0:
			return "Name of layout";
		case 1:
			return "Select file oriented action";
		}
		return null;
	}

	public String buildConnectString() {

		// With a subtype selected, its connect string overwrites the sub-model's value.
		// QSAMSubType inherits SubTypeBase's empty string. Without a selection the stored value is
		// returned unchanged.
		if (idxSubtype > -1)
			getSubModel().setConnectString((((ISubType) TYPES[idxSubtype][2])
					.createConnectString(getSubModel())));
		return getSubModel().getConnectString();
	}

	/* Build from the user entered data */
	void buildOS390Connector(IProject project) {

		getSubModel().setCommProtocol(CommProtocol_ENUM.TCP);
		// The access module comes from column 1 of the selected row, or "" when no row is
		// selected.
		getSubModel().setAccessModule(idxSubtype < 0 ? "" : (String) TYPES[idxSubtype][1]);
		getSubModel().setDataType(getType());
		getSubModel().setConnectString(buildConnectString());
	}

	public boolean validateConnectorDataPanel() {

		try {
			// Order matters: the connection name is built and the execution server verified before
			// the sub-model is filled. Two modes also verify the data connection on the server
			// using the project-qualified name and the connector XML.
			buildConnectionName();

			
			ManagerAPI.verifyExecServer(getExecutionServer());
			
			buildOS390Connector(getProject());

			if (getMode() == DataConnector.DPMANAGER_RECENCRYPT_KEY_MODE ||
				getMode() == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE) {
				// the request to the EServer should have the connector
				// name qualified with the project name
				ManagerAPI.verifyDataConnection(this
						.getExecutionServer(), this
						.getQualifiedConnectorName(), this
						.getConnectorXML());
				// Both branches succeed; a failed verification throws and is turned into a dialog
				// and false below.
				return true;
			}
			return true;

		} catch (CWException cwe) {

			ExceptionDialog.showCWException(cwe);
		} catch (Exception e) {
			// Non-CW exceptions are wrapped in a CWDataConnectorException, so the same dialog can
			// show them.
			ExceptionDialog
					.showCWException(new CWDataConnectorException(
							100000,
							e));
		}
		return false;
	}

	public void buildRecordDefs() {
		// After the base build, key fields are marked only for a VSAM KSDS subtype in
		// TRANSLATE_HASHTOKEY_AND_KEY_MODE. If the server call throws, key stays "", which no
		// "length offset" string can equal, so no field is marked.
		super.buildRecordDefs();

		if (idxSubtype > -1) {
			Object subType = TYPES[idxSubtype][2];
			if (subType instanceof VSAMKSDSSubType && getMode() == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE) {
				String key = "";
				try {
					key = ManagerAPI.getKSDSKeyProperties(getExecutionServer(), getQualifiedConnectorName(), this.getConnectorXML());
				} catch (Exception e) {
					e.printStackTrace();
				}
				Iterator<MetadataEntry> tableIterator = getSelectedTables().iterator();
				while (tableIterator.hasNext()) {
					MetadataEntry metadataEntry = tableIterator.next();
					RecordDef recDef = metadataEntry.getRecordDef();
					List<IDataDefEntry> dataDefEntries = recDef.getDataDefEntryList();
					Iterator<IDataDefEntry> fieldIterator = dataDefEntries.iterator();
					while (fieldIterator.hasNext()) {
						IDataDefEntry entry = fieldIterator.next();
						if (entry instanceof Field) {
							setKey(key, entry);
						}
					}
				}
			}
	    }
	}

	private void setKey(String key, Object entry) {
		Field field = (Field)entry;
		// The key string must be exactly length, one space, offset. Example: a field of length 8
		// at offset 0 builds "8 0" and gets key "1" only if the server returned "8 0".
		String keys = field.getLength() + " " + field.getFieldOffset();
		if (keys.equals(key)) {
			field.setKey("1");
		}
	}

	/*
	 * Based on the data connector mode determine the supported type to be
	 * displayed in the type dropdown.
	 */
	public static DataType_ENUM[] getSupportedTypes(int dataConnectorMode) {
		// Must stay in step with setMode: the same modes map to the same types, in the same order
		// as TYPES column 0.
		switch (dataConnectorMode) {
		case DataConnector.METADATA_COBOL_MODE:
		case DataConnector.DPMANAGER_UNIQUE_MODE:
		case DataConnector.DATEAGING_DATASET_MODE:
			return new DataType_ENUM[] { DataType_ENUM.QSAM };
		case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
			return new DataType_ENUM[] { DataType_ENUM.VSAM_KSDS };
		default:
			return new DataType_ENUM[] {
					DataType_ENUM.VSAM_ESDS,
					DataType_ENUM.VSAM_KSDS,
					DataType_ENUM.QSAM };
		}
	}
	/*
	 * Fills the supported type list depending on the mode set.
	 */
	public void setMode(int mode) {
		// Every call builds new subtype instances, so each mode change gets fresh handlers.
		super.setMode(mode);
		switch (mode) {
		case DataConnector.METADATA_COBOL_MODE:
		case DataConnector.DPMANAGER_UNIQUE_MODE:
		case DataConnector.DATEAGING_DATASET_MODE:
			TYPES = new Object[][] { {DataType_ENUM.QSAM,		"QSAM",		new QSAMSubType() } };
			break;
		case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
			TYPES = new Object[][] { {DataType_ENUM.VSAM_KSDS,	"VSAM_KSDS",new VSAMKSDSSubType() } };
			break;
		default:
			TYPES = new Object[][] { {DataType_ENUM.VSAM_ESDS,	"VSAM_ESDS",new VSAMESDSSubType() }, 
					{ DataType_ENUM.VSAM_KSDS,	"VSAM_KSDS",new VSAMKSDSSubType() },
					{ DataType_ENUM.QSAM,		"QSAM",		new QSAMSubType() } };
		}

	}

	public String getPanelName() {
		PanelName_ENUM panelName = null;

		switch (currentPanel) {
		case CONNECTOR_DATA_PANEL:
			// On the data panel a subtype must be selected, since TYPES is indexed with idxSubtype
			// directly.
			return (((ISubType) TYPES[idxSubtype][2]).getPanelName(this));
		case DELIMITED_TABLE_PANEL:
			panelName = PanelName_ENUM.DELIMITEDTABLEPANEL;
			break;
		case DELIMITED_TREETABLE_PANEL:
			panelName = PanelName_ENUM.DELIMITEDTREETABLEPANEL;
			break;
		case RECORD_PARSER_PANEL:
			panelName = PanelName_ENUM.RECORDPARSERPANEL;
			break;
		case COBOL_PANEL:
			panelName = PanelName_ENUM.COBOLPANEL;
			break;
		case METADATA_EDITOR_PANEL:
			panelName = PanelName_ENUM.METADATASELECTIONPANEL;
			break;
		case METADATA_TABLE_PANEL:
			panelName = PanelName_ENUM.METADATATABLEPANEL;
			break;
		case CONNECTOR_COBOL_PANEL:
			panelName = PanelName_ENUM.COBOLOS390CONNECTOR;
			break;
		default:
			// Panel ids without their own case fall back to the OS3901 panel's display name.
			panelName = PanelName_ENUM.OS3901PANEL;
			break;
		}
		return dataModelHelper.getDisplayName(panelName);
	}
	
    public String getHelpFileName() {
    	// With no subtype selected the help key is an empty string.
    	if (idxSubtype > -1)
    		return (((ISubType) TYPES[idxSubtype][2]).getHelpFileName());
    	
    	return "";
    }
    
}
