/*
 * A JTable that sets an 18-pixel row height, locks header columns in place, and stops or cancels
 * cell edits on Escape, header presses and permanent focus loss. Each constructor runs
 * initSettings after the JTable constructor, which creates the header through
 * createDefaultTableHeader. The input and action map fields are filled before initSettings runs.
 * Typed characters drive a starts-with search in column 0 through the object from
 * CWFindReplace.instance(). Tooltips appear only for cells whose rendered width exceeds their
 * column, and can be wrapped. Selected rows of a DefaultTableModel can be shifted up or down while
 * staying selected.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.DataModelBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.FocusManager;
import javax.swing.InputMap;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * {@code CWTable} extends JTable and provides various enhancements.
 * <ul>
 * <li>Escape key can be used to cancel an edit box.
 * <li>Table Header columns cannot be reordered.
 * </ul>
 * 
 */
public class CWTable extends JTable {
    // This class is used to display column data in a jtable form.
    // If the last column in the table is smaller than the enclosing scroll pane, then the last column
    // will resize itself to take up remaining space

    private static final long serialVersionUID = 1L;
    private static final String THIS_CLASS_NAME = CWTable.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
    /**
     * Pixel width for wrapping tooltips; getToolTipText wraps only when this is above 0, so the
     * default 0 gives single-line tips.
     */
    private int maximumToolTipWidth = 0;
    /**
     * Applied by initSettings; field initializers run after the JTable constructor returns, so
     * this value is already set when initSettings reads it.
     */
    private int rowHeight = 18;
    /**
     * Search engine for the incremental find; findTableMatchingKey clears its criteria on every
     * keystroke, so earlier criteria never carry over.
     */
    private CWFindReplace findReplace = CWFindReplace.instance();
    private boolean allowKeyPressFind = true;

    /**
     * This map applies when the table or a component inside it, such as a cell editor, has focus,
     * so Escape and Tab bindings still fire while editing.
     */
    InputMap im = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    ActionMap am = getActionMap();

    /**
     * Every constructor ends with initSettings, so the same settings apply whatever model or
     * column setup is passed in.
     */
    public CWTable() {
        initSettings();
    }

    public CWTable(int numRows, int numColumns) {
        super(numRows, numColumns);
        initSettings();
    }

