/*
 * Shows a JDBC connector's tables and views in a list on the left and, in a tree table on the
 * right, the columns of the selected one. A double click, Enter or the "Add To Query" popup item
 * joins the selected names into a comma-separated string and passes it to the
 * IntellisenseClickListener given at construction. The table list is filled from the connector's
 * existing-table metadata. The column tree is filled from the first RecordDef unmarshalled from
 * the connector's metadata strings for the selected table. A 400 ms Swing timer, started by arrow
 * keys, find and selection changes, delays that column refresh, so scrolling quickly through the
 * list loads metadata once instead of once per row. The key bindings let the user move between the
 * two lists, cancel a pending refresh and search column 0 of either list.
 */
package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.view.MultiLineHeaderRenderer;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.CWFindReplace;
import com.elnetec.dfdm.uisupport.CWFindReplaceDialog;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.IntellisenseClickEvent;
import com.elnetec.dfdm.uisupport.IntellisenseClickListener;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;
import com.elnetec.dfdm.uisupport.treetable.TreeTableParms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;

import org.xml.sax.SAXException;

/**
 * The shared state is the table list, its model, the column tree, lastSelectedRow and the timer.
 * The click, key, find and timer handlers all read and change these on the Swing event thread.
 */
public class SQLQueryIntellisense extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
   JScrollPane scrpnl = new JScrollPane();
   int mode = 0;
   JSplitPane spltPane = null;
	private SQLQueryISTreeTable scrTreeTableFieldList = null; 
   JScrollPane scrTables = null;
   /**
    * Row whose columns were last loaded into the tree; -1 means none yet. A single click reloads
    * only when the selected row differs from this value.
    */
   int lastSelectedRow = -1;
   IntellisenseClickListener clickListener = null;
   SQLQueryEditorPanel editorPanel = null;
   // Delayed refresh of the column list after the table selection changed
   Timer timer = new Timer(400,new ActionListener()
   {
	   // Replays a synthetic single click (click count 1, not a popup trigger) on the table list.
	   // The click handler stops the timer as its first step, so this repeating timer fires once
	   // per start.
	   public void actionPerformed(ActionEvent evt)
        {
			tblListTables_mouseClicked(
				new MouseEvent(tblListTables, 100, System.currentTimeMillis(), 0, 0, 0, 1, false));
        }
   });
   
   private JMenuItem mnuitmTableListAddToQuery = null;
	private JPopupMenu popTableList = null;
	private JMenuItem mnuitmFieldListAddToQuery = null;
	private JPopupMenu popFieldList = null;
   /**
    * Backs the table list. Column 0 holds each MetadataEntry, which DataModelCellRenderer draws
    * with its icon, and column 1 holds "Table" or "View".
    */
   CWTableModel mdlExistingTables = new CWTableModel();
	private JDBCConnector connector = null;
	private ConnectorType connectorType = null;
	CWTable tblListTables = null;
	/**
	 * Search engine shared by both lists. findAction resets its criteria, and findNextAction
	 * reuses whatever the last find set.
	 */
	CWFindReplace findReplace = CWFindReplace.instance();
	   
    protected IDataModelHelper dataModelHelper;
    
    /**
     * Names that link the InputMap entries to the ActionMap entries. The table list and the column
     * tree each have their own maps, so ENTER_KeyPressCmd can point to a different action in each.
     */
    public static final String ENTER_KeyPressCmd = new String("enter_keyPressed");
    public static final String RIGHTARROW_KeyPressCmd = new String("rightarrow_keyPressed");
    public static final String LEFTARROW_KeyPressCmd = new String("leftarrow_keyPressed");
    public static final String ESCAPE_KeyPressCmd = new String("escape_keyPressed");
    public static final String CTRL_F_KeyPressCmd = new String("ctrl_f_keyPressed");
    public static final String F3_KeyPressCmd = new String("F3_keyPressed");
    
	public static final KeyStroke escape = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
	public static final KeyStroke enter = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0);
	public static final KeyStroke rightarrow = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_RIGHT, 0);
	public static final KeyStroke leftarrow = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_LEFT, 0);	
	public static final KeyStroke ctrlf = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F,ActionEvent.CTRL_MASK);
	public static final KeyStroke f3 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3,0);
	
	/**
	 * Shared by both popup menu items, which add their own listeners to route to the Enter
	 * handlers.
	 */
	CWAction addToQuery = new CWAction("Add To Query", null);
	  
	/**
	 * Each of the anonymous actions below only forwards the ActionEvent to the matching handler
	 * method further down, so the key logic lives in ordinary methods.
	 */
	CWAction enterKeyPressedOnTables = new CWAction(ENTER_KeyPressCmd, null){
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a) {
	   		enter_keyPressedOnTables(a);
	   	}};
	CWAction enterKeyPressedOnFields = new CWAction(ENTER_KeyPressCmd, null){
	private static final long serialVersionUID = 1L;

	public void actionPerformed(ActionEvent a) {
   		enter_keyPressedOnFields(a);
   	}};   	
   	CWAction rightArrowKeyPressedOnTables = new CWAction(RIGHTARROW_KeyPressCmd, null){
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a) {
	   		rightArrow_keyPressedOnTables(a);
	   	}};
	CWAction leftArrowKeyPressedOnColumns = new CWAction(LEFTARROW_KeyPressCmd, null){
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a) {
	   		leftArrow_keyPressedOnColumns(a);
	   	}};
    	

	CWAction findAction = new CWAction(CTRL_F_KeyPressCmd, null){
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a) {
			findAction_actionPerformed(a);
		}};
	CWAction findNextAction = new CWAction(F3_KeyPressCmd, null){
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a) {
			findNextAction_actionPerformed(a);
		}};
	   CWAction escapeKeyPressed = new CWAction(ESCAPE_KeyPressCmd, null){
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent a) {
			escape_keyPressed(a);
		}};
	
	private JPanel pnlFields = null;
