package com.elnetec.dfdm.cwexception;

/**
 * This exception class is used for exceptions that occur during expression text validation.
 *
 */
public class ExpressionValidationException extends AbstractSharedClassesException {

	/** Generated serial version UID */
	private static final long serialVersionUID = -4887254831752110504L;

	static final String _bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	static final String _type = "ExpressionValidationException";

	/**
	 * Creates a new instance of ExpressionValidationException using the default error code
	 */
	public ExpressionValidationException() {
	}

	/**
	 * Creates a new instance of ExpressionValidationException using a specified errorCode
	 * The errorCode is used to look up the message text to be displayed in the dictionary.
	 * @param errorCode int: the error code
	 */
	public ExpressionValidationException(int errorCode) {
		// No bundle name is passed here. Message lookup depends on AbstractSharedClassesException.
		super(errorCode);
	}

	/**
	 * Creates a new instance of ExpressionValidationException using a specified errorCode.
	 * The errorCode is used to look up the message text to be displayed in the dictionary.
	 * @param errorCode int: the error code
	 * @param cause Throwable: the exception that is causing the ExpressionValidationException to be thrown 
	 */
	public ExpressionValidationException(int errorCode, Throwable cause) {
		// The cause is kept. Parms and objIDs are not supplied.
		super(errorCode, cause);
	}

	/**
	 * Creates a new instance of ExpressionValidationException using a specified errorCode and 
	 * specified substitution values for the message.
	 * @param errorCode int: the error code
	 * @param parms Object[]: the parameters that are used to create the complete message to be 
	 * displayed in the user interface
	 */
	public ExpressionValidationException(int errorCode, Object[] parms) {
		// Parms fill the {n} placeholders of the dictionary text for errorCode.
		super(errorCode, parms);
	}

	/**
	 * Creates a new instance of ExpressionValidationException using a specified errorCode and 
	 * specified substitution values and a list of objects that are used in the error handling dialog
	 * to provide information to the users to allow them to identify and locate the objects inside their project.
	 * @param errorCode int: the error code
	 * @param parms Object[]: the parameters that are used to create the complete message to be 
	 * displayed in the user interface
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public ExpressionValidationException(int errorCode, Object[] parms, Object[] objIDs) {
		// The objIDs let the dialog point the user at the items involved. No cause is set.
		super(errorCode, parms, objIDs);
	}

	/**
	 * Creates a new instance of ExpressionValidationException using a specified errorCode and 
	 * specified substitution values and a list of objects that are used in the error handling dialog
	 * to provide information to the users to allow them to identify and locate the objects inside their project.
	 * @param errorCode int: the error code
	 * @param parms Object[]: the parameters that are used to create the complete message to be 
	 * displayed in the user interface
	 * @param cause Throwable: the exception that is causing the ExpressionValidationException to be thrown
	 * @param objIDs the Object[] containing the identifiable info about specific data items that
	 * can then be presented by the error handler to the user as part of the exception dialog 
	 */
	public ExpressionValidationException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		// Forwards every argument to AbstractSharedClassesException without a bundle name.
		super(errorCode, parms, cause, objIDs);
	}
}
