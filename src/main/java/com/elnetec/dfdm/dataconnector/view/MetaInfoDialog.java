/*
 * Shows the metadata of a baseline connection set in a dialog holding one fixed-size, read-only
 * table. Both constructors ask MetaInfoTableModelFactory for a CWTableModel and run init() only
 * when one is returned, so a null model leaves the dialog without content, size or title. init()
 * binds the model to tblTablesInBase, lets the model size the columns when it implements
 * IAdjustColumnModelWidth, and places the table in a scroll pane. The table's overrides pick a
 * first-column icon from the type of each row's user object, and tooltips come from the first two
 * columns.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBStoredProcedure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTableStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTrigger;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BaselineDataConnectionSet;
import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.uisupport.CWDialog;
import com.elnetec.dfdm.uisupport.CWHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWLabelRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.GIFConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * MetaInfoDialog is special dialog that is used to display
 * Baseline connection meta data.
 */
public class MetaInfoDialog extends CWDialog
{
   private static final long serialVersionUID = -1685133147265402782L;

   protected CWTableModel mdlTablesInBase = null;

   protected JScrollPane scrTablesInBase = new JScrollPane();

   protected CWTable tblTablesInBase = new CWTable()
   {
      private static final long serialVersionUID = -8838347092856823715L;

      public String getToolTipText( MouseEvent me )
      {
         return tableCell_getToolTipText(me);
      }

      public boolean isCellEditable( int row, int col )
      {
         return tblExistingTables_isCellEditable(row, col);
      }

      // Column 0 tests the row's user object against schema, stored-procedure, trigger and
      // table-structure types in that order, the first match choosing the icon, with a fallback
      // image otherwise; a new renderer is created on every call, and other columns get a plain
      // DefaultTableCellRenderer.
      public TableCellRenderer getCellRenderer( int row, int column )
      {
         if (column == 0)
         {
            if ( mdlTablesInBase.getUserObjectAt(row) instanceof RDBSchemaStructure )
               return new CWLabelRenderer(GIFConstants.getSchemaCompare());
            else if ( mdlTablesInBase.getUserObjectAt(row) instanceof RDBStoredProcedure )
               return new CWLabelRenderer(GIFConstants.getStoredProcedure());
            else if ( mdlTablesInBase.getUserObjectAt(row) instanceof RDBTrigger )
            	return new CWLabelRenderer(GIFConstants.getTriggerCompare());
            else if ( mdlTablesInBase.getUserObjectAt(row) instanceof RDBTableStructure )
            	return new CWLabelRenderer(GIFConstants.getTableStructure());
            else
            	return new CWLabelRenderer(GIFConstants.loadImageIcon("dbtablesource.gif")); //$NON-NLS-1$
         }
         return new DefaultTableCellRenderer();
      }
   };

   protected TitledBorder titledBorder1;

   protected Border border1;

   /**
    * Size applied once in init(), after which the dialog cannot be resized.
    */
   private Dimension defaultSize = new Dimension(375, 300);

   public MetaInfoDialog(JFrame frame, BaselineDataConnectionSet baseConnset)
   {
      super(frame);
      mdlTablesInBase = MetaInfoTableModelFactory.buildMetaInfoTableModel(baseConnset);
      if (mdlTablesInBase != null) init();
   }

   public MetaInfoDialog(JDialog owner, BaselineDataConnectionSet baseConnset)
   {
      super(owner);
      mdlTablesInBase = MetaInfoTableModelFactory.buildMetaInfoTableModel(baseConnset);
      if (mdlTablesInBase != null) init();
   }

   /**
    * Every cell is read-only.
    */
   protected boolean tblExistingTables_isCellEditable( int row, int col )
   {
      return false;
   }

   private void init()
   {
      getContentPane().setLayout(new GridBagLayout());
      tblTablesInBase.setModel(mdlTablesInBase);
      tblTablesInBase.getTableHeader().setDefaultRenderer(new CWHeaderRenderer());
      // Auto-resize is off so column widths set by the model are kept, and the horizontal
      // scrollbar is never shown.
      tblTablesInBase.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      if (mdlTablesInBase instanceof IAdjustColumnModelWidth) 
      	((IAdjustColumnModelWidth)mdlTablesInBase).adjustColumnWidths(tblTablesInBase);
         
      scrTablesInBase.getViewport().add(tblTablesInBase, null);
      scrTablesInBase.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      scrTablesInBase.getViewport().setBackground(Color.white);
      scrTablesInBase.setBorder(BorderFactory.createLoweredBevelBorder());
      getContentPane().add(
            scrTablesInBase,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                  5, 5, 5, 5), 0, 0));
      setSize(defaultSize);
      setResizable(false);
      centerDialog();
      setTitle(DataConnectorGUILiteralStrings.getFormattedMessage(
      "Dataconnector_View_MetaInfoDialog_Title", null)); //$NON-NLS-1$
   }

   /**
    * A point outside any row gives no tooltip; columns 0 and 1 show their cell's text and other
    * columns none.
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
         return table.getValueAt(row, 1).toString();
      default:
         return null;

      }
   }
}
