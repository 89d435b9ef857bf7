package com.elnetec.dfdm.uisupport;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Extends the DefaultTableModel with several convenience and helper methods such as, associating a user object with
 * each row, sorting on a particular column, etc.
 * 
 */
public class CWTableModel extends DefaultTableModel
{
  /**
   * Auto-generated serial version ID value
   */
  private static final long serialVersionUID = -2197622675786941133L;

  /**
   * One entry per model row: userObjects.get(i) belongs to row i. Every method that adds, removes
   * or reorders rows must change this vector at the same index, or user objects end up on the
   * wrong rows.
   */
  Vector userObjects = new Vector();
  boolean sortAscending = true;
  int lastKeyColumn = -1;
  /**
   * Compares keys by toString(), ignoring case. The direction is read from sortAscending on every
   * call, so one instance serves both orders. Keys that differ only in case compare as equal. A
   * null key throws inside and yields 0, so it counts as equal to whatever key it meets.
   */
  Comparator comparator = new Comparator()
                        {
                          public int compare(Object o1, Object o2) // Comparator should always return a value, so
                                                                   // exceptions are consumed
                          {
                            int rc = 0;
                            try
                            {
                              if (isSortAscending())
                              {
                                rc = o1.toString().compareToIgnoreCase(o2.toString());
                              }
                              else
                              {
                                rc = o2.toString().compareToIgnoreCase(o1.toString());
                              }
                            }
                            catch (NullPointerException npe)
                            {
                              ;
                            }
                            catch (ClassCastException cce)
                            {
                              ;
                            }
                            
                            return rc;
                          }
                        };

  /**
   * Clears the table model
   */
  public void clear()
  {
    // Both lists are emptied so that row and user-object indices stay aligned.
    userObjects.clear();

    setRowCount(0);
  }

  /**
   * @see javax.swing.table.DefaultTableModel#addRow(Object[])
   */
  public void addRow(Object[] rowData)
  {
    // Every add and insert overload ends in insertRow(int, Vector, Object), the one place that
    // keeps userObjects in step. A null user object still takes a slot.
    insertRow(getRowCount(), rowData, null);
  }

  /**
   * Adds a row to the end of the model. Notification of the row being added will be generated.
   * 
   * @param rowData
   *          data of the row being added
   * @param userObject
   *          optional user object to be associated with the new row
   */
  public void addRow(Object[] rowData, Object userObject)
  {
    insertRow(getRowCount(), rowData, userObject);
  }

  /**
   * @see javax.swing.table.DefaultTableModel#addRow(Vector)
   */
  public void addRow(Vector rowData)
  {
    insertRow(getRowCount(), rowData, null);
  }

  /**
   * Adds a row to the end of the model. The new row will contain <code>null</code> values unless
   * <code>rowData</code> is specified. Notification of the row being added will be generated.
   * 
   * @param rowData
   *          optional data of the row being added
   * @param userObject
   *          optional user object to be associated with the new row
   */
  public void addRow(Vector rowData, Object userObject)
  {
    insertRow(getRowCount(), rowData, userObject);
  }

  /**
   * @see javax.swing.table.DefaultTableModel#insertRow(int, Object[])
   */
  public void insertRow(int row, Object[] rowData)
  {
    insertRow(row, rowData, null);
  }

  /**
   * Inserts a row at <code>row</code> in the model. Notification of the row being added will be generated.
   * 
   * @param row
   *          the row index of the row to be inserted
   * @param rowData
   *          data of the row being added
   * @param userObject
   *          optional user object to be associated with the new row
   * @exception ArrayIndexOutOfBoundsException
   *              if the row was invalid
   */
  public void insertRow(int row, Object[] rowData, Object userObject)
  {
    // Copies the array into a Vector for the superclass. rowData must not be null here, because
    // its length is read.
    Vector rowVector = new Vector(rowData.length);
    
    for (int x = 0; x < rowData.length; x++)
    {
      rowVector.add(rowData[x]);
    }
    
    insertRow(row, rowVector, userObject);
  }

