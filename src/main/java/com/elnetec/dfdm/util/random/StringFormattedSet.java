package com.elnetec.dfdm.util.random;

import java.util.Vector;

/**
 * @deprecated
 * StringFormattedSets represent a set of Strings that must conform to a certain format.
 *
 */
public class StringFormattedSet extends ValueSet
{
	//fields
	
	/**
	 * Vector of IRandomValueGenerators and String literals that make up a generated string
	 */
	private Vector _format = new Vector();
	
	/**
	 * collection of ValueSet and String objects that describe the characters values of the strings
	 */
	private Vector _strComponents = new Vector();
	
	private String _formatString;
	
	//constructors
	/**
	 * Constructs a StringFormattedSet with the given format, character values, and number values.
	 * In a format, # represents numeric characters, a represents character characters. Literals are enclosed in [].
	 * @param format the format of the strings
	 * @param charValues the characters for the charaters field
	 * @param numValues the characters for the numeric field
	 */
	public StringFormattedSet(String format, String charValues, String numValues)
	{
		createFormat(format,charValues,numValues);
		_formatString = format;
	}
	
	//methods
		
 	public boolean equals(Object obj)
 	{
 		// Only the components are compared, so two sets built from the same format and character
 		// sets are equal.
 		if(obj instanceof StringFormattedSet)
 			return _strComponents.equals(((StringFormattedSet)obj)._strComponents);
 		else
 			return false;
 	}
 	
 	public int hashCode()
 	{
 		return _strComponents.hashCode();
 	}
	
 	Object getRandomValue() throws RandomException
	{
		StringBuffer value = new StringBuffer();
		for(int i=0; i < _format.size(); i++ )
		{
			Object strPart = _format.get(i);
			if(strPart instanceof IRandomValueGenerator)
			{
				value.append(((IRandomValueGenerator)strPart).getRandomValue());
			}
			else
				value.append(strPart);//this is a string literal, not random
		}
		return value.toString();
	}
	
	
	
	boolean contains(Object value)
	{
		if(value instanceof String)
		{
			String strValue = (String)value;
			int strIndex = 0;
			Object component;
			// strIndex advances one character for each ValueSet component; literals advance it
			// further below.
			for(int i=0; i < _strComponents.size(); i++, strIndex++)
			{
				component = _strComponents.get(i);
				if(component instanceof ValueSet)
				{
					//the value string is too short
					if(strIndex >= strValue.length())
						return false;
					//this is the representation of a number or a character
					if(!(((ValueSet)component).contains(new Character(strValue.charAt(strIndex)))))
					{
						//the character does not belong to this set
						return false;
					}
				}
				else
				{
					String strComponent = (String)component;
					// A literal moves strIndex by its full length: the -1 below plus the loop's
					// ++. A literal "ab" at index 2 moves the next check to index 4.
					if(!strValue.startsWith(strComponent, strIndex))
					{
						//the strings do not match
						return false;
					}
					else
					{
						//increment strIndex to parse the value string
						strIndex += strComponent.length() - 1;
					}
				}
			}
			return strIndex == strValue.length();
		}
		return false;
	}
 	
 	/**
 	 * Builds two parallel lists, one entry per token. _format holds the generator or literal text,
 	 * and _strComponents holds the matching ValueSet or literal used by contains. For "##[-]a"
 	 * both lists get num, num, "-", char. Characters other than '#', 'a' and '[' outside a literal
 	 * are ignored, and text after an unclosed '[' is dropped.
 	 */
 	private void createFormat(String format, String charValues, String numValues)
 	{
 		boolean inLiteral = false; //indicates that the character to be processed is part of a literal
 		StringBuffer literal = new StringBuffer(); // buffer for wrapping collecting literals
 		ValueSet charValueSet = new CharacterFiniteSet(charValues);
 		ValueSet numValueSet = new CharacterFiniteSet(numValues);
 		// One generator per kind is shared by every '#' or 'a' position.
 		IRandomValueGenerator charGenerator = RandomValueGeneratorCreator.createRandomValueGenerator(charValueSet,false);
 		IRandomValueGenerator numGenerator = RandomValueGeneratorCreator.createRandomValueGenerator(numValueSet,false);
 	
 		for(int i=0; i < format.length(); i++)
 		{
 			char c = format.charAt(i);
 			if(!inLiteral)
 			{
 				if(c == '#')
 				{
 					_format.add(numGenerator);
 					_strComponents.add(numValueSet);
 				}
 				else if(c == 'a')
 				{
 					_format.add(charGenerator);
 					_strComponents.add(charValueSet);
 				}
 				else if(c == '[')
 					inLiteral = true;
 			}
 			else
 			{
 				//inside a literal right now
 				if(c == '\\')
 				{
 					//handle escaped characters
 					if(++i >= format.length())
 						break;
 					c = format.charAt(i);
 					// Only '[' and ']' survive an escape, so a literal can hold brackets; for
 					// example, [\]] yields "]".
 					if(c == ']' || c == '[')
 						//escape those characters for the escapable characters
 						literal.append(c);
 					//any other escaped character is dropped
 				}
 				else if(c == ']')
 				{
 					//store the literal
 					_format.add(literal.toString());
 					_strComponents.add(literal.toString());
 					inLiteral=false;
 					// Clears the buffer so the next literal starts empty.
 					literal.delete(0,literal.length());
 				}
 				else
 					//store the character
 					literal.append(c);
 			}
 		}
 	}
}
