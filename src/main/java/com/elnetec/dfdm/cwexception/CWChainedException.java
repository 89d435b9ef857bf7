/*
 * Exception that keeps its own cause instead of relying on the superclass. Every stack-trace
 * printout appends that cause after a "Caused by:" line.
 */
package com.elnetec.dfdm.cwexception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class CWChainedException extends
        com.elnetec.FDM.sharedClasses.cwexception.CWChainedException {

    /**
     * Set only by the cause constructors and initCause; getCause and all three printStackTrace
     * forms read it.
     */
    private Throwable _cause = null;

    public CWChainedException() {
        super();
    }

    /**
     * @param message
     */
    public CWChainedException(final String message) {
        super(message);
    }

    /**
     * @param cause
     */
    public CWChainedException(final Throwable cause) {
        super();
        _cause = cause;
    }

    /**
     * @param message
     * @param cause
     */
    public CWChainedException(final String message,
                              final Throwable cause) {
        super(message);
        _cause = cause;
    }

    public Throwable getCause() {
        return _cause;
    }

    /**
     * Replaces the cause on every call, without checks, and returns the new cause rather than this
     * exception.
     */
    public Throwable initCause(final Throwable cause) {
        _cause = cause;
        return _cause;
    }

    public void printStackTrace() {
        super.printStackTrace();
        // The cause prints its own full trace, so a chain of these exceptions prints each level in
        // turn.
        if (_cause != null) {
            System.err.println("Caused by:");
            _cause.printStackTrace();
        }
    }

    public void printStackTrace(final PrintStream ps) {
        super.printStackTrace(ps);
        if (_cause != null) {
            ps.println("Caused by:");
            _cause.printStackTrace(ps);
        }
    }

    public void printStackTrace(final PrintWriter pw) {
        super.printStackTrace(pw);
        if (_cause != null) {
            pw.println("Caused by:");
            _cause.printStackTrace(pw);
        }
    }
}
