/*
 * Builds and runs the Swing form for editing a JDBC data connector's connection settings:
 * connector name, host, database, port, user ID and password, plus the trusted-connection and
 * Oracle service-name options and a choice between listing tables or writing a SQL query. The
 * one-argument constructor lays out the widgets (jbInit), gets a helper from the connector, shows
 * or hides options by database type, sets up the panel for the connector's mode and fills the
 * fields from the sub-model. Caret, key and focus listeners copy each edit back into the shared
 * sub-model and then call checkButtonStatus. That method enables the Connect button and the
 * navigation buttons only while the required fields for that database type are filled in. Text
 * edits go into the sub-model's undo manager, which also drives the Undo and Redo menu items.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.originaldataconnector.helpers.IJDBC1PanelHelper;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.UserAuthentication;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Panel shown for a JDBC-type connector; its state lives in the connector and its sub-model, not
 * in the widgets.
 */
public class JDBC1Panel extends JPanel
{
   private static final long serialVersionUID = 8340807093221995822L;

   /**
    * Set only by the one-argument constructor, so it is null while jbInit runs and stays null
    * after the no-argument constructor.
    */
   protected JDBCConnector connector = null;
   /**
    * Shared data model that every field handler reads and writes; it also owns the undo manager.
    */
   protected IDataConnectorSubModel subModel = null;

   /**
    * Created by the connector for this panel and asked to adjust the UI right after the connector
    * is assigned.
    */
   private IJDBC1PanelHelper panelHelper;

   //GUI components
   ButtonGroup btngrpShowTables = new ButtonGroup();
   JLabel lblConnectorType = new JLabel();
   protected JPanel pnlConnectorSpecification = new JPanel();
   protected JPanel pnlLower = new JPanel();
   protected JPasswordField txtPassword = new JPasswordField();
   JLabel lblPort = new JLabel();
   JLabel lblIPAddress = new JLabel();
   JLabel lblPassword = new JLabel();
   protected JLabel lblUserid = new JLabel();
   GridBagLayout gridBagLayout1 = new GridBagLayout();
   GridBagLayout gridBagLayout3 = new GridBagLayout();
   protected JButton btnConnect = new JButton();
   GridBagLayout gridBagLayout4 = new GridBagLayout();
   protected JLabel lblDatabase = new JLabel();
   JRadioButton rbtnShowAll = new JRadioButton();
   JPanel pnlShowFilter = new JPanel();
   JRadioButton rbtnShowFilter = new JRadioButton();
   GridBagLayout gridBagLayout5 = new GridBagLayout();
   JLabel lblOraServiceName = new JLabel();
   protected JCheckBox cbxOraServiceName = new JCheckBox();

   /**
    * Written into the password and user ID fields and the sub-model's connection name to clear
    * them.
    */
   private static final String EMPTY_STRING = "";

   //Variables used to keep track of which securing credentials were updated.
   private boolean userIdChanged = false;
   /**
    * Set to true on the first user edit and never reset anywhere in this class, so
    * clearCredentials keeps hand-edited credentials from then on.
    */
   private boolean passwordChanged = false;

   /**
    * Each of these text fields gets its tooltip from the connector, so a tooltip can only be shown
    * once connector has been assigned.
    */
   protected JTextField txtIPAddress = new JTextField()
   {
      private static final long serialVersionUID = 1L;

      public String getToolTipText(MouseEvent me)
      {
          return connector.textComponent_getToolTipText(this);
      }
   };
   protected JTextField txtDatabase = new JTextField()
   {
      private static final long serialVersionUID = 1L;

      public String getToolTipText(MouseEvent me)
      {
          return connector.textComponent_getToolTipText(this);
      }
   };
   protected JTextField txtPort = new JTextField()
   {
      private static final long serialVersionUID = 1L;

      public String getToolTipText(MouseEvent me)
      {
          return connector.textComponent_getToolTipText(this);
      }
   };
   protected JTextField txtUserid = new JTextField()
   {
      private static final long serialVersionUID = 1L;

      public String getToolTipText(MouseEvent me)
      {
          return connector.textComponent_getToolTipText(this);
      }
   };

   JLabel lblConnector = new JLabel();
   protected JTextField txtConnector = new JTextField()
   {
      private static final long serialVersionUID = 1L;

      public String getToolTipText(MouseEvent me)
      {
          return connector.textComponent_getToolTipText(this);
      }
   };
   JLabel lblTrustedConnector = new JLabel();
   /**
    * The field is still null when this initializer runs, so the getter creates the checkbox and
    * attaches its action listener exactly once; jbInit's later call returns this same instance.
    */
   protected JCheckBox cbxTrustedConnection = getCbxTrustedConn();
   /**
    * These explicit null initializers run before the constructor body, so the lazy getters called
    * from jbInit create the widgets afterwards and are not overwritten; a getter called in an
    * initializer above these lines would have its result reset to null here.
    */
   protected JRadioButton rbtnSQLQuery = null;
   protected JButton btnSaveAsTemplate = null;


