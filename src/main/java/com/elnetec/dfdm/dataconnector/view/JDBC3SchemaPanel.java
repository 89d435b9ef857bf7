package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.SchemaInfo;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * This panel is presented to the user when creating a JDBC3 connector for
 * selecting schemas.
 */
public class JDBC3SchemaPanel extends JDBC3StoredProcedurePanel {

	private static final long serialVersionUID = 1L;
	
    private static final String SCHEMA_SELECTION = "Schema Selection";
    private static final String AVAILABLE_SCHEMA = " Available Schema "; //$NON-NLS-1$
    private static final String SELECTED_SCHEMA = " Selected Schema "; //$NON-NLS-1$

	/**
	 * Constructor for class JDBC3SchemaPanel
	 * 
	 * @param ct
	 */
	public JDBC3SchemaPanel(BaseRelationalConnector ct) {
		// The superclass constructor already calls initialize(), which dispatches to this
		// override. Calling it again here sets the same labels once more. The label constants are
		// compile-time constants, so they are available even during that earlier call.
		super(ct);
		connectorType = (JDBCConnType) ct.getConnectorType();
		model = (JDBCConnModel) ct.getConnectorModel();
		initialize();
	}

	/**
	 * Sets the labels for the panel specific to this implementation.
	 */
	@Override
	protected void initialize() {
        lblTableSelection.setText(SCHEMA_SELECTION);
        super.setTitledBorder1Title(AVAILABLE_SCHEMA);
        super.setTitledBorder2Title(SELECTED_SCHEMA);		
	}

	/**
	 * Load the available schemas of the connector into the existing table
	 */
	@Override
	protected void buildExistingTable() {
		setFirstColumnCellRenderer(tblExistingTables);
		this.mdlExistingTables.getDataVector().clear();

		for (Iterator itr = getBaseRelationalDataConnector()
				.getAvailableStructures().iterator(); itr.hasNext();) {
			SchemaInfo schemaInfo = (SchemaInfo) itr.next();
			// Schema rows have a single column holding only the SchemaInfo. There is no type
			// column to size.
			Object[] colData = { schemaInfo };
			this.mdlExistingTables.addRow(colData, schemaInfo);
		}
		enableDisableAddBtn();
		if (this.mdlExistingTables.getRowCount() > 0) {
			tblExistingTables.changeSelection(0, 0, false, false);
		}
	}

	/**
	 * Load the selected schemas of the connector into the selected table
	 */
	@Override
	protected void buildSelectedTable() {
		setFirstColumnCellRenderer(tblSelectedTables);
		this.mdlSelectedTables.getDataVector().clear();
		for (Iterator<Object> itr = getBaseRelationalDataConnector()
				.getSelectedStructures().iterator(); itr.hasNext();) {
			SchemaInfo schemaInfo = (SchemaInfo) itr.next();
			Object[] colData = { schemaInfo };
			this.mdlSelectedTables.addRow(colData, schemaInfo);
		}
		enableDisableRemoveBtn();
	}

	/**
	 * Set the widths of the existing schemas table columns
	 */
	@Override
	protected void setExistingColumnWidths() {
		// Zero width means the panel is not yet laid out, so sizing is skipped until a real width
		// is known.
		int portWidth = scrExistingTables.getViewport().getExtentSize().width;
		if (portWidth == 0) {
			return;
		}

		TableColumnModel tcm = tblExistingTables.getColumnModel();

		// All of the width is for the column
		tcm.getColumn(0).setPreferredWidth(portWidth);

		tblExistingTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Set the widths of the selected schemas table columns
	 */
	@Override
	protected void setSelectedColumnWidths() {
		int portWidth = scrSelectedTables.getViewport().getExtentSize().width;
		if (portWidth == 0) {
			return;
		}

		TableColumnModel tcm = tblSelectedTables.getColumnModel();

		// All of the width is for the column
		tcm.getColumn(0).setPreferredWidth(portWidth);

		tblSelectedTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Set a SchemaInfo as the cell renderer
	 * 
	 * @param table
	 */
	@Override
	protected void setFirstColumnCellRenderer(CWTable table) {
		// Replaces the RDBTableInfo renderer installed by JDBC3Panel, since these rows hold
		// SchemaInfo objects.
		table.getColumnModel().getColumn(0).setCellRenderer(new SchemaInfo());
	}

	/**
	 * Check if both schema information objects are the same
	 * 
	 * @param existingTableUserObj
	 * 
	 * @param selectedTableUserObj
	 * 
	 * @return true if both schema names are equal; otherwise, it returns
	 *         false.
	 */
	@Override
	protected boolean areUserObjectsSame(Object existingTableUserObj,
			Object selectedTableUserObj) {

		SchemaInfo existingTableInfo = (SchemaInfo) existingTableUserObj;
		String existingName = existingTableInfo.getSchemaName();

		SchemaInfo selectedTableInfo = (SchemaInfo) selectedTableUserObj;
		String selectedName = selectedTableInfo.getSchemaName();
		// Schemas match by plain schema name, unlike the other panels, which compare
		// schema-qualified names. The existing object's name must not be null.
		if (existingName.equals(selectedName)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the name of the helpfile in the HelpDispatcher
	 */
	@Override
	public void setHelpFileName() {
		HelpDispatcher.getInstance().setHelpFileName(
				"Context_Sensitive\\Connection_Wizard_Schema_Selection");
	}
}
