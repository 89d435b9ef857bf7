/*
 * Stores one constant value for the pattern engine after stripping its escaping backslashes; the
 * static length method applies the same escape rule to count the characters that value would have.
 */
package com.elnetec.dfdm.patterngeneration;

import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Overview:
 *   The constant element consists of the list of String objects that
 *   represents a specific element of the Pattern Engine.  A backslash
 *   in the constant escapes the character that follows it.
 */
class ConstantElement extends PatternElement {
	
	private final static String THIS_CLASS_NAME = ConstantElement.class.getName();
	
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
	
	ConstantElement() {
		
	}
	
	ConstantElement(String constant) {
		 addConstant(constant);
	 }
	
	private void addConstant(String constant) {
		
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : addConstant(String)");

		boolean escapeNext = false;
		char targetCharacter = 0;
		StringBuilder value = new StringBuilder();
		int valueLength = constant.length();
		
		for(int idx = 0; idx < valueLength; idx++) {
			targetCharacter = constant.charAt(idx);
			
			if (escapeNext) {
				// A character that follows a backslash falls through to the append below, so an
				// escaped backslash is kept as one backslash.
				escapeNext = false;
			}
			else if (targetCharacter == '\\') {
				escapeNext = true;
				// Skipping the append drops the escaping backslash itself, so a lone trailing
				// backslash is lost.
				continue;
			}
			
			value.append(targetCharacter);
		}
		
		// Exactly one value is added, and it is an empty string when the constant is empty.
		values.add(value.toString());
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : addConstant(String)");
	}
	
	/**
	 * Counts the characters addConstant would keep; for example, a\,b gives 3.
	 */
	static int length(String valueSet) {
 		_javaLogger.log(Level.FINE, "Entering Class : "+THIS_CLASS_NAME+" Method : length(String)");
		int maxLength = 0;
		boolean escapeNext = false;
		char targetCharacter = 0;
		int valueLength = valueSet.length();
		
		for(int idx = 0; idx < valueLength; idx++) {
			targetCharacter = valueSet.charAt(idx);
			
			if (escapeNext) {
				maxLength++;
				escapeNext = false;
			}
			else if (targetCharacter == '\\') {
				escapeNext = true;
			}
			else {
				maxLength++;
			}
		}
		
		_javaLogger.log(Level.FINE, "Exiting Class : "+THIS_CLASS_NAME+" Method : length(String)");
		
		return maxLength;
	}
}