public SQLQueryIntellisense(SQLQueryEditorPanel editorPanel)
   {
	   this.initialize();
   }

/**
 * The connector must be a JDBCConnector, or the cast throws ClassCastException. The fields are
 * assigned before initialize because building the table list calls the connector and the data
 * model helper.
 */
public SQLQueryIntellisense(
		ConnectorType con,
		SQLQueryEditorPanel editorPanel,
		IntellisenseClickListener clickListener) {
		
	   connector = (JDBCConnector)con;
	   
	   dataModelHelper = connector.getDataModelHelper();
	   
	   connectorType = con; 
	   this.editorPanel = editorPanel;
	   this.clickListener = clickListener;
	   
	   initialize();
	}

/**
 * getSpltPane must run first: it lazily creates tblListTables (through getScrTable), and the key
 * bindings below dereference that table.
 */
void initialize()
   {
	   this.setLayout(new GridBagLayout());

	   GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
	   
	   consGridBagConstraints2.weightx = 1.0;		   
	   consGridBagConstraints2.weighty = 1.0;
	   consGridBagConstraints2.fill = GridBagConstraints.BOTH;
	   consGridBagConstraints2.anchor = GridBagConstraints.NORTH;
	   consGridBagConstraints2.gridx = 0;
	   consGridBagConstraints2.gridy = 0;
	   this.add(getSpltPane(),consGridBagConstraints2);

	   // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys work while focus is on the table or
	   // on anything inside it.
	   tblListTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter,ENTER_KeyPressCmd);
	   tblListTables.getActionMap().put(ENTER_KeyPressCmd, enterKeyPressedOnTables);

	   tblListTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(rightarrow,RIGHTARROW_KeyPressCmd);
	   tblListTables.getActionMap().put(RIGHTARROW_KeyPressCmd, rightArrowKeyPressedOnTables);

	   tblListTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(escape,ESCAPE_KeyPressCmd);
	   tblListTables.getActionMap().put(ESCAPE_KeyPressCmd, escapeKeyPressed);
	    
	   tblListTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ctrlf,CTRL_F_KeyPressCmd);
	   tblListTables.getActionMap().put(CTRL_F_KeyPressCmd, findAction);
	   
	   tblListTables.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(f3,F3_KeyPressCmd);
	   tblListTables.getActionMap().put(F3_KeyPressCmd, findNextAction);
   }
   
   /**
    * Reloads the table list from the connector: it refreshes the connector's table cache, resets
    * the column names, installs a fresh header with tooltips and sorting, then repopulates the
    * rows. Each call adds a new header listener to the newly created header.
    */
   void buildExistingTable()
   {
	   Object[] colData;
	   
	   connector.buildExistingTables();
	   
	   mdlExistingTables.setColumnIdentifiers(connector.getExistingColumnNames());

	   //	Set tool tip on the column header
		tblListTables.setTableHeader(new JTableHeader(tblListTables.getColumnModel()) {
			private static final long serialVersionUID = 1L;

			// Header tooltips come from the connector for the column under the mouse, not from
			// this class's getToolTipText.
			public String getToolTipText(MouseEvent me) {
				return connector.getToolTipText(tblListTables.columnAtPoint(me.getPoint()));
			}
		});
		
		
		//Paint header text on multi-rows
		  tblListTables.getTableHeader().setDefaultRenderer(new MultiLineHeaderRenderer());	
		  
		  //Have sorting function when click on column header
		  tblListTables.getTableHeader().addMouseListener(new MouseAdapter()
		  {
			
			  public void mouseClicked(MouseEvent me)
			  {
				int keyColumn = tblListTables.columnAtPoint(me.getPoint());
				
			  	
			  	// Only columns 0 and 1 sort. Case 1 falls through to default, whose return ends
			  	// the handler after sorting, and clicks on any other column are ignored.
			  	switch(keyColumn)  
      
		                {
		                	case 0:
		                	case 1:
		                	 ((CWTableModel)tblListTables.getModel()).sortByColumn(keyColumn);
		                	default:
		                		return;
		                }
		        
			  }			      
		  });

           //Show icons of table or view
       tblListTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());
		
       tblListTables.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

       // Empties the existing rows so a reload does not append to the previous list.
       mdlExistingTables.getDataVector().clear();
       
       for ( MetadataEntry me : connector.getExistingTables() )
       {
       	// Stores the entry object itself, not its name, so the renderer can tell tables from
       	// views. Later reads call toString on it to get the name text.
       	colData = new Object[] {me, me.isView() ? "View" : "Table"};
	    		        		       
       	mdlExistingTables.addRow(colData,me);	       	       	    	
       	
       }
       
       //if no item, add "No Tables to Display" label.
       
       if (mdlExistingTables.getRowCount() > 0)
       	tblListTables.changeSelection(0,0,false,false);
       else
       {
       	// Placeholder row with a single space in column 1. updateScrTreeTableFieldList checks for
       	// that value so it does not try to load columns for this row.
       	colData = new Object[] {"No Tables to Display", " "};
       	mdlExistingTables.addRow(colData,null);
       }
       
   }
   
   /**
    * Handles right clicks, double clicks and single clicks on the table list. It is also called by
    * the timer with a synthetic single click.
    */
   public void tblListTables_mouseClicked(MouseEvent e) {
		
	// Any real click cancels a pending delayed refresh, so the timer cannot reload columns after
	// the user has acted.
	timer.stop();   	
		
		
   	//Clear selection on the column tree
   	scrTreeTableFieldList.getTreeTableMetadata().getTree().setSelectionRow(-1);
   	
   	// With nothing selected there is neither a name to send nor columns to show.
   	if (tblListTables.getSelectedRowCount() == 0)	return;
   	
   	
    //When click on right button
    ///////////////////////////
    if (e.isPopupTrigger())
	{
		// Checked on mouse release, because that is where some platforms report the popup trigger.
		getPopTableList().show(e.getComponent(),e.getX(),e.getY());
		return;
	 }



    //	When double clicking, map text to JDBC query
    ///////////////////////////////////////////////
	
	
	if (e.getClickCount() == 2)
		clickListener.fireMouseDoubleClickListener(
			new IntellisenseClickEvent(
			buildTableNameLists()), null);
		
    //	When one single click
    ////////////////////////
		else
		{	if (tblListTables.getSelectedRow() != lastSelectedRow)
			{
				// Single click on a new row. For example, with lastSelectedRow -1 and row 3
				// clicked: the columns load, the selection is still 3, so lastSelectedRow becomes
				// 3, and a further click on row 3 does nothing.
				int rowBeforeUpdate = tblListTables.getSelectedRow();
				
				
				updateScrTreeTableFieldList();
				tblListTables.requestFocus();
				// If the selection moved while the columns were being rebuilt, only the earlier
				// row is recorded and the timer is restarted. The new row then gets its columns
				// 400 ms later through the synthetic click.
				if (rowBeforeUpdate != tblListTables.getSelectedRow())
				{	lastSelectedRow = rowBeforeUpdate;
					timer.start();
				}
				else
					lastSelectedRow = tblListTables.getSelectedRow();
			}
		}									
   }
   
  
   
   /**
    * Moves keyboard focus to the column tree, showing the columns of the selected table and
    * selecting the first tree row.
    */
   public void rightArrow_keyPressedOnTables(ActionEvent ae)
   {
   		
   		if (tblListTables.getSelectedRowCount() == 0)	return;
   		
   		scrTreeTableFieldList.getTreeTableMetadata().requestFocus();
		updateScrTreeTableFieldList();
   		
   		// Clearing the list selection leaves keyboard navigation in the tree.
   		// leftArrow_keyPressedOnColumns reselects the list row from the selection model's anchor
   		// index.
   		tblListTables.getSelectionModel().clearSelection();
		
		scrTreeTableFieldList.getTreeTableMetadata().getTree().setSelectionRow(0);
		tblListTables.getSelectionModel().setSelectionInterval(-1,-1);
   }
   
   /**
    * Returns focus from the column tree to the table list and reselects the anchor row as a
    * single-row selection.
    */
   public void leftArrow_keyPressedOnColumns(ActionEvent ae)
   {
   	scrTreeTableFieldList.getTreeTableMetadata().getTree().setSelectionRow(-1);
   	tblListTables.requestFocus();
   	int sel = tblListTables.getSelectionModel().getAnchorSelectionIndex();
   	tblListTables.getSelectionModel().setSelectionInterval(sel,sel);
   }
   
   /**
    * Rebuilds the column tree for the first selected row of the table list.
    */
   private void updateScrTreeTableFieldList()
   {			if (tblListTables.getSelectedRow() == -1) 		return;
   			
   			// Row 0 holds " " in column 1 only for the placeholder row, so an empty list never
   			// triggers a metadata lookup.
   			if (tblListTables.getValueAt(0, 1) == " ")		return;
   			
			int i = tblListTables.getSelectedRow();
			String name = null;
			String schema = null;
			String tablename = tblListTables.getValueAt(i, 0).toString();
			
			
			// MS Access names have no schema, so schema stays null and the whole text is the table
			// name.
			if (connectorType.getType().equals(DataType_ENUM.MS_ACCESS))
				name = tablename;
			else
			{	// The name comes as Schema.TableName
				// Splits at the first dot. For example, "SALES.ORDERS" gives schema "SALES" and
				// name "ORDERS".
				schema = tablename.substring(0, tablename.indexOf("."));
				name = tablename.substring(tablename.indexOf(".") + 1);
			}			

			// May return null when the lookup fails or finds no RecordDef. That value is passed on
			// inside the list as it is.
			RecordDef recDef = getRecordDef(schema,name);
		
			List<RecordDef> recDefList = new ArrayList<RecordDef>();
			
			recDefList.add(recDef);
		
			// The tree takes a list of RecordDefs together with the connector type's update
			// listener.
			TreeTableParms ttp = new TreeTableParms(recDefList,connectorType
					.getUpdateListener());

			scrTreeTableFieldList.updateRecDef(ttp);
   }
   
   
	/**
	 * Creates a new column tree and wires its mouse and key bindings. Its only caller is the lazy
	 * getPnlFields, so it runs once per panel.
	 */
	private JScrollPane getScrTreeTableFieldList() {
		scrTreeTableFieldList = new SQLQueryISTreeTable(connectorType.getProject());

		scrTreeTableFieldList.getTreeTableMetadata().setEnabled(true);
		
		//Right button clicking
		scrTreeTableFieldList.getTreeTableMetadata().addMouseListener(new java.awt.event.MouseAdapter() {
			// Clicks are handled on release, like the table list, so the popup trigger can be
			// detected.
			public void mouseReleased(MouseEvent me) { scrTreeTableFieldList_mouseClicked(me); }});
			
		scrTreeTableFieldList.getTreeTableMetadata().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter,ENTER_KeyPressCmd);
		scrTreeTableFieldList.getTreeTableMetadata().getActionMap().put(ENTER_KeyPressCmd, enterKeyPressedOnFields);
		
		scrTreeTableFieldList.getTreeTableMetadata().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(escape,ESCAPE_KeyPressCmd);
		scrTreeTableFieldList.getTreeTableMetadata().getActionMap().put(ESCAPE_KeyPressCmd, escapeKeyPressed);
	
		scrTreeTableFieldList.getTreeTableMetadata().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(leftarrow,LEFTARROW_KeyPressCmd);
		scrTreeTableFieldList.getTreeTableMetadata().getActionMap().put(LEFTARROW_KeyPressCmd, leftArrowKeyPressedOnColumns);
	
		scrTreeTableFieldList.getTreeTableMetadata().getTableHeader().setReorderingAllowed(false);
		scrTreeTableFieldList.getTreeTableMetadata().getTableHeader().setMinimumSize(new Dimension(40,30));
		
		scrTreeTableFieldList.getVerticalScrollBar().setFocusable(false);
		scrTreeTableFieldList.getHorizontalScrollBar().setFocusable(false);

		// Find keys use WHEN_FOCUSED here, so they fire only while the tree itself has focus.
		scrTreeTableFieldList.getTreeTableMetadata().getInputMap(JComponent.WHEN_FOCUSED).put(ctrlf,CTRL_F_KeyPressCmd);
		scrTreeTableFieldList.getTreeTableMetadata().getActionMap().put(CTRL_F_KeyPressCmd, findAction);
		
		scrTreeTableFieldList.getTreeTableMetadata().getInputMap(JComponent.WHEN_FOCUSED).put(f3,F3_KeyPressCmd);
		scrTreeTableFieldList.getTreeTableMetadata().getActionMap().put(F3_KeyPressCmd, findNextAction);
		
		return scrTreeTableFieldList;
	}
   /**
    * Right click opens the field popup, and a double click sends the selected column names to the
    * listener. Single clicks are ignored.
    */
   protected void scrTreeTableFieldList_mouseClicked(MouseEvent e) {
   	
    if (scrTreeTableFieldList.getTreeTableMetadata().getSelectedRowCount() == 0)	return;
		
    //When click on right button
    ///////////////////////////
    if (e.isPopupTrigger())
	{
		getPopFieldList().show(e.getComponent(),e.getX(),e.getY());
		return;
	 }	
    
    
    // Only double clicks go on; a single click just leaves the tree selection as it is.
    if (e.getClickCount() != 2) return;
	
//	When double clicking on column treetable    
    clickListener.fireMouseDoubleClickListener(
		new IntellisenseClickEvent(buildColumnNameLists()), 
			null);
	
}   

   /**
    * Asks the connector for metadata strings of the given schema and table, unmarshals them in
    * order and returns the first one that is a RecordDef.
    */
   public RecordDef getRecordDef(String schema,String name )
   {
   	try {
			Vector<String> results = connector.getMetaData(schema,name,null);
			Object item;
			MetadataEntry me = new MetadataEntry();

			Iterator<String> itr = results.iterator();
			while (itr.hasNext()) {
				String result = itr.next();
				// Entries that unmarshal to anything other than a RecordDef are skipped.
				item = dataModelHelper.unmarshalDataModelEntry(result);
				if (item instanceof RecordDef) {
					RecordDef recordDef = (RecordDef)item;
					me.setRecordDef(recordDef);
					me.setSource(1);
					return recordDef;
				}
			}
		} catch (CWException cwe) {
			ExceptionDialog.showCWException(cwe);
		} catch (IOException e) {
			// I/O and XML parsing errors are wrapped in a CWDataConnectorException, so the same
			// exception dialog shows them.
			CWException cwe = new CWDataConnectorException(100000, e);
			ExceptionDialog.showCWException(cwe);
		} catch (SAXException e) {
			CWException cwe = new CWDataConnectorException(100000, e);
			ExceptionDialog.showCWException(cwe);
		}
		// Reached after an error has been shown, or when no entry was a RecordDef.
		return null;
   }
  
   /**
    * Enter on the table list, and the table popup item, send the selected table names as if the
    * user had double-clicked.
    */
   public void enter_keyPressedOnTables(ActionEvent ae)
   {
   		if (tblListTables.getSelectedRowCount() == 0)	return;
   		clickListener.fireMouseDoubleClickListener(
		new IntellisenseClickEvent(buildTableNameLists()), null);		
   }
   /**
    * Enter on the column tree, and the field popup item, send the selected column names.
    */
   public void enter_keyPressedOnFields(ActionEvent ae)
   {
   		if (scrTreeTableFieldList.getTreeTableMetadata().getSelectedRowCount() == 0)	return;
   	    clickListener.fireMouseDoubleClickListener(
			new IntellisenseClickEvent(buildColumnNameLists()), 
				null);
		
   }
   
   /**
    * Escape only cancels a pending delayed column refresh; selection and focus stay as they are.
    */
   public void escape_keyPressed(ActionEvent ae)
   {
   		timer.stop();	
   }
   /**
    * Lazily builds the split pane, with the table list on the left and the column panel on the
    * right. The first call also creates and fills the table list.
    */
   public JSplitPane getSpltPane() {
		if(this.spltPane == null){
			this.spltPane = new JSplitPane();
			this.spltPane.add(getScrTable(), "left");
			this.spltPane.setRightComponent(getPnlFields());
			// The divider starts at 290 pixels, and a resize weight of 0.5 shares any extra width
			// equally between the two sides.
			this.spltPane.setDividerLocation(290);
			this.spltPane.setMinimumSize(new Dimension(300, 100));
			this.spltPane.setPreferredSize(new Dimension(420, 100));
			this.spltPane.setLastDividerLocation(240);
			this.spltPane.setOneTouchExpandable(true);			
			this.spltPane.setDividerSize(6);
			this.spltPane.setResizeWeight(0.5);
		}
		return this.spltPane;
   }
   
   /**
    * Lazily creates the read-only table list, fills it from the connector and attaches its header,
    * renderer and listeners.
    */
   private CWTable getTblListTables()
   {
   	if (tblListTables == null)
   	{
	   // isCellEditable always returns false, so clicks select rows instead of starting an edit.
	   tblListTables = new CWTable() {
		private static final long serialVersionUID = 1L;

		public boolean isCellEditable(int row,int col) 
 	       { 
 	       	return false;}}; 
	   
		 tblListTables.setColumnSelectionAllowed(false);

		 tblListTables.setModel(mdlExistingTables);
		 tblListTables.setCancelCellTabbing();
			   
	      // Column identifiers must exist before buildExistingTable so the column model has
	      // columns 0 and 1 for the renderer and width settings.
	      mdlExistingTables.setColumnIdentifiers(connector.getExistingColumnNames());
	      buildExistingTable();

	  //Set tool tip on the column header
		tblListTables.setTableHeader(new JTableHeader(tblListTables.getColumnModel()) {
			private static final long serialVersionUID = 1L;

			// This header replaces the one buildExistingTable just installed, and it gets its own
			// tooltip and sort listener.
			public String getToolTipText(MouseEvent me) {
				return connector.getToolTipText(tblListTables.columnAtPoint(me.getPoint()));
			}
		});
		
		
		//Paint header text on multi-rows
		  tblListTables.getTableHeader().setDefaultRenderer(new MultiLineHeaderRenderer());
		  
		  //Have sorting function when click on column header
		  tblListTables.getTableHeader().addMouseListener(new MouseAdapter()
		  {
		  			public void mouseClicked(MouseEvent me)
					{
					int keyColumn = tblListTables.columnAtPoint(me.getPoint());
					
				  	switch(keyColumn)  
		                {
		                	case 0:
		                	case 1:
		                	 ((CWTableModel)tblListTables.getModel()).sortByColumn(keyColumn);
		                	default:
		                		return;
		                }
			
					}			      
		  });

         // Locks the column order, since the code reads the name from model column 0 and the type
         // from column 1.
         tblListTables.getTableHeader().setReorderingAllowed(false);
         
           //Show icons of table or view
		 tblListTables.getColumnModel().getColumn(0).setCellRenderer(new DataModelCellRenderer());

         tblListTables.getColumnModel().getColumn(0).setPreferredWidth(60);
       	 tblListTables.getColumnModel().getColumn(1).setMaxWidth(40);

       tblListTables.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
       tblListTables.setBackground(SystemColor.info);
       // Key presses restart the delay timer, and mouse releases go to the shared click handler.
       tblListTables.addKeyListener(new KeyAdapter()
       {
       	public void keyPressed(KeyEvent e)
       	{		arrowUpDown_KeyPressed(e);}
       	   	    	    
       });
       tblListTables.addMouseListener(new java.awt.event.MouseAdapter() {
       		public void mouseReleased(MouseEvent me) { tblListTables_mouseClicked(me); }});
   	}

   	return tblListTables;
   }
   
   /**
    * Example: pressing Down three times within 400 ms restarts the timer each time, so the columns
    * load once, for the last row reached. Any other key only cancels the pending refresh.
    */
   protected void arrowUpDown_KeyPressed(KeyEvent e) {
   							timer.stop();
	   						// Restart the delayed refresh on arrow down / arrow up
	   						if ((e.getKeyCode() == 40) || (e.getKeyCode() == 38))
   								timer.start();
						
}
/**
 * Lazily wraps the table list in a scroll pane whose scroll bars cannot take focus, so Tab moves
 * between the lists themselves.
 */
