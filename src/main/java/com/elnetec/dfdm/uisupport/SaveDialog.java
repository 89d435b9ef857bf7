package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderMarshal;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.ConnectionSet;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeStatus_ENUM;
import com.elnetec.dfdm.entryholder.validation.DMVersionMonitor;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ManagerException;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.managerapi.RepositoryException;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import lombok.SneakyThrows;

public class SaveDialog extends AbstractNavigationDialog implements ListSelectionListener, MouseListener {

	/**
	 * 
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These values are stored in mode and typesFilter[0]. Any other value gives a plain "Save"
	 * title and an empty list, and saving does nothing.
	 */
	public static final int SAVE_UNKNOWN = 0;
	public static final int SAVE_CONNECTION = 5;
	public static final int SAVE_METADATA = 7;
	public static final int SAVE_SQLQUERY = 11;

	/**
	 * UNTITLED replaces an emptied name field, while the template names replace a blank
	 * objectName.
	 */
	static final String UNTITLED = "Untitled";
	protected static final String UNTITLED_CONNECTION = "UntitledConnectionTemplate";
	static final String UNTITLED_SQLQUERY = "UntitledSQLQueryTemplate";
	protected static final String UNTITLED_DATA_DEFINITION = "UntitledDataDefinitionTemplate";

	protected IMasterModel masterModel;

	protected int mode = -1;
	protected int[] typesFilter = new int[9];

	// This field is used for issuing the dfdm version back level prompts
	protected int backlevelversionWarning = 1;

	protected Object objectToSave = null;
	private Object objectOriginal = null;
	protected String objectName = ""; // stored name of objectToSave
	protected String objectDescription = ""; // description of object in
	// repository
	protected String objectType = "";
	protected boolean selectableRepository = true;
	protected boolean objNameModifiedFlag = false;
	protected boolean updateCompleted = false;
	protected String newObjectName = "";

	private JPanel saveDialogPanel = null;
	protected CWRepositoryComboBox cbxRepositoryList = null;
	boolean noReplaceSelected = false;

	protected NavigationControl navControl = null;
	private JScrollPane scrRepositoryObjects = null;
	private JLabel lblName = null;
	private JLabel lblDescription = null;
	protected JTextField txtName = null;
	protected JTextField txtDescription = null;
	protected JCheckBox chkSaveUidPw = null;
	private JPanel pnlRepositoryList = null;
	private JPanel pnlNameDescription = null;
	protected RepositoryEntriesTable tblRepositoryEntries = null;

	/**
	 * Saves a object in an repository using the navigation control.
	 * 
	 * @param masterModel the mastermodel
	 * @param frame the parent frame
	 * @param mode the save mode
	 * @param object the object to be saved
	 */
	public SaveDialog(final IMasterModel masterModel, final Frame frame, final int mode, final Object object)
			throws CWDataConnectorException {
		super(frame, ""); //$NON-NLS-1$
		init(masterModel, mode, object, -1);

	}

	/**
	 * Saves a object in an repository using the navigation control.
	 * 
	 * @param masterModel the mastermodel
	 * @param frame the parent frame
	 * @param mode the save mode
	 * @param object the object to be saved
	 * @param result (was not used for place holder purpose)
	 */
	public SaveDialog(final IMasterModel masterModel, final Frame frame, final int mode, final Object object,
			final boolean result) throws CWDataConnectorException {
		super(frame, ""); //$NON-NLS-1$
		init(masterModel, mode, object, -1);
	}

	/**
	 * Saves a object in an repository using the navigation control.
	 * 
	 * @param masterModel the mastermodel
	 * @param frame the parent frame
	 * @param mode the save mode
	 * @param object the object to be saved
	 * @param repOption the repository option
	 */
	public SaveDialog(final IMasterModel masterModel, final Frame frame, final int mode, final Object object,
			final int repOption) throws CWDataConnectorException {
		super(frame, ""); //$NON-NLS-1$
		init(masterModel, mode, object, repOption);

	}

	/**
	 * Saves a object in an repository using the navigation control.
	 * 
	 * @param masterModel the mastermodel
	 * @param dialog the parent dialog
	 * @param mode the save mode
	 * @param object the object to be saved
	 */
	public SaveDialog(final IMasterModel masterModel, final Dialog dialog, final int mode, final Object object)
			throws CWDataConnectorException {
		super(dialog, ""); //$NON-NLS-1$
		init(masterModel, mode, object, -1);

	}

	/**
	 * Saves a object in an repository using the navigation control.
	 * 
	 * @param masterModel the mastermodel
	 * @param dialog the parent dialog
	 * @param mode the save mode
	 * @param object the object to be saved
	 * @param result (was not used for place holder purpose)
	 */
	public SaveDialog(final IMasterModel masterModel, final Dialog dialog, final int mode, final Object object,
			final boolean result) throws CWDataConnectorException {
		super(dialog, ""); //$NON-NLS-1$
		init(masterModel, mode, object, -1);
	}

	/**
	 * Saves a object in an repository using the navigation control.
	 * 
	 * @param masterModel the mastermodel
	 * @param dialog the parent dialog
	 * @param mode the save mode
	 * @param object the object to be saved
	 * @param repOption the repository option
	 */
	public SaveDialog(final IMasterModel masterModel, final Dialog dialog, final int mode, final Object object,
			final int repOption) throws CWDataConnectorException {
		super(dialog, ""); //$NON-NLS-1$
		init(masterModel, mode, object, repOption);

	}

	/**
	 * Shows the dialog unless the back level prompt was cancelled.
	 * 
	 */
	@Override
	public void show() {
		// If backLevelVersionWarning status is Cancel then no need to open box
		if (backlevelversionWarning == JOptionPane.CANCEL_OPTION) {
			return;
		}
		try {
			// The dialog is modal (see initialize), so super.show() blocks until it closes; the
			// table must be filled before that call.
			populateRepositoryEntries();
			super.show();

		} catch (CWDataConnectorException ce) {
			ExceptionDialog.showCWException(ce);
		}

	}

