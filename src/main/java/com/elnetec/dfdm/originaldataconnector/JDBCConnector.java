/*
 * Drives a wizard for relational database connections, from entering connection details through
 * choosing tables or views or writing a SQL query, for each connector mode. The mode and the
 * show-filter and show-query flags pick a sequence of panel ids. For each id, showPanel builds a
 * Swing panel and validatePanel checks it before the wizard moves on. setIndex picks a row of
 * TYPES, and that row's subtype object then supplies labels, the connect string, help file and
 * panel name. Calls to the execution server go through ManagerAPI using a session token that is
 * opened the first time it is needed and then reused. Record definitions read for the chosen
 * tables or query lose every field of unsupported type, and the user is told which fields were
 * dropped.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.concrete.ConnectionSet;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionClearEvent;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryConfirmationPanel;
import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryEditorPanel;
import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryMetadataEntry;
import com.elnetec.dfdm.uisupport.CWEditorPaneCellRenderer;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.prefs.Preferences;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JDBCConnector extends ConnectorType
{
	/** 
	 * Maps each supported data type to the subtype that handles it.
	 */
	private Object[][] TYPES = new Object[][] { { DataType_ENUM.MS_ACCESS, new MSAccessSubType() },
												{ DataType_ENUM.DB_2_UDB,  new DB2SubType() },
												{ DataType_ENUM.DB_2_UDB8, new DB2UDB8SubType() },
												{ DataType_ENUM.DB_2_MVS,  new DB2SubType() },
												{ DataType_ENUM.DB_2_MVS4, new DB2UDB8SubType() },
												{ DataType_ENUM.ORACLE,    new OracleSubType() },
												{ DataType_ENUM.MS_SQL_7,  new MSSQL7SubType() },
												{ DataType_ENUM.SYBASE,    new SybaseSubType() },
												{ DataType_ENUM.JDBC,      new JDBCStringSubType() },
											};
	
	/**
	 * Row of TYPES chosen by setIndex, or -1 when no type has matched yet. Every subtype delegate
	 * checks for -1 first and returns a neutral value in that case.
	 */
	int idxSubtype = -1;	
	private static Integer[] supportedModes = new Integer[] { 7, 1, 2, 3, 13, 4, 8, 10, 11, 17, 18 };
	
	// panel sequences, by panel id
	private static final int[] ANY_NOFILTER = { CONNECTOR_DATA_PANEL, TABLE_SELECTION_PANEL };
	private static final int[] ANY_FILTER = { CONNECTOR_DATA_PANEL, TABLE_FILTER_PANEL, TABLE_SELECTION_PANEL };
	private static final int[] SOURCE_QUERY = { CONNECTOR_DATA_PANEL, SQL_QUERY_PANEL, SQL_CONFIRMATION_PANEL };
	private static final int[] SQLQUERY_ANY = { SQL_QUERY_PANEL, SQL_CONFIRMATION_PANEL };
	private static final int[] LOOKUP_ANY = { CONNECTOR_DATA_PANEL, TABLE_FILTER_PANEL, TABLE_SELECTION_PANEL };	
	private static final int[] CONNECTOR_EDITOR = { CONNECTOR_DATA_PANEL };
	
	public static final int TABLE_SELECTION_SUBMODE 				= 1;
	public static final int SQLQUERY_SUBMODE 						= 2;
	
	boolean showFilterPanel;
	boolean showSQLQueryPanel;
	boolean hostVisible;
	boolean portVisible;
	boolean useCursors;
	boolean useridVisible;
	boolean passwordVisible;
	boolean showTables;
	boolean showViews;
	String tableFilter;
	boolean sqlQueryNameEnabled = true;
	boolean createTarget = false;
	boolean invalidFieldTypeFound = false;
	String verifyFieldTypeResults = new String(""); 

	
	static final String CURSORS_OPTION = "&useCursorsAlways=true";
	
	/**
	 * Starts in table selection and is changed only through setSubMode.
	 */
	int subMode = TABLE_SELECTION_SUBMODE;
	
	public JDBCConnector(IMasterModel pmasterModel)
	{
		super(pmasterModel);
		this.setConnectorType(ConnectorType_ENUM.JDBC);  
	}
	public JDBCConnector(IMasterModel pmasterModel, int mode)	
	{
		this(pmasterModel);
		this.setMode(mode);

		setDefaultValues();   //Set the default IO values
	}
	public int getSubMode() {return subMode;}
	public void setSubMode(int subMode) {this.subMode = subMode;}

	/**
	 * Resets the index and the sub-model data type, then looks for the first TYPES row whose type
	 * equals dataType. Host and port fields are hidden only for DB_2_AS_400, DB_2_MVS and
	 * DB_2_UDB, so ORACLE shows both and DB_2_MVS hides both. With no match the method returns
	 * false, the data type stays null and the visibility flags keep their old values.
	 */
	public boolean setIndex(DataType_ENUM dataType)
	{
		idxSubtype = -1;
		this.getSubModel().setDataType(null);
		for (int i = 0; i < TYPES.length; i++) 
		{
			if (dataType.equals(TYPES[i][0])) 
			{
				idxSubtype = i;
				this.getSubModel().setDataType((DataType_ENUM)TYPES[i][0]);
				setHostVisible(!this.getSubModel().getDataType().equals(DataType_ENUM.DB_2_AS_400) && !this.getSubModel().getDataType().equals(DataType_ENUM.DB_2_MVS) && !this.getSubModel().getDataType().equals(DataType_ENUM.DB_2_UDB));
				setPortVisible(this.getHostVisible());
				return true;
			}
		}

		return false;
	}

	/**
	 * Return the data connector modes supported by this connector.
	 * @return Integer[]
	 */
	public static Integer[] getSupportedModes() {return supportedModes;}

	/**
	 * Returns the same nine types whatever the mode, listed in the same order as TYPES.
	 */
	public static DataType_ENUM[] getSupportedTypes(int dataConnectorMode)
	{
		return new DataType_ENUM[] {
			DataType_ENUM.MS_ACCESS,
			DataType_ENUM.DB_2_UDB,
			DataType_ENUM.DB_2_UDB8,
			DataType_ENUM.DB_2_MVS,
			DataType_ENUM.DB_2_MVS4,
			DataType_ENUM.ORACLE,
			DataType_ENUM.MS_SQL_7,
			DataType_ENUM.SYBASE,
			DataType_ENUM.JDBC
		};
	}

	@Override
	public String[] getTypeNames() 
	{
		// Names come out in TYPES order, so name i in the result matches row i of TYPES.
		String[] stringArray = new String[TYPES.length];
		for (int i = 0; i < TYPES.length; i++) 
		{
			DataType_ENUM dtEnum = (DataType_ENUM) TYPES[i][0];
			stringArray[i] = dataModelHelper.getDisplayName(dtEnum);
		}
		return stringArray;
	}
	
	@Override
	public int getGeneratedNameCount() {
		if (idxSubtype > -1) return ((ISubType)TYPES[idxSubtype][1]).getGeneratedNameCount();

		return 0;
	}

	@Override
	public void setGeneratedNameCount(int count) {
		if (idxSubtype > -1) ((ISubType)TYPES[idxSubtype][1]).setGeneratedNameCount(count);
	}

	@Override
	public void resetGeneratedNameCounts() {
		if (idxSubtype > -1) ((ISubType)TYPES[idxSubtype][1]).resetGeneratedNameCount();
	}

	public String getIPAddressLabel() {
		if (idxSubtype > -1) return ((ISubType)TYPES[idxSubtype][1]).getIPAddressLabel();

		return new String("");
	}
	
	public String getDatabaseLabel() {
		if (idxSubtype > -1) return ((ISubType)TYPES[idxSubtype][1]).getDatabaseLabel();

		return new String("");
	}
	
	public Vector<String> getExistingColumnNames()
	{
		Vector<String> names = new Vector<String>();
		names.add("Table/View");  
		names.add("Type");  
		return names;
	}

	public Vector<String> getSelectedColumnNames()
	{
		Vector<String> names = new Vector<String>();
		// With the target action column shown, the first two headers get an extra line break so
		// they have as many lines as the two-line Target Action header.
		if (getTargetActionVisible())
		{
			names.add("Table/View  \n ");
			names.add("Type\n ");
			names.add("Target Action\n(Exist / Not Exist)");
		}
		else
		{
			names.add("Table/View");
			names.add("Type");
		}
		return names;
	}
	public Vector<String> getExistingColumnNames_For_Target()
	{
		Vector<String> names = new Vector<String>();
		names.add("Table");  
		names.add("Type");  
		return names;
	}
	public Vector<String> getSelectedColumnNames_For_Target()
	{
		Vector<String> names = new Vector<String>();
		if (getTargetActionVisible())
		{
			names.add("Table  \n ");
			names.add("Type\n ");
			names.add("Target Action\n(Exist / Not Exist)");
		}
		else
		{
			names.add("Table");
			names.add("Type");
		}
		return names;
	}
	
	/**
	 * Columns 0 to 3 have fixed tooltips, and any other column index gives null, meaning no
	 * tooltip.
	 */
	public String getToolTipText(int col)
	{
		switch (col)
		{
    	   	
    	case 0:
    	   	return "Name of table/view";
    	case 1:
    		return "Defined as a Table or View";
    	case 2:
    		return "Select table oriented action";
    	case 3:
    		return "Select row oriented action";
    	default:		
    		return null;
		}
	}
	
    
    /**
     * Fills existingTables, starting with the defined layouts in target mode. It stops there when
     * there is no execution server or when the connection is set to create its target file.
     * Otherwise it asks the server for matching tables and splits each result into a name and a
     * type.
     */
    public void buildExistingTables()
	{
		existingTables.clear();
		if (getMode() == DataConnector.TARGET_MODE){
			buildDefinedLayouts(existingTables);
		}

		if (getExecutionServer() == null) return;
		
		Connection conn = (Connection) subModel.getConnection();
		if (conn.getCreateTargetFile()) return;
		
	   	Vector<String> engineResult = new Vector<String>();	
	   	String schemaMask = getTableFilter();
	   	String tableMask = "*";	   	
	   	StringBuffer sbuf = new StringBuffer(getTableFilter());
		// The filter is split at its first dot into a schema mask and a table mask. "HR.EMP*"
		// gives "HR" and "EMP*", "*.*" gives "*" and "*", and "SALES" with no dot gives schema
		// "SALES" and table "*".
		int firstDot = getTableFilter().indexOf(".");
	   	if ( firstDot > -1)
	   	{
	   		schemaMask = sbuf.substring(0,firstDot);
		   	tableMask = sbuf.substring(firstDot+1);
	   	}
	   	// "T" asks for tables only and "V" for views only. When both boxes are checked, or neither
	   	// is, the flag stays empty.
	   	String tableFlag = "";
	   	if (getShowTables() && !getShowViews()) tableFlag = "T";
	   	else if (getShowViews() && !getShowTables()) tableFlag="V";
	   	
	   	try
	    {
	   		// A token of -1 means no session is open yet. A session opened here is kept and reused
	   		// by later calls.
	   		if (sessionToken == -1) sessionToken = openSession();
			ManagerAPI.getTablesByType(getExecutionServer(), sessionToken, schemaMask, tableMask, tableFlag, engineResult);
	    }
        catch (CWException cwe)
        {
            // On failure the error is shown and the loop below still runs on whatever was
            // collected, which may be nothing.
            ExceptionDialog.showCWException(cwe);
        }
        catch(Exception e)
        {
		    ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
		
		StringBuffer qualifiedName = new StringBuffer();		
		Iterator<String> itr = engineResult.iterator();
		while (itr.hasNext())
		{
			qualifiedName.setLength(0);
			qualifiedName.append(itr.next());
			// The type is the text after the last dot. "HR.EMPLOYEES.VIEW" gives name
			// "HR.EMPLOYEES" and type "VIEW". A result with no dot gives lastIndexOf -1, so
			// typeStart is 0, the whole text is the name and the type is empty.
			int nameEnd = qualifiedName.lastIndexOf(".");
			int typeStart = nameEnd+1;
			String name, type;
			if (nameEnd > 0)
				name = qualifiedName.substring(0, nameEnd);
			else
				name = qualifiedName.toString();
			if (typeStart > 0)
				type = qualifiedName.substring(typeStart);
			else
				type = "";

			// Only an exact type of VIEW, in any letter case, marks the entry as a view.
			existingTables.add(new MetadataEntry(name, 1, type.equalsIgnoreCase("VIEW")));
		}
	}
    
    /**
     * Execute an sql query and return a vector containing all rows from the query.
     * 	     
     * @exception CWException
     * @return Vector -- rows from query
     */
    public Vector<String> sqlExec(String sql) throws CWException
    {	
	   	// Opens the session lazily, the same way buildExistingTables does, so these calls can run
	   	// before any table list has been built.
	   	if (sessionToken == -1) sessionToken = openSession();
		return ManagerAPI.sqlExec(getExecutionServer(), sessionToken, sql);
    }
    
    /**
     * Execute an sql update query and return the number of rows affect by the query.
     *      	     
     * @exception CWException
     * @return int
     */
    public int sqlUpdate(String sql) throws CWException
    {	
	   	if (sessionToken == -1) sessionToken = openSession();
		return ManagerAPI.sqlUpdate(getExecutionServer(), sessionToken, sql);
    }

	@Override
	public String[] getSelectedData()
	{
		String names[] = new String[selectedTables.size()];
		for (int i = 0; i < names.length; i++) {
			MetadataEntry me = selectedTables.get(i);
			names[i] = me.getName();
		}
		return names;
	}

	@Override
	public boolean isACCESS() {
		// All the is* checks below return false when the sub-model has no connection yet;
		// otherwise the connection answers.
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isACCESS();
	}

	@Override
	public boolean isDB2() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isDB2();
	}

	public boolean isDB2UDB8() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isDB2UDB8();
	}
	
	@Override
	public boolean isJDBC() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isJDBC();
	}

	@Override
	public boolean isMSSQL() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isMSSQL();
	}

	@Override
	public boolean isORACLE() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isORACLE();
	}

	@Override
	public boolean isSYBASE() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isSYBASE();
	}

	@Override
	public boolean isUSER() {
		return this.getSubModel().getConnection() == null ? false : this.getSubModel().getConnection().isUSER();
	}

	public boolean getHostVisible() {return hostVisible;}
	public void setHostVisible(boolean hostVisible) {this.hostVisible = hostVisible;}	
	
	public boolean getPortVisible() {return portVisible;}
	public void setPortVisible(boolean portVisible) {this.portVisible = portVisible;}	
	
	/**
	 * Tied to the connection type rather than to a stored flag, so the cursor option appears only
	 * while the connection reports MSSQL.
	 */
	public boolean getCursorsVisible(){return isMSSQL();}   //only for SQL Server
	public void setUseCursors() { useCursors = true;}
	public void clearUseCursors() { useCursors= false;}
	public boolean connectionUsesCursors() {return useCursors;}

	public boolean getShowFilterPanel() {return showFilterPanel;}
	/**
	 * The progress window is refreshed only when the value actually changes, because this flag
	 * changes the panel sequence that getPanelSequence returns.
	 */
	public void setShowFilterPanel(boolean showFilterPanel) 
	{
		boolean oldValue = this.showFilterPanel;
		this.showFilterPanel = showFilterPanel;
		if (oldValue != showFilterPanel)
		{
			navControl.updateProgressWindow();
		}
	}
	
	public void setShowTables(boolean sw) {showTables = sw;}
	public boolean getShowTables() {return showTables;}
	public void setShowViews(boolean sw) {showViews = sw;}
	public boolean getShowViews() {return showViews;}

	public boolean getShowSQLQueryPanel() {return showSQLQueryPanel;}
	public void setShowSQLQueryPanel(boolean showSQLQueryPanel) 
	{
		boolean oldValue = this.showSQLQueryPanel;
		this.showSQLQueryPanel = showSQLQueryPanel;
		// Unlike setShowFilterPanel, this setter skips the refresh when no navigation control
		// exists yet, so it can be called from setDefaultValues while the connector is still being
		// built.
		if (oldValue != showSQLQueryPanel && navControl != null)
		{
			navControl.updateProgressWindow();
		}
	}

	public String getTableFilter() {return tableFilter;}
	public void setTableFilter(String tableFilter) {this.tableFilter = tableFilter;}
	
	public boolean getSQLQueryNameEnabled() {return sqlQueryNameEnabled;}
	public void setSQLQueryNameEnabled(boolean sqlQueryNameEnabled) {this.sqlQueryNameEnabled = sqlQueryNameEnabled;}

	@Override
	public void setDefaultValues() 
	{
		// Resets the wizard to show all tables and views with no filter or query panel. Metadata
		// and target action visibility then depend on the mode. Modes not listed keep what the
		// base class set.
		super.setDefaultValues();		
		setShowFilterPanel(false);
		setShowSQLQueryPanel(false);
		setShowTables(true);
		setShowViews(true);
		setTableFilter("*.*");
		switch (getMode()){
		case DataConnector.SOURCE_MODE:
		case DataConnector.LOOKUP_MODE:
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.CONNECTOR_EDITOR_MODE:
		case DataConnector.SQLQUERY_SOURCE_MODE:
		case DataConnector.DGF_SOURCE_MODE:
		case DataConnector.DGF_SOURCE_EDITOR_MODE:
		case DataConnector.DPMANAGER_LOOKUP_MODE:
			setMetadataVisible(false);
			setTargetActionVisible(false);
			break;
		case DataConnector.TARGET_MODE:
			//enable metadata only if none of the comparesides are null (file has record def)
			ConnectionSet connSet = (ConnectionSet)masterModel.getProject().getCONNECTIONSET(); 	  
			// In target mode metadata is shown unless the project's connection set reports a null
			// source.
			boolean metadataVisible = true;
			if (connSet.checkForNullSource()){
				 metadataVisible = false;
			}
			setMetadataVisible(metadataVisible);
			setTargetActionVisible(true);
			break;
		}
	}

	@Override
	int[] getPanelSequence() 
	{
		// The SQL query panel takes priority over the filter panel in the source-like modes. Modes
		// not listed here get null.
		switch (getMode())
		{
		case DataConnector.SOURCE_MODE:
		case DataConnector.TARGET_MODE:
		case DataConnector.METADATA_TABLE_MODE:
		case DataConnector.DGF_SOURCE_MODE:
			if (getShowSQLQueryPanel())
				return SOURCE_QUERY;
	        if (getShowFilterPanel())
	        	return ANY_FILTER;
			else
				return ANY_NOFILTER;
				
		case DataConnector.LOOKUP_MODE:
		case DataConnector.DPMANAGER_LOOKUP_MODE:
		case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
			return LOOKUP_ANY;
			
		case DataConnector.CONNECTOR_EDITOR_MODE:
		case DataConnector.DGF_SOURCE_EDITOR_MODE:
		case DataConnector.UTILITY_MODE:
			return CONNECTOR_EDITOR;
	         
		case DataConnector.SQLQUERY_SOURCE_MODE:
			return SQLQUERY_ANY;
		}
		return null;
	}
	
	@Override
	void showPanel(int panelID, Container container) 
	{
		// SQL tool buttons are hidden first and turned back on only for the query editor in source
		// mode, so they never stay visible from an earlier panel.
		setSQLQueryToolButtonsVisible(false);
		
		switch (panelID)
		{
		case CONNECTOR_DATA_PANEL:
			showConnectorDataPanel(container);
			break;	
		case TABLE_FILTER_PANEL:
			showTableFilterPanel(container);
			break;			
		case TABLE_SELECTION_PANEL:
			// When no filter panel was shown (outside the lookup modes), the filter is reset to
			// everything, so stale filter values do not narrow the table list.
			if (!getShowFilterPanel() && getMode() != DataConnector.LOOKUP_MODE 
					&& getMode() != DataConnector.DPMANAGER_LOOKUP_MODE
						&& getMode() != DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE)
			{
				setShowTables(true);  
				setShowViews(true); 
				setTableFilter("*.*");
			}
			
			showTableSelectionPanel(container);
			break;
		case SQL_QUERY_PANEL:
			setSQLQueryToolButtonsVisible(getMode()==DataConnector.SOURCE_MODE);
			showSQLQueryEditPanel(container,is_sqlQueryIntellisenseIsVisible() );
			break;
		case SQL_CONFIRMATION_PANEL:
			showSQLQueryConfirmationPanel(container);
			break;
		}

		// The current panel is recorded before the progress window refresh so the refresh sees the
		// new panel.
		setCurrentPanel(panelID);
		navControl.updateProgressWindow();
	}

	@Override
	boolean validatePanel(int panelID) 
	{
		switch (panelID)
		{
		case CONNECTOR_DATA_PANEL:
			if ( validateConnectorDataPanel())
			{
				// In source and target modes a valid connection clears the data model selection. A
				// failed check drops the generated-name flag and falls through to return false.
				if (getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.TARGET_MODE)  
				{
					getMasterListener().fireSelectionChange(new SelectionClearEvent());
				}
				return true;
			}
			else
			{
				if (isGeneratedName()) setGeneratedName(false);
			}
			break;
		case TABLE_FILTER_PANEL:
			return validateTableFilterPanel();
		case TABLE_SELECTION_PANEL:
			return validateTableSelectionPanel();
		case SQL_QUERY_PANEL:
			return validateSQLQueryEditorPanel();
		case SQL_CONFIRMATION_PANEL:
			return validateSQLQueryConfirmationPanel();
		}
		return false;
	}

	@Override
	public boolean validateMetadata()
	{
		// A UI support error is shown to the user and then treated as a passing check, so the
		// wizard is not blocked by a dialog failure.
		try
		{
			if (checkRelationalMetadata()) return true;		}
		catch (UISupportRuntimeException uire)
		{
			CWDataConnectorException.showUISupportRuntimeException (NavigationControl.getCurrentInstance().getWindowInstance(),uire);
			return true;
		}
		return false;
	}
	
	public void setSQLQueryToolButtonsVisible(boolean sw)
	{
		// The menu bar exists only when the main frame does, so without a frame the call does
		// nothing.
		if (dataModelHelper.getUIHelper().getFrameInstance() != null)     
		{
			dataModelHelper.getUIHelper().getMainMenuBar().setSQLPassMenuEnabled(sw);
		}
	}

	private void showConnectorDataPanel(Container container)
	{
		// A generated connection name is cleared when this panel is shown again, so a fresh name
		// can be built on validation.
		if (isGeneratedName())
		{
			this.setGeneratedName(false);
			getSubModel().setConnectionName("");
		}
		subModel.setDataConnectorStatus("Execution Server: " + getExecutionServer().getName());
		container.removeAll();

		// Access gets its own panel, utility mode asks the UI helper for a panel, user connections
		// get USER1Panel, and all others get JDBC1Panel.
		if (isACCESS()){  
			container.add(new MSAccessPanel(this), BorderLayout.CENTER);
		}else{
            if (this.getMode() == DataConnector.UTILITY_MODE)
            {
    			container.add(dataModelHelper.getUIHelper().createConnectorPanel(this, container), BorderLayout.CENTER);
            }
            else if (isUSER()){
			    container.add(new USER1Panel(this), BorderLayout.CENTER);
		    }else {
    			container.add(new JDBC1Panel(this), BorderLayout.CENTER);
		    }
        }
		// Let the data model panel know about our execution server.
		if (getMode() == DataConnector.SOURCE_MODE || getMode() == DataConnector.TARGET_MODE)  
		{
			getMasterListener().fireSelectionChange(new SelectionChangeEvent(getSubModel().getDataServer()));
		}
		container.validate();
	}
	
	private void showTableFilterPanel(Container container)
	{
		getSubModel().markProjectDirty();
		subModel.setDataConnectorStatus("Connecting to: " + getSubModel().getConnectString());
		// In the lookup modes, when the navigation control's last button pressed is 2, the
		// selected tables are cleared before the filter panel is shown.
		if ((getMode() == DataConnector.LOOKUP_MODE || getMode() == DataConnector.DPMANAGER_LOOKUP_MODE
				|| getMode() == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE)
				&& navControl.getLastButtonPressed() == 2) 
		{
			getSelectedTables().clear();
		}
		container.removeAll();
		container.add(new JDBC2Panel(this), BorderLayout.CENTER);
		container.validate();
	}
	
	private void showTableSelectionPanel(Container container)
	{
		getSubModel().markProjectDirty();
		subModel.setDataConnectorStatus("Connecting to: " + getSubModel().getConnectString());
		// The table list is rebuilt before the panel is created, so the new JDBC3Panel sees the
		// current filter's results.
		buildExistingTables();
		container.removeAll();
		container.add(new JDBC3Panel(this), BorderLayout.CENTER);
		container.validate();
	}
	
	private void showSQLQueryEditPanel(Container container, boolean _sqlQueryIntellisenseIsVisible)
	{
		// Only source mode needs a query name that is unique in the project, so only there is the
		// name checked and renumbered before editing.
		if (getMode() == DataConnector.SOURCE_MODE)
		{
			buildSQLQueryName();
		}	
		getSubModel().markProjectDirty();
		subModel.setDataConnectorStatus("Connecting to: " + getSubModel().getConnectString());
		container.removeAll();
		container.add(new  SQLQueryEditorPanel(this,_sqlQueryIntellisenseIsVisible), BorderLayout.CENTER);
		container.validate();
	}
	
	private void showSQLQueryConfirmationPanel(Container container)
	{
		container.removeAll();
		container.add(new  SQLQueryConfirmationPanel(this), BorderLayout.CENTER);
		container.validate();
	}
	
	public boolean getPasswordVisible() {return this.passwordVisible;}
	public void setPasswordVisible(boolean passwordVisible) {this.passwordVisible = passwordVisible;}	
	public boolean getUseridVisible() {return this.useridVisible;}
	public void setUseridVisible(boolean useridVisible) {this.useridVisible = useridVisible;}
    
   //build a name that is not already in use
    void buildSQLQueryName()
    {
    	StringBuffer name = new StringBuffer(getSubModel().getSQLQuerySubModel().getSQLQueryName());
    	if (name.length() > 0)
    	{
			while (dataModelHelper.isDuplicateSQLQueryName(name.toString()))
			{
				try 
				{
			 		int start = name.indexOf("_") + 1;
					int sequence = Integer.parseInt(name.substring(start));
					name.replace(start, name.length(), Integer.toString(sequence+1));
				} 
				catch (NumberFormatException e) 
				{
					name.append("_0");
				}
			}
    	}
    	else
    	{
    		name.append("SQLQuery_0");
    	}

    	getSubModel().getSQLQuerySubModel().setSQLQueryName(name.toString());
    }

	/**
	 * Non-JDBC types start from an empty connect string. A JDBC type keeps the string already
	 * entered, and its subtype gets the sub-model to work from. With no subtype selected, the
	 * string in the model is returned unchanged.
	 */
	public String buildConnectString()
	{
		if (!getSubModel().getDataType().equals(DataType_ENUM.JDBC))
		{
			getSubModel().setConnectString("");
		}
		
		if (idxSubtype > -1) {
			getSubModel().setConnectString(((ISubType)TYPES[idxSubtype][1]).createConnectString(getSubModel()));
		}

		return getSubModel().getConnectString();
	}
	
	/**
	 * Fills the sub-model fields the server check needs. setIndex must have run first, or
	 * buildConnectString leaves the connect string as it is.
	 */
	public void buildJDBCConnector (IProject project)
	{
		getSubModel().setCommProtocol(CommProtocol_ENUM.TCP);
		getSubModel().setDataType(getType());

		getSubModel().setAccessModule("JDBC");
		getSubModel().setConnectString(buildConnectString());  //idxSubtype is used in this call
		
	}
		
	/**
	 * Checks in a fixed order: build the connection name, verify the execution server, build the
	 * connector fields, then verify the connection using the connector XML. Each failure shows a
	 * dialog and returns false.
	 */
	public boolean validateConnectorDataPanel()
	{   
		buildConnectionName();  //fill out connection name field in model
		try 
		{
			ExecutionServer exsrvr = getExecutionServer();  
			ManagerAPI.verifyExecServer(exsrvr);
		} 
		catch (CWException cwe) 
		{
			ExceptionDialog.showCWException(cwe);
			return false;
		}
		catch(Exception e)
		{
		    ExceptionDialog.showCWException(new CWDataConnectorException(80321, 
	                            				                         new Object[] { getExecutionServer() }, e, null));
		    return false;
		}

    	try
    	{
    		buildJDBCConnector(getProject());  //IProject project param not used
      		ManagerAPI.verifyDataConnection(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML());		
    		return true;
		}
        catch (CWException cwe)
        {
    		// For Access, error 90007 in target mode, or in editor mode on a target-only
    		// connection, is not fatal. The user is asked whether the target file should be
    		// created instead.
    		if (cwe.getErrorCode() == 90007 && isACCESS())
    		{
    			if (getMode() == DataConnector.TARGET_MODE ||
    				(getMode() == DataConnector.CONNECTOR_EDITOR_MODE && dataModelHelper.connectionIsOnlyTarget(getSubModel().getConnection())))
    			{
		        	Connection conn = (Connection) getSubModel().getConnection();
		        	// Once creation has been agreed to, later checks pass without asking again.
		        	if (conn.getCreateTargetFile()) return true;
					Object[] options = {"Yes", "Cancel" };
		        	try
		        	{
						int answer = CWOptionPane.showOptionDialog(NavigationControl.getCurrentInstance().getWindowInstance(),					
		        											   80326,
		        											   null, 
		        											   0,
		        											   3,
		        											   options,
		        											   options[0],
		        											   null, 
		        											   CWDataConnectorException.getResourceBundle());
						// An answer of 1 clears the create-target flag and fails the check. Any
						// other answer sets the flag and passes.
						if (answer == 1) 
						{ 
							conn.setCreateTargetFile(false);
							return false;
						}
						else conn.setCreateTargetFile(true); 
	    	    	}
		        	catch (UISupportRuntimeException uire)
		        	{
		        		CWDataConnectorException.showUISupportRuntimeException (NavigationControl.getCurrentInstance().getWindowInstance(),uire);
		        		return false;
		        	}
					return true;
				}
    		}
    		ExceptionDialog.showCWException(cwe);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
		return false;
	}

	/**
	 * Same sequence as validateConnectorDataPanel but uses the password-override server check and
	 * has no Access fallback.
	 */
	public boolean validatePasswordOverrideDataConnection()
	{   
		buildConnectionName();  //fill out connection name field in model
		try 
		{
			ExecutionServer exsrvr = getExecutionServer();  
			ManagerAPI.verifyExecServer(exsrvr);
		} 
		catch (CWException cwe) 
		{
			ExceptionDialog.showCWException(cwe);
			return false;
		}
		catch(Exception e)
		{
		    ExceptionDialog.showCWException(new CWDataConnectorException(80321, 
	                            				                         new Object[] { getExecutionServer() }, e, null));
		    return false;
		}

    	try
    	{
    		buildJDBCConnector(getProject());  //IProject project param not used
      		ManagerAPI.verifyPasswordOverrideDataConnection(getExecutionServer(), getQualifiedConnectorName(), getConnectorXML());		
    		return true;
		}
        catch (CWException cwe)
        {
    		ExceptionDialog.showCWException(cwe);
        }
        catch (Exception e)
        {
            ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
        }
		return false;
	}
	
	public boolean validateTableFilterPanel()
	{		
		// Passes only with a non-blank filter and at least one of tables or views checked.
		if (getTableFilter().trim().length() > 0 && (getShowTables() || getShowViews()))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Reuses the first selected entry if there is one, otherwise adds a new query entry. Its
	 * record def is set to null so that only buildRecordDefs can make the query valid. The query
	 * name is copied onto the statement before the record defs are built.
	 */
	private boolean getSQLQueryMetaData()
	{
		boolean isValid = false;
		SQLQueryMetadataEntry entry = null;
		if (selectedTables.size() > 0)
		{
			entry = (SQLQueryMetadataEntry) selectedTables.get(0);
			entry.setSQLStatement(getSubModel().getSQLQuerySubModel().getSQLStatementObj());
			entry.setRecordDef(null);
		}
		else
		{
			entry = new SQLQueryMetadataEntry(getSubModel().getSQLQuerySubModel().getSQLStatementObj());
			selectedTables.add(entry);
		}
		String name = getSubModel().getSQLQuerySubModel().getSQLQueryName();
		getSubModel().getSQLQuerySubModel().getSQLStatementObj().setName(name);
		buildRecordDefs();
		if (entry.getRecordDef() != null) isValid = true;
		
		return isValid;
	}
	
	public boolean validateSQLQueryEditorPanel()
	{
		// In source mode a duplicate query name blocks the panel outright.
		if (getMode() == DataConnector.SOURCE_MODE && 
				dataModelHelper.isDuplicateSQLQueryName(getSubModel().getSQLQuerySubModel().getSQLQueryName()))
		{
			Object[] options = {"OK"};
			try
			{
				CWOptionPane.showOptionDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
													   84503,
													   null, 
													   0,
													   3,
													   options,
													   options[0],
													   null,
													   CWDataConnectorException.getResourceBundle());
				return false;
			}
			catch (UISupportRuntimeException uire)
			{
				CWDataConnectorException.showUISupportRuntimeException (NavigationControl.getCurrentInstance().getWindowInstance(),uire);
        		return false;
			}
		}
		
		// When the query fails its own validation the user may go on anyway. An answer of 1 stops,
		// and any other answer goes on to read the query's metadata.
		if (!getSubModel().getSQLQuerySubModel().validate())
		{
			Object[] options = {"Yes", "No"};
			try
			{
				int answer = CWOptionPane.showOptionDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
													   84500,
													   null, 
													   0,
													   3,
													   options,
													   options[0],
													   null,
													   CWDataConnectorException.getResourceBundle());
				 if (answer == 1) return false; 
			}
			catch (UISupportRuntimeException uire)
			{
				CWDataConnectorException.showUISupportRuntimeException (NavigationControl.getCurrentInstance().getWindowInstance(),uire);
        		return false;
			}
		}
		
		return getSQLQueryMetaData();
	}
	
	public boolean validateTableSelectionPanel()
	{
		// An empty selection never passes. In target mode every selected entry with a record def
		// must be non-hierarchical. Entries without a record def are skipped.
		if (getSelectedTables().size() == 0) return false;
        
		if (getMode() == DataConnector.TARGET_MODE)
		{
			Iterator<MetadataEntry> itr = getSelectedTables().iterator();
			while (itr.hasNext())
			{
				MetadataEntry me = itr.next();
				RecordDef recordDef = me.getRecordDef();
				if (recordDef == null) continue;
				
				if (dataModelHelper.isHierarchical(recordDef))
				{
					try
				    {
						CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
												   80334,
												   null, 0, 					  
												   CWDataConnectorException.getResourceBundle());				
				    }
					catch (UISupportRuntimeException uire)
					{
						CWDataConnectorException.showUISupportRuntimeException (NavigationControl.getCurrentInstance().getWindowInstance(),uire);
					}
					return false;
				}
			}
		}
		return true;
	}
	
	public boolean validateSQLQueryConfirmationPanel()
	{
		return true;
	}
    
    /*
     *  Override base class and verify supported field types of record after read
     *  
     * @see com.elnetec.dfdm.originaldataconnector.ConnectorType#buildRecordDefs()
     */
    public void buildRecordDefs() {
    	// Verification runs after the base class has read the record defs, so unsupported fields
    	// are removed before any caller sees them.
    	super.buildRecordDefs();
    	verifySupportedFieldTypes();
    }
    
    public void setInvalidFieldTypeFound(boolean f)
    {
    	invalidFieldTypeFound = f;
    }
    
    public boolean getInvalidFieldTypeFound()
    {
    	return invalidFieldTypeFound;
    }
    
    /**
     * Notify the user of dropped or unsupported fields from the recordDef
     * 
     * @param vResults the resulting set of dropped or unsupported fieldnames
     */
    public void notifyUserOfSupportedFieldTypes(String vResults)
    {
        // Builds a read-only one-column table of the dropped fields to place inside the message
        // dialog.
        JPanel pnlExtra = new JPanel(new GridBagLayout());
        JScrollPane scrPane = new JScrollPane();

        // create a model and apply it to the table
        CWTableModel modelList = new CWTableModel();
        
        // Cells are read-only, and hovering over column 0 shows the full field text as a tooltip,
        // for entries too long for the 200-pixel-wide view.
        CWTable tblList = new CWTable()
        {
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int row, int col)
            {
                return false;
			}

            public String getToolTipText(MouseEvent me) 
            {
                CWTable table = (CWTable)me.getSource();
                int row = table.rowAtPoint(me.getPoint());
                if (row < 0)
                    return null;

                Object obj = null;     // identify which column header
                switch ( table.columnAtPoint( me.getPoint() ) )
                {
	    			case 0:                
						obj = table.getValueAt(row, 0);
        				return (String) obj;
	    			default:
	    				return null;
                }
        	}
        };
        
        // Starts with no rows and one column. Rows are added by the loop below.
        String[][] invalidFields = new String[0][];
        String[] columnFields = {"Fieldname(Datatype)"} ; 
		modelList.setDataVector(invalidFields, columnFields);
		
		tblList.setModel(modelList);
		tblList.getColumnModel().getColumn(0).setCellRenderer(new CWEditorPaneCellRenderer());
		tblList.setOpaque(false);
		tblList.setRowSelectionAllowed(false);
		tblList.setShowHorizontalLines(false);
		tblList.setShowVerticalLines(false);
		
        scrPane.setAutoscrolls(true);
        scrPane.setSize(new Dimension(200,100));
        scrPane.setPreferredSize(new Dimension(200,100));
        scrPane.getViewport().add(tblList, null); 

        pnlExtra.add(scrPane,
        			 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                   ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		pnlExtra.setVisible(true);
		pnlExtra.setMinimumSize(new Dimension(300,100));
		pnlExtra.setPreferredSize(new Dimension(300,100));

        // Splits on "<br>" and adds one row per piece, counting the rows. For "A(INT) <br>B(BLOB)
        // <br>" it adds "A(INT) " and "B(BLOB) ", so the count is 2. Setting i to cmaIdx+3 makes
        // the loop's increment land where the next piece starts.
        int from = 0, cmaCt = 0, cmaIdx=0;		
		for (int i=0;i<vResults.length();i++)
		{
			cmaIdx = vResults.indexOf("<br>", from);
			if ( cmaIdx > 0 )
			{
				cmaCt++;
				Object[] colData = new Object[] { vResults.substring(from,cmaIdx) };
				modelList.addRow(colData);
				from = cmaIdx+4;
				i = cmaIdx+3;
			}
		}
		Object[] args = { Integer.toString(cmaCt) };
		// The table is attached as a panel extension for this dialog only and is detached after
		// the dialog, so later dialogs do not show it.
		CWOptionPane.setPanelExtension(pnlExtra, "Last");
		try
		{
			// In the query editor and on other panels the user gets a dialog, each with its own
			// message. With no current panel (-1) the fields are only logged, with the markers
			// removed.
			if (getCurrentPanel() == SQL_QUERY_PANEL){
				CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(), 81056, args, 2, CWDataConnectorException.getResourceBundle());				
			}
            else if (getCurrentPanel() == -1)
            {
		        LogHelper.getRootLogger().log(Level.WARNING,
				    "These field(s) are defined with an Unsupported Data Type : " + vResults.replaceAll("<br>",""));
            }
			else{
				CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(), 81053, args, 2, CWDataConnectorException.getResourceBundle());				
			}
        }
        catch (UISupportRuntimeException uire)
        {
            CWDataConnectorException.showUISupportRuntimeException (NavigationControl.getCurrentInstance().getWindowInstance(),uire);
        }
		CWOptionPane.setPanelExtension(null,null);
    }
    
  
    /**
     * Verify the supported FieldTypes of the selected tables' recordDefs. Unsupported
     * fields are dropped and the user is notified of them.
     */
    public void verifySupportedFieldTypes()
    {
    	// Results and the flag are reset on every call, so a notice lists only the fields dropped
    	// in this pass. The user is told only when at least one field was removed.
    	verifyFieldTypeResults = new String("");
    	RecordDef recordDef = null;
    	setInvalidFieldTypeFound(false);
    	
    	Iterator<MetadataEntry> jtr = getSelectedTables().iterator();
    	while (jtr.hasNext())
        {
    		MetadataEntry me = jtr.next();
        	recordDef = me.getRecordDef();
        	if (recordDef == null) continue;
            
        	recordDef = verifySupportedFieldTypes(recordDef);
        }
    	
        if (getInvalidFieldTypeFound()) notifyUserOfSupportedFieldTypes(verifyFieldTypeResults);
    }
   
    /**
     * Verify the supported FieldTypes of a recordDef. 
     * @param recordDef model
     * @return RecordDef the model less unsupported fields
     */
    public RecordDef verifySupportedFieldTypes (RecordDef recordDef)
    {
    	// Removes unsupported fields through the list iterator, which avoids a concurrent
    	// modification error from removing while iterating. Entries that are not Field objects are
    	// left in place.
    	ListIterator<IDataDefEntry> itr = recordDef.getDataDefEntryList().listIterator();
    	
    	while (itr.hasNext())
    	{
    		Object obj = itr.next();
    		if (obj instanceof Field){
    			if (   !isFieldTypeValid((Field) obj)) {
    				itr.remove();
    				setInvalidFieldTypeFound(true);
    			}
    		}
    	}
    	return recordDef;
    }
    /**
     * Keep track of dropped or unsupported fields
     * 
     * @param fld the fieldDef
     */
    public boolean isFieldTypeValid(Field fld)
    {
		// Besides answering, an unsupported field adds "name(originType) <br>" to the running
		// results that notifyUserOfSupportedFieldTypes later splits into rows.
		if (fld.getType()==FieldType_ENUM.UNSUPPORTED) 
		{
			verifyFieldTypeResults = verifyFieldTypeResults + fld.getName() + "(" + fld.getOriginType() + ")" + " <br>";
			return false;
		}
		else return true;
	}
    
	@Override
	public boolean panelOutOfFocus(Container container) 
	{
		super.panelOutOfFocus(container);
		setSQLQueryToolButtonsVisible(false);
		return true;
	}
    @Override
	public boolean panelInFocus(Container container) 
	{
		// The SQL buttons come back only when the first component in the container is the query
		// editor.
		super.panelInFocus(container);
		Component activeComponent = null;
		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}

		setSQLQueryToolButtonsVisible(activeComponent instanceof SQLQueryEditorPanel);
		return true;
	}
	@Override
	public String getPanelName() {
		PanelName_ENUM panelName = null;
		// The connector data panel name comes from the selected subtype, so setIndex must have
		// chosen a row before it is asked for. Unknown panel ids fall back to the first JDBC
		// panel's name.
		switch (currentPanel)
		{
			case CONNECTOR_DATA_PANEL:
				return ((ISubType)TYPES[idxSubtype][1]).getPanelName(this);
			case TABLE_FILTER_PANEL:
				panelName = PanelName_ENUM.JDBC2PANEL;
				break;
			case TABLE_SELECTION_PANEL:
				panelName = PanelName_ENUM.JDBC3PANEL;
				break;
			case SQL_QUERY_PANEL:
				panelName = PanelName_ENUM.SQLQUERYEDITORPANEL;
				break;
			case SQL_CONFIRMATION_PANEL:
				panelName = PanelName_ENUM.SQLQUERYCONFIRMATIONPANEL;
				break;
			default:
				panelName = PanelName_ENUM.JDBC1PANEL;
				break;
		}

		return dataModelHelper.getDisplayName(panelName);
	}	
	public String getHelpFileName() {
		if (idxSubtype > -1) return ((ISubType)TYPES[idxSubtype][1]).getHelpFileName();

		return "";
	}	

	public boolean is_sqlQueryIntellisenseIsVisible() {
		// Reads the preference each time, defaulting to true when unset, and keeps the last value
		// read in the field below.
		Preferences _prefs = PreferencesManager.getPreferences().node("settings");
		_sqlQueryIntellisenseIsVisible = _prefs.getBoolean("showSqlQueryIntellisensePanel", true);
		return _sqlQueryIntellisenseIsVisible;
	}
	
	private boolean _sqlQueryIntellisenseIsVisible = false;
	public String getTrustedConnectionLabel() {
		if (idxSubtype > -1) return ((ISubType)TYPES[idxSubtype][1]).getTrustedConnectionLabel();
		return new String("");
	}
}
