/*
 * Builds the Log Manager main window. It is a JFrame with a File menu (Reset All Defaults, Reset
 * Selected Defaults, Exit) and a Help menu (Help Topics, About), with a NavigationControl in the
 * center that hosts a LoggingManagerNavPanel. Menu components are created lazily by getter
 * methods, and the constructor needs initialize() to have built them before it sets icons and
 * mnemonics. The reset, exit and window-close actions reach the panel by casting the navigation
 * control's panel group to LoggingManagerNavPanel, so navControl must be set before any of them
 * fires. F1 and Help Topics both open the "LogMgr" help file.
 */
package com.elnetec.dfdm.loggingmanager;

import com.elnetec.dfdm.uisupport.AboutDialog;
import com.elnetec.dfdm.uisupport.AboutDialogData;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * This class implements the Logging Manager GUI
 */
public class LoggingManager extends JFrame {
    private static final long serialVersionUID = 7980383401756349350L;

    private JMenuBar mnuBarLogMgr = null;
    private JMenu mnuFile = null;
    private JMenu mnuHelp = null;
    private JMenuItem mnuitmResetAll = null;
    private JMenuItem mnuitmExit = null;
    private JMenuItem mnuitmAbout = null;
    /**
     * Static, so the command key exists before the f1KeyPressed initializer runs. It is the shared
     * key that links the input maps to the action map in setUpF1Key.
     */
    private static String F1_KeyPressCmd = new String("f1_keyPressed");
    /**
     * Created during instance field initialization, before the constructor body runs, so it is
     * already in place when setUpF1Key puts it in the root pane's action map.
     */
    CWAction f1KeyPressed = new CWAction(F1_KeyPressCmd, null) {
        private static final long serialVersionUID = -7556772747265117073L;

        @Override
        public void actionPerformed(ActionEvent e) {
            f1_keyPressed(e);
        }
    };
    /**
     * Static, so every LoggingManager instance shares one navigation control, and the menu
     * handlers use the one set by the most recently constructed frame.
     */
    private static NavigationControl navControl = null;
    private JMenuItem mnuitmHelpTopics = null;
    private JMenuItem mnuitmResetSelectedDefaults = null;