    public CWTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        initSettings();
    }

    public CWTable(TableModel dm) {
        super(dm);
        initSettings();
    }

    /**
     * Passing null lets JTable create its default selection model.
     */
    public CWTable(TableModel dm, TableColumnModel cm) {
        super(dm, cm, null);
        initSettings();
    }

    public CWTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
        super(dm, cm, sm);
        initSettings();
    }

    public CWTable(Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
        initSettings();
    }

    /**
     * Read only when the table is attached to or detached from a scroll pane (addNotify and
     * removeNotify), so it must be set before the table goes into its scroll pane to have any
     * effect.
     */
    private boolean useDummyColumn = false;

    /**
     * Holds the real header on the left and the filler label in the rest, so the strip right of
     * the last column looks like an empty header cell.
     */
    private JPanel headerPanel = new JPanel(new BorderLayout());
    private JLabel dummyColumn = new JLabel() {

        private static final long serialVersionUID = -8215771472941801523L;

        // The border is looked up on every call, so it follows the current look and feel.
        public Border getBorder() {
            return UIManager.getBorder("TableHeader.cellBorder");
        }
    };

    public void setUseDummyColumn(boolean useDummyColumn) {
        this.useDummyColumn = useDummyColumn;
    }

    /**
     * After the standard setup, swaps in headerPanel when the filler is enabled and columns do not
     * auto-resize, and routes viewport mouse events to the table. Auto-resize mode is checked only
     * here; changing it later does not rebuild the header.
     */
    public void configureEnclosingScrollPane() {
        super.configureEnclosingScrollPane();
        if (!useDummyColumn) {
            return;
        }
        Container p = getParent();
        if (p instanceof JViewport) {
            Container gp = p.getParent();
            if (gp instanceof JScrollPane) {
                JScrollPane scrollPane = (JScrollPane) gp;
                // Make certain we are the viewPort's view and not, for
                // example, the rowHeaderView of the scrollPane -
                // an implementor of fixed columns might do this.
                JViewport viewport = scrollPane.getViewport();
                if (viewport == null || viewport.getView() != this) {
                    return;
                }
                // With auto-resize off the columns can be narrower than the viewport, which is the
                // case the filler label covers.
                if (getAutoResizeMode() == JTable.AUTO_RESIZE_OFF) {
                    headerPanel.removeAll();
                    headerPanel.add(this.getTableHeader(), BorderLayout.WEST);
                    headerPanel.add(dummyColumn, BorderLayout.CENTER);
                    scrollPane.setColumnHeaderView(headerPanel);
                } else {
                    scrollPane.setColumnHeaderView(getTableHeader());
                }
                // Clicks in the empty viewport area below the last row would otherwise never reach
                // the table.
                viewport.addMouseListener(viewPortMouseListener);
            }
        }
    }

    /**
     * Undoes the listener registration made by configureEnclosingScrollPane, under the same parent
     * and view checks.
     */
    public void unconfigureEnclosingScrollPane() {
        super.unconfigureEnclosingScrollPane();
        if (!useDummyColumn) {
            return;
        }
        Container p = getParent();
        if (p instanceof JViewport) {
            Container gp = p.getParent();
            if (gp instanceof JScrollPane) {
                JScrollPane scrollPane = (JScrollPane) gp;
                JViewport viewport = scrollPane.getViewport();
                if (viewport == null || viewport.getView() != this) {
                    return;
                }
                viewport.removeMouseListener(viewPortMouseListener);
            }
        }
    }

    /**
     * Converts each event from the viewport's coordinates into the table's and dispatches it to
     * the table. With no scrolling a press at (10, 300) stays at (10, 300); if that is below the
     * last row, rowAtPoint gives -1.
     */
    MouseListener viewPortMouseListener = new MouseAdapter() {

        public void mouseClicked(MouseEvent e) {
            repostEvent(e);
        }

        public void mousePressed(MouseEvent e) {
            repostEvent(e);
        }

        public void mouseReleased(MouseEvent e) {
            repostEvent(e);
        }

        public void mouseEntered(MouseEvent e) {
            repostEvent(e);
        }

        public void mouseExited(MouseEvent e) {
            repostEvent(e);
        }

        private void repostEvent(MouseEvent e) {
            MouseEvent e2 = SwingUtilities.convertMouseEvent(e.getComponent(), e, CWTable.this);
            CWTable.this.dispatchEvent(e2);
        }
    };

    MouseListener headerMouseListener = new MouseAdapter() {

        public void mouseClicked(MouseEvent e) {
            repostEvent(e);
        }

        public void mousePressed(MouseEvent e) {
            repostEvent(e);
        }

        public void mouseReleased(MouseEvent e) {
            repostEvent(e);
        }

        public void mouseEntered(MouseEvent e) {
            repostEvent(e);
        }

        public void mouseExited(MouseEvent e) {
            repostEvent(e);
        }

        private void repostEvent(MouseEvent e) {
            MouseEvent e2 = SwingUtilities.convertMouseEvent(e.getComponent(), e, getTableHeader());
            CWTable.this.dispatchEvent(e2);
        }
    };

    /**
     * Sets the client property that the standard table UI reads to decide whether typing into an
     * unedited cell starts an edit.
     */
    public void setclientProperty_autoStartsEdit(boolean flag) {
        if (flag) {
            putClientProperty("JTable.autoStartsEdit", Boolean.TRUE);
        } else {
            putClientProperty("JTable.autoStartsEdit", Boolean.FALSE);
        }
    }

    private void initSettings() {
        // Rows start at the fixed height of 18 pixels, whatever the font.
        setRowHeight(rowHeight);
        JTableHeader header = getTableHeader();
        if (header != null) {
            header.setReorderingAllowed(false);
        }

        // keystrokes are defined to cancel cell editing
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape maps to an action that discards the edit rather than committing it.
        im.put(escape, "cancelByEscape");
        am.put("cancelByEscape", new cancelEditAction(this));

        // A permanent focus loss here usually means focus went into a cell editor; the handler
        // then watches that editor.
        addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                CWTableFocusLostToEdit(e);
            }
        });

        // Pressing on the header first tries to commit any edit in progress, before a resize or
        // click acts on the columns.
        getTableHeader().addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                JTableHeader sourceHeader = (JTableHeader) me.getSource();
                JTable table = sourceHeader.getTable();

                TableCellEditor cellEditor = table.getCellEditor();
                if (cellEditor != null) {
                    cellEditor.stopCellEditing();
                }
            }
        });
        // Installs the typed-key search listener, so incremental find is on by default.
        setAllowsKeypressFind(true);
    }

    /**
     * Ignores temporary losses such as window switches or popups. Removing the listener before
     * adding it keeps one registration per editor, however often focus bounces between table and
     * editor.
     */
    public void CWTableFocusLostToEdit(FocusEvent e) {
        if (!e.isTemporary() && e.getSource() instanceof CWTable) {
            JTable jtbl = (JTable) e.getSource();
            if (jtbl.isEditing()) {
                Component cmp = jtbl.getEditorComponent();
                if (cmp != null) {
                    cmp.removeFocusListener(editFocusLostListener);
                    cmp.addFocusListener(editFocusLostListener);
                }
            }
        }
    } // CWTableFocusLostToEdit

    private FocusAdapter editFocusLostListener = new FocusAdapter() {

        public void focusLost(FocusEvent e) {
            CWTableEditFocusLost(e);
        }
    };

    /**
     * Editor components sit directly inside the table while editing, so a parent that is a CWTable
     * means an edit is in progress; stopCellEditing then tries to commit the value when focus
     * leaves the editor for good.
     */
    public void CWTableEditFocusLost(FocusEvent e) {
        if (!e.isTemporary()) {
            if (((Component) e.getSource()).getParent() instanceof CWTable) {
                JTable etbl = (JTable) ((Component) e.getSource()).getParent();
                etbl.getCellEditor().stopCellEditing();
            }
        }
    } // CWTableEditFocusLost

    /**
     * The listener acts only on JScrollPane sources, so the table's own scroll pane should be
     * passed; each resize then stretches the last column.
     */
    public void addResizeListener(Component comp) {
        comp.addComponentListener(new ComponentAdapter() {

            public void componentResized(ComponentEvent ce) {
                if (!(ce.getComponent() instanceof JScrollPane)) {
                    return;
                }
                recalcLastColumnSize((JScrollPane) ce.getComponent());
            }
        });
    } // addResizeListener

    /**
     * Widens the last column by the gap between total column width and viewport width. Example:
     * columns sum to 300, viewport is 420, last column is 80, so the gap is 120 and its preferred
     * width becomes 200. When columns already fill or exceed the viewport nothing changes, so
     * shrinking the viewport never narrows the column back.
     */
    public void recalcLastColumnSize(JScrollPane jv) {
        int col;
        int diff;
        int treewidth;
        int colwidth;
        int newwidth;
        int jswidth;
        TableColumn column;

        column = null;
        // get the number of columns
        col = getColumnModel().getColumnCount();
        col--;
        if (col < 0) {
            return;
        }
        treewidth = getColumnModel().getTotalColumnWidth();
        jswidth = jv.getViewport().getWidth();
        if (treewidth >= jswidth) {
            // no need to calc
            return;
        }
        diff = jswidth - treewidth;
        try {
            column = getColumnModel().getColumn(col);
        } catch (java.lang.ArrayIndexOutOfBoundsException e) {
            column = getColumnModel().getColumn(1);

        }
        colwidth = column.getWidth();
        newwidth = colwidth + diff + 0;
        column.setPreferredWidth(newwidth);
    } // recalcLastColumnSize

    // Moves keyboard focus to the component after the table.
    class ForwardFocus extends AbstractAction {

        private static final long serialVersionUID = 1L;
        JTable table;

        public ForwardFocus(JTable aTable) {
            table = aTable;
        }

        /**
         * Focus goes to the component after the table in traversal order, so Tab leaves the table
         * instead of moving between cells.
         */
        public void actionPerformed(ActionEvent ae) {
            FocusManager.getCurrentKeyboardFocusManager().focusNextComponent(table);
        }
    }

    // Moves keyboard focus to the component before the table.
    class PreviousFocus extends AbstractAction {

        private static final long serialVersionUID = 1L;
        JTable table;

        public PreviousFocus(JTable aTable) {
            table = aTable;
        }

        public void actionPerformed(ActionEvent ae) {
            FocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent(table);
        }
    }

    // Cancels the current cell edit, if any.
    class cancelEditAction extends AbstractAction {

        private static final long serialVersionUID = 1L;

        JTable table;

        public cancelEditAction(JTable aTable) {
            table = aTable;
        }

        /**
         * cancelCellEditing drops the value typed into the editor, unlike stopCellEditing, which
         * tries to commit it.
         */
        public void actionPerformed(ActionEvent ae) {
            if (table.isEditing()) {
                TableCellEditor cellEdit = table.getCellEditor();
                if (cellEdit != null) {
                    cellEdit.cancelCellEditing();
                }
            }
        }
    }

    @Override
    public int getRowHeight() {
        return super.getRowHeight();
    }

    /**
     * set flag to allow incremental search of the table.
     * If this method is never called, then incremental search is allowed.
     * If this method is called, and the flag set to false, incremental search is disable.
     * If this method is called, and the flag set to true, incremental search is enabled.
     */
    public void setAllowsKeypressFind(boolean allowKeyPressFind) {
        this.allowKeyPressFind = allowKeyPressFind;
        // With false, the listener that initSettings added is removed and typed characters no
        // longer search.
        if (this.allowKeyPressFind) {
            addKeyListener(tableKeyListener);
        } else {
            removeKeyListener(tableKeyListener);
        }
    }

    /**
     * The table's own input map overrides the UI-installed Tab and Shift+Tab bindings that move
     * between cells, so these keys now move focus out of the table.
     */
    public void setCancelCellTabbing() {
        KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        im.put(tab, "focusNextComponent");
        am.put("focusNextComponent", new ForwardFocus(this));

        KeyStroke backtab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK);
        im.put(backtab, "focusPrevComponent");
        am.put("focusPrevComponent", new PreviousFocus(this));
    }

    /**
     * keyTyped is used because it carries the typed character, which key presses do not.
     */
    private KeyListener tableKeyListener = new KeyAdapter() {

        @Override
        public void keyTyped(KeyEvent e) {
            findTableMatchingKey(e);
        }
    };

    /**
     * Each keystroke runs a one-character starts-with search over this table only, in column 0
     * (the single zero in new int[1]). Keys are not accumulated: typing "b" then "o" searches "b"
     * and then "o". Only characters that can start a Java identifier, such as letters, '$' and
     * '_', trigger a search; digits and spaces do nothing.
     */
    void findTableMatchingKey(KeyEvent e) {
        // No selection models, so we will use column 0
        findReplace.getSearchCriteria().clear();
        findReplace.addSearchCriteria(this, new int[1]);
        findReplace.setStartsWith(true);
        char chr = e.getKeyChar();
        try {
            if (Character.isJavaIdentifierStart(chr)) {
                findReplace.setSearch(Character.toString(chr));
                findReplace.findNext();
            }
        } catch (UISupportRuntimeException e1) {
            // Search failures are shown in a dialog over the window holding the table rather than
            // propagated.
            JOptionPane.showMessageDialog(SwingUtilities.getRoot(this), e1.toString());
        }
    }

    /**
     * Only motion listeners declared inside BasicTableUI (the UI's own mouse handler) are removed,
     * so dragging no longer extends the row selection; clicks still select. Other motion listeners
     * stay. A later updateUI installs the handler again.
     */
    public void disableMouseMotionRowSelection() {
        MouseMotionListener[] listeners = getMouseMotionListeners();
        for (int x = 0; x < listeners.length; x++) {
            MouseMotionListener l = listeners[x];
            // Matching on the enclosing class catches handler classes nested in BasicTableUI and
            // leaves listeners defined elsewhere untouched.
            if (l.getClass().getEnclosingClass() == BasicTableUI.class) {
                removeMouseMotionListener(l);
            }
        }
    }

    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        // The message is built only when CONFIG logging is enabled, so ordinary selection changes
        // do no string work.
        if (_javaLogger.isLoggable(Level.CONFIG)) {
            _javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME,
            "void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend)",
            new StringBuilder("changeSelection(").append(rowIndex).append(",").append(columnIndex).append(",").append(toggle).append(",").append(extend).append(")").toString());
        }
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        // After removal the global focus owner is cleared, whichever component held focus.
        FocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
    }

    /**
     * Values of 0 or below turn wrapping off; the width is measured with the table's font.
     */
    public void setMaximumToolTipWidth(int maximumToolTipWidth) {
        this.maximumToolTipWidth = maximumToolTipWidth;
    }

    /**
     * Wraps by summing character pixel widths. The break goes before the character that pushes the
     * running total past width, and the count restarts with that character's width. No break is
     * added before the final character, which stays on the previous line. Null or empty input
     * gives null.
     */
    private String createMultiLineToolTip(String toolTip, int width) {
        if (toolTip == null || toolTip.length() == 0)
            return null;

        FontMetrics fm = getFontMetrics(getFont());
        StringBuffer multiLineToolTip = new StringBuffer("<html>");
        int textWidth = 0;
        int toolTipSize = toolTip.length();
        // Example with width 20 and every character 8 pixels wide: "abcd" reaches 24 at 'c', so a
        // break goes before 'c' and the total restarts at 8, giving "<html>ab<br>cd</html>". For
        // "abc" the overflow is at the last character, so no break is added and the result is
        // "<html>abc</html>".
        for (int i = 0; i < toolTipSize; i++) {
            textWidth += fm.charWidth(toolTip.charAt(i));
            if (textWidth > width) {
                textWidth = fm.charWidth(toolTip.charAt(i));
                if (i + 1 < toolTipSize) {
                    multiLineToolTip.append("<br>");
                }
            }
            multiLineToolTip.append(toolTip.charAt(i));
        }
        multiLineToolTip.append("</html>");
        return multiLineToolTip.toString();
    }

    /**
     * DataModelBase values supply their own text through getToolTipText(null); other values use
     * toString, and a null value gives no tip.
     */
    public String buildToolTip(Object cellContents, int row, int col) {
        String tip = null;
        if (cellContents instanceof DataModelBase) {
            tip = ((DataModelBase) cellContents).getToolTipText(null);
        } else if (cellContents != null) {
            tip = cellContents.toString();
        }
        return tip;
    }

    @Override
    public String getToolTipText(MouseEvent me) {
        // Points outside any cell give -1 for row or column, and no tooltip is shown.
        int row = rowAtPoint(me.getPoint());
        int col = columnAtPoint(me.getPoint());
        if (row < 0 || col < 0) {
            return null;
        } else {
            String tip = null;
            if (maximumToolTipWidth > 0) {
                tip = createMultiLineToolTip(buildToolTip(row, col), maximumToolTipWidth);
            } else {
                tip = buildToolTip(row, col);
            }
            return tip;
        } // end-if
    } // getToolTipText

    /**
     * Returns the tip only when the cell looks cut off, unless the value is a DataModelBase that
     * asks to show its tip always. Example: the renderer prefers 140 pixels in a 100-pixel column,
     * so the tip is shown; at 90 pixels the result is null.
     */
    private String buildToolTip(int row, int col) {
        Object cellContents = getValueAt(row, col);
        String tip = buildToolTip(cellContents, row, col);
        if (tip == null) {
            return null;
        }
        if (cellContents instanceof DataModelBase && ((DataModelBase) cellContents).isToolTipAlwaysDisplayed()) {
            return tip;
        }
        Component c = null;
        TableCellRenderer tcr = getCellRenderer(row, col);
        if (tcr != null) {
            // The renderer is asked as if the cell were neither selected nor focused, so the
            // measured width does not depend on selection state.
            c = tcr.getTableCellRendererComponent(this, cellContents, false, false, row, col);
        } else {
            c = new JLabel(cellContents.toString());
        }
        int itemWidth = c.getPreferredSize().width;
        int colWidth = getTableHeader().getColumnModel().getColumn(col).getWidth();
        return itemWidth > colWidth ? tip : null;
    }

    /**
     * Moves the selected rows one row down or up, keeping them selected. Nothing is moved if no row is selected, all
     * rows are selected, or the selection already touches the end in the move direction.
     * 
     * @param down
     *            true to move the rows down, false to move them up
     */
    public void moveTableRows(boolean down) {
        // The model must be a DefaultTableModel because of the cast below. moveRow reports the
        // rows as updated rather than moved, so the selection does not follow them; each run is
        // deselected before the move and reselected at its new place.
        if (getSelectedRowCount() == 0)
            return;
        int[] selectedRows = getSelectedRows();
        // The first selected row is remembered so the view can scroll to where it ends up.
        int scrollTo = selectedRows[0];
        if (getRowCount() == selectedRows.length)
            return;
        int moveDirection = 0;
        if (down) {
            if (selectedRows[selectedRows.length - 1] == getRowCount() - 1)
                return;
            moveDirection = 1;
        } else {
            if (selectedRows[0] == 0)
                return;
            moveDirection = -1;
        }
        // Works through runs of consecutive selected rows. Example moving down with {2,3,5}
        // selected: rows 2 and 3 are toggled off, moveRow(2, 3, 3) shifts them to 3 and 4, those
        // are toggled on, and i skips past the run; then row 5 moves to 6. The new selection is
        // {3,4,6}.
        for (int i = 0; i < selectedRows.length; i++) {
            int count = 0;
            // Toggling an already selected row deselects it, here and for the rest of the run
            // below.
            changeSelection(selectedRows[i], 0, true, false);
            // Need to run through array looking for consecutive values, i.e. 5,6,7,8
            for (int j = i + 1; j < selectedRows.length; j++) {
                if (selectedRows[j] == selectedRows[j - 1] + 1) {
                    count++;
                    changeSelection(selectedRows[j], 0, true, false);
                } else {
                    break;
                }
            }

            ((DefaultTableModel) getModel()).moveRow(selectedRows[i], selectedRows[i] + count, selectedRows[i]
            + moveDirection);
            changeSelection(selectedRows[i] + moveDirection, 0, true, false);
            for (int j = 1; j <= count; j++) {
                changeSelection(selectedRows[i + j] + moveDirection, 0, true, false);
            }
            // Skips the rows already handled as part of this run; the loop increment then moves to
            // the next run.
            i += count;
        }
        // Scrolls to the new position of the first selected row, for example row 3 after moving
        // row 2 down.
        scrollRectToVisible(getCellRect(scrollTo + moveDirection, 0, true));
    }
    
    @Override
    protected JTableHeader createDefaultTableHeader() {
        // The JTable constructor calls this, so every CWTable gets a CWJTableHeader built on its
        // current column model.
        return new CWJTableHeader(columnModel);
    }

}
