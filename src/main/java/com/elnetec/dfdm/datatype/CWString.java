package com.elnetec.dfdm.datatype;

/**
 * Type for representing a String value.
 */

public class CWString extends CWType implements Comparable
{
	/**
	 * Construct a new CWString value and initialize it with the specified java object value.
	 *
	 * @param javaValue		The initial value for this CWString.
	 */
	
	public CWString(Object javaValue)
	{
		super(javaValue);
	}
	
	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		return String.class;
	}
	
	/**
	 * Compare the specified object with this object for ordering.  Ordering is as follows, first
	 * nulls, then:
	 * 		String (lesser value followed by higher value)
	 *
	 * @param o		The object to compare with this object
	 *
	 * @returns		Zero if this object is equal to the specified object, less than
	 *				zero if this object is less than the specified object, and greater
	 *				than zero if this object is greater than the specified object.
	 */
	
	public int compareTo(Object o)
	{
		String val1 = (String)getJavaValue();

		String val2 = null;
		// Any argument that is not a CWString, such as a CWXml, counts as null.
		if (o != null && o instanceof CWString)
		{
			val2 = (String)((CWString)o).getJavaValue();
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

		// String.compareTo orders by UTF-16 code unit and is case-sensitive, so "Z" sorts before
		// "a".
		return val1.compareTo(val2);
	}	
	
	/**
	 * Returns the String value for this CWString value.
	 *
	 * @returns		The String value that this CWString value represents.
	 */
	
	public String toString()
	{
		// Returns null when unset instead of throwing as CWType.toString does. A value that is not
		// a String throws ClassCastException.
		return (String)getJavaValue();
	}	
}
