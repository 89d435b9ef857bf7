package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.TableStructureInfo;
import com.elnetec.dfdm.uisupport.CWTable;

import java.util.Iterator;

/**
 * This panel displays a table structure name and a type
 */
public class JDBC3TableStructurePanel extends JDBC3Panel {

	private static final long serialVersionUID = 1L;

	private static final String TABLE_STRUCTURE_SELECTION = "Table Structure Selection";
	private static final String AVAILABLE_TABLE_STRUCTURES = " Available Table Structures "; //$NON-NLS-1$
	private static final String SELECTED_TABLE_STRUCTURES = " Selected Table Structures "; //$NON-NLS-1$

	/**
	 * Constructor for a JDBC3TableStructurePanel object
	 * 
	 * @param ct
	 */
	public JDBC3TableStructurePanel(BaseRelationalConnector ct) {
		// initialize() runs only after JDBC3Panel's constructor has finished, so the labels below
		// replace any set during init().
		super(ct);
		connectorType = (JDBCConnType) ct.getConnectorType();
		model = (JDBCConnModel) ct.getConnectorModel();
		initialize();
	}

	/**
	 * Sets the labels specific to this panel
	 */
	protected void initialize() {
		// This class does not override setHelpFileName, so the help topic set by JDBC3Panel
		// applies here.
		lblTableSelection.setText(TABLE_STRUCTURE_SELECTION);
		super.setTitledBorder1Title(AVAILABLE_TABLE_STRUCTURES);
		super.setTitledBorder2Title(SELECTED_TABLE_STRUCTURES);
	}

	/**
	 * Load the available table structures of the connector into the existing
	 * table
	 */
	@Override
	protected void buildExistingTable() {
		setFirstColumnCellRenderer(tblExistingTables);
		this.mdlExistingTables.getDataVector().clear();

		for (Iterator itr = getBaseRelationalDataConnector()
				.getAvailableStructures().iterator(); itr.hasNext();) {
			TableStructureInfo tblInfo = (TableStructureInfo) itr.next();
			// The two-column layout of JDBC3Panel is kept. The inherited width code reads column 1
			// as a String and still applies unchanged.
			Object[] colData = { tblInfo, tblInfo.getTableTypeAsDisplayString() };
			this.mdlExistingTables.addRow(colData, tblInfo);
		}
		enableDisableAddBtn();
		if (this.mdlExistingTables.getRowCount() > 0) {
			tblExistingTables.changeSelection(0, 0, false, false);
		}
	}

	/**
	 * Load the selected table structures of the connector into the selected
	 * table
	 */
	@Override
	protected void buildSelectedTable() {
		setFirstColumnCellRenderer(tblSelectedTables);
		this.mdlSelectedTables.getDataVector().clear();
		for (Iterator<Object> itr = getBaseRelationalDataConnector()
				.getSelectedStructures().iterator(); itr.hasNext();) {
			TableStructureInfo tblInfo = (TableStructureInfo) itr.next();
			Object[] colData = { tblInfo, tblInfo.getTableTypeAsDisplayString() };
			this.mdlSelectedTables.addRow(colData, tblInfo);
		}
		enableDisableRemoveBtn();
	}

	/**
	 * Set a TableStructureInfo object as the cell renderer
	 * 
	 * @param table
	 */
	@Override
	protected void setFirstColumnCellRenderer(CWTable table) {
		// Replaces the RDBTableInfo renderer installed by JDBC3Panel, since these rows hold
		// TableStructureInfo objects.
		table.getColumnModel().getColumn(0).setCellRenderer(new TableStructureInfo());		
	}

	/**
	 * Check if both table information objects are the same
	 * 
	 * @param existingTableUserObj
	 * 
	 * @param selectedTableUserObj
	 * 
	 * @return true if both schema qualified names are equal; otherwise, it
	 *         returns false.
	 */
	@Override
	protected boolean areUserObjectsSame(Object existingTableUserObj, Object selectedTableUserObj) {

		TableStructureInfo existingTableInfo = (TableStructureInfo) existingTableUserObj;
		String existingName = existingTableInfo.getSchemaQualifiedName();

		TableStructureInfo selectedTableInfo = (TableStructureInfo) selectedTableUserObj;
		String selectedName = selectedTableInfo.getSchemaQualifiedName();
		// Structures match by schema-qualified name rather than object identity. The existing
		// object's name must not be null.
		if (existingName.equals(selectedName)) {
			return true;
		}
		return false;
	}
}
