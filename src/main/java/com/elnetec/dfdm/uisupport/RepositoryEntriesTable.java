/*
 * Shows repository entries in a four-column, read-only table of name, type, owner and description.
 * populateTable builds entries from an ObjectList, skips the listed system templates, orders and
 * de-duplicates them through a TreeMap, then refills the shared model mdlRepositoryEntries. It
 * stores each RepositoryEntry as the row's user object so getSelectedItems can return it. Column
 * widths are recomputed by setColumnWidths after each fill and whenever an ancestor is resized,
 * but only once the table sits in a JViewport. Header clicks sort by column, tooltips show the
 * full text of some cells, and Tab leaves the table.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.managerapi.ObjectList;

import java.awt.FontMetrics;
import java.awt.KeyboardFocusManager;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/**
 * Table that lists repository entries (name, type, owner, description). Cells are not editable.
 */
public class RepositoryEntriesTable extends CWTable {
    private static final long serialVersionUID = 1L;
    /**
     * Headings set on the model by populateTable, and by setColumnWidths when the column model is
     * empty; setTypeColumnName replaces the first one.
     */
    private String[] columnNames = {"Column Title", "Type", "Owner", "Description"};

    /**
     * Extra pixels added to every measured cell text width, on top of the table's left and right
     * insets.
     */
    public static final int COLUMN_WIDTH_FUDGE_FACTOR = 3;

    /**
     * The single model behind the table; it refuses edits for every cell, as does the table's own
     * isCellEditable.
     */
    CWTableModel mdlRepositoryEntries = new CWTableModel() {
        private static final long serialVersionUID = 1L;

        public boolean isCellEditable(int row, int col) {
            return false;
        }
    };

    public RepositoryEntriesTable() throws CWDataConnectorException {
        init();
    }

