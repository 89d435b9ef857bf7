package com.elnetec.dfdm.datatype;

/**
 * Type for representing a XML String value. This type exists because it has a common JDBC String representation, however
 * it should not be grouped in with Strings or other alphanumeric types for usages.
 */
public class CWXml extends CWType
{
	/**
	 * Construct a new, empty CWXml value.
	 */
	
	public CWXml()
	{
	}
	
	
	/**
	 * Construct a new CWXml value and initialize it with the specified value.
	 *
	 * @param value		The initial value for this CWXml.
	 */
	
	public CWXml(Object value)
	{
		super(value);
	}
	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class<?> getJavaType()
	{
		// Holds a String, but this class is neither a CWString nor Comparable, so string ordering
		// never applies to it.
		return String.class;
	}
}
