/*
 * Builds and runs the application's main window, kept as a single static instance that static
 * helpers elsewhere reach through getFrameInstance and getInstance. The constructor records the
 * instance and creates the menu bar, then starts two threads, one building the navigation control
 * and one building the UI parts, and waits for both before jbInit lays out the parts. It then
 * binds keys, adds the navigation control to the right of the horizontal split, applies the saved
 * visibility settings and creates the default project. Visibility of the tabs, toolbar, status bar
 * and progress panel is stored as text under the preferences node "settings".
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.configurable.BaseProperties;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.HelpEvent;
import com.elnetec.dfdm.datamodel.IHelpListener;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.navigationcontrol.BaseClientPanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationGuide;
import com.elnetec.dfdm.uisupport.plaf.CWLookandFeel;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.util.ExceptionReportingRunnable;
import com.elnetec.dfdm.util.HelpDispatcher;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import nl.jj.swingx.gui.modal.JModalFrame;

/**
 * Registered with HelpDispatcher in the constructor, so dispatchHelp receives every help event
 * sent through it.
 */
public class MainFrame extends JModalFrame implements IHelpListener {
	private static final long serialVersionUID = -6903842425995354952L;
	
	protected IDataModelHelper dataModelHelper;
	/**
	 * Static, so it holds whatever the last UI initialisation thread or setFindReplace stored.
	 */
	private static CWFindReplace findReplace = null; 
	public static final String MAXIMIZE_KeyPressCmd = new String("maximize_keyPressed"); //$NON-NLS-1$
	public static final String NORMAL_KeyPressCmd = new String("normal_keyPressed"); //$NON-NLS-1$	

	/**
	 * Assigned at the start of the constructor, before the worker threads start, because the
	 * navigation control thread hands this instance to the control.
	 */
	private static MainFrame mainFrame = null;

	private static CWFileChooser mainFileChooser = null;
	private static String F1_KeyPressCmd = new String("f1_keyPressed"); //$NON-NLS-1$	

	private static final String DEFAULT_EXECUTION_SERVER_PORT_NUMBER = "4900"; //$NON-NLS-1$
	
	/**
	 * Instance field initialisers run before the constructor body, so this and the two actions
	 * below already exist when setUpF1Key and setUpMaximizeNormalKeys bind them.
	 */
	CWAction f1KeyPressed = new CWAction(F1_KeyPressCmd, null){
		private static final long serialVersionUID = -7627207902194359982L;

		public void actionPerformed(ActionEvent e) { 
			MainFrame.this.f1_keyPressed(e);
		}
	};
	CWAction maximizeKeyPressed = new CWAction(MAXIMIZE_KeyPressCmd, null){
		private static final long serialVersionUID = -2319435524262846750L;

		@Override
		public void actionPerformed(ActionEvent e) { 
			MainFrame.this.maximize_keyPressed(e);
		}
	};
	CWAction normalKeyPressed = new CWAction(NORMAL_KeyPressCmd, null){
		private static final long serialVersionUID = -1815727627657778066L;

		@Override
		public void actionPerformed(ActionEvent e) { 
			MainFrame.this.normal_keyPressed(e);
		}
	};
	protected JPanel contentPane;
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Dimension dimension = null;
	protected JPanel pnlClientArea = new JPanel();
	/**
	 * Built on the UI initialisation thread from the master model; jbInit reads it, so it must not
	 * run before that thread has been joined.
	 */
	Properties pnlProperties = null;
	JScrollPane scrProjectTreeView = null;
	protected JSplitPane spltHorizontal = new JSplitPane();
	protected JSplitPane spltVertical = new JSplitPane();
	JPanel pnlStatusBar = new JPanel();
	protected GridBagLayout gridBagLayout3 = new GridBagLayout();
	protected GridBagLayout gridBagLayout4 = new GridBagLayout();
	protected Border border1;
	/**
	 * Static labels are created when the class loads, so the static status setters work even
	 * before any frame exists.
	 */
	static JLabel lblFocusPanel = new JLabel();
	static JLabel lblStatus = new JLabel();
	protected Border border2;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	private static NavigationControl navControl = null;	
	static String specTargetRepository = null;
	protected static JLabel lblRepository = new JLabel();
	
	private static JTabbedPane propTabGroup = new JTabbedPane();

