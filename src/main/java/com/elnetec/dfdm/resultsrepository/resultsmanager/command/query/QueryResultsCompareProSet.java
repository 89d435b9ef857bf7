/*
 * Runs the QueryResults lookup with a QueryBuilder built on "SetResults".
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryResultsCompareProSet extends QueryResults
{
	public QueryResultsCompareProSet()
    {
        super();
        qBldr = new QueryBuilder("SetResults");
    }
}
