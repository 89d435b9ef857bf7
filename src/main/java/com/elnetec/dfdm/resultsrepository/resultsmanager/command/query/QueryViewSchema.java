package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;

import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.Session;

public class QueryViewSchema extends QuerySchemaPairings {
    
    /**
     * The constructor for the QueryViewSchema.
     */
    public QueryViewSchema () {
        super();
    }
    
    /**
     * This method sets the view results pairing list.
     * 
     * @param qpairing the SchemaResultsPairing
     * @param orig_pairing the SchemaResultsPairing
     */
    @SuppressWarnings("boxing")
    @Override
    protected void setPairingsList(SchemaResultsPairing qpairing, SchemaResultsPairing orig_pairing) {
        // Forces the lazy view list to load while the session is open. orig_pairing then receives
        // a populated list that stays usable after the session closes.
        Hibernate.initialize(qpairing.getViewResultsPairingSet().getViewResultsPairingList());
        orig_pairing.getViewResultsPairingSet().setViewResultsPairingList(
            qpairing.getViewResultsPairingSet().getViewResultsPairingList());
       
    }
    
    /**
     * This method sets the view results pairing list.
     * 
     * @param pairing the SchemaResultsPairing
     * @param resultset the List of resultset
     */
    @Override
    protected void setPairingsList(SchemaResultsPairing pairing, List resultset) {
        pairing.getViewResultsPairingSet().setViewResultsPairingList(resultset);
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
        // The conditions after "where " come from addFilterStatement, and setFilterBindParams must
        // follow to bind the same placeholders. The filter runs over the view list's elements
        // rather than a table.
        StringBuffer stmt = new StringBuffer("where "); //$NON-NLS-1$

        addFilterStatement(stmt);

        org.hibernate.Query query = session.createFilter(
            pairing.getViewResultsPairingSet().getViewResultsPairingList(), stmt.toString());

        setFilterBindParams(query);

        return query.list();
    }
}