	static NavigationGuide pnlGuide = null;
	/**
	 * Read from preferences when the instance is created; initMenu uses both flags to decide which
	 * tabs stay in the tab group.
	 */
	private boolean showingProperties = isPropertiesTabVisible();	
	private boolean showingNavigationGuide = isNavigationGuideTabVisible();	
	private static MainToolbar toolBar = null;
	private static MenuBar frameMenuBar = null;

	/** Construct the frame */

	public MainFrame(IDataModelHelper dataModelHelper) {

		// Taken before any initialisation so the CONFIG log below covers the whole constructor.
		long startTime = System.currentTimeMillis();
		
		this.dataModelHelper = dataModelHelper;

		// Must precede initWithThreads: the navigation control thread passes mainFrame to
		// setWindowInstance.
		MainFrame.mainFrame = this;
		
		// Created before the threads and jbInit, because jbInit sizes it and initMenu installs it
		// and asks it for the Find Next action.
		MainFrame.frameMenuBar = createMenuBar();

		// Blocks until both worker threads finish; a failure on either thread is rethrown here as
		// a RuntimeException and ends construction.
		initWithThreads();
		
		try {
			// Needs pnlProperties, pnlGuide and toolBar from the UI thread; any exception is only
			// printed, and construction continues with whatever was laid out.
			jbInit();

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setUpMaximizeNormalKeys();
		setUpF1Key();
		setIconImage(GIFConstants.getFrameIcon().getImage());
		// registers the Alt key with "repaint"
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_ALT, Event.ALT_MASK, false),
				"repaint");		
		// The navigation control built on the worker thread becomes the right side; jbInit has
		// already put the vertical split on the left.
		spltHorizontal.add(getClientNavigationControl(), JSplitPane.RIGHT);
		
		// Runs after jbInit because it prunes the tabs jbInit added and swaps in a fresh toolbar.
		initMenu();
		
		// Must run before setFrameTitle, since getProjectName reads the project this call sets on
		// the master model.
		createDefaultProject();

		setFrameTitle(getProjectName());
				
		HelpDispatcher.getInstance().addHelpListener(this);
		setGlassPane(new CWGlassPane(this));	
		HelpDispatcher.setAppHelpDir("ConvPro");
		getRootPane().setDoubleBuffered(true);	
		
		long elaspedTime = System.currentTimeMillis() - startTime;
		
