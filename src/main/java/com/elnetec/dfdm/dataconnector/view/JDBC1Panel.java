/*
 * Builds and runs a Swing form for relational database connection settings: connector name,
 * server, database or service name, port, user ID and password, plus options for showing tables.
 * The constructor links the connector, its connector type and its JDBCConnModel, builds the layout
 * in init, adjusts controls for the database kind, then fills the fields from the model through
 * refreshPanel. Each field's caret or key listener writes edits back into the model and its
 * RDBDataConnection. Each of those edit handlers then calls checkNavigationButtonStatus, so the
 * Connect, Save As Template and navigation buttons follow whether the model has its required
 * fields.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBDataConnection;
import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.DB2zOS2ConnType;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;

/**
 * Connection panel shared by the JDBC connector types; subclasses can reach the protected
 * components and the protected handler methods.
 */
public class JDBC1Panel extends JPanel implements IConnectorPanel {
    
    private static final long serialVersionUID = 2669421078772135061L;
	/**
	 * Connector that owns this panel; it supplies the connector type, the model, the navigation
	 * control and validation.
	 */
	protected BaseRelationalConnector connector = null;
    protected JDBCConnType connectorType = null;
    /**
     * Model that holds the panel's values and the underlying RDBDataConnection; most handlers
     * write into both.
     */
    protected JDBCConnModel model = null;
    
    /**
     * Groups the show-all, show-filter and SQL-query radio buttons so that only one is selected at
     * a time.
     */
    protected ButtonGroup btngrpShowTables = new ButtonGroup();
    
	protected JLabel lblConnectorType = new JLabel();
    protected JPanel pnlConnectorSpecification = new JPanel();
    protected JPanel pnlLower = new JPanel();
    protected JPasswordField txtPassword = new JPasswordField();
    protected JLabel lblPort = new JLabel();
    protected JLabel lblIPAddress = new JLabel();
    protected JLabel lblPassword = new JLabel();
    protected JLabel lblUserid = new JLabel();

    protected GridBagLayout gridBagLayout1 = new GridBagLayout();
    protected GridBagLayout gridBagLayout3 = new GridBagLayout();
    protected JButton btnConnect = new JButton();
    protected GridBagLayout gridBagLayout4 = new GridBagLayout();
    protected JLabel lblDatabase = new JLabel();
    protected JRadioButton rbtnShowAll = new JRadioButton();
    
    /**
     * Built lazily by getPnlShowFilter, and only added to the form when the model asks for radio
     * button options.
     */
    protected JPanel pnlShowFilter = null;
    
    protected JRadioButton rbtnShowFilter = new JRadioButton();
    protected GridBagLayout gridBagLayout5 = new GridBagLayout();
    
    /**
     * Default captions; subclasses can replace them through setRBtnShowAllText and
     * setRBtnShowFilterText.
     */
    protected String showAllButtonText = "Show all tables/views";
    protected String showFilterButtonText = "Show table filter";
    
    protected JLabel lblOraServiceName = new JLabel();
    protected JCheckBox cbxOraServiceName = new JCheckBox();
    private final static String EMPTY_STRING = "";
    /**
     * Set once the user edits the user ID; clearCredentials then keeps the typed user ID when the
     * server, database or port changes. Nothing in this class sets it back to false.
     */
    private boolean userIdChanged = false;
    /**
     * Set once the user types a password that differs from the stored one; it stops the password
     * from being wiped by clearCredentials and by user ID edits.
     */
    private boolean passwordChanged = false;
	
    /**
     * Each text field overrides the mouse-aware getToolTipText so its tooltip comes from
     * ConnectionViewHelper rather than from a fixed string.
     */
    protected JTextField txtIPAddress = new JTextField()
    {
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };
    protected JTextField txtDatabase = new JTextField()
    {
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };
    protected JTextField txtPort = new JTextField()
    {
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };
    protected JTextField txtUserid = new JTextField()
    {
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };
    protected JLabel lblConnector = new JLabel();
    protected JTextField txtConnector = new JTextField()
    {
        public String getToolTipText(MouseEvent me) {
            return textComponent_getToolTipText(this);
        }
    };
    
    JLabel lblTrustedConnector = new JLabel();
    /**
     * Field initializers run before the constructor body, so this call finds the field still null
     * and creates the check box with its listener; later calls return that same instance.
     */
    JCheckBox cbxTrustedConnection = getCbxTrustedConn();
    
    /**
     * Stays null until getRbtnSQLQuery creates it, and stays null for models that do not offer the
     * SQL query option.
     */
    protected JRadioButton rbtnSQLQuery = null;
    protected JButton btnSaveAsTemplate = null;

