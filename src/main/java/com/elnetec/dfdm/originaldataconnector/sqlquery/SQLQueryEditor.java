package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWToolBarButton;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.TitleChangeEvent;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class SQLQueryEditor extends AbstractNavigationDialog {

	private static final long		serialVersionUID	= 1L;

	// Panels which are available...
	static final int				SQL_QUERY_EDITOR_PANEL	= 0;
	/**
	 * Sentinel one past the last panel id.
	 */
	static final int				MAX_PANEL				= 1;

	private static final String		SQLQUERYEDITOR		= "SQL Query Editor";

	// Panel sequence used when the SQL Query Editor runs standalone
	private static final int[]		DEFINE_SQLQUERY		= new int[1];

	private JToolBar				toolbarSQLQueryEditor	= null;

	private JMenuBar				mnubarSQLQueryEditor	= null;

	private JMenu					mnuFile				= null;

	private JMenu					mnuHelp				= null;

	private JMenuItemExtended		mnuitmHelpTopics		= null;

	private CWToolBarButton			btnCut				= null;

	private CWToolBarButton			btnCopy				= null;

	private CWToolBarButton			btnPaste				= null;

	private CWToolBarButton			btnOpenTemplate		= null;

	private CWToolBarButton			btnOpenFile			= null;

	private CWToolBarButton			btnSaveAsTemplate		= null;

	private CWToolBarButton			btnSaveToFile			= null;

	private CWToolBarButton			btnHelp				= null;

	private JMenu					mnuEdit				= null;

	private JSeparator				sep1					= null;

	private JSeparator				sep2					= null;

	private GridBagLayout			gridBagLayout1		= new GridBagLayout();

	private AbstractListenerManager	updateListener		= null;

	private DataConnector				dataConnector			= null;

	private IMasterModel			masterModel			= null;

	private SQLQueryEditorPanel		pnlSQLQueryEditorPanel	= null;

	/**
	 * Set to 8 by the build-sequence constructor and to 9 by the navigator constructor. With any
	 * other value showNextPanel does nothing and returns false.
	 */
	private int					mode					= 0;												// Contains
																											// "Mode"
																											// in
																											// which
																											// the
																											// Edit
																											// is
																											// occurring

	private NavigationControl		navControl;

	/**
	 * -1 means no panel has been shown yet.
	 */
	private int					currentPanel			= -1;

	private SQLQueryMenuHelper		menuHelper			= null;

	private SQLQueryEditorSubModel	subModel				= null;

	/**
	 * This constructor is to be used when SQL Query is part of a Project Build sequence (coming from the JDBC Data Connector)
	 */
	public SQLQueryEditor(IMasterModel masterModel, Frame frame, SQLQueryInformation queryInfo, AbstractListenerManager lm) {
		// Always modal, with an empty title. jbInit later sets the title from getBaseTitle.
		super(frame, "", true);// $codepro.audit.disable
														// cannotModalizeForOwner
		init(masterModel, 8, queryInfo, lm);

	}

	/**
	 * This constructor is to be used when SQL Query is opened from the Project Navigator (at the JDBC Data Connector level)
	 */
	public SQLQueryEditor(IMasterModel masterModel, Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		init(masterModel, 9, null, null);

	}

	/**
	 * Component initialization.
	 * 
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		setJMenuBar(getMnubarSQLQueryEditor());

		setTitle(getBaseTitle());

		this.setSize(600, 475);

		this.getContentPane().setLayout(gridBagLayout1);
		this.getContentPane().add(getToolbarSQLQueryEditor(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// gridwidth and gridheight 0 are GridBagConstraints.REMAINDER. With weighty 1.0 the
		// navigation control takes all extra height, while the toolbar above (weighty 0.0) keeps
		// its own.
		this.getContentPane().add(navControl, new GridBagConstraints(0, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

	}

	void init(IMasterModel masterModel, int mode, SQLQueryInformation queryInfo, AbstractListenerManager lm) {
		setMode(mode);
		this.masterModel = masterModel;
		this.updateListener = lm;

		// Initialize NavigationControl
		navControl = new NavigationControl();
		navControl.setWindowInstance(this);
		if (mode == DataConnector.SQLQUERY_SOURCE_MODE) {
			// queryInfo must be non-null in mode 8. Only the build-sequence constructor passes
			// mode 8, and the navigator constructor's null queryInfo reaches only the mode 9 path.
			dataConnector = new DataConnector(mode, masterModel, navControl, updateListener, queryInfo.getIsolatedConnection(), queryInfo.getSQLStatement());
			// The editor and the DataConnector share this sub model, so edits made here are
			// visible to the connector.
			subModel = (SQLQueryEditorSubModel) dataConnector.getSubModel().getSQLQuerySubModel();

		} else {
			subModel = new SQLQueryEditorSubModel(masterModel);
		}

		// navControl and subModel must both be set before jbInit. navControl is added to the
		// content pane there. Building the File and Edit menus creates the cached menu helper,
		// which keeps the subModel and navControl it sees at that moment. Exceptions are only
		// printed, and init carries on.
		try {
			jbInit();
		}

		catch (Exception ex) {
			ex.printStackTrace();
		}

		// setAction copies the action's name into the button text, so each button clears its text
		// afterwards to stay icon-only. Keep setText(null) after setAction.
		btnOpenTemplate.setAction(getMenuHelper().getSQLQueryOpenTemplateAction());
		btnOpenTemplate.setText(null);

		btnOpenFile.setAction(getMenuHelper().getSQLQueryOpenFileAction());
		btnOpenFile.setText(null);

		btnSaveAsTemplate.setAction(getMenuHelper().getSQLQuerySaveAsTemplateAction());
		btnSaveAsTemplate.setText(null);

		btnSaveToFile.setAction(getMenuHelper().getSQLQuerySaveToFileAction());
		btnSaveToFile.setText(null);

		btnCut.setAction(getMenuHelper().getCutAction());
		btnCut.setText(null);

		btnCopy.setAction(getMenuHelper().getCopyAction());
		btnCopy.setText(null);

		btnPaste.setAction(getMenuHelper().getPasteAction());
		btnPaste.setText(null);

		if (mode == DataConnector.SQLQUERY_SOURCE_MODE) {

			ConnectorType ct = dataConnector.getConnectorType();

			if (ct != null) {
				((JDBCConnector) ct).setSQLQueryNameEnabled(false); // Do not allow
																	// the editing of
																	// the SQL Query
																	// Name

				SQLQueryMetadataEntry entry = null;
				// A selected-table entry is added only when the query carries an isolated
				// connection. The record definition serves both as the DFSMS definition and as the
				// project one.
				if (queryInfo.getIsolatedConnection() != null) {
					entry = new SQLQueryMetadataEntry();

					// DFSMS RecordDefinition to be associated with the SQL Query
					entry.setRecordDef(queryInfo.getRecordDef());

					// Optional specification of a RecordInstance associated with the
					// DFSMS
					// RecordDefinition
					entry.setRecordInstance(queryInfo.getRecordInstance());

					entry.setSQLStatement(queryInfo.getSQLStatement());

					// RecordDefinition within the project
					entry.setProjectRecDef(queryInfo.getRecordDef());

					// Add the newly defined table hierarchy to the selected tables...
					ct.getSelectedTables().add(entry);

				}
			}

		}

		navControl.addPanelGroup(this);

		// Provides for setting of defaults
		setDefaultValues();

		// Show the dialog in the center of the screen
		centerDialog();

		// Applied after addPanelGroup, so it overrides whatever state the panel group set up.
		if (mode == DataConnector.SQLQUERY_SOURCE_MODE) {
			navControl.setBtnEnabled(2, false);
		}

		// Runs last so that anything recorded while the editor was being set up cannot be undone
		// by the user's first undo.
		getMenuHelper().getUndoManager().discardAllEdits();

	}

	@Override
	public void setNavigationControl(NavigationControl navigationControl) {
		navControl = navigationControl;
		navControl.setWindowInstance(this);
		setNavButtonVisible();
		navControl.setCancelAction(1);
		// Mode 9 hides buttons 1 to 3 and relabels button 4 as "Close". Other modes keep button 4
		// disabled.
		if (mode == DataConnector.SQLQUERY_STANDALONE_MODE) {
			navControl.setButtonText(4, "Close");
			navControl.setButtonVisible(4, true);
			navControl.setButtonVisible(3, false);
			navControl.setButtonVisible(2, false);
			navControl.setButtonVisible(1, false);
		} else {
			navControl.setBtnEnabled(4, false);
		}
		navControl.setFinishAction(1);
		navControl.setDisableBackButton(true);

		if (dataConnector == null) {
			// In mode 9 this is the only place dataConnector is created. showBackPanel, doMore,
			// doCancel, panelInFocus and processWindowClose all use it, so they rely on this
			// method having run first.
			dataConnector = new DataConnector(DataConnector.SQLQUERY_SOURCE_MODE, masterModel, navControl, updateListener, null);
		}

	}

	public void setNavButtonVisible() {
		navControl.setButtonVisible(3, false);

	}

	@Override
	public NavigationControl getNavigationControl() {
		return navControl;
	}

	public void setDefaultValues() {

	}

	@Override
	public boolean showNextPanel(Container container) {
		boolean returnCode = false;

		switch (mode) {
		case DataConnector.SQLQUERY_SOURCE_MODE:
			returnCode = showNextSourcePanel(container);
			break;

		case DataConnector.SQLQUERY_STANDALONE_MODE:
			returnCode = showNextStandAlonePanel(container);
			break;

		default:
			break;
		}

		return returnCode;

	}

	public boolean showNextSourcePanel(Container container) {
		return dataConnector.showNextPanel(container);
	}

	/**
	 * Only meaningful in mode 9. In any other mode getPanelSequence returns null. With the
	 * one-element sequence, the first call (currentPanel -1) shows panel 0. The next call
	 * validates panel 0 and finds no entry after it, so it finishes.
	 */
	public boolean showNextStandAlonePanel(Container container) {
		int currentPanel = getCurrentPanel();

		int startPanel;
		int[] panels = getPanelSequence();

		// If the currentPanel is == -1 then we are just starting. Prepare to start
		// with the first panel.
		// Else, we have a current panel...

		if (currentPanel != -1) {
			// Get the panel sequence
			panels = getPanelSequence();

			// Get the current panel
			currentPanel = getCurrentPanel();

			// Define the next panel to something which is out of the range of valid
			// panels
			int nextPanel = -1;

			for (int x = 0; x < panels.length; x++) {
				if (panels[x] == currentPanel) {
					// Found the current panel. Time to get the next panel. Make sure
					// that we are still within the size of the panel array

					nextPanel = x + 1 < panels.length ? panels[x + 1] : MAX_PANEL;

					break;

				}
			}

			// We have the current panel.. time to validate it

			if (validatePanel(currentPanel)) {

				if (nextPanel < MAX_PANEL) {

					showPanel(nextPanel, container); // Show the next panel in the
														// sequence

					return true;

				}

				doFinish(container);
				currentPanel = -1;
				return false;

			} else {
				// Validation failed...

				if (container.getComponentCount() > 0) {
					refreshPanelData(container.getComponent(0));
				}

				return true;
			}

		}

		setDefaultValues();
		startPanel = panels[0];
		showPanel(startPanel, container);

		return true;

	}

	/**
	 * Show the panel
	 * 
	 * @param panelID
	 * @param container
	 */
	void showPanel(int panelID, Container container) {

		switch (panelID) {
		case SQL_QUERY_EDITOR_PANEL:
			showSQLQueryEditorPanel(container);
			break;

		default:
			break;
		}

		setCurrentPanel(panelID);
		navControl.updateProgressWindow();
	}

	/**
	 * Goes through the panel in our dialog. Every panel has its own validation method which is called.
	 * 
	 * @param panelID
	 * @return boolean
	 */
	boolean validatePanel(int panelID) {
		// Unknown panel ids never validate.
		switch (panelID) {

		case SQL_QUERY_EDITOR_PANEL:
			return validateSQLQueryEditorPanel();

		default:
			return false;
		}
	}

	/**
	 * Refresh the panel's data
	 * 
	 * @param component
	 */
	protected void refreshPanelData(Component component) {
		// Looks up a public no-arg refreshPanel by reflection. getMethod throws rather than
		// returning null when there is none, and every exception is swallowed. A panel without
		// that method is left as it is.
		try {
			// Attempt to invoke the class's refresh method
			Method method = component.getClass().getMethod("refreshPanel", new Class[0]);
			if (method != null) {
				method.invoke(component, (Object[]) null);
			}
		}

		// If the panel does not contain a refresh method then...
		// be quiet about it...
		// just return.
		catch (Exception e) { // NOPMD
		}

	}

	/**
	 * Returns the sequence of panels to be shown for the current mode, or null if this dialog has no own panel sequence in that mode.
	 * 
	 * @return int[]
	 */
	int[] getPanelSequence() {
		// A sequence of panels to be presented to the user
		int[] panels = null;

		// Only mode 9 has its own sequence. In mode 8 the DataConnector drives the panels, and
		// callers get null.
		if (getMode() == DataConnector.SQLQUERY_STANDALONE_MODE) {
			panels = DEFINE_SQLQUERY;
		}

		return panels;

	}

	/**
	 * Accessor method for "mode" data member
	 * 
	 * @return "mode" data member
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Mutator method for "mode" data member
	 * 
	 * @param mode
	 *            data member
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Accessor method for "currentPanel" data member
	 * 
	 * @return "currentPanel" data member
	 */
	public int getCurrentPanel() {
		return currentPanel;
	}

	/**
	 * Mutator method for "currentPanel" data member
	 * 
	 * @param currentPanel
	 *            data member
	 */
	public void setCurrentPanel(int currentPanel) {
		this.currentPanel = currentPanel;
	}

	@Override
	public boolean showBackPanel(Container container) {

		Component activeComponent = null;

		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}

		// In mode 8 the DataConnector owns the back navigation. Only when it has no earlier panel
		// is the editor panel rebuilt in place, with button 1 disabled and button 4 enabled.
		if (mode == DataConnector.SQLQUERY_SOURCE_MODE) {
			// Do not have access to the "back" process within this dialog - the
			// request to go
			// back must be handed off to the DataConnector
			if (dataConnector.showBackPanel(container)) {
				return true;
			} else {

				container.removeAll();

				pnlSQLQueryEditorPanel = new SQLQueryEditorPanel(mode, subModel, navControl, updateListener);

				container.add(pnlSQLQueryEditorPanel, BorderLayout.CENTER);

				navControl.setBtnEnabled(1, false);
				navControl.setBtnEnabled(4, true);
				navControl.setBtnEnabled(2, false);

				container.validate();

			}

		} else if (activeComponent != null) {

			int prevPanel;
			// Use the same looping mechanism to determine the previous panel
			int[] panels = getPanelSequence();

			// Setup a temp variable to support the loop
			prevPanel = -1;
			int currentPanel = getCurrentPanel();

			for (int x = 0; x < panels.length; x++) {

				if (panels[x] == currentPanel) {

					// The first panel has no predecessor. With the single-panel sequence this
					// always yields -1, so back returns false.
					prevPanel = x - 1 < 0 ? -1 : panels[x - 1];

					break;

				}

			}

			if (prevPanel > -1) {

				showPanel(prevPanel, container); // Show the previous panel in the
													// sequence

			} else {

				return false;

			}

		} else {

			showPanel(SQL_QUERY_EDITOR_PANEL, container);

			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, true);
			navControl.setBtnEnabled(2, false);

		}

		// Runs after the mode branches for every mode. It checks the component that was active on
		// entry, not whatever the branches placed in the container. If that was a confirmation
		// panel, the editor panel is rebuilt in mode 9. Otherwise the request is offered to the
		// DataConnector again.
		if (activeComponent instanceof SQLQueryConfirmationPanel) {
			container.removeAll();

			pnlSQLQueryEditorPanel = new SQLQueryEditorPanel(DataConnector.SQLQUERY_STANDALONE_MODE, subModel, navControl, updateListener);

			container.add(pnlSQLQueryEditorPanel, BorderLayout.CENTER);

			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(4, true);
			navControl.setBtnEnabled(2, false);

		} else if (dataConnector.showBackPanel(container)) {
			return true;
		}
		container.validate();

		return true;

	}

	@Override
	public boolean doMore(Container container) {
		return dataConnector.doMore(container);
	}

	@Override
	public boolean doFinish(Container container) {

		// In mode 9 with unsaved changes, returns true only when the user picks the second option,
		// "No". Every other path, including a clean sub model and mode 8, returns false.
		if (mode == DataConnector.SQLQUERY_STANDALONE_MODE) {

			if (subModel.isDirtyBit()) {
				Object[] option = { "Yes", "No" };
				int response;

				try {

					response = CWOptionPane.showOptionDialog(this,
							84501, null, 0
							, 2, option, null, null, false, CWDataConnectorException.getResourceBundle());

					if (response != 1) {
						return false;
					} else {
						return true;
					}

				}

				catch (UISupportRuntimeException uire) {
					CWDataConnectorException.showUISupportRuntimeException(masterModel
							.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
					return false;
				}

			}

		}

		else {
			dataConnector.doFinish(container);
		}

		return false; // $codepro.audit.disable variableUsage

	}

	@Override
	public boolean doCancel(Container container) {
		dataConnector.doCancel(container);
		return false; // $codepro.audit.disable variableUsage
	}

	public boolean panelInFocus(Container container) {
		return dataConnector.panelInFocus(container);
	}

	@Override
	public boolean processWindowClose(Container container) {
		dataConnector.processWindowClose(container);
		return false; // $codepro.audit.disable variableUsage
	}

	private void showSQLQueryEditorPanel(Container container) {

		container.removeAll();

		// Create a new instance of the panel and add it to the specified container.

		SQLQueryEditorPanel sqlQueryEditorPanel = new SQLQueryEditorPanel(DataConnector.SQLQUERY_STANDALONE_MODE, subModel, navControl, updateListener);

		container.add(sqlQueryEditorPanel, BorderLayout.CENTER);

		container.validate();

	}

	/**
	 * Returns false only when the sub model fails validation and the user picks the second option,
	 * "No". If the dialog throws a UISupportRuntimeException, the error is shown and the panel is
	 * treated as valid.
	 */
	public boolean validateSQLQueryEditorPanel() {

		if (!subModel.validate()) {
			Object[] options = { "Yes", "No" };
			int answer;
			try {

				answer = CWOptionPane.showOptionDialog(this,
						84500, null, 0
						, 3, options, options[0], null, CWDataConnectorException.getResourceBundle());

				if (answer == 1) {
					return false;
				}

			} catch (UISupportRuntimeException uire) {
				CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper()
						.getFrameInstance(), uire);
			}
		} else {
			return true;

		}

		return true;
	}

	/**
	 * This method initializes toolbarSQLQueryEditor
	 * 
	 * @return javax.swing.JToolBar
	 */
	private JToolBar getToolbarSQLQueryEditor() {
		if (toolbarSQLQueryEditor == null) {
			toolbarSQLQueryEditor = new JToolBar();
			toolbarSQLQueryEditor.add(getBtnOpenTemplate());
			toolbarSQLQueryEditor.add(getBtnSaveAsTemplate());
			// getSep2 must run before getSep1, because getSep1 also sets a size on sep2.
			toolbarSQLQueryEditor.add(getSep2());
			toolbarSQLQueryEditor.add(getBtnOpenFile());
			toolbarSQLQueryEditor.add(getBtnSaveToFile());
			toolbarSQLQueryEditor.add(getSep1());
			toolbarSQLQueryEditor.add(getBtnCut());
			toolbarSQLQueryEditor.add(getBtnCopy());
			toolbarSQLQueryEditor.add(getBtnPaste());
			toolbarSQLQueryEditor.add(getBtnHelp());

			// btnCut already exists here because getBtnCut ran above. The separator's maximum
			// height follows the button's preferred height.
			int height = btnCut.getPreferredSize().height;
			sep1.setMaximumSize(new Dimension(2, height));

			toolbarSQLQueryEditor.setPreferredSize(new Dimension(700, 23));
			toolbarSQLQueryEditor.setFloatable(false);

			toolbarSQLQueryEditor.setMinimumSize(new Dimension(204, 23));
		}
		return toolbarSQLQueryEditor;

	}

	/**
	 * This method initializes mnubarSQLQueryEditor
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getMnubarSQLQueryEditor() {

		// $codepro.audit.disable duplicateElseBlock
		if (mnubarSQLQueryEditor == null) {
			mnubarSQLQueryEditor = new JMenuBar();
			mnubarSQLQueryEditor.add(getMnuFile());
			mnubarSQLQueryEditor.add(getMnuEdit());
			mnubarSQLQueryEditor.add(getMnuHelp());
			mnubarSQLQueryEditor.setPreferredSize(new Dimension(700, 25));
		}

		return mnubarSQLQueryEditor;

	}

	/**
	 * This method initializes mnuFile
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getMnuFile() {
		if (mnuFile == null) {
			mnuFile = new JMenu();
			getMenuHelper().buildCommonMenu(mnuFile);
			mnuFile.setText("File");
			mnuFile.setMnemonic(KeyEvent.VK_F);
			mnuFile.setBackground(SystemColor.menu);
			mnuFile.setOpaque(true);
		}
		return mnuFile;

	}

	/**
	 * This method initializes mnuHelp
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getMnuHelp() {
		if (mnuHelp == null) {
			mnuHelp = new JMenu();
			mnuHelp.add(getMnuitmHelpTopics());
			mnuHelp.setMnemonic(KeyEvent.VK_H);
			mnuHelp.setText("Help");
			mnuHelp.setBackground(SystemColor.menu);
			mnuHelp.setOpaque(true);
		}
		return mnuHelp;

	}

	/**
	 * This method initializes mnuitmHelpTopics
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getMnuitmHelpTopics() {
		if (mnuitmHelpTopics == null) {
			mnuitmHelpTopics = new JMenuItemExtended();
			mnuitmHelpTopics.setText("Help Topics...");
			mnuitmHelpTopics.setIcon(GIFConstants.getHelp());
			mnuitmHelpTopics.setMnemonic(KeyEvent.VK_H);
			mnuitmHelpTopics.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					mnuitmHelpTopics_actionPerformed(e);
				}
			});
		}
		return mnuitmHelpTopics;

	}

	/**
	 * This method initializes btnCut
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnCut() {
		if (btnCut == null) {

			btnCut = new CWToolBarButton();
			btnCut.setText(null);

		}
		return btnCut;

	}

	/**
	 * This method initializes btnCopy
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnCopy() {
		if (btnCopy == null) {

			btnCopy = new CWToolBarButton();
			btnCopy.setText(null);

		}
		return btnCopy;

	}

	/**
	 * This method initializes btnPaste
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnPaste() {
		if (btnPaste == null) {

			btnPaste = new CWToolBarButton();
			btnPaste.setText(null);

		}
		return btnPaste;

	}

	/**
	 * This method initializes btnOpenTemplate
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnOpenTemplate() {
		if (btnOpenTemplate == null) {

			btnOpenTemplate = new CWToolBarButton();
			btnOpenTemplate.setText(null);

		}
		return btnOpenTemplate;

	}

	/**
	 * This method initializes btnOpenFile
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnOpenFile() {
		if (btnOpenFile == null) {

			btnOpenFile = new CWToolBarButton();
			btnOpenFile.setText(null);

		}
		return btnOpenFile;

	}

	/**
	 * This method initializes btnSaveAsTemplate
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnSaveAsTemplate() {
		if (btnSaveAsTemplate == null) {

			btnSaveAsTemplate = new CWToolBarButton();
			btnSaveAsTemplate.setText(null);

		}
		return btnSaveAsTemplate;

	}

	/**
	 * This method initializes btnSaveToFile
	 * 
	 * @return com.elnetec.dfdm.uisupport.CWToolBarButton
	 */
	private CWToolBarButton getBtnSaveToFile() {
		if (btnSaveToFile == null) {

			btnSaveToFile = new CWToolBarButton();
			btnSaveToFile.setText(null);

		}
		return btnSaveToFile;

	}

	/**
	 * This method initializes mnuEdit
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getMnuEdit() {
		if (mnuEdit == null) {
			mnuEdit = new JMenu();
			getMenuHelper().buildMenu(mnuEdit);
			mnuEdit.setText("Edit");
			mnuEdit.setMnemonic(KeyEvent.VK_E);
			mnuEdit.setBackground(SystemColor.menu);
			mnuEdit.setOpaque(true);
		}
		return mnuEdit;

	}

	/**
	 * This method initializes sep1
	 * 
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getSep1() {
		if (sep1 == null) {

			sep1 = new JSeparator(SwingConstants.VERTICAL);
			sep1.setPreferredSize(new Dimension(0, 2));
			sep2.setMaximumSize(new Dimension(2, 23));
		}
		return sep1;

	}

	/**
	 * This method initializes sep2
	 * 
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getSep2() {
		if (sep2 == null) {
			sep2 = new JSeparator(SwingConstants.VERTICAL);
			sep2.setPreferredSize(new Dimension(0, 2));
			sep2.setMaximumSize(new Dimension(2, 23));
		}
		return sep2;

	}

	void mnuitmHelpTopics_actionPerformed(ActionEvent e) {
		HelpDispatcher.showFile("ConverterPro_Data_Privacy_Manager");
	}

	private CWToolBarButton getBtnHelp() {
		if (btnHelp == null) {
			btnHelp = new CWToolBarButton();
			btnHelp.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					mnuitmHelpTopics_actionPerformed(e);
				}
			});

			btnHelp.setIcon(GIFConstants.getHelp());
			btnHelp.setToolTipText("Display Help Topics");
		}
		return btnHelp;
	}

	@Override
	public String getBaseTitle() {
		return SQLQUERYEDITOR;
	}

	@Override
	public void updateTitle(Container container) {

		String title = null;

		Component activeComponent = null;

		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);

		}

		// A ParentPanelGroup dispatches its own title and leaves title null here. Any other
		// content dispatches an empty title.
		if (activeComponent instanceof ParentPanelGroup) {
			((ParentPanelGroup) activeComponent).updateTitle(container);
		} else {
			title = "";
		}

		if (title != null) {
			navControl.dispatchTitleChange(new TitleChangeEvent(title));
		}

	}

	/**
	 * Created once, on first call, with whatever subModel and navControl exist then. A navControl
	 * installed later by setNavigationControl is not passed to the helper.
	 */
	public SQLQueryMenuHelper getMenuHelper() {
		if (menuHelper == null) {
			menuHelper = new SQLQueryMenuHelper(subModel, navControl, masterModel);
		}

		return menuHelper;
	}

}
