package com.elnetec.dfdm.cwexception;

/**
 * A subclass of Exception that is specific to License problems.
 */
public class LicenseException extends EngineIOException {
	public static String copyRight = "Example Corporation 100 Example Road Exampletown This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";


	/**
	 * No error code is set and no message is given.
	 */
	public LicenseException() {
	}

	/**
	 * 
	 * @param message the message to be used to describe the exception
	 */
	public LicenseException(String message) {
		// Message-text form. No dictionary lookup is involved.
		super(message);
	}

	/**
	 * Calls super.super(errorCode, parms, cause, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param cause  the cause exception of this exception  
	 */
	public LicenseException(int errorCode, Object[] parms, Throwable cause) {
		// Forwards through EngineIOException to EngineException, so the code is looked up in the
		// engine dictionary.
		super(errorCode, parms, cause);
	}

	/**
	 * Calls super.super(errorCode, parms, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 */
	public LicenseException(int errorCode, Object[] parms) {
		super(errorCode, parms);
	}

	/**
	 * Calls super.super(errorCode, cause, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param cause  the cause exception of this exception  
	 */
	public LicenseException(int errorCode, Throwable cause) {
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
	public LicenseException(int errorCode, Throwable cause, Object[] objIDs) {
		super(errorCode, cause, objIDs);
	}

	/**
	 * Calls super.super(errorCode, parms, objIDs, dictionaryClass)
	 * @param errorCode  the assigned error code
	 * @param parms  the replacement parameters to be used to format the corresponding parameterized messages
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public LicenseException(int errorCode, Object[] parms, Object[] objIDs) {
		// No cause is set. The objIDs are kept for the exception dialog.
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
	public LicenseException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		super(errorCode, parms, cause, objIDs);
	}

	/**
	 * Calls super.super(errorCode, dictionaryClass)
	 * @param errorCode  the assigned error code
	 */
	public LicenseException(int errorCode) {
		// Goes through EngineIOException(int), with null parms and null objIDs.
		super(errorCode);
	}

}
