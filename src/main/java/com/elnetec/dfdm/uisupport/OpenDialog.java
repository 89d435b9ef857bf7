package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.cwexception.NewerObjectException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.entryholder.validation.DMVersionMonitor;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.originaldataconnector.DataConnectorModesRegistry;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Presents all repository objects of a specified type.
 * <p>
 * The dialog is responsible for presenting the list of repository objects
 * of the specified type in the current working repository.  The repository
 * objects are listed in a table view with information about each object
 * presented to the user.  The user selects an object from the list and
 * closes the dialog by pressing the OK button.
 */

public class OpenDialog extends AbstractNavigationDialog implements ListSelectionListener, MouseListener {
	
	private static final long serialVersionUID = 1L;
	public static final int OPEN_FILTER_NOT_ACTIVE = 0;
	public static final int OPEN_FILTER_CONNECTION_TMPL = 4;
	public static final int OPEN_FILTER_RECORD_LAYOUT_TMPL = 7;
	public static final int OPEN_FILTER_SQLQUERY_TMPL = 8;
	
	
	protected int mode;
	private int dataConnectorMode = 1;
	protected IMasterModel masterModel;
	protected int[] typesFilter = new int[9];
	protected Vector<Object> returnVector;
	Vector<Integer> filterFlags = new Vector<Integer>();

	JPanel pnlOpenDialog = new JPanel();
	JPanel pnlRepositoryList = new JPanel();
	protected CWRepositoryComboBox cbxRepositoryList;
	TitledBorder titledBorder1;
	JScrollPane scrRepositoryObjects = new JScrollPane();
    protected RepositoryEntriesTable tblRepositoryEntries = null;
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	protected NavigationControl navControl = new NavigationControl(this);
	protected String m_fieldDataType;
	
	private OpenDialog(IMasterModel mm, JFrame parent)
	{
		super(parent, "");
		// Multiple-command mode stays on while the dialog builds its first repository list. init
		// switches it off in its finally block, and the ObjectList constructor switches it off
		// right away because it never queries.
		ManagerAPI.setMultipleCommandMode(true);
		cbxRepositoryList = new CWRepositoryComboBox();
	}	
	
	/* ****************************************************
	 * Private OpenDialog constructor is used as the base for all constructors
	 *****************************************************/
	private OpenDialog(IMasterModel mm, JDialog parent)
	{
		super(parent, "");
		ManagerAPI.setMultipleCommandMode(true);
		cbxRepositoryList = new CWRepositoryComboBox();
	}
	
	/**
	 * OpenDialog constructor.
	 *
	 * Constructs a new OpenDialog dialog. Calls necessary methods.
	 *
	 * @param mm IMasterModel object
	 * @param parent A Frame object
	 * @param type not used
	 * @param modal not used; the dialog is always modal
	 * @param mode a An integer value indicating the mode of the dialog
	 * @throws CWDataConnectorException on all WSP runtime errors
	 */

	public OpenDialog(IMasterModel mm, JFrame parent, String type, boolean modal, int mode) throws CWDataConnectorException
	{
		this(mm, parent);
		init(mm, mode, null);
	}
	
	public OpenDialog(IMasterModel mm, JFrame parent, int mode, Vector<Object> returnVector) throws CWDataConnectorException
	{
		this(mm, parent);
		filterFlags.removeAllElements();
		init(mm, mode, returnVector);

	}
	
	public OpenDialog(IMasterModel mm, JFrame parent, int mode, int dataConnectorMode, Vector<Object> returnVector) throws CWDataConnectorException
	{
		this(mm, parent);
		filterFlags.removeAllElements();
		this.dataConnectorMode = dataConnectorMode;
		init(mm, mode, returnVector);

	}
	
	/* *******************************************************************************************************************
	 * OpenDialog Constructor that shows the given list of repository objects
	 ********************************************************************************************************************/ 
	
	public OpenDialog(IMasterModel mm, JFrame parent, int mode, ObjectList repositoryObjectsList, String fieldDataType, Vector<Object> returnVector) throws CWDataConnectorException
	{
		this(mm, parent);
		ManagerAPI.setMultipleCommandMode(false);
		filterFlags.removeAllElements();
		this.m_fieldDataType = fieldDataType;
		initSetUp(mm, mode, returnVector);
		tblRepositoryEntries.populateTable(repositoryObjectsList);
		navControl.setWindowInstance(this);
		navControl.setUpMaximizeNormalKeys();
	}	
	
