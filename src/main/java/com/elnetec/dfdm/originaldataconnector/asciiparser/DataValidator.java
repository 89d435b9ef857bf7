package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.CWOptionPane;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Shared validation helpers that warn the user with a dialog on the given component and report the
 * result to the caller. Field names compare case-insensitively, and numbers parse with
 * Integer.parseInt.
 */
public class DataValidator {

	public final static String FIELD_LENGTH = "Field Length";

	public final static String RECORD_LENGTH = "Record Length";

	public final static String RECORD = "Record";

	public final static String FIELD = "Field";
	
	/**
	 * Determine if the specified string is a valid name / object.
	 * 
	 * @param str
	 *            The string to be validated.
	 *            
	 * @return Returns true if the specified string is a valid name / object.
	 */
	public static boolean isValidName(IDataModelHelper dataModelHelper, Component component, String str)
	{
		boolean validName = true;
		
		// Only a name the helper rejects shows the warning dialog. An accepted name shows nothing.
		if (dataModelHelper.isValidName(str) == false)
		{
			CWOptionPane.showMessageDialog(component, 
										   81033, 
										   null, 
										   JOptionPane.WARNING_MESSAGE
										   , CWDataConnectorException.getResourceBundle());
			validName = false;
		}
		
		return validName;
	}
	
	/**
	 * Check whether a duplicated field exists in the passed list of entries.
	 * @param objectList entries whose names need to be checked. 
	 * @param strCompareTo String to check in the fields
	 * @return false if a duplicated field exists, true otherwise
	 */
	public static boolean isDuplicateField(Component component, List objectList, String strCompareTo)
	{
		String name;
		IDataModelNamedEntry currEntry;

		Iterator itrObjectList = objectList.iterator();
		
		while (itrObjectList.hasNext())
		{
			currEntry = (IDataModelNamedEntry) itrObjectList.next();
			
			name = currEntry.getName();
			if (name.equalsIgnoreCase(strCompareTo))
			{
				CWOptionPane.showMessageDialog(component,
											   81106,
											   null,
											   JOptionPane.WARNING_MESSAGE,
											   CWDataConnectorException.getResourceBundle());
				return false;
			}				
		}
		// Did not find a duplicate entry in the passed model object list (i.e. valid value returned).
		return true;
	}

	/**
	 * Validate a numeric value.  If valid, return the value otherwise return -1.
	 * @param number - record length or field length.
	 * @param type - either the literal string RECORD or FIELD;
	 */	 		
	public static int validateNumeric(Component component,
									  String number,
									  String type)
	{
		// -1 means invalid. "-5" warns and returns -1, "abc" or "3000000000" warns and returns -1,
		// and "0" is accepted.
		int value = -1;

		// The type text is passed into both warnings.
		Object[] args = { type };

		try
		{
			value = Integer.parseInt(number);
			if (value < 0)
			{
				CWOptionPane.showMessageDialog(component, 
											   81104,
											   args,
											   JOptionPane.WARNING_MESSAGE,
											   CWDataConnectorException.getResourceBundle());
				value = -1;
			}
		}
		catch (NumberFormatException e)
		{
			CWOptionPane.showMessageDialog(component,
											81105,
											args,
											JOptionPane.WARNING_MESSAGE,
											CWDataConnectorException.getResourceBundle());
		}

		return value;
	}
}
