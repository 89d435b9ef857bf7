package com.elnetec.dfdm.patterngeneration;

import com.elnetec.dfdm.cwexception.CWRuntimeException;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Overview:
 *   The AlphaElement class is the parent class for the UpperCaseAlpha and
 *   LowerCaseAlpha classes.  It provides the method to process a character
 *   type substitution symbol into it's individual values and ranges.
 */
public class AlphaElement extends PatternElement {

	private final static String THIS_CLASS_NAME = AlphaElement.class.getName();
	
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	
	AlphaElement() {
	}
	
	/*
	 * Overview of addAlphaSet(String,char)
	 *   The addAlphaSet method processes a character substitution symbol into
	 *   it's individual values and adds the values to the values Vector.  A
	 *   character substitution symbol is a string containing one or more of the
	 *   following:
	 *     - One or more single characters that are included in the set
	 *     - Two values separated by a hyphen to indicate a range of values
	 *     - A comma used to separate individual values or ranges
	 *   
	 *   For each value specified in the string, addAlphaSet will call the
	 *   addSetValue method.  addSetValue adds the value itself when there is
	 *   no range and adds every value of the range otherwise.
	 *   
	 * Inputs:
	 *   valueSet - String containing the replacement character symbol that needs to
	 *              be turned into a series of elements
	 * 
	 *   type - single character indicating the type of element to build 'a' for 
	 *          LowerCaseAlpha or 'A' for UpperCaseAlpha
	 */
	void addAlphaSet(String valueSet, char type) {
		
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : addAlphaSet(String, char)");
 		
		boolean escapeNext = false;
		char targetCharacter = 0;
		// Zero means no range. A hyphen seen before any character also leaves this at zero, so an
		// item such as -b adds the single value b.
		int rangeLocation = 0;
		StringBuilder value = new StringBuilder();
		
		int valueLength = valueSet.length();
		
		for(int idx = 0; idx < valueLength; idx++) {
			targetCharacter = valueSet.charAt(idx);
			
			// A backslash makes the next character literal, so an escaped hyphen or comma stays
			// part of the value instead of marking a range or ending the item. A trailing lone
			// backslash is dropped.
			if (escapeNext) {
				value.append(targetCharacter);
				escapeNext = false;
			}
			else if (targetCharacter == '\\') {
				escapeNext = true;
			}
			else if (targetCharacter == '-') {
				/* this is the start of a range, remember where the range value
				 * starts for later processing. */
				rangeLocation = value.length();
			}
			else if (targetCharacter == ',') {
				/* a comma indicates we have the end of a value or range */
				addSetValue(value.toString(), rangeLocation, type);
				// A later hyphen in the same item overwrites rangeLocation, so only the last
				// hyphen splits the item.
				rangeLocation = 0;
				value.setLength(0);
			}
			else {
				value.append(targetCharacter);
			}
		}
		
		// The last item has no trailing comma, so it is flushed here. An empty valueSet, or an
		// empty item between two commas, adds an empty string.
		addSetValue(value.toString(), rangeLocation, type);

		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : addAlphaSet(String, char)");
	}
	
	/**
	 * The hyphen itself is never stored, so rangeLocation splits value into its two ends. For
	 * example, A-C arrives as "AC" with rangeLocation 1 and becomes range("A", "C").
	 */
	private void addSetValue(String value, int rangeLocation, char type) {
		
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : addSetValue(String, int, char)");

 		/* if rangeLocation is zero than this is a single character value and not
		 * a range. */
		if (rangeLocation > 0) {
			/* we have a range [A-Z] or [a-z] */
			Vector<String> rangeValues = 
				range(value.substring(0, rangeLocation), value.substring(rangeLocation), type );
			for (String v : rangeValues) {
				values.add(v);
			}
		}
		else {
			/* we have a constant [ABC] */
			values.add(value.toString());
		}
		
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : addSetValue(String, int, char)");
	}
	
