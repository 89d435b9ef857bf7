/*
 * Signals a failed lookup as an EngineTranslateException; the only constructor always passes the
 * fixed code 40288 to the superclass.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel.ModelHelper;

import com.elnetec.dfdm.cwexception.EngineTranslateException;

/**
 * Thrown when a lookup fails.
 */
public class LookupFailureException extends EngineTranslateException 
{
	private static final long serialVersionUID = 7951205268835182832L;

	public LookupFailureException() 
	{
		super(40288);
	}
}
