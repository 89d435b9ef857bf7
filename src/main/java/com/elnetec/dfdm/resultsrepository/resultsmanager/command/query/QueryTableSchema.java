package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;

import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.Session;

public class QueryTableSchema extends QuerySchemaPairings {
    /**
     * The constructor for the QueryTableSchema.
     */
    public QueryTableSchema() {

    }

    /**
     * This method sets the table results pairing list.
     * 
     * @param qpairing the SchemaResultsPairing
     * @param orig_pairing the SchemaResultsPairing
     */
    @Override
    protected void setPairingsList(SchemaResultsPairing qpairing,
            SchemaResultsPairing orig_pairing) {
        // Forces the lazy list to load while the session is open. orig_pairing then receives a
        // populated list that stays usable after the session closes.
        Hibernate.initialize(qpairing.getTableResultsPairingSet()
                .getTableResultsPairingList());
        orig_pairing.getTableResultsPairingSet().setTableResultsPairingList(
                qpairing.getTableResultsPairingSet().getTableResultsPairingList());
    }

    /**
     * This method sets the table results pairing list.
     * 
     * @param pairing the SchemaResultsPairing
     * @param resultset the List of resultset
     */
    @Override
    protected void setPairingsList(SchemaResultsPairing pairing, List resultset) {
        pairing.getTableResultsPairingSet().setTableResultsPairingList(resultset);
    }

    /**
     * This method executes the query filter.
     * 
     * @param session the Session
     * @param pairing the SchemaResultsPairing
     * @return filtered List
     */
    @SuppressWarnings("unchecked")
    @Override
    protected List createFilter(Session session, SchemaResultsPairing pairing) {
        // The conditions after "where " come from addFilterStatement. setFilterBindParams must run
        // afterwards to bind the same placeholders. createFilter queries the elements of the
        // collection rather than a table.
        StringBuffer stmt = new StringBuffer("where ");

        addFilterStatement(stmt);
        org.hibernate.Query query = session.createFilter(pairing.getTableResultsPairingSet()
                .getTableResultsPairingList(), stmt.toString());

        setFilterBindParams(query);

        return query.list();
    }

}