	/*
	 * Overview of range(String,String,char)
	 *   The range method returns a Vector containing the specified character
	 *   range for each character.  If valueTwo sorts alphabetically
	 *   before valueOne, they are swapped so that the Vector returned is
	 *   from low to high.  When looking for a range, the shortest value sorts
	 *   lower.  This is required for the method to work properly when the
	 *   values passed result in values of different lengths.  In order to be
	 *   able to increment the values properly, the shorter of the two values
	 *   is padded with leading null characters so the values can be
	 *   incremented properly.
	 *   
	 *   Example - [Z-AB] returns {Z,AA,AB}
	 *   
	 * Inputs:
	 *   valueOne - String containing one of the range values.  There is no specific
	 *              range numbering given to valueOne or valueTwo.
	 *   
	 *   valueTwo - String containing the other range value.  There is not specific
	 *              range numbering given to valueOne or valueTwo.
	 *              
	 *   type - single character indicating the type of element to build 'a' for 
	 *          LowerCaseAlpha or 'A' for UpperCaseAlpha
	 *            
	 * Returns:
	 *   values - Vector of Strings containing all values in the range starting with the
	 *            lowest value and ending with the highest value.
	 */
	private Vector<String> range(String valueOne, String valueTwo, char type) {
		
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : range(String, String, char)");

		int lengthOne = valueOne.length();
		int lengthTwo = valueTwo.length();
		int length = (lengthOne < lengthTwo) ? lengthTwo : lengthOne;
		Vector<String> results = new Vector<String>();
		
		String lastValue = null;
		char [] startValue = new char [length];
		char [] endValue = new char [length];
		// increment is true when valueOne is the lower end: either it is shorter, or it has the
		// same length and sorts before valueTwo by String.compareTo. Equal ends leave it false,
		// which still yields one value.
		boolean increment = false;
		
		/* the values will be put in from left to right in the arrays, initalize
		 * the arrays with values to line up the ranges and determine if a decrement
		 * of the values is needed */
		if (lengthOne < lengthTwo) {
			increment = true;
		}
		else {
			if (lengthOne == lengthTwo) {
				if (valueTwo.compareTo(valueOne) > 0) {
					increment = true;
				}
			}
			else {
				increment = false;  // lengthOne is not less than lengthTwo
			}
		}
		
		// Both ends are right-aligned in arrays of the longer length, and the unused leading slots
		// keep the '\0' they were created with. With [z-ab], start is {'\0','z'} and end is "ab".
		if (increment) {
			lastValue = valueTwo;
			valueOne.getChars(0, lengthOne, startValue, length - lengthOne);
			valueTwo.getChars(0, lengthTwo, endValue, length - lengthTwo);
		}
		else {
			lastValue = valueOne;
			valueTwo.getChars(0, lengthTwo, startValue, length - lengthTwo);
			valueOne.getChars(0, lengthOne, endValue, length - lengthOne);
		}
		
		while (true) {

			/* skip the leading null padding and create a string from the
			 * remaining characters - this allows the loop to increment
			 * naturally and turn [Z-AB] into [Z,AA,AB] without having to
			 * deal with the fact that Z had to have a leading null character */
			int i = 0;
			// The scan goes left to the nearest '\0', and the characters after it form the current
			// value. increment fills only the rightmost '\0', so the padding is always a leading
			// run.
			for (i = length; i > 0 && startValue[i - 1] != '\0'; i--);
			String value = new String(startValue, i, length - i);
			
			if (increment) {
				results.add(value);
			}
			else {
				// When counting up from valueTwo, inserting at the front reverses the list. The
				// result therefore always runs from valueOne to valueTwo in the order written:
				// [ab-z] yields {ab, aa, z}.
				results.insertElementAt(value, 0);
			}

			// The check comes before incrementing, so a range whose ends are equal returns one
			// value and never reaches the type switch.
			if (lastValue.equals(value)) {
 				_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : range(String, String, char)");
				return results;
			}
			
			// Only 'a' and 'A' are handled. Any other type throws, but only once a second value is
			// needed.
			switch (type) {
			
			case 'a':
				LowerCaseAlpha.increment(startValue, length);
				break;
			case 'A':
				UpperCaseAlpha.increment(startValue, length);
				break;
			default:
                throw new CWRuntimeException("Impossible State Reached " + THIS_CLASS_NAME + " Method : range(String, String, char)");
			}
		}
	}
}
