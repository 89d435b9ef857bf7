package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.StoredProcedureInfo;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * This panel is presented to the user when creating a JDBC3 connector for
 * selecting stored procedures.
 */
public class JDBC3StoredProcedurePanel extends JDBC3Panel {
    
	private static final long serialVersionUID = 1L;
	
    private static final String STORED_PROCEDURE_SELECTION = "Stored Procedure Selection";
    private static final String AVAILABLE_STORED_PROCEDURES = " Available Stored Procedures "; //$NON-NLS-1$
    private static final String SELECTED_STORED_PROCEDURES = " Selected Stored Procedures "; //$NON-NLS-1$

    /**
     * Constructor for the JDBC3StoredProcedurePanel
     * 
     * @param ct
     */
    public JDBC3StoredProcedurePanel(BaseRelationalConnector ct) {
        // super(ct) runs JDBC3Panel's constructor, which calls init(). The fields are then
        // reassigned from the same connector and the labels are set. A subclass override of
        // initialize() is called from here before that subclass's own constructor body runs. It
        // must therefore rely only on state that exists at that point.
        super(ct);
		connectorType = (JDBCConnType) ct.getConnectorType();
		model = (JDBCConnModel) ct.getConnectorModel();
		initialize();
    }
    
    /**
     * Sets the labels for the panel insuring that they are addressing
     * stored procedures.
     */
    protected void initialize() {
        lblTableSelection.setText(STORED_PROCEDURE_SELECTION);
        super.setTitledBorder1Title(AVAILABLE_STORED_PROCEDURES);
        super.setTitledBorder2Title(SELECTED_STORED_PROCEDURES);
    }
    
	/**
	 * Load the available stored procedures of the connector into the
	 * existing table
	 */
	@Override
	protected void buildExistingTable() {
		setFirstColumnCellRenderer(tblExistingTables);
		this.mdlExistingTables.getDataVector().clear();

		for (Iterator itr = getBaseRelationalDataConnector()
				.getAvailableStructures().iterator(); itr.hasNext();) {
			StoredProcedureInfo spInfo = (StoredProcedureInfo) itr.next();
			// Stored procedure rows have a single column holding only the info object, unlike the
			// two-column layout of JDBC3Panel.
			Object[] colData = { spInfo };
			this.mdlExistingTables.addRow(colData, spInfo);
		}
		enableDisableAddBtn();
		if (this.mdlExistingTables.getRowCount() > 0) {
			tblExistingTables.changeSelection(0, 0, false, false);
		}
	}
    
	/**
	 * Load the selected stored procedures of the connector into the
	 * selected table
	 */
	@Override
	protected void buildSelectedTable() {
		setFirstColumnCellRenderer(tblSelectedTables);
		this.mdlSelectedTables.getDataVector().clear();
		for (Iterator<Object> itr = getBaseRelationalDataConnector()
				.getSelectedStructures().iterator(); itr.hasNext();) {
			StoredProcedureInfo spInfo = (StoredProcedureInfo) itr.next();
			Object[] colData = { spInfo };
			this.mdlSelectedTables.addRow(colData, spInfo);
		}
		enableDisableRemoveBtn();
	}
    
	/**
	 * Set the widths of the existing stored procs table columns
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

		// The whole viewport width goes to the single column. With auto-resize off, JTable keeps
		// that width.
		tblExistingTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Set the widths of the selected stored procs table columns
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
	 * Sets the cell renderer of the provided table to a StoredProcedureInfo
	 */
	@Override
	protected void setFirstColumnCellRenderer(CWTable table) {
		// Replaces the RDBTableInfo renderer installed by JDBC3Panel, since these rows hold
		// StoredProcedureInfo objects.
		table.getColumnModel().getColumn(0).setCellRenderer(new StoredProcedureInfo());
	}
    
	/**
	 * Check if both stored proc information objects are the same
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

		StoredProcedureInfo existingTableInfo = (StoredProcedureInfo) existingTableUserObj;
		String existingName = existingTableInfo.getSchemaQualifiedName();

		StoredProcedureInfo selectedTableInfo = (StoredProcedureInfo) selectedTableUserObj;
		String selectedName = selectedTableInfo.getSchemaQualifiedName();
		// Procedures match by schema-qualified name rather than object identity. The existing
		// object's name must not be null.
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
				"Context_Sensitive\\Connection_Wizard_Stored_Procedure_Selection");
	}
}
