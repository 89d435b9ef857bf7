package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.AbstractDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.GenericJDBCConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.XMLTableDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.AccessDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBDataConnection;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.BaseConnector;
import com.elnetec.dfdm.dataconnector.EditFlatFileDataConnector;
import com.elnetec.dfdm.dataconnector.TableConnector;
import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;
import com.elnetec.dfdm.dataconnector.connectortype.DelimitedFileConnType;
import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.dataconnector.model.AccessConnModel;
import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;
import com.elnetec.dfdm.dataconnector.model.ExcelConnModel;
import com.elnetec.dfdm.dataconnector.model.GenericJDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.IsolatedConnection;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.XMLTableConnModel;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;

/**
 * This Class manages all the connector components of the dialog.
 */
public class BaseConnectorView extends JPanel implements IConnectorPanel {

	private static final long serialVersionUID = -5256259037562503269L;

	protected List<BaseConnector> m_connectionLst = null;

	/**
	 * This maps each type name shown in the type combo to the type and the connector that offers
	 * it. It is rebuilt by buildConnectorTypes.
	 */
	private Map<String, BaseConnectorWithType> name_connTypeMap = new HashMap<String, BaseConnectorWithType>();

	/**
	 * The sentinels are compared with equals, so the new String copies put into the combo still
	 * match them.
	 */
	public static final String NEW = "<new>";

	public static final String TEMPLATES = "<connector templates>";

	private boolean originatedFromNameCbx = false;

	private boolean originatedFromTypeCbx = false;

	// Enclosing Data Connector panel on upper part
	// of this.
	private JPanel pnlDataConnector = null;

	/** UI Controls */

	private JLabel lblConnectorName = null;
	private JComboBox<Object> cbxConnectorName = null;
	private JLabel lblConnectorType = null;
	private JComboBox<String> cbxConnectorType = null;
	GradientDescriptionPanel pnlDescription = null;

	// layout components.
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JPanel pnlLower = null;
	private BorderLayout borderLayout1 = new BorderLayout();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JSeparator sepUpperLower = new JSeparator();

	private BaseConnType activeConnectorType = null;

	private BaseConnector activeConnector = null;

	/**
	 * A non-null value means the view was opened in edit mode for this type.
	 */
	private BaseConnType _dataConnType = null;

