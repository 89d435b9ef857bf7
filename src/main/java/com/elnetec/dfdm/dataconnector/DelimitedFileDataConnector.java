/*
 * Runs a two-step wizard for delimited flat files. getPanelSequence gives the step order: the
 * connection step, then the delimited table step. getShowPanel builds the panel for each step and
 * records it as the current one. doFinish checks that a connection exists, then asks the
 * DelimitedConnModel made by buildConnectorModel to refresh its meta record values.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.DelimitedConnModel;
import com.elnetec.dfdm.dataconnector.view.ASCII1Panel;
import com.elnetec.dfdm.dataconnector.view.Delimited_ASCII2Panel;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;

public class DelimitedFileDataConnector extends BaseFlatFileDataConnector {

	static final int DELIMITED_TABLE_PANEL = 1;

	// connection panel, then the delimited table panel
	private static final int[] METADATA_DELIMITED = {0, DELIMITED_TABLE_PANEL};

	public DelimitedFileDataConnector(NavigationControl navControl, CWFileChooser fileChooser) {
		super(navControl, fileChooser);
	}	


	protected ConnectorModel buildConnectorModel() {
		return new DelimitedConnModel();
	}

	public BaseASCIIFileConnModel getFlatFileConnectorModel() {
		return (BaseASCIIFileConnModel)getConnectorModel();
	}

	/**
	 * Each call builds a new panel rather than reusing an earlier one. An ID that matches neither
	 * case returns null, but setCurrentPanel still records that ID as current.
	 */
	protected Component getShowPanel(int panelID,
			Container container) {

		FlatFileConnType connectorType = (FlatFileConnType)getConnectorType();

		Component comp = null;

		switch (panelID) {
		case CONNECTOR_DATA_PANEL:
			comp = getConnectorDataPanel(this);
			break;
		case DELIMITED_TABLE_PANEL:
			comp = getDelimitedTablePanel(this);
			break;				
		}

		setCurrentPanel(panelID);

		return comp;
	}

	private Component getDelimitedTablePanel(
			DelimitedFileDataConnector connector) {
		return new Delimited_ASCII2Panel(connector);		
	}

	private Component getConnectorDataPanel(DelimitedFileDataConnector connector) {
		return new ASCII1Panel(connector);
	}

	/**
	 * No default values are set for this connector.
	 */
	protected void setDefaultValues() {
	}

	/**
	 * Setup the valid data connection types for this class.
	 */
	protected void set_SupportedConnTypes() {
		m_SupportedConnTypes = new String[]{"com.elnetec.dfdm.dataconnector.connectortype.DelimitedFileConnType"};
	}

	/**
	 * The panel ID is never consulted, so every step passes as long as the model holds a
	 * connection object.
	 */
	protected boolean validatePanel(int currentPanel) {
		return getFlatFileConnectorModel().getConnection() != null;
	}	

	public int[] getPanelSequence() {
		return METADATA_DELIMITED;
	}

	/**
	 * Returns false when validation fails, leaving the model's meta record values untouched. The
	 * refresh runs only once a connection is known to exist.
	 */
	public boolean doFinish(Container c) {
		// validate all data 
		if (!validatePanel(getCurrentPanel())) {
			return false;
		}

		DelimitedConnModel model = (DelimitedConnModel) getConnectorModel();

		model.refreshDelimitedFileMetaRecordValues();

		return true;
	}

}