    private void init() throws CWDataConnectorException {
        setModel(mdlRepositoryEntries);

        // Resizing an ancestor such as the scroll pane changes the viewport extent, so the widths
        // are redone to fill the new width.
        addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
            public void ancestorResized(HierarchyEvent he) {
                setColumnWidths();
            }
        });

        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                // columnAtPoint gives -1 outside any column, which matches no case and leaves the
                // order unchanged.
                int keyColumn = columnAtPoint(me.getPoint());
                switch (keyColumn) {
                case 0:
                case 1:
                case 2:
                case 3:
                    ((CWTableModel) getModel()).sortByColumn(keyColumn);
                    break;
                }
            }
        });

    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Gives a tooltip for the name, type and description columns only; the owner column and points
     * below the last row get none.
     */
    public String getToolTipText(MouseEvent me) {
        JTable table = (JTable) me.getSource();
        int row = table.rowAtPoint(me.getPoint());
        if (row < 0)
            return null;
        Object obj = null;
        switch (table.columnAtPoint(me.getPoint())) {
        case 0:
            obj = table.getValueAt(row, 0);
            break;
        case 1:
            obj = table.getValueAt(row, 1);
            break;
        case 3:
            obj = table.getValueAt(row, 3);
            break;
        default:
            return null;
        }

        // The cast relies on these cells holding Strings, as populateTable puts there; an empty or
        // whitespace-only value yields null so no blank tooltip appears.
        String theCell = (String) obj;
        if (theCell.length() == 0)
            return null;
        if (theCell.trim().length() == 0)
            return null;

        return (String) obj;

    }

    /**
     * Fills the table with the entries of the given list, sorted by name, type and owner.
     */
    public void populateTable(ObjectList repoList) {
        // Keys are name_type_owner, so rows come out in that string order, and an entry whose
        // three fields match an earlier one replaces it.
        TreeMap<String, RepositoryEntry> sortedList = new TreeMap<String, RepositoryEntry>();

        for (int i = 0; i < repoList.getResultCount(); i++) {

            // Every list of the ObjectList is read at the same index i, so they must be parallel
            // and each hold at least getResultCount items.
            RepositoryEntry re = new RepositoryEntry(repoList.getObjName().get(i), repoList.getObjId().get(i), repoList
                    .getCreateDate().get(i), repoList.getOwner().get(i), repoList.getDescription().get(i), repoList
                    .getRepObjectTypes().get(i));
            // Skip the system function templates
            if (re.objectType.equalsIgnoreCase("Data Generation Function Template".toString())
                    && re.owner.equals("fileaidcs"))
                continue;

            sortedList.put(re.getName() + "_" + re.getObjectType() + "_" + re.getOwner(), re);

        }

        // Drop the old contents of the tables
        if (mdlRepositoryEntries.getRowCount() != 0) {
            // Row 0 is removed numRows times because each removal shifts the remaining rows up;
            // the count is read first since it shrinks during the loop.
            int numRows = mdlRepositoryEntries.getRowCount();
            for (int i = 0; i < numRows; i++)
                mdlRepositoryEntries.removeRow(0);
        }

        // Setting the identifiers on every fill picks up any heading changed by setTypeColumnName
        // since the last fill.
        mdlRepositoryEntries.setColumnIdentifiers(columnNames);

        // Create an iterator
        Iterator<String> itr = sortedList.keySet().iterator();
        while (itr.hasNext()) {
            // Get element
            String key = itr.next();
            RepositoryEntry re = sortedList.get(key);
            Object[] colData = new Object[4];
            colData[0] = re.getName();
            colData[1] = re.getObjectType();
            colData[2] = re.getOwner();
            colData[3] = re.getDescription();
            // The entry goes in as the row's user object, which getSelectedItems reads back.
            mdlRepositoryEntries.addRow(colData, re);
        }

        // Widths are measured after the new rows are in, so the longest new text sets each
        // column's minimum.
        setColumnWidths();
        ((CWTableModel) getModel()).sortByColumn(0);
    }

    /**
     * Selects the clicked row on a double click when the modifiers value equals 16; a click
     * outside any row (row -1) is ignored.
     */
    public void repositoryEntriesTable_mouseClicked(MouseEvent me) {
        if (me.getModifiers() == 16 && me.getClickCount() == 2) {
            int row = rowAtPoint(me.getPoint());
            if (row >= 0)
                setRowSelectionInterval(row, row);
        }
    }

    /**
     * Gives each column the larger of its widest cell text and a share of the viewport width,
     * taking columns left to right from what remains, and gives the description column whatever is
     * left. Nothing happens outside a JViewport or while the viewport has zero width.
     */
    void setColumnWidths() {

        int portWidth = 0;

        // Make sure that it is a viewport.
        if (!(this.getParent() instanceof JViewport)) {
            return;
        }

        JViewport viewPort = (JViewport) getParent();
        portWidth = viewPort.getExtentSize().width;

        if (portWidth == 0)
            return;

        int insetWidth = getInsets().left + getInsets().right;

        TableColumnModel tcm = getColumnModel();

        if (tcm.getColumnCount() == 0) {
            mdlRepositoryEntries.setColumnIdentifiers(columnNames);
        }

        FontMetrics fm = getFontMetrics(getFont());
        int tblNameColWidth = 0;
        int tblDescColWidth = 0;
        int tblUserColWidth = 0;
        int tblTypeColWidth = 0;
        String item;
        int itemWidth;

        // Each cell width is its text width in the table font plus the left and right insets plus
        // COLUMN_WIDTH_FUDGE_FACTOR; toString requires that no cell is null.
        for (int x = 0; x < this.getRowCount(); x++) {
            item = getValueAt(x, 0).toString();
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblNameColWidth = Math.max(tblNameColWidth, itemWidth);

            item = getValueAt(x, 1).toString();
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblTypeColWidth = Math.max(tblTypeColWidth, itemWidth);

            item = getValueAt(x, 2).toString();
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblUserColWidth = Math.max(tblUserColWidth, itemWidth);

            item = getValueAt(x, 3).toString();
            itemWidth = SwingUtilities.computeStringWidth(fm, item) + insetWidth
                    + COLUMN_WIDTH_FUDGE_FACTOR;
            tblDescColWidth = Math.max(tblDescColWidth, itemWidth);
        }

        // Example with an 800-pixel viewport and short texts: name gets 800*5/16 = 250, leaving
        // 550; type gets 550/3 = 183, leaving 367; owner gets 367/3 = 122, leaving 245 for
        // description.
        tblNameColWidth = Math.max(tblNameColWidth, portWidth * 5 / 16);
        tcm.getColumn(0).setPreferredWidth(tblNameColWidth);
        portWidth -= tblNameColWidth;

        tblTypeColWidth = Math.max(tblTypeColWidth, portWidth * 1 / 3);
        tcm.getColumn(1).setPreferredWidth(tblTypeColWidth);
        portWidth -= tblTypeColWidth;

        tblUserColWidth = Math.max(tblUserColWidth, portWidth * 1 / 3);
        tcm.getColumn(2).setPreferredWidth(tblUserColWidth);
        portWidth -= tblUserColWidth;

        tcm.getColumn(3).setPreferredWidth(portWidth);
    }

    /**
     * Only changes the stored heading; it shows on the table after the next populateTable.
     */
    public void setTypeColumnName(String name) {
        columnNames[0] = name;
    }

    /**
     * Returns the RepositoryEntry of each selected row in the order getSelectedRows lists them, or
     * an empty Vector when nothing is selected.
     */
    public Vector<RepositoryEntry> getSelectedItems() {
        RepositoryEntry re = null;
        Vector<RepositoryEntry> objList = new Vector<RepositoryEntry>();
        int[] selectedRows = this.getSelectedRows();
        int selCount = selectedRows.length;
        for (int index = 0; index < selCount; index++) {
            re = (RepositoryEntry) mdlRepositoryEntries.getUserObjectAt(selectedRows[index]);
            objList.add(re);
        }

        return objList;

    }

    /**
     * Tab and Shift+Tab move the focus out of the table instead of between cells.
     */
    protected void processKeyEvent(KeyEvent ke) {

        // The pressed, typed and released events for Tab are all consumed so the table's own Tab
        // handling never runs; only the typed event moves the focus, so one keystroke moves it
        // once.
        if (ke.getKeyChar() == '\t') {

            if (ke.getID() == KeyEvent.KEY_TYPED) {
                KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();

                if (ke.isShiftDown()) {

                    focusManager.focusPreviousComponent();

                } else {

                    focusManager.focusNextComponent();

                }

            }

            ke.consume();

        } else {
            super.processKeyEvent(ke);
        }
    }
}
