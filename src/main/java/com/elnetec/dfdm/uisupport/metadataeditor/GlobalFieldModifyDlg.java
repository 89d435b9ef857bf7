package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeStatus_ENUM;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.plaf.CWPanelUI;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;

/**
 * This class provides an interface for user participation in allowing the
 * selection of metadata fields to modify and what properties to modify.
 */
public class GlobalFieldModifyDlg extends AbstractNavigationDialog
{
	private static final String NO_CHANGE = "<No Change>"; //$NON-NLS-1$
	private JRadioButton rbtnAllFields = null;
	private JRadioButton rbtnSelectedFields = null;
	private JPanel pnlApplySelectionsTo = null;
	private JPanel pnlFilter = null;
	private JScrollPane scrProperties = null;
	private JCheckBox chkTypeFilter = null;
	private JCheckBox chkSizeFilter = null;
	private JComboBox cbxTypeFilter = null;
	private JComboBox cbxSizeFilter = null;
	private ButtonGroup btngrpApplySelectionsTo = new ButtonGroup();
	private JSpinner spnrInsertCount = null;
	private GradientDescriptionPanel pnlDescription = null;
	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel pnlModification = null;
	private GlobalModifyProperties pnlProperties = null;
	private NavigationControl navControl = null;

	// Vector of selected field objects.
	private Vector selectedFields = null;
	/**
	 * Both vectors hold DefaultTreeTableNode instances whose user object is a Field. Every loop in
	 * this class casts on that basis.
	 */
	private Vector allFields = null;
	private IMasterModel masterModel;
	private GlobalFieldModifySubModel subModel = null;
	private IFieldModifier fieldModifier = null;
	private MetadataTreeTable metaDataTreeTable = null;

	/**
	 * Constructor for GlobalFieldModifyDialog
	 * 
	 * @param owner
	 *            Valid Frame owner.
	 * @param title
	 *            Title for dialog.
	 * @param modal
	 *            Boolean if dialog should be modal.
	 * @param selectedFields
	 *            Vector of selected fields.
	 * @param allFields
	 *            Vector of all fields.
	 * @param metaDataTreeTable
	 *            Metadata tree table instance.
	 * @param masterModel
	 *            {@link IMasterModel} instance.
	 */
	public GlobalFieldModifyDlg(final Frame owner, final String title, final boolean modal, final Vector selectedFields, final Vector allFields, final MetadataTreeTable metaDataTreeTable,
			final IMasterModel masterModel)
	{
		// Both constructors defer to init, so everything after the superclass constructor is
		// shared between Frame and Dialog owners.
		super(owner, title, modal);
		init(selectedFields, allFields, metaDataTreeTable, masterModel);
	}

	/**
	 * Constructor for GlobalFieldModifyDialog
	 * 
	 * @param owner
	 *            Valid Dialog owner.
	 * @param title
	 *            Title for dialog.
	 * @param modal
	 *            Boolean if dialog should be modal.
	 * @param selectedFields
	 *            Vector of selected fields.
	 * @param allFields
	 *            Vector of all fields.
	 * @param metaDataTreeTable
	 *            Metadata tree table instance.
	 * @param masterModel
	 *            {@link IMasterModel} instance.
	 */
	public GlobalFieldModifyDlg(final Dialog owner, final String title, final boolean modal, final Vector selectedFields, final Vector allFields, final MetadataTreeTable metaDataTreeTable,
			final IMasterModel masterModel)
	{
		super(owner, title, modal);
		init(selectedFields, allFields, metaDataTreeTable, masterModel);
	}

	/**
	 * Static launch method that launches an instance of this dialog.
	 * 
	 * @param owner
	 *            Owner of this dialog.
	 * @param title
	 *            Title for this dialog.
	 * @param modal
	 *            Show this dialog as modal or non-modal.
	 * @param selectedFields
	 *            Vector of selected fields.
	 * @param allFields
	 *            Vector of all fields.
	 * @param metaDataTreeTable
	 *            Metadata tree table instance.
	 * @param masterModel
	 *            {@link IMasterModel} instance.
	 */
	public static void launchDialog(final Component owner, final String title, final boolean modal, final Vector selectedFields, final Vector allFields,
			final MetadataTreeTable metaDataTreeTable, final IMasterModel masterModel)
	{
		// An owner that is neither a Frame nor a Dialog, including null, leaves dlg null and
		// nothing is shown.
		GlobalFieldModifyDlg dlg = null;
		if (owner instanceof Frame)
		{
			dlg = new GlobalFieldModifyDlg((Frame) owner, title, modal, selectedFields, allFields, metaDataTreeTable, masterModel);
		}
		else if (owner instanceof Dialog)
		{
			dlg = new GlobalFieldModifyDlg((Dialog) owner, title, modal, selectedFields, allFields, metaDataTreeTable, masterModel);
		}
		if (dlg != null)
		{
			// For a modal dialog, show() blocks until the dialog is closed.
			dlg.show();
		}
	}

