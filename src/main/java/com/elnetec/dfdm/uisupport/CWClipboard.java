/*
 * Holds cut or copied rows of a tree table or a table, and pastes tree table nodes back into a
 * tree table as undoable edits. copy and cut store a selection object as both contents and owner,
 * record the mode and data flavor, and start a fresh CompoundEdit. paste goes ahead only when
 * asked for the stored flavor; it inserts clones of the stored nodes under or beside the selected
 * node and gathers each model edit into that compound edit, which getUndoableEdit then returns.
 * Mode and flavor stay set until the next copy or cut.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableModel;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableNodeSelection;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

public class CWClipboard extends Clipboard
{
    public final static int  COPY_MODE  = 1;

    public final static int  CUT_MODE   = 2;

    private int              mode;

    private DataFlavor       flavor;

    private UndoableEdit     undoableEdit;

    public CWClipboard(String name)
    {
        super(name);
        init();
    }

    void init()
    {
        // -1 matches neither COPY_MODE nor CUT_MODE; a null flavor makes paste do nothing and
        // isEmpty return true until the first copy or cut.
        mode = -1;
        flavor = null;
    }

    public void copy(JCWTreeTable treeTable, DataFlavor flavor)
    {
        TreeTableNodeSelection nodes = new TreeTableNodeSelection();
        // The fresh CompoundEdit is still in progress, so the next paste adds its edits to it
        // instead of creating another.
        this.setUndoableEdit(new CompoundEdit());

        TreeSelectionModel tsm = treeTable.getTree().getSelectionModel();
        TreePath[] paths = tsm.getSelectionPaths();
        if (paths != null)
        {
            for (int x = 0; x < paths.length; x++)
            {
                DefaultTreeTableNode node = (DefaultTreeTableNode) (paths[x]).getLastPathComponent();
                nodes.addNode(node);
            }
        }
        this.mode = COPY_MODE;
        this.flavor = flavor;
        // The selection is passed as both contents and owner.
        this.setContents(nodes, nodes);
    }

    public void copy(CWTable table, DataFlavor flavor)
    {
        CWTableRowSelection rows = new CWTableRowSelection();
        setUndoableEdit(new CompoundEdit());

        int[] selected = table.getSelectedRows();
        CWTableModel model = (CWTableModel) table.getModel();
        for (int i = 0; i < selected.length; i++)
        {
            rows.addRow(model.getUserObjectAt(selected[i]));
        }
        this.mode = COPY_MODE;
        this.flavor = flavor;
        this.setContents(rows, rows);
    }

    public void cut(JCWTreeTable treeTable, DataFlavor flavor)
    {
        copy(treeTable, flavor);
        // Cut stores exactly what copy stores and only the mode differs; nothing is removed from
        // the source until paste.
        this.mode = CUT_MODE;
    }

    public void cut(CWTable table, DataFlavor flavor)
    {
        copy(table, flavor);
        this.mode = CUT_MODE;
    }

    public void paste(JCWTreeTable treeTable, DataFlavor flavor)
    {
        if (this.flavor == null)
        {
            return;
        }

        // A request for a different flavor is ignored silently.
        if (this.flavor.equals(flavor))
        {
            paste(treeTable);
        }
    }

    public boolean isEmpty(DataFlavor flavor)
    {
        // Reports empty whenever the flavor differs from the stored one, without reading the
        // contents.
        if (this.flavor == null || !this.flavor.equals(flavor))
        {
            return true;
        }
        List nodes = new ArrayList();

        try
        {
            TreeTableNodeSelection selection = (TreeTableNodeSelection) super.getContents(null);
            if (selection != null)
            {
                nodes = (List) selection.getTransferData(flavor);
            }
        }
        catch (UnsupportedFlavorException ufe)
        {
            ufe.printStackTrace();
        }
        return (nodes.isEmpty());
    }

    private void paste(JCWTreeTable treeTable)
    {
        if (!(treeTable.getTree().getModel() instanceof DefaultTreeTableModel))
        {
            return;
        }

        DefaultTreeTableModel model = (DefaultTreeTableModel) treeTable.getTree().getModel();
        List nodes = new ArrayList();

        try
        {
            TreeTableNodeSelection selection = (TreeTableNodeSelection) super.getContents(null);
            nodes = (List) selection.getTransferData(flavor);
        }
        catch (UnsupportedFlavorException ufe)
        {
            ufe.printStackTrace();
            return;
        }

        DefaultTreeTableNode targetNode;
        DefaultTreeTableNode parent;
        int index = 0;

        TreeSelectionModel tsm = treeTable.getTree().getSelectionModel();
        TreePath targetPath = tsm.getSelectionPath();
        if (targetPath == null)
        {
            return;
        }
        Object target = targetPath.getLastPathComponent();
        if (target instanceof DefaultTreeTableNode)
        {
            targetNode = (DefaultTreeTableNode) target;

            // Example: if the selected node allows children, clones go in as its children starting
            // at index 0; if it is a leaf at index 2 of its parent, the first clone goes to index
            // 2, which pushes the leaf to 3.
            parent = targetNode;
            if (!targetNode.getAllowsChildren())
            {
                parent = targetNode.getParent();
                index = parent.getIndex(targetNode);
            }

            CompoundEdit ce = (CompoundEdit) this.getUndoableEdit();
            // After one paste the compound edit has ended, so a later paste collects its edits
            // into a new one.
            if (!ce.isInProgress())
            {
                ce = new CompoundEdit();
            }
            Iterator itr = nodes.iterator();
            while (itr.hasNext())
            {
                Object source = itr.next();
                if (source instanceof DefaultTreeTableNode)
                {
                    DefaultTreeTableNode sourceNode = (DefaultTreeTableNode) source;
                    if (mode == CUT_MODE)
                    {
                        // In cut mode the original node is removed before its clone is inserted,
                        // and the removal's edit is read from the tree table right after the model
                        // call.
                        model.removeNode(sourceNode);
                        ce.addEdit(treeTable.getUndoableEdit());
                    }

                    DefaultTreeTableNode newNode = (DefaultTreeTableNode) sourceNode.clone();
                    model.insertNode(index, parent, newNode);
                    ce.addEdit(treeTable.getUndoableEdit());

                    // Each clone goes right after the previous one, keeping the stored order; in
                    // the leaf example the second clone lands at index 3, still ahead of the leaf.
                    index = parent.getIndex(newNode) + 1;
                }
            }

            ce.end();
            this.setUndoableEdit(ce);
        }

        if (mode == CUT_MODE)
        {
            // Clearing the contents after a cut allows only one paste of cut nodes.
            super.setContents(null, null);
        }
    }

    public int getMode()
    {
        return (mode);
    }

    public UndoableEdit getUndoableEdit()
    {
        return this.undoableEdit;
    }

    public void setUndoableEdit(UndoableEdit undoableEdit)
    {
        this.undoableEdit = undoableEdit;
    }
}
