package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.ISelectionChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table that clears its own selection when another component in the master
 * model selects something.
 */
public class CProTable extends CWTable implements ISelectionChangeListener {

	private static final long serialVersionUID = -5681541233479327928L;

	IMasterModel masterModel;

	/**
	 * Constructs a default table
	 */
	public CProTable(IMasterModel masterModel) {
		super();
		init(masterModel);
	}

	/**
	 * Constructs a table with numRows and numColumns of empty cells using
	 * DefaultTableModel
	 * 
	 * @param numRows
	 *            number rows
	 * @param numColumns
	 *            number columns
	 */
	public CProTable(IMasterModel masterModel, int numRows, int numColumns) {
		super(numRows, numColumns);
		init(masterModel);
	}

	/**
	 * Constructs a table to display the values in the two dimensional array,
	 * rowData, with column names, columnNames.
	 * 
	 * @param rowData
	 *            data
	 * @param columnNames
	 *            column name data
	 */
	public CProTable(IMasterModel masterModel, Object[][] rowData,
			Object[] columnNames) {
		super(rowData, columnNames);
		init(masterModel);
	}

	public CProTable(IMasterModel masterModel, TableModel dm) {
		super(dm);
		init(masterModel);
	}

	public CProTable(IMasterModel masterModel, TableModel dm,
			TableColumnModel cm) {
		super(dm, cm);
		init(masterModel);
	}

	public CProTable(IMasterModel masterModel, TableModel dm,
			TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
		init(masterModel);
	}

	/**
	 * masterModel must be non-null, since addNotify and removeNotify dereference it.
	 */
	private void init(IMasterModel _masterModel) {
		this.masterModel = _masterModel;
	}

	/**
	 * This method will add the CProTable instance as a listener for
	 * SelectionChangeEvents
	 */
	public void addNotify() {
		masterModel.getMasterListenerManager().addSelectionChangeListener(this);
		super.addNotify();
	}

	/**
	 * This method will remove the CProTable instance as a listener for
	 * SelectionChangeEvents
	 */
	public void removeNotify() {
		masterModel.getMasterListenerManager()
				.removeSelectionChangeListener(this);
		super.removeNotify();
	}

	/**
	 * This method defines the action this component will take if any component
	 * in the datamodel has selected something
	 */
	public void dispatchSelectionChange(SelectionChangeEvent event) {
		JComponent component = event.getComponent();
		// Events with no component leave the selection alone. The table's own events are ignored
		// so it does not clear a selection it just made.
		if (component != null) {
			if (component != this) {
				getSelectionModel().clearSelection();
			}
		}
	}
}
