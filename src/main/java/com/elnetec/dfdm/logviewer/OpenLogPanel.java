package com.elnetec.dfdm.logviewer;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ObjectList;
import com.elnetec.dfdm.uisupport.CWRepositoryComboBox;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumnModel;

/*
 Panel to view the completed logs.
 Via a tab, users may also view the logs for jobs that are currently running.
 */
public abstract class OpenLogPanel extends AbstractNavigationPanel {

  private static final long serialVersionUID = 3408982383919886287L;

  public static final String DATE = "Date";
  public static final String USER = "User";
  public static final String NAME = "Specification Name";
  public static final String STATUS = "Status";
  public static final String DESC = "Description";
  public static final String ROOT = "root";
  public static final String EMPTY = "";

  /**
   * Extra width added to computed column widths.
   */
  public static final int COLUMN_WIDTH_FUDGE_FACTOR = 3;
  /**
   * Extra width added to the name column for the expand/contract icon.
   */
  public static final int ICON_WIDTH_FUDGE_FACTOR = 25;

  /**
   * These indexes address the fields of each row of the string array returned for active
   * processes, not the table columns. Only the first three coincide with table column positions.
   */
  public static final int logEntry_Name = 0;
  public static final int logEntry_Date = 1;
  public static final int logEntry_Status = 2;
  public static final int logEntry_Comment = 3;
  public static final int logEntry_UserID = 4;
  public static final int logEntry_Repository = 5;
  public static final int logEntry_RepObjID = 6;
  public static final int logEntry_TrueName = 7; // Name from back-end
  public static final int logEntry_ExecServer = 8;
  public static final int logEntry_SetIndicator = 9; // true if on a file set
  public static final int logEntry_SetName = 10;     // complete tree name of file set

  // tree table model objects
  DefaultTreeTableModel activeModel;
  DefaultTreeTableModel logModel;

  // all displayable objects
  protected JCWTreeTable activeTree;
  protected JCWTreeTable logTree;

  // table definition
  String[] columnNames = { NAME, DATE, STATUS, USER, DESC };
  Class<?>[] columnTypes = { ITreeTableModel.class, String.class, String.class, String.class, String.class };

  // nodes for both tables
  DefaultTreeTableNode activeRoot;
  protected DefaultTreeTableNode completeRoot;

  String myWorkingRepository;
  int logType;

  // different criteria on which to filter the logs
  String dateCriteriaValue;
  int dateCriteriaInt;
  public static String TODAY;
  public static String LAST_WEEK;
  public static String LAST_MONTH;
  public static String ALL;
  public static String END;

  public static int TODAY_REP;
  public static int LAST_WEEK_REP;
  public static int LAST_MONTH_REP;
  public static int END_REP;
  public static final int ALL_REP = 0;

  // date formatting
  SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat nameDate = new SimpleDateFormat("yyyy-MM-dd-HH_mm_ss");
  SimpleDateFormat outDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

  // top-level panel with options
  JPanel pnlRepository = new JPanel();

  JPanel pnlActLogs = new JPanel();

  JPanel pnlCmpLogs = new JPanel();

  protected CWRepositoryComboBox cbxRepositoryList = new CWRepositoryComboBox();

  protected JTabbedPane tabbedPane = new JTabbedPane();

  Border border1;

  Border border2;
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;

  protected NavigationControl navControl = null;

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JScrollPane scrActive = new JScrollPane();
  JScrollPane scrLog = new JScrollPane();

  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();

  Border border3;

  TitledBorder titledBorder3;

  // UI selection for the date/time criteria
  String[] dates = { "Today", "This Week", "This Month", "Show All" };
  JComboBox<String> dateCriteria = new JComboBox<String>(dates);

  // UI selection to filter by the specification name
  JCheckBox filterBySpec = new JCheckBox("This Specification Only", false);

  ImageIcon log;

  private String specName;
  private boolean isNameFiltered = false;

  // sorting state of the columns
  private int currentKeyColumn = 1;
  /**
   * Index 1 (Date) starts true together with currentKeyColumn 1, so the completed list is first
   * shown newest first.
   */
  private boolean[] completedLogs_currentSortOrder = { false, true, false, false, false, false };
  private boolean[] activeLogs_currentSortOrder = new boolean[6];

  // User Information
  private String thisUser;
  private String allUsers = "*";
  private String currentUserFilter;

  JRadioButton allUsersButton = new JRadioButton();
  JRadioButton thisUserButton = new JRadioButton();
  ButtonGroup userButtons = new ButtonGroup();

  public static final int TEN_SECOND = 10 * 1000;
  private Timer timer = null;
  private boolean debug_msgs = false;


