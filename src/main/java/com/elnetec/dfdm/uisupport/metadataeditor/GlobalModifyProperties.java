/*
 * Presents a field's properties in a tree table for global field modification, where every
 * attribute can hold the sentinel "<No Change>" to keep existing values. Each row's data vector
 * holds the EntryAttribute in slot 0, the edited value in slot 1 and a copy in slot 2.
 * loadEntryAttributeValues fills the row, setAttributeValue rewrites slot 2 and records in the
 * sub-model whether the attribute changed, and the uneditable renderer draws slot 2. The Length
 * row uses a text field with an ellipsis button that opens the size dialog, and
 * dispatchSizeChangeEvent writes the chosen size back into that row. Sentinel values stop in
 * setAttributeValue and never reach the superclass.
 */
package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.IPropertyChangeListener;
import com.elnetec.dfdm.datamodel.eventmodel.PropertyChangeEvent;
import com.elnetec.dfdm.uisupport.CWButtonMouseAdapter;
import com.elnetec.dfdm.uisupport.CWComboBoxEditor;
import com.elnetec.dfdm.uisupport.CWComboBoxRenderer;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.CWTxtFieldBtnEditor;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.events.SizeChangeEvent;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.treetable.DefaultTreeTableNode;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

/// <summary>
/// the properties treetable for global field modification
/// </summary>
public class GlobalModifyProperties extends FieldModifierProperties implements SizeChangeEvent, IPropertyChangeListener {

	/**
	 * Sentinel shown and stored wherever an attribute has no value or the user chose to keep the
	 * current one; it is compared with equals, so any string with this text counts as the
	 * sentinel.
	 */
	private static final String		NO_CHANGE						= "<No Change>";	//$NON-NLS-1$
	private CWComboBoxEditor		editableComboBoxEditor			= null;
	/**
	 * Shows the sentinel for a null cell value, so an empty attribute reads as unchanged rather
	 * than blank.
	 */
	private CWComboBoxRenderer		editableComboBoxRenderer		= new CWComboBoxRenderer() {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (value == null) {
				return super.getTableCellRendererComponent(table, NO_CHANGE, isSelected, hasFocus, row, column);
			} else
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	};
	/**
	 * Ignores the value the table passes and draws slot 2 of the row's data vector, which
	 * setAttributeValue keeps current; it falls back to the table value only when the row has no
	 * tree path or its node is not a DefaultTreeTableNode.
	 */
	private CWComboBoxRenderer		uneditableComboBoxRenderer		= new CWComboBoxRenderer() {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// Render the value held in column 2 of the row's data vector, so that
			// <No Change> selections are shown instead of being ignored by the combo box renderer.
			Vector vec = null;
			TreePath path = propTreeTbl.getTree().getPathForRow(row);
			if (path != null) {
				Object selectedObj = path.getLastPathComponent();
				if (selectedObj != null && selectedObj instanceof DefaultTreeTableNode) {
					DefaultTreeTableNode node = (DefaultTreeTableNode) selectedObj;
					vec = node.getDataVector();
				}
			}
			if (vec != null)
				return super.getTableCellRendererComponent(table, vec.get(2), isSelected, hasFocus, row, column);
			else
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	};
	/**
	 * Holds the per-attribute changed flags that this class sets and reads; assigned once in the
	 * constructor.
	 */
	private GlobalFieldModifySubModel	subModel						= null;

