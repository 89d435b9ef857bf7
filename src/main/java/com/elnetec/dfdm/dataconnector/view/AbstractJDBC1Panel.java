/*
 * Builds the shared Swing form for a JDBC connector: connector name, user ID, password, a
 * trusted-connection switch, a choice between listing all tables, a table filter or an optional
 * SQL query, and Connect and save-as-template buttons. Each widget is created lazily by its
 * getter, and its listener writes the edited value straight into the JDBCConnModel taken from the
 * connector. After most edits the panel calls checkNavigationButtonStatus, which sets the buttons
 * from two things: whether the model has its required fields, and whether the connector is in edit
 * mode. Subclasses supply the lower panel and the model wiring. When initialize runs, it closes
 * open sessions, clears the undo history and then fills the widgets from the model via
 * refreshPanel.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.DB2zOS2ConnType;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType;
import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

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
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Subclasses provide init, getPnlLower and setModelConnection; the methods here assume the
 * connector, connectorType and model set by the constructor are non-null.
 */
public abstract class AbstractJDBC1Panel extends JPanel implements IConnectorPanel {
    private static final long serialVersionUID = 1L;

    /**
     * Owner of this panel; it provides the model, the connector type, the navigation control and
     * the validation and template-saving actions.
     */
    protected BaseRelationalConnector connector = null;

    /**
     * Taken from the connector; its toString is shown as the panel title and it supplies the help
     * file name pushed to the navigation control.
     */
    protected JDBCConnType connectorType = null;

    /**
     * Model edited by this panel; the listeners write into it and refreshPanel reads from it.
     */
    protected JDBCConnModel model = null;

    protected ButtonGroup btngrpShowTables = null;

    protected JLabel lblConnectorType = null;

    protected JPanel pnlConnectorSpecification = null;

    protected JPanel pnlLower = null;

    protected JPasswordField txtPassword = null;

    protected JTextField txtUserid = null;

    protected JLabel lblPassword = null;

    protected JLabel lblUserid = null;

    protected JButton btnConnect = null;

    protected JRadioButton rbtnShowAll = null;

    protected JPanel pnlShowFilter = null;

    protected JRadioButton rbtnShowFilter = null;

    /**
     * Kept in a field so a text set before the button exists is applied when getRbtnShowAll
     * creates it.
     */
    private String showAllButtonText = "Show all tables/views";

    private String showFilterButtonText = "Show table filter";

    private static final String EMPTY_STRING = "";

    /**
     * Set once the user types a password whose encrypted form differs from the stored one; nothing
     * in this class clears it, and while it is set a user ID change no longer empties the
     * password.
     */
    private boolean passwordChanged = false;

    protected JLabel lblConnector = null;

    protected JTextField txtConnector = null;

    /**
     * Package-private, unlike the other widgets; created by getChkTrustedConn.
     */
    JCheckBox chkTrustedConnection = null;

    /**
     * Stays null unless the model offers the SQL query option, so every use checks for null.
     */
    protected JRadioButton rbtnSQLQuery = null;
    
    // Button for saving the connection as a template
    protected JButton btnSaveAsTemplate = null;	
    
    /**
     * This method initialises the GUI classes
     * 
     * @throws Exception
     */
    protected abstract void init() throws Exception;

    /**
     * Supplies the panel placed in the top row of getPnlConnectorSpecification, spanning both
     * columns.
     */
    public abstract JPanel getPnlLower();

    /**
     * Called from the constructor after the connector type has received the model, and before the
     * connector and model are given the type.
     */
    protected abstract void setModelConnection();
    
    /**
     * This method will construct the Abstract JDBC1 tab pane
     * 
     * @param ct
     */
    public AbstractJDBC1Panel(BaseRelationalConnector ct) {
        // Order matters here: the model learns its connector and the type receives the model
        // before the subclass hook runs; then the connectorType field, as it stands after the
        // hook, is set on both connector and model.
        connector = ct;
        // Both casts throw ClassCastException if the connector was not built with JDBC type and
        // model objects.
        connectorType = (JDBCConnType) ct.getConnectorType();
        model = (JDBCConnModel) ct.getConnectorModel();
        model.setConnector(ct);

        connectorType.setConnectionModel(model);
        setModelConnection();
        connector.setConnectorType(connectorType);
        model.setConnectorType(connectorType);
    }

