package com.elnetec.dfdm.util.random;

/**
 * @deprecated
 * StringFixedLengthSets represent a set of Strings that have a certain length.
 */
public class StringFixedLengthSet extends UniformlyDistributedValueSet
{
	//fields
	StringVariableLengthSet _stringSet;
		
	//constructors
	/**
	 * Constructs a StringFixedLengthSet with the given values and length.
	 * @param charValues String - the acceptable values of the characters in the strings
	 * @param length int - the length of the strings
	 */
	public StringFixedLengthSet(String charValues, int length)
	{
		// This is a variable-length set with equal bounds. Every method delegates to it, so the
		// probability is p^length, e.g. p=0.5 and length 3 give 0.125.
		_stringSet = new StringVariableLengthSet(charValues, length, length);
	}
	//methods

	public boolean equals(Object obj)
	{
		// Equality and hash both come from the inner set, so they stay consistent.
		if(obj instanceof StringFixedLengthSet)
		{
			if(_stringSet.equals(((StringFixedLengthSet)obj)._stringSet))
				return true;
		}
		return false;
	}
	
	public int hashCode()
	{
		return _stringSet.hashCode();
	}
	
	/**
	 * Gets a generatable random value. 
	 * @return Object a generatable random value.
	 * @throws RandomException
	 */
	Object getRandomValue() throws RandomException
	{
		return _stringSet.getRandomValue();
	}
	
	double getValueProbability()
	{
		return _stringSet.getValueProbability();
	}
	
	boolean contains(Object value)
	{
		return _stringSet.contains(value);
	}
}
