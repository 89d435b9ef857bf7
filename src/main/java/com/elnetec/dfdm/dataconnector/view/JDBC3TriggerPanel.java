package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.TriggerInfo;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * This panel is presented to the user when creating a JDBC3 connector for
 * selecting triggers.
 */
public class JDBC3TriggerPanel extends JDBC3StoredProcedurePanel {
	
	private static final long serialVersionUID = 1L;
	
    private static final String TRIGGER_SELECTION = "Trigger Selection";
    private static final String AVAILABLE_TRIGGER = " Available Triggers "; //$NON-NLS-1$
    private static final String SELECTED_TRIGGER = " Selected Triggers "; //$NON-NLS-1$
	
	/**
	 * Constructor for the JDBC3TriggerPanel
	 *  
	 * @param ct
	 */
	public JDBC3TriggerPanel(BaseRelationalConnector ct) {
		// The JDBC3StoredProcedurePanel constructor calls initialize(), which dispatches to this
		// override. The trigger labels are therefore set during super(ct) and again here. The
		// stored procedure labels are never shown.
		super(ct);
		connectorType = (JDBCConnType) ct.getConnectorType();
		model = (JDBCConnModel) ct.getConnectorModel();
		initialize();
	}
	
    /**
     * Sets the labels for the panel insuring that they are addressing
     * triggers.
     */
    @Override
    protected void initialize() {
        lblTableSelection.setText(TRIGGER_SELECTION);
        super.setTitledBorder1Title(AVAILABLE_TRIGGER);
        super.setTitledBorder2Title(SELECTED_TRIGGER);
    }
    
	/**
	 * Load the available triggers of the connector into the existing table
	 */
	@Override
	protected void buildExistingTable() {
		setFirstColumnCellRenderer(tblExistingTables);
		this.mdlExistingTables.getDataVector().clear();

		for (Iterator itr = getBaseRelationalDataConnector().getAvailableStructures().iterator(); itr.hasNext();)
		{
			TriggerInfo trigInfo = (TriggerInfo) itr.next();
			// Trigger rows have a single column holding only the TriggerInfo.
			Object[] colData = { trigInfo };
			this.mdlExistingTables.addRow(colData, trigInfo);
		}
		enableDisableAddBtn();
		if (this.mdlExistingTables.getRowCount() > 0) 
		{
			tblExistingTables.changeSelection(0, 0, false, false);
		}
	}
	
	
	/**
	 * Load the selected triggers of the connector into the selected table
	 */
	@Override
	protected void buildSelectedTable() 
	{
		setFirstColumnCellRenderer(tblSelectedTables);
		this.mdlSelectedTables.getDataVector().clear();
		for (Iterator<Object> itr = getBaseRelationalDataConnector().getSelectedStructures().iterator(); itr.hasNext();)
		{
			TriggerInfo trigInfo = (TriggerInfo) itr.next();
			Object[] colData = { trigInfo  };
			this.mdlSelectedTables.addRow(colData, trigInfo);
		}
		enableDisableRemoveBtn();
	}
	
	
	/**
	 * Set the widths of the existing triggers table columns
	 */
	@Override
	protected void setExistingColumnWidths() 
	{
		// Zero width means the panel is not yet laid out, so sizing is skipped until a real width
		// is known.
		int portWidth = scrExistingTables.getViewport().getExtentSize().width;
		if (portWidth == 0) {
			return;
		}

		TableColumnModel tcm = tblExistingTables.getColumnModel();

		// All of the width is for the column
		tcm.getColumn(0).setPreferredWidth(portWidth);

		// With auto-resize off, JTable keeps the full-width column as set.
		tblExistingTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Set the widths of the selected triggers table columns
	 */
	@Override
	protected void setSelectedColumnWidths() 
	{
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
	 * Sets the cell renderer of the provided table to a TriggerInfo
	 */
	@Override
	protected void setFirstColumnCellRenderer(CWTable table) {
		// Replaces the StoredProcedureInfo renderer inherited from the parent panel, since these
		// rows hold TriggerInfo objects.
		table.getColumnModel().getColumn(0).setCellRenderer(new TriggerInfo());
	}
	
	
	/**
	 * Check if both trigger information objects are the same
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

		TriggerInfo existingTableInfo = (TriggerInfo) existingTableUserObj;
		String existingName = existingTableInfo.getSchemaQualifiedName();

		TriggerInfo selectedTableInfo = (TriggerInfo) selectedTableUserObj;
		String selectedName = selectedTableInfo.getSchemaQualifiedName();
		// Triggers match by schema-qualified name rather than object identity. The existing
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
		// Overrides the stored procedure help topic inherited from the parent panel.
		HelpDispatcher.getInstance().setHelpFileName(
				"Context_Sensitive\\Connection_Wizard_Trigger_Selection");
	}
}
