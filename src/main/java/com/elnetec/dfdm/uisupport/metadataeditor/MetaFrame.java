/*
 * Runs the record layout metadata editor as a modal dialog. A NavigationControl holds the editor's
 * panel group, with a menu bar and a toolbar above it. Each constructor sets the mode flags and
 * connection objects, then calls init. init copies those values into one MetadataInformation
 * object, which the panel group and the edit actions share, and registers this frame in a
 * MetaDataEditorListenersList. Panels use that list to switch the Back, Next and Finish buttons on
 * or off and to show or hide the menu and toolbar. Cut, copy, paste, find and print all work on
 * the tree table held in MetadataInformation. Closing goes through checkBeforeExiting and then
 * resetMetadataVariables.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.Project;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.CWClipboard;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.CWFindReplaceDialog;
import com.elnetec.dfdm.uisupport.CWGlassPane;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWToolBarButton;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.SaveDialog;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.TreeTableNodeSelection;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import nl.jj.swingx.gui.modal.JModalDialog;

/**
 *
 * <p><b>MetaFrame:  Places the navigation panel into a
 * frame and defines the logic for controlling
 * the next, finish and help buttons.</p>
 */

public class MetaFrame extends JModalDialog implements MetaDataEditorListener, IMetadataEditor {

  private static final long serialVersionUID = -7839700000500671231L;

  /** Field RECORD_LAYOUT_EDITOR */
  private static final String RECORD_LAYOUT_EDITOR = "Record Layout Editor";

  /** Field RECORD_LAYOUT_TEMPLATE_EDITOR */
  private static final String RECORD_LAYOUT_TEMPLATE_EDITOR = "Record Layout Template Editor";

  /** Field masterModel */
  IMasterModel masterModel;

  /** Field navControl */
  NavigationControl navControl;

  /** Field mdel */
  MetaDataEditorListenersList mdel;

  /** Field subModel */
  MetadataEditorSubModel subModel;

  /** Field mdePanelGroup */
  MetaDataEditorPanelGroup mdePanelGroup;

  /** Field project */
  IProject project;

  /** Field panel */
  AbstractMetadataPanel panel;

  /** Field recDef */
  RecordDef recDef = null;

  /** Field mainFrameMode */
  boolean mainFrameMode = false;

  /** Field projectTreeViewMode */
  boolean projectTreeViewMode = false;

  /** Field relationalConnector */
  boolean relationalConnector = true;

  /** Field metadataInformation */
  private MetadataInformation metadataInformation;

  /** Field dataModelListenerManager */
  private AbstractListenerManager dataModelListenerManager = null;

  /** Field ic */
  private IsolatedConnection ic;

  /** Field dbmsConnector */
  private JDBCConnector dbmsConnector = null;

  /** Field mnuEdit */
  JMenu mnuEdit = new JMenu();

  /** Field mnuitmClose */
  JMenuItemExtended mnuitmClose = new JMenuItemExtended(GIFConstants.getBlank());

  /** Field mnuitmCopy */
  JMenuItemExtended mnuitmCopy = new JMenuItemExtended(GIFConstants.getCopyIcon());

  /** Field mnuHelp */
  JMenu mnuHelp = new JMenu();

  /** Field mnuitmFindRepl */
  JMenuItemExtended mnuitmFindRepl = new JMenuItemExtended();

  /** Field mnuitmSaveAsTemp */
  JMenuItemExtended mnuitmSaveAsTemp = new JMenuItemExtended(GIFConstants.getSaveToRepository());

  /** Field mnuFile */
  JMenu mnuFile = new JMenu();

  /** Field mnuitmPaste */
  JMenuItemExtended mnuitmPaste = new JMenuItemExtended(GIFConstants.getPaste());

  /** Field mnuitmCut */
  JMenuItemExtended mnuitmCut = new JMenuItemExtended(GIFConstants.getCut());

  /** Field mnuMain */
  JMenuBar mnuMain = new JMenuBar();

  /** Field mnuitmPrint */
  JMenuItemExtended mnuitmPrint = new JMenuItemExtended(GIFConstants.getPrint());

  /** Field mnuitmNew */
  JMenuItemExtended mnuitmNew = new JMenuItemExtended(GIFConstants.getNewConversion());

  /** Field mnuitmHelpTopics */
  JMenuItemExtended mnuitmHelpTopics = new JMenuItemExtended(GIFConstants.getHelp());

  /** Field mnuitmReset */
  JMenuItemExtended mnuitmReset = new JMenuItemExtended(GIFConstants.getResetMetadata());

  /** Field gridBagLayout1 */
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /** Field btnHelp */
  CWToolBarButton btnHelp = new CWToolBarButton();

  /** Field btnCut */
  CWToolBarButton btnCut = new CWToolBarButton();

  /** Field btnFind */
  CWToolBarButton btnFind = new CWToolBarButton();

  /** Field btnSave */
  CWToolBarButton btnSave = new CWToolBarButton();

  /** Field toolbarMain */
  JToolBar toolbarMain = new JToolBar();

  /** Field btnCopy */
  CWToolBarButton btnCopy = new CWToolBarButton();

  /** Field btnPrint */
  CWToolBarButton btnPrint = new CWToolBarButton();

  /** Field btnPaste */
  CWToolBarButton btnPaste = new CWToolBarButton();

  /** Field btnNew */
  CWToolBarButton btnNew = new CWToolBarButton();

  /** Field btnReset */
  CWToolBarButton btnReset = new CWToolBarButton();

  /** Field tbrPanel */
  JPanel tbrPanel = new JPanel();

  /** Field clipboard */
  CWClipboard clipboard = new CWClipboard("Metadata Editor");

  /** Field btnAdvanced */
  CWToolBarButton btnAdvanced = new CWToolBarButton();

  /** Field advancedPropertiesAction */
  CWAction advancedPropertiesAction = new CWAction("Advanced Properties");

  /** Field sepPreAdv */
  JSeparator sepPreAdv = new JSeparator(SwingConstants.VERTICAL);

  /** Field sepPostAdv */
  JSeparator sepPostAdv = new JSeparator(SwingConstants.VERTICAL);

  /** Field cutAction */
  CWAction cutAction = new CWAction("Cut", GIFConstants.getCut(), "Cut") {
    private static final long serialVersionUID = 1L;

    // Each anonymous action only forwards to a handler method on the frame, so the menu item and
    // toolbar button that share the action run the same code.
    @Override
    public void actionPerformed(ActionEvent e) {
      cutAction_actionPerformed(e);
    }
  };