	/**
	 * Initializes constructor parameters
	 * 
	 * @param masterModel the mastermodel
	 * @param mode the save mode
	 * @param object the object to save
	 * @param repOption the repository option
	 */
	protected void init(final IMasterModel masterModel, final int mode, final Object object, final int repOption)
			throws CWDataConnectorException {

		this.masterModel = masterModel;
		setMode(mode);
		typesFilter[0] = mode;
		objectOriginal = object;
		objectToSave = object;
		selectableRepository = true;
		// Must be created before initialize, which adds it to the content pane.
		this.navControl = new NavigationControl(this);
		navControl.setFocusable(false);
		navControl.getVerticalScrollBar().setFocusable(false);
		navControl.getHorizontalScrollBar().setFocusable(false);

		try {
			initialize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Setting method to disable or enable repository combo box if required
		cbxRepositoryList.setEnabled(selectableRepository);

		initTitle();
		// Runs while objectToSave is still the caller's object, before initByModeType swaps in a
		// clone. A Cancel answer is kept in backlevelversionWarning, which makes show and
		// saveObject return at once; the returned value is not used here.
		issueSavePromptForVersionedObject(objectName);
		// For a mode without a template type, the object, name and type are cleared and
		// typesFilter[0] becomes SAVE_UNKNOWN.
		if (!initByModeType()) {
			typesFilter[0] = SAVE_UNKNOWN;
			this.objectToSave = null;
			this.objectName = ""; //$NON-NLS-1$
			this.objectType = ""; //$NON-NLS-1$
		}
		// The navigation control takes the save panel's preferred size, 500 x 250.
		navControl.setPreferredSize(getSaveDialogPanel().getPreferredSize());
		navControl.setWindowInstance(this);
		centerDialog();
		OpenDialog.makeDialogEscapable(this, new AbstractAction() {
			/**
			 * 
			 */
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(final ActionEvent e) {
				// Escape disposes the dialog, the same as closing the window.
				dispose();
			}
		});

		// listen for changes to the repository entries table
		final ListSelectionModel listSelectionModel = tblRepositoryEntries.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);
		tblRepositoryEntries.addMouseListener(this);

		// we can now set some defaults...
		setDefaultValues();

	}

	/**
	 * Initialize dialog title
	 */
	protected boolean initTitle() {
		boolean ret = false;
		switch (mode) {

			case SAVE_CONNECTION:
				setTitle("Save Connection As Template");
				navControl.setHelpFileName("SaveConnectionAsTemplate");
				ret = true;
				break;
			case SAVE_METADATA:
				setTitle("Save Record Layout");
				navControl.setHelpFileName("SaveMetadataDefinition");
				ret = true;
				break;
			case SAVE_SQLQUERY:
				setTitle("Save SQL Query As Template");
				navControl.setHelpFileName("SaveSQLQueryAsTemplate");
				ret = true;
				break;
			default:
				setTitle("Save");
				break;

		}
		return ret;
	}

	/**
	 * Initialize SaveDialog depending on the mode 
	 * 
	 * @return true in the case when initialization is successful depending on the mode, otherwise false
	 */
	protected boolean initByModeType() {
		boolean ret = false;
		//This is a single place to handle all the different modes
		switch (mode) {
			case SAVE_CONNECTION:
				tblRepositoryEntries.setTypeColumnName("Connection Name");
				initConnectionTemplate();
				ret = true;
				break;
			case SAVE_METADATA:
				tblRepositoryEntries.setTypeColumnName("Record Layout Template Name");
				initMetadataTemplate();
				ret = true;
				break;
			case SAVE_SQLQUERY:
				tblRepositoryEntries.setTypeColumnName("SQL Query Template Name");
				initSQLQueryTemplate();
				ret = true;
				break;
			default:
				break;

		}
		return ret;
	}

	/**
	 * populateRepositoryEntries method
	 */
	private void populateRepositoryEntries() throws CWDataConnectorException {
		final ObjectList repoList = buildRepositoryObjectList();
		tblRepositoryEntries.populateTable(repoList);
	}

	/**
	 * buildRepositoryObjectList method
	 * 
	 * @return ObjectList
	 */
	protected ObjectList buildRepositoryObjectList() throws CWDataConnectorException {
		try {
			ObjectList repoList;
			switch (mode) {
				case SAVE_CONNECTION:

				case SAVE_METADATA:

				case SAVE_SQLQUERY:
					repoList = getRepositoryObjects();
					break;

				default:
					// Modes without a template type show an empty list.
					repoList = new ObjectList();
					break;
			}
			return repoList;
		} catch (CWException cwe) {
			// Any repository error while listing is rethrown with message 80001.
			throw new CWDataConnectorException(80001, cwe);
		}

	}

	private ObjectList getRepObjectsForUnknownMode() throws CWException {
		return masterModel.getDataModelHelper().getRepObjectsForOpenSaveDialog();
	}

	/**
	 * getRepositoryObjects method
	 * 
	 * @return ObjectList
	 */
	protected ObjectList getRepositoryObjects() throws CWException {

		// The mastermodel now manages which repository is the "work listmodel"
		// for this
		// session. Here we just set the repository based on what the user
		// selected
		// from the repositoryList combo box
		cbxRepositoryList.setWorkingRepository();

		// Index 0 of typesFilter holds the mode, or SAVE_UNKNOWN after init found no known mode.
		if (typesFilter[0] == SAVE_UNKNOWN) {
			return getRepObjectsForUnknownMode();
		}

		final Vector<String> ObjectTypes = getRepObjectsForKnownMode();

		// No types means a mode this method does not know, so the general open/save listing is
		// used. One type uses the single-type query and several types use the multi-type query,
		// both with "*" as the name argument.
		if (ObjectTypes.size() == 0) {
			return getRepObjectsForUnknownMode();
		} else if (ObjectTypes.size() == 1) {
			return ManagerAPI.listRepObjectsOfType(ObjectTypes.firstElement(), "*");
		} else {
			return ManagerAPI.listRepObjectsMultipleTypes(ObjectTypes, "*", false); //Get All	
		}

	}

	protected Vector<String> getRepObjectsForKnownMode() {
		final Vector<String> ObjectTypes = new Vector<String>();
		switch (mode) {
			case SAVE_CONNECTION:
				// These type names must match the objectType values set in
				// internalSetObjectTypeAndNameBasedOnMode, so the list shows the same entries a
				// save would write or replace.
				ObjectTypes.add("Connection Template");
				break;
			case SAVE_METADATA:
				ObjectTypes.add("Record Layout Template");
				break;
			case SAVE_SQLQUERY:
				ObjectTypes.add("SQL Query Template");
				break;
			default:
				break;
		}

		return ObjectTypes;
	}

	/**
	 * Enable save userid and password option and create a cloned connection object
	 */
	@SneakyThrows
	private void initConnectionTemplate() {
		chkSaveUidPw.setVisible(true);
		chkSaveUidPw.setSelected(true);
		if (objectToSave instanceof DataModelBase) {
			// Work with a clone so the original connection object is left untouched
			objectToSave = ((DataModelBase) objectToSave).clone();
		}
	}

