package com.elnetec.dfdm.cwexception;

/**
 * A subclass of Exception that is specific to errors thrown from the Engine.
 */
public class InvalidDataException extends EngineIOException {
	
	/**
	 * Only coded forms are offered. Messages resolve in EngineException's bundle.
	 */
	public InvalidDataException(int errorCode, Object[] parms, Throwable cause) {
		super(errorCode, parms, cause);
	}

	/**
	 * Calls super.super(errorCode, parms, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 */
	public InvalidDataException(int errorCode, Object[] parms) {
		super(errorCode, parms);
	}

}