  /**
   * @see javax.swing.table.DefaultTableModel#insertRow(int, Vector)
   */
  public void insertRow(int row, Vector rowData)
  {
    insertRow(row, rowData, null);
  }

  /**
   * Inserts a row at <code>row</code> in the model. The new row will contain <code>null</code> values unless
   * <code>rowData</code> is specified. Notification of the row being added will be generated.
   * 
   * @param row
   *          the row index of the row to be inserted
   * @param rowData
   *          optional data of the row being added
   * @param userObject
   *          optional user object to be associated with the new row
   * @exception ArrayIndexOutOfBoundsException
   *              if the row was invalid
   */
  public void insertRow(int row, Vector rowData, Object userObject)
  {
    // The superclass insert runs first, so an invalid row index throws before userObjects is
    // changed.
    super.insertRow(row, rowData);
    userObjects.insertElementAt(userObject, row);
  }

  /**
   * @see javax.swing.table.DefaultTableModel#removeRow(int)
   */
  public void removeRow(int row)
  {
    super.removeRow(row);
    // remove(int) removes by index, matching the row just taken out of the data vector.
    userObjects.remove(row);
    if (getRowCount() == 0)
    {
      // With the table empty, the next sort on any column starts ascending again.
      lastKeyColumn = -1;
    }
  }

  /**
   * @see javax.swing.table.DefaultTableModel#setDataVector(Object[][], Object[])
   */
  public void setDataVector(Object[][] newData, Object[] columnNames)
  {
    // Passes an empty user list; setUserObjects pads it with one null per row.
    setDataVector(newData, columnNames, new Vector(newData.length));
  }

  /**
   * Replaces the value in the <code>dataVector</code> instance variable with the values in the array
   * <code>newData</code>. The arrays are copied into vectors. All <code>TableModelListeners</code> are notified when
   * the model is changed.
   * 
   * @param newData
   *          the new data vector
   * @param columnNames
   *          the names of the columns
   * @param userList
   *          the list of user objects
   */
  public void setDataVector(Object[][] newData, Object[] columnNames, List userList)
  {
    // Each row array is copied into its own Vector, because the superclass stores rows as Vectors.
    Vector rowVector = new Vector(newData.length);

    for (int x = 0; x < newData.length; x++)
    {
      Vector cellVector = new Vector(newData[x].length);

      for (int y = 0; y < newData[x].length; y++)
      {
        cellVector.add(newData[x][y]);
      }

      rowVector.add(cellVector);
    }

    Vector columnVector = new Vector(columnNames.length);

    for (int x = 0; x < columnNames.length; x++)
    {
      columnVector.add(columnNames[x]);
    }

    setDataVector(rowVector, columnVector, userList);
  }

  /**
   * @see javax.swing.table.DefaultTableModel#setDataVector(Vector,Vector)
   */
  public void setDataVector(Vector newData, Vector columnNames)
  {
    setDataVector(newData, columnNames, new Vector(newData.size()));
  }

  /**
   * Replaces the value in the <code>dataVector</code> instance variable with the values in the vector
   * <code>newData</code>.
   * 
   * @param newData
   *          the new data vector
   * @param columnNames
   *          the names of the columns
   * @param userList
   *          the list of user objects
   */
  public void setDataVector(Vector newData, Vector columnNames, List userList)
  {
    // Rows are replaced before user objects, so the padding in setUserObjects reads the new row
    // count.
    super.setDataVector(newData, columnNames);
    setUserObjects(userList);
  }

  /**
   * Gets a reference to the user objects associated with this table model.
   * 
   * @return a reference to the user objects
   */
  public Vector getUserObjects()
  {
    // Returns the live vector, not a copy. Changes made through it act directly on row alignment.
    return userObjects;
  }

