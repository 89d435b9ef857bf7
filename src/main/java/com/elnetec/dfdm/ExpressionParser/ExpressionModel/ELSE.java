/*
 * Holds the IF statement that this ELSE branch belongs to.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class ELSE extends CompoundStatement {
	
	IF _myIF;
	
	public ELSE(IF myIf) {
		_myIF = myIf;
	}

}
