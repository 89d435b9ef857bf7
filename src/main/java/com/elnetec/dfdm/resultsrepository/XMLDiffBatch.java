package com.elnetec.dfdm.resultsrepository;

public class XMLDiffBatch extends AbstractTextDiffBatch {

	//Holds the offset to from the start of the file to the next 
	//address of information to retrieve.
	private long batchOffset = 0 ;
	//Indicates if we are getting the base different from the test
	private boolean getBase = false ;
	//Indicates the current SID path that we are depicting the difference on.
	private String sidPath ;
	
	/**
	 * @param size
	 */
	public XMLDiffBatch(long size) {
		super(size);
	}
	/**
	 * Gets the offset index into the file containing the next batch of differences.
	 * @return long
	 */
	public long getBatchOffset() {
		return batchOffset;
	}

	/**
	 * Sets the next batch offset index from the start of the file that will be used to retrieve the next batch of differences.
	 * @param start
	 */
	public void setBatchOffset(long start) {
		this.batchOffset = start;
	}

	/**
	 * Indicates we are now getting differences relative to a different SID parent element
	 */
	public void setSidPath(String path, boolean getBase) {
		// The path and the base flag are always set together, so gettingBase describes the side
		// for the current sidPath.
		sidPath = path ;
		this.getBase = getBase ;
	}
	
	/**
	 * Returns the present path to the current SID.
	 * @return String The path
	 */
	public String getSidPath() {
		// Null until setSidPath is called.
		return sidPath ;
	}
	
	/**
	 * Flags indicating whether we are getting a differente from the Base or Test
	 * @return boolean
	 */
	public boolean gettingBase() {
		return getBase ;
	}
}
