package com.elnetec.dfdm.uisupport;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * @reqmt Implement an editor for the Default column of the Data Attribution table,
 * capable of rendering a JTextField and JButton and supporting the editing of cells
 * which would require a JTextField and JButton.
 * 
 *  @see com.elnetec.dfdm.uisupport.CWTextFieldBtnEditorPanel
 *   
 * 
 *
 */
public class CWTxtFieldBtnEditor extends DefaultCellEditor implements TableCellEditor
{
    //A JPanel containing both a JTextField and a JButton	
	protected JPanel pnlTextFieldBtnEditor;
	
	//A JTextField supporting the entry and display of Default Value data
	protected JTextField txtField;
	
	/**
	 * Create a new CWTextFieldBtnEditor with the specified textfield.
	 * @param txtField the text field to support the entry and display of Default Value data
	 */
	public CWTxtFieldBtnEditor(JTextField txtField)
	{
		// The committed value is read from the panel's own text field; txtField is kept in
		// step with it. Both receive the same text when editing starts.
		super(txtField);
		this.txtField = txtField;

		pnlTextFieldBtnEditor = new CWTextFieldBtnEditorPanel();
		pnlTextFieldBtnEditor.setOpaque(false);
        
		// A single click starts editing.
		this.setClickCountToStart(1);
	}

	/*
	 * @reqmt When table is displayed the Default column displays both a JTextField
	 * and a JButton enabled to support launching of a user-supplied date format dialog.  
	 */
	public Component getTableCellEditorComponent(	JTable table, Object value, boolean isSelected, int row, int column)
	{
		
		//Always set the component text to a zero length String to ensure previous 
		//values don't remain (e.g. when switching from one row to another)
		txtField.setText("");
		this.getTextFieldComponent().setText("");
		
		//Only populate the text field with a String if valid data exists
		if(value != null)
		{
		   txtField.setText(value.toString());
		   this.getTextFieldComponent().setText(value.toString());
		}
		

		// The whole panel is returned so the button appears beside the text field.
		return pnlTextFieldBtnEditor;
	}
	
	/**
	 * @return the text entered in the panel's text field.
	 */
	public Object getCellEditorValue()
	{
		return this.getTextFieldComponent().getText();
	}
	
	/**
	 * 
	 * @return the JTextField which comprises the pnlTextFieldBtnEditor panel.
	 */
	public JTextField getTextFieldComponent()
	{
	   // This cast holds only while the field keeps the CWTextFieldBtnEditorPanel assigned in the
	   // constructor.
	   return ((CWTextFieldBtnEditorPanel)pnlTextFieldBtnEditor).gettxtTextField();
	}
	
	/**
	 * 
	 * @return the JButton which comprises the pnlTextFieldBtnEditor panel.
	 */
	public JButton getButtonComponent()
	{
		return ((CWTextFieldBtnEditorPanel)pnlTextFieldBtnEditor).getbtnLaunch();
	}
}
