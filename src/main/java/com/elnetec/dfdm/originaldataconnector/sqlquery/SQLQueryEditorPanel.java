/*
 * Swing panel for editing an SQL query and its name, bound to an SQLQueryEditorSubModel. Each
 * constructor calls init, which stores the mode, sub model and navigation control, builds the
 * widgets through lazy getters in initialize, fires a panel status event, sets up the menu helper,
 * popup menu and undo/redo keys, and then registers the panel for model updates. refreshData runs
 * next and copies the model into the widgets. From then on, caret listeners write edits back into
 * the sub model and set its dirty bit, and checkButtonStatus turns navigation buttons and menu
 * actions on or off from the query text. Data model updates whose source is an SqlStatement run
 * refreshData again.
 */
package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.PanelStatusEvent;
import com.elnetec.dfdm.uisupport.IDoubleMouseClickedIntellisenseNodeListener;
import com.elnetec.dfdm.uisupport.IMenuBar;
import com.elnetec.dfdm.uisupport.IntellisenseClickEvent;
import com.elnetec.dfdm.uisupport.IntellisenseClickListener;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * This is the SQLQueryEditorPanel UI class that creates the components and associates
 *         listeners to it. In addition, the updates to the submodel is also made
 *         here.
 */
public class SQLQueryEditorPanel extends JPanel implements
        IDoubleMouseClickedIntellisenseNodeListener,
        IDataModelUpdateListener
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared with SQLQueryIntellisense. init clears all its listener lists and then registers this
     * panel for single clicks, double clicks and button presses, so events come back through
     * MouseDoubleClicked.
     */
    public IntellisenseClickListener clickListener = new IntellisenseClickListener();

    private NavigationControl navControl = null;
    private SQLQueryEditorSubModel subModel = null;
    private ConnectorType connectorType = null;
    /**
     * One of the DataConnector mode constants. It picks the layout, which widgets are hidden or
     * disabled, the status message and which navigation buttons change.
     */
    private int mode = 0;
    /**
     * Set lazily by getMenuHelper. removeNotify, checkMenuStatus, checkCutCopyPaste and
     * txt_UndoableEditHappened read the field directly and rely on init having called
     * getMenuHelper first.
     */
    private SQLQueryMenuHelper menuHelper = null;
    /**
     * Filled by buildCommonMenu in init and shown by the text area's mouse listener at the click
     * point.
     */
    private JPopupMenu popCommon = new JPopupMenu();

    private JLabel lblSQLQueryEntry = null;
    private JLabel lblSQLQueryName = null;
    private JTextField txtName = null;
    private JScrollPane jScrollPane = null;
    private JTextArea txtAreaSQLQuery = null;
    private SQLQueryIntellisense sqlQueryIntellisense = null;
    /**
     * Created only in the intellisense layout, together with pnlUpper and sqlQueryIntellisense.
     */
    private JSplitPane jSplitPane = null;
    private JPanel pnlUpper = null;
    /**
     * Read by initialize, so it has to be set before init runs. Only the constructor that takes
     * the flag sets it; the other constructors leave it false.
     */
    private boolean intellisenseVisible = false;
    private JPanel pnlSqlQueryEntry = null;
    private JPanel pnlSqlQuery = null;

    /**
     * Creates the panel for the given connector type.
     * 
     * @param ct
     */
    public SQLQueryEditorPanel(ConnectorType ct)
    {
        // The sub model is cast to the concrete editor sub model, so a different ISQLQuerySubModel
        // implementation fails here with a ClassCastException.
        init(ct.getMode(), (SQLQueryEditorSubModel)ct.getSubModel().getSQLQuerySubModel(),
            ct.getNavigationControl(),
            ct.getUpdateListener(), ct);
        // refreshData has to follow init because it writes into txtAreaSQLQuery, which only exists
        // once initialize has built the layout.
        refreshData(); // always call refresh at the end of the contructor
    }

    /**
     * @param mode
     * @param subModel
     * @param navControl
     * @param lm
     */
    public SQLQueryEditorPanel(int mode, SQLQueryEditorSubModel subModel, NavigationControl navControl,
            AbstractListenerManager lm)
    {
        // A null connector type means init fires no panel status event. Because
        // intellisenseVisible stays false, this panel never gets the split layout.
        init(mode, subModel, navControl, lm, null);
        refreshData(); // always call refresh at the end of the contructor
    }

    /**
     * @param ct
     * @param intellisenseVisible
     * 
     */
    public SQLQueryEditorPanel(ConnectorType ct, boolean intellisenseVisible)
    {
        // Assigned before init, because initialize reads it to choose between the split-pane
        // layout and the plain layout.
        this.intellisenseVisible = intellisenseVisible;
        init(ct.getMode(), (SQLQueryEditorSubModel)ct.getSubModel().getSQLQuerySubModel(),
            ct.getNavigationControl(),
            ct.getUpdateListener(), ct);
        refreshData(); // always call refresh at the end of the contructor
    }

    /**
     * This method initializes the panel
     *
     */
    @SuppressWarnings("synthetic-access")
    void initialize()
    {
        // Constraint 5 places the split pane at row 0. Constraint 4 places the plain panel at row
        // 3 with 10 px insets. Both fill BOTH with weight 1, so whichever one is added takes all
        // the space.
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();

        this.setLayout(new GridBagLayout());
        this.setBounds(0, 0, 500, 200);
        this.setOpaque(false);

        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.anchor = GridBagConstraints.NORTH;
        gridBagConstraints5.gridwidth = 2;

        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.insets = new Insets(10, 10, 10, 10);

        // The split layout needs both a source-style mode and intellisenseVisible. For example,
        // SQLQUERY_STANDALONE_MODE with the flag set still gets the plain panel.
        if (((mode == DataConnector.SQLQUERY_SOURCE_MODE) || (mode == DataConnector.SOURCE_MODE)
                || (mode == DataConnector.DGF_SOURCE_MODE)) && intellisenseVisible)
        {
            // SQL Query Entry and intellisense panel on top, SQL Query text editor on the bottom
            this.add(getJSplitPane(), gridBagConstraints5);

        }
        else
        {
            // Without the intellisense, the SQL Query Entry panel and the scrolling
            // SQL Query text editor share a single panel
            this.add(getPnlSqlQuery(), gridBagConstraints4);

        }

    }

    /**
     * @return The SQL Query panel - this panel contains the SQL QueryEntry label and SQL Query editor panel
     */
    private JPanel getPnlSqlQuery()
    {
        // Built once. The entry panel sits at row 1 with no weight. The scroll pane sits at row 2
        // with weight 1.0, so the editor takes all extra space.
        if (pnlSqlQuery == null)
        {
            pnlSqlQuery = new JPanel();
            pnlSqlQuery.setLayout(new GridBagLayout());
            pnlSqlQuery.add(getPnlSQLQueryEntry(), new GridBagConstraints(0, 1, 2, 1, 0,
                0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            pnlSqlQuery.add(getJScrollPane(), new GridBagConstraints(0, 2, 1, 1, 1.0,
                1.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        }
        return pnlSqlQuery;
    }

    /**
     * This method handles the common initialization of the components.
     * 
     * @param mode
     * @param subModel
     * @param navControl
     * @param lm
     *            listener manager for views
     * @param connectorType
     *            the connectorType associated with this panel
     */
    void init(int mode, SQLQueryEditorSubModel subModel,
            NavigationControl navControl, AbstractListenerManager lm, ConnectorType connectorType)
    {
        this.mode = mode;
        this.subModel = subModel;
        // The mode is copied into the sub model so the model can also report which mode the panel
        // runs in.
        this.subModel.setMode(this.mode);
        this.navControl = navControl;
        this.connectorType = connectorType;

        try
        {
            // Runs after the fields are set because the lazy getters read mode, connectorType and
            // navControl. An exception here is only printed, and construction carries on.
            initialize();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (connectorType != null)
        {
            // Modes other than SOURCE_MODE and DGF_SOURCE_MODE send a bare status event. Those two
            // modes send an instruction message with the event instead.
            if ((mode != DataConnector.SOURCE_MODE) && (mode != DataConnector.DGF_SOURCE_MODE))
            {
                connectorType.getListeners().firePanelStatusListener(new PanelStatusEvent(false));
            }
            else
            {
                connectorType
                    .getListeners()
                    .firePanelStatusListener(
                        new PanelStatusEvent(
                            "Specify a SQL Query in the editor below. Press <Next> to continue.",
                            false, false));
            }
        }

        // Hook up the frame's SQL pass-through menu in these modes
        if ((mode == DataConnector.SOURCE_MODE) || (mode == DataConnector.DGF_SOURCE_MODE))
        {
            // This is a plain cast, unlike getMenuBar, which checks instanceof first. A null menu
            // bar passes the cast and is handled below.
            IMenuBar frameMenuBar = (IMenuBar)navControl.getJMenuBar();
            if (frameMenuBar != null)
            {
                getMenuHelper().setSQLPassThroughCommonMenu(frameMenuBar.getSQLPassThroughCommonMenu());
            }
        }

        // Build the right click menu
        getMenuHelper().buildCommonMenu(popCommon);

        // Clearing first keeps this panel from being registered twice on the shared click
        // listener.
        clickListener.clearAllLists();
        clickListener.addMouseSingleClickListener(this);
        clickListener.addMouseDoubleClickListener(this);
        clickListener.addButtonPressedListener(this);

        // add the redo/undo key strokes
        setUndoKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
            KeyEvent.CTRL_MASK, false));
        setRedoKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
            KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK, false));

        // Registered last. After this, model updates from an SqlStatement reload the widgets
        // through dispatchDataModelUpdate.
        this.subModel.getListenerManager().addDataModelUpdateListener(this);
    }

    /**
     * @param keyStroke
     * 
     *            Inserts the Undo keystroke into the input map.
     */
    public void setUndoKeyStroke(KeyStroke keyStroke)
    {
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the stroke work while focus is in any child,
        // such as txtName or the query text area. The "Undo" key links the input map entry to the
        // helper's action.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "Undo");
        getActionMap().put("Undo", getMenuHelper().getUndoAction());
    }

    /**
     * @param keyStroke
     * 
     *            Inserts the Redo keystroke into the input map.
     */
    public void setRedoKeyStroke(KeyStroke keyStroke)
    {
        // Same binding scheme as undo, with the action key "Redo".
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "Redo");
        getActionMap().put("Redo", getMenuHelper().getRedoAction());
    }

    @Override
    public void removeNotify()
    {
        // The superclass runs first. Helper listeners are then detached only when the helper has a
        // menu.
        super.removeNotify();
        if (menuHelper.isMenu())
        {
            getMenuHelper().removeAllActionListeners();
        }
    }

    /**
     * @return true if a query other than the default template has been entered
     */
    public boolean gotRequiredFields()
    {

        boolean bRet = false;
        // getSQLQuery returns "" for a null statement, so the copy never starts from null. For
        // example, "   " trims to length 0 and gives false, the exact DEFAULT_TEXT gives false,
        // and "SELECT * FROM t" gives true. The comparison is exact, so the template with one
        // extra space counts as entered.
        String tempSQLQuery = new String(subModel.getSQLQuery());

        if ((tempSQLQuery.trim().length() > 0)
                && !tempSQLQuery.equals(SQLQueryEditorSubModel.DEFAULT_TEXT))
        {
            bRet = true;
        }

        return bRet;
    }

    /**
     * Refreshes the UI with values from the view model.
     */
    public void refreshData()
    {
        if (getTxtName() != null)
        {
            // getTxtName creates the field if needed, so the name is copied whenever this runs.
            getTxtName().setText(subModel.getSQLQueryName());
        }
        // Loading the text fires document and undoable-edit events, which reach the listeners
        // registered in getTxtAreaSQLQuery.
        txtAreaSQLQuery.setText(subModel.getSQLQuery());
        // When focus arrives, txtAreaSQLQuery_focusGained selects the template placeholder if the
        // model still holds DEFAULT_TEXT.
        txtAreaSQLQuery.requestFocus();
        // Moving the caret to 0 shows the start of the query, not the end where setText leaves it.
        txtAreaSQLQuery.setCaretPosition(0);
        txtAreaSQLQuery.validate();

        // Button and menu states are recomputed from the text that was just loaded.
        checkButtonStatus();
    }

    /**
     * This method checks the status of the buttons based on various conditions.
     */
    public void checkButtonStatus()
    {
        // Check the UI to see if we have the required fields and if so, enable
        // the matching navigation buttons
        if (gotRequiredFields())
        {
            // With a query entered: SOURCE_MODE and DGF_SOURCE_MODE end with buttons 1 and 2
            // enabled, SQLQUERY_SOURCE_MODE ends with 1 enabled and 2 disabled, and every other
            // mode only enables 4.
            if ((mode == DataConnector.SQLQUERY_SOURCE_MODE) || (mode == DataConnector.SOURCE_MODE)
                    || (mode == DataConnector.DGF_SOURCE_MODE))
            {
                navControl.setBtnEnabled(1, true);
                navControl.setBtnEnabled(2, true);
                if (mode == DataConnector.SQLQUERY_SOURCE_MODE)
                {
                    navControl.setBtnEnabled(2, false);
                }
            }
            else
            {
                navControl.setBtnEnabled(4, true);
            }
        }
        else
        {
            // Without a query, buttons 1, 3 and 4 are disabled and button 2 is left as it was.
            navControl.setBtnEnabled(1, false);
            navControl.setBtnEnabled(3, false);
            navControl.setBtnEnabled(4, false);
        }

        checkMenuStatus();

        // The help file is keyed to this panel's class whatever kind of panel group holds it.
        if (navControl.getPanelGroup() instanceof JDialog)
        {
            navControl.setHelpFileName(this.getClass());
        }
        else
        {
            navControl.setHelpFileName(this.getClass());
        }

    }

    /**
     * This method checks the status of the menu.
     */
    void checkMenuStatus()
    {
        // Only when the helper owns a menu. Each of the five actions is pointed back at the
        // helper's listener, and undo and redo are enabled from what the undo manager can do now.
        if (menuHelper.isMenu())
        {
            getMenuHelper().getCutAction().setActionListener(menuHelper
                .getCutActionListener());
            getMenuHelper().getCopyAction().setActionListener(menuHelper
                .getCopyActionListener());
            getMenuHelper().getPasteAction().setActionListener(menuHelper
                .getPasteActionListener());
            getMenuHelper().getUndoAction().setActionListener(menuHelper
                .getUndoActionListener());
            getMenuHelper().getRedoAction().setActionListener(menuHelper
                .getRedoActionListener());
            getMenuHelper().getUndoAction().setEnabled(menuHelper.getUndoManager().canUndo());
            getMenuHelper().getRedoAction().setEnabled(menuHelper.getUndoManager().canRedo());
        }
    }

    /**
     * @param e
     */
    protected void checkCutCopyPaste(CaretEvent e)
    {
        // Dot and mark are equal when nothing is selected.
        checkCutCopyPaste(e.getDot(), e.getMark());
    }

    /**
     * @param start
     * @param end
     */
    public void checkCutCopyPaste(int start, int end)
    {
        if (menuHelper.isMenu())
        {
            // Cut and copy need a non-empty selection. For example, dot 4 and mark 10 enable them,
            // while dot 7 and mark 7 disable them. Paste is not changed here.
            getMenuHelper().getCutAction().setEnabled(start != end);
            getMenuHelper().getCopyAction().setEnabled(start != end);
        }
    }

    /**
     * This method handles the changed on the name of the query.
     * 
     * @param e
     */
    void txtName_caretUpdate(CaretEvent e)
    {

        checkCutCopyPaste(e);

        String text = ((JTextField)e.getSource()).getText();

        // Caret moves that don't change the name, such as clicks or arrow keys, leave the model
        // and the dirty bit alone. The name is written into the shared SqlStatement.
        if (!text.equals(subModel.getSQLQueryName()))
        {
            subModel.setSQLQueryName(text);
            subModel.setDirtyBit(true);
        }
        checkButtonStatus();
    }

    /**
     * @param e
     */
    void txtName_focusGained(FocusEvent e)
    {
        // Uses the field's current selection bounds, so cut and copy match this field as soon as
        // it gains focus.
        checkCutCopyPaste(txtName.getSelectionStart(),
            txtName.getSelectionEnd());
    }

    /**
     * @param e
     */
    void txtAreaSQLQuery_caretUpdate(CaretEvent e)
    {

        checkCutCopyPaste(e);

        String text = ((JTextArea)e.getSource()).getText();

        // Same check as for the name. Only a real text change updates the statement and marks the
        // model dirty.
        if (!text.equals(subModel.getSQLQuery()))
        {
            subModel.setSQLQuery(text);
            subModel.setDirtyBit(true);
        }

        checkButtonStatus();
    }

    /**
     * @param e
     */
    void txtAreaSQLQuery_focusGained(FocusEvent e)
    {
        checkCutCopyPaste(txtAreaSQLQuery.getSelectionStart(), txtAreaSQLQuery
            .getSelectionEnd());
        // Compared by equals, so a query that merely contains the template does not get the
        // placeholder selected.
        String defaultText = new String(SQLQueryEditorSubModel.DEFAULT_TEXT);

        // Select the <...> placeholder if the default text is in this editor panel.
        if (subModel.getSQLQuery().equals(defaultText))
        {
            // For DEFAULT_TEXT, '<' is at index 7 and '>' at 31, so characters 7 to 32 are
            // selected. That is "<Replace this with query>", and typing replaces just that part.
            txtAreaSQLQuery
                .select(defaultText.indexOf('<'), defaultText.indexOf('>') + 1);
        }

    }

    /**
     * This method initializes lblSQLQueryName.
     * 
     * @return javax.swing.JLabel
     */
    @SuppressWarnings({ "hiding", "boxing" })
    private JLabel getLblSQLQueryName()
    {
        if (lblSQLQueryName == null)
        {
            lblSQLQueryName = new JLabel();
            lblSQLQueryName.setText("SQL Query Name:");
            lblSQLQueryName.setPreferredSize(new Dimension(87, 15));
            // The label is still created and added in standalone mode, only hidden.
            if (mode == DataConnector.SQLQUERY_STANDALONE_MODE)
            {
                lblSQLQueryName.setVisible(false);
            }
        }
        return lblSQLQueryName;
    }

    /**
     * This method initializes txtName.
     * 
     * @return javax.swing.JTextField
     */
    @SuppressWarnings("synthetic-access")
    private JTextField getTxtName()
    {
        if (txtName == null)
        {
            txtName = new JTextField();
            txtName.setInputVerifier(new CWNameVerifier(false, true, NavigationControl
                .getRoot()));
            // Name edits flow through txtName_caretUpdate into the sub model. Undoable edits go to
            // the same handler the query area uses.
            txtName.addCaretListener(new javax.swing.event.CaretListener()
            {
                @Override
                public void caretUpdate(javax.swing.event.CaretEvent e)
                {
                    txtName_caretUpdate(e);
                }
            });
            txtName.getDocument().addUndoableEditListener(new UndoableEditListener()
            {
                @Override
                public void undoableEditHappened(UndoableEditEvent e)
                {
                    txt_UndoableEditHappened(e);
                }
            });
            txtName.setPreferredSize(new Dimension(300, 20));
            txtName.setMinimumSize(new Dimension(300, 20));
            // In SQLQUERY_SOURCE_MODE the name is shown but not editable. In standalone mode the
            // field is hidden like its label.
            if (mode == DataConnector.SQLQUERY_SOURCE_MODE)
            {
                txtName.setEnabled(false);
            }
            else if (mode == DataConnector.SQLQUERY_STANDALONE_MODE)
            {
                txtName.setVisible(false);
            }
            txtName.requestFocus();
        }
        return txtName;
    }

    /**
     * This method initializes jScrollPane.
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPane()
    {
        if (jScrollPane == null)
        {
            jScrollPane = new JScrollPane();
            jScrollPane.setViewportView(getTxtAreaSQLQuery());
            jScrollPane.setBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED));
        }
        return jScrollPane;
    }

    /**
     * This method initializes txtAreaSQLQuery.
     * 
     * @return javax.swing.JTextArea
     */
    @SuppressWarnings("synthetic-access")
    private JTextArea getTxtAreaSQLQuery()
    {
        if (txtAreaSQLQuery == null)
        {
            txtAreaSQLQuery = new JTextArea();
            txtAreaSQLQuery.setBackground(Color.white);
            // DialogInput is Java's logical monospaced font, so columns of the query line up.
            txtAreaSQLQuery.setFont(new Font("DialogInput", Font.PLAIN, 12));
            txtAreaSQLQuery.addCaretListener(new javax.swing.event.CaretListener()
            {
                @Override
                public void caretUpdate(javax.swing.event.CaretEvent e)
                {
                    txtAreaSQLQuery_caretUpdate(e);
                }
            });
            txtAreaSQLQuery.addFocusListener(new java.awt.event.FocusAdapter()
            {
                @Override
                public void focusGained(java.awt.event.FocusEvent e)
                {
                    txtAreaSQLQuery_focusGained(e);
                }
            });
            // The popup holds the entries that buildCommonMenu put into popCommon in init, and it
            // opens at the mouse position relative to the text area.
            txtAreaSQLQuery
                .addMouseListener(new java.awt.event.MouseAdapter()
                {
                    @Override
                    public void mousePressed(java.awt.event.MouseEvent e)
                    {
                        if (e.isPopupTrigger())
                        {
                            popCommon.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }

                    @Override
                    public void mouseReleased(java.awt.event.MouseEvent e)
                    {
                        // The popup menu is shown when the press or the release is the platform's
                        // popup trigger.
                        if (e.isPopupTrigger())
                        {
                            popCommon.show(e.getComponent(), e.getX(), e.getY());
                        }
                    }
                });
            // Edits from the name field and the query area go through the same handler, so they
            // share one undo history on the helper's undo manager.
            txtAreaSQLQuery.getDocument().addUndoableEditListener(new UndoableEditListener()
            {
                @Override
                public void undoableEditHappened(UndoableEditEvent e)
                {
                    txt_UndoableEditHappened(e);
                }
            });
            txtAreaSQLQuery.setFocusable(true);

        }
        return txtAreaSQLQuery;
    }

    /**
     * This method initializes lblSQLQueryEntry.
     * 
     * @return javax.swing.JLabel
     */
    @SuppressWarnings({ "boxing", "hiding" })
    private JLabel getLblSQLQueryEntry()
    {
        if (lblSQLQueryEntry == null)
        {
            lblSQLQueryEntry = new JLabel();
            lblSQLQueryEntry.setText("SQL Query Entry");
            lblSQLQueryEntry.setPreferredSize(new Dimension(158, 21));
            lblSQLQueryEntry.setFont(new Font("Dialog", Font.BOLD, 16));
            lblSQLQueryEntry.setName("");
            // In these two modes the title takes its colour from the connector type.
            if ((mode == DataConnector.SOURCE_MODE) || (mode == DataConnector.DGF_SOURCE_MODE))
            {
                Color color = connectorType.getTitleForeground();
                lblSQLQueryEntry.setForeground(color);
            }
            // The standalone mode hides the title while still keeping it in the grid.
            if (mode == DataConnector.SQLQUERY_STANDALONE_MODE)
            {
                lblSQLQueryEntry.setVisible(false);
            }
        }
        return lblSQLQueryEntry;
    }

    /**
     * @param e
     */
    void txt_UndoableEditHappened(UndoableEditEvent e)
    {
        // Nothing is recorded without a menu. Otherwise each edit is added, and undo and redo are
        // re-enabled from the manager's new state.
        if (menuHelper.isMenu())
        {
            menuHelper.getUndoManager().addEdit(e.getEdit());
            menuHelper.getUndoAction().setEnabled(menuHelper.getUndoManager().canUndo());
            menuHelper.getRedoAction().setEnabled(menuHelper.getUndoManager().canRedo());
        }
    }

    /**
     * This method initializes the SQL Intellisense panel.
     * 
     * @return com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryIntellisense
     */
    private SQLQueryIntellisense getIntellisensePanel()
    {
        if (sqlQueryIntellisense == null)
        {
            // The connector type, this panel and the shared click listener are passed in, so
            // double clicks in the tree come back to MouseDoubleClicked.
            sqlQueryIntellisense = new SQLQueryIntellisense(
                connectorType, this, clickListener);
            sqlQueryIntellisense.setPreferredSize(new Dimension(500, 100));
            sqlQueryIntellisense.setMinimumSize(new Dimension(200, 100));
            sqlQueryIntellisense.setMaximumSize(new Dimension(1000, 1000));
            sqlQueryIntellisense.setBorder(BorderFactory
                .createEtchedBorder(EtchedBorder.LOWERED));

        }
        return sqlQueryIntellisense;
    }

    /**
     * This method implements double-mouse-click on the intellisense tree and adds the selected text to the query panel.
     * 
     * @param source
     * @param obj
     * @see com.elnetec.dfdm.uisupport.IDoubleMouseClickedIntellisenseNodeListener#MouseDoubleClicked(com.elnetec.dfdm.uisupport.IntellisenseClickEvent, java.lang.Object)
     */
    @Override
    public void MouseDoubleClicked(IntellisenseClickEvent source, Object obj)
    {
        String selText;
        JTextArea txtArea = getTxtAreaSQLQuery();

        // A selection is replaced, and otherwise the text goes in at the caret. For example, with
        // "SELECT  FROM t" and the caret at 7, double-clicking "id" gives "SELECT id FROM t".
        selText = txtArea.getSelectedText();
        if (selText != null)
        {
            txtArea.replaceSelection(source.getString());
        }
        else
        {
            txtArea.insert(source.getString(), txtArea.getCaretPosition());
        }
        // Focus goes back to the editor after the insert so typing can continue there.
        txtArea.requestFocus();
    }

    /**
     * This method initializes jSplitPane
     * 
     * @return javax.swing.JSplitPane
     */
    private JSplitPane getJSplitPane()
    {
        if (jSplitPane == null)
        {
            jSplitPane = new JSplitPane();
            // Top holds the entry and intellisense panel, bottom holds the editor. A resize weight
            // of 0.6 gives the top 60% of any extra height.
            jSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
            jSplitPane.setOneTouchExpandable(true);
            jSplitPane.setDividerSize(6);
            jSplitPane.setResizeWeight(0.6);
            jSplitPane.setTopComponent(getPnlUpper());
            jSplitPane.setBottomComponent(getJScrollPane());
        }
        return jSplitPane;
    }

    /**
     * This method initializes the Upper panel
     * 
     * @return javax.swing.JPanel jPanel
     */
    private JPanel getPnlUpper()
    {
        if (pnlUpper == null)
        {
            // This constraint puts the intellisense panel at row 1 with weight 1.0 both ways. The
            // entry panel at row 0 has weighty 0, so it keeps its preferred height.
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            pnlUpper = new JPanel();
            pnlUpper.setLayout(new GridBagLayout());
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.gridwidth = 2;
            gridBagConstraints2.gridheight = 1;
            gridBagConstraints2.weightx = 1.0;
            gridBagConstraints2.weighty = 1.0;
            gridBagConstraints2.anchor = GridBagConstraints.NORTH;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            gridBagConstraints2.insets = new Insets(0, 0, 0, 0);

            pnlUpper.add(getPnlSQLQueryEntry(), new GridBagConstraints(0, 0, 2, 1,
                1.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            // These are the same modes initialize checks before it chooses the split layout.
            if ((mode == DataConnector.SOURCE_MODE) || (mode == DataConnector.SQLQUERY_SOURCE_MODE)
                    || (mode == DataConnector.DGF_SOURCE_MODE))
            {
                pnlUpper.add(getIntellisensePanel(), gridBagConstraints2);
            }

        }
        return pnlUpper;

    }

    /**
     * This method initializes the SQL Query Entry panel
     * 
     * @return javax.swing.JPanel jPanel
     */
    private JPanel getPnlSQLQueryEntry()
    {
        if (pnlSqlQueryEntry == null)
        {
            pnlSqlQueryEntry = new JPanel();
            pnlSqlQueryEntry.setLayout(new GridBagLayout());
            // Title at row 0 across both columns. Name label at column 0 of row 1 with a 50 px
            // left inset. Name field at column 1 with weightx 1.
            pnlSqlQueryEntry.add(getLblSQLQueryEntry(), new GridBagConstraints(0, 0, 2, 1,
                1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
            pnlSqlQueryEntry.add(getLblSQLQueryName(), new GridBagConstraints(0, 1, 1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10,
                    50, 10, 0), 0, 0));
            pnlSqlQueryEntry.add(getTxtName(), new GridBagConstraints(1, 1, 1, 1, 1.0,
                0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10,
                    5, 10, 0), 0, 0));
        }
        return pnlSqlQueryEntry;
    }

    /**
     * This method returns the menu bar from the navigation control.
     * 
     * @return the menu bar, or null if there is none
     */
    private IMenuBar getMenuBar()
    {
        // Returns null when there is no navigation control or its menu bar is not an IMenuBar. A
        // null menu bar also gives null, because instanceof fails on null.
        if (navControl != null)
        {
            JMenuBar jMenuBar = navControl.getJMenuBar();
            if (jMenuBar instanceof IMenuBar)
            {
                return (IMenuBar)jMenuBar;
            }
        }
        return null;

    }

    /**
     * @return The menu helper for this panel.
     */
    private SQLQueryMenuHelper getMenuHelper()
    {
        // The first call decides. Inside a SQLQueryEditor window the editor's helper is reused, so
        // its undo manager and actions are shared. Otherwise a new helper is built from this sub
        // model, the navigation control, the possibly null menu bar and the connector type's
        // master model.
        if (menuHelper == null)
        {
            // If we are running in the editor, get the menu helper from the editor, otherwise
            // create a new one
            if (navControl.getWindowInstance() instanceof SQLQueryEditor)
            {
                menuHelper = ((SQLQueryEditor)navControl.getWindowInstance()).getMenuHelper();
            }
            else
            {
                // create a helper
                menuHelper = new SQLQueryMenuHelper(subModel, navControl, getMenuBar(),
                    connectorType.getMasterModel());
            }
        }

        return menuHelper;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener#dispatchDataModelUpdate(com.elnetec.dfdm.datamodel.eventmodel.DataModelUpdateEvent)
     */
    @Override
    public void dispatchDataModelUpdate(DataModelUpdateEvent e)
    {

        // Other event sources are ignored. A refresh reloads both fields, moves the caret to 0 and
        // requests focus.
        if (e.getSource() instanceof SqlStatement)
        {
            refreshData();
        }

    }
}