public JScrollPane getScrTable() {
		if(this.scrTables == null){
			this.scrTables = new JScrollPane();
			scrTables.setMinimumSize(new Dimension(150, 140));
			scrTables.setPreferredSize(new Dimension(147, 150));
			scrTables.setFocusable(false);
			scrTables.getViewport().add(getTblListTables());
			
			scrTables.setRequestFocusEnabled(false);
			
			scrTables.getVerticalScrollBar().setFocusable(false);
			scrTables.getHorizontalScrollBar().setFocusable(false);
		}
		return this.scrTables;
}
/**
 * Tooltips for columns 0 to 3. Any other index returns null.
 */
public String getToolTipText(int col) 
{	
			switch(col)
			{
			    case 0:
				return "Name of table/view";
				
				case 1:
				return "Defined as a Table or View";
				
				case 2:
				return "Select table oriented action";
				
				case 3:
				return "Select row oriented action";
				
			}
		return null;
 }
/**
 * Lazily creates the titled panel that holds the column tree, which fills it in both directions.
 */
private JPanel getPnlFields() {
	if (pnlFields == null) {
		pnlFields = new JPanel();
		GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
		consGridBagConstraints1.weightx = 1.0;		   
		consGridBagConstraints1.weighty = 1.0;
		consGridBagConstraints1.fill = GridBagConstraints.BOTH;
		consGridBagConstraints1.anchor = GridBagConstraints.NORTH;
		consGridBagConstraints1.gridx = 0;
		consGridBagConstraints1.gridy = 0;
	
		pnlFields.setLayout(new GridBagLayout());
	
		pnlFields.add(getScrTreeTableFieldList(),consGridBagConstraints1);
		pnlFields.setNextFocusableComponent(null);
		// The panel gets a fixed 11-point font for the border title.
		pnlFields.setBorder(BorderFactory.createTitledBorder(null,"Column Selection", TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION, new Font("MS Sans Serif", 0, 11),Color.black));
		pnlFields.setBackground(null);
	}	
	return pnlFields;
}	
/**
 * Opens the find dialog and sets the search to column 0 of whichever list raised the key, then
 * runs the first search.
 */
