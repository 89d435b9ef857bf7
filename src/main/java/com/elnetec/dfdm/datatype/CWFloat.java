package com.elnetec.dfdm.datatype;

/**
 * Type for representing a Double value.
 */

public class CWFloat extends CWType implements Comparable
{
	/**
	 * Construct a new CWFloat value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWFloat.
	 */
	
	public CWFloat(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Construct a new CWFloat value and initialize it with the specified primitive double value.
	 *
	 * @param primitiveValue		The initial value for this CWFloat.
	 */
	
	public CWFloat(double primitiveValue)
	{
		super(new Double(primitiveValue));
	}
	
   /**
    * Construct a new CWFloat value and initialize it with the specified CWInteger value.
    *
    * @param cwValue		The initial value for this CWFloat.
    */
   
   public CWFloat(CWInteger cwValue)
   {
	   Long longValue = null;
	   
	   if (cwValue != null)
	   {
		   longValue = (Long)cwValue.getJavaValue();
	   }
		   
	   if (longValue == null)
	   {
		   _value = null;
	   }
	   else
	   {
		   // A long beyond 2^53 in magnitude can lose digits here: 9007199254740993 becomes
		   // 9007199254740992.0.
		   _value = new Double(longValue.longValue());
	   }
   }   	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		return Double.class;
	}
	
	/**
	 * Returns the primitive double value for this CWFloat value.
	 *
	 * @returns		The primitive double value that this CWFloat value represents, or Long.MIN_VALUE if unset.
	 */
	
	public double doubleValue()
	{
		Double value = (Double)getJavaValue();
		if (value == null)
		{
			// Unset reads as Long.MIN_VALUE converted to double, about -9.223372036854776E18. This
			// cannot be told apart from a stored value of that size.
			return (double) Long.MIN_VALUE;
		}
		else
		{
			return value.doubleValue();
		}
	}
	
	/**
	 * Returns this CWFloat value as a Double.
	 *
	 * @returns		The Double value that this CWFloat value represents.
	 */
	
	public Double toDouble()
	{
		return (Double)getJavaValue();
	}	
	
	/**
	 * Compare the specified object with this object for ordering.  Ordering is as follows, first
	 * nulls, then:
	 * 		Floats (lesser value followed by higher value)
	 *
	 * @param o		The object to compare with this object
	 *
	 * @returns		Zero if this object is equal to the specified object, less than
	 *				zero if this object is less than the specified object, and greater
	 *				than zero if this object is greater than the specified object.
	 */
	
	public int compareTo(Object o)
	{
		Double val1 = (Double)getJavaValue();

		Double val2 = null;
		// Any argument that is not a CWFloat counts as null, so a set value sorts after it.
		if (o != null && o instanceof CWFloat)
		{
			val2 = (Double)((CWFloat)o).getJavaValue();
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

		// Double.compareTo puts NaN above every other value and -0.0 below 0.0.
		return val1.compareTo(val2);
	}
}
