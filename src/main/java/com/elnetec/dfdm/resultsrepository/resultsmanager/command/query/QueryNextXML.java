/*
 * Pages XML differences like the first-page query, but advances the batch offset by one batch
 * size.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryNextXML extends QueryFirstXML
{
	@Override
    protected void setBatch()
    {
        long startIdx = batch.getBatchOffset() + batch.getBatchSize();
        batch.setBatchOffset(startIdx);
    }
}