	/**
	 * Disable save userid and password option and create a cloned record layout object
	 */
	@SneakyThrows
	private void initMetadataTemplate() {
		if (objectToSave instanceof RecordDef) {
			final RecordDef recDef = (RecordDef) objectToSave;
			String recordParentName = null;
			//handle the ODO qualified name here
			if (recDef.getParent() != null) {
				recordParentName = ((IDataModelNamedEntry) recDef.getParent()).getName();
			}
			// This runs on the caller's RecordDef before the clone below, so the caller's object
			// is the one changed. A record without a parent passes a null parent name.
			this.masterModel.getDataModelHelper().chagneODONameQualification(recDef, recordParentName, false);
		}

		//Userid and password cannot be saved with the DataDefinition
		chkSaveUidPw.setVisible(false);
		chkSaveUidPw.setSelected(false);
		if (objectToSave instanceof DataModelBase) {
			// Work with a clone so the original metadata object is left untouched
			objectToSave = ((DataModelBase) objectToSave).clone();
		}
	}

	/**
	 * Disable save userid and password option and create a cloned SQL query object
	 */
	@SneakyThrows
	private void initSQLQueryTemplate() {
		chkSaveUidPw.setVisible(false);
		chkSaveUidPw.setSelected(false);
		if (objectToSave instanceof DataModelBase) {
			// Work with a clone so the original sqlquery object is left untouched
			objectToSave = ((DataModelBase) objectToSave).clone();
		}
	}

	/**
	 * Enable save userid and password option and set name
	 */
	protected void initProject() {
		chkSaveUidPw.setVisible(true);
		chkSaveUidPw.setSelected(true);
		// objectToSave must be a Project; any other type throws ClassCastException here.
		objectName = ((Project) objectToSave).getName();
	}

