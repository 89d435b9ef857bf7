package com.elnetec.dfdm.util.random;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * Every constructor passes CWException the same bundle name, so these codes always resolve against
 * this package's dictionary. Omitted parms and cause are passed as null.
 */
public class RandomException extends CWException
{
	public static final short UNABLE_TO_GENERATE_VALUE = 1;	
	public static final short INSUFFICENT_VALUES = 2;
	public static final short ERROR_CREATING_FILE = 3;
	private static final String _bundleName = "com.elnetec.dfdm.util.random.RandomDictionary";
	
	/**
	 * Constructs the exception with the given error code, parms, and cause
	 * @param code the error code
	 * @param parms the parms of the error message
	 * @param cause the cause of the error that is an instance of <i>CWException</i>
	 */
	public RandomException(short code, Object[] parms, CWException cause)
	{
		super(code, parms, cause, _bundleName, null);
	}
	
	/**
	 * Constructs the exception with the given error code and parms
	 * @param code the error code
	 * @param parms the parms of the error message
	 */
	public RandomException(short code, Object[] parms)
	{
		super(code, parms, null, _bundleName, null);
	}
	
	/**
	 * Constructs the exception with the given error code
	 * @param code the error code
	 */
	public RandomException(short code)
	{
		super(code, null, null, _bundleName, null);
	}
}
