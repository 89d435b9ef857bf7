package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * A class is executable if it contains methods that are simply run one after the other.
 * These classes may still have a single entry point.
 */
public abstract class Executable extends Node implements com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExecutable {

    public static String copyRight =
    		"Example Vendor "+
              	"100 Sample Street "+
              	"Springfield, Example State 00000-0000 "+
              	"This source code listing contains information "+
                "that is proprietary to Example Vendor and "+
                "may not be copied duplicated, translated, "+
                "transmitted, stored, retrieved or in any manner or "+
                "by any method conveyed or disclosed to a third party "+
                "or parties without express written permission from "+
                "Example Vendor.";

    // Class name of the running method
    private String _execClassName;

	/** Casts to change output types
	 c - compiler model
	 model - data model
	*/
	public void setTypes(Compiler c, IModel model) throws CompilerException {
		// The base implementation always rejects typing with error 36016 and the node's OID. A
		// node class that does not override this cannot be typed.
		throw new CompilerException(SharedEngineExceptionConstants.CALL_SETTYPE_ON_ABSTRACT_EXEC,
				                    new Object[] {this.getOID()});
	}

    /**
     * Method setExecClassName.
     * Set the class name that will run the method the will run the expression.
     */
    public void setExecClassName(String className){
        // Stored as given without checks; it stays null until set.
        _execClassName = className;
    }

    public String getExecClassName(){
        return _execClassName;
    }
}
;
