package com.elnetec.dfdm.logviewer;

import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * The following class implements the dialog for selecting (opening) a log for
 * viewing.
 */

public abstract class OpenLog extends CWDialog {

	private static final long serialVersionUID = 1100151939163661135L;
	
	NavigationControl navControl;
	String mySpec;
	String theWorkingRepository;

    /**
     * This constructor creates a dialog for selecting/viewing a log.
     * 
     * @param parent
     *            parent frame
     * @param title
     *            dialog title
     */
    public OpenLog(final JFrame parent, final String title) {
        super(parent, title);
        mySpec = null;
        theWorkingRepository = null;
        init(false);
    }

    /**
     * This constructor creates a dialog for selecting/viewing a log filtered
     * by a name specification.
     * 
     * @param parent
     *            parent frame
     * @param title
     *            dialog title
     * @param theSpec
     *            name specification to scan for
     */
    public OpenLog(final JFrame parent, final String title, String theSpec) {
        super(parent, title);
        mySpec = theSpec;
        theWorkingRepository = null;
        init(false);
    }

    /**
     * The following construct creates a dialog for selecting a Name Specification
     * log.
     * 
     * @param parent
     *            parent frame
     * @param title
     *            Open Log title window
     * @param theSpec
     *            name specification to scan for
     * @param theWorkingRep
     *            working repository name to select tab
     */
    public OpenLog(final JFrame parent, final String title, 
    		final String theSpec, final String theWorkingRep) {
        super(parent, title);
        mySpec = theSpec;
        theWorkingRepository = theWorkingRep;
        init(true);
    }

    /**
     * The navigation control must exist before jbInit, which adds it to the content pane. Filters
     * are set before initTabTrees so the trees are built with them.
     */
    void init(boolean bSearch) {
        // create the navigation control
        navControl = new NavigationControl();
        // getHelpFileName and getPanelGroup are called while the superclass constructor runs,
        // before a subclass's own field initializers have run.
        navControl.setWindowInstance(this);
        navControl.setHelpFileName(getHelpFileName());
        navControl.setUpMaximizeNormalKeys();
        // add the panel group
        navControl.addPanelGroup(getPanelGroup());

        // retrieve the panel group
        OpenLogPanel oop = (OpenLogPanel) navControl.getPanelGroup();
        try {
            jbInit();
        } 
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // This comes after jbInit so centering uses the 600x400 size set there.
        centerDialog();

        if (mySpec != null) {
            // This only applies when a constructor received a specification; otherwise no name
            // filter is set.
            oop.setNameFilter(mySpec);
            oop.enableSpecificationFilter();
        }

        if (theWorkingRepository != null) {
            oop.setWorkingRepository(theWorkingRepository);
        }
        // This runs last. Only the four-argument constructor passes true.
        oop.initTabTrees(bSearch);
    }

    /**
     * init casts the navigation control's panel group to OpenLogPanel, so a different group type
     * fails with ClassCastException.
     */
    public abstract PanelGroup getPanelGroup();
    public abstract String getHelpFileName();
    
    /**
     * This method initializes the components of the dialog.
     */
    void jbInit() throws Exception {
        this.setModal(true);
        this.setSize(new Dimension(600, 400));
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }
        });
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(navControl, BorderLayout.CENTER);
        // Lays out the newly added navigation control before the dialog is shown.
        this.validate();
    }

    void this_windowClosing(WindowEvent e) {
        this.dispose();
    }
}