    /**
     * Display the connection specifics on the panel and establish the field ordering
     */
    protected void initialize() {
        // Validate the connector name as it is entered
        getTxtConnector().setInputVerifier(new CWNameVerifier(false, this));
        // Disconnect any open connections
        connectorType.closeSessions();

        // Set the title foreground color and display the connector type
        getLblConnectorType().setForeground(this.connector.getTitleForeground());
        // The panel title is the connector type's toString text, coloured by the connector.
        getLblConnectorType().setText(connectorType.toString());

        getTxtConnector().setDragEnabled(true);
        getTxtPassword().setDragEnabled(true);
        getTxtUserid().setDragEnabled(true);

        // UDB2ConnType and DB2zOS2ConnType set the model's host flag to hidden; every other
        // connector type sets it to visible.
        if (connectorType instanceof UDB2ConnType) {
            model.setHostVisible(false);
        } else if (connectorType instanceof DB2zOS2ConnType){
            model.setHostVisible(false);
        } else {
            model.setHostVisible(true);
        }
        // Undo history is cleared first; refreshPanel then copies the model values into the
        // widgets.
        model.getUndoManager().discardAllEdits();
        refreshPanel();
    }

    /**
     * This method displays the data model values on the panel
     */
    public void refreshPanel() {
        // The password field receives the model's stored password text as it is, which is the
        // encrypted form once txtPassword_keyUpdate has stored a value.
        getTxtConnector().setText(model.getconnectionName());

        getTxtUserid().setText(model.getUserID());
        getTxtPassword().setText(new String(model.getPassword().getPassword()));
        // With a trusted connection, the user ID shown is the domain user ID rather than the
        // stored one, and both logon fields become read-only; otherwise both are made editable
        // again.
        if (model.getTrustedConnection() == Boolean_ENUM.TRUE) {
            String userid = model.getDomainUserID();
            getTxtUserid().setText(userid);
            getTxtUserid().setEditable(false);
            getTxtPassword().setEditable(false);
            getChkTrustedConn().setSelected(true);
        } else {
            getChkTrustedConn().setSelected(false);
            getTxtUserid().setEditable(true);
            getTxtPassword().setEditable(true);
        }

        getRbtnShowFilter().setSelected(model.isShowFilterPanel());

        // The SQL button is absent when the model does not offer that option.
        if (getRbtnSQLQuery() != null) {
            getRbtnSQLQuery().setSelected(model.isShowSQLQueryPanel());
        }

        // Example: filter false and SQL query true leaves Show all unselected; with both false,
        // Show all is selected.
        getRbtnShowAll().setSelected(!getRbtnShowFilter().isSelected() && !isrbtnSQLQuerySelected());

        checkNavigationButtonStatus();
    }

    /**
     * Treats a missing SQL button as not selected.
     */
    protected boolean isrbtnSQLQuerySelected() {
        if (getRbtnSQLQuery() == null) {
            return false;
        }

        return getRbtnSQLQuery().isSelected();
    }

    @Override
    public void checkNavigationButtonStatus() {
        // Three cases. If required fields are missing, Connect, save-as-template and navigation
        // buttons 1 and 4 are all off. In edit mode, button 4 is enabled and 1 disabled. For a
        // connector that is not being edited it is the reverse. Connect and save-as-template are
        // enabled in both complete cases.
        NavigationControl navControl = connector.getNavigationControl();

        if (model.gotRequiredFields()) {
            if (connector.isEdit()) {
                navControl.setBtnEnabled(1, false);
                navControl.setBtnEnabled(4, true);
                getBtnConnect().setEnabled(true);
                getBtnSaveAsTemplate().setEnabled(true);
            } else {
                getBtnConnect().setEnabled(true);
                getBtnSaveAsTemplate().setEnabled(true);
                navControl.setBtnEnabled(1, true);
                navControl.setBtnEnabled(4, false);
            }
        } else {
            getBtnConnect().setEnabled(false);
            getBtnSaveAsTemplate().setEnabled(false);
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(4, false);
        }

        // Navigation button 2 is disabled in every case, whatever the model holds.
        connector.getNavigationControl().setBtnEnabled(2, false);

        // The help file and working server are refreshed on each call, so they follow the current
        // connector type and the model's execution server name.
        navControl.setHelpFileName(this.connectorType.getHelpFileName());

        String exName = this.model.getExecutionServerName();

        navControl.setWorkingServer(exName);
    }

