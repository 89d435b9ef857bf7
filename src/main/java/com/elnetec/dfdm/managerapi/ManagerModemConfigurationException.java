/*
 * Signals a modem configuration failure. Every constructor passes straight to
 * ManagerModemException, so a numeric code is resolved against the MgrDictionary bundle by
 * ManagerException.
 */
package com.elnetec.dfdm.managerapi;

public class ManagerModemConfigurationException extends ManagerModemException {
	private static final long serialVersionUID = -1922701041759084333L;

	public ManagerModemConfigurationException() {
		super();
	}

	public ManagerModemConfigurationException(int errorCode) {
		super(errorCode);
	}

	public ManagerModemConfigurationException(int errorCode, Object[] parms) {
		super(errorCode, parms);
	}

	public ManagerModemConfigurationException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public ManagerModemConfigurationException(int errorCode, Object[] parms,
			Throwable cause) {
		super(errorCode, parms, cause);
	}


}
