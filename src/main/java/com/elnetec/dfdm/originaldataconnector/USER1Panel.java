/*
 * Builds a Swing panel where a user enters a JDBC connector's name, connect string, user id and
 * password, and picks how tables will be chosen. The ConnectorType constructor builds the widgets
 * in jbInit, attaches the connector and its sub-model, and applies mode-specific setup. It then
 * loads values with refreshPanel and clears the undo history. After that, caret, key and radio
 * listeners copy edits into the sub-model or connector and call checkButtonStatus, which enables
 * Connect and the navigation buttons only while a non-blank connect string is stored. Text edits
 * feed the sub-model's shared undo manager, and checkMenuStatus points the shared edit menu at
 * this connector's handlers.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * USER1 Panel  - Will allow a user to specify connection credentials, as well as the table selection mode
 */

public class USER1Panel extends JPanel {

	private static final long serialVersionUID = -4847543129273858110L;
	/**
	 * Set only by the ConnectorType constructor. The tooltip overrides and the event handlers all
	 * dereference it, so a panel built with the no-argument constructor alone has no connector to
	 * consult.
	 */
	protected JDBCConnector connector = null;
	/**
	 * Taken from the connector. It holds the name, connect string, user id, stored password and
	 * the undo manager that the text fields write into.
	 */
	protected IDataConnectorSubModel subModel = null;
	/**
	 * Makes the three table-selection radio buttons mutually exclusive; they are added to it at
	 * the end of jbInit.
	 */
	ButtonGroup btngrpShowTables = new ButtonGroup();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	protected JPanel pnlConnectorSpecification = new JPanel();
	JPanel pnlLower = new JPanel();
	protected JButton btnConnect = new JButton();

	JLabel lblConnectorType = new JLabel();

	protected JPasswordField txtPassword = new JPasswordField();

	JLabel lblUserid = new JLabel();
	JLabel lblPassword = new JLabel();

	JLabel lblConnectString = new JLabel();

	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JPanel pnlRadioButtons = new JPanel();
	JRadioButton rbtnSQLQuery = new JRadioButton();
	JRadioButton rbtnShowAll = new JRadioButton();
	JRadioButton rbtnShowFilter = new JRadioButton();

	private static final String EMPTY_STRING = "";

	/**
	 * Becomes true the first time the user id text differs from the sub-model, and nothing in this
	 * class resets it. While it is true, clearCredentials leaves the user id field alone.
	 */
	private boolean userIdChanged = false;
	/**
	 * Becomes true when txtPassword_KeyUpdate stores a new encrypted value. It then shields the
	 * password from both clearCredentials and txtUserid_caretUpdate.
	 */
	private boolean passwordChanged = false;

	/** Text control for user-id entry */
	protected JTextField txtUserid = new JTextField() {
		private static final long serialVersionUID = 1L;

		// The hover tooltip comes from the connector, which receives this field, so the fixed text
		// given to setToolTipText in jbInit is not what this method returns.
		public String getToolTipText(MouseEvent me) {
			return connector.textComponent_getToolTipText(this);
		}
	};

	/** Text control for connect string entry */
	protected JTextField txtConnectString = new JTextField() {
		private static final long serialVersionUID = 1L;

		// Same connector-supplied tooltip as the user id field.
		public String getToolTipText(MouseEvent me) {
			return connector.textComponent_getToolTipText(this);
		}
	};

	JLabel lblConnector = new JLabel();

	/** Text control for connector name entry */
	protected JTextField txtConnector = new JTextField() {
		private static final long serialVersionUID = 1L;

		// Same connector-supplied tooltip as the user id field.
		public String getToolTipText(MouseEvent me) {
			return connector.textComponent_getToolTipText(this);
		}
	};

	private JButton btnSaveAsTemplate = null;

