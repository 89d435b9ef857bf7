package com.elnetec.dfdm.taskgenerator.datamodel;

import com.elnetec.dfdm.cwexception.CWChainedException;

/**
 * The <code>ComparisonFailureException</code> class describes an exception that
 * should be thrown when a failure of some sort has occurred during the 
 * object comparison process.  It's simply an internal testing exception.
 */
public class ComparisonFailureException extends CWChainedException
{
	/**
	 * Creates a new <code>ComparisonFailureException</code> instance.
	 */
	public ComparisonFailureException()
	{
		// Thrown when the comparison itself cannot go on, for example when a child has a type with
		// no compare method. This is separate from a difference found between two elements.
		super();
	}
	
	/**
	 * Creates a new <code>ComparisonFailureException</code> instance with
	 * the given <code>String</code> message.
	 * 
	 * @param message
	 */
	public ComparisonFailureException(String message)
	{
		super(message);
	}

	/**
	 * Creates a new <code>ComparisonFailureException</code> instance with
	 * the given <code>Throwable cause</code>.
	 * 
	 * @param cause
	 */
	public ComparisonFailureException(Throwable cause)
	{
		super(cause);
	}
	
	/**
	 * Creates a new <code>ComparisonFailureException</code> instance with
	 * the given <code>String message</code> and <code>Throwable cause</code>.
	 * 
	 * @param message
	 * @param cause
	 */
	public ComparisonFailureException(String message, Throwable cause)
	{
		// Keeps the underlying cause chained so the original failure reaches the caller.
		super(message, cause);
	}

}