    /**
     * Constructor for JDBC1Panel class.
     */
    public JDBC1Panel(BaseRelationalConnector ct)
    {   
        // Linking must come before init, because init reads model options such as
        // isShowRadioButtonOptions and isShowSQLQueryOption. refreshPanel must come last, because
        // it needs the buttons that init creates.
        super();
        this.connector = ct;
        this.connectorType = (JDBCConnType)ct.getConnectorType();
        
        // Sybase connections hide the trusted-connection check box and its label. Every other
        // connection type shows them.
        if(connectorType.getConnectionType() == CompareProConnectionType_ENUM.SYBASE){
        	cbxTrustedConnection.setEnabled(false);
        	cbxTrustedConnection.setVisible(false);
        	lblTrustedConnector.setVisible(false);
        }else{
        cbxTrustedConnection.setEnabled(true);	
        cbxTrustedConnection.setVisible(true);
        lblTrustedConnector.setVisible(true);
        }
        this.model  = (JDBCConnModel)ct.getConnectorModel();

        // Link the connector and the connection model
        model.setConnector(ct);
        connectorType.setConnectionModel(model);

        // Gives the model a fresh RDBDataConnection if it has none, so the field handlers have a
        // connection to write into.
        this.setModelConnection();
        
        connector.setConnectorType(connectorType);
        model.setConnectorType(connectorType);

        try { init(); }
        catch (Exception e) { e.printStackTrace(); }
        
        // This check runs after init because init hides and disables the Oracle service-name
        // controls by default. Only Oracle connections turn them back on here.
        if(connectorType.getConnectionType() == CompareProConnectionType_ENUM.ORACLE){
        	cbxOraServiceName.setEnabled(true);
            cbxOraServiceName.setVisible(true);
            lblOraServiceName.setVisible(true);
        }
        
        // The connector name field gets an input verifier, so the text can be checked before focus
        // leaves the field.
        txtConnector.setInputVerifier(new CWNameVerifier(false,this));

        // Closes any opened sessions
        connectorType.closeSessions();

        // Invoke the setter methods
        lblConnectorType.setForeground(connector.getTitleForeground());
        // The title, server label, database label and trusted-connection label come from the
        // connector type, replacing the generic text that init set.
        lblConnectorType.setText(connectorType.toString());
        lblIPAddress.setText(connectorType.getIPAddressLabel());
        lblDatabase.setText(connectorType.getDatabaseLabel());
        lblTrustedConnector.setText(connectorType.getTrustedConnectionLabel());
        
        txtConnector.setDragEnabled(true);
        txtDatabase.setDragEnabled(true);
        txtIPAddress.setDragEnabled(true);
        txtPassword.setDragEnabled(true);
        txtPort.setDragEnabled(true);
        txtUserid.setDragEnabled(true);
        
        // If DB2 connectors are selected then disable the host controls
        if(connectorType instanceof UDB2ConnType)
        {
           model.setHostVisible(false);
        }
        // Disable the IP address and port for z/OS
        else if(connectorType instanceof DB2zOS2ConnType)
        {
           model.setHostVisible(false);
        }
        else
        {
           model.setHostVisible(true);
       
        }

        // When the host is hidden, the server and port fields are disabled and painted with the
        // panel background, so they look read-only.
        if(!model.isHostVisible())
        {
           lblIPAddress.setEnabled(false);
           txtIPAddress.setEnabled(false);
           txtIPAddress.setBackground((Color)UIManager.get("Panel.background"));
           lblPort.setEnabled(false);
           txtPort.setEnabled(false);
           txtPort.setBackground((Color)UIManager.get("Panel.background"));
        }
        
        // Discard any edits
        model.getUndoManager().discardAllEdits();
        // Loads the model's values into the fields and sets the button states. It is called only
        // after every control exists.
        refreshPanel();
    }
    
    /*
     * Create a connection for the model if it has none yet.
     */
    protected void setModelConnection(){
    	// Only a missing connection is replaced, so a model that already has a connection keeps
    	// it, and keeps its connection type.
    	if(model.getConnection() ==null){
    		model.setConnection(new RDBDataConnection());
    		((RDBDataConnection)model.getConnection()).setConnectionType(connectorType.getConnectionType());
    	}
    }
    
