package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.dataconnector.model.RDBTableInfo;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/**
 * The panel asks end user for the structures of interest.
 */
public class JDBC3Panel extends CWMetaSelectorControlPanel implements
		IConnectorPanel {

	/**
	 * The connector type
	 */
	protected JDBCConnType connectorType = null;

	/**
	 * The connector model
	 */
	protected JDBCConnModel model = null;

	/**
	 * JDBC3Panel constructor <br/>
	 * It initiates the panel
	 * 
	 * @param ct -
	 *            the base database connector
	 */
	public JDBC3Panel(BaseRelationalConnector ct) {
		// The connector's type and model are cast to their JDBC forms, so a connector of any other
		// type fails here with a ClassCastException. init() runs only after both fields are set.
		super(ct);
		this.connectorType = (JDBCConnType) ct.getConnectorType();
		this.model = (JDBCConnModel) ct.getConnectorModel();
		init();
	}

	/**
	 * Load the available tables of the connector into the existing table
	 */
	@Override
	protected void buildExistingTable() {
		// The renderer is installed before the rows are loaded, and each build replaces it with a
		// fresh RDBTableInfo instance.
		setFirstColumnCellRenderer(tblExistingTables);
		// Rows are cleared first so that repeated builds replace the list rather than append to
		// it.
		this.mdlExistingTables.getDataVector().clear();

		for (Iterator itr = getBaseRelationalDataConnector()
				.getAvailableStructures().iterator(); itr.hasNext();) {
			RDBTableInfo te = (RDBTableInfo) itr.next();
			// Column 0 holds the info object itself, drawn by the column 0 renderer. Column 1
			// holds its type text, which setExistingColumnWidths reads back as a String. The same
			// object is kept as the row's user object, which areUserObjectsSame compares.
			Object[] colData = { te, te.getTableTypeAsDisplayString() };
			this.mdlExistingTables.addRow(colData, te);
		}
		// The Add button state is set only after all rows are loaded.
		enableDisableAddBtn();
		// The first row is selected only when one exists, so an empty list leaves no selection.
		if (this.mdlExistingTables.getRowCount() > 0) {
			tblExistingTables.changeSelection(0, 0, false, false);
		}
	}

	/**
	 * Check if both table user objects are the same <br/>
	 * 
	 * @param existingTableUserObj -
	 *            The user object in the existing panel, an RDBTableInfo object
	 * @param selectedTableUserObj -
	 *            The user object in the selected panel, an RDBTableInfo object
	 * @return true if both schema qualified names are equal; otherwise, it
	 *         returns false
	 */
	@Override
	protected boolean areUserObjectsSame(Object existingTableUserObj,
			Object selectedTableUserObj) {

		RDBTableInfo existingTableInfo = (RDBTableInfo) existingTableUserObj;
		String existingName = existingTableInfo.getSchemaQualifiedName();

		RDBTableInfo selectedTableInfo = (RDBTableInfo) selectedTableUserObj;
		String selectedName = selectedTableInfo.getSchemaQualifiedName();
		// Rows match by schema-qualified name, not by object identity, so two distinct info
		// objects for the same table count as the same. The existing object's name must not be
		// null.
		if (existingName.equals(selectedName)) {
			return true;
		}
		return false;

	}

	/**
	 * Load the selected tables of the connector into the selected table
	 */
	@Override
	protected void buildSelectedTable() {
		setFirstColumnCellRenderer(tblSelectedTables);
		this.mdlSelectedTables.getDataVector().clear();
		for (Iterator<Object> itr = getBaseRelationalDataConnector()
				.getSelectedStructures().iterator(); itr.hasNext();) {
			RDBTableInfo te = (RDBTableInfo) itr.next();
			Object[] colData = { te, te.getTableTypeAsDisplayString() };
			this.mdlSelectedTables.addRow(colData, te);
		}
		enableDisableRemoveBtn();
	}

	/**
	 * Check the navigation button status
	 */
	@Override
	public void checkNavigationButtonStatus() {
		// Both branches set buttons 1 and 2 the same way: button 1 is always disabled, and button
		// 2 is enabled unless this panel is the start panel. Only button 4 follows
		// gotRequiredFields.
		if (gotRequiredFields()) {
			getBaseRelationalDataConnector().getNavigationControl()
					.setBtnEnabled(1, false);
			if (getBaseRelationalDataConnector().getStartPanel() == getBaseRelationalDataConnector()
					.getCurrentPanel()) {
				getBaseRelationalDataConnector().getNavigationControl()
						.setBtnEnabled(2, false);
			} else {
				getBaseRelationalDataConnector().getNavigationControl()
						.setBtnEnabled(2, true);
			}
			getBaseRelationalDataConnector().getNavigationControl()
					.setBtnEnabled(4, true);
		} else {
			getBaseRelationalDataConnector().getNavigationControl()
					.setBtnEnabled(1, false);
			if (getBaseRelationalDataConnector().getStartPanel() == getBaseRelationalDataConnector()
					.getCurrentPanel()) {
				getBaseRelationalDataConnector().getNavigationControl()
						.setBtnEnabled(2, false);
			} else {
				getBaseRelationalDataConnector().getNavigationControl()
						.setBtnEnabled(2, true);
			}
			getBaseRelationalDataConnector().getNavigationControl()
					.setBtnEnabled(4, false);
		}
	}

	/**
	 * UI control hook method. Moves the selected items to the selected list
	 * and records them in the connector's selected structures
	 * 
	 * @param e -
	 *            the ActionEvent object
	 */
	@Override
	protected void btnAdd_actionPerformed(ActionEvent e) {
		// The superclass moves the rows first. The loop then appends each column 0 value not
		// already in the connector's list, so repeated adds create no duplicates and earlier
		// entries keep their order.
		super.btnAdd_actionPerformed(e);
		if (this.mdlSelectedTables.getRowCount() > 0) {
			for (int i = 0; i < mdlSelectedTables.getRowCount(); i++)
				if (getBaseRelationalDataConnector().getSelectedStructures()
						.contains(mdlSelectedTables.getValueAt(i, 0)) == false)
					getBaseRelationalDataConnector()
							.getSelectedStructures().add(mdlSelectedTables
							.getValueAt(i, 0));
		}
		// Button state is recomputed after the connector's list has changed.
		checkNavigationButtonStatus();
	}

	/**
	 * UI control hook method. Removes the selected items from the selected
	 * list and rebuilds the connector's selected structures
	 * 
	 * @param e -
	 *            the ActionEvent object
	 */
	@Override
	protected void btnRemove_actionPerformed(ActionEvent e) {
		super.btnRemove_actionPerformed(e);
		// The connector's list is rebuilt from the remaining rows, so after a removal its order
		// matches the table's row order.
		getBaseRelationalDataConnector().getSelectedStructures().clear();
		for (int i = 0; i < this.mdlSelectedTables.getRowCount(); i++) {
			(getBaseRelationalDataConnector().getSelectedStructures()).add(i,
					mdlSelectedTables.getUserObjectAt(i));
		}
		checkNavigationButtonStatus();
	}

	/**
	 * Refresh the panel
	 */
	@Override
	public void refreshPanel() {
		super.refreshPanel();
		checkNavigationButtonStatus();
	}

	/**
	 * Retrieve the metadata editor/viewer button - not available on this panel
	 * 
	 * @return null
	 */
	@Override
	protected JButton getBtnMetadataEditor() {
		return null;
	}

	/**
	 * Get the column names of the existing table
	 * 
	 * @return the existing column names
	 */
	@Override
	protected Vector<String> getExistingColumnNames() {
		return getBaseRelationalDataConnector().getExistingColumnNames();
	}

	/**
	 * Get the column names of the selected table
	 * 
	 * @return the selected column names
	 */
	@Override
	protected Vector<String> getSelectedColumnNames() {
		return getBaseRelationalDataConnector().getSelectedColumnNames();
	}

	/**
	 * Set the widths of the existing connectors table columns
	 */
	@Override
	protected void setExistingColumnWidths() {
		// The viewport reports width 0 before the panel is laid out. Sizing is skipped then and
		// must be repeated once a width is known.
		int portWidth = scrExistingTables.getViewport().getExtentSize().width;
		if (portWidth == 0) {
			return;
		}
		int insetWidth = tblExistingTables.getInsets().left
				+ tblExistingTables.getInsets().right;
		TableColumnModel tcm = tblExistingTables.getColumnModel();
		MultiLineHeaderRenderer hdrRenderer = (MultiLineHeaderRenderer) tblExistingTables
				.getTableHeader().getDefaultRenderer();

		// size table type column first
		FontMetrics fm = tblExistingTables.getFontMetrics(tblExistingTables
				.getFont());
		// The type column is as wide as its header or its widest entry plus insets and 3 pixels,
		// whichever is larger. Example: header 60, widest text 72, insets 2 gives 77.
		int typeWidth = hdrRenderer.getMinWidth(tcm.getColumn(1)
				.getHeaderValue());
		for (int x = 0; x < tblExistingTables.getRowCount(); x++) {
			// Column 1 must hold a String, the type text added in buildExistingTable.
			String item = (String) tblExistingTables.getValueAt(x, 1);
			int itemWidth = SwingUtilities.computeStringWidth(fm, item)
					+ insetWidth + 3;
			typeWidth = Math.max(typeWidth, itemWidth);
		}
		tcm.getColumn(1).setPreferredWidth(typeWidth);

		// remainder goes to table resource name column
		portWidth -= typeWidth;
		// Example: a viewport of 400 with a type column of 77 leaves 323 for the name column.
		tcm.getColumn(0).setPreferredWidth(portWidth);

		// With auto-resize off, JTable keeps these preferred widths instead of redistributing
		// them.
		tblExistingTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Set the widths of the selected connectors table columns
	 */
	@Override
	protected void setSelectedColumnWidths() {
		int portWidth = scrSelectedTables.getViewport().getExtentSize().width;
		if (portWidth == 0) {
			return;
		}
		TableColumnModel tcm = tblSelectedTables.getColumnModel();
		MultiLineHeaderRenderer defaultRenderer = (MultiLineHeaderRenderer) tblSelectedTables
				.getTableHeader().getDefaultRenderer();

		// type column takes the width of the existing table's type column
		int typeWidth = tblExistingTables.getColumnModel().getColumn(1)
				.getPreferredWidth();
		// The type width is copied from the existing table so that both lists line up. The
		// existing table's widths must therefore be set first, or this copies whatever width that
		// column has.
		tcm.getColumn(1).setPreferredWidth(typeWidth);

		// remainder goes to table resource name column
		portWidth -= typeWidth;
		tcm.getColumn(0).setPreferredWidth(portWidth);

		tblSelectedTables.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	}

	/**
	 * Retrieve the description text for this panel
	 * 
	 * @return the description text
	 */
	@Override
	public String getDescriptionText() {
		return Message.getFormattedMessage(
				"Dataconnector_View_JDBC3Panel_DescriptionText", null); //$NON-NLS-1$
	}

	/**
	 * Not one of the tasks handled by this class. <br/>
	 * Declared by interface IConnectorPanel
	 */
	@Override
	public void setIcon() {
		// not one of the tasks handled by this class
		// declared by interface IConnectorPanel
	}

	/**
	 * Not one of the tasks handled by this class. <br/>
	 * Declared by interface IConnectorPanel
	 */
	@Override
	public void setTitle() {
		// not one of the tasks handled by this class
		// declared by interface IConnectorPanel
	}

	/**
	 * Set the cell renderer of the first column to an RDBTableInfo
	 * 
	 * @param table
	 */
	protected void setFirstColumnCellRenderer(CWTable table) {
		table.getColumnModel().getColumn(0).setCellRenderer(new RDBTableInfo());
	}

	/**
	 * Gets the connector as a BaseRelationalConnector
	 * 
	 * @return BaseRelationalConnector
	 */
	protected BaseRelationalConnector getBaseRelationalDataConnector() {
		// The constructor receives a BaseRelationalConnector, and this cast relies on connector
		// still being one.
		return ((BaseRelationalConnector) connector);
	}
	
	/**
	 * Sets the name of the helpfile in the HelpDispatcher
	 */
	@Override
	public void setHelpFileName(){
		 HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Table_View_Selection");
	}
}
