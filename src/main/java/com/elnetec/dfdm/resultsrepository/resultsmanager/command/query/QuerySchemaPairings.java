/*
 * Loads the detail pairing list for one schema pairing, optionally excluding rows by diff type,
 * and copies it onto the caller's detached pairing. execute reads the pairing and a
 * SchemaDiffFilter from _args, opens a Hibernate session and transaction, and calls the abstract
 * setPairingsList and createFilter hooks that subclasses implement for one kind of detail.
 * addFilterStatement and setFilterBindParams together build and bind the diff-type condition; both
 * read the filter field that execute sets, so they only work after execute has stored it.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.SchemaManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public abstract class QuerySchemaPairings extends Query
{ 
    protected QueryBuilder qBuilder;
    protected SchemaDiffFilter filter;
    
    public Object execute(ResultsManager sessionMgr) throws ResultsException
    {
        // Empty or missing arguments are rejected before any session is opened.
        if ( _args == null || _args.size() == 0 )
        {
            throw new TransactionException("Null target record cannot be added, updated, or removed");  
        }

        ResultsPairing pairing = (ResultsPairing)_args.get("Pairings");
        
        // A pairing that is not a schema pairing is returned as the inherited resultSet, with no
        // database access.
        if ( !(pairing instanceof SchemaResultsPairing) )
            return resultSet;
        
        filter = (SchemaDiffFilter)_args.get("DiffFilter");

        Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
        Transaction txn = session.beginTransaction();
        
        try
        {
            //Get Hibernate proxy to use in loading base data.
            SchemaResultsPairing qPairing 
                = (SchemaResultsPairing) session.load( getPairingsEntity( pairing ), new Long( ( (SchemaResultsPairing)pairing ).getPairingID() ) );           
            
            // With any filter flag set, the subclass runs a filtered query over the loaded
            // collection and stores the result on the caller's pairing; otherwise the whole
            // collection is loaded through the proxy and copied across.
            if ( hasFilters() )
            {
                resultSet = createFilter( session, qPairing );
                setPairingsList((SchemaResultsPairing)pairing, resultSet);
            }
            else
            {
                setPairingsList(qPairing, (SchemaResultsPairing)pairing);
            }
                
            // Flushing, evicting and clearing before commit leaves the copied lists detached from
            // this session, which the finally block closes.
            session.flush();
            session.evict(qPairing);
            session.clear();
            txn.commit();
            
            if ( pairing instanceof SchemaResultsPairing )
            {
                // Table and view detail lists inside the copied pairings are reset to empty lists,
                // so touching them after the session closes does not try to load every field, key
                // and index pairing.
                Iterator itr = ((SchemaResultsPairing)pairing).getTableResultsPairingSet().getTableResultsPairingList().iterator();
                while ( itr.hasNext() )
                {
                    TableResultsPairing pair = (TableResultsPairing)itr.next();
                    pair.setFieldPairings( new ArrayList() );
                    pair.setKeyPairings( new ArrayList() );
                    pair.setIndexKeyPairings( new ArrayList() );
                    pair.setForeignKeyPairings( new ArrayList() );
                }
                
                itr = ((SchemaResultsPairing)pairing).getViewResultsPairingSet().getViewResultsPairingList().iterator();
                while ( itr.hasNext() )
                {
                    ViewResultsPairing pair = (ViewResultsPairing)itr.next();
                    pair.setFieldPairings( new ArrayList() );
                }
            }
            ( (SchemaManager)sessionMgr ).prepareDetailTablesForQuery( pairing );
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw new ResultsException(ex.getMessage());
        }
        finally
        {
            // Any path that did not reach commit, including an exception thrown before it, rolls
            // the transaction back before the session is closed.
            if ( txn.getStatus() != TransactionStatus.COMMITTED )
                txn.rollback();
            if ( session != null && session.isOpen() )
                session.close();
        }
        
        // With a filter this is the filtered list; otherwise resultSet keeps whatever value it
        // held before the call.
        return resultSet;
    }
    
    protected abstract void setPairingsList(SchemaResultsPairing qpairing, SchemaResultsPairing orig_pairing);
    protected abstract void setPairingsList(SchemaResultsPairing pairing, List resultset);
    protected abstract List createFilter(Session session, SchemaResultsPairing pairing);
    
    /**
     * Joins one condition per set flag with AND; e.g. deletes and updates filtered gives
     * this.DiffType!= :del AND this.DiffType!= :upd followed by a space, since the trailing space
     * from setFilter keeps each AND separated.
     */
    protected void addFilterStatement(StringBuffer stmt)
    {
        int count = 0;
        
        if ( filter.getFilterDeletes() )
        {
            setFilter( stmt, "del" );
            count++;
        }
        if ( filter.getFilterInserts() )
        {
            if ( count > 0 )
                stmt.append("AND ");
            setFilter( stmt, "ins" );
            count++;
        }
        if ( filter.getFilterUpdates() )
        {
            if ( count > 0 )
                stmt.append("AND ");
            setFilter( stmt, "upd" );
        }
    }
    
    protected void setFilter(StringBuffer stmt, String diffParam)
    {
        stmt.append( "this.DiffType!= :" + diffParam + " ");
    }
    
    /**
     * Must bind exactly the names addFilterStatement wrote, so both check the same three flags; a
     * mismatch makes Hibernate reject the query.
     */
    protected void setFilterBindParams( org.hibernate.Query query )
    {
        if ( filter.getFilterDeletes() )
            query.setParameter("del", DiffType_ENUM.DELETE.toString() );
        if ( filter.getFilterInserts() )
            query.setParameter("ins", DiffType_ENUM.INSERT.toString() );
        if ( filter.getFilterUpdates() )
            query.setParameter("upd", DiffType_ENUM.UPDATE.toString() );
    }
    
    /**
     * True when at least one flag is set; execute relies on this so createFilter never receives a
     * bare where clause.
     */
    private boolean hasFilters()
    {
        if ( filter.getFilterDeletes() )
            return true;
        if ( filter.getFilterInserts() )
            return true;
        if ( filter.getFilterUpdates() )
            return true;
        return false;
    }
}
