package com.elnetec.dfdm.patterngeneration;

import com.elnetec.dfdm.cwexception.CWRuntimeException;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Overview:
 *   The PatternElement class is the parent for all of the
 *   different types of GPPS Data File elements including the ConstantElement
 *   and NumericElement.  This class contains a set of static Regular Expression
 *   patterns used for data validation.  The Iterator class defined by this
 *   class is used to iterate through all possible values for a given
 *   PatternElement object regardless of the type of element.
 */
class PatternElement {
	
	private final static String THIS_CLASS_NAME = PatternElement.class.getName();
	
	/* It will look at [000-200] and make this a match.  It will not
	 * match [000-abc] and positive or negative numbers will
	 * also not pass this test. */
	private final static Pattern numericRangeRegex =
		Pattern.compile("\\p{Digit}+-\\p{Digit}+");
	
	/* It will look at [A-ZA] and make this a match.  It will not
	 * match [000-abc], numbers, or mixed case */
	private final static Pattern upperRangeRegex =
		Pattern.compile("\\p{Upper}+-\\p{Upper}+");
	
	/* It will look at [a-za] and make this a match.  It will not
	 * match [000-abc], numbers, or mixed case */
	private final static Pattern lowerRangeRegex =
		Pattern.compile("\\p{Lower}+-\\p{Lower}+");
	
	/* It will look at [0123456789] and make this a match.  It will not
	 * match [abc] or []. */
	private final static Pattern numericRegex = 
		Pattern.compile("\\p{Digit}+");
	
	/* It will look at [abc] or [123] and make this a match.  It will
	 * not match []. */
	private final static Pattern printRegex =
		Pattern.compile("\\p{Print}+");
	
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	
	/**
	 * Package-visible so that subclass constructors and addString add to it directly.
	 */
	Vector<String> values = null;
	
	/* Position indicates the pointer to the current value of the elements
	 * represented by the values vector.  */
	private Integer position = 0;
	
	PatternElement () {
		// This runs before any subclass constructor body, so values is already a Vector when
		// subclasses fill it.
		values = new Vector<String>();
	}
	
	void addString(String value) {
		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : addString(String)");
		values.add(value);
	}
	
	Integer numberOfValues() {
 		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : numberOfValues()");
		return values.size();
	}	
	
	String getValueAt(int i) {	
 		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : getValueAt(int)");
		
 		// An index past the end returns null and leaves position unchanged.
 		if (i >= values.size())
			return null;
		position = i;
		return values.elementAt(i);
	}

	String getNextValue() {
		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : getNextValue()");
		// position is advanced even when null is returned, so it can pass the end. getCurrentValue
		// then returns null until resetPosition or setPosition moves it back.
		if ((position = position + 1) >= values.size())
			return null;
		return values.elementAt(position);
	}
	
	String getCurrentValue() {
		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : getCurrentValue()");
		if (position >= values.size())
			return null;
		return values.elementAt(position);
	}
	
	void resetPosition() {
		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : resetPosition()");	
		position = 0;
	}
	
	void advancePosition() {
		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : advancePosition()");
		// There is no bound check here; getCurrentValue returns null once position passes the end.
		position = position + 1;	
	}
	
	void setPosition(int i) {
		_javaLogger.log(Level.FINE, "Executing Class : "+THIS_CLASS_NAME+" Method : setPosition(int)");
		// Zero and out-of-range indexes are ignored, so only resetPosition returns to the first
		// value.
		if ((i > 0) && (i < values.size()))
			position = i;	
	}
	
	/*
	 * Overview of validValueSet(char,String)
	 *   The validValueSet method parses the string passed into it's individual
	 *   values and ranges as required and passes them to the isValueValid method
	 *   to determine validity.  If any values are invalid, the method returns 
	 *   false.
	 *   
	 * Inputs:
	 *   type - single character indicating the type of element to build 'N' for 
	 *          NumericElement, 'a' for LowerCaseAlpha, or 'A' for UpperCaseAlpha
	 *   valueSet - String containing the replacement character symbol.
	 *   
	 * Returns:
	 *   true if all the values are valid
	 *   false if any of the values or ranges are invalid
	 */
	static boolean validValueSet(char type, String valueSet) {

 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : validValueSet(char, String)");
		// An empty valueSet, or an empty item between commas, fails because every pattern needs at
		// least one character.
		boolean escapeNext = false;
		boolean isRange = false;
		char targetCharacter = 0;
		StringBuilder value = new StringBuilder();
		int valueLength = valueSet.length();
		
		for(int idx = 0; idx < valueLength; idx++) {
 
			targetCharacter = valueSet.charAt(idx);
			
			if (escapeNext) {
				value.append(targetCharacter);
				escapeNext = false;
			}
			else if (targetCharacter == '\\') {
				escapeNext = true;
			}
			else if (targetCharacter == '-') {
				// Unlike addAlphaSet, this keeps the hyphen in value so the range patterns can see
				// it. An escaped hyphen or comma is appended without marking a range or ending the
				// item.
				value.append(targetCharacter);
				isRange = true;
			}
			else if (targetCharacter == ',') {
				/* we have a comma so we now have an entire value or range
				 * in the value StringBuilder - so let's see if what we have 
				 * is a valid entry */
				if (!isValueValid(type, value.toString(), isRange)) {
					_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : validValueSet(char, String)");
					return false;
				}
				isRange = false;
				value.setLength(0);
			}
			else {
				value.append(targetCharacter);
			}
		}
		
		/* we have no more commas in this entry, so whatever is left in the
		 * value StringBuilder is either a valid value, a valid range, or an
		 * invalid entry */
		if (!isValueValid(type, value.toString(), isRange)) {
			_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : validValueSet(char, String)");
			return false;
		}
	
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : validValueSet(char, String)");
		return true;
	}

