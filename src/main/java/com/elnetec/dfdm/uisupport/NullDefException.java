package com.elnetec.dfdm.uisupport;

/**
 * Exception carrying an optional error message.
 */
class NullDefException extends Exception {
    private static final long serialVersionUID = 1474612970808870753L;
    String errorMsg;

    /**
     * Constructor for NullDefException.
     */
    public NullDefException() {
        super();
    }
    
    /**
     * Constructor for NullDefException.
     */
    public NullDefException(String s) {
        // The message goes only into errorMsg and not to super, so getMessage() returns null; read
        // it with getErrorMsg().
        super();
        errorMsg=s;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
