/*
 * Unchecked exception for UI support errors, such as a missing resource bundle, built from a
 * message, a cause or nothing.
 */
package com.elnetec.dfdm.uisupport;

public class UISupportRuntimeException extends RuntimeException {

    public UISupportRuntimeException() {
        super();
    }

    public UISupportRuntimeException(Throwable cause) {
        super(cause);
    }

    public UISupportRuntimeException(String str) {
        super(str);
    }
}
