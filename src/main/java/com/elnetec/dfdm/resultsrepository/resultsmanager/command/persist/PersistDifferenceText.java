/*
 * Saves TextDifference records under an entity name made of the FACS_CompareTextDiffs_ prefix and
 * a pairing ID. execute takes that name from the single difference or from the first list element,
 * then saves one object itself or hands a non-empty list to executeList. executeList numbers the
 * differences, saves them with periodic flushes and commits once.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.persist;

import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.PersistenceException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class PersistDifferenceText extends Persist {
	private String entityName = "TextDifference";

	public Object executeList(ResultsManager sessionMgr) throws ResultsException {

		if (_args == null || _args.size() == 0) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}

		List<TextDifference> textDiffs = (List<TextDifference>) _args.get("Difference");
		if(textDiffs.size() <= 0) return null;

		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();

		try {
			int i = 0;

			Iterator itr = textDiffs.iterator();

			while (itr.hasNext()) {
				TextDifference diff = (TextDifference) itr.next();
				diff.setDiffID(i+1);
				persist(diff, session, this.entityName);
				// Index 0 passes this test, so the flushes follow the 1st, 51st and 101st item and
				// so on.
				if (i % 50 == 0) {
					session.flush();
					session.clear();		//Write batch of 50 objects to database
				}
				i++;
			}
			// Empties the list object obtained from the arguments once all items are saved, before
			// the final flush.
			textDiffs.clear();
			session.flush();
			session.clear();
			txn.commit();

		} catch (HibernateException ex) {
			// Both catch branches turn the failure into a PersistenceException carrying only its
			// message.
			throw new PersistenceException(ex.getMessage());
		} catch (Exception ex) {
			throw new PersistenceException(ex.getMessage());
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if ( session != null && session.isOpen())
				session.close();
		}

		return null;

	}
	@Override
	public Object execute(ResultsManager sessionMgr) throws ResultsException {
		if (_args == null || _args.size() == 0) {
			throw new PersistenceException("Null target record cannot be added, updated, or removed");
		}

		Object difference = _args.get("Difference");

		// Every list item is saved under the entity name of the first item; with pairing ID 12
		// that is FACS_CompareTextDiffs_12, whatever pairing IDs the other items hold.
		if (difference instanceof java.util.List && ((List) difference).size() > 0) {
			Object obj = ((List) difference).get(0);
			TextDifference diff = (TextDifference) obj;
			this.entityName = "FACS_CompareTextDiffs_" + diff.getPairingID();

			return executeList(sessionMgr);
		}

		// An empty list returns null without opening a session.
		if (difference instanceof java.util.List) return null;
		TextDifference diff = (TextDifference) difference;
		this.entityName = "FACS_CompareTextDiffs_" + diff.getPairingID();
		Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
		Transaction txn = session.beginTransaction();

		Long id = null;
		try {
			// persist's result, cast to Long, is the value that execute returns.
			id = (Long) persist(diff, session, this.entityName);

			txn.commit();
		} catch (HibernateException ex) {
			throw new PersistenceException(ex.getMessage());
		} catch (Exception ex) {
			throw new PersistenceException(ex.getMessage());
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
		}

		return id;
	}

}
