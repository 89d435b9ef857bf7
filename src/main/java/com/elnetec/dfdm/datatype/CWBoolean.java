package com.elnetec.dfdm.datatype;

/**
 * Type for representing a Boolean value.
 */

public class CWBoolean extends CWType
{
	/**
	 * Construct a new CWBoolean value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWBoolean.
	 */
	
	public CWBoolean(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Construct a new CWBoolean value and initialize it with the specified primitive boolean value.
	 *
	 * @param primitiveValue		The initial value for this CWBoolean.
	 */
	
	public CWBoolean(boolean primitiveValue)
	{
		super(new Boolean(primitiveValue));
	}	
	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		return Boolean.class;
	}
	
	/**
	 * Returns the primitive boolean value for this CWBoolean value.
	 *
	 * @returns		The primitive boolean value that this CWBoolean value represents, false if unset.
	 */
	
	public boolean booleanValue()
	{
		Boolean value = (Boolean)getJavaValue();
		// An unset value reads as false, so unset and false cannot be told apart here. toBoolean
		// returns null when unset.
		if (value == null)
		{
			return false;
		}
		else
		{
			return value.booleanValue();
		}
	}
	
	/**
	 * Returns this CWBoolean value as a Boolean.
	 *
	 * @returns		The Boolean value that this CWBoolean value represents.
	 */
	
	public Boolean toBoolean()
	{
		// Returns null when unset. A value that is not a Boolean, stored through the Object
		// constructor, throws ClassCastException.
		return (Boolean)getJavaValue();
	}
}
