package com.elnetec.dfdm.util.random;

/**
 * This class represents a NULL value.  Because <code>null</code> cannot be
 * stored in any collections, we need an indicator that represents a "null"
 * value.
 */
public class NullValue {
	
	/**
	 * The single shared instance. The private constructor makes an identity comparison sufficient.
	 */
	public static final NullValue NULL_VALUE = new NullValue();
	
	private NullValue() {
	}
	
}
