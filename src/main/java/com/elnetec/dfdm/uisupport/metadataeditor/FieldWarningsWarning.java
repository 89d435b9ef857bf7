package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/*
 * Class to control the Warnings Warning
 * This class will create a message dialog to present the warnings and
 * ask the user if they wish to continue
 *
 * The following is a list of the warnings:
 * 1) A numeric field has a zero, negative or unparseable precision
 *
 * If the user selects to continue then this class will return true to the
 *  caller so the caller can continue on with it's processing
 *
 * If the user selects not to continue this method will return false to the
 *  caller so the caller knows to stop processing
 *
 **/
public class FieldWarningsWarning {
    /**
     * Returns true without asking when no numeric field has a bad precision, which includes an
     * empty list. Otherwise it asks Yes/No and returns true only for Yes.
     */
    public static boolean continueWithFieldWarnings(final NavigationControl navControl,
    		final List<Field> warnList) {
    	//Holder to keep track of which warning should be triggered
    	//The following bit will be set according to the warning
    	// Bit              Warning
    	//  0       Precision must be a positive number
    	int warningModifier = 0x00000000;

    
		Iterator<Field> itr = warnList.iterator();
		while (itr.hasNext()) {
			Field fld = itr.next();
			if (fld.isNumeric()){
				int precision = 0;
				try{
					// An unparseable precision leaves precision at 0, so the check below sets the
					// same bit again. The OR makes this harmless.
					precision = Integer.parseInt(fld.getPrecision());
				}catch (NumberFormatException e){
					warningModifier = warningModifier | 0x1;
				}
				if (precision <= 0){
					warningModifier = warningModifier | 0x1;
				}
			}
		}
		// Message 81068 takes five arguments. Only args[0] is filled, and the rest stay empty.
		Object[] args = {"","","","",""};
		switch(warningModifier){
			case 0:
				// We have no warnings
				// Therefore we don't ask
				// Just return true to continue
				return true;
			default:
				break;
		}
		
		if ((warningModifier & 0x1) == 0x1){
			args[0] = CWDataConnectorException.getFormattedMessage(
					81069, null);
		}
		
		Object[] options = {"Yes", "No"};
		// set default to No
		int value = JOptionPane.NO_OPTION;
		
		//present the warnings to the user
		try{
			// If this throws, value keeps NO_OPTION and the caller is told to stop.
			value = CWOptionPane.showOptionDialog(
									SwingUtilities.getRoot(navControl.getPnlNavigation()),
			                        81068,
			                        args,
			                        0,
			                        2,
			                        options,
			                        options[0],
			                        null,
			                        CWDataConnectorException.getResourceBundle());
			
		}catch (UISupportRuntimeException uire){
            CWDataConnectorException.showUISupportRuntimeException(NavigationControl
                                                                   .getCurrentInstance()
                                                                   .getWindowInstance(),
                uire);
		}

		if (value == JOptionPane.YES_OPTION){
			return true;
		}else{
			return false;
		}
	}
}
