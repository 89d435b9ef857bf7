package com.elnetec.dfdm.datatype;

/**
 * Type for representing a Long value.
 */

public class CWInteger extends CWType implements Comparable
{
	/**
	 * Construct a new CWInteger value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWInteger.
	 */
	
	public CWInteger(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Construct a new CWInteger value and initialize it with the specified primitive long value.
	 *
	 * @param primitiveValue		The initial value for this CWInteger.
	 */
	
	public CWInteger(long primitiveValue)
	{
		super(new Long(primitiveValue));
	}
	
	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		return Long.class;
	}
	
	/**
	 * Returns the primitive long value for this CWInteger value.
	 *
	 * @returns		The primitive long value that this CWInteger value represents, or Long.MIN_VALUE if unset.
	 */
	
	public long longValue()
	{
		Long value = (Long)getJavaValue();
		if (value == null)
		{
			// Long.MIN_VALUE marks unset, so a stored Long.MIN_VALUE cannot be told apart from no
			// value. toLong returns null when unset.
			return Long.MIN_VALUE;
		}
		else
		{
			return value.longValue();
		}
	}
	
	/**
	 * Returns this CWInteger value as a Long.
	 *
	 * @returns		The Long value that this CWInteger value represents.
	 */
	
	public Long toLong()
	{
		return (Long)getJavaValue();
	}	
	
	/**
	 * Compare the specified object with this object for ordering.  Ordering is as follows, first
	 * nulls, then:
	 * 		Integers (lesser value followed by higher value)
	 *
	 * @param o		The object to compare with this object
	 *
	 * @returns		Zero if this object is equal to the specified object, less than
	 *				zero if this object is less than the specified object, and greater
	 *				than zero if this object is greater than the specified object.
	 */
	
	public int compareTo(Object o)
	{
		Long val1 = (Long)getJavaValue();

		Long val2 = null;
		// Any argument that is not a CWInteger, including a CWFloat or CWDecimal, counts as null,
		// so a set value sorts after it.
		if (o != null && o instanceof CWInteger)
		{
			val2 = (Long)((CWInteger)o).getJavaValue();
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
}
