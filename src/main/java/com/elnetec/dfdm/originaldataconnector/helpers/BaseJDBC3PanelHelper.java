package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.originaldataconnector.JDBC3Panel;
import com.elnetec.dfdm.originaldataconnector.JDBCConnector;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWComboBoxRenderer;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.uisupport.CWTableModel;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Base helper for the table-selection panel. Lookup mode limits the selection to one table.
 */
public class BaseJDBC3PanelHelper implements IJDBC3PanelHelper
{

	protected JDBC3Panel panel;
	protected JDBCConnector connector = null;
	protected CWTableModel mdlExistingTables;
	protected CWTableModel mdlSelectedTables;
	protected CWTable tblExistingTables;
	protected CWTable tblSelectedTables;

	
	/**
	 * Caches the panel's connector, models and tables, then calls panel.init() as the last step.
	 */
	public void initializeUI(JDBC3Panel panel)
	{
		this.panel = panel;
		this.connector = panel.getConnector();
		this.mdlExistingTables = panel.getExistingTableModel();
		this.mdlSelectedTables = panel.getSelectedTableModel();
		this.tblExistingTables = panel.getExistingTables();
		this.tblSelectedTables = panel.getSelectedTables();
		panel.init();
	}
	
	/**
	 * Only installs a combo-box renderer; the connection is not used here.
	 */
	public void initColumn2(TableColumn tc2, Connection con)
	{
        tc2.setCellRenderer(new CWComboBoxRenderer());	
	}
	
	public boolean onExistingTablesMouseClick()
	{
		return false;
	}
	
	public void onAddMetadataEntry(MetadataEntry me)
	{
	}

	/**
	 * initLookupMode
	 */
	public void initLookupMode()
	{
		// set selection mode to SINGLE_SELECTION
		tblExistingTables
			.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// add the listener
		tblExistingTables
			.getSelectionModel()
			.addListSelectionListener(new ListSelectionListener()
		{
			// Acts only on the final event of a selection change, and only when a row is selected.
			// Clearing the selection changes nothing.
			public void valueChanged(ListSelectionEvent e)
			{
				//Ignore extra messages.
				if (e.getValueIsAdjusting())
				{
					return;
				}

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();

				if (lsm.isSelectionEmpty())
				{
					//no rows are selected
				}
				else
				{
					handleExistingTableValueChangedForLookup();
					panel.checkButtonStatus();
				}
			}
		});

		// reset the Optional Components
		panel.resetOptionalComponents();
	}

	/**
	 * handleExistingTableValueChangedForLookup
	 */
	protected void handleExistingTableValueChangedForLookup()
	{
		// if one and only one row is selected, then ...
		if (tblExistingTables.getSelectedRowCount() == 1)
		{
			// get the selected row
			int selectedRow = tblExistingTables.getSelectedRow();

			// get the corresponding metadata entry object
			MetadataEntry me =
				(MetadataEntry) mdlExistingTables.getValueAt(
					selectedRow,
					0);

			// The connection's default is applied only when the entry has no target action, so a
			// value already chosen is kept. The selected list then holds just this one entry.
			if (connector.getTargetActionVisible()
				&& me.getTargetAction() == null)
			{
				// Target Action is visible but not set;
				// set the value in the metadata entry
				// with the target model's default
				me.setTargetAction(
					((com.elnetec.dfdm.datamodel.concrete.Connection)panel.getSubModel().getConnection())
						.getDefaultTargetAction());
			}

			// init the selected table list
			connector.getSelectedTables().removeAllElements();

			// add the metadata entry object to the selected tables list
			connector.getSelectedTables().add(me);
		}
	}

}
