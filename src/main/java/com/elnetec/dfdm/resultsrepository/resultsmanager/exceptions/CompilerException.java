package com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions;

/**
 * 
 * Extends the {@link Exception} class to capture compiler related errors.
 * 
 */
public class CompilerException extends Exception {

	/**
	 * Keeps the underlying failure as the cause.
	 */
	public CompilerException(String s, Throwable t) {
		super(s, t);
	}
}
