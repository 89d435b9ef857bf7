/*
 * Looks up pairings of the XMLResultsPairing entity.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryPairingsXML extends QueryPairings
{
    public QueryPairingsXML()
    {
        this.qBldr = new QueryBuilder("XMLResultsPairing");
    }
}