	/**
	 * This method initializes the viewable components of this dialog.
	 */
	private void initialize()
	{
		final GridBagConstraints c = new GridBagConstraints();
		setTitle("Modify Multiple Fields"); //$NON-NLS-1$
		// Fixed 440 by 560 size. The layout below is sized for it and resizing is turned off.
		setSize(440, 560);
		setResizable(false);
		getContentPane().setLayout(borderLayout1);
		getContentPane().add(navControl, BorderLayout.CENTER);
	}

	/**
	 * One time initializations also are done here.
	 * 
	 * @param selectedFields
	 *            Vector of selected fields.
	 * @param allFields
	 *            Vector of all fields.
	 * @param metaDataTreeTable
	 *            MetaDataTreeTable instance.
	 * @param masterModel
	 *            {@link IMasterModel} instance.
	 */
	void init(final Vector selectedFields, final Vector allFields, final MetadataTreeTable metaDataTreeTable, final IMasterModel masterModel)
	{
		this.masterModel = masterModel;
		this.selectedFields = selectedFields;
		this.allFields = allFields;
		this.metaDataTreeTable = metaDataTreeTable;
		fieldModifier = masterModel.getDataModelHelper().createDefaultFieldModifier();
		subModel = new GlobalFieldModifySubModel(masterModel);
		// NOTE: The following particular field object instance must be added
		// before databindings are made that depend on it!
		subModel.setFieldObj(masterModel.getDataModelHelper().createNewFieldModifier());
		// apply to all fields when every field or no field is selected
		if (selectedFields.size() != allFields.size() && selectedFields.size() != 0)
		{
			subModel.setApplyToAll(false);
		}
		else
		{
			subModel.setApplyToAll(true);
		}
		// The navigation control must exist before initialize(), which adds it to the content
		// pane.
		navControl = new NavigationControl(this);
		try
		{
			initialize();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		// pnlModification must already exist here. It is only built by getPnlModification, which
		// is reached through showPanel from showNextPanel, so the navigation control has to have
		// shown the first panel by this point.
		navControl.setPreferredSize(pnlModification.getPreferredSize());
		navControl.setWindowInstance(this);
		navControl.setHelpFileName("Add_Insert_Multiple_Fields"); //$NON-NLS-1$
		centerDialog();
		// refreshPanel reads the radio buttons, filter controls and properties panel. These are
		// created lazily with the modification panel, so this call has to stay after the panel is
		// built.
		refreshPanel();
	}

	/**
	 * Refreshes the UI
	 */
	public void refreshPanel()
	{
		// Filters are refilled before the saved filter values are reselected, so each saved value
		// is matched against the items for the current scope.
		populateFilters();
		rbtnAllFields.setSelected(subModel.getApplyToAll());
		rbtnSelectedFields.setSelected(!rbtnAllFields.isSelected());
		chkTypeFilter.setSelected(subModel.getFilterByType());
		cbxTypeFilter.setSelectedItem(subModel.getTypeFilter());
		chkSizeFilter.setSelected(subModel.getFilterBySize());
		cbxSizeFilter.setSelectedItem(subModel.getSizeFilter());
		checkTypesEqual();
		checkButtonStatus();
	}

	/**
	 * Checks to see if all types selected are equal, if so the type in the UI
	 * is set to the same type as the first field.
	 */
	private void checkTypesEqual()
	{
		// This assumes the list in use holds at least one node, because element 0 is read before
		// the loop. Comparing element 0 with itself is harmless.
		boolean typesEqual = true;
		FieldType_ENUM type = null;
		if (subModel.getApplyToAll())
		{
			final DefaultTreeTableNode firstNode = (DefaultTreeTableNode) allFields.get(0);
			type = ((Field) firstNode.getUserObject()).getType();
			for (int index = 0; index < allFields.size(); index++)
			{
				final DefaultTreeTableNode node = (DefaultTreeTableNode) allFields.get(index);
				final Field field = (Field) node.getUserObject();
				if (!field.getType().equals(type))
				{
					typesEqual = false;
					break;
				}
			}
		}
		else
		{
			final DefaultTreeTableNode firstNode = (DefaultTreeTableNode) selectedFields.get(0);
			type = ((Field) firstNode.getUserObject()).getType();
			for (int index = 0; index < selectedFields.size(); index++)
			{
				final DefaultTreeTableNode node = (DefaultTreeTableNode) selectedFields.get(index);
				final Field field = (Field) node.getUserObject();
				if (!field.getType().equals(type))
				{
					typesEqual = false;
					break;
				}
			}
		}
		// The type is pushed into the modifier and the properties table only when every field
		// shares it. Encoding is rechecked only in that case, so for mixed types both the type and
		// the encoding rows are left as they were.
		if (typesEqual)
		{
			((Field) subModel.getFieldObj()).setType(type);
			pnlProperties.getPropTreeTblModel().setValueAt(type, pnlProperties.getTypeRow(), 1);
			checkEncodingsEqual();
		}
	}

	/**
	 * Checks to see if all encodings selected are equal, if so the encoding in
	 * the UI is set to the same as the first field. If not, then encoding is
	 * set to binary.
	 */
	private void checkEncodingsEqual()
	{
		boolean encodingsEqual = true;
		Encoding_ENUM encoding = null;
		if (subModel.getApplyToAll())
		{
			final DefaultTreeTableNode firstNode = (DefaultTreeTableNode) allFields.get(0);
			encoding = ((Field) firstNode.getUserObject()).getDataTypeEncoding();
			for (int index = 0; index < allFields.size(); index++)
			{
				final DefaultTreeTableNode node = (DefaultTreeTableNode) allFields.get(index);
				final Field field = (Field) node.getUserObject();
				if (!field.getDataTypeEncoding().equals(encoding))
				{
					encodingsEqual = false;
					break;
				}
			}
		}
		else
		{
			final DefaultTreeTableNode firstNode = (DefaultTreeTableNode) selectedFields.get(0);
			encoding = ((Field) firstNode.getUserObject()).getDataTypeEncoding();
			for (int index = 0; index < selectedFields.size(); index++)
			{
				final DefaultTreeTableNode node = (DefaultTreeTableNode) selectedFields.get(index);
				final Field field = (Field) node.getUserObject();
				if (!field.getDataTypeEncoding().equals(encoding))
				{
					encodingsEqual = false;
					break;
				}
			}
		}
		// Mixed encodings fall back to BINARY. Example: two EBCDIC fields and one ASCII field give
		// BINARY, while three ASCII fields give ASCII.
		if (!encodingsEqual)
		{
			encoding = Encoding_ENUM.BINARY;
		}
		((Field) subModel.getFieldObj()).setDataTypeEncoding(encoding);
		pnlProperties.getPropTreeTblModel().setValueAt(encoding, pnlProperties.getEncodingRow(), 1);
	}

	/**
	 * Enables the navigation buttons.
	 */
	public void checkButtonStatus()
	{
		// Button 4 is the one relabelled "Apply" in setNavigationControl.
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
		navControl.setBtnEnabled(NavigationControl.HELP_BUTTON, true);
		navControl.setBtnEnabled(NavigationControl.CANCEL_BUTTON, true);
	}

	/**
	 * Returns the instance of this dialogs navigation control.
	 * 
	 * @return NavigationControl instance for this dialog.
	 */
	@Override
	public NavigationControl getNavigationControl()
	{
		return navControl;
	}

	/**
	 * Sets this dialogs navigation control instance.
	 * 
	 * @param navigationControl
	 *            NavigationControl instance.
	 */
	@Override
	public void setNavigationControl(final NavigationControl navigationControl)
	{
		navControl = navigationControl;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);
		// Button 4 is reused as "Apply" and buttons 1 to 3 are hidden, leaving the dialog a single
		// page.
		navControl.setButtonText(NavigationControl.FINISH_BUTTON, "Apply"); //$NON-NLS-1$
		navControl.setButtonVisible(NavigationControl.FINISH_BUTTON, true);
		navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
		navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
	}

