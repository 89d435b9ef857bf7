package com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions;

/**
 * 
 * Unchecked exception raised by the Results Repository for any failed session or command.
 * 
 */
public class ResultsException extends RuntimeException {

	public ResultsException(String s) {
		super(s);
	}

	public ResultsException(Throwable t) {
		super(t);
	}

	public ResultsException(String s, Throwable t) {
		super(s, t);
	}
}