	public OpenDialog(IMasterModel mm, JDialog parent, int mode, Vector<Object> returnVector) throws CWDataConnectorException
	{
		this(mm, parent);
		filterFlags.removeAllElements();
		init(mm, mode, returnVector);

	}
	
	public OpenDialog(IMasterModel mm, JDialog parent, int mode, int dataConnectorMode, Vector<Object> returnVector) throws CWDataConnectorException
	{
		this(mm, parent);
		filterFlags.removeAllElements();
		this.dataConnectorMode = dataConnectorMode;
		init(mm, mode, returnVector);

	}
	
	/**
	 * OpenDialog constructor.
	 *
	 * Constructs a new OpenDialog dialog. Calls necessary methods.
	 *
	 * @param mm IMasterModel object
	 * @param parent A Frame object
	 * @param mode An integer value indicating the mode of the dialog
	 * @throws CWDataConnectorException on all WSP runtime errors
	 */
	
	public OpenDialog(IMasterModel mm, JFrame parent, int mode, Vector<Object> returnVector, Vector<Integer> filterFlags) throws CWDataConnectorException
	{
		this(mm, parent);
		this.filterFlags = filterFlags;
		init(mm, mode, returnVector);
	}

	/**
	 * OpenDialog constructor.
	 *
	 * Constructs a new OpenDialog dialog. Calls necessary methods.
	 *
	 * @param mm IMasterModel object
	 * @param parent A Dialog object
	 * @param mode An integer value indicating the mode of the dialog
	 * @throws CWDataConnectorException on all WSP runtime errors
	 */
	
	public OpenDialog(IMasterModel mm, JDialog parent,  int mode, Vector<Object> returnVector, Vector<Integer> filterFlags) throws CWDataConnectorException
	{
		this(mm, parent);
		this.filterFlags = filterFlags;
        init(mm, mode, returnVector);
	}
	
	void init(IMasterModel mm, int mode, Vector<Object> returnVector) throws CWDataConnectorException
	{	
		initSetUp(mm, mode, returnVector);
		try
		{
			buildRepositoryObjectList();
		}
		catch (CWDataConnectorException cpEx)
		{
			// The error code is kept. The finally block still turns multiple-command mode off when
			// listing fails.
			throw new CWDataConnectorException(cpEx.getErrorCode(), cpEx);
		}
		finally
		{
			ManagerAPI.setMultipleCommandMode(false);
		}	
		navControl.setWindowInstance(this);
		navControl.setUpMaximizeNormalKeys();
	}

	/**
	 * initSetUp
	 *
	 * Sets some of the OpenDialog instance data.
	 * Enables and disables buttons. Sets up initial table for all
	 * repository objects.
	 *
	 * @param mm  The master model class for accessing helper and other
	 * shared constructs.
	 * @param mode an integer value indicating the mode of the dialog
	 * @param returnVector a Vector object which will be filled with objects based on the users selection.
	 * @throws CWDataConnectorException on WSP runtime error
	 */	 	 

	private void initSetUp(IMasterModel mm, int mode, Vector<Object> returnVector) throws CWDataConnectorException
	{    
		masterModel = mm;
		this.mode = mode;
		this.returnVector = returnVector;
		
		// Cleared up front so the caller sees only what this dialog adds.
		if (this.returnVector != null)
		{
			this.returnVector.clear();
		}
		
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			// Layout failures are printed and construction goes on.
			ex.printStackTrace();
		}
		
		// loop through input flags to set up filter for selected types only
		// flags are contained in the filterFlags vector
		if (filterFlags.size() != OPEN_FILTER_NOT_ACTIVE)
		{
			int v = 0;
			
			if (filterFlags.size() > OPEN_FILTER_NOT_ACTIVE)
			{
				// every second entry of the flags is a type to filter on
				for (int i = 0; i < filterFlags.size(); i++, i++)
				{
					v = filterFlags.get(i);
					typesFilter[v] = v;
					// Slot 0 of typesFilter is the on/off switch rather than a type. A nonzero
					// value makes getRepositoryObjects build a type list instead of using the
					// default open/save query.
					typesFilter[OPEN_FILTER_NOT_ACTIVE] = -1; // filtering = true
				}	
			}
		}	
		
