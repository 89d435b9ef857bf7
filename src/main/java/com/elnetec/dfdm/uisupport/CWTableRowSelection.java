package com.elnetec.dfdm.uisupport;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;

/**
 * This <code>CWTableRowSelection</code> presents a list of table rows to the native
 * clipboard framework
 */
public class CWTableRowSelection implements Transferable, ClipboardOwner
{
  /**
   * Has no members; it serves only as the representation class of the ROW flavor.
   */
  static class RowUserObject
  {
  }

  public static final DataFlavor ROW = new DataFlavor(RowUserObject.class, "RowObject");
  public static final DataFlavor STRING = DataFlavor.stringFlavor;

  private ArrayList flavors = new ArrayList();
  private ArrayList rows = new ArrayList();

  public CWTableRowSelection()
  {
    // Starts with no rows; rows can be added later through addRow.
    this(null);
  }

  /**
   * constructs a <code>CWTableRowSelection</code> object
   */
  public CWTableRowSelection(Object row)
  {
    if (row != null)
    {
      rows.add(row);
    }
    // The list order sets the order getTransferDataFlavors reports, with ROW first and STRING
    // second.
    flavors.add(ROW);
    flavors.add(STRING);
  }

  /**
   * Returns the data to be transferred. This method uses <code>CWTableRowSelection.ROW</code>
   * as the DataFlavor to request the data.
   *
   * @return the data to be transferred
   * @exception UnsupportedFlavorException if <code>ROW</code> is not supported
   */
  public synchronized Object getTransferData() throws UnsupportedFlavorException
  {
    return getTransferData(ROW);
  }

  /**
   * Returns the data to be transferred in the specified <code>DataFlavor</code>.
   *
   * @param dataFlavor The desired DataFlavor for the data
   * @return the data to be transferred
   * @exception UnsupportedFlavorException if <code>dataFlavor</code> is not supported
   */
  public synchronized Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException
  {
    if (!isDataFlavorSupported(dataFlavor))
    {
      throw new UnsupportedFlavorException(dataFlavor);
    }

    // With no rows, the string flavor returns "" and the row flavor returns a new empty list.
    if (rows.isEmpty())
    {
      return dataFlavor.equals(STRING) ? (Object) "" : new ArrayList();
    }
    if (dataFlavor.equals(STRING))
    {
      // The string flavor carries only the first row's toString(); a null first row gives "".
      return rows.get(0) == null ? "" : rows.get(0).toString();
    }

    // The result is a copy of rows, not a view, so later addRow or lostOwnership calls do not show
    // through it.
    return new ArrayList(rows);
  }

  /**
   * Returns the data flavors that are supported by this <code>Transferable</code>.
   *
   * @return the data flavors that are supported by this <code>Transferable</code>
   */
  public DataFlavor[] getTransferDataFlavors()
  {
    DataFlavor[] ret = new DataFlavor[flavors.size()];

    return (DataFlavor[]) flavors.toArray(ret);
  }

  /**
   * Returns true if the desired DataFlavor is supported by this <code>Transferable</code>.
   *
   * @param dataFlavor The desired DataFlavor to match
   * @return true, if this CWTableRowSelection supports the desired DataFlavor
   */
  public boolean isDataFlavorSupported(DataFlavor dataFlavor)
  {
    return flavors.contains(dataFlavor);
  }

  /**
   * Tells this object that it no longer owns the <code>Transferable</code>. This
   * method clears out the rows list.
   *
   * @param clipboard The Clipboard in question
   * @param object The object to use for the clipboard
   */
  public void lostOwnership(Clipboard clipboard, Transferable object)
  {
    rows.clear();
  }

  /**
   * Adds a row to the selection.
   *
   * @param row a row to add to the clipboard
   */
  public void addRow(Object row)
  {
    // Unlike the constructor, this accepts a null row.
    rows.add(row);
  }
}
