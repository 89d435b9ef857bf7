/*
 * Data model exception built on CWException. Constructors that take an error code pass the fixed
 * resource bundle name in _bundleName to the parent along with the code. The no-argument and
 * message constructors pass no bundle.
 */
package com.elnetec.dfdm.comparedatamodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

public class DatamodelException extends CWException
{
	final static String _bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	final static String _type = "DatamodelException";
	public DatamodelException()
	{
		super();
	}
	public DatamodelException(String msg)
	{
		super(msg);
	}
	public DatamodelException(int errorCode, Object[] parms)
	{
		super(errorCode, parms, _bundleName);
	}
	public DatamodelException(int errorCode, Throwable cause)
	{
		super(errorCode, null, cause, _bundleName, null);
	}
	public DatamodelException(int errorCode, Object[] parms, Throwable cause)
	{	
		super(errorCode, parms, cause, _bundleName, null);
	}
	public DatamodelException(int errorCode)
	{
		super(errorCode, null, _bundleName, null);
	}
}
