package com.elnetec.dfdm.resultsrepository;

import java.util.ArrayList;
import java.util.List;

public class DiffBatch extends BaseDiffBatch {
    //Holds the size of the entire ResultPairing object
    private long       totalDiffs         = 0 ;
    private long       batchStart         = 0 ;
    //Last row queried
    private long       lastRowNumber      = 0 ;
    private long       firstRow           = 0 ;
    //Last row queried
    private long       lastRow            = 0 ;    
    /**
     * Replaced by setBatchDiffs and emptied by clearBatchDiffs, both while holding diffsLock.
     */
    private List       batchDiffs         = new ArrayList() ;
	//used to sync modification of the difflist. This is currently
	//needed to sync access between the current thread and the one
	//running the DiffQueryOperation class.
	public final Object diffsLock = new Object();
		
	public DiffBatch(long size){
		super(size) ;
	}
	public void setTotalDiffs(long totalDiffs){
		this.totalDiffs = totalDiffs ;
	}
	public long getTotalDiffs(){
		return totalDiffs ;
	}
		
	public long getBatchStart(){
		return batchStart ;
	}
	public void setBatchStart(long start){
		batchStart = start ;
	}
	public long getLastRowNumber(){
		return lastRowNumber ;
	}
	
	public void setLastRowNumber(long tot){
		lastRowNumber = tot ;
	}
	
	public long getFirstQueryRow(){
		return firstRow ;
	}
	
	public void setFirstQueryRow(long last){
		firstRow = last ;
	}
	
	public long getLastQueryRow(){
		return lastRow ;
	}
	
	public void setLastQueryRow(long last){
		lastRow = last ;
	}
	
	/**
	 * Returns the live list without taking diffsLock. A caller reading it while another thread
	 * clears or replaces it needs to hold diffsLock itself.
	 */
	public List getBatchDiffs(){
		return batchDiffs ;
	}
	public void setBatchDiffs(List diffs){
		synchronized(diffsLock){
			batchDiffs = diffs ;
		}
	}
	public void clearBatchDiffs(){
		synchronized(diffsLock){
			batchDiffs.clear() ;
		}
	}

}
