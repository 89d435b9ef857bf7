/*
 * Collects static string functions over the engine's CW wrapper types, each declared to throw
 * EngineException. They keep no fields, so they can be called in any order. MATCHES and NUMMATCHES
 * each come as a family of overloads that share a CWString pattern as the first argument and
 * differ only in the value's static type, so the compiler picks one from the value's declared
 * class. The protected strMatches is reachable only from this class, its subclasses and the
 * package.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;

public abstract class StringFunctions extends AbstractFunction {
	public static CWString ADD1FMT( CWString inAdd) throws EngineException { return null; }
	public static CWString ADD1PART(CWString fmt,  CWString inAdd) throws EngineException { return null;}
	public static CWString ADD2PART( CWString inStr,  CWString inAdd) throws EngineException { return null;}
	public static CWInteger FINDSTR( CWString stringin,  CWString stringfind) throws EngineException { return null;}
	public static CWBoolean FOUNDSTR( CWString stringin,  CWString stringfind) throws EngineException { return null;}
	public static CWInteger FINDWORD( CWString stringin,  CWString stringfind) throws EngineException { return null;}
	public static CWBoolean FOUNDWORD( CWString stringin,  CWString stringfind) throws EngineException { return null;}
	public static CWString INITCAPS(CWString s) throws EngineException { return null; }
	/**
	 * Argument order differs from most functions here: the start position comes first, the string
	 * to find second and the string searched third, followed by a trailing compare argument.
	 * STRCOMP also takes its compare argument last.
	 */
	public static CWInteger INSTR(  CWInteger start,  CWString findstr,  CWString instr,  CWInteger compare) throws EngineException { return null;}
	public static CWString LOWERCASE(CWString s) throws EngineException { return null; }

	public static CWString LEFT( CWString lt,  CWInteger n) throws EngineException  { return null;}
	public static CWString LTRIM( CWString str) throws EngineException { return null;}
	/**
	 * Unlike the public functions around it, this one is declared protected, so code outside the
	 * package and class hierarchy cannot call it directly.
	 */
	protected static CWBoolean strMatches(CWString strPattern, CWString value) throws EngineException { return null; }
	public static CWBoolean MATCHES(CWString strPattern, CWString value) throws EngineException { return null; }
	public static CWBoolean MATCHES(CWString strPattern, CWFloat value) throws EngineException { return null; }
	public static CWBoolean MATCHES(CWString strPattern, CWInteger value) throws EngineException { return null; }
	public static CWBoolean MATCHES(CWString strPattern, CWDecimal value) throws EngineException { return null; }
	/**
	 * These overloads mirror the MATCHES set with the same argument types, but they return
	 * CWInteger instead of CWBoolean.
	 */
	public static CWInteger NUMMATCHES(CWString strPattern, CWString value) throws EngineException { return null; }
	public static CWInteger NUMMATCHES(CWString strPattern, CWFloat value) throws EngineException { return null; }
	public static CWInteger NUMMATCHES(CWString strPattern, CWInteger value) throws EngineException { return null; }
	public static CWInteger NUMMATCHES(CWString strPattern, CWDecimal value) throws EngineException { return null; }
	public static CWString NAMEPART( CWString inStr,  CWString namStr) throws EngineException { return null;}
	public static CWString PARSE( CWInteger num,  CWString fldStr,  CWString delim) throws EngineException { return null;}
	/**
	 * REPLSTR, REPLSTRALL and REPLWORD all take the find string, then the replacement, then the
	 * subject string. That is the reverse of the subject-first order used by FINDSTR and LEFT.
	 */
	public static CWString REPLSTR(CWString find, CWString repl, CWString s) throws EngineException { return null; }
	public static CWString REPLSTRALL(CWString find, CWString repl, CWString s) throws EngineException { return null; }
	public static CWString REPLWORD(CWString find, CWString repl, CWString s) throws EngineException { return null; }
	public static CWString RIGHT( CWString rt,  CWInteger n) throws EngineException { return null;}
	public static CWString RTRIM( CWString str) throws EngineException { return null;}
	public static CWInteger SIZEOF(CWString s) throws EngineException { return null; }
	public static CWString SPACE( CWInteger num) throws EngineException { return null;}
	public static CWInteger STRCOMP(  CWString  string1,  CWString  string2, CWInteger  compare) throws EngineException { return null;}
	/**
	 * STRING puts the count before the string, while SPACE takes only a count.
	 */
	public static CWString STRING(  CWInteger num,  CWString str) throws EngineException { return null;}
	/**
	 * STR_REPLACE keeps the find, replacement, subject order and adds a CWInteger limit as a
	 * fourth argument; the three-argument overload below omits it.
	 */
	public static CWString STR_REPLACE( CWString find, CWString repl,  CWString str,CWInteger maxRepl) throws EngineException { return null;}
	public static CWString STR_REPLACE( CWString find, CWString repl,  CWString str) throws EngineException { return null;}
	public static CWString SUBSTITUTE( CWString regularExpression, CWString substitution, CWString value) throws EngineException { return null; }
	public static CWString TRIM( CWString s) throws EngineException { return null; }
	/**
	 * The begin and end positions come before the string. LEFT and RIGHT put the string first and
	 * a count second.
	 */
	public static CWString SUBSTR( CWInteger begin, CWInteger end, CWString s) throws EngineException { return null; }
	public static CWString UPPERCASE( CWString s) throws EngineException { return null; }
	
}
