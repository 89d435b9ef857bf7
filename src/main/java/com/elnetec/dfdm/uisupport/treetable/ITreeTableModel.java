package com.elnetec.dfdm.uisupport.treetable;

import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeModel;

/**
 * An interface for the ITreeTableModel. This class extends the TreeModel
 * interface by allowing the classes that an implement it to follow the
 * TreeModel conventions.
 */
public interface ITreeTableModel extends TreeModel {

    /**
     * Return the number of columns to be displayed in the tree table.
     * @return the int representing the number of columns in the tree table 
     */
    public int getColumnCount();

    /**
     * Return the name of the specified column.
     * @param colId the id number of the column to be retrieved
     * @return a String representing the name of the column
     */
    public String getColumnName(int colId);

    /**
     * Return the object class for the specified column number.
     * @param colId the id number of the column to be retrieved
     * @return the Class object associated with the column
     */
    public Class getColumnClass(int colId);

    /**
     * Return the object value for the specified column with colId.
     * @param colId the id number of the column to be retrieved
     * @param o the object whose row column is to be retrieved
     * @return the Object value of the column with colId 
     */
    public Object getValueAt(Object o, int colId);

    /**
     * Check whether the specified column and row are editable.
     * @param row the row said to be editable or not
     * @param colId the id number of the column to be set
     * @return the boolean set for this row's colId indicating whether it is editable
     */
    public boolean isCellEditable(Object row, int colId);

    /**
     * Set the value of the specified column in the tree table.
     * @param value the new value for the column
     * @param row the row whose column is to be set
     * @param colId the id number of the column to be set
     */
    public void setValueAt(Object value, Object row, int colId);

    /**
     * Set the value of the specified column in the tree table.
     * @param value the new value for the column
     * @param row the row whose column is to be set
     * @param colId the id number of the column to be set
     */
    public void setValueAt(Object value, int row, int colId);

    /**
     * Return the abstract table model so that it can be manipulated.
     * @return the AbstractTableModel for this tree table
     */
    public AbstractTableModel getAbstractTableModel();

    /**
     * Set the specified AbstractTableModel to this table model.
     * @param abstractModel the AbstractTableModel for this tree table
     */
    public void setAbstractTableModel(AbstractTableModel abstractModel);

}
