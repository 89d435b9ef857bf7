/*
 * Lets the user pick, from a read-only tree table cloned from the record layout, the field that
 * sets the array size for the current node. The constructor takes that node from the tree
 * parameters, buildTable clones the tree and finds the same node inside the clone, and jbInit lays
 * out the name box, the table and the buttons. Each click goes through updateSelection, which
 * records the clicked node and its entry and shows the field's qualified name. OK or a double
 * click calls doOK, which runs isValidSelection and, on success, hands the qualified name to the
 * parent through setField and disposes the dialog.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.ITreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class FieldSelectDialog extends CWDialog {
    private IMasterModel masterModel = null;
    private JPanel pnlSize = new JPanel();
    private Border border1;
    private JButton btnCancel = new JButton();
    private JButton btnOK = new JButton();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private BorderLayout borderLayout1 = new BorderLayout();
    private TitledBorder titledBorder1;
    private JPanel jPanel1 = new JPanel();
    private JLabel jLabel1 = new JLabel();
    private JTextField nameOfSelectedField = new JTextField();
    private JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Supplies both the full tree model that buildTable clones and the current node that becomes
     * dependentRec.
     */
    TreeTableParms treeTableParms;
    /**
     * Kept as a plain Dialog, but doOK casts it to SizeDialog, so the caller must pass a
     * SizeDialog or OK fails with a ClassCastException.
     */
    private Dialog parent = null;
    private JCWTreeTable tableSelect = null;
    private DefaultTreeTableModel selectModel = null;
    /**
     * User object of the last clicked node; isValidSelection tests it for being a Field of an
     * accepted type.
     */
    private IDataDefEntry selectedEntry = null;
    /**
     * Starts as the caller's node; buildTable then points it at the matching node in the clone, so
     * that it shares a parent with rows clicked in the table.
     */
    private DefaultTreeTableNode dependentRec = null;
    /**
     * The last clicked node; doOK reads its user object for the name handed to the parent.
     */
    private DefaultTreeTableNode selectedFld = null;
    private GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * selector for setting the field used as the
     * array size for the dependent object
     * @param dlog
     * @param treeTableParms
     * @param currentFieldName
     * @param masterModel
     */
    public FieldSelectDialog(JDialog dlog, TreeTableParms treeTableParms,
                             String currentFieldName, IMasterModel masterModel) {
        super(dlog, "Select Dependent Field");
        this.masterModel = masterModel;
        this.treeTableParms = treeTableParms;
        parent = dlog;

        // Must be set before buildTable, which reads this node's fully qualified name to find it
        // in the clone.
        dependentRec = treeTableParms.getCurrentNode();

        //selectedFld based on the treeTableParm object value;
        selectedFld = dependentRec;

        // Must run before jbInit, because jbInit places tableSelect in the scroll pane and
        // tableSelect is still null until buildTable creates it.
        buildTable();

        // A layout failure is only printed; the dialog is still filled in and centred afterwards.
        try {
            jbInit();
            this.pack();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the name the caller passed, not one taken from the tree, until the user clicks a
        // row.
        nameOfSelectedField.setText(currentFieldName);

        // disable OK button until the user makes a selection
        btnOK.setEnabled(false);

        // Runs after pack so the dialog's final size is known when it is centred.
        this.centerDialog();
    }

    /**
     * Build a TreeTable from a copy of the record tree
     */
    private void buildTable() {

        // get the full record tree
        DefaultTreeTableModel dttm = treeTableParms.getTreeTableModel();

        // get the path of the sizing field to correctly locate it in the clone
        String fqDependentRecName = dependentRec.getFullyQualifiedName();

        // get a clone of the tree before locating the sizing field
        DefaultTreeTableNode root =
            (DefaultTreeTableNode)((DefaultTreeTableNode)dttm.getRoot()).clone();

        // locate the correct sizing field
        dependentRec = root.getNodeWithThisFullyQualifiedName(fqDependentRecName);

        // create table model
        selectModel = new DefaultTreeTableModel(root, 
        	new String[] {"Record Layout", "Type"}, 
          new Class[] {ITreeTableModel.class, String.class});

        // make sure no editing is allowed
        selectModel.setEditable(false);

        // create table
        tableSelect = new JCWTreeTable(selectModel);

        // make sure cell selection is turned off
        tableSelect.setCellSelectionEnabled(false);

        // allow only 1 row to be selected at a time
        tableSelect.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Whole rows are selected and columns are not, so updateSelection can read the clicked row
        // as a tree node.
        tableSelect.setRowSelectionAllowed(true);
        tableSelect.setColumnSelectionAllowed(false);

        // add icons
        tableSelect.getTree().setCellRenderer(masterModel.getDataModelHelper()
                                                         .getUIHelper()
                                                         .getTreeCellRenderer());

        // manage the mouse clicks
        tableSelect.addMouseListener(new MouseAdapter() {
                // Every click, single or double, passes through here, so the selection is always
                // updated before a double click can act as OK.
                public void mouseClicked(MouseEvent me) {
                    FieldSelectDialog.this.tableSelect_mouseClicked(me);
                }
            });

        // force this.selectedEntry to start with the first child of the root
        selectedEntry = (IDataDefEntry)((DefaultTreeTableNode)root.getChildAt(0))
                                                                  .getUserObject();
    }

    /**
     * Builds the content-pane grid: pnlSize sits in column 0 across both rows and takes all extra
     * space, while OK (row 0) and Cancel (row 1) sit in column 1 at a fixed 60 by 20 with 14
     * pixels of internal horizontal padding.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(134, 134, 134)), "Field Selection");
        this.getContentPane().setLayout(gridBagLayout2);
        pnlSize.setBorder(BorderFactory.createEtchedBorder());
        // The table panel can shrink to 240 by 75 but starts at 250 by 200; pack uses the
        // preferred size.
        pnlSize.setMinimumSize(new Dimension(240, 75));
        pnlSize.setPreferredSize(new Dimension(250, 200));
        pnlSize.setLayout(borderLayout1);
        btnCancel.setMaximumSize(new Dimension(60, 20));
        btnCancel.setMinimumSize(new Dimension(60, 20));
        btnCancel.setPreferredSize(new Dimension(60, 20));
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FieldSelectDialog.this.btnCancel_actionPerformed(e);
                }
            });
        btnOK.setMaximumSize(new Dimension(60, 20));
        btnOK.setMinimumSize(new Dimension(60, 20));
        btnOK.setPreferredSize(new Dimension(60, 20));
        btnOK.setText("OK");
        btnOK.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FieldSelectDialog.this.btnOK_actionPerformed(e);
                }
            });
        jLabel1.setText("Selected Field");
        nameOfSelectedField.setMinimumSize(new Dimension(150, 21));
        nameOfSelectedField.setPreferredSize(new Dimension(150, 21));
        // Read-only because the shown name must change only through updateSelection or the
        // constructor.
        nameOfSelectedField.setEditable(false);
        jPanel1.setLayout(gridBagLayout1);
        this.getContentPane()
            .add(btnCancel,
            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 14, 0));
        // Weights of 1.0 on both axes send all resizing to the table panel, so the buttons keep
        // their size when the dialog grows.
        this.getContentPane()
            .add(pnlSize,
            new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 0), 0, 0));
        pnlSize.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 6), 0, 0));
        // The horizontal fill and 1.0 weight let the name box stretch with the panel while the
        // label keeps its width.
        jPanel1.add(nameOfSelectedField,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 5, 5), 0, 0));
        pnlSize.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(tableSelect);
        tableSelect.addResizeListener(jScrollPane1);
        this.getContentPane()
            .add(btnOK,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(13, 10, 0, 10), 14, 0));
    }

    private void btnOK_actionPerformed(ActionEvent e) {
        this.doOK();
    }

    /**
     * Cancel closes the dialog without calling setField, so the parent keeps its current field.
     */
    private void disposeFieldSelectDialog() {
        this.dispose();
    }

    private void btnCancel_actionPerformed(ActionEvent e) {
        this.disposeFieldSelectDialog();
    }

    private void tableSelect_mouseClicked(MouseEvent me) {
        updateSelection();

        // A double click acts as OK only when the event's modifiers equal exactly 16; any other
        // modifier value leaves it as a plain selection.
        if ((me.getModifiers() == 16) && (me.getClickCount() == 2)) {
            this.doOK();
        }
    }

    /**
     * Update selectedEntry from the user's selection in the tree table
     */
    private void updateSelection() {
        // With no selected row, the previous selection, the shown name and the OK button state all
        // stay as they were.
        if (tableSelect.getselectedRowCount() == 0) {
            return;
        }

        Object selectedComponent = tableSelect.getclickedRow();

        // A null clicked row also leaves everything unchanged, and OK stays disabled if nothing
        // was picked before.
        if (selectedComponent == null) {
            return;
        }

        // enable OK button if user made a selection
        btnOK.setEnabled(true);

        // OK is enabled for any clicked row, but only a tree-node row replaces selectedFld and
        // selectedEntry.
        if (selectedComponent instanceof DefaultTreeTableNode) {
            selectedFld = (DefaultTreeTableNode)selectedComponent;
            selectedEntry = (IDataDefEntry)((DefaultTreeTableNode)selectedComponent)
                .getUserObject();

            // Records and other non-field entries clear the name box but still become the
            // selection; isValidSelection then rejects them when OK is pressed.
            if (selectedEntry instanceof Field) {
                nameOfSelectedField.setText(masterModel.getDataModelHelper()
                                                       .getQualifiedName((Field)selectedEntry));
            } else // selected row was not a field, reset name display
             {
                nameOfSelectedField.setText("");
            }
        }
    }

    /**
    * Perform validity checks, pass the field name to the parent dialog if all is okay.  Then dispose dialog.
    */
    private void doOK() {
        // On success only the field's qualified name leaves this dialog; the parent stores it
        // through setField.
        if (isValidSelection()) {
            String newName = ((Field)selectedFld.getUserObject()).getQualifiedName();
            ((SizeDialog)parent).setField(newName);
            this.dispose();
        } else {
            // Invalid entry
            try {
                // On a rejected selection a message from the shared resource bundle is shown and
                // this dialog stays open, so the user can pick again.
                new CWOptionPane(this, 81600, null,
                    0,
                    CWDataConnectorException.getResourceBundle());
            } catch (UISupportRuntimeException uire) {
                // If the message box itself cannot be built, the error is reported against the
                // application's main frame instead.
                CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper()
                                                                                  .getUIHelper()
                                                                                  .getFrameInstance(),
                    uire);
            }
        }
    }

    /**
     * Check against current user selection for predicates:
     * 1) integer, decimal, or packed type
     * 2) peer sibling
     * 3) is above (precedes) dependent rec
     */
    private boolean isValidSelection() {
        // Example: the parent's children are [count INTEGER, label STRING, items] with items as
        // dependentRec; count passes (Field, INTEGER, same parent, index 0 < 2), label fails the
        // type test, a field listed after items fails the index test, and items itself fails
        // because equal indexes are not less.
        if ((selectedEntry instanceof Field) &&
                isAcceptableFieldType((Field)selectedEntry) &&
                dependentRec.getParent().equals(selectedFld.getParent())) {
            // Both positions come from the same child list, so the check is about order among
            // siblings; indexOf finds nodes by equals.
            ArrayList children = dependentRec.getParent().getChildrenList();

            if (children.indexOf(selectedFld) < children.indexOf(dependentRec)) {
                return (true);
            }
        }

        return (false);
    }

    /**
     * @param field
     * @return true if a field type that is integer, packed, or decimal
     */
    private boolean isAcceptableFieldType(Field field) {
        // Only INTEGER, PACKED and DECIMAL pass; every other type returns false.
        if ((field.getType() == FieldType_ENUM.INTEGER) ||
                (field.getType() == FieldType_ENUM.PACKED) ||
                (field.getType() == FieldType_ENUM.DECIMAL)) {
            return true;
        } else {
            return false;
        }
    }
}
