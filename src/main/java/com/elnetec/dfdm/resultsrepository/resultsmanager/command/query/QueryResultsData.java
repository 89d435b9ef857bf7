/*
 * Runs the QueryResults lookup with a QueryBuilder built on "DataResults".
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryResultsData extends QueryResults
{
	public QueryResultsData()
    {
        super();
        qBldr = new QueryBuilder("DataResults");
    }
}
