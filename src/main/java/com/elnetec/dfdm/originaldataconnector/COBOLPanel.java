/*
 * Swing panel for a COBOL connector that shows only one large text label, then drives the wizard's
 * navigation buttons, the shared menu actions and the status line for the connector's mode. The
 * public constructor first lays out the label through the private constructor, then stores the
 * connector and its sub-model. It then runs the init method for the mode, clears the undo history
 * and calls refreshPanel. refreshPanel runs checkButtonStatus, which sets buttons 1, 3 and 4,
 * detaches the menu handlers, sets the help file and clears the status text, in that order.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class COBOLPanel extends JPanel
{
    private static final long serialVersionUID = 7621197346017975710L;

    ConnectorType connector = null;
	IDataConnectorSubModel subModel = null;
    private JLabel jLabel = null;

    private COBOLPanel() {
		super();
		initialize();
	}

	public COBOLPanel(ConnectorType ct)
	{
		// this() runs initialize, so the label is laid out before mode setup; connector must be
		// assigned before any init method or refreshPanel, since each of them dereferences it.
		this();
		connector = ct;
		subModel = connector.getSubModel();

		// Initialize the panel for the connector's mode
		switch (connector.getMode())
		{
			case DataConnector.SOURCE_MODE:
				initSourceMode();
				break;
			case DataConnector.TARGET_MODE:
				initTargetMode( );
				break;
			case DataConnector.LOOKUP_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
				initLookupMode( );
				break;
			case DataConnector.METADATA_XML_MODE:
			case DataConnector.METADATA_PARSER_MODE:
				initMetadataMode();
				break;
			case DataConnector.CONNECTOR_EDITOR_MODE:
				initConnectorEditorMode( );
				break;
			case DataConnector.DGF_SOURCE_MODE:
			    initDGFSourceMode( );
			    break;
			case DataConnector.DGF_SOURCE_EDITOR_MODE:
                initDGFSourceEditorMode( );
                break;
			// A mode not listed here posts no status message but still gets the button refresh
			// below.
			default: break;
		}
		// Clears the sub-model's undo history once setup is done, so there is nothing to undo when
		// the panel opens.
		subModel.getUndoManager().discardAllEdits();
		refreshPanel();
	}

	/**
	 * Every other init method delegates here, so each listed mode posts this same status text; the
	 * two false flags go to PanelStatusEvent unchanged.
	 */
	void initSourceMode( )
	{
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent("Do what you gotta do. Press <More> to specify additional data connectors. Press <Finish> to continue.", false, false));
	}
	void initTargetMode( )
	{
		initSourceMode( );
	}
    void initMetadataMode( )
	{
		initSourceMode( );
	}
	void initLookupMode( )
	{
		initSourceMode( );
	}
	void initDGFSourceMode( )
	{
	    initSourceMode( );
	}
	void initConnectorEditorMode( )
	{
		initSourceMode( );
	}
    void initDGFSourceEditorMode( )
    {
        initSourceMode( );
    }

	public void refreshPanel( )
	{
		// Check button state
		checkButtonStatus( );
	}

	/**
	 * This method lays out the panel
	 */
	private void initialize()
	{
        // One cell at (0,0) with no padding; with the default anchor and no fill, GridBagLayout
        // centers the label inside the 500x300 preferred size.
        java.awt.GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
        consGridBagConstraints1.gridx = 0;
        consGridBagConstraints1.gridy = 0;
		consGridBagConstraints1.ipadx = 0;
		consGridBagConstraints1.ipady = 0;

        this.setLayout(new java.awt.GridBagLayout());
        this.add(getJLabel(), consGridBagConstraints1);

        this.setPreferredSize(new Dimension(500, 300));
	}

	/**
	 * This method initializes jLabel
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel()
	{
		// Created on the first call only, so later calls return the same label.
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("COBOL file chooser?");
			jLabel.setFont(new Font("MS Sans Serif", Font.BOLD, 36));
		}
		return jLabel;
	}

	public void checkButtonStatus( )
	{
		// Check the navigation buttons
		if ( gotRequiredFields() )
		{
			// Buttons are set per mode: SOURCE, TARGET, METADATA_XML and DGF_SOURCE enable 1, 3
			// and 4; LOOKUP enables only 1; DPMANAGER_LOOKUP enables only 4. Any other mode, such
			// as METADATA_PARSER or the editor modes, leaves the buttons as they were.
			switch ( connector.getMode() )
			{
				case DataConnector.SOURCE_MODE:
				case DataConnector.TARGET_MODE:
				case DataConnector.METADATA_XML_MODE:
				case DataConnector.DGF_SOURCE_MODE:
					connector.getNavigationControl().setBtnEnabled( 1, true );
					connector.getNavigationControl().setBtnEnabled( 3, true );
					connector.getNavigationControl().setBtnEnabled( 4, true );
					break;
				case DataConnector.LOOKUP_MODE:
					connector.getNavigationControl().setBtnEnabled( 1, true );
					connector.getNavigationControl().setBtnEnabled( 3, false );
					connector.getNavigationControl().setBtnEnabled( 4, false );
					break;
				case DataConnector.DPMANAGER_LOOKUP_MODE:
					connector.getNavigationControl().setBtnEnabled( 1, false );
					connector.getNavigationControl().setBtnEnabled( 3, false );
					connector.getNavigationControl().setBtnEnabled( 4, true );
					break;
				default: break;
			}
		}
		else
		{
			connector.getNavigationControl().setBtnEnabled( 1,  false );
			connector.getNavigationControl().setBtnEnabled( 3, false );
			connector.getNavigationControl().setBtnEnabled( 4, false );
		}

		checkMenuStatus( );

		// Set help file name
		connector.getNavigationControl( ).setHelpFileName( this.getClass() );

        // Clear the data connector status
        subModel.setDataConnectorStatus( "" );
	}

	void checkMenuStatus( )
	{
		// Menu buttons are not active for the COBOL connector
		ICommonMenuActions menuBar = connector.getMenuBar();
		// With no menu bar there is nothing to detach, and returning avoids a null dereference.
		if (menuBar == null)
		{
			return;
		}

		// turn off all edit and undo actions
		menuBar.getCopyAction().setActionListener( null );
		menuBar.getCutAction().setActionListener( null );
		menuBar.getPasteAction().setActionListener( null );
		menuBar.getClearDeleteAction().setActionListener( null );
		menuBar.getUndoAction().setActionListener( null );
		menuBar.getRedoAction().setActionListener( null );

		// Turn off find actions
		menuBar.getFindAction().setActionListener( null );
		menuBar.getFindNextAction().setActionListener( null );
		menuBar.getReplaceAction().setActionListener( null );
	}

    /**
     * Always true, so checkButtonStatus always takes the mode-based branch.
     */
    private boolean gotRequiredFields()
    {
        // There are no required fields in this connector
        return true;
    }
}
