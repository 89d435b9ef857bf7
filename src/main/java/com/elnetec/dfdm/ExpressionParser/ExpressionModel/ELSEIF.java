/*
 * Holds the IF statement that this ELSEIF branch belongs to.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class ELSEIF extends CompoundStatement {
	
	IF _myIF;
	
	public ELSEIF(IF theIF) {
		_myIF = theIF;
	}

}