void findAction_actionPerformed(ActionEvent e)
{
	new CWFindReplaceDialog(
		dataModelHelper.getUIHelper()
			.getFrameInstance());

	//clear search criteria 
	findReplace.getSearchCriteria().clear();
	
	// The tree table raises the event when Ctrl+F is pressed there; any other source falls back to
	// the table list.
	if (e.getSource() instanceof JCWTreeTable)
	{
		findReplace.addSearchCriteria(scrTreeTableFieldList.getTreeTableMetadata(),	
			new int[]{0});
	}
	else			//Search from Table List
		findReplace.addSearchCriteria(getTblListTables(),	new int[]{0});
		
	
	try
	{
		
		// Stop the timer while find moves the selection, then, when searching the table list, start
		// it so the column list follows the found row 400 ms later. If find throws, the timer stays stopped.
		timer.stop();
		findReplace.find();
		if (!(e.getSource() instanceof JCWTreeTable))
			timer.start();
	}
	catch (UISupportRuntimeException uire)
	{
		CWDataConnectorException.showUISupportRuntimeException(
			dataModelHelper.getUIHelper().getFrameInstance(),
			uire);
	}	
}

/**
 * Repeats the last search using the criteria that findAction stored. When the search is in the
 * table list, the delayed column refresh is restarted.
 */
