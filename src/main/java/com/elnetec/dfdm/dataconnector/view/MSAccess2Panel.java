package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.AccessDataConnector;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.uisupport.CWTable;

import java.util.Iterator;

/**
 * Table-selection step for Access. Each row's first column and user object is a TableInfo.
 */
public class MSAccess2Panel extends JDBC3Panel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 * 
	 * @param connector The data connector associated with this panel.
	 */
	public MSAccess2Panel(
		AccessDataConnector connector)
	{
		super(connector);
	}

	/**
	 * Build the existing table for the wizard
	 */
	protected void buildExistingTable()
	{
		setFirstColumnCellRenderer(this.tblExistingTables);

		// Rebuild the list of existing tables from the available structures
		//
		mdlExistingTables.getDataVector().clear();

		for (Object obj : getAccessDataConnector().getAvailableStructures())
		{
			// Every available structure must be a TableInfo. Any other type throws
			// ClassCastException.
			TableInfo te = (TableInfo) obj;

			Object[] colData = new Object[] { te,
					te.getTableTypeAsDisplayString() };

			mdlExistingTables.addRow(colData, te);
		}

		// The first row is selected only when one exists, because selecting row 0 of an empty
		// table would be out of range.
		if (mdlExistingTables.getRowCount() > 0)
		{
			tblExistingTables.changeSelection(0, 0, false, false);
		}
	}

	@Override
	protected boolean areUserObjectsSame(
		Object existingTableUserObj,
		Object selectedTableUserObj)
	{

		// Tables match by exact, case-sensitive name only; table type is ignored. A null name on
		// the existing table throws.
		TableInfo existingTableInfo = (TableInfo) existingTableUserObj;
		String existingName = existingTableInfo.getTableName();

		TableInfo selectedTableInfo = (TableInfo) selectedTableUserObj;
		String selectedName = selectedTableInfo.getTableName();

		if (existingName.equals(selectedName))
		{
			return true;
		}
		return false;
	}

	/**
	 * Builds the list of connector objects that are selected for the model.
	 * 
	 * POST CONDITION: The selected table model will be populated. The existing
	 * table model may be empty or populated from rebuilding the lists.
	 */
	@Override
	protected void buildSelectedTable()
	{
		setFirstColumnCellRenderer(this.tblSelectedTables);
		mdlSelectedTables.getDataVector().clear();

		for (Iterator<Object> itr = getAccessDataConnector()
				.getSelectedStructures().iterator(); itr.hasNext();)
		{
			// Selected structures must also be TableInfo instances.
			TableInfo te = (TableInfo) itr.next();

			Object[] colData = new Object[] { te,
					te.getTableTypeAsDisplayString() };

			mdlSelectedTables.addRow(colData, te);
		}
	}

	/**
	 * setFirstColumnCellRenderer
	 * 
	 * @param table the table whose first column gets the renderer
	 */
	@Override
	protected void setFirstColumnCellRenderer(
		CWTable table)
	{
		// The first column needs to be set such that it uses TableInfo's
		// implementation of getTableCellRendererComponent.
		//
		table.getColumnModel().getColumn(0).setCellRenderer(new TableInfo());
	}

	protected AccessDataConnector getAccessDataConnector()
	{
		return (AccessDataConnector) connector;
	}
}