  /**
   * Sets the user objects associated with this table model if any
   * 
   * @param userList
   *          a reference to the user objects
   */
  public void setUserObjects(List userList)
  {
    // Not yet initialized while the superclass constructor runs
    if (userObjects == null)
    {
      return;
    }
    // userList must not be null. Any previous user objects are dropped and its entries are added in
    // order, so entry i goes to row i.
    Iterator itr = new Vector(userList).iterator();
    userObjects.clear();
    while (itr.hasNext())
    {
      userObjects.add(itr.next());
    }
    // We may have to add empty elements
    if (userObjects.size() < super.getDataVector().size())
    {
      // Pads with nulls up to the row count. Example: 5 rows and a 2-entry list add 3 nulls.
      for (int x = super.getDataVector().size() - userObjects.size(); x > 0; x--)
      {
        userObjects.add(null);
      }
    }
  }

  /**
   * Gets the user object associated with the specified row.
   * 
   * @return the user object associated with the row
   */
  public Object getUserObjectAt(int row)
  {
    // Throws ArrayIndexOutOfBoundsException for a row outside 0 to getRowCount()-1.
    return userObjects.get(row);
  }

  /**
   * Sets the user object associated with the specified row.
   */
  public void setUserObjectAt(int row, Object userObject)
  {
    userObjects.set(row, userObject);
  }

  /**
   * Gets a flag that indicates if the sort operation is ascending or descending.
   * 
   * @return <code>true</code> for ascending, <code>false</code> for descending
   */
  public boolean getSortAscending()
  {
    return isSortAscending();
  }

  /**
   * Gets a flag that indicates if the sort operation is ascending or descending. Same as <code>getSortAscending()</code>.
   * 
   * @return <code>true</code> for ascending, <code>false</code> for descending
   */
  public boolean isSortAscending()
  {
    return sortAscending;
  }

  /**
   * Sets the flag that indicates if the sort operation is ascending or descending.
   * 
   * @param sortAscending
   *          <code>true</code> for ascending, <code>false</code> for descending
   */
  public void setSortAscending(boolean sortAscending)
  {
    this.sortAscending = sortAscending;
  }

  /**
   * Sorts the entire table by data in a particular column, in ascending or descending order.
   * 
   * @param keyColumn
   *          index of the column on which to sort
   */
  public void sortByColumn(int keyColumn)
  {
    // Example: clicks on columns 2, 2, 3 sort ascending, descending, then ascending.
    // sortSingleColumn shares lastKeyColumn, so the toggle carries over between the two methods.
    setSortAscending(keyColumn == lastKeyColumn ? !isSortAscending() : true); // Toggle order for successive clicks on
                                                                              // the same column
    lastKeyColumn = keyColumn;
    // This is the model's own row vector, so clearing and refilling it below reorders the table in
    // place.
    Vector rowData = getDataVector();

    // Create a tree map to hold the sorted values of data
    TreeMap tree = new TreeMap(comparator);

    // Populate the tree map with the data in the key column
    for (int x = 0; x < rowData.size(); x++)
    {
      Vector colData = (Vector) rowData.get(x);
      if (colData.size() > keyColumn) // Avoid reading empty rows. This is included as a safety check and should never
                                      // be necessary
      {
        // Add a vector containing the data and user object associated with this row, chained to any previous entry
        // with the same key
        Vector newCol = new Vector(colData.size());
        // Each tree value is a three-element node: [row Vector, user object, previous node for an
        // equal key or null]. The newest row for a key heads its chain, so a chain lists equal-key
        // rows in reverse of their original order.
        newCol.add(colData);
        // Read before userObjects is cleared, while index x still matches this row.
        newCol.add(getUserObjectAt(x));
        newCol.add(tree.get(colData.get(keyColumn)));
        tree.put(colData.get(keyColumn), newCol);
      }
    }

    // Clear the table model, including user objects
    rowData.clear();
    // Cleared only after every row and user object is held in the tree.
    userObjects.clear();

    // Now we have all the data sorted by key column
    // Populate the data and user objects vectors with the sorted data
    for (Iterator itr2 = tree.keySet().iterator(); itr2.hasNext();)
    {
      // Rebuilding reverses each chain back into original order. For equal-key rows A, B, C, the
      // head C is appended at index k, then B and A are each inserted at k, giving A, B, C. Rows
      // with equal keys therefore keep their relative order.
      Vector newCol = (Vector) tree.get(itr2.next());
      rowData.add(newCol.get(0));
      userObjects.add(newCol.get(1));

      // Insert multiple data values if found
      int originalIndex = rowData.size() - 1; // Each subsequent row with duplicate key column
      // needs to be inserted at the same place
      while (newCol.get(2) != null) // If there are no duplicates, then the vector at index 2 is null
      {
        newCol = (Vector) newCol.get(2);
        rowData.insertElementAt(newCol.get(0), originalIndex);
        userObjects.insertElementAt(newCol.get(1), originalIndex);
      }
    }

    // Tell the world that our data has changed
    fireTableDataChanged();
  }

