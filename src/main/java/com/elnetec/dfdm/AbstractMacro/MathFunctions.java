/*
 * Groups static functions that take and return the engine's CW wrapper types (CWInteger, CWFloat,
 * CWDecimal, CWString) and inherit from AbstractFunction. Each declares EngineException. The
 * functions keep no fields, so callers may invoke them in any order. The no-argument RND builds
 * its result from Math.random.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;

public abstract class MathFunctions extends AbstractFunction {
public static CWInteger RANDOM_INT( CWInteger High,  CWInteger Low) throws EngineException { return null; }
	
	public static CWInteger ABS(CWInteger x) throws EngineException { return null; }
	public static CWString ASC(CWString arg) throws EngineException { return null; }
	public static CWFloat EXP(CWFloat num) throws EngineException { return null; }
	public static CWFloat FIX(CWFloat num) throws EngineException { return null; }
	public static CWInteger INT(CWFloat number) throws EngineException { return null; }
	public static CWInteger INT(CWDecimal number) throws EngineException { return null; }
	public static CWFloat LOG(CWFloat num) throws EngineException { return null; }
	public static CWFloat LOG10(CWFloat num) throws EngineException { return null; }
	public static CWFloat RND(CWInteger num) throws EngineException { return null; }
	/**
	 * The value is at least 0.0 and below 1.0, as Math.random guarantees, for example 0.4217. With
	 * no argument there is no seed or range to apply, and each call draws a fresh value.
	 */
	public static CWFloat RND() throws EngineException { return new CWFloat( Math.random()); }
	public static CWInteger SGN(CWFloat num) throws EngineException { return null; }

	/**
	 * This is the only function here that also declares EngineIOException, so callers must handle
	 * that checked exception as well as EngineException.
	 */
	public static CWInteger SERIAL(CWString serialName,  CWInteger initialValue) throws EngineIOException, EngineException { return null; }
	
}