	/* Refresh fields with current model settings
     */
    public void refreshPanel() {
        // Initialize values
        txtConnector.setText(model.getconnectionName());
        // The caret handlers compare the field text with the model before writing, so setting a
        // field to the model's own value leaves the model unchanged.
        txtIPAddress.setText(model.getIPAddress());
        txtDatabase.setText(model.getDatabaseInstance());
        txtPort.setText(model.getPort());
        txtUserid.setText(model.getUserID());
        // The password field gets the model's stored password text, which txtPassword_keyUpdate
        // keeps in encrypted form.
        txtPassword.setText(new String(model.getPassword().getPassword()));
       // For Trusted Connection
        if(model.getTrustedConnection() == Boolean_ENUM.TRUE){
		    String userid = model.getDomainUserID();
		    txtUserid.setText(userid);  
		    txtUserid.setEditable(false);
		    txtPassword.setEditable(false);
		    cbxTrustedConnection.setSelected(true);
        }else {
		   	 cbxTrustedConnection.setSelected(false);
		   	 txtUserid.setEditable(true);
		     txtPassword.setEditable(true);
		   }
        rbtnShowFilter.setSelected(model.isShowFilterPanel());
        if (getRbtnSQLQuery() != null) {
            getRbtnSQLQuery().setSelected(model.isShowSQLQueryPanel());
        }
        // Show All is selected only when neither the filter button nor the SQL query button is
        // selected. For example, with the filter off and no SQL query button, Show All is
        // selected.
        rbtnShowAll.setSelected(!rbtnShowFilter.isSelected() && !isrbtnSQLQuerySelected());
        
        // Only TRUE counts as on. The check box handler stores null when the box is cleared, so a
        // null value leaves the box unchecked and keeps the label from init.
        if(model.getUseOraServiceName() == Boolean_ENUM.TRUE){
        	cbxOraServiceName.setSelected(true);
        	lblDatabase.setText("Service Name:");
        }
        // Activate/deactivate navigation buttons
        checkNavigationButtonStatus();
    }

    /*
     * Enable or disable the navigation and panel buttons depending on
     * whether the model has all required fields.
     */
    public void checkNavigationButtonStatus() {
    	NavigationControl navControl = connector.getNavigationControl();
        // With all required fields present, Connect and Save As Template are enabled, and
        // navigation buttons 1 and 4 are enabled one at a time depending on edit mode. Without
        // them, all four are disabled.
        if (model.gotRequiredFields()) {
        	if (connector.isEdit()) {
        		navControl.setBtnEnabled(1, false);
        		navControl.setBtnEnabled(4, true);
        		btnConnect.setEnabled(true);
        		btnSaveAsTemplate.setEnabled(true);
            } else {
            	btnConnect.setEnabled(true);  
            	btnSaveAsTemplate.setEnabled(true);
        		navControl.setBtnEnabled(1, true);
        		navControl.setBtnEnabled(4, false);
            }    
        } else {
        	btnConnect.setEnabled(false);
        	btnSaveAsTemplate.setEnabled(false);
        	navControl.setBtnEnabled(1, false);
        	navControl.setBtnEnabled(4, false);
        }
        // Navigation button 2 is disabled on every call, whatever the state of the fields.
        connector.getNavigationControl().setBtnEnabled(2 , false);
        navControl.setHelpFileName(connectorType.getHelpFileName());
        
       // Show the execution server
        String exName = model.getExecutionServerName();
        // Every call also refreshes the help file name and the execution server shown by the
        // navigation control.
        navControl.setWorkingServer(exName);
    }
    private boolean isrbtnSQLQuerySelected(){
        // Returns false when the model offers no SQL query button, so callers need no null check.
        if(getRbtnSQLQuery() == null) return false;
        
        return getRbtnSQLQuery().isSelected();
    }