		// The message is only built when CONFIG is loggable; for example 1234 ms elapsed logs as
		// 1.234 seconds.
		if (LogHelper.getRootLogger().isLoggable(Level.CONFIG)) {		
			LogHelper.getRootLogger().config("Initialization complete: " + elaspedTime * 0.001 + " seconds"); //$NON-NLS-1$ //$NON-NLS-2$
		}		
	}
	
	/**
	 * jbInit adds both tabs and the status bar unconditionally and never adds the toolbar, so
	 * these calls bring the layout in line with the saved settings, and F3 becomes the Find Next
	 * key.
	 */
	protected void initMenu() {
		setJMenuBar(MainFrame.frameMenuBar);
		refreshNavigationPropertiesView();
		showToolbarBar(isToolbarVisible());
		showStatusBar(isStatusBarVisible());
		setFindNextKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
	}

	/**
	 * The event source is taken to be a help file name; it is always shown in the status bar and
	 * guide, but the file is only opened when getShowHelp is true.
	 */
	public void dispatchHelp(HelpEvent evt) {
		setHelpFileName((String) evt.getSource());
		
		if(evt.getShowHelp()) {
			HelpDispatcher.showFile((String) evt.getSource());
		}
	}	
	
	/**
	 * Both threads are joined before either result is checked, and a navigation control failure is
	 * reported in preference to a UI failure when both fail.
	 */
	protected void initWithThreads() {
		ExceptionReportingRunnable ncRunnable = createNavigationControlRunnable();
		Thread initNavigationControl = new Thread(ncRunnable);
		initNavigationControl.start();
		
		ExceptionReportingRunnable uiRunnable = createUIRunnable();
		Thread initUIComponents = new Thread(uiRunnable);
		initUIComponents.start();
		
		try {
			initNavigationControl.join();
			initUIComponents.join();
			
			if (ncRunnable.hasException()) {
				throw new RuntimeException(ncRunnable.getException());
			} else if (uiRunnable.hasException()) {
				throw new RuntimeException(uiRunnable.getException());
			}
		} catch (InterruptedException e) {
			// On interruption the error is shown in a dialog and the method returns without
			// checking either runnable.
			ExceptionDialog.showCWException(
					new CWDataConnectorException(100000,e));
		}
	}

	/**
	 * The steps run in order on one thread and each create call is an overridable factory; the
	 * properties panel needs the master model from dataModelHelper.
	 */
	protected ExceptionReportingRunnable createUIRunnable() {
		ExceptionReportingRunnable uiRunnable = new ExceptionReportingRunnable(
				new Runnable() {
					
					public void run() {
						LogHelper.getRootLogger().config("Initialization for UI Components started"); //$NON-NLS-1$
						
						findReplace = CWFindReplace.instance();
						initFileChooser();
						pnlProperties = new Properties(dataModelHelper.getMasterModel());
						pnlGuide = createNavigationGuide();
						scrProjectTreeView = createProjectTreeView();
						toolBar = createMainToolBar();
						
						LogHelper.getRootLogger().config("Initialization for UI Components Source ended"); //$NON-NLS-1$						
					}
					
				});
		return uiRunnable;
	}
	
	/**
	 * navControl must be assigned before setProgressVisible, because that method pushes the saved
	 * flag into the control returned by getClientNavigationControl.
	 */
	protected ExceptionReportingRunnable createNavigationControlRunnable() {
		ExceptionReportingRunnable ncRunnable = new ExceptionReportingRunnable(
				new Runnable() {
					
					public void run() {
						LogHelper.getRootLogger().config("Initialization for NavigationControl started"); //$NON-NLS-1$
						
						navControl = createNavigationControl(); 
						getClientNavigationControl().setWindowInstance(mainFrame);
						// Reads the saved progress flag and writes it back, which also updates the
						// control's progress window.
						setProgressVisible(isProgressVisible());			
						
						LogHelper.getRootLogger().config("Initialization for NavigationControl ended"); //$NON-NLS-1$
					}
					
				});
		return ncRunnable;
	}
	
	/**
	 * Returns null by default; jbInit then skips the tree view and leaves the top of the vertical
	 * split as it is.
	 */
	protected JScrollPane createProjectTreeView() {
		return null;
	}

	protected NavigationGuide createNavigationGuide() {
		return new NavigationGuide();
	}
	
	protected MenuBar createMenuBar() {
		return new MenuBar();
	}
	
	protected MainToolbar createMainToolBar() {
		return new MainToolbar();
	}

	protected NavigationControl createNavigationControl() {
		// Subclasses can return a control built for another panel group class.
		return new NavigationControl(BaseClientPanelGroup.class);
	}
	
	/**
	 * Runs on the UI initialisation thread; if the second construction throws as well, nothing
	 * here catches it.
	 */
	protected void initFileChooser() {
		try {
			mainFileChooser = new CWFileChooser();
		} catch (NullPointerException ex) {
			// the file chooser could not be built with the current look and feel:
			// switch to the cross-platform look and feel, build it, then restore
			try {
				UIManager
						.setLookAndFeel(UIManager
								.getCrossPlatformLookAndFeelClassName());
			}
			catch (ClassNotFoundException e) {
				// A failure to switch is only logged at FINE; the chooser is built again anyway.
				LogHelper.getRootLogger().log(Level.FINE, e.toString(), e);
			}
			catch (InstantiationException e) {
				LogHelper.getRootLogger().log(Level.FINE, e.toString(), e);
			}
			catch (IllegalAccessException e) {
				LogHelper.getRootLogger().log(Level.FINE, e.toString(), e);
			}
			catch (UnsupportedLookAndFeelException e) {
				LogHelper.getRootLogger().log(Level.FINE, e.toString(), e);
			}
			mainFileChooser = new CWFileChooser();
			CWLookandFeel.setLookandFeel();
		}		
	}

	/** Component initialization */
	protected void jbInit() throws Exception {
		// The content pane uses three grid rows: row 0 for the toolbar (added later by
		// showToolbarBar), row 1 for the client area and row 2 for the status bar.
		contentPane = (JPanel) this.getContentPane();		
		border1 = BorderFactory.createBevelBorder(
				BevelBorder.LOWERED,Color.white,Color.white,new Color( 148, 145, 140),new Color( 103, 101, 98));
		border2 = BorderFactory.createBevelBorder(
				BevelBorder.LOWERED,Color.white,Color.white,new Color( 148, 145, 140),new Color( 103, 101, 98));		
		contentPane.setLayout(gridBagLayout4);
		// Starting size of 860 by 640 pixels.
		this.setSize(new Dimension(860, 640));
		pnlClientArea.setLayout(gridBagLayout3);
		pnlProperties.setMinimumSize(new Dimension(24, 24));
		pnlProperties.setPreferredSize(new Dimension(82, 66));
	
		pnlGuide.setMinimumSize(new Dimension(24, 24));
		pnlGuide.setPreferredSize(new Dimension(82, 66));
		pnlGuide.setBorder(border1);
		propTabGroup.setMinimumSize(new Dimension(24, 24));
		propTabGroup.setPreferredSize(new Dimension(260, 66));
		
		// Both tabs are added here regardless of preferences; refreshNavigationPropertiesView
		// removes the hidden ones during initMenu.
		propTabGroup.addTab("Navigation Guide", null, pnlGuide, "Navigation Guide");
		
		propTabGroup.addTab("Properties", null, pnlProperties, "Properties View");
		
		if (scrProjectTreeView != null) {
				scrProjectTreeView.getViewport().setBackground(Color.white);
		}
  		
		spltVertical.setOrientation(JSplitPane.VERTICAL_SPLIT);
		spltVertical.setDividerSize(8);
		spltVertical.setOneTouchExpandable(true);
		// The top component takes 60 percent of any extra height, the tab group the other 40
		// percent.
		spltVertical.setResizeWeight(.6);
		pnlStatusBar.setLayout(gridBagLayout1);
		pnlStatusBar.setMinimumSize(new Dimension(4, 20));
		pnlStatusBar.setPreferredSize(new Dimension(186, 20));
		lblFocusPanel.setHorizontalTextPosition(SwingConstants.LEFT);
		lblFocusPanel.setBorder(border2);
		lblFocusPanel.setMaximumSize(new Dimension(100, 18));
		lblFocusPanel.setMinimumSize(new Dimension(4, 18));
		lblFocusPanel.setPreferredSize(new Dimension(70, 18));
		lblStatus.setBorder(border2);
		lblStatus.setMaximumSize(new Dimension(4, 18));
		lblStatus.setMinimumSize(new Dimension(4, 18));
		lblStatus.setPreferredSize(new Dimension(4, 18));
		// A width of 32767 lets the toolbar stretch across the row while its height stays at 21
		// pixels.
		toolBar.setMaximumSize(new Dimension(32767, 21));
		toolBar.setMinimumSize(new Dimension(10, 21));
		toolBar.setPreferredSize(new Dimension(10, 21));
		lblRepository.setBorder(border2);
		lblRepository.setMaximumSize(new Dimension(120, 18));
		lblRepository.setMinimumSize(new Dimension(40, 18));
		lblRepository.setPreferredSize(new Dimension(70, 18));
		
		spltHorizontal.setDividerSize(8);
		spltHorizontal.setOneTouchExpandable(true);
		if (scrProjectTreeView != null) {
			spltVertical.add(scrProjectTreeView, JSplitPane.TOP);
		}
		spltVertical.add(propTabGroup, JSplitPane.BOTTOM);
		
		// Weighty 1.0 gives the client area all extra height; the status bar row has weighty 0 and
		// keeps its 20-pixel height.
		contentPane.add(
				pnlClientArea, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlClientArea.add(
				spltHorizontal, 
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// gridx, not the order of the add calls, sets the status bar columns: status text at 0
		// (weight 0.6), repository at 1 (0.2), help name at 2 (0.2).
		pnlStatusBar.add(
				lblFocusPanel, 
				new GridBagConstraints(2, 0, 1, 1, 0.2, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		pnlStatusBar.add(
				lblStatus, 
				new GridBagConstraints(0, 0, 1, 1, 0.6, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		pnlStatusBar.add(lblRepository													   
				,new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		contentPane.add(
				pnlStatusBar, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
				,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		spltHorizontal.add(spltVertical, JSplitPane.LEFT);
		// The left side starts 185 pixels wide and the tab group starts 260 pixels below the top.
		spltHorizontal.setDividerLocation(185);
		spltVertical.setDividerLocation(260);

		frameMenuBar.setPreferredSize(new Dimension(263, 25));
		frameMenuBar.setMinimumSize(new Dimension(7, 25));
		
	}

	/**
	 * Returns null until a MainFrame constructor has started.
	 */
	public static JFrame getFrameInstance() {
		return mainFrame;
	}

	public static MainFrame getInstance() {
		return (MainFrame) getFrameInstance();
	}

	public static CWFileChooser getFileChooser() {
		return mainFileChooser;
	}

	/**
	 * JTabbedPane rejects indexes below -1 or at or past the tab count; such an index selects the
	 * first tab instead, so index 1 with only one tab showing selects tab 0.
	 */
	public static void setSelectedPropertyTab(int tabindex) {
		try {
			propTabGroup.setSelectedIndex(tabindex);
		} catch (IndexOutOfBoundsException ex) {
			propTabGroup.setSelectedIndex(0);
		}
	}

	public static NavigationControl getClientNavigationControl() {
		return navControl;
	}
	
	public void setClientNavigationControl (NavigationControl navCnt) {
		navControl = navCnt;
	}
	
	/**
	 * Only the in-memory flag changes; setPropertiesTabVisible stores the setting.
	 */
	public void showProperties(boolean showPropertiesFlag) {
		showingProperties = showPropertiesFlag;
		refreshNavigationPropertiesView();
	}

	public void showNavigationGuide(boolean showNavigationGuideFlag) {
		showingNavigationGuide = showNavigationGuideFlag;
		refreshNavigationPropertiesView();
	}

	/**
	 * The tabs are rebuilt from scratch with the guide always before the properties; with both
	 * flags false the whole tab group leaves the split, and it is re-added as the bottom only when
	 * that slot is empty.
	 */
	private void refreshNavigationPropertiesView() {
		if(showingProperties || showingNavigationGuide) {
			propTabGroup.removeAll();
			if (showingNavigationGuide) {
				propTabGroup.addTab("Navigation Guide", null, pnlGuide, "Navigation Guide");
			}
			if (showingProperties) {
				propTabGroup.addTab("Properties", null, pnlProperties, "Properties View");
			}
			if (spltVertical.getBottomComponent() == null) {
				spltVertical.add(propTabGroup, JSplitPane.BOTTOM);				
			}
		} else {
			spltVertical.remove(propTabGroup);
		}
	}
	
	public void showStatusBar(boolean showStatusBarFlag) {
		if(showStatusBarFlag) {
			// Adding a component already in the container moves it, so this replaces the row 2
			// constraints with BOTH fill instead of adding a second copy.
			contentPane.add(
					pnlStatusBar, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));			
			// Re-applies the current look and feel to the whole content pane tree before relayout.
			SwingUtilities.updateComponentTreeUI(contentPane);
			contentPane.validate();
		} else {
			contentPane.remove(pnlStatusBar);
			contentPane.repaint();
			contentPane.validate();
		}
	}
	
	public void showToolbarBar(boolean showToolBarFlag) {
		if(showToolBarFlag) {
			// The old toolbar is emptied and dropped and a fresh one is built, so getFrameToolbar
			// returns a different object after each call with true.
			toolBar.removeAll();
			contentPane.remove(toolBar);
			toolBar = createMainToolBar();
			contentPane.add(
					toolBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));					
		} else {
			contentPane.remove(toolBar);
		}
		contentPane.repaint();
		contentPane.validate();
	}

	public String getProjectName() {
		// Depends on createDefaultProject having set a project on the master model.
		return dataModelHelper.getMasterModel().getProject().getName();
	}
	
	public static MenuBar getFrameMenuBar() {
		return frameMenuBar;
	}
	
	public static MainToolbar getFrameToolbar() {
		return toolBar;
	}
	
	// Used by the F1 help keystroke; shown in the status bar
	public static String getHelpFileName() {		
		// The status bar label doubles as the store for the current help file name, which F1
		// opens.
		return lblFocusPanel.getText();	
	}	
	
	public static CWFindReplace getFindReplace() {
		return findReplace;
	}

	public void setFindReplace (CWFindReplace tempFindReplace) {
		findReplace = tempFindReplace;
	}
	public static void setHelpFileName(String helpFileName) {
		if (lblFocusPanel != null) {
			lblFocusPanel.setText(helpFileName);
			//	Display in bottom Panel
			if(pnlGuide != null) {
				pnlGuide.setLocation(helpFileName);
			}
		}
	}

	//	Display in bottom Panel
	public static void setNavigationGuideName(String navGuideName) {
		// No null check: calling this before the UI initialisation thread has finished fails.
		pnlGuide.setLocation(navGuideName);
	}
	
	public static void setNavigationGuideName(Class<?> cls) {
		String name = cls.getName();
		// Keeps the text after the last dot: "a.b.FooPanel" gives "FooPanel"; a name without a dot
		// gives lastIndexOf -1, so the full name is kept, and a nested class keeps its
		// "Outer$Inner" form.
		pnlGuide.setLocation(name.substring(name.lastIndexOf(".")+1,name.length())); //so just have simple name //$NON-NLS-1$
	}
        
	// Display in the status bar
	public static void setProjectStatus(String status) {		
		setStatus(status);
	}

	public static String getStatus() {
		return lblStatus.getText();
	}
	
	public static void setStatus(String status) {
		lblStatus.setText(status);
	}

	public static void setStatusLineRepository(String repository) {
		lblRepository.setText(repository);
	}
	
	// Display in title bar
	public static void setFrameTitle(String frameTitle) {
		((MainFrame) getFrameInstance()).setTitle("ConverterPro [" + frameTitle + "]");
	}
	
	public void createDefaultProject() {
		// createProject requires the master model to be an AbstractBaseDataModel; any other type
		// fails at the cast.
		IMasterModel masterModel = dataModelHelper.getMasterModel();
		IProject masterProject = masterModel.createProject(
				(AbstractBaseDataModel) masterModel);
		masterModel.setProject(masterProject);
	}

	static Object UnMarshallRepositoryObject(String xml) {
		try {
			// Any unmarshalling failure prints the stack trace and yields null, so callers must
			// handle null.
			return DataModelBaseWithXML.unmarshal(xml);
		} catch (Exception ex) {
				ex.printStackTrace();		
				return null;
		}
	}
	
	/**
	 * Changes the Find Next keystroke to the one provided 
	 */
	public void setFindNextKeyStroke(KeyStroke keyStroke) {
		// jbInit casts the content pane to JPanel, so this guard matters only when the content
		// pane is replaced.
		if(!(getContentPane() instanceof JComponent)) 
			return;
		JComponent c = (JComponent)getContentPane();
		// set the mapping to the new key binding.
		c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "FindNext");
		// Bound on the content pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the key fires only
		// while focus is inside the content pane.
		c.getActionMap().put("FindNext", getFrameMenuBar().getFindNextAction());
	}

	public static void setSpecTargetRepository(String specTargetRepository) {
		// The value is also mirrored into the repository label of the status bar.
		MainFrame.specTargetRepository = specTargetRepository;
		MainFrame.setStatusLineRepository(specTargetRepository);
	}
	
	public static String getSpecTargetRepository() {
		return MainFrame.specTargetRepository;
	}		
	
	public void setUpMaximizeNormalKeys(){
		// Ctrl+Alt+Up maximises and Ctrl+Alt+Down restores; each key goes into both root pane
		// input maps so it fires whether the root pane or something inside the window has focus.
		KeyStroke maximizeKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK);
		getRootPane().getInputMap(JComponent.WHEN_FOCUSED).put(maximizeKey, MainFrame.MAXIMIZE_KeyPressCmd);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(maximizeKey, MainFrame.MAXIMIZE_KeyPressCmd);		
		getRootPane().getActionMap().put(MainFrame.MAXIMIZE_KeyPressCmd, maximizeKeyPressed);
		
		KeyStroke normalKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK);
		getRootPane().getInputMap(JComponent.WHEN_FOCUSED).put(normalKey, MainFrame.NORMAL_KeyPressCmd);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(normalKey, MainFrame.NORMAL_KeyPressCmd);		
		getRootPane().getActionMap().put(MainFrame.NORMAL_KeyPressCmd, normalKeyPressed);		
	}
	
	public void setUpF1Key(){
		// F1 has no modifiers and is bound like the window keys above.
		KeyStroke f1Key = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
		getRootPane().getInputMap(JComponent.WHEN_FOCUSED).put(f1Key, MainFrame.F1_KeyPressCmd);
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(f1Key, MainFrame.F1_KeyPressCmd);		
		getRootPane().getActionMap().put(MainFrame.F1_KeyPressCmd, f1KeyPressed);		
	}
	
	void normal_keyPressed(ActionEvent e) {
		// Acts on the static instance, not necessarily this frame.
		MainFrame.getFrameInstance().setExtendedState(JFrame.NORMAL);
	}

	void maximize_keyPressed(ActionEvent e) {
		MainFrame.getFrameInstance().setExtendedState(JFrame.MAXIMIZED_BOTH);
	}
	
	void f1_keyPressed(ActionEvent e) {
		// Opens the file last set through setHelpFileName, including names from dispatchHelp
		// events.
		HelpDispatcher.showFile(getHelpFileName());
	}	

	public static String getExecutionSeverPortNum() {
		String portNumber = "";
		// Any non-null "port" engine property is used through toString, so a stored 5000 gives
		// "5000"; when the property is absent the default "4900" is returned.
		Object engineProperty = getEngineProperty("port");
		if (engineProperty != null) {
			portNumber = engineProperty.toString();
		} else {
			portNumber = DEFAULT_EXECUTION_SERVER_PORT_NUMBER;
		}
		return portNumber;
	}
	
	public static Object getEngineProperty(String propertyName) {
		// Callers treat a null result as an unset property.
		BaseProperties engProp = ConfigurableHelper.instance().getEngineProperties();
		
		return engProp.get(propertyName);
	}	
	
	public static boolean isPropertiesTabVisible() {
		Preferences prefs = PreferencesManager.getPreferences();
		// Every flag below is stored as "true" or "false" under this node; Boolean.valueOf accepts
		// only "true" in any case, so any other stored text reads as false.
		prefs = prefs.node("settings");
		
		// Defaults to hidden; isNavigationGuideTabVisible also defaults to hidden, while the
		// toolbar, status bar and progress panel default to shown.
		String value	= prefs.get("showpropertiestab", new Boolean(false).toString());
		
		return Boolean.valueOf(value).booleanValue();				
	}
	
	public static void setPropertiesTabVisible(boolean propertiesTabVisible) {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		// Only stores the setting; showProperties is what changes the visible tabs.
		prefs.put("showpropertiestab", new Boolean(propertiesTabVisible).toString());				
	}
	
	public static boolean isNavigationGuideTabVisible() {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		
		String value	= prefs.get("shownavigationguidetab", new Boolean(false).toString());
		
		return Boolean.valueOf(value).booleanValue();				
	}
	
	public static void setNavigationGuideTabVisible(boolean navigationGuideTabVisible) {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		prefs.put("shownavigationguidetab", new Boolean(navigationGuideTabVisible).toString());				
	}
	
	public static boolean isToolbarVisible() {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		
		String value	= prefs.get("showtoolbar", new Boolean(true).toString());
		
		return Boolean.valueOf(value).booleanValue();				
	}
	
	public static void setToolbarVisible(boolean propertiesTabVisible) {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		prefs.put("showtoolbar", new Boolean(propertiesTabVisible).toString());				
	}
	
	public static boolean isStatusBarVisible() {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		
		String value	= prefs.get("showstatusbar", new Boolean(true).toString());
		
		return Boolean.valueOf(value).booleanValue();				
	}
	
	public static void setStatusBarVisible(boolean navigationGuideTabVisible) {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		prefs.put("showstatusbar", new Boolean(navigationGuideTabVisible).toString());				
	}
	
	public static boolean isProgressVisible() {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		
		String value	= prefs.get("showprogresspanel", new Boolean(true).toString());
		
		return Boolean.valueOf(value).booleanValue();			
	}
	
	public static void setProgressVisible(boolean progressVisible) {
		Preferences prefs = PreferencesManager.getPreferences();
		prefs = prefs.node("settings");
		prefs.put("showprogresspanel", new Boolean(progressVisible).toString());			
		// Needs the navigation control to exist, which is why the navigation control thread calls
		// this only after assigning navControl.
		getClientNavigationControl().setProgressVisible(progressVisible);
		getClientNavigationControl().updateProgressWindow();		
	}	
	
	public static void checkExistDefaultRepository() throws CWException{ 
				
		try {
			String defRepository = ManagerAPI.getDefaultRepository();
			
			// A null or empty default repository shows an error dialog and then ends the whole JVM
			// with System.exit(0).
			if(defRepository == null || defRepository.equals("")) {
				String msg = "Default repository is not defined.";
				msg += "\r\n" + "Please use Repository Manager to define your default repository.";
			
				JOptionPane.showMessageDialog( 
						MainFrame.getFrameInstance(), 
						msg,
						"Default Repository Required", 
						JOptionPane.ERROR_MESSAGE );
				
				System.exit(0);
			} 			
		} catch(CWException ce) {
			// CWException from ManagerAPI reaches the caller unchanged.
			throw ce;
		}		
	}
}
