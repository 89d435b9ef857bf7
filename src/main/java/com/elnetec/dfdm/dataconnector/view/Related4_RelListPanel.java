package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.AccessStatus_ENUM;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.IRelDataChangeListener;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipHelper;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.TableStatusHashMap;
import com.elnetec.dfdm.datamodel.DMList;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWCheckBoxEditor;
import com.elnetec.dfdm.uisupport.CWCheckBoxRenderer;
import com.elnetec.dfdm.uisupport.CWHeaderRenderer;
import com.elnetec.dfdm.uisupport.CWLabelRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 *
 * This class displays a list of Datamap relationships within a fixed
 * relationship model. It does not provide the ability to alter the
 * composition of the model (either by adding or removing relationships);
 * however, it provides the ability to include or exclude the pruning
 * function of these relationships.
 * 
 */
public class Related4_RelListPanel extends JScrollPane implements IConnectorPanel 
{
	/**
	 * Must equal the index of "Access Status" in colNames and its position in the row array built
	 * in loadData, because getAccessStatusForRow reads that column back from the model.
	 */
	private final int ACCESSSTATUS_COL = 3;
    private final Object[] colNames = {  "Included",
    									 "Parent Table", 
    									 "Dependent Table",
    									 "Access Status",
    									 "Constraint Name" };
	
	protected CWTable tblRelList = null;
	protected CWTableModel mdlRelList = null;
    static final Color bgColor = new Color(235, 255, 255);

	private static final String INCLUDE = "Include";
	    
    // The view needs a pointer to the container that is controlling the relationship data 
    private IRelDataChangeListener _IRelDataChangeListener = null;  
   
	// The data to be displayed in the list
	private RelationshipContainer _relContainer = null;
	
	// The representation of the pruning results
	private TableStatusHashMap _tableStatusMap = null;
    
	/**
	 * Constructor for Related4_RelListPanel
	 * 
	 * @param relDataChangeListener The component that needs to know when the data has changed.
	 * @param relContainer The relationship data which will be displayed.
	 * @param statusMap A mapping of tables to their pruning status.
	 */
	public Related4_RelListPanel(IRelDataChangeListener relDataChangeListener, RelationshipContainer relContainer, TableStatusHashMap statusMap)
	{
		super();
		
		_IRelDataChangeListener = relDataChangeListener;
		_relContainer = relContainer;
		_tableStatusMap = statusMap;

		init();
	}
	
