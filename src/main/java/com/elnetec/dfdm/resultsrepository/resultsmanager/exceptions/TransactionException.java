package com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions;

/**
 * 
 * Raised when a query or delete transaction against the Results Repository fails.
 * 
 */
public class TransactionException extends ResultsException {

	public TransactionException(String s) {
		super(s);
	}

	public TransactionException(String s, Throwable t) {
		super(s, t);
	}
}
