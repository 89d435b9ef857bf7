/*
 * Lets the user pick Excel spreadsheets, treated as tables, from the connector's available
 * structures into its selected structures, and set header attributes for each sheet.
 * buildExistingTable and buildSelectedTable fill the two tables from the ExcelDataConnector.
 * btnAdd_actionPerformed and btnRemove_actionPerformed move rows and then rewrite the connector's
 * selected-structures list so it follows the selected table. The selected table's second column
 * shows header-use and rows-to-skip text through a renderer and an editor; the editor's button
 * opens HeaderAttributesDialog, which gets this panel as the listener whose valueUpdated repaints
 * the table. After an add, remove or refresh, checkNavigationButtonStatus resets the wizard's
 * navigation buttons.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.ExcelDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.ExcelConnType;
import com.elnetec.dfdm.dataconnector.model.ExcelConnModel;
import com.elnetec.dfdm.dataconnector.model.ExcelTableInfo;
import com.elnetec.dfdm.dataconnector.model.IUpdateValueListener;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.dataconnector.model.YesNo_Enum;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWButtonRollOverAdapter;
import com.elnetec.dfdm.uisupport.CWSelectorControlPanel;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnEditor;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnRenderer;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The purpose of this panel is to define Excel connector variable The variable is Excel Spreadsheets, which are treated
 * as Tables here.
 */
public class MSExcel2Panel extends CWMetaSelectorControlPanel implements IConnectorPanel, IUpdateValueListener
{
   /**
    * Label text placed before the header flag in each header-attributes string that the renderer,
    * the editor and getTextForMetaColumn build.
    */
   private static final String HEADER = Message.getFormattedMessage("Dataconnector_View_MSExcel2Panel_Header", null); //$NON-NLS-1$

   /**
    * Label text placed before the rows-to-skip count in the same strings.
    */
   private static final String SKIP = Message.getFormattedMessage("Dataconnector_View_MSExcel2Panel_Skip", null); //$NON-NLS-1$

   /** Specific Connector Type for this panel */
   protected ExcelConnType connectorType = null;

   /** Specific Excel Model for this panel */
   protected ExcelConnModel model = null;

   /**
    * The HeaderAttributesDialog will call this panel when the check Box value Changes in order to repaint the table .
    */
   private IUpdateValueListener upValueListener = null;