	/**
	 * initialization method for the Related4_RelListPanel class.
	 */
	private void init()
	{
		// The table is built only when the container holds at least one relationship. A null
		// container or an empty list shows a centered label instead. getRelationshipSet() must be
		// non-null whenever the container is.
		if(_relContainer != null && _relContainer.getRelationshipSet().getRELATIONSHIP().size() > 0)
		{
			getViewport().add(getTblRelList());
		}
		else
		{
			JLabel lbl = new JLabel();
			lbl.setText("No Relationships detected.");
			
			// The viewport gets a GridBagLayout so that weight 1.0 with CENTER places the label in
			// the middle of the visible area.
			getViewport().setLayout(new GridBagLayout());
			getViewport().add(lbl, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#checkNavigationButtonStatus()
	 */
	public void checkNavigationButtonStatus()
	{			
				
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#getDescriptionText()
	 */
	public String getDescriptionText()
	{
		return Message.getFormattedMessage("Dataconnector_View_Related4_RelListPanel_DescriptionText", null);		
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setIcon()
	 */
	public void setIcon()
	{
	}

	/*
	 * (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setTitle()
	 */
	public void setTitle()
	{
	}

	/**
	 * getter for table model for relationship list
	 * 
	 * @return the table model for relationship list 
	 */
	public CWTableModel getMdlRelList()
	{
		 // The model is created once and reused, because the renderers and the editor call this
		 // getter on every cell and must see the same rows.
		 if (mdlRelList == null)
		 {
			 mdlRelList = new CWTableModel()
			 {
			 	/*
			 	 * (non-Javadoc)
			 	 * @see com.elnetec.dfdm.uisupport.CWTableModel#isCellEditable(int, int)
			 	 */
			 	public boolean isCellEditable(int row, int column)
			 	{				
					// Only column 0 (Included) can ever be edited.
					if (column > 0 )
						return false;
					
					Relationship rel = (Relationship)getUserObjectAt(row);
					AccessStatus_ENUM bReachable = getAccessStatusForRow(row);
					// The checkbox is editable when the parent table is reachable, or when the
					// relationship is already excluded. An included relationship on an unreachable
					// parent cannot be toggled. The Included renderer disables exactly that case.
					if (bReachable.toBoolean() || 
						(rel.isExcluded()))
					{
						return true;
					}
					
					return false;
				}
			 };
	    
			 mdlRelList.setColumnIdentifiers(colNames);
			 
			 loadData(mdlRelList);
		 }
		 
		 return mdlRelList;
	}
	
	/**
	 * method for loading the data for the relationship list table
	 * 
	 * @param tblModel the table model for relationship list
	 */
	private void loadData(CWTableModel tblModel)
	{
		if (_relContainer == null)
		{
			return;
		}
	    
		// Pruning runs here only when the status map has no entries yet. It fills the map that
		// was passed in, so other holders of that map see the results.
		if (_tableStatusMap.isEmpty())
		{
	            RelationshipHelper.getInstance().pruneRelationshipStructure(_relContainer.getMetaRecordList(), _relContainer.getRelationshipSet(), _tableStatusMap);
		}
	    
		// loop through the relationship dmlist and add relationships
		DMList dmLst = _relContainer.getRelationshipSet().getRELATIONSHIP();
	    
		boolean bExcluded = false;
		AccessStatus_ENUM accessStat = null;
		Iterator iter = dmLst.iterator();
		while (iter.hasNext())
		{
			Relationship rel = (Relationship)iter.next();
			bExcluded = rel.isExcluded();
			// Access status is looked up by the parent record, so every relationship sharing a
			// parent shows the same status.
			accessStat = _tableStatusMap.getReachable(rel.getParentRecord());
			if(!(bExcluded) && !(accessStat.toBoolean()))
			{
			}
	        
			// add the data to the table
			Object[] colData = {
					   			 // Include
					   			 !bExcluded,
						         // Parent Table
					   			 rel.getParentRecord(),
						         // Dependent Table
					   			 rel.getDependent(),
						         // Reachability
					   			 accessStat,
								 // Constraint Name
								 rel.getRelName()
               };
	               
			// The Relationship is stored as the row's user object. The editor, the renderers and
			// isCellEditable fetch it by row index.
			tblModel.addRow(colData, rel);
		}
	}	

	/**
	 * getter for table for relationship list
	 * 
	 * @return the table for relationship list 
	 */
	public CWTable getTblRelList()
	{
		 if (tblRelList == null)
		 {
			 tblRelList = new CWTable()
			 {
			  	/*
			  	 * (non-Javadoc)
			  	 * @see com.elnetec.dfdm.uisupport.CWTable#getToolTipText(java.awt.event.MouseEvent)
			  	 */
			  	public String getToolTipText(MouseEvent me)
			  	{
			  		return getTableRowToolTip(me);
			  	}
			  	
				/**
				 * @see javax.swing.JTable#getScrollableTracksViewportWidth
				 * @return boolean indicating whether the fill width of the
				 *    scroll pane should be used to calculated the width of the
				 *    item in the JTablePane.
				 */
				public boolean getScrollableTracksViewportWidth()
				{
					// Width tracks the viewport only when the viewport is wider than the table's
					// preferred width. The table then fills wide panes, but keeps its width and
					// scrolls horizontally in narrow ones.
					if ( autoResizeMode != AUTO_RESIZE_OFF && getParent() instanceof JViewport )
					{
						// See if the width of the scroll pane is larger than
						// the preferred width of the table
						if ( ( (JViewport) getParent() ).getWidth() > getPreferredSize().width )
							return true;
						else
							return false;
					}
					else
					{
						return false;
					}
				}			  	

			 };
			
			 tblRelList.setModel(getMdlRelList());
			 
	        //set the colors of the table and header
			initTableRendering(tblRelList);
	        
	        //set column widths
	        setPreferredColumnSizes(tblRelList);
		}
		 
		return tblRelList;
	}
	
	/**
	 * set the preferred widths of the columns in the table
	 * 
	 * @param table the table for display 
	 */
	private void setPreferredColumnSizes(CWTable table)
	{
	    // Preferred widths sum to 580 (80+150+150+90+110), and every column keeps at least 80.
	    for (int column = 0; column < table.getColumnModel().getColumnCount(); column++)
	    {
	        TableColumn aColumn = table.getColumnModel().getColumn(column);

	        switch ( column )
	        {
		        // 0 - Included
	        	case 0:
	        		aColumn.setPreferredWidth(80);
	        		break;
	        		            
	        	// 1 - Parent Table
		    	case 1:
		    		aColumn.setPreferredWidth(150);
		    		break;
	                
		        // 2 - Dependent Table
		    	case 2:
		    		aColumn.setPreferredWidth(150);
		    		break;
	                
		        // 3 - AccessStatus column
		    	case 3:
		    		aColumn.setPreferredWidth(90);
		    		break;
	                
		    	// 4 - Constraint Name
		    	case 4:
		    		aColumn.setPreferredWidth(110);
		    		break;        
		    		
		    	default:
		    		break;
			}
	        
        	aColumn.setMinWidth(80);
	    }
	}
	
	/**
	 * initialize the table colors
	 * 
	 * @param table the table for table list to set the rendering
	 */
    private void initTableRendering( CWTable table )
    {

        table.setBackground( bgColor );
        
        // This default header renderer is overridden per column by the CWHeaderRenderer set in the
        // loop below.
        table.getTableHeader().setDefaultRenderer( new CWLabelRenderer( null, true ) );
    
        //set column rendering
		TableCellRenderer headerRenderer = new CWHeaderRenderer();
		
		for ( int column = 0; column < table.getColumnModel().getColumnCount(); column++ )
		{
			TableColumn aColumn = table.getColumnModel().getColumn( column ); 
			aColumn.setHeaderRenderer( headerRenderer );
			// Column 0 gets the checkbox editor and renderer. All other columns use the text
			// renderer that greys out rows whose parent table is unreachable.
			switch ( column )
			{
				case 0:
					setIncludedColumnEditor(aColumn);
					setIncludedColumnRenderer(aColumn);	
					break;
				default:
					setTableCellRendrer(aColumn);
					break;
			}
		}    
    }

	/**
	 * This method sets the table cell rendering for the given column.
	 * 
	 * Rows whose parent table is unreachable are displayed in light gray.
	 * 
	 * @param aColumn the column to render
	 */
	private void setTableCellRendrer(TableColumn aColumn)
	{
		aColumn.setCellRenderer(new DefaultTableCellRenderer()
		{
	        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	        {
			    // Status is looked up only for a real row index, because -1 has no model row.
			    if (row != -1)
			    {
	                AccessStatus_ENUM bReachable = getAccessStatusForRow(row);
	                
	                Relationship rel = (Relationship)getMdlRelList().getUserObjectAt(row);
					if (!bReachable.toBoolean())
					{
					    // One renderer instance is reused for every cell, so both colors are reset
					    // on each call. Otherwise grey text from one row would carry over to the
					    // next.
					    setBackground(table.getBackground());
					    setForeground(Color.lightGray);
					}
					else
					{
					    setBackground(table.getBackground());
					    setForeground(table.getForeground());
					}
			    }
			   	return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        }
		});
	}
	
	/**
	 * Method sets the renderer for the include row
	 *  
	 * @param aColumn
	 */
	private void setIncludedColumnRenderer(TableColumn aColumn)
	{
		CWCheckBoxRenderer chkRdr = new CWCheckBoxRenderer() 
		{
			/* (non-Javadoc)
			 * @see com.elnetec.dfdm.uisupport.CWCheckBoxRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
			 */
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
			{	       	
				JCheckBox jchkbx = (JCheckBox)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

				AccessStatus_ENUM bReachable = getAccessStatusForRow(row);

				Relationship rel = (Relationship)getMdlRelList().getUserObjectAt(row);
				// The checkbox is shown disabled in the same case where isCellEditable refuses
				// editing: parent unreachable and relationship still included.
				if (!bReachable.toBoolean() && !rel.isExcluded())
				{
				    jchkbx.setEnabled(false);
				}
				else
				{
				    jchkbx.setEnabled(true);
				}
			   	return jchkbx;                
			}
		};

		chkRdr.setText(INCLUDE);
		aColumn.setCellRenderer(chkRdr);
	}
	
	/**
	 * Method sets the editor for the include row
	 * 
	 * @param aColumn
	 */
	private void setIncludedColumnEditor(TableColumn aColumn)
	{
		CWCheckBoxEditor chkedter = new CWCheckBoxEditor();
		chkedter.setText(INCLUDE);
		chkedter.addActionListener( new ActionListener()
										{
											public void actionPerformed( ActionEvent e )
											{
												relList_chkBox_actionPerformed(e);
											}
										});
		aColumn.setCellEditor(chkedter);
	}

	/**
	 * method to set actions when a row is clicked to include or exclude
	 * 
	 * @param e event
	 */
	protected void relList_chkBox_actionPerformed(ActionEvent e)
	{
		// The relationship is taken from the row currently being edited, so this must run while
		// the editor is still active.
		Relationship rel = (Relationship)((CWTableModel)getTblRelList().getModel()).getUserObjectAt(getTblRelList().getEditingRow());
		boolean bIncluded = ((JCheckBox)e.getSource()).isSelected();
		// The checkbox shows "included" while the relationship stores "excluded", so the value is
		// inverted.
		rel.setExcluded(!bIncluded);
		
        // Pruning is refreshed before reloading so the reloaded rows show the new access status.
        // Listeners are notified last so the other views read the updated map.
        RelationshipHelper.getInstance().refreshPruningForRelationship(_relContainer.getMetaRecordList(), _relContainer.getRelationshipSet(), _tableStatusMap);

        // Reload the model data
        reloadData();
        
        // Notify the RelationshipContainer that the data has changed
        _IRelDataChangeListener.relDataChangeDispatched(this);
	}


	/**
	 * Method to reload data in the table
	 *
	 */
	public void reloadData()
	{
		// Rows are dropped and rebuilt from the container, so excluded flags and access status
		// always come from current data rather than earlier edits.
		getMdlRelList().getDataVector().clear();
		loadData(getMdlRelList());
		getTblRelList().getSelectionModel().clearSelection();
		getTblRelList().revalidate();
		getTblRelList().repaint();
	}
	

	/**
	 * Get the tooltip text for the row
	 * 
	 * @param me event
	 */
	protected String getTableRowToolTip(MouseEvent me)
	{
		// Tooltips are given only for the text columns (parent, dependent, constraint name). The
		// checkbox and status columns return null.
		int row = getTblRelList().rowAtPoint(me.getPoint());
		int col = getTblRelList().columnAtPoint(me.getPoint());

		if ((col == 1) || (col == 2) || (col == 4))
		{
			Object obj = getTblRelList().getModel().getValueAt(row,col);
				return obj.toString();
		}
		else
		{
			return null;
		}	
	}


	/**
	 * getter method to get the <code>AccessStatus_ENUM</code> of a row 
	 * 
	 * @param row the row in the table to get the <code>AccessStatus_ENUM</code>
	 * 
	 * @return the value  of row as an AccessStatus_ENUM
	 */
	private AccessStatus_ENUM getAccessStatusForRow(int row)
	{
		// The row is a model index. The value must be an AccessStatus_ENUM, as placed in column 3
		// by loadData.
		return (AccessStatus_ENUM)(getMdlRelList().getValueAt(row,ACCESSSTATUS_COL));		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setHelpFileName()
	 */
	public void setHelpFileName() 
	{
		HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Table_Relationships_Relationship_List_View");

	}	
	
}
