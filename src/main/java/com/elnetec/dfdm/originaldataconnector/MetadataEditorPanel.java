package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is a placeholder metadata editor panel that only shows a label.
 */
public class MetadataEditorPanel extends JPanel {

	private static final long serialVersionUID = -129879531566285651L;
	ConnectorType connector = null;
	IDataConnectorSubModel subModel = null;
		
	private JLabel jLabel = null;
	
	/**
	* This is the default constructor
	 * <p>
	 */
	private MetadataEditorPanel() {
		initialize();
	}
	
	/**
	 * This method constructs the panel and obtains the connector and subModel objects for later reference.
	 * The method also calls the method to enable navigation buttons.
	 * <p>
	 * @param ct
	 */
	public MetadataEditorPanel(ConnectorType ct){		
		// this() lays out the label before the mode setup below runs.
		this();
		connector = ct;
		subModel = connector.getSubModel();

		// Modes without a case, such as 4, skip mode setup and fire no panel status event.
		switch(connector.getMode()) {
		case DataConnector.SOURCE_MODE: 
			initSourceMode();  
			break;
		case DataConnector.TARGET_MODE:
			initTargetMode();
			break;
		case DataConnector.LOOKUP_MODE:
			initLookupMode();	
			break;
		case DataConnector.METADATA_XML_MODE:
			initMetadataMode();
			break;
		case DataConnector.METADATA_PARSER_MODE:
			initMetadataMode();
			break;
		case DataConnector.CONNECTOR_EDITOR_MODE:
			initConnectorEditorMode();
			break;
		case DataConnector.DGF_SOURCE_MODE:
			initDGFSourceMode();
			break;
		case DataConnector.DGF_SOURCE_EDITOR_MODE:
			initDGFSourceEditorMode();
			break;
		case DataConnector.DPMANAGER_LOOKUP_MODE:
			initLookupMode();
			break;
		default:
			break;
	}

	// The edit history is emptied after mode setup, so the panel opens with nothing to undo.
	subModel.getUndoManager().discardAllEdits();
	refreshPanel();

}
	
	/* This method is called when the Source mode is entered.
	 * @comment initSourceMode
	 */
	void initSourceMode(){

		// Every mode init method delegates here, so all handled modes fire the same event.
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent(false));
	}

	/* This method is called when the Target mode is entered.
	 * @comment initTargetMode
	 */
	void initTargetMode(){
		initSourceMode();
	}

	/* This method is called when the Metadata mode is entered.
	 * @comment initMetadataMode
	 */
	void initMetadataMode(){
		initSourceMode();
	}

	/* This method is called when the Lookup mode is entered.
	 * @comment initLookupMode
	 */
	void initLookupMode(){
		initSourceMode();
	}

	/* This method is called when the DG/F source mode is entered.
	 * @comment initDGFSourceMode
	 */
	void initDGFSourceMode(){
		initSourceMode();
	}


	/* This method is used when the connector editor mode is entered.
	 * @comment initConnectorEditorMode
	 */
	void initConnectorEditorMode(){
		initSourceMode();
	}


	/* This method is used when the DG/F source editor mode is entered.
	 * @comment initDGFSourceEditorMode
	 */
	void initDGFSourceEditorMode(){
		initSourceMode();
	}


	/**
	 * Refreshes the panel by updating the button status.
	 * <p>
	 */
	public void refreshPanel(){
		checkButtonStatus();
	}
	
	/**
	 * This method initializes this placeholder panel.
	 *   	 
	 */
	private void initialize() {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		setLayout(new GridBagLayout());
		add(getJLabel(), constraints);

		setPreferredSize(new Dimension(500,300));
	}
	
	/* (non-Javadoc)
	 * @return jLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("Metadata Editor Panel");
			jLabel.setFont(new java.awt.Font("MS Sans Serif", Font.BOLD, 36));
		}
		return jLabel;
	}
		
	/**
	 * Enables or disables the navigation buttons depending on the mode.
	 * <p>
	 */	
	public void checkButtonStatus(){
		if(gotRequiredFields()){
			// Modes 7, 11 and any unlisted mode leave the buttons as they were. Modes 3 and 13
			// enable different buttons.
			switch(connector.getMode()){
			case DataConnector.LOOKUP_MODE:
				connector.getNavigationControl().setBtnEnabled(1, true);
				connector.getNavigationControl().setBtnEnabled(3, false);
				connector.getNavigationControl().setBtnEnabled(4, false);
				break;
			case DataConnector.DPMANAGER_LOOKUP_MODE:
				connector.getNavigationControl().setBtnEnabled(1, false);
				connector.getNavigationControl().setBtnEnabled(3, false);
				connector.getNavigationControl().setBtnEnabled(4, true);
				break;
			case DataConnector.SOURCE_MODE:
			case DataConnector.TARGET_MODE:
			case DataConnector.METADATA_XML_MODE:
			case DataConnector.DGF_SOURCE_MODE:
					connector.getNavigationControl().setBtnEnabled(1, true);
					connector.getNavigationControl().setBtnEnabled(3, true);
					connector.getNavigationControl().setBtnEnabled(4, true);
				break;
			}
		}
		else{
			connector.getNavigationControl().setBtnEnabled(1, false);
			connector.getNavigationControl().setBtnEnabled(3, false);
			connector.getNavigationControl().setBtnEnabled(4, false);
		}
		// Runs on every refresh, so the edit menu actions are left without listeners while this
		// panel shows.
		checkMenuStatus();
		// The help file is picked from this panel's class.
		connector.getNavigationControl().setHelpFileName(getClass());
		
		this.subModel.setDataConnectorStatus("");
	
	}

	/**
	 * This method clears the action listeners of the edit menu actions.
	 * <p>
	 */	
	void checkMenuStatus(){
		ICommonMenuActions menuBar = connector.getMenuBar();
		// There is nothing to clear when the connector has no menu bar.
		if (menuBar == null) return;
		
		menuBar.getCopyAction().setActionListener(null);
		menuBar.getCutAction().setActionListener(null);
		menuBar.getPasteAction().setActionListener(null);
		menuBar.getClearDeleteAction().setActionListener(null);
		menuBar.getUndoAction().setActionListener(null);
		menuBar.getRedoAction().setActionListener(null);
		menuBar.getFindAction().setActionListener(null);
		menuBar.getFindNextAction().setActionListener(null);
		menuBar.getReplaceAction().setActionListener(null);
	}
	private boolean gotRequiredFields(){
		// add true checks to return false when any required fields are empty
		
		return true;
	}
	
}