	/**
	 * Sets default values for controls in the panel.
	 * 
	 */
	public void setDefaultValues()
	{
		// do nothing
	}

	/**
	 * This method removes the existing panel if one and replaces it with
	 * another panel
	 * 
	 * @param container
	 *            The container that the panel results will go into.
	 */
	private void showPanel(final Container container)
	{
		// The container is emptied before the modification panel is added and validated, so only
		// one panel occupies CENTER.
		container.removeAll();
		container.add(getPnlModification(), BorderLayout.CENTER);
		container.validate();
		navControl.updateProgressWindow();
	}

	/**
	 * Returns true if controls on the panel are valid.
	 * 
	 * @return true if all data in the panel is valid.
	 */
	private boolean validatePanel()
	{
		return true;
	}

	/**
	 * Displays the next panel.
	 * 
	 * @param container
	 *            The panel this panel will replace
	 * @return boolean As to whether the panel was switched or not.
	 */
	@Override
	public boolean showNextPanel(final Container container)
	{
		Component activeComponent = null;
		if (container.getComponentCount() > 0)
		{
			activeComponent = container.getComponent(0);
		}
		if (activeComponent == null)
		{
			showPanel(container);
		}
		else
		{
			showPanel(container);
		}
		container.validate();
		return true;
	}

	/**
	 * Displays the previous panel.
	 * 
	 * @param container
	 *            The panel this panel will replace
	 * @return boolean
	 */
	@Override
	public boolean showBackPanel(final Container container)
	{
		return false;
	}

