/*
 * Collects validation failures into a two-column table of failing object and message, and shows
 * that table as a tab in the main frame's client panel group. handleEvent moves each event onto
 * the Swing event thread and calls addRow. addRow either updates the row for the same object,
 * found by findObject, or appends a new row whose user object is a LocalValidationEvent wrapper,
 * requesting the tab when the table was empty. removeRow takes the tab away again when it removes
 * the last row, and panelInFocus drops rows whose entries now report valid. A popup menu and
 * double clicks open an editor, toggle a row between message and stack trace, copy the trace or
 * remove the row, while column widths grow to fit each added row.
 */
package com.elnetec.dfdm.uisupport.events;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.validation.IValidationEventHandler;
import com.elnetec.FDM.sharedClasses.entryholder.validation.ValidationEvent;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.DataModelBase;
import com.elnetec.dfdm.datamodel.IEditableObject;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.elnetec.dfdm.uisupport.MainFrame;
import com.elnetec.dfdm.uisupport.TextAreaCellRenderer;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.BaseClientPanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup;
import com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class handles the Validation events and
 * provides an output in the form of a Tabbed Panel
 * listing all the objects that threw a validation error.
 * The Tab is a thread safe dynamic component and will 
 * be removed if the validation list becomes empty.
 */
public class CWValidationEventHandler
    extends JPanel
    implements IValidationEventHandler, IClientPanel, ProgressivePanelGroup
{
    private static final long serialVersionUID = 1L;
    static final String VALIDATION_TAB_TITLE = "Validation ";
    static final ImageIcon VALIDATION_TAB_ICON = GIFConstants.getValidate();
    /**
     * Header identifiers applied in initErrorTable; column 0 holds the failing object and column 1
     * its message or expanded stack trace, and every method here addresses the columns by these
     * two indexes.
     */
    static final String[] COLUMN_NAMES = new String[]
    {
        "Object", "Exception"
    };
    /**
     * Used only by the Edit action to turn a row's object into an editable object; it is assigned
     * once in the constructor.
     */
    protected IDataModelHelper dataModelHelper = null;
    /**
     * Set through setNavigationControl; checkButtonStatus, panelInFocus, isPanelGroupSelected and
     * setPanelGroupSelected dereference it, so it must be set before they run.
     */
    NavigationControl navigationControl = null;
    /**
     * Besides the cell values, each row carries a LocalValidationEvent user object added in
     * addRow, which the menu actions and the width calculation read back with getUserObjectAt for
     * the same row index.
     */
    protected CWTableModel mdlValidationErrors = new CWTableModel();
    /**
     * Anonymous subclass that routes cell editability and tool tips to the outer
     * tblValidationErrors_ methods, so overriding those methods changes how the table behaves.
     */
    protected CWTable tblValidationErrors = new CWTable()
    {
        private static final long serialVersionUID = 1L;

        public boolean isCellEditable(int row, int col)
        {
            return CWValidationEventHandler.this.tblValidationErrors_isCellEditable(row, col);
        }

        public String getToolTipText(MouseEvent me)
        {
            return CWValidationEventHandler.this.tblValidationErrors_getToolTipText(me);
        }
    };

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel lblValidationErrors = new JLabel();
    JScrollPane scrValidationErrors = new JScrollPane();
    /**
     * Context menu opened from tblValidationErrors_mouseReleased; its two stack trace items are
     * enabled per row each time it opens.
     */
    JPopupMenu popValidationErrors = new JPopupMenu();
    JMenuItemExtended mnuitmEdit = new JMenuItemExtended();
    JMenuItemExtended mnuitmShowStackTrace = new JMenuItemExtended();
    JMenuItemExtended mnuitmCopyStackTrace = new JMenuItemExtended();
    JMenuItemExtended mnuitmRemoveRow = new JMenuItemExtended();

    /**
     * Creates the CWValidationEventHandler object
     *
     * @param dataModelHelper IDataModelHelper instance
     */
    public CWValidationEventHandler(IDataModelHelper dataModelHelper)
    {
        this.dataModelHelper = dataModelHelper;

        // Errors while building the layout are printed and swallowed, so construction carries on
        // and initErrorTable still runs on the table and model created by the field initializers.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Runs after jbInit has set the model on the table, so the columns created from the
        // model's identifiers are the ones that receive renderers and listeners.
        initErrorTable();
    }

    /**
     * Initialize the user interface
     *
     * @throws Exception general execption
     */
    private void jbInit() throws Exception
    {
        this.lblValidationErrors.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        this.lblValidationErrors.setText("Validation Errors");
        this.setLayout(this.gridBagLayout1);
        this.tblValidationErrors.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        this.tblValidationErrors.setOpaque(false);
        // Columns keep their preferred widths instead of being squeezed into the viewport, so long
        // stack trace lines scroll horizontally; tblValidationErrors_updateColumnWidths stretches
        // column 1 to fill any leftover width.
        this.tblValidationErrors.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.tblValidationErrors.setModel(this.mdlValidationErrors);
        // Selection highlighting is turned off, but the mouse handlers still call
        // setRowSelectionInterval, so getSelectedRow still names the row the menu actions work on.
        this.tblValidationErrors.setRowSelectionAllowed(false);
        this.mnuitmEdit.setText("Edit");
        this.mnuitmEdit.setIcon(GIFConstants.getBlank());
        // Each menu item forwards to a separate method so the double click handler can call the
        // same actions directly with a null event.
        this.mnuitmEdit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mnuitmEdit_actionPerformed(e);
            }
        });
        this.mnuitmShowStackTrace.setText("Show Stack Trace");
        this.mnuitmShowStackTrace.setIcon(GIFConstants.getBlank());
        this.mnuitmShowStackTrace.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mnuitmShowStackTrace_actionPerformed(e);
            }
        });
        this.mnuitmCopyStackTrace.setText("Copy to Clipboard");
        this.mnuitmCopyStackTrace.setIcon(GIFConstants.getBlank());
        this.mnuitmCopyStackTrace.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mnuitmCopyStackTrace_actionPerformed(e);
            }
        });
        this.mnuitmRemoveRow.setText("Remove Row");
        this.mnuitmRemoveRow.setIcon(GIFConstants.getBlank());
        this.mnuitmRemoveRow.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mnuitmRemoveRow_actionPerformed(e);
            }
        });
        // Row 0 holds the heading at its natural size; row 1 gets all extra space through weights
        // of 1.0 and fill BOTH.
        this.add(this.lblValidationErrors,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                     new Insets(5, 5, 5, 5), 0, 0));
        this.add(this.scrValidationErrors,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                     new Insets(5, 5, 5, 5), 0, 0));
        // Adding the table to the viewport makes it the scroll pane's view, so the table header is
        // shown as the column header.
        this.scrValidationErrors.getViewport().add(this.tblValidationErrors, null);
        this.popValidationErrors.updateUI();
        // The order of these calls fixes the menu order: Edit, Copy to Clipboard, Show Stack
        // Trace, a separator, then Remove Row.
        this.popValidationErrors.add(this.mnuitmEdit);
        this.popValidationErrors.add(this.mnuitmCopyStackTrace);
        this.popValidationErrors.add(this.mnuitmShowStackTrace);
        this.popValidationErrors.addSeparator();
        this.popValidationErrors.add(this.mnuitmRemoveRow);
    }

    /**
     * Initialize the <code>tblValidationErrors</code> table.
     */
    private void initErrorTable()
    {
        // Creates the two table columns; the renderer calls below and both width methods index
        // columns 0 and 1, which only exist after this call.
        this.mdlValidationErrors.setColumnIdentifiers(COLUMN_NAMES);
        // With single selection, getSelectedRow names exactly the row the last click or popup
        // selected.
        tblValidationErrors.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableCellRenderer hdrRenderer = tblValidationErrors.getTableHeader().getDefaultRenderer();

        // Alignment can only be changed when the default header renderer is a JLabel; any other
        // renderer keeps its own alignment.
        if (hdrRenderer instanceof JLabel)
        {
            JLabel lblRenderer = (JLabel)hdrRenderer;

            lblRenderer.setHorizontalAlignment(SwingConstants.LEADING);
        }
        // Column 0 is drawn by DataModelCellRenderer and column 1 by TextAreaCellRenderer, the
        // renderer that mnuitmShowStackTrace_actionPerformed asks for after it changes the text.
        tblValidationErrors.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
        tblValidationErrors.getColumnModel().getColumn(1).setCellRenderer(new TextAreaCellRenderer());
        // Clicks handle selection and double clicks; the popup is opened only from the release
        // event, where isPopupTrigger is checked.
        tblValidationErrors.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent me)
            {
                tblValidationErrors_mouseClicked(me);
            }

            public void mouseReleased(MouseEvent me)
            {
                tblValidationErrors_mouseReleased(me);
            }
        });
    }

    /**
     * Add the Validation tab to the TabPane of the MainFrame if it doesn't exist yet.
     */
    private void addValidationTab()
    {
        // Any missing frame, navigation control or panel group ends the method silently while
        // addRow still stores the row; because addRow calls this only when the table is empty, the
        // tab is next requested only after every row has been removed.
        MainFrame mainFrame = (MainFrame)MainFrame.getFrameInstance();

        if (mainFrame == null)
        {
            return;
        }

        // Reads the frame's static client navigation control; this local hides the
        // navigationControl field, which is not used here.
        NavigationControl navigationControl = MainFrame.getClientNavigationControl();

        if (navigationControl == null)
        {
            return;
        }

        // The panel group is cast without a check, so it must be a BaseClientPanelGroup.
        BaseClientPanelGroup clientPanelGroup = (BaseClientPanelGroup)navigationControl.getPanelGroup();

        if (clientPanelGroup == null)
        {
            return;
        }

        // If the tab not already in there then add it.
        if (clientPanelGroup.getClientPanelIndex(this) == -1)
        {
            // The index check keeps the panel from being added twice when it is already registered
            // in the group.
            clientPanelGroup.addClientPanel(this);
        }
        // Resets both columns to header-based widths, so widths grown by earlier rows do not carry
        // over into the refilled table.
        tblValidationErrors_setColumnWidths();
    }

    /**
     * removes the Validation tab from the TabPane of the MainFrame
     */
    public void removeValidationTab()
    {
        // The tab goes away indirectly: removeAllRows empties the table, and removeRow removes the
        // tab when the row count reaches zero.
        removeAllRows();
    }

    /**
     * Add an row to the Validation errors table
     *
     * @param event ValidationEvent describing the error
     */
    public void addRow(ValidationEvent event)
    {
        // Rows are matched through findObject, which compares IDataModelEntry objects by content
        // and all other objects by identity.
        Object obj = event.getObject();

        int row = findObject(obj);

        if (row < 0)
        {
            // Checked before the append, because the tab is only requested when the table goes
            // from empty to one row.
            if (mdlValidationErrors.getRowCount() == 0)
            {
                // We need to add the validation tab
                addValidationTab();
            }

            // The LocalValidationEvent is added in the same call as the cell values, so row and
            // wrapper share an index; it starts with the short message shown.
            mdlValidationErrors.addRow(new Object[]
                {
                    obj, event.getMessage()
                }, new LocalValidationEvent(event));
            // The appended row is the last one, at index row count minus one, and only that row is
            // measured.
            tblValidationErrors_updateColumnWidths(mdlValidationErrors.getRowCount() - 1);
        }
        else
        {
            // For a known object, the stored object, the message and the wrapped event are
            // replaced while the wrapper itself is kept, so its expanded flag is not reset even
            // though column 1 now shows the new message.
            tblValidationErrors.setValueAt(obj, row, 0);
            tblValidationErrors.setValueAt(event.getMessage(), row, 1);
            ((LocalValidationEvent)mdlValidationErrors.getUserObjectAt(row)).setValidationEvent(event);
            tblValidationErrors_updateColumnWidths(row);
        }
    }

    /**
     * Removes an object from the ValidationErrors table
     *
     * @param row index of the object in the table
     */
    public void removeRow(int row)
    {
        // Out-of-range indexes, including -1 from getSelectedRow when nothing is selected, are
        // ignored.
        if ((row > -1) && (row < mdlValidationErrors.getRowCount()))
        {
            mdlValidationErrors.removeRow(row);

            // When the last row goes, the panel is taken out of the client panel group; if no
            // client navigation control is available the tab stays in place.
            if (mdlValidationErrors.getRowCount() == 0)
            {
                // Need to remove the Validation tab
                NavigationControl nc = MainFrame.getClientNavigationControl();

                if (nc != null)
                {
                    BaseClientPanelGroup clientPanelGroup = (BaseClientPanelGroup)nc.getPanelGroup();

                    clientPanelGroup.removeClientPanel(this);
                }
            }
        }
    }

    /**
     * Removes all rows from the ValidationErrors table.
     */
    public void removeAllRows()
    {
        // Removing from the end means no remaining row shifts: with 3 rows the calls are
        // removeRow(2), removeRow(1), removeRow(0), and the tab is removed together with row 0.
        int row = mdlValidationErrors.getRowCount();

        while (row > 0)
        {
            --row;
            removeRow(row);
        }
    }

    /**
     * Checks to see if the incoming test exception object
     * is not already in our Validation Error list.
     *
     * @param event ValidationEvent object.
     * @return boolean True indicates the event was processed.
     */
    public boolean handleEvent(final ValidationEvent event)
    {
        // The table must only be changed on the Swing event thread; events from other threads are
        // queued with invokeLater, so their row may not exist yet when this method returns.
        if (SwingUtilities.isEventDispatchThread())
        {
            addRow(event);
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    addRow(event);
                }
            });
        }
        // Returns true in every case, also when the event only updated an existing row or is still
        // waiting in the event queue.
        return true;
    }

    /**
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel#getTitle()
     */
    public String getTitle()
    {
        return VALIDATION_TAB_TITLE;
    }

    /**
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel#getIcon()
     */
    public ImageIcon getIcon()
    {
        return VALIDATION_TAB_ICON;
    }

    /**
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel#getToolTipText()
     */
    public String getToolTipText()
    {
        return null;
    }

    /**
     * This method returns the popup menu of the validation table.
     *
     * @return The Popup menu.
     */
    public JPopupMenu getpopValidationErrors()
    {
        return this.popValidationErrors;
    }

    /**
     * This method returns the default fore-ground Color for the component.
     * @return BLACK
     */
    public Color getForeGround()
    {
        return Color.BLACK;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.IClientPanel#setNavigationControl(com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl)
     */
    public void setNavigationControl(NavigationControl navigationControl)
    {
        this.navigationControl = navigationControl;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#getNavigationControl()
     */
    public NavigationControl getNavigationControl()
    {
        return navigationControl;
    }

    /**
     * Do nothing
     */
    public void setDefaultValues()
    {}

    /**
     * Shows this panel in the container unless it is already showing.
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#showNextPanel(Container)
     */
    public boolean showNextPanel(Container container)
    {
        // Only the container's first child is compared: if it is already this panel, false is
        // returned and nothing is laid out again; otherwise this panel replaces the container's
        // contents.
        Component activeComponent = null;

        if (container.getComponentCount() > 0)
        {
            activeComponent = container.getComponent(0);
        }

        if (activeComponent == null)
        {
            showFirstPanel(container);
        }
        else
        {
            if (activeComponent.equals(this))
            {
                return false;
            }
            else
            {
                showFirstPanel(container);
            }
        }
        // Lays out the container again after its children changed.
        container.validate();
        return true;
    }

    /**
     * Do nothing
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#showBackPanel(Container)
     */
    public boolean showBackPanel(Container container)
    {
        return false;
    }

    /**
     * Show the very first panel in the wizard clicking Cancel brings to this same point.
     *
     * @param container Container
     */
    void showFirstPanel(Container container)
    {
        // Clearing first leaves this panel as the only child, which is what showNextPanel relies
        // on when it checks child 0; the CENTER constraint assumes a BorderLayout container.
        container.removeAll();
        container.add(this, BorderLayout.CENTER);
    }

    /**
     * Do nothing
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#doMore(Container)
     */
    public boolean doMore(Container container)
    {
        return false;
    }

    /**
     * Do nothing
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#doFinish(Container)
     */
    public boolean doFinish(Container container)
    {
        return false;
    }

    /**
     * Removes all validation errors.
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#doCancel(Container)
     */
    public boolean doCancel(Container container)
    {
        // Clears every row, which also removes the tab, and returns false.
        this.removeValidationTab();
        return false;
    }

    /**
     * Do nothing.
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#panelOutOfFocus(Container)
     */
    public boolean panelOutOfFocus(Container container)
    {
        return true;
    }

    /**
     * Sets up the navigation buttons and removes rows whose objects are now valid.
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#panelInFocus(Container)
     */
    public boolean panelInFocus(Container container)
    {
        // Hide the More button
        getNavigationControl().setButtonVisible(NavigationControl.MORE_BUTTON, false);

        // Disable the cancel button
        getNavigationControl().setBtnEnabled(NavigationControl.CANCEL_BUTTON, false);

        // Set the button names
        getNavigationControl().setButtonText(NavigationControl.MORE_BUTTON, "More");
        getNavigationControl().setButtonText(NavigationControl.CANCEL_BUTTON, "Cancel");
        getNavigationControl().setButtonText(NavigationControl.FINISH_BUTTON, "Finish");
        // checkButtonStatus dereferences both the navigationControl field and the frame's client
        // navigation control, so both must be available here.
        checkButtonStatus();
        // Rows whose entry now reports isValid are dropped each time the panel gains focus; if
        // that empties the table the tab itself is removed.
        removeValidObjects();
        return true;
    }

    /**
     * Do nothing
     *
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.INavigationControlFunctions#processWindowClose(Container)
     */
    public boolean processWindowClose(Container container)
    {
        return true;
    }

    /**
     * Enable/Disable the back, next, and finish buttons based upon the current state of the
     * wizard.
     */
    public void checkButtonStatus()
    {
        // Disable the back button
        navigationControl.setBtnEnabled(NavigationControl.BACK_BUTTON, false);

        // Disable the next button
        navigationControl.setBtnEnabled(NavigationControl.NEXT_BUTTON, false);

        // Disable finish button
        navigationControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, false);

        // Next is enabled only if a tab exists after this one and that tab is enabled; back and
        // finish stay disabled. If this panel is missing from the group its index is -1, so tab 0
        // decides.
        BaseClientPanelGroup clientPanelGroup =
            (BaseClientPanelGroup)MainFrame.getClientNavigationControl().getPanelGroup();
        int myTabIndex = clientPanelGroup.getClientPanelIndex(this);

        if (myTabIndex + 1 < clientPanelGroup.getTabCount())
        {
            // Enable the next panel if its there.
            navigationControl.setBtnEnabled(NavigationControl.NEXT_BUTTON,
                                            clientPanelGroup.isEnabledAt(myTabIndex + 1));
        }
        // Help lookup is keyed by this class, and the status line is cleared.
        navigationControl.setHelpFileName(this.getClass());
        MainFrame.setStatus("");
    }

    /**
     * tblValidationErrors_isCellEditable
     *
     * @param row int
     * @param col int
     * @return boolean
     */
    public boolean tblValidationErrors_isCellEditable(int row, int col)
    {
        // No cell is editable, so a double click never starts cell editing and reaches the edit
        // and stack trace actions instead.
        return false;
    }

    public String tblValidationErrors_getToolTipText(MouseEvent me)
    {
        // Returning null shows no tool tip for any cell.
        return null;
    }

    /**
     * tblValidationErrors_mouseClicked
     *
     * @param me MouseEvent
     */
    public void tblValidationErrors_mouseClicked(MouseEvent me)
    {
        // rowAtPoint returns -1 below the last row or on an empty table, and such clicks are
        // ignored.
        int row = tblValidationErrors.rowAtPoint(me.getPoint());
        if (row < 0)
        {
            return;
        }

        // Selecting the row first lets the action methods, which all read getSelectedRow, work on
        // the clicked row.
        tblValidationErrors.setRowSelectionInterval(row, row);

        // A double left click in column 0 opens the editor and in column 1 toggles between message
        // and stack trace; any other column index, such as -1, does nothing.
        if (SwingUtilities.isLeftMouseButton(me) && (me.getClickCount() == 2))
        {
            int column = tblValidationErrors.columnAtPoint(me.getPoint());

            switch (column)
            {
                case 0:
                    mnuitmEdit_actionPerformed(null);
                    break;

                case 1:
                    mnuitmShowStackTrace_actionPerformed(null);
                    break;
            }
        }
    }

    /**
     * tblValidationErrors_mouseReleased
     *
     * @param me MouseEvent
     */
    public void tblValidationErrors_mouseReleased(MouseEvent me)
    {
        // Only the release event is checked for the popup trigger.
        if (me.isPopupTrigger())
        {
            int row = tblValidationErrors.rowAtPoint(me.getPoint());
            if (row < 0)
            {
                return;
            }

            tblValidationErrors.setRowSelectionInterval(row, row);

            LocalValidationEvent lve = (LocalValidationEvent)mdlValidationErrors.getUserObjectAt(row);

            // Both stack trace items are enabled only when the row's event carries a linked
            // exception.
            this.mnuitmShowStackTrace.setEnabled(lve.getValidationEvent().getLinkedException() != null);
            this.mnuitmCopyStackTrace.setEnabled(lve.getValidationEvent().getLinkedException() != null);

            // The label is reset on each opening and changes to Show Message only when the trace
            // is available and currently expanded, matching the toggle in
            // mnuitmShowStackTrace_actionPerformed.
            this.mnuitmShowStackTrace.setText("Show StackTrace");

            if (this.mnuitmShowStackTrace.isEnabled() && lve.isMessageExpanded())
            {
                this.mnuitmShowStackTrace.setText("Show Message");
            }
            popValidationErrors.show(tblValidationErrors, me.getX(), me.getY());
        }
    }

    /**
     * tblValidationErrors_setColumnWidths
     */
    public void tblValidationErrors_setColumnWidths()
    {
        // Widths come from the header texts only: the text width in the table font, raised to the
        // header label's preferred width plus its insets when the renderer is a JLabel, then plus
        // the table insets and 3 pixels. For example 40 pixels of text, a 46-pixel label and 2
        // pixels of table insets give 46 + 2 + 3 = 51.
        Font font = tblValidationErrors.getFont();
        FontMetrics fm = tblValidationErrors.getFontMetrics(font);
        TableColumn tc_0 = tblValidationErrors.getColumnModel().getColumn(0);
        TableColumn tc_1 = tblValidationErrors.getColumnModel().getColumn(1);
        int columnWidth;
        int descriptionWidth;

        columnWidth = SwingUtilities.computeStringWidth(fm, tc_0.getHeaderValue().toString());
        // This preferred width is interim; both columns are set again at the end of the method.
        tc_0.setPreferredWidth(columnWidth);

        descriptionWidth = SwingUtilities.computeStringWidth(fm, tc_1.getHeaderValue().toString());
        tc_1.setPreferredWidth(descriptionWidth);

        TableCellRenderer renderer = tblValidationErrors.getTableHeader().getDefaultRenderer();

        if (renderer instanceof JLabel)
        {
            int widthHdr_0;
            int widthHdr_1;
            JLabel label = (JLabel)renderer;
            int insetWidth = label.getInsets().left + label.getInsets().right;

            // The shared header renderer label is measured by setting its text, and it is left
            // holding the column 1 header text afterwards.
            label.setText(tc_0.getHeaderValue().toString());
            widthHdr_0 = label.getPreferredSize().width + insetWidth;
            columnWidth = Math.max(columnWidth, widthHdr_0);
            label.setText(tc_1.getHeaderValue().toString());
            widthHdr_1 = label.getPreferredSize().width + label.getInsets().left + label.getInsets().right;
            descriptionWidth = Math.max(descriptionWidth, widthHdr_1);
        }
        int insetWidth = tblValidationErrors.getInsets().left + tblValidationErrors.getInsets().right;

        tc_0.setPreferredWidth(columnWidth + insetWidth + 3);
        tc_1.setPreferredWidth(descriptionWidth + insetWidth + 3);
    }

    /**
     * tblValidationErrors_updateColumnWidths
     *
     * @param row index of the row whose content is measured
     */
    public void tblValidationErrors_updateColumnWidths(int row)
    {
        // Starts from the current preferred widths and can only widen them: column 0 by the
        // entry's rendered label or the object's text, column 1 by the widest line of the linked
        // exception's stack trace. The message text is not measured, and a fresh JTextArea
        // supplies the font for the text measurements.
        Font font = new JTextArea().getFont();
        FontMetrics fm = tblValidationErrors.getFontMetrics(font);
        TableColumn tc_0 = tblValidationErrors.getColumnModel().getColumn(0);
        TableColumn tc_1 = tblValidationErrors.getColumnModel().getColumn(1);
        int columnWidth = tc_0.getPreferredWidth();
        int descriptionWidth = tc_1.getPreferredWidth();

        // An out-of-range row skips the measuring, but the insets and the fill step below still
        // apply.
        if ((row > -1) && (row < tblValidationErrors.getRowCount()))
        {
            int itemDescriptionWidth;
            int itemColumnWidth;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The auto-flushing PrintWriter collects the printed stack trace in bos so it can be
            // read back as a string.
            PrintWriter pw = new PrintWriter(bos, true);

            JLabel label = new JLabel();

            Object item_0 = mdlValidationErrors.getValueAt(row, 0);

            // An entry prepares a scratch label, and that label's preferred width is used; any
            // other non-null object is measured by its toString text.
            if (item_0 instanceof IDataModelEntry)
            {
                IDataModelEntry entry = (IDataModelEntry)item_0;

                entry.prepareCellRenderer(label, false, false);
                columnWidth = Math.max(columnWidth, label.getPreferredSize().width);
            }
            else
            {
                if (item_0 != null)
                {
                    itemColumnWidth = SwingUtilities.computeStringWidth(fm, item_0.toString());
                    columnWidth = Math.max(columnWidth, itemColumnWidth);
                }
            }

            Object item_1 = mdlValidationErrors.getUserObjectAt(row);

            if ((item_1 != null) && (((LocalValidationEvent)item_1).getValidationEvent().getLinkedException() != null))
            {
                ((LocalValidationEvent)item_1).getValidationEvent().getLinkedException().printStackTrace(pw);

                // The trace is read line by line because the column needs the width of its longest
                // line, not of the whole text.
                BufferedReader br = new BufferedReader(new StringReader(bos.toString()));

                try
                {
                    String str = br.readLine();

                    while (str != null)
                    {
                        itemDescriptionWidth = SwingUtilities.computeStringWidth(fm, str);
                        descriptionWidth = Math.max(descriptionWidth, itemDescriptionWidth);
                        str = br.readLine();
                    }
                }
                catch (IOException o)
                {}
            }
        }
        int insetWidth = tblValidationErrors.getInsets().left + tblValidationErrors.getInsets().right;

        tc_0.setPreferredWidth(columnWidth + insetWidth + 3);
        tc_1.setPreferredWidth(descriptionWidth + insetWidth + 3);

        // Let the second column fill the rest of the visible width
        int remainingWidth = scrValidationErrors.getViewport().getExtentSize().width;

        // Example: with a 600-pixel viewport, column 0 at 150 and column 1 at 300, column 1
        // becomes max(300, 450) = 450 so both fill the view; in a narrower view column 1 keeps its
        // measured width and scrolls.
        remainingWidth -= tc_0.getPreferredWidth();
        tc_1.setPreferredWidth(Math.max(tc_1.getPreferredWidth(), remainingWidth));
    }

    /**
     * Opens the editor for the object of the selected row.
     *
     * @param e ActionEvent
     */
    protected void mnuitmEdit_actionPerformed(ActionEvent e)
    {
        // Depends on the row selected by a click handler; the object is taken from the wrapped
        // event, which addRow updates together with column 0.
        int row = tblValidationErrors.getSelectedRow();
        LocalValidationEvent lve = (LocalValidationEvent)mdlValidationErrors.getUserObjectAt(row);
        Object obj = lve.getValidationEvent().getObject();
        // Objects that have an editable form open their editor; for the rest an information dialog
        // names the object, by GUI name for entries, by class for others, or as null.
        IEditableObject editableObject = dataModelHelper.getEditableObject(obj);

        if (editableObject != null)
        {
            editableObject.invokeEditor();
        }
        else
        {
            Object[] args = new Object[1];

            if (obj instanceof IDataModelEntry)
            {
                IDataModelEntry entry = (IDataModelEntry)obj;

                args[0] = entry.getGuiName();
            }
            else
            {
                args[0] = obj == null ? "null" : obj.getClass().toString();
            }
            try
            {
                // The dialog text comes from the data connector resource bundle, filled in with
                // args; if showing it raises a UISupportRuntimeException, that exception is
                // reported through CWDataConnectorException instead.
                CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 82099, args, JOptionPane.INFORMATION_MESSAGE,
                                               CWDataConnectorException.getResourceBundle());
            }
            catch (UISupportRuntimeException uire)
            {
                CWDataConnectorException.showUISupportRuntimeException(MainFrame.getFrameInstance(), uire);
            }
        }
    }

    /**
     * Shows stack trace.
     *
     * @param e ActionEvent
     */
    protected void mnuitmShowStackTrace_actionPerformed(ActionEvent e)
    {
        // The flag flips before the text is set, so one call switches the row between short
        // message and full trace; if the flag becomes true without a linked exception, the cell
        // text stays unchanged.
        int row = tblValidationErrors.getSelectedRow();
        LocalValidationEvent lve = (LocalValidationEvent)mdlValidationErrors.getUserObjectAt(row);

        lve.setMessageExpanded(!lve.isMessageExpanded());

        if (lve.isMessageExpanded())
        {
            if (lve.getValidationEvent().getLinkedException() != null)
            {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                PrintWriter pw = new PrintWriter(bos, true);

                lve.getValidationEvent().getLinkedException().printStackTrace(pw);
                tblValidationErrors.setValueAt(bos.toString(), row, 1);
            }
        }
        else
        {
            tblValidationErrors.setValueAt(lve.getValidationEvent().getMessage(), row, 1);
        }
        // The column renderer is called with the new value as selected and focused; the component
        // it returns is not used.
        TableCellRenderer tcr = tblValidationErrors.getCellRenderer(row, 1);

        tcr.getTableCellRendererComponent(tblValidationErrors, tblValidationErrors.getValueAt(row, 1), true, true, row,
                                          1);
    }

    /**
     * Copy stack trace to the system clips board.
     *
     * @param e ActionEvent
     */
    void mnuitmCopyStackTrace_actionPerformed(ActionEvent e)
    {
        // Copies the same stack trace text that the expanded view shows; the popup enables this
        // item only when a linked exception exists.
        LocalValidationEvent lve =
            (LocalValidationEvent)mdlValidationErrors.getUserObjectAt(tblValidationErrors.getSelectedRow());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(bos, true);

        lve.getValidationEvent().getLinkedException().printStackTrace(pw);

        StringSelection ss = new StringSelection(bos.toString());

        // The StringSelection is passed as both contents and clipboard owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
    }

    /**
     * Removes the selected row.
     *
     * @param e ActionEvent
     */
    void mnuitmRemoveRow_actionPerformed(ActionEvent e)
    {
        int row = tblValidationErrors.getSelectedRow();

        if (row > -1)
        {
            removeRow(row);
        }
    }

    /**
     * Remove all entires in the validation table with a object
     * that is valid.
     */
    void removeValidObjects()
    {
        //if the Object/key is now valid then remove it from table
        int row = tblValidationErrors.getRowCount() - 1;

        // Walks from the bottom up so a removal never shifts an unvisited row; rows whose object
        // is not an IDataModelEntry are always kept.
        while (row >= 0)
        {
            Object obj = tblValidationErrors.getValueAt(row, 0);

            if (obj instanceof IDataModelEntry)
            {
                IDataModelEntry entry = (IDataModelEntry)obj;

                if (entry.isValid())
                {
                    removeRow(row);
                }
            }
            --row;
        }
    }

    /**
     * Look in the ValidationErrors tables for the test
     * object that is being passed in. An integer of -1
     * is returned if the Object was not located otherwise
     * the row of the object will be returned.
     *
     * @param obj Object to search for
     * @return int -1 = object not found otherwise the row in the table.
     */
    protected int findObject(Object obj)
    {
        // Linear scan returning the first match: entries match by isSameContent, any other object
        // only as the same instance, so a null argument matches a row whose column 0 is null.
        int rowCount = tblValidationErrors.getRowCount();

        for (int x = 0; x < rowCount; ++x)
        {
            if (obj instanceof IDataModelEntry)
            {
                IDataModelEntry entry = (IDataModelEntry)obj;

                if (entry.isSameContent(tblValidationErrors.getValueAt(x, 0)))
                {
                    return x;
                }
            }
            else if (obj == tblValidationErrors.getValueAt(x, 0))
            {
                return x;
            }
        }
        return -1;
    }

    /**
     * removeObject
     */
    public void objectValidated(Object obj)
    {
        // A successful validation removes the object's row and also the rows of everything nested
        // inside it.
        this.removeObject(obj);
    }

    /**
     * removes the object from the table
     * @param obj
     */
    public void removeObject(Object obj)
    {
        // Removes the object's own row, then recurses into each DataModelBase child value and each
        // List element, so rows for nested objects are removed too; children whose value cannot be
        // read are skipped.
        int row = findObject(obj);

        if (row > -1)
        {
            removeRow(row);
        }
        if (obj instanceof DataModelBase)
        {
            DataModelBase entry = (DataModelBase)obj;
            EntryChild[] children = entry.getEntryChildren();

            for (int x = 0; x < children.length; ++x)
            {
                try
                {
                    Object childValue = children[x].getChildValue(entry);
                    this.removeObject(childValue);
                }
                catch (IllegalAccessException iae)
                {}
                catch (InvocationTargetException ite)
                {}
            }
        }
        else if (obj instanceof List)
        {
            List<?> list = (List)obj;
            Iterator<?> itr = list.iterator();

            while (itr.hasNext())
            {
                Object childValue = itr.next();
                this.removeObject(childValue);
            }
        }
    }

    /**
     * Per-row state kept as the model's user object: the latest event reported for the row and
     * whether column 1 currently shows the stack trace instead of the message.
     */
    protected class LocalValidationEvent
    {
        /**
         * The wrapped validation event.
         */
        private ValidationEvent validationEvent = null;
        /**
         * True while column 1 shows the trace; the popup reads it to choose between the Show
         * Message and Show StackTrace labels.
         */
        private boolean messageExpanded = false;

        public LocalValidationEvent(ValidationEvent ve)
        {
            setValidationEvent(ve);
            setMessageExpanded(false);
        }

        public ValidationEvent getValidationEvent()
        {
            return validationEvent;
        }

        public void setValidationEvent(ValidationEvent validationEvent)
        {
            this.validationEvent = validationEvent;
        }

        public boolean isMessageExpanded()
        {
            return messageExpanded;
        }

        public void setMessageExpanded(boolean messageExpanded)
        {
            this.messageExpanded = messageExpanded;
        }
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup#isPanelGroupVisible()
     */
    public boolean isPanelGroupVisible()
    {
        return true;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup#isPanelGroupSelected()
     */
    public boolean isPanelGroupSelected()
    {
        // True only when the navigation control's panel group is a BaseClientPanelGroup whose
        // selected client panel is this instance.
        PanelGroup parent = navigationControl.getPanelGroup();

        if (parent instanceof BaseClientPanelGroup)
        {
            BaseClientPanelGroup clientPanelgroup = (BaseClientPanelGroup)parent;

            if (clientPanelgroup.getSelectedClientPanel() == this)
            {
                return true;
            }
            return false;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup#setPanelGroupSelected()
     */
    public void setPanelGroupSelected()
    {
        PanelGroup parent = navigationControl.getPanelGroup();

        if (parent instanceof BaseClientPanelGroup)
        {
            BaseClientPanelGroup clientPanelgroup = (BaseClientPanelGroup)parent;
            int myIndex = clientPanelgroup.getClientPanelIndex(this);

            // The selection changes only when this panel's tab is enabled; otherwise the call does
            // nothing.
            if (clientPanelgroup.isEnabledAt(myIndex))
            {
                clientPanelgroup.setSelectedIndex(myIndex);
            }
        }
    }

    /**
     * Nothing in this class adds to the list, so getChildren yields an empty iterator.
     */
    private ArrayList<PanelGroup> children = new ArrayList<PanelGroup>();

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup#getChildren()
     */
    public Iterator<PanelGroup> getChildren()
    {
        return children.iterator();
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.PanelGroup#isChildLinked(com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup)
     */
    public boolean isChildLinked(ProgressivePanelGroup child)
    {
        return false;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#areProgressivePanelsVisible()
     */
    public boolean areProgressivePanelsVisible()
    {
        // Reports that the group has no progressive panels: none visible, a count of 0, no
        // descriptions and -1 as the selected index.
        return false;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#getProgressivePanelCount()
     */
    public int getProgressivePanelCount()
    {
        return 0;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#getPanelDescriptionAt(int)
     */
    public String getPanelDescriptionAt(int panelIndex)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#getPanelToolTipTextAt(int)
     */
    public String getPanelToolTipTextAt(int panelIndex)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#getSelectedPanelIndex()
     */
    public int getSelectedPanelIndex()
    {
        return -1;
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.uisupport.navigationcontrol.ProgressivePanelGroup#setSelectedPanelIndex(int)
     */
    public void setSelectedPanelIndex(int panelIndex)
    {}
}
