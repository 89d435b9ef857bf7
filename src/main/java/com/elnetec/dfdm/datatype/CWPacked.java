package com.elnetec.dfdm.datatype;

import java.math.BigDecimal;

/**
 * Type for representing COBOL Packed value.
 *
 */
public class CWPacked extends CWType implements Comparable<Object> 
{
	/**
	 * Returns the Java class of the Java value for this type.
	 * 
	 * @returns The Java class of the Java value for this type.
	 */
	public Class<BigDecimal> getJavaType() 
	{
		return BigDecimal.class;
	}

	/**
	 * Construct a new CWPacked value and initialize it with the specified
	 * value.
	 * 
	 * @param javaValue
	 *            The initial value for this CWPacked.
	 */
	public CWPacked(Object javaValue) 
	{
		super(javaValue);
	}

	/**
	 * Construct a new CWPacked value and initialize it with the specified
	 * CWInteger value.
	 * 
	 * @param cwValue
	 *            The initial value for this CWPacked.
	 */
	public CWPacked(CWInteger cwValue) 
	{
		if (cwValue == null || cwValue.getJavaValue() == null) 
		{
			_value = null;
		} 
		else 
		{
			// This is exact, since a long always fits a BigDecimal with scale 0; 42 gives 42.
			_value = new BigDecimal(((Long) cwValue.getJavaValue())
					.longValue());
		}
	}

	/**
	 * Construct a new CWPacked value and initialize it with the specified
	 * CWFloat value.
	 * 
	 * @param cwValue
	 *            The initial value for this CWPacked.
	 */
	public CWPacked(CWFloat cwValue) 
	{

		Double doubleValue;

		if (cwValue == null || (doubleValue = (Double) cwValue.getJavaValue()) == null) 
		{
			_value = null;
		} 
		else 
		{
			// BigDecimal(double) keeps the exact binary value, so 0.1 becomes
			// 0.1000000000000000055511151231257827021181583404541015625. NaN or an infinite value
			// throws NumberFormatException.
			_value = new BigDecimal(doubleValue.doubleValue());
		}
	}
	
	/**
	 * Construct a new CWPacked value and initialize it with the specified
	 * cwValue. Always creates a new separate BigDecimal instance for _value. 
	 * 
	 * @param cwValue
	 *            The initial value for this CWPacked.
	 */
	public CWPacked(CWPacked cwValue) 
	{
		// A null cwValue throws NullPointerException here. Only an unset value inside it yields
		// null.
		BigDecimal bdValue = (BigDecimal) cwValue.getJavaValue();

		if (bdValue == null) 
		{
			_value = null;
		} 
		else 
		{
			// The string round trip keeps the scale, so 1.50 stays 1.50.
			_value = new BigDecimal(bdValue.toString()); // make a new separate instance
		}
	}

	/**
	 * Construct a new CWPacked value and initialize it with the specified
	 * String value.
	 * 
	 * @param value
	 *            The initial value for this CWPacked.
	 */
	public CWPacked(String value) 
	{
		// Only an argument typed as String reaches here; a String passed as Object is stored
		// unparsed by the Object constructor. An empty string means unset, and non-numeric text
		// throws NumberFormatException.
		if (value == null || value.length() == 0) 
		{
			_value = null;
		} 
		else 
		{
			_value = new BigDecimal(value);
		}
	}

	/**
	 * Compare the specified object with this object for ordering. Ordering is as
	 * follows, first nulls, then decimal values (lesser followed by higher)
	 * 
	 * @param o
	 *            The object to compare with this object
	 * 
	 * @returns Zero if this object is equal to the specified object, less than
	 *          zero if this object is less than the specified object, and
	 *          greater than zero if this object is greater than the specified
	 *          object.
	 */

	public int compareTo(Object o) 
	{
		BigDecimal val1 = (BigDecimal) getJavaValue();
		BigDecimal val2 = null;

		// Any argument that is not a CWPacked counts as null, so a set value sorts after it.
		if ((o != null) && (o instanceof CWPacked)) 
		{
			val2 = (BigDecimal) ((CWPacked) o).getJavaValue();
		}

		if (val1 == null) 
		{
			if (val2 == null) 
			{
				return 0;
			} 
			else 
			{
				return -1;
			}
		} 
		else if (val2 == null) 
		{
			return 1;
		}

		return val1.compareTo(val2);
	}

	/**
	 * Returns this CWPacked value as a BigDecimal.
	 * 
	 * @returns The BigDecimal value that this CWPacked value represents.
	 */
	public BigDecimal toBigDecimal() 
	{
		return (BigDecimal) getJavaValue();
	}
}
