/*
 * Connector for the data-generation type, with one supported data type (DATA_GENERATION) and one
 * supported mode. Its single data panel clears the status and closes sessions, then places a
 * DataGenerationPanel1 in the panel area. It fills the sub model with fixed connection settings
 * (TCP, empty access module and connect string) and appends one metadata entry named
 * "Data_Generation" to selectedTables. setIndex chooses the TYPES row that getHelpFileName reads
 * later; until a row matches, the help name is empty. Most of the other inherited hooks do nothing
 * or return a fixed value.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.uisupport.CWTableModel;

import java.awt.Container;

public class DataGenerationConnector extends ConnectorType {

	/**
	 * One-element array holding 0, returned by getPanelSequence; its length of 1 is what
	 * DataGenerationPanel1 checks before enabling navigation buttons 3 and 4.
	 */
	private static final int[] ANY_ANY = new int[1];
	/**
	 * Each row pairs a data type (column 0, matched by setIndex) with its subtype object (column
	 * 1, cast to ISubType by getHelpFileName); there is one row, so index 0 is the only valid
	 * subtype index.
	 */
	private Object[][] TYPES = { { DataType_ENUM.DATA_GENERATION, new DataGenerationSubType() }, };
	private static Integer[] supportedModes = { 1 };

	RecordDef recordDef = dataModelHelper.createNewRecordDef();
	RecordInstance recordInstance = dataModelHelper.createDefaultRecordInstance();

	/**
	 * -1 means no TYPES row has been matched; setIndex sets it to the matching row or back to -1.
	 */
	int idxSubtype = -1;

	public DataGenerationConnector(IMasterModel model) {
		super(model);
		setConnectorType(ConnectorType_ENUM.DG);
	}

	/**
	 * The mode is set before setDefaultValues because that method switches on getMode().
	 */
	public DataGenerationConnector(IMasterModel model, int connectorMode) {
		this(model);
		setMode(connectorMode);
		setDefaultValues();
	}

	public static Integer[] getSupportedModes() {
		return supportedModes;
	}

	public String[] getTypeNames() {
		String[] rc = new String[TYPES.length];
		for (int i = 0; i < TYPES.length; i++)
			rc[i] = dataModelHelper.getDisplayName((DataType_ENUM) TYPES[i][0]);
		return rc;
	}

	/**
	 * The mode argument is not read; every call returns a new one-element array.
	 */
	public static DataType_ENUM[] getSupportedTypes(int dataConnectorMode) {
		DataType_ENUM[] supportedTypes = new DataType_ENUM[] { DataType_ENUM.DATA_GENERATION };
		return supportedTypes;
	}

	public void buildRecordDefs() {
	}

	private void showFirstPanel(Container panelArea) {
		subModel.setDataConnectorStatus("");
		closeSessions();
		panelArea.removeAll();
		panelArea.add(new DataGenerationPanel1(this, dataModelHelper), "Center");
		getSubModel().setConnectionName("Data_Generation");
		// The selection change event is fired only in source or target mode; other modes skip it.
		if (getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.TARGET_MODE)
			getMasterListener().fireSelectionChange(new SelectionChangeEvent(getSubModel().getDataServer()));
		panelArea.validate();
		// The sub model connection values are set after the panel is added. clearDirtyProject runs
		// last, after every sub model setter in this method.
		buildDGConnector(getProject());
		setCurrentPanel(CONNECTOR_DATA_PANEL);
		navControl.updateProgressWindow();
		buildSelectedTable();
		getSubModel().clearDirtyProject();
	}

	public void setDefaultValues() {
		super.setDefaultValues();
		// Every listed mode hides metadata, and only SOURCE_MODE shows the target action; any
		// other mode keeps what super.setDefaultValues set.
		switch (getMode()) {
		case DataConnector.SOURCE_MODE:
			setMetadataVisible(false);
			setTargetActionVisible(true);
			break;
		case DataConnector.TARGET_MODE:
			setMetadataVisible(false);
			setTargetActionVisible(false);
			break;
		case DataConnector.LOOKUP_MODE:
		case DataConnector.METADATA_TABLE_MODE:
			setMetadataVisible(false);
			setTargetActionVisible(false);
			break;
		case DataConnector.CONNECTOR_EDITOR_MODE:
			setMetadataVisible(false);
			setTargetActionVisible(false);
			break;
		case DataConnector.DPMANAGER_LOOKUP_MODE:
			setMetadataVisible(false);
			setTargetActionVisible(false);
			break;
		default:
			break;
		}
	}

	void buildDGConnector(IProject project) {
		getSubModel().setCommProtocol(CommProtocol_ENUM.TCP);
		getSubModel().setAccessModule("");
		getSubModel().setDataType(getType());
		getSubModel().setConnectString("");
	}

	public boolean isDataGeneration() {
		// A null connection yields false instead of dereferencing it.
		return getSubModel().getConnection() == null ? false : getSubModel().getConnection().isDataGeneration();
	}

	/**
	 * The index and data type are cleared first, so a type with no match leaves both cleared and
	 * returns false. For example, DATA_GENERATION matches row 0, which sets idxSubtype to 0 and
	 * returns true. dt must not be null because dt.equals is called on it.
	 */
	public boolean setIndex(DataType_ENUM dt) {
		idxSubtype = -1;
		getSubModel().setDataType(null);
		for (int i = 0; i < TYPES.length; i++)
			if (dt.equals(TYPES[i][0])) {
				idxSubtype = i;
				getSubModel().setDataType((DataType_ENUM) TYPES[i][0]);
				return true;
			}
		return false;
	}

	void buildSelectedTable() {
		// The table model is local to this method; the effect that outlives the call is the entry
		// appended to selectedTables, and each call appends one more.
		CWTableModel mdlSelectedTables = new CWTableModel();
		mdlSelectedTables.getDataVector().clear();
		MetadataEntry me = new MetadataEntry();
		me.name = "Data_Generation";
		// The row columns are the entry itself, "View" or "Table" chosen by isView(), and the
		// entry's target action.
		Object colData[] = { me, me.isView() ? "View" : "Table", me.getTargetAction() };
		mdlSelectedTables.addRow(colData, me);
		selectedTables.addElement(me);
	}

	public void setGeneratedNameCount(int nameCount) {
		return;
	}

	public void resetGeneratedNameCounts() {
		return;
	}

	public void buildExistingTables() {
		return;
	}

	public int getGeneratedNameCount() {
		return 0;
	}

	int[] getPanelSequence() {
		return ANY_ANY;
	}

	/**
	 * Only CONNECTOR_DATA_PANEL builds content; any id still becomes the current panel and
	 * refreshes the progress window, so for the data panel these two steps run twice.
	 */
	void showPanel(int id, Container panelArea) {
		switch (id) {
		case CONNECTOR_DATA_PANEL:
			showFirstPanel(panelArea);
			break;
		default:
			break;
		}
		setCurrentPanel(id);
		navControl.updateProgressWindow();
	}

	boolean validatePanel(int id) {
		return true;
	}

	public boolean gotMetadataForAllTables() {
		return true;
	}

	public String getHelpFileName() {
		// Returns "" until setIndex has matched a type, for example right after construction.
		if (idxSubtype > -1) {
			ISubType iSubType = (ISubType) TYPES[idxSubtype][1];
			return iSubType.getHelpFileName();
		} else
			return "";
	}

}
