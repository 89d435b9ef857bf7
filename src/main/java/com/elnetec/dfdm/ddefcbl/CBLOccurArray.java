package com.elnetec.dfdm.ddefcbl;

/**
 *  Class CBLOccurArray - holds the size and bounds of an occurs array
 */
public class CBLOccurArray {
	/**
	 * Public fields; the accessors add no checking.
	 */
	public int size;
	public int hmax;
	public int hbound;
	public int lmin;
	public int lbound;
	public int range;


	/**
	 * Constructor 
	 */
	public CBLOccurArray(){
	}



	/**
	 * Constructor for CBLOccurArray.
	 */
	public CBLOccurArray(int sizeIn, int hmaxIn, int hboundIn, int lminIn, int lboundIn) {
		super();
		// This constructor does not set range, which stays 0 until setRange is called; the
		// no-argument constructor leaves every field 0.
		size=sizeIn;
		hmax=hmaxIn;
		hbound=hboundIn;
		lmin=lminIn;
		lbound=lboundIn;

	}



	/**
	 * @return int
	 */
	public int getHbound() {
		return hbound;
	}

	/**
	 * @return int
	 */
	public int getHmax() {
		return hmax;
	}

	/**
	 * @return int
	 */
	public int getLbound() {
		return lbound;
	}

	/**
	 * @return int
	 */
	public int getLmin() {
		return lmin;
	}

	/**
	 * @return int
	 */
	public int getSize() {
		return size;
	}

	/**
	 * @return int - the range
	 */
	public int getRange() {
		return range;
	}

	/**
	 * @param i - the high bound
	 */
	public void setHbound(int i) {
		hbound = i;
	}

	/**
	 * @param i - the high max
	 */
	public void setHmax(int i) {
		hmax = i;
	}

	/**
	 * @param i - the low bound
	 */
	public void setLbound(int i) {
		lbound = i;
	}

	/**
	 * @param i - the low min
	 */
	public void setLmin(int i) {
		lmin = i;
	}

	/**
	 * @param i - the size
	 */
	public void setSize(int i) {
		size = i;
	}

	/**
	 * @param i - the range
	 */
	public void setRange(int i) {
		range = i;
	}

}