  /** Field copyAction */
  CWAction copyAction = new CWAction("Copy", GIFConstants.getCopyIcon(), "Copy") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      copyAction_actionPerformed(e);
    }
  };

  /** Field pasteAction */
  CWAction pasteAction = new CWAction("Paste", GIFConstants.getPaste(), "Paste") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      pasteAction_actionPerformed(e);
    }
  };

  /** Field findNextAction */
  CWAction findNextAction = new CWAction("Find Next", GIFConstants.getSearch(), "Find Next") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      findNextAction_actionPerformed(e);
    }
  };

  /** Field findAction */
  CWAction findAction = new CWAction("Find", GIFConstants.getSearch(), "Find") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      findAction_actionPerformed(e);
    }
  };

  /** Field replaceAction */
  CWAction replaceAction = new CWAction("Replace", GIFConstants.getBlank(), "Replace") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      replaceAction_actionPerformed(e);
    }
  };

  /** Field printAction */
  CWAction printAction = new CWAction("Print", GIFConstants.getPrint(), "Print") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      printAction_actionPerformed(e);
    }
  };

  /** Field resetAction */
  CWAction resetAction = new CWAction("Reset", GIFConstants.getResetMetadata(), "Reset") {
    private static final long serialVersionUID = 1L;

    @Override
    public void actionPerformed(ActionEvent e) {
      resetAction_actionPerformed(e);
    }
  };

  /** Field gridBagLayout2 */
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /** Field findReplace */
  CWFindReplace findReplace = CWFindReplace.instance();

  /**
   * Method MetaFrame: Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JFrame
   * @param title       String
   * @param modal       boolean
   * @param dataModelListenerManager
   *         AbstractListenerManager
   * @param relationalConnector boolean
   */
  public MetaFrame(IMasterModel masterModel, JFrame parent, String title, boolean modal, AbstractListenerManager dataModelListenerManager,
      boolean relationalConnector) {
    // Called with a JFrame parent. dataModelListenerManager and relationalConnector come from the
    // caller, and ic and dbmsConnector stay null.
    super(parent, title);
    this.masterModel = masterModel;
    this.dataModelListenerManager = dataModelListenerManager;
    this.relationalConnector = relationalConnector;
    // init must come last because it copies the fields set above into MetadataInformation, and
    // jbInit branches on the mode flags.
    init();
  }

  /**
   * Method MetaFrame: Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JDialog
   * @param title       String
   * @param modal       boolean
   * @param dataModelListenerManager
   *         AbstractListenerManager
   * @param relationalConnector boolean
   */
  public MetaFrame(IMasterModel masterModel, JDialog parent, String title, boolean modal, AbstractListenerManager dataModelListenerManager,
      boolean relationalConnector) {
    // The same as the JFrame form, but the dialog is owned by a JDialog.
    super(parent, title);
    this.masterModel = masterModel;
    this.dataModelListenerManager = dataModelListenerManager;
    this.relationalConnector = relationalConnector;
    init();
  }

  /**
   * Method MetaFrame: Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JFrame
   * @param title       String
   * @param modal       boolean
   * @param dataModelListenerManager
   *         AbstractListenerManager
   * @param relationalConnector
   *         boolean
   * @param dbmsConnector JDBCConnector
   */
  public MetaFrame(IMasterModel masterModel, JFrame parent, String title, boolean modal, AbstractListenerManager dataModelListenerManager,
      boolean relationalConnector, JDBCConnector dbmsConnector) {
    super(parent, title);
    this.masterModel = masterModel;
    this.dataModelListenerManager = dataModelListenerManager;
    this.relationalConnector = relationalConnector;
    this.dbmsConnector = dbmsConnector;
    // When a JDBC connector is given, an IsolatedConnection is built from its sub-model's
    // connection, user and data server, so init can hand both the connector and the connection to
    // MetadataInformation. With a null connector, ic stays null.
    if (dbmsConnector != null) {
      Connection conn = dbmsConnector.getSubModel().getConnection();
      User usr = dbmsConnector.getSubModel().getUser();
      DataServer dsvr = dbmsConnector.getSubModel().getDataServer();
      ic = new IsolatedConnection(conn, usr, dsvr, this.masterModel);
    }
    init();
  }

  /**
   * Method MetaFrame Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JDialog
   * @param title       String
   * @param modal       boolean
   * @param dataModelListenerManager
   *         AbstractListenerManager
   * @param relationalConnector
   *         boolean
   * @param dbmsConnector JDBCConnector
   */
  public MetaFrame(IMasterModel masterModel, JDialog parent, String title, boolean modal, AbstractListenerManager dataModelListenerManager,
      boolean relationalConnector, JDBCConnector dbmsConnector) {
    super(parent, title);
    this.masterModel = masterModel;
    this.dataModelListenerManager = dataModelListenerManager;
    this.relationalConnector = relationalConnector;
    this.dbmsConnector = dbmsConnector;
    // The same derivation as in the JFrame form: the sub-model's connection, user and data server
    // become the IsolatedConnection passed to init.
    if (dbmsConnector != null) {
      Connection conn = dbmsConnector.getSubModel().getConnection();
      User usr = dbmsConnector.getSubModel().getUser();
      DataServer dsvr = dbmsConnector.getSubModel().getDataServer();
      ic = new IsolatedConnection(conn, usr, dsvr, this.masterModel);
    }
    init();
  }

  /**
   * Method MetaFrame Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JFrame
   * @param title       String
   * @param modal       boolean
   */
  public MetaFrame(IMasterModel masterModel, JFrame parent, String title, boolean modal) {
    super(parent, title);
    this.masterModel = masterModel;
    // No manager is passed in and the field is still null here, so the lazy getter always creates
    // one from the data model helper.
    this.dataModelListenerManager = getDataModelListenerManager();
    // Main frame mode makes getBaseTitle choose the template editor title, and it lets
    // checkBeforeExiting prompt when the tree is dirty. The relational flag is forced to false.
    this.mainFrameMode = true;
    this.relationalConnector = false;
    init();
  }

  /**
   * Method MetaFrame : Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JDialog
   * @param title       String
   * @param modal       boolean
   */
  public MetaFrame(IMasterModel masterModel, JDialog parent, String title, boolean modal) {
    super(parent, title);
    this.masterModel = masterModel;
    // The JDialog-owned form of the main frame mode constructor, with the same fixed flags.
    this.dataModelListenerManager = getDataModelListenerManager();
    this.mainFrameMode = true;
    this.relationalConnector = false;
    init();
  }

  /**
   * Method MetaFrame : Constructor for the project tree view mode.
   * 
   * @param masterModel IMasterModel
   * @param parent      JFrame
   * @param title       String
   * @param modal       boolean
   * @param recDef      RecordDef
   * @param ic          IsolatedConnection
   */
  public MetaFrame(IMasterModel masterModel, JFrame parent, String title, boolean modal, RecordDef recDef, IsolatedConnection ic) {
    super(parent, title);
    this.masterModel = masterModel;
    // MetadataInformation is created before init so the mode and record definition can be set on
    // it. init's later getMetadataInformation call returns this same instance because the field is
    // no longer null.
    this.metadataInformation = getMetadataInformation();
    this.dataModelListenerManager = getDataModelListenerManager();
    this.metadataInformation.setMetaDataEditorMode(MetadataInformation.PROJECT_TREE_VIEW_MODE);
    this.metadataInformation.setRecordDef(recDef);
    // Must be true before init. jbInit, addPanels and setButtonStatus use it to build Reset
    // instead of New, to show the toolbar at once and to relabel Finish as OK.
    projectTreeViewMode = true;
    this.recDef = recDef;
    this.ic = ic;
    // Unlike the other constructors, this derives the relational flag from the connection's data
    // type through the helper instead of taking it as an argument.
    this.relationalConnector = this.masterModel.getDataModelHelper().isRelational(ic.getConnection().getDataType());
    init();
    // The check runs after init because the Advanced Properties button and its separators are only
    // on the toolbar once jbInit has added them in project tree view mode.
    boolean isXMLSource = this.masterModel.getDataModelHelper().isXMLSource(recDef, ic);
    // Advanced Properties is offered for delimited, XML and flat-file sources, and for connections
    // whose metadata type is PARSE_DELIMITED_FILE. The && binds tighter than ||, so the metadata
    // type is only compared when it is non-null.
    if (ic != null
        && ic.getConnection() != null
        && (ic.getConnection().isDELIMITED()
            || isXMLSource
            || ic.getConnection().isFLATFILE()
            || ic.getConnection().getMetadataType() != null
                && ic.getConnection().getMetadataType().equals(DataType_ENUM.PARSE_DELIMITED_FILE))) {
      addAdvancedPropertiesMenu();
    }
  }

  /**
   * Method MetaFrame Constructor for the project tree view mode.
   * 
   * @param masterModel IMasterModel
   * @param parent      JDialog
   * @param title       String
   * @param modal       boolean
   * @param recDef      RecordDef
   * @param ic          IsolatedConnection
   */
  public MetaFrame(IMasterModel masterModel, JDialog parent, String title, boolean modal, RecordDef recDef, IsolatedConnection ic) {
    super(parent, title);
    this.masterModel = masterModel;
    // The JDialog-owned form of the project tree view constructor. The steps and their order match
    // the JFrame form: set up MetadataInformation first, then init, then the advanced properties
    // check.
    this.metadataInformation = getMetadataInformation();
    this.dataModelListenerManager = getDataModelListenerManager();
    this.metadataInformation.setMetaDataEditorMode(MetadataInformation.PROJECT_TREE_VIEW_MODE);
    this.metadataInformation.setRecordDef(recDef);
    projectTreeViewMode = true;
    this.recDef = recDef;
    this.ic = ic;
    this.relationalConnector = this.masterModel.getDataModelHelper().isRelational(ic.getConnection().getDataType());
    init();
    boolean isXMLSource = this.masterModel.getDataModelHelper().isXMLSource(recDef, ic);
    if (ic != null
        && ic.getConnection() != null
        && (ic.getConnection().isDELIMITED()
            || isXMLSource
            || ic.getConnection().isFLATFILE()
            || ic.getConnection().getMetadataType() != null
                && ic.getConnection().getMetadataType().equals(DataType_ENUM.PARSE_DELIMITED_FILE))) {
      addAdvancedPropertiesMenu();
    }
  }

  /**
   * Method addAdvancedPropertiesMenu: Enables the Advanced Properties menu option.
   */
  public void addAdvancedPropertiesMenu() {
    // Reveals the button and both separators that jbInit added hidden. In modes other than project
    // tree view they were never added to the toolbar, so this has no visible effect there.
    btnAdvanced.setEnabled(true);
    btnAdvanced.setVisible(true);
    sepPreAdv.setEnabled(true);
    sepPreAdv.setVisible(true);
    sepPostAdv.setEnabled(true);
    sepPostAdv.setVisible(true);
    // The listener is bound here rather than in jbInit, so the Advanced Properties action does
    // nothing useful until this method has run.
    advancedPropertiesAction.setActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        advancedProperties_actionPerformed();
      }
    });
  }

  /**
   * Method advancedProperties_actionPerformed.
   */
  public void advancedProperties_actionPerformed() {

    // Throughout this class, the component at index 0 of the navigation panel is treated as the
    // current page. Only metadata panels can show advanced properties, so on any other page the
    // request is ignored.
    if (navControl.getPnlNavigation().getComponent(0) instanceof AbstractMetadataPanel) {
      ((AbstractMetadataPanel) navControl.getPnlNavigation().getComponent(0)).showAdvancedProperties();
    }
  }

  /**
   * Method MetaFrame Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JFrame
   * @param title       String
   * @param modal       boolean
   * @param dataModelListenerManager
   *         AbstractListenerManager
   * @param relationalConnector boolean
   * @param ic          IsolatedConnection
   */
  public MetaFrame(IMasterModel masterModel, JFrame parent, String title, boolean modal, AbstractListenerManager dataModelListenerManager,
      boolean relationalConnector, IsolatedConnection ic) {
    // The caller supplies a ready IsolatedConnection instead of a JDBC connector, so dbmsConnector
    // stays null in MetadataInformation.
    super(parent, title);
    this.masterModel = masterModel;
    this.dataModelListenerManager = dataModelListenerManager;
    this.ic = ic;
    this.relationalConnector = relationalConnector;
    init();
  }

  /**
   * Method MetaFrame Constructor which specifies the needed parameters.
   * 
   * @param masterModel IMasterModel
   * @param parent      JDialog
   * @param title       String
   * @param modal       boolean
   * @param dataModelListenerManager
   *         AbstractListenerManager
   * @param relationalConnector boolean
   * @param ic          IsolatedConnection
   */
  public MetaFrame(IMasterModel masterModel, JDialog parent, String title, boolean modal, AbstractListenerManager dataModelListenerManager,
      boolean relationalConnector, IsolatedConnection ic) {
    // The JDialog-owned form of the constructor that takes an IsolatedConnection.
    super(parent, title);
    this.masterModel = masterModel;
    this.dataModelListenerManager = dataModelListenerManager;
    this.ic = ic;
    this.relationalConnector = relationalConnector;
    init();
  }

  /**
   * Method init: builds the editor's model, panels, menus and toolbar.
   * 
   */
  private void init() {
    // Each dialog gets its own listener list. setButtonListeners registers this frame in it once
    // the panels exist, and resetMetadataVariables clears it on close.
    mdel = new MetaDataEditorListenersList();
    // The sub-model must exist before getProject, which reads its project.
    subModel = new MetadataEditorSubModel(masterModel);

    // getProject gives the sub-model's project a fresh OID and copies in the helper's rule set
    // name.
    project = getProject();
    // This returns the instance already made by the project tree view constructors, or creates a
    // new one. Every setting below lands on the object the panels read.
    metadataInformation = getMetadataInformation();
    metadataInformation.setMDEListenersList(mdel);
    metadataInformation.setDataModelListenerManager(dataModelListenerManager);
    metadataInformation.setMainFrameMode(mainFrameMode);
    metadataInformation.setRelationalConnector(relationalConnector);

    // Set the IsolatedConnection information...
    metadataInformation.setIsolatedConnection(ic);
    // Either value can be null here, depending on which constructor ran.
    metadataInformation.setJDBCConnector(dbmsConnector);

    // The panel group receives the populated MetadataInformation, so all the settings above must
    // be in place before this line.
    mdePanelGroup = new MetaDataEditorPanelGroup(masterModel, project, dataModelListenerManager, metadataInformation);

    navControl = new NavigationControl();
    navControl.setWindowInstance(this);
    // NavigationControl needs the window instance before it can install its maximize and normal
    // size key bindings.
    navControl.setUpMaximizeNormalKeys();

    // The title is always the plain editor title here. getBaseTitle computes the mode-dependent
    // title separately.
    setTitle(RECORD_LAYOUT_EDITOR);

    navControl.addPanelGroup(mdePanelGroup);

    // If building the menus or toolbar fails, the exception is only printed and init carries on
    // with whatever was built.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // addPanels needs tbrPanel, which jbInit filled. In project tree view mode it also calls
    // setMetaDataMenuToobarVisible, which needs the menu bar set by jbInit.
    addPanels();
    setButtonListeners();
    centerOfScreen();
    // Runs after the panel group has been added to navControl, so it sets the starting state of
    // buttons that already exist.
    setButtonStatus();
    // Publishes the edit actions to MetadataInformation and sets the starting enabled state of
    // Paste from the clipboard.
    setMenuActions();
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    // F3 maps to the Find Next action for anything inside the content pane.
    setFindNextKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
    setGlassPane(new CWGlassPane(this));
  }

  /**
   * Method jbInit
   */
  private void jbInit() throws Exception {
    mnuEdit.setMnemonic('E');
    mnuEdit.setText("Edit");
    mnuitmClose.setMnemonic('C');
    mnuitmClose.setText("Close");
    // Alt+F4 on Close goes through mnuitmClose_actionPerformed, the same check-then-dispose path
    // that the window's close box takes.
    mnuitmClose.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK, false));
    mnuitmClose.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        mnuitmClose_actionPerformed(e);
      }
    });
    mnuitmCopy.setText("Copy");
    // setAction copies the action's name, icon and enabled state onto the item. That replaces the
    // text set just above; here both say Copy.
    mnuitmCopy.setAction(copyAction);
    mnuitmCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK, false));
    mnuitmCopy.setMnemonic('C');
    mnuHelp.setMnemonic('H');
    mnuHelp.setText("Help");
    // The item takes its text and icon from findAction and uses Ctrl+F.
    mnuitmFindRepl.setAction(findAction);
    mnuitmFindRepl.setMnemonic('F');
    mnuitmFindRepl.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK, false));
    mnuitmSaveAsTemp.setMnemonic('S');
    mnuitmSaveAsTemp.setText("Save As Template");
    mnuitmSaveAsTemp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK, false));
    // Save As Template has no shared action. Both this item and btnSave call saveAsTemplate
    // through their own listeners.
    mnuitmSaveAsTemp.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        mnuitmSaveAsTemp_actionPerformed(e);
      }
    });
    mnuFile.setMnemonic('F');
    mnuFile.setText("File");
    // Once setAction runs, the item follows pasteAction's enabled state, which setMenuActions and
    // each clipboard operation recompute.
    mnuitmPaste.setEnabled(false);
    mnuitmPaste.setText("Paste");
    mnuitmPaste.setAction(pasteAction);
    mnuitmPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK, false));
    mnuitmPaste.setMnemonic('P');
    mnuitmCut.setText("Cut");
    mnuitmCut.setAction(cutAction);
    mnuitmCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK, false));
    // The mnemonic is 'U' because 'C' is already taken by Copy in the Edit menu.
    mnuitmCut.setMnemonic('U');
    mnuitmPrint.setText("Print");
    mnuitmPrint.setAction(printAction);
    mnuitmPrint.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK, false));
    mnuitmPrint.setMnemonic('P');

    // Normal mode offers New, which rebuilds the panels. Project tree view mode offers Reset
    // instead, through resetAction.
    if (!projectTreeViewMode) {
      mnuitmNew.setText("New");
      mnuitmNew.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          mnuitmNew_actionPerformed(e);
        }
      });
    }
    else {
      mnuitmReset.setText("Reset");
      mnuitmReset.setAction(resetAction);
    }

    mnuitmHelpTopics.setMnemonic('H');
    mnuitmHelpTopics.setText("Help Topics...");

    mnuitmHelpTopics.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        mnuitmHelpTopics_actionPerformed(e);
      }
    });

    getContentPane().setLayout(gridBagLayout1);
    // The starting dialog size is 648 by 500. btnSize is only applied to the Help and Paste
    // buttons.
    this.setSize(new Dimension(648, 500));
    Dimension btnSize = new Dimension(25, 25);
    btnHelp.setToolTipText("Help");
    btnHelp.setPreferredSize(btnSize);
    btnHelp.setIcon(GIFConstants.getHelp());

    btnHelp.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        btnHelp_actionPerformed(e);
      }
    });
    btnCut.setToolTipText("Cut");
    btnCut.setIcon(GIFConstants.getCut());
    // setAction overrides the icon set above with the action's icon, and setText("") removes the
    // action's name so the toolbar shows only the icon.
    btnCut.setAction(cutAction);
    btnCut.setText("");
    btnFind.setAction(findAction);
    btnFind.setText("");
    btnSave.setToolTipText("Save as Template");
    btnSave.setIcon(GIFConstants.getSaveToRepository());

    // The Save button uses a plain listener, like the Save As Template menu item, rather than a
    // shared action.
    btnSave.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        btnSave_actionPerformed(e);
      }
    });
    btnCopy.setToolTipText("Copy");
    btnCopy.setIcon(GIFConstants.getCopyIcon());
    btnCopy.setAction(copyAction);
    btnCopy.setText("");
    btnPrint.setToolTipText("Print");
    btnPrint.setIcon(GIFConstants.getPrint());
    btnPrint.setAction(printAction);
    btnPrint.setText("");
    // Like the menu item, the button's enabled state follows pasteAction after setAction.
    btnPaste.setEnabled(false);
    btnPaste.setDoubleBuffered(true);
    btnPaste.setPreferredSize(btnSize);
    btnPaste.setToolTipText("Paste");
    btnPaste.setIcon(GIFConstants.getPaste());
    btnPaste.setAction(pasteAction);
    btnPaste.setText("");

    // The toolbar mirrors the menu choice: New with its own listener in normal mode, or Reset
    // through resetAction in project tree view.
    if (!projectTreeViewMode) {
      btnNew.setToolTipText("New");
      btnNew.setIcon(GIFConstants.getNewConversion());
      btnNew.addActionListener(new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          btnNew_actionPerformed(e);
        }
      });
    }
    else {
      btnReset.setToolTipText("Reset");
      btnReset.setIcon(GIFConstants.getResetMetadata());
      btnReset.setAction(resetAction);
      btnReset.setText("");
    }

    tbrPanel.setAlignmentX(0.0F);
    tbrPanel.setAlignmentY(0.0F);
    tbrPanel.setLayout(gridBagLayout2);
    // Mnemonics and accelerators are set on both the New and the Reset items whatever the mode.
    // Only the item that is actually added to the File menu and toolbar can be reached.
    btnNew.setMnemonic('N');
    btnReset.setMnemonic('R');
    mnuitmNew.setMnemonic('N');
    mnuitmNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK, false));
    mnuitmReset.setMnemonic('R');
    mnuitmReset.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK, false));

    mnuEdit.add(mnuitmCopy);
    mnuEdit.add(mnuitmCut);
    mnuEdit.add(mnuitmPaste);
    mnuEdit.addSeparator();
    mnuEdit.add(mnuitmFindRepl);
    mnuHelp.add(mnuitmHelpTopics);

    // The File menu lists New or Reset, then Save As Template, Print, a separator and Close.
    if (!projectTreeViewMode) {
      mnuFile.add(mnuitmNew);
    }
    else {
      mnuFile.add(mnuitmReset);
    }

    mnuFile.add(mnuitmSaveAsTemp);
    mnuFile.add(mnuitmPrint);
    mnuFile.addSeparator();
    mnuFile.add(mnuitmClose);
    mnuMain.add(mnuFile);
    mnuMain.add(mnuEdit);
    mnuMain.add(mnuHelp);
    this.setJMenuBar(mnuMain);
    // The menu bar is installed but starts hidden. It appears when setMetaDataMenuToobarVisible is
    // called by a panel or by addPanels.
    mnuMain.setVisible(false);
    mnuMain.setPreferredSize(new Dimension(700, 25));

    toolbarMain.setFloatable(false);
    // A toolbar that can neither float nor take focus leaves keyboard focus with the editor's
    // components.
    toolbarMain.setFocusable(false);

    if (!projectTreeViewMode) {
      toolbarMain.add(btnNew, null);
    }
    else {
      toolbarMain.add(btnReset, null);
    }

    toolbarMain.add(btnSave, null);
    toolbarMain.add(btnPrint, null);

    // Separators are capped at 2 by 23 pixels so they fit the 23-pixel-high toolbar panel.
    JSeparator sep = new JSeparator(SwingConstants.VERTICAL);
    sep.setMaximumSize(new Dimension(2, 23));
    toolbarMain.add(sep);
    toolbarMain.add(btnCut, null);
    toolbarMain.add(btnCopy, null);
    toolbarMain.add(btnPaste, null);
    toolbarMain.add(btnFind, null);

    JSeparator sep1 = new JSeparator(SwingConstants.VERTICAL);
    sep1.setMaximumSize(new Dimension(2, 23));
    toolbarMain.add(sep1);

    // The Advanced Properties button is added hidden; addAdvancedPropertiesMenu() shows it.
    if (projectTreeViewMode) {
      // The button runs advancedPropertiesAction, whose listener is only attached by
      // addAdvancedPropertiesMenu. It has a fixed 110 by 25 size, with its text to the left.
      btnAdvanced.setAction(advancedPropertiesAction);
      btnAdvanced.setVerticalTextPosition(SwingConstants.CENTER);
      btnAdvanced.setHorizontalTextPosition(SwingConstants.LEFT);
      btnAdvanced.setMargin(new Insets(2, 4, 2, 4));
      btnAdvanced.setRolloverEnabled(true);
      btnAdvanced.setMaximumSize(new Dimension(110, 25));
      btnAdvanced.setMinimumSize(new Dimension(110, 25));
      btnAdvanced.setPreferredSize(new Dimension(110, 25));
      btnAdvanced.setHorizontalAlignment(SwingConstants.LEFT);
      btnAdvanced.setMnemonic('P');
      btnAdvanced.setToolTipText("Show Advanced Properties");
      sepPreAdv.setMaximumSize(new Dimension(2, 23));
      toolbarMain.add(sepPreAdv, null);
      toolbarMain.add(btnAdvanced, null);
      sepPostAdv.setMaximumSize(new Dimension(2, 23));
      toolbarMain.add(sepPostAdv, null);
      btnAdvanced.setEnabled(false);
      btnAdvanced.setVisible(false);
      sepPreAdv.setEnabled(false);
      sepPreAdv.setVisible(false);
      sepPostAdv.setEnabled(false);
      sepPostAdv.setVisible(false);
    }

    // Help is always the last toolbar item, after the optional Advanced Properties group.
    toolbarMain.add(btnHelp, null);
    // The toolbar panel can grow without limit in width but at most to 31 pixels in height. Its
    // preferred height is 23.
    tbrPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 31));
    tbrPanel.setMinimumSize(new Dimension(100, 23));
    tbrPanel.setPreferredSize(new Dimension(350, 23));
    tbrPanel.setBorder(BorderFactory.createEtchedBorder());
    tbrPanel.setOpaque(true);
    // The toolbar takes horizontal weight 1.0, so it fills the full width of the panel.
    tbrPanel.add(toolbarMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Method setButtonListeners
   */
  private void setButtonListeners() {
    // Registers this frame so that panels can report through mdel. The four callbacks are the
    // visibility, Next, Back and Finish methods implemented below.
    mdel.addMetaDataMenuToobarVisibleListener(this);
    mdel.addNextButtonStatusListener(this);
    mdel.addBackButtonStatusListener(this);
    mdel.addFinishButtonStatusListener(this);
  }

  /**
   * Method setButtonStatus
   */
  private void setButtonStatus() {
    // Both modes start with Back and Next disabled. Normal mode also disables Finish, while
    // project tree view leaves Finish's state alone and relabels it OK with mnemonic 'O'.
    if (!projectTreeViewMode) {
      navControl.setBtnEnabled(NavigationControl.BACK_BUTTON, false);
      navControl.setBtnEnabled(NavigationControl.NEXT_BUTTON, false);
      navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);
    }
    else {
      navControl.setBtnEnabled(NavigationControl.BACK_BUTTON, false);
      navControl.setBtnEnabled(NavigationControl.NEXT_BUTTON, false);
      navControl.setButtonText(NavigationControl.FINISH_BUTTON, "OK");
      navControl.setButtonMnemonic(NavigationControl.FINISH_BUTTON, 'O');
    }
  }

  /**
   * Method setMenuActions.
   */
  private void setMenuActions() {
    // The actions are handed to MetadataInformation so the panels that share it can reach them.
    metadataInformation.setCutAction(cutAction);
    metadataInformation.setCopyAction(copyAction);
    metadataInformation.setPasteAction(pasteAction);
    metadataInformation.setFindNextAction(findNextAction);
    metadataInformation.setFindAction(findAction);
    metadataInformation.setReplaceAction(replaceAction);
    // Paste starts enabled only if the clipboard already holds a metadata editor node, which may
    // be left over from an earlier editor.
    pasteAction.setEnabled(!clipboard.isEmpty(TreeTableNodeSelection.METADATA_EDITOR_NODE));
  }

  /**
   * Method addPanels
   */
  private void addPanels() {
    // The toolbar sits in row 0 with vertical weight 0. The navigation control in row 1 has weight
    // 1.0, so it takes all extra height.
    getContentPane().add(tbrPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

    // Project tree view shows the menu and toolbar at once. In other modes the toolbar stays
    // hidden, and the menu bar stays hidden from jbInit, until a panel asks to show them.
    if (projectTreeViewMode) {
      setMetaDataMenuToobarVisible(true, true);
    }
    else {
      tbrPanel.setVisible(false);
    }

    getContentPane().add(navControl, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Method mnuitmSaveAsTemp_actionPerformed
   * 
   * @param e ActionEvent
   */
  void mnuitmSaveAsTemp_actionPerformed(ActionEvent e) {
    saveAsTemplate();
  }

  /**
   * Method mnuitmClose_actionPerformed
   * 
   * @param e ActionEvent
   */
  void mnuitmClose_actionPerformed(ActionEvent e) {
    // checkBeforeExiting returns true to cancel the close. Only on false are the shared variables
    // reset and the dialog disposed.
    if (!checkBeforeExiting()) {
      resetMetadataVariables();
      dispose();
    }
  }

  /**
   * Method mnuitmNew_actionPerformed
   * 
   * @param e ActionEvent
   */
  void mnuitmNew_actionPerformed(ActionEvent e) {
    // Goes straight to reinitializeFrame. btnNew_actionPerformed calls resetPropertiesMode first.
    navControl.reinitializeFrame();
  }

  /**
   * Method resetAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void resetAction_actionPerformed(ActionEvent e) {

    // Check if Properties view is due to inline edit, if so reset Properties View mode.
    resetPropertiesMode();

    // Set boolean flag to indicate a reset has taken place.
    metadataInformation.setReset(true);
    // The reset flag is true only while reinitializeFrame runs. If that call throws, the flag
    // stays true.
    navControl.reinitializeFrame();

    // Reset boolean flag after reinitializing frame.
    metadataInformation.setReset(false);
  }

  /**
   * Method mnuitmHelpTopics_actionPerformed
   * 
   * @param e ActionEvent
   */
  void mnuitmHelpTopics_actionPerformed(ActionEvent e) {
    // Opens the same help file as the toolbar Help button.
    HelpDispatcher.showFile("ConverterPro_Data_Privacy_Manager");
  }

  /**
   * Method btnSave_actionPerformed
   * 
   * @param e ActionEvent
   */
  void btnSave_actionPerformed(ActionEvent e) {
    // The same as the Save As Template menu item.
    saveAsTemplate();
  }

  /**
   * Method btnNew_actionPerformed
   * 
   * @param e ActionEvent
   */
  void btnNew_actionPerformed(ActionEvent e) {
    // Check if Properties view is due to inline edit, if so reset Properties View mode.
    resetPropertiesMode();
    // Rebuilds the panels through NavigationControl, just as Reset does, but without setting the
    // reset flag.
    navControl.reinitializeFrame();
  }

  /**
   * Method btnHelp_actionPerformed
   * 
   * @param e ActionEvent
   */
  void btnHelp_actionPerformed(ActionEvent e) {
    // The same help file as the Help Topics menu item.
    HelpDispatcher.showFile("ConverterPro_Data_Privacy_Manager");
  }

  /**
   * Method btnMoreTools_actionPerformed
   * 
   * @param e ActionEvent
   */
  void btnMoreTools_actionPerformed(ActionEvent e) {
  }

  /**
   * Method setMetaDataMenuToobarVisible
   * 
   * @param menuVisible    boolean
   * @param toolbarVisible boolean
   */
  @Override
  public void setMetaDataMenuToobarVisible(final boolean menuVisible, final boolean toolbarVisible) {
    // The menu and toolbar are toggled independently. This is called through mdel by panels and
    // directly by addPanels.
    mnuMain.setVisible(menuVisible);
    tbrPanel.setVisible(toolbarVisible);
  }

  /**
   * Method nextButtonStatus
   * 
   * @param enable boolean
   */
  @Override
  public void nextButtonStatus(final boolean enable) {
    // Panels call this through mdel to allow or block moving forward.
    navControl.setBtnEnabled(NavigationControl.NEXT_BUTTON, enable);
  }

  /**
   * Method backButtonStatus
   * 
   * @param enable boolean
   */
  @Override
  public void backButtonStatus(final boolean enable) {
    // Panels call this through mdel to allow or block moving back.
    navControl.setBtnEnabled(NavigationControl.BACK_BUTTON, enable);
  }

  /**
   * Method finishButtonStatus
   * 
   * @param enable boolean
   */
  @Override
  public void finishButtonStatus(final boolean enable) {
    // In project tree view mode this button is labelled OK, but it is switched the same way.
    navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, enable);
  }

  /**
   * This method obtains the dataModel Project,
   * gives it a new OID and updates its rule set name.
   * 
   * @return IProject
   */
  private IProject getProject() {
    // Each call assigns a new OID from the helper, so init calls it once per dialog.
    IProject subModelProject = subModel.getProject();
    // Set mainframe SUBSYSTEM OID...
    subModelProject.setOID(masterModel.getDataModelHelper().nextOID());

    // If project is defined by submodel, copy in the project rule set name...
    if (subModelProject instanceof Project) {
      ((Project) subModelProject).getRULESET().setName(masterModel.getDataModelHelper().getProjectRuleSet().getName());
    }
    // The project's rule set name now matches the helper's project rule set. Non-Project
    // implementations come back with only the new OID.
    return subModelProject;
  }

  /**
   * Method getMetadataInformation
   * 
   * @return MetadataInformation
   */
  public MetadataInformation getMetadataInformation() {
    // The metadata information is created lazily. The project tree view constructors call this
    // before init so they can configure the instance first.
    if (this.metadataInformation == null) {
      this.metadataInformation = new MetadataInformation(masterModel.getDataModelHelper());
    }
    return metadataInformation;
  }

  /**
   * Method getDataModelListenerManager
   * 
   * @return AbstractListenerManager
   */
  public AbstractListenerManager getDataModelListenerManager() {
    // A manager passed to the constructor is kept. Otherwise one is created from the data model
    // helper on first use.
    if (this.dataModelListenerManager == null) {
      dataModelListenerManager = masterModel.getDataModelHelper().createDataModelListenerManager();
    }
    return dataModelListenerManager;
  }

  /**
   * Method saveAsTemplate
   */
  public void saveAsTemplate() {
    // The current metadata panel is asked to push its edits into the record definitions and
    // property table first, so the save uses the latest values.
    Component activeComponent = navControl.getPnlNavigation().getComponent(0);
    if (activeComponent instanceof AbstractMetadataPanel) {
      ((AbstractMetadataPanel )activeComponent).getUpdatedRecordDefns();
      ((AbstractMetadataPanel )activeComponent).updatePropertyTable();
    }

    // Each metadata entry is saved on its own, with one save dialog per entry. With no entries no
    // dialog appears, and only the earlier save state decides the dirty bit below.
    if (metadataInformation.getMetadataEntries().size() != 0) {
      Iterator<MetadataEntry> itr = metadataInformation.getMetadataEntries().iterator();
      while (itr.hasNext()) {
        MetadataEntry me = itr.next();
        RecordDef recDef = me.getRecordDef();
        // checkForRuleNames also clears every rule name in the record tree, so the template is
        // saved without rules. A warning is shown for each entry that had any.
        boolean hasRule = checkForRuleNames(recDef);
        if (hasRule) {
          try {
            // The warning text is looked up by message number in the connector exception resource
            // bundle.
            CWOptionPane.showMessageDialog(this, 81050, null, JOptionPane.WARNING_MESSAGE, CWDataConnectorException.getResourceBundle());
          }
          catch (UISupportRuntimeException uire) {
            // If the warning cannot be shown, the error is reported against the main frame
            // instance.
            CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
          }
        }

        try {
          // Save as Template...
          SaveDialog savedlg = new SaveDialog(masterModel, this, 7, recDef);

          // If the user selected a template, carry its description over to the dialog.
          if (metadataInformation.getSelectedMetaSrc() == metadataInformation.METATEMPLATE) {
            savedlg.setDescription(metadataInformation.getSelectedTemplateDescription());
          }

          // Multiple command mode is switched off while the save dialog is shown.
          ManagerAPI.setMultipleCommandMode(false);
          savedlg.show();
          // Multiple command mode is turned back on only after show returns normally. If show
          // throws, it stays off.
          ManagerAPI.setMultipleCommandMode(true);

          // The result is stored statically on MetadataTreeTable and overwritten for each entry,
          // so the last entry decides. For example, if the first entry is saved and the second
          // cancelled, isSaveOK is false.
          boolean saveResults = savedlg.isSaveCompleted();
          MetadataTreeTable.setSaveOK(saveResults);
        }
        catch (CWDataConnectorException ce) {
          ExceptionDialog.showCWException(ce);
        }
      }
    }

    // The dirty bit is cleared only when the last save completed, so checkBeforeExiting still
    // prompts after a cancelled save.
    if (MetadataTreeTable.isSaveOK()) {
      MetadataTreeTable.setDirtyBit(false);
    }
  }

  /**
   * Method processWindowEvent
   * 
   * @param e WindowEvent
   */
  @Override
  protected void processWindowEvent(WindowEvent e) {
    // The close box takes the same path as File > Close: a true result from checkBeforeExiting
    // keeps the dialog open.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      if (!checkBeforeExiting()) {
        resetMetadataVariables();
        setVisible(false);
        dispose();
      }
    }
  }

  /**
   * Method getRuleBuilder
   * 
   * @return JFrame
   */
  @Override
  public JFrame getRuleBuilder() {
    // The rule builder comes from the current page. The result is null when that page is not a
    // metadata panel.
    Component activeComponent = navControl.getPnlNavigation().getComponent(0);
    JFrame ruleBuilder = null;
    if (activeComponent instanceof AbstractMetadataPanel) {
      ruleBuilder = ((AbstractMetadataPanel )activeComponent).getRuleBuilder();
    }
    return ruleBuilder;
  }

  /**
   * Method cutAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void cutAction_actionPerformed(ActionEvent e) {
    // Cuts the tree table's selection into the shared clipboard under the metadata editor node
    // type, then re-evaluates Paste.
    clipboard.cut(metadataInformation.getTreeTableMetadata(), TreeTableNodeSelection.METADATA_EDITOR_NODE);
    pasteAction.setEnabled(!clipboard.isEmpty(TreeTableNodeSelection.METADATA_EDITOR_NODE));
  }

  /**
   * Method copyAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void copyAction_actionPerformed(ActionEvent e) {
    // Copies in the same way as cut. Paste becomes enabled once the clipboard holds a metadata
    // editor node.
    clipboard.copy(metadataInformation.getTreeTableMetadata(), TreeTableNodeSelection.METADATA_EDITOR_NODE);
    pasteAction.setEnabled(!clipboard.isEmpty(TreeTableNodeSelection.METADATA_EDITOR_NODE));
  }

  /**
   * Method pasteAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void pasteAction_actionPerformed(ActionEvent e) {
    // Paste's enabled state is recomputed after every clipboard operation, so the menu item and
    // toolbar button bound to pasteAction stay in step.
    clipboard.paste(metadataInformation.getTreeTableMetadata(), TreeTableNodeSelection.METADATA_EDITOR_NODE);
    pasteAction.setEnabled(!clipboard.isEmpty(TreeTableNodeSelection.METADATA_EDITOR_NODE));
  }

  /**
   * Method findNextAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void findNextAction_actionPerformed(ActionEvent e) {
    try {
      // The shared CWFindReplace instance repeats its last search. Failures are reported against
      // the main frame.
      findReplace.findNext();
    }
    catch (UISupportRuntimeException uire) {
      CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
    }
  }

  /**
   * Method findAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void findAction_actionPerformed(ActionEvent e) {
    // A find/replace dialog is created with this window as owner, and then find runs on the tree
    // table with a fresh one-element int array.
    new CWFindReplaceDialog(this);
    try {
      findReplace.find(metadataInformation.getTreeTableMetadata(), new int[1]);
    }
    catch (UISupportRuntimeException uire) {
      CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
    }
  }

  /**
   * Method replaceAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void replaceAction_actionPerformed(ActionEvent e) {
    // Mirrors findAction_actionPerformed but calls replace on the same tree table.
    new CWFindReplaceDialog(this);
    try {
      findReplace.replace(metadataInformation.getTreeTableMetadata(), new int[1]);
    }
    catch (UISupportRuntimeException uire) {
      CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
    }
  }

  /**
   * Method printAction_actionPerformed
   * 
   * @param e ActionEvent
   */
  void printAction_actionPerformed(ActionEvent e) {
    // Project tree view prints the record definition given to the constructor. Other modes print
    // the current page in the context of the dialog's project.
    if (projectTreeViewMode) {
      masterModel.getDataModelHelper().getUIHelper().printMetadataReport(recDef);
    }
    else {
      Component activeComponent = navControl.getPnlNavigation().getComponent(0);
      masterModel.getDataModelHelper().getUIHelper().printMetadataReport(activeComponent, project);
    }
  }

  /**
   * Method resetPropertiesMode.
   */
  void resetPropertiesMode() {
    // The properties view may not exist yet. In that case there is no mode to reset.
    if (metadataInformation.getMetadataProperties() != null) {
      metadataInformation.getMetadataProperties().resetMode();
    }
  }

  /**
   * Maps the given key stroke to the pre-registered Find Next action
   * 
   * @param keyStroke KeyStroke
   */
  private void setFindNextKeyStroke(final KeyStroke keyStroke) {
    // The bindings are installed on the content pane only when it is a JComponent, since only that
    // type has input and action maps.
    if (!(getContentPane() instanceof JComponent)) {
      return;
    }
    JComponent c = (JComponent )getContentPane();
    // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, F3 fires whenever focus is anywhere inside the
    // content pane. The "FindNext" key links the input map entry to findNextAction.
    c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "FindNext");
    c.getActionMap().put("FindNext", findNextAction);
  }

  /**
   * Method checkForRuleNames
   * 
   * @param recDef RecordDef
   * @return boolean
   */
  boolean checkForRuleNames(RecordDef recDef) {
    // This both detects and clears rule names. For a record with rule R and one child field with
    // rule S, it returns true and leaves both names null.
    boolean hasRule = false;
    if (recDef.getRuleName() != null) {
      hasRule = true;
      recDef.setRuleName(null);
    }
    // The loop never stops early, so every child subtree is visited and all of its rule names are
    // cleared, even after the first hit.
    Iterator<IDataDefEntry> itr = recDef.getDataDefEntryList().iterator();
    while (itr.hasNext()) {
      boolean childHasRule = false;
      IDataDefEntry objChild = itr.next();
      childHasRule = checkRulesForChildObjects(objChild);
      if (childHasRule) {
        hasRule = true;
      }
    }
    return hasRule;
  }

  /**
   * Method checkRulesForChildObjects
   * 
   * @param obj Object
   * @return boolean
   */
  boolean checkRulesForChildObjects(Object obj) {
    // Nested record definitions are walked recursively and fields are cleared. Any other entry
    // type is left alone and yields false.
    boolean hasRule = false;
    if (obj instanceof RecordDef) {
      if (((RecordDef )obj).getRuleName() != null) {
        hasRule = true;
        ((RecordDef )obj).setRuleName(null);
      }
      Iterator<IDataDefEntry> itr = ((RecordDef )obj).getDataDefEntryList().iterator();
      while (itr.hasNext()) {
        Object obj1 = itr.next();
        // The recursive call comes first in each iteration, so no child is skipped once hasRule is
        // already true.
        if (checkRulesForChildObjects(obj1)) {
          hasRule = true;
        }
      }
    }
    else if (obj instanceof Field) {
      if (((Field )obj).getRuleName() != null) {
        hasRule = true;
        ((Field )obj).setRuleName(null);
      }
    }
    return hasRule;
  }

  /**
   * Method checkBeforeExiting
   * 
   * @return boolean
   */
  boolean checkBeforeExiting() {
    // A true result cancels the close. Finishing or prompting only happens when the current page
    // is a metadata panel and at least one record definition exists.
    JPanel navPanel = metadataInformation.getNavigationControl().getPnlNavigation();
    Object[] options = { "Yes", "No", "Cancel" };
    if (navPanel.getComponent(0) instanceof AbstractMetadataPanel
        && metadataInformation.getRecordDefList().size() > 0) {
      // The user is asked only in main frame or project tree view mode, and only when the tree is
      // dirty. Otherwise the else branch finishes without asking.
      if (mainFrameMode && MetadataTreeTable.isDirty()
          || projectTreeViewMode && MetadataTreeTable.isDirty()) {
        try {
          // Cancel returns true and keeps the dialog open. Yes runs doFinish and then closes. No,
          // or closing the prompt (CLOSED_OPTION), closes without finishing.
          int answer = CWOptionPane.showOptionDialog(this, 81052, null, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, options, options[0], null, CWDataConnectorException.getResourceBundle());
          if (answer == JOptionPane.CANCEL_OPTION) {
            return true;
          }
          else if (answer == JOptionPane.YES_OPTION) {
            metadataInformation.getNavigationControl().getPanelGroup().doFinish(navPanel);
          }
        }
        catch (UISupportRuntimeException uire) {
          CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
          // If the prompt cannot be shown, the dialog stays open rather than risk losing edits.
          return true;
        }
      }
      else {
        // When the tree is clean, or in normal mode, the current page is finished without asking
        // before the close.
        metadataInformation.getNavigationControl().getPanelGroup().doFinish(navPanel);
      }
    }
    else if (navPanel.getComponent(0) instanceof AbstractMetadataPanel
        && metadataInformation.getRecordDefList().size() != 0) {
      return true;
    }
    // False lets the caller reset state and dispose. It is also returned when the page is not a
    // metadata panel or there are no record definitions.
    return false;
  }

  /**
   * Method resetMetadataVariables
   */
  void resetMetadataVariables() {
    // Runs right before dispose on both closing paths. The dirty bit is static on
    // MetadataTreeTable, so it is cleared here for the next editor.
    mainFrameMode = false;
    MetadataTreeTable.setDirtyBit(false);
    if (metadataInformation != null) {
      // Check if Properties view is due to inline edit; if so reset Properties view mode.
      resetPropertiesMode();
      metadataInformation = null;
    }
    if (mdel != null) {
      // Clearing the listeners stops panels from calling back into this frame after it is
      // disposed. mdel and metadataInformation are null from here on.
      mdel.clearAllListeners();
      mdel = null;
    }
  }

  /**
   * Method getBaseTitle
   * 
   * @return String
   */
  public String getBaseTitle() {
    // For example, the four-argument constructors set main frame mode without project tree view,
    // which gives the template editor title. The project tree view constructors always give the
    // record layout editor title.
    return (!metadataInformation.isProjectTreeViewMode() && metadataInformation.isMainFrameMode()) ? RECORD_LAYOUT_TEMPLATE_EDITOR : RECORD_LAYOUT_EDITOR;
  }

}