	/**
	 * This method will attempt to refresh the panel data, should the "component
	 * panel" have the method "refreshPanel" method available, otherwise it just
	 * ignores the error and continues on.
	 * 
	 * @param component
	 *            Component that needs refreshing
	 */
	protected void refreshPanelData(final Component component)
	{
		try
		{
			// A null parameter-type array looks up the public no-argument refreshPanel. Any lookup
			// or invocation exception is swallowed, so components without that method are left
			// untouched.
			final Method method = component.getClass().getMethod("refreshPanel", null); //$NON-NLS-1$
			if (method != null)
			{
				method.invoke(component, null);
			}
		}
		catch (final Exception e)
		{
		}
	}

	/**
	 * This is for a wizard panel to execute more panels of the wizard.
	 * 
	 * @param container
	 *            Container that contains where the panel is.
	 * @return boolean
	 */
	@Override
	public boolean doMore(final Container container)
	{
		return false;
	}

	/**
	 * Applies the changes to either all fields or only the selected fields.
	 * 
	 * @param container
	 *            Container object where this wizard is being executed.
	 * @return boolean
	 */
	@Override
	public boolean doFinish(final Container container)
	{
		// The scope chosen by the radio buttons decides which vector is walked. Fields are then
		// filtered one by one in applyChangesToField.
		if (subModel.getApplyToAll())
		{
			applyChangesToAll();
		}
		else
		{
			applyChangesToSelected();
		}
		return false;
	}

	/**
	 * Applies changes to only selected fields.
	 */
	private void applyChangesToSelected()
	{
		final int size = selectedFields.size();
		for (int index = 0; index < size; index++)
		{
			applyChangesToField((DefaultTreeTableNode) selectedFields.get(index));
		}
	}

	/**
	 * Applies changes to all fields.
	 */
	private void applyChangesToAll()
	{
		final int size = allFields.size();
		for (int index = 0; index < size; index++)
		{
			applyChangesToField((DefaultTreeTableNode) allFields.get(index));
		}
	}

	/**
	 * This method applies the specified changes to the field.
	 * 
	 * @param fieldNode
	 *            Field tree node.
	 */
	private void applyChangesToField(final DefaultTreeTableNode fieldNode)
	{
		final Field field = (Field) fieldNode.getUserObject();
		// "All Types" disables type filtering even when the checkbox is ticked. Otherwise the
		// filter string must equal the field type's toString() or the field is skipped.
		if (subModel.getFilterByType() && !subModel.getTypeFilter().equals("All Types") && !subModel.getTypeFilter().equals(field.getType().toString())) //$NON-NLS-1$
		{
			return;
		}
		// "All Lengths" disables length filtering. "VAR" keeps only fields that are not
		// fixed-length. Any other value must equal the field's length. Example: with the filter
		// "VAR", a field whose fixed-length flag is TRUE is left unchanged.
		if (subModel.getFilterBySize() && !subModel.getSizeFilter().equals("All Lengths")) //$NON-NLS-1$
		{
			if (subModel.getSizeFilter().equals("VAR")) //$NON-NLS-1$
			{
				if (field.getFixedLength().equals(FixedLength_ENUM.TRUE))
				{
					return;
				}
			}
			else if (!subModel.getSizeFilter().equals(field.getLength()))
			{
				return;
			}
		}
		// The sub-model's modifier object is also a Field. Each property is copied only when its
		// changed flag is set, so untouched properties keep each field's own value.
		final IFieldModifier fieldModifier = subModel.getFieldObj();
		final Field fld = (Field) fieldModifier;
		if (subModel.getSignChanged())
		{
			field.setSign(fld.getSign());
		}
		if (subModel.getScaleChanged())
		{
			field.setScale(fld.getScale());
		}
		if (subModel.getJustificationChanged())
		{
			field.setJustification(fld.getJustification());
		}
		if (subModel.getDefaultValueChanged())
		{
			field.setDefaultValue(fld.getDefaultValue());
		}
		if (subModel.getPrecisionChanged())
		{
			field.setPrecision(fld.getPrecision());
		}
		if (subModel.getNullableChanged())
		{
			field.setNullable(fld.getNullable());
		}
		if (subModel.getRequiredChanged())
		{
			field.setRequired(fld.getRequired());
		}

		// The row is resolved through the tree's current view of the path. The path is made
		// viewable first, since JTree.getRowForPath returns -1 when the path is not viewable.
		final TreePath tp = new TreePath(fieldNode.getModel().getPathToRoot(fieldNode));
		metaDataTreeTable.getTreeTableMetadata().getTree().makeVisible(tp);
		final int row = metaDataTreeTable.getTreeTableMetadata().getTree().getRowForPath(tp);
		// Column 0 receives the field after the sign, scale, justification, default, precision,
		// nullable and required copies above, so the table sees those values.
		metaDataTreeTable.getTreeTableMetadata().setValueAt(field, row, 0);
		// Type, encoding and size go through the tree table's setValueAt rather than Field
		// setters, so any handling the table applies on an edit of columns 1 to 3 also runs here.
		if (subModel.getTypeChanged())
		{
			metaDataTreeTable.getTreeTableMetadata().setValueAt(fld.getType(), row, MetadataTreeTable.TYPE);
		}
		if (subModel.getDataTypeEncodingChanged())
		{
			metaDataTreeTable.getTreeTableMetadata().setValueAt(fld.getDataTypeEncoding(), row, MetadataTreeTable.ENCODING);
		}
		if (subModel.getSizeChanged())
		{
			metaDataTreeTable.getTreeTableMetadata().setValueAt(fieldModifier.getSize(), row, MetadataTreeTable.SIZE);
		}
		// The field is validated only after every chosen property has been written. nodeChanged
		// then tells the tree table model to redraw the node.
		field.validate();
		metaDataTreeTable.getTreeTableMetadata().getTreeTableModel().nodeChanged(fieldNode);
	}

