package com.elnetec.dfdm.ddefcbl;

/**
 *  CBLRedefObject 
 */
public class CBLRedefObject {
	String target;
	int type;
	/**
	 * Single bits, so type can hold both: R_HBOUND | R_LBOUND = 0xC0.
	 */
	public static final int R_HBOUND=0x80;          //cobol high bound adjustment
	public static final int R_LBOUND=0x40;          //cobol low bound adjustment


	/**
	 * Constructor 
	 */
	public CBLRedefObject(){
	}


	/**
	 * @param type
	 * @param target
	 */
	public CBLRedefObject(int type, String target) 
	{
		// Argument order is type first, then target; the no-argument constructor leaves target
		// null and type 0.
		this.type = type;
		this.target = target;
	}

	/**
	 * @return String - the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @return int - the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param string - the String value to set the target to
	 */
	public void setTarget(String string) {
		target = string;
	}

	/**
	 * @param i - the int value to set the type to
	 */
	public void setType(int i) {
		type = i;
	}

}
