/*
 * Loads the schema differences of a table or view pairing and copies them onto the pairing object
 * the caller passed in. execute loads the stored pairing, then picks queryFilter or queryAll. Each
 * runs Hibernate collection filters over the loaded collections and replaces the matching lists on
 * the caller's pairing: field, key, index-key and foreign-key pairings for tables, and only field
 * pairings for views. addFilterStatement and setFilterBindParams must test the same filter flags,
 * so that every named parameter in the filter string gets a value.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class QueryDifferenceSchema extends Query {

	private DiffFilter filter;
	
	/**
	 * The "Pairings" argument selects the branch by its runtime type, and for table and view
	 * pairings the "DiffFilter" argument must be a SchemaDiffFilter. Results reach the caller
	 * through the setters on its pairing; the returned resultSet is the inherited field, which
	 * this method does not assign.
	 */
	public Object execute(ResultsManager sessionMgr) throws ResultsException {

		// A null or empty argument map is rejected before any session or transaction is opened.
		if ((_args == null) || (_args.size() == 0)) {
			throw new TransactionException(
					"Null target record cannot be added, updated, or removed");
		}
		
		ResultsPairing pairing = (ResultsPairing) _args.get("Pairings");
		filter = (DiffFilter) _args.get("DiffFilter");
		
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();

		Transaction txn = session.beginTransaction();

		try {
			if ( pairing instanceof TableResultsPairing ) {
				// The stored entity is loaded by its table pairing ID, and its collections are
				// what the filters run over.
				TableResultsPairing tPairing = (TableResultsPairing) session.load(getPairingsEntity(pairing),
						new Long(((TableResultsPairing) pairing).getTablePairingID()));
						
				if (hasFilters((SchemaDiffFilter)filter)) {
					queryFilter(session, tPairing, (TableResultsPairing) pairing,(SchemaDiffFilter)filter) ;
				}
				else {
					queryAll(session, tPairing, (TableResultsPairing)pairing);
				}
				
				// Flushing, evicting the loaded pairing and clearing the session leaves no loaded
				// entity attached when the transaction commits and the session closes.
				session.flush();
				session.evict(tPairing);
				session.clear();
				
			}
			else if (pairing instanceof ViewResultsPairing) {
				ViewResultsPairing vPairing = (ViewResultsPairing) session.load(getPairingsEntity(pairing),
					new Long(((ViewResultsPairing) pairing).getTablePairingID()));
							
				if (hasFilters((SchemaDiffFilter)filter)) {
					queryFilter(session, vPairing, (ViewResultsPairing) pairing,(SchemaDiffFilter)filter) ;
				}
				else {
					queryAll(session, vPairing, (ViewResultsPairing)pairing);
				}
							
				session.flush();
				session.evict(vPairing);
				session.clear();

			}
			else if (pairing instanceof TextResultsPairing) {

			}
			// A pairing of any other type reaches this commit with nothing queried and nothing
			// copied.
			txn.commit();
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ResultsException(ex.getMessage());
		} finally {
			// On any path that did not commit, including a failed commit, the transaction is
			// rolled back, and the session is then closed.
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen()) {
				session.close();
			}
		}
		
		return resultSet;
	}


	/**
	 * Returns true as soon as one of the four hide flags is set; with none set, execute uses the
	 * unfiltered queryAll.
	 */
	private boolean hasFilters(SchemaDiffFilter theFilter) {
		if (theFilter.getFilterDeletes()) {
			return true;
		}
		if (theFilter.getFilterInserts()) {
			return true;
		}
		if (theFilter.getFilterUpdates()) {
			return true;
		}
		if (theFilter.getHideIdenticalLines()) {
			return true;
		}
		return false;
	}
	
	/**
	 * The same where-clause and bindings are reused for all four collections, so a filter that
	 * hides deletes hides them in the field, key, index-key and foreign-key lists alike.
	 */
	protected void queryFilter(Session session, TableResultsPairing qpairing, TableResultsPairing orig_pairing, SchemaDiffFilter theFilter) {
		StringBuffer stmt = new StringBuffer("where "); //$NON-NLS-1$
		
		addFilterStatement(stmt, theFilter);
		
		// createFilter queries the elements of an already loaded collection, and the filter string
		// refers to each element as "this".
		org.hibernate.Query query = session.createFilter(qpairing.getFieldPairings(),stmt.toString());
		setFilterBindParams(query, theFilter);

		orig_pairing.setFieldPairings( query.list() );

		query = session.createFilter(qpairing.getKeyPairings(),stmt.toString());
		setFilterBindParams(query, theFilter);

		orig_pairing.setKeyPairings( query.list() );


		query = session.createFilter(qpairing.getIndexKeyPairings(),stmt.toString());
		setFilterBindParams(query, theFilter);

		orig_pairing.setIndexKeyPairings( query.list() );

		query = session.createFilter(qpairing.getForeignKeyPairings(),stmt.toString());
		setFilterBindParams(query, theFilter);

		orig_pairing.setForeignKeyPairings( query.list() );
		
	}

	/**
	 * With an empty filter string, each collection filter returns every element, so the caller's
	 * pairing gets all four lists unfiltered.
	 */
	protected void queryAll(Session session, TableResultsPairing qpairing, TableResultsPairing orig_pairing) {
		StringBuffer stmt = new StringBuffer(""); //$NON-NLS-1$
		
		
		org.hibernate.Query query = session.createFilter(qpairing.getFieldPairings(),stmt.toString());
		
		orig_pairing.setFieldPairings( query.list() );

		query = session.createFilter(qpairing.getKeyPairings(),stmt.toString());

		orig_pairing.setKeyPairings( query.list() );


		query = session.createFilter(qpairing.getIndexKeyPairings(),stmt.toString());

		orig_pairing.setIndexKeyPairings( query.list() );

		query = session.createFilter(qpairing.getForeignKeyPairings(),stmt.toString());

		orig_pairing.setForeignKeyPairings( query.list() );
		
	}

	/**
	 * Views carry only field pairings, so only that list is replaced.
	 */
	protected void queryAll(Session session, ViewResultsPairing qpairing, ViewResultsPairing orig_pairing) {
		StringBuffer stmt = new StringBuffer(""); //$NON-NLS-1$
		
		
		org.hibernate.Query query = session.createFilter(qpairing.getFieldPairings(),stmt.toString());
		
		orig_pairing.setFieldPairings( query.list() );

	}

	protected void queryFilter(Session session, ViewResultsPairing qpairing, ViewResultsPairing orig_pairing, SchemaDiffFilter theFilter) {
		StringBuffer stmt = new StringBuffer("where "); //$NON-NLS-1$
		
		addFilterStatement(stmt, theFilter);
		
		org.hibernate.Query query = session.createFilter(qpairing.getFieldPairings(),stmt.toString());
		setFilterBindParams(query, theFilter);

		orig_pairing.setFieldPairings( query.list() );

	}


	/**
	 * Each flag binds its named parameter to the string form of the matching DiffType_ENUM value.
	 * A parameter is bound only when addFilterStatement wrote its placeholder, because both
	 * methods test the same flags.
	 */
	protected void setFilterBindParams(org.hibernate.Query query, SchemaDiffFilter theFilter) {

		if (theFilter.getFilterDeletes()) {
			query.setParameter("del",com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM.DELETE.toString()); //$NON-NLS-1$
		}
		if (theFilter.getFilterInserts()) {
			query.setParameter("ins",com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM.INSERT.toString());  //$NON-NLS-1$
		}
		if (theFilter.getFilterUpdates()) {
			query.setParameter("upd",com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM.UPDATE.toString());  //$NON-NLS-1$
		}
		if (theFilter.getHideIdenticalLines()) {
			query.setParameter("sam",com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM.SAME.toString());  //$NON-NLS-1$
		}
	}
	

	/**
	 * Appends one DiffType condition per set flag, in the order deletes, inserts, updates,
	 * identical, joined with AND. For example, with deletes and updates set the result is "where
	 * this.DiffType!= :del AND this.DiffType!= :upd ". The counter only decides whether an AND is
	 * needed, so the last branch does not increment it.
	 */
	protected void addFilterStatement(StringBuffer stmt, SchemaDiffFilter theFilter) {

		int count = 0;
		
		if (theFilter.getFilterDeletes()) {
			setFilter(stmt, "del"); //$NON-NLS-1$
			count++;
		}
		if (theFilter.getFilterInserts()) {
			if (count > 0) {
				stmt.append("AND "); //$NON-NLS-1$
			}
			setFilter(stmt, "ins"); //$NON-NLS-1$
			count++;
		}
		if (theFilter.getFilterUpdates()) {
			if (count > 0) {
				stmt.append("AND "); //$NON-NLS-1$
			}
			setFilter(stmt, "upd"); //$NON-NLS-1$
			count++;
		}
		if (theFilter.getHideIdenticalLines()) {
			if (count > 0) {
				stmt.append("AND "); //$NON-NLS-1$
			}
			setFilter(stmt, "sam"); //$NON-NLS-1$
		}
	}

	/**
	 * The trailing space keeps the next appended AND from running into the parameter name.
	 */
	protected void setFilter(StringBuffer stmt, String diffParam) {
		stmt.append("this.DiffType!= :" + diffParam + " "); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
