/*
 * Swing panel where the user names an MS Access database file as a connector source, building on
 * the JDBC panel it extends. jbInit lays out the controls and wires their listeners, and the typed
 * constructor then hides the trusted-connection, user ID and password controls, leaving the
 * connector name and file name as the visible inputs. Every caret movement in the file name field
 * passes through txtDatasetName_caretUpdate, which writes a changed name into subModel and then
 * re-evaluates the buttons. The Browse button fills the same field from a file dialog.
 * gotRequiredFields reports the panel ready once the stored name holds any non-blank character.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * <p>The extraction panel implementation for MS Access databases.</p>
 */
public class MSAccessPanel extends JDBC1Panel {
	/**
	 * Compiler generated serial ID.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Label, field and button for the file name, created in jbInit and placed in rows 2 and 3 of
	 * pnlLower.
	 */
	JLabel lblDatasetName;
	JTextField txtDatasetName;
	JButton btnBrowse;

	/**
	 * Default constructor.
	 */
	public MSAccessPanel() {
		super();
		try {
			// Any exception from building the layout is only printed, so construction continues
			// and the input verifier below is still installed on txtConnector.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// CWNameVerifier is attached here, after jbInit has run, so it checks the connector name
		// whenever that field tries to give up focus.
		txtConnector.setInputVerifier(new CWNameVerifier());
	}
	
	/**
	 * <p>Constructor method for panel.</p>
	 * 
	 * @param connectorType connector type associated with this panel
	 */
	public MSAccessPanel(ConnectorType connectorType) {
		// This constructor does not call jbInit itself, so txtDatasetName and the credential
		// controls must already be non-null when super(connectorType) returns.
		super(connectorType);
		txtDatasetName.setDragEnabled(true);
		
		// Disabling as well as hiding the credential controls keeps them from taking focus or
		// input, because an Access file connection is built from the file path alone.
		cbxTrustedConnection.setEnabled(false);
		cbxTrustedConnection.setVisible(false);
		lblTrustedConnector.setVisible(false);
		
		txtUserid.setEnabled(false);
		txtUserid.setVisible(false);
		lblUserid.setVisible(false);
		txtPassword.setEnabled(false);
		txtPassword.setVisible(false);
		lblPassword.setVisible(false);
	}
	
	void initSourceMode() {
		super.initSourceMode();
		connector.getListeners().firePanelStatusListener(new PanelStatusEvent("Supply the location of the desired MS Access database file. Use the <Browse> button to navigate to the desired file. Press <Next> to continue. The NAME dropdown can be used to select a previously defined connector. The TYPE dropdown can be used to select the connection type for a new connector. ", true, true));
		// Edits to the file name document are routed to txt_UndoableEditHappened so they can be
		// undone.
		txtDatasetName.getDocument().addUndoableEditListener(new UndoableEditListener() {

			public void undoableEditHappened(UndoableEditEvent e) {
				txt_UndoableEditHappened(e);
			}});
	}

	public void refreshPanel() {
		super.refreshPanel();
		// The field is reloaded from the model. If setText moves the caret,
		// txtDatasetName_caretUpdate sees text equal to the model and so leaves the selected
		// tables alone.
		txtDatasetName.setText(subModel.getDatasetName());
	}

	protected void jbInit() throws Exception {
		lblDatasetName = new JLabel("File Name:");
		// The anonymous subclass asks connector for the tooltip on each hover, so the text can
		// follow the current contents instead of staying fixed at the string set below.
		txtDatasetName = new JTextField() {

			/**
             * Compiler generated serial ID. 
             */
            private static final long serialVersionUID = 1L;

            public String getToolTipText(MouseEvent me) {
				return connector.textComponent_getToolTipText(this);
			}
		};
		btnBrowse = new JButton();
		this.setLayout(new GridBagLayout());
		pnlConnectorSpecification.setLayout(new GridBagLayout());
		pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
		pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
		pnlLower.setBackground(SystemColor.control);
		pnlLower.setBorder(BorderFactory.createEtchedBorder());
		pnlLower.setOpaque(false);
		pnlLower.setLayout(new GridBagLayout());
		// Constraints 9 and 10 place pnlLower across both columns of row 0 of
		// pnlConnectorSpecification and the Connect button at the east of row 1. Constraints 11
		// put the template button beside it, and constraints 20 place the whole specification
		// panel below the type heading.
		GridBagConstraints consGridBagConstraints9 = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);
		GridBagConstraints consGridBagConstraints10 = new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0);
		GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints20 = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0);
		
		consGridBagConstraints11.gridx = 1;
		consGridBagConstraints11.gridy = 1;
		consGridBagConstraints11.insets = new Insets(0,5,5,0);
		consGridBagConstraints9.gridwidth = 2;
		consGridBagConstraints10.weightx= 1.0;
		consGridBagConstraints11.anchor=GridBagConstraints.EAST;
		// Column 2 of pnlShowFilter, to the right of the two other radio buttons in row 0,
		// receives the SQL query button.
		consGridBagConstraints2.gridx=2;
		consGridBagConstraints2.gridy=0;
		consGridBagConstraints2.weightx=.3;
		consGridBagConstraints2.weighty=.3;
		
		lblDatasetName.setMaximumSize(new Dimension(100, 20));
		lblDatasetName.setMinimumSize(new Dimension(125, 20));
		lblDatasetName.setPreferredSize(new Dimension(125, 20));
		lblDatasetName.setHorizontalAlignment(SwingConstants.LEFT);
		txtDatasetName.setMinimumSize(new Dimension(120, 20));
		txtDatasetName.setPreferredSize(new Dimension(300, 20));
		txtDatasetName.setToolTipText("Access file name to be used in this conversion");
		// Caret events fire on clicks and cursor moves as well as on typing, which is why the
		// handler compares the text with the model before acting.
		txtDatasetName.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				txtDatasetName_caretUpdate(e);
			}
		});
		txtDatabase.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtDatasetName_FocusGained();
			}
		});
		lblConnectorType.setFont(new Font("Dialog", 1, 16));
		lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
		btnConnect.setMaximumSize(new Dimension(80, 23));
		btnConnect.setMinimumSize(new Dimension(80, 23));
		btnConnect.setPreferredSize(new Dimension(80, 23));
		btnConnect.setToolTipText("Establish a connection to the specified file");
		btnConnect.setText("Connect");
		// Alt+O triggers Connect and Alt+W triggers Browse, because each letter appears in its
		// button's label.
		btnConnect.setMnemonic('o');
		btnConnect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnConnect_actionPerformed(e);
			}
		});
		txtPassword.setMinimumSize(new Dimension(100, 20));
		txtPassword.setPreferredSize(new Dimension(100, 20));
		txtPassword.setToolTipText("Password for MS Access logon");
		txtPassword.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
                // The change is forwarded only when the text differs from the model's password.
                // Keys such as arrows or Shift, which leave the text unchanged,
                // therefore do not count as an edit.
                String currentPassword = new String(subModel.getPassword().getPassword());
                String updatedPassword = new String(((JPasswordField)e.getSource()).getPassword());
                if (!currentPassword.equals(updatedPassword)) {
    				txtPassword_keyUpdate(e);
                }
			}
		});
		txtPassword.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtPassword_FocusGained(e);
			}
		});
		txtUserid.setMinimumSize(new Dimension(100, 20));
		txtUserid.setPreferredSize(new Dimension(100, 20));
		txtUserid.setToolTipText("User ID for MS Access logon");
		txtUserid.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				txtUserid_caretUpdate(e);
			}
		});
		txtUserid.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtUserid_FocusGained(e);
			}
		});
		lblPassword.setMaximumSize(new Dimension(100, 20));
		lblPassword.setMinimumSize(new Dimension(100, 20));
		lblPassword.setPreferredSize(new Dimension(100, 20));
		lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
		lblPassword.setText("Password:");
		lblUserid.setMaximumSize(new Dimension(100, 20));
		lblUserid.setMinimumSize(new Dimension(100, 20));
		lblUserid.setPreferredSize(new Dimension(100, 20));
		lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
		lblUserid.setText("User ID:");
		this.setMinimumSize(new Dimension(500, 270));
		this.setOpaque(false);
		pnlShowFilter.setLayout(new GridBagLayout());
		rbtnShowAll.setText("Show all tables/views");
		rbtnShowAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				rbtnShowAll_actionPerformed(e);
			}
		});
		rbtnShowFilter.setText("Show table filter");
		rbtnShowFilter.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				rbtnShowFilter_actionPerformed(e);
			}
		});
		btnBrowse.setMaximumSize(new Dimension(80, 23));
		btnBrowse.setMinimumSize(new Dimension(80, 23));
		btnBrowse.setPreferredSize(new Dimension(80, 23));
		btnBrowse.setToolTipText("Invoke a dialog to navigate to a desired file");
		btnBrowse.setText("Browse");
		btnBrowse.setMnemonic('w');
		btnBrowse.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnBrowse_actionPerformed();
			}
		});
		lblConnector.setPreferredSize(new Dimension(97, 20));
		lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
		lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
		lblConnector.setText("Connector Name:");
		txtConnector.setMinimumSize(new Dimension(200, 20));
		txtConnector.setPreferredSize(new Dimension(200, 20));
		txtConnector.setToolTipText("Name of connector being edited");
		txtConnector.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				txtConnector_caretUpdate(e);
			}
		});
		txtConnector.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtConnector_FocusGained(e);
			}
		});
		// Rows of pnlLower from top to bottom: connector label and name in rows 0 and 1, file
		// label in row 2, file field with Browse beside it in row 3, credential labels and fields
		// in rows 4 and 5, and the table filter choices across three columns in row 6.
		this.add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL, new Insets(5, 0, 0, 0), 0, 0));
		pnlLower.add(lblDatasetName, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtDatasetName, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 10), 0, 0));
		pnlLower.add(btnBrowse, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 25), 0, 0));
		pnlLower.add(lblUserid, new GridBagConstraints(0, 4, 1, 1, 0.1, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtUserid, new GridBagConstraints(0, 5, 2, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(lblPassword, new GridBagConstraints(1, 4, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		pnlLower.add(txtPassword, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		pnlLower.add(pnlShowFilter, new GridBagConstraints(0, 6, 3, 1, 0.5, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 3), 0, 0));
		pnlShowFilter.add(rbtnShowAll, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		pnlShowFilter.add(rbtnShowFilter, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		pnlShowFilter.add(getRbtnSQLQuery(), consGridBagConstraints2);
		pnlLower.add(lblConnector, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
		pnlConnectorSpecification.add(pnlLower, consGridBagConstraints9);
		pnlConnectorSpecification.add(btnConnect, consGridBagConstraints10);
		pnlConnectorSpecification.add(getBtnSaveAsTemplate(), consGridBagConstraints11);
		this.add(pnlConnectorSpecification, consGridBagConstraints20);
		// Putting the three radio buttons in one group lets only one be selected at a time.
		btngrpShowTables.add(rbtnShowAll);
		btngrpShowTables.add(rbtnShowFilter);
		btngrpShowTables.add(rbtnSQLQuery);
	}

	/**
	 * trim() discards surrounding whitespace, so a name of "   " counts as missing and "db.mdb"
	 * counts as present.
	 */
	protected boolean gotRequiredFields() {
		if (subModel.getDatasetName().trim().length() > 0)
		    return true;
		return false;
	}
	/**
	 * Cut, copy and paste availability is updated on every caret event, before the name check
	 * below.
	 */
	private void txtDatasetName_caretUpdate(CaretEvent e) {
		connector.checkCutCopyPaste(e);
		String datasetName = ((JTextField) e.getSource()).getText();
		// On a real change the new name becomes the model's dataset name. The selected tables,
		// which came from the previous file, are cleared, and the connection is set not to create
		// a target file. Then the button state is always re-checked.
		if (!datasetName.equals(subModel.getDatasetName())) {
			subModel.setDatasetName(datasetName);
			connector.getSelectedTables().clear();
			Connection conn = (Connection) subModel.getConnection();
			conn.setCreateTargetFile(false);
		}
		checkButtonStatus();
	}
	private void txtDatasetName_FocusGained() {
		// The cut, copy and paste state is refreshed from the current selection bounds when focus
		// arrives.
		connector.checkCutCopyPaste(txtDatasetName.getSelectionStart(), txtDatasetName.getSelectionEnd());
	}
	private void btnBrowse_actionPerformed() {
		// Custom mode, filters, title and single selection are set on the chooser before showing
		// it, and reset after it closes so it returns to a neutral state.
		CWFileChooser fc = subModel.getDataModelHelper().getUIHelper().getFileChooser();
		fc.setCustomMode(0);
		fc.resetChoosableFileFilters();
		fc.setFileFilter(10);
		fc.setDialogTitle(
						"Open File "
								);
		fc.setMultiSelectionEnabled(false);

		// The dialog is parented to the current navigation window. Only APPROVE_OPTION changes
		// anything, so a cancel or close leaves the field and model as they were.
		int fcReturn = fc.showDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Open");
		if (fcReturn == JFileChooser.APPROVE_OPTION) {
			txtDatasetName.setText(fc.getSelectedFile().getAbsolutePath());
			// The model is also set directly, so it holds the chosen absolute path even if no
			// caret event records the change.
			subModel.setDatasetName(txtDatasetName.getText());
		}
		// Clearing the selected file and filters and turning multi-selection back on leaves the
		// chooser returned by the UI helper without this dialog's settings.
		fc.setSelectedFile(null);
		fc.resetChoosableFileFilters();
		fc.setMultiSelectionEnabled(true);
		// Runs on both the approve and the cancel path, so the buttons match whatever name the
		// model now holds.
		checkButtonStatus();
	}
}