void findNextAction_actionPerformed(ActionEvent e)
{
	try
	{
		timer.stop();
		findReplace.findNext();
		if (!(e.getSource() instanceof JCWTreeTable))
			timer.start();
	}
	catch (UISupportRuntimeException uire)
	{
		CWDataConnectorException.showUISupportRuntimeException(
			dataModelHelper.getUIHelper().getFrameInstance(),
			uire);
	}	
}

/**
 * This method initializes mnuitmTableListAddToQuery	
 * 	
 * @return javax.swing.JMenuItem	
 */    
public JMenuItem getMnuitmTableListAddToQuery() {
	// Lazily built, so every show of the popup reuses one item and one listener.
	if (mnuitmTableListAddToQuery == null) {
		mnuitmTableListAddToQuery = new JMenuItem(addToQuery);
		mnuitmTableListAddToQuery.setIcon(GIFConstants.getBlank());
		mnuitmTableListAddToQuery.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {    
				enter_keyPressedOnTables(e);
			}
		});
	}
	return mnuitmTableListAddToQuery;
}

/**
 * This method initializes mnuitmFieldListAddToQuery	
 * 	
 * @return javax.swing.JMenuItem	
 */    
public JMenuItem getMnuitmFieldListAddToQuery() {
	if (mnuitmFieldListAddToQuery == null) {
		// Uses the same shared addToQuery action as the table item, but routes to the field
		// handler.
		mnuitmFieldListAddToQuery = new JMenuItem(addToQuery);
		mnuitmFieldListAddToQuery.setIcon(GIFConstants.getBlank());
		mnuitmFieldListAddToQuery.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {    
				enter_keyPressedOnFields(e);
			}
		});
	}
	return mnuitmFieldListAddToQuery;
}