  /**
   * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Class getColumnClass(int columnIndex)
  {
    // Uses the class of the first non-null value in the column. With no rows, or only nulls, the
    // result is Object.class.
    for (int row = 0; row < getRowCount(); ++row)
    {
      Object obj = getValueAt(row, columnIndex);

      if (obj != null)
      {
        return obj.getClass();
      }
    }
    return Object.class;
  }

  /**
   * Returns the widths of the columns in a JTable.
   * 
   * @param table
   *          reference to a JTable for which to get the column widths
   * @return an array of integers representing the width (in pixels) of each column in the table
   */
  public static int[] getColumnWidths(JTable table)
  {
    if (table == null)
    {
      // A null table gives an empty array rather than null.
      return new int[0];
    }

    int columns = table.getColumnCount();
    int columnWidths[] = new int[columns];

    TableColumnModel tableModel = table.getColumnModel();
    TableColumn column;

    // Indices are view positions in the column model, so the widths follow the current on-screen
    // order.
    for (int columnIdx = 0; columnIdx < columns; columnIdx++)
    {
      column = tableModel.getColumn(columnIdx);
      columnWidths[columnIdx] = column.getWidth();
    }

    return columnWidths;
  }

  /**
   * Sets the widths of the columns in a JTable.
   * 
   * @param table
   *          reference to a JTable for which to set the column widths
   * @param columnWidths
   *          an array of integers representing the width (in pixels) of each column in the table
   */
  public static void setColumnWidths(JTable table, int[] columnWidths)
  {
    if (table == null)
    {
      return;
    }
    // columnWidths must not be null. Only min(widths, columns) entries apply: 3 widths on 5
    // columns set the first 3 and leave the rest unchanged.
    if (columnWidths.length == 0)
    {
      return;
    }

    TableColumnModel tableModel = table.getColumnModel();
    int actualColumnCount = tableModel.getColumnCount();
    TableColumn column;

    for (int columnIdx = 0; (columnIdx < columnWidths.length) && (columnIdx < actualColumnCount); columnIdx++)
    {
      column = tableModel.getColumn(columnIdx);
      // Sets the preferred width, not the current width that getColumnWidths reads.
      column.setPreferredWidth(columnWidths[columnIdx]);
    }

    return;
  }

  /**
   * Same bounds as setColumnWidths, applied to minimum widths.
   */
  public static void setColumnMinWidths(JTable table, int[] columnWidths)
  {
    if (table == null)
    {
      return;
    }
    if (columnWidths.length == 0)
    {
      return;
    }

    TableColumnModel tableModel = table.getColumnModel();
    int actualColumnCount = tableModel.getColumnCount();
    TableColumn column;

    for (int columnIdx = 0; (columnIdx < columnWidths.length) && (columnIdx < actualColumnCount); columnIdx++)
    {
      column = tableModel.getColumn(columnIdx);
      column.setMinWidth(columnWidths[columnIdx]);
    }

    return;
  }

