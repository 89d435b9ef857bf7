/*
 * Base class for a data connector's step-by-step wizard. Subclasses supply the panel sequence and
 * how each panel is shown and validated. This class walks that sequence on Next and Back, opens
 * and closes engine sessions through ManagerAPI, and fetches table, sheet or SQL query metadata.
 * It then turns the selected MetadataEntry list into record definitions, instances and rules in
 * the master data model. State is shared through the selectedTables and existingTables vectors,
 * the cached sessionToken with its activeSessions list, and the sub model reached as the project's
 * parent, so initialize must run before most other methods. Finishing validates the current panel,
 * hands the build to the connector type helper, then closes the sessions it recorded.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.CreateOptions;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.InsertOptions;
import com.elnetec.dfdm.datamodel.OptionType_ENUM;
import com.elnetec.dfdm.datamodel.Param;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.RecordInstanceSet;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateStatus_ENUM;
import com.elnetec.dfdm.datamodel.helper.IConnectorTypeHelper;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.originaldataconnector.asciiparser.DelimitedTablePanel;
import com.elnetec.dfdm.originaldataconnector.asciiparser.DelimitedTreeTablePanel;
import com.elnetec.dfdm.originaldataconnector.asciiparser.RecordParserPanel;
import com.elnetec.dfdm.originaldataconnector.asciiparser.VaryingDelimitersTablePanel;
import com.elnetec.dfdm.originaldataconnector.asciiparser.VaryingDelimitersTreeTablePanel;
import com.elnetec.dfdm.originaldataconnector.helpers.IDataConnectorPanelHelper;
import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryMetadataEntry;
import com.elnetec.dfdm.uisupport.CWFileFilter;
import com.elnetec.dfdm.uisupport.CWOptionDialog;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.UISupportException;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.metadataeditor.FieldWarningsWarning;
import com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;
import com.elnetec.dfdm.util.asciiparser.DiscoverDelimiters;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.text.JTextComponent;

/**
 * Serves both the progressive panel group contract used by the navigation control and the client
 * panel contract. The panel codes below are the values getPanelSequence returns and that showPanel
 * and validatePanel receive.
 */
public abstract class ConnectorType implements ProgressivePanelGroup, IClientPanel
{
	public static final String ROW_DELETE = "Delete";
	public static final String ROW_INSERT = "Insert";
	public static final String ROW_UPDATE = "Update";
	/**
	 * File type codes accepted by getFileChooser to choose the filter selected at first; any other
	 * value selects filter 0.
	 */
	public static final int FILE_ASCII = 1;
	public static final int FILE_XML = 2;
	public static final int FILE_VALIDATOR = 3;

	// How many pixels to add to the calculated column width.  This allows for
	// the size of the column header labels or the cell label/editor margins.
	public static final int COLUMN_WIDTH_FUDGE_FACTOR = 3;

	// type of connector ( database type, flat file type,)
	private ConnectorType_ENUM type = ConnectorType_ENUM.UNDEFINED;

	// identifies type of processing when/if more than one connector type exists
	// within a user interface object.
	private int mode = DataConnector.SOURCE_MODE;

	/**
	 * Listeners told about panel status; showCobolConnector, for example, fires a PanelStatusEvent
	 * here carrying its guidance text. The field is public and also returned by getListeners.
	 */
	public DataConnectorListeners dataConnectorListeners = new DataConnectorListeners();

	// master model varaibles
	IMasterModel masterModel;
	/**
	 * Taken from the master model in the constructor and used for naming, qualification,
	 * expression parsing and model lookups; it also creates connectorTypeHelper.
	 */
	IDataModelHelper dataModelHelper;
	AbstractListenerManager masterListenerManager;
	/**
	 * Listener manager passed to every DataConnector add, update and delete call in addRecordDef,
	 * addRecordInstance, updateRecordInstance and addRuleSet; it stays null until
	 * setUpdateListener is called.
	 */
	AbstractListenerManager updateListener;
	/**
	 * Set by initialize, while getSubModel instead reads the project's parent each time;
	 * getTypeName, setDefaultValues and buildConnectionName read this field directly.
	 */
	IDataConnectorSubModel subModel;
	IConnectorTypeHelper connectorTypeHelper;

	/**
	 * Null until setNavigationControl is called. getMenuBar and setMetadataSource check for null,
	 * but the dialog helpers call getNavigationControl().getPnlNavigation() directly, so it must
	 * be set before they run.
	 */
	NavigationControl navControl;
	Container navigationContainer = null;
	IProject project;

	private boolean initialUpdate = false;
	/**
	 * setGeneratedName raises or lowers the subclass's generated-name count whenever this flag
	 * actually changes value.
	 */
	private boolean generatedName = false;

	// Integer codes of connector generic panels
	static final int CONNECTOR_DATA_PANEL				= 0;
	/**
	 * Panel codes are matched by value in showNextPanel, showBackPanel, getSelectedPanelIndex and
	 * the description and tooltip switches, so each code must stay unique.
	 */
	static final int DELIMITED_TABLE_PANEL				= 1;
	static final int DELIMITED_TREETABLE_PANEL			= 2;
	static final int RECORD_PARSER_PANEL				= 3;
	static final int COBOL_PANEL						= 4;
	static final int METADATA_EDITOR_PANEL				= 5;
	static final int METADATA_TABLE_PANEL				= 6;
	static final int TABLE_FILTER_PANEL					= 7;
	static final int TABLE_SELECTION_PANEL				= 8;
	static final int SQL_QUERY_PANEL					= 9;
	static final int SQL_CONFIRMATION_PANEL				= 10;
	static final int WORKSHEET_SELECTION_PANEL			= 11;
	static final int PSB_SELECTION_PANEL				= 12;
	static final int PCB_SELECTION_PANEL				= 13;
	static final int LAYOUT_ASSOCIATION_PANEL			= 14;
	static final int CONNECTOR_COBOL_PANEL				= 15;
	static final int COMPLEX_DELIMITED_TABLE			= 16;
	static final int COMPLEX_DELIMITED_TREETABLE		= 17;
	/**
	 * Kept below MAX_PANEL. showNextPanel uses MAX_PANEL as the past-the-end marker that triggers
	 * finishing instead of showing another panel.
	 */
	static final int SUMMARY_PANEL						= 99;
	static final int MAX_PANEL							= 100;			


	/**
	 * Request kinds for requestForMetaData, which picks both the ManagerAPI call and the retry
	 * count from them.
	 */
	static final int MetaData_TYPE_TABLE	= 1;
	static final int MetaData_TYPE_SHEET	= 2;
	static final int MetaData_TYPE_SQL		= 3;

	boolean metadataVisible;
	boolean headerVisible;
	boolean targetActionVisible;

	/**
	 * Cached engine session used by metadata requests and deleteTables, where -1 means none is
	 * open. It is opened lazily, can be replaced by the token the manager hands back, and is reset
	 * to -1 when closeSession closes it.
	 */
	int sessionToken = -1;
	/**
	 * Holds every token returned by openSession, so closeSessions can close them on finish, cancel
	 * or window close.
	 */
	ArrayList<Integer> activeSessions = new ArrayList<Integer>();

	StringBuffer connXML = new StringBuffer();

	/**
	 * Fallback clipboard actions filled in by the constructor; the clear action starts as null.
	 */
	ActionListener textCutAction = null;
	ActionListener textCopyAction = null;
	ActionListener textPasteAction = null;
	ActionListener textClearAction = null;

	/**
	 * existingTables holds the entries a connector offers for choosing and is read by
	 * getAllSchemas and getAllTablesInSchema. selectedTables holds the chosen entries that
	 * validation and buildRecordDefs work on.
	 */
	Vector<MetadataEntry> existingTables = new Vector<MetadataEntry>();
	Vector<MetadataEntry> selectedTables = new Vector<MetadataEntry>();

	/**
	 * Set by setMode and handed to the navigation control through getForeground.
	 */
	Color titleForeground;

	// Integer code used to keep track of which panel is currently displayed,
	// obtained from getCurrentPanel() method and set with setCurrentPanel()
	int currentPanel = -1;

	// An indicator that remain true while adding Table metadata lists
	boolean displayTableNameChange = true;
	
	//flag variable for displaying COBOL Record Parser dialog 
	int userPromptCOBOLdelim = 0;
	
	//variables to hold user selected delimiter for COBOL file
	String recSepDisplay = null;
	/**
	 * Filled by checkForCobolRecDelimiter. recSepDisplay holds the separator found in the data in
	 * display form, and recSepString holds the same separator converted through DelimiterUtil,
	 * which validateMetadataEditorPanel may store on the record layout.
	 */
	String recSepString = null;
	
	/**
	 * These fields are static, so the don't-show-again choice and the last Yes or No answer from
	 * showDialogToSetRecordDelimiter are shared by every ConnectorType in the running JVM.
	 */
	static boolean showCobolDelimiterMsg = true;
	static int setCobolDelimiter = JOptionPane.YES_OPTION;

