/*
 * Static arithmetic on the engine's value types. It covers add, subtract, multiply, divide and
 * modulo over CWInteger and CWFloat, the same minus modulo over CWDecimal and CWPacked,
 * concatenation over CWString, and unary minus for the numeric types. Each method unwraps
 * getJavaValue into a long, double, String or BigDecimal, computes with plain Java operators or
 * BigDecimal, and wraps the result in a new object of the same type. A null operand yields null,
 * except in string add. The public OperatorInfo constants pair each method name with this class.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWPacked;
import com.elnetec.dfdm.datatype.CWString;

import java.math.BigDecimal;
import java.math.MathContext;

public class ArithmeticOperators
{

	/**
	 * The third argument is true for the five two-operand operators and false for unaryMinus.
	 */
	static public OperatorInfo	ADD			= new OperatorInfo("add", ArithmeticOperators.class, true);
	static public OperatorInfo	SUBTRACT	= new OperatorInfo("subtract", ArithmeticOperators.class, true);
	static public OperatorInfo	MULTIPLY	= new OperatorInfo("multiply", ArithmeticOperators.class, true);
	static public OperatorInfo	DIVIDE		= new OperatorInfo("divide", ArithmeticOperators.class, true);
	static public OperatorInfo	MODULO		= new OperatorInfo("modulo", ArithmeticOperators.class, true);
	static public OperatorInfo	UNARYMINUS	= new OperatorInfo("unaryMinus", ArithmeticOperators.class, false);


	static public CWInteger add( CWInteger x, CWInteger y )
	{
		if (x == null || y == null)
			return null;
		long A, B;

		A = (Long) x.getJavaValue();
		B = (Long) y.getJavaValue();
		// Long arithmetic wraps on overflow without error, so Long.MAX_VALUE + 1 gives
		// Long.MIN_VALUE.
		return new CWInteger(A + B);
	}


	static public CWInteger subtract( CWInteger x, CWInteger y )
	{
		if (x == null || y == null)
			return null;
		long A, B;

		A = (Long) x.getJavaValue();
		B = (Long) y.getJavaValue();
		return new CWInteger(A - B);
	}


	static public CWInteger multiply( CWInteger x, CWInteger y )
	{
		if (x == null || y == null)
			return null;
		long A, B;

		A = (Long) x.getJavaValue();
		B = (Long) y.getJavaValue();
		return new CWInteger(A * B);
	}


	static public CWInteger divide( CWInteger x, CWInteger y )
	{
		if (x == null || y == null)
			return null;
		long A, B;

		A = (Long) x.getJavaValue();
		B = (Long) y.getJavaValue();
		// Integer division truncates toward zero, so -7 / 2 gives -3, and a zero divisor throws
		// ArithmeticException.
		return new CWInteger(A / B);
	}


	static public CWInteger modulo( CWInteger x, CWInteger y )
	{
		if (x == null || y == null)
			return null;
		long A, B;

		A = (Long) x.getJavaValue();
		B = (Long) y.getJavaValue();
		// The remainder takes the dividend's sign: -7 % 3 gives -1 and 7 % -3 gives 1; a zero
		// divisor throws ArithmeticException.
		return new CWInteger(A % B);
	}


	static public CWInteger unaryMinus( CWInteger x )
	{
		if ( x == null )
			return null;
		long A;

		A = (Long) x.getJavaValue();
		return new CWInteger( -A );
	}

	static public CWFloat add( CWFloat x, CWFloat y )
	{
		if (x == null || y == null)
			return null;
		double A, B;

		A = (Double) x.getJavaValue();
		B = (Double) y.getJavaValue();
		// Double arithmetic uses binary IEEE 754 rounding rather than the exact decimal arithmetic
		// used for CWDecimal and CWPacked below, so 0.1 + 0.2 gives 0.30000000000000004.
		return new CWFloat(A + B);
	}


	static public CWFloat subtract( CWFloat x, CWFloat y )
	{
		if (x == null || y == null)
			return null;
		double A, B;

		A = (Double) x.getJavaValue();
		B = (Double) y.getJavaValue();
		return new CWFloat(A - B);
	}


	static public CWFloat multiply( CWFloat x, CWFloat y )
	{
		if (x == null || y == null)
			return null;
		double A, B;

		A = (Double) x.getJavaValue();
		B = (Double) y.getJavaValue();
		return new CWFloat(A * B);
	}


	static public CWFloat divide( CWFloat x, CWFloat y )
	{
		if (x == null || y == null)
			return null;
		double A, B;

		A = (Double) x.getJavaValue();
		B = (Double) y.getJavaValue();
		// Double division never throws: 1.0 / 0.0 gives Infinity and 0.0 / 0.0 gives NaN.
		return new CWFloat(A / B);
	}


	static public CWFloat modulo( CWFloat x, CWFloat y )
	{
		if (x == null || y == null)
			return null;
		double A, B;

		A = (Double) x.getJavaValue();
		B = (Double) y.getJavaValue();
		// Floating remainder keeps the dividend's sign, so -7.5 % 2.0 gives -1.5.
		return new CWFloat(A % B);
	}


	static public CWFloat unaryMinus( CWFloat x )
	{
		if ( x == null )
			return null;
		double A;

		A = (Double) x.getJavaValue();
		return new CWFloat( -A );
	}


	
	/**
	 * Concatenation treats a null operand as absent. With one null, the other operand object
	 * itself is returned, not a new CWString, and only two nulls give null.
	 */
	static public CWString add( CWString x, CWString y )
	{
		if (x == null)
		{
			if ( y == null )
				return null;
			return y;
		}
		if ( y == null )
			return x;
		String A, B;

		A = (String) x.getJavaValue();
		B = (String) y.getJavaValue();
		return new CWString(A + B);
	}

	static public CWDecimal add(CWDecimal x, CWDecimal y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		// BigDecimal addition is exact and keeps the larger scale, so 1.5 + 2.25 gives 3.75.
		return new CWDecimal(A.add(B));
	}

	static public CWDecimal subtract(CWDecimal x, CWDecimal y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		return new CWDecimal(A.subtract(B));
	}

	static public CWDecimal multiply(CWDecimal x, CWDecimal y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		// Multiplication is exact, with a scale equal to the sum of the operand scales: 1.5 * 2.25
		// gives 3.375.
		return new CWDecimal(A.multiply(B));
	}

	static public CWDecimal divide(CWDecimal x, CWDecimal y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		// The quotient is rounded to 34 significant digits, so 10 / 3 keeps its fraction. A zero
		// divisor throws ArithmeticException.
		return new CWDecimal(A.divide(B, MathContext.DECIMAL128));
	}

	static public CWDecimal unaryMinus(CWDecimal x) {
		if (x == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();

		// Negation keeps the scale, so 2.50 becomes -2.50.
		return new CWDecimal(A.negate());

	}

	static public CWPacked add(CWPacked x, CWPacked y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		// Packed values use the same exact BigDecimal arithmetic as the decimal methods above;
		// only the wrapper type differs.
		return new CWPacked(A.add(B));
	}

	static public CWPacked subtract(CWPacked x, CWPacked y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		return new CWPacked(A.subtract(B));
	}

	static public CWPacked multiply(CWPacked x, CWPacked y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		return new CWPacked(A.multiply(B));
	}

	static public CWPacked divide(CWPacked x, CWPacked y) {
		if (x == null || y == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();
		BigDecimal B = (BigDecimal) y.getJavaValue();

		// This follows the same rule as the decimal divide: the result is rounded to 34 significant digits.
		return new CWPacked(A.divide(B, MathContext.DECIMAL128));
	}

	static public CWPacked unaryMinus(CWPacked x) {
		if (x == null) {
			return null;
		}

		BigDecimal A = (BigDecimal) x.getJavaValue();

		return new CWPacked(A.negate());

	}

}
