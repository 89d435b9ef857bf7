/*
 * Fills the stored-procedure pairing list of a schema pairing for QuerySchemaPairings.execute,
 * either with the whole lazily held collection or with a subset filtered by diff type.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;

import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.Session;

public class QuerySPSchema extends QuerySchemaPairings
{
    protected void setPairingsList( SchemaResultsPairing qpairing, SchemaResultsPairing orig_pairing )
    {
        // Forces the lazy collection to load while the session is still open, because execute
        // closes the session before the caller reads the list.
        Hibernate.initialize( qpairing.getSPResultsPairingSet().getSPResultsPairingList() );
        orig_pairing.getSPResultsPairingSet().setSPResultsPairingList( qpairing.getSPResultsPairingSet().getSPResultsPairingList() );
    }
    protected void setPairingsList(SchemaResultsPairing pairing, List resultset)
    {
        pairing.getSPResultsPairingSet().setSPResultsPairingList( resultset );
    }

    protected List createFilter(Session session, SchemaResultsPairing pairing)
    {
        StringBuffer stmt = new StringBuffer("where ");
        
        addFilterStatement( stmt );
        // The HQL condition is applied to the elements of the collection, with this referring to
        // each SP pairing; execute only calls this when a filter flag is set, so the where is
        // never left bare.
        org.hibernate.Query query = session.createFilter(pairing.getSPResultsPairingSet().getSPResultsPairingList(), stmt.toString());
        setFilterBindParams(query);
        
        return query.list();

    }
}