  public OpenLogPanel() {
    // The date and user filters are set before the layout and before any tree is built, because
    // the queries read them.
    buildDates();
    setUsers();
    try {
      jbInit();

      tabbedPane.setSelectedIndex( 0 );

    } catch (Exception ex) {
      LogHelper.logChainedExceptionMessages( new CWException( ex.getMessage( ) ) );
    }

    cbxRepositoryList.updateUI();
    // The combo box selection becomes the initial working repository.
    myWorkingRepository = cbxRepositoryList.getSelectedRepository();

    if( debug_msgs ) System.out.println("<0>timer init...");
    // The Swing Timer fires on the event dispatch thread every ten seconds after a ten-second
    // initial delay. It refreshes only once a navigation control is set, because refreshButton
    // uses navControl.
    timer = new Timer(TEN_SECOND, new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        if (navControl != null) {
          refreshButton( false );
          if( debug_msgs ) System.out.println("<pop>timer refreshing...");
        }
      }
    });
    timer.setInitialDelay( TEN_SECOND );
    timer.start();
    if( debug_msgs ) System.out.println("<00>timer started...");
  }

  void jbInit() throws Exception {
    log = getLogIcon();
    // UI layout
    border3 = BorderFactory.createEtchedBorder( Color.white, new Color( 134, 134, 134 ) );
    titledBorder3 = new TitledBorder( BorderFactory.createEtchedBorder( Color.white,
        new Color( 134, 134, 134 ) ), "Execution Summary Criteria" );
    scrActive.setPreferredSize( new Dimension( 24, 28 ) );
    scrActive.getViewport().setBackground( Color.white );
    scrLog.setPreferredSize( new Dimension( 24, 28 ) );
    scrLog.getViewport().setBackground( Color.white );
    scrActive.setBorder( BorderFactory.createEtchedBorder( Color.lightGray, Color.black ) );
    scrLog.setBorder( BorderFactory.createEtchedBorder( Color.lightGray, Color.black ) );
    this.setLayout( gridBagLayout1 );
    border2 = BorderFactory.createEtchedBorder( new Color( 255, 255, 235 ), new Color( 135, 133, 115 ) );
    titledBorder2 = new TitledBorder( border2, "Source Repository" );

    pnlRepository.setLayout( gridBagLayout2 );
    cbxRepositoryList.setMaximumSize( new Dimension( 32767, 20 ) );
    cbxRepositoryList.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        cbxRepositoryList_actionPerformed( e );
      }
    } );
    dateCriteria.setMaximumSize( new Dimension( 200, 20 ) );
    dateCriteria.setMinimumSize( new Dimension( 100, 20 ) );
    dateCriteria.setPreferredSize( new Dimension( 100, 20 ) );
    dateCriteria.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        dateCriteria_actionPerformed( e );
      }
    } );
    filterBySpec.setPreferredSize( new Dimension( 100, 20 ) );
    // Stays disabled until enableSpecificationFilter is called.
    filterBySpec.setEnabled( false );
    filterBySpec.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        filterBySpec_actionPerformed( e );
      }
    } );
    pnlRepository.setBorder( titledBorder3 );
    pnlRepository.setMaximumSize( new Dimension( 32767, 70 ) );
    pnlRepository.setMinimumSize( new Dimension( 550, 70 ) );
    pnlRepository.setPreferredSize( new Dimension( 2147483647, 70 ) );
    this.setMinimumSize( new Dimension( 21700, 110 ) );
    jLabel1.setText( "Date:" );
    jLabel2.setHorizontalTextPosition( SwingConstants.LEADING );
    jLabel2.setText( "Repository:" );
    allUsersButton.setHorizontalTextPosition( SwingConstants.LEADING );
    allUsersButton.setText( "All Users" );
    allUsersButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        // The trees are rebuilt only when the user filter actually changes, so clicking the button
        // that is already selected does nothing.
        if( allUsersButton.isSelected() &&
            !currentUserFilter.equals(allUsers) ) {
          currentUserFilter = allUsers;
          buildTrees();
        }
      }
    } );
    thisUserButton.setHorizontalTextPosition( SwingConstants.LEADING );
    thisUserButton.setText( "This User" );
    thisUserButton.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e ) {
        if( thisUserButton.isSelected() &&
            !currentUserFilter.equals(thisUser) ) {
          currentUserFilter = thisUser;
          buildTrees();
        }
      }
    } );

    this.add( pnlRepository, new GridBagConstraints( 0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 5, 0, 5, 0 ), 0, 0 ) );
    cbxRepositoryList.setMinimumSize( new Dimension( 121, 20 ) );
    cbxRepositoryList.setPreferredSize( new Dimension( 32767, 20 ) );
    pnlRepository.add( jLabel2, new GridBagConstraints( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 0 ), 0, 0 ) );
    pnlRepository.add( cbxRepositoryList, new GridBagConstraints( 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 3, 0, 0 ), 0, 0 ) );
    pnlRepository.add( jLabel1, new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 0 ) );
    pnlRepository.add( dateCriteria, new GridBagConstraints( 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 3, 0, 0 ), 0, 0 ) );
    pnlRepository.add( thisUserButton, new GridBagConstraints( 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 0 ), 0, 0 ) );
    pnlRepository.add( allUsersButton, new GridBagConstraints( 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 3, 0, 8 ), 0, 0 ) );
    pnlRepository.add( filterBySpec, new GridBagConstraints( 2, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 8 ), 0, 0 ) );
    tabbedPane.addTab( "Active", null, scrActive, null );
    tabbedPane.addTab( "Completed", null, scrLog, null );
    tabbedPane.addChangeListener( new ChangeListener() {
      public void stateChanged( ChangeEvent e ) {
        state_Changed_event();
      }
    } );
    this.add( tabbedPane, new GridBagConstraints( 0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 10, 0, 0, 0 ), 0, 0 ) );

    thisUserButton.setSelected( true );
    userButtons.add( thisUserButton );
    userButtons.add( allUsersButton );
  }

  private void state_Changed_event() {
    // Switching tabs rebuilds the newly selected tab and starts or stops the refresh timer to
    // match it.
    reBuildTrees();
    getNavigationControl().setHelpFileName( getHelpFileName() );
  }


  /*
   Action for the filter to show specification name filter is selected.
   */
  protected void filterBySpec_actionPerformed( ActionEvent e ) {
    // The checkbox has no effect until a specification name has been set with setNameFilter.
    if ( filterBySpec.isSelected() && specName != null ) {
      isNameFiltered = true;
    }
    else {
      isNameFiltered = false;
    }
    buildTrees();
  }

  /*
   Turn on the filter button for the specification name.
   */
  protected void enableSpecificationFilter() {
    filterBySpec.setEnabled( true );
  }

  /*
  returns the specific icon for the tab of the open logs window
   */
  public abstract ImageIcon getLogIcon();


  /**
   * (non-Javadoc)<br>
   * 
   * @see com.elnetec.dfdm.uisupport.navigationcontrol.NavigationPanel#setNavigationControl(com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl)
   */
  public void setNavigationControl( NavigationControl nc ) {
    navControl = nc;
    // Buttons are addressed by index: 1 is Display, 3 is Refresh and 5 is Close, while 2 and 4 are
    // hidden. Display starts disabled until a displayable row is clicked.
    navControl.setCancelAction( 1 );
    navControl.setFinishAction( 1 );
    navControl.setButtonVisible( NavigationControl.NEXT_BUTTON, true );
    navControl.setButtonVisible( NavigationControl.BACK_BUTTON, false );
    navControl.setButtonVisible( NavigationControl.MORE_BUTTON, true );
    navControl.setButtonVisible( NavigationControl.FINISH_BUTTON, false );
    navControl.setButtonText( NavigationControl.CANCEL_BUTTON, "Close" );
    navControl.setButtonText( NavigationControl.NEXT_BUTTON, "Display" );
    navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, false );
    navControl.setButtonText( NavigationControl.MORE_BUTTON, "Refresh" );
  }


  /**
   * (non-Javadoc)<br>
   * 
   * @see com.elnetec.dfdm.uisupport.navigationcontrol.NavigationPanel#getNavigationControl()
   */
  public NavigationControl getNavigationControl() {
    return navControl;
  }

  public void setWorkingRepository( String wRep ) {
    myWorkingRepository = wRep;
    cbxRepositoryNameReset();
  }

  /**
   * This method is called once each time the user presses the next button.<br>
   * This method shows the next panel in the wizard dialog
   * 
   * @return true if the panel was able to show the next panel.
   */
  public boolean showNextPanel( Container container ) {
    Component activeComponent = null;

    // If this panel is already shown, Next acts as Display for the selected log. Otherwise the
    // panel replaces whatever the container holds.
    if ( container.getComponentCount() > 0 ) {
      activeComponent = container.getComponent( 0 );
    }
    if ( activeComponent == null ) {
      showFirstPanel( container );
    }
    else if ( activeComponent instanceof OpenLogPanel ) {
      ManagerAPI.setMultipleCommandMode(false);
      doDisplay( );
    }
    else {
      showFirstPanel( container );
    }
    container.validate();
    return true;
  }

  /**
   * This method is called once each time the user presses the back button.<br>
   * This method shows the previous panel in the wizard dialog
   * 
   * @return true if the panel was able to go back to the previous panel.
   */
  public boolean showBackPanel( Container container ) {
    return false;
  }

  /**
   * Shows this panel as the only component of the container.
   * 
   * @param container
   *          The container in which this class will next display a panel.
   */
  void showFirstPanel( Container container ) {
    container.removeAll();
    container.add( this, BorderLayout.CENTER );

    container.validate();
  }

  /**
   * This method displays the selected log.
   */
  public boolean doDisplay() {

    // The timer is stopped while a running job's log is displayed, so a refresh cannot rebuild the
    // active rows meanwhile. doMore restarts it afterwards.
    if(tabbedPane.getSelectedIndex() == 0) {
      timer.stop();
      if( debug_msgs ) System.out.println("<09b>timer stopped during display...");
    }

    JDialog openlog = (JDialog)navControl.getWindowInstance( );
    if(tabbedPane.getSelectedIndex() == 1) {
      if(logTree.getselectedRowCount( ) == 0) return(false);
      Object selectedComponent = logTree.getclickedRow( );
      if (selectedComponent != null && selectedComponent instanceof DefaultTreeTableNode){
        String rowData = ((DefaultTreeTableNode)selectedComponent).getUserObject( ).toString(  );
        String logType = getLogType((DefaultTreeTableNode)selectedComponent);
        displayLog(openlog, rowData, logType);
      }
   } else {
      if(activeTree.getSelectedRowCount( ) == 0) { timer.restart(); return(false); }
      Object selectedComponent = activeTree.getclickedRow( );
      if (selectedComponent != null && selectedComponent instanceof DefaultTreeTableNode){
        Vector<?> params = (Vector<?>)((DefaultTreeTableNode)selectedComponent).getUserObject( );
        String logType = getLogType((DefaultTreeTableNode)selectedComponent);
        displayActiveLog(openlog, params, logType);
      }
    }

    doMore(navControl.getPnlNavigation());
    return false;
  }

  /**
   * Returns the log type of the given node.
   */
  public abstract String getLogType( DefaultTreeTableNode node );

  /**
   * Displays the selected completed log.
   */
  public abstract void displayLog( JDialog openlog, String rowData, String logType);

  /**
   * Displays the selected active log.
   */
  public abstract void displayActiveLog( JDialog openlog, Vector<?> params, String logType );

  /**
   * Restarts the refresh timer on the active tab and rebuilds the trees.
   */
  public boolean doMore( Container container ) {
    if(tabbedPane.getSelectedIndex() == 0) {
      timer.restart();
      if( debug_msgs ) System.out.println("<09c>timer restarted manual refresh...");
    }
    reBuildTrees();
    return false;
  }

  /**
   * Refresh the logs of the selected tab
   * 
   * @param refreshSummaries passed on when refreshing the active logs.
   */
  public void refreshButton( boolean refreshSummaries ) {
    // Refreshing clears the selection, so Display stays disabled until a row is clicked again.
    navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, false );
    if(tabbedPane.getSelectedIndex() == 0) {
      refreshActiveData( refreshSummaries );
      activeTree.updateUI();
      activeTree.expandTree();
    } else {
      refreshCompleteData();
      logTree.expandTree();
    }
  }

  /**
   * This method is called once when the user has pressed the finish or cancel buttons.
   * 
   * @return true if the panel was able to store the requested information. If false, the Finish or Cancel processing
   *         will be canceled. <br>
   */
  public boolean doFinish( Container container ) {
    if( debug_msgs ) System.out.println("<99a>timer stopped finished...");
    // A Swing Timer keeps firing until stopped, so finish, cancel and window close all stop it.
    timer.stop();
    return false;
  }

  public boolean doCancel( Container container ) {
    if( debug_msgs ) System.out.println("<99b)timer stopped CANCEL...");
    timer.stop();
    return false;
  }

  public boolean panelInFocus( Container container ) {
    return true;
  }

  public boolean processWindowClose( Container container ) {
    if( debug_msgs ) System.out.println("<99c>timer stopped Minimized...");
    timer.stop();
    return true;
  }

  /**
   * Select the current working repository in the repository list.
   * 
   */
  public void getRepositoryList() {
    try {
      // If the working repository cannot be read, the previous value is kept and is still written
      // back below.
      myWorkingRepository = ManagerAPI.getWorkingRepository();
    } catch (CWException e1) {
    }
    cbxRepositoryList.setSelectedItem( myWorkingRepository );

    try {
      ManagerAPI.setWorkingRepository( myWorkingRepository );
    }
    catch( CWException cwe ) {
      LogHelper.logChainedExceptionMessages( cwe );
    }
  }

  void cbxRepositoryList_actionPerformed( ActionEvent e ) {
    myWorkingRepository = cbxRepositoryList.getSelectedRepository();

    try {
      cbxRepositoryList.setWorkingRepository();
      buildTrees();
    }
    catch( CWException cwe ) {
      LogHelper.logChainedExceptionMessages( cwe );
    }
  }

  /**
   * Set the name path used for filtering the logs.
   */
  public void setNameFilter( String name ) {
    specName = name;
  }

  /**
   * Initialize the trees.
  
   * @param isShowActive True to show active logs, false to show completed logs.
   */
  public void initTabTrees( boolean isShowActive) {
    if(isShowActive){
      tabbedPane.setSelectedIndex(0);
    } else {
      tabbedPane.setSelectedIndex(1);
    }
    buildTrees( );
  }

  /**
   * Rebuild the log entries and update the tables.
   */
  public void reBuildTrees() {
    buildTrees();
    // Periodic refresh is kept only for running jobs. The completed tab changes only on a manual
    // refresh or a filter change.
    if(tabbedPane.getSelectedIndex() == 0) { //  !completed
      timer.restart();
      if( debug_msgs ) System.out.println("<10>timer restart tab-active...");
    } else {                               //  completed
      timer.stop();
      if( debug_msgs ) System.out.println("<01>timer stop tab-completed...");
    }
  }

  /**
   * Build the log entries and update the tables.
   */
  public void buildTrees() {
    // Each rebuild creates a new root and a new tree table. Only the selected tab is rebuilt; the
    // other keeps its contents until it is selected.
    navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, false );
    Vector<Object> v = new Vector<Object>( );
    v.add( ROOT );
    if(tabbedPane.getSelectedIndex() == 0) {
      activeRoot = new DefaultTreeTableNode(v, null, true);
      buildActiveTree();
      activeTree.expandTree();
    } else {
      completeRoot = new DefaultTreeTableNode(v, null, true);
      buildCompleteTree();
      // Re-sorting by the last key column and direction keeps the user's chosen sort across
      // rebuilds.
      sortByColumn(logTree, completedLogs_currentSortOrder, currentKeyColumn);
      logTree.expandTree();
    }
    // On the active tab the rows are refreshed once more, which also keeps Display disabled.
    if(tabbedPane.getSelectedIndex() == 0) refreshButton( false );
  }

  /**
   * Build and populate the active log table.
   */
  private void buildActiveTree() {
    activeRoot.removeAllChildren();    // remove all the nodes
    // build the tree table model
    activeModel = new DefaultTreeTableModel( activeRoot, columnNames, columnTypes );
    activeModel.setEditable( false );
    // build the treetable
    activeTree = new JCWTreeTable( activeModel );
    refreshActiveData( true );         // get the actual data
    activeTree.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
    activeTree.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN );
    activeTree.setDragandDrop( false );
    activeTree.setCutPaste( false );
    activeTree.expandTree();
    activeTree.addMouseListener( new MouseAdapter() {
      public void mouseClicked( MouseEvent me ) {
        activeTree_mouseClicked( me );
      }
    } );
    activeTree.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        int keyColumn = activeTree.columnAtPoint(me.getPoint());
        userSortColumn(activeTree, false, keyColumn);
      }
    });
    // setColumnWidths does nothing while the viewport has zero width. Widths are therefore
    // computed when the table becomes showing and again whenever an ancestor is resized.
    activeTree.addHierarchyListener( new HierarchyListener() {
      public void hierarchyChanged( HierarchyEvent he ) {
        if ( ( he.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED ) != 0 ) {
          setColumnWidths( activeTree, scrActive );
        }
      }
    } );
    activeTree.addHierarchyBoundsListener( new HierarchyBoundsAdapter() {
      public void ancestorResized( HierarchyEvent he ) {
        setColumnWidths( activeTree, scrActive );
      }
    } );
    // add the treetable to the scroll pane
    scrActive.getViewport().removeAll();
    scrActive.getViewport().add( activeTree, null );
    activeTree.addResizeListener( scrActive );
  }

  /**
   * Build and populate the completed log table.
   */
  private void buildCompleteTree() {
    completeRoot.removeAllChildren();    // remove all the nodes
    refreshCompleteData();             // refresh from the server
    logModel = new DefaultTreeTableModel( completeRoot, columnNames, columnTypes );
    logModel.setEditable( false );
    logTree = new JCWTreeTable( logModel );
    logTree.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
    logTree.setAutoResizeMode( JTable.AUTO_RESIZE_LAST_COLUMN );
    logTree.setDragandDrop( false );
    logTree.setCutPaste( false );
    logTree.addMouseListener( new MouseAdapter() {
      public void mouseClicked( MouseEvent me ) {
        logTree_mouseClicked( me );
      }
    } );
    logTree.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        int keyColumn = logTree.columnAtPoint(me.getPoint());
        userSortColumn(logTree, true, keyColumn);
      }
    });
    logTree.addHierarchyListener( new HierarchyListener() {
      public void hierarchyChanged( HierarchyEvent he ) {
        if ( ( he.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED ) != 0 ) {
          setColumnWidths( logTree, scrLog );
        }
      }
    } );
    logTree.addHierarchyBoundsListener( new HierarchyBoundsAdapter() {
      public void ancestorResized( HierarchyEvent he ) {
        setColumnWidths( logTree, scrLog );
      }
    } );
    scrLog.getViewport().removeAll();
    scrLog.getViewport().add( logTree, null );
  }

  /**
   * Update the active log entries.
   */
  private synchronized void refreshActiveData( boolean refreshSummaries ) {
    // Synchronized on this panel together with refreshCompleteData.
    String[][] savedLogEntries = null;
    boolean addThisEntry = true;
    DefaultTreeTableNode dttn = null;
    activeRoot.removeAllChildren();        // remove all the nodes
    if( activeTree != null ) activeTree.clearSelection();

    try {
      Vector<String> executionTypes = getExecutionTypes();
      savedLogEntries = ManagerAPI.getActiveProcesses4ConverterPro( currentUserFilter,
          dateCriteriaValue, myWorkingRepository, executionTypes, refreshSummaries );
    }
    catch( CWException cwe ) {
      // The rows were cleared before the query, so a failed query leaves the active tab empty.
      LogHelper.logChainedExceptionMessages( cwe );
      return;
    }

    // A null result also leaves the tab empty.
    if ( savedLogEntries != null ) {
      for ( int y = 0; y < savedLogEntries.length; y++ ) {
        addThisEntry = true;
        // Active entries carry their date as yyyy-MM-dd-HH_mm_ss. It is reformatted to the
        // MM/dd/yyyy hh:mm:ss a form of the Date column, which sortByColumn parses back. If
        // parsing fails, the raw text is shown and that row sorts before all dated rows.
        String fullDate = savedLogEntries[y][logEntry_Date];
        try {
          Date dte = nameDate.parse( fullDate );
          fullDate = outDate.format( dte );
        } catch ( ParseException pe ) {
          LogHelper.logChainedExceptionMessages( new CWException( pe.getMessage( ) ) );
        }

        // Reasons we do not show this entry
        // 1.  If this is for another user
        // 2.  If this is on a file set whose name does not match the filtered specification name.
        if ( !currentUserFilter.equals( "*" ) && !currentUserFilter.equalsIgnoreCase( savedLogEntries[y][logEntry_UserID]) ) {
          addThisEntry = false;
        } else if ( isNameFiltered && !specName.equals( savedLogEntries[y][logEntry_Name] ) ) {
          if ( savedLogEntries[y][logEntry_SetIndicator].matches( "true" ) ) {
            String convSetName = savedLogEntries[y][logEntry_SetName].substring( 0, savedLogEntries[y][logEntry_SetName].indexOf( "-" ) );
            if ( !specName.equals( convSetName ) ) addThisEntry = false;
          }
        }

        if( addThisEntry ) {
          // displayActiveLog receives this vector as params through doDisplay. Keep the order:
          // true name, exec server, repository, then object id as an Integer.
          Vector<Object> userObj = new Vector<Object>( 4 );
          Vector<Object> currEntry = new Vector<Object>( 5 );
          currEntry.add( savedLogEntries[y][logEntry_Name] );
          currEntry.add( fullDate );
          currEntry.add( savedLogEntries[y][logEntry_Status] );
          currEntry.add( savedLogEntries[y][logEntry_UserID] );
          currEntry.add( savedLogEntries[y][logEntry_Comment] );
          userObj.add( savedLogEntries[y][logEntry_TrueName] );
          userObj.add( savedLogEntries[y][logEntry_ExecServer] );
          userObj.add( savedLogEntries[y][logEntry_Repository] );
          userObj.add( new Integer(savedLogEntries[y][logEntry_RepObjID]) );
          dttn = new DefaultTreeTableNode( currEntry, activeRoot, false, log, log, log, null );
          dttn.setUserObject( userObj );
          if ( savedLogEntries[y][logEntry_SetIndicator].matches( "true" ) && !savedLogEntries[y][logEntry_SetName].matches( "null" ) ) {
            // entries on a file set go under their set's node; without one they are not shown
            ArrayList<DefaultTreeTableNode> children = activeRoot.getChildrenList( );
            DefaultTreeTableNode parent;
            for ( ListIterator<DefaultTreeTableNode> itr = children.listIterator(); itr.hasNext(); ) {
              parent = itr.next();
              // The set name must equal the whole text of the parent's first column.
              if( parent.allowsChildren && ((Vector<?>)parent.getUserObject()).get( 0 ).toString().equals( savedLogEntries[y][logEntry_SetName] ) ){
                parent.addToChildren( dttn );
                break;
              }
            }
          } else {
            activeRoot.addToChildren( dttn );
          }
        }
      }
    }
  }

  /**
   * Returns the execution types of the active logs to list.
   */
  public abstract Vector<String> getExecutionTypes();

  /**
   * Update the completed log entries.
   */
  private synchronized void refreshCompleteData() {
    ObjectList logList = getLogs();
    if( logList == null ) return;
    List<String> names = logList.getObjName();
    List<String> owners = logList.getOwner();
    List<Object> createDates = logList.getCreateDate();
    List<String> descriptions = logList.getDescription();
    logList.getChildren();
    List<String> logType = logList.getRepObjectTypes();
    List<String> status = logList.getStatus();

    if ( completeRoot == null ) buildTrees();

    completeRoot.removeAllChildren();      // remove all the nodes
    if( logTree != null ) logTree.clearSelection();
    String fullDate = new String();
    for ( int y = 0; y < logList.getResultCount(); y++ ) {
      Vector<Object> currEntry = new Vector<Object>( 5 );
      String fullName = names.get(y).toString();
      boolean addThisEntry = true;
      try {
        // createDate holds seconds since the epoch as text, hence the multiplication by 1000.
        // fullDate lives outside the loop, so a row whose date cannot be converted shows the
        // previous row's date, or an empty string on the first row.
        Date dte = new Date(Long.parseLong((String) createDates.get(y)) * 1000);
        fullDate = outDate.format( dte );
      } catch ( Exception pe ) {
        LogHelper.logChainedExceptionMessages( new CWException( pe.getMessage( ) ) );
      }

      // Names are compared and shown only up to their first "-". The full name is kept as the
      // node's user object, and doDisplay passes it to displayLog.
      if ( isNameFiltered && !specName.equals( fullName.substring( 0, fullName.indexOf( "-" ) ) ) ) {
        addThisEntry = false;
      }

      // Set log items are never listed on the completed tab.
      if( logType.get(y).equals( "ConverterPro Set Log Item" ) ) {
        addThisEntry = false;
      }

      if( addThisEntry ) {
        currEntry.add( fullName.substring( 0, fullName.indexOf( "-" ) ) ); // Name
        currEntry.add( fullDate );                       // String representation of the Date
        currEntry.add( status.get( y ).toString() );     // Status
        currEntry.add( owners.get( y ).toString() );     // Owner
        currEntry.add( descriptions.get( y ).toString() );
        DefaultTreeTableNode dttn = new DefaultTreeTableNode( currEntry, completeRoot, true, log, log, log, null );
        dttn.setUserObject( fullName );                  // attach given name (w/- info)
        // A node without children lets a single click enable Display in logTree_mouseClicked.
        dttn.setAllowsChildren( false );
        completeRoot.addToChildren( dttn );
      }
    }
  }

  /**
   * get the logList from the remote system
   * @return ObjectList of the logs filtered by the parser types.
   */
  public ObjectList getLogs() {
    try {
      Vector<String> v = getLogTypeVector();
      // The repository is re-read from the combo box and made the working one before each query,
      // so the list follows the current selection.
      myWorkingRepository = cbxRepositoryList.getSelectedRepository();
      cbxRepositoryList.setWorkingRepository();

      // The range runs in seconds from the chosen start to END_REP. ALL_REP 0 starts it at the
      // epoch.
      ObjectList objectList = com.elnetec.dfdm.managerapi.ManagerAPI.listCompletedLogsFromRep( v,
          currentUserFilter, true, dateCriteriaInt, END_REP );

      return objectList;
    } catch( CWException cwe ) {
      LogHelper.logChainedExceptionMessages( cwe );
    }
    // On failure an empty list is returned rather than null, so refreshCompleteData clears the
    // tree and shows no rows.
    return new ObjectList();
  }

  public abstract Vector<String> getLogTypeVector();

  /**
   * Get the index of the date combo box and return the appropriate string value
   */
  void dateCriteria_actionPerformed( ActionEvent e ) {
    int idx = dateCriteria.getSelectedIndex();
    String oldCriteria = dateCriteriaValue;

    switch ( idx ) {
      case 0:  // today
        dateCriteriaValue = TODAY;
        dateCriteriaInt = TODAY_REP;
        break;
      case 1:  // last week
        dateCriteriaValue = LAST_WEEK;
        dateCriteriaInt = LAST_WEEK_REP;
        break;
      case 2:  // last month
        dateCriteriaValue = LAST_MONTH;
        dateCriteriaInt = LAST_MONTH_REP;
        break;
      case 3:  // all (for history view)
        dateCriteriaValue = ALL;
        dateCriteriaInt = ALL_REP;
        break;
      default: // today
        dateCriteriaValue = TODAY;
        dateCriteriaInt = TODAY_REP;
        break;
    }
    // This is a reference comparison. Each case assigns one of the shared static strings, so
    // picking the same entry again keeps the same object and causes no rebuild.
    if ( oldCriteria != dateCriteriaValue ){
      buildTrees();
    }
  }

  /**
   * Calculate the dates and set them to the local variables
   */
  private void buildDates() {
    // With today as day D in local time: TODAY is D, END is D+1, LAST_WEEK is D+1-8 = D-7, and
    // LAST_MONTH is D-7-22 = D-29. The *_REP values are the same local midnights as seconds since
    // the epoch, cast to int. These fields are static, so each new panel recomputes them for every
    // instance.
    Calendar rightNow = Calendar.getInstance();
    ALL = "";
    TODAY = simpleDate.format( rightNow.getTime() );
    dateCriteriaValue = TODAY;

    rightNow.add( Calendar.DAY_OF_YEAR, 1 );          // Go to tomorrow
    END = simpleDate.format( rightNow.getTime() );

    rightNow.add( Calendar.DAY_OF_YEAR, -8 );         // Find date 7 days prior
    LAST_WEEK = simpleDate.format( rightNow.getTime() );

    rightNow.add( Calendar.DAY_OF_YEAR, -22 );        // Find date 29 days prior
    LAST_MONTH = simpleDate.format( rightNow.getTime() );

    try {
      TODAY_REP = (int)( simpleDate.parse( TODAY ).getTime() / 1000 );
      LAST_WEEK_REP = (int)( simpleDate.parse( LAST_WEEK ).getTime() / 1000 );
      LAST_MONTH_REP = (int)( simpleDate.parse( LAST_MONTH ).getTime() / 1000 );
      // END is tomorrow's midnight, so a range that ends at END_REP takes in all of today.
      END_REP = (int)( simpleDate.parse( END ).getTime() / 1000 );
      dateCriteriaInt = TODAY_REP;
    }
    catch ( ParseException pe ) {
      LogHelper.logChainedExceptionMessages( new CWException( pe.getMessage( ) ) );
    }
  }

  /**
   * mouse click calls for the tree table
   */
  public void logTree_mouseClicked( MouseEvent me ) {
    if ( me.getModifiers( ) == me.BUTTON1_MASK && me.getClickCount( ) == 1 ) {
      Object selectedComponent = logTree.getclickedRow( );
      if (selectedComponent != null && selectedComponent instanceof DefaultTreeTableNode) {
        if( ((DefaultTreeTableNode)selectedComponent).allowsChildren ) {
          navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, false );
        } else {
          navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, true );
        }
      }
    }
    if ( me.getModifiers( ) == me.BUTTON1_MASK && me.getClickCount( ) == 2 ) {
      doDisplay( );
    }
  }

  /**
   * mouse click calls for the tree table
   */
  public void activeTree_mouseClicked( MouseEvent me ) {
    // The exact BUTTON1_MASK match accepts only a left click with no modifier keys held.
    if ( me.getModifiers( ) == me.BUTTON1_MASK && me.getClickCount( ) > 0 ) {
      boolean isNotStarted = false;
      boolean allowsChildren = false;
      Object selectedComponent = activeTree.getclickedRow( );
      if (selectedComponent != null && selectedComponent instanceof DefaultTreeTableNode) {
        allowsChildren = ((DefaultTreeTableNode)selectedComponent).allowsChildren ;
        // Column 2 is Status.
        Object value = ((DefaultTreeTableNode)selectedComponent).getValueAt( logEntry_Status );
        isNotStarted = ( value != null ) && ( value.toString().startsWith("Not started") );
      }

      if( me.getClickCount( ) == 1 ) {
        // Set nodes and jobs whose status starts with "Not started" have no log to show. Display
        // stays disabled for them, and a double click does nothing.
        if( allowsChildren == true || isNotStarted == true )
          navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, false );
        else {
          navControl.setBtnEnabled( NavigationControl.NEXT_BUTTON, true );
        }
      } else if( me.getClickCount( ) == 2 ) {
        if( isNotStarted == false ) {
          doDisplay( );
        }
      }
    }
  }

  /**
   * get the current order of the map
   *
   * @param sortOrder -- the current sort order
   * @return sort order
   */
  boolean getSortOrder(boolean [] sortOrder, int column) {
    if( tabbedPane.getSelectedIndex() == 1 ) column += 5;         // look up the completed logs
    return sortOrder[column];
  }

  /**
   * user clicked on label row to sort a column | refresh the model and repopulate
   *
   * @param table  -- the table to sort
   * @param tab    -- the current tab (active or completed)(false=active, true=completed)
   * @param column -- the column to sort
   */
  void userSortColumn( JCWTreeTable table, boolean tab, int column ) {
    if(tab == false) {
      // The direction flips only when the column last sorted is clicked again. A newly clicked
      // column is sorted in its stored direction.
      if( column == currentKeyColumn ) {
        activeLogs_currentSortOrder[column] = !( activeLogs_currentSortOrder[column] );
      }
      sortByColumn( activeTree, activeLogs_currentSortOrder, column );
    } else {
      if( column == currentKeyColumn ) {
        completedLogs_currentSortOrder[column] = !( completedLogs_currentSortOrder[column] );
      }
      sortByColumn( logTree, completedLogs_currentSortOrder, column );
    }
  }

  /**
   * sort the rows of the table by the given column
   *
   * @param table -- the table to be sorted
   * @param sortOrder -- the current sort order of the columns
   * @param column -- column to sort
   */
  void sortByColumn(JCWTreeTable table, boolean[] sortOrder, int column) {
    TreeMap<Object, DefaultTreeTableNode> sortMap = new TreeMap<Object, DefaultTreeTableNode>( );
    DefaultTreeTableNode root = (DefaultTreeTableNode)table.getTreeTableModel( ).getRoot( );
    List<DefaultTreeTableNode> children = root.getChildrenList( );
    // counter grows by one per row, so each parsed date gets a different millisecond offset (the
    // first row +2 ms, the second +3 ms). Rows with equal timestamps then do not overwrite each
    // other in the TreeMap. The offset is below the one-second precision of outDate, so the order
    // among distinct dates is unchanged.
    int counter = 1;
    DefaultTreeTableNode child;

    for(ListIterator<DefaultTreeTableNode> itr = children.listIterator (); itr.hasNext(); ) {
      child = itr.next( );
      if( column == logEntry_Date ) {
        String dateString = child.getValueAt( column ).toString( );
        counter++;
        Date dateVal;
        try {
          dateVal = outDate.parse(dateString);
          // keep equal dates apart in the map
          dateVal.setTime( dateVal.getTime() + counter );
          sortMap.put( dateVal, child );
        } catch( java.text.ParseException e ) {
          sortMap.put( new Date( counter ), child );
        }
      } else {
        // The user object text is appended so that two rows with the same cell text still get
        // distinct keys. These keys sort as plain strings.
        sortMap.put( child.getDataVector().get( column ).toString() + child.getUserObject().toString(), child );
      }
    }

    // Only the root's direct children are reordered; nodes below a set node keep their order.
    root.removeAllChildren( );         // out with the old 

    // TreeMap iterates its keys in ascending order, so false in sortOrder means ascending.
    if( sortOrder[column] == false ) { // regular sort
      for(Iterator<Object> itr = sortMap.keySet( ).iterator( ) ; itr.hasNext( ) ; ){
        root.addToChildren( sortMap.get( itr.next( ) ) );
      }
    } else {                           // inverse sort order
      for(Iterator<Object> itr = sortMap.keySet( ).iterator( ) ; itr.hasNext( ); ) {
        // Inserting every node at index 0 reverses the ascending map order, giving descending
        // order.
        root.addNewNode( 0, sortMap.get( itr.next() ), root.getModel( ) );
      }
    }
    table.updateUI( );
    // Remembered so that a second click on the same header flips the direction. This single value
    // is shared by both tabs.
    currentKeyColumn = column;
  }

  /**
   * Set the user filter to the local user ( current user )
   */
  void setUsers() {
    thisUser = System.getProperty("user.name");
    currentUserFilter = thisUser;
  }

  /**
   * Compute the width of all columns in a table such that the columns fill the entire width of the viewport.
   * 
   * @param jtable
   *          The table for which the column widths should be set.
   * @param scrPane
   *          The scrollpane container in which the table must fit.
   */
  void setColumnWidths( JTable jtable, JScrollPane scrPane ) {

    int portWidth = 0; // Width of table's viewport < insetWidth >
    // This test disallows resizing before visibility.
    portWidth = scrPane.getViewport().getExtentSize().width;

    // A zero extent means the viewport has not been laid out yet.
    if ( portWidth == 0 ) return;

    int insetWidth = jtable.getInsets().left + jtable.getInsets().right;

    TableColumnModel tcm = jtable.getColumnModel();

    // compute widest column value requires STRING data type!
    FontMetrics fm = jtable.getFontMetrics( jtable.getFont( ) );

    // set initial default values
    int tblNameColWidth = 125;
    int tblDateColWidth = 125;
    int tblStatColWidth = 0;
    int tblUserColWidth = 60;
    int tblDescColWidth = 50;

    if ( jtable.getRowCount() != 0 ) {

      // -----------------------------------------------------------
      // if there are rows, then calculate column widths
      // -----------------------------------------------------------
      for ( int x = 0; x < jtable.getRowCount(); x++ ) {
        String item = jtable.getValueAt( x, logEntry_Name ).toString();
        // Only Name adds ICON_WIDTH_FUDGE_FACTOR, for the tree expand icon. For example, a
        // 100-pixel name with 2 pixels of insets needs 100 + 2 + 3 + 25 = 130.
        int itemWidth = SwingUtilities.computeStringWidth( fm, item ) + insetWidth + COLUMN_WIDTH_FUDGE_FACTOR + ICON_WIDTH_FUDGE_FACTOR;
        tblNameColWidth = Math.max( tblNameColWidth, itemWidth );

        item = jtable.getValueAt( x, logEntry_Date ).toString();
        itemWidth = SwingUtilities.computeStringWidth( fm, item ) + insetWidth + COLUMN_WIDTH_FUDGE_FACTOR;
        tblDateColWidth = Math.max( tblDateColWidth, itemWidth );

        item = jtable.getValueAt( x, logEntry_Status ).toString();
        itemWidth = SwingUtilities.computeStringWidth( fm, item ) + insetWidth + COLUMN_WIDTH_FUDGE_FACTOR;
        tblStatColWidth = Math.max( tblStatColWidth, itemWidth );

        // Column 3 is User and column 4 is Description in the table, whatever the back-end field
        // indexes are.
        item = jtable.getValueAt( x, 3 ).toString();
        itemWidth = SwingUtilities.computeStringWidth( fm, item ) + insetWidth + COLUMN_WIDTH_FUDGE_FACTOR;
        tblUserColWidth = Math.max( tblUserColWidth, itemWidth );

        item = jtable.getValueAt( x, 4 ).toString();
        // Description gets no fudge factor because it is later cut to the remaining width.
        itemWidth = SwingUtilities.computeStringWidth( fm, item ) + insetWidth;
        tblDescColWidth = Math.max( tblDescColWidth, itemWidth );
      }

    } else {
      // -----------------------------------------------------------
      // if there are no rows, set columns to default values
      // assume Status is 70 wide, userid 60 wide.
      // -----------------------------------------------------------
      tblStatColWidth = 70;
      tblUserColWidth = 60;
      tblDescColWidth = 100;
    }

    // Table columns follow columnNames: Name, Date, Status, User, Description. logEntry_Name,
    // logEntry_Date and logEntry_Status equal positions 0 to 2 and are reused for those columns.
    // User and Description sit at 3 and 4, so plain numbers are used here instead of
    // logEntry_Comment and logEntry_UserID.
    tcm.getColumn( logEntry_Name ).setPreferredWidth( tblNameColWidth );
    tcm.getColumn( logEntry_Name ).setWidth( tblNameColWidth );
    // Example: an 800-pixel viewport with Name 130, Date 125 and User 60 leaves 485 pixels, so a
    // wider Description is cut to 485.
    portWidth -= tblNameColWidth;

    tcm.getColumn( logEntry_Date ).setPreferredWidth( tblDateColWidth );
    tcm.getColumn( logEntry_Date ).setWidth( tblDateColWidth );
    portWidth -= tblDateColWidth;

    tcm.getColumn( 3 ).setPreferredWidth( tblUserColWidth );
    tcm.getColumn( 3 ).setWidth( tblUserColWidth );
    portWidth -= tblUserColWidth;

    // description gets at most the remaining width
    tblDescColWidth = Math.min( tblDescColWidth, portWidth );
    tcm.getColumn( 4 ).setPreferredWidth( tblDescColWidth );
    portWidth -= tblDescColWidth;

    // Status is given only a preferred width; its actual width is left to the table layout.
    tcm.getColumn( logEntry_Status ).setPreferredWidth( tblStatColWidth );
    portWidth -= tblStatColWidth;
  }

  /**
   * Reset the current repository name for the dropdown for the wizard
   */
  void cbxRepositoryNameReset() {
    int i = 0;
    int currentRepository = 0;

    // Items are JLabels compared by exact, case-sensitive text. If none matches, the first entry
    // (index 0) is selected.
    for( i = 0; i < cbxRepositoryList.getItemCount(); i++ ) {
      String name = ((JLabel)cbxRepositoryList.getItemAt(i)).getText();
      if( myWorkingRepository.compareTo( name ) == 0) {
        currentRepository = i;
        break;
      }
    }

    cbxRepositoryList.setSelectedIndex( currentRepository );
    myWorkingRepository = cbxRepositoryList.getSelectedRepository();

    try {
      ManagerAPI.setWorkingRepository(myWorkingRepository);
    }
    catch( CWException cwe ) {
      LogHelper.logChainedExceptionMessages( cwe );
    }

  }
  
  public int getLogType() {
    return logType;
  }

  public void setLogType(int logType) {
    this.logType = logType;
  }
  
  protected abstract String getHelpFileName();
}