	/*
	 * Overview of isValueValid(char,String,boolean)
	 *   The isValueValid method determines if the specified value is valid based
	 *   on the type and the presence of a range.
	 *   
	 * Inputs:
	 *   type - single character indicating the type of element to build 'N' for 
	 *          NumericElement, 'a' for LowerCaseAlpha, or 'A' for UpperCaseAlpha
	 *   value - String containing the value or range to be checked for validity
	 *   isRange - boolean to indicate if value is a range or value
	 *   
 	  Returns:
	 *   true if all the values are valid
	 *   false if any of the values or ranges are invalid
	 */
	private static boolean isValueValid(char type, String value, boolean isRange) {

 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : valueValid(char, String, boolean)");

		Matcher valueMatcher = null;
		
		// A range needs one or more characters of a single class on each side of exactly one
		// hyphen, so A-B-C, 5- and -5 all fail. This rejects items that addAlphaSet would treat as
		// single values.
		if (isRange) {
			switch (type) {
			case 'a':
				valueMatcher = lowerRangeRegex.matcher(value);
				break;
			case 'A':
				valueMatcher = upperRangeRegex.matcher(value);
				break;
			case 'N':
				valueMatcher = numericRangeRegex.matcher(value);
				break;
			default:
                // Types other than 'a', 'A' and 'N' throw instead of returning false.
                throw new CWRuntimeException("Impossible State Reached " + THIS_CLASS_NAME + " Method : valueValid(char, String, boolean)");
			}
		}
		else {
			switch (type) {
			case 'a':
			case 'A':
				// A single alpha item accepts any printable ASCII, including digits, spaces and
				// punctuation, whereas a single numeric item accepts only digits.
				valueMatcher = printRegex.matcher(value);
				break;
			case 'N':
				valueMatcher = numericRegex.matcher(value);
				break;
			default:
                throw new CWRuntimeException("Impossible State Reached " + THIS_CLASS_NAME + " Method : valueValid(char, String, boolean)");
			}
		}
		
		// matches() requires the whole item to fit the pattern. These POSIX classes cover ASCII
		// only, so an accented letter fails.
		boolean result = valueMatcher.matches();
		
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : valueValid(char, String, boolean)");
		
		return result;
	}
	
	/*
	 * Overview of maxSetLength(String)
	 *   The maxSetLength method parses the string passed into it's individual
     *   values and returns the length of the longest value in the string. Examples
     *   below: 
     *    [abc] -> 3
     *    [abc,def,g] -> 3
     *    [d-abcde] -> 5
     *    [abcdef,g-abcde] -> 6
     *    [ab-d] -> 2
	 *   
	 * Inputs:
	 *   valueSet - String containing the replacement character symbol.
	 *   
	 * Returns:
	 *   maxLength - An integer containing the max length of any single value
	 *               in the set
	 */
	static int maxSetLength(String valueSet) {
		
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : maxSetLength(String)");
		int maxLength = 0;
		boolean escapeNext = false;
		char targetCharacter = 0;
		StringBuilder value = new StringBuilder();
		int valueLength = valueSet.length();
		
		for(int idx = 0; idx < valueLength; idx++) {
			targetCharacter = valueSet.charAt(idx);
			
			if (escapeNext) {
				value.append(targetCharacter);
				escapeNext = false;
			}
			else if (targetCharacter == '\\') {
				escapeNext = true;
			}
			else if (targetCharacter == '-') {
 				// A hyphen ends a piece just as a comma does, so each end of a range is measured
 				// on its own. The longer end is also the longest value range produces. Escaped
 				// characters count once, and an empty set gives 0.
 				if (maxLength < value.length()) {
                    maxLength = value.length();
				}
				value.setLength(0);
			}
			else if (targetCharacter == ',') {
				if (maxLength < value.length()) {
                    maxLength = value.length();
				}
				value.setLength(0);
			}
			else {
				value.append(targetCharacter);
			}
		}
		
		if (maxLength < value.length()) {
			maxLength = value.length();
		}
		
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : maxSetLength(String)");
		return maxLength;
	}
	
	/**
	 * A second cursor over values, independent of position, so iterating does not disturb
	 * getCurrentValue. It is an inner class that reads the enclosing element's values and does not
	 * implement java.util.Iterator; next returns null past the end instead of throwing.
	 */
	class Iterator {
		
		private int next = 0;
		
		public Iterator() {}
		
		public void reset() {
			next = 0;
		}
		
		public boolean hasNext() {

			if (next < values.size()) {
				return true; 
			}
			else {
				return false; 
			}
		}
		
		public String next() {

			if (next < values.size()) {
				return values.elementAt(next++); 
			}
			else {
				return null; 
			}
		}
	}
}
