package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.messageresources.MgrDictionary;

/*
 * Superclass for all exceptions in the ManagerAPI.
 * It can be built either from an error code or from a detailed message.
 */
public class ManagerException extends CWException {
	private static final long serialVersionUID = 5379330132354718490L;
	/**
	 * Constructs empty ManagerException.
	 */
	public ManagerException () {
	}
	/**
	 * Constructs ManagerException with the specified detailed message.
	 * @param message The detailed message
	 */
	public ManagerException (String message) {
        // Message-only form passes no error code or bundle name.
        super (message);
    }

	/**
	 * Constructs ManagerException with the specified detailed message.
	 * @param message The detailed message
	 * @param cause The original Throwable object (producing this ManagerException)
	 */
	public ManagerException (String message, Throwable cause) {
        super (message,cause);
    }

	/**
	 * Constructs ManagerException with the specified numeric code and no arguments.
	 * @param errorCode The error code
	 */
	public ManagerException (int errorCode) {
		// Code-only form, so the message text for errorCode is looked up through the MgrDictionary
		// bundle.
		super(errorCode, MgrDictionary.getBundleName());
	}
	
	/**
	 * Constructs ManagerException with the specified numeric code and array
	 * of arguments.
	 * @param errorCode The error code
	 * @param parms Array of parameter values for message
	 */
	public ManagerException (int errorCode, Object[] parms) {
        // parms are passed with errorCode for use in the bundle message; the trailing null is
        // passed as is.
        super(errorCode, parms, MgrDictionary.getBundleName(), null);
    }
	/**
	 * Constructs ManagerException with the specified numeric code and
	 * the original Throwable object.
	 * @param errorCode The error code
	 * @param cause The original Throwable object (producing this ManagerException)
	 */
	public ManagerException (int errorCode, Throwable cause) {
		// No message parameters are given, and cause is kept as the chained Throwable.
		super (errorCode, null, cause, MgrDictionary.getBundleName(), null);
    }
	
	/**
	 * Constructs ManagerException with the specified numeric code, array 
	 * of arguments, and the original Throwable object.
	 * @param errorCode The error code
	 * @param parms An array of message parameters
	 * @param cause The original Throwable object (producing this ManagerException)
	 */
	public ManagerException (int errorCode, Object[] parms, Throwable cause) {
		super (errorCode, parms, cause, MgrDictionary.getBundleName(), null);
    }

}