	/// <summary>
	/// constructor
	/// </summary>
	public GlobalModifyProperties(GlobalFieldModifySubModel subModel, IMasterModel masterModel) {
		super(masterModel);
		this.subModel = subModel;
		// The type combo gets the sentinel as an extra choice so the type can be left as it is.
		typeCombo.addItem(NO_CHANGE);
		JComboBox comboBox = new JComboBox();
		comboBox.setEditable(true);
		// Items are rebuilt on every edit, so the list holds only the sentinel and the cell's
		// current value. For example, a cell holding "10" offers "<No Change>" and "10", while a
		// sentinel cell offers the sentinel once, not twice. Because the combo is editable, the
		// user can also type a new value.
		editableComboBoxEditor = new CWComboBoxEditor(comboBox) {
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
				JComboBox comboBox = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, col);
				comboBox.removeAllItems();
				comboBox.addItem(NO_CHANGE);
				if (value instanceof String && !((String) value).equals(NO_CHANGE))
					comboBox.addItem(value);
				comboBox.setSelectedItem(value);
				return comboBox;
			}
		};
	}

	public GlobalFieldModifySubModel getSubModel() {
		return subModel;
	}

	/**
	 * Puts the sentinel first in the superclass enumeration list, so index 0 means keep the
	 * current value.
	 */
	public Vector getEnumerationList(EntryAttribute entry) {
		Vector cbxVector = new Vector();
		cbxVector = super.getEnumerationList(entry);
		cbxVector.insertElementAt(NO_CHANGE, 0);
		return cbxVector;

	}

	/// <summary>
	/// Get the renderer for an enumeration cell specified by row, column.
	/// </summary>
	/// <return> the uneditable combo box renderer.</return>
	protected TableCellRenderer getEnumerationRenderer(EntryAttribute entry, int row, int column) {
		// The result of this read is discarded and any exception it throws is ignored, so every
		// enumeration cell gets the same shared uneditable renderer.
		try {
			entry.getAttributeValue((Field) _rootNode.getUserObject());
		} catch (Exception e) {
		}
		return uneditableComboBoxRenderer;
	}

	/**
	 * Length in column 1 depends on the field type, Length in any other column gets null, and
	 * every other attribute gets the editable combo renderer in every column.
	 */
	protected TableCellRenderer getCellRenderer(EntryAttribute entry, int row, int column) {
		TableCellRenderer renderer = null;
		IFieldModifier fieldModifier = (IFieldModifier) _rootNode.getUserObject();
		Field field = (Field) fieldModifier;
		if (field == null)
			return null;
		String name = entry.getXMLName();
		if (name.equals("Length")) { //$NON-NLS-1$
			FieldType_ENUM type = field.getType();
			if (column == 1) {
				// BOOLEAN, DATE, TIME and TIMESTAMP get the size shown read-only, or the sentinel
				// when the modifier holds no size; all other types get the text-and-button
				// renderer.
				if (type != null
						&& (type.equals(FieldType_ENUM.BOOLEAN) || type.equals(FieldType_ENUM.DATE) || type.equals(FieldType_ENUM.TIME) || type
								.equals(FieldType_ENUM.TIMESTAMP))) {
					String size = fieldModifier.getSize();
					if (size == null)
						size = NO_CHANGE;
					renderer = getUneditableTextCellRenderer(size);
				} else {
					renderer = getCWTxtBtnRenderer();
				}
			}
		} else {
			renderer = editableComboBoxRenderer;
		}
		return renderer;
	}

	/**
	 * Follows getCellRenderer. Length in column 1 gets a new text field with an ellipsis button,
	 * any other attribute in column 1 gets the shared editable combo editor, and every other
	 * column gets null.
	 */
	protected DefaultCellEditor getCellEditor(EntryAttribute entry, int row, int column) {
		DefaultCellEditor editor = null;
		IFieldModifier fieldModifier = (IFieldModifier) _rootNode.getUserObject();
		Field field = (Field) fieldModifier;
		if (field == null)
			return null;
		String name = entry.getXMLName();
		if (name.equals("Length") && column == 1) { //$NON-NLS-1$
			// Clears the inherited combo list before building the Length editor; the row must map
			// to a tree path, because the path is used without a null check.
			cbxVector.removeAllElements();
			TreePath treepath = propTreeTbl.getTree().getPathForRow(row);
			DefaultTreeTableNode node = (DefaultTreeTableNode) (treepath.getLastPathComponent());
			node.getParent().getUserObject();
			// A new editor is built for each edit and the tree table is registered as its
			// listener, so stopping the edit reaches the table.
			editor = new CWTxtFieldBtnEditor(new JTextField());
			editor.addCellEditorListener(propTreeTbl);
			((CWTxtFieldBtnEditor) editor).getTextFieldComponent().setText("");
			IEntryHolder dmEntry = null;
			dmEntry = (IEntryHolder) _rootNode.getUserObject();
			String value = null;
			// If reading the attribute fails, value stays null and the text field is set to null,
			// which leaves it empty.
			try {
				value = (String) entry.getAttributeValue(dmEntry);
			} catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException e1) {
			}
			((CWTxtFieldBtnEditor) editor).getTextFieldComponent().setText(value);
			((CWTxtFieldBtnEditor) editor).getButtonComponent().setIcon(GIFConstants.getEllipse());
			JButton sizeButton = ((CWTxtFieldBtnEditor) editor).getButtonComponent();
			sizeButton.addMouseListener(new CWButtonMouseAdapter(sizeButton));
			// The ellipsis button opens the size dialog through sizeAttribute_actionPerformed.
			sizeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					sizeAttribute_actionPerformed(e);
				}
			});
		} else if (column == 1) {
			// This local list hides the inherited one of the same name; it offers the sentinel and
			// the item currently selected in the editable renderer.
			Vector cbxVector = new Vector();
			cbxVector.add(NO_CHANGE);
			cbxVector.add(editableComboBoxRenderer.getSelectedItem());
			cbxEditor.setModel(new DefaultComboBoxModel(cbxVector));
			editor = editableComboBoxEditor;
		}

		return editor;
	}

	/// <summary>
	/// called when the size button is pressed; opens the size dialog
	/// </summary>
	void sizeAttribute_actionPerformed(ActionEvent e) {
		// Any open edit is stopped first, so a value typed into a cell is committed before the
		// field's size is read.
		if (propTreeTbl.isEditing()) {
			propTreeTbl.getCellEditor(propTreeTbl.getEditingRow(), propTreeTbl.getEditingColumn()).stopCellEditing();
		}

		IFieldModifier fieldModifier = (IFieldModifier) _rootNode.getUserObject();
		Field field = (Field) fieldModifier;
		String typeSelected = null;
		if (field.getType() != null)
			typeSelected = field.getType().toString();

		String encodingSelected = null;
		if (field.getDataTypeEncoding() != null)
			encodingSelected = field.getDataTypeEncoding().toString();

		// The size dialog is opened only when both type and encoding are set; otherwise the user
		// gets a warning with a single OK option.
		if (typeSelected != null && encodingSelected != null) {
			String size = fieldModifier.getSize();
			if (size == null)
				size = GlobalModifyProperties.NO_CHANGE;
			// The size listener and the starting size go through treeTableParms, with the sentinel
			// used when the modifier holds no size; dispatchSizeChangeEvent later reads the chosen
			// size from the same object.
			treeTableParms.setSizeListener(sizeListener);
			treeTableParms.setSizeFromTreeTable(size);
			SizeDialog.launchDialog(NavigationControl.getRoot(), "", true, typeSelected, encodingSelected, treeTableParms, masterModel);
		} else {
			Object option[] = new Object[1];
			option[0] = "OK";
			try {
				CWOptionPane.showOptionDialog(this, 81062, null, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, option, null, null, false, CWDataConnectorException.getResourceBundle());
			} catch (UISupportRuntimeException uire) {
				// An error raised while showing the warning is reported against the application
				// frame.
				CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(), uire);
			}
		}
	}

	/// <summary>
	/// dispatch a size change event
	/// </summary>
	public void dispatchSizeChangeEvent() {
		IFieldModifier fieldModifier = (IFieldModifier) _rootNode.getUserObject();
		Field field = (Field) fieldModifier;

		String encodingSelected = null;
		if (field.getDataTypeEncoding() != null)
			encodingSelected = field.getDataTypeEncoding().toString();

		String fieldSize = treeTableParms.getFieldSize();
		// With binary encoding a fixed size gets a unit suffix, so "4" becomes "4 byte", while
		// "VAR" and the sentinel stay unchanged. The result goes to column 1 of the size row.
		if (encodingSelected != null && encodingSelected.equals(Encoding_ENUM.BINARY.toString()) && !fieldSize.equals("VAR") && !fieldSize.equals(NO_CHANGE)) //$NON-NLS-1$
			fieldSize += " byte"; //$NON-NLS-1$
		propTreeTbl.setValueAt(fieldSize, getSizeRow(), 1);
	}

	/// <summary>
	/// set value in a cell.
	/// </summary>
	/// <param name="objValue">the value to set</param>
	/// <param name="column">column number the cell is in</param>
	/// <param name="row">row number the cell is in</param>
	/// <return> null for a <No Change> value; otherwise the result of the superclass.</return> 
	public Object setAttributeValue(Object objValue, Object initValue, int row, int column) {
		// A type choice is passed to updateType before the row's data vector is updated.
		if (objValue instanceof FieldType_ENUM) {
			updateType((FieldType_ENUM) objValue);
		}
		TreePath path = propTreeTbl.getTree().getPathForRow(row);
		if (path != null) {
			Object selectedObj = path.getLastPathComponent();
			if (selectedObj != null && selectedObj instanceof DefaultTreeTableNode) {
				DefaultTreeTableNode node = (DefaultTreeTableNode) selectedObj;
				Vector vec = node.getDataVector();
				if (vec.get(0) instanceof EntryAttribute) {
					EntryAttribute entry = (EntryAttribute) (vec.get(0));
					// Slot 2 is what the uneditable renderer draws. The changed flag separates
					// attributes to apply from those to keep: the sentinel clears it, and any
					// other value sets it.
					vec.set(2, objValue);
					if (objValue instanceof String && objValue.equals(NO_CHANGE))
						subModel.setChanged(entry, false);
					else
						subModel.setChanged(entry, true);
				}
			}
		}
		// The sentinel stops here with a null result, so the superclass never receives it as a
		// real attribute value.
		if (objValue instanceof String && objValue.equals(NO_CHANGE))
			return null;
		return super.setAttributeValue(objValue, initValue, row, column);
	}

	public void loadEntryAttributeValues(Vector rowData, IEntryHolder entry, EntryAttribute attribute) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
		Object value = attribute.getAttributeValue(entry);
		rowData.clear();
		rowData.add(attribute); // in column 0
		// Both value slots start equal, and a null value becomes the sentinel in each, so an unset
		// attribute shows as unchanged; a null length gives [attribute, "<No Change>", "<No
		// Change>"].
		if (value == null) {
			rowData.add(NO_CHANGE);
			rowData.add(NO_CHANGE);
		} else {
			rowData.add(value);
			rowData.add(value);
		}
	}

	/**
	 * For the selected row, slot 1 is set back to the sentinel when it is null and the sub-model
	 * records no change for that attribute, so an untouched cell does not show blank after a
	 * property change.
	 */
	@Override
	public void dispatchPropertyChange(PropertyChangeEvent event, boolean add) {
		event.getSource();
		TreePath path = propTreeTbl.getTree().getPathForRow(propTreeTbl.getSelectedRow());
		if (path != null) {
			Object selectedObj = path.getLastPathComponent();
			if (selectedObj != null && selectedObj instanceof DefaultTreeTableNode) {
				DefaultTreeTableNode node = (DefaultTreeTableNode) selectedObj;
				Vector vec = node.getDataVector();
				if (vec.get(0) instanceof EntryAttribute) {
					EntryAttribute entry = (EntryAttribute) (vec.get(0));
					if (vec.get(1) == null && !subModel.getChanged(entry)) {
						vec.set(1, NO_CHANGE);
					}
				}
			}
		}

	}

}
