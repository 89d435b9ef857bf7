/*
 * Sets up the inherited query builder for the XMLResults entity.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryResultsXML extends QueryResults
{
    public QueryResultsXML()
    {
        qBldr = new QueryBuilder("XMLResults");
    }
}
