/*
 * Looks up pairings of the DataResultsPairing entity through the shared pairing query.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryPairingsData extends QueryPairings
{
    public QueryPairingsData()
    {
        this.qBldr = new QueryBuilder("DataResultsPairing");
    }
}
