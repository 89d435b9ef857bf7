/*
 * Provides static comparison operators that return CWBoolean results. The OperatorInfo constants
 * name each method with this class and a flag set to true for all six. equals and notEquals use
 * CWType.equals, while the four ordering tests take Comparable values and use compareTo. Each
 * method settles null operands before calling anything on them.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWType;

public class ComparisonOperators
{
	static public OperatorInfo EQUALS = new OperatorInfo("equals", ComparisonOperators.class, true);
	static public OperatorInfo NOTEQUALS = new OperatorInfo("notEquals", ComparisonOperators.class, true);
	static public OperatorInfo LESSTHAN = new OperatorInfo("lessThan", ComparisonOperators.class, true);
	static public OperatorInfo LESSTHANOREQUAL = new OperatorInfo("lessThanOrEqual", ComparisonOperators.class, true);
	static public OperatorInfo GREATERTHAN = new OperatorInfo("greaterThan", ComparisonOperators.class, true);
	static public OperatorInfo GREATERTHANOREQUAL = new OperatorInfo("greaterThanOrEqual", ComparisonOperators.class, true);

	static public CWBoolean equals(CWType v1, CWType v2)
	{
		if(v1 == null)
		{
			if(v2 == null)
				return new CWBoolean(Boolean.TRUE);
			return new CWBoolean(Boolean.FALSE);
		}
		if(v2 == null)
			return new CWBoolean(Boolean.FALSE);
		return new CWBoolean(v1.equals(v2));
	}
	
	/**
	 * Always returns the negation of equals for the same pair, including nulls: two nulls give
	 * false, and one null gives true.
	 */
	static public CWBoolean notEquals(CWType v1, CWType v2)
	{
		if(v1 == null)
		{
			if(v2 == null)
				return new CWBoolean(Boolean.FALSE);
			return new CWBoolean(Boolean.TRUE);
		}
		if(v2 == null)
			return new CWBoolean(Boolean.TRUE);
		return new CWBoolean(!v1.equals(v2));
	}

	/**
	 * Two nulls give true, while null against a value gives false in either order.
	 */
	static public CWBoolean lessThan(Comparable v1, Comparable v2)
	{
		if(v1 == null)
		{
			if(v2 == null)
				return new CWBoolean(Boolean.TRUE);
			return new CWBoolean(Boolean.FALSE);
		}
		if(v2 == null)
			return new CWBoolean(Boolean.FALSE);
		return new CWBoolean(v1.compareTo(v2) < 0);
	}

	static public CWBoolean lessThanOrEqual(Comparable v1, Comparable v2)
	{
		if(v1 == null)
		{
			if(v2 == null)
				return new CWBoolean(Boolean.TRUE);
			return new CWBoolean(Boolean.FALSE);
		}
		if(v2 == null)
			return new CWBoolean(Boolean.FALSE);
		return new CWBoolean(v1.compareTo(v2) <= 0);
	}
	/**
	 * Follows the same null rule as lessThan, so lessThan and greaterThan are both true for two
	 * nulls.
	 */
	static public CWBoolean greaterThan(Comparable v1, Comparable v2)
	{
		if(v1 == null)
		{
			if(v2 == null)
				return new CWBoolean(Boolean.TRUE);
			return new CWBoolean(Boolean.FALSE);
		}
		if(v2 == null)
			return new CWBoolean(Boolean.FALSE);
		return new CWBoolean(v1.compareTo(v2) > 0);
	}
	static public CWBoolean greaterThanOrEqual(Comparable v1, Comparable v2)
	{
		if(v1 == null)
		{
			if(v2 == null)
				return new CWBoolean(Boolean.TRUE);
			return new CWBoolean(Boolean.FALSE);
		}
		if(v2 == null)
			return new CWBoolean(Boolean.FALSE);
		return new CWBoolean(v1.compareTo(v2) >= 0 );
	}
	
}