   /**
    * Only lays out the widgets; an exception from jbInit is printed and the panel is still built,
    * possibly incomplete.
    */
   public JDBC1Panel()
   {
      try
      {
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      // The connector name field gets an input verifier, which can hold focus in the field while
      // its content fails the check.
      txtConnector.setInputVerifier(new CWNameVerifier());
   }

   /**
    * The argument must be a JDBCConnector, otherwise the cast throws ClassCastException.
    */
   public JDBC1Panel(ConnectorType ct)
   {
      this();
      connector = (JDBCConnector)ct;

      // create the panel helper
      panelHelper = (IJDBC1PanelHelper)connector.createPanelHelper(this);
      // The helper must exist before initializeUI, and both come before the type-specific
      // visibility settings below, which can override what the helper did.
      panelHelper.initializeUI(this);

      // Only Sybase hides the trusted-connection option; every other type shows it and enables it.
      if (connector.getType() == DataType_ENUM.SYBASE)
      {
         cbxTrustedConnection.setEnabled(false);
         cbxTrustedConnection.setVisible(false);
         lblTrustedConnector.setVisible(false);
      }
      else
      {
         cbxTrustedConnection.setEnabled(true);
         cbxTrustedConnection.setVisible(true);
         lblTrustedConnector.setVisible(true);
      }
      // Only Oracle shows the service-name checkbox; for other types it stays hidden and disabled,
      // as jbInit left it.
      if (connector.getType() == DataType_ENUM.ORACLE)
      {
         cbxOraServiceName.setEnabled(true);
         cbxOraServiceName.setVisible(true);
         lblOraServiceName.setVisible(true);
      }
      // Fetched before refreshPanel and the handlers run, since they all read and write this
      // sub-model.
      subModel = connector.getSubModel();

      // we're initializing a panel, don't need a connection at this point.
      // so close any open session
      connector.closeSessions();

      // The title colour and the labels come from the connector, so each database type can supply
      // its own wording.
      lblConnectorType.setForeground(connector.getTitleForeground());
      lblConnectorType.setText(connector.getTypeName());
      lblIPAddress.setText(connector.getIPAddressLabel());
      lblDatabase.setText(connector.getDatabaseLabel());
      lblTrustedConnector.setText(connector.getTrustedConnectionLabel());

      // Turns on drag support for all six text fields.
      txtConnector.setDragEnabled(true);
      txtDatabase.setDragEnabled(true);
      txtIPAddress.setDragEnabled(true);
      txtPassword.setDragEnabled(true);
      txtPort.setDragEnabled(true);
      txtUserid.setDragEnabled(true);

      // set up the panel for the connector's mode
      switch (connector.getMode())
      {
         // Target, metadata, DGF source and editor modes all call initSourceMode first; a mode
         // value not listed here runs no init method and the fields get no undo listeners.
         case DataConnector.SOURCE_MODE:
            initSourceMode();
            break;

         case DataConnector.TARGET_MODE:
            initTargetMode();
            break;

         case DataConnector.LOOKUP_MODE:
         case DataConnector.CONNECTOR_EDITOR_MODE:
         case DataConnector.DGF_SOURCE_EDITOR_MODE:
         case DataConnector.DPMANAGER_LOOKUP_MODE:
         case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
         case DataConnector.UTILITY_MODE:
            initConnectorEditorMode();
            break;

         case DataConnector.METADATA_TABLE_MODE:
            initMetadataMode();
            break;

         case DataConnector.DGF_SOURCE_MODE:
            initDGFSourceMode();
            break;
      }


      // The undo listeners are already in place, so the setText calls in refreshPanel record
      // edits; this is why the history is discarded on the next line.
      refreshPanel();

      // start with an empty undo history, once the fields are filled
      subModel.getUndoManager().discardAllEdits();
      // Runs after the discard so Undo and Redo show as disabled.
      checkMenuStatus();
   }

   /**
    * Posts the source-mode instructions and adds undo listeners to five text fields. The password
    * field gets none, so password edits are not undoable.
    */
   void initSourceMode()
   {
      // The two boolean arguments of PanelStatusEvent are passed as true.
      connector.getListeners().firePanelStatusListener(new PanelStatusEvent("Complete lower panel and press <Next> to continue. The NAME dropdown can be used to select a previously defined connector. The TYPE dropdown can be used to select the connection type for a new connector. ", true, true));

      txtConnector.getDocument().addUndoableEditListener(
         new UndoableEditListener()
         {
            public void undoableEditHappened(UndoableEditEvent e)
            {
               txt_UndoableEditHappened(e);
            }
         }
      );
      txtDatabase.getDocument().addUndoableEditListener(
         new UndoableEditListener()
         {
            public void undoableEditHappened(UndoableEditEvent e)
            {
               txt_UndoableEditHappened(e);
            }
         }
      );
      txtIPAddress.getDocument().addUndoableEditListener(
         new UndoableEditListener()
         {
            public void undoableEditHappened(UndoableEditEvent e)
            {
               txt_UndoableEditHappened(e);
            }
         }
      );
      txtPort.getDocument().addUndoableEditListener(
         new UndoableEditListener()
         {
            public void undoableEditHappened(UndoableEditEvent e)
            {
               txt_UndoableEditHappened(e);
            }
         }
      );
      txtUserid.getDocument().addUndoableEditListener(
         new UndoableEditListener()
         {
            public void undoableEditHappened(UndoableEditEvent e)
            {
               txt_UndoableEditHappened(e);
            }
         }
      );
      // When the connector says the host is not visible, the server and port widgets are disabled
      // and painted with the panel background so they look inactive.
      if (!connector.getHostVisible())
      {
         lblIPAddress.setEnabled(false);
         txtIPAddress.setEnabled(false);
         txtIPAddress.setBackground((Color)UIManager.get("Panel.background"));
         lblPort.setEnabled(false);
         txtPort.setEnabled(false);
         txtPort.setBackground((Color)UIManager.get("Panel.background"));
      }
   }

   /**
    * Same as source mode, but with the SQL Query choice hidden and the label changed to "Show all
    * tables".
    */
   void initTargetMode()
   {
      initSourceMode();
      rbtnSQLQuery.setVisible(false);
      rbtnShowAll.setText("Show all tables");
   }

   /**
    * Same as source mode, with the SQL Query choice hidden and the "tables/views" wording kept.
    */
   void initMetadataMode()
   {
      initSourceMode();
      rbtnSQLQuery.setVisible(false);
   }

   /**
    * Makes no changes beyond source mode.
    */
   void initDGFSourceMode()
   {
      initSourceMode();
   }

   /**
    * Hides the whole radio-button row, so no table-listing choice can be made in these modes.
    */
   void initConnectorEditorMode()
   {
      initSourceMode();
      pnlShowFilter.setVisible(false);
   }

   /**
    * Copies sub-model values into the widgets and then recomputes button state. It can be called
    * again after the sub-model changes.
    */
   public void refreshPanel()
   {
       txtConnector.setText(subModel.getConnectionName());
       txtIPAddress.setText(subModel.getIPAddress());
       txtDatabase.setText(subModel.getDatabaseInstance());
       txtPort.setText(subModel.getPort());
       txtUserid.setText(subModel.getUserid());
       // The password field receives whatever text the sub-model's password field holds.
       txtPassword.setText(new String(subModel.getPassword().getPassword()));
       // With a trusted connection, the user ID field shows the logged-in user's name from
       // UserAuthentication instead of the stored user ID, and both credential fields become
       // read-only.
       if (subModel.getUseTrustedConn() == Boolean_ENUM.TRUE)
       {
         String userid = UserAuthentication.getInstance().getUserName();
         txtUserid.setText(userid);
         txtUserid.setEditable(false);
         txtPassword.setEditable(false);
         cbxTrustedConnection.setSelected(true);
       }
       else
       {
         cbxTrustedConnection.setSelected(false);
         txtUserid.setEditable(true);
         txtPassword.setEditable(true);
       }
       // The connector's two flags select the filter or SQL radio button; when neither is set,
       // "Show all" is selected. For example, filter false and SQL false leaves rbtnShowAll on.
       rbtnShowFilter.setSelected(connector.getShowFilterPanel());
       rbtnSQLQuery.setSelected(connector.getShowSQLQueryPanel());
       rbtnShowAll.setSelected(!rbtnShowFilter.isSelected() && !rbtnSQLQuery.isSelected());
       // This only turns the service-name option on. When the value is not TRUE, the checkbox and
       // the database label keep their current state.
       if (subModel.getUseOraServiceName() == Boolean_ENUM.TRUE)
       {
          cbxOraServiceName.setSelected(true);
          lblDatabase.setText("Service Name:");
       }
       // Must run last so button state reflects the values just loaded.
       checkButtonStatus();
   }


   /**
    * Lays out the panel: a title label above pnlConnectorSpecification, which holds pnlLower (the
    * fields) spanning two columns, with Connect and Save As Template below it.
    */
   protected void jbInit() throws Exception
   {
      setMinimumSize(new Dimension(500, 270));
      setOpaque(false);
      setBounds(new Rectangle(10, 10, 468, 332));
      setLayout(gridBagLayout1);
      // Constraints 1, 2 and 3 place the three radio buttons in columns 0 to 2 of pnlShowFilter;
      // their weights are overwritten to 0.3 a few lines below.
      GridBagConstraints consGridBagConstraints1 = new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
      GridBagConstraints consGridBagConstraints2 = new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
      GridBagConstraints consGridBagConstraints14 = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0);
      GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
      GridBagConstraints consGridBagConstraints15 = new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0);
      GridBagConstraints consGridBagConstraints21 = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0);
      GridBagConstraints consGridBagConstraints16 = new GridBagConstraints();
      // A horizontal weight of 1.0 lets the Connect button's cell take the spare width, and its
      // EAST anchor pushes the button right, next to the Save As Template button in column 1.
      consGridBagConstraints15.weightx = 1.0;
      consGridBagConstraints16.gridx = 1;
      consGridBagConstraints16.gridy = 1;
      consGridBagConstraints16.insets = new Insets(0, 5, 5, 0);
      consGridBagConstraints14.gridwidth = 2;
      consGridBagConstraints3.weightx = 0.3;
      consGridBagConstraints3.gridx = 2;
      consGridBagConstraints3.gridy = 0;
      consGridBagConstraints3.weighty = 0.3;
      consGridBagConstraints1.weightx = 0.3;
      consGridBagConstraints1.weighty = 0.3;
      consGridBagConstraints2.weightx = 0.3;
      consGridBagConstraints2.weighty = 0.3;

      // Style 1 is Font.BOLD, so the connector-type title is 16-point bold.
      lblConnectorType.setFont(new Font("Dialog", 1, 16));
      lblConnectorType.setHorizontalAlignment(JLabel.CENTER);
      consGridBagConstraints16.anchor = GridBagConstraints.EAST;
      pnlConnectorSpecification.setLayout(gridBagLayout4);
      pnlLower.setBackground(SystemColor.control);
      pnlLower.setBorder(BorderFactory.createEtchedBorder());
      pnlLower.setMinimumSize(new Dimension(439, 195));
      pnlLower.setOpaque(false);
      pnlLower.setLayout(gridBagLayout3);
      txtPort.setMinimumSize(new Dimension(100, 20));
      txtPort.setPreferredSize(new Dimension(100, 20));
      txtPort.setToolTipText("Port number for the database server ");
      // Each text field reports caret changes and focus gain to its own handler. Caret events also
      // fire on plain cursor moves, so the handlers compare against the sub-model before writing.
      txtPort.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            txtPort_caretUpdate(e);
         }
      });
      txtPort.addFocusListener(new FocusAdapter()
      {
         public void focusGained(FocusEvent e)
         {
            txtPort_FocusGained(e);
         }
      });
      // accept only digits (and backspace) in the port field
      txtPort.addKeyListener(
         new KeyListener()
         {
            // Set while Backspace is held down. Backspace's typed character is below '0', so
            // without this flag keyTyped would swallow it.
            boolean backSpace = false;
            public void keyTyped(KeyEvent e)
            {
               char keyTyped = e.getKeyChar();
               // Any typed character outside '0' to '9' is dropped with a beep unless Backspace is
               // down; for example, typing "8a0" leaves "80".
               if ((keyTyped < '0' || keyTyped > '9') && !backSpace)
               {
                  e.consume();
                  Toolkit.getDefaultToolkit().beep();
               }
            }
            // keyPressed arrives before keyTyped for the same key, so the flag is set in time for
            // the check.
            public void keyPressed(KeyEvent e)
            {
               if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
               {
                  backSpace = true;
               }
            }
            // Releasing any key clears the flag, so the next typed character is checked again.
            public void keyReleased(KeyEvent e)
            {
               backSpace = false;
            }
         }
      );
      txtIPAddress.setMinimumSize(new Dimension(100, 20));
      txtIPAddress.setPreferredSize(new Dimension(100, 20));
      txtIPAddress.setToolTipText("Name (or IP address) for the database server");
      txtIPAddress.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            txtIPAddress_caretUpdate(e);
         }
      });
      txtIPAddress.addFocusListener(new FocusAdapter()
      {
         public void focusGained(FocusEvent e)
         {
            txtIPAddress_FocusGained(e);
         }
      });
      lblPort.setMaximumSize(new Dimension(100, 20));
      lblPort.setMinimumSize(new Dimension(100, 20));
      lblPort.setPreferredSize(new Dimension(100, 20));
      lblPort.setHorizontalAlignment(SwingConstants.LEFT);
      lblPort.setText("Port Number:");

      lblIPAddress.setMaximumSize(new Dimension(100, 20));
      lblIPAddress.setMinimumSize(new Dimension(100, 20));
      lblIPAddress.setPreferredSize(new Dimension(100, 20));
      lblIPAddress.setHorizontalAlignment(SwingConstants.LEFT);
      lblIPAddress.setText("Server:");

      txtUserid.setMinimumSize(new Dimension(100, 20));
      txtUserid.setPreferredSize(new Dimension(100, 20));
      txtUserid.setToolTipText("Userid required for database server logon");
      txtUserid.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            txtUserid_caretUpdate(e);
         }
      });
      txtUserid.addFocusListener(new FocusAdapter()
      {
         public void focusGained(FocusEvent e)
         {
            txtUserid_FocusGained(e);
         }
      });
      lblPassword.setMaximumSize(new Dimension(100, 20));
      lblPassword.setMinimumSize(new Dimension(100, 20));
      lblPassword.setPreferredSize(new Dimension(100, 20));
      lblPassword.setHorizontalAlignment(SwingConstants.LEFT);
      lblPassword.setText("Password:");

      lblUserid.setMaximumSize(new Dimension(100, 20));
      lblUserid.setMinimumSize(new Dimension(100, 20));
      lblUserid.setPreferredSize(new Dimension(100, 20));
      lblUserid.setHorizontalAlignment(SwingConstants.LEFT);
      lblUserid.setText("User ID:");

      txtPassword.setMinimumSize(new Dimension(100, 20));
      txtPassword.setPreferredSize(new Dimension(100, 20));
      txtPassword.setToolTipText("Password required for database server logon");
      // The password field uses a key listener rather than a caret listener, and it is the only
      // field whose sub-model value passes through Crypt.
      txtPassword.addKeyListener(
         new KeyAdapter()
         {
            public void keyReleased(KeyEvent e)
            {
               // This runs on key release, after the field already holds the edit.
               // txtPassword_keyUpdate is reached only when the field's text differs from the
               // sub-model's password text.
               String currentPassword = new String(subModel.getPassword().getPassword());
               String updatedPassword = new String(((JPasswordField)e.getSource()).getPassword());
               if (!currentPassword.equals(updatedPassword))
               {
                   txtPassword_keyUpdate(e);
               }
            }
         }
      );
      txtPassword.addFocusListener(new FocusAdapter()
      {
         public void focusGained(FocusEvent e)
         {
            txtPassword_FocusGained(e);
         }
      });
      pnlConnectorSpecification.setMinimumSize(new Dimension(500, 250));
      pnlConnectorSpecification.setPreferredSize(new Dimension(500, 250));
      btnConnect.setMaximumSize(new Dimension(80, 23));
      btnConnect.setMinimumSize(new Dimension(80, 23));
      btnConnect.setPreferredSize(new Dimension(80, 23));
      btnConnect.setToolTipText("Establish a connection to the specified database");
      btnConnect.setText("Connect");
      // Alt+O activates Connect, and Save As Template uses Alt+S.
      btnConnect.setMnemonic('o');
      btnConnect.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            btnConnect_actionPerformed(e);
         }
      });
      // The maximum width (100) is smaller than the minimum and preferred width (125).
      lblDatabase.setMaximumSize(new Dimension(100, 20));
      lblDatabase.setMinimumSize(new Dimension(125, 20));
      lblDatabase.setPreferredSize(new Dimension(125, 20));
      lblDatabase.setHorizontalAlignment(SwingConstants.LEFT);
      lblDatabase.setText("SID/Instance Name:");
      txtDatabase.setMinimumSize(new Dimension(120, 20));
      txtDatabase.setPreferredSize(new Dimension(120, 20));
      txtDatabase.setToolTipText("Name for Database / Instance");
      txtDatabase.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            txtDatabase_caretUpdate(e);
         }
      });
      txtDatabase.addFocusListener(new FocusAdapter()
      {
         public void focusGained(FocusEvent e)
         {
            txtDatabase_FocusGained(e);
         }
      });
      // pnlShowFilter is a three-column row holding the Show All, Show Filter and SQL Query
      // choices.
      pnlShowFilter.setLayout(gridBagLayout5);
      rbtnShowAll.setBorder(null);
      rbtnShowAll.setMaximumSize(new Dimension(135, 23));
      rbtnShowAll.setPreferredSize(new Dimension(135, 23));
      rbtnShowAll.setText("Show all tables/views");
      rbtnShowAll.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            rbtnShowAll_actionPerformed(e);
         }
      });
      rbtnShowFilter.setText("Show table filter");
      rbtnShowFilter.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            rbtnShowFilter_actionPerformed(e);
         }
      });
      lblConnector.setPreferredSize(new Dimension(97, 20));
      lblConnector.setHorizontalAlignment(SwingConstants.LEFT);
      lblConnector.setHorizontalTextPosition(SwingConstants.LEFT);
      lblConnector.setText("Connector Name:");
      txtConnector.setMinimumSize(new Dimension(200, 20));
      txtConnector.setPreferredSize(new Dimension(200, 20));
      txtConnector.setToolTipText("Name of connector being edited");
      txtConnector.addCaretListener(new CaretListener()
      {
         public void caretUpdate(CaretEvent e)
         {
            txtConnector_caretUpdate(e);
         }
      });
      txtConnector.addFocusListener(new FocusAdapter()
      {
         public void focusGained(FocusEvent e)
         {
            txtConnector_FocusGained(e);
         }
      });
      lblTrustedConnector.setPreferredSize(new Dimension(119, 20));
      lblTrustedConnector.setHorizontalAlignment(SwingConstants.LEFT);
      lblTrustedConnector.setHorizontalTextPosition(SwingConstants.LEFT);
      lblTrustedConnector.setVerticalAlignment(SwingConstants.CENTER);
      lblTrustedConnector.setVerticalTextPosition(SwingConstants.CENTER);
      lblTrustedConnector.setText("Use Trusted Connection");
      cbxTrustedConnection.setMinimumSize(new Dimension(20, 20));
      cbxTrustedConnection.setPreferredSize(new Dimension(20, 20));
      lblOraServiceName.setPreferredSize(new Dimension(119, 20));
      lblOraServiceName.setHorizontalAlignment(SwingConstants.LEFT);
      lblOraServiceName.setHorizontalTextPosition(SwingConstants.LEFT);
      lblOraServiceName.setVerticalAlignment(SwingConstants.CENTER);
      lblOraServiceName.setVerticalTextPosition(SwingConstants.CENTER);
      lblOraServiceName.setText("Use Service Name");
      lblOraServiceName.setVisible(false);
      cbxOraServiceName.setMinimumSize(new Dimension(20, 20));
      cbxOraServiceName.setPreferredSize(new Dimension(20, 20));
      cbxOraServiceName.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            cbxOraServiceName_actionPerformed(e);
         }
      });
      cbxOraServiceName.setEnabled(false);
      cbxOraServiceName.setVisible(false);
      // getRbtnSQLQuery creates the SQL Query button here, which must happen before
      // btngrpShowTables.add(rbtnSQLQuery) at the end of this method.
      pnlShowFilter.add(rbtnShowAll, consGridBagConstraints1);
      pnlShowFilter.add(rbtnShowFilter, consGridBagConstraints2);
      pnlShowFilter.add(getRbtnSQLQuery(), consGridBagConstraints3);
      // 2147483647 is Integer.MAX_VALUE, so the row can stretch to any width but stays between 25
      // and 26 pixels high.
      pnlShowFilter.setMaximumSize(new Dimension(2147483647, 26));
      pnlShowFilter.setMinimumSize(new Dimension(234, 25));
      pnlShowFilter.setPreferredSize(new Dimension(242, 25));
      // The title takes row 0 of the panel, and pnlConnectorSpecification takes row 1 via
      // constraints 21.
      this.add(lblConnectorType, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
           ,GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(5, 0, 0, 0), 0, 0));
      // pnlLower rows: 0 connector label, 1 connector name, 2-3 server, database and port, 4-5
      // user ID and password, 6 the radio row; column 2 holds port and password.
      pnlLower.add(lblIPAddress, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
           ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
      pnlLower.add(lblDatabase, new GridBagConstraints(1, 2, 1, 1, 0.5, 1.0
           ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 35, 0, 0), 0, 0));
      pnlLower.add(lblPort, new GridBagConstraints(2, 2, 1, 1, 0.5, 0.0
           ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 15), 0, 0));
      pnlLower.add(txtIPAddress, new GridBagConstraints(0, 3, 2, 1, 0.5, 0.5
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 0), 0, 0));
      pnlLower.add(txtDatabase, new GridBagConstraints(1, 3, 1, 1, 0.3, 0.5
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 35, 5, 0), 0, 0));
      pnlLower.add(txtPort, new GridBagConstraints(2, 3, 1, 1, 0.5, 0.5
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 25), 0, 0));
      pnlLower.add(lblUserid, new GridBagConstraints(0, 4, 1, 1, 0.5, 1.0
           ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 25, 0, 0), 0, 0));
      pnlLower.add(lblPassword, new GridBagConstraints(2, 4, 1, 1, 0.5, 1.0
           ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 0), 0, 0));
      pnlLower.add(txtUserid, new GridBagConstraints(0, 5, 2, 1, 0.5, 0.5
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 0), 0, 0));
      pnlLower.add(txtPassword, new GridBagConstraints(2, 5, 1, 1, 0.5, 0.5
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 0), 0, 0));
      pnlLower.add(pnlShowFilter, new GridBagConstraints(0, 6, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 3, 3, 3), 0, 0));
      // The service-name checkbox and its label share row 0 with the connector label; the left
      // insets of 76 and 56 offset them within column 1.
      pnlLower.add(lblConnector, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.1
           ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(5, 25, 0, 0), 0, 0));
      pnlLower.add(txtConnector, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.5
           ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 25, 5, 25), 0, 0));
      // The trusted-connection checkbox and its label sit in row 1, in the columns the connector
      // name field also spans, and are offset by insets.
      pnlLower.add(getCbxTrustedConn(), new GridBagConstraints(1, 1, 1, 1, 1.0, 0.5
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 76, 0, 0), 0, 0));
      pnlLower.add(lblTrustedConnector, new GridBagConstraints(1, 1, 2, 1, 0.5, 0.5
           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 56, 0, 0), 0, 0));
      pnlLower.add(cbxOraServiceName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.5
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 76, 0, 0), 0, 0));
      pnlLower.add(lblOraServiceName, new GridBagConstraints(1, 0, 2, 1, 0.5, 0.5
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 56, 0, 0), 0, 0));
      // pnlLower spans both columns of row 0 (gridwidth 2 was set on constraints 14), with the two
      // buttons beneath it.
      pnlConnectorSpecification.add(pnlLower, consGridBagConstraints14);
      pnlConnectorSpecification.add(btnConnect, consGridBagConstraints15);
      pnlConnectorSpecification.add(getBtnSaveAsTemplate(), consGridBagConstraints16);
      this.add(pnlConnectorSpecification, consGridBagConstraints21);

      // Grouping makes the three choices mutually exclusive, so selecting one clears the others.
      btngrpShowTables.add(rbtnShowAll);
      btngrpShowTables.add(rbtnShowFilter);
      btngrpShowTables.add(rbtnSQLQuery);
   }

   protected void btnConnect_actionPerformed(ActionEvent e)
   {
      // Validation always runs, even when required fields are missing; only the success message
      // needs both checks to pass.
      boolean isValidated = connector.validateConnectorDataPanel();

      // gotRequiredFields reads the sub-model, so it reflects the latest field edits.
      if(gotRequiredFields() && isValidated)
      {
         JOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(), "Connection has been successfully validated", "Connection Validation", JOptionPane.INFORMATION_MESSAGE);
      }

      // check for auto-generated name
      if (connector.isGeneratedName())
      {
          // Clearing the name here does not change the second gotRequiredFields result, because
          // the connection name is not one of the required fields.
          connector.setGeneratedName(false);
          subModel.setConnectionName(EMPTY_STRING);
      }

      // On success, navigation button 1 becomes the default button; otherwise focus returns to
      // Connect.
      if(gotRequiredFields() && isValidated)
      {
         connector.getNavigationControl().setDefaultButton(1);
      }
      else
      {
         btnConnect.requestFocus();
      }
   }

   /**
    * Called after every field edit and from refreshPanel to sync buttons, menus, help name and
    * status text with the sub-model.
    */
   public void checkButtonStatus()
   {
      NavigationControl navControl = connector.getNavigationControl();

      if(gotRequiredFields())
      {
         // A sequence of exactly one panel enables buttons 3 and 4 and disables 1; a longer
         // sequence does the reverse. For example, a sequence of 3 panels enables 1 and disables 3
         // and 4.
         boolean moreAndFinish = connector.getPanelSequence().length == 1;
         btnConnect.setEnabled(true);
         navControl.setBtnEnabled(1, !moreAndFinish);
         navControl.setBtnEnabled(3, moreAndFinish);
         navControl.setBtnEnabled(4, moreAndFinish);
      }
      else
      {
         btnConnect.setEnabled(false);
         navControl.setBtnEnabled(1, false);
         navControl.setBtnEnabled(3, false);
         navControl.setBtnEnabled(4, false);
      }
      checkMenuStatus();
      // Both branches set the help file name; only a non-dialog panel group also records this
      // class as the navigation guide name.
      if (navControl.getPanelGroup() instanceof JDialog)
      {
         navControl.setHelpFileName(connector.getHelpFileName());
      }
      else
      {
         navControl.setHelpFileName(connector.getHelpFileName());
         subModel.getDataModelHelper().getUIHelper().setNavigationGuideName(this.getClass());
      }

      // The execution server's name goes into the navigation control and is formatted into message
      // "100021", which becomes the sub-model's status text.
      String exName = connector.getExecutionServer().getName();
      Object[] args = { exName };
      navControl.setWorkingServer(exName);
      subModel.setDataConnectorStatus(navControl.getFormattedMessage("100021", args));
   }

   /**
    * Decides from the trimmed sub-model values whether enough is filled in to connect;
    * whitespace-only values count as empty.
    */
   protected boolean gotRequiredFields()
   {
      // MSSQL needs server, database and user ID but no port; for example, port "" with everything
      // else set returns true.
      if (connector.isMSSQL())
      {
         if (subModel.getIPAddress().trim().length() > 0 &&
             subModel.getDatabaseInstance().trim().length() > 0 &&
             subModel.getUserid().trim().length() > 0)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      else if (connector.isDB2())
      {
         // DB2 needs only the database and user ID; server and port may be blank.
         if (subModel.getDatabaseInstance().trim().length() > 0 &&
             subModel.getUserid().trim().length() > 0)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      else
      {
         // All other types need server, database, port and user ID; for example, port "  " with
         // the rest filled returns false.
         if (subModel.getIPAddress().trim().length() > 0 &&
             subModel.getDatabaseInstance().trim().length() > 0 &&
             subModel.getPort().trim().length() > 0 &&
             subModel.getUserid().trim().length() > 0)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
   }

   /**
    * Does nothing without a menu bar; otherwise it points the shared edit menu at this connector's
    * actions.
    */
   void checkMenuStatus()
   {
      ICommonMenuActions menuBar = connector.getMenuBar();
      if (menuBar == null)
         return;

      // The listeners are set again on each call, so whichever panel called last owns the menu
      // actions.
      menuBar.getCopyAction().setActionListener( connector.getTextCopyAction() );
      menuBar.getCutAction().setActionListener( connector.getTextCutAction() );
      menuBar.getPasteAction().setActionListener( connector.getTextPasteAction() );
      menuBar.getClearDeleteAction().setActionListener( connector.getTextClearAction() );
      menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
      menuBar.getUndoAction().setActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               connector.mnuitmUndo_actionPerformed(e);
            }
         }
      );
      menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
      menuBar.getRedoAction().setActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               connector.mnuitmRedo_actionPerformed(e);
            }
         }
      );
      // Find, Find Next and Replace are given a null listener.
      menuBar.getFindAction().setActionListener(null);
      menuBar.getFindNextAction().setActionListener(null);
      menuBar.getReplaceAction().setActionListener(null);
   }

   /**
    * Selecting the checkbox stores TRUE, fills in the logged-in user's name, and clears and locks
    * the password; clearing it stores FALSE and unlocks both fields without restoring earlier
    * values.
    */
   protected void cbxTrustedConnection_actionPerformed(ActionEvent e)
   {
      if (cbxTrustedConnection.isSelected())
      {
         subModel.setUseTrustedConn(Boolean_ENUM.TRUE);
         String userid = UserAuthentication.getInstance().getUserName();
         txtUserid.setText(userid);
         txtUserid.setEditable(false);
         txtPassword.setEditable(false);
         txtPassword.setText(EMPTY_STRING);
         // The sub-model receives the now-empty password field, so the cleared password is stored.
         subModel.setPassword(txtPassword);
      }
      else
      {
         // The user ID field keeps the logged-in name after unchecking until the user edits it.
         txtUserid.setEditable(true);
         txtPassword.setEditable(true);
         subModel.setUseTrustedConn(Boolean_ENUM.FALSE);
      }
   }

   /**
    * The selected tables are cleared only when leaving SQL-query submode; switching between Show
    * All and Show Filter keeps them.
    */
   void rbtnShowAll_actionPerformed(ActionEvent e)
   {
      // For example, going from SQL Query to Show All clears the tables, while going from Show
      // Filter to Show All keeps them.
      if (connector.getSubMode() == JDBCConnector.SQLQUERY_SUBMODE)
      {
         connector.getSelectedTables().clear();
      }
      connector.setSubMode(JDBCConnector.TABLE_SELECTION_SUBMODE);
      connector.setShowFilterPanel(false);
      connector.setShowSQLQueryPanel(false);
   }

   /**
    * Same rule as Show All, but turns the filter panel on.
    */
   void rbtnShowFilter_actionPerformed(ActionEvent e)
   {
      if (connector.getSubMode() == JDBCConnector.SQLQUERY_SUBMODE)
      {
         connector.getSelectedTables().clear();
      }
      connector.setSubMode(JDBCConnector.TABLE_SELECTION_SUBMODE);
      connector.setShowFilterPanel(true);
      connector.setShowSQLQueryPanel(false);
   }

   /**
    * Switches the database field's meaning between Oracle service name and SID, changing the label
    * to match.
    */
   protected void cbxOraServiceName_actionPerformed(ActionEvent e)
   {
      if (cbxOraServiceName.isSelected())
      {
         subModel.setUseOraServiceName(Boolean_ENUM.TRUE);
         lblDatabase.setText("Service Name:");
      }
      else
      {
         // Unchecking stores null rather than Boolean_ENUM.FALSE; refreshPanel treats any value
         // other than TRUE as unchecked.
         subModel.setUseOraServiceName(null);
         lblDatabase.setText("SID/Instance Name:");
      }
   }

   /**
    * This mirrors the other two radio handlers: the selected tables are cleared only when coming
    * from table-selection submode.
    */
   void rbtnSQLQuery_actionPerformed(ActionEvent e)
   {
      if (connector.getSubMode() == JDBCConnector.TABLE_SELECTION_SUBMODE)
      {
         connector.getSelectedTables().clear();
      }
      connector.setSubMode(JDBCConnector.SQLQUERY_SUBMODE);
      connector.setShowFilterPanel(false);
      connector.setShowSQLQueryPanel(true);
   }

   /**
    * Caret events also fire on plain cursor moves and selections, so the sub-model is written only
    * when the text actually differs.
    */
   void txtConnector_caretUpdate(CaretEvent e)
   {
      connector.checkCutCopyPaste(e);

      String str = ((JTextField) e.getSource()).getText();
      // A name change does not clear the tables or credentials, unlike changes to server, database
      // or port.
      if (!str.equals(subModel.getConnectionName()))
      {
         subModel.setConnectionName(str);
      }
      checkButtonStatus();
   }

   /**
    * A new server value clears the selected tables and any credentials the user has not typed.
    */
   void txtIPAddress_caretUpdate(CaretEvent e)
   {
      connector.checkCutCopyPaste(e);

      String str = ((JTextField) e.getSource()).getText();
      if (!str.equals(subModel.getIPAddress()))
      {
         // The address is stored before the credentials are cleared; the database and port
         // handlers clear them first.
         subModel.setIPAddress(str);
         connector.getSelectedTables().clear();
         clearCredentials();
      }
      checkButtonStatus();
   }

   /**
    * Called when server, database or port changes.
    */
   private void clearCredentials()
   {
      // clear only the credentials the user has not changed
      if (!userIdChanged)
          txtUserid.setText(EMPTY_STRING);

      if (!passwordChanged)
      {
          txtPassword.setText(EMPTY_STRING);
          subModel.setPassword(txtPassword);
      }
   }
   
   /**
    * Same pattern as the server handler: a real change clears untouched credentials and the
    * selected tables.
    */
   void txtDatabase_caretUpdate(CaretEvent e)
   {
      connector.checkCutCopyPaste(e);

      String str = ((JTextField) e.getSource()).getText();
      if (!str.equals(subModel.getDatabaseInstance()))
      {
         // Runs before the new database value is stored.
         clearCredentials();
         subModel.setDatabaseInstance(str);
         connector.getSelectedTables().clear();
      }
      checkButtonStatus();
   }

   /**
    * Only digits reach this field from the keyboard, so for typed input the stored port is digits
    * or empty.
    */
   void txtPort_caretUpdate(CaretEvent e)
   {
      connector.checkCutCopyPaste(e);

      String str = ((JTextField) e.getSource()).getText();
      if (!str.equals(subModel.getPort()))
      {
         clearCredentials();
         subModel.setPort(str);
         connector.getSelectedTables().clear();
      }
      checkButtonStatus();
   }

   /**
    * A real user ID change marks it as user-edited and clears the password unless the user has
    * typed one.
    */
   void txtUserid_caretUpdate(CaretEvent e)
   {
      connector.checkCutCopyPaste(e);

      String str = ((JTextField) e.getSource()).getText();
      if (!str.equals(subModel.getUserid()))
      {
         subModel.setUserid(str);
         userIdChanged = true;
         // For example, editing the user ID before any password keystroke empties the password;
         // after a password keystroke it is kept.
         if (!passwordChanged)
         {
            txtPassword.setText(EMPTY_STRING);
            subModel.setPassword(txtPassword);
         }
      }
      checkButtonStatus();
   }

   /**
    * Reached only from the password key listener, after the field already holds the new text.
    */
   void txtPassword_keyUpdate(KeyEvent e)
   {
      // Passes a fixed 0..0 range rather than the field's selection, as txtPassword_FocusGained
      // also does.
      connector.checkCutCopyPaste(0, 0);

      JPasswordField pswd = (JPasswordField) e.getSource();
      // The field text is encrypted with the sub-model user's name, so the sub-model stores the
      // encrypted form, wrapped in a new JPasswordField.
      String encryptedPassword = Crypt.encrypt(new String(pswd.getPassword()), subModel.getUser().getName());
      String pwdStr = new String(subModel.getPassword().getPassword());
      // Keys that do not change the text, such as arrow keys, produce the same encrypted value and
      // leave passwordChanged as it was.
      if (!pwdStr.equals(encryptedPassword))
      {
         subModel.setPassword(new JPasswordField(encryptedPassword));
         passwordChanged = true;
      }
      checkButtonStatus();
   }

   /**
    * Each focus handler passes the field's current selection range to the connector.
    */
   void txtConnector_FocusGained(FocusEvent e)
   {
      connector.checkCutCopyPaste(txtConnector.getSelectionStart(), txtConnector.getSelectionEnd());
   }

   void txtIPAddress_FocusGained(FocusEvent e)
   {
      connector.checkCutCopyPaste(txtIPAddress.getSelectionStart(), txtIPAddress.getSelectionEnd());
   }

   void txtDatabase_FocusGained(FocusEvent e)
   {
      connector.checkCutCopyPaste(txtDatabase.getSelectionStart(), txtDatabase.getSelectionEnd());
   }

   void txtPort_FocusGained(FocusEvent e)
   {
      connector.checkCutCopyPaste(txtPort.getSelectionStart(), txtPort.getSelectionEnd());
   }

   void txtUserid_FocusGained(FocusEvent e)
   {
      connector.checkCutCopyPaste(txtUserid.getSelectionStart(), txtUserid.getSelectionEnd());
   }

   /**
    * The password field always reports an empty 0..0 range instead of its selection.
    */
   void txtPassword_FocusGained(FocusEvent e)
   {
      connector.checkCutCopyPaste(0, 0);
   }

   /**
    * Records an edit from the txt* fields for the Undo / Redo commands
    * and updates the menu bar's Undo / Redo items.
    */
   public void txt_UndoableEditHappened(UndoableEditEvent e)
   {
      // add this edit to the undo manager
      subModel.getUndoManager().addEdit(e.getEdit());
      // update the menubar items when receiving an edit action
      ICommonMenuActions menuBar = connector.getMenuBar();
      // The menu bar may be absent, in which case only the undo manager is updated.
      if (menuBar != null)
      {
         menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
         menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
      }
   }

   /**
    * Lazily creates the trusted-connection checkbox and attaches its listener; later calls return
    * the same instance.
    */
   private JCheckBox getCbxTrustedConn()
   {
      if (cbxTrustedConnection == null)
      {
         cbxTrustedConnection = new JCheckBox();
         cbxTrustedConnection.setEnabled(true);
         cbxTrustedConnection.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               cbxTrustedConnection_actionPerformed(e);
            }
         });
      }
      return cbxTrustedConnection;
   }

   /**
    * Lazily creates the SQL Query radio button; its listener is attached only on creation.
    */
   protected JRadioButton getRbtnSQLQuery()
   {
      if (rbtnSQLQuery == null)
      {
         rbtnSQLQuery = new JRadioButton();
         rbtnSQLQuery.setText("SQL Query");
         rbtnSQLQuery.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               rbtnSQLQuery_actionPerformed(e);
            }
         });
      }
      return rbtnSQLQuery;
   }

   /**
    * Lazily creates the Save As Template button, which is placed at (1,1) beside Connect.
    */
   protected JButton getBtnSaveAsTemplate()
   {
      if (btnSaveAsTemplate == null)
      {
         btnSaveAsTemplate = new JButton();
         btnSaveAsTemplate.setText("Save As Template");
         btnSaveAsTemplate.setMnemonic(KeyEvent.VK_S);
         btnSaveAsTemplate.setPreferredSize(new Dimension(115, 23));
         btnSaveAsTemplate.addActionListener(
            new ActionListener()
            {
               public void actionPerformed(ActionEvent e)
               {
                  btnSaveAs_actionPerformed(e);
               }
            }
         );
      }

      return btnSaveAsTemplate;
   }

   void btnSaveAs_actionPerformed(ActionEvent e)
   {
      // build the connection name and connector before opening the dialog
      connector.buildConnectionName();
      connector.buildJDBCConnector(connector.getProject());

      try
      {
         SaveDialog dialog;
         Container c = NavigationControl.getCurrentInstance().getWindowInstance();
         // A dialog opens only when the current window is a JDialog or a JFrame; for any other
         // container nothing is saved, but the name handling below still runs.
         if (c instanceof JDialog)
         {
            dialog = new SaveDialog(subModel.getMasterModel(), (JDialog)c, 5, subModel.getConnection());
            dialog.show();
         }
         else if (c instanceof JFrame)
         {
            dialog = new SaveDialog(subModel.getMasterModel(), (JFrame)c, 5, subModel.getConnection());
            dialog.show();
         }
      }
      catch (CWDataConnectorException ce) { ExceptionDialog.showCWException(ce); }

      // check for auto-generated name
      if (connector.isGeneratedName())
      {
          // Runs even when the dialog threw or was not shown.
          connector.setGeneratedName(false);
          subModel.setConnectionName(EMPTY_STRING);
      }
   }

   /**
    * Returns true in every case.
    */
   public boolean shouldRefresh()
   {
      return true;
   }

   /**
    * Hides navigation buttons 1 to 6 with setButtonVisible rather than disabling them.
    */
   protected void disableNavButtons(NavigationControl navControl)
   {
      navControl.setButtonVisible(3, false);
      navControl.setButtonVisible(5, false);
      navControl.setButtonVisible(1, false);
      navControl.setButtonVisible(4, false);
      navControl.setButtonVisible(2, false);
      navControl.setButtonVisible(6, false);
   }
}
