/*
 * A two-value constant class with a text form. parse maps "Yes" and "No" to the shared YES and NO
 * instances, and toString gives the text back, so parse(x.toString()) returns x and == comparison
 * works.
 */
package com.elnetec.dfdm.datamodel;

public final class MoveNullFieldsToTarget_ENUM 
{
	private String _MoveNullFieldsToTarget_ENUM;
	
	public static final MoveNullFieldsToTarget_ENUM YES = new MoveNullFieldsToTarget_ENUM("Yes");
	public static final MoveNullFieldsToTarget_ENUM NO = new MoveNullFieldsToTarget_ENUM("No");
	
	private MoveNullFieldsToTarget_ENUM(String value) {
		_MoveNullFieldsToTarget_ENUM=value;
	}
	public static MoveNullFieldsToTarget_ENUM parse(String name)
    {
        // Matching is exact and case-sensitive: "yes" throws IllegalArgumentException, and a null
        // name throws NullPointerException from equals.
        if (name.equals("No"))  return NO;
        if (name.equals("Yes")) return YES;

        throw new IllegalArgumentException("  Value: \"" + name + "\" is not an accepted " + "MoveNullFieldsToTarget_ENUM" + " value.");
    }

    public String toString() {
		return _MoveNullFieldsToTarget_ENUM;
	}

}
