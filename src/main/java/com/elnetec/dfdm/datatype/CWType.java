package com.elnetec.dfdm.datatype;

/**
 * Abstract class for strongly typed Classes. All typed classes should derive from this base class.
 */
public abstract class CWType
{
	
	/**
	 * Returns the class of the java value.
	 *
	 * @returns	The Java class of the Java value for this type.
	 */
	public abstract Class	getJavaType();
	
	/**
	 * Returns the java value.
	 *
	 * @returns		The java value represented by the CWType.
	 */
	
	public Object getJavaValue()
	{
		return _value;
	}
	
	/**
	 * Construct a new, empty CWType value.
	 */
	
	public CWType()
	{
	}
	
	/**
	 * Construct a new CWType value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial Java Object value for this CWType.
	 *
	 */
	
	public CWType(Object javaValue)
	{
		_value = javaValue;
	}	

	/**
	 * Returns the string representation of the underlying java value.
	 *
	 * @returns	The string representation of the underlying java value.
	 */
	
	public String toString()
	{
		// Throws NullPointerException when no value is set.
		return _value.toString();
	}	
	
	/**
	 * Compare the java values for equality.
	 *
	 * @param obj		The object to compare with this object.
	 *
	 * @returns	true if this object is equal to the specified object, otherwise false.
	 */
	
	public boolean equals(Object obj)
	{
		// Only the values are compared, not the subclass, so a CWString and a CWXml holding the
		// same text are equal. An unset value throws NullPointerException when obj is a CWType.
		if (obj instanceof CWType)
		{
			return _value.equals(((CWType)obj)._value);
		}
		return false;
	}
	
	/**
	 * Return a hash code for this type that is consistent with the equals method.
	 *
	 * @return	a hash code for this type that is consistent with the equals method.
	 */
	
	public int hashCode()
	{
		// Throws NullPointerException when no value is set.
		return _value.hashCode();
	}
	
	/**
	 * Mark the data as invalid.  
	 *
	 * @param b		true if invalid.
	 *
	 */
	
	public void setInvalidData(boolean b)
	{
		_invalidData = b;
	}
	
	/**
	 * Return true if the invalid flag is marked.
	 *
	 * @returns	true if invalid flag is marked, otherwise false.
	 */
	
	public boolean isInvalidData()
	{
		return _invalidData;
	}

	/**
	 * Set the byte representation of the value; the array is copied.
	 *
	 * @param b the bytes of the value
	 */

	public void setByteValue(byte[] b)
	{
		// The array is copied, so later changes by the caller do not reach this value. A null
		// array throws NullPointerException.
		_byteValue = new byte[b.length];

		System.arraycopy(b,0,_byteValue,0,b.length);
	}

	/**
	 * Get the byte representation of the value.
	 *
	 * @returns byte[] 
	 */

	public byte[] getByteValue()
	{
		// Returns the stored array itself, or null if it was never set.
		return _byteValue;
	}
	
	/**
	 * The default java value for a CWType.
	 */
	
	protected Object _value;
	/**
	 * The flag to mark the data as invalid
	 */
	private boolean _invalidData = false;
	private byte[] _byteValue;	
}
