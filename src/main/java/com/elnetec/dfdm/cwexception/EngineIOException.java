package com.elnetec.dfdm.cwexception;

/**
 * A subclass of Exception that is specific to errors thrown from the Engine.
 */
public class EngineIOException extends EngineException {
	/** Generated serial version UID */
	private static final long serialVersionUID = 6552775358780167005L;

	/**
	 * Declares no state of its own. Every coded constructor forwards to EngineException, so codes
	 * resolve in the engine dictionary.
	 */
	public EngineIOException() {
	}

	/**
	 * 
	 * @param message the message to be used to describe the exception
	 */
	public EngineIOException(String message) {
		// Message-text form, with no error code.
		super(message);
	}

	/**
	 * this method just calls its super class of same signature
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param cause  the cause exception of this exception  
	 */
	public EngineIOException(int errorCode, Object[] parms, Throwable cause) {
		super(errorCode, parms, cause);
	}

	/**
	 * Calls super.super(errorCode, parms, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 */
	public EngineIOException(int errorCode, Object[] parms) {
		super(errorCode, parms);
	}

	/**
	 * Calls super.super(errorCode, cause, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param cause  the cause exception of this exception  
	 */
	public EngineIOException(int errorCode, Throwable cause) {
		// Parms end up null, so the message is the bare dictionary text.
		super(errorCode, cause);
	}

	/**
	 * Calls super.super(errorCode, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param cause  the cause exception of this exception  
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineIOException(int errorCode, Throwable cause, Object[] objIDs) {
		// Parms end up null. Only the cause and objIDs are kept.
		super(errorCode, cause, objIDs);
	}

	/**
	 * Calls super.super(errorCode, parms, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public EngineIOException(int errorCode, Object[] parms, Object[] objIDs) {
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
	public EngineIOException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		super(errorCode, parms, cause, objIDs);
	}

	/**
	 * Calls super.super(errorCode, dictionaryClass)
	 * @param errorCode  the assigned error code
	 */
	public EngineIOException(int errorCode) {
		// Goes through EngineException(int), with null parms and null objIDs.
		super(errorCode);
	}

}