	/**
	 * This executes the process that should occur when a wizard is canceled.
	 * 
	 * @param container
	 *            Container where the panel is being shown.
	 * @return boolean
	 */
	@Override
	public boolean doCancel(final Container container)
	{
		return false;
	}

	/**
	 * This allows the wizard to make a determination as to if the panel that is
	 * active.
	 * 
	 * @param container
	 *            Container where panel is being shown in.
	 * @return true if the panel is in focus or false if not in focus.
	 */
	public boolean panelInFocus(final Container container)
	{
		return false;
	}

	/**
	 * This contains any finish behavior that would occur when it is invoked.
	 * 
	 * @param container
	 *            Object associated with the invoking event.
	 * @return boolean
	 */
	@Override
	public boolean processWindowClose(final Container container)
	{
		return false;
	}

	/**
	 * This method creates the modification panel.
	 * 
	 * @return the modification panel.
	 */
	private JPanel getPnlModification()
	{
		if (pnlModification == null)
		{
			pnlModification = new JPanel();
			final GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints41 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints52 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints62 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints63 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints22 = new GridBagConstraints();
			consGridBagConstraints52.gridx = 0;
			consGridBagConstraints52.gridy = 2;
			consGridBagConstraints52.insets = new Insets(10, 10, 0, 10);
			consGridBagConstraints41.gridx = 0;
			consGridBagConstraints41.gridy = 1;
			consGridBagConstraints41.insets = new Insets(10, 10, 0, 10);
			consGridBagConstraints62.gridx = 0;
			consGridBagConstraints62.gridy = 3;
			consGridBagConstraints62.weightx = 1.0;
			consGridBagConstraints62.weighty = 1.0;
			consGridBagConstraints62.fill = GridBagConstraints.BOTH;
			consGridBagConstraints62.insets = new Insets(10, 10, 10, 10);
			consGridBagConstraints62.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints62.gridwidth = 1;
			consGridBagConstraints52.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints52.fill = GridBagConstraints.BOTH;
			consGridBagConstraints52.weightx = 0.0;
			consGridBagConstraints41.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints41.fill = GridBagConstraints.BOTH;
			consGridBagConstraints41.weightx = 1.0;
			consGridBagConstraints41.weighty = 0.0;
			consGridBagConstraints1.gridx = 0;
			consGridBagConstraints1.gridy = 0;
			consGridBagConstraints63.gridx = 1;
			consGridBagConstraints63.gridy = 0;
			consGridBagConstraints63.weightx = 1.0;
			consGridBagConstraints63.anchor = GridBagConstraints.WEST;
			consGridBagConstraints63.fill = GridBagConstraints.NONE;
			consGridBagConstraints63.insets = new Insets(10, 10, 0, 10);
			consGridBagConstraints2.gridx = GridBagConstraints.RELATIVE;
			consGridBagConstraints2.gridy = GridBagConstraints.RELATIVE;
			consGridBagConstraints2.anchor = GridBagConstraints.WEST;
			consGridBagConstraints2.insets = new Insets(10, 10, 0, 0);
			consGridBagConstraints22.gridx = 0;
			consGridBagConstraints22.gridy = 0;
			consGridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
			consGridBagConstraints22.gridwidth = 2;

			// Grid rows: 0 is the description spanning two columns, 1 is the fields-to-modify
			// panel, 2 is the filter panel and 3 is the properties panel. Row 3 has weighty 1.0,
			// so it takes all extra vertical space.
			pnlModification.setPreferredSize(new Dimension(180, 240));
			pnlModification.setLayout(new GridBagLayout());
			pnlModification.add(getPnlDescription(), consGridBagConstraints22);
			pnlModification.add(getPnlApplySelectionsTo(), consGridBagConstraints41);
			pnlModification.add(getPnlFilter(), consGridBagConstraints52);
			pnlModification.add(getProperties(), consGridBagConstraints62);
		}
		return pnlModification;
	}

