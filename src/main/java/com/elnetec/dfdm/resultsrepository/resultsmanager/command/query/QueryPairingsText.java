/*
 * Looks up pairings of the TextResultsPairing entity.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

public class QueryPairingsText extends QueryPairings
{
	public QueryPairingsText()
	{
		this.qBldr = new QueryBuilder("TextResultsPairing");
	}
}