	/**
	 * Builds the widgets only. Exceptions from jbInit are printed and not rethrown, so
	 * construction continues and the connector name field still receives its CWNameVerifier.
	 */
	public USER1Panel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		txtConnector.setInputVerifier(new CWNameVerifier());
	}

	public USER1Panel(ConnectorType ct) {
		this();
		// The cast requires the connector type to be a JDBCConnector; any other type throws
		// ClassCastException here.
		connector = (JDBCConnector) ct;
		subModel = connector.getSubModel();

		connector.closeSessions();

		lblConnectorType.setForeground(connector.getTitleForeground());
		lblConnectorType.setText(connector.getTypeName());

		// Set for drag operations
		txtConnector.setDragEnabled(true);
		txtPassword.setDragEnabled(true);
		txtUserid.setDragEnabled(true);

		// Each listed branch reaches initSourceMode exactly once, directly or through a wrapper,
		// so the status message and undo listeners are installed once. An unlisted mode installs
		// neither and leaves the radio buttons as jbInit made them.
		switch (connector.getMode()) {
		case DataConnector.SOURCE_MODE:
			initSourceMode();
			break;
		case DataConnector.TARGET_MODE:
		case DataConnector.METADATA_TABLE_MODE:
			initTargetMode();
			break;
		case DataConnector.LOOKUP_MODE:
		case DataConnector.CONNECTOR_EDITOR_MODE:
		case DataConnector.DGF_SOURCE_EDITOR_MODE:
		case DataConnector.DPMANAGER_LOOKUP_MODE:
		case DataConnector.UTILITY_MODE:
			initConnectorEditorMode();
			break;
		case DataConnector.DGF_SOURCE_MODE:
			initDGFSourceMode();
			break;
		default:
			break;
		}

		// Clears the sub-model's shared undo history after refreshPanel loads the controls.
		refreshPanel();
		// The undo listeners installed by the mode setup above record refreshPanel's setText calls
		// as edits. Discarding them keeps Undo from removing the values that were just loaded.
		subModel.getUndoManager().discardAllEdits();
		// Runs after the discard, so the Undo and Redo menu items reflect the emptied history.
		checkMenuStatus();
	}

	/**
	 * Shared setup for every mode: posts the instruction text as a panel status event and records
	 * edits to the name, connect string and user id fields in the sub-model's undo manager. The
	 * password field gets no undo listener. Each call adds another listener set, and the
	 * constructor's mode switch calls it once.
	 */
	void initSourceMode() {
		// Set panel status listener
		connector.getListeners().firePanelStatusListener(
				new PanelStatusEvent(
						"Enter a complete JDBC connect string. "
								+ "Supply a separate userid/password, if necessary. "
								+ "Press <Next> to continue. "
								+ "The NAME dropdown can be used to select a previously defined connector. "
								+ "The TYPE dropdown can be used to select the connection type for a new connector. ",
						true, true));

		// Set up undo support
		txtConnector
				.getDocument()
				.addUndoableEditListener(new UndoableEditListener() {
					public void undoableEditHappened(UndoableEditEvent e) {
						txt_UndoableEditHappened(e);
					}
				});
		txtConnectString.getDocument().addUndoableEditListener(
				new UndoableEditListener() {
					public void undoableEditHappened(UndoableEditEvent e) {
						txt_UndoableEditHappened(e);
					}
				});
		txtUserid.getDocument().addUndoableEditListener(
				new UndoableEditListener() {
					public void undoableEditHappened(UndoableEditEvent e) {
						txt_UndoableEditHappened(e);
					}
				});

		pnlRadioButtons.setVisible(true);
	}

	/**
	 * Target and metadata-table modes offer only Show all and Show filter; the SQL Query choice is
	 * hidden.
	 */
	void initTargetMode() {
		initSourceMode();
		rbtnSQLQuery.setVisible(false);
	}

	/**
	 * Editor, lookup and utility modes hide the whole table-selection row.
	 */
	void initConnectorEditorMode() {
		initSourceMode();
		pnlRadioButtons.setVisible(false);
	}
	
	/**
	 * Adds nothing beyond the base setup.
	 */
	void initDGFSourceMode() {
		initSourceMode();
	}

	/**
	 * Reload the controls from the sub-model.
	 */
	public void refreshPanel() {

		// Every control is overwritten from the sub-model and connector. When the caret handlers
		// see text equal to the stored value, they write nothing back.
		txtConnector.setText(subModel.getConnectionName());
		txtConnectString.setText(subModel.getConnectString());
		txtUserid.setText(subModel.getUserid());
		// The field is filled with the characters the sub-model stores, which
		// txtPassword_KeyUpdate sets to the encrypted text. So after a refresh the field shows
		// that stored form rather than what was typed.
		txtPassword.setText(new String(subModel.getPassword().getPassword()));
		// Show all is selected only when neither flag is set. Example: filter true and SQL false
		// selects Show filter; both false selects Show all.
		rbtnShowFilter.setSelected(connector.getShowFilterPanel());
		rbtnSQLQuery.setSelected(connector.getShowSQLQueryPanel());
		rbtnShowAll.setSelected(!rbtnShowFilter.isSelected()
				&& !rbtnSQLQuery.isSelected());
		checkButtonStatus();
	}

	/**
	 * Layout: the title label sits above pnlConnectorSpecification, which holds pnlLower across
	 * two columns, with Connect and Save As Template side by side beneath it. Inside pnlLower,
	 * rows 0–1 hold the connector name, rows 2–3 the connect string across both columns, rows 4–5
	 * user id and password side by side, and row 6 the radio buttons.
	 */
	void jbInit() throws Exception {

		setLayout(gridBagLayout1);
		pnlConnectorSpecification.setLayout(gridBagLayout4);
		pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
		pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
		pnlLower.setBackground(SystemColor.control);
		pnlLower.setBorder(BorderFactory.createEtchedBorder());
		pnlLower.setOpaque(false);
		pnlLower.setLayout(gridBagLayout3);

		btnConnect.setMaximumSize(new Dimension(80, 23));
		btnConnect.setMinimumSize(new Dimension(80, 23));
		btnConnect.setPreferredSize(new Dimension(80, 23));
		btnConnect
				.setToolTipText("Establish a connection to the specified file");
		btnConnect.setText("Connect");
		btnConnect.setMnemonic('o');
		btnConnect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnConnect_actionPerformed(e);
			}
		});

		GridBagConstraints consGridBagConstraints23 = new GridBagConstraints(0,
				1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0);
		GridBagConstraints consGridBagConstraints22 = new GridBagConstraints(0,
				0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);

		GridBagConstraints consGridBagConstraints24 = new GridBagConstraints();
		consGridBagConstraints24.gridx = 1;
		consGridBagConstraints24.gridy = 1;
		consGridBagConstraints24.insets = new Insets(0, 5, 5, 0);
		// A weightx of 1.0 lets Connect's column take the spare width, and with the EAST anchor
		// Connect sits at its right edge, next to Save As Template in column 1.
		consGridBagConstraints23.weightx = 1.0;
		consGridBagConstraints22.gridwidth = 2;
		// Style 1 is Font.BOLD, so the connector type title is bold at 16 points.
		lblConnectorType.setFont(new java.awt.Font("Dialog", 1, 16));
		lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
		consGridBagConstraints24.anchor = GridBagConstraints.EAST;
		txtPassword.setMinimumSize(new Dimension(100, 20));
		txtPassword.setPreferredSize(new Dimension(100, 20));
		txtPassword
				.setToolTipText("Password required for database server logon");
		txtPassword.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {

				// The sub-model keeps the encrypted text, and refreshPanel loads that same text
				// into this field. Comparing against it keeps releases of keys that change
				// nothing, such as arrows or Shift, from encrypting the already stored value
				// again.
				String currentPassword = new String(
						subModel.getPassword().getPassword());
				String updatedPassword = new String(
						((JPasswordField) (e.getSource())).getPassword());

				// Key releases that leave the field equal to the stored password do not reach
				// txtPassword_KeyUpdate.
				if (!currentPassword.equals(updatedPassword)) {
					txtPassword_KeyUpdate(e);
				}
			}
		});
		txtPassword.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtPassword_FocusGained(e);
			}
		});
		lblUserid.setMaximumSize(new Dimension(100, 20));
		lblUserid.setMinimumSize(new Dimension(100, 20));
		lblUserid.setPreferredSize(new Dimension(100, 20));
		lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
		lblUserid.setText("User ID:");
		txtUserid.setMinimumSize(new Dimension(100, 20));
		txtUserid.setPreferredSize(new Dimension(100, 20));
		txtUserid
				.setToolTipText("Userid required for database server logon");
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
		lblConnectString.setText("Connect String:");
		setMinimumSize(new Dimension(500, 270));
		setOpaque(false);
		pnlRadioButtons.setLayout(gridBagLayout5);
		rbtnShowAll.setText("Show all tables/views");
		rbtnShowAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbtnShowAll_actionPerformed(e);
			}
		});
		rbtnShowFilter.setText("Show table filter");
		rbtnShowFilter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbtnShowFilter_actionPerformed(e);
			}
		});
		rbtnSQLQuery.setText("SQL Query");
		rbtnSQLQuery.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rbtnSQLQuery_actionPerformed(e);
			}
		});
		txtConnectString.setToolTipText("Enter any valid JDBC connect string");
		txtConnectString.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				txtConnectString_caretUpdate(e);
			}
		});
		txtConnectString.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				txtConnectString_FocusGained(e);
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
		pnlLower.add(lblConnectString, new GridBagConstraints(0, 2, 1, 1, 0.0,
				1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtConnectString, new GridBagConstraints(0, 3, 2, 1, 0.0,
				0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 25, 0, 25), 0, 0));
		pnlLower.add(lblUserid, new GridBagConstraints(0, 4, 1, 1, 0.1, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtUserid, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						25, 0, 0), 0, 0));
		pnlLower.add(lblPassword, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlLower.add(txtPassword, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		pnlLower.add(pnlRadioButtons, new GridBagConstraints(0, 6, 2, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 3, 0, 3), 0, 0));
		pnlRadioButtons.add(rbtnShowAll, new GridBagConstraints(0, 0, 1, 1,
				0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlRadioButtons.add(rbtnShowFilter, new GridBagConstraints(1, 0, 1,
				1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlRadioButtons.add(rbtnSQLQuery, new GridBagConstraints(2, 0, 1, 1,
				0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlLower.add(lblConnector, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 25, 0, 0), 0, 0));
		pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.5,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
						25, 0, 0), 0, 0));
		// pnlLower fills the first row across both columns, because consGridBagConstraints22 was
		// widened to gridwidth 2 above.
		pnlConnectorSpecification.add(pnlLower, consGridBagConstraints22);
		pnlConnectorSpecification.add(btnConnect, consGridBagConstraints23);
		pnlConnectorSpecification.add(getBtnSaveAsTemplate(),
				consGridBagConstraints24);
		add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL, new Insets(5,
						0, 0, 0), 0, 0));
		add(pnlConnectorSpecification, new GridBagConstraints(0, 1, 1, 1, 1.0,
				1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		btngrpShowTables.add(rbtnShowAll);
		btngrpShowTables.add(rbtnShowFilter);
		btngrpShowTables.add(rbtnSQLQuery);
	}

	/**
	 * Enable the Connect and navigation buttons when the required fields are
	 * entered
	 */
	public void checkButtonStatus() {

		boolean moreAndFinish;
		NavigationControl navControl = connector.getNavigationControl();

		// Example: with a non-blank connect string and a panel sequence of length 1, moreAndFinish
		// is true, so navigation button 1 is disabled and buttons 3 and 4 are enabled. With a
		// sequence of 3 panels the reverse holds. A blank connect string disables Connect and all
		// three.
		if (gotRequiredFields()) {
			moreAndFinish = (connector.getPanelSequence().length == 1);
			btnConnect.setEnabled(true);
			navControl.setBtnEnabled(1, !moreAndFinish);
			navControl.setBtnEnabled(3, moreAndFinish);
			navControl.setBtnEnabled(4, moreAndFinish);
		} else {
			btnConnect.setEnabled(false);
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(3, false);
			navControl.setBtnEnabled(4, false);
		}

		// Each status check also rebinds the edit menu, so the menu follows this panel after every
		// keystroke-driven refresh.
		checkMenuStatus();
		navControl.setHelpFileName("USER1Panel");
	}

	/**
	 * Determine if required fields are entered
	 * 
	 * @return true if required fields are entered, false otherwise
	 */
	protected boolean gotRequiredFields() {
		// Only the connect string stored in the sub-model counts; user id and password are
		// optional. Example: "   " trims to length 0 and gives false.
		if (subModel.getConnectString().trim().length() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Set menu items to show correct state
	 */
	void checkMenuStatus() {

		ICommonMenuActions menuBar = connector.getMenuBar();
		// Without a menu bar, nothing is rebound or enabled.
		if (menuBar == null) {
			return;
		}

		// Rebinds the shared edit actions to this connector's handlers on every call, replacing
		// whatever listener each held before.
		menuBar.getCopyAction().setActionListener(connector.getTextCopyAction());
		menuBar.getCutAction().setActionListener(connector.getTextCutAction());
		menuBar.getPasteAction().setActionListener(connector.getTextPasteAction());
		menuBar.getClearDeleteAction().setActionListener(connector.getTextClearAction());

		// Undo and Redo enablement follows the sub-model's undo manager, the one
		// txt_UndoableEditHappened fills.
		menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
		menuBar.getUndoAction().setActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						connector.mnuitmUndo_actionPerformed(e);
					}
				});

		menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
		menuBar.getRedoAction().setActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						connector.mnuitmRedo_actionPerformed(e);
					}
				});

		// Find, find-next and replace get no listener while this panel is showing.
		menuBar.getFindAction().setActionListener(null);
		menuBar.getFindNextAction().setActionListener(null);
		menuBar.getReplaceAction().setActionListener(null);
	}

	//+++++++++++ CONTROL EVENT HANDLERS ++++++++++++++++

	/**
	 * Handle actions associated with <Connect> button
	 */
	protected void btnConnect_actionPerformed(ActionEvent e) {

		// Validation runs on every press, even with a blank connect string. The success message
		// needs both a non-blank connect string and a passing validation.
		boolean isValidated = connector.validateConnectorDataPanel();

		if (gotRequiredFields() && isValidated) {
			JOptionPane
					.showMessageDialog(
							NavigationControl.getCurrentInstance()
									.getWindowInstance(),
							"Connection has been successfully validated",
							"Connection Validation", JOptionPane.INFORMATION_MESSAGE);
		}

		// Clear a generated connector name
		if (connector.isGeneratedName()) {
			// Reached whether or not validation passed, so a name the connector flags as generated
			// is reset to empty after any Connect press.
			connector.setGeneratedName(false);
			subModel.setConnectionName(EMPTY_STRING);
		}

		// On success, navigation button 1 becomes the default button; otherwise focus goes back to
		// Connect.
		if (gotRequiredFields() && isValidated) {
			connector.getNavigationControl().setDefaultButton(1);
		} else {
			btnConnect.requestFocus();
		}
	}

	/**
	 * Handle actions associated with showing all tables
	*/
	void rbtnShowAll_actionPerformed(ActionEvent e) {

		// Discard the current selection when switching from SQL query mode
		if (connector.getSubMode() == JDBCConnector.SQLQUERY_SUBMODE) {
			connector.getSelectedTables().clear();
			connector.closeSessions();
		}

		// Example: moving from Show filter to Show all stays in table-selection submode, so the
		// selected tables and open sessions are kept. Only leaving SQL query mode clears them.
		connector.setSubMode(JDBCConnector.TABLE_SELECTION_SUBMODE);
		connector.setShowFilterPanel(false);
		connector.setShowSQLQueryPanel(false);
	}

	/**
	 * Handle actions associated with showing filter option
	 */
	void rbtnShowFilter_actionPerformed(ActionEvent e) {

		// Discard the current selection when switching from SQL query mode
		if (connector.getSubMode() == JDBCConnector.SQLQUERY_SUBMODE) {
			connector.getSelectedTables().clear();
			connector.closeSessions();
		}

		// Same submode as Show all; only the filter panel flag differs.
		connector.setSubMode(JDBCConnector.TABLE_SELECTION_SUBMODE);
		connector.setShowFilterPanel(true);
		connector.setShowSQLQueryPanel(false);
	}

	/**
	 * Handle actions associated with sql query option
	 */
	void rbtnSQLQuery_actionPerformed(ActionEvent e) {

		// Discard the current selection when switching from table selection
		if (connector.getSubMode() == JDBCConnector.TABLE_SELECTION_SUBMODE) {
			connector.getSelectedTables().clear();
			connector.closeSessions();
		}

		// Leaving either table-selection choice clears the selection above. Clicking SQL Query
		// again while already in that submode keeps it.
		connector.setSubMode(JDBCConnector.SQLQUERY_SUBMODE);
		connector.setShowFilterPanel(false);
		connector.setShowSQLQueryPanel(true);
	}

	/**
	 * Enable menu options if text exists for selection
	 */
	void txtConnector_caretUpdate(CaretEvent e) {
		// Every caret move, including plain cursor movement, lands here. The equality check writes
		// to the sub-model only when the text really differs.
		connector.checkCutCopyPaste(e);

		String str = ((JTextField) e.getSource()).getText();
		if (!str.equals(subModel.getConnectionName())) {
			subModel.setConnectionName(str);
		}
		checkButtonStatus();
	}

	/**
	 * Enable menu options if text exists for selection
	 */
	void txtConnectString_caretUpdate(CaretEvent e) {
		connector.checkCutCopyPaste(e);
		String str = ((JTextField) e.getSource()).getText();
		// A changed connect string drops the selected tables and clears any credential the user
		// has not typed. Example: with a typed user id but no typed password, only the password is
		// cleared.
		if (!str.equals(subModel.getConnectString())) {
			subModel.setConnectString(str);
			clearCredentials();
			connector.getSelectedTables().clear();
		}
		checkButtonStatus();
	}

	/**
	 * Clears the user id field unless userIdChanged is set, and the password unless
	 * passwordChanged is set. When it clears the password, the sub-model is handed the panel's
	 * password field itself.
	 */
	private void clearCredentials() {
		
		// keep credentials the user has already entered
		if (!userIdChanged) {
			txtUserid.setText(EMPTY_STRING);
		}
		
		if (!passwordChanged) {
			txtPassword.setText(EMPTY_STRING);
			subModel.setPassword(txtPassword);
		}
	}
	
	/**
	 * Enable menu options if text exists for selection
	 */
	void txtUserid_caretUpdate(CaretEvent e) {
		connector.checkCutCopyPaste(e);

		String str = ((JTextField) e.getSource()).getText();
		// A changed user id sets userIdChanged. Unless the user already typed a password, it also
		// clears the password in the field and in the sub-model, so an old stored password is not
		// kept under a new user id.
		if (!str.equals(subModel.getUserid())) {
			subModel.setUserid(str);
			userIdChanged = true;
			
			if (!passwordChanged) {
				txtPassword.setText(EMPTY_STRING);
				subModel.setPassword(txtPassword);
			}
		}
		checkButtonStatus();
	}

	/**
	 * Store the encrypted password when it has changed
	 */
	void txtPassword_KeyUpdate(KeyEvent e) {
		// Cut/copy/paste state is computed for an empty selection (0, 0), whatever is selected in
		// the password field.
		connector.checkCutCopyPaste(0, 0);

		JPasswordField pswd = (JPasswordField) (e.getSource());
		// The typed text is encrypted with the sub-model user's name as the second argument and
		// compared with the stored text. Only a difference replaces the stored password with a new
		// field holding the encrypted text and sets passwordChanged.
		String encryptedPassword = Crypt.encrypt(new String(pswd.getPassword()),
				subModel.getUser().getName());

		String pwdStr = new String(subModel.getPassword().getPassword());
		if (!pwdStr.equals(encryptedPassword)) {
			subModel.setPassword(new JPasswordField(encryptedPassword));
			passwordChanged = true;
		}

		checkButtonStatus();
	}

	/**
	 * Enable menu options if text exists for selection
	 */
	void txtConnector_FocusGained(FocusEvent e) {
		// Passes the field's current selection, so the cut and copy state matches what is
		// highlighted when focus arrives.
		connector.checkCutCopyPaste(txtConnector.getSelectionStart(),
				txtConnector.getSelectionEnd());
	}

	/**
	 * Enable menu options if text exists for selection
	 */
	void txtConnectString_FocusGained(FocusEvent e) {
		// Same selection-based menu update as the connector name field.
		connector.checkCutCopyPaste(txtConnectString.getSelectionStart(),
				txtConnectString.getSelectionEnd());
	}

	/**
	 * Enable menu options if text exists for selection
	 */
	void txtUserid_FocusGained(FocusEvent e) {
		// Same selection-based menu update as the connector name field.
		connector.checkCutCopyPaste(txtUserid.getSelectionStart(),
				txtUserid.getSelectionEnd());
	}

	/**
	 * Enable menu options if text exists for selection
	 */
	void txtPassword_FocusGained(FocusEvent e) {
		// The password field always reports an empty selection, as in txtPassword_KeyUpdate.
		connector.checkCutCopyPaste(0, 0);
	}

	/**
	 * Undo/redo listener
	 */
	void txt_UndoableEditHappened(UndoableEditEvent e) {
		// Edits from all three undo-tracked fields go into one shared undo manager, so Undo steps
		// back through edits across fields, most recent first.
		subModel.getUndoManager().addEdit(e.getEdit());

		ICommonMenuActions menuBar = connector.getMenuBar();
		// Without a menu bar the edit is still recorded; only the menu refresh is skipped.
		if (menuBar != null) {
			menuBar.getUndoAction().setEnabled(
					subModel.getUndoManager().canUndo());
			menuBar.getRedoAction().setEnabled(
					subModel.getUndoManager().canRedo());
		}
	}

	/**
	 * Construct button for Save As Template actions
	 * 
	 * @return button for Save As Template actions
	 */
	private JButton getBtnSaveAsTemplate() {
		// Created on the first call, which jbInit makes while laying out the panel; later calls
		// return the same button.
		if (btnSaveAsTemplate == null) {
			btnSaveAsTemplate = new JButton();

			btnSaveAsTemplate.setText("Save As Template");
			btnSaveAsTemplate.setMnemonic('S');
			btnSaveAsTemplate.setPreferredSize(new Dimension(115, 23));
			btnSaveAsTemplate.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnSaveAs_actionPerformed(e);
				}
			});
		}
		return btnSaveAsTemplate;
	}

	/**
	 * Handle operations associated with the Save As button
	 */
	void btnSaveAs_actionPerformed(ActionEvent e) {

		// Build the connector name
		connector.buildConnectionName();

		// The current window picks the SaveDialog constructor: a JDialog owner and a JFrame owner
		// each get their own, and any other container shows no dialog at all.
		try {
			Container c = NavigationControl.getCurrentInstance()
					.getWindowInstance();
			if (c instanceof JDialog) {
				SaveDialog dialog = new SaveDialog(subModel.getMasterModel(),
						(JDialog) c, 5,
						subModel.getConnection());
				dialog.show();
			} else if (c instanceof JFrame) {
				SaveDialog dialog = new SaveDialog(subModel.getMasterModel(),
						(JFrame) c, 5,
						subModel.getConnection());
				dialog.show();
			}
		} catch (CWDataConnectorException ce) {
			// A CWDataConnectorException is shown in an ExceptionDialog, and the method still goes
			// on to the name reset and refresh below.
			ExceptionDialog.showCWException(ce);
		}

		// Clear a generated connector name
		if (connector.isGeneratedName()) {
			// If the connector flags the name as generated, it is reset to empty. refreshPanel
			// then reloads every control from the sub-model, so they show the state left by the
			// save and the reset.
			connector.setGeneratedName(false);
			subModel.setConnectionName(EMPTY_STRING);
		}
		refreshPanel();
	}

	/**
	 * Hide the navigation/operation buttons.
	 */
	protected void disableNavButtons(NavigationControl navControl) {
		// Hides navigation buttons 1 through 6, while checkButtonStatus only enables or disables
		// buttons 1, 3 and 4.
		navControl.setButtonVisible(3, false);
		navControl.setButtonVisible(5, false);
		navControl.setButtonVisible(1, false);
		navControl.setButtonVisible(4, false);
		navControl.setButtonVisible(2, false);
		navControl.setButtonVisible(6, false);
	}
}