	/**
	 * Returns the all fields radio button.
	 * 
	 * @return the all fields radio button.
	 */
	private JRadioButton getRbtnAllFields()
	{
		if (rbtnAllFields == null)
		{
			rbtnAllFields = new JRadioButton();
			btngrpApplySelectionsTo.add(rbtnAllFields);
			rbtnAllFields.setText("All Fields in Record Layout"); //$NON-NLS-1$
			rbtnAllFields.setSelected(subModel.getApplyToAll());
			rbtnAllFields.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(final java.awt.event.ActionEvent e)
				{
					// Switching scope refills both filter lists from the other vector, so the
					// offered types and lengths always match the fields that would be modified.
					subModel.setApplyToAll(true);
					populateFilters();
				}
			});
		}
		return rbtnAllFields;
	}

	/**
	 * Returns the selected fields radio button.
	 * 
	 * @return the selected fields radio button.
	 */
	private JRadioButton getRbtnSelectedFields()
	{
		if (rbtnSelectedFields == null)
		{
			rbtnSelectedFields = new JRadioButton();
			btngrpApplySelectionsTo.add(rbtnSelectedFields);
			rbtnSelectedFields.setText("Only Selected Fields"); //$NON-NLS-1$
			rbtnSelectedFields.setSelected(!subModel.getApplyToAll());
			// With no selection there is nothing for "selected only" to act on, which matches init
			// forcing apply-to-all in that case.
			if (selectedFields.size() == 0)
			{
				rbtnSelectedFields.setEnabled(false);
			}
			rbtnSelectedFields.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(final java.awt.event.ActionEvent e)
				{
					subModel.setApplyToAll(false);
					populateFilters();
				}
			});
		}
		return rbtnSelectedFields;
	}

	/**
	 * This method creates the panel choosing which fields to modify.
	 * 
	 * @return the fields to modify panel.
	 */
	private JPanel getPnlApplySelectionsTo()
	{
		if (pnlApplySelectionsTo == null)
		{
			pnlApplySelectionsTo = new JPanel();
			final GridBagConstraints consGridBagConstraints14 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints13 = new GridBagConstraints();
			consGridBagConstraints14.gridx = 0;
			consGridBagConstraints14.gridy = 1;
			consGridBagConstraints14.anchor = GridBagConstraints.WEST;
			consGridBagConstraints14.fill = GridBagConstraints.NONE;
			consGridBagConstraints13.gridx = 0;
			consGridBagConstraints13.gridy = 0;
			consGridBagConstraints13.anchor = GridBagConstraints.WEST;
			consGridBagConstraints13.fill = GridBagConstraints.NONE;
			consGridBagConstraints13.insets = new Insets(0, 10, 0, 0);
			consGridBagConstraints13.ipadx = 0;
			consGridBagConstraints13.weightx = 1.0;
			consGridBagConstraints14.insets = new Insets(0, 10, 0, 0);

			pnlApplySelectionsTo.setLayout(new GridBagLayout());
			new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 235), new Color(135, 133, 115)), " Apply Setting To "); //$NON-NLS-1$
			pnlApplySelectionsTo.setBorder(BorderFactory.createTitledBorder(null, " Fields to Modify ", //$NON-NLS-1$
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
			pnlApplySelectionsTo.setMinimumSize(new Dimension(77, 70));
			pnlApplySelectionsTo.setPreferredSize(new Dimension(77, 70));
			pnlApplySelectionsTo.add(getRbtnAllFields(), consGridBagConstraints13);
			pnlApplySelectionsTo.add(getRbtnSelectedFields(), consGridBagConstraints14);
		}
		return pnlApplySelectionsTo;
	}

	/**
	 * This method creates the filter panel.
	 * 
	 * @return the filter panel.
	 */
	private JPanel getPnlFilter()
	{
		if (pnlFilter == null)
		{
			final GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints111 = new GridBagConstraints();
			pnlFilter = new JPanel();
			final GridBagConstraints consGridBagConstraints9 = new GridBagConstraints();
			final GridBagConstraints consGridBagConstraints31 = new GridBagConstraints();
			consGridBagConstraints9.gridx = 0;
			consGridBagConstraints9.gridy = 1;
			consGridBagConstraints31.gridx = 0;
			consGridBagConstraints31.gridy = 2;
			consGridBagConstraints31.anchor = GridBagConstraints.WEST;
			consGridBagConstraints31.fill = GridBagConstraints.NONE;
			consGridBagConstraints31.insets = new Insets(0, 10, 0, 0);
			consGridBagConstraints9.weightx = 0.0;
			consGridBagConstraints9.anchor = GridBagConstraints.WEST;
			consGridBagConstraints9.fill = GridBagConstraints.NONE;
			consGridBagConstraints9.insets = new Insets(0, 10, 0, 0);

			pnlFilter.setLayout(new GridBagLayout());
			pnlFilter.setBorder(BorderFactory.createTitledBorder(null, " Filter Fields By ", //$NON-NLS-1$
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("MS Sans Serif", 0, 11), Color.black)); //$NON-NLS-1$
			pnlFilter.setMinimumSize(new Dimension(77, 70));
			pnlFilter.setPreferredSize(new Dimension(77, 70));
			consGridBagConstraints111.gridx = 1;
			consGridBagConstraints111.gridy = 1;
			consGridBagConstraints111.weightx = 1.0;
			consGridBagConstraints111.fill = GridBagConstraints.NONE;
			consGridBagConstraints111.anchor = GridBagConstraints.WEST;
			consGridBagConstraints111.insets = new Insets(0, 10, 0, 0);
			consGridBagConstraints111.ipadx = 0;
			consGridBagConstraints12.gridx = 1;
			consGridBagConstraints12.gridy = 2;
			consGridBagConstraints12.weightx = 0.0;
			consGridBagConstraints12.fill = GridBagConstraints.NONE;
			consGridBagConstraints12.anchor = GridBagConstraints.WEST;
			consGridBagConstraints12.insets = new Insets(0, 10, 0, 0);
			pnlFilter.add(getChkTypeFilter(), consGridBagConstraints9);
			pnlFilter.add(getChkSizeFilter(), consGridBagConstraints31);
			pnlFilter.add(getCbxTypeFilter(), consGridBagConstraints111);
			pnlFilter.add(getCbxSizeFilter(), consGridBagConstraints12);
		}
		return pnlFilter;
	}

	/**
	 * This method creates the properties panel.
	 * 
	 * @return the properties panel.
	 */
	private GlobalModifyProperties getProperties()
	{
		if (pnlProperties == null)
		{
			// The sub-model's field object must be set before this point, as the note in init
			// says. The selection event hands that object to the properties panel.
			pnlProperties = new GlobalModifyProperties(subModel, masterModel);
			pnlProperties.dispatchSelectionChange(new SelectionChangeEvent(subModel.getFieldObj(), SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE));
		}
		return pnlProperties;
	}

	/**
	 * This method creates the type filter checkbox.
	 * 
	 * @return the type filter checkbox.
	 */
	private JCheckBox getChkTypeFilter()
	{
		if (chkTypeFilter == null)
		{
			chkTypeFilter = new JCheckBox();
			chkTypeFilter.setText("Type"); //$NON-NLS-1$
			chkTypeFilter.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(final java.awt.event.ActionEvent e)
				{
					// The combo box stays disabled unless its checkbox is ticked, and the tick
					// state is mirrored into the sub-model that applyChangesToField reads.
					cbxTypeFilter.setEnabled(chkTypeFilter.isSelected());
					subModel.setFilterByType(chkTypeFilter.isSelected());
				}
			});
		}
		return chkTypeFilter;
	}

	/**
	 * This method creates the size filter checkbox.
	 * 
	 * @return the size filter checkbox.
	 */
	private JCheckBox getChkSizeFilter()
	{
		if (chkSizeFilter == null)
		{
			chkSizeFilter = new JCheckBox();
			chkSizeFilter.setText("Length"); //$NON-NLS-1$
			chkSizeFilter.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(final java.awt.event.ActionEvent e)
				{
					// Same pairing as the type filter: the checkbox enables the combo box and sets
					// the sub-model's filter-by-size flag.
					cbxSizeFilter.setEnabled(chkSizeFilter.isSelected());
					subModel.setFilterBySize(chkSizeFilter.isSelected());
				}
			});
		}
		return chkSizeFilter;
	}

	/**
	 * This method creates the type filter combo box.
	 * 
	 * @return the type filter combo box.
	 */
	private JComboBox getCbxTypeFilter()
	{
		if (cbxTypeFilter == null)
		{
			cbxTypeFilter = new JComboBox();

			// These initial items are replaced by populateTypeFilter whenever the panel is
			// refreshed or the scope changes.
			cbxTypeFilter.addItem("All Types"); //$NON-NLS-1$
			cbxTypeFilter.addItem(FieldType_ENUM.BLOB);
			cbxTypeFilter.addItem(FieldType_ENUM.BOOLEAN);
			cbxTypeFilter.addItem(FieldType_ENUM.CLOB);
			cbxTypeFilter.addItem(FieldType_ENUM.DATE);
			cbxTypeFilter.addItem(FieldType_ENUM.DECIMAL);
			cbxTypeFilter.addItem(FieldType_ENUM.FLOAT);
			cbxTypeFilter.addItem(FieldType_ENUM.INTEGER);
			cbxTypeFilter.addItem(FieldType_ENUM.PACKED);
			cbxTypeFilter.addItem(FieldType_ENUM.STRING);
			cbxTypeFilter.addItem(FieldType_ENUM.TIME);
			cbxTypeFilter.addItem(FieldType_ENUM.TIMESTAMP);
			cbxTypeFilter.addItem(FieldType_ENUM.XML);

			cbxTypeFilter.setPreferredSize(new Dimension(130, 20));
			cbxTypeFilter.setMinimumSize(new Dimension(130, 20));
			cbxTypeFilter.setEnabled(false);
			cbxTypeFilter.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(final java.awt.event.ActionEvent e)
				{
					subModel.setTypeFilter((String) cbxTypeFilter.getSelectedItem());
				}
			});
		}
		return cbxTypeFilter;
	}

	/**
	 * This method creates the size filter combo box.
	 * 
	 * @return the size filter combo box.
	 */
	private JComboBox getCbxSizeFilter()
	{
		if (cbxSizeFilter == null)
		{
			cbxSizeFilter = new JComboBox();

			// Only "All Lengths" is added here. The real lengths come from populateSizeFilter.
			cbxSizeFilter.addItem("All Lengths"); //$NON-NLS-1$

			cbxSizeFilter.setPreferredSize(new Dimension(130, 20));
			cbxSizeFilter.setMinimumSize(new Dimension(130, 20));
			cbxSizeFilter.setEnabled(false);
			cbxSizeFilter.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(final java.awt.event.ActionEvent e)
				{
					subModel.setSizeFilter((String) cbxSizeFilter.getSelectedItem());
				}
			});
		}
		return cbxSizeFilter;
	}

	/**
	 * Populates the filters.
	 */
	private void populateFilters()
	{
		populateTypeFilter();
		populateSizeFilter();
	}

	/**
	 * Populates the type filter with the types of the fields to be changed.
	 */
	private void populateTypeFilter()
	{
		cbxTypeFilter.removeAllItems();
		// "All Types" is added first so it stays at the top, ahead of the sorted type names.
		cbxTypeFilter.addItem("All Types"); //$NON-NLS-1$
		TreeMap treeMap = null;
		if (subModel.getApplyToAll())
		{
			treeMap = createTypesTreeMap(allFields);
		}
		else
		{
			treeMap = createTypesTreeMap(selectedFields);
		}
		final Iterator itr = treeMap.keySet().iterator();
		while (itr.hasNext())
		{
			final Object key = itr.next();
			cbxTypeFilter.addItem((String) treeMap.get(key));
		}
	}

	/**
	 * Returns a Tree map of the different types defined in the fields/data passed in.
	 * 
	 * @param fields
	 *            Vector of fields to collect types from.
	 * 
	 * @return a Tree map of the different types defined in the fields/data passed in.
	 */
	private TreeMap createTypesTreeMap(final Vector fields)
	{
		final TreeMap treeMap = new TreeMap();

		final int size = fields.size();
		for (int index = 0; index < size; index++)
		{
			final DefaultTreeTableNode node = (DefaultTreeTableNode) fields.get(index);
			final Field field = (Field) node.getUserObject();
			// Keying by the type name removes duplicates and sorts. Example: STRING, DATE, STRING
			// yields DATE, STRING.
			treeMap.put(field.getType().toString(), field.getType().toString());
		}
		return treeMap;
	}

	/**
	 * Populates the length filter with the lengths of the fields to be changed.
	 */
	private void populateSizeFilter()
	{
		cbxSizeFilter.removeAllItems();
		// "All Lengths" stays first, ahead of the sorted length keys.
		cbxSizeFilter.addItem("All Lengths"); //$NON-NLS-1$
		TreeMap treeMap = null;
		if (subModel.getApplyToAll())
		{
			treeMap = createSizesTreeMap(allFields);
		}
		else
		{
			treeMap = createSizesTreeMap(selectedFields);
		}
		final Iterator itr = treeMap.keySet().iterator();
		while (itr.hasNext())
		{
			final Object key = itr.next();
			cbxSizeFilter.addItem((String) treeMap.get(key));
		}
	}

	/**
	 * Returns a Tree map of the different sizes defined in the fields/data passed in.
	 * 
	 * @param fields
	 *            Vector of fields to collect sizes from.
	 * 
	 * @return a Tree map of the different sizes defined in the fields/data passed in.
	 */
	private TreeMap createSizesTreeMap(final Vector fields)
	{
		final TreeMap treeMap = new TreeMap();

		final int size = fields.size();
		for (int index = 0; index < size; index++)
		{
			final DefaultTreeTableNode node = (DefaultTreeTableNode) fields.get(index);
			final Field field = (Field) node.getUserObject();
			// Every variable-length field collapses into the single entry "VAR", which
			// applyChangesToField treats as "not fixed-length". Fixed-length fields are keyed by
			// their length, so equal lengths appear once.
			if (field.getFixedLength().equals(FixedLength_ENUM.FALSE))
			{
				treeMap.put("VAR", "VAR"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				treeMap.put(field.getLength(), field.getLength());
			}
		}
		return treeMap;
	}

	/**
	 * This method initializes the description panel
	 * 
	 * @return GradientDescriptionPanel
	 */
	private GradientDescriptionPanel getPnlDescription()
	{
		if (pnlDescription == null)
		{
			pnlDescription = new GradientDescriptionPanel();
			pnlDescription.setPage(ClassLoader.getSystemResource("html/guide/GlobalModifyFieldsDlg.htm")); //$NON-NLS-1$
			pnlDescription.setPreferredSize(new Dimension(300, 90));
			pnlDescription.setUI(new CWPanelUI());
		}
		return pnlDescription;
	}
}
