package com.elnetec.dfdm.util.random;

/**
 * @deprecated
 * StringVariableLengthSets represent a set of Strings that have a length within a certain range.
 */
public class StringVariableLengthSet extends UniformlyDistributedValueSet
{
	//fields
	private int _minLength;
	private int _maxLength;
	private IRandomValueGenerator _charGenerator;
	private IRandomValueGenerator _lengthGenerator;
	private CharacterFiniteSet _charSet;
	private double _valueProbability;
		
	//constructors
	/**
	 * Constructs a StringVariableLengthSet with the given values and the minimum and maximum sizes of the string length.
	 * @param charValues String - the acceptable values of the string
	 * @param minLength int - the minimum strings that this can generate
	 * @param maxLength int - the maximum strings that this can generate
	 */
	public StringVariableLengthSet(String charValues, int minLength, int maxLength)
	{
		_minLength = minLength;
		_maxLength = maxLength;
		_charSet = new CharacterFiniteSet(charValues);
		_charGenerator = RandomValueGeneratorCreator.createRandomValueGenerator(_charSet,false);
		_lengthGenerator = RandomValueGeneratorCreator.createRandomValueGenerator(new LongInterval(_minLength, _maxLength), false);
		// Sums p^length over every allowed length, where p is the single-character probability.
		// p=0.5 with lengths 1..2 gives 0.5+0.25=0.75. If minLength exceeds maxLength the loop
		// never runs and the value stays 0.
		for(int length=_minLength; length <= _maxLength; length++)
		{
			_valueProbability += Math.pow(_charSet.getValueProbability(),length);
		}
	}
	//methods
	
 	public boolean equals(Object obj)
 	{
 		if(obj instanceof StringVariableLengthSet)
 		{
 			if(_minLength == ((StringVariableLengthSet)obj)._minLength
 				&& _maxLength == ((StringVariableLengthSet)obj)._maxLength
 				&& _charSet.equals(((StringVariableLengthSet)obj)._charSet))
 				return true;
 		}
 		return false;
 	}
 	
 	public int hashCode()
 	{
 		return _minLength + _maxLength + _charSet.hashCode();
 	}
 	
 	protected Object getRandomValue() throws RandomException
	{
		// The length is drawn first from [minLength, maxLength], then each character is drawn on
		// its own.
		int length  = ((Long)_lengthGenerator.getRandomValue()).intValue();
		char[] s = new char[length];
		for(int i=0; i < length; i++)
		{
			s[i]=((Character)_charGenerator.getRandomValue()).charValue();
		}
		return new String(s);
	}
	
	
	
 	double getValueProbability()
	{
	    //TODO this probability value only works for non-unique random value genrators
		return _valueProbability;
	}
 	
 	boolean contains(Object value)
 	{
 		boolean ret = false;
 		if(value instanceof String)
 		{
 			int length = ((String)value).length();
 			// Out-of-range lengths are rejected before any character is checked. The empty string
 			// passes only when minLength is 0 or less.
 			if(_minLength <= length && length <= _maxLength)
 			{
 				ret = true;
 				for(int i=0; i < length; i++)	
 				{
 					if(!_charSet.contains(new Character(((String)value).charAt(i))))
 					{
 						ret = false;
 						break;
 					}
 				}
 			}
 		}
 		return ret;
 	}
}