    /* Creates the panel contents and components.
     */
    protected void init() throws Exception {
        // The panel itself has two rows: the bold centred title in row 0, and the connector
        // specification panel in row 1. The specification panel holds pnlLower above the Connect
        // and Save As Template buttons.
        this.setMinimumSize(new Dimension(500, 270));
        this.setOpaque(false);
        this.setBounds(new Rectangle(10, 10, 468, 332));
        this.setLayout(gridBagLayout1);
        GridBagConstraints consGridBagConstraints14 = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);
        GridBagConstraints consGridBagConstraints15 = new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0);
        GridBagConstraints consGridBagConstraints21 = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0);
        GridBagConstraints consGridBagConstraints16 = new GridBagConstraints();
        // Giving Connect a horizontal weight and an east anchor pushes it right, next to Save As
        // Template in column 1.
        consGridBagConstraints15.weightx = 1;
        consGridBagConstraints16.gridx = 1;
        consGridBagConstraints16.gridy = 1;
        consGridBagConstraints16.insets = new Insets( 0, 5, 5, 0 );
        
        consGridBagConstraints14.gridwidth = 2;
        
        lblTrustedConnector.setPreferredSize(new Dimension(119,20));
        lblTrustedConnector.setHorizontalAlignment(SwingConstants.LEFT);
        lblTrustedConnector.setHorizontalTextPosition(SwingConstants.LEFT);
        lblTrustedConnector.setVerticalAlignment(SwingConstants.CENTER);
        lblTrustedConnector.setVerticalTextPosition(SwingConstants.CENTER);
        cbxTrustedConnection.setMinimumSize(new Dimension(20,20));
        cbxTrustedConnection.setPreferredSize(new Dimension(20,20));
        
        lblConnectorType.setFont(new Font("Dialog", 1, 16));
        lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
        
        consGridBagConstraints16.anchor = GridBagConstraints.EAST;
        pnlConnectorSpecification.setLayout(gridBagLayout4);
        pnlLower.setBackground(SystemColor.control);
        pnlLower.setBorder(BorderFactory.createEtchedBorder());
        pnlLower.setMinimumSize(new Dimension(439,195));
        pnlLower.setOpaque(false);
        pnlLower.setLayout(gridBagLayout3);
        txtPort.setMinimumSize(new Dimension(100,20));
        txtPort.setPreferredSize(new Dimension(100,20));
        txtPort.setToolTipText("Port number for the database server ");
        txtPort.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(CaretEvent e) {
                txtPort_caretUpdate(e);
            }
        });
        // Keys other than the digits 0 to 9 are consumed and beep. The backSpace flag is set by
        // keyPressed for key code 8 and cleared on release, so Backspace is let through; for
        // example, typing "8a" leaves "8".
        txtPort.addKeyListener(new java.awt.event.KeyListener() {
            boolean backSpace = false;
            public void keyTyped(KeyEvent e) {
                char keyTyped = e.getKeyChar();
                if ((keyTyped < '0' || keyTyped > '9') && ! backSpace) {
                    e.consume(); // ignore event
                    Toolkit.getDefaultToolkit().beep();
                }
            }
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == 8) {
                    backSpace = true;
                }
            }
            public void keyReleased(KeyEvent e) {
                backSpace = false;
            }
        });
        txtIPAddress.setMinimumSize(new Dimension(100,20));
        txtIPAddress.setPreferredSize(new Dimension(100,20));
        txtIPAddress.setToolTipText("Name (or IP address) for the database server");
        txtIPAddress.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(CaretEvent e) {
                txtIPAddress_caretUpdate(e);
            }
        });
        lblPort.setMaximumSize(new Dimension(100,20));
        lblPort.setMinimumSize(new Dimension(100,20));
        lblPort.setPreferredSize(new Dimension(100,20));
        lblPort.setHorizontalAlignment(SwingConstants.LEFT);
        lblPort.setText("Port Number:");
        lblIPAddress.setMaximumSize(new Dimension(100,20));
        lblIPAddress.setMinimumSize(new Dimension(100,20));
        lblIPAddress.setPreferredSize(new Dimension(100,20));
        lblIPAddress.setHorizontalAlignment(SwingConstants.LEFT);
        lblIPAddress.setText("Server:");
        txtUserid.setMinimumSize(new Dimension(100,20));
        txtUserid.setPreferredSize(new Dimension(100,20));
        txtUserid.setToolTipText("Userid required for database server logon");
        txtUserid.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(CaretEvent e) {
                txtUserid_caretUpdate(e);
            }
        });
        lblPassword.setMaximumSize(new Dimension(100,20));
        lblPassword.setMinimumSize(new Dimension(100,20));
        lblPassword.setPreferredSize(new Dimension(100,20));
        lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
        lblPassword.setText("Password:");
        lblUserid.setMaximumSize(new Dimension(100,20));
        lblUserid.setMinimumSize(new Dimension(100,20));
        lblUserid.setPreferredSize(new Dimension(100,20));
        lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
        lblUserid.setText("User ID:");
        txtPassword.setMinimumSize(new Dimension(100,20));
        txtPassword.setPreferredSize(new Dimension(100,20));
        txtPassword.setToolTipText("Password required for database server logon");
        // Key release rather than caret updates drives the password, so each keystroke can be
        // compared with the model's stored password before it is encrypted.
        txtPassword.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
            	String currentPassword = new String(model.getPassword()
						.getPassword());
				String updatedPassword = new String(((JPasswordField)e.getSource()).getPassword());
				// This runs on key release, when the field already holds the new text. The update
				// is skipped when the field equals the model's stored password text. Keys that
				// change nothing, such as the arrows, therefore do not mark the
				// password as changed.
				if(!currentPassword.equals(updatedPassword))
                txtPassword_keyUpdate(e);
            }
        });
        pnlConnectorSpecification.setMinimumSize(new Dimension(500,250));
        pnlConnectorSpecification.setPreferredSize(new Dimension(500,250));
        btnConnect.setMaximumSize(new Dimension(80,23));
        btnConnect.setMinimumSize(new Dimension(80,23));
        btnConnect.setPreferredSize(new Dimension(80,23));
        btnConnect.setToolTipText("Establish a connection to the specified database");
        btnConnect.setText("Connect");
        btnConnect.setMnemonic('o');
        // Connect triggers validation through the connector. This panel does not open a database
        // session.
        btnConnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnConnect_actionPerformed(e);
            }
        });
        lblDatabase.setMaximumSize(new Dimension(100,20));
        lblDatabase.setMinimumSize(new Dimension(125,20));
        lblDatabase.setPreferredSize(new Dimension(125,20));
        lblDatabase.setHorizontalAlignment(SwingConstants.LEFT);
        lblDatabase.setText("SID/Instance Name:");
        txtDatabase.setMinimumSize(new Dimension(120,20));
        txtDatabase.setPreferredSize(new Dimension(120,20));
        txtDatabase.setToolTipText("Name for Database / Instance");
        txtDatabase.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(CaretEvent e) {
                txtDatabase_caretUpdate(e);
            }
        });
        rbtnShowAll.setBorder(null);
        rbtnShowAll.setMaximumSize(new Dimension(135,23));
        rbtnShowAll.setPreferredSize(new Dimension(135,29));
        // Setting the caption through the setter keeps showAllButtonText and the button text in
        // step.
        setRBtnShowAllText(showAllButtonText);
        rbtnShowAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rbtnShowAll_actionPerformed(e);
            }
        });
        setRBtnShowFilterText(showFilterButtonText);
        rbtnShowFilter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rbtnShowFilter_actionPerformed(e);
            }
        });
        lblConnector.setPreferredSize(new Dimension(97,20));
        lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
        lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
        lblConnector.setText("Connector Name:");
        txtConnector.setMinimumSize(new Dimension(200,20));
        txtConnector.setPreferredSize(new Dimension(200,20));
        txtConnector.setToolTipText("Name of connector being edited");
        txtConnector.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(CaretEvent e) {
                txtConnector_caretUpdate(e);
            }
        });
        
        lblOraServiceName.setPreferredSize(new Dimension(119,20));
        lblOraServiceName.setHorizontalAlignment(SwingConstants.LEFT);
        lblOraServiceName.setHorizontalTextPosition(SwingConstants.LEFT);
        lblOraServiceName.setVerticalAlignment(SwingConstants.CENTER);
        lblOraServiceName.setVerticalTextPosition(SwingConstants.CENTER);
        lblOraServiceName.setText("Use Service Name");
        lblOraServiceName.setVisible(false);
        
        cbxOraServiceName.setMinimumSize(new Dimension(20,20));
        cbxOraServiceName.setPreferredSize(new Dimension(20,20));
        cbxOraServiceName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cbxOraServiceName_actionPerformed(e);
            }
        });
        cbxOraServiceName.setEnabled(false);
        cbxOraServiceName.setVisible(false);
        
        // In pnlLower, rows 0 and 1 hold the connector name and, to its right, the Oracle and
        // trusted-connection check boxes. Rows 2 to 5 hold labels above fields for server,
        // database and port, then user ID and password. Row 6 holds the optional radio button
        // panel.
        this.add(lblConnectorType,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(5, 0, 0, 0), 0, 0));
        pnlLower.add(lblIPAddress, 
                new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
        pnlLower.add(lblDatabase, 
                new GridBagConstraints(1, 2, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 35, 0, 0), 0, 0));
        pnlLower.add(lblPort, 
                new GridBagConstraints(2, 2, 1, 1, 0.5, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 15), 0, 0));
        pnlLower.add(txtIPAddress, 
            new GridBagConstraints(0, 3, 2, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 0), 0, 0));
        pnlLower.add(txtDatabase, 
                new GridBagConstraints(1, 3, 1, 1, 0.3, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 35, 5, 0), 0, 0));
        pnlLower.add(txtPort, 
                new GridBagConstraints(2, 3, 1, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 25), 0, 0));
        pnlLower.add(lblUserid, 
                new GridBagConstraints(0, 4, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
        pnlLower.add(lblPassword, 
                new GridBagConstraints(2, 4, 1, 1, 0.5, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0));
        pnlLower.add(txtUserid, 
                new GridBagConstraints(0, 5, 2, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 0), 0, 0));
        pnlLower.add(txtPassword, 
                new GridBagConstraints(2, 5, 1, 1, 0.5, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 0), 0, 0));
        // The radio button panel, and with it any SQL query button, is built and added only when
        // the model asks for radio button options.
        if (model.isShowRadioButtonOptions()) {
            pnlLower.add(getPnlShowFilter(),
                new GridBagConstraints(0, 6, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 3, 3, 3), 0, 0));
        }
        pnlLower.add(lblConnector, 
                new GridBagConstraints(0, 0, 1, 1, 0.5, 0.1, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(5, 25, 0, 0), 0, 0));
        pnlLower.add(txtConnector, 
            new GridBagConstraints(0, 1, 2, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 25), 0, 0));
        // Trusted connection check box and label
        pnlLower.add(getCbxTrustedConn(), 
        		new GridBagConstraints(1, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 76, 0, 0), 0, 0));
        pnlLower.add(lblTrustedConnector,
        		new GridBagConstraints (1, 1, 2, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 56, 0, 0), 0, 0));
        // Adding Oracle specific UI
        pnlLower.add(cbxOraServiceName, 
        		new GridBagConstraints(1, 0, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 76, 0, 0), 0, 0));
        pnlLower.add(lblOraServiceName,
        		new GridBagConstraints (1, 0, 2, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 56, 0, 0), 0, 0));
        
        pnlConnectorSpecification.add(pnlLower, consGridBagConstraints14);
        pnlConnectorSpecification.add(btnConnect,consGridBagConstraints15);
          pnlConnectorSpecification.add(getBtnSaveAsTemplate(), consGridBagConstraints16);
        this.add(pnlConnectorSpecification,consGridBagConstraints21);

        // Radio button group
        btngrpShowTables.add(rbtnShowAll);
        btngrpShowTables.add(rbtnShowFilter);
        btngrpShowTables.add(rbtnSQLQuery);
        // End radio button group
    }
    
    protected void setRBtnShowFilterText(String showFilterText) {
        this.showFilterButtonText = showFilterText;
        // The null check lets subclasses call this setter whether or not the button exists yet;
        // the caption is stored either way.
        if (this.rbtnShowFilter != null) {
            this.rbtnShowFilter.setText(this.showFilterButtonText);
        }
    }
    
    protected void setRBtnShowAllText(String allButtonText) {
        this.showAllButtonText = allButtonText;
        if (this.rbtnShowAll != null) {
            this.rbtnShowAll.setText(this.showAllButtonText);
        }
    }
    
    protected JRadioButton getRbtnSQLQuery() {
        // Created on first call, and only when the model offers the SQL query option; otherwise
        // null is returned and the next call checks again.
        if (rbtnSQLQuery == null) {
            if (model.isShowSQLQueryOption()) {
                rbtnSQLQuery = new JRadioButton();
                rbtnSQLQuery.setText("SQL Query");
                rbtnSQLQuery.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        rbtnSQLQuery_actionPerformed(e);
                    }
                });
            }
        }
        return rbtnSQLQuery;
    }
    
    protected JButton getBtnSaveAsTemplate() {
        // Created once on first call; init calls it while building the layout, so
        // checkNavigationButtonStatus can rely on the button being present afterwards.
        if (btnSaveAsTemplate == null) {
            btnSaveAsTemplate = new JButton();
            btnSaveAsTemplate.setText("Save As Template");
            btnSaveAsTemplate.setMnemonic('S');
            btnSaveAsTemplate.setPreferredSize(new Dimension(115,23));
            btnSaveAsTemplate.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnSaveAs_actionPerformed(e);
                }
            });
        }
        return btnSaveAsTemplate;
    }
        
    protected void rbtnShowAll_actionPerformed(ActionEvent e) {
        
        model.setShowFilterPanel(false);
        // Show All also resets the table filter to "*.*", so a filter typed earlier is not kept
        // once the user switches back to all tables.
        model.setTableFilter("*.*");
        model.setShowSQLQueryPanel(false);
    }

    protected void rbtnShowFilter_actionPerformed(ActionEvent e) {
        
        model.setShowFilterPanel(true);
        model.setShowSQLQueryPanel(false);
    }
    
    protected void rbtnSQLQuery_actionPerformed(ActionEvent e) {
        
        model.setShowFilterPanel(false);
        model.setShowSQLQueryPanel(true);
    }
    
    /**
     * Ticking the box stores TRUE and relabels the database field as a service name. Clearing it
     * stores null, and the SID/instance label comes back.
     */
    protected void cbxOraServiceName_actionPerformed(ActionEvent e) {
        
        if(cbxOraServiceName.isSelected()){
            model.setUseOraServiceName(Boolean_ENUM.TRUE);
            lblDatabase.setText("Service Name:");
        }
        else{
            model.setUseOraServiceName(null);
            lblDatabase.setText("SID/Instance Name:");
        }
    }
    
    /*
     * Method to handle event for the connect button
     */
    protected void btnConnect_actionPerformed(ActionEvent e) {
        
        // Validation runs on every click, even when required fields are missing, so the connector
        // can report what is wrong. Success needs both checks to pass.
        boolean isValidated = connector.validateConnectorDataPanel();
        
    	if (model.gotRequiredFields() && isValidated) {
            JOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
                "Connection has been successfully validated",
                "Connection Validation",
                JOptionPane.INFORMATION_MESSAGE);
        }

        // After a successful check, navigation button 1 becomes the default button. Otherwise
        // focus returns to Connect.
        if (this.model.gotRequiredFields() && isValidated) {
            connector.getNavigationControl().setDefaultButton(1);
        } else {
            btnConnect.requestFocus();
        }
    }

    /**
     * The template is saved by the connector's own handler. This method only stops the save when
     * validation fails.
     */
    protected void btnSaveAs_actionPerformed(ActionEvent e) {
       // Don't save partial data if any required data is missing
    	if (!connector.validateConnectorDataPanel()) {
            return;
        }
        connector.btnSaveAsTemplate_actionPerformed(e);
    }
    
    //handles events for the connector name text box
    protected void txtConnector_caretUpdate(CaretEvent e) {
        
        String str = ((JTextField)e.getSource()).getText();
        if (model.getConnection() != null) {
            // The name is written only when it differs, to both the connection and the model. With
            // no connection, the model stores the name and then creates one.
            if (!str.equals(model.getconnectionName())) {
                model.getConnection().setName(str);
                model.setconnectionName(str);
            }
        }else {
            model.setconnectionName(str);
            model.createConnection();
        }
        checkNavigationButtonStatus();
    }
    
    //handles events for the IPAddress text box
    protected void txtIPAddress_caretUpdate(CaretEvent e) {
        
        String str = ((JTextField)e.getSource()).getText();
        if (model.getConnection() != null) {
            // A real change of server also updates the model and clears the credentials the user
            // has not typed. In new-connector mode it also empties the selected structures, since
            // they came from the old server.
            if (!str.equals(((RDBDataConnection)model.getConnection()).getIPAddress())) {
                ((RDBDataConnection)model.getConnection()).setIPAddress(str);
                model.setIPAddress(str);
                clearCredentials();
                
                if (!connector.isEdit()) {
                    connector.getSelectedStructures().clear();
                }
            }
        }else {
            // With no connection yet, only the model's server is set before a connection is
            // created; credentials and selections are left alone.
            model.setIPAddress(str);
            model.createConnection();
        }
        checkNavigationButtonStatus();
    }
    /*
     * Clears the user ID and password, unless the user has changed them,
     * when the server, database or port is modified.
     */
    private void clearCredentials() {
    	// Each credential is cleared only if the user has not edited it. The cleared password
    	// field is passed to the model, so the stored password becomes empty too.
    	if (!userIdChanged){
    	txtUserid.setText(EMPTY_STRING);
    	}
        if (!passwordChanged){
        	txtPassword.setText(EMPTY_STRING);
        	model.setPassword(txtPassword);
        }
    }
    //handles events for the txtDatabase text box
    protected void txtDatabase_caretUpdate(CaretEvent e) {
        
        String str = ((JTextField)e.getSource()).getText();
        // This handler and the port handler read the model's connection without creating one, so
        // setModelConnection in the constructor must have run first.
        if (!str.equals(((RDBDataConnection)model.getConnection())
            .getDatabaseInstance())) {
            ((RDBDataConnection)model.getConnection()).setDatabaseInstance(str);
            // A database change clears credentials before it updates the model, and it empties
            // selected structures only when not editing, the same as a server change.
            clearCredentials();
            model.setDatabaseInstance(str);
            if (!connector.isEdit()) {
                connector.getSelectedStructures().clear();
            }
        }
        checkNavigationButtonStatus();
    }
    
    //handles events for the port text box
    protected void txtPort_caretUpdate(CaretEvent e) {
    	
        String str = ((JTextField)e.getSource()).getText();
        // A port change is handled like a server change: it updates both the connection and the
        // model, clears credentials the user has not typed, and empties selected structures when
        // not editing.
        if (!str.equals(((RDBDataConnection)model.getConnection()).getPort())) {
            ((RDBDataConnection)model.getConnection()).setPort(str);
            model.setPort(str);
            clearCredentials();
            if (!connector.isEdit()) {
                connector.getSelectedStructures().clear();
            }
        }
        checkNavigationButtonStatus();
    }
    
    //handles events for userid text box

    protected void txtUserid_caretUpdate(CaretEvent e) {
    	
        String str = ((JTextField)e.getSource()).getText();
        // The first real user ID change marks the user ID as edited. It also empties the password,
        // unless the user has already typed one, because a new user ID needs its own password.
        if (!str.equals(model.getUserID())) {
            model.setUserID(str);
            ((RDBDataConnection)model.getConnection()).setUserID(str);
            userIdChanged = true;
            if (!passwordChanged){
            	txtPassword.setText(EMPTY_STRING);
            	model.setPassword(txtPassword);
            }
        }
     
        checkNavigationButtonStatus();
    }

    //handles events for the password text box
    protected void txtPassword_keyUpdate(KeyEvent e) {
        
        JPasswordField pswd = (JPasswordField)e.getSource();
        // The typed text is encrypted with the model's user name and stored as a new
        // JPasswordField. The stored password is replaced, and the password marked as changed,
        // only when the encrypted value differs from it.
        String encryptedPassword = Crypt.encrypt(new String(pswd.getPassword()),model.getUserName());
        String modelPassword = new String(model.getPassword().getPassword());
        if (!modelPassword.equals(encryptedPassword)){
            model.setPassword(new JPasswordField(encryptedPassword));
            passwordChanged = true;
        }
        checkNavigationButtonStatus();
    }

    protected String textComponent_getToolTipText(JTextField field)
    {
        // All the text fields share this helper, so their tooltips are built the same way.
        return ConnectionViewHelper.getToolTipText(field);
    }

    /**
     * @return the description text of this panel
     */
    public String getDescriptionText() {
        // The description comes from the message resources under a fixed key, not from a literal
        // string.
        return Message.getFormattedMessage("Dataconnector_View_JDBC1Panel_DescriptionText", null);
    }

    /**
     * @see IConnectorPanel#setIcon()
     */
    public void setIcon() {
    
    }

    /**
     * @see IConnectorPanel#setTitle()
     */
    public void setTitle() {
    
    }

    /**
     * Built once: Show All and Show Filter go in columns 0 and 1, and the SQL query button in
     * column 2 when it exists. The height is capped at 26 so the row does not stretch vertically.
     */
    public JPanel getPnlShowFilter() {
        if (pnlShowFilter == null) {
            pnlShowFilter = new JPanel();
            pnlShowFilter.setLayout(gridBagLayout5);
            pnlShowFilter.add(this.rbtnShowAll, new GridBagConstraints(0, 0, 1, 1, 0.3, 0.3, 
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
            pnlShowFilter.add(this.rbtnShowFilter, new GridBagConstraints(1, 0, 1, 1, 0.3, 0.3,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
            if (getRbtnSQLQuery() != null) {
                pnlShowFilter.add(getRbtnSQLQuery(), new GridBagConstraints(2, 0, 1, 1, 0.3, 0.3,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
            }
            pnlShowFilter.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            pnlShowFilter.setMinimumSize(new Dimension(234,25));
            pnlShowFilter.setPreferredSize(new Dimension(242,25));
        }
        return pnlShowFilter;
    }
    
    private JCheckBox getCbxTrustedConn(){
    	// The field initializer and init both call this; only the first call, made while the field
    	// is still null, creates the box and attaches its listener.
    	if(cbxTrustedConnection == null){
    		cbxTrustedConnection = new JCheckBox();
    		cbxTrustedConnection.setVisible(true);
    		cbxTrustedConnection.setEnabled(true);
    		cbxTrustedConnection.addActionListener(new java.awt.event.ActionListener() {
			    public void actionPerformed(ActionEvent e) {
			    	cbxTrustedConnection_actionPerformed(e);
			      }
			    });  
    	}
    	return cbxTrustedConnection;
    }
    
    void cbxTrustedConnection_actionPerformed(ActionEvent e) { 
    	// Ticking the box stores TRUE, shows the domain user ID and locks both credential fields.
    	// Clearing it stores FALSE and unlocks them, but leaves the domain user ID in the field.
    	if (cbxTrustedConnection.isSelected()) {
    		model.setTrustedConnection(Boolean_ENUM.TRUE);
    		txtUserid.setText(model.getDomainUserID());
    		txtUserid.setEditable(false);
    		txtPassword.setEditable(false);
    	
        } else {
        	txtUserid.setEditable(true);
        	txtPassword.setEditable(true);
        	model.setTrustedConnection(Boolean_ENUM.FALSE);
        }
    }
   
    public void setHelpFileName() {
    	// Sends the connector type's help file to the shared HelpDispatcher.
    	// checkNavigationButtonStatus sends the same name to the navigation control instead.
    	HelpDispatcher.getInstance().setHelpFileName(connectorType.getHelpFileName());
    }
}
