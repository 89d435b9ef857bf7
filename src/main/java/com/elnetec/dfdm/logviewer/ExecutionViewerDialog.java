package com.elnetec.dfdm.logviewer;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWExceptionDialog;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ActiveProcessListener;
import com.elnetec.dfdm.managerapi.ActiveProcessMessage;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ManagerModemException;
import com.elnetec.dfdm.managerapi.MessageConst;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;
import com.elnetec.dfdm.util.HelpDispatcher;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Base dialog for both watching a running execution and viewing a finished log. Execute modes
 * register for pushed process messages. VIEW_LOG mode calls viewLog once instead. The dialog is
 * its own single-panel PanelGroup inside the navigation control.
 */
public abstract class ExecutionViewerDialog
  extends AbstractNavigationDialog
  implements PanelGroup, ActiveProcessListener
{
  private static final long serialVersionUID = 6242145708586936385L;
  private static final int SUMMARY_TAB = 0;
  private static final int DETAILS_TAB = 1;
  public static final int   VIEW_LOG = 1;
  public static final int   EXECUTION_STATUS = 2;
  public static final int   EXECUTION_STATUS_BACKGROUND = 3;

  protected NavigationControl navControl;
  Logger logger = LogHelper.getRootLogger();


  protected JPanel contentPanel = null;
  protected JTabbedPane tabbedPane = null;
  protected DetailsPanel detailPanel = null;
  
  JPanel statusPanel = null;
  JProgressBar progress = null;
  JButton stop = null;

  protected Vector<?>     execParams;
  protected String     logName = null;
  protected ExecutionServer engineName = null;
  
  protected int       mode;  // used to determine if we want to behave like the interactive or
                             // background version. VIEW_LOG is neither.
  
  protected boolean   fromOpenLog;
  protected OpenLog   parentFrame;

  protected String logType;
  
  protected String repositoryName;

  public ExecutionViewerDialog (Dialog owner,
      Vector<?>  execID,
      String      logType,
      String      workingRepository)
  {
    super(owner);
    // Only this exact log type selects background mode. Calling equals on the literal means a null
    // logType gives EXECUTION_STATUS.
    initExecuteMode("ConverterPro Set Log Item".equals(logType) ? EXECUTION_STATUS_BACKGROUND : EXECUTION_STATUS,
                    execID,
                    workingRepository);
          
  }
  
  public ExecutionViewerDialog (Dialog owner,
                                Vector<?>     execID,
                                String      workingRepository)
  {
    super(owner);
    initExecuteMode(EXECUTION_STATUS,
                    execID,
                    workingRepository);
  }
  
  public ExecutionViewerDialog (Frame owner,
                                Vector<?>     execID,
                                String      workingRepository)
  {
    super(owner);
    initExecuteMode(EXECUTION_STATUS,
                    execID,
                    workingRepository);
  }
  
  /**
   * The dialog is modal, so show() below blocks, and this constructor does not return until the
   * dialog is closed.
   */
  public ExecutionViewerDialog (JDialog     dialog,
                                String      logTitle,
                                String      logObjType,
                                String      workingRepository)
  {
    super(dialog);
    this.mode            = VIEW_LOG;
    // fromOpenLog and parentFrame are set only when the owner is an OpenLog; otherwise they keep
    // their defaults (false and null).
    if (dialog instanceof OpenLog)
    {
      this.fromOpenLog   = true;
      this.parentFrame   = (OpenLog)dialog;
    }
    this.logName         = logTitle;
    this.logType         = logObjType;
    this.repositoryName  = workingRepository;

    // init must run before viewLog, so the navigation control and panels exist before the subclass
    // fills them.
    init();
    try
    {
      viewLog();
      show();
    }
    catch (CWException e)
    {
      LogHelper.logChainedExceptionMessages(e);
      CWExceptionDialog.showCWException(this, e, "Error");
    }
  }
  
  public ExecutionViewerDialog (JFrame      frame,
                                String      logTitle,
                                String      logObjType,
                                String      workingRepository)
  {
    super(frame);
    this.mode            = VIEW_LOG;
    this.fromOpenLog     = false;
    this.logName         = logTitle;
    this.logType         = logObjType;
    this.repositoryName  = workingRepository;

    init();
    try
    {
      viewLog();
      show();
    }
    catch (CWException e)
    {
      LogHelper.logChainedExceptionMessages(e);
      CWExceptionDialog.showCWException(this, e, "Error");
    }
  }
  
  /**
   * execId layout: element 0 is the log name. Element 1 is "host:port"; for example, "srv1:7000"
   * gives ExecutionServer("srv1", "7000"). Elements 2 and 3 are used by viewProcess. A value
   * without ':' makes the second nextToken throw NoSuchElementException.
   */
  private void initExecuteMode(int      executeMode,
                               Vector<?>  execId,
                               String      workingRepository)
  {
    // mode must be assigned before init, because the stop button reads it when it is first built.
    mode             = executeMode;
    this.execParams  = execId;
    logName          = execId.get(0).toString();
    String  ipPort = execId.get(1).toString();
    StringTokenizer values = new StringTokenizer(ipPort, ":", false);
    engineName = new ExecutionServer(values.nextToken(), values.nextToken());
    repositoryName = workingRepository;
    init();
    try
    {
      // Registration happens before the blocking show(), so messages arrive while the dialog is
      // open. closeWindow removes the registration.
      viewProcess();
      show();
    }
    catch (ManagerModemException e)
    {
      LogHelper.logChainedExceptionMessages(e);
      CWExceptionDialog.showCWException(this, e, "Error");
    }
  }
  
  
  
  /**
   * Initialization
   */
  protected void init()
  {
    // Modal, so every constructor's show() call blocks until the dialog closes.
    setModal(true);
    // getDialogTitle and the other abstract getters run during the superclass constructor, before
    // subclass fields are initialized.
    setTitle(getDialogTitle());
    setSize(new Dimension(600, 400));
    
    initNavControl();
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(navControl, BorderLayout.CENTER);
    
    centerDialog();
  }

  /**
   * Gets Content Panel which contains the Tabbed Pane and Status Panel.
   * 
   * @return panel used as content for dialog
   */
  public JPanel getContentPanel()
  {
      if(contentPanel == null)
      {
          contentPanel = new JPanel();
          
          contentPanel.setBorder(BorderFactory.createEmptyBorder());
          contentPanel.setLayout(new GridBagLayout());
          
          contentPanel.add(getTabbedPane(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
          contentPanel.add(getStatusPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
          contentPanel.add(new JSeparator(JSeparator.HORIZONTAL), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      }
      
      return contentPanel;
  }
  
  /**
   * Gets the panel used to display details about the execution of the log.
   * 
   * @return details panel containing detailed log
   */
  public DetailsPanel getDetailPanel()
  {
      if(detailPanel == null)
      {
          // logName must be assigned before the first call; every constructor sets it before init.
          detailPanel = new DetailsPanel(logName);
      }
      
      return detailPanel;
  }
  
  /**
   * Gets JTabbedPane, containing the execution summary and the detailed log information.
   * 
   * @return the tabbedPane container for the tab panels
   */
  public JTabbedPane getTabbedPane()
  {
      if(tabbedPane == null)
      {
          tabbedPane = new JTabbedPane();
          tabbedPane.setBorder(BorderFactory.createEmptyBorder());
          
          tabbedPane.addTab("Summary", null, getSummaryPanel(), null);
          tabbedPane.addTab("Details", null, getDetailPanel(), null);
          
          tabbedPane.addChangeListener(new ChangeListener()
          {
              public void stateChanged(ChangeEvent evt)
              {
                  JTabbedPane pane = (JTabbedPane)evt.getSource();
                  
                  int sel = pane.getSelectedIndex();
                  
                  switch(sel)
                  {
                      // The detailed log is fetched again each time Details is selected, so it
                      // shows the latest server state. In VIEW_LOG mode engineName is null here.
                      // On failure the error is only logged, and the previous text stays.
                      case DETAILS_TAB:
                          try
                          {
                              // show the detailed log of the executed workflow in the details panel
                              String execLog = ManagerAPI.getDetailedExecLog(engineName, logName);
                              detailPanel.viewDetailLog(execLog);
                          }
                          catch(CWException cwe)
                          {
                              LogHelper.logChainedExceptionMessages(cwe);
                          }
                      break;
                  }
                  
                  // The help file is reset on every tab change, including a return to Summary.
                  HelpDispatcher.getInstance().setHelpFileName(getHelpFileName());
              }              
          });
      }
      
      return tabbedPane;
  }

  /**
   * Gets Status Panel, containing execution status label, progress bar, and stop button.
   * 
   * @return statusPanel the panel containing the execution details
   */
  public JPanel getStatusPanel()
  {
      if(statusPanel == null)
      {
          statusPanel = new JPanel();
          statusPanel.setLayout(new GridBagLayout());
          statusPanel.setPreferredSize(new Dimension(550, 40));
          
          JLabel label = new JLabel(getStatusBarLabel());
          statusPanel.add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
          statusPanel.add(getProgress(), new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
          statusPanel.add(getStop(), new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
      }
      
      return statusPanel;
  }
  
  
  /**
   * Gets JProgressBar object which provides a graphical representation of the progress of the log execution
   * 
   * @return progress the JProgressBar object which contains the progress bar the user can monitor
   */
  public JProgressBar getProgress()
  {
      if(progress == null)
      {
          progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
          progress.setPreferredSize(new Dimension(430, 15));
          
          initProgressBar(progress);
      }
      
      return progress;
  }
  
  /**
   * Gets JButton which is used to stop the execution process
   * 
   * @return stop button used to interrupt the execution process
   */
  public JButton getStop()
  {
      if(stop == null)
      {
          stop = new JButton();
          stop.setIcon(GIFConstants.getStop());
          stop.setToolTipText("Stop Current Execution");
          stop.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  btnStop_actionPerformed(e);
              }              
              
          });
          
          // In VIEW_LOG mode nothing is running, so the stop button is created disabled.
          if(mode == VIEW_LOG)
          {
              stop.setEnabled(false);
          }
      }
      
      return stop;
  }

  /**
   * Performs the action for the stop button
   */
  void btnStop_actionPerformed(ActionEvent e)
  {
      try
      {
          // only the quiesce is sent; the execution server ends the process itself
          Object message = "Stop Current Execution";
          Object[] option = { "OK", "Cancel" };
          int userResponse = CWOptionPane.showOptionDialog(this,
                                                           message, "Cancel Execution",
                                                           2,
                                                           3,
                                                           null, option, null);
          if (userResponse != 0) return;     // user did not press OK
          ManagerAPI.quiesceExecution(engineName, logName); 
      }
      catch(CWException cwe)
      {
          if(logger.isLoggable(Level.CONFIG))
          {
              logger.logp(Level.CONFIG, ExecutionViewerDialog.class.getName(), "btnStop_actionPerformed()", cwe.getMsg());
          }
          
          LogHelper.logChainedExceptionMessages(cwe);
      }
      catch(UISupportRuntimeException uire)
      {
          logger.log(Level.SEVERE, uire.getMessage(), uire);
      }
  }
  
  /**
   * Unregistering before dispose stops further process messages reaching this dialog. Both Finish
   * and window close come through here.
   */
  protected void closeWindow()
  {
    setVisible(false);
    ManagerAPI.unregisterActiveProcessListener(this);
    dispose();
  }
  
  protected void initNavControl()
  {
    navControl = new NavigationControl();
    navControl.setWindowInstance(this);
    navControl.setFocusable(false);
    navControl.getVerticalScrollBar().setFocusable(false);
    navControl.getHorizontalScrollBar().setFocusable(false);
    navControl.addPanelGroup(this);
  }
  
  public void setNavigationControl(NavigationControl nc)
  {
    navControl = nc;
    navControl.setFinishAction(1);
    // hide every button except Finish (shown as "Close") and Help
    navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
    navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
    navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
    navControl.setButtonVisible(NavigationControl.CANCEL_BUTTON, false);
    navControl.setButtonText(NavigationControl.FINISH_BUTTON, "Close");
    navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
    navControl.setBtnEnabled(NavigationControl.HELP_BUTTON, true);
    HelpDispatcher.getInstance().setHelpFileName(getHelpFileName());
  }
  
  public NavigationControl getNavigationControl()
  {
    return navControl;
  }
  
  /**
   * The whole container is replaced with the single content panel. There is no other panel to go
   * back to, so showBackPanel and doMore return false.
   */
  public boolean showNextPanel(Container c)
  {
    c.removeAll();
    c.add(getContentPanel(), BorderLayout.CENTER);
    c.validate();
    return true;
  }

  public boolean showBackPanel(Container c)
  {
    return false;
  }
  
  public boolean doMore(Container c)
  {
    return false;
  }
  
  public boolean doFinish(Container c)
  {
    closeWindow();
    return false;
  }
  
  public boolean doCancel(Container c)
  {
    return false;
  }
  
  public boolean processWindowClose(Container c)
  {
    closeWindow();
    return false;
  }
  
  
  /**
   * Gets the status bar label, overridden so the label can be dependent on the context for which this dialog
   * is invoked (check status vs. log view).
   * 
   * @return  statusBarLabel actual or static label. [abstract]
   */
  public abstract String getStatusBarLabel();
  
  /**
   * Initializes the progress bar, overridden so the appearance of the progress can be dependent on the
   * context for which this dialog is invoked (check status vs. log view).
   * 
   * @param progressBar the actual progress bar to be initialized [abstract]
   */
  public abstract void initProgressBar(JProgressBar progressBar);
  
  
  /**
   * Gets the summary panel, overridden so the panel contents can be dependent on the
   * context for which this dialog is invoked (check status vs. log view).
   * 
   * @return summary panel detailing the execution of the log or converter [abstract]
   */
  public abstract JPanel getSummaryPanel();

  /**
   * Gets the dialog window title, overridden so the dialog window title can be dependent on the
   * context for which this dialog is invoked (check status vs. log view).
   * 
   * @return title the title string to be associated with the dialog window [abstract]
   */
  public abstract String getDialogTitle();

  /**
   * Gets the help file name, overridden so the help file to load can be dependent on the
   * context for which this dialog is invoked (check status vs. log view).
   * 
   * @return helpFileName the help file to load into the HTML viewer window [abstract] 
   */  
  public abstract String getHelpFileName();
  
  /**
   * Elements 0 to 2 are cast to String, so they must be Strings. Element 3 goes through
   * String.valueOf, so an Integer or a numeric String both work, e.g. "42" becomes 42. Non-numeric
   * text throws NumberFormatException, which is not caught here.
   */
  private void viewProcess()
    throws ManagerModemException
  {
    ManagerAPI.registerAsActiveProcessListener(this, 
                                               (String)execParams.get(0),
                                               (String)execParams.get(1), 
                                               (String)execParams.get(2),
                                               Integer.parseInt(String.valueOf(execParams.get(3))));
  }
  
  
  /**
   * Allow a user to view the summary information for the executed workflow.
   * 
   * @throws CWException if the log cannot be viewed
   */
  public abstract void viewLog()
    throws CWException;
  
  /**
   * Called for each message while this dialog is registered. Message types with no case are only
   * logged at INFO.
   */
  public void youGotNewActiveProcessMessage(ActiveProcessMessage apm)
  {
    // ask our state to provide a suitable implementation
    int msgType = apm.getMessageType();
    
    switch (msgType)
    {
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_SNAPSHOT:
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_UPDATE:
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_SPECSET_SPEC_DONE:
        doProcessUpdate(apm);
        break;
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE:
        doDoneUpdate(apm);
        break;
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_COMMUNICATION_ERROR:
      case MessageConst.RP_ENGINE_IS_DOWN:
        doEngineDownUpdate(apm);
        break;
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_STOP_BYREQUEST:
        doStoppedUpdate(apm);
        break;
      default:
        LogHelper.getRootLogger().log(Level.INFO, apm.getMessageBody());
        break;
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE_WARNINGS:
        doDoneWarningsUpdate(apm);
        break;
      case MessageConst.EXEC_RP_ACTIVEPROCESS_MESSAGETYPE_DONE_ERRORS:
        doDoneErrorsUpdate(apm);
        break;
    }
  }
  
  public abstract void doStoppedUpdate(ActiveProcessMessage message);
  
  public abstract void doEngineDownUpdate(ActiveProcessMessage message);
  
  public abstract void doDoneUpdate(ActiveProcessMessage message);
  
  public abstract void doDoneWarningsUpdate(ActiveProcessMessage message);
  
  public abstract void doDoneErrorsUpdate(ActiveProcessMessage message);
  
  public abstract void doProcessUpdate(ActiveProcessMessage message);

}
