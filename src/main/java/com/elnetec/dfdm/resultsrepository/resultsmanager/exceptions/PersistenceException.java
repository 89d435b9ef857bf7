package com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions;

/**
 * 
 * Raised when an object cannot be added to or updated in the Results Repository.
 * 
 */
public class PersistenceException extends ResultsException {

	public PersistenceException(String s) {
		super(s);
	}

	public PersistenceException(String s, Throwable t) {
		super(s, t);
	}
}
