package com.elnetec.dfdm.resultsrepository;

/**
 * Extends the <code>AbstractTextDiffBatch<code> adding the ability to provide information 
 * regarding correlated line differences in a schema compare operation.
 */
public class SchemaDiffBatch extends AbstractTextDiffBatch {
	//Byte offset where next line should be placed offset from base file
	//starting from zero value
	private long       baseOffset         = 0 ;
	//Byte offset where next line should be placed offset from test file
	//starting from zero value 
	private long       testOffset         = 0 ;
	//Line number where to move to in the GUI
	private long       moveToLine         = 0 ;
	
	/**
	 * Constructor
	 * @param size
	 */
	public SchemaDiffBatch(long size){
		// Both offsets and moveToLine start at zero until set.
		super(size) ;	
	}

	/**
	 * Returns byte offset from the beginning of the file where next batch of Diffs should be placed.  This information is
	 * taken from the base schema file <code>DiffFilter<code>.
	 * @return long The byte offset.
	 */
	public long getBaseOffset()
	{
			return baseOffset ;
	}
	/**
	 * Sets byte offset from the beginning of the file where next batch of Diffs should be placed. This information is
	 * taken from the base schema file <code>DiffFilter<code>.
	 * @param start The byte offset.
	 */
	public void setBaseOffset(long start){
		// Zero means the start of the base file. The value is stored as given, with no range
		// check.
		this.baseOffset = start ;
	}
	/**
	 * Returns byte offset from the beginning of the file where next batch of Diffs should be placed. This information is
	 * taken from the test schemafile <code>DiffFilter<code>.
	 * @return long The byte offset.
	 */
	public long getTestOffset(){
		return testOffset ;
	}

	/**
	 * Sets byte offset from the beginning of the file where next batch of Diffs should be placed. This information is
	 * taken from the test schema file <code>DiffFilter<code>.
	 * @param start The byte offset.
	 */
	public void setTestOffset(long start) {
		// Counted from the start of the test file, independently of the base offset.
		this.testOffset = start ;
	}
	
	/**
	 * Sets thr line number to move to during the data insert operation.
	 * @param move Line number.
	 */
	public void setMoveToLine(long move) {
		// Only stored; nothing in this class ties it to the offsets.
		moveToLine = move ;
	}
	
	/**
	 * Gets the line number to move to.
	 * @return long line number.
	 */
	public long getMoveToLine(){
		return moveToLine ;
	}
}