/**
 * This method initializes popTableList	
 * 	
 * @return javax.swing.JPopupMenu	
 */    
public JPopupMenu getPopTableList() {
	// Popup for the table list; it holds only the add-to-query item.
	if (popTableList == null) {
		popTableList = new JPopupMenu();
		popTableList.add(getMnuitmTableListAddToQuery());
		popTableList.setBorderPainted(true);
	}
	return popTableList;
}

/**
 * This method initializes popFieldList	
 * 	
 * @return javax.swing.JPopupMenu	
 */    
public JPopupMenu getPopFieldList() {
	if (popFieldList == null) {
		popFieldList = new JPopupMenu();
		popFieldList.add(getMnuitmFieldListAddToQuery());
		popFieldList.setBorderPainted(true);
	}
	return popFieldList;
}


 /**
  * If s contains any lower char, return true !
  *
  * @param 	s 
  * @return	true, if s contains any lower char
  */
private boolean isIncludeLowerCase(String s)
{
	boolean bReturn = false;
	char [] cTemp;							
	
 
	// Null or empty input returns false without scanning.
	if ( (s == null) || (s.length() <= 0) ) return bReturn;		//return false, if empty

	cTemp  = s.toCharArray();
   	
   	for (int i = 0; i < cTemp.length; i++)
		//if any char is lower case
		if (Character.isLowerCase(cTemp[i]))
		{	bReturn = true;
			break;
		}
	
	return bReturn;

}

