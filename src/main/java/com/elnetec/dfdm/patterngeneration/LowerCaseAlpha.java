package com.elnetec.dfdm.patterngeneration;

/*
 * Overview:
 *   The LowerCaseAlpha class extends the AlphaElement Class.  The LowerCaseAlpha
 *   class represents a single Substitution Symbol in the GPPS Data File.  The
 *   Constructors build all of the items represented by the Substitution Symbol,
 *   either every letter a-z or the values given in a value set.
 */
class LowerCaseAlpha extends AlphaElement {

	private final static char lowOrder = 'a';
	private final static char highOrder = 'z';
	
	LowerCaseAlpha() {
		Character c = lowOrder;
		while (c <= highOrder) {
			values.add(c.toString());
			c++;
		}
	}
	
	LowerCaseAlpha(String valueSet) {
		addAlphaSet(valueSet, 'a');
	}
	
	/**
	 * Adds one to value as a base-26 number over a..z, carrying leftward: "az" becomes "ba", and
	 * {'\0','z'} becomes "aa" by filling the nearest '\0'. All 'z' with no padding wraps to all
	 * 'a'.
	 */
	static void increment(char[] value, int length) {

		for (int idx = length - 1; idx >= 0; idx--) {
			if (value[idx] == '\0') {
				value[idx] = lowOrder;
				break;
			}
			else if (value[idx] < highOrder) {
				value[idx]++;
				break;
			}
			else {
			    value[idx] = lowOrder;
			}
		}
	}
}
