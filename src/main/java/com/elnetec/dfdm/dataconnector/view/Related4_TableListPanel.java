/*
 * Shows the tables of a relationship container in a four-column Swing table inside a scroll pane,
 * and lets the user include or exclude each table. Rows are built from the container's meta
 * records. Their included, access-status and compared values are read from the shared table status
 * map, and an empty map is first filled by the helper's pruning. Ticking an Include checkbox
 * updates the record and the map, reruns pruning, rebuilds the rows and then notifies the change
 * listener. The table and its model are created lazily, and creating the model loads data, so the
 * container and map must be set before init runs.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.model.YesNo_Enum;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.AccessStatus_ENUM;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.IRelDataChangeListener;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipHelper;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.TableStatusHashMap;
import com.elnetec.dfdm.datamodel.RelationshipSet;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import lombok.SneakyThrows;

public class Related4_TableListPanel extends JScrollPane implements IConnectorPanel {
	
	/**
	 * Column indexes into the rows built by loadData; index 0 holds the include flag and index 3
	 * the compared flag.
	 */
	private final int TABLENAME_COL = 1;
	private final int ACCESSSTATUS_COL = 2;

	/**
	 * Headers in the same order as the row array built in loadData; the column-size and rendering
	 * loops key off these four positions.
	 */
	private final Object [] colNames = new Object [] {"Included",   "Table Name",   "Access Status",   "Data Compared"};
	
	static final Color bgColor = new Color(235, 255, 255);
	private  static final String INCLUDE = "Include";

	protected CWTable tblList = null;
	
	protected  CWTableModel mdlList = null;
	
	private  IRelDataChangeListener  _IRelDataChangeListener = null;

	private RelationshipContainer _relContainer = null;

	private String _drivingTableName = "";
  /**
   * Status map shared by reference with the caller; this panel both reads and writes exclusion and
   * reachability in it.
   */
  private TableStatusHashMap _tableStatusMap = null;
	/**
	 * Constructor
	 * 
	 * @param relDataChangeListener
	 */
	public Related4_TableListPanel(IRelDataChangeListener relDataChangeListener, RelationshipContainer relContainer, TableStatusHashMap statusMap) {
		super();
		_IRelDataChangeListener = relDataChangeListener;
		_relContainer = relContainer;
    _tableStatusMap = statusMap;
		// Set before init, because init builds the model and the row edit check compares row names
		// with this value; it also dereferences the container, so a null container fails here.
		_drivingTableName = getDrivingTableName();
		init();
	}

	/**
	 * Initializer
	 */
	private void init() {
		getViewport().add(getTblList());
		
	}

	/**
	 * INTERFACE
	 */
	public void checkNavigationButtonStatus() {
		
	}

	/**
	 * INTERFACE
	 * @return
	 */
	public String getDescriptionText() {
	  String msgID = "Dataconnector_View_Related4_TableListPanel_DescriptionText";
	  return Message.getFormattedMessage(msgID, null);
	}//end of getDescriptionText()

	/**
	 * INTERFACE
	 */
	public void setIcon() {
		
		
	}

	/**
	 * INTERFACE
	 */
	public void setTitle() {
		
	}
	
	
	
	/**
	 * Keeps only the part after the last dot so it matches the unqualified names in the name
	 * column, e.g. "SALES.ORDERS" gives "ORDERS"; a name with no dot is returned whole, since
	 * lastIndexOf gives -1 and substring(0) follows.
	 */
	private String getDrivingTableName() {
		return _relContainer.getRelationshipSet().getDrivingTableName().substring(_relContainer.getRelationshipSet().getDrivingTableName().lastIndexOf('.') +1);
	}
	
	private void loadData(CWTableModel tblModel) {
		if (_relContainer == null) return;
		
		// Only an empty map triggers pruning, so statuses already held in a shared map are reused
		// rather than recomputed.
		if (_tableStatusMap.isEmpty())
			RelationshipHelper.getInstance().pruneRelationshipStructure(_relContainer.getMetaRecordList(), _relContainer.getRelationshipSet(), _tableStatusMap);
		
		List recLst = _relContainer.getMetaRecordList();
		Iterator iter = recLst.iterator();
		while(iter.hasNext()) {
			RDBMetaRecord rec = (RDBMetaRecord) iter.next();
      // Include comes from the map's exclusion flag; compared is true only when the row is
      // included and its reachability status is true, so a reachable but excluded table shows No.
      boolean bInclude = ! _tableStatusMap.isExcluded(rec.getSchemaQualifiedName());
      boolean bCompare = bInclude && _tableStatusMap.getReachable(rec.getSchemaQualifiedName()).toBoolean();    
      Object [] colData = new Object[] { 
          bInclude,
          rec.getName(), 
          _tableStatusMap.getReachable(rec.getSchemaQualifiedName()),
           YesNo_Enum.parseUsingBooleanValue(bCompare)};
      // The record is stored as the row's user object so the checkbox handler can fetch it back
      // from the editing row.
      tblModel.addRow(colData, rec);
		}

		
	}

  public void reloadData()
  {
    // Rows are cleared through the data vector and then re-added by loadData; revalidate and
    // repaint make the view show the rebuilt rows.
    getMdlList().getDataVector().clear(); // clear the table contents
    loadData(getMdlList()); // reload table contents
    getTblList().revalidate();
    getTblList().repaint();
  }
	
	private boolean isReachable(RDBMetaRecord rec) {
		return _tableStatusMap.isReachable(rec.getSchemaQualifiedName());
	}
	
	
	
	public CWTableModel getMdlList() {
		if (mdlList == null) {
			mdlList = new CWTableModel() {
				
					// Only the include column can be edited, and only on rows whose access status
					// is true and that are not the driving table, so the driving table's inclusion
					// cannot be changed here.
					public boolean isCellEditable(int row, int column) {
						// Allow only the first column to be edited
						if(column>0) return false;
						
						AccessStatus_ENUM accessStatus = ( AccessStatus_ENUM) getValueAt(row, ACCESSSTATUS_COL);
						if (accessStatus.toBoolean() && !isDrivingTableTow(row)) {
							return true;
						}
						else {
							return false;
						}
					}
				};
			// The four column identifiers must exist before loadData adds rows of four values.
			mdlList.setColumnIdentifiers(colNames);				
			loadData(mdlList);
		}
		return mdlList;
	}

	/**
	 * getTblList() - Returns the CWTable instance listing the tables of the
	 * relationship container.
	 * 
	 * @return CWTable
	 */
	public CWTable getTblList() {
		if (tblList == null) {
			tblList = new CWTable() {
				
				public String getToolTipText(MouseEvent me) {
					return getTableRowToolTip(me);
				}
				
				// Stretches the table to the viewport only when auto-resize is on and the viewport
				// is wider than the preferred width; otherwise the preferred width is kept so the
				// pane can scroll horizontally.
				public boolean getScrollableTracksViewportWidth() {
					if (autoResizeMode == JTable.AUTO_RESIZE_OFF ||
							!(getParent() instanceof JViewport)) {
						return false;
					}
					return ((JViewport)getParent()).getWidth() > getPreferredSize().width;
				}
			};
			tblList.setBackground(bgColor);
			// The model is set before the rendering and sizing loops because they iterate over the
			// columns it creates.
			tblList.setModel(getMdlList());
			initTableRendering(tblList);
			setPreferredColumnSizes(tblList);
		}
		return tblList;
	}//end of getTblList()
	
	private void setPreferredColumnSizes(CWTable table) {
		// Initialize the column width by index
		for (int column = 0; column < table.getColumnModel().getColumnCount(); column++) {
			TableColumn aColumn = table.getColumnModel().getColumn(column);

			// Determine the column width by column index
			switch (column) {
				// Name column gets the most room; every column is later held to at least 80
				// pixels.
				case 0:  aColumn.setPreferredWidth(80);
						break;
				case 1:  aColumn.setPreferredWidth(300);
						break;
				case 2:  aColumn.setPreferredWidth(100);
					break;
				case 3:  aColumn.setPreferredWidth(100);
					break;
			}
			
			// Force a minimum column width
			aColumn.setMinWidth(80);
		}
	}
	
	private void initTableRendering(CWTable table) {
		// A default header renderer is set, but the loop below gives every column its own
		// CWHeaderRenderer.
		table.getTableHeader().setDefaultRenderer(new CWLabelRenderer(null,true));

		TableCellRenderer headerRenderer = new CWHeaderRenderer();

		for (int column = 0; column < table.getColumnModel().getColumnCount(); column++) {
			TableColumn aColumn = table.getColumnModel().getColumn(column);

			// Attach header renderer
			aColumn.setHeaderRenderer(headerRenderer);

			// Attach cell editor/renderer
			if (column == 0) { // Include
				setIncludedColumnEditor(aColumn);
				setIncludedColumnRenderer(aColumn);
			}
			else {
				setTableCellRendrer(aColumn);
			}
		}

	};

	private void setTableCellRendrer(TableColumn aColumn) {
		aColumn.setCellRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row, int column) {
				// Row -1 means no real row, so the access lookup is skipped.
				if(row != -1) {
					AccessStatus_ENUM accessStatus = getAccessStatusForRow(row);
					if(!accessStatus.toBoolean()) { // IF NOT ACCESSIBLE
						// Both branches set colors because one renderer component is reused for
						// every cell; without the reset, gray text from an inaccessible row would
						// carry over to accessible rows. Setting them before the super call lets
						// DefaultTableCellRenderer use them as the unselected colors.
						setBackground(table.getBackground());
						// Keep the table background and show the text in light gray
						// to indicate a disabled row
            setForeground(Color.lightGray);

					}
					else {
						setBackground(table.getBackground());
						setForeground(table.getForeground());
					}
				}
				
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
		});
	}
	
	
	private void setIncludedColumnEditor(TableColumn aColumn) {
		CWCheckBoxEditor checkBoxEditor = new CWCheckBoxEditor();
		checkBoxEditor.setText(INCLUDE);
		checkBoxEditor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tblList_chkBox_actionPerformed(e);
			}
		});
		aColumn.setCellEditor(checkBoxEditor);

	}
	
	private void setIncludedColumnRenderer(TableColumn aColumn) {

		CWCheckBoxRenderer chkRdr = new CWCheckBoxRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value,
							boolean isSelected, boolean hasFocus, int row, int column) {
				// The checkbox is disabled for rows whose access status is false, matching the
				// model's refusal to edit those rows.
				JCheckBox jchkbx = (JCheckBox) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        AccessStatus_ENUM accessStatus = getAccessStatusForRow(row);
        if(!accessStatus.toBoolean()){// IF NOT ACCESSIBLE
        	jchkbx.setEnabled(false);
        }//end of if
				else {
					jchkbx.setEnabled(true);
				}
        return jchkbx;
      }
		};
		chkRdr.setText(INCLUDE);
		aColumn.setCellRenderer(chkRdr);
	}
	
	/**
	 * Updates the inclusion of the edited table and refreshes the list.
	 */
	@SneakyThrows
	protected void tblList_chkBox_actionPerformed(ActionEvent e) {
		// Relies on the table still being in edit mode, since it reads the editing row; the user
		// object there is the record stored by loadData.
		Object tableObj = ((CWTableModel)getTblList().getModel()).getUserObjectAt(getTblList().getEditingRow());
		RDBMetaRecord rdbRec = (RDBMetaRecord) tableObj;
		boolean bIncluded = ((JCheckBox)e.getSource()).isSelected();
		rdbRec.setIncludedInRelationship(Boolean_ENUM.parse(bIncluded));	//inclusion
    // The map is updated before pruning so that the refresh sees the new exclusion; rows are
    // rebuilt afterwards and the listener is told last.
    _tableStatusMap.setExcluded(rdbRec.getSchemaQualifiedName(), ! bIncluded);
    // Passes a clone of the relationship set rather than the container's own instance.
    RelationshipHelper.getInstance().refreshPruningForTable(_relContainer.getMetaRecordList(), (RelationshipSet)_relContainer.getRelationshipSet().clone(), _tableStatusMap);
		reloadData();  
		_IRelDataChangeListener.relDataChangeDispatched(this);
	}

	/**
	 * Returns the table name as tool tip for the table name column.
	 */
	protected String getTableRowToolTip(MouseEvent me) {
		int row = getTblList().rowAtPoint(me.getPoint());
		int col = getTblList().columnAtPoint(me.getPoint());


		// A tooltip is given only over the table name column, showing the full cell text; other
		// columns return null, so no tooltip appears.
		if(col == TABLENAME_COL) {
			Object obj = getTblList().getModel().getValueAt(row, col);
			return obj.toString();
		}
		else {
			return null;
		}
		
	}

	
	
	private AccessStatus_ENUM getAccessStatusForRow(int row) {
		// The cast holds because loadData fills this column with the map's reachability value.
		return  (AccessStatus_ENUM) getMdlList().getValueAt(row, ACCESSSTATUS_COL);
	}

	private String getTableNameForRow(int row) {
		return  (String) getMdlList().getValueAt(row, TABLENAME_COL);
	}
	
	
	
	private boolean isDrivingTableTow(int row) {
		// Matches on the unqualified name, so any table sharing the driving table's short name in
		// another schema is also treated as the driving row.
		if(getTableNameForRow(row).equals(_drivingTableName)) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setHelpFileName() method 
	 * Sets the help file for this panel.
	 */
	public void setHelpFileName() {
		HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Table_Relationships_Table_List_View");
	}//end of setHelpFileName()

}