  /**
   * Same bounds as setColumnWidths, applied to maximum widths.
   */
  public static void setColumnMaxWidths(JTable table, int[] columnWidths)
  {
    if (table == null)
    {
      return;
    }
    if (columnWidths.length == 0)
    {
      return;
    }

    TableColumnModel tableModel = table.getColumnModel();
    int actualColumnCount = tableModel.getColumnCount();
    TableColumn column;

    for (int columnIdx = 0; (columnIdx < columnWidths.length) && (columnIdx < actualColumnCount); columnIdx++)
    {
      column = tableModel.getColumn(columnIdx);
      column.setMaxWidth(columnWidths[columnIdx]);
    }

    return;
  }

  /**
   * Then order in which columns are drawn can be changed. This gets the current order of column drawing for JTable.
   * Each column is represented by two elements, one for the column index(Integer) and one for the header text(String).
   * 
   * @param table
   * @return Column Order( index(Integer), header text(String), index(Integer), header text(String).....)
   */
  public static Object[] getColumnOrder(JTable table)
  {
    if (table == null)
    {
      return new Object[] {};
    }

    int columnCount = table.getColumnModel().getColumnCount();
    Enumeration columns = table.getColumnModel().getColumns();

    // Two slots per column, in view order. Example: a view showing model column 2 "Name" and then
    // model column 0 "Id" gives {2, "Name", 0, "Id"}.
    Object[] columnOrder = new Object[2 * columnCount];

    int index = 0;
    while (columns.hasMoreElements())
    {
      TableColumn tableCol = (TableColumn) columns.nextElement();
      Integer colIndex = Integer.valueOf(tableCol.getModelIndex());

      columnOrder[index] = colIndex;
      columnOrder[index + 1] = tableCol.getHeaderValue().toString();
      index = index + 2;
    }
    return columnOrder;
  }

  /**
   * Sets the order in which to draw the columns of the JTable. Each column is represented by two
   * elements, one for the column index(Integer) and one for the header text(String).
   * 
   * @param table
   * @param columnOrder
   *          ( index(Integer), header text(String), index(Integer), header text(String).....)
   */
  public static void setColumnOrder(JTable table, Object[] columnOrder)
  {
    // Requires a non-null table and at least two entries per column, with an Integer at each even
    // index. Columns are not moved. Each view position gets the model index and header stored for
    // it, which reproduces the saved order.
    int columnCount = table.getColumnModel().getColumnCount();

    int i = 0;
    int j = 0;
    while (i < columnCount)
    {
      TableColumn tableCol = table.getColumnModel().getColumn(i);
      Integer colIndex = (Integer) columnOrder[j];

      tableCol.setModelIndex(colIndex.intValue());
      tableCol.setHeaderValue(columnOrder[j + 1]);

      i++;
      j = j + 2;
    }
  }

  /**
   * Sorts only the values of the key column and writes them back down that column. The other cells
   * of each row and userObjects stay where they were. Every row must have a cell at keyColumn.
   */
  public void sortSingleColumn(int keyColumn)
  {
    setSortAscending(keyColumn == lastKeyColumn ? !isSortAscending() : true); // Toggle order for successive clicks on
                                                                              // the same column
    lastKeyColumn = keyColumn;
    Vector rowData = getDataVector();

    Object[] colData = new Object[getRowCount()];
    for (int row = 0; row < colData.length; ++row)
    {
      colData[row] = ((Vector) rowData.get(row)).get(keyColumn);
    }

    Arrays.sort(colData, new Sorter(getSortAscending()));

    for (int row = 0; row < colData.length; ++row)
    {
      ((Vector) rowData.get(row)).set(lastKeyColumn, colData[row]);
    }

    // Tell the world that our data has changed
    fireTableDataChanged();
  }
}
