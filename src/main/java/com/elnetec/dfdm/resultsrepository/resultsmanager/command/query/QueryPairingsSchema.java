/*
 * Chooses the pairing entity from the requested pairing on every call, then runs the shared
 * pairing query. Because the builder is set on every call, the same instance can run again after
 * the base class clears it.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

public class QueryPairingsSchema extends QueryPairings
{
	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException
	{
		ResultsPairing pairing = (ResultsPairing) _args.get("Pairings");
		this.qBldr = new QueryBuilder(getPairingsEntity(pairing));

		return super.execute(sessionMgr);
	}
}
