package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

public class YesNo extends Constraint
{
   	/** Class name used in log records */
    private static final String THIS_CLASS_NAME = YesNo.class.getName();
    /** All java logging goes through this logger */
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
    public static String copyRight = "Sample Software Inc. 100 Example Road Springfield, Region 00000-0000 This source code listing contains information that is proprietary to Sample Software Inc. and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Sample Software Inc.";
    
    public YesNo()
    {
    	super();
    }
    
    
	@Override
	/**
	 * Specific implementation of is valid implements YESNO check
	 */
	public boolean isValid(IField field)
	{
		// Only fields whose EDIT_TYPE is exactly "YESNO" and that are DMQString are checked. Every
		// other field passes. The check is case-sensitive and exact, so "y" or "Yes" fails.
		boolean ret 					= true;		//assume valid
		String editType					= field.getParameter("EDIT_TYPE");

		if (editType != null)
		{
			if (editType.equals("YESNO"))
			{
		
			//only string fields are checked
				if  ((field instanceof DMQString )) 
				{
					String value = field.toString();
					//not much of a test here we check only for single character membership
					if (value.equals("Y") || value.equals("N"))
						ret = true;
					else
						ret = false; 
				}
			}
		}
		
		// A warning is logged only for a failed check. It names the field as parent name, a dot,
		// then field name.
		if (!ret) {
            //impact VALIDATION
            _javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "isValid(IField)","" +
                EngineMessage.formatMessage(SharedEngineExceptionConstants.YESNO_CONSTRAINT_FAILED) + " " + field.getParent().getName() +
                "." + field.getName());
		}
		
		return ret;
	}
	
}
