package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.ICWException;

// This class is a data object that associates a throwable with a boolean indicating whether to output the stack trace.
class StackTraceCell {
	private Throwable thrown;
	private boolean showStackTrace;
	
	public StackTraceCell(Throwable thrown) {
		setThrowable(thrown);
		// Stack trace output is off until a caller turns it on.
		setShowStackTrace(false);
	}
	
	/**
	 * Returns null when the held throwable is not an ICWException, including when it is null.
	 */
	public ICWException getCWAbstractException() {
		if (thrown instanceof ICWException)
			return (ICWException)thrown;
		return null;
	}
	
	public Throwable getThrowable() {
		return thrown;
	}
	
	/**
	 * Values that are not Throwables, null included, are ignored and the current throwable is
	 * kept.
	 */
	public void setCWAbstractException(ICWException cwe) {
		if (cwe instanceof Throwable)
			this.thrown = (Throwable)cwe;
	}
	
	public void setThrowable(Throwable thrown) {
		this.thrown = thrown;
	}
	
	public boolean getShowStackTrace() {
		return this.showStackTrace;
	}
	
	public void setShowStackTrace(boolean showStackTrace) {
		this.showStackTrace = showStackTrace;
	}
	
}
