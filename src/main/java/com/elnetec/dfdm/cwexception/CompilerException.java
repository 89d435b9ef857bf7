/*
 * Adds a column number to EngineException, so an error can carry a position as well as an error
 * code. Constructors forward code, parameters, cause and object IDs to EngineException, which
 * looks the text up in the engine dictionary; those with a col argument then store it, and getCol
 * returns it.
 */
package com.elnetec.dfdm.cwexception;

/**
 * A subclass of Exception that is specific to errors throw by the compiler
 * Includes column number support
 */
public class CompilerException extends EngineException {
	public static String copyRight = "Example Corporation 100 Example Road Exampletown This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	/**
	 * Stays 0, the int default, when a constructor takes no col argument.
	 */
	private int				_col;

	public CompilerException(String fullMessage) {
		super(fullMessage);
		_col = 0;
	}

	/**
	 * Package-private, as is setCol, so only classes in this package can pair a plain message with
	 * a column.
	 */
	CompilerException(String fullMessage, int col) {
		super(fullMessage);
		_col = col;
	}

	public CompilerException(int ecode) {
		super(ecode);
	}

	public CompilerException(int ecode, int col) {
		super(ecode);
		_col = col;
	}

	public CompilerException(int ecode, Object[] parms, int col) {
		super(ecode, parms);
		_col = col;
	}

	public CompilerException(int ecode, Object[] parms, Throwable cause, int col) {
		super(ecode, parms, cause);
		_col = col;
	}

	public CompilerException(int ecode, Object[] parms, Throwable cause) {
		super(ecode, parms, cause);
	}

	public CompilerException(int ecode, Object[] parms) {
		super(ecode, parms);
	}

	public CompilerException(int ecode, Throwable cause, int col) {
		super(ecode, cause);
		_col = col;
	}

	public CompilerException(int ecode, Throwable cause, Object[] objID, int col) {
		super(ecode, cause, objID);
		_col = col;
	}

	public CompilerException(int ecode, Throwable cause) {
		super(ecode, cause);
	}

	public CompilerException(int ecode, Throwable cause, Object[] objID) {
		super(ecode, cause, objID);
	}

	public CompilerException(int ecode, Object[] parms, Throwable cause, Object[] objID) {
		super(ecode, parms, cause, objID);
	}

	public CompilerException(int ecode, Object[] parms, Object[] objID) {
		super(ecode, parms, objID);
	}

	public CompilerException(int ecode, Object[] parms, Object[] objID, int col) {
		super(ecode, parms, objID);
		_col = col;
	}

	public int getCol() {
		return _col;
	}

	/**
	 * Lets code in this package change the column after construction, replacing any value set
	 * earlier.
	 */
	void setCol(int col) {
		_col = col;
	}

}