    /**
     * Stores the text and applies it to the button. getRbtnShowFilter always returns a button,
     * creating it if needed; when this runs inside getRbtnShowFilter the field is already
     * assigned, so no second button is made.
     */
    protected void setRBtnShowFilterText(String showFilterText) {
        showFilterButtonText = showFilterText;

        if (getRbtnShowFilter() != null) {
            getRbtnShowFilter().setText(showFilterButtonText);
        }
    }

    /**
     * Same pattern as setRBtnShowFilterText: the stored text is applied now and reused if the
     * button is created later.
     */
    protected void setRBtnShowAllText(String allButtonText) {
        showAllButtonText = allButtonText;

        if (getRbtnShowAll() != null) {
            getRbtnShowAll().setText(showAllButtonText);
        }
    }

    /**
     * This method initialise lblConnectorType
     * 
     * @return JLabel
     */
    public JLabel getLblConnectorType() {
        if (lblConnectorType == null) {
            lblConnectorType = new JLabel();
            // Style value 1 is Font.BOLD.
            lblConnectorType.setFont(new Font("Dialog", 1, 16));
            lblConnectorType.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return lblConnectorType;
    }

    /**
     * This method sets lblConnectorType
     * 
     * @param lblConnectorType
     */
    public void setLblConnectorType(JLabel lblConnectorType) {
        this.lblConnectorType = lblConnectorType;
    }

    /**
     * This method initialises lblConnector
     * 
     * @return JLabel
     */
    public JLabel getLblConnector() {
        if (lblConnector == null) {
            lblConnector = new JLabel();
            lblConnector.setPreferredSize(new java.awt.Dimension(100, 20));
            lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
            lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
            lblConnector.setText("Connector Name:");
        }
        return lblConnector;
    }

    /**
     * This method initializes lblPassword
     * 
     * @return javax.swing.JLabel
     */
    public JLabel getLblPassword() {
        if (lblPassword == null) {
            lblPassword = new JLabel();
            lblPassword.setMaximumSize(new java.awt.Dimension(100, 20));
            lblPassword.setMinimumSize(new java.awt.Dimension(100, 20));
            lblPassword.setPreferredSize(new java.awt.Dimension(100, 20));
            lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
            lblPassword.setText("Password:");
        }
        return lblPassword;
    }

    /**
     * This method initializes lblUserid
     * 
     * @return javax.swing.JLabel
     */
    public JLabel getLblUserid() {
        if (lblUserid == null) {
            lblUserid = new JLabel();
            lblUserid.setMaximumSize(new java.awt.Dimension(100, 20));
            lblUserid.setMinimumSize(new java.awt.Dimension(100, 20));
            lblUserid.setPreferredSize(new java.awt.Dimension(100, 20));
            lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
            lblUserid.setText("User ID:");
        }
        return lblUserid;
    }

    /**
     * This method initializes pnlConnectorSpecification
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getPnlConnectorSpecification() {
        if (pnlConnectorSpecification == null) {
            pnlConnectorSpecification = new JPanel();
            pnlConnectorSpecification.setLayout(new GridBagLayout());
            pnlConnectorSpecification.setMinimumSize(new java.awt.Dimension(500, 250));
            pnlConnectorSpecification.setPreferredSize(new java.awt.Dimension(500, 250));
            // Row 0 holds the subclass lower panel across both columns and takes all spare space.
            // In row 1, Connect sits in column 0, anchored east with horizontal weight 1, so it
            // lands against the save-as-template button in column 1 at the right.
            pnlConnectorSpecification.add(getPnlLower(),
                    new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
            pnlConnectorSpecification.add(getBtnConnect(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
            pnlConnectorSpecification.add(getBtnSaveAsTemplate(), new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));

        }
        return pnlConnectorSpecification;
    }

    /**
     * This method initializes pnlShowFilter
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getPnlShowFilter() {
        if (pnlShowFilter == null) {
            pnlShowFilter = new JPanel();
            pnlShowFilter.setLayout(new GridBagLayout());
            // The choices sit side by side in columns 0 to 2; the SQL button is created and added
            // only when the model offers that option at the time this panel is built.
            pnlShowFilter.add(getRbtnShowAll(),
                    new GridBagConstraints(0, 0, 1, 1, 0.3, 0.3, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            pnlShowFilter.add(getRbtnShowFilter(),
                    new GridBagConstraints(1, 0, 1, 1, 0.3, 0.3, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

            if (getRbtnSQLQuery() != null) {
                pnlShowFilter.add(getRbtnSQLQuery(),
                        new GridBagConstraints(2, 0, 1, 1, 0.3, 0.3, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }
        }
        return pnlShowFilter;
    }

    /**
     * Besides clearing both panel flags, choosing all tables overwrites any typed table filter
     * with "*.*", so the earlier pattern is gone when the user switches back to the filter option.
     */
    protected void rbtnShowAll_actionPerformed(ActionEvent e) {
        model.setShowFilterPanel(false);
        model.setTableFilter("*.*");
        model.setShowSQLQueryPanel(false);
    }

    /**
     * This method initializes rbtnShowAll
     * 
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getRbtnShowAll() {
        if (rbtnShowAll == null) {
            rbtnShowAll = new JRadioButton();
            rbtnShowAll.setBorder(null);
            rbtnShowAll.setMaximumSize(new java.awt.Dimension(135, 23));
            rbtnShowAll.setPreferredSize(new java.awt.Dimension(135, 29));
            // Runs after the field is assigned, so the stored text is applied to this new button.
            setRBtnShowAllText(showAllButtonText);
            rbtnShowAll.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    rbtnShowAll_actionPerformed(e);
                }
            });

        }
        return rbtnShowAll;
    }

    /**
     * Only the two panel flags change; the table filter is kept, unlike in the show-all action.
     */
    protected void rbtnSQLQuery_actionPerformed(ActionEvent e) {
        model.setShowFilterPanel(false);
        model.setShowSQLQueryPanel(true);
    }

    /**
     * This method initializes rbtnShowFilter
     * 
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getRbtnShowFilter() {
        if (rbtnShowFilter == null) {
            rbtnShowFilter = new JRadioButton();
            setRBtnShowFilterText(showFilterButtonText);
            rbtnShowFilter.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    rbtnShowFilter_actionPerformed(e);
                }
            });
        }
        return rbtnShowFilter;
    }

    /**
     * Keeps the current table filter, so switching back from show-all finds "*.*" there.
     */
    protected void rbtnShowFilter_actionPerformed(ActionEvent e) {
        model.setShowFilterPanel(true);
        model.setShowSQLQueryPanel(false);
    }

    protected JRadioButton getRbtnSQLQuery() {
        // Created only on a call made while the model offers the option; while it is off, null is
        // returned, and each later call checks the option again.
        if (rbtnSQLQuery == null && model.isShowSQLQueryOption()) {
            rbtnSQLQuery = new JRadioButton();
            rbtnSQLQuery.setText("SQL Query");
            rbtnSQLQuery.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    rbtnSQLQuery_actionPerformed(e);
                }
            });
        }
        return rbtnSQLQuery;
    }

    /**
     * @return Returns the text of the "show all" button.
     */
    public String getShowAllButtonText() {
        return showAllButtonText;
    }

    /**
     * @return Returns the text of the "show filter" button.
     */
    public String getShowFilterButtonText() {
        return showFilterButtonText;
    }

    /**
     * Each text field overrides getToolTipText(MouseEvent) to call this, so the tip is produced by
     * ConnectionViewHelper on every hover instead of being fixed text.
     */
    protected String textComponent_getToolTipText(JTextField field) {
        return ConnectionViewHelper.getToolTipText(field);
    }

    /**
     * This method initializes txtConnector
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getTxtConnector() {
        if (txtConnector == null) {
            txtConnector = new JTextField() {
                private static final long serialVersionUID = 1L;

                @Override
                public String getToolTipText(MouseEvent me) {
                    return textComponent_getToolTipText(this);
                }
            };
            txtConnector.setMinimumSize(new java.awt.Dimension(200, 20));
            txtConnector.setPreferredSize(new java.awt.Dimension(200, 20));
            // This fixed text is still needed, because Swing registers a component with
            // ToolTipManager only when its tooltip text is non-null; without it the override would
            // never be asked.
            txtConnector.setToolTipText("Name of connector being edited");
            // A caret listener fires on every caret move, including plain cursor movement, so the
            // handler compares names before renaming.
            txtConnector.addCaretListener(new javax.swing.event.CaretListener() {
                @Override
                public void caretUpdate(javax.swing.event.CaretEvent e) {
                    txtConnector_caretUpdate(e);
                }
            });
        }
        return txtConnector;
    }

    protected void txtConnector_caretUpdate(javax.swing.event.CaretEvent e) {
        // With no connection in the model, the first event stores the name and creates a
        // connection; later events rename both connection and model only when the text differs.
        // Example: typing "A" into an empty form creates the connection named "A", then typing "B"
        // renames it to "AB".
        String name = ((JTextField) e.getSource()).getText();

        if (model.getConnection() != null) {
            if (!name.equals(model.getconnectionName())) {
                model.getConnection().setName(name);
                model.setconnectionName(name);
            }
        } else {
            model.setconnectionName(name);
            model.createConnection();
        }
        // Runs on every caret move, so the navigation buttons track the name as it is typed.
        checkNavigationButtonStatus();
    }

    /**
     * This method initializes txtPassword
     * 
     * @return javax.swing.JPasswordField
     */
    public JPasswordField getTxtPassword() {
        if (txtPassword == null) {
            txtPassword = new JPasswordField();
            txtPassword.setMinimumSize(new java.awt.Dimension(100, 20));
            txtPassword.setPreferredSize(new java.awt.Dimension(100, 20));
            txtPassword.setToolTipText("Password required for database server logon");
            txtPassword.addKeyListener(new KeyAdapter() {

                public void keyReleased(KeyEvent e) {

                    String currentPassword = new String(model.getPassword().getPassword());
                    String updatedPassword = new String(((JPasswordField) e.getSource()).getPassword());

                    // This runs on every key release, including arrow and modifier keys. The
                    // update is skipped when the field text matches the stored value exactly.
                    if (!currentPassword.equals(updatedPassword)) {
                        txtPassword_keyUpdate(e);
                    }
                }

            });
        }
        return txtPassword;
    }

    protected void txtPassword_keyUpdate(KeyEvent e) {
        JPasswordField pswd = (JPasswordField) e.getSource();
        // The typed text is passed to Crypt.encrypt together with model.getUserName(). Only a
        // result that differs from the model's stored password replaces it, wrapped in a new
        // JPasswordField, and sets passwordChanged.
        String encryptedPassword = Crypt.encrypt(new String(pswd.getPassword()), model.getUserName());
        String modelPassword = new String(model.getPassword().getPassword());
        if (!modelPassword.equals(encryptedPassword)) {
            model.setPassword(new JPasswordField(encryptedPassword));
            passwordChanged = true;
        }

        // Navigation status is rechecked even when nothing was stored.
        checkNavigationButtonStatus();
    }

    /**
     * This method initializes txtUserid
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getTxtUserid() {
        if (txtUserid == null) {
            txtUserid = new JTextField() {
                private static final long serialVersionUID = 1L;

                @Override
                public String getToolTipText(MouseEvent me) {
                    return textComponent_getToolTipText(this);
                }
            };
            txtUserid.setMinimumSize(new java.awt.Dimension(100, 20));
            txtUserid.setPreferredSize(new java.awt.Dimension(100, 20));
            txtUserid.setToolTipText("Userid required for database server logon");
            txtUserid.addCaretListener(new javax.swing.event.CaretListener() {
                @Override
                public void caretUpdate(javax.swing.event.CaretEvent e) {
                    txtUserid_caretUpdate(e);
                }
            });
        }
        return txtUserid;
    }

    protected void txtUserid_caretUpdate(javax.swing.event.CaretEvent e) {
        String userid = ((JTextField) e.getSource()).getText();

        // Caret moves that leave the text unchanged do nothing except recheck the buttons.
        if (!userid.equals(model.getUserID())) {
            model.setUserID(userid);
            // The cast assumes the model's connection is a JDBCDataConnection.
            if (model.getConnection() != null) {
                ((JDBCDataConnection) model.getConnection()).setUserID(userid);
            }
            // While no password has been typed in this panel, a user ID change empties the
            // password field and hands that field object to the model as its password. This uses
            // txtPassword directly, so getTxtPassword must have run first or a
            // NullPointerException follows.
            if (!this.passwordChanged) {
                this.txtPassword.setText("");
                this.model.setPassword(this.txtPassword);
            }
        }
        checkNavigationButtonStatus();
    }

    /**
     * This is the checkbox for using a trusted connection with the domain user ID
     * 
     * @return JCheckBox
     */
    protected JCheckBox getChkTrustedConn() {
        if (chkTrustedConnection == null) {
            chkTrustedConnection = new JCheckBox();
            chkTrustedConnection.setVisible(true);
            chkTrustedConnection.setEnabled(true);

            chkTrustedConnection.setText("Use Trusted Connection");
            chkTrustedConnection.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cbxTrustedConnection_actionPerformed(e);
                }
            });
        }

        return chkTrustedConnection;
    }

    /**
     * Switches the user ID and password fields between trusted and normal logon
     * 
     * @param e
     */
    void cbxTrustedConnection_actionPerformed(ActionEvent e) {

        // Checking replaces the shown user ID with the domain user ID and locks both logon fields.
        // Unchecking only unlocks them and sets the flag to FALSE, leaving the domain user ID in
        // the field. The navigation buttons are not rechecked here.
        if (getChkTrustedConn().isSelected()) {
            model.setTrustedConnection(Boolean_ENUM.TRUE);
            this.getTxtUserid().setText(model.getDomainUserID());
            this.getTxtUserid().setEditable(false);
            this.getTxtPassword().setEditable(false);
        } else {

            this.getTxtUserid().setEditable(true);
            this.getTxtPassword().setEditable(true);
            model.setTrustedConnection(Boolean_ENUM.FALSE);

        }
    }

    /**
     * This method initialises btnConnect
     * 
     * @return JButton
     */
    public JButton getBtnConnect() {
        if (btnConnect == null) {
            btnConnect = new JButton();
            btnConnect.setMaximumSize(new java.awt.Dimension(80, 23));
            btnConnect.setMinimumSize(new java.awt.Dimension(80, 23));
            btnConnect.setPreferredSize(new java.awt.Dimension(80, 23));
            btnConnect.setToolTipText("Establish a connection to the specified database");
            btnConnect.setText("Connect");
            btnConnect.setMnemonic('o');
            btnConnect.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    btnConnect_actionPerformed(e);
                }
            });
        }
        return btnConnect;
    }

    protected void btnConnect_actionPerformed(java.awt.event.ActionEvent e) {
        // Validation runs first and on every click, even when required fields are missing; the
        // success dialog and the move to navigation button 1 both need the required fields and a
        // passing validation.
        boolean isValidated = connector.validateConnectorDataPanel();
        if (model.gotRequiredFields() && isValidated) {
            // The dialog is parented to the current navigation window, so it opens over it.
            JOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Connection has been successfully validated", "Connection Validation",
                    JOptionPane.INFORMATION_MESSAGE);
        }
        if (model.gotRequiredFields() && isValidated) { // After validation set focus on next button
            connector.getNavigationControl().setDefaultButton(1);
        } else { // set focus on "Connect" button when validation fails..
            // On failure, focus returns to Connect so the user can retry after correcting the
            // fields.
            getBtnConnect().requestFocus();
        }

    }

    /**
     * This method initialises btnSaveAsTemplate
     * 
     * @return JButton
     */
    protected JButton getBtnSaveAsTemplate() {
        if (btnSaveAsTemplate == null) {
            
            btnSaveAsTemplate = new JButton();
    		// The label text comes from the message resources, padded with spaces on both sides.
    		btnSaveAsTemplate.setText("   "+DataConnectorGUILiteralStrings.getFormattedMessage("JDBC_SAVEASTEMPLATE_TEXT", null)+"  ");
    		btnSaveAsTemplate.setMnemonic('S');
    		btnSaveAsTemplate.setPreferredSize(new java.awt.Dimension(115, 23));
   	
    		btnSaveAsTemplate.addActionListener(new java.awt.event.ActionListener() {
               @Override
               public void actionPerformed(java.awt.event.ActionEvent e) {
               	btnSaveAs_actionPerformed(e);
               }
           });
        }
        return btnSaveAsTemplate;
    }
    
    /**
     * Saves the connection as a template
     * 
     * @param e
     */
    protected void btnSaveAs_actionPerformed(java.awt.event.ActionEvent e) {
    	// Saving is done by the connector; this panel only forwards the event.
    	connector.btnSaveAsTemplate_actionPerformed(e);
    }
    /**
     * This method initializes btngrpShowTables
     * 
     * @return javax.swing.ButtonGroup
     */
    public ButtonGroup getBtngrpShowTables() {
        // Groups the choices so that selecting one clears the others.
        if (btngrpShowTables == null) {
            btngrpShowTables = new ButtonGroup();
            btngrpShowTables.add(getRbtnShowAll());
            btngrpShowTables.add(getRbtnShowFilter());
            // When the SQL option is off, getRbtnSQLQuery returns null and ButtonGroup.add ignores
            // a null button, so the group then holds only two buttons.
            btngrpShowTables.add(getRbtnSQLQuery());
        }
        return btngrpShowTables;
    }

}
