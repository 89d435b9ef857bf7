package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DragSourceMotionListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * CWDnDTable is a CWTable with drag and drop support.
 */
public class CWDnDTable
      extends CWTable
      implements DragGestureListener,
      DragSourceListener,
      DropTargetListener,
      DragSourceMotionListener
{
   private static final long         serialVersionUID   = -1059328234709000126L;

   /**
    * Dragging starts off and dropping starts on; setDragAndDropEnabled changes both together.
    */
   protected boolean                 dragEnabled        = false;
   protected boolean                 dropEnabled        = true;
   /**
    * Rows are copied into this clipboard when a drag starts, and its contents become the
    * Transferable handed to the drag.
    */
   protected CWClipboard             clipboard          = new CWClipboard("CWTable");
   protected DragSource              dragSource         = DragSource.getDefaultDragSource();
   /**
    * Creating the DropTarget with this table as both component and listener registers the table
    * for drops. This happens during field setup, before any constructor body runs.
    */
   protected DropTarget              dropTarget         = new DropTarget(this, this);
   protected List                    dropSelection      = new ArrayList();
   protected List                    sourceRows         = new ArrayList();

   /**
    * CWDnDTable constructor
    */
   public CWDnDTable()
   {
      super();
      // Every constructor ends with this call. The drag gesture recognizer is attached whichever
      // model the table was built with, and it recognizes move gestures.
      init_CWDnDTable();
   }

   /**
    * Constructs a new table with numRows and numColumns of empty cells.
    *
    * @param numRows      the number of rows
    * @param numColumns   the number of columns
    *
    * @see DefaultTableModel
    */
   public CWDnDTable(int numRows, int numColumns)
   {
      super(numRows, numColumns);
      init_CWDnDTable();
   }

   /**
    * Constructs a table to display the values in the two dimensional array,
    * rowData, with column names, columnNames. rowData is an array of rows,
    * so the value of the cell at row 1, column 5 can be obtained with the
    * following code: rowData[1][5]. All rows must be of the same length as
    * columnNames. <P>
    *
    * The JTable constructed by this constructor is created using the default
    * data model, DefaultTableModel. DefaultTable model provides a
    * default implementation the most of methods in the TableModel interface.
    *
    * Cell values can be of any type as long as they can be rendered by the
    * default cell renderer or an appropriate renderer can be found in the
    * columnModel. By default, the columnModel created for the JTable will
    * call toString on the objects contained in the rows array in order to
    * create appropriate labels in the header of the view.
    *
    * @param   rowData         the data for the new table
    * @param   columnNames     names of each column
    * @see     DefaultTableModel
    */
   public CWDnDTable(Object[][] rowData, Object[] columnNames)
   {
      super(rowData, columnNames);
      init_CWDnDTable();
   }

   /**
    * Constructs a JTable to display the values in the vector, rowData, with
    * column names, columnNames. The vectors contained in rowData should be
    * the values of the cells for each row. If any of the values in the
    * rowData vector are null, the constructor will create an empty row of
    * the same width as the columnNames vector, in its place. <P>
    *
    * The JTable constructed by this constructor is created using the default
    * data model, DefaultTableModel. DefaultTable model provides a
    * default implementation the most of methods in the TableModel interface.
    *
    * Cell values can be of any type as long as they can be rendered by the
    * default cell renderer or an appropriate renderer can be found in the
    * columnModel. By default, the columnModel created for the JTable will
    * call toString on the objects contained in the rows array in order to
    * create appropriate labels in the header of the view.
    *
    * @param   rowData         the data for the new table
    * @param   columnNames     names of each column
    * @see     DefaultTableModel
    */
   public CWDnDTable(Vector rowData, Vector columnNames)
   {
      super(rowData, columnNames);
      init_CWDnDTable();
   }

   /**
    * Constructs a JTable that is initialized with dm as the data model, a
    * default column model, and a default selection model. This constructor
    * should be used when the table data is available as a custom
    * implementation of TableModel.
    *
    * The JTable default column model and default selection model are simple
    * implementations without any overhead. An initial state is provided
    * for both models that must be modified to support
    * interactive behavior.
    *
    * @param     dm      the data model for the table
    * @see       DefaultTableModel
    * @see       DefaultTableColumnModel
    * @see       DefaultListSelectionModel
    */
   public CWDnDTable(TableModel dm)
   {
      super(dm);
      init_CWDnDTable();
   }

   /**
    * Constructs a JTable that is initiliazed with dm as the data model and
    * cm as the column model.
    *
    * @param   dm        the table's data model
    * @param   cm        the table's column model
    */
   public CWDnDTable(TableModel dm, TableColumnModel cm)
   {
      super(dm, cm);
      init_CWDnDTable();
   }

   /**
    * Constructs a JTable that is initiliazed with dm as the data model, cm
    * as the column model, and sm as the selection model.
    * If any of the first three parameters are null, this constructor will
    * substitute a default model. The arguments cm and sm should not both
    * be null, otherwise a displayable JTable will not be constructed.
    *
    * @param   dm        the table's data model
    * @param   cm        the table's column model
    * @param   sm        the table's list selection model
    */
   public CWDnDTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm)
   {
      super(dm, cm, sm);
      init_CWDnDTable();
   }

   /**
    * CWDnDTable initialization
    */
   private void init_CWDnDTable()
   {
      // The following allow dragging of nodes
      dragSource.createDefaultDragGestureRecognizer(this, java.awt.dnd.DnDConstants.ACTION_MOVE, this);
   }

   /**
    * Determines whether this table allows drag-and-drop operations.
    *
    * @param enabled   true if the drag-and-drop is enabled, false otherwise
    */
   public void setDragAndDropEnabled(boolean enabled)
   {
      // Both flags take the same value here, whereas the single setters below change one at a
      // time.
      dragEnabled = enabled;
      dropEnabled = enabled;
   }

   /**
    * Returns whether both dragging and dropping are enabled.
    *
    * @return   true if the drag-and-drop is enabled, false otherwise
    */
   public boolean getDragAndDropEnabled()
   {
      // True only when both flags are on, so a table that allows only drag, or only drop, reports
      // false.
      if (dragEnabled && dropEnabled)
      {
         return true;
      }

      return false;
   }

   /**
    * Returns the value of the dragEnabled property.
    *
    * @return   true if dragging is enabled, false otherwise
    */
   public boolean isDragEnabled()
   {
      return dragEnabled;
   }

   /**
    * Sets the dragEnabled property, which must be true to enable automatic
    * drag handling (drag initiated by the first drag gesture) for this table.
    *
    * @param dragEnabled dragEnabled flag
    */
   public void setDragEnabled(boolean dragEnabled)
   {
      // While false, recognized gestures are ignored and nothing is copied.
      this.dragEnabled = dragEnabled;
   }

   /**
    * Returns the value of the dropEnabled property.
    *
    * @return   true if dropping is enabled, false otherwise
    */
   public boolean isDropEnabled()
   {
      return dropEnabled;
   }

   /**
    * Sets the dropEnabled property, which must be true to enable automatic
    * drop handling (drop initiated by the first drop gesture) for this table.
    *
    * @param dropEnabled dropEnabled flag
    */
   public void setDropEnabled(boolean dropEnabled)
   {
      // While false, every drop on this table is rejected.
      this.dropEnabled = dropEnabled;
   }

   /**
    * dragEnter - This method is called when the drag pointer enters
    * the drop target with a compatible drag in progress.
    * In this implementation we do nothing.
    *
    * @param dsde a DragSourceDragEvent object
    */
   public void dragEnter(DragSourceDragEvent dsde)
   {
   }

   /**
    * dragOver - This method is called when the drag pointer moves over
    * the drop target with a compatible drag gesture in progress.
    * In this implementation we do nothing.
    *
    * @param dsde a DragSourceDragEvent object
    */
   public void dragOver(DragSourceDragEvent dsde)
   {
   }

   /**
    * dropActionChanged - This method is called when the drag operation has
    * encountered a change in the drop action. In this implementation
    * we do nothing.
    *
    * @param dsde a DragSourceDragEvent object
    */
   public void dropActionChanged(DragSourceDragEvent dsde)
   {
   }

   /**
    * dragDropEnd This method is called when a drop operation has
    * completed. In this implementation we do nothing.
    *
    * @param dsde a DragSourceDropEvent object
    */
   public void dragDropEnd(DragSourceDropEvent dsde)
   {
   }

   /**
    * dragExit - This method is called when dragged over the drop target
    * exits. In this implementation we do nothing.
    *
    * @param dse a DragSourceEvent object
    */
   public void dragExit(DragSourceEvent dse)
   {
   }

   /**
    * This method is invoked when a drag gesture is recognized on this table.
    * It copies the selected rows to the clipboard and starts the drag.
    *
    * @param event DragGestureEvent
    */
   public void dragGestureRecognized(DragGestureEvent event)
   {
      // Gestures are still recognized when dragging is off. This returns before anything is copied
      // or any drag starts.
      if (!this.dragEnabled)
      {
         return;
      }

      // Beep if no column is selected; otherwise start dragging the
      // selected rows.
      if (this.getSelectedColumnCount() == 0)
      {
         // The test counts selected columns; with none selected the user hears a beep and no drag
         // starts.
         getToolkit().beep();
      }
      else
      {
         // The copy must come first, because the Transferable passed to startDrag is read from the
         // clipboard right after it. This table is the drag source listener.
         clipboard.copy(this, CWTableRowSelection.ROW);
         dragSource.startDrag(event, DragSource.DefaultCopyDrop, clipboard.getContents(null), this);
      }
   }

   /**
    * This method is invked to notify you of a gesture motion.
    * In this implementation we do nothing.
    *
    * @param event DragSourceDragEvent
    */
   public void dragMouseMoved(DragSourceDragEvent event)
   {
   }

   /**
    * dragEnter - This method is called to signal the beginning of a
    * drag session. In this implementation we do nothing.
    *
    * @param dtde the DropTargetDragEvent
    */
   public void dragEnter(DropTargetDragEvent dtde)
   {
   }

   /**
    * dragOver
    *
    * @param event DropTargetDragEvent
    */
   public void dragOver(DropTargetDragEvent event)
   {
   }

   /**
    * dropActionChanged - This method is called when the drag operation
    * has encountered a change in the drop action. In this implementation
    * we do nothing.
    *
    * @param event DropTargetDragEvent
    */
   public void dropActionChanged(DropTargetDragEvent event)
   {
   }

   /**
    * dragExit - This method is called when dragged over the drop target
    * exits. In this implementation we do nothing.
    *
    * @param dte DropTargetEvent
    */
   public void dragExit(DropTargetEvent dte)
   {
   }

   /**
    * drop - This method is called on the first target in its path after
    * a drop to determine if it will accept the drop.
    *
    * @param event the DropTargetDropEvent
    */
   public void drop(DropTargetDropEvent event)
   {
      // Reject drop if drop not currently enabled
      if (!this.dropEnabled)
      {
         // The drop is rejected and nothing in the model changes.
         event.rejectDrop();
         return;
      }

      // selected Object
      Point pnt = event.getLocation();
      int targetRow = rowAtPoint(pnt);
      if (targetRow < 0)
      {
         event.rejectDrop();
         return;
      }

      // The model must be a CWTableModel; any other model fails this cast.
      CWTableModel model = (CWTableModel) this.getModel();
      Object targetObject = model.getUserObjectAt(targetRow);

      // The ROW flavor must yield a List whose elements are DefaultTreeTableNode, because the loop
      // below casts each one.
      Transferable transferable = event.getTransferable();

      try
      {
         event.acceptDrop(event.getDropAction());
         // Gets the list of rows being transferred
         List selectedRows = (List) transferable.getTransferData(CWTableRowSelection.ROW);

         // Ends the drop operation if
         // there are no rows being transfered.
         if (selectedRows.isEmpty())
         {
            event.dropComplete(false);
            return;
         }

         // Gets the item from the list
         Object draggedObject = selectedRows.get(0);

         // Only the first dragged element is checked, and the classes must match exactly, so a
         // subclass of the target's class is refused.
         if (targetObject != null && draggedObject.getClass() == targetObject.getClass())
         {
            Iterator itr = selectedRows.iterator();
            while (itr.hasNext())
            {
               DefaultTreeTableNode obj = (DefaultTreeTableNode) itr.next();
               // Dragged nodes overwrite consecutive rows from the drop row onward. Three nodes
               // dropped on row 4 replace rows 4, 5 and 6; no rows are inserted.
               model.setUserObjectAt(targetRow, obj);
               targetRow++;
            }
            event.dropComplete(true);
         }
         else
         {
            // The first dragged item's class differs from the target row's class, so no row is
            // changed.
            event.dropComplete(false);
         }
      }
      catch (IOException exception)
      {
         // The data could not be read. The error goes to standard error and the drop fails,
         // leaving the model unchanged.
         exception.printStackTrace();
         System.err.println("Exception" + exception.getMessage());
         event.dropComplete(false);
      }
      catch (UnsupportedFlavorException ufException)
      {
         // The transfer has no ROW flavor, so the drop fails and the model is left
         // unchanged.
         ufException.printStackTrace();
         System.err.println("Exception" + ufException.getMessage());
         event.dropComplete(false);
      }
   }
}
