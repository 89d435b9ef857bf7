package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 *  @reqmt Implement an editor for the Encoding column of the Data Attribution table,
 * capable of supporting the editing of cells which would encoding combo box values
 * considering the requirement to support different combo values based on the value
 * of the field type of the row.
 * 
 *  @see CWComboBoxEditor to see other information around inherited editing behaviours.
 * 
 *
 */
public class EncodingComboBoxEditor extends CWComboBoxEditor
{
	private static final long serialVersionUID = 8451751505345254780L;
	/**
	 * This records which combo was handed out last, so getCellEditorValue reads the same one.
	 */
	private boolean _isString = true;
	private Object[] _encodingValuesOther =
		{Encoding_ENUM.BINARY, Encoding_ENUM.DISPLAY, Encoding_ENUM.NUMERIC};
	private Object[] _encodingValuesString =
		{Encoding_ENUM.DISPLAY, Encoding_ENUM.UNICODE};

	/**
	 * These combos are separate from the one passed to super and are the components actually
	 * returned for editing.
	 */
	private JComboBox _comboForStrings = new JComboBox(_encodingValuesString);
	private JComboBox _comboForOtherTypes = new JComboBox(_encodingValuesOther);

	/**
	 * @param cbx
	 */
	public EncodingComboBoxEditor(JComboBox cbx)
	{
		super(cbx);
	}


	/*
	 * @reqmt When table is displayed the Encoding combo box is currently showing
	 * depending on the edited row's field type.
	 */
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int col)
	{

		// Both combos start from the cell's value. A null cell keeps the last selection, because
		// a null encoding written back would fail in MetadataTreeTable.updateFieldColumnEncoding.
		if (value != null)
		{
			_comboForStrings.setSelectedItem(value);
			_comboForOtherTypes.setSelectedItem(value);
		}

		// Column 1 of the view must hold the field type. STRING, CLOB and XML offer DISPLAY and
		// UNICODE; every other value, including null, offers BINARY, DISPLAY and NUMERIC.
		if (FieldType_ENUM.STRING.equals(table.getValueAt(row, 1)))
		{
			_isString = true;
			return _comboForStrings;
		}
		else if (FieldType_ENUM.CLOB.equals(table.getValueAt(row, 1)))
		{
			_isString = true;
			return _comboForStrings;
		}
		else if (FieldType_ENUM.XML.equals(table.getValueAt(row, 1)))
		{
			_isString = true;
			return _comboForStrings;
		}
		else
		{
			_isString = false;
			return _comboForOtherTypes;
		}
	}


	/**
	* Get the value from the editor widget.
	*/
	public Object getCellEditorValue()
	{
		if (_isString)
		{
			return _comboForStrings.getSelectedItem();
		}
		else
		{
			return _comboForOtherTypes.getSelectedItem();
		}

	}
}
