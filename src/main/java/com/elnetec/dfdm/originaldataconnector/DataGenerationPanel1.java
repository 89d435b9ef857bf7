/*
 * Swing panel for the data-generation connector: a bold blue title label sits above an etched
 * inner panel that shows description text taken from the data model helper. The constructor builds
 * the layout and binds to the connector's sub model. It discards pending undo edits and then
 * refreshes state through the connector. That refresh enables navigation buttons, rebinds the menu
 * bar's edit actions to the connector, sets the help file name, and writes a status message naming
 * the execution server.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class DataGenerationPanel1 extends JPanel {

	private static final long serialVersionUID = -3754784958168584108L;
	IDataModelHelper dataModelHelper;
	DataGenerationConnector connector = null;
	IDataConnectorSubModel subModel = null;
	ButtonGroup btngrpShowTables = new ButtonGroup();
	private JLabel lblType = null;
	private JLabel lblDescription = null;
	private JPanel pnlDG = null;

	public DataGenerationPanel1(ConnectorType connector1, IDataModelHelper dataModelHelper) {
		this.dataModelHelper = dataModelHelper;
		// initialize needs only dataModelHelper (for the description text), so it can run before
		// connector is assigned; the connector-dependent work waits for refreshPanel.
		initialize();
		// The cast throws ClassCastException if any other ConnectorType is passed.
		connector = (DataGenerationConnector) connector1;
		subModel = connector.getSubModel();
		// Edits are discarded before refreshPanel, so checkMenuStatus reads the undo and redo
		// state after the discard.
		subModel.getUndoManager().discardAllEdits();
		refreshPanel();
	}

	public void refreshPanel() {
		checkButtonStatus();
	}

	public void checkButtonStatus() {
		NavigationControl navControl = connector.getNavigationControl();
		// gotRequiredFields always returns true, so the enable branch is the one taken. Buttons 3
		// and 4 are enabled only when the panel sequence has exactly one entry, which ANY_ANY
		// gives.
		if (gotRequiredFields()) {
			boolean moreAndFinish = connector.getPanelSequence().length == 1;
			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(3, moreAndFinish);
			navControl.setBtnEnabled(4, moreAndFinish);
		} else {
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(3, false);
			navControl.setBtnEnabled(4, false);
		}
		checkMenuStatus();
		navControl.setHelpFileName(connector.getHelpFileName());
		// getExecutionServer() must return a non-null server here.
		String exName = connector.getExecutionServer().getName();
		Object args[] = { exName };
		navControl.setWorkingServer(exName);
		// The message with key "100021" is formatted with the server name as its single argument
		// and becomes the connector status.
		subModel.setDataConnectorStatus(navControl.getFormattedMessage("100021", args));
	}

	private boolean gotRequiredFields() {
		return true;
	}

	void checkMenuStatus() {
		ICommonMenuActions ucm = connector.getMenuBar();
		// Without a menu bar nothing is rebound.
		if (ucm == null)
			return;
		// Each call rebinds every edit action to this connector and creates new undo and redo
		// listeners, replacing whatever was bound before.
		ucm.getCopyAction().setActionListener(connector.getTextCopyAction());
		ucm.getCutAction().setActionListener(connector.getTextCutAction());
		ucm.getPasteAction().setActionListener(connector.getTextPasteAction());
		ucm.getClearDeleteAction().setActionListener(connector.getTextClearAction());
		ucm.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
		ucm.getUndoAction().setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connector.mnuitmUndo_actionPerformed(e);
			}
		});
		ucm.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
		ucm.getRedoAction().setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				connector.mnuitmRedo_actionPerformed(e);
			}
		});
		// The find, find-next and replace actions get a null listener.
		ucm.getFindAction().setActionListener(null);
		ucm.getFindNextAction().setActionListener(null);
		ucm.getReplaceAction().setActionListener(null);
	}

	private void initialize() {
		// Constraints 4 put the title at row 0 with no vertical weight. Constraints 3 put pnlDG at
		// row 1 with weighty 1 so it takes the extra height, and fill NONE keeps it at its own
		// size.
		GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
		consGridBagConstraints4.gridx = 0;
		consGridBagConstraints4.gridy = 0;
		consGridBagConstraints4.weighty = 0.0D;
		consGridBagConstraints4.anchor = GridBagConstraints.NORTH;
		consGridBagConstraints4.insets = new Insets(5, 0, 0, 0);
		consGridBagConstraints3.gridx = 0;
		consGridBagConstraints3.gridy = 1;
		consGridBagConstraints3.anchor = GridBagConstraints.NORTH;
		consGridBagConstraints3.insets = new Insets(5, 20, 20, 20);
		consGridBagConstraints3.fill = GridBagConstraints.NONE;
		consGridBagConstraints3.weighty = 1.0D;
		this.setLayout(new GridBagLayout());
		this.add(getPnlDG(), consGridBagConstraints3);
		this.add(getLblType(), consGridBagConstraints4);
		// The initial size of 294x229 is below the 500x250 minimum set next.
		this.setSize(294, 229);
		this.setMinimumSize(new Dimension(500, 250));
		this.setName("panelDataGeneration1");
		this.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	}

	/**
	 * This method initializes lblType
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblType() {
		// Built once on first call; later calls return the same label.
		if (lblType == null) {
			lblType = new JLabel();
			lblType.setText("Data Generation");//$NON-NLS-1$
			lblType.setFont(new Font("Dialog", Font.BOLD, 16));
			lblType.setForeground(Color.blue);
			lblType.setIcon(GIFConstants.getDatageneration32());
		}
		return lblType;
	}

	/**
	 * This method initializes lblDescription
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblDescription() {
		if (lblDescription == null) {
			lblDescription = new JLabel();
			// The description text comes from the data model helper's DG helper, so
			// dataModelHelper must be set before initialize runs.
			lblDescription.setText(dataModelHelper.getDGHelper().getDescription());
			lblDescription.setMinimumSize(new Dimension(100, 100));
			lblDescription.setMaximumSize(new Dimension(500, 400));
			lblDescription.setPreferredSize(new Dimension(100, 100));
			lblDescription.setVerticalAlignment(SwingConstants.TOP);
			lblDescription.setBorder(null);
			lblDescription.setAlignmentX(0.5F);
			lblDescription.setFont(new Font("MS Sans Serif", Font.PLAIN, 12));
			lblDescription.setHorizontalAlignment(SwingConstants.CENTER);
			lblDescription.setForeground(SystemColor.windowText);
			lblDescription.setIconTextGap(6);
		}
		return lblDescription;
	}

	/**
	 * This method initializes pnlDG
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlDG() {
		if (pnlDG == null) {
			pnlDG = new JPanel();
			// The description label is the only child and fills the whole cell, inside 10-pixel
			// insets on each side.
			GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			consGridBagConstraints2.gridx = 0;
			consGridBagConstraints2.gridy = 1;
			consGridBagConstraints2.weightx = 1.0;
			consGridBagConstraints2.weighty = 1.0D;
			consGridBagConstraints2.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints2.fill = GridBagConstraints.BOTH;
			consGridBagConstraints2.insets = new Insets(10, 10, 10, 10);
			pnlDG.setLayout(new GridBagLayout());
			pnlDG.add(getLblDescription(), consGridBagConstraints2);
			pnlDG.setMinimumSize(new Dimension(500, 174));
			pnlDG.setPreferredSize(new Dimension(500, 174));
			pnlDG.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		}
		return pnlDG;
	}

}
