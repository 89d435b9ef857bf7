package com.elnetec.dfdm.datatype;

import java.util.List;

/**
 * Type for representing a java.util.List value.
 */

public class CWList extends CWType
{
	/**
	 * Construct a new CWList value and initialize it with the specified List.
	 *
	 * @param javaObject		The initial List for this CWList.
	 */
	
	public CWList(Object javaObject)
	{
		super(javaObject);
	}
	
	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		// Reports the List interface. Any List implementation may be stored.
		return List.class;
	}
	
	/**
	 * Returns this CWList value as a List.
	 *
	 * @returns		The List value that this CWList value represents.
	 */
	
	public List toList()
	{
		// Returns the stored list itself, so changes made through it show in this value.
		return (List)getJavaValue();
	}
}
