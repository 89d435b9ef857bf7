package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryPreviousXML extends QueryFirstXML
{
	/**
     * set the offset of the first element of the previous batch
     * 
     */
    @Override
	protected void setBatch()
    {
    	// Step back one batch and clamp at 0. For example, offset 30 with size 50 gives 0.
    	long startIdx = batch.getBatchOffset() - batch.getBatchSize();
    	if (startIdx < 0L)
    	{
    		batch.setBatchOffset(0L);
    	}
    	else
    	{
    		batch.setBatchOffset(startIdx);
    	}
    }

}