	/**
	 * This constructor is invoked from the wizard when it is in create mode.
	 * 
	 * @param connections
	 *            - The list of connections to process
	 */
	public BaseConnectorView(List<BaseConnector> connections) {
		super();
		// Set some datamembers.
		setConnectionLst(connections);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This constructor is invoked from the Edit connection dialog when it is in
	 * edit mode.
	 * 
	 * @param connections
	 *            - The list of connections to process
	 */
	public BaseConnectorView(List<BaseConnector> connections, BaseConnType dataConnType) {
		super();
		_dataConnType = dataConnType;
		// Set some datamembers.
		setActiveConnectorType(_dataConnType);
		setConnectionLst(connections);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs after jbInit because it needs pnlLower and the active connector that the combo
		// building sets.
		addPanelForConnectorType();
	}

	private void jbInit() throws Exception {
		this.setBorder(BorderFactory.createLoweredBevelBorder());
		this.setDoubleBuffered(true);
		this.setMinimumSize(new Dimension(420, 400));
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(440, 420));
		this.setLayout(gridBagLayout1);

		// Only the lower row, at grid row 2, has a weight, so it takes all extra space while the
		// selector row and separator keep their preferred height.
		this.add(getPnlDataConnector(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		this.add(sepUpperLower, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		this.add(getPnlLower(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	private void buildConnectorNames() {

		try {
			// Disable components
			getCbxConnectorName().setEnabled(false);
			// This lazily builds the type combo, which fills name_connTypeMap, so it must run
			// before the map lookup below. The type combo's own finally block runs before this
			// method's finally, so the enable rules in this method's finally are what stay in
			// force.
			getCbxConnectorType().setEnabled(false);
			cbxConnectorName.setEnabled(false);

			// Rebuild name list and fill again.
			cbxConnectorName.removeAllItems();
			cbxConnectorName.addItem(new String(TEMPLATES));
			cbxConnectorName.addItem(new String(NEW));
			cbxConnectorName.setSelectedItem(NEW);
			
			// add new default name
			if(_dataConnType != null)
			{
				// In edit mode _dataConnType's name must be a key of the map, which means some
				// connector must list that type; otherwise bc is null.
				BaseConnectorWithType ConnAndConnType = name_connTypeMap.get(_dataConnType.toString());
				BaseConnector bc = ConnAndConnType.getConnector();
				IsolatedConnection iso = bc.get_DCCommandHandler().buildIsolatedConnection(bc);
				// The edited connection is added before the stored list, so isDuplicate drops the
				// stored entry with the same name.
				cbxConnectorName.addItem(iso);
				cbxConnectorName.setSelectedItem(iso);
			}

			// this call should work because always the size is > 0
			if (getConnectionLst().get(0) != null) {

				BaseConnector bc = getConnectionLst().get(0);

				// retrieve the list of all connection
				List<IsolatedConnection> conns = bc.get_DCCommandHandler().getConnectionList();

				Iterator<IsolatedConnection> itr = conns.iterator();
				while (itr.hasNext()) {
					IsolatedConnection conn = itr.next();
					if (isDuplicate(conn) == false)
						cbxConnectorName.addItem(conn);

				}
			}

		} finally { // enable components.
			cbxConnectorName.setEnabled(true);
			if (_dataConnType != null) {
				// In edit mode a flat-file type also locks the name combo, and the type combo is
				// always locked.
				if(_dataConnType instanceof FlatFileConnType)
				{
					cbxConnectorName.setEnabled(false);
				}
				getCbxConnectorType().setEnabled(false);
			} else {
				getCbxConnectorType().setEnabled(true);
			}

		}
		this.cbxConnectorName.setToolTipText("Select existing data connection or <new> to create a new connector");
	}

	/**
	 * Checks for duplicate connection in the Drop down list.
	 * 
	 * @param ic
	 *            The Connection to check
	 * @return true if this connection is already in the list.
	 */
	private boolean isDuplicate(IsolatedConnection ic) {

		for (int i = 0; i < cbxConnectorName.getItemCount(); i++) {
			Object item = cbxConnectorName.getItemAt(i);
			if (item instanceof IsolatedConnection) {
				IsolatedConnection conn = (IsolatedConnection) item;
				if (conn.getConnection().getName().equals(ic.getConnection().getName()))
					return true;
			}
		}
		return false;
	}

	private void buildConnectorTypes() {
		try {
			cbxConnectorName.setEnabled(false);
			cbxConnectorType.setEnabled(false);
			name_connTypeMap.clear();
			// Rebuild type list and fill it with data again.
			// NOTE It is assumed that the type list for all dataconnectors are
			// the same.
			TreeSet<String> sortedSet = new TreeSet<String>();

			// For each connector in the list of connectors...
			Iterator<BaseConnector> itr1 = getConnectionLst().iterator();
			while (itr1.hasNext()) {
				BaseConnector bct = itr1.next();

				// Get the list of connectorTypes for each connector.
				List<BaseConnType> connTypes = bct.getConnTypes();

				// Add each connector type to the sorted set.
				Iterator<BaseConnType> iter = connTypes.iterator();
				while (iter.hasNext()) {
					BaseConnType element = iter.next();
					sortedSet.add(element.toString());

					// Also for each connector type associated with a connector,
					// add an entry to the 'name to
					// type and connector object' map.
					if (_dataConnType != null && element.toString().equals(_dataConnType.toString()))
						setActiveConnector(bct);
					// Entries are keyed by the type's string form, which is the same text shown in
					// the type combo. If two connectors list the same name, the later connector
					// replaces the earlier one.
					name_connTypeMap.put(element.toString(), new BaseConnectorWithType(element, bct));

				}
			}
			// For each string based type in the sorted set...
			cbxConnectorType.removeAllItems();
			// The blank first entry, at index 0, is the "no type" choice that the name handler
			// selects for <new>.
			if(sortedSet.size() >=1)
			cbxConnectorType.addItem("");
			
			Iterator<String> itr2 = sortedSet.iterator();
			while (itr2.hasNext()) {
				String obj = itr2.next();
				cbxConnectorType.addItem(obj);
				if (_dataConnType != null && obj.equals(_dataConnType.toString()))
					cbxConnectorType.setSelectedItem(_dataConnType.toString());
			}

		} finally { // enable components.
			// Setting the row count to the item count shows the whole list without a scrollbar.
			this.cbxConnectorType.setMaximumRowCount(cbxConnectorType.getItemCount());
			// Adjust size of JComboBox so everything is in view.
			getCbxConnectorName().setEnabled(true);
			if (_dataConnType != null) {
				if(_dataConnType instanceof FlatFileConnType && getActiveConnector() instanceof EditFlatFileDataConnector)
					getCbxConnectorName().setEnabled(false);
				cbxConnectorType.setEnabled(false);
			} else {
				cbxConnectorType.setEnabled(true);
			}
		}
	}

	/**
	 * Initializes and returns the UI Label <br>
	 * Lazy Load method.
	 * <p>
	 * 
	 * @return lblConnectorName
	 */
	public JLabel getLblConnectorName() {
		if (lblConnectorName == null) {
			lblConnectorName = new JLabel();
			lblConnectorName.setName("");
			lblConnectorName.setMaximumSize(new Dimension(120, 15));
			lblConnectorName.setMinimumSize(new Dimension(100, 15));
			lblConnectorName.setPreferredSize(new Dimension(100, 15));
			lblConnectorName.setRequestFocusEnabled(false);
			lblConnectorName.setText("Connector Name:");
		}
		return lblConnectorName;
	}

	/** Initializes and returns the dataConnectorNames combobox <br>
	 * Lazy Load method.
	 * <p> 	  
	 * 
	 * @return cbxConnectorName <br>
	 */
	public JComboBox<Object> getCbxConnectorName() {
		if (cbxConnectorName == null) {
			cbxConnectorName = new JComboBox<Object>();
			cbxConnectorName.setMaximumSize(new Dimension(120, 21));
			cbxConnectorName.setMinimumSize(new Dimension(70, 20));
			cbxConnectorName.setPreferredSize(new Dimension(120, 20));
			cbxConnectorName.setToolTipText("Select \\unew to create a data connector");
			cbxConnectorName.setMaximumRowCount(20);
			cbxConnectorName.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The flag is set only when the type handler is not already running. This lets
					// a change the type handler makes to this combo be treated as programmatic
					// rather than as a user choice.
					originatedFromNameCbx = !originatedFromTypeCbx;
					cbxConnectorName_actionPerformed(e);
					originatedFromNameCbx = false;
				}
			});

			// Add the entries to the combo box.
			buildConnectorNames();
		}
		return cbxConnectorName;
	}

	public JComboBox<String> getCbxConnectorType() {
		if (cbxConnectorType == null) {
			cbxConnectorType = new JComboBox<String>();
			cbxConnectorType.setMaximumSize(new Dimension(120, 21));
			cbxConnectorType.setMinimumSize(new Dimension(70, 20));
			cbxConnectorType.setPreferredSize(new Dimension(120, 20));
			cbxConnectorType.setToolTipText("Select type of data connector to be configured");

			// Add an action listener so we'll know when the user changes the
			// connector type
			cbxConnectorType.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// This mirrors the name combo. When the name handler changes the type combo,
					// this flag stays false and the else branch below runs.
					originatedFromTypeCbx = !originatedFromNameCbx;
					cbxConnectorType_actionPerformed(e);
					originatedFromTypeCbx = false;
				}
			});

			// Add the entries to the combo box.
			buildConnectorTypes();
		}
		return cbxConnectorType;
	}