	/**
	 * Initialize the dialog
	 */
	void initialize() throws Exception {
		this.setModal(true);
		this.setSize(new Dimension(600, 414));
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowOpened(final java.awt.event.WindowEvent evt) {

				txtName.requestFocus();
				// Once the window opens, focus goes to the name field and the first table row is
				// selected.
				tblRepositoryEntries.getSelectionModel().setSelectionInterval(0, 0);

			}
		});
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				// Catch the window closing event, just to dispose
				// the dialog instead of just hiding it per the default
				// behavior. This is not necessary when standalone dialogs are
				// opened by the NavigationControl (dialogs dispose when user
				// clicks OK or Cancel), but it is neccessary when the dialog
				// is opened as a regular dialog vs. a standalone dialog.
				this_windowClosing(e);
			}
		});

		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(navControl, java.awt.BorderLayout.CENTER);

	}

	/**
	 * this_windowClosing method
	 * 
	 * @param e java.awt.event.WindowEvent
	 */
	void this_windowClosing(final WindowEvent e) {
		this.dispose();
	} //	Close JDialog

	/**
	 * Saves an object.
	 * 
	 * @return True if save was successful. False if Cancel is selected after showing the dialog
	 */
	public boolean saveObject() {
		boolean result = false;

		// If backlevel status is Cancel then no need to open the Save Dialog
		if (backlevelversionWarning == JOptionPane.CANCEL_OPTION) {
			return result;
		}

		try {
			populateRepositoryEntries();
			// doFinish returns false when the save went through, so its result is inverted here.
			// This path saves with the current field values and never calls show.
			result = !doFinish(null);
		} catch (CWDataConnectorException ce) {
			ExceptionDialog.showCWException(ce);
		}
		if (result) {
			navControl.disposeFrame();
		}

		return result;
	}

	/**
	 * Sets the navigation control and set controls which should be hidden
	 * 
	 * @param nc the NavigationControl
	 */
	@Override
	public void setNavigationControl(final NavigationControl nc) {
		this.navControl = nc;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);
		// Buttons 1 to 3 are hidden, leaving button 4 as OK; disableOKButton and enableOKButton
		// use the same index.
		navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
		// button 4 serves as the OK button
		navControl.setButtonText(NavigationControl.FINISH_BUTTON, "OK");
		navControl.setButtonMnemonic(NavigationControl.FINISH_BUTTON, KeyEvent.VK_O);

	}

	/**
	 * Gets navigation control
	 * 
	 * @return the navigation control.
	 */
	@Override
	public NavigationControl getNavigationControl() {
		return navControl;
	}

	/**
	 * Indicates whether or not the save was completed.
	 * 
	 * @return true if completed, false otherwise
	 */
	public boolean isSaveCompleted() {
		return updateCompleted;
	}

	/**
	 * Set the name and description.
	 */
	protected boolean setObjectNameAndDescription() {
		boolean ret = false;
		// Named entries are also cast to IDataModelEntry for the comment, so every
		// IDataModelNamedEntry passed in must also be an IDataModelEntry.
		if (objectToSave instanceof IDataModelNamedEntry) {
			this.objectName = ((IDataModelNamedEntry) objectToSave).getName();
			this.txtDescription.setText(((IDataModelEntry) objectToSave).getComment());
			ret = true;
		}
		return ret;
	}

	/**
	 * Set other defaults.
	 */
	public void setDefaultValues() {
		setObjectNameAndDescription();
		this.txtName.setText(objectName);
		// The OK button starts disabled when there is no name to show.
		if (txtName.getText().length() == 0) {
			disableOKButton();
		}
	}

	/**
	 * Handles navigation to the next panel.
	 * 
	 * @param container container of the panel
	 * @return true if there is a next panel, false otherwise
	 */
	@Override
	public boolean showNextPanel(final Container container) {
		// The dialog has a single page, so every "next" request shows the same panel.
		showFirstPanel(container);
		container.validate();
		return true;

	}

	/**
	 * Handles navigation to the previous panel.
	 * 
	 * @param container container of the panel
	 * @return true to process the actual navigation, otherwise the default navigation is not performed
	 */
	@Override
	public boolean showBackPanel(final Container container) {
		// Back resets the name and description from the object; returning false skips the default
		// navigation.
		setDefaultValues();
		return false;
	}

	/**
	 * displays first panel in the navigation control
	 * 
	 * @param container the container holding the panel
	 */
	void showFirstPanel(final Container container) {
		container.removeAll();
		container.add(getSaveDialogPanel(), java.awt.BorderLayout.CENTER);
	}

	/**
	 * Handles navigation to the More panel.
	 * 
	 * @param container container of the panel
	 * @return true if there is a More panel, false otherwise
	 */
	@Override
	public boolean doMore(final Container container) {
		return false;
	}

	/**
	 * Updates the datamodel with user input and exits the dialog.
	 * 
	 * @param container the container holding the panel
	 * @return the result of completeSave, or true if the name is invalid
	 */
	@Override
	public boolean doFinish(final Container container) {
		final boolean isValidName = checkIfValidName();
		if (isValidName) {
			return completeSave();
		}
		// An invalid name returns true, the same value a declined replace gives; saveObject treats
		// true as not saved.
		return true;
	}

	/**
	 * Save the description.
	 */
	protected boolean saveDescription() {
		boolean ret = false;
		if (objectToSave instanceof IDataModelNamedEntry) {
			if (!txtDescription.getText().equals(((IDataModelEntry) objectToSave).getComment())) {
				((IDataModelEntry) objectToSave).setComment(txtDescription.getText());
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * Finish the save.
	 */
	protected boolean completeSave() {
		checkObjectName();
		// The description is copied onto the object only when the name was left unchanged;
		// checkObjectName above has just recorded whether it was.
		if (objectName.equals(txtName.getText())) {
			saveDescription();
		}

		try {
			saveTheObject();
			// getRepositoryObject sets noReplaceSelected when the user declines to overwrite an
			// existing entry. Without the flag the save counts as done and false is returned. With
			// it, the flag is cleared for the next attempt and true keeps the dialog from
			// finishing.
			if (!getNoReplaceSelected()) {
				return false;
			} else {
				setNoReplaceSelected(false);
			}

		} catch (CWException cwe) {
			// Errors with code 95125 are not shown, but they still return true like any other
			// CWException.
			if (cwe.getErrorCode() != RepositoryException.NAME_EXISTS_ERROR) {
				ExceptionDialog.showCWException(cwe);
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			return true;
		} finally {
			// The finally block runs on every path, including the early return false after a
			// successful save. Listeners therefore always get an update event for the open
			// project, when there is one.
			final IProject proj = masterModel.getProject();
			if (proj != null) {
				final SelectionChangeEvent event = new SelectionChangeEvent(this.masterModel.getProject(),
						SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE);
				this.masterModel.getMasterListenerManager().fireSelectionChange(event);
			}
		}
		return true;
	}

	/**
	 * Handles navigation to the Cancel panel.
	 * 
	 * @param container container of the panel
	 * @return true if cancel action is successful, false otherwise
	 */
	@Override
	public boolean doCancel(final Container container) {
		updateCompleted = false;
		return false;
	}

	/**
	 * In focus.
	 * 
	 * @param container the container holding the panel
	 * @return true
	 */
	public boolean panelInFocus(final Container container) {
		return true;
	}

	/**
	 * Updates the datamodel with user input before exiting the dialog.
	 * 
	 * @param container the container holding the panel
	 * @return true
	 */
	@Override
	public boolean processWindowClose(final Container container) {
		return true;
	}

	/**
	 * Provides additional validation. Returns true for save dialog.
	 * 
	 * @return true
	 */
	boolean validateSaveDialogPanel() {
		return true;
	}

	/**
	 * Sets the repository combobox to the specified repository.
	 * 
	 * @param rep name of the repository
	 */
	public void setRepository(final String rep) {
		cbxRepositoryList.setSelectedItem(rep);
	}

	/**
	 * Filters information based on repository selection.
	 * 
	 * @param e information about the event
	 */
	void cbxRepositoryList_actionPerformed(final ActionEvent e) {
		try {
			populateRepositoryEntries();
		} catch (CWException ce) {
			ExceptionDialog.showCWException(ce);
		}
	}

	/**
	 * Show error message if name validation fails
	 * 
	 * @return true if name is valid otherwise false
	 */
	private boolean checkIfValidName() {
		if (!masterModel.getDataModelHelper().isValidName(txtName.getText())) {
			try {
				CWOptionPane.showMessageDialog(this, 81033, null, JOptionPane.WARNING_MESSAGE, CWDataConnectorException
						.getResourceBundle());
			} catch (final UISupportRuntimeException uire) {
				CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper()
						.getFrameInstance(), uire);
			}
			return false;
		}
		return true;
	}

	/**
	 * Records whether the user changed the object name.
	 */
	private void checkObjectName() {
		if (objectName.equals(txtName.getText())) { // The name did not
			// change?
			objNameModifiedFlag = false;
			objectName = txtName.getText();
			newObjectName = "";
		} else {
			objNameModifiedFlag = true;
			newObjectName = txtName.getText();
			// An emptied field falls back to UNTITLED. For example, objectName "Conn1" with an
			// empty field gives objNameModifiedFlag true and newObjectName "Untitled".
			if (newObjectName.equals("")) {
				newObjectName = UNTITLED;
			}
		}
	}

	/**
	 * Set the name and object type based on the mode.
	 * 
	 * @exception that indicates mode is invalid.
	 */
	protected void setObjectTypeAndNameBasedOnMode() throws Exception {
		if (!internalSetObjectTypeAndNameBasedOnMode()) {
			throw new Exception("setObjectTypeAndNameBasedOnMode() called w/ improper type.");
		}
	}

	/**
	 * Internal detailed implementation to set the name and object type based on the mode.
	 * 
	 * @return false if mode was invalid.
	 */
	protected boolean internalSetObjectTypeAndNameBasedOnMode() throws Exception {
		boolean bRet = false;
		switch (mode) {
			case SAVE_CONNECTION: //For connection templates
				objectType = "Connection Template";
				// trim() makes a name of only spaces count as blank, so "   " becomes
				// UNTITLED_CONNECTION.
				if (objectName.trim().length() < 1) { //if the objectname is empty, then use the default untitled name
					objectName = UNTITLED_CONNECTION;
				}
				bRet = true;
				break;

			case SAVE_METADATA: //For metadata templates
				objectType = "Record Layout Template";
				if (objectName.trim().length() < 1) { //if the objectname is empty, then use the default untitled name
					objectName = UNTITLED_DATA_DEFINITION;
				}
				bRet = true;
				break;

			case SAVE_SQLQUERY: //For SQL query templates
				objectType = "SQL Query Template";
				if (objectName.trim().length() < 1) { //if the objectname is empty, then use the default untitled name
					objectName = UNTITLED_SQLQUERY;
				}
				bRet = true;
				break;
			default:
				break;
		}
		return bRet;
	}

	/**
	 * Issue a prompt to the user for a versioned object if it is backlevel.
	 * 
	 * @param title String, the title for the prompt.
	 */
	protected int issueSavePromptForVersionedObject(final String title) {
		int userResponse = JOptionPane.YES_OPTION;

		if (!(objectToSave instanceof IVersionableEntry)) {
			return userResponse; // Nothing to do.
		}

		final IVersionableEntry ivmObject = (IVersionableEntry) objectToSave;
		final String objName = ivmObject.getName();

		final boolean promptTheUser = DMVersionMonitor.instance().isObjectBackLevel(ivmObject);

		if (promptTheUser) {

			try {
				// Fills objectType so the lookup below uses the mode's type, and replaces a blank
				// objectName with the mode's untitled name. For an unknown mode the exception is
				// ignored and objectType stays as it was.
				setObjectTypeAndNameBasedOnMode();
			} catch (final Exception e) {
			} //eat exception since prompt can still be issued.

			// Test to determine if the object already exists in the rep
			int repObjectId = 0;
			try {
				repObjectId = ManagerAPI.getObjectIdFromRep(objName, objectType);
			} catch (final CWException e) {
				repObjectId = -1;
			}

			// An object not yet in the repository, or a failed lookup, needs no prompt;
			// backlevelversionWarning keeps its value.
			if (repObjectId == -1) {
				return userResponse;
			}

			// Offers Continue and Cancel, with Continue as the default; the message names the
			// object and the Continue label.
			final Object[] option = { "Continue", "Cancel" };
			final Object[] args = { objName, option[0] };

			final Object message = CWOptionPane.getMessageFromBundle(80411, args, Message
					.getResourceBundle());

			userResponse = CWOptionPane.showOptionDialog(NavigationControl.getRoot(), message, getTitle(),
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, option, option[0]);

			// Both the Cancel button and closing the prompt are stored as CANCEL_OPTION, the
			// single value that show and saveObject test for.
			if (userResponse == JOptionPane.NO_OPTION || userResponse == JOptionPane.CLOSED_OPTION) {
				userResponse = JOptionPane.CANCEL_OPTION;
			}
			backlevelversionWarning = userResponse;
		}

		return userResponse;
	}

	/**
	 * Save a simple text base object such as metadata, sql query, project, etc. to the repository. Simple is
	 * defined here as an object with simple attributes (name, version info, desc, xmlstring).
	 */
	protected void saveSimpleObject() throws Exception {
		// Must run before getRepositoryObject so objectType and a non-blank objectName are in
		// place for the lookup; an unknown mode throws here.
		setObjectTypeAndNameBasedOnMode();
		masterModel.getDataModelHelper().handleSavedObjectInProject();

		RepositoryObject repObj = null;
		try {
			repObj = getRepositoryObject();
			if (repObj == null) {
				// A null result comes from declining to replace an existing entry in
				// getRepositoryObject; nothing is written.
				return;
			}

			preSaveSimpleObject(repObj);
		} catch (final Exception ex) {
			throw ex;
		}

		// Reset the DM Version in the object and the original object
		DMVersionMonitor.instance().upgradeDMVersion(objectToSave);

		// It is safe to assume that if the object has a Name the user has changed (or at least attempted to
		// change)
		// the object's name. If it is versionable or not the code below should be ok

		// Use the 'save as' name in the attributes of the object so the rep name and the name are the
		// same
		if (objectToSave instanceof IDataModelNamedEntry) {
			final IDataModelNamedEntry namedEntry = (IDataModelNamedEntry) objectToSave;
			// The object takes the trimmed field text as its name, so the stored XML carries the
			// save-as name.
			namedEntry.setName(txtName.getText().trim());
			if (namedEntry instanceof RecordDef) {
				final RecordDef recordDef = (RecordDef) namedEntry;
				// A RecordDef keeps its true name equal to the new name.
				recordDef.setTrueName(recordDef.getName());
			}
		}

		//Convert the object to be saved in the repository into xml string
		String buf = "";
		if (objectToSave instanceof IDataBinderMarshal) {
			final IDataBinderMarshal marshallableEntry = (IDataBinderMarshal) objectToSave;
			//Get XML string
			buf = getXMLString(marshallableEntry);
		}
		// Objects that cannot marshal themselves are stored with an empty XML_String.
		repObj.setAttribute("XML_String", buf);
		//Description
		repObj.setAttribute("Description", txtDescription.getText());

		try {
			saveRepositoryObject(repObj);
		} catch (final CWException cwe) {
			throw new CWDataConnectorException(80201, //$NON-NLS-1$
					new Object[] { "Object", objectToSave.toString() }, cwe, null);
		}
		DMVersionMonitor.instance().upgradeDMVersion(objectOriginal);
	}

	/**
	 * Method allows any processing specific to the object being saved prior to perform the physical save of the object
	 * to the repository.
	 */
	protected void preSaveSimpleObject(final RepositoryObject repObj) {
		//do nothing here
	}

	/**
	 * Does the work of saving the repository object and return the repository Object ID
	 * 
	 * @param repObj repository object
	 * @return int repository object id
	 */
	protected int saveRepositoryObject(final RepositoryObject repObj) throws CWException {
		int repOID = repObj.getRepObjectId();
		// An id of 0 means the object has no repository id yet, so it is added.
		// getRepositoryObject sets the id when the user agrees to replace an existing entry, which
		// turns the save into an update.
		if (repOID == 0) {
			repOID = ManagerAPI.addObjWithAttrsToRep(repObj);
		} else {
			ManagerAPI.updateObjAndAttrs(repObj);
		}
		return repOID;
	}

	/**
	 * Save the object according to the mode.
	 */
	private void saveTheObject() throws Exception {

		// Cleared first so a save that throws leaves isSaveCompleted false.
		updateCompleted = false;
		internalSaveTheObject();
	}

	/**
	 * Detailed implementation of saving the objec according to the mode.
	 * 
	 * @return true is the object was saved false otherwise.
	 */
	protected boolean internalSaveTheObject() throws Exception {

		try {
			//	Extract the object name and the type and push them to repObj
			switch (mode) {

				case SAVE_CONNECTION:
					setObjectTypeAndNameBasedOnMode();
					//Connection mode
					final RepositoryObject repObj = getRepositoryObject();
					if (repObj != null) {
						buildConnectionTemplate(repObj); //Populate extra attributes for connection template
						updateCompleted = true;
					}
					// Returns true even when the user declined to replace; completeSave learns of
					// that through noReplaceSelected.
					return true;

				case SAVE_METADATA:
				case SAVE_SQLQUERY:

					saveSimpleObject();
					updateCompleted = true;
					break;

				default:
					return false;
			}
			return true;
		} catch (final Exception ex) {
			throw ex;
		}
	}

	/**
	 * Method returns true if mode is save as.
	 */
	protected boolean isModeSaveAs() {
		switch (mode) {

			case SAVE_CONNECTION:

			case SAVE_METADATA:

			case SAVE_SQLQUERY:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Retrieve the repository object
	 */
	protected RepositoryObject getRepositoryObject() throws CWException {
		//RepositoryObject
		RepositoryObject repObj;

		if (isModeSaveAs()) {
			String tempNewObjectName = newObjectName;
			// In save-as modes the typed new name is used. When the name was not changed
			// newObjectName is "" and objectName is used instead. A lookup result of -1 means no
			// entry of that name and type exists.
			if (tempNewObjectName == null || tempNewObjectName.length() == 0) {
				tempNewObjectName = objectName;
			}
			final int repObjectId = ManagerAPI.getObjectIdFromRep(tempNewObjectName, objectType);
			repObj = new RepositoryObject(objectType, tempNewObjectName);
			setObjectDescription(repObj);
			if (repObjectId != -1) {
				final Object[] args = { tempNewObjectName };
				try {
					final int reply = CWOptionPane.showOptionDialog(this, 100035, args,
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null,
							CWDataConnectorException.getResourceBundle());
					// OK keeps the existing id so the save updates that entry. Any other answer
					// drops this save and sets noReplaceSelected for completeSave.
					if (reply == JOptionPane.OK_OPTION) {
						repObj.setRepObjectId(repObjectId);
					} else {
						objectDescription = "";
						repObj = null;
						setNoReplaceSelected(true);
					}
				} catch (final UISupportRuntimeException uire) {
					CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper()
							.getUIHelper().getFrameInstance(), uire);
				}
			}
		} else {
			// Outside save-as modes the name is kept. A new object is built when none exists;
			// otherwise the stored one is loaded with its attributes.
			final int repObjectId = ManagerAPI.getObjectIdFromRep(objectName, objectType);
			if (repObjectId == -1) {
				repObj = new RepositoryObject(objectType, objectName);
			} else {
				repObj = ManagerAPI.getObjWithAttrsFromRep(repObjectId);
				setObjectDescription(repObj);
			}

		}
		return repObj;
	}

	/**
	 * Sets the description based on user input in the repository object
	 * 
	 * @param repObj repository object
	 */
	protected void setObjectDescription(final RepositoryObject repObj) throws ManagerException {
		//	user entered value takes precedence set the value from the text field 
		objectDescription = txtDescription.getText();
	}

	/**
	 * For the given marshallable element, get the xml string representation of that element.
	 * 
	 * @param element MarshallableElement
	 * @return String xml representation of element.
	 */
	private String getXMLString(final IDataBinderMarshal element) {
		// A null element yields "" instead of failing; buildConnectionTemplate relies on this for
		// a data server that was not found.
		if (element == null) {
			return ""; //$NON-NLS-1$
		} else {
			final StringBuffer sbuf = new StringBuffer();
			element.marshal(sbuf);
			return sbuf.toString();
		}
	}

	/**
	 * Create/update the connection template object. User, DS and Connection will have different values for just a
	 * single attribute, thus need to handle separately for each.
	 * 
	 * @param repObj RepositoryObject
	 */
	@SneakyThrows
	private void buildConnectionTemplate(final RepositoryObject repObj) throws CWDataConnectorException {
		AbstractDataModel adm = null;
		ConnectionSet cs = null;
		IProject project = null;
		Connection conn;
		//Connection XML
		try {
			conn = (Connection) objectToSave;

			if (conn != null) {
				cs = (ConnectionSet) conn.getParent();
			}
			if (cs != null) {
				project = (IProject) cs.getParent();
				adm = (AbstractDataModel) project.getParent();
				// The getObjectByQualifiedName lookups for the user and data server below depend
				// on this map.
				adm.buildQualifiedNameMap(project); // Builds the map if not already built.
			}
		} catch (final ClassCastException cce) {
			throw new CWDataConnectorException(80201, //$NON-NLS-1$
					new Object[] { "Connection", "" }, cce, null);
		}
		// Without a project adm stays null, so the User and Data Server attributes are saved as ""
		// and only the connection XML is stored.
		if (project == null) {
			LogHelper.getRootLogger().log(Level.SEVERE,
					"Cannot locate project object. Unable to save DataServer and User"); //$NON-NLS-1$
		}

		//User
		String userXML = "";
		if (conn != null) {
			User user = null;
			// The user is looked up and stored only when the checkbox is selected; otherwise the
			// User attribute is written as "". Its data server name is cleared on the clone rather
			// than on the object found in the model.
			if (chkSaveUidPw.isSelected() && adm != null) { // Then include the XML String from the User connection object.
				user = (User) adm.getObjectByQualifiedName(conn.getUserName());
				if (user != null) {
					user = (User) user.clone(); //Clone 
					user.setDataServerName("");
					try {
						userXML = getXMLString(user);
					} catch (final Exception e) {
						//Problem with marshalling the xml string
						LogHelper.getRootLogger().log(Level.SEVERE,
								"Error occurred during user marshalling " + e.getMessage());
						throw new CWDataConnectorException(80201,
								new Object[] { "User", user.getName() }, e, null);
					}
				}
			}
		} //If there is a connection object

		//Data server
		String dataServerXML = "";
		if (conn != null) {
			DataServer dataServer = null;
			if (adm != null) {
				dataServer = (DataServer) adm.getObjectByQualifiedName(conn.getDataServerName());

				try {
					// getXMLString returns "" for a null element, so a data server name that finds
					// no object is stored as "".
					dataServerXML = getXMLString(dataServer);
				} catch (final Exception e) {
					//Problem with marshalling the xml string
					LogHelper.getRootLogger().log(Level.SEVERE,
							"Error occurred during data server marshalling " + e.getMessage());
					throw new CWDataConnectorException(80201,
							new Object[] { "DataServer", dataServer.getName() }, e, null);
				}

			}
		} //If there is a connection object

		//handling the connection XML attribute
		String connXML = "";
		if (conn != null) {
			// The user and data server lookups above read conn.getUserName() and
			// conn.getDataServerName(), so they must run before these names are blanked. The
			// blanking is done on objectToSave, which initConnectionTemplate replaced with a clone
			// when it is a DataModelBase.
			conn.setUserName("");
			conn.setDataServerName("");

			//Setting the name here
			conn.setName(txtName.getText().trim());

			try {
				connXML = this.getXMLString(conn);
			} catch (final Exception e) {
				//Problem with marshalling the xml string
				LogHelper.getRootLogger().log(Level.SEVERE,
						"Error occurred during marshalling of connection info: " + e.getMessage());
				throw new CWDataConnectorException(80201,
						new Object[] { "Connection", conn.getName() }, e, null);
			}

		} //If there is a connection oject to save
		// All four attributes are always written, with "" for any part that could not be built.
		// Description comes from objectDescription, which setObjectDescription filled in
		// getRepositoryObject.
		repObj.setAttribute("XML_String", connXML);
		repObj.setAttribute("User", userXML);
		repObj.setAttribute("Data Server", dataServerXML);
		repObj.setAttribute("Description", objectDescription);

		try {
			saveRepositoryObject(repObj);
		} catch (final CWException cwe) {
			throw new CWDataConnectorException(80201, //$NON-NLS-1$
					new Object[] { "Connection", conn.getName() }, cwe, null);
		}
		// The caller's object is upgraded only after the repository write succeeded; a failed
		// write throws first.
		DMVersionMonitor.instance().upgradeDMVersion(objectOriginal);
	} //buildConnectionTemplate

	public void setDescription(final String description) {
		txtDescription.setText(description);
	}

	protected void disableOKButton() {
		// Index 4 is the button labelled OK in setNavigationControl.
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);
	}

	protected void enableOKButton() {
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
	}

	/************
	 * Private encapsulation methods.
	 ***********/

	/**
	 * set flag
	 * 
	 * @param noReplaceSelected boolean to set
	 */
	private void setNoReplaceSelected(final boolean noReplaceSelected) {
		this.noReplaceSelected = noReplaceSelected;
	}

	/**
	 * get flag
	 * 
	 * @return boolean flag
	 */
	private boolean getNoReplaceSelected() {
		return noReplaceSelected;
	}

	/**
	 * @return int
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @param saveMode the save mode to set
	 */
	protected void setMode(final int saveMode) {
		mode = saveMode;
	}

	/************
	 * Getters and Setters.
	 ***********/

	/**
	 * @return Returns the backlevel versionWarning
	 */
	public int getBacklevelversionWarning() {
		return backlevelversionWarning;
	}

	/**
	 * @param backlevelversionWarning The versionWarning to set
	 */
	public void setBacklevelversionWarning(final int backlevelversionWarning) {
		this.backlevelversionWarning = backlevelversionWarning;
	}

	/**
	 * @return Returns the tblRepositoryEntries
	 */
	private RepositoryEntriesTable getTblRepositoryEntries() {
		if (tblRepositoryEntries == null) {
			try {

				tblRepositoryEntries = new RepositoryEntriesTable();
				// Single selection keeps getSelectedItems to one entry for the double-click
				// handler.
				tblRepositoryEntries.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
				// Escape is removed from the table's inherited ancestor input map so the table
				// does not consume it and the dialog's escape action can dispose the dialog.
				tblRepositoryEntries.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).getParent()
						.remove(escapeKeyStroke);
				final KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
				// Enter in the table runs the navigation control's enter action instead of the
				// table's own Enter handling. navControl must already be set when the table is
				// built.
				tblRepositoryEntries.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey,
						NavigationControl.ENTER_KeyPressCmd);
				tblRepositoryEntries.getActionMap().put(NavigationControl.ENTER_KeyPressCmd,
						navControl.getEnterAction());

			} catch (final CWException e) {
				LogHelper.getRootLogger().log(Level.SEVERE,
						"getTblRepositoryEntries() - Error occurred while getting repository entries " + e.getMessage());
			}
		}
		return tblRepositoryEntries;
	}

	/**
	 * @return Returns the scrRepositoryObjects
	 */
	private JScrollPane getScrRepositoryObjects() {
		if (scrRepositoryObjects == null) {
			scrRepositoryObjects = new JScrollPane();
			scrRepositoryObjects.getViewport().add(getTblRepositoryEntries(), null);
			scrRepositoryObjects.getViewport().setBackground(Color.white);
			scrRepositoryObjects.setPreferredSize(new Dimension(24, 28));
			scrRepositoryObjects.getVerticalScrollBar().setFocusable(false);
			scrRepositoryObjects.getHorizontalScrollBar().setFocusable(false);

		}
		return scrRepositoryObjects;
	}

	/**
	 * @return Returns the lblName
	 */
	private JLabel getLblName() {
		if (lblName == null) {
			lblName = new JLabel();
			lblName.setText("Name:");
		}
		return lblName;
	}

	/**
	 * @return Returns the lblDescription
	 */
	private JLabel getLblDescription() {
		if (lblDescription == null) {
			lblDescription = new JLabel();
			lblDescription.setText("Description:");
		}
		return lblDescription;
	}

	/**
	 * @return Returns the pnlRepositoryList
	 */
	private JPanel getPnlRepositoryList() {
		if (pnlRepositoryList == null) {
			final GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();

			pnlRepositoryList = new JPanel();
			pnlRepositoryList.setLayout(new GridBagLayout());
			final TitledBorder titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(new Color(
					255, 255, 235), new Color(135, 133, 115)), " Target Repository ");
			pnlRepositoryList.setBorder(titledBorder1);
			pnlRepositoryList.setMinimumSize(new Dimension(450, 50));
			pnlRepositoryList.setPreferredSize(new Dimension(450, 50));

			consGridBagConstraints1.gridx = 0;
			consGridBagConstraints1.gridy = 0;
			consGridBagConstraints1.weightx = 1D;
			consGridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints1.insets = new Insets(0, 5, 5, 5);

			pnlRepositoryList.add(getCbxRepositoryList(), consGridBagConstraints1);
		}
		return pnlRepositoryList;
	}

	/**
	 * @return Returns the pnlNameDescription
	 */
	private JPanel getPnlNameDescription() {
		if (pnlNameDescription == null) {

			final GridBagConstraints consGridBagConstraints18 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints17 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints16 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints15 = new GridBagConstraints();
			pnlNameDescription = new JPanel();
			pnlNameDescription.setLayout(new GridBagLayout());

			consGridBagConstraints15.gridx = 0;
			consGridBagConstraints15.gridy = 0;
			consGridBagConstraints15.insets = new Insets(0, 2, 0, 5);
			consGridBagConstraints15.anchor = GridBagConstraints.WEST;
			consGridBagConstraints15.fill = GridBagConstraints.NONE;

			consGridBagConstraints16.gridx = 1;
			consGridBagConstraints16.gridy = 0;
			consGridBagConstraints16.weightx = 1D;
			consGridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints16.insets = new Insets(0, 5, 0, 0);
			consGridBagConstraints16.anchor = GridBagConstraints.EAST;

			consGridBagConstraints17.gridx = 0;
			consGridBagConstraints17.gridy = 1;
			consGridBagConstraints17.fill = GridBagConstraints.NONE;
			consGridBagConstraints17.insets = new Insets(5, 2, 0, 5);
			consGridBagConstraints17.anchor = GridBagConstraints.WEST;

			consGridBagConstraints18.gridx = 1;
			consGridBagConstraints18.gridy = 1;
			consGridBagConstraints18.weightx = 1D;
			consGridBagConstraints18.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints18.insets = new Insets(7, 5, 0, 0);
			consGridBagConstraints18.anchor = GridBagConstraints.EAST;
			pnlNameDescription.add(getTxtDescription(), consGridBagConstraints18);
			pnlNameDescription.add(getLblName(), consGridBagConstraints15);
			pnlNameDescription.add(getTxtName(), consGridBagConstraints16);
			pnlNameDescription.add(getLblDescription(), consGridBagConstraints17);
		}
		return pnlNameDescription;
	}

	/**
	 * @return Returns the txtName
	 */
	private JTextField getTxtName() {
		if (txtName == null) {
			txtName = new JTextField();

			txtName.getDocument().addDocumentListener(new NewEmptyCheckDocumentListener(this));

		}
		return txtName;
	}

	/**
	 * @return Returns the txtDescription
	 */
	private JTextField getTxtDescription() {
		if (txtDescription == null) {
			txtDescription = new JTextField();

		}
		return txtDescription;
	}

	/**
	 * @return Returns the chkSaveUidPw
	 */
	private JCheckBox getChkSaveUidPw() {
		if (chkSaveUidPw == null) {
			chkSaveUidPw = new JCheckBox();
			chkSaveUidPw.setText("Save with Userid/Password");
			chkSaveUidPw.setMnemonic('S');
		}
		return chkSaveUidPw;
	}

	/**
	 * @return Returns the cbxRepositoryList or creates one if null.
	 */
	private CWRepositoryComboBox getCbxRepositoryList() {
		if (cbxRepositoryList == null) {

			cbxRepositoryList = new CWRepositoryComboBox();
			cbxRepositoryList.setPreferredSize(new Dimension(125, 20));
			cbxRepositoryList.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// Choosing another repository reloads the table from it.
					cbxRepositoryList_actionPerformed(e);
				}
			});
			cbxRepositoryList.addPopupMenuListener(new PopupMenuListener() {
				@Override
				public void popupMenuWillBecomeVisible(final PopupMenuEvent evt) {
					// The table's text is greyed while the repository popup is open and restored
					// when it closes.
					tblRepositoryEntries.setForeground(UIManager.getColor("TextField.inactiveForeground"));
				}

				@Override
				public void popupMenuWillBecomeInvisible(final PopupMenuEvent evt) {
					tblRepositoryEntries.setForeground(UIManager.getColor("Table.foreground"));
				}

				@Override
				public void popupMenuCanceled(final PopupMenuEvent evt) {
				}
			});

		}
		return cbxRepositoryList;
	}

	/**
	 * @return Returns the saveDialogPanel
	 */
	private JPanel getSaveDialogPanel() {
		if (saveDialogPanel == null) {
			final GridBagLayout gridBagLayout3 = new GridBagLayout();

			final GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints13 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints14 = new GridBagConstraints();

			saveDialogPanel = new JPanel();
			final GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
			saveDialogPanel.setLayout(gridBagLayout3);
			saveDialogPanel.setMinimumSize(new Dimension(500, 250));
			saveDialogPanel.setPreferredSize(new Dimension(500, 250));
			saveDialogPanel.setSize(500, 416);

			consGridBagConstraints13.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints13.gridx = 0;
			consGridBagConstraints13.gridy = 2;
			consGridBagConstraints13.insets = new Insets(3, 5, 0, 5);
			consGridBagConstraints13.weightx = 1D;
			consGridBagConstraints13.weighty = 0D;
			consGridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;

			consGridBagConstraints14.gridx = 0;
			consGridBagConstraints14.gridy = 0;
			consGridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints14.insets = new Insets(5, 3, 0, 3);
			consGridBagConstraints14.weightx = 1D;
			consGridBagConstraints14.weighty = 0D;

			// Only the table row has vertical weight, so it takes any extra height. The rows are 0
			// repository, 1 table, 2 name and description, 3 checkbox.
			consGridBagConstraints2.weightx = 1D;
			consGridBagConstraints2.weighty = 0.5D;
			consGridBagConstraints2.fill = GridBagConstraints.BOTH;
			consGridBagConstraints2.anchor = GridBagConstraints.CENTER;
			consGridBagConstraints2.gridx = 0;
			consGridBagConstraints2.gridy = 1;
			consGridBagConstraints2.gridwidth = 1;
			consGridBagConstraints2.insets = new Insets(5, 5, 5, 5);

			consGridBagConstraints11.gridx = 0;
			consGridBagConstraints11.gridy = 3;
			consGridBagConstraints11.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints11.insets = new Insets(5, 3, 5, 3);
			saveDialogPanel.add(getPnlNameDescription(), consGridBagConstraints13);
			saveDialogPanel.add(getPnlRepositoryList(), consGridBagConstraints14);
			saveDialogPanel.add(getScrRepositoryObjects(), consGridBagConstraints2);
			saveDialogPanel.add(getChkSaveUidPw(), consGridBagConstraints11);
		}
		return saveDialogPanel;
	}

	/******************************************************************
	 *						Listener Methods Below
	 ******************************************************************/
	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	@Override
	public void valueChanged(final ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}
	}

	/*
	 * (non-Javadoc)
	 *  
	 * 
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(final MouseEvent me) {
		// The modifiers must equal BUTTON1_MASK exactly, so a double click with Shift or Ctrl held
		// does nothing. A plain double click copies the selected entry's name and description into
		// the fields.
		if ((me.getModifiers() == InputEvent.BUTTON1_MASK)) { // Left Mouse Button
			if (me.getClickCount() == 2) { // Double Left Click
				// We only need to do something on a double click. Otherwise,
				// we are letting the table manage selection
				final Vector<RepositoryEntry> objList = tblRepositoryEntries.getSelectedItems();
				if (objList.size() > 0) {
					final RepositoryEntry re = objList.get(0); // should only be one now
					this.txtName.setText(re.getName());
					this.txtDescription.setText(re.getDescription());
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *  
	 * 
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(final MouseEvent e) {
	}

	/*
	 * (non-Javadoc)
	 *  
	 * 
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(final MouseEvent e) {
	}

	/*
	 * (non-Javadoc)
	 *  
	 * 
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(final MouseEvent e) {
	}

	/*
	 * (non-Javadoc)
	 *  
	 * 
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(final MouseEvent e) {
	}

}
