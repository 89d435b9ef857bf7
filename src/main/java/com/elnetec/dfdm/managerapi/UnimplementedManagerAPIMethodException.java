/*
 * Defines a ManagerException subtype whose four constructors each forward an integer error code,
 * with optional message parameters and a cause, unchanged to the matching superclass constructor.
 */
package com.elnetec.dfdm.managerapi;

public class UnimplementedManagerAPIMethodException extends ManagerException
{
    /**
     * Package-visible constants naming a message bundle and this type; nothing in this class reads
     * them.
     */
    static final String _bundleName = "com.elnetec.dfdm.managerapi.messageresources.MgrAPIDictionary";
    static final String _type = "UnimplementedManagerAPIMethodException";
    public UnimplementedManagerAPIMethodException(int errorCode) {
        super(errorCode);
    }

    public UnimplementedManagerAPIMethodException(int errorCode, Object[] parms) {
        super(errorCode, parms);
    }

    public UnimplementedManagerAPIMethodException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }

    public UnimplementedManagerAPIMethodException(int errorCode,
                                      Object[] parms,
                                      Throwable cause) {
        super(errorCode, parms, cause);
    }
}