    /**
     * Constructor
     */
    public LoggingManager() {
        super();
        // initialize() must run first because it builds the menu bar through the lazy getters.
        // That is what makes mnuFile, mnuHelp, mnuitmResetAll and mnuitmExit non-null before the
        // direct field accesses below.
        initialize();
        // The nav panel must exist before any reset, exit or close action, because those handlers
        // dereference navControl without a null check.
        initLoggingManagerNavPanel();
        setIconImage(GIFConstants.getLogManager16().getImage());
        setResizable(true);
        // Closing the window ends the JVM, but processWindowEvent sees WINDOW_CLOSING before the
        // superclass applies this setting, so the dirty-logging check still runs first.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setUpF1Key();
        // The getters return the items initialize() already built, so these calls only decorate
        // existing items and create nothing new.
        getMnuitmResetAll().setIcon(GIFConstants.getResetMetadata());
        getMnuitmResetSelectedDefaults().setIcon(GIFConstants.getReset7());
        getMnuitmExit().setIcon(GIFConstants.getBlank());
        getMnuitmAbout().setIcon(GIFConstants.getAbout());
        getMnuitmHelpTopics().setIcon(GIFConstants.getHelp());
        // Alt+F4 triggers the Exit item, so the keyboard exit goes through
        // mnuitmExit_ActionPerformed and also runs the dirty check before System.exit.
        getMnuitmExit().setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK, false));

        // These lines use the fields directly rather than the getters. That works only because
        // initialize() already created them; moving this block above initialize() would throw a
        // NullPointerException.
        mnuFile.setMnemonic(KeyEvent.VK_F);
        mnuHelp.setMnemonic(KeyEvent.VK_H);
        mnuitmResetAll.setMnemonic(KeyEvent.VK_R);
        mnuitmExit.setMnemonic(KeyEvent.VK_X);

        HelpDispatcher.setAppHelpDir("LogMgr");
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        this.setJMenuBar(getMnuBarLogMgr());
        // Default size is 490 by 525 pixels; LoggingManagerApp later shrinks it to the usable
        // screen area when the screen is smaller.
        this.setSize(490, 525);
        this.setTitle("Log Manager");
    }

    /**
     * This method initializes mnuBarLogMgr
     * 
     * @return javax.swing.JMenuBar
     */
    private JMenuBar getMnuBarLogMgr() {
        // All the menu getters follow the same pattern: the component is built and wired on the
        // first call, and the same instance is returned afterwards. Repeated calls therefore never
        // add duplicate listeners or children.
        if (mnuBarLogMgr == null) {
            mnuBarLogMgr = new JMenuBar();
            mnuBarLogMgr.add(getMnuFile());
            mnuBarLogMgr.add(getMnuHelp());
            mnuBarLogMgr.setName("mnuBarLogMgr");
        }
        return mnuBarLogMgr;
    }

    /**
     * This method initializes mnuFile
     * 
     * @return javax.swing.JMenu
     */
    private JMenu getMnuFile() {
        // The File menu order is Reset All Defaults, Reset Selected Defaults, a separator, then
        // Exit.
        if (mnuFile == null) {
            mnuFile = new JMenu();
            mnuFile.add(getMnuitmResetAll());
            mnuFile.add(getMnuitmResetSelectedDefaults());
            mnuFile.add(new JSeparator());
            mnuFile.add(getMnuitmExit());
            mnuFile.setText("File");
        }
        return mnuFile;
    }

    /**
     * This method initializes mnuHelp
     * 
     * @return javax.swing.JMenu
     */
    private JMenu getMnuHelp() {
        if (mnuHelp == null) {
            mnuHelp = new JMenu();
            mnuHelp.add(getMnuitmHelpTopics());
            mnuHelp.add(new JSeparator());
            mnuHelp.add(getMnuitmAbout());
            mnuHelp.setText("Help");
        }
        return mnuHelp;
    }

    /**
     * This method initializes mnuitmResetAll
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMnuitmResetAll() {
        // The listener forwards to mnuitmResetAll_ActionPerformed, which asks the nav panel to
        // reset every application.
        if (mnuitmResetAll == null) {
            mnuitmResetAll = new JMenuItem();
            mnuitmResetAll.setText("Reset All Defaults");
            mnuitmResetAll.setHorizontalAlignment(SwingConstants.LEADING);
            mnuitmResetAll.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    mnuitmResetAll_ActionPerformed(e);
                }
            });
        }
        return mnuitmResetAll;
    }

    /**
     * This method initializes mnuitmExit
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMnuitmExit() {
        if (mnuitmExit == null) {
            mnuitmExit = new JMenuItem();
            mnuitmExit.setText("Exit");
            mnuitmExit.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    mnuitmExit_ActionPerformed(e);
                }
            });
        }
        return mnuitmExit;
    }

    /**
     * This method initializes mnuitmAbout
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMnuitmAbout() {
        if (mnuitmAbout == null) {
            mnuitmAbout = new JMenuItem();
            mnuitmAbout.setText("About...");
            mnuitmAbout.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    mnuitmAbout_ActionPerformed(e);
                }
            });
        }
        return mnuitmAbout;
    }

    /**
     * Initialize the Navigation Panel.
     */
    private void initLoggingManagerNavPanel() {
        // NavigationControl is given the panel class, not an instance. The casts to
        // LoggingManagerNavPanel in this class assume its panel group is of that class.
        navControl = new NavigationControl(LoggingManagerNavPanel.class);

        navControl.setWindowInstance(this);
        // The navigation control fills the center of the content pane, below the menu bar.
        this.getContentPane().add(navControl, BorderLayout.CENTER);
        
        // get the message text resource bundle and give the panel access
        ((LoggingManagerNavPanel) navControl.getPanelGroup())
                .setResourceBundle(LoggingManagerException.getResourceBundle(this));

        // This is the same help name that the F1 key and the Help Topics item open.
        navControl.setHelpFileName("LogMgr");
    }

    /**
     * Display the About Dialog.
     * 
     * @param e The ActionEvent the triggered the action.
     * 
     */
    private void mnuitmAbout_ActionPerformed(ActionEvent e) {
        // The dialog is built with this frame as its owner, using the shared AboutDialogData
        // vector.
        AboutDialog dlg = new AboutDialog(this, null, "Logging Manager ", AboutDialogData.getAboutVector(),
                "File-AID/EX - Logging Manager");
        dlg.show();
    }

    /**
     * Process the Exit button.
     * 
     * @param e The ActionEvent the triggered the action.
     * 
     */
    private void mnuitmExit_ActionPerformed(ActionEvent e) {
        // check if logging has changed and needs to be saved
        checkAppLoggingIsDirty();

        // The JVM ends here with exit code 0, so anything that must be saved has to be handled
        // inside checkAppLoggingIsDirty.
        System.exit(0);
    }

    /**
     * Process the Reset All button.
     * 
     * @param e The ActionEvent the triggered the action.
     * 
     */
    private void mnuitmResetAll_ActionPerformed(ActionEvent e) {
        ((LoggingManagerNavPanel) navControl.getPanelGroup()).resetAllApps();
    }

    /* (non-Javadoc)
     * @see java.awt.Window#processWindowEvent(java.awt.event.WindowEvent)
     */
    protected void processWindowEvent(WindowEvent e) {

        // WINDOW_CLOSING has no break. It runs the dirty check and then falls through to the
        // default branch, so the superclass still handles the event and applies EXIT_ON_CLOSE.
        switch (e.getID()) {
            case WindowEvent.WINDOW_CLOSING:
            	// check if logging has changed and needs to be saved
            	checkAppLoggingIsDirty();
            	
            // Every other event type goes straight to the superclass handling.
            default:
                super.processWindowEvent(e);
                break;
        }
    }
    
    /**
     * check if logging has changed and needs to be saved
     */
    private void checkAppLoggingIsDirty(){
    	((LoggingManagerNavPanel) navControl.getPanelGroup()).checkAppLoggingIsDirty();
    }

    /**
     * Set up the F1 Key.
     * 
     */
    public void setUpF1Key() {
        // The key stroke is plain F1 with no modifier keys.
        KeyStroke f1Key = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        // Registering F1 in both the WHEN_FOCUSED and WHEN_IN_FOCUSED_WINDOW maps lets it fire
        // whether the root pane itself or any component inside the window has focus.
        this.getRootPane().getInputMap(JComponent.WHEN_FOCUSED).put(f1Key, F1_KeyPressCmd);
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(f1Key, F1_KeyPressCmd);
        // The action map ties the command string to f1KeyPressed, which calls f1_keyPressed.
        this.getRootPane().getActionMap().put(F1_KeyPressCmd, f1KeyPressed);
    }

    /**
     * Opens the same "LogMgr" help file as the Help Topics menu item.
     */
    void f1_keyPressed(ActionEvent e) {
        HelpDispatcher.showFile("LogMgr");
    }

    /**
     * This method initializes mnuitmHelpTopics
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMnuitmHelpTopics() {
        if (mnuitmHelpTopics == null) {
            mnuitmHelpTopics = new JMenuItem();
            mnuitmHelpTopics.setText("Help Topics...");
            mnuitmHelpTopics.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    mnuitmHelpTopics_ActionPerformed(e);
                }
            });
        }
        return mnuitmHelpTopics;
    }

    /**
     * Display the "Help Topics" Dialog for Log Manager.
     * @param e The ActionEvent the triggered the action.
     * 
     */
    private void mnuitmHelpTopics_ActionPerformed(ActionEvent e) {
        HelpDispatcher.showFile("LogMgr");
    }
    /**
     * This method initializes mnuitmResetSelectedDefaults
     * 
     * @return javax.swing.JMenuItem
     */
    private JMenuItem getMnuitmResetSelectedDefaults() {
        // The listener forwards to mnuitmResetSelectedDefaults_actionPerformed, which passes the
        // request to the nav panel's resetSelectedDefaults.
        if (mnuitmResetSelectedDefaults == null) {
            mnuitmResetSelectedDefaults = new JMenuItem();
            mnuitmResetSelectedDefaults.setText("Reset Selected Defaults");
            mnuitmResetSelectedDefaults.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    mnuitmResetSelectedDefaults_actionPerformed(e);
                }
            });
        }
        return mnuitmResetSelectedDefaults;
    }
    /**
     * Process the Reset Selected Defaults button.
     * 
     * @param e The ActionEvent the triggered the action.
     * 
     */
    private void mnuitmResetSelectedDefaults_actionPerformed(ActionEvent e) {
        ((LoggingManagerNavPanel) navControl.getPanelGroup()).resetSelectedDefaults();
    }

}
