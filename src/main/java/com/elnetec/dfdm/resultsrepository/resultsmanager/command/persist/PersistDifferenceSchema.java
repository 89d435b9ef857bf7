/*
 * Saves TextDifference records for one schema pairing under a Hibernate entity name built from the
 * pairing's table name and ID. execute reads the "Pairings" and "Difference" arguments, sets the
 * pairing and entityName fields, then either saves a single difference or passes a non-empty list
 * to executeList. executeList relies on those fields, so execute must have set them first.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.comparedatamodel.results.schema.ISchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistDifferenceSchema extends Persist {
	/**
	 * Default entity name, replaced on each execute call.
	 */
	private String entityName = "TextDifference";
	ISchemaResults pairing;

	public Object executeList(ResultsManager sessionMgr) throws ResultsException {

		if (_args == null || _args.size() == 0) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}

		List<TextDifference> diffs = (List<TextDifference>) _args.get("Difference");
		if(diffs.size() <= 0) return null;

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();

		try {
			int i = 0;

			Iterator itr = diffs.iterator();

			while (itr.hasNext()) {
				TextDifference diff = (TextDifference) itr.next();
				// Difference IDs are numbered 1 to n in list order.
				diff.setDiffID(i+1);
				diff.setPairingID(pairing.getThePairingID());

				persist(diff, session, this.entityName);
				// Index 0 passes this test, so the session is flushed after the 1st, 51st and
				// 101st item and so on.
				if (i % 50 == 0) {
					session.flush();
					session.clear();		//Write batch of 50 objects to database
				}
				i++;
			}
			txn.commit();
		} catch (Exception ex) {
			throw new PersistenceException(ex.getMessage());
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
		}

		return null;

	}

	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		if (_args == null || _args.size() == 0) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}

		Object difference = _args.get("Difference");

		pairing = (ISchemaResults) _args.get("Pairings");

		// For a table name T and pairing ID 7 the entity name becomes T7.
		this.entityName = pairing.getTableName(this.getCompareType()) + pairing.getThePairingID();

		// Only a non-empty list takes the batch path, and an empty one saves nothing. Otherwise the
		// entry must be a single TextDifference.
		if (difference instanceof java.util.List && ((List) difference).size() > 0) {
			return executeList(sessionMgr);
		}

		// An empty list saves nothing and returns null without opening a transaction.
		if (difference instanceof java.util.List) return null;
		TextDifference diff = (TextDifference) difference;
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();

		Long id = null;
		try {
			diff.setPairingID(pairing.getThePairingID());
			// The single path sets only the pairing ID, not a difference ID, and returns persist's
			// result cast to Long.
			id = (Long) persist(diff, session, this.entityName);

			txn.commit();
		} catch (Exception ex) {
			throw new PersistenceException(ex.getMessage());
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
		}

		return id;
	}

}
