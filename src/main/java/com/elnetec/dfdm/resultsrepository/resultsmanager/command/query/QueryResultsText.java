/*
 * Sets up the inherited query builder for the TextResults entity.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryResultsText extends QueryResults
{
    public QueryResultsText()
    {
        qBldr = new QueryBuilder("TextResults");
    }
}
