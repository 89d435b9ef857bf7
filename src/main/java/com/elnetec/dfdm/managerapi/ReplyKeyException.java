/*
 * Raised by Reply when no reply code was set or when a data key is unknown. Every constructor
 * forwards to ManagerException, so the code is resolved through the MgrDictionary bundle.
 */
package com.elnetec.dfdm.managerapi;

public class ReplyKeyException extends ManagerException {
	static final String _bundleName = "com.elnetec.dfdm.managerapi.messageresources.MgrAPIDictionary";
	static final String _type = "ReplyKeyException";

	public ReplyKeyException() {
		super();
	}

	public ReplyKeyException(int errorCode) {
		super(errorCode);
	}

	public ReplyKeyException(int errorCode, Object[] parms) {
		super(errorCode, parms);
	}

	public ReplyKeyException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public ReplyKeyException(int errorCode, Object[] parms, Throwable cause) {
		super(errorCode, parms, cause);
	}
}
