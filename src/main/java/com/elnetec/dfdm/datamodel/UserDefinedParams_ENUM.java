/*
 * Enum pattern in which each constant adds itself to a static list when it is constructed. Parse
 * searches that list by text, and getValues copies it to an array in creation order.
 */
package com.elnetec.dfdm.datamodel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Generic implementation of UserDefinedParams ENUM.
 */
public class UserDefinedParams_ENUM {
	/**
	 * Must be declared above the constants. Static fields initialise in source order, so if the
	 * constants came first the constructor would add to a null list and class initialisation would
	 * fail.
	 */
	private static ArrayList<UserDefinedParams_ENUM> values = new ArrayList<UserDefinedParams_ENUM>();
	private String value = null;
	
	// Possible UserDefinedParams_ENUM values
	//-----------------------------------------------------------------------------------
	public final static UserDefinedParams_ENUM FIELD_TYPE = new UserDefinedParams_ENUM("<Field Type>");
	public final static UserDefinedParams_ENUM FIELD_SIZE = new UserDefinedParams_ENUM("<Field Size>");

	// Constructor
	//-----------------------------------------------------------------------------------
	private UserDefinedParams_ENUM(String s) {
		value = s;
		values.add(this);
	}

	// Enumerator Parse Method
	//-----------------------------------------------------------------------------------
	/**
	 * This will parse a String and return the appropriate UserDefinedParams_ENUM Type
	 */
	public static UserDefinedParams_ENUM parse(String s) {
		Iterator<UserDefinedParams_ENUM> itr = values.iterator();
		// Linear search in creation order: "<Field Size>" passes FIELD_TYPE and matches FIELD_SIZE
		// on the second step. A null argument matches nothing and ends in
		// IllegalArgumentException, not NullPointerException.
		while (itr.hasNext()) {
			UserDefinedParams_ENUM e = itr.next();
			if (e.toString().equals(s)){
				return e;
			}
		}
			
		throw new IllegalArgumentException("Value: \"" + s + "\" is not an accepted UserDefinedParams_ENUM value.");
	}

	// To String Method
	//-----------------------------------------------------------------------------------
	public String toString() {
		return value;
	}
	
	public static UserDefinedParams_ENUM[] getValues(){
		// The array is sized to the list, so toArray fills and returns this new array, and
		// changing it leaves the list unchanged.
		UserDefinedParams_ENUM[] v = new UserDefinedParams_ENUM[values.size()];
		return values.toArray(v);
	}
}