		initByMode();

		centerDialog();

		makeDialogEscapable(this, new AbstractAction()
		{											   	   
				private static final long serialVersionUID = 1L;
			
				public void actionPerformed(ActionEvent e)
				{
					dispose();
				}
			}							   	   	
		);

		// Add list selection listener to the table to listen for changes in the selection.
		ListSelectionModel listSelectionModel = tblRepositoryEntries.getSelectionModel();
		listSelectionModel.addListSelectionListener(this);

		// Register a mouse listener to deal with double mouse click.
		tblRepositoryEntries.addMouseListener(this);

		cbxRepositoryList.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
				// The table is greyed while the repository list is open.
				tblRepositoryEntries.setForeground(UIManager.getColor("TextField.inactiveForeground"));
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
				tblRepositoryEntries.setForeground(UIManager.getColor("Table.foreground"));
			}
			public void popupMenuCanceled(PopupMenuEvent evt) {
			}
		});
		
		// Scroll panes and their bars take no focus, so Tab and the initial focus stay on the
		// table.
		scrRepositoryObjects.setFocusable(false);
		scrRepositoryObjects.getVerticalScrollBar().setFocusable(false);
		scrRepositoryObjects.getHorizontalScrollBar().setFocusable(false);
		navControl.setFocusable(false);
		navControl.getVerticalScrollBar().setFocusable(false);
		navControl.getHorizontalScrollBar().setFocusable(false);

	}	// end of initSetUp

	//Enable pressing ESCAPE key to Cancel dialog
	public static void makeDialogEscapable(JDialog dlog, Action escapeAction)
	{
	  KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	  // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus.
	  dlog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, NavigationControl.ESCAPE_KeyPressCmd);
	  dlog.getRootPane().getActionMap().put(NavigationControl.ESCAPE_KeyPressCmd, escapeAction);
	}
	/**
	 * jbInit.
	 *
	 * Component initialization method.
	 *
	 * @throws Exception is the parent class of all exceptions.
	 */

	void jbInit() throws Exception
	{
		// Always modal, whatever the modal constructor argument says.
		this.setModal(true);  // ALways true
		this.setSize(new Dimension(600, 400));

		addWindowListener
		(
			new WindowAdapter()
			{
				public void windowOpened(WindowEvent evt)
				{
					tblRepositoryEntries.requestFocus();
					// Selecting row 0 on open fires valueChanged, which enables OK without a
					// click.
					tblRepositoryEntries.getSelectionModel().setSelectionInterval(0,0); 
				}
			}
		);
		
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				this_windowClosing(e);
			}
		});

		getContentPane().setLayout(new BorderLayout());

		getContentPane().add(navControl, BorderLayout.CENTER);

		this.titledBorder1 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(new Color(255, 255, 235), new Color(135, 133, 115)),
				" Source Repository ");
		this.pnlOpenDialog.setLayout(gridBagLayout2);
		this.pnlRepositoryList.setLayout(gridBagLayout3);
		this.pnlRepositoryList.setBorder(titledBorder1);

		this.cbxRepositoryList.setMinimumSize(new Dimension(121, 20));
		this.cbxRepositoryList.setPreferredSize(new Dimension(125, 20));
		this.cbxRepositoryList.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					cbxRepositoryList_actionPerformed(e);
				}
			}
		);
		this.pnlOpenDialog.setMinimumSize(new Dimension(540, 300));
		this.pnlOpenDialog.setPreferredSize(new Dimension(560, 300));
		this.scrRepositoryObjects.getViewport().setBackground(Color.white);
		this.scrRepositoryObjects.setPreferredSize(new Dimension(24, 28));
		
		this.pnlRepositoryList.add
		(
			this.cbxRepositoryList, 
			new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 395, 0)
		);

		this.pnlOpenDialog.add
		(
			this.pnlRepositoryList, 
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 3, 0, 3), 0, 0)
		);

		this.pnlOpenDialog.add
		(
			this.scrRepositoryObjects, 
			new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0)
		);

		this.scrRepositoryObjects.getViewport().add(this.getTblRepositoryEntries(),null);

	}	// end jbInit


	/**
	 * this_windowClosing method
	 * <p>
	 * Exit this window due to user selection.
	 * @param e  the WindowEvent
	 */

	void this_windowClosing(WindowEvent e)
	{
		dispose();
	} // end this_windowClosing


	/**
	 * Navigation Control methods
	 *	
	 *  setNavigationControl, getNavigationControl, showNextPanel, showBackPanel,
	 *  doFinish, doCancel, doMore
	 */
	public void setNavigationControl(NavigationControl nc)
	{
		navControl = nc;
		
		// Finish uses the same action as cancel, so Enter in the window does not trigger finish.
		// Button 4 is the only visible one, relabelled OK, and stays disabled until a row is
		// selected.
		navControl.setCancelAction(1);
		navControl.setFinishAction(1); // same as cancel (don't use enter button)

		navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
		
		navControl.setButtonText(NavigationControl.FINISH_BUTTON, "OK");
		
		disableOKButton();
		
	}	// setNavigationContrl
	
	private void disableOKButton()
	{
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);
	}
	
	private void enableOKButton()
	{
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
	}

	public NavigationControl getNavigationControl()
	{
		return navControl;
	}

	public boolean showNextPanel(Container parent)
	{
		showFirstPanel(parent);
		parent.validate();
		return true;
	}

	public boolean showBackPanel(Container parent)
	{
		try
		{
			buildRepositoryObjectList();
		}
		catch (CWDataConnectorException ce)
		{
			ExceptionDialog.showCWException(ce);
		}
		// Refreshes the list but never moves to another panel. A listing error is shown rather
		// than thrown.
		return false;
	}

	void showFirstPanel(Container parent)
	{
		parent.removeAll();
		parent.add(pnlOpenDialog, BorderLayout.CENTER);
	}

	public boolean doMore(Container panel)
	{
		return false;
	}

	/**
	 * In mouseClicked, false closes the dialog and true leaves it open. Empty selection, a normal
	 * open and NewerObjectException map to these results as shown.
	 */
	public boolean doFinish(Container panel)
	{
		Vector<RepositoryEntry> objList = this.tblRepositoryEntries.getSelectedItems();
		int selCount = objList.size();
		if (selCount < 1)
			return false;

		if ( preFinish(objList) ) 
		{
			return true;
		}
		
		// Setup reset of the back rev version indicator
		DMVersionMonitor.resetBackLevelIndicator();
		for (int selRow = 0; selRow < selCount; selRow++)
		{
			try {
				RepositoryEntry re = objList.get(selRow);
				openRepositoryEntry(re);
			}
			catch (NewerObjectException e)
			{
				issueFutureUnsupportedMessage();				
				return true;
			}
		}
		
		postFinish();
		return false;
	}
	
	protected boolean preFinish(Vector<RepositoryEntry> objList ) 
	{
		return false;
	}
	protected boolean openRepositoryEntry(RepositoryEntry re) 
	{
		boolean ret = false;
		String xml ="";
		
		switch (mode)
		{ 
		case OPEN_FILTER_CONNECTION_TMPL:
			
			buildConnectorReturnVector(re);
			return true;
			
		case OPEN_FILTER_RECORD_LAYOUT_TMPL: 
			// build a new recordDef
			xml = getRepositoryObject(re);
			
			// create a record layout template based on the XML
			Object tmplXML = unmarshalRepositoryObject(xml);
			
			checkForComment(re,tmplXML);
			if (tmplXML == null || !(tmplXML instanceof RecordDef))
			{
				
				// bad XML record - notify the user
				CWDataConnectorException cwe = new CWDataConnectorException(81502, 
						  new Object[]{re.getName()});
				ExceptionDialog.showCWException(cwe);
			}
			else 
			{
				returnVector.add((RecordDef)tmplXML);
			}	
			return true;
		
		case OPEN_FILTER_SQLQUERY_TMPL:
			xml = getRepositoryObject(re);
			
			Object obj = unmarshalRepositoryObject(xml);
			
			checkForComment(re,obj);
			// obj is appended even when null, which happens with empty or unparsable XML.
			returnVector.add(obj);
			return true;
		}
		
		return ret;
		
	}
	protected void postFinish() 
	{
		
	}
	protected void issueFutureUnsupportedMessage()
	{
		try
		{
			CWOptionPane.showMessageDialog(
				NavigationControl.getRoot(),
				80409,
				null,
				0,
				Message.getResourceBundle());
		}
		catch (UISupportRuntimeException uire)
		{
		CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
		}
	}

	protected void issueBackLevelWarning()
	{
		try
		{
			DMVersionMonitor.instance().issueBackLevelWarning(NavigationControl.getRoot());
		}
		catch (UISupportRuntimeException uire)
		{
			CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
		}		
	}
	
	protected void addBrowseObject(RepositoryEntry re)
	{
		RepositoryObject ro = null;
		try
		{
			ro = ManagerAPI.getObjWithAttrsFromRep(Integer.parseInt(re.getObjectID()));
		}
		catch (NumberFormatException nfe)
		{
			ExceptionDialog.showCWException(new CWDataConnectorException(80002, nfe));
		}
		catch (CWException cwe)
		{
			ExceptionDialog.showCWException(cwe);
		}
			
		if (ro != null)
		{
			// The object is appended only if the fetch succeeded. A non-numeric id or a repository
			// error is reported and adds nothing.
			returnVector.add(ro);
		}
		
	}
 
	
	/**
	 * doCancel
	 *
	 * @param parent The current Container for the Navigation Installed panels
	 * @return always false
	 */


	public boolean doCancel(Container parent)
	{
		return false;
	}

	public boolean panelInFocus(Container parent)
	{
		return true;
	}

	/** processWindowClose
	 *
	 * Called when the user clicks on the window manager close button
	 * @param parent The current parent container for the Navigation Control
	 * panels
	 * @return always true
	 */

	public boolean processWindowClose(Container parent)
	{
		return true;
	}


	boolean validateOpenDialogPanel()
	{
		return true;

	}

	void buildRepositoryList() throws CWDataConnectorException
	{

		String myWorkingRepository = "";
		ArrayList<String> repositoryList = new ArrayList<String>();
		
		try
		{
			myWorkingRepository = ManagerAPI.getWorkingRepository();
			ManagerAPI.listKnownRepositories(repositoryList);
		}
		catch (CWException cwe)
		{
			throw new CWDataConnectorException(80002, cwe);
		}
		
		if (repositoryList.isEmpty())
		{
			return;
		}
		
		int currentRepository = 0;
		int i = 0;
		
		Iterator<String> itr = repositoryList.iterator();
		while (itr.hasNext())
		{
			String name = itr.next().toString();
			cbxRepositoryList.addItem(name);
			
			// compareTo returning 0 means the strings are equal. If several names match, the last
			// one is selected, and with no match the first item is.
			if (myWorkingRepository.compareTo(name) == 0)
			{
				currentRepository = i;
			}
			i++;
		}
		
		cbxRepositoryList.setSelectedIndex(currentRepository);
		cbxRepositoryList.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					cbxRepositoryList_actionPerformed(e);
				}
			}
		);

	}

	protected void buildRepositoryObjectList() throws CWDataConnectorException
	{

		ObjectList repoList;
		
		if (canBuildRepositoryObjects())
		{
			if (isMultipleIntervalSelectionMode())
				this.tblRepositoryEntries.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				
			try
			{
				repoList = getRepositoryObjects();
			}
			catch (CWException cwe)
			{
				throw new CWDataConnectorException(80001, cwe);
			}
		
		}
		else
		{	
			// Modes without a repository type get an empty table.
			repoList = new ObjectList();
		}
		
		this.tblRepositoryEntries.populateTable(repoList);
	}
	
	protected boolean isMultipleIntervalSelectionMode()
	{
		if (mode == OPEN_FILTER_RECORD_LAYOUT_TMPL)
			return true;
		else return false;
	}
	
	protected boolean canBuildRepositoryObjects()
	{
		if ((mode == OPEN_FILTER_RECORD_LAYOUT_TMPL)
		||  (mode == OPEN_FILTER_CONNECTION_TMPL )
		||  (mode == OPEN_FILTER_SQLQUERY_TMPL))
			return true;
		else
			return false;
		
	}
	
	public static String getRepositoryObject(RepositoryEntry re)
	{
		try
		{
			RepositoryObject ro = ManagerAPI.getObjWithAttrsFromRep(Integer.parseInt(re.getObjectID()));
			// Returns "" on any failure, after showing the error.
			return ro.getAttributes().get("XML_String");
		}
		catch (NumberFormatException nfe)
		{
			ExceptionDialog.showCWException(new CWDataConnectorException(80002, nfe));
		}
		catch (CWException cwe)
		{
			ExceptionDialog.showCWException(cwe);
		}
		return "";
	}

	protected void cbxRepositoryList_actionPerformed(ActionEvent e)
	{
		try
		{
			buildRepositoryObjectList();
		}
		catch (CWException ce)
		{
			ExceptionDialog.showCWException(ce);
		}
	}

	protected Object unmarshalRepositoryObject(final String xml)
	{
		// Blank or null XML gives null without parsing. getRepositoryObject returns "" on a fetch
		// error, so that case ends here as well.
		if ((xml == null) || (xml.trim().length() == 0))
		{
			return null;
		}
		else
		{
			try
			{
				return DataModelBaseWithXML.unmarshal(xml);
			} catch (Exception ex)
			{
				// NewerObjectException has to be unchecked, since it is rethrown here without a
				// throws clause. It reaches doFinish, which shows the unsupported-version message.
				// Any other parse failure is printed and produces null.
				if (ex instanceof NewerObjectException) {
					throw (NewerObjectException) ex;
				} else {
					ex.printStackTrace();
				}
				return null;
			}
		}
	}
		
	/* ****************************************************************************
	 * getRepositoryObjects gets repository objects for the currently selected repository
	 *
	 * @return an ObjectList with the list of repository objects
	 */ 

	ObjectList getRepositoryObjects() throws CWException
	{
		// Set the correct repository
		cbxRepositoryList.setWorkingRepository();
		
		// Verify repository objects are supported (any filters specified?)
		if (typesFilter[OPEN_FILTER_NOT_ACTIVE] == OPEN_FILTER_NOT_ACTIVE)
			return masterModel.getDataModelHelper().getRepObjectsForOpenSaveDialog();
	
		// Create vector of supported object types for filter
		// Access Manager API for typesFilter
		Vector<String> objectTypes = new Vector<String>();
		int i = 0;
		// Slot 0 holds the mode, and every other slot holds either its own index or 0. With mode 7
		// and flags {8, x}, objectTypes becomes the record layout type plus the SQL query type.
		for (i = 0; i < typesFilter.length; i++)
		{
			String oType = getObjectTypeForMode(typesFilter[i]);
			if (oType != null)
			{
				objectTypes.add(oType);
			}
		}
		
		// Single type: connection templates are limited to the supported connection types
		if (objectTypes.size() == 1)
		{
			if ("Connection Template".equals(getObjectTypeForMode(typesFilter[OPEN_FILTER_NOT_ACTIVE])))
			{
				return ManagerAPI.listRepConnectionTemplateFiltered("*",getSupportedConnectionTypes());
			}
			else 
				return ManagerAPI.listRepObjectsOfType(objectTypes.firstElement(), "*");
		}
		
		return ManagerAPI.listRepObjectsMultipleTypes(objectTypes, "*", false);
		

	}	// getRepositoryObjects
	
	protected String getObjectTypeForMode(int mode)
	{
		switch (mode)
		{
			case OPEN_FILTER_CONNECTION_TMPL:
				return "Connection Template"; 
			case OPEN_FILTER_SQLQUERY_TMPL:
				return "SQL Query Template"; 
			case OPEN_FILTER_RECORD_LAYOUT_TMPL:
				return "Record Layout Template"; 
			default:
				return null; 			
		}
	}
	private Vector<String> getSupportedConnectionTypes() {
		Vector<String> supportedConnTypes = new Vector<String>();
		// Uses dataConnectorMode, which defaults to 1 unless a constructor supplies it.
		for (DataType_ENUM dataType : DataConnectorModesRegistry.getSupportedDataTypesForMode(dataConnectorMode)) {
			if (masterModel.getDataModelHelper().isSupportedConnection(dataType, dataConnectorMode)) {
				supportedConnTypes.addAll(dataType.getTypeNames());
			}
		}
		return supportedConnTypes;
	}

	
	void buildConnectorReturnVector(RepositoryEntry re)
	{
		RepositoryObject ro = null;
		try
		{
			ro = ManagerAPI.getObjWithAttrsFromRep(Integer.parseInt(re.getObjectID()));
		}
		catch (NumberFormatException nfe)
		{
			ExceptionDialog.showCWException(new CWDataConnectorException(80002, nfe));
		}
		catch (CWException cwe)
		{
			ExceptionDialog.showCWException(cwe);
		}
		if (ro == null)
			return;
		
		// create connection
		String connXML = ro.getAttributes().get("XML_String");
		Object connObject = unmarshalRepositoryObject(connXML);
		
		// check and if necessary Update comment
		checkForComment(re,connObject);
		
		// create return vector for connection
		returnVector.add(connObject);
		
		// create server object
		String dataServerXML = ro.getAttributes().get("Data Server");
		returnVector.add(unmarshalRepositoryObject(dataServerXML));
		
		// create user object
		String userXML = ro.getAttributes().get("User");
		returnVector.add(unmarshalRepositoryObject(userXML));

	} // buildConnectorReturnVector
		
	/* --------------------------------------------------------------------------
	 *
	 * updateLastUsedList: Updates the list of recently opened objects kept in the
	 * preferences. A new entry is inserted at the top of the list unless the
	 * name and repository are already on it.
	 *
	 * @param newconvname the name of the opened object
	 * @param oid the object id of the opened object
	 * @param newreposname the repository of the opened object
	 *
	 *----------------------------------------------------------------------------*/
	public static void updateLastUsedList(String newconvname, String oid, String newreposname)
	{
		Preferences recentlyused = PreferencesManager.getPreferences().node("recentlyopened");
		String conv = "";
		String repos = "";
		String newconv = newconvname;
		String newrepos = newreposname;
		
		// Check to see if the entry is not already on the list
		for (int i = 9; i > 0 ; i--)
		{
			int x = i - 1;
			conv = recentlyused.get("recentlyopened"+x, " ");
			repos = recentlyused.get("recentlyopenedrepository"+x, " ");
			if ((conv.equals(newconv))
			&&  (repos.equals(newrepos)))
					return;
		}
		
		// rotate entries and insert new name at top of list
		for (int i = 9; i > 0; i--)
		{
			int x = i - 1;
			recentlyused.put("recentlyopened"+i, recentlyused.get("recentlyopened"+x, " "));
			recentlyused.put("recentlyopenedoid"+i, recentlyused.get("recentlyopenedoid"+x, " "));
			recentlyused.put("recentlyopenedrepository"+i, recentlyused.get("recentlyopenedrepository"+x, " "));
		}
		recentlyused.put("recentlyopened"+0,newconv);  
		recentlyused.put("recentlyopenedoid"+0,oid);
		recentlyused.put("recentlyopenedrepository"+0,newrepos); 
	}   // end of updateLastUsedList


