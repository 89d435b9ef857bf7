/*
 * Declares conversion functions between engine data types as public static methods;
 * getPublicStaticFunctionsList reports them by name, and CATEGORYCLASSES lists this class. Every
 * method ignores its arguments and returns a fixed result. The BOOL2 conversions return false or a
 * zero value, and CHR, CLOB2STRING, DECIMAL2STR, DECIMAL2FLOAT and DECIMAL2INT return wrappers
 * built from null. All the others return a null reference. The three protected helpers are not
 * public, so they are left out of the reported names.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMField;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWClob;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWPacked;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWXml;

import java.math.BigDecimal;

public abstract class ConversionFunctions extends AbstractFunction
{
	/**
	 * Returns a CWString of "false" whatever val holds, including true or null.
	 */
	public static CWString BOOL2STR(CWBoolean val) throws EngineException
	{
		return new CWString(new String("false"));
	}
	/**
	 * Returns integer 0 for any input; BOOL2FLOAT, BOOL2DECIMAL and BOOL2PACKED below likewise
	 * return their type's zero.
	 */
	public static CWInteger BOOL2INT(CWBoolean val) throws EngineException
	{
		return new CWInteger(0L);
	}
	public static CWFloat BOOL2FLOAT(CWBoolean val) throws EngineException
	{
		return new CWFloat(0.0);
	}

	public static CWDecimal BOOL2DECIMAL(CWBoolean val) throws EngineException
	{
		// The decimal zero is built from a CWFloat of 0.0 rather than from a number directly.
		return new CWDecimal(new CWFloat(0.0));
	}
	public static CWPacked BOOL2PACKED(CWBoolean val) throws EngineException {
		// The double constructor applied to 0.0 gives a BigDecimal of value 0 with scale 0.
		BigDecimal bval = new BigDecimal(0.0);
		return new CWPacked(bval);
	}
	public static CWString CHR(CWInteger charcode) throws EngineException
	{
		// Returns a non-null CWString wrapping null, so callers get an object whose contents are
		// null rather than a null reference. CLOB2STRING and the DECIMAL2STR, DECIMAL2FLOAT and
		// DECIMAL2INT conversions do the same.
		return new CWString(null);
	}
	public static CWString CLOB2STRING(CWClob clob) throws EngineException
	{
		return new CWString(null);
	}

	public static CWString DECIMAL2STR(CWDecimal bd) throws EngineException
	{
		return new CWString(null);
	}

	public static CWFloat DECIMAL2FLOAT(CWDecimal bd) throws EngineException
	{
		return new CWFloat(null);
	}

	public static CWInteger DECIMAL2INT(CWDecimal bd) throws EngineException
	{
		return new CWInteger(null);
	}

	public static CWPacked  DECIMAL2PACKED(CWDecimal bd) throws EngineException
	{
		// Returns a null reference, as do DECIMAL2BOOL and the remaining public conversions in
		// this class.
		return null;
	}
	public static CWBoolean DECIMAL2BOOL(CWDecimal bd) throws EngineException
	{
		return null;
	}	
	public static CWString DECRYPT(DMField in, CWString key, CWString mask) throws EngineException
	{
		return null;
	}
	public static CWString ENCRYPT(DMField inputString, CWString key, CWString mask) throws EngineException
	{

		return null;
	}

	public static CWInteger FLOAT2INT(CWFloat l) throws EngineException
	{
		return null;
	}
	/**
	 * FLOAT2INT is overloaded for CWFloat and CWDecimal, so its name is listed twice by
	 * getPublicStaticFunctionsList; OR_BITS and TEST_BITS are overloaded the same way.
	 */
	public static CWInteger FLOAT2INT(CWDecimal l) throws EngineException
	{
		return null;
	}
	public static CWString FLOAT2STR(CWFloat l) throws EngineException
	{
		return null;
	}
	public static CWPacked FLOAT2PACKED(CWFloat num) throws EngineException
	{
		return null;
	}
	public static CWDecimal FLOAT2DECIMAL(CWFloat num) throws EngineException  
	{
		return null;
	}
	public static CWBoolean FLOAT2BOOL(CWFloat num) throws EngineException  
	{
		return null;
	}
	public static CWString PACKED2STR(CWPacked l) throws EngineException
	{
		return null;
	}
	public static CWFloat PACKED2FLOAT(CWPacked l) throws EngineException
	{
		return null;
	}
	public static CWInteger PACKED2INT(CWPacked l) throws EngineException
	{
		return null;
	}
	public static CWDecimal PACKED2DECIMAL(CWPacked l) throws EngineException
	{
		return null;
	}
	public static CWBoolean PACKED2BOOL(CWPacked l) throws EngineException
	{
		return null;
	}
	/**
	 * Protected, so excluded from the reported function names. doubleToString, longToString and
	 * stringToBigDecimal all return null.
	 */
	protected static CWString doubleToString(CWFloat l)
	{
		return null;
	}
	protected static CWString doubleToString(CWDecimal l)
	{
		return null;
	}
	protected static CWString longToString(CWInteger i)
	{
		return null;
	}
	public static CWFloat INT2FLOAT(CWInteger l) throws EngineException
	{
		return null;
	}
	public static CWString INT2STR(CWInteger i) throws EngineException
	{
		return null;
	}
	public static CWInteger OR_BITS(CWInteger l, CWString mask) throws EngineException
	{
		return null;
	}
	public static CWInteger OR_BITS(CWDecimal l, CWString mask) throws EngineException
	{
		return null;
	}
	public static CWBoolean IS_ALNUM(CWString s) throws EngineException
	{
		return null;
	}
	public static CWBoolean IS_ALPHA(CWString s) throws EngineException
	{
		return null;
	}
	public static CWBoolean IS_NUMERIC(CWString s) throws EngineException
	{
		return null;
	}

	/**
	 * INT2PACKED, INT2DECIMAL and INT2BOOL return null for every input, including zero.
	 */
	public static CWPacked INT2PACKED(CWInteger inNum) throws EngineException {
		return null;
	}
	public static CWDecimal INT2DECIMAL(CWInteger inNum) throws EngineException  
	{
		return null;
	}
	public static CWBoolean INT2BOOL(CWInteger inNum) throws EngineException  
	{
		return null;
	}
	protected static BigDecimal stringToBigDecimal(CWString s)
	{
		return null;
	}
	public static CWFloat STR2FLOAT(CWString s) throws EngineException
	{
		return null;
	}
	public static CWInteger STR2INT(CWString s) throws EngineException
	{
		return null;
	}
	public static CWPacked STR2PACKED(CWString s) throws EngineException
	{
		return null;
	}
	public static CWDecimal STR2DECIMAL(CWString s) throws EngineException
	{
		return null;
	}
	public static CWClob STRING2CLOB(CWString str) throws EngineException
	{
		return null;
	}
	public static CWClob XML2CLOB(CWXml xml) throws EngineException
	{
		return null;
	}
	public static CWXml STR2XML(CWString str) throws EngineException
	{
		return null;
	}
	public static CWString XML2STR(CWXml xml) throws EngineException
	{
		return null;
	}
	public static CWXml CLOB2XML(CWClob clb) throws EngineException
	{
		return null;
	}

	/**
	 * Returns null for any string, so no text maps to either true or false.
	 */
	public static CWBoolean STR2BOOL(CWString str) throws EngineException
	{
		return null;
	}
	public static CWBoolean TEST_BITS(CWInteger l, CWString mask) throws EngineException
	{
		return null;
	}
	/**
	 * Decimal overload of TEST_BITS; like the integer version it returns null whatever the mask.
	 */
	public static CWBoolean TEST_BITS(CWDecimal l, CWString mask) throws EngineException
	{
		return null;
	}
}
