package com.elnetec.dfdm.resultsrepository;

/**
 * Extends the <code>AbstractTextDiffBatch<code>
 * adding the ability to provide text information 
 * regarding difference list size and batch size. 
 * This class has various members that can be used to determine information regarding
 * the current difference batch as well as master list size. 
 */
public class TextDiffBatch extends AbstractTextDiffBatch {

	//Byte offset where next line should be placed offset from base file
	//starting from zero value
	private long       baseOffset		    = 0 ;
	//Byte offset where next line should be placed offset from test file
	//starting from zero value 
	private long       testOffset		    = 0 ;
	//Byte offset where current Base Limit is
	private long		baseLimitOffset		= 0 ;
	//Byte offset where current Test Limit is
	private long		testLimitOffset     = 0 ;
	//Line number where to move to in the GUI after data Insert
	private long       moveToLine		    = 0 ;
	
	/**
	 * For each side, tracks the offset where the next batch goes and a limit offset where the most
	 * recent diff sits; all of them start at zero.
	 */
	public TextDiffBatch(long size){
		super(size) ;
	}
	
	
	/**
	 * Gets the line number to move to.
	 * @return long line number.
	 */
	public long getMoveToLine(){
		return moveToLine ;
	}
	/**
	 * Returns byte offset from the beginning of the file where next batch of Diffs should be placed.  This information is
	 * taken from the diff filter.
	 * @return long The byte offset.
	 */
	public long getBaseOffset()
	{
			return baseOffset ;
	}
	/**
	 * Sets byte offset from the beginning of the file where next batch of Diffs should be placed. This information is
	 * taken from the DiffFilter 
	 * @param start The byte offset.
	 */
	public void setBaseOffset(long start){
		this.baseOffset = start ;
	}
	/**
	 * Returns the byte offset of the current Base limit. This information is taken from the DiffFilter
	 * @return long The byte offset
	 */
	public long getBaseLimitOffset(){
	
		return baseLimitOffset ;
	}
	/**
	 * Sets the present offset from the beginning of the file where the most recent Diff resides.
	 * @param offset The byte offset
	 */
	public void setBaseLimitOffset(long offset){
		// Nothing here keeps the limit offset and the next offset in any particular order; callers
		// set both.
		baseLimitOffset = offset ;
	}
	/**
	 * Sets byte offset from the beginning of the file where next batch of Diffs should be placed. This information is
	 * taken from the DiffFilter. 
	 * @param start The byte offset.
	 */
	public void setTestOffset(long start) {
		this.testOffset = start ;
	}
	/**Returns byte offset from the beginning of the file where next batch of Diffs should be placed. This information is
	 * taken from the DiffFilter
	 * @return long The byte offset.
	 */
	public long getTestOffset(){
		return testOffset ;
	}

	/**
	 * Sets the byte offset of the current Test limit. This information is
	 * taken from the DiffFilter
	 * @param offset The byte offset.
	 */
	public void setTestLimitOffset(long offset) {
		// Set independently of setTestOffset; the two test offsets are never checked against each
		// other.
		testLimitOffset = offset;
	}
	/**
	 * Gets the byte offset of the current Test limit. This information is
	 * taken from the DiffFilter
	 * @return long The byte offset.
	 */
	public long getTestLimitOffset() {
		return testLimitOffset ;
	}

	/**
	 * Sets thr line number to move to during the data insert operation.
	 * @param move Line number.
	 */
	public void setMoveToLine(long move) {
		// Stays at zero until this is called.
		moveToLine = move ;
	}
	
	

	
}