/**
 * Joins the names in column 0 of the selected tree rows with ", ". Example on Oracle: "ID" and
 * "firstName" give ID, "firstName". With no rows selected the result is empty.
 */
private String buildColumnNameLists ()
{
	StringBuffer buf = new StringBuffer();
   	int[] i = scrTreeTableFieldList.getTreeTableMetadata().getSelectedRows();
   	for (int j=0;j<i.length;j++)
    {
    	if (j > 0) buf.append(", ");
    	
    	//If column name contains lowercase chars, quote it!
    	String sColumnName = (scrTreeTableFieldList.getTreeTableMetadata().getValueAt(i[j],0)).toString();
    	
    	// Only DB2 UDB, DB2 UDB8 and Oracle connectors get quoting, and only for names that
    	// contain a lowercase letter.
    	if (isIncludeLowerCase(sColumnName) && 
    			(connectorType.getType().equals(DataType_ENUM.DB_2_UDB) ||
    			 connectorType.getType().equals(DataType_ENUM.DB_2_UDB8)||
    			 connectorType.getType().equals(DataType_ENUM.ORACLE)))
    		sColumnName = "\"" + sColumnName + "\"";
    	
    	buf.append(sColumnName);
    }
   	
   	return buf.toString();
}

/**
 * Joins the names of the selected tables with "," and no space, quoting as in buildColumnNameLists
 * but separately for the schema and table parts.
 */