/* --------------------------------------------------------------------------
 *
 * deleteLastUsedList: Delete an entry from the list of recently opened objects if it exists.
 * @param delConvName the name of the entry
 * @param delOid the object id of the entry
 * @param delWorkingRepository the repository of the entry
 *
 *---------------------------------------------------------------------------*/
 
	public static void deleteLastUsedList(String delConvName, String delOid, String delWorkingRepository)
	{
		Preferences recentlyused = PreferencesManager.getPreferences().node("recentlyopened");
		String conv = "";
		String repos = "";
		String oid = "";
		
		for (int i = 0; i <= 9; i++)
		{
			
			conv = recentlyused.get("recentlyopened"+i, " ");
			repos = recentlyused.get("recentlyopenedrepository"+i, " ");
			oid = recentlyused.get("recentlyopenedoid"+i, " ");
			// Every slot matching all three values is removed. Later slots are not shifted up, so
			// a removed slot afterwards reads as " ".
			if ((conv.equals(delConvName))
			&&  (oid.equals(delOid))
			&& (repos.equals(delWorkingRepository)))
			{
				recentlyused.remove("recentlyopened"+i);  
				recentlyused.remove("recentlyopenedrepository"+i); 
				recentlyused.remove("recentlyopenedoid"+i); 
			}
		}
	}

	private void initByMode()
	{
		if (!internalInitByMode())
		{
			// Unknown mode: close the dialog
			navControl.setHelpFileName("OpenDialog");
			navControl.disposeFrame();
		}
		
		navControl.setPreferredSize(pnlOpenDialog.getPreferredSize());
	}


	protected boolean internalInitByMode()
	{
		boolean ret = false;

		switch (mode)
		{ 
		case OPEN_FILTER_CONNECTION_TMPL :
			
			setTitle("Open Connection Template");
			navControl.setHelpFileName("OpenConnTemp");
			tblRepositoryEntries.setTypeColumnName("Connection Name");
			// Every known mode writes its own value into slot 0. This runs after the flag loop in
			// initSetUp, so it replaces the -1 there, and the mode's type is always part of the
			// filter.
			typesFilter[OPEN_FILTER_NOT_ACTIVE] = mode;
            
			ret = true;
			break;
		case OPEN_FILTER_RECORD_LAYOUT_TMPL :
			setTitle("Open Record Layout Template");
			navControl.setHelpFileName("OpenMetaTemplate");
			tblRepositoryEntries.setTypeColumnName("Record Layout Template Name");
			typesFilter[OPEN_FILTER_NOT_ACTIVE] = mode;
			ret = true;
			break;		
		case OPEN_FILTER_SQLQUERY_TMPL :
			setTitle("Open SQL Query Template");
			tblRepositoryEntries.setTypeColumnName("SQL Query Template Name");
			navControl.setHelpFileName("RetrieveSQLQuery");
			typesFilter[OPEN_FILTER_NOT_ACTIVE] = mode;
			ret = true;
			break;		
		}	// end of switch
		return ret;
	} /* end method internalInitByMode() */
	
	// if a new comment has been edited then update the XML with the new comment before opening it
	protected void checkForComment(RepositoryEntry re, Object object)
	{
		// if objects comment and repository entry objects comment do not equal each other update with new comment
		if (object instanceof IDataModelNamedEntry)
		{
			if(!re.getDescription().equals(((IDataModelEntry)object).getComment()))
				((IDataModelEntry)object).setComment(re.getDescription());
		}
	}
	private RepositoryEntriesTable getTblRepositoryEntries() {
		if(tblRepositoryEntries == null) {
			try {
				tblRepositoryEntries =  new RepositoryEntriesTable();
				// Starts as single selection. buildRepositoryObjectList widens it for record
				// layout templates only.
				tblRepositoryEntries.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				
				KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
				// The table's shared parent input map binds Escape. Removing that binding lets the
				// key reach the root-pane binding from makeDialogEscapable, which disposes the
				// dialog.
				tblRepositoryEntries.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).getParent().remove(escapeKeyStroke);

				KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
				// Enter on the table runs the navigation control's enter action instead of the
				// table's default row move.
				tblRepositoryEntries.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKey, NavigationControl.ENTER_KeyPressCmd);
				tblRepositoryEntries.getActionMap().put(NavigationControl.ENTER_KeyPressCmd,  this.navControl.getEnterAction());


			}
			catch(CWException e) {
				e.printStackTrace();
			}
		}
		return tblRepositoryEntries;
	}
	
	public void valueChanged(ListSelectionEvent e)
	{
		// Only the final event of a drag is acted on. OK is enabled exactly while at least one row
		// is selected.
		if (e.getValueIsAdjusting())
		{
			// Ignore extra messages.
			return;
		}

		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (lsm.isSelectionEmpty()) {
			disableOKButton();
		} else {
			enableOKButton();
		}
	}
	
	public void mouseClicked(MouseEvent me)
	{
		int mod = me.getModifiers(); 
		int clickCount;
		
		clickCount = me.getClickCount(); // number of clicks
		// The modifiers must equal BUTTON1_MASK exactly, so a double-click with Shift or Ctrl held
		// does nothing.
		if ((mod == InputEvent.BUTTON1_MASK) && (clickCount == 2))					
			if (doFinish(null) == false)		// perform finish logic
				navControl.disposeFrame();	// close the dialog window

	}
	
	public void mousePressed(MouseEvent e)
	{
		
	}
	public void mouseReleased(MouseEvent e)
	{
		
	}
	public void mouseEntered(MouseEvent e)
	{
		
	}
	public void mouseExited(MouseEvent e)
	{
		
	}
}	// end of class OpenDialog
