/*
 * Base for modem failures. Its constructors forward the code, the parameters and the cause to
 * ManagerException, which looks the code up in the MgrDictionary bundle. Unlike its parent, it has
 * no plain message constructor.
 */
package com.elnetec.dfdm.managerapi;

/**
 *  Superclass for modem exceptions.
 */
public class ManagerModemException extends ManagerException {
	private static final long serialVersionUID = 6189640155164876169L;

	public ManagerModemException() {
		super();
	}

	
	public ManagerModemException(int errorCode) {
		super(errorCode);
	}

	public ManagerModemException(int errorCode, Object[] parms) {
		super(errorCode, parms);
	}

	public ManagerModemException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public ManagerModemException(int errorCode, Object[] parms, Throwable cause) {
		super(errorCode, parms, cause);
	}

}
