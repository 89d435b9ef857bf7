/*
 * Adds a "Next >" step to the JDBC connection panel and enables it only after a successful Connect
 * on a non-trusted connection. btnConnect_actionPerformed validates through the connector, and on
 * success it sets connectValidatedFlag and saves the database, machine, port, user id and password
 * values from the submodel. Document listeners clear the flag when a field's text moves away from
 * its saved value. refreshPanel and checkButtonStatus then work out the button states from the
 * flag and the required fields. Clicking Next asks the owning UtilityMainPanel to swap in its
 * action panel and refreshes the panel-group title.
 */
package com.elnetec.dfdm.uisupport.utilityapp;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.JDBC1Panel;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UtilityJdbcConnectPanel extends JDBC1Panel {

	private static final long serialVersionUID = -7784540847164142679L;
	/**
	 * True only between a successful non-trusted Connect and the next edit that changes a saved
	 * field or selects a trusted connection.
	 */
	protected boolean connectValidatedFlag = false;
	/**
	 * Values saved at the last successful validation; all are null before the first one, which
	 * makes any field edit clear the flag.
	 */
	private String validatedPassword = null;
	private String validatedUserid = null;
	private String validatedPort = null;
	private String validatedDBName = null;
	private String validatedMachineName = null;
	/**
	 * Always created, but it is added to the panel only when hasNextPanel is true.
	 */
	private JButton btnNextAction = new JButton("Next >");
	private GridBagConstraints navButtonGridBagConstraint;
	private UtilityMainPanel parent;
	private boolean hasNextPanel = false;

	/**
	 * super(ct) runs before initializePanel because the listeners attach to the inherited text
	 * fields and the Next button goes into pnlConnectorSpecification.
	 */
	public UtilityJdbcConnectPanel(ConnectorType ct, UtilityMainPanel parent, boolean hasNext) {
		super(ct);
		this.parent = parent;
		hasNextPanel = hasNext;
		initializePanel();
		txtConnector.setInputVerifier(new CWNameVerifier());
	}
	
	/**
	 * A trusted connection in the submodel forces the flag and the Next button off; otherwise Next
	 * follows the flag. checkButtonStatus runs last, so missing required fields still disable Next
	 * even when the flag is true.
	 */
	@Override
	public void refreshPanel() {

		super.refreshPanel();

		if (subModel.getUseTrustedConn() == Boolean_ENUM.TRUE) {
			if (btnNextAction != null)
				btnNextAction.setEnabled(false);
			connectValidatedFlag = false;
		} else {
			if (btnNextAction != null)
				btnNextAction.setEnabled(connectValidatedFlag);
		}

		checkButtonStatus();
	}
	
	/**
	 * Places Next at column 0, row 1 with top 0, left 5, bottom 5 and right 0 insets; the
	 * constraint is also available through getNavButtonGridBagConstraint.
	 */
	private void initializePanel() {
		navButtonGridBagConstraint = new GridBagConstraints();
		
		navButtonGridBagConstraint.gridx = 0;
		navButtonGridBagConstraint.gridy = 1;
		navButtonGridBagConstraint.insets = new Insets(0, 5, 5, 0);
		
		// Comparisons other than the password's ignore case, so changing only letter case there
		// keeps the validation. Before the first Connect the validated values are null, equals and
		// equalsIgnoreCase return false, and any edit clears the flag. The listeners only clear
		// the flag; the button changes at the next refreshPanel or checkButtonStatus.
		txtDatabase.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {

				if (!txtDatabase.getText().equalsIgnoreCase(validatedDBName)) {
					connectValidatedFlag = false;
				}
			}

			public void insertUpdate(DocumentEvent event) {
				if (!txtDatabase.getText().equalsIgnoreCase(validatedDBName)) {
					connectValidatedFlag = false;
				}
			}

			public void removeUpdate(DocumentEvent event) {
				if (!txtDatabase.getText().equalsIgnoreCase(validatedDBName)) {
					connectValidatedFlag = false;
				}
			}
		});

		txtPort.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {

				if (!txtPort.getText().equalsIgnoreCase(validatedPort)) {
					connectValidatedFlag = false;
				}
			}

			public void insertUpdate(DocumentEvent event) {
				if (!txtPort.getText().equalsIgnoreCase(validatedPort)) {
					connectValidatedFlag = false;
				}
			}

			public void removeUpdate(DocumentEvent event) {
				if (!txtPort.getText().equalsIgnoreCase(validatedPort)) {
					connectValidatedFlag = false;
				}
			}
		});

		txtIPAddress.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {

				if (!txtIPAddress.getText().equalsIgnoreCase(validatedMachineName)) {
					connectValidatedFlag = false;
				}
			}

			public void insertUpdate(DocumentEvent event) {
				if (!txtIPAddress.getText().equalsIgnoreCase(validatedMachineName)) {
					connectValidatedFlag = false;
				}
			}

			public void removeUpdate(DocumentEvent event) {
				if (!txtIPAddress.getText().equalsIgnoreCase(validatedMachineName)) {
					connectValidatedFlag = false;
				}
			}
		});

		txtUserid.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {

				if (!txtUserid.getText().equalsIgnoreCase(validatedUserid)) {
					connectValidatedFlag = false;
				}
			}

			public void insertUpdate(DocumentEvent event) {
				if (!txtUserid.getText().equalsIgnoreCase(validatedUserid)) {
					connectValidatedFlag = false;
				}
			}

			public void removeUpdate(DocumentEvent event) {
				if (!txtUserid.getText().equalsIgnoreCase(validatedUserid)) {
					connectValidatedFlag = false;
				}
			}
		});

		txtPassword.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {

				if (!new String(txtPassword.getPassword()).equals(validatedPassword)) {
					connectValidatedFlag = false;
				}
			}

			public void insertUpdate(DocumentEvent event) {
				if (!new String(txtPassword.getPassword()).equals(validatedPassword)) {
					connectValidatedFlag = false;
				}
			}

			public void removeUpdate(DocumentEvent event) {
				if (!new String(txtPassword.getPassword()).equals(validatedPassword)) {
					connectValidatedFlag = false;
				}
			}
		});

		// Next gets a fixed 80 by 23 size and Alt+N as its mnemonic, and it starts disabled until
		// a Connect succeeds.
		if (hasNextPanel) {
			btnNextAction.setMaximumSize(new Dimension(80, 23));
			btnNextAction.setMinimumSize(new Dimension(80, 23));
			btnNextAction.setPreferredSize(new Dimension(80, 23));
			btnNextAction.setMnemonic(KeyEvent.VK_N);
			btnNextAction.setEnabled(false);
			btnNextAction.addActionListener(new ActionListener() {
				// Swaps this panel out for the action panel in the parent; the title is refreshed
				// only when the navigation control's panel group is a ParentPanelGroup.
				public void actionPerformed(ActionEvent e) {
					parent.SetupActionPanel();

					PanelGroup pg = connector.getNavigationControl().getPanelGroup();
					if (pg instanceof ParentPanelGroup)
				((ParentPanelGroup) pg).updateTitle(connector.getNavigationContainer());
				}
			});

			pnlConnectorSpecification.add(btnNextAction, navButtonGridBagConstraint);
		}
	}

	/**
	 * The saved values come from the submodel and not straight from the text fields, and the
	 * listeners compare the fields' text against them. The password is kept as a String so that
	 * equals can be used.
	 */
	@SuppressWarnings("deprecation")
	protected void btnConnect_actionPerformed(ActionEvent e) {

		// Successfully made a connection, set the connection flag to validated.
		if (validateConnectorData()) {
			// For a trusted connection the flag stays false, so Next stays disabled.
			if (!cbxTrustedConnection.isSelected()) {
				connectValidatedFlag = true;
			}

			// need to validate before we enable button.
			if (btnNextAction != null)
				btnNextAction.setEnabled(connectValidatedFlag);

			validatedDBName = subModel.getDatabaseInstance();
			validatedMachineName = subModel.getIPAddress();
			validatedPort = subModel.getPort();
			validatedUserid = subModel.getUserid();
			validatedPassword = new String(subModel.getPassword().getPassword());
			
			CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
					"Connection has been successfully validated", "Connection Validation",
					JOptionPane.INFORMATION_MESSAGE);
		}

		// This runs whether or not validation passed: a generated connection name is cleared to
		// empty and is no longer marked as generated.
		if (connector.isGeneratedName()) {
			connector.setGeneratedName(false);
			subModel.setConnectionName("");
		}
	}

	/**
	 * Validation is handed to the connector's data panel; subclasses can override this hook to
	 * change what counts as a valid Connect.
	 */
	protected boolean validateConnectorData() {

		return connector.validateConnectorDataPanel();
	}

	/**
	 * Connect is enabled exactly when the required fields are filled in, and Next only when they
	 * are filled in and the flag is set. For example, filled fields with the flag false give
	 * Connect on and Next off.
	 */
	public void checkButtonStatus() {
		NavigationControl navControl = connector.getNavigationControl();

		boolean gotRequiredFields = gotRequiredFields();

		btnConnect.setEnabled(gotRequiredFields);

		if (btnNextAction != null)
			btnNextAction.setEnabled((gotRequiredFields) ? connectValidatedFlag : false);

		disableNavButtons(navControl);
	}

	/**
	 * Unchecking the trusted box does not restore the flag; a new successful Connect is needed
	 * before Next is enabled again.
	 */
	protected void cbxTrustedConnection_actionPerformed(ActionEvent e) {
		super.cbxTrustedConnection_actionPerformed(e);

		if (cbxTrustedConnection.isSelected()) {
			connectValidatedFlag = false;
			if (btnNextAction != null)
				btnNextAction.setEnabled(false);
		}
	}

	/**
	 * Always returns false.
	 */
	public boolean shouldRefresh() {
		return false;
	}
	
	/**
	 * After the base class has set the navigation buttons, Cancel is forced visible again.
	 */
	protected void disableNavButtons(NavigationControl navControl) {
		
		super.disableNavButtons(navControl);
		
		navControl.setButtonVisible(NavigationControl.CANCEL_BUTTON, true);
	}

	public GridBagConstraints getNavButtonGridBagConstraint() {
		return navButtonGridBagConstraint;
	}
}
