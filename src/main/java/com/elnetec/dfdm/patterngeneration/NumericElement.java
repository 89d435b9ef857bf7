package com.elnetec.dfdm.patterngeneration;

import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Overview:
 *   The numeric element consists of the list of String objects that
 *   represents a specific element of the Pattern Engine.
 */
class NumericElement extends PatternElement {
	
	private final static String THIS_CLASS_NAME = NumericElement.class.getName();
	
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	
	NumericElement () {
		/* Create a NumericElement that contains 0-9 */
		for(int d = 0; d < 10; d++) {
			values.add(Integer.toString(d));
		}
	}
	
	NumericElement(String valueSet) {
		addNumericSet(valueSet);
	}

	private void addNumericSet(String valueSet) {
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : addNumericSet(String)");

		boolean escapeNext = false;
		char targetCharacter = 0;
		StringBuilder value = new StringBuilder();
		int valueLength = valueSet.length();
		int rangeLocation = 0;
		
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
				/* this is the start of a range, remember where the range value
				 * starts for later processing. */
				rangeLocation = value.length();
			}
			else if (targetCharacter == ',') {
				/* a comma indicates we have the end of a value or range */
				addSetValue(value.toString(), rangeLocation);
				rangeLocation = 0;
				value.setLength(0);
			}
			else {
				value.append(targetCharacter);
			}
		}
		
		addSetValue(value.toString(), rangeLocation);

		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : addNumericSet(String)");
}
	
	/**
	 * value holds both ends with the hyphen removed, and rangeLocation is where the second end
	 * starts. For example, 000-200 arrives as "000200" with rangeLocation 3.
	 */
	private void addSetValue(String value, int rangeLocation) {
		
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : addSetValue(String, int)");

        /* if rangeLocation is zero then there isn't a range value, this is a single
         * value between the inner [] such as [123].  Add the value to the
         * NumericElement. */
		if (rangeLocation > 0) {
			
			/* We have a range [000-200] that needs to add 000, 001 etc through
			 * 200.  Determine if there was a leading zero specified in either of
			 * the range values to determine if we need to pad the values with
			 * zeros. */
			String fmt = null;
			String fromString = value.substring(0, rangeLocation);
			String toString = value.substring(rangeLocation);
			// Zero padding applies only when the first end has more than one character and either
			// end starts with '0', and the width always comes from the first end. [000-200] gives
			// 000 through 200 with %03d, while [0-10] gives 0 through 10 unpadded.
			if (fromString.length() > 1 && (fromString.charAt(0) == '0' || 
				toString.charAt(0) == '0')) {
				fmt = String.format("%%0%dd", fromString.length());
			}
			else {
				fmt = String.format("%%d");
			}
			// Throws NumberFormatException when either end is empty, holds non-digits, or exceeds
			// int range.
			int fromInt = new Integer(fromString);
			int toInt = new Integer(toString);
			
			// A descending range is listed from high to low, keeping the order written: [5-3]
			// gives 5, 4, 3.
			if (fromInt > toInt) {
				for(int d = fromInt; d >= toInt; d--) {
					values.add(String.format(fmt, d));
				}
			}
			else {
				for(int d = fromInt; d <= toInt; d++) {
					values.add(String.format(fmt, d));
				}
			}
		}
		else {
			// Single values are stored exactly as written, leading zeros included.
			values.add(value.toString());
		}
		
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : addSetValue(String, int)");
	}
}
