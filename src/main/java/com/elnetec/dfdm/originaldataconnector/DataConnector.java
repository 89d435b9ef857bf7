package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.ProjectStatus_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelDeleteStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelNameChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateStatus_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelNameChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.IProjectChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.IProjectListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.ProjectEvent;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorHelper;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.OpenDialog;
import com.elnetec.dfdm.uisupport.PanelName_ENUM;
import com.elnetec.dfdm.uisupport.TitleChangeEvent;
import com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.ParentPanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import lombok.SneakyThrows;

/**
 * Provides capability to choose or create data connectors.
 */
public class DataConnector extends JPanel 
	implements 
		IClientPanel, 
		ProgressivePanelGroup,
		IProjectChangeListener, 
		PanelStatusListener,
		IDataModelNameChangeListener,
		ParentPanelGroup
{
	private static final long serialVersionUID = 3366241544733809204L;

	/**
	 * The constant which defines source type a data connector
	 */
	public static final int SOURCE_MODE = 1;
	public static final String SOURCE_MODE_TITLE = "Data Sources";
	public static final ImageIcon SOURCE_MODE_ICON = GIFConstants.getSourceTable();
	
	/**
	 * The constant which defines target type a data connector
	 */
	public static final int TARGET_MODE = 2;
	public static final String TARGET_MODE_TITLE = "Data Targets";
	public static final ImageIcon TARGET_MODE_ICON = GIFConstants.getTargetTable();
	
	public static final int LOOKUP_MODE = 3;
	public static final int METADATA_TABLE_MODE = 4;
	public static final int METADATA_XML_MODE = 5;
	public static final int METADATA_PARSER_MODE = 6;
	public static final int CONNECTOR_EDITOR_MODE = 7;
	public static final int SQLQUERY_SOURCE_MODE = 8;
	public static final int SQLQUERY_STANDALONE_MODE = 9;
	public static final int DGF_SOURCE_MODE = 10;
	public static final int DGF_SOURCE_EDITOR_MODE = 11;
	public static final int METADATA_COBOL_MODE = 12;
	public static final int DPMANAGER_LOOKUP_MODE = 13;
	public static final int DPMANAGER_UNIQUE_MODE = 14;
	public static final int DATEAGING_DATASET_MODE = 15;
	public static final int DPMANAGER_RECENCRYPT_KEY_MODE = 16;
	public static final int TRANSLATE_HASHTOKEY_AND_KEY_MODE = 17;
	public static final int UTILITY_MODE = 18;
	
	/**
	 * The constant which defines the new connector entry in connector names jcombobox
	 */
	public static final String NEW = "<new>";
	/**
	 * The constant which defines connector templates entry in connector names jcombobox
	 */
	public static final String TEMPLATES = "<connector templates>";

	
	/**
	 * The constant which defines the option for renaming a data model object
	 */
	public static final String RENAME = "Rename";
	/**
	 * The constant which defines the option for updating a data model object
	 */
	public static final String UPDATE = "Update";
	/**
	 * The constant which defines the option for cancel operation
	 */
	public static final String CANCEL = "Cancel";

	/**
	 * The constants that are returned from the Add, Update and Cancel. One of these constants is returned
	 * for every object added, updated and cancelled respectively.
	 */
	public static final int CANCELLED = -5;
	/**
	 * Negative results mean nothing was stored.
	 */
	public static final int FAILED = -1;
	public static final int ADDED = 1;
	public static final int UPDATED = 5;
	public static final int DELETED = 10;
	public static final int NOT_CHANGED = 15;
	
	/**
	 * The human readable text for the "Source" append-to button
	 */
	static final String APPEND_TO_BTN_SOURCE_TEXT = "Source";
	/**
	 * The human readable text for the "Target" append-to button
	 */
	static final String APPEND_TO_BTN_TARGET_TEXT = "Target";

	int mode;
	IMasterModel masterModel;
	IDataConnectorSubModel subModel;
	AbstractListenerManager updateListener;
	IDataModelHelper dataModelHelper;
	AbstractListenerManager masterModelListenerManager;
	IDataConnectorHelper dataConnectorHelper;
	IsolatedConnection isolatedConnection;
	
	NavigationControl navControl = null;
	
	ConnectorType activeConnectorType = null;
	/**
	 * List of connector types
	 */
	List<ConnectorType> connectorTypes = new ArrayList<>();

	ASCIIConnector conASCII;
	JDBCConnector conJDBC;
	OS390Connector conOS390;
	MSExcelConnector conEXCEL;
	DataGenerationConnector conDG;
	NullSourceConnector conNullSrc;
	

	// Flag to determine if a data connecotr action originated from name cbx
	boolean originatedFromNameCbx = false;

	// Flag to determine if a data connecotr action originated from type cbx
	boolean originatedFromTypeCbx = false;
	
	JComboBox<Object> cbxConnectorName = new JComboBox<>();
	JPanel pnlDataConnector = new JPanel();
	JComboBox<String> cbxConnectorType = new JComboBox<>();
	JLabel lblConnectorName = new JLabel();
	JLabel lblConnectorType = new JLabel();
	JTextArea txtConnectorSummary = new JTextArea();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel pnlLower = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JSeparator sepUpperLower = new JSeparator();
	
	/**
	 * Constructs a data connector in source mode without a navigation control.
	 */
	public DataConnector(IMasterModel masterModel) {
		init(SOURCE_MODE, masterModel, null, masterModel.getMasterListenerManager(), null, null);
	}
	
	/**
	 * Constructs a data connector with specified mode without a navigation control.
	 */
	public DataConnector(int mode, IMasterModel masterModel) {
		init(mode, masterModel, null, masterModel.getMasterListenerManager(), null, null);
	}

	/**
	 * Constructs a data connector with specified mode to run contained in specified navigation control.
	 */
	public DataConnector(int mode, IMasterModel masterModel, NavigationControl navControl) {
		init(mode, masterModel, navControl, masterModel.getMasterListenerManager(), null, null);
	}
	
	/**
	 * Constructs a data connector with specified mode to use specified update listener. This data connector 
	 * can be used stand alone or in a sequence.
	 */
	public DataConnector(int mode, IMasterModel masterModel, NavigationControl navControl, AbstractListenerManager listenerManager, IsolatedConnection ic) {
		init(mode, masterModel, navControl, listenerManager, ic, null);
	}
	
	/**
	 * Constructs a data connector with specified mode to use specified update listener and sql statement. 
	 * This data connector can be used stand alone or in a sequence.
	 */
	public DataConnector(int mode, IMasterModel masterModel, NavigationControl navControl, AbstractListenerManager listenerManager, IsolatedConnection ic, SqlStatement sqlStatement) {
		init(mode, masterModel, navControl, listenerManager, ic, sqlStatement);
	}
	
	void init(int mode, IMasterModel masterModel, NavigationControl navControl, AbstractListenerManager updateListener, IsolatedConnection ic, SqlStatement sqlStatement) {
		this.mode = mode;
		this.updateListener = updateListener;
		setMasterModel(masterModel);
		// The listeners are added to this manager and removed from it at close, even after an
		// opened project brings another master model.
		masterModelListenerManager = masterModel.getMasterListenerManager();
		dataModelHelper = masterModel.getDataModelHelper();
		subModel = dataModelHelper.createDataConnectorSubModel();
		
		dataConnectorHelper = dataModelHelper.createDataConnectorHelper();
		
		try {
			jbInit();
		}
		catch (Exception e) {
			// A layout failure is only printed, and construction goes on with the remaining setup.
			e.printStackTrace();
		}
		
		// Project and name change listeners are registered only in these three modes;
		// processWindowClose removes both in any mode.
		if (mode == SOURCE_MODE
				|| mode == TARGET_MODE
				|| mode == CONNECTOR_EDITOR_MODE) {
			if (masterModelListenerManager instanceof IProjectListenerManager) {
				masterModelListenerManager.addProjectChangeListener(this);
			}
			masterModelListenerManager.addDataModelNameChangeListener(this);
		}

		// The order of these calls fixes the order of connectorTypes. That order decides which
		// connector wins in setActiveConnectorType when several accept one data type.
		if (DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.ASCII, mode)) {
			initASCII(mode);
		}
		if (DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.JDBC, mode)) {
			initJDBC(mode);
		}
		if (DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.OS390, mode)) {
			initOS390(mode);
		}
		if (DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.EXCEL, mode)) {
			initEXCEL(mode);
		}
		if (DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.DG, mode)) {
			initDataGeneration(mode);
		}
		if (DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.NULL_SOURCE, mode)) {
			initNullSource(mode);
		}

		// This runs after the connectors are created, so each of them receives the navigation
		// control; it also checks the button status.
		setNavigationControl(navControl);
		// The sub model is reset here, before setIsolatedConnection and setSQLStatement fill it.
		// The name combo is still empty at this point.
		restartDataConnector();
		setIsolatedConnection(ic);
		setSQLStatement(sqlStatement);

		// The isolated connection is already set, so buildConnectorNames can list and select it.
		// Listeners are attached only after both combos are filled, so the initial population
		// fires no handler.
		buildConnectorNames();
		cbxConnectorName.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only a selection the user makes directly counts as coming from the name combo.
				// When the type handler sets the name combo, as it does to reset it to NEW, the
				// type flag is already true, so this flag stays false and the name handler skips
				// its reset. The flag is cleared again once the handler returns.
				originatedFromNameCbx = !originatedFromTypeCbx;
				cbxConnectorName_actionPerformed(e);
				originatedFromNameCbx = false;
			}
		});
		
		buildConnectorTypes();
		cbxConnectorType.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// This mirrors the name combo rule. When the name handler selects a type to
				// advance the panels, the name flag is true, so this flag stays false. The type
				// handler then shows the connector's next panel without resetting the name to NEW
				// or building a new connection.
				originatedFromTypeCbx = !originatedFromNameCbx;
				cbxConnectorType_actionPerformed(e);
				originatedFromTypeCbx = false;
			}
		});
	}

	/**
	 * During init, connectorTypes is still empty; the loop matters when an opened project brings
	 * another master model.
	 */
	private void setMasterModel(IMasterModel masterModel) {
		this.masterModel = masterModel;
		for (ConnectorType connectorType : connectorTypes) {
			connectorType.setMasterModel(masterModel);
		}
	}
	
	public boolean isOriginatedFromTypeCbx() {
		return originatedFromTypeCbx;
	}
	
	@SneakyThrows
	public void setSQLStatement(SqlStatement sqlStatement) {
		if (sqlStatement != null) {
			// The sub model holds a clone rather than the caller's statement. A null statement
			// leaves the current one in place.
			SqlStatement sqlStatementClone = (SqlStatement) sqlStatement.clone();
			subModel.getSQLQuerySubModel().setSQLStatementObj(sqlStatementClone);
		}
	}

	private void jbInit() throws Exception {
		pnlDataConnector.setLayout(gridBagLayout2);
		cbxConnectorName.setMaximumSize(new Dimension(120, 21));
		cbxConnectorName.setMinimumSize(new Dimension(70, 20));
		cbxConnectorName.setPreferredSize(new Dimension(120, 20));
		cbxConnectorName.setToolTipText("Select \\unew to create a data connector");
		cbxConnectorName.setMaximumRowCount(20);
		lblConnectorName.setName("");
		lblConnectorName.setMaximumSize(new Dimension(120, 15));
		lblConnectorName.setMinimumSize(new Dimension(100, 15));
		lblConnectorName.setPreferredSize(new Dimension(100, 15));
		lblConnectorName.setRequestFocusEnabled(false);
		lblConnectorName.setText("Connector Name:");
		lblConnectorType.setMaximumSize(new Dimension(120, 15));
		lblConnectorType.setMinimumSize(new Dimension(100, 15));
		lblConnectorType.setPreferredSize(new Dimension(100, 15));
		lblConnectorType.setRequestFocusEnabled(false);
		lblConnectorType.setText("Connector Type:");
		txtConnectorSummary.setOpaque(false);
		txtConnectorSummary.setPreferredSize(new Dimension(600, 35));
		txtConnectorSummary.setRequestFocusEnabled(false);
		txtConnectorSummary.setEditable(false);
		txtConnectorSummary.setText("Use the NAME dropdown to select a previously defined connector. Use the TYPE dropdown to select the connection type for a new connector. Press <Next> to continue.");
		txtConnectorSummary.setLineWrap(true);
		txtConnectorSummary.setWrapStyleWord(true);
		this.setBorder(BorderFactory.createLoweredBevelBorder());
		this.setDoubleBuffered(true);
		this.setMinimumSize(new Dimension(420, 400));
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(440, 420));
		this.setLayout(gridBagLayout1);
		cbxConnectorType.setMaximumSize(new Dimension(120, 21));
		cbxConnectorType.setMinimumSize(new Dimension(70, 20));
		cbxConnectorType.setPreferredSize(new Dimension(120, 20));
		cbxConnectorType.setToolTipText("Select type of data connector to be configured");
		pnlLower.setLayout(borderLayout1);
		pnlLower.setPreferredSize(new Dimension(500, 400));
		pnlDataConnector.setMinimumSize(new Dimension(400, 90));
		pnlDataConnector.setMaximumSize(new Dimension(400, 90));
		pnlDataConnector.setPreferredSize(new Dimension(400, 90));
		pnlDataConnector.add(txtConnectorSummary, 
		        new GridBagConstraints(0,
					0,
					2,
					1,
					1.0,
					1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(0, 15, 0, 15),
					0,
					0));
		pnlDataConnector.add(lblConnectorName, 
		        new GridBagConstraints(0,
					1,
					1,
					1,
					0,
					0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					new Insets(0, 20, 1, 0),
					0,
					0));
		pnlDataConnector.add(cbxConnectorName, 
		        new GridBagConstraints(0,
					2,
					1,
					1,
					.5,
					0,
					GridBagConstraints.SOUTH,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 20, 0, 20),
					0,
					0));
		pnlDataConnector.add(lblConnectorType, 
		        new GridBagConstraints(1,
					1,
					1,
					1,
					.5,
					0,
					GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					new Insets(0, 20, 1, 2),
					0,
					0));
		pnlDataConnector.add(cbxConnectorType, 
		        new GridBagConstraints(1,
					2,
					1,
					2,
					.5,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 20, 5, 20),
					0,
					0));
		
		add(pnlDataConnector, 
		        new GridBagConstraints(0,
					0,
					1,
					1,
					0,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0),
					0,
					0));
		add(sepUpperLower, 
		        new GridBagConstraints(0,
					1,
					1,
					1,
					0,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0),
					0,
					0));
		add(pnlLower, new GridBagConstraints(0,
		        2,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),
				0,
				0));
	}

	public IDataConnectorSubModel getSubModel() {
		return subModel;
	}
	
	
	
	/**
	 * When a data connector is being finished or canceled, the user interface needs to be
	 * reset to a default. 
	 */
	void restartDataConnector() {
		
		setUpperPanelVisible(true);
		cbxConnectorName.setEnabled(true);
		cbxConnectorType.setEnabled(true);
		if (activeConnectorType != null) {
			// select active connection in combo list
			int x = 0;
			for (x = 0; x < cbxConnectorName.getItemCount(); x++) {
				Object obj = cbxConnectorName.getItemAt(x);
				if (obj instanceof IsolatedConnection) {
					IsolatedConnection conn = (IsolatedConnection)obj;
					if (conn.getConnection().getName().equals(subModel.getMostRecentConnectionName())) {
						cbxConnectorName.setSelectedIndex(x);
						break;
					}
				}
			}
			// if connection has been removed from the list, default to type
			if (x >= cbxConnectorName.getItemCount()) 
			{
				subModel.init();
				cbxConnectorType.setSelectedItem(activeConnectorType.getTypeName());
			}
		} else {
			// With no active type, the dialog returns to creating a new connector.
			subModel.init();
			cbxConnectorName.setSelectedItem(NEW);
		}
		// The reset itself must not leave the project marked as changed.
		subModel.clearDirtyProject();
	}
	
	private void buildConnectorNames() {
		
		try {
			cbxConnectorName.setEnabled(false);
			cbxConnectorType.setEnabled(false);
			
			// Both combos are disabled while items are replaced. The action handlers return early
			// on a disabled combo, so adding and selecting items here starts no connector panels.
			// The templates entry is always index 0 and NEW is index 1.
			cbxConnectorName.removeAllItems();
			cbxConnectorName.addItem(new String(TEMPLATES));
			cbxConnectorName.addItem(new String(NEW));
			cbxConnectorName.setSelectedItem(NEW);
			// A connection given at construction, or set later, is listed right after NEW and
			// selected, ahead of the project's default connections.
			if (isolatedConnection != null) {
				cbxConnectorName.addItem(isolatedConnection);
				cbxConnectorName.setSelectedItem(isolatedConnection);
			}
			
			masterModel.getProject();
			
			List<Connection> connections = dataModelHelper.getDefaultConnections();
			if (connections != null) {
				Iterator<Connection> itr = connections.iterator();
				while (itr.hasNext()) {
					Connection conn = itr.next();
					
					addConnectorName(conn);
				}
			}
		} finally {
			cbxConnectorName.setEnabled(true);
			cbxConnectorType.setEnabled(true);
		}
		cbxConnectorName.setToolTipText("Select existing data connection or " + NEW + " to create a new connector");
	}
	
	private void addConnectorName(Connection conn) {
		
		// Data generation, predefined DGF and null source connections never appear in the name
		// combo. The same rule applies to connections added later through a project change.
		if (conn.isDataGeneration()){
			return;			/* so as not to show the dataGen connector */
		}
		
		if (conn.isPredefinedDGF()){
			return;
		}
		
		if (conn.isNullSource()){
			return;
		}
		
		IsolatedConnection ic = new IsolatedConnection(conn, null, null, masterModel);
		cbxConnectorName.addItem(ic);				
	}

	private void removeConnectorName(Connection conn) {
		if (conn == null) {
			return;
		}
		for (int x = 0; x < cbxConnectorName.getItemCount(); x++) {
			Object obj = cbxConnectorName.getItemAt(x);
			if (obj instanceof IsolatedConnection) {
				IsolatedConnection ic = (IsolatedConnection)obj;
				// Removal matches by Connection equality. The update below matches by name
				// ignoring case, and selectConnector matches the exact name.
				if (((Object) conn).equals(ic.getConnection())) {
					cbxConnectorName.removeItemAt(x);
					return;
				}
			}
		}		
	}

	private void updateConnectorName(Connection conn) {
		if (conn == null) {
			return;
		}
		for (int x = 0; x < cbxConnectorName.getItemCount(); x++) {
			Object obj = cbxConnectorName.getItemAt(x);
			if (obj instanceof IsolatedConnection) {
				IsolatedConnection ic = (IsolatedConnection)obj;
				if (conn.getName().equalsIgnoreCase(ic.getConnection().getName())) {
					// The entry keeps its position and only its wrapped connection is replaced;
					// only the first matching entry changes.
					ic.setConnection(conn);
					return;
				}
			}
		}		
	}

	/**
	 * Builds the connector types as defined by the connector types defined for a specific mode.
	 */
	public void buildConnectorTypes() {
		
		try {
			cbxConnectorName.setEnabled(false);
			cbxConnectorType.setEnabled(false);
			
			TreeSet<String> sortedSet = buildSortedConnectorTypeList(connectorTypes);
			
			cbxConnectorType.removeAllItems();
			// The blank first entry is added only when there is a choice to make. With a single
			// type, that type is the only item and showNextPanel selects it. The TreeSet sorts
			// display names and drops duplicates, so two data types with the same display name
			// appear once.
			if (sortedSet.size() > 1) {
				cbxConnectorType.addItem("");
			}
			Iterator<String> itr2 = sortedSet.iterator();
			while (itr2.hasNext()) {
				cbxConnectorType.addItem(itr2.next());
			}
		} finally {
			// The row count equals the item count, so the whole list shows without scrolling. This
			// runs in finally so the combos are re-enabled even if building fails.
			cbxConnectorType.setMaximumRowCount(cbxConnectorType.getItemCount());
			cbxConnectorName.setEnabled(true);
			cbxConnectorType.setEnabled(true);
		}
	}
	
	private void initASCII(int mode) {
		conASCII = new ASCIIConnector(masterModel, mode);
		conASCII.getListeners().addPanelStatusListener(this);
		conASCII.setUpdateListener(updateListener);
		conASCII.initialize(getSubModel());
		conASCII.setNavigationContainer(pnlLower);
		
		connectorTypes.add (conASCII);
	}	
	private void initJDBC(int mode) {
		
		conJDBC = new JDBCConnector(masterModel, mode);
		conJDBC.getListeners().addPanelStatusListener(this);
		conJDBC.setUpdateListener(updateListener);
		conJDBC.initialize(getSubModel());
		conJDBC.setNavigationContainer(pnlLower);
		connectorTypes.add (conJDBC);
	}
	
	private void initEXCEL(int mode) {
		conEXCEL = new MSExcelConnector(masterModel, mode);
		conEXCEL.getListeners().addPanelStatusListener(this);
		conEXCEL.setUpdateListener(updateListener);
		conEXCEL.initialize(getSubModel());
		conEXCEL.setNavigationContainer(pnlLower);
		connectorTypes.add (conEXCEL);
	}
	private void initDataGeneration(int mode) {
	   
		conDG = new DataGenerationConnector(masterModel, mode);
		conDG.getListeners().addPanelStatusListener(this);
		conDG.setUpdateListener(updateListener);
		conDG.initialize(getSubModel());
		conDG.setNavigationContainer(pnlLower);
		connectorTypes.add (conDG);
	}
	
	private void initNullSource(int mode) {
	    
	 conNullSrc = new NullSourceConnector(masterModel, mode);
		 conNullSrc.getListeners().addPanelStatusListener(this);
		 conNullSrc.setUpdateListener(updateListener);
		 conNullSrc.initialize(getSubModel());
		 conNullSrc.setNavigationContainer(pnlLower);
	        connectorTypes.add (conNullSrc);
	}
	
	
	private void initOS390(int mode) {
		conOS390 = new OS390Connector(masterModel, mode);
		conOS390.getListeners().addPanelStatusListener(this);
		conOS390.setUpdateListener(updateListener);
		conOS390.initialize(getSubModel());
		conOS390.setNavigationContainer(pnlLower);
		connectorTypes.add (conOS390);
	}
	
	/**
	 * Provides the dispatch function for a panel status events
	 */
	@Override
	public void dispatchPanelStatus(PanelStatusEvent pse) {
		
		setConnectorSummary(pse.getSummaryText());
		// The combos are enabled only when the event enables both of them.
		setComboEnabled((pse.getNameComboEnabled() && pse.getTypeComboEnabled()));
		setUpperPanelVisible(pse.isUpperPanelVisible());
	}
	
	/**
	 * Retrieves the mode of the data connectors.
	 */
	public int getMode() {
		return mode;
	}
	
	/**
	 * Sets mode of the data connectors.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Closes the current session of the data connectors.
	 */
	public void closeSessions() {
		if (activeConnectorType != null) {
			activeConnectorType.closeSessions();
		}
	}
	
	/**
	 * Retrieves the current active connector type.
	 */
	public ConnectorType getActiveConnectorType() {
		return activeConnectorType;
	}
	
	/**
	 * Sets the active connector type to the specified data type.
	 */
	public void setActiveConnectorType(DataType_ENUM dataType) {
		setActiveConnectorType(dataType, false);
	}
	
	/**
	 * Sets the active connector type to the specified data type.
	 */
	private void setActiveConnectorType(DataType_ENUM dataType, boolean initialUpdate) 
	{
		// Cleared first, so a data type that no connector accepts leaves no active type. The first
		// connector in connectorTypes whose setIndex accepts the type wins, and that order is the
		// order in which init added them.
		activeConnectorType = null;
		if (dataType != null) 
		{			
			Iterator<ConnectorType> itr = connectorTypes.iterator();
			while (itr.hasNext()) 
			{
				ConnectorType ct = itr.next();
				if (ct.setIndex(dataType)) 
				{
					activeConnectorType = ct;
					/*Clear the COBOL metadata so that a new one is created
					instead of reusing the existing one*/
					activeConnectorType.setCOBOLMetadata(null);
					// The chosen connector is reset to its defaults, its table lists are emptied
					// and its sessions closed, so nothing carries over from an earlier run.
					activeConnectorType.setCurrentPanel(-1);
					activeConnectorType.setDefaultValues();
					activeConnectorType.setInitialUpdate(initialUpdate);
					activeConnectorType.getExistingTables().clear();
					activeConnectorType.getSelectedTables().clear();
					
					activeConnectorType.closeSessions();
					break;
				}
			}			
		}
	}
	
	/**
	 * Determines if the specified data type is valid for the connector type registered for it.
	 */
	public boolean isValidDataType(DataType_ENUM dataType) {					
		return DataConnectorModesRegistry.getConnectorType(dataType).isValid();
	}
	
	/**
	 * Sets the connector summary area to the specified text string.
	 */
	private void setConnectorSummary(String summary) {
		txtConnectorSummary.setText(summary);
	}
	
	/**
	 * Enables the connector name and type combo boxes based on specified boolean value.
	 */
	public void setComboEnabled(boolean enabled) {
		cbxConnectorName.setEnabled(enabled);
		cbxConnectorType.setEnabled(enabled);
	}
	
	/**
	 * Sets the upper panel to be visible based on specified boolean value.
	 */
	private void setUpperPanelVisible(boolean upperPanelVisible) {
		pnlDataConnector.setVisible(upperPanelVisible);
		sepUpperLower.setVisible(upperPanelVisible);
	}
	
	/**
	 * Called when name combo is clicked
	 */
	private void cbxConnectorName_actionPerformed(ActionEvent e) 
	{
		if (!cbxConnectorName.isEnabled()) {
			return;
		}
		
		Object selectedObject = cbxConnectorName.getSelectedItem();
		
		if (selectedObject.equals(NEW)) {
			if (originatedFromNameCbx) {
				setActiveConnectorType(null);
				if (getNavigationControl() != null) {
					setHelpFileName("DataConnector");
				}
				cbxConnectorType.setSelectedIndex(0);
			}
			return;
		}
		
		// The templates entry opens the template dialog. When that returns nothing, the combo goes
		// back to NEW; selectedObject is still the templates string, so the next check returns.
		if (selectedObject.equals(TEMPLATES)) {
			IsolatedConnection conn = getConnectorTemplate(navControl != null
					? navControl.getWindowInstance() : SwingUtilities.getWindowAncestor(this));
			if (conn != null) {
				selectedObject = conn;
			} else {
				cbxConnectorName.setSelectedItem(NEW);
			}
		}

		if (!(selectedObject instanceof IsolatedConnection)) {
			return;
		}
		
		setIsolatedConnection((IsolatedConnection)selectedObject);
		
		// The chosen connection is of a different type than the one shown in the type combo, so a
		// default SQL query replaces the one left from the earlier type.
		if (activeConnectorType != null 
				&& !activeConnectorType.getTypeName().equals(cbxConnectorType.getSelectedItem())) {
				subModel.getSQLQuerySubModel().buildDefaultSQLQuery();
		}
		
		// simulate a cbxConnector type event to advance panel
		if (activeConnectorType != null && dataModelHelper.isSupportedConnection(activeConnectorType.getType(), mode)) {
			cbxConnectorType.setSelectedItem(activeConnectorType.getTypeName());
		} else {
			cbxConnectorType.setSelectedItem("");
		}
	}
	
	@SneakyThrows
	private void setIsolatedConnection(IsolatedConnection ic) {
		isolatedConnection = ic;
		// A null connection only clears the field; the sub model and the active type stay as they
		// are.
		if (ic == null) {
			return;
		}
		Connection conn = ic.getConnection();
		DataType_ENUM connType = conn.getDataType();
		User user = ic.getUser();
		DataServer dataServer = ic.getDataServer();
		
		// A connection picked from the combo is cloned, and its user and data server are looked up
		// by qualified name in the master model and cloned as well. A template connection is used
		// as given, with the user and data server picked in the template dialog.
		if (!ic.isFromTemplate()) {
			if (conn != null) {
				conn = (Connection) conn.clone();
			}
			user = (User) ((AbstractBaseDataModel)masterModel).getObjectByQualifiedName(conn.getUserName());
			if (user != null) {
				user = (User)user.clone();
			}
			dataServer = (DataServer) ((AbstractBaseDataModel)masterModel).getObjectByQualifiedName(conn.getDataServerName());
			if (dataServer != null) {
				dataServer = (DataServer)dataServer.clone();
			}
		}
		
		subModel.setConnection(conn, user, dataServer);
		setActiveConnectorType(connType);
		
		// No connector accepted the data type. A type whose support was dropped gets resource
		// message 80335; any other type is passed to the helper.
		if (activeConnectorType == null) {
			if (connType.isSupportDropped()) {
				CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 80335, new Object []{connType}, 
					JOptionPane.INFORMATION_MESSAGE, CWDataConnectorException.getResourceBundle());
			} else {
				dataConnectorHelper.onFailedToSetIsolatedConnection(this, connType);
			}
		}
	}
	
	/**
	 * Creates a sorted set for a list of connectors based on connector types.
	 */
	private TreeSet<String> buildSortedConnectorTypeList (List<ConnectorType> connectorTypes) {
		
		TreeSet<String> sortedSet = new TreeSet<>();
		Iterator<ConnectorType> itr2 = connectorTypes.iterator();
		while (itr2.hasNext()) {
			ConnectorType ct = itr2.next();
			Set<DataType_ENUM> dataTypes = DataConnectorModesRegistry.getSupportedDataTypes(ct.getConnectorType(), mode);
			Iterator<DataType_ENUM> itr3 = dataTypes.iterator();
			while (itr3.hasNext()) {
				DataType_ENUM dataType = itr3.next();
				if (dataModelHelper.isSupportedConnection(dataType, mode)) {
					sortedSet.add(dataModelHelper.getDisplayName(dataType));
				}
			}
		}
		return sortedSet;
	}
	
	/**
	 * Sets the active connector type after THE TYPE combo box is clicked.
	 */
	private void cbxConnectorType_actionPerformed(ActionEvent e) {
	
		if (!cbxConnectorType.isEnabled()) {
			return;
		}
		ConnectorType activeConnectorType = getActiveConnectorType();
		Object selectedObject = cbxConnectorType.getSelectedItem(); 
		String selectedItem = selectedObject == null ? "" : selectedObject.toString();
		
		// Only a type chosen directly starts a new connector. The name combo goes back to NEW, a
		// fresh connection and default SQL query are built, and the chosen display name is parsed
		// to a data type. A choice relayed from the name combo keeps the connection already set by
		// setIsolatedConnection.
		if (isOriginatedFromTypeCbx()) {
			cbxConnectorName.setSelectedItem(DataConnector.NEW);
			getSubModel().buildNewConnection();
			// build default SQL Query
			// This is because, user can store some data in sql panel.
			// That sql statement should not be persisted, as user is
			// creating new connection.
			getSubModel().getSQLQuerySubModel().buildDefaultSQLQuery();
			
			try {
				setActiveConnectorType(masterModel.getDataModelHelper().parseDataType(selectedItem));
			} catch (IllegalArgumentException ex) {
				setActiveConnectorType(null);
			}
		}
		activeConnectorType = getActiveConnectorType();
		if (activeConnectorType == null) {
			handleMissingActiveConnectorType();
		} else {
			handleUpdatedActiveConnectorType();
		}
	}
	
	public void checkButtonStatus() 
	{
		dataConnectorHelper.checkButtonStatus(this);
	}

	public boolean gotRequiredFields() {
		// be able to de-activate 'Next' in the data connector panel
		if (pnlLower.getComponentCount() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void checkMenuStatus() {
		JMenuBar jMenuBar = navControl.getJMenuBar();
		if (jMenuBar instanceof ICommonMenuActions) {
			ICommonMenuActions menuBar = (ICommonMenuActions) jMenuBar;
			
			// Every edit action in the menu bar loses its listener while this panel is checked.
			menuBar.getCopyAction().setActionListener(null);
			menuBar.getCutAction().setActionListener(null);
			menuBar.getPasteAction().setActionListener(null);
			menuBar.getClearDeleteAction().setActionListener(null);
			menuBar.getUndoAction().setActionListener(null);
			menuBar.getRedoAction().setActionListener(null);
			menuBar.getFindAction().setActionListener(null);
			menuBar.getReplaceAction().setActionListener(null);
		}
	}
	
	@Override
	public void setNavigationControl(NavigationControl navControl) 
	{
		this.navControl = navControl;
		Iterator<ConnectorType> itr = connectorTypes.iterator();
		while (itr.hasNext()) {
			ConnectorType ct = itr.next();
			ct.setNavigationControl(navControl);
		}
		checkButtonStatus();
	}

	@Override
	public NavigationControl getNavigationControl() 
	{
		return navControl;
	}
	
	/**
	 * Called when a panel is put into the content pane to be displayed.
	 */
	@Override
	public boolean showNextPanel(Container container) 
	{
		Component activeComponent = null;
		if (container.getComponentCount() > 0) {
			activeComponent = container.getComponent(0);
		}
		// The panel moves itself into an outside container unless that container is its own lower
		// panel or already shows a DataConnector.
		if (container != pnlLower && !(activeComponent instanceof DataConnector)) {
			container.removeAll();
			container.add(this, BorderLayout.CENTER);
			container.validate();
		}
		if (activeConnectorType != null) {
			boolean shown = activeConnectorType.showNextPanel(pnlLower);
			/*If the connector did not show a next panel,
			the data connector is reset to its initial state*/
			if(!shown)
			{				
				restartDataConnector();
			}
			checkButtonStatus();
			// A type newly chosen by the user counts as a clean start, so setting up its panel
			// does not mark the project dirty.
			if (isOriginatedFromTypeCbx()) {
				getSubModel().clearDirtyProject();
			}
			return shown;
		} else if (cbxConnectorType.getItemCount() == 1) {
			// With exactly one type, and so no blank entry, that type is selected automatically,
			// which fires the type listener.
			cbxConnectorType.setSelectedIndex(0);
		}
		subModel.clearDirtyProject();
		checkButtonStatus();
		return true;
	}
	
	/**
	 * Called when a previous panel needs to be shown.
	 */
	@Override
	public boolean showBackPanel(Container container) 
	{
		// The connector handles Back first. Once it has no earlier panel, the lower panel is
		// cleared and the name combo reset. False is returned only when the lower panel was
		// already empty.
		if (activeConnectorType != null) {
			if (activeConnectorType.showBackPanel(pnlLower)) {
				return true;
			}
		}
		if (pnlLower.getComponentCount() > 0) {
			cbxConnectorName.setSelectedItem(NEW);
			pnlLower.removeAll();
			pnlLower.repaint();
			subModel.clearDirtyProject();
			checkButtonStatus();
			return true;
		}
		return false;
	}
	
	/**
	 * Determines if the panels for the active connector is finished. If it is, the initial
	 * panel is set; otherwise, the panel for the active connector remains.
	 */
	@Override
	public boolean doMore(Container container) 
	{
		// Returns false while the connector has more to do; otherwise the dialog is reset and true
		// is returned.
		if (activeConnectorType != null && !activeConnectorType.doMore(pnlLower)) {
			return false;
		}
		setActiveConnectorType(null);
		restartDataConnector();
		checkButtonStatus();
		return true;
	}
	
	/**
	 *  Finishes the active connector and resets the data connector. If the active
	 *  connector has not concluded, it remains.
	 */
	@Override
	public boolean doFinish(Container container) {
		
		 // Returns true while the active connector is not finished, so its panel stays; returns
		 // false after the reset.
		 if (activeConnectorType != null && 
				 !activeConnectorType.doFinish(pnlLower)) {
        	return true;
	    }
	    setActiveConnectorType(null);
        restartDataConnector();
	    checkButtonStatus();
		return false;
	}
	
	/**
	 * Cancels the active connector, if any, and resets the data connector.
	 */
	@Override
	public boolean doCancel(Container container) {
		// Always resets and returns true. The container argument is not used here, which is why
		// dispatchProjectChange passes this.
		if (activeConnectorType != null) {
			activeConnectorType.doCancel(pnlLower);
		}		
		setActiveConnectorType(null);
		restartDataConnector();
		checkButtonStatus();
		return true;
	}
	
	@Override
	public boolean panelInFocus(Container container) 
	{
		boolean focused = false;
		if (activeConnectorType != null) {
			focused = activeConnectorType.panelInFocus(pnlLower);
		}
		dataConnectorHelper.onPanelInFocus(this);
		
		// The navigation control takes this panel's preferred size each time the panel gains
		// focus.
		navControl.setPreferredSize(getPreferredSize());
		checkButtonStatus();
		return focused;
	}
	
	@Override
	public boolean panelOutOfFocus(Container container) 
	{
		/*
		 * Disable the metadata and SQL pass menus of the main menu bar
		 * when switching to other panels.
		 */
		IMenuBar menuBar = dataModelHelper.getUIHelper().getMainMenuBar();
		// The main menu bar may be absent.
		if(menuBar != null){
		    menuBar.setMetadataMenuEnabled(false);
		    menuBar.setSQLPassMenuEnabled(false);
		}
		return true;
	}
	
	/**
	 * Called when this panel is closing.  
	 */
	@Override
	public boolean processWindowClose(Container container) 
	{
		if (activeConnectorType != null) {
			activeConnectorType.processWindowClose(pnlLower);
		}
		// After closing, this panel no longer receives project or name change events.
		activeConnectorType = null;
		masterModelListenerManager.removeProjectChangeListener(this);
		masterModelListenerManager.removeDataModelNameChangeListener(this);
		return true;
	}
	
	@Override
	public void dispatchProjectChange(ProjectEvent event, boolean add) {
		if (event.getProjectAction().equals(ProjectStatus_ENUM.OPEN)) {
			// On open, sessions and the active connector are dropped. When the project belongs to
			// a master model, that model replaces the current one before the combos are rebuilt.
			closeSessions();
			setActiveConnectorType(null);
			IProject prj = (IProject)event.getSource();
			Object parent = prj.getParent();
			if (parent instanceof IMasterModel) {
				setMasterModel((IMasterModel) parent);
			}
			restartDataConnector();
			checkButtonStatus();
			buildConnectorNames();
		} else if (event.getProjectAction().equals(ProjectStatus_ENUM.CLOSED)) {
			// On close, any connector in progress is cancelled and the isolated connection cleared
			// so it is not listed again. The per-type counts are then reset.
			doCancel(this);
			setIsolatedConnection(null);
			buildConnectorNames();
			Iterator<ConnectorType> itr = connectorTypes.iterator();
			while (itr.hasNext()) {
				ConnectorType ct = itr.next();
				ct.resetTypeCounts();
			}			
		} else if (event.getProjectAction().equals(ProjectStatus_ENUM.CHANGED) 
				&& event.getSource() instanceof DataModelChangeEvent) {
			// Only data model changes about Connection objects update the name combo.
			DataModelChangeEvent e = (DataModelChangeEvent)event.getSource();
			switch (e.getType()) {
				case DataModelChangeEvent.ADD_EVENT: // added
					if (e.getSource() instanceof Connection) {
						addConnectorName((Connection)e.getSource());
					}
					break;
				case DataModelChangeEvent.DELETE_EVENT: // removed
					if (e.getSource() instanceof Connection) {
						removeConnectorName((Connection)e.getSource());
					}
					break;
				case DataModelChangeEvent.UPDATE_EVENT: // changed
					if (e.getSource() instanceof Connection) {
						updateConnectorName((Connection)e.getSource());
					}
					break;
				default:
			}
		}
	}
	
	@Override
	public void dispatchDataModelNameChange(DataModelNameChangeEvent event) {
		if (event.getSource() instanceof Project) {
			String newProjectName = ((Project)event.getSource()).getName();
			// Keeps the qualified names map in step with a project rename.
			dataModelHelper.getQualifiedNamesMap().renameProject(getSubModel().getProject(), newProjectName, false);
		}
	}
	
	/**
	 * Opens saved connectors and returns a new isolated connection.
	 */
	public IsolatedConnection getConnectorTemplate(Window parent) {
		return getConnectorTemplate(parent, mode, masterModel);
	}

	/**
	 * Opens saved connectors and returns a new isolated connection.
	 */
	public static IsolatedConnection getConnectorTemplate(Window parent, int mode, IMasterModel masterModel) {
		try {
			// The dialog fills params with the connection, data server and user, in that order. A
			// parent that is neither a JFrame nor a JDialog shows no dialog, so params stays empty
			// and null is returned.
			Vector<Object> params = new Vector<>(3);
	
			if (parent instanceof JFrame) {
				OpenDialog openDialog = new OpenDialog(masterModel, (JFrame) parent, 4, mode, params);
				openDialog.show();
			} else if (parent instanceof JDialog) {
				OpenDialog openDialog = new OpenDialog(masterModel, (JDialog) parent, 4, mode, params);
				openDialog.show();
			}
			// Anything other than three values with a connection first is treated as no choice.
			if (params.size() != 3 || params.get(0) == null) {
				return null;
			}
			Connection conn = (Connection) params.get(0);
			DataServer dataServer = (DataServer) params.get(1);
			User user = (User) params.get(2);
			IsolatedConnection ic = new IsolatedConnection(conn, user, dataServer, masterModel);
			// Marked as a template so that setIsolatedConnection uses its user and data server as
			// given instead of looking them up.
			ic.setFromTemplate(true);
			return ic;
		} catch (CWException cpe) {
			ExceptionDialog.showCWException(cpe);
		} catch (ClassCastException cce) {
			// A wrong object type in params is reported with code 80000, and null is returned.
			ExceptionDialog.showCWException(new CWDataConnectorException(80000, cce));
		}		
		return null;
	}
	public static int showOkCancelBox(String title, String message) {
		JOptionPane pane = new JOptionPane();
		pane.setMessageType(JOptionPane.YES_NO_OPTION);
		pane.setOptionType(JOptionPane.OK_CANCEL_OPTION);
		pane.setInitialValue(new Integer(JOptionPane.YES_OPTION));
		pane.setMessage(message);
		JDialog dialog = pane.createDialog(NavigationControl.getCurrentInstance().getWindowInstance(), title);
		dialog.setVisible(true);
		// Closing the box without pressing a button leaves a null value, which is reported as
		// CANCEL_OPTION. OK yields OK_OPTION, which equals YES_OPTION (both 0);
		// addObjectToListener tests for YES_OPTION.
		if (pane.getValue() == null) {
			pane.setValue(new Integer(JOptionPane.CANCEL_OPTION));
		}
		return ((Integer)pane.getValue()).intValue();
	}
	
	/**
	 * Adds an object to a listener by calling an appropriate add data model objects method
	 * that accommodates duplicate name checking.
	 */
	public static int addObjectToListener(IMasterModel masterModel, AbstractListenerManager lm, Object obj) {
		return addObjectToListener(masterModel, lm, obj, null, null);
	}
	public static int addObjectToListener(IMasterModel masterModel, AbstractListenerManager lm, Object obj, DataModelAddStatus_ENUM addEnum, DataModelUpdateStatus_ENUM updateEnum) {
		// Objects that are not named entries return CANCELLED at once.
		if (!(obj instanceof IDataModelNamedEntry)) {
			return CANCELLED;
		}
		IDataModelNamedEntry entry = (IDataModelNamedEntry)obj;
		boolean add = true;
		// Loops until an add or update succeeds or the user cancels. showNewNameDialog returns 0,
		// 1 or 2, which line up with YES_OPTION, NO_OPTION and CANCEL_OPTION. So 0 retries the add
		// under the new name, 1 retries as an update, and 2 cancels. A renamed entry that still
		// clashes prompts again.
		while (true) {
			try {
				if (add) {
					return addDataModelObject(masterModel, lm, entry, addEnum);
				} else {
					return updateDataModelObject(masterModel, lm, entry, updateEnum);
				}
			}
			catch (CWException ce) {
				if (masterModel.getDataModelHelper().isDuplicateNameException(ce)) {
					int rc = showNewNameDialog(entry);
					if (rc == JOptionPane.CANCEL_OPTION) {
						return CANCELLED;
					}
					add = (rc == JOptionPane.YES_OPTION);
				} else {
					// Any other error asks whether to go on. OK gives FAILED so a caller can move
					// to the next object; cancel gives CANCELLED.
					int rc = DataConnector.showOkCancelBox(new StringBuilder().append("ConverterProException - ").append(ce.getErrorCode()).toString(),
							new StringBuilder().append("An error occurred processing DataServer - ").append(entry.getName()).append(".\n").append(
									"Press <OK> to continue with next object.").toString());
					if (rc == JOptionPane.YES_OPTION) {
						return FAILED;
					} else {
						return CANCELLED;
					}
				}
			}
		}
	}
	
	/**
	 * Adds a standard data model object to a listener that can throw a duplicate name exception.
	 */
	public static int addDataModelObject(IMasterModel masterModel, AbstractListenerManager lm, IDataModelNamedEntry entry) throws CWException
	{
		return addDataModelObject(masterModel, lm, entry, null);
	}
	
	/**
	 * Adds a standard data model object to a listener that can throw a duplicate name exception.
	 * A status value can be provided to track the progress of event processing.
	 */
	public static int addDataModelObject(IMasterModel masterModel, AbstractListenerManager lm, IDataModelNamedEntry entry,
										 DataModelAddStatus_ENUM dmasEnum) throws CWException
	{
		// Only entries not already valid are validated. A validation CWException propagates before
		// any event fires.
		if (!((IDataModelEntry)entry).isValid()) {
			masterModel.getDataModelHelper().validateDataModelObject(entry);
		}
		lm.fireDataModelAdd(new DataModelAddEvent(entry, null, dmasEnum));
		return ADDED;
	}

	/**
	 * Updates a standard data model object to a listener that can throw a duplicate name exception.
	 */
	public static int updateDataModelObject(IMasterModel masterModel, AbstractListenerManager lm, IDataModelNamedEntry entry) throws CWException
	{
		return updateDataModelObject(masterModel, lm, entry, null);
	}
	
	/**
	 * Updates a standard data model object (that can throw a duplicate name exception) to a listener.
	 * A status value can be provided to track the progress of event processing.
	 */
	public static int updateDataModelObject(IMasterModel masterModel, AbstractListenerManager lm, IDataModelNamedEntry entry,
										 	DataModelUpdateStatus_ENUM dmusEnum) throws CWException
	{
		if (!((IDataModelEntry)entry).isValid()) {
			masterModel.getDataModelHelper().validateDataModelObject(entry);
		}
		lm.fireDataModelUpdate(new DataModelUpdateEvent(entry, null, dmusEnum));
		return UPDATED;
	}
	
	/**
	 * Deletes a standard data model object from a listener that can throw an exception.
	 */
	public static int deleteDataModelObject(IMasterModel masterModel, AbstractListenerManager lm, IDataModelNamedEntry entry) throws CWException
	{
		return deleteDataModelObject(masterModel, lm, entry, null);
	}
	
	/**
	 * Deletes a standard data model object from a listener that can throw an exception.
	 * A status value can be provided to track the progress of event processing.
	 */
	public static int deleteDataModelObject(IMasterModel masterModel, AbstractListenerManager lm, IDataModelNamedEntry entry,
										 	DataModelDeleteStatus_ENUM dmdsEnum) throws CWException
	{
		// The delete event carries the current project; entries are not validated first.
		lm.fireDataModelDelete(new DataModelDeleteEvent(entry, masterModel.getProject(), dmdsEnum));
		return DELETED;
	}
	
	/**
	 * Presents a user dialog that enables user to rename, update or cancel an operation.
	 * This dialog is presented when a duplication name exception is thrown for a data model 
	 * object.
	 */
	public static int showNewNameDialog(IDataModelNamedEntry entry) {
		JOptionPane pane = new JOptionPane();
		pane.setMessageType(JOptionPane.WARNING_MESSAGE);
		pane.setOptionType(JOptionPane.YES_NO_CANCEL_OPTION);
		// Rename, Update and Cancel map to return values 0, 1 and 2; closing the dialog also
		// returns 2. Update is the default button, and the input starts with the current name.
		pane.setOptions(new String[] { RENAME, UPDATE, CANCEL });
		pane.setInitialValue(UPDATE);
		pane.setWantsInput(true);
		pane.setInitialSelectionValue(entry.getName());
		// Only record definitions and connections get an explanatory message; other entries show
		// the input field without one.
		if (entry instanceof RecordDef) {
			pane.setMessage(new StringBuilder().append("A record definition by this name already exists in this conversion. Provide a new name and press <").append(pane.getOptions()[0].toString()).append(">.\n").append(
					"Or, press <").append(pane.getOptions()[1].toString()).append("> to update the existing object.").toString());
		}
		if (entry instanceof Connection) {
			pane.setMessage(new StringBuilder().append("A connector by this name already exists. Provide a new name and press <").append(pane.getOptions()[0].toString()).append(">.\n").append(
					"Or, press <").append(pane.getOptions()[1].toString()).append("> to update the existing object.").toString());
		}
		ManagerAPI.setMultipleCommandMode(false);
		JDialog dialog = pane.createDialog(NavigationControl.getCurrentInstance().getWindowInstance(), new StringBuilder().append("Duplicate name found - ").append(entry.getName()).toString());
		dialog.setVisible(true);
		if (RENAME.equals(pane.getValue())) {
			// The entry is renamed in place before the caller retries the add.
			entry.setName((String)pane.getInputValue());
			return 0;
		} else if (UPDATE.equals(pane.getValue())) {
			return 1;
		}
		return 2;
	}
	
	/**
	 * Sets the help file name to be opened from the class's name.
	 */
	public void setHelpFileName(Class<?> cls) {
		// The helper may set the name itself; true means it did.
		if (dataConnectorHelper.setHelpFileNameFromClass(this, cls)) {
			return;
		}
		// Falls back to the simple class name, so "com.a.Foo" gives "Foo". A name without a dot is
		// used whole, because lastIndexOf returns -1.
		String name = cls.getName();
		setHelpFileName(name.substring(name.lastIndexOf(".")+1, name.length()));
	}
	
	/**
	 * Sets the help file name to be opened for this class.
	 */
	public void setHelpFileName(String name) {
		// Requires a navigation control; the name handler calls this only when one is set.
		navControl.setHelpFileName(name);
	}
	 
	
	@Override
	public String getTitle() 
	{
		return dataConnectorHelper.getTitle(this);
	}
	
	@Override
	public ImageIcon getIcon() 
	{
		return dataConnectorHelper.getIcon(this);
	}
	
	@Override
	public String getToolTipText() 
	{
		return null;
	}
	
	@Override
	public Color getForeground() 
	{
		return Color.BLACK;
	}
	
	/**
	 * @return Returns the connector type that is currently active.
	 */
	public ConnectorType getConnectorType() {
		return activeConnectorType;
	}
	
	/**
	 * Invoked when the connector choices are displayed. The caller provides the connection
	 * that should be selected.
	 * 
	 * @param conn Selected connector
	 */
	public void selectConnector(Connection conn) {
		if (conn == null) {
			return;
		}
		for (int x = 0; x < cbxConnectorName.getItemCount(); x++) {
			Object obj = cbxConnectorName.getItemAt(x);
			if (obj instanceof IsolatedConnection) {
				IsolatedConnection c2 = (IsolatedConnection)obj;
				if (conn.getName().equals(c2.getConnection().getName())) {
					// Selecting the entry fires the name listener, which treats it like a user
					// choice and starts that connection's panels.
					cbxConnectorName.setSelectedIndex(x);
					return;
				}
			}
		}
	}
	
	/**
	 * Replaces the connector name choices with the specified connection and selects it.
	 * 
	 * @param conn Connection to select
	 */
	public void setConnectorSelectedForEditingOnly(IsolatedConnection conn) {
		try {
			if (conn == null) {
				return;
			}
			cbxConnectorName.setEnabled(false);
			cbxConnectorType.setEnabled(false);
	
			cbxConnectorName.removeAllItems();
			// In this mode the combo holds only this connection, with no NEW or templates entry.
			cbxConnectorName.addItem(conn);
		} finally {
			cbxConnectorName.setEnabled(true);
			cbxConnectorType.setEnabled(true);
		}
		// The connection is selected after the combos are re-enabled, so the name handler runs for
		// it and starts its panels.
		cbxConnectorName.setSelectedItem(conn);
	}

	/**
	 * This method implements the ParentPanelGroup Interface  
	 */
	@Override
	public boolean isPanelGroupVisible(){
		//regardless of what side this dataConnector is for, the panelGroup should
		//always be visible for the SOURCE_MODE and TARGET_MODE.
		if (getMode() != SOURCE_MODE && getMode() != TARGET_MODE){
			return false;
		}
		return true;
	}
	
	/**
	 * This method implements the ParentPanelGroup Interface  
	 */
	@Override
	public boolean isPanelGroupSelected(){
		PanelGroup parent = navControl.getPanelGroup();
		return dataConnectorHelper.isDataConnectorThePanelGroupSelected(this, parent);
	}

	/**
	 * This method implements the ParentPanelGroup Interface  
	 */
	@Override
	public void setPanelGroupSelected(){
		PanelGroup parent = navControl.getPanelGroup();
		dataConnectorHelper.setDataConnectorAsThePanelGroupSelected(this, parent);
	}
	
	
	
	private ArrayList<PanelGroup> children=new ArrayList<>();
	/**
	 * This method implements the ParentPanelGroup Interface and the PanelGroup
	 * interface too. Returns an iterator containing the activeConnectorType
	 * and its children, or an empty iterator if no connector type is active.
	 */	
	@Override
	public Iterator<PanelGroup> getChildren(){
		// One list is reused and refilled on each call, so an iterator from an earlier call should
		// not be used after the next call.
		children.clear();
		if(activeConnectorType != null){
			children.add(activeConnectorType);
			Iterator<PanelGroup> itr2=activeConnectorType.getChildren();
			while(itr2.hasNext()){
				children.add(itr2.next());
			}
		}
		return children.iterator();
	}

	@Override
	public boolean isChildLinked(ProgressivePanelGroup child){
		return false;
	}
	
	//We dont want to show the Progressive panels for connector.
	@Override
	public boolean areProgressivePanelsVisible(){
		return false;
	}
	
	@Override
	public int getProgressivePanelCount(){
		return 0;
	}
	
	@Override
	public String getPanelDescriptionAt(int idx){
		return null;
	}

	@Override
	public String getPanelToolTipTextAt(int idx){
		return null;
	}

	@Override
	public int getSelectedPanelIndex(){
		return -1;
	}

	/**
	 * This is to set the selected connectortype using DataType_ENUM
	 */
	
	public void selectConnectorType(DataType_ENUM type){
		String displayName = dataModelHelper.getDisplayName(type);
		// Selecting the display name fires the type listener outside the name handler, so it is
		// treated as a user choice and starts a new connector.
		cbxConnectorType.setSelectedItem(displayName);
	}

	@Override
	public void doHelp(Container cont) {
		
	}

	@Override
	public void updateTitle(Container cont) {
		String title = null;
		// The active connector's panel name takes precedence over the mode titles, and modes not
		// listed get an empty title. A null title from the connector is not dispatched.
		if (activeConnectorType != null) {
			title = activeConnectorType.getPanelName();
		} else if (mode == METADATA_TABLE_MODE || mode == SQLQUERY_STANDALONE_MODE 
				|| mode == SQLQUERY_SOURCE_MODE) {
			title = dataModelHelper.getDisplayName(PanelName_ENUM.DATACONNECTOR_METADATA_MODE);
		} else if (mode == METADATA_XML_MODE) {
			title = dataModelHelper.getDisplayName(PanelName_ENUM.DATACONNECTOR_XML_MODE);
		} else if (mode == CONNECTOR_EDITOR_MODE || mode == DGF_SOURCE_MODE || mode == DGF_SOURCE_EDITOR_MODE || mode == METADATA_COBOL_MODE || mode == LOOKUP_MODE 
				|| mode == DPMANAGER_LOOKUP_MODE || mode == DPMANAGER_UNIQUE_MODE || mode == METADATA_XML_MODE 
				|| mode == METADATA_PARSER_MODE || mode == TRANSLATE_HASHTOKEY_AND_KEY_MODE) {
			title = dataModelHelper.getDisplayName(PanelName_ENUM.DATACONNECTOR);
		} else {
			title = "";
		}
		if(title != null)
			navControl.dispatchTitleChange(new TitleChangeEvent(title));
		
	}

	public void setStatus(String status) {
		subModel.setDataConnectorStatus(status);
	}
	
	public void setStatusLineRepository(String status) {
		subModel.setDataConnectorStatusLineRepository(status);
	}

	public List<ConnectorType> getConnectorTypes() {
		return connectorTypes;
	}
	public void setConnectorType(List<ConnectorType> connectorTypes) {
		this.connectorTypes = connectorTypes;
	}
	public JComboBox<String> getCbxConnectorType() {
		if(cbxConnectorType!=null)
			return cbxConnectorType;
		else
			return null;
	}

	/**
	 * This method copies all the connectortypes from the tempList connectorTypes lst which 
	 * doesn't exist in the connectortypes list passed. It calls the method findIfConnectorTypeExistsInList
	 * to differentiate between the 2 lists to see if they have the connectortype existing in it or not.
	 * @param connectorTypes list that receives the missing connector types
	 * @param tempList connector types to copy from
	 */
	public void buildConnectorTypeList(List<ConnectorType> connectorTypes,
			List<ConnectorType> tempList) {
		boolean found = false;
		// Types from tempList are collected first and then appended in one go. They are matched
		// with equals against connectorTypes only, so repeats inside tempList are all appended.
		List<ConnectorType> tempLst = new ArrayList<>();

		Iterator<ConnectorType> itr = tempList.iterator();
		while (itr.hasNext()) {
			ConnectorType ct = itr.next();
			found = findIfConnectorTypeExistsInList(connectorTypes, ct);
			if (!found) {
				tempLst.add(ct);
			}
		}
		connectorTypes.addAll(tempLst);

	}

	/**
	 * This method checks if the connectortype exists in the passed connectortypes list or not. 
	 * Returns true if connectortype matches, else returns false.
	 */
	private boolean findIfConnectorTypeExistsInList(
			List<ConnectorType> connectorTypes, ConnectorType ct) {
		boolean found = false;
		Iterator<ConnectorType> itr = connectorTypes.iterator();
		while (itr.hasNext()) {
			ConnectorType ctype = itr.next();
			if (ctype.equals(ct)) {
				found = true;
				break;
			}
		}
		return found;
	}
	/**
	 * This method handles missing activeConnectorType by clearing the lower panel
	 * and restoring the default summary text.
	 */
	public void handleMissingActiveConnectorType(){
		pnlLower.removeAll();
		pnlLower.repaint();
		setConnectorSummary("Use the NAME dropdown to select a previously defined connector. Use the TYPE dropdown to select the connection type for a new connector. Press <Next> to continue.");
		// Without a navigation control, only the panel and the summary are reset.
		if (navControl != null) {
			checkButtonStatus();
			navControl.updateProgressWindow();
		}
	}
	/**
	 * This method handles updated activeConnecotrType by showing its next panel.
	 */
	public void handleUpdatedActiveConnectorType(){
		pnlLower.removeAll();
		// Passing pnlLower makes showNextPanel skip moving this panel into an outside container.
		showNextPanel(pnlLower);
		updateTitle(pnlLower);
	}
	public void enableConnectionNameCombo(boolean b) {
		cbxConnectorName.setEnabled(b);
	}
}