   /** textFieldButton Editor for the Header Attributes **/
   private CWTxtFieldBtnEditor headerAttEditor = new CWTxtFieldBtnEditor(new JTextField())
   {
      // Ignores the passed value for a real row and rebuilds the text from that row's own
      // ExcelTableInfo in column 0, so the editor shows the row's current header flag and
      // comment-row count; for a negative row it falls back to value.toString().
      public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column )
      {
         if (row > -1)
         {
            ExcelTableInfo me = (ExcelTableInfo) table.getValueAt(row, 0);
            StringBuffer strBuf = new StringBuffer();
            strBuf.append(HEADER).append(" = ").append(me.getUseHeaderRecord()).append(",").append(SKIP).append( //$NON-NLS-1$
                  " = ").append(me.getNumberOfCommentRows()); //$NON-NLS-1$
            value = strBuf;
         }
         getTextFieldComponent().setText(value.toString());

         // Returns the editor's text-field-and-button panel whichever row is being edited.
         return pnlTextFieldBtnEditor;
      }
   };

   /**
    * CWTxtFieldBtnRenderer Renderer for the Header Attributes button field in the table.
    */
   private CWTxtFieldBtnRenderer txtBtnRenderer = new CWTxtFieldBtnRenderer()
   {
      // Reads the entry from tblSelectedTables rather than from the table argument, so this
      // renderer only fits the selected table; the per-row text replaces the cell value passed to
      // the superclass renderer.
      public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column )
      {
         if (row > -1 )
         {
            ExcelTableInfo me = (ExcelTableInfo) tblSelectedTables.getValueAt(row, 0);
            StringBuffer strBuf = new StringBuffer();
            strBuf.append(HEADER).append(" = ").append(me.getUseHeaderRecord()).append(",").append(SKIP).append( //$NON-NLS-1$
                  " = ").append(me.getNumberOfCommentRows()); //$NON-NLS-1$
            return super.getTableCellRendererComponent(table, strBuf.toString(), isSelected, hasFocus, row, column);
         }
         // For a negative row the component is returned without its text being updated.
         return this;
      }
   };

   /**
    * @param dataConnector The Excel data connector this panel belongs to.
    */
   public MSExcel2Panel( ExcelDataConnector dataConnector )
   {
      // connector, connectorType and model are set before init() and setTitle();
      // getTextForMetaColumn and setSelectedColumnWidths dereference model, so it must be assigned
      // before any table is built.
      super(dataConnector);
      connector = dataConnector;
      connectorType = (ExcelConnType) dataConnector.getConnectorType();
      model = (ExcelConnModel) dataConnector.getConnectorModel();
      // Inside the anonymous button listener, this would name the listener, so the panel is stored
      // here and handed to HeaderAttributesDialog as the repaint callback.
      upValueListener = this;
      init();
      setTitle();
   }

   /*
    * Fills the existing table with the available structures.
    */
   protected void buildExistingTable()
   {
      // Rows are cleared first so a repeated call rebuilds the table instead of appending to it;
      // each row holds its TableInfo both as the cell value and as the row's user object.
      mdlExistingTables.getDataVector().clear();
      setFirstColumnCellRenderer(tblExistingTables);
      Iterator itr = getExcelDataConnector().getAvailableStructures().iterator();
      while (itr.hasNext())
      {
         TableInfo te = (TableInfo) itr.next();
         Object[] colData = {te};
         mdlExistingTables.addRow(colData, te);
      }
      // Preselects the first row, which btnAdd_actionPerformed also falls back to when nothing is
      // selected; an empty list leaves no selection.
      if (mdlExistingTables.getRowCount() > 0)
         tblExistingTables.changeSelection(0, 0, false, false);
   }

   /*
    * Fills the selected table with the selected structures and sets up the header attributes column.
    */
   protected void buildSelectedTable()
   {
      // Every selected structure must be an ExcelTableInfo or the cast fails; column 1 starts with
      // the model-wide default text, while the renderer displays each row's own values.
      mdlSelectedTables.getDataVector().clear();
      setFirstColumnCellRenderer(tblSelectedTables);
      Iterator<Object> itr = getExcelDataConnector().getSelectedStructures().iterator();
      while (itr.hasNext())
      {
         ExcelTableInfo te = (ExcelTableInfo) itr.next();
         Object[] colData = {te, getTextForMetaColumn()};
         mdlSelectedTables.addRow(colData, te);
      }

      int maxCol = tblSelectedTables.getColumnCount();

      // The editor, its button behaviour and the renderer are only installed when the
      // header-attributes column exists.
      if (maxCol > 1)
      {
         TableColumn metaColumn = tblSelectedTables.getColumnModel().getColumn(1);
         metaColumn.setCellEditor(headerAttEditor);
         headerAttEditor.getTextFieldComponent().setText(""); //$NON-NLS-1$
         headerAttEditor.getButtonComponent().setIcon(GIFConstants.getEllipse());
         JButton metaButton = headerAttEditor.getButtonComponent();
         metaButton.addMouseListener(new CWButtonRollOverAdapter(metaButton));
         metaButton.addActionListener(new ActionListener()
         {
            public void actionPerformed( ActionEvent e )
            {
               // Any edit in progress is stopped first so the editor's state is committed before
               // the selected row's entry is read.
               if (tblSelectedTables.isEditing())
               {
                  tblSelectedTables.getCellEditor(tblSelectedTables.getEditingRow(), tblSelectedTables
                        .getEditingColumn()).stopCellEditing();
               }
               ExcelTableInfo me = (ExcelTableInfo) tblSelectedTables.getValueAt(tblSelectedTables.getSelectedRow(), 0);
               /* Retrieve current window. just get the instance */
               Container c = NavigationControl.getCurrentInstance().getWindowInstance();

               // The dialog's owner is the current navigation window; if that window is neither a
               // JFrame nor a JDialog no dialog appears, but the steps below still run.
               if(c instanceof JFrame)
               {
               HeaderAttributesDialog ha = new HeaderAttributesDialog(
                     (JFrame) c, me, model, upValueListener);
               ha.show();
               }
               else if(c instanceof JDialog)
               {
               HeaderAttributesDialog ha = new HeaderAttributesDialog(
                     (JDialog) c, me, model, upValueListener);
               ha.show();
               }
               // After show() returns, applyHeaderSettings runs on the entry and the same object
               // is written back into column 0 of the selected row through setValueAt.
               me.applyHeaderSettings();
               int row = tblSelectedTables.getSelectedRow();
               tblSelectedTables.setValueAt(me, row, 0);
            }
         });
         // The renderer's default text comes from the model; it is replaced by the per-row text
         // for any non-negative row.
         txtBtnRenderer.gettxtTextField().setText(getTextForMetaColumn());
         txtBtnRenderer.getbtnLaunch().setIcon(GIFConstants.getEllipse());
         metaColumn.setCellRenderer(txtBtnRenderer);
      }
   }

   /*
    * return Meta Text
    */
   private String getTextForMetaColumn()
   {
      // Builds the default text from the model, not from any one row, in the form HEADER =
      // header-visible text,SKIP = rows to skip; buildSelectedTable and btnAdd_actionPerformed
      // place it in column 1.
      StringBuffer strBuf = new StringBuffer();
      strBuf.append(HEADER).append(" = ").append(model.getHeaderVisibleAsString()).append(",").append(SKIP).append( //$NON-NLS-1$
            " = ").append(model.getRowsToskip()); //$NON-NLS-1$
      return strBuf.toString();
   }

   /**
    * Sets the cell renderer for Type column for the table passed as parameter
    * 
    * @param table The table for which the first column cell renderer is to be set.
    */
   protected void setFirstColumnCellRenderer( CWTable table )
   {
      // A new no-argument ExcelTableInfo serves as the renderer for column 0 of the given table.
      table.getColumnModel().getColumn(0).setCellRenderer(new ExcelTableInfo());
   }

   /**
    * Changes the navigation button status.
    */
   public void checkNavigationButtonStatus()
   {
      // In both branches button 1 is disabled and button 2 is enabled unless the start panel is
      // the current panel; only button 4 follows gotRequiredFields, enabled when it returns true.
      if (gotRequiredFields())
      {
         getExcelDataConnector().getNavigationControl().setBtnEnabled(1, false);

         if (getExcelDataConnector().getStartPanel() == getExcelDataConnector().getCurrentPanel())
         {
            getExcelDataConnector().getNavigationControl().setBtnEnabled(2, false);
         }
         else
         {
            getExcelDataConnector().getNavigationControl().setBtnEnabled(2, true);
         }
         getExcelDataConnector().getNavigationControl().setBtnEnabled(4, true);
      }
      else
      {
         getExcelDataConnector().getNavigationControl().setBtnEnabled(1, false);

         if (getExcelDataConnector().getStartPanel() == getExcelDataConnector().getCurrentPanel())
         {
            getExcelDataConnector().getNavigationControl().setBtnEnabled(2, false);
         }
         else
         {
            getExcelDataConnector().getNavigationControl().setBtnEnabled(2, true);
         }
         getExcelDataConnector().getNavigationControl().setBtnEnabled(4, false);
      }
   }

   /*
    * set the default values of item added in the selected table
    */
   protected void btnAdd_actionPerformed( ActionEvent e )
   {
      // Nothing happens when the existing table has no rows.
      if (tblExistingTables.getRowCount() < 1)
      {
         return;
      }
      // With no selection the array stays {0}, so the first existing row is added; with three rows
      // and none selected, only row 0 is added.
      int[] selectedRows = new int[1];
      if (tblExistingTables.getSelectedRowCount() > 0)
      {
         selectedRows = tblExistingTables.getSelectedRows();
      }
      Vector rowData = new Vector();
      // Walks the selection backwards and inserts each RowData at index 0, so rowData ends in the
      // same order as selectedRows; each new entry takes its header flag and rows-to-skip count
      // from the model defaults.
      for (int i = selectedRows.length - 1; i > -1; i--)
      {
         Object[] rowValues = new Object[mdlSelectedTables.getColumnCount()];
         TableInfo tblInfo = (TableInfo) mdlExistingTables.getValueAt(selectedRows[i], 0);
         rowValues[0] = new ExcelTableInfo(tblInfo.getTableName(), YesNo_Enum.parseUsingBooleanValue(model
               .isHeaderVisible()), model.getRowsToskip());
         rowValues[1] = getTextForMetaColumn();
         rowData.insertElementAt(new CWSelectorControlPanel.RowData(rowValues, rowValues[0]), 0);
      }
      addRowToSelectedTable(selectedRows, rowData);
      // Adds each selected-table entry that contains does not find to the connector's selected
      // structures, scanning from the last row to the first, so missing entries are appended in
      // reverse table order.
      if (mdlSelectedTables.getRowCount() > 0)
      {
         for (int i = 0; i < mdlSelectedTables.getRowCount(); i++)
         {
            if (!getExcelDataConnector().getSelectedStructures().contains(
                  mdlSelectedTables.getValueAt(mdlSelectedTables.getRowCount() - (i + 1), 0)))
            {
               getExcelDataConnector().getSelectedStructures().add(
                     mdlSelectedTables.getValueAt(mdlSelectedTables.getRowCount() - (i + 1), 0));
            }
         }

      }
      checkNavigationButtonStatus();
      enableDisableRemoveBtn();
   }

   /*
    * Deletes the selected rows from the lSelectedTables Table and also from Selected Structures.
    */
   protected void btnRemove_actionPerformed( ActionEvent e )
   {
      // After the superclass removes the rows, the selected-structures list is cleared and
      // refilled from the table's user objects in row order, so both hold the same entries in the
      // same order.
      super.btnRemove_actionPerformed(e);
      getExcelDataConnector().getSelectedStructures().clear();
      for (int i = 0; i < mdlSelectedTables.getRowCount(); i++)
      {
         getExcelDataConnector().getSelectedStructures().add(i, mdlSelectedTables.getUserObjectAt(i));
      }

      checkNavigationButtonStatus();
      enableDisableRemoveBtn();
   }

   public void refreshPanel()
   {
      super.refreshPanel();
      checkNavigationButtonStatus();
   }

   /**
    * Returns null, so this panel supplies no metadata editor button.
    */
   protected JButton getBtnMetadataEditor()
   {
      return null;
   }

   protected Vector<String> getExistingColumnNames()
   {
      return getExcelDataConnector().getExistingColumnNames();
   }

   protected Vector<String> getSelectedColumnNames()
   {
      return getExcelDataConnector().getSelectedColumnNames();
   }

   protected void setExistingColumnWidths()
   {

   }

   /**
    * Skips sizing when the model's header is not visible or the viewport has no width yet.
    */
   protected void setSelectedColumnWidths()
   {
      // Nothing to size when the header is not visible.
      if (model.isHeaderVisible() == false) return;

      int portWidth = scrSelectedTables.getViewport().getExtentSize().width;

      if (portWidth == 0) return;

      TableColumnModel tcm = tblSelectedTables.getColumnModel();

      MultiLineHeaderRenderer defaultRenderer = (MultiLineHeaderRenderer) tblSelectedTables.getTableHeader()
            .getDefaultRenderer();

      // Column 1 copies the preferred width of column 1 of the existing table and column 0 gets
      // the rest; a 400-pixel viewport with a 120-pixel column gives column 0 a width of 280.
      // Auto-resize is then switched off so these widths stay.
      int typeWidth = tblExistingTables.getColumnModel().getColumn(1).getPreferredWidth();

      tcm.getColumn(1).setPreferredWidth(typeWidth);
      portWidth -= typeWidth;
      // first column takes the viewport width left over by the second column
      tcm.getColumn(0).setPreferredWidth(portWidth);
      tblSelectedTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   }

   public String getDescriptionText()
   {
      return Message.getFormattedMessage("Dataconnector_View_MSExcel2Panel_DescriptionText", null);
   }

   public void setIcon()
   {
   }

   public void setTitle()
   {
      lblTableSelection.setText(Message.getFormattedMessage("Dataconnector_View_MSExcel2Panel_LblTableSelection",
            null));
   }

   /**
    * An existing TableInfo and a selected ExcelTableInfo count as the same sheet when their table
    * names are equal; the casts assume those argument types.
    */
   protected boolean areUserObjectsSame( Object existingTableUserObj, Object selectedTableUserObj )
   {
      TableInfo tblInfo = (TableInfo) existingTableUserObj;
      ExcelTableInfo excelInfo = (ExcelTableInfo) selectedTableUserObj;
      return tblInfo.getTableName().equals(excelInfo.getTableName());
   }

   /*
    * Only the header attributes column and beyond are editable.
    */
   public boolean tblSelectedTables_isCellEditable( int row, int col )
   {
      // Column 0 is read-only; every other column is editable.
      switch (col)
      {
      case 0:
         return false;
      case 1:
         return true;
      default:
         return true;
      }
   }

   /**
    * A point outside any row gives no tooltip; column 0 shows the cell value's text, column 1 the
    * row's header flag and comment-row count between two message texts, and other columns none.
    */
   protected String tableCell_getToolTipText( MouseEvent me )
   {
      JTable table = (JTable) me.getSource();
      int row = table.rowAtPoint(me.getPoint());
      if (row < 0) return null;
      switch (table.columnAtPoint(me.getPoint()))
      {
      case 0:
         Object obj = table.getValueAt(row, 0);
         return obj.toString();
      case 1:
         ExcelTableInfo entry = (ExcelTableInfo) table.getValueAt(row, 0);
         String tip = Message.getFormattedMessage("Dataconnector_View_MSExcel2Panel_TableCell_getToolTipText1", null) + entry.getUseHeaderRecord().toString() + Message.getFormattedMessage("Dataconnector_View_MSExcel2Panel_TableCell_getToolTipText2", null) + entry.getNumberOfCommentRows(); //$NON-NLS-1$ //$NON-NLS-2$
         return tip;
      case 2:
         return null;
      case 3:
         return null;
      default:
         return null;

      }
   }

   /**
    * Repainting makes the renderer rebuild each row's text from its entry, so changes made in
    * HeaderAttributesDialog become visible.
    */
   public void valueUpdated()
   {
      tblSelectedTables.repaint();
   }

   /*
    * gets the Excel data connector
    * 
    * @return The ExcelDataConnector linked to this panel.
    */
   protected ExcelDataConnector getExcelDataConnector()
   {
      // Casts the inherited connector field on each call; the constructor stores an
      // ExcelDataConnector there.
      return (ExcelDataConnector) connector;
   }

   /*
    * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setHelpFileName()
    */
   public void setHelpFileName()
   {
      HelpDispatcher.getInstance().setHelpFileName(
            "Context_Sensitive\\Connection_Wizard_Record_Layout_MS_Excel"); //$NON-NLS-1$
   }
}
