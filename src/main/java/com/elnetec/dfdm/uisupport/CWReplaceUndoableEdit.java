/*
 * Records one cell replacement in a tree table so it can be undone and redone. The constructor
 * stores the table, the old text (search), the new value (replace) and the cell position. Undo
 * writes the old text back into that cell, and redo writes the new value. Both skip the write when
 * the row or column is negative or the old text is null.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Undoable edit for a replace of a value in a cell of a tree table.
 */
public class CWReplaceUndoableEdit extends AbstractUndoableEdit
{
    // original is currently a String but could be an object other than a String
    private String search;

    private Object replace;

    private JCWTreeTable treeTable;

    /**
     * The default -1 marks no cell. Until a real row and column are set, undo and redo change
     * nothing in the table.
     */
    private int row = -1;

    private int column = -1;

    public CWReplaceUndoableEdit(JCWTreeTable treeTable,
                                 String search,
                                 Object replace,
                                 int row,
                                 int column)
    {
        super();
        setTreeTable(treeTable);
        setSearchObject(search);
        setReplaceObject(replace);
        setRow(row);
        setColumn(column);
    }

    public JCWTreeTable getTreeTable()
    {
        return treeTable;
    }
    
    public void setTreeTable(JCWTreeTable treeTable)
    {
        this.treeTable = treeTable;
    }

    public String getSearchObject()
    {
        return search;
    }

    public void setSearchObject(String search)
    {
        this.search = search;
    }

    public Object getReplaceObject()
    {
        return replace;
    }

    public void setReplaceObject(Object replace)
    {
        this.replace = replace;
    }

    public int getRow()
    {
        return row;
    }

    public void setRow(int row)
    {
        this.row = row;
    }

    public int getColumn()
    {
        return column;
    }

    public void setColumn(int column)
    {
        this.column = column;
    }

    /* (non-Javadoc)
     * @see javax.swing.undo.UndoableEdit#undo()
     */
    @Override
    public void undo() throws CannotUndoException
    {
        // super.undo() throws CannotUndoException when the edit is not in an undoable state, so
        // the cell is written only after that check passes.
        super.undo();

        if (row > -1 && column > -1 && search != null)
        {
            treeTable.setValueAt(search, row, column);
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.undo.UndoableEdit#redo()
     */
    @Override
    public void redo() throws CannotRedoException
    {
        super.redo();

        // The guard tests search rather than replace, so a null replacement is still written to
        // the cell on redo.
        if (row > -1 && column > -1 && search != null)
        {
            treeTable.setValueAt(replace, row, column);
        }
    }

}
