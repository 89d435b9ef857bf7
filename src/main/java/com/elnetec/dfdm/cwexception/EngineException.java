package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * A subclass of Exception that is specific to errors thrown from the Engine.
 */
public class EngineException extends CWException {

	/**
	 * Bundle passed by every coded constructor. Subclasses that forward here resolve their codes
	 * in this dictionary too.
	 */
	static final String _bundleName = "com.elnetec.dfdm.messageresources.EngineDictionary";
	static final String _type = "EngineException";

	/**
	 * default constructor.
	 */
	public EngineException() {
	}

	/**
	 * 
	 * @param message the message to be used to describe the exception
	 */
	public EngineException(String message) {
		// Message-text form. No error code or dictionary is set.
		super(message);
	}

	/**
	 * this method just calls its super class of same signature
	 * @param technicalMsg  the primary exception message
	 * @param cause  the cause exception of this exception  
	 */
	public EngineException(String technicalMsg, Throwable cause) {
		// Also sets no dictionary. The text is used as given.
		super(technicalMsg, cause);
	}

	/**
	 * Calls super.super(errorCode, parms, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 */
	public EngineException(int errorCode, Object[] parms) {
		super(errorCode, parms, _bundleName);
	}

	/**
	 * Calls super.super(errorCode, cause, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param cause  the cause exception of this exception  
	 */
	public EngineException(int errorCode, Throwable cause) {
		// Passes null parms and null objIDs, so the message is the bare dictionary text.
		super(errorCode, null, cause, _bundleName, null);
	}

	/**
	 * Calls super.super(errorCode, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param cause  the cause exception of this exception  
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineException(int errorCode, Throwable cause, Object[] objIDs) {
		// The message takes no substitution values. Only objIDs are passed to the dialog.
		super(errorCode, null, cause, _bundleName, objIDs);
	}

	/**
	 * Calls super.super(errorCode, parms, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineException(int errorCode, Object[] parms, Object[] objIDs) {
		super(errorCode, parms, _bundleName, objIDs);
	}

	/**
	 * Calls super.super(errorCode, parms, cause, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param cause  the cause exception of this exception  
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		super(errorCode, parms, cause, _bundleName, objIDs);
	}

	/**
	 * Calls super.super(errorCode, parms, cause, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param cause  the cause exception of this exception  
	 */
	public EngineException(int errorCode, Object[] parms, Throwable cause) {
		super(errorCode, parms, cause, _bundleName, null);
	}

	/**
	 * Calls super.super(errorCode, dictionaryClass)
	 * @param errorCode  the assigned error code
	 */
	public EngineException(int errorCode) {
		// Goes through the four-argument form with null parms and null objIDs.
		super(errorCode, null, _bundleName, null);
	}
}
