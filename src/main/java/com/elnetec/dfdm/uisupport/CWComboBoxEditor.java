package com.elnetec.dfdm.uisupport;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits a table cell with a combo box; the edit ends when an item is chosen.
 */
public class CWComboBoxEditor extends DefaultCellEditor
{
	private static final long serialVersionUID = 1L;

	public CWComboBoxEditor(JComboBox cbx)
	{
		super(cbx);
	}
}
