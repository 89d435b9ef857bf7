package com.elnetec.dfdm.resultsrepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the base and test sides in parallel, each with a total count, a list of diff batches, a
 * first row and a last queried row.
 */
public abstract class AbstractTextDiffBatch extends BaseDiffBatch{

	//Holds the number of base file differences
	private long       totalBaseDiffs    = 0 ;
	//Holds the number of test file differences
	private long       totalTestDiffs    = 0 ;
	//List contiaining batches of base diffs
	private List       baseDiffs         = new ArrayList() ;
	//List contiaining batches of test diffs
	private List       testDiffs         = new ArrayList() ;
	//Row where first diff line starts in Result Rep
	private long       firstBaseRow      = 0 ;
	//Row where first diff line starts in Result Rep
	private long       firstTestRow      = 0 ;
	//Last row queried
	private long		lastBaseRow       = 0 ;
	//Last row queried
	private long		lastTestRow       = 0 ;
	
	public AbstractTextDiffBatch(long size){
		super(size) ;
	}
	
	public void setTotalBaseDiffs(long totalDiffs){
		this.totalBaseDiffs = totalDiffs ;
	}
	public long getTotalBaseDiffs(){
		return totalBaseDiffs ;
	}
	public void setTotalTestDiffs(long totalDiffs){
		this.totalTestDiffs = totalDiffs ;
	}
	public long getTotalTestDiffs(){
		return totalTestDiffs ;
	}
	
	public List getBaseDiffs(){
		return baseDiffs ;
	}
	public void setBaseDiffs(List diffs){
			this.baseDiffs = diffs ;
	}
	public List getTestDiffs(){
		return testDiffs ;
	}
	public void setTestDiffs(List diffs){
			this.testDiffs = diffs ;
	}
	
	/**
	 * Clears the current lists in place, so a list handed in through setBaseDiffs or setTestDiffs
	 * is emptied too and must support clear.
	 */
	public void clearAll(){
		getBaseDiffs().clear() ;
		getTestDiffs().clear() ;
	}
	public void setLastBaseRow(long row){
		lastBaseRow = row ;
	}
	public long getLastBaseRow(){
		return lastBaseRow ;
	}
	public void setLastTestRow(long row){
		lastTestRow = row ;
	}
	
	public long getLastTestRow(){
		return lastTestRow ;
	}
	public void setFirstBaseRow(long row){
		firstBaseRow = row ;
	}
	
	public long getFirsttBaseRow(){
		return firstBaseRow ;
	}
	public void setFirstTestRow(long row){
		firstTestRow = row ;
	}
	public long getFirstTestRow(){
		return firstTestRow ;
	}
}