	/**
	 * This method initializes pnlDataConnector <br>
	 * Lazy Load method.
	 * <p>
	 * 
	 * @return pnlDataConnector <br>
	 */
	public JPanel getPnlDataConnector() {
		if (pnlDataConnector == null) {
			pnlDataConnector = new JPanel();
			pnlDataConnector.setLayout(gridBagLayout2);
			// Add the new description panel.
			pnlDataConnector.add(getDescriptionPanel(), new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));

			pnlDataConnector.add(getLblConnectorName(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 1, 0), 0, 0));
			pnlDataConnector.add(getCbxConnectorName(), new GridBagConstraints(0, 2, 1, 1, 0.5, 0.0,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 20), 0, 0));

			pnlDataConnector.add(getLblConnectorType(), new GridBagConstraints(1, 1, 1, 1, 0.5, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 1, 2), 0, 0));
			pnlDataConnector.add(getCbxConnectorType(), new GridBagConstraints(1, 2, 1, 2, 0.5, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 5, 20), 0, 0));
		}
		return pnlDataConnector;
	}

	public JLabel getLblConnectorType() {
		if (lblConnectorType == null) {
			lblConnectorType = new JLabel();
			lblConnectorType.setMaximumSize(new Dimension(120, 15));
			lblConnectorType.setMinimumSize(new Dimension(100, 15));
			lblConnectorType.setPreferredSize(new Dimension(100, 15));
			lblConnectorType.setRequestFocusEnabled(false);
			lblConnectorType.setText("Connector Type:");
		}
		return lblConnectorType;
	}

	/**
	 * This method returns the DescriptionPanel
	 * 
	 * @return pnlDescription
	 */
	public GradientDescriptionPanel getDescriptionPanel() {
		// The panel comes from the first connector in the list.
		if (pnlDescription == null) {
			// The description panel belongs to the first connector's command handler. It is shared
			// by every connector panel and its text is replaced in addNextToLowerPnl.
			BaseConnector dc = getConnectionLst().get(0);
			pnlDescription = dc.get_DCCommandHandler().getDescriptionPanel();

			// get description from the Object, add HTML stuff
			String labelText = getDescriptionText();
			pnlDescription.setHTMLText(labelText);
		}

		return pnlDescription;
	}

	/**
	 * @see IConnectorPanel#getDescriptionText()
	 */
	public String getDescriptionText() {
		return Message.getFormattedMessage("Dataconnector_View_BaseConnectorView_DescriptionText", null);
	}

	private JPanel getPnlLower() {
		if (pnlLower == null) {
			pnlLower = new JPanel();
			pnlLower.setLayout(borderLayout1);
			pnlLower.setPreferredSize(new Dimension(500, 400));
		}
		return pnlLower;
	}

	/**
	 * Add the panel to be included in the lower section of the dialog.
	 * 
	 * @param comp
	 *            The panel we're adding.
	 */
	public void addNextToLowerPnl(Component comp, boolean enableUpperPanel) {
		// Just in case there's already something there.
		getPnlLower().removeAll();
		getPnlLower().add(comp);
		enableUpperPanel(enableUpperPanel);

		// Now get the most recent connector's description and set it into our
		// description panel.
		if (comp instanceof IConnectorPanel) {
			IConnectorPanel connPanel = (IConnectorPanel) comp;
			getDescriptionPanel().setHTMLText(connPanel.getDescriptionText());
			// set the help file name.
			connPanel.setHelpFileName();
		}
	}

	private void enableUpperPanel(boolean enableUpperPanel) {
		// upper part of base panel.
		getCbxConnectorName().setEnabled(enableUpperPanel);
		// In edit mode the type combo stays disabled whatever the argument, and a flat-file edit
		// connector keeps the name combo disabled as well.
		if (_dataConnType == null)
			getCbxConnectorType().setEnabled(enableUpperPanel);
		else {
			if (_dataConnType instanceof FlatFileConnType && getActiveConnector() instanceof EditFlatFileDataConnector)
				getCbxConnectorName().setEnabled(false);
			getCbxConnectorType().setEnabled(false);
		}
	}

	/**
	 *
	 * This method will try to instantiate a connection model for the user
	 * selected existing connection
	 * 
	 *
	 */
	private void cbxConnectorName_actionPerformed(java.awt.event.ActionEvent e) {
		// Changes made while the combo is disabled, such as during a rebuild, are ignored here.
		if (cbxConnectorName.isEnabled() == false)
			return;
		
		Object selectedObject = cbxConnectorName.getSelectedItem();

		if (selectedObject.equals(NEW)) {

			// The type is cleared before index 0 is selected. The type handler then sees a null
			// active type and skips the map entry, which for the blank name "" is null. It also
			// empties the lower panel.
			if (originatedFromNameCbx) {
				setActiveConnectorType(null);
				this.cbxConnectorType.setSelectedIndex(0);
			}

			return;
		}
		BaseConnector dc = getConnectionLst().get(0);
		
		if (selectedObject.equals(TEMPLATES)) {
			// An editing table connector has its current panel reset to -1 before another
			// connection or a template takes over.
			if (activeConnector instanceof TableConnector && ((TableConnector) activeConnector).isEdit())
				activeConnector.setCurrentPanel(-1);
			dc.btnOpenConnectionTemplate_actionPerformed(this);
		}
		AbstractDataConnection dataConn;
		// Sentinel strings, including the template case above, are not IsolatedConnection, so they
		// stop here.
		if(!(selectedObject instanceof IsolatedConnection))
			return;
		if (activeConnector instanceof TableConnector && ((TableConnector) activeConnector).isEdit())
			activeConnector.setCurrentPanel(-1);
		// Get the connection and the connection's owner
		Connection conn = ((IsolatedConnection) selectedObject).getConnection();
		User user = ((IsolatedConnection) selectedObject).getUser();
		dataConn = dc.get_DCCommandHandler().buildDataConnection(conn, user);
		if(dataConn instanceof DataConnection)
			setConnectionWithModel((DataConnection) dataConn);
		else if(dataConn instanceof RDBSchemaConnection)
			setSchemaConnectionWithModel((RDBSchemaConnection) dataConn);
	}

	public void setConnectionWithModel(DataConnection conn) {
		boolean breakFromLoop = false;

		for (Iterator<BaseConnector> itr = getConnectionLst().iterator(); itr.hasNext();) {
			BaseConnector bc = itr.next();
			for (Iterator<BaseConnType> connTypeItr = bc.getConnTypes().iterator(); connTypeItr.hasNext();) {
				BaseConnType connType = connTypeItr.next();

				// Any non-delimited flat-file type accepts both formatted and unformatted files.
				// The first match in connector-list order wins. If nothing matches, the previous
				// active type stays and its panel is shown again.
				if (connType instanceof FlatFileConnType && connType instanceof DelimitedFileConnType == false && (conn.getConnectionType().equals(CompareProConnectionType_ENUM.FORMATTED_FILE) || conn.getConnectionType().equals(CompareProConnectionType_ENUM.UNFORMATTED_FILE))) {
					updateConnectionModel(bc, connType, conn);
					breakFromLoop = true;
					break;
				}

				if (connType.getConnectionType().equals(conn.getConnectionType())) {
					updateConnectionModel(bc, connType, conn);
					breakFromLoop = true;
					break;
				}
			}

			if (breakFromLoop)
				break;
		}
		// add the appropriate panel
		addPanelForConnectorType();
	}
	
	public void setSchemaConnectionWithModel(RDBSchemaConnection conn) {
		boolean breakFromLoop = false;

		for (Iterator<BaseConnector> itr = getConnectionLst().iterator(); itr.hasNext();) {
			BaseConnector bc = itr.next();
			for (Iterator<BaseConnType> connTypeItr = bc.getConnTypes().iterator(); connTypeItr.hasNext();) {
				BaseConnType connType = connTypeItr.next();

				if (connType.getConnectionType().equals(conn.getConnectionType())) {
					updateConnectionModel(bc, connType, conn);
					breakFromLoop = true;
					break;
				}
			}

			if (breakFromLoop)
				break;
		}
		// add the appropriate panel
		addPanelForConnectorType();
	}
	
	private void updateConnectionModel(BaseConnector bc, BaseConnType connType, RDBSchemaConnection conn) {
		// change the combo box for the case it is an edit
		getCbxConnectorType().setSelectedItem(connType.toString());
		getCbxConnectorType().setEnabled(true);
		setActiveConnectorType(connType);
		setActiveConnector(bc);
		// get the connector object
		bc.getConnectorModel().setRDBSchemaConnection(conn);
		bc.getConnectorModel().setconnectionName(conn.getName());
		bc.getConnectorType().setConnectionModel(bc.getConnectorModel());
		setRDBSchemaConnectorModelInfo(bc, conn);
	}
	
	

	private void updateConnectionModel(BaseConnector bc, BaseConnType connType, DataConnection conn) {
		// change the combo box for the case it is an edit
		getCbxConnectorType().setSelectedItem(connType.toString());
		getCbxConnectorType().setEnabled(true);

		// The type must be set before the connector, because setActiveConnector copies the active
		// type into the connector.
		setActiveConnectorType(connType);
		setActiveConnector(bc);

		// get the connector object
		bc.getConnectorModel().setConnection(conn);
		bc.getConnectorModel().setconnectionName(conn.getName());
		bc.getConnectorType().setConnectionModel(bc.getConnectorModel());

		if (conn instanceof RDBDataConnection) {
			setRDBConnectorModelInfo(bc, (RDBDataConnection) conn);

		} else if (conn instanceof AccessDataConnection) {
			setAccessConnectorModelInfo(bc, (AccessDataConnection) conn);

		} else if (conn instanceof ExcelDataConnection) {
			setExcellConnectorModelInfo(bc, (ExcelDataConnection) conn);

		} else if (conn instanceof FileBasedDataConnection) {
			// XMLTableDataConnection is handled as a FileBasedDataConnection, so the enum value
			// alone picks the XML-table branch over the plain file branch.
			if (conn.getConnectionType().equals(CompareProConnectionType_ENUM.XML_AS_TABLE))
				setXMLTableConnectorModelInfo(bc, (XMLTableDataConnection) conn);
			else
				setFileBasedConnectorModelInfo(bc, (FileBasedDataConnection) conn);

		} else if (conn instanceof GenericJDBCConnection) {
			setGenericJDBCConnectorModelInfo(bc, (GenericJDBCConnection) conn);
		}
	}

	private void setGenericJDBCConnectorModelInfo(BaseConnector bc, GenericJDBCConnection connection) {
		// The connector's model must be of the class that matches the connection. Otherwise this
		// cast, and the similar casts in the setters below, throw ClassCastException.
		GenericJDBCConnModel model = (GenericJDBCConnModel) bc.getConnectorModel();
		model.set_connStr(connection.getConnectString());
		model.set_DriverName(connection.getDriverName());
		model.setUserID(connection.getUserID());
		// A null password leaves the model's password unchanged. If building the field fails, an
		// error dialog is shown and the fields already set are kept.
		if (connection.getPassword() != null) {
			JPasswordField jpass = null;
			try {
				jpass = new JPasswordField(connection.getPassword());
			} catch (Exception e) {
				ExceptionDialog.showCWException(
						new CWDataConnectorException(100002, e));
				return;
			}
			model.setPassword(jpass);
		}

	}

	private void setRDBSchemaConnectorModelInfo(BaseConnector bc, RDBSchemaConnection conn) {
		((JDBCConnModel) bc.getConnectorModel()).setIPAddress(conn.getIPAddress());
		((JDBCConnModel) bc.getConnectorModel()).setDatabaseInstance(conn.getDatabaseInstance());
		((JDBCConnModel) bc.getConnectorModel()).setPort(conn.getPort());
		((JDBCConnModel) bc.getConnectorModel()).setUserID(conn.getUserID());
		
		if (conn.getPassword() != null) {
			JPasswordField jpass = null;
			try {
				jpass = new JPasswordField(conn.getPassword());
			} catch (Exception e) {
				ExceptionDialog.showCWException(
						new CWDataConnectorException(100002, e));
				return;
			}
			((JDBCConnModel) bc.getConnectorModel()).setPassword(jpass);
		}
	}
	
	private void setExcellConnectorModelInfo(BaseConnector bc, ExcelDataConnection conn) {
		((ExcelConnModel) bc.getConnectorModel()).setDatasetName(conn.getDatasetName());
	}

	private void setAccessConnectorModelInfo(BaseConnector bc, AccessDataConnection conn) {
		((AccessConnModel) bc.getConnectorModel()).setDatasetName(conn.getDatasetName());
		((AccessConnModel) bc.getConnectorModel()).setUserID(conn.getUserID());
		if (conn.getPassword() != null) {
			JPasswordField jpass = null;
			try {
				jpass = new JPasswordField(conn.getPassword());
			} catch (Exception e) {
				ExceptionDialog.showCWException(
						new CWDataConnectorException(100002, e));
				return;
			}
			((AccessConnModel) bc.getConnectorModel()).setPassword(jpass);
		}
	}

	private void setFileBasedConnectorModelInfo(BaseConnector bc, FileBasedDataConnection conn) {
		((BaseASCIIFileConnModel) bc.getConnectorModel()).setDatasetName(conn.getDatasetName());
	}

	private void setXMLTableConnectorModelInfo(BaseConnector bc, XMLTableDataConnection conn) {
		((XMLTableConnModel) bc.getConnectorModel()).setDatasetName(conn.getDatasetName());
	}

	private void setRDBConnectorModelInfo(BaseConnector bc, RDBDataConnection conn) {
		((JDBCConnModel) bc.getConnectorModel()).setIPAddress(conn.getIPAddress());
		((JDBCConnModel) bc.getConnectorModel()).setDatabaseInstance(conn.getDatabaseInstance());
		((JDBCConnModel) bc.getConnectorModel()).setPort(conn.getPort());
		((JDBCConnModel) bc.getConnectorModel()).setUserID(conn.getUserID());
		if (conn.getPassword() != null) {
			JPasswordField jpass = null;
			try {
				jpass = new JPasswordField(conn.getPassword());
			} catch (Exception e) {
				ExceptionDialog.showCWException(
						new CWDataConnectorException(100002, e));
				return;
			}
			((JDBCConnModel) bc.getConnectorModel()).setPassword(jpass);
		}
	}

	/**
	 * actionPerformed method of cbxConnectorType for the connector type.
	 */
	private void cbxConnectorType_actionPerformed(java.awt.event.ActionEvent e) {

		if (cbxConnectorType.isEnabled() == false)
			return;

		String selectedItem = (String) cbxConnectorType.getSelectedItem();
		BaseConnectorWithType connWithType = name_connTypeMap.get(selectedItem);

		// The blank entry has no map entry; it means no type, so the lower panel is emptied.
		if (connWithType == null) {
			if (originatedFromTypeCbx)
				getCbxConnectorName().setSelectedItem(NEW);
			setActiveConnectorType(null);
			addPanelForConnectorType();
			return;
		}

		if (originatedFromTypeCbx) {

			// set this name to new since selecting a
			// type should not be practical to an existing
			// connection.
			getCbxConnectorName().setSelectedItem(NEW);

			// if changed connect type, disconnect the
			// connector object associated with the type.
			if (getActiveConnectorType() != null && getActiveConnectorType().equals(connWithType.getType()) == false)
				connWithType.getConnector().getConnectorModel().clear();

			// Save the type and its associated connector.
			setActiveConnectorType(connWithType.getType());
			setActiveConnector(connWithType.getConnector());
		} else {
			// This runs on programmatic changes. A type different from the active one clears that
			// connector's model and drops the active type, so the lower panel is emptied.
			if (getActiveConnectorType() != null && getActiveConnectorType().equals(connWithType.getType()) == false) {
				connWithType.getConnector().getConnectorModel().clear();
				setActiveConnectorType(null);
			}
		}
		// Go add the panel for the connector.
		addPanelForConnectorType();
	}

	/**
	 * Displays the panel in the description area for the selected connector
	 * type.
	 */
	private void addPanelForConnectorType() {
		// Just in case there's already something there from the last connector
		pnlLower.removeAll();

		// if there's no type selected...
		if (activeConnectorType == null) {
			// Update the contents of the lower panel
			pnlLower.repaint();
		} else { // something was selected, so go add the appropriate panel
			// activeConnector must be non-null whenever a type is active; the setters always set
			// both together.
			activeConnector.showNextPanel(this);
		}
	}

	private void setActiveConnector(BaseConnector connector) {
		activeConnector = connector;
		// The current panel is read back after resetConnector, so it keeps whatever value the
		// reset leaves.
		activeConnector.resetConnector();
		activeConnector.setCurrentPanel(connector.getCurrentPanel());
		activeConnector.setConnectorType(getActiveConnectorType());
	}

	/**
	 * @param selectedObject
	 */
	private void setActiveConnectorType(Object selectedObject) {
		// Null means no type is selected. Any non-null argument must be a BaseConnType, or the
		// cast throws.
		activeConnectorType = (BaseConnType) selectedObject;
	}

	/**
	 * @return BaseConnector
	 */
	public BaseConnector getActiveConnector() {
		return activeConnector;
	}

	/**
	 * @return BaseConnType
	 */
	public BaseConnType getActiveConnectorType() {
		return activeConnectorType;
	}

	private class BaseConnectorWithType {
		private BaseConnType _connType;
		private BaseConnector _conn;

		public BaseConnectorWithType(BaseConnType connType, BaseConnector conn) {
			_connType = connType;
			_conn = conn;
		}

		public BaseConnType getType() {
			return _connType;
		}

		public BaseConnector getConnector() {
			return _conn;
		}
	}

	public void selectConnector(BaseConnType conn) {
		if (conn == null)
			return;
		for (int x = 0; x < cbxConnectorName.getItemCount(); x++) {
		}

	}

	@Override
	public void setIcon() {
	}

	@Override
	public void setTitle() {
	}

	@Override
	public void checkNavigationButtonStatus() {
	}

	@Override
	public void setHelpFileName() {
	}

	public List<BaseConnector> getConnectionLst() {
		return m_connectionLst;
	}

	protected void setConnectionLst(List<BaseConnector> lst) {
		this.m_connectionLst = lst;
	}

}
