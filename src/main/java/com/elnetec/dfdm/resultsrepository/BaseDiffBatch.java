package com.elnetec.dfdm.resultsrepository;

public abstract class BaseDiffBatch {
    //Batch size
    private long       batchSize          = 0 ;
	/**
	 * Constructs the base class with a size.
	 * @param size Batch size
	 */
    public BaseDiffBatch(long size){
        // The size is stored as given; nothing here checks that it is positive.
        batchSize = size ;
    }
    public long getBatchSize(){
        return batchSize ;
    }
	public void setBatchSize(long size){
		batchSize = size ;
	}
}
