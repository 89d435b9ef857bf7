/*
 * Returns the ResultsFieldPairing records of one pairing ID. A QueryBuilder statement keyed on
 * PairingID is run through the inherited query helper with the ID bound to "pid", inside a
 * transaction that is committed or else rolled back before the session closes.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class QueryFieldPairingsData extends Query {

	private QueryBuilder qBldr = new QueryBuilder(
			"com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing");

	public Object execute(ResultsManager sessionMgr) throws ResultsException {

		if ((_args == null) || (_args.size() == 0)) {
			throw new TransactionException(
					"Null target record cannot be added, updated, or removed");
		}

		// The "PairingID" argument must be a Long.
		Long pairingID = (Long) _args.get("PairingID");

		Session session = HibSessionUtil.getSessionFactory()
				.getCurrentSession();

		Transaction txn = session.beginTransaction();

		try {
			StringBuffer stmt = qBldr.buildQuery(null, "PairingID", "pid");

			resultSet = query(stmt.toString(), "pid", pairingID, session);

			stmt = null;
			pairingID = null;

			txn.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ResultsException(ex.getMessage());
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen()) {
				session.close();
			}

			// The builder is created once, when the object is constructed, and cleared here, so
			// each instance serves a single execute call.
			qBldr = null;
		}

		return resultSet;
	}

}
