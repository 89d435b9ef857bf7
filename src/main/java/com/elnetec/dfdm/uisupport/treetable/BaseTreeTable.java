package com.elnetec.dfdm.uisupport.treetable;

import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.ISelectionChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;

import javax.swing.JComponent;

/**
 * The base class used to support the handling of a selection change event on
 * any of the components participating in selection of associations across
 * components.
 */
public class BaseTreeTable extends JCWTreeTable implements
		ISelectionChangeListener {
	/**
	 * Generated serial version UID.
	 */
	private static final long serialVersionUID = -8682940722804171198L;

	/**
	 * The master model.
	 */
	private IMasterModel masterModel;

	/**
	 * Constructor.
	 * 
	 * @param treeTableModel
	 *            the DefaultTreeTableModel to be used with the Tree Table
	 * @param masterModel
	 *            the DataModel describing the entire solution being developed
	 */
	public BaseTreeTable(DefaultTreeTableModel treeTableModel,
			IMasterModel masterModel) {
		super(treeTableModel);

		init(masterModel);
	}

	/**
	 * Initialize the master model to be associated with this tree table
	 */
	private void init(IMasterModel masterModel) {
		this.masterModel = masterModel;
	}

	/**
	 * Called whenever this tree table comes into being (and is displayed).
	 */
	public void addNotify() {

		// Registration is tied to display: the table joins the listener manager only while it is
		// in a displayed hierarchy. masterModel is stored without a null check, so it must be
		// non-null before the table is added to a container.
		masterModel.getMasterListenerManager().addSelectionChangeListener(this);
		super.addNotify();

	}

	/**
	 * Called whenever this tree table ceases to be displayed.
	 */
	public void removeNotify() {
		
		// This mirrors addNotify. Without it the table would stay registered and keep reacting to
		// selection changes after it leaves the hierarchy.
		masterModel.getMasterListenerManager().removeSelectionChangeListener(this);
		super.removeNotify();
	}

	/**
	 * A selection has changed in a component. If the change came from
	 * another component, the selection in this tree table is cleared.
	 */
	public void dispatchSelectionChange(SelectionChangeEvent selectionChangeEvent) {
		JComponent sourceComponent = selectionChangeEvent.getComponent();

		// If no component associated with the event or if the event occurred
		// from the tree table then...
		if (sourceComponent == null || sourceComponent == this) {
			// just return...no selection needs to occur
			return;
		}
		
		// If this state is reached then 
		// no selection is to remain, as the Event occurred from an external component
		// different from this tree table
		javax.swing.ListSelectionModel listSelectionModel = this.getSelectionModel();
		// Only this table's own row selection is cleared; the tree model is not touched.
		listSelectionModel.clearSelection();
	}
}