private String buildTableNameLists ()
{
	StringBuffer buf = new StringBuffer();
   	int[] i = tblListTables.getSelectedRows();
   	for (int j=0;j<i.length;j++)
    {
    	// No space after the comma, unlike the column list.
    	if (j > 0) buf.append(",");	
    	
    	//If Table name contains lowercase chars, quote it!
    	String sTableName = tblListTables.getValueAt(i[j],0).toString();
    	
       	// The whole text is tested first. Example on DB2: "SALES.orders" gives SALES."orders", and
       	// "myschema.Orders" gives "myschema"."Orders".
       	if (isIncludeLowerCase(sTableName) && 
       			(connectorType.getType().equals(DataType_ENUM.DB_2_UDB) ||
       			 connectorType.getType().equals(DataType_ENUM.DB_2_UDB8)||
       			 connectorType.getType().equals(DataType_ENUM.ORACLE)))
       	{
             	//Quote lower case Schema
       		if (sTableName.indexOf(".") > 0)
       		{
       			// A name with a dot at index 0 skips this split and is quoted as a whole.
       			String schemaName = sTableName.substring(0,
       					sTableName.indexOf("."));
       			String tableName = sTableName.substring(
       					sTableName.indexOf(".") + 1);
       			if (isIncludeLowerCase(schemaName))
       				schemaName = "\"" + schemaName + "\"";
       			if (isIncludeLowerCase(tableName))
       				tableName = "\"" + tableName + "\"";
       			sTableName = schemaName + "." + tableName;
       		}
       		else
       			sTableName = "\"" + sTableName + "\"";
       	}

       	buf.append(sTableName);
	 }

	return buf.toString();
}

}
