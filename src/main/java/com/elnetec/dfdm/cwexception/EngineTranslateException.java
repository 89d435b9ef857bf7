package com.elnetec.dfdm.cwexception;

/**
 * A subclass of EngineException that is specific to translation errors.
 *
 */
public class EngineTranslateException extends EngineException {

	static final String _bundleName = "com.elnetec.Engine.EngineDictionary";
	static final String _type = "EngineTranslateException";

	/**
	 * default constructor.
	 */
	public EngineTranslateException() {
	}

	/**
	 * 
	 * @param message the message to be used to describe the exception
	 */
	public EngineTranslateException(String message) {
		// Message-text form, with no error code.
		super(message);
	}

	/**
	 * Calls super.super(errorCode, parms, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 */
	public EngineTranslateException(int errorCode, Object[] parms) {
		// Forwards to EngineException, whose bundle name is used for the message lookup.
		super(errorCode, parms);
	}

	/**
	 * Calls super.super(errorCode, cause, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param cause  the cause exception of this exception  
	 */
	public EngineTranslateException(int errorCode, Throwable cause) {
		// Parms end up null, so the message is the bare dictionary text.
		super(errorCode, cause);
	}

	/**
	 * Calls super.super(errorCode, parms, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineTranslateException(int errorCode, Object[] parms, Object[] objIDs) {
		// Lookup is done in EngineException's bundle, the same as every constructor here.
		super(errorCode, parms, objIDs);
	}

	/**
	 * Calls super.super(errorCode, parms, cause, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param cause  the cause exception of this exception  
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineTranslateException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		super(errorCode, parms, cause, objIDs);
	}

	/**
	 * Calls super.super(errorCode, dictionaryClass)
	 * @param errorCode  the assigned error code
	 */
	public EngineTranslateException(int errorCode) {
		// Parms and objIDs end up null.
		super(errorCode);
	}

}
