/*
 * Edits a table cell by showing its value in a CWLabelBtnEditorPanel, which holds a label, a
 * launch button and a second button. The second button is visible only for MappingData entries
 * that report themselves as a DGF source. Editing starts on a single click.
 * getTableCellEditorComponent must run first because it stores the table. getCellEditorValue then
 * returns whatever the table already holds at the editing row and column, so the editor never
 * writes a new value into the cell.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.helper.MappingData;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class CWLabelBtnEditor extends DefaultCellEditor implements TableCellEditor {
    
	private static final long serialVersionUID = -1843630918886593480L;
	
	protected CWLabelBtnEditorPanel pnlLabelFieldBtnEditor;
	protected JTextField txtField;
    final static Color sourceColor = new Color(235,255,255);
    JTable savedTable;
    
    public CWLabelBtnEditor(JTextField txtField) {
        super(txtField);
        this.txtField = txtField;
        pnlLabelFieldBtnEditor = new CWLabelBtnEditorPanel();
        pnlLabelFieldBtnEditor.setOpaque(false);
        setClickCountToStart(1);
    }


	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        savedTable = table;
        Object obj;
		if (value == null) {
			// A null value is read again from the table at the same row and column.
			obj = table.getValueAt(row, column);
        } else {
        	obj = value;
        }
 
        // The panel is created non-opaque and only becomes opaque, with its fixed light
        // background, once a cell is being edited.
        pnlLabelFieldBtnEditor.setOpaque(true);
        pnlLabelFieldBtnEditor.setBackground(sourceColor);
        getLabelComponent().setBackground(table.getSelectionBackground());
        getLabelComponent().setForeground(table.getSelectionForeground());
        prepareDataModelRenderer(getLabelComponent(), obj, true, false);
        return pnlLabelFieldBtnEditor;
    }

    public JLabel getLabelComponent() {
        return pnlLabelFieldBtnEditor.getLabelField();
    }

    public JButton getButtonComponent() {
        return pnlLabelFieldBtnEditor.getbtnLaunch();
    }
    public JButton getDGFPButtonComponent() {
        return pnlLabelFieldBtnEditor.getbtnDGFP();
    }

    public void prepareDataModelRenderer(JLabel label, Object value, boolean isSelected, boolean isExpanded ) {
		// reset at beginning
		pnlLabelFieldBtnEditor.getbtnDGFP().setVisible(false);
        if (value instanceof IDataModelEntry)
        {
        	IDataModelEntry entry = (IDataModelEntry)value;
    		entry.prepareCellRenderer(label, isSelected, isExpanded);
    		// The MappingData check sits inside the IDataModelEntry branch, so it is reached only
    		// when the value is both. For any other value the button stays hidden after the reset
    		// above.
    		if(value instanceof MappingData){
        		MappingData fldMapping = (MappingData)value;
    			if(fldMapping.is_DGFSource())
    				pnlLabelFieldBtnEditor.getbtnDGFP().setVisible(true);
    		}
        }
        else if (value instanceof JLabel)
        {
        	// A JLabel value passes on only its icon and text; its colours and font are not
        	// copied.
        	label.setIcon(((JLabel)value).getIcon());
        	label.setText(((JLabel)value).getText());
        }
        else if (value != null)
        {
        	label.setIcon(null);
        	label.setText(value.toString());
        }
        else
        {
        	label.setIcon(null);
        	label.setText("");
        }
        
        
    }

    public Object getCellEditorValue() {
        // savedTable is null until getTableCellEditorComponent has run.
        int row = savedTable.getEditingRow();
        int column = savedTable.getEditingColumn();
        return savedTable.getValueAt(row,column);
    }

}