	/**
	 * Constructor for ConnectorType
	 */
	public ConnectorType(IMasterModel masterModel) {
		super();
		setMasterModel(masterModel);
		// The master model must be non-null, since its helper is needed at once to create
		// connectorTypeHelper.
		dataModelHelper = masterModel.getDataModelHelper();
		connectorTypeHelper = dataModelHelper.createConnectorTypeHelper();

		// Borrow the text field's Cut / Copy / Paste actions for use when the panel doesn't have a menu.
		KeyStroke ctrl_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK);
		KeyStroke ctrl_X = KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK);
		KeyStroke ctrl_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK);
		// This throwaway text field only serves to look up the look-and-feel's standard Ctrl+C,
		// Ctrl+X and Ctrl+V actions, which panels without a menu can reuse.
		JTextField tf = new JTextField();

		setTextCopyAction(tf.getActionForKeyStroke(ctrl_C));
		setTextCutAction(tf.getActionForKeyStroke(ctrl_X));
		setTextPasteAction(tf.getActionForKeyStroke(ctrl_V));
		setTextClearAction(null);
	}

	/**
	 * Also refreshes masterListenerManager from the model, overwriting any value set earlier
	 * through setMasterListener.
	 */
	void setMasterModel(IMasterModel masterModel) {
		this.masterModel = masterModel;
		masterListenerManager = masterModel.getMasterListenerManager();
	}

	/**
	 * Must run before any method that touches subModel or project. The project comes from the sub
	 * model, and getSubModel later resolves back to it through the project's parent.
	 */
	protected void initialize(IDataConnectorSubModel inSubModel) {
		this.subModel = inSubModel;
		setProject(inSubModel.getProject());

	}

	public ConnectorType_ENUM getConnectorType() {
		return type;
	}

	protected void setConnectorType(ConnectorType_ENUM connectorType) {
		type = connectorType;
	}

	/**
	 * @return
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @param mode
	 */
	public void setMode(int mode) {
		// Mode also drives the add, update and delete status lookups and branches in openSession,
		// requestForMetaData, addRecordDef and buildRecordDefs. The title colour is blue for
		// source, red for target and black for any other mode.
		this.mode = mode;
		switch (mode) {
		case DataConnector.SOURCE_MODE:
			setTitleForeground(Color.blue);
			break;
		case DataConnector.TARGET_MODE:
			setTitleForeground(Color.red);
			break;
		default:
			setTitleForeground(Color.black);
			break;
		}
	}

	/**
	 * @return
	 */
	public Color getTitleForeground() {
		return titleForeground;
	}

	/**
	 * @param color
	 */
	public void setTitleForeground(Color color) {
		titleForeground = color;
	}

	/** Returns the current panel displayed. */
	public int getCurrentPanel() {
		return currentPanel;
	}

	/**
	 * Sets which panel is currently displayed.
	 * 
	 * @param currentPanel
	 *            - An integer code that represents the panel being displayed.
	 */
	public void setCurrentPanel(int currentPanel) {
		this.currentPanel = currentPanel;
	}

	public ActionListener getTextCutAction() { return textCutAction; }
	public void setTextCutAction(ActionListener al) {textCutAction = al;}

	public ActionListener getTextCopyAction() { return textCopyAction; }
	public void setTextCopyAction(ActionListener al) {textCopyAction = al;}

	public ActionListener getTextPasteAction() { return textPasteAction; }
	public void setTextPasteAction(ActionListener al) {textPasteAction = al;}

	public ActionListener getTextClearAction() { return textClearAction; }
	public void setTextClearAction(ActionListener al) {textClearAction = al;}


	/**
	 * Default to undefined - the type name for each connector type will override this.
	 */
	public String[] getTypeNames() {
		return new String[] { "Undefined File Type" };
	}

	/**
	 * Reads the subModel field set by initialize, so it fails if initialize has not run.
	 */
	public String getTypeName() {
		return dataModelHelper.getDisplayName(subModel.getDataType());
	}

	public DataType_ENUM getType() {
		return subModel.getDataType();
	}

	/**
	 * Subclasses keep the count of connections whose names were generated; setGeneratedName
	 * adjusts it, and buildConnectionName appends it to a generated name that clashes.
	 */
	public abstract int getGeneratedNameCount();
	public abstract void setGeneratedNameCount(int count);

	public abstract void resetGeneratedNameCounts();

	public void resetTypeCounts() {
		resetGeneratedNameCounts();
	}

	/**
	 * Sets the default values for all connectors.
	 *
	 */
	public void setDefaultValues() {
		// Does nothing before initialize, while subModel is still null; showNextPanel and
		// showBackPanel call this when the group starts.
		if (subModel != null) subModel.buildDefaultConnection();
	}

	public boolean isDisplayTableNameChange() {
		return displayTableNameChange;
	}

	public void setDisplayTableNameChange(boolean displayTableNameChange) {
		this.displayTableNameChange = displayTableNameChange;
	}

	public abstract void buildExistingTables();

	/**
	 * Asks the engine for the table names of this connector and appends one entry per name, each
	 * marked with source 1 and given the sub model's global target action; entries already in
	 * wkVector are kept.
	 */
	void buildDerivedLayouts(Vector<MetadataEntry> wkVector) throws CWException {
		Vector<String> engineResult = new Vector<String>();
		// Opens the cached session on first use; later calls reuse it until closeSession resets it
		// to -1.
		if (sessionToken == -1) sessionToken = openSession();
		ManagerAPI.getTableNames(getExecutionServer(), sessionToken, getQualifiedConnectorName(), engineResult);
		Iterator<String> itr = engineResult.iterator();
		while (itr.hasNext()) {
			String name = itr.next();
			MetadataEntry me = new MetadataEntry(name, 1);
			
			// Set the target action
			me.setTargetAction(getSubModel().getTargetAction());
			wkVector.add(me);
		}
	}

	/**
	 * Opens no session of its own; it sends whatever token is cached, so a session must already be
	 * open.
	 */
	public boolean deleteTables(String theSchema, String theTables) throws CWException {
		return ManagerAPI.deleteTables(getExecutionServer(), sessionToken, theSchema, theTables);
	}

	/**
	 * @return
	 */
	public DataConnectorListeners getListeners() {
		return dataConnectorListeners;
	}

	/**
	 * Returns selected data
	 */
	public String[] getSelectedData() {
		return new String[] {};
	}

	public boolean setIndex(DataType_ENUM dataType) {
		return false;
	}

	public RecordDefSet getRecordDefSet() {
		return dataModelHelper.getRecordDefSet(this);
	}

	RecordInstanceSet getRecordInstanceSet(RecordDef recordDef) {
		return dataModelHelper.getRecordInstanceSet(this, recordDef);
	}



	/**
	 * Only the SQL query source mode has a delete status; every other mode yields null.
	 */
	DataModelDeleteStatus_ENUM getDataModelDeleteStatus() {
		switch (getMode()) {
		case DataConnector.SQLQUERY_SOURCE_MODE:
			return DataModelDeleteStatus_ENUM.DataModelDelete_FROM_SOURCE;
		default:
			return null;
		}
	}

	/**
	 * Maps the mode to the side that receives added model objects: every source-like mode listed
	 * maps to the source, TARGET_MODE to the target, DGF_SOURCE_MODE to the DGF record definition
	 * set, and any unlisted mode to null.
	 */
	DataModelAddStatus_ENUM getDataModelAddStatus() {
		switch (getMode()) {
		case DataConnector.SOURCE_MODE:
		case DataConnector.LOOKUP_MODE:
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.METADATA_XML_MODE:
		case DataConnector.METADATA_PARSER_MODE:
		case DataConnector.SQLQUERY_SOURCE_MODE:
		case DataConnector.DPMANAGER_LOOKUP_MODE:
		case DataConnector.DPMANAGER_UNIQUE_MODE:
			return DataModelAddStatus_ENUM.DataModelAdd_TO_SOURCE;
		case DataConnector.TARGET_MODE:
			return DataModelAddStatus_ENUM.DataModelAdd_TO_TARGET;
		case DataConnector.DGF_SOURCE_MODE:
			return DataModelAddStatus_ENUM.DataModelAdd_TO_DGF_RECORDDEFSET;
		default:
			return null;
		}
	}

	/**
	 * Uses the same mode grouping as getDataModelAddStatus, but for updates.
	 */
	DataModelUpdateStatus_ENUM getDataModelUpdateStatus() {
		switch (getMode()) {
		case DataConnector.SOURCE_MODE:
		case DataConnector.LOOKUP_MODE:
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.METADATA_XML_MODE:
		case DataConnector.METADATA_PARSER_MODE:
		case DataConnector.SQLQUERY_SOURCE_MODE:
		case DataConnector.DPMANAGER_LOOKUP_MODE:
		case DataConnector.DPMANAGER_UNIQUE_MODE:
			return DataModelUpdateStatus_ENUM.DataModelUpdate_TO_SOURCE;
		case DataConnector.TARGET_MODE:
			return DataModelUpdateStatus_ENUM.DataModelUpdate_TO_TARGET;
		case DataConnector.DGF_SOURCE_MODE:
			return DataModelUpdateStatus_ENUM.DataModelUpdate_TO_DGF_RECORDDEFSET;
		default:
			return null;
		}
	}

	/**
	 * Opens a new engine connection from the connector XML and records its token in
	 * activeSessions. It does not set the cached sessionToken; callers assign the returned token
	 * themselves, which is why the local below shadows the field.
	 */
	public int openSession() throws CWException
	{
		int sessionToken = -1;
		
		// The name, type, and access mode need to be saved/set if using metdata repository
		String saveName = subModel.getDatasetName();
		DataType_ENUM saveType = subModel.getDataType();
		String saveAccessModule = subModel.getAccessModule(); 

		try
		{
			// XML's
			if (isXML() && 
					(getSubModel().getMetadataType() == DataType_ENUM.XML_DTD ||
					getSubModel().getMetadataType() == DataType_ENUM.XML_SCHEMA) &&
					getMode() != DataConnector.METADATA_XML_MODE)
			{
				// For an XML connector whose metadata is a DTD or schema, outside
				// METADATA_XML_MODE, the connection is opened against the metadata file and its
				// type.
				getSubModel().setDatasetName(getSubModel().getMetadataFile());
				getSubModel().setDataType(getSubModel().getMetadataType());
			}

			// XML when metadata coming from source dtd/schema
			if ((getMetadataSource() == DataType_ENUM.XML || getMetadataSource() == DataType_ENUM.XML_SCHEMA ||
					getMetadataSource() == DataType_ENUM.XML_DTD) && getMode() != DataConnector.METADATA_XML_MODE)
			{
				// A metadata source of XML, XML schema or DTD also points at the metadata file and
				// forces the XML access module. This can run in addition to the block above.
				getSubModel().setDatasetName(getSubModel().getMetadataFile());
				getSubModel().setDataType(getSubModel().getMetadataType());
				getSubModel().setAccessModule("XML");
			}

			// The qualified name and the connector XML are both taken while the redirected values
			// are in place.
			sessionToken = ManagerAPI.openDataConnection(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML());
			activeSessions.add(new Integer(sessionToken));
		}
		finally
		{
			// restore name, type, and access mode
			getSubModel().setDatasetName(saveName);
			// The finally block restores all three saved values even when opening throws, so the
			// sub model is left holding its data file values.
			getSubModel().setDataType(saveType);
			getSubModel().setAccessModule(saveAccessModule);
		}
		return sessionToken;
	}

	/**
	 * Closes all sessions.
	 *
	 */
	public void closeSessions()
	{
		// Passes false so closeSession does not remove tokens from activeSessions while this
		// iterator walks the list, which would throw ConcurrentModificationException. The list is
		// cleared once afterwards.
		Iterator<Integer> itr = activeSessions.iterator();
		while (itr.hasNext())
		{
			closeSession( itr.next().intValue(), false);
		}
		activeSessions.clear();
	}

	/**
	 * Closes specified session.
	 *
	 */
	public void closeSession(int sessionToken)
	{
		closeSession(sessionToken, true);
	}

	/**
	 * Closes specified session.
	 *
	 */
	public void closeSession(int sessionToken, boolean clearFromList)
	{
		// Close failures are shown in a dialog rather than thrown, so the bookkeeping below still
		// runs.
		try
		{
			ManagerAPI.closeDataConnection(getExecutionServer(), sessionToken);
		}
		catch (CWException cwe)
		{
			ExceptionDialog.showCWException(cwe);
		}
		catch (Exception e)
		{
			ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
		}

		if (clearFromList)
		{
			// Removes only the first matching token.
			Iterator<Integer> itr = activeSessions.iterator();
			while (itr.hasNext())
			{
				if ( itr.next().equals(new Integer(sessionToken)) )
				{
					itr.remove();
					break;
				}
			}
		}

		// When the cached session is the one closed, the cache is reset so the next metadata
		// request opens a fresh session.
		if (this.sessionToken == sessionToken) this.sessionToken = -1;
	}

	// return the XML that represents this connector instance
	public String getConnectorXML()
	{

		// clone the project
		IProject tmpProject  = (IProject) project.clone();

		// validate the project
		tmpProject.validate();

		// empty RDIs from RDIS context
		tmpProject.emptyRECORDINSTANCESET();

		// validate and emptyRECORDINSTANCESET act on the clone returned by project.clone(), not on
		// the project field. If marshalling throws IOException, the stack trace is printed and
		// null is returned.
		String theResult = null;
		try
		{
			theResult = tmpProject.getMarshalledAsXML();
			return theResult;
		}
		catch (IOException e1) {e1.printStackTrace(); return null;}
	}

	/************************************************************************************************
	 * Connector type indicators - each connector type overrides the ones that apply to it.
	 ***********************************************************************************************/

	public boolean isACCESS() {return false;}

	public boolean isEXCEL() {return false;}

	public boolean isASCII() {return false;}

	public boolean isCOBOL() {return false;}

	public boolean isDATAGENERATION() {return false;}

	public boolean isDB2() {return false;}

	public boolean isIMS() {return false;}

	public boolean isJDBC() {return false;}

	public boolean isMSSQL() {return false;}

	public boolean isORACLE() {return false;}

	public boolean isOS390() {return false;}

	public boolean isSYBASE() {return false;}

	public boolean isUSER() {return false;}

	/**
	 * isXML, isACCESS and isEXCEL also decide how entry names split into schema and table in
	 * getAllSchemas, getAllTablesInSchema and buildRecordDefs. isMSSQL, isORACLE, isSYBASE and
	 * isDB2 shape generated connection names.
	 */
	public boolean isXML() {return false;}
	
	public boolean isNullSource() 
	{
		return false;
	}
	/**
	 * @return
	 */
	public boolean getMetadataVisible() {
		return metadataVisible;
	}

	/**
	 * @param metadataVisible
	 */
	public void setMetadataVisible(boolean metadataVisible) {
		this.metadataVisible = metadataVisible;
	}

	/**
	 * @return
	 */
	public boolean getHeaderVisible() {
		return headerVisible;
	}

	/**
	 * @param headerVisible
	 */
	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}
	/**
	 * @return
	 */
	public boolean getTargetActionVisible() {
		return targetActionVisible;
	}

	/**
	 * @param targetActionVisible
	 */
	public void setTargetActionVisible(boolean targetActionVisible) {
		this.targetActionVisible = targetActionVisible;
	}

	public IProject getProject() {
		return project;
	}

	void setProject(IProject project) {
		this.project = project;
	}

	/**
	 * Resolved through the project's parent on each call, so it returns null until initialize has
	 * set the project.
	 */
	public IDataConnectorSubModel getSubModel() {
		if (project == null)
			return null;
		return (IDataConnectorSubModel)project.getParent();
	}

	/**
	 * @return
	 */
	public String getQualifiedConnectorName() {
		// Built from the sub model's connection; this name identifies the connector in each
		// ManagerAPI call made here.
		return dataModelHelper.getQualifiedName(getSubModel().getConnection());
	}
	/**
	 * @return
	 */
	public AbstractListenerManager getMasterListener() {
		return masterListenerManager;
	}

	/**
	 * @param masterListener
	 */
	public void setMasterListener(AbstractListenerManager masterListener) {
		this.masterListenerManager = masterListener;
	}

	/**
	 * @return
	 */
	public AbstractListenerManager getUpdateListener() {
		return updateListener;
	}

	/**
	 * @param updateListener
	 */
	public void setUpdateListener(AbstractListenerManager updateListener) {
		this.updateListener = updateListener;
	}

	/**
	 * @return
	 */
	public boolean getInitialUpdate() {
		return initialUpdate;
	}

	/**
	 * @param inSessionListener
	 */
	public void setInitialUpdate(boolean inSessionListener) {
		initialUpdate = inSessionListener;
	}

	/**
	 * @return
	 */
	public boolean isGeneratedName() {
		return generatedName;
	}

	/**
	 * @param isGeneratedName
	 */
	public void setGeneratedName(boolean isGeneratedName) {
		// XOR is true only when the flag actually changes, so repeated calls with the same value
		// leave the count alone. False to true adds one, true to false takes one away, and true to
		// true does nothing.
		boolean oldValue = generatedName;
		generatedName = isGeneratedName;

		// Keep the generated name count in step with the flag
		if (oldValue ^ isGeneratedName)
		{
			if (isGeneratedName)
				setGeneratedNameCount(getGeneratedNameCount() + 1);
			else
				setGeneratedNameCount(getGeneratedNameCount() - 1);
		}
	}

	public Vector<MetadataEntry> getExistingTables() {return existingTables;}
	public Vector<MetadataEntry> getSelectedTables() {return selectedTables;}

	/**
	 * Returns the default execution server
	 *
	 * @return ExecutionServer
	 */
	public ExecutionServer getExecutionServer()
	{
		// Asks ManagerAPI for the default server on each call. A failure is shown in a dialog and
		// null is returned, and callers pass that result straight on to ManagerAPI.
		try {return ManagerAPI.getDefaultExecutionServer();}
		catch (CWException cwe) {ExceptionDialog.showCWException(cwe); return null;}
	}

	public Container getNavigationContainer()
	{
		return navigationContainer;
	}

	public void setNavigationContainer(Container c)
	{
		navigationContainer = c;
	}

	/**
	 * Subclass hooks. getPanelSequence gives the ordered panel codes. showPanel must display a
	 * code and record it with setCurrentPanel, or navigation cannot advance. validatePanel decides
	 * whether Next or Finish may leave a panel.
	 */
	abstract void showPanel(int panel, Container navigationContainer);
	abstract boolean validatePanel(int panel);
	abstract int[] getPanelSequence();

	/**
	 * Check for the Back step; the default lets every Back move through.
	 */
	boolean validatePanel(int currentPanel, int backPanel)   { return true; }

	boolean validateConnectorDataPanel() {return true;}

	/**
	 * Handles Next. On the first call, when the current panel is -1, it sets default values and
	 * shows the first code in the sequence, or code 0 if the sequence is null. After that it
	 * validates the current panel before showing the following one, and past the last panel it
	 * finishes. It returns false only when that finish succeeds, after resetting the current panel
	 * to -1.
	 */
	public boolean showNextPanel(Container navigationContainer)
	{
		int currentPanel = getCurrentPanel();

		int[] panels = getPanelSequence();

		// Called during the ProgressivePanelGroup initialization
		if (currentPanel == -1)
		{
			//added for default values
			setDefaultValues();

			int startPanel = 0;

			if (panels != null) startPanel = panels[0];

			showPanel(startPanel, navigationContainer);
			return true;
		}

		int nextPanel = -1;
		// Worked example with the sequence {0, 6, 99}. From 6 the next code is 99, shown once
		// panel 6 validates. From 99 the index runs past the end, so nextPanel becomes MAX_PANEL
		// and doFinish runs.
		for (int x=0; x < panels.length; x++)
		{
			if (panels[x] == currentPanel)
			{
				nextPanel = (x + 1 < panels.length) ? panels[x+1] : MAX_PANEL;
				break;
			}
		}


		if (nextPanel < MAX_PANEL)
		{
			if (validatePanel(currentPanel))
			{
				showPanel(nextPanel, navigationContainer);
				return true;
			}
			// something wrong validating this panel
			else
			{
				// refresh the data on this panel
				if (navigationContainer.getComponentCount() > 0) refreshPanelData(navigationContainer.getComponent(0));

				// A failed validation keeps the user on the same panel after reloading its data
				// through refreshPanelData, and still returns true.
				return true;
			}
		}
		else
		{
			// Finish button is used
			if (doFinish(navigationContainer)) {setCurrentPanel(-1); return false;}
			// Reached when doFinish fails; the current panel stays on screen.
			return true;
		}
	}

	/**
	 * Handles Back in the same way in reverse. The first call shows the first panel, and a
	 * validated step shows the previous code. From the first panel it resets the current panel to
	 * -1 and returns false.
	 */
	public boolean showBackPanel(Container navigationContainer)
	{
		int currentPanel = getCurrentPanel();

		int[] panels = getPanelSequence();
		int startPanel = 0;

		// Called during the ProgressivePanelGroup initialization
		if (currentPanel == -1)
		{
			setDefaultValues();
			startPanel = panels[0];
			showPanel(startPanel, navigationContainer);
			return true;
		}

		int prevPanel = -1;
		for (int x=0; x < panels.length; x++)
		{
			if (panels[x] == currentPanel)
			{
				// At index 0 there is no previous code, so prevPanel stays -1 and the else branch
				// below runs.
				prevPanel = (x - 1 < 0) ? -1 : panels[x-1];
				break;
			}
		}


		if (prevPanel > -1)
		{
			// Uses the two-argument check, which by default accepts any Back step.
			if (validatePanel(currentPanel, prevPanel))
			{
				showPanel(prevPanel, navigationContainer);
				return true;
			}
			// something wrong validating this panel
			else
			{
				// refresh the data on this panel
				if (navigationContainer.getComponentCount() > 0) refreshPanelData(navigationContainer.getComponent(0));

				return true;
			}
		}
		else
		{
			setCurrentPanel(-1);
			return false;
		}
	}

	// Display delmited table for datasource
	void showDelimitedTablePanel(Container navigationContainer)
	{
		// Each show method here swaps in one new panel built on this connector and calls validate
		// so the container lays it out. panelInFocus and the refresh after a failed validation
		// treat that single component as the active panel.
		navigationContainer.removeAll(); // better be safe
		navigationContainer.add(new DelimitedTablePanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}

	// Display delmited table for datasource
	void showComplexDelimitedTable(Container navigationContainer)
	{
		navigationContainer.removeAll(); // better be safe
		navigationContainer.add(new VaryingDelimitersTablePanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}



	// Display Delimited Treetable
	void showDelimitedTreeTablePanel(Container navigationContainer)
	{
		navigationContainer.removeAll(); // better be safe
		navigationContainer.add(new DelimitedTreeTablePanel(this), BorderLayout.CENTER);
		navigationContainer.validate();

	}

	void showComplexDelimitedTreeTable(Container navigationContainer)
	{
		navigationContainer.removeAll(); // better be safe
		navigationContainer.add(new VaryingDelimitersTreeTablePanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}

	boolean validateDelimitedTablePanel() { return true;}

	/**
	 * Needs at least one selected table and a passing validateMetadata, the same as the metadata
	 * table panel.
	 */
	boolean validateDelimitedTreeTablePanel() { return validateMetadataTablePanel();}
	

	void showRecordParserPanel(Container navigationContainer)
	{
		navigationContainer.removeAll();
		navigationContainer.add(new RecordParserPanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}

	boolean validateRecordParserPanel() { return true;}


	void showCobolPanel(Container navigationContainer)
	{
		navigationContainer.removeAll();
		navigationContainer.add(new COBOLPanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}

	boolean validateCOBOLPanel(){return true;}

	void showMetadataTable(Container navigationContainer)
	{
		// Clear RecordDefs from the project hierarchy
		getSubModel().removeRecordDefsFromProject();

		// Show the Metdata Table panel
		navigationContainer.removeAll();
		navigationContainer.add(new MetadataTablePanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}

	/**
	 * An empty selection fails at once without any dialog; otherwise the full metadata checks
	 * decide.
	 */
	boolean validateMetadataTablePanel() {
		if (getSelectedTables().size() <= 0) return false;
		return validateMetadata();
	}
	

	void showMetadataEditor(Container navigationContainer)
	{
		// clear RecordDefs from the project hierarchy
		getSubModel().removeRecordDefsFromProject();

		// show the Metadataeditor panel
		navigationContainer.removeAll();
		navigationContainer.add(new MetadataSelectionPanel(this), BorderLayout.CENTER);
		navigationContainer.validate();
	}

	void showCobolConnector(Container navigationContainer)
	{
		navigationContainer.removeAll();
		String txt = null;
		
		// determine connection panel to display flatfile/os390
		if (getSubModel().getMetadataType().equals(DataType_ENUM.COBOL_FLATFILE))
		{
			// A metadata type of COBOL_FLATFILE selects the copybook file prompt; any other type
			// is treated as COBOL_OS390 and gets the host connection prompt.
			setMetadataSource(DataType_ENUM.COBOL_FLATFILE);
			txt = "Enter the full path to the COBOL Copybook or select the Browse button to navigate to the file location." ;
 		}
		else
		{
			setMetadataSource(DataType_ENUM.COBOL_OS390);
			txt = "Enter the Host Address and Port Number for the File-AID/EX Mainframe Access " +
			"module to connect to.  " +
			"Enter the full dataset name followed" +
			"by a User ID and Password.";
        	
		}

		// The COBOL metadata object draws its own connection panel, and the guidance text goes out
		// through the panel status listeners.
		getCOBOLMetadata().showConnectionPanel(navigationContainer);
		getListeners().firePanelStatusListener(new PanelStatusEvent(txt, false, false));
		navigationContainer.validate();
	}

	/**
	 * Without COBOL metadata this only checks that something is selected. With it, the selection
	 * is rebuilt from the COBOL metadata. For flat-file or OS390 copybooks with several layouts
	 * the user picks one, and a record separator found in the first layout's data may be stored on
	 * that layout after the user confirms.
	 */
	boolean validateMetadataEditorPanel()
	{
		
		boolean ret = true;
		
		// if the selected table is cobol copybook
		if (getCOBOLMetadata() != null)
		{
			// Reset the user delimiter input variable
			userPromptCOBOLdelim = 0;
			// remove all elements from a previous selection
			getSelectedTables().removeAllElements();

			// add away the selected metadata to the master list of metadata
			getCOBOLMetadata().addMetadataEntries(getSelectedTables());
			
			//Check if more than one record layout is been imported
			//if yes display a dialog to select the layout
			Vector<String> rdefList = new Vector<String>();
			// rdefList is used only for its size, to decide whether the layout choice dialog is
			// needed.
			if (getSubModel().getMetadataType().equals(DataType_ENUM.COBOL_FLATFILE) ||
			    getSubModel().getMetadataType().equals(DataType_ENUM.COBOL_OS390) )
			{
				Iterator<MetadataEntry> itr = getSelectedTables().iterator();
				itr = getSelectedTables().iterator();
				while (itr.hasNext())
				{
					MetadataEntry me = itr.next();
					String layoutNames = new String(me.getRecordDef().getName());
					rdefList.add(layoutNames);
				}
				
				int result = -1;
				// With a single layout, result stays -1 and no dialog appears; a dialog result of
				// 0 refuses the step.
				if(rdefList.size() > 1)
				{
					//show the option dialog
					result = showDialogForCobolRecordLayouts(getSelectedTables());
				}
				if (result == 0)
				{
					return false;
				}
			
			if (getSelectedTables().size() >0)
			{
				MetadataEntry me = getSelectedTables().get(0);
				// A result of -1 covers big endian data, an empty read and a failed read, and in
				// each case the step passes without looking for a separator.
				int sepCheck = checkForCobolRecDelimiter(me.getRecordDef());
				if (sepCheck == -1) //no record seperator
				{
					return true;
				}
				else
				{
					//there is record seperator, set it
					if (recSepString != null && recSepString.length()>0 )
					{
						//display a dialog asking user, should we set it or not
						if (showDialogToSetRecordDelimiter(recSepString))
						{
							//User select yes to set the record delimiter for the record layout
							me.getRecordDef().setRecordDelimiter(recSepString);
						}
					}
				}
			}
			}
		}

		// return true if there are selected tables, false otherwise
		ret = (getSelectedTables().isEmpty()) ? false : true;

		return ret;
	}

	/**
	 * Checks that the metadata file can be reached by verifying a connection whose name, type and
	 * access module temporarily point at the metadata file with the FLATFILE module. The saved
	 * values are restored both on success and after a caught failure. On success an empty
	 * MetadataEntry is appended so the next panel finds a non-empty selection.
	 */
	boolean validateMetadataFileExistance()
	{
		// get the current values of the metadata file values
		String saveDataSetName = getSubModel().getDatasetName();
		DataType_ENUM saveDataType = getSubModel().getDataType();
		String saveAccessModule = getSubModel().getAccessModule();

		try
		{
			// set the current values to teh metadata values (for validation)
			getSubModel().setDatasetName(getSubModel().getMetadataFile());
			getSubModel().setDataType(getSubModel().getMetadataType());
			getSubModel().setAccessModule("FLATFILE");

			// verify connector
			String qualifiedConnectorName = getQualifiedConnectorName();
			String connectorXML = getConnectorXML();
			ManagerAPI.verifyDataConnection(getExecutionServer(), qualifiedConnectorName, connectorXML);

			// retore the current values
			getSubModel().setDatasetName(saveDataSetName);
			getSubModel().setDataType(saveDataType);
			getSubModel().setAccessModule(saveAccessModule);

			// create metadata entity and add to list (to move logic to next panel)
			MetadataEntry me = new MetadataEntry();
			getSelectedTables().add(me);

			return true;
		}
		catch (CWException cwe) {ExceptionDialog.showCWException(cwe);}
		catch (Exception e) {ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));}

		// retore the current values
		getSubModel().setDatasetName(saveDataSetName);
		getSubModel().setDataType(saveDataType);
		getSubModel().setAccessModule(saveAccessModule);

		return false;
	}
	
	/**
	 * Replaces each selected entry in place with a new entry that holds a clone of its record
	 * definition and the same source value. Other properties of the old entry, such as its record
	 * instance or rule set, are not carried over. Replacing at the same index keeps size and
	 * order, so the index loop visits each entry once.
	 */
	void cloneSourceTargetDefinitions()
	{
		try
		{
			RecordDef recordDef = null;
			RecordDef clonedRecord = null;
			MetadataEntry me = null;
			MetadataEntry meNew = null;
			for (int i=0; i < getSelectedTables().size(); i++)
			{
				me = getSelectedTables().get(i);
				recordDef = me.getRecordDef(); 
				clonedRecord = (RecordDef) recordDef.clone();
				meNew = new MetadataEntry(); // create a new metadata entry with a clone value
				meNew.setRecordDef(clonedRecord);
				meNew.setSource(me.getSource());
				getSelectedTables().removeElementAt(i);
				getSelectedTables().insertElementAt(meNew, i);
			}
		}
		catch (Throwable thrown) { throw rethrow(thrown); }
	}

	/**
	 * Fills the selection from the engine's derived table list only when nothing is selected yet,
	 * and replaces the selection only if that list is non-empty. It returns false only when
	 * fetching the list fails, after showing the error.
	 */
	boolean validateXML()
	{
		Vector<MetadataEntry> XMLTables = new Vector<MetadataEntry>();

		try {
			if(getSelectedTables().size() == 0)
				buildDerivedLayouts(XMLTables);
		}

		catch (CWException cwe) {ExceptionDialog.showCWException(cwe); return false;}

		if (XMLTables.size() > 0) getSelectedTables().removeAllElements();
		for (int i=0; i < XMLTables.size(); i++)getSelectedTables().add(XMLTables.get(i));

		return true;
	}

	public void setNavigationControl(NavigationControl navControl) {this.navControl = navControl;}

	public NavigationControl getNavigationControl() {return navControl;}

	/**
	 * Both finish through the private doFinish; doMore passes false for rebuildTables and doFinish
	 * passes true, and the helper decides what that flag changes.
	 */
	public boolean doMore(Container navigationContainer) {return doFinish(navigationContainer, false);}

	public boolean doFinish(Container navigationContainer) {return doFinish(navigationContainer, true);}

	/**
	 * Returns a clone when the sub model reports it uses its default connection, otherwise the sub
	 * model's own connection; assignUser and assignDataServer follow the same rule. Any throwable
	 * from clone is rethrown unchecked.
	 */
	public Connection assignConnection()
	{
		try
		{
			Connection connection = getSubModel().getConnection();
			if (getSubModel().isDefaultConnection())
	        {
				connection = (Connection)connection.clone();
	        }

			return connection;
		}
		catch (Throwable thrown) { throw rethrow(thrown); }
	}

	public User assignUser()
	{
		try
		{
			User user = getSubModel().getUser();
			if (getSubModel().isDefaultUser())
			{
				user = (User)user.clone();
			}

			return user;
		}
		catch (Throwable thrown) { throw rethrow(thrown); }
	}

	public DataServer assignDataServer()
	{
		try
		{
			DataServer dataServer = getSubModel().getDataServer();
			if (getSubModel().isDefaultDataServer())
			{
				dataServer = (DataServer)dataServer.clone();
			}

			return dataServer;
		}
		catch (Throwable thrown) { throw rethrow(thrown); }
	}

	/**
	 * The current panel must validate first. Sessions are closed after building whether or not the
	 * helper reports success.
	 */
	private boolean doFinish(Container navigationContainer, boolean rebuildTables)
	{
		if (!validatePanel(getCurrentPanel())) return false;

		boolean ret = connectorTypeHelper.buildDefinition(this, navigationContainer, rebuildTables);
		
		closeSessions();

		return ret;
	}

	/**
	 * This method is used to set the rule prototype attribute for the given rule. Derived connector classes should sub-class this method if the functionality
	 * needed for other connector types is different.
	 * 
	 * @param rule
	 */
	public void setPrototypeAttribute(Rule rule)
	{
		// Builds name(param,param...) from each Param's string form. The separator is appended
		// after every parameter and the last one is trimmed. Example: rule sum with params a and b
		// gives a,b, then a,b after the trim, and the prototype sum(a,b); with no params the
		// result is sum().
		StringBuffer sbParams = new StringBuffer();
		String paramSeparator = ",";
		Iterator<Param> paramIterator = rule.getPARAMSET().getPARAM().iterator();
		while (paramIterator.hasNext())
		{
			Param param = paramIterator.next();
			sbParams.append(param);
			sbParams.append(paramSeparator);
		}
		String strParam = "";
		if (sbParams.toString().length() > 0)
		{
			strParam = sbParams.toString().substring(0, sbParams.toString().length() - paramSeparator.length());
		}
		rule.setProtoType(rule.getName() + "(" + strParam + ")");
	}

	/**
	 * This method set the variables in the variable set to proper variable names. Derived connector classes should sub-class this method if the functionality needed for other
	 * connector types is different.
	 * 
	 * @param rule
	 */
	public void setVariablesInVariableSet(Rule rule)
	{

		// A variable named Other.amount, where Other differs from the master model project's name,
		// becomes P.R.amount for project P and rule set R, because substring(idx) keeps the
		// leading dot. Names without a dot, or whose first part equals the project name, are left
		// as they are.
		Iterator<Field> fldVarIterator = rule.getRULEBODY().getVARIABLESET().getFIELD().iterator();
		while (fldVarIterator.hasNext())
		{
			Field fldVariable = fldVarIterator.next();
			String name = fldVariable.getName();
			String projName = masterModel.getProject().getName();
			int idx = name.indexOf(".");
			// qualify variables that belong to another project with this project's rule set
			if (idx > -1 && !name.substring(0, idx).equals(projName))
			{
				name = project.getName() + "." + project.getRULESET().getName() + name.substring(idx);
				fldVariable.setName(name);
			}
		}
	}

	/*
	 * If the panel is being displayed again then refresh its button status
	 */
	public boolean panelInFocus(Container navigationContainer)
	{
		// Instance method names to call on the first component
		String refreshMethods[] = {
			"checkButtonStatus",
		};

		// Looks up checkButtonStatus through reflection, which finds only public methods with no
		// arguments. Unlike refreshPanelData, a panel that lacks it produces an error dialog with
		// code 80302 instead of being skipped.
		Component activeComponent = null;
		Method m1 = null;

		// Only the first component of the container is treated as the active panel, matching the
		// single panel each show method adds.
		if (navigationContainer.getComponentCount() > 0) activeComponent = navigationContainer.getComponent(0);

		// Call each public method of the active component by name
		if (activeComponent != null)
		{
			for (int x=0; x < refreshMethods.length; x++)
			{
				try
				{
					m1 = activeComponent.getClass().getMethod(refreshMethods[x], new Class[] {});
					if (m1 != null) m1.invoke(activeComponent, new Object[] {});
				}
				catch (Exception e)
				{
					ExceptionDialog.showCWException(new CWDataConnectorException(80302, new Object[] { e.getClass(), refreshMethods[x], activeComponent.getClass() }, e, null));
				}
			}
		}

		return true;
	}

	public boolean panelOutOfFocus(Container navigationContainer) {return true;}

	public boolean doCancel(Container navigationContainer) {
		// Reset our generated connector names counts if necessary
		setGeneratedName(false);

		// Releases the generated-name count if this connector built its name, then closes every
		// recorded session; both cancel and window close return true.
		return closeConnectionSessions();
	}

	public boolean processWindowClose(Container navigationContainer) {
		// Reset our generated connector names counts if necessary
		setGeneratedName(false);

		// If successful indicate that the panels group can be closed
		return closeConnectionSessions();
	}

	private boolean closeConnectionSessions() {
		closeSessions();
		return true;
	}

	// Get the session token which needs to be passed to the calls to
	// Manager API.
	public int getSessionToken()
	{
		return sessionToken;
	}

	/******
	 * get the name of all DFDM record layouts
	 */
	void buildRepositoryLayouts(Vector<MetadataEntry> wkVector) {

		// Nothing is added when the list reports no results or when the name and description lists
		// differ in length. Otherwise each name becomes an entry with source 5, unlike the source
		// 1 used for layouts fetched from the engine.
		ObjectList objectList = new ObjectList();
		List<String> nameList = objectList.getObjName();
		List<String> descriptionList = objectList.getDescription();
		if (objectList.getResultCount() <= 0) {
			return;
		}
		if (nameList.size() != descriptionList.size()) {
			return;
		}
		for (int i = 0; i < nameList.size(); i++) {
			MetadataEntry me = new MetadataEntry(nameList.get(i), 5);
			wkVector.add(me);
		}
	}
	/******
	 * get the name of all defined layouts
	 */
	void buildDefinedLayouts(Vector<MetadataEntry> wkVector)
	{
		dataModelHelper.buildDefinedLayouts(wkVector);
	}

	/**
	 * Table metadata request. The sheet and SQL variants below send the sheet name as the table
	 * argument, or the statement, with empty strings for the unused arguments.
	 */
	public Vector<String> getMetaData(String schema, String table, String options) throws CWException
	{
		return requestForMetaData(MetaData_TYPE_TABLE, schema, table, options, false, 0, null);
	}

	// Retrieve the EXCEL sheet metadata
	public Vector<String> getMetaData(String sheetName, boolean skipHeader, int commentRowsToSkip) throws CWException {return requestForMetaData(MetaData_TYPE_SHEET, "", sheetName, "", skipHeader, commentRowsToSkip, null);}

	// Retrieve the SQL query metadata
	public Vector<String> getMetaData(SqlStatement inSqlStatement) throws CWException {return requestForMetaData(MetaData_TYPE_SQL, "", "", "", false, 0, inSqlStatement);}


	/**
	 * Sends one metadata request, opening the cached session first if needed, and returns the
	 * engine's result strings. The manager may hand back a different session token in
	 * vSessionToken, and that token becomes the cached one.
	 */
	private Vector<String> requestForMetaData(int requestMetaData_TYPE, String schema, String table, String options, boolean skipHeader, int commentRowsToSkip, SqlStatement sqlStatement) throws CWException
	{
		if (sessionToken == -1) sessionToken = openSession();

		Vector<Integer> vSessionToken = new Vector<Integer>();
		vSessionToken.add(new Integer(sessionToken));
		Vector<String>engineResult = new Vector<String>();

		// for sql stmt we do not want retry
		int retry = 1;
		// Table and sheet requests get two attempts, and SQL requests get one.
		if (requestMetaData_TYPE != MetaData_TYPE_SQL) retry += 1;
		int replyCode = 0;

		while (retry > 0)
		{
			try
			{
				replyCode = getMetaDataFromManager(requestMetaData_TYPE, vSessionToken, engineResult, schema, table, options, skipHeader, commentRowsToSkip, sqlStatement);

				// reset session token to what was returned by manager
				sessionToken = vSessionToken.get(0).intValue();
				retry = 0;
			}
			catch (CWException cwe)
			{
				// Error 90065, and any error while the metadata source is COBOL_FLATFILE or
				// COBOL_OS390, turn multiple command mode off and go straight to the caller
				// without a retry.
				if (cwe.getErrorCode() != 90065)
				{
					// ensure multiple command mode is turned OFF
					if (getMetadataSource() == DataType_ENUM.COBOL_FLATFILE || getMetadataSource() == DataType_ENUM.COBOL_OS390)
					{
						ManagerAPI.setMultipleCommandMode(false);
						throw cwe;
					}

					// Trace: a table request fails once, retry goes from 2 to 1 and the loop
					// repeats, and a second failure takes it to 0 and throws. An SQL request goes
					// from 1 to 0 on its first failure and closes its session before throwing.
					retry -= 1;

					if (retry < 1)
					{
						// close the session used for this sql statement
						if (requestMetaData_TYPE == MetaData_TYPE_SQL) closeSession(sessionToken);
						throw cwe;
					}
				}
				else
				{
					// turn multiple command mode off
					ManagerAPI.setMultipleCommandMode(false);

					// pass the exception to the caller
					throw cwe;
				}
			}
		}

		// Reply code 4 outside METADATA_TABLE_MODE shows message 81700 once.
		// displayTableNameChange then stays false until buildRecordDefs or
		// setDisplayTableNameChange sets it again.
		if (mode != DataConnector.METADATA_TABLE_MODE && (replyCode == 4) && (displayTableNameChange)) {

			String[] args = { "One or more table(s) " };

			try {
				// Disable multiple CMDs when showing message
				boolean multiCmdModeState = ManagerAPI.isMultipleCommandMode();
				// Multiple command mode is switched off while the dialog is up and restored to its
				// earlier state afterwards.
				ManagerAPI.setMultipleCommandMode(false);
				NavigationControl nc = NavigationControl.getCurrentInstance();
				if(nc != null)
					CWOptionPane.showMessageDialog(nc.getWindowInstance(), 81700, args, JOptionPane.INFORMATION_MESSAGE, CWDataConnectorException.getResourceBundle());
				// Set multiple CMD state back
				ManagerAPI.setMultipleCommandMode(multiCmdModeState);
			}
			catch (UISupportRuntimeException uire)
			{
				CWDataConnectorException.showUISupportRuntimeException(NavigationControl.getCurrentInstance().getWindowInstance(), uire);
			}
			displayTableNameChange = false;
		}

		return engineResult;
	}

	private int getMetaDataFromManager(int requestMetaData_TYPE, Vector<Integer> vSessionToken, Vector<String> engineResult, String schema, String table, String options, boolean skipHeader, int commentRowsToSkip, SqlStatement sqlStatement) throws CWException
	{
		int replyCode = 0;

		// Each request marshals the connector XML afresh, so project changes made since the
		// session opened are sent as well. An unknown request kind yields 501 without calling the
		// manager.
		if (requestMetaData_TYPE == MetaData_TYPE_TABLE)
			replyCode = ManagerAPI.getTableMetadata(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML(), vSessionToken, schema, options, table, engineResult, false);
		else if (requestMetaData_TYPE == MetaData_TYPE_SHEET)
			replyCode = ManagerAPI.getSheetMetadata(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML(), vSessionToken, table, skipHeader, commentRowsToSkip, engineResult);
		else if (requestMetaData_TYPE == MetaData_TYPE_SQL)
			replyCode = ManagerAPI.getQueryMetadata(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML(), vSessionToken, sqlStatement.getName(), sqlStatement.getStatement(), null, engineResult);
		else
			replyCode = 501;

		return replyCode;
	}


	/**
	 * Shows a standard <code>javax.swing.JOptionPane.YES_NO_OPTION</code> confirmation dialog with the specified message and title.
	 * @param title the title string for the dialog
	 * @param message the description string for the dialog
	 * @return the user's confirmation
	 * @see javax.swing.JOptionPane
	 */
	public static int showYesNoBox(String title, String message)
	{
		// Closing the dialog without pressing a button leaves the pane's value null, which becomes
		// CANCEL_OPTION; otherwise the chosen Integer is returned. A current NavigationControl
		// instance is needed for the parent window.
		JOptionPane pane = new JOptionPane();
		pane.setMessageType(JOptionPane.WARNING_MESSAGE);
		pane.setOptionType(JOptionPane.YES_NO_OPTION);
		pane.setInitialValue(new Integer(JOptionPane.YES_OPTION));
		pane.setMessage(message);
		JDialog dialog = pane.createDialog(NavigationControl.getCurrentInstance().getWindowInstance(), title);
		dialog.setVisible(true);
		if (pane.getValue() == null) pane.setValue(new Integer(JOptionPane.CANCEL_OPTION));
		return ((Integer)pane.getValue()).intValue();
	}

	public JFileChooser getFileChooser(int defaultFileFilter)
	{

		JFileChooser fc;
		fc = new JFileChooser();
		fc.setApproveButtonMnemonic('S');
		fc.setDialogTitle("ConverterPro File Dialog");
		fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		fc.setMultiSelectionEnabled(false);
		fc.setAcceptAllFileFilterUsed(true);
		fc.addChoosableFileFilter(new CWFileFilter(new String[]{"txt","asc"},"ASCII Delimited files"));
		fc.addChoosableFileFilter(new CWFileFilter("bin","ASCII Unformatted"));
		fc.addChoosableFileFilter(new CWFileFilter("xml", "XML file"));
		fc.addChoosableFileFilter(new CWFileFilter(new String[]{"xml", "dtd", "xsd"}, "XML file types"));

		// The indices assume the accept-all filter comes first in getChoosableFileFilters. So 1
		// picks ASCII Delimited files, 3 the single XML filter and 4 the combined xml, dtd and xsd
		// filter. Changing the order of the addChoosableFileFilter calls changes what each
		// constant selects.
		switch (defaultFileFilter)
		{
			case FILE_ASCII:
			{
				fc.setFileFilter(fc.getChoosableFileFilters()[1]);
				break;
			}
			case FILE_XML:
			{
				fc.setFileFilter(fc.getChoosableFileFilters()[3]);
				break;
			}
			case FILE_VALIDATOR:
			{
				fc.setFileFilter(fc.getChoosableFileFilters()[4]);
				break;
			}
			default:
			{
				fc.setFileFilter(fc.getChoosableFileFilters()[0]);
				break;
			}

		} // end switch

		return fc;
	}

	/**
	 * Adds a record definition and, once it is added, a new instance set holding recordInstance;
	 * the loop retries after duplicate-name errors. It returns 1 after an add attempt,
	 * DataConnector.UPDATED after the update path, -1 when the user presses OK on an error, and
	 * DataConnector.CANCELLED otherwise.
	 */
	public int addRecordDef(RecordDef recordDefRef, RecordInstance recordInstance)
	{

		RecordDef recordDef = recordDefRef;
		boolean update = false;
		while (true)
		{
			try
			{
				if (update)
				{
					// Update path, reached only after a duplicate name in SQLQUERY_SOURCE_MODE.
					// When the definition is updated, the instance is pointed at its qualified
					// name and updated too. UPDATED is returned even when the definition update
					// reports another result.
					if (DataConnector.updateDataModelObject(masterModel, updateListener, recordDef, getDataModelUpdateStatus()) == DataConnector.UPDATED)
					{
						// build a valid RecordDef name for the instance
						recordInstance.setRecordDefName(dataModelHelper.getQualifiedName(recordDef));
						// update the record instance
						DataConnector.updateDataModelObject(masterModel, updateListener, (IDataModelNamedEntry) recordInstance, getDataModelUpdateStatus());
					}
					return DataConnector.UPDATED;
				}
				else
				{
					// clear the identity attributes unless the connection type supports identity columns
					if (recordDef.getIdentityColumn() != null)
					{
						// Identity attributes are kept only when the instance's connection is
						// MS_SQL_7, SYBASE, DB_2_UDB or DB_2_UDB8, and are cleared for any other
						// type. The connection name must resolve to a Connection in the master
						// model.
						String connectionName = recordInstance.getConnectionName();
						Connection connectObj = (Connection)masterModel.getObjectByQualifiedName(connectionName);
						if(!(connectObj.getDataType() == DataType_ENUM.MS_SQL_7) &&
								!(connectObj.getDataType() == DataType_ENUM.SYBASE) &&
								!(connectObj.getDataType() == DataType_ENUM.DB_2_UDB) &&
								!(connectObj.getDataType() == DataType_ENUM.DB_2_UDB8))
							{
							recordDef.clearIdentityAttributes();
							}
					}

					// The instance set is created only when the add reports ADDED. Either way the
					// loop then ends and 1 is returned.
					if (DataConnector.addDataModelObject(masterModel, updateListener, recordDef, getDataModelAddStatus()) == DataConnector.ADDED)
					{
						addRecordInstance(recordInstance, recordDef);
					}
					break;
				}
			}
			catch (CWException ce)
			{
				if (dataModelHelper.isDuplicateNameException(ce))
				{
					// if the mode is source to source mtc, then update the recordDef
					if (mode == DataConnector.SQLQUERY_SOURCE_MODE)
					{
						// In SQL query source mode a duplicate name switches to updating the
						// existing definition.
						update = true;
						continue;
					}
					// set recorddef unique insert name & update any related rules
					java.util.Iterator<?> itr = ce.parmsIterator();
					// The first exception parameter tells which object clashed. Unless it is
					// RECORD INSTANCE, the definition gets a unique name in its set, which
					// requires the concrete RecordDef class. Its rule names are then rewritten
					// from the old name to the new one before the retry.
					String str = "";
					if (itr.hasNext()) str = (String) itr.next();
					String oldName = recordDef.getName();
					if (!str.equalsIgnoreCase("RECORD INSTANCE")) ((com.elnetec.dfdm.datamodel.concrete.RecordDef)recordDef).setUniqueNameInSet();
					setRecordDefRuleName(recordDef, oldName, recordDef.getName());
					continue;

				}
				else
				{
					// Any other error asks the user: OK returns -1 and Cancel returns CANCELLED.
					int rc = DataConnector.showOkCancelBox("ConverterProException - " + ce.getErrorCode(), "An error occurred processing - " + recordDef.getName() + ".\n" + "Press <OK> to continue with next object.");
					if (rc == JOptionPane.OK_OPTION) return -1;
					else return DataConnector.CANCELLED;
				}
			}
		}

		return 1;
	}

	void addRecordInstance(RecordInstance recordInstance, RecordDef recordDef) throws CWException
	{


		// Creates a new instance set per definition, named from the definition plus _InstanceSet
		// and made unique. The definition records the set's qualified name, the instance gets the
		// set as parent plus the definition's qualified name, and the set is then added to the
		// model.
		RecordInstanceSet ris = dataModelHelper.createDefaultRecordInstanceSet();
		ris.setOID(dataModelHelper.nextOID());
		ris.setParent(project);
		ris.setName(dataModelHelper.buildUniqueName(recordDef.getName() + "_InstanceSet"));
		recordDef.setRecordInstanceSetName(dataModelHelper.getQualifiedName(ris)  );


		ris.getRECORDINSTANCE().add(recordInstance);
		recordInstance.setParent(ris);
		recordInstance.setRecordDefName(dataModelHelper.getQualifiedName(recordDef));
		DataConnector.addDataModelObject(masterModel, updateListener, (IDataModelNamedEntry) ris, getDataModelAddStatus());

	}


	void updateRecordInstance(RecordInstanceSet ris, RecordInstance recordInstance, RecordDef recordDef) throws CWException
	{

		// Every instance in the set that shares recordInstance's connection name is deleted, then
		// recordInstance is renamed to a unique definition name plus _Instance and added. Matches
		// are gathered into matchList first, so the set's list is not walked while objects are
		// deleted.
		java.util.List<RecordInstance> matchList = new java.util.ArrayList<RecordInstance>();

		java.util.List<RecordInstance> recordInstances = ris.getRECORDINSTANCE();
		java.util.Iterator<RecordInstance> itr = recordInstances.iterator();


		while (itr.hasNext())
		{
			RecordInstance ri = itr.next();
			if (isSameRecordInstance(ri, recordInstance)) matchList.add(ri);
		}

		itr = matchList.iterator();

		while (itr.hasNext())
		{
			RecordInstance ri = itr.next();
			DataConnector.deleteDataModelObject(masterModel, updateListener, (IDataModelNamedEntry) ri);
		}

		recordInstance.setRecordDefName(dataModelHelper.getQualifiedName(recordDef));
		recordInstance.setName(dataModelHelper.buildUniqueName(recordDef.getName() + "_Instance"));
		DataConnector.addDataModelObject(masterModel, updateListener, (IDataModelNamedEntry) recordInstance, getDataModelAddStatus());

	}

	boolean isSameRecordInstance(RecordInstance ri1, RecordInstance ri2)
	{

		// Instances match on connection name alone, and ri1's connection name must be non-null.
		if (ri1.getConnectionName().equals(ri2.getConnectionName())) return true;

        return false;

	}

	public int addMetadataEntry(MetadataEntry me)
	{
		return DataConnector.addObjectToListener(masterModel, updateListener, me);
	}

	public int addRuleSet(RuleSet ruleSet)
	{
		// Each rule is updated first, and an update failing with error 88002 falls back to adding
		// it. Any other failure asks the user and returns at once, so later rules in the set are
		// not processed: -1 for OK, CANCELLED otherwise.
		List<Rule> rules = ruleSet.getRULE();
		java.util.Iterator<Rule> itr = rules.iterator();
		Rule rule = null;

		while (itr.hasNext())
		{
			rule = itr.next();
			try
			{
				DataConnector.updateDataModelObject(masterModel, updateListener, (IDataModelNamedEntry) rule);
			}
			catch (CWException ce)
			{
				if (ce.getErrorCode() == 88002)
				{
					try
					{
						DataConnector.addDataModelObject(masterModel, updateListener, (IDataModelNamedEntry) rule);
					}
					catch (CWException cee)
					{
						int rc = DataConnector.showOkCancelBox("ConverterProException - " + cee.getErrorCode(), "An error occurred processing - " + rule.getName() + ".\n" + "Press <OK> to continue with next object.");
						if (rc == JOptionPane.OK_OPTION) return -1;
						else return DataConnector.CANCELLED;
					}
				}
				else
				{
					int rc = DataConnector.showOkCancelBox("ConverterProException - " + ce.getErrorCode(), "An error occurred processing - " + rule.getName() + ".\n" + "Press <OK> to continue with next object.");
					if (rc == JOptionPane.OK_OPTION) return -1;
					else return DataConnector.CANCELLED;
				}
			}
		}
		return 1;
	}

	// text component tool tip handler
	public String textComponent_getToolTipText(JTextComponent tc)
	{
		// The full text becomes the tooltip only when it is wider than the field's inside width.
		// Example: text 180 pixels wide in a 150-pixel field with 2-pixel left and right insets
		// compares 180 with 146 and returns the text. Null text falls back to the normal tooltip.
		String displayString = tc.getText();

		if (displayString != null)
		{
			int textWidth = tc.getFontMetrics(tc.getFont()).stringWidth(displayString);
			int textBounds = tc.getBounds().width - (tc.getInsets().left + tc.getInsets().right);
			return (textWidth > textBounds) ? tc.getText() : tc.getToolTipText();
		}
		else return tc.getToolTipText();
	}

	void buildConnectionName()
	{
		// Not generated, by default,unless the connection name comes out empty below
		setGeneratedName(false);

		// An existing connection name is kept, and any earlier generated flag is cleared. An empty
		// name is generated from the data type, adding address and instance for MS SQL, Oracle and
		// Sybase, or _Alias_ and the instance for DB2.
		StringBuffer name = new StringBuffer(subModel.getConnectionName());

		if (name.length() == 0)
		{
			// Set this our generated name flag
			setGeneratedName(true);

			name.append(getSubModel().getDataType().toString());

			// Read after setGeneratedName(true), so it already counts this connector: with a count
			// of 0 beforehand, a duplicate name gets _1 appended.
			int nameCount = getGeneratedNameCount();

			//use instance name here as connection name.
			if (isMSSQL() || isORACLE() || isSYBASE())
			{
				name.append("_")
				.append(subModel.getIPAddress())
				.append("_")
				.append(subModel.getDatabaseInstance());
			}
			else if (isDB2())
			{
				name.append("_Alias_")
				.append(getSubModel().getDatabaseInstance());
			}

			// Do check on dup
			if( isDuplicateConnectorName( name.toString()))
			{
				name.append("_")
				.append(nameCount);
			}

			// User and data server names follow the connection name, for example NAME_USER and
			// NAME_DATASERVER.
			getSubModel().setConnectionName(name.toString());
			getSubModel().setUserName(getSubModel().getConnectionName() + "_USER");
			getSubModel().setDataServerName(getSubModel().getConnectionName() + "_DATASERVER");
		}
	}

	boolean isDuplicateConnectorName(String name)
	{
		return dataModelHelper.isDuplicateConnectorName(name);
	}

	/**
	 * Causes the given panel to load fresh (display) data from the data model by calling its
	 * public "refreshPanel" method, if it has one.
	 *
	 */
	public void refreshPanelData(Component component)
	{
		// Instance method names to call
		String refreshMethods[] = {
			"refreshPanel"
		};

		for (int x=0; x < refreshMethods.length; x++)
		{
			try
			{
				// Only a public refreshPanel method with no arguments is found. A component
				// without one, or one whose call throws, is skipped without notice.
				Method m1 = component.getClass().getMethod(refreshMethods[x], new Class[] {});
				if (m1 != null) m1.invoke(component, new Object[] {});
			}
			catch (Exception e)
			{ /* no such method in this component, onto the next */ }
		}
	}

	public void checkCutCopyPaste(CaretEvent e) {checkCutCopyPaste(e.getDot(), e.getMark());}

	public void checkCutCopyPaste(int start, int end)
	{
		// Caret dot and mark differ only when text is selected, which is when cut and copy become
		// enabled. Paste is left as it is, and nothing happens unless the menu bar implements
		// ICommonMenuActions.
		ICommonMenuActions menuBar = getMenuBar();
		if (menuBar == null) return;
		menuBar.getCutAction().setEnabled((start != end));
		menuBar.getCopyAction().setEnabled((start != end));
	}

	public void changeQualifiedNames(java.util.List<? extends IDataModelEntry> logicEntryLst)
	{
		// Walks logic entries depth first, so an entry that is both a logic entry and an
		// expression entry has its children handled before its own expression. Each expression is
		// parsed and rewritten with the record definition set name and the project.ruleset
		// qualification. One that fails to parse is reported and left unchanged.
		ExpressionParser eParser = dataModelHelper.getExpressionParser();
		IExprNode root = null;
		java.util.Iterator<? extends IDataModelEntry> itr = logicEntryLst.iterator();
		while(itr.hasNext())
		{
			IDataModelEntry dmEntry = (IDataModelEntry)itr.next();
			if(dmEntry instanceof ILogicEntry)
			{
				ILogicEntry logicEntry = (ILogicEntry)dmEntry;
				if(logicEntry.getLogicEntryList().size() > 0)
				{
					changeQualifiedNames(logicEntry.getLogicEntryList());
				}
			}
			if(dmEntry instanceof IDataModelExpressionEntry)
			{
				IDataModelExpressionEntry exp = (IDataModelExpressionEntry)dmEntry;
				try
				{
					root = eParser.ParseExpressionSyntax(exp);
				}
				catch (ExpressionValidationException eve) { ExceptionDialog.showCWException(eve); continue; }
				String ruleQualification = project.getName() + "." + project.getRULESET().getName();
				String newExp = dataModelHelper.getNewExpressionForConnector(root, new String(), getRecordDefSet().getName(), ruleQualification);
				exp.setExpression(newExp);
			}
		}
	}

	public void changeQualifiedRuleNamesOfRecDef(MetadataEntry me)
	{
		// Qualifies the constraint rule name of the entry's definition, then each child through
		// changeQualifiedNamesOfChild. That method recurses into nested definitions and converts
		// field rule names; items without a rule name are skipped.
		String ruleNames = me.getRecordDef().getRuleName();
		// case to handle the recordDefSet names
		if(ruleNames != null)
		{
			String ruleExp =  me.getRecordDef().getRuleName();

			ruleExp = convert_ConstraintFullyQualified(ruleExp, getRecordDefSet().getName());
			me.getRecordDef().setRuleName(ruleExp);

		}
		java.util.Iterator<IDataDefEntry> itr = me.getRecordDef().getDataDefEntryList().iterator();
		while(itr.hasNext())
		{
			IDataDefEntry obj = itr.next();
			changeQualifiedNamesOfChild(obj, me);
		}
	}

	void changeQualifiedNamesOfChild(IDataDefEntry obj, MetadataEntry me)
	{
		if(obj instanceof RecordDef)
		{
			String ruleName = ((RecordDef)obj).getRuleName();
			if(ruleName != null)
			{
				String ruleExp =  ruleName;
				ruleExp = convert_ConstraintFullyQualified(ruleExp, getRecordDefSet().getName());
				((RecordDef)obj).setRuleName(ruleExp);

			}
			java.util.Iterator<IDataDefEntry> itr = ((RecordDef)obj).getDataDefEntryList().iterator();
			while(itr.hasNext())
			{
				IDataDefEntry obj1 = itr.next();
				changeQualifiedNamesOfChild(obj1, me);
			}
		}
		else if(obj instanceof Field)
		{
			String ruleName = ((Field)obj).getRuleName();
			if(ruleName != null)
			{
				String ruleExp =  ruleName;
				ruleExp = convert_ConstraintFullyQualified(ruleExp, getRecordDefSet().getName());
				((Field)obj).setRuleName(ruleExp);

			}
		}
	}

	String getPattern(String expression, MetadataEntry me)
	{
		// Example: project P and expression P.RS.field give projIndex 0; the search for the next
		// dot starts at index 2 and finds 4, so the pattern is P plus .RS, that is P.RS. The
		// expression needs a further dot after that segment, or substring receives -1 and throws.
		// Without the project name, the entry's rule set name or an empty string is used.
		int projIndex = expression.indexOf(project.getName());
		String pattern = new String();
		if(projIndex != -1)
		{
			pattern = project.getName();
			String subStr = expression.substring((projIndex + project.getName().length()), expression.indexOf(".", (projIndex + project.getName().length()) + 1));
			pattern = pattern + subStr;
		}
		else
		{
			if(me.getRuleSet() != null)
				pattern = me.getRuleSet().getName();
		}
		return pattern;
	}
	public String replaceTheString(String str, String pattern, String replace)
	{
		// Replaces every non-overlapping occurrence of pattern as plain text, left to right: A.B.A
		// with A replaced by X gives X.B.X. The pattern must be non-empty, since an empty one
		// never moves s forward.
		int s = 0;
		int e = 0;
		StringBuffer result = new StringBuffer();

		while ((e = str.indexOf(pattern, s)) >= 0)
		{
			result.append(str.substring(s, e));
			result.append(replace);
			s = e + pattern.length();
		}
		result.append(str.substring(s));
		return result.toString();
	}

	/**
	 * Qualifies the names in a constraint expression with the given record definition set name.
	 * @param constraintExp - the constraint expression
	 * @param recDefSetName - name of the record definition set
	 * @return
	 */
	public String convert_ConstraintFullyQualified(String constraintExp, String recDefSetName)
	{
		ExpressionParser eParser = dataModelHelper.getExpressionParser();
		IExprNode root = null;

		if(constraintExp != null)
		{
			// Semicolons become && so the parser sees one expression, and are turned back after
			// qualifying; an && already in the input therefore also comes back as a semicolon.
			// Example: a>1;b<2 is parsed as a>1&&b<2 and returned qualified with the semicolon
			// restored.
			constraintExp = constraintExp.replaceAll(";", "&&");
		}
		try
		{
			root = eParser.ParseExpressionSyntax(constraintExp);
		}
		catch (ExpressionValidationException eve) { ExceptionDialog.showCWException(eve); }
		constraintExp = dataModelHelper.getNewExpressionConstraintQualified(root, recDefSetName );

		if(constraintExp != null)
		{
			constraintExp = constraintExp.replaceAll("&&", ";");
		}
		return constraintExp;
	}

	public void mnuitmUndo_actionPerformed(ActionEvent e)
	{
		// Checking first makes the menu item do nothing when there is nothing to undo or redo.
		if (getSubModel().getUndoManager().canUndo()) getSubModel().getUndoManager().undo();
	}

	public void mnuitmRedo_actionPerformed(ActionEvent e)
	{
		if (getSubModel().getUndoManager().canRedo()) getSubModel().getUndoManager().redo();
	}

	public ICommonMenuActions getMenuBar()
	{
		if (navControl != null)
		{
			JMenuBar jMenuBar = navControl.getJMenuBar();
			if (jMenuBar instanceof ICommonMenuActions) return (ICommonMenuActions)jMenuBar;
		}

		return null;
	}

	ICobolMetadata getCOBOLMetadata()
	{
		return getSubModel().getCOBOLMetadata();
	}

    public void setCOBOLMetadata(ICobolMetadata cobolMetaDataFile)
    {
		getSubModel().setCOBOLMetadata(cobolMetaDataFile);
	}

    public Vector<String> getAllSchemas()
    {
    	// For XML sources the whole entry name is the schema, and Access and Excel have none.
    	// Otherwise a schema is taken only from names with exactly two dot-separated parts:
    	// dbo.Orders gives dbo, while Orders or db.dbo.Orders give nothing. Each schema is listed
    	// once, and an entry that throws is skipped.
    	Vector<String> schemas = new Vector<String>();
    	Iterator<MetadataEntry> itr = getExistingTables().iterator();
    	MetadataEntry me;
    	while(itr.hasNext())
    	{
    		me = itr.next();
    		try
    		{
    			String schema = null;
        		if(isXML() || getMetadataSource() == DataType_ENUM.XML ||
        				getMetadataSource() == DataType_ENUM.XML_SCHEMA ||
        				getMetadataSource() == DataType_ENUM.XML_DTD)
        		{
        			schema = me.getName();
        		}
        		else if(isACCESS() || isEXCEL())
				{
					schema = null;
				}
        		else
        		{
        			StringTokenizer stkn = new StringTokenizer(me.getName(), ".");
					if(stkn.countTokens() > 0)
					{

						if(stkn.countTokens() > 1 && stkn.countTokens() <= 2)
						{
							schema = stkn.nextToken();
						}
					}
        		}
    			if(schema != null && !schemas.contains(schema))
    				schemas.add(schema);
    		}
    		catch(Exception ex)
    		{

    		}
    	}
     	return(schemas);
    }

    public Vector<String> getAllTablesInSchema(String inSchema, String[] startsWithStringPrefix) {
    	// The schema match ignores case, and the table is the token after the schema: with
    	// inSchema DBO, dbo.Orders gives Orders, and a.b.c gives b for schema a. With prefixes,
    	// for prefix SYS, SYSTAB is kept and SYS_LOG is not, and an underscore match ends the
    	// search without trying later prefixes. XML, Access and Excel yield no tables.
    	Vector<String> tables = new Vector<String>();
    	Iterator<MetadataEntry> itr = getExistingTables().iterator();
    	MetadataEntry me;
    	while(itr.hasNext())
    	{
    		me = itr.next();
    		try
    		{
				String table = null, schema = null;
				if(isXML() || isACCESS() || isEXCEL() || getMetadataSource() == DataType_ENUM.XML ||
						getMetadataSource() == DataType_ENUM.XML_SCHEMA ||
						getMetadataSource() == DataType_ENUM.XML_DTD)
				{
					table = null;
				}
				else
				{
					StringTokenizer stkn = new StringTokenizer(me.getName(), ".");
					if(stkn.countTokens() > 0)
					{

						if(stkn.countTokens() > 1)
							schema = stkn.nextToken();
						if(schema != null && schema.equalsIgnoreCase(inSchema))
						{
							String t = stkn.nextToken();

							if(startsWithStringPrefix != null) {

								for(int i = 0; i < startsWithStringPrefix.length; i++) {
									if(t.startsWith(startsWithStringPrefix[i] + "_")) break;
									if(t.startsWith(startsWithStringPrefix[i])) {
										table = t;
										break;
									}

								}

							} else
								table = t;
						}
					}
				}
				if(table != null && !tables.contains(table))
					tables.add(table);
    		}
    		catch(Exception ex)
    		{
    		}
		}
    	return(tables);
    }

    //	 method used to return "metadataSource"
	public Object getMetadataSource()
	{
		return getSubModel().getMetadataType();
	}

	//	 method used to set "metadataSource"
    void setMetadataSource(Object obj)
	{
    	// A value that is not a DataType_ENUM sets the metadata type to null. The progress window
    	// is refreshed only when a navigation control has been set.
    	DataType_ENUM metadataType = null;
    	
	    if (obj instanceof DataType_ENUM) metadataType = (DataType_ENUM) obj;
		getSubModel().setMetadataType(metadataType);

		// force an update of the progress panel
		if (navControl != null) navControl.updateProgressWindow();

	}


	public String getTitle() { return null; }

	public String getToolTipText() { return null; }

	public Color getForeground() { return getTitleForeground(); }

	public ImageIcon getIcon() { return null; }

	// Methods for the PanelGroup interface
	public boolean isPanelGroupVisible() {
		return false;
	}

	public boolean isPanelGroupSelected() {
		return false;
	}

	public void setPanelGroupSelected() {
		
	}

	private ArrayList<PanelGroup> children = new ArrayList<PanelGroup>();
	
	/** @see PanelGroup#getChildren() */
	public Iterator<PanelGroup> getChildren() {
		// We dont have children PanelGroups, always return an empty list here
		children.clear();
		// The list is cleared on every call, so the returned iterator has no elements.
		return children.iterator();
	}


	/** @see PanelGroup#isChildLinked(ProgressivePanelGroup) */
	public boolean isChildLinked(ProgressivePanelGroup child) { return false; }
	// End Panel Group Interface Methods

	// ******************************************************************************************
	// * Methods to support Progressive Panel Group Interface
	// ******************************************************************************************

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#areProgressivePanelsVisible()
	 */
	public boolean areProgressivePanelsVisible() { return connectorTypeHelper.areProgressivePanelsVisible(this); }

	/**
	 * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#getProgressivePanelCount()
	 */
	public int getProgressivePanelCount() {
		// Needs a non-null panel sequence.
		int[] panels = getPanelSequence();
		return panels.length;
	}

	
	
	/** @see ProgressivePanelGroup#getPanelDescriptionAt(int) */
	public String getPanelDescriptionAt(int panelIndex)
	{
		int[] panels = getPanelSequence();
		// An index past the end maps to -1, which matches no case, so null is returned.
		int panelID = (panelIndex<panels.length) ? panels[panelIndex] : -1;

		switch(panelID)
		{
			case CONNECTOR_DATA_PANEL:			return "Connector Data";
			case DELIMITED_TABLE_PANEL:			return "Delimited Parser";
			case DELIMITED_TREETABLE_PANEL:		return "Delimited Parser"; 
			case RECORD_PARSER_PANEL:			return "Record Parser";
			case COBOL_PANEL:					return "COBOL File Chooser";
			case METADATA_EDITOR_PANEL:			return "Record Layout Editor";
			case METADATA_TABLE_PANEL:			return "Record Layout Table";
			case TABLE_FILTER_PANEL:			return "Table Filter";
			case TABLE_SELECTION_PANEL:			return "Table Selection";
			case SQL_QUERY_PANEL:				return "SQL Query";
			case SQL_CONFIRMATION_PANEL:		return "SQL Query Confirmation";
			case WORKSHEET_SELECTION_PANEL:		return "Worksheet Selection";
			case PSB_SELECTION_PANEL:			return "PSB Selection";
			case PCB_SELECTION_PANEL:			return "PCB Selection";
			case LAYOUT_ASSOCIATION_PANEL:		return "Layout Association";
			case COMPLEX_DELIMITED_TABLE:		return "Delimited Parser";
			case COMPLEX_DELIMITED_TREETABLE:	return "Delimited Parser";
			case SUMMARY_PANEL:					return "Selection Summary";
		}
		return null;
	}

	/**
	 * Returns the selected panel index. This is used during creation of the ProgressMonitor. -
	 * ProgressivePanelGroup.getSelectedPanelIndex()
	 */
	public int getSelectedPanelIndex() {
		int selectedIndex = -1;

		// Position of the current panel code in the sequence, or -1 when the code is not in it, as
		// before the first panel is shown.
		int[] panels = getPanelSequence();
		for (int x=0; x < panels.length; x++)
		{
			if (panels[x] == currentPanel)
			{
				selectedIndex = x;
				break;
			}
		}

		return selectedIndex;
	}

	/**
	* Returns the tooltip text associated with a given panel represented by its index. - ProgressivePanelGroup.getPanelToolTipTextAt()
	*/
	public String getPanelToolTipTextAt(int panelIndex)
	{
		int[] panels = getPanelSequence();
		int panelID = (panelIndex<panels.length) ? panels[panelIndex] : -1;

		switch(panelID)
		{
			case CONNECTOR_DATA_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_ConnectorDataPanel", null);
			case DELIMITED_TABLE_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_DelimitedParserPanel", null);
			case DELIMITED_TREETABLE_PANEL:		return CWDataConnectorException.getFormattedMessage("ToolTip_DelimitedParserPanel", null);
			case COMPLEX_DELIMITED_TABLE:		return CWDataConnectorException.getFormattedMessage("ToolTip_DelimitedParserPanel", null);
			case COMPLEX_DELIMITED_TREETABLE:	return CWDataConnectorException.getFormattedMessage("ToolTip_DelimitedParserPanel", null);
			case RECORD_PARSER_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_RecordParserPanel", null);
			case COBOL_PANEL:		 			return CWDataConnectorException.getFormattedMessage("ToolTip_COBOLPanel", null);
			case METADATA_EDITOR_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_MetadataEditorPanel", null);
			case METADATA_TABLE_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_MetadataTablePanel", null);
			case TABLE_FILTER_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_TableFilterPanel", null);
			case TABLE_SELECTION_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_TableSelectionPanel", null);
			case SQL_QUERY_PANEL:				return CWDataConnectorException.getFormattedMessage("ToolTip_SQLQueryEntryPanel", null);
			case SQL_CONFIRMATION_PANEL:		return CWDataConnectorException.getFormattedMessage("ToolTip_SQLQueryConfirmationPanel", null);
			case WORKSHEET_SELECTION_PANEL:		return CWDataConnectorException.getFormattedMessage("ToolTip_WorksheetSelectionPanel", null);
			case PSB_SELECTION_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_PSBSelectionPanel", null);
			case PCB_SELECTION_PANEL:			return CWDataConnectorException.getFormattedMessage("ToolTip_PCBSelectionPanel", null);
			case LAYOUT_ASSOCIATION_PANEL:		return CWDataConnectorException.getFormattedMessage("ToolTip_LayoutAssociationPanel", null);
			case SUMMARY_PANEL:					return CWDataConnectorException.getFormattedMessage("ToolTip_SummaryPanel", null);
		}
		return null;
	}
	/**************************************************************************************************************************************
	 * Utility method to find the record delimiter of a COBOL file.
	 *   Returns '-1' right away for big endian data or if the file data can't be read.
	 *   Otherwise reads data of at least the record length from the file, parses it for a
	 *   record delimiter and stores it in recSepDisplay / recSepString.
	 *   Returns '1' in that case.
	 *************************************************************************************************************************************/
	 private int checkForCobolRecDelimiter(RecordDef parRecDef)
	 {
		 // Returns 1 without reading anything when the layout is null; big endian data returns -1
		 // before any read.
		 if(parRecDef != null)
		 {
			 //Check if endian is little or big, if endia is little then only need
			 // to check for record delimiter
			 if(getSubModel().getEndian().equals(Endian_ENUM.BIG))
			 {
				 return -1;
			 }
			 //get the encoding for the connector type
			 StringBuffer encoding = new StringBuffer(getSubModel().getCodePage().toString());				 
			 // The layout's record length is the amount of data the read loop aims for.
			 int recIdx = parRecDef.getRecordDefLength(parRecDef, 0);
			 
			 //get data from the file and store in retData array.
			 int dataLen = 0;
			 byte[] retData = null;
			 try
			 {
				 // Each pass subtracts the previous read's length from the target and fetches
				 // again, until a read is at least the remaining target; only the last read is
				 // kept. Example: length 100, a first read of 40 leaves a target of 60, and a
				 // second read of 70 ends the loop. An empty read or a CWException returns -1.
				 while(dataLen<recIdx)
				 {
					 recIdx -= dataLen;
					 retData = ManagerAPI.getDelimitedFileData(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML(), encoding);
					 dataLen = retData.length;
					 if (dataLen == 0) return -1;
				 }
			 }
			 catch (CWException e)
			 {
				 //If there is any exception, just assume there is no record delimiter
				 return -1;
			 }
			
			 String stringData;
			 try
			 {
				 // Decodes with the sub model's code page, falling back to the platform default
				 // charset when Java does not support that name.
				 stringData = new String(retData, getSubModel().getCodePage().toString());
			 }
			 catch (UnsupportedEncodingException e)
			 {
				 //if encoding is not supported then create a default string from the byte stream.
				 stringData = new String(retData);
			 }

			 //parse the data and look for a record separator
			 DiscoverDelimiters dd = new DiscoverDelimiters(stringData);
			 // The separator is kept in both forms on the instance fields for
			 // validateMetadataEditorPanel to read.
			 recSepDisplay = dd.lookForRecordSeparator();
			 String recSep = DelimiterUtil.getDelimiterFromDisplayCharacters(recSepDisplay);
			 recSepString = DelimiterUtil.getPropertyCharactersFromDelimiter(recSep);
			 
		 }
		 return 1;
	 }
	 
	 
	 /*********************************************************
	  * This method displays a dialog listing the COBOL record layouts.
	  * If the user picks a layout, all other layouts are removed
	  * from the list.
	  * 
	  * returns the user's option
	  ********************************************************/
	 private int showDialogForCobolRecordLayouts(Vector<MetadataEntry> rList)
	 {
		 int msgid = 81060;
		 
		 String message = CWDataConnectorException.getFormattedMessage(msgid, null); 
	     String title = UISupportException.getFormattedMessage("CWOptionPane_Title", null, UISupportException.getResourceBundle()) + " " + msgid;
	     Container c = NavigationControl.getCurrentInstance().getWindowInstance();
	     CWOptionDialog dialog = null;
	     if(c instanceof JFrame)
	     {
	    	 dialog = new CWOptionDialog((JFrame)c, title, message);
	     }
	     else if (c instanceof JDialog)
	     {
	    dialog = new CWOptionDialog((JDialog)c, title, message);
	     }
	     
	     dialog.addTable(rList, "Record Layouts");
	     // Multiple command mode is turned off while the dialog is shown and turned on afterwards,
	     // whatever its earlier state was.
	     ManagerAPI.setMultipleCommandMode(false);
	     dialog.show();
	     ManagerAPI.setMultipleCommandMode(true);

	     int answer = dialog.getUserOption();
	     
	     // For user option 4, every entry other than the selected record is removed from rList,
	     // which is the caller's selection itself. The i-- makes the loop revisit the slot that
	     // the next entry shifted into.
	     if (answer == 4)
	     {
	    	 Object layout = dialog.getSelectedRecord();
	    	 for(int i=0; i< rList.size(); i++)
	    	 {
	    		 if(!layout.equals(rList.get(i)))
	    		 {
	    			 rList.remove(i);
	    			 i--;
	    		 }
	    	 }
	    	 return answer;
	     }
	     return answer;
	 }
	 
	 /****************************************************************************
	  * Utility method to display a dialog for getting the 
	  * Record Delimiter.
	  * Once the user asks not to show the dialog again, the earlier
	  * choice is returned.
	  * 
	  * returns true if the user chose to set the record delimiter
	  ***************************************************************************/
	 private boolean showDialogToSetRecordDelimiter(String separator)
	 {
		 // Once getShowMessageAgain has returned false, the stored answer is reused without
		 // asking.
		 if(!this.showCobolDelimiterMsg)
		 {
			 if(setCobolDelimiter == JOptionPane.YES_OPTION)
			 {
				 return true;
			 }
			 else
			 {
				 return false;
			 }
		 }
		 final Object[] options = 
		 {"Yes",
		 "No"};
		 
		 //From the defined separator get delimiter in a display format
		 String delimiterdisplay = DelimiterUtil.getDisplayCharactersFromDelimiter(separator); 
		 Object[] args = {delimiterdisplay};
		 // The answer is stored in the static field so later calls, from any connector, can reuse
		 // it.
		 setCobolDelimiter = CWOptionPane.showOptionDialog(
				 SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()),
				 81063,
				 args,
				 JOptionPane.YES_NO_OPTION,
				 JOptionPane.QUESTION_MESSAGE,
				 options,
				 options[0],
				 null,
				 true, 
				 CWDataConnectorException.getResourceBundle());

		 this.showCobolDelimiterMsg = CWOptionPane.getShowMessageAgain();
		 if(setCobolDelimiter == JOptionPane.YES_OPTION)
		 {
			 return true;
		 }
		 else
		 {
			 return false;
		 }
	 }	

	 /*-----------------------------------------------------------------------------------*/

	/**
	 * gotMetadataForAllTables.
	 * 
	 * @return boolean
	 */
	public boolean gotMetadataForAllTables()
	{
		// Iterator through each table
		MetadataEntry me = null;
		// True when every selected entry has a record definition, including when nothing is
		// selected.
		Iterator<MetadataEntry> itr = getSelectedTables().iterator();

		// Check it's metadata entry for a recorddef
		while (itr.hasNext())
		{
			me = itr.next();
			if (me.getRecordDef() != null) continue;
			else return false;
		}
		return true;
	}

	/**
	 * Method - validateMetadata: This method is called once the user clicks the finish or next button on connector panels. It searches
	 * for one or more undefined datatypes and throws a warning message if any are found.
	 * 
	 */
	public boolean validateMetadata()
	{

		// Runs in this order: more than one selected definition fails; undefined field types need
		// the user's consent to continue; then an XML type or XML metadata runs the occurs check,
		// and a flat-file or EBCDIC type runs the flat-file checks. A UISupportRuntimeException is
		// shown and the method still returns true.
		try
		{
			// check the record definition size - only support one for this panel
			if (!checkRecordDefSize()) return false;

			// build a list of tables with an undefined datatype
			java.util.List<Field> wk = dataModelHelper.buildFieldWarningList(getSelectedTables());
			
			
			// if existing, ask user to continue with these fields
			if (wk.size() > 0 && !FieldWarningsWarning.continueWithFieldWarnings(getNavigationControl(), wk)) return false;

			// force validation
			if (getType() != null && getType().equals(DataType_ENUM.XML) || (getSubModel().getMetadataType() != null && (getSubModel().getMetadataType().equals(DataType_ENUM.XML)||getSubModel().getMetadataType().equals(
				DataType_ENUM.XML_DTD)||getSubModel().getMetadataType().equals(
				DataType_ENUM.XML_SCHEMA))))
			{
				if (!checkXML()) return false;
				
			}
			 else if (getType()!=null && (getType().equals(DataType_ENUM.FLATFILE) || getType().equals(DataType_ENUM.EBCDIC))  ) {
				if(!checkFlatFile())
					 return false;
			}


		}
		catch (UISupportRuntimeException uire)
		{
			CWDataConnectorException.showUISupportRuntimeException(NavigationControl.getCurrentInstance().getWindowInstance(), uire);
		}
		return true;
	}

	/**
	 * @return
	 */
	boolean checkRecordDefSize()
	{

		// Only one selected definition is supported, and two or more show error 81703.
		if (getSelectedTables().size() > 1)
		{
			CWOptionPane.showMessageDialog( SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()), 81703 , null,
					JOptionPane.ERROR_MESSAGE, CWDataConnectorException.getResourceBundle() );
			return false;
		}
		return true;
	}

	/**
	 * validate xml occurance and issue warning
	 * 
	 */
	boolean checkXML()
	{

		// Only a single selection is checked. If its occurs value is anything other than 1,
		// answering Yes to warning 81054 refuses the step.
		if (getSelectedTables().size() == 1)
		{
			Object[] options =
			{
				"Yes", "No"
			};
			RecordDef rd = getSelectedTables().get(0).getRecordDef();
			if (!rd.getOccurs().equals("1"))
			{
				Object[] args =
				{
					rd.getName()
				};
				int answer = CWOptionPane.showOptionDialog( SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()), 81054, args, JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE, options, options[0], null, CWDataConnectorException.getResourceBundle() );

				if (answer == JOptionPane.YES_OPTION)
					return false;
			}
		}
		return true;
	}

	/**
	 * validate Precision - numeric fields with a zero precision are marked invalid
	 * 
	 */
	boolean checkPrecision()
	{

		// Only fields directly under each selected definition are examined. Numeric fields with
		// precision 0 are marked invalid and all others valid, so a rerun clears earlier marks;
		// any invalid field shows warning 81064 and returns false.
		Iterator<MetadataEntry> itr = getSelectedTables().iterator();

		RecordDef recdef;
		Field fld = null;
		boolean invalid = false;
		while (itr.hasNext())
		{
			recdef = itr.next().getRecordDef();

			Iterator<IDataDefEntry> itrDataDefLst = recdef.getDataDefEntryList().iterator();
			IDataDefEntry obj;
			while (itrDataDefLst.hasNext())
			{
				obj = itrDataDefLst.next();
				if (obj instanceof Field)
				{
					fld = (Field) obj;
					if (fld.isNumeric() && fld.getPrecision().equals("0"))
					{
						fld.setValid(false);
						invalid = true;
					}
					else fld.setValid(true);
				}
			}
		}

		if (invalid)
		{
			Object[] options =
			{
				"OK"
			};
			Object[] args = null;
			CWOptionPane.showOptionDialog(SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()),
				81064,
				args,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE,
				options,
				options[0],
				null,
				CWDataConnectorException.getResourceBundle());

			return false;
		}
		return true;
	}

	/**
	 * validate flatfile
	 * 
	 */
	boolean checkFlatFile()
	{

		// Looks only at the first selected definition, so the selection must not be empty. Its
		// name and then each direct field name must pass isValidName, or error 80701 is shown with
		// that name.
		RecordDef rd = getSelectedTables().get(0).getRecordDef();
		String tmpname = rd.getName();
		if (!dataModelHelper.isValidName(tmpname)){
            Object[] args =
            {
                tmpname
            };
            try {
            CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(), 80701, args, JOptionPane.ERROR_MESSAGE, CWDataConnectorException.getResourceBundle());	
            }catch(UISupportRuntimeException uire){
                CWDataConnectorException.showUISupportRuntimeException(NavigationControl.getCurrentInstance().getWindowInstance(), uire);
            }
			return false;
		}
		
		Iterator<IDataDefEntry> itr = rd.getDataDefEntryList().iterator();
		IDataDefEntry obj;
		
		while (itr.hasNext())
		{
			obj = itr.next();
			if (obj instanceof Field)
			{
				tmpname = ((Field) obj).getName();
				
				if (!dataModelHelper.isValidName(tmpname))
				{
		            Object[] args =
		            {
		                tmpname
		            };
		            try {
					
		            CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(), 
		            		80701, args, JOptionPane.ERROR_MESSAGE,
		            		CWDataConnectorException.getResourceBundle());	
		            
		            }catch(UISupportRuntimeException uire){
		                CWDataConnectorException.showUISupportRuntimeException(NavigationControl.getCurrentInstance().getWindowInstance(), uire);
		            }
					return false;
				}
				
				// The first field that is not fixed length, or the first string field whose length
				// text equals Integer.MAX_VALUE (2147483647), ends the scan. Yes refuses the step;
				// No accepts it without checking any remaining fields.
				if ( ((Field) obj).getFixedLength().equals(FixedLength_ENUM.FALSE) )
				{
					Object[] options =
					{
						"Yes", "No"
					};
					int answer = CWOptionPane.showOptionDialog(SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()),
						81058,
						null,
						JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE,
						options,
						options[0],
						null,
						CWDataConnectorException.getResourceBundle());
					if (answer == JOptionPane.YES_OPTION)
						return false;
					return true;
				}	
				else if(((Field)obj).getType().equals(FieldType_ENUM.STRING) && ((Field)obj).getLength().equals(Integer.valueOf(Integer.MAX_VALUE).toString()))
				{
					Object[] options =
									{
										"Yes", "No"
									};
									int answer = CWOptionPane.showOptionDialog(SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()),
											81064,
										null,
										JOptionPane.YES_NO_OPTION,
										JOptionPane.WARNING_MESSAGE,
										options,
										options[0],
										null,
										CWDataConnectorException.getResourceBundle());
					if (answer == JOptionPane.YES_OPTION)
						return false;
					return true;

				}
			}
		}
		return true;
	}
	
	/**
	 * Used to make sure no child records are defined in relation database
	 * 
	 */
	boolean checkRelationalMetadata()
	{
		// Any selected definition with a nested definition directly under it stops the scan and
		// shows error 81706.
		boolean bError = false;
		Iterator<MetadataEntry> itr = getSelectedTables().iterator();
		while (itr.hasNext())
		{
			MetadataEntry me = itr.next();
			RecordDef recdef = me.getRecordDef();
			Iterator<IDataDefEntry> itrDataDefLst = recdef.getDataDefEntryList().iterator();

			while (itrDataDefLst.hasNext())
			{
				IDataDefEntry obj = itrDataDefLst.next();
				if (obj instanceof RecordDef)
				{
					bError = true;
					break;
				}
			}
			if (bError) break;
		}

		if (bError)
		{
			CWOptionPane.showMessageDialog(SwingUtilities.getRoot(getNavigationControl().getPnlNavigation()),
				81706,
				null,
				JOptionPane.ERROR_MESSAGE,
				CWDataConnectorException.getResourceBundle());
			return false;
		}
		return true;
	}


	public String getPanelName() {return "";}

	/**
	 * @param recordDef
	 * @param oldName
	 * @param newName
	 */
	void setRecordDefRuleName(RecordDef recordDef, String oldName, String newName)
	{

		// Replaces oldName with newName in rule names as plain text, recursing into nested
		// definitions: with OldDef renamed to OldDef_1, rule OldDef.qty>0 becomes OldDef_1.qty>0.
		// Any other text that contains oldName is changed as well.
		String rulename = recordDef.getRuleName();
		if (rulename != null && rulename.length() > 0) recordDef.setRuleName(replaceTheString(rulename, oldName, newName));

		Iterator<IDataDefEntry> itr = recordDef.getDataDefEntryList().iterator();
		IDataDefEntry obj;
		while (itr.hasNext())
		{
			obj = itr.next();
			if (obj instanceof Field)
			{
				rulename = ((Field) obj).getRuleName();
				if (rulename != null && rulename.length() > 0) ((Field) obj).setRuleName(replaceTheString(rulename, oldName, newName));
			}
			else if (obj instanceof RecordDef)
			{
				setRecordDefRuleName(( (RecordDef)obj), oldName, newName);
			}
		}
	}

	public void buildRecordDefs()
	{
		try
		{
			// Resets the table-name-change message so it can appear once during this build.
			setDisplayTableNameChange(true);
			RecordDefSet recordDefSet = getRecordDefSet();
			RecordDef recordDef;
			RecordInstance recordInstance;
			MetadataEntry me;
			RuleSet ruleSet;
			
			// Declared outside the loop and reset to empty at the end of each pass, because
			// entries that already have a definition, and the Access and Excel paths, do not
			// assign it and would otherwise reuse the previous entry's schema.
			String schema = "";

			Iterator<MetadataEntry> itr = getSelectedTables().iterator();
			while (itr.hasNext())
			{
				me = itr.next();
				recordDef = me.getRecordDef();
				recordInstance = me.getRecordInstance();
				ruleSet = me.getRuleSet();

				// Only entries without a definition are fetched from the engine; entries that
				// already carry one go straight to instance setup.
				if (recordDef == null)
				{
					try
					{
 						String table="";

 						if (isXML() || (getMetadataSource() == DataType_ENUM.XML) ||
							(getMetadataSource() == DataType_ENUM.XML_SCHEMA) ||
							(getMetadataSource() == DataType_ENUM.XML_DTD))
						{
							schema=me.getName();
 							table="1";
 						}
						else
						{
							if (isACCESS() || isEXCEL())
							{
			                    table=me.getName();
							} else
							{
			                   // Other names split at the first dot: dbo.Orders gives schema dbo
			                   // and table Orders, and a.b.c gives a and b.c. A name with no dot
			                   // keeps schema empty and uses the whole name as the table, since
			                   // indexOf returns -1.
			                   StringTokenizer stkn = new StringTokenizer(me.getName(), ".");
			                   if (stkn.countTokens() > 0)
			                   {
					              
									if(stkn.countTokens()>1) schema=stkn.nextToken();
								   table = me.getName().substring((me.getName().indexOf(".") + 1));
			            	   }							   
			               }
						}
						Vector<String> engineResult;
						if (me instanceof SQLQueryMetadataEntry) {
							engineResult = getMetaData(((SQLQueryMetadataEntry) me).getSQLStatement());
						} else if (isEXCEL()) {
							// The comment-row count must be numeric text; a NumberFormatException
							// is caught below, shown, and the entry skipped.
							boolean useHeaderRow = Boolean.valueOf(me.getUseHeaderRecord().toString()).booleanValue();
							int commentRows = Integer.parseInt(me.getNumberOfCommentRows());
							engineResult = getMetaData(table, useHeaderRow, commentRows);
						} else {
							engineResult = getMetaData(schema, table, null);
						}

                        LogHelper.getRootLogger().config(engineResult.toString());
                        // Find the record definition and rule set (XML - after unmarshall)
                        Iterator<String> results = engineResult.iterator();
                        IDataModelEntry returnedItem;
                        // Each returned string is unmarshalled. A RecordDef becomes the entry's
                        // definition with source 1, which clearExistingLayouts later uses to find
                        // layouts fetched from the engine. A RecordInstance returned for an SQL
                        // entry gets its own clone of the statement, linked both ways.
                        while (results.hasNext()) {
                        	returnedItem = getDataModelHelper().unmarshalDataModelEntry(results.next());
                            if (returnedItem instanceof RecordDef)
                            {
                                recordDef = (RecordDef) returnedItem;
                                me.setRecordDef(recordDef);
                                me.setSource(1);
                            } else if (returnedItem instanceof RuleSet)
                            {
                                ruleSet = (RuleSet) returnedItem;
                                me.setRuleSet(ruleSet);
                            } else if (returnedItem instanceof RecordInstance)
                            {
                                recordInstance = (RecordInstance) returnedItem;
                                //added for sql query
                                if (me instanceof SQLQueryMetadataEntry) {
                                	SqlStatement sqlStmt = (SqlStatement)((SQLQueryMetadataEntry) me).getSQLStatement().clone();
                                	recordInstance.setSQLSTATEMENT(sqlStmt);
                                	sqlStmt.setParent(recordInstance);
                                }
                                me.setRecordInstance(recordInstance);
                            }
                        }

						// An empty result is logged, and the entry is skipped.
						if(engineResult.size() == 0){
							LogHelper.getRootLogger().log(Level.SEVERE, "Error retrieving record layout for " + me.getName());
							if (LogHelper.getRootLogger().isLoggable(Level.CONFIG))
								LogHelper.getRootLogger().config ("Returned vector contains less than two entries");
							continue;
						}

					}
					catch (CWException cwe)
					{
						// Error 90065 drops every engine-fetched definition in the selection, so a
						// later build fetches them again, and ends the build; other errors skip
						// only this entry.
						if (cwe.getErrorCode() == 90065)
						{
							clearExistingLayouts(getSelectedTables());
							ExceptionDialog.showCWException(cwe);
							return;
						}
						else
						{
							ExceptionDialog.showCWException(cwe);
							continue;
						}
					}
					catch (Exception e) { ExceptionDialog.showCWException(new CWDataConnectorException(100000, e)); continue; }
				}

				if (recordInstance == null)
				{
					// A default instance is named after the definition plus Instance and refers to
					// its plain, unqualified name. Code page, endian and header use come from the
					// sub model only when its metadata file is the source; header delimiter and
					// comment rows are copied in every case.
					recordInstance = getDataModelHelper().createDefaultRecordInstance();
					String rdiName = recordDef.getName() + "Instance";
					recordInstance.setName(rdiName);
					recordInstance.setRecordDefName(me.getRecordDef().getName());
					recordInstance.setOccurs(recordDef.getOccurs());
                    if(getSubModel().metadataFileIsSource() == Boolean_ENUM.TRUE)
                    {
                        recordInstance.setCodePage(getSubModel().getCodePage());
                        recordInstance.setEndian(getSubModel().getEndian());
                        recordInstance.setUseHeaderRecord(getSubModel().useHeaderRecord());

                    }
					recordInstance.setHeaderRecordDelimiter(getSubModel().getHeaderSeparator());
					recordInstance.setNumberOfCommentRows(getSubModel().getCommentRows());

					//added for SQL Query
					if (me instanceof SQLQueryMetadataEntry)
					{
						SqlStatement sqlStmt = (SqlStatement)((SQLQueryMetadataEntry) me).getSQLStatement().clone();
				    	recordInstance.setSQLSTATEMENT(sqlStmt);
				    	sqlStmt.setParent(recordInstance);
					}


					me.setRecordInstance(recordInstance);
				}
				else
				{
					// just in case
                    recordInstance.setCodePage(getSubModel().getCodePage());
                    recordInstance.setEndian(getSubModel().getEndian());
				}
				
				// keep the DBMS version of the instance on the layout
				recordDef.setOriginDBMSVersion(recordInstance.getDBMSVersion());
				
				// The schema found above is stored on the instance, and a missing true name
				// defaults to the current name.
				recordInstance.setSchema(schema);
				if (recordDef.getTrueName() == null) recordDef.setTrueName(recordDef.getName());
				
				// An instance with no insert, update or delete options gets default insert options
				// and the INSERT row action.
				if ((recordInstance.getINSERTOPTIONS() == null && recordInstance.getUPDATEOPTIONS() == null && recordInstance.getDELETEOPTIONS() == null))
				{
					InsertOptions insertOptions = dataModelHelper.createDefaultInsertOptions();
					insertOptions.setParent(recordInstance);
					recordInstance.setRowActionOption(OptionType_ENUM.INSERT);
					recordInstance.setINSERTOPTIONS(insertOptions);
				}
				

				// Target mode fills in the global target action when the entry has none, then
				// builds create options from the entry's found and not-found settings.
				if (getMode() == DataConnector.TARGET_MODE)
				{
					// Setup the target actions
					// If the table level target action is not specified then use the global action
					if (me.getTargetAction() == null)
					{
						me.setTargetAction(getSubModel().getTargetAction());
					}
					
					CreateOptions createOptions = dataModelHelper.createDefaultCreateOptions();
					createOptions.setTargetTableFound(me.getTargetFoundEnum());
					createOptions.setTargetTableNotFound(me.getTargetNotFoundEnum());
					createOptions.setParent(recordInstance);
					recordInstance.setCREATEOPTIONS(createOptions);
				}

				recordDef.setParent(recordDefSet);
				//add the layout itself to the recordDef Set if it's not already there
				java.util.List<RecordDef> recordDefList = recordDefSet.getRECORDDEF();
				// The definition is added to the set only if no existing member has the same OID,
				// so a rebuild does not duplicate it.
				int i=0;
				boolean recordAdded = false;
				while(i<recordDefList.size())
				{
					RecordDef rd = recordDefList.get(i);
					if(rd.getOID() == recordDef.getOID())
						recordAdded = true;
					i++;
				}
				if (!recordAdded)
					recordDefSet.getRECORDDEF().add(recordDef);
				
				//added for sql query
				schema = "";
				
				//change OD Name qualification for the layout construct by the connector
				getDataModelHelper().chagneODONameQualification(recordDef, ((IDataModelNamedEntry)(recordDef.getParent())).getName(), true);

			}

		}
		catch (Throwable thrown) { throw rethrow(thrown); }
	}
	
	private void clearExistingLayouts(List<MetadataEntry> metadataEntries)
	{
		for(Iterator<MetadataEntry> itr=metadataEntries.iterator(); itr.hasNext();)
		{
			MetadataEntry me = itr.next();
			// Source 1 marks definitions that buildRecordDefs set from engine results; other
			// entries keep theirs.
			if(me.getSource() == 1)
			{
				me.setRecordDef(null);
			}
		}
	}

	public IDataModelHelper getDataModelHelper()
	{
		return dataModelHelper;
	}
	
	public IMasterModel getMasterModel()
	{
		return masterModel;
	}
	
	public IDataConnectorPanelHelper createPanelHelper(JPanel panel)
	{
		return connectorTypeHelper.createPanelHelper(panel);
	}
	
	public IConnectorTypeHelper getConnectorTypeHelper()
	{
		return connectorTypeHelper;
	}

	// Rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The type parameter is inferred as RuntimeException at each throw rethrow(...) call, so
		// checked throwables pass through undeclared. The unchecked cast is erased, and the
		// original throwable is thrown unchanged. Putting throw in front of the call tells the
		// compiler the statement ends there.
		throw (T) thrown;
	}
}
