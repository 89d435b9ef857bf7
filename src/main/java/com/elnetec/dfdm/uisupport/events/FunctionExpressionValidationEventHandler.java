/*
 * Records validation events in a two-column table of object and message: handleEvent forwards to
 * addRow, which overwrites the row findObject reports for the object or appends a new one.
 * Double-clicking column 0 runs the edit action, which asks an IEmbeddedFunctionEditorPnl
 * container to highlight the object or otherwise shows a dialog naming it. Double-clicking column
 * 1 runs the superclass stack-trace action. setContainer chooses between the two edit paths.
 */
package com.elnetec.dfdm.uisupport.events;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.validation.ValidationEvent;
import com.elnetec.dfdm.cwexception.AbstractSharedClassesException;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.IEmbeddedFunctionEditorPnl;
import com.elnetec.dfdm.uisupport.MainFrame;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class FunctionExpressionValidationEventHandler extends CWValidationEventHandler
{

	private static final long serialVersionUID = -4461565279164941028L;
	/**
	 * While null or not an IEmbeddedFunctionEditorPnl, the edit action falls back to the message
	 * dialog.
	 */
	JComponent           container           = null;


	public FunctionExpressionValidationEventHandler (IDataModelHelper datamodelHelper_) {
		super(datamodelHelper_);
	}
	
	public void setContainer(JComponent comp)
	{		
		container = comp;
	}
	public void addRow(ValidationEvent event)
	{		
		
		Object obj = event.getObject();		
		// A negative row means the object has no row yet.
		int row = findObject(obj); 
		
		if (row < 0)
		{
			// Column widths are set up only when the first row goes into an empty table.
			if (mdlValidationErrors.getRowCount() == 0)
			{
				addValidationTab();
			}
			// The stored LocalValidationEvent lets mnuitmEdit_actionPerformed read the event back
			// by row.
			mdlValidationErrors.addRow(new Object[] { obj, event.getMessage() }, new LocalValidationEvent(event));
			tblValidationErrors_updateColumnWidths(tblValidationErrors.getRowCount() - 1);
		}
		else
		{
			// The existing row and its stored event are replaced in place, so a repeated event for
			// the same object keeps a single row.
			tblValidationErrors.setValueAt(obj, row, 0);
			tblValidationErrors.setValueAt(event.getMessage(), row, 1);
			((LocalValidationEvent) mdlValidationErrors.getUserObjectAt(row)).setValidationEvent(event);
			tblValidationErrors_updateColumnWidths(row);
		}
	}

	private void addValidationTab()
	{

		tblValidationErrors_setColumnWidths();
	}

	/**
	 * Always returns true after recording the event.
	 */
	public boolean handleEvent(ValidationEvent event)
	{
		addRow(event);
		return true;
	}
	public boolean isValidationTabEmpty()
	{
		if (mdlValidationErrors.getRowCount() == 0)
		{
			return true;
		}
		else
			return false;
		
	}
	/**
	 * Column 0 holds the object, so this returns the object in the first row, or null when the
	 * table is empty.
	 */
	public Object getFirstInvalidObject()
	{
		if (!isValidationTabEmpty())
		{
		return tblValidationErrors.getValueAt(0, 0);
		}
		else
		{
		return null;
		}
	}
	/**
	 * The parameter is not used, so the mouse handler passes null; a row must be selected, which
	 * the mouse handler does before calling.
	 */
	protected void mnuitmEdit_actionPerformed(ActionEvent e)
	{
		int row = tblValidationErrors.getSelectedRow();
		LocalValidationEvent lve = (LocalValidationEvent) mdlValidationErrors.getUserObjectAt(row);
		
		Object obj = lve.getValidationEvent().getObject();
		
		if (container != null && container instanceof IEmbeddedFunctionEditorPnl)
		{			
			IEmbeddedFunctionEditorPnl embdPnl = (IEmbeddedFunctionEditorPnl) container;			
			embdPnl.highlightInvalidRow(obj);
		}
		else
		{
			Object[] args = new Object[1];

			// Data model entries are named by their GUI name; other objects by their class, or by
			// the text null.
			if ((obj instanceof IDataModelEntry))
			{
				args[0] = ((IDataModelEntry) obj).getGuiName();
			}
			else
			{
				// A String object, for example, gives "class java.lang.String".
				args[0] = obj == null ? "null" : obj.getClass().toString();
			}

			try
			{
				// Message 82099 comes from the exception resource bundle with args[0] filled in;
				// the dialog is parented to this component's root window.
				CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 82099, args, JOptionPane.INFORMATION_MESSAGE, AbstractSharedClassesException.getResourceBundle());
			}
			catch (UISupportRuntimeException uise_)
			{
				// A failure while showing the dialog is reported in an exception dialog on the
				// main frame.
				ExceptionDialog.showUISupportRuntimeException(MainFrame.getFrameInstance(), uise_);
			}
		}
	}

	public void tblValidationErrors_mouseClicked(MouseEvent me)
	{
		// Clicks below the last row give -1 and are ignored.
		int row = tblValidationErrors.rowAtPoint(me.getPoint());
		if (row < 0)
		{
			return;
		}

		// Any click on a row selects it, which is the row the edit action reads.
		tblValidationErrors.setRowSelectionInterval(row, row);
		if ((SwingUtilities.isLeftMouseButton(me)) && (me.getClickCount() == 2))
		{
			int column = tblValidationErrors.columnAtPoint(me.getPoint());
			
			// Only a left double-click gets here; column 0 runs the edit action, column 1 the
			// stack-trace action, and other columns do nothing.
			switch (column)
			{
				case 0 : {
					mnuitmEdit_actionPerformed(null);
					break;
				}

				case 1 : {
					super.mnuitmShowStackTrace_actionPerformed(null);
					break;
				}
			}
		}
	}

}
