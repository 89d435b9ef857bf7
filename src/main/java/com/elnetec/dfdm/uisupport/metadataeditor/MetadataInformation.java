/*
 * Holds the working state of the metadata editor: the metadata source type names, selections made
 * from a data connector, table and tree-table contents, connection, user, server and several mode
 * flags. The constructor fills the final source-type names from the helper's display names and
 * builds metaSrc from them. It then adopts the TreeTableParms it is given, or creates one. Record
 * definitions, rules, metadata entries, edit actions, the updated flag and the listener manager
 * are stored in that TreeTableParms, so every MetadataInformation built with the same instance
 * sees the same values. setSelectedDcData is the one setter that derives further state, splitting
 * dotted names into schema and table lists and selections.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.Properties;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class MetadataInformation {

	/**
	 * Display names for the source types. Each is assigned once in the constructor from
	 * IDataModelHelper, so the text depends on the helper passed in and these are instance fields
	 * rather than constants.
	 */
	public final String COBOL;
	public final String COBOL_OS390;
	public final String DELIMITED; 
	public final String PARSERECORD; 
	public final String METATEMPLATE;
	public final String SRCTARGETDEF;
	public final String USERDEFINED;
	public final String XML;
	/**
	 * Unlike the other names this one is fixed and static. Because it is built with new String, it
	 * is a distinct object from any equal literal, so comparisons against it must use equals
	 * rather than ==.
	 */
	public static final String RELATIONALTBL = new String("Relational Table/Excel");
	/**
	 * Static and not final, so isProjectTreeViewMode compares against whatever value this holds
	 * when it is called.
	 */
	public static int PROJECT_TREE_VIEW_MODE = 0;
 
	/**
	 * Source type choices; the constructor fills nine names with RELATIONALTBL last, and
	 * setMetaSrc can replace the whole array.
	 */
	private String[] metaSrc;
	private String selectedMetaSrc;
	/**
	 * When this stays null, isMSSQL reports false instead of failing.
	 */
	private JDBCConnector metaDataConnector = null;

	private Vector<RecordDef> selectedSourceList = new Vector<RecordDef>();
	private Vector repositoryList = new Vector();
	private String selectedRepositoryName;

	// For table contents
	private Vector rowData = new Vector();
	private Vector columnNames = new Vector();

	private String selectedTemplateTableData;
	private String selectedTemplateDescription;

    private int repId;
    private User currUser;
    private DataServer currServer;
    private IsolatedConnection isolatedConnection;
    
    // Original Data Connector Data
    private String selectedDcExecServer;
    /**
     * Raw connector selections; setSelectedDcData rebuilds selectedSchemaList and
     * selectedTableList from these on every call.
     */
    private Vector<String> selectedDcData = new Vector<String>();
    private Vector<RecordDef> selectedDCRecDefs = new Vector<RecordDef>();
    private Vector<RecordInstance> selectedDCRecInstances = new Vector<RecordInstance>();
    private String selectedSchemaName;
    private String selectedTableName;
    /**
     * Both lists stay null until setSelectedDcData runs, so their getters return null before that.
     */
    private Vector<String> selectedSchemaList;
    private Vector<String> selectedTableList;

    private String metatblSchemaName;
    private String metatblTableName;
    
    AbstractListenerManager dataModelListenerManager;

    MetaDataEditorListenersList mdell;
    
    boolean mainFrameMode;
    
    private Vector<String> schemaList = new Vector<String>();
    
    private Vector tblColumnNames = new Vector();
	private Vector tblRowData = new Vector();

	private RecordDef recordDef;

	private List<RecordInstance> recordInstanceList = new Vector<RecordInstance>();

	private DefaultTreeTableModel treeTableModel;

    private RuleSet ruleSet;

	Project subModelProject = null;
    
    Properties properties = null;
    
    JCWTreeTable treeTableMetadata;
    
    boolean exceptionOccured = false;

    NavigationControl navigationControl = null;

    private boolean reset = false;
    
    /**
     * -1 matches no editor mode, so isProjectTreeViewMode is false until setMetaDataEditorMode is
     * called.
     */
    private int _mode = -1;

  	boolean relationalConnector;

    

	/**
	 * Passes null, so the other constructor creates a new TreeTableParms that is not shared with
	 * any other instance.
	 */
	public MetadataInformation(IDataModelHelper dataModelHelper) {
		this(dataModelHelper,null);
	}

	public String getSelectedMetaSrc() {
		return selectedMetaSrc;
	}

	public void setSelectedMetaSrc(String selectedMetaSrc) {
		this.selectedMetaSrc = selectedMetaSrc;
	}

	public String[] getMetaSrc() {
		return metaSrc;
	}

	public void setMetaSrc(String[] metaSrc) {
		this.metaSrc = metaSrc;
	}

	public void setSelectedSourceList(Vector<RecordDef> selectedSourceList) {
		this.selectedSourceList = selectedSourceList;
	}
	public Vector<RecordDef> getSelectedSourceList() {
		return this.selectedSourceList;
	}

	public String getselectedRepositoryName() {
		return selectedRepositoryName;
	}

	public void setselectedRepositoryName(String repName) {
		this.selectedRepositoryName = repName;
	}

	public Vector getRepositoryList() {
		return repositoryList;
	}

	public void setRepositoryList(Vector repositoryList) {
		this.repositoryList = repositoryList;
	}

	public Vector getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(Vector columnNames) {
		this.columnNames = columnNames;
	}

	

	public Vector getRowData() {
		return rowData;
	}

	public void setRowData(Vector rowData) {
		this.rowData = rowData;
	}

	
    public Vector<String> getSelectedDcData() {
        return selectedDcData;
    }

    public void setSelectedDcData(Vector<String> selectedDcData) {
        this.selectedDcData = selectedDcData;
        
        // The lists are replaced on each call, not appended to. A null argument has already been
        // stored by this point and then throws NullPointerException at size().
        selectedSchemaList = new Vector<String>();
        selectedTableList = new Vector<String>();           
        // tokenCount keeps only the count from the last entry, and the schema selection below
        // depends on it.
        int tokenCount = 0;
		for(int i = 0; i < selectedDcData.size(); i++){
			// Each entry is split on dots: "SALES.ORDERS" gives schema SALES and table ORDERS,
			// "ORDERS" gives only a table, and "A.B.C" gives schema A and table B, with C dropped.
			StringTokenizer st = new StringTokenizer(selectedDcData.get(i), ".");               
			tokenCount = st.countTokens();
			if(st.hasMoreTokens() && tokenCount > 1)
				selectedSchemaList.addElement(st.nextToken());
			if(st.hasMoreTokens()) 
				selectedTableList.addElement(st.nextToken());
		}
		// Example: ["S1.T1", "T2"] ends with a count of 1, so the schema name keeps its old value
		// even though S1 was collected; ["T2", "S1.T1"] selects S1. An empty vector also leaves
		// the schema name unchanged.
		if(tokenCount > 1)
			setSelectedSchemaName(selectedSchemaList.firstElement());
		// An empty vector, or entries with no tokens at all, leave the table list empty, and
		// the selected table name is then cleared.
		setSelectedTableName(selectedTableList.isEmpty() ? null : selectedTableList.firstElement());
    }

    public Vector<RecordDef> getSelectedDcRecDefs() {
        return selectedDCRecDefs;
    }

    public void setSelectedDcRecDefs(Vector<RecordDef> selectedDCRecDefs) {
        this.selectedDCRecDefs = selectedDCRecDefs;
    }
    


    /**
     * @return Returns the metadataEntries.
     */
    public Vector<MetadataEntry> getMetadataEntries() {
        // Metadata entries are read from and written to the TreeTableParms, not kept in this
        // object.
        return treeTableParms.getMetadataEntries();
    }


    /**
     * @param metadataEntries The metadataEntries to set.
     */
    public void setMetadataEntries(Vector<MetadataEntry> metadataEntries) {
        treeTableParms.setMetadataEntries(metadataEntries);
    }



    public Vector<RecordInstance> getSelectedDcRecInstances() {
        return selectedDCRecInstances;
    }

    /**
     * The same vector becomes both the selected instances and the record instance list, so a
     * change made through either getter shows in the other.
     */
    public void setSelectedDcRecIntances(Vector<RecordInstance> dcRecInstances) {
        this.selectedDCRecInstances = dcRecInstances;
        setRecordInstanceList(dcRecInstances);
    }
    
    public void setSelectedDcExecServer(String dcExecServer) {
        selectedDcExecServer = dcExecServer;
    }
    
    public String getSelectedDcExecServer() {
        return selectedDcExecServer;
    }

    public String getSelectedSchemaName() {
        return selectedSchemaName;
    }

    public void setSelectedSchemaName(String schemaName) {
        selectedSchemaName = schemaName;
    }

    public String getSelectedTableName() {
        return selectedTableName;
    }

    public void setSelectedTableName(String tblName) {
        selectedTableName = tblName;
    }
    public String getMetatblSchemaName() {
        return metatblSchemaName;
    }

    public void setMetatblSchemaName(String metaSchemaName) {
        metatblSchemaName = metaSchemaName;
    }

    public String getMetatblTableName() {
        return metatblTableName;
    }

    public void setMetatblTableName(String metaTblName) {
        metatblTableName = metaTblName;
    }

	public Vector<String> getSchemaList() {
		// An empty list is filled in place with three placeholder names, so the first call changes
		// the stored vector, including one that was supplied through setSchemalist.
		if(schemaList.isEmpty()) {
			schemaList.add("Schema01");
			schemaList.add("Schema02");
			schemaList.add("Schema03");
		}
		return schemaList;
	}

	/**
	 * If a null list is stored, the next getSchemaList call throws, because it calls isEmpty on
	 * the list.
	 */
	public void setSchemalist(Vector<String> schemalist) {
		this.schemaList = schemalist;
	}

	 /**
     * @return Returns the selectedTableList.
     */
	public Vector<String> getSelectedTableList() {
		return selectedTableList;
	}
	
	 /**
     * @return Returns the selectedSchemaList.
     */
	public Vector<String> getSelectedSchemaList() {
		return selectedSchemaList;
	}
	
    public Vector<Rule> getRulesList() {
        // Rules, like record definitions and metadata entries, are held by the TreeTableParms.
        return treeTableParms.getRulesList();
    }

    public void setRulesList(Vector<Rule> rulesList) {
        treeTableParms.setRulesList(rulesList);
    }
    
    	
   public Vector getTblRowData() {
		return tblRowData;
	}

	public void setTblRowData(Vector tblRowData) {
		this.tblRowData = tblRowData;
	}

	public Vector getTblColumnNames() {
		return tblColumnNames;
	}

	public void setTblColumnNames(Vector tblColumnNames) {
		this.tblColumnNames = tblColumnNames;
	}
    	
	public String getSelectedTemplateTableData() {
		return selectedTemplateTableData;
	}

	public void setSelectedTemplateTableData(
			String selectedTemplateTableData) {
		this.selectedTemplateTableData = selectedTemplateTableData;
	}

	public String getSelectedTemplateDescription() {
		return selectedTemplateDescription;
	}

	public void setSelectedTemplateDescription(
			String selectedTemplateDescription) {
		this.selectedTemplateDescription = selectedTemplateDescription;
	}
	
	public void setRepId(int repId) {
		this.repId = repId;
	}
	
	public int getRepId() {
		return repId;
	}
    
    public void setRecordDefList(List<RecordDef> recordDefList) 
    {
        // Record definitions go to the TreeTableParms, so any tree table sharing it sees the same
        // list.
        treeTableParms.setRecordDefList(recordDefList);
    }
    
    public List<RecordDef> getRecordDefList()
    {
        return treeTableParms.getRecordDefList();
    }
    
    public void setRuleSet(RuleSet ruleSet)
    {
        this.ruleSet = ruleSet;
    }
    
    public RuleSet getRuleSet()
    {
        return ruleSet;
    }
    
	public void setRecordInstanceList(List<RecordInstance> recordInstanceList)
	{
		this.recordInstanceList = recordInstanceList;
	}
	
	public List<RecordInstance> getRecordInstanceList()
	{
		return recordInstanceList;
	}
	
	public void setTreeTableModel(DefaultTreeTableModel tableModel)
	{
		this.treeTableModel = tableModel;		
	}
	
	public DefaultTreeTableModel getTreeTableModel()
	{
		return this.treeTableModel;
	}

	public RecordDef getRecordDef() {
		return recordDef;
	}

	public void setRecordDef(RecordDef recDef) {
		recordDef = recDef;
	}
	
	public Connection getConnection() {
	    // Returns null when no isolated connection has been set, instead of failing.
	    return (getIsolatedConnection() != null) ? getIsolatedConnection().getConnection() : null;
	}
	
	public void setConnection(Connection conn) {
	    // Requires setIsolatedConnection to have been called first; otherwise this throws
	    // NullPointerException.
	    getIsolatedConnection().setConnection(conn);
	}
	
	public IsolatedConnection getIsolatedConnection() {
	    return isolatedConnection;
	}
	
	public void setIsolatedConnection(IsolatedConnection ic) {
	    isolatedConnection = ic;
	}
	
	public User getUser() {
	    return currUser;
	}
	
	public void setUser(User usr) {
	    currUser = usr;
	}
	
	public DataServer getServer() {
	    return currServer;
	}
	
	public void setServer(DataServer svr) {
	    currServer = svr;
	}
	
	public JCWTreeTable getTreeTableMetadata()
	{
		return treeTableMetadata;
	}

	public void setTreeTableMetadata(JCWTreeTable treeTableMetadata)
	{
		this.treeTableMetadata = treeTableMetadata;
	}
	
	
	
	public CWAction getCutAction()
	{
		// The cut, copy, paste, find, replace, undo and redo actions are all stored in the
		// TreeTableParms, so every MetadataInformation built with the same instance uses the same
		// action objects.
		return treeTableParms.getCutAction();
	}

	public void setCutAction(CWAction cutAction)
	{
		treeTableParms.setCutAction(cutAction);
	}

	public CWAction getCopyAction()
	{
		return treeTableParms.getCopyAction();
	}

	public void setCopyAction(CWAction copyAction)
	{
		treeTableParms.setCopyAction(copyAction);
	}

	public CWAction getPasteAction()
	{
		return treeTableParms.getPasteAction();
	}

	public void setPasteAction(CWAction pasteAction)
	{
		treeTableParms.setPasteAction(pasteAction);
	}

	public CWAction getFindNextAction()
	{
		return treeTableParms.getFindNextAction();
	}

	public void setFindNextAction(CWAction findNextAction)
	{
		treeTableParms.setFindNextAction(findNextAction);
	}

	public CWAction getFindAction()
	{
		return treeTableParms.getFindAction();
	}

	public void setFindAction(CWAction findAction)
	{
		treeTableParms.setFindAction(findAction);
	}

	public CWAction getReplaceAction()
	{
		return treeTableParms.getReplaceAction();
	}

	public void setReplaceAction(CWAction replaceAction)
	{
		treeTableParms.setReplaceAction(replaceAction);
	}
	
	public Project getSubModelProject() 
	{
		return subModelProject;
	}

	public void setSubModelProject(Project subModelProject) 
	{
		this.subModelProject = subModelProject;
	}

	public Properties getMetadataProperties()
	{
		return properties;
	}

	public void setMetadataProperties(Properties properties)
	{
		this.properties = properties;
	}

	public boolean getIsException() {
		return exceptionOccured;
	}

	public void setIsException(boolean flag) {
		this.exceptionOccured = flag;
	}
	
	public CWAction getUndoAction()
    {
        return treeTableParms.getUndoAction();
    }

    public void setUndoAction(CWAction undoAction)
    {
        treeTableParms.setUndoAction(undoAction);
    }

    public CWAction getRedoAction()
    {
        return treeTableParms.getRedoAction();
    }

    public void setRedoAction(CWAction redoAction)
    {
        treeTableParms.setRedoAction(redoAction);
    }

    public NavigationControl getNavigationControl()
    {
    	return navigationControl;
    }

    public void setNavigationControl(
    		NavigationControl navigationControl)
    {
    	this.navigationControl = navigationControl;
    }

	public boolean getReset() {
		return reset;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}
	
	public boolean isMetaDataUpdated() {
		// Reports the tree table's updated flag from TreeTableParms, so a change recorded there
		// counts as a metadata change, and setMetaDataUpdated writes that same flag.
		return treeTableParms.isTreeTableUpdated();
	}
	
	public void setMetaDataUpdated(boolean metaDataUpdated) {
		treeTableParms.setTreeTableUpdate(metaDataUpdated);
	}
	
	public boolean isMSSQL() {
		// With no JDBC connector set, this answers false rather than asking a connector.
		return metaDataConnector == null ? false : metaDataConnector.isMSSQL();
	}
	
	public JDBCConnector getConnector() {
		return metaDataConnector;
	}
	
	public void setJDBCConnector(JDBCConnector conn) {
        metaDataConnector = conn;
	}

	public void setMetaDataEditorMode(int mode) {
		 _mode = mode;
	}

	public boolean isProjectTreeViewMode() {
		// True only while _mode equals the current PROJECT_TREE_VIEW_MODE value; with the initial
		// -1 this is false.
		if(_mode == PROJECT_TREE_VIEW_MODE) {
			return true;
		}else {
			return false;
		}
	}
	
	public void setMDEListenersList(MetaDataEditorListenersList mdell) {
		this.mdell = mdell;
	}
	
	public MetaDataEditorListenersList getMDEListenersList() {
		return mdell;
	}
	
	public void setMainFrameMode(boolean mainFrameMode) {
		this.mainFrameMode = mainFrameMode;
	}

	public boolean isMainFrameMode() {
		return mainFrameMode;
	}

	 /**
     * @param relationalConnector
     */
    public void setRelationalConnector(boolean relationalConnector){
    	this.relationalConnector = relationalConnector;
    }

    public boolean isRelationalConnector() {
    	return relationalConnector;
    }

    
    public void setDataModelListenerManager(AbstractListenerManager dataModelListenerManager)
    {
    	// The listener manager is stored in and read from the TreeTableParms, so it is shared
    	// wherever that instance is shared.
    	treeTableParms.setDataModelListenerManager(dataModelListenerManager);
    }		
    public AbstractListenerManager getDataModelListenerManager()
    {
    	return treeTableParms.getDataModelListenerManager();
    }

    public MetadataInformation(IDataModelHelper dataModelHelper, TreeTableParms treeTableParms)
    {
    	// Each final name is the helper's display name for the matching DataType_ENUM value. All
    	// of them must be assigned here because the fields are final.
    	COBOL = dataModelHelper.getDisplayName(DataType_ENUM.COBOL_FLATFILE);
    	
    	COBOL_OS390 = dataModelHelper.getDisplayName(DataType_ENUM.COBOL_OS390);
    	
    	DELIMITED = dataModelHelper.getDisplayName(DataType_ENUM.PARSE_DELIMITED_FILE); 
    	
    	PARSERECORD = dataModelHelper.getDisplayName(DataType_ENUM.PARSE_FLAT_FILE); 
    	
    	METATEMPLATE = dataModelHelper.getDisplayName(DataType_ENUM.METADATA_TEMPLATE);
    	
    	SRCTARGETDEF = dataModelHelper.getDisplayName(DataType_ENUM.EXISTING_RECORDDEF);
    	
    	USERDEFINED = dataModelHelper.getDisplayName(DataType_ENUM.USERDEFINED);
    	
    	XML = dataModelHelper.getDisplayName(DataType_ENUM.XML);
    	
    	// Sets the order of the source choices in metaSrc: the eight helper names as assigned
    	// above, then the fixed relational name.
    	metaSrc = new String[] { 
    			COBOL, 
    			COBOL_OS390, 
    			DELIMITED, 
    			PARSERECORD, 
    			METATEMPLATE, 
    			SRCTARGETDEF, 
    			USERDEFINED, 
    			XML,
    			RELATIONALTBL};
    	// A supplied TreeTableParms is adopted, so its contents are shared. With null,
    	// getTreeTableParms creates a new one, so the delegating accessors find a value once
    	// construction finishes.
    	if(treeTableParms != null) {
    		this.treeTableParms = treeTableParms;
    	}else {
        	getTreeTableParms();		
    	}
    }
    
    
    public TreeTableParms getTreeTableParms()
    {
    	// The instance is created only when the field is still null; since the constructor already
    	// calls this, later calls return the existing object unless none was set.
    	if(treeTableParms == null) {
    		this.treeTableParms = new TreeTableParms();
    	}
    	return treeTableParms;
    }

    /**
     * Declared last, but because it has no initializer the field is simply null until the
     * constructor body assigns it.
     */
    private TreeTableParms treeTableParms;
}
