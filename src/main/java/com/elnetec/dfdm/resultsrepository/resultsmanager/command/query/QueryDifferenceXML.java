/*
 * Reads XML differences for one pairing into the caller's XMLDiffBatch, as separate base-side and
 * test-side lists. execute stores the pairing ID, filter and batch in fields, builds a
 * QueryBuilder over a per-pairing entity name, and calls executeSpecial inside one transaction.
 * With batch size zero, one filtered query per side fills the batch. Otherwise, the first page
 * also records filtered totals, and each page is read unfiltered and ordered by DiffID, then
 * pruned in memory. The pruning walks the rows as a depth-first tree, using each node's child
 * count to decide how many following rows belong to it.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.xml.XMLDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLResultsPairing;
import com.elnetec.dfdm.resultsrepository.XMLDiffBatch;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public class QueryDifferenceXML extends Query {

	/**
	 * A level of -1 marks a difference that is absent on that side, so the level clause "> -1"
	 * keeps only rows present on the queried side.
	 */
	protected static final int NON_SIDLEVEL = -1;

	protected static final int MIN_SIDLEVEL = 0;

	/**
	 * pairingID, batch, qBldr and filter are set by execute and shared by the helpers, so the
	 * helpers are valid only during an execute call.
	 */
	protected Long pairingID;

	protected XMLDiffBatch batch;

	protected QueryBuilder qBldr;

	protected XMLDiffFilter filter;

	/**
	 * Unpaged path: runs the filtered statement twice, once limited to rows with a base level and
	 * once to rows with a test level. Each result list is stored whole in the batch.
	 */
	protected void query(String stmt, Long id, Session session,
			XMLDiffFilter filter) throws Exception {
		try {
			String baseLevel = this.addLevelClause("baseLevel", NON_SIDLEVEL);
			org.hibernate.Query query = session.createQuery(
					stmt + baseLevel).setParameter("pid", id);
			qBldr.setFilterBindParams(filter, query);
			batch.setBaseDiffs(query.list());

			String testLevel = this.addLevelClause("testLevel", NON_SIDLEVEL);
			query = session.createQuery(stmt + testLevel)
					.setParameter("pid", id);
			qBldr.setFilterBindParams(filter, query);
			batch.setTestDiffs(query.list());
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new TransactionException("Unable execute query: " + stmt, e);
		}
	}

	/**
	 * Paged path: appends the level clause and a DiffID ascending order, then applies the batch
	 * offset and size. The statement carries no filter, so no filter parameters are bound here.
	 */
	protected List query(StringBuffer stmt, String level, Long id,
			Session session, XMLDiffFilter filter) throws Exception {
		try {
			org.hibernate.Query query = null;

			StringBuffer thisStmt = new StringBuffer(stmt.toString()
					+ addLevelClause(level, NON_SIDLEVEL));

			qBldr.addOrderBy(thisStmt, "DiffID", "ASC");

			query = session.createQuery(thisStmt.toString()).setParameter(
					"pid", id);
			// The long offset and size are narrowed to int as Hibernate paging requires.
			query.setFirstResult((new Long(batch.getBatchOffset())).intValue());
			query.setMaxResults((new Long(batch.getBatchSize())).intValue());

			return query.list();
		} catch (HibernateException e) {
			throw new TransactionException("Unable execute query: "
					+ stmt.toString(), e);
		}
	}

	/**
	 * Prefixes the filtered statement with SELECT COUNT(*) and records the base and test totals
	 * separately, using the same level clauses as the row queries.
	 */
	protected void getTotalDiffs(StringBuffer stmt, Long id, Session session,
			XMLDiffFilter filter) throws Exception {
		try {
			org.hibernate.Query query = null;

			String countStmt = new StringBuilder("SELECT COUNT(*) ").append(
					stmt.toString()).toString();

			String baseLevel = this.addLevelClause("baseLevel", NON_SIDLEVEL);
			query = session.createQuery(countStmt + baseLevel).setParameter(
					"pid", id);
			qBldr.setFilterBindParams(filter, query);

			Long count = (Long) query.uniqueResult();
			batch.setTotalBaseDiffs(count);

			String testLevel = this.addLevelClause("testLevel", NON_SIDLEVEL);
			query = session.createQuery(countStmt + testLevel).setParameter(
					"pid", id);
			qBldr.setFilterBindParams(filter, query);
			count = (Long) query.uniqueResult();
			batch.setTotalTestDiffs(count);
		} catch (HibernateException e) {
			throw new TransactionException("Unable execute query: "
					+ stmt.toString(), e);
		}
	}

	public Object execute(ResultsManager sessionMgr) throws ResultsException {

		if ((_args == null) || (_args.size() == 0)) {
			throw new TransactionException(
					"Null target record cannot be added, updated, or removed");
		}

		// The pairing argument may be an XMLResultsPairing or already a Long pairing ID.
		Object obj = _args.get("Pairings");

		if (obj instanceof XMLResultsPairing) {
			pairingID = new Long(((XMLResultsPairing) obj).getPairingID());
		} else {
			pairingID = (Long) obj;
		}

		filter = (XMLDiffFilter) _args.get("DiffFilter");
		batch = (XMLDiffBatch) _args.get("DiffBatch");

		// The batch is cleared first, so each call replaces whatever the caller's batch held.
		batch.clearAll();

		// The entity queried is named per pairing; pairing 42 gives "FACS_CompareXMLDiffs_42".
		qBldr = new QueryBuilder("FACS_CompareXMLDiffs_"
				+ String.valueOf(pairingID.longValue()));

		Session session = HibSessionUtil.getSessionFactory()
				.getCurrentSession();

		Transaction txn = session.beginTransaction();

		try {
			StringBuffer stmt = qBldr.buildQuery("PairingID", "pid");

			this.executeSpecial(session, stmt);

			stmt = null;

			txn.commit();
		} catch (Exception ex) {
			throw new ResultsException(ex.getMessage(), ex);
		} finally {
			if (txn.getStatus() != TransactionStatus.COMMITTED)
				txn.rollback();
			if (session != null && session.isOpen()) {
				session.close();
			}

			// The builder is dropped after every call, and execute rebuilds it at its start, so it
			// never carries over between calls.
			qBldr = null;
		}

		return null;
	}

	/**
	 * For example, ("testLevel", -1) gives " AND RT.testLevel>-1".
	 */
	protected String addLevelClause(String levelObj, int level) {
		StringBuilder sb = new StringBuilder(" AND RT.");
		sb.append(levelObj).append(">").append(level);

		return sb.toString();
	}

	protected Object executeSpecial(Session session, StringBuffer stmt)
			throws ResultsException {
		try {
			// A batch size of zero means "no paging": filtering is done in HQL, and no totals or
			// in-memory pruning happen.
			if (batch.getBatchSize() == 0) {
				StringBuffer filtStmt = new StringBuffer(stmt.toString());
				qBldr.addFilterStatment(filtStmt, filter);
				query(filtStmt.toString(), pairingID, session, filter);
				return null;
			}

			// Totals are counted only when the offset is zero, so later pages keep the totals from
			// the first page.
			if (batch.getBatchOffset() == 0) {
				StringBuffer totStmt = new StringBuffer(stmt.toString());
				qBldr.addFilterStatment(totStmt, filter);
				getTotalDiffs(totStmt, pairingID, session, filter);
			}

			batch.setBaseDiffs(filterBaseDifferences(query(stmt, "baseLevel",
					pairingID, session, filter)));
			batch.setTestDiffs(filterTestDifferences(query(stmt, "testLevel",
					pairingID, session, filter)));
		} catch (Exception ex) {
			throw new ResultsException(ex.getMessage());
		}
		return null;
	}

	/**
	 * Matches deletes, inserts, moves and identical lines against the filter flags. The updates
	 * flag is not consulted here.
	 */
	protected boolean isFiltered(XMLDifference child) {
		if ((filter.getFilterDeletes()) && (child.isDeleted())) {
			return true;
		}

		if ((filter.getFilterInserts()) && (child.isInserted())) {
			return true;
		}

		if ((filter.getFilterMoves()) && (child.isMoved())) {
			return true;
		}
		if ((filter.getHideIdenticalLines()) && (child.isSame())) {
			return true;
		}
		return false;
	}

	/**
	 * Without filters, the page list is returned as is. Otherwise the kept nodes are collected in
	 * a TreeMap keyed by DiffID, so the result comes out in ascending DiffID order, and the input
	 * list is emptied.
	 */
	protected List filterBaseDifferences(List diffsList) {
		if (!qBldr.hasFilters(filter)) {
			return diffsList;
		}

		Iterator iter = diffsList.iterator();

		List filtList = new ArrayList();
		TreeMap filtMap = new TreeMap();

		getFilteredDiffs(filtMap, iter, true);

		Iterator itr = filtMap.keySet().iterator();

		while (itr.hasNext()) {
			Long key = (Long) itr.next();
			filtList.add(filtMap.get(key));
		}

		filtMap.clear();

		diffsList.clear();

		return filtList;

	}

	protected List filterTestDifferences(List diffsList) {
		if (!qBldr.hasFilters(filter)) {
			return diffsList;
		}

		Iterator iter = diffsList.iterator();

		List filtList = new ArrayList();
		TreeMap filtMap = new TreeMap();

		getFilteredDiffs(filtMap, iter, false);

		Iterator itr = filtMap.keySet().iterator();

		while (itr.hasNext()) {
			Long key = (Long) itr.next();
			filtList.add(filtMap.get(key));
		}

		filtMap.clear();

		diffsList.clear();

		return filtList;

	}

	/**
	 * A filtered node with children is kept while its subtree is scanned, and it stays if that
	 * subtree yields unfiltered descendants. Example on the base side: A is filtered with two
	 * children, B is unfiltered and C is a filtered leaf. B is kept and recorded under A, C is
	 * dropped, and so A stays. A filtered leaf is dropped. An unfiltered node is kept only if it
	 * exists on the side being read.
	 */
	protected void getFilteredDiffs(TreeMap filtMap, Iterator iter,
			boolean isBase) {
		while (iter.hasNext()) {
			XMLDifference node = (XMLDifference) iter.next();

			if (isFiltered(node)) {
				int count = getChildCount(node, isBase);

				if (count > 0) {
					// put filtered node in map
					filtMap.put(new Long(node.getDiffID()), node);

					// determine if it has unfiltered children from
					// lower indent levels
					if (!hasUnFilteredChild(node, iter, filtMap, isBase)) {
						// The node also stays if some child was recorded as having unfiltered
						// descendants, even when the last child examined reported none.
						if (node.getUnfilteredChildren().size() > 0) {
							// unfiltered children have to be preserved
						} else {
							// filtered node is removed
							filtMap.remove(new Long(node.getDiffID()));
						}
					}
					// The unfiltered-children list is scratch state for this pass, so it is
					// emptied once the decision is made.
					node.getUnfilteredChildren().clear();
				}
			} else {
				// all nodes are kept except insertions in base and deletion in
				// test
				if ((isBase) && (node.getBaseLevel() != NON_SIDLEVEL)) {
					filtMap.put(new Long(node.getDiffID()), node);
				} else if ((!isBase) && (node.getTestLevel() != NON_SIDLEVEL)) {
					filtMap.put(new Long(node.getDiffID()), node);
				}
			}
		}
	}

	private int getChildCount(XMLDifference diff, boolean isBase) {
		if (isBase) {
			return diff.getBaseChildCount();
		} else {
			return diff.getTestChildCount();
		}

	}

	/**
	 * Consumes up to the node's child count of rows from the shared iterator, recursing into
	 * filtered children that have children of their own so their rows are consumed too. It stops
	 * early if the rows run out. The returned flag is the value left by the last child that was
	 * not a filtered leaf.
	 */
	private boolean hasUnFilteredChild(XMLDifference node, Iterator iter,
			TreeMap filtMap, boolean isBase) {
		boolean unfiltered = false;
		int count = getChildCount(node, isBase);

		for (int i = 0; i < count; i++) {
			if (!iter.hasNext()) {
				break;
			}

			XMLDifference child = (XMLDifference) iter.next();

			if (isFiltered(child)) {
				int childCount = getChildCount(child, isBase);

				if (childCount > 0) {
					// put filtered node in map
					filtMap.put(new Long(child.getDiffID()), child);

					// determine if it has unfiltered children from
					// lower indent levels
					if (!hasUnFilteredChild(child, iter, filtMap, isBase)) {
						if (child.getUnfilteredChildren().size() > 0) {
							// unfiltered children have to be preserved
							node.getUnfilteredChildren().add(child);
						} else {
							// filtered node is removed
							filtMap.remove(new Long(child.getDiffID()));
						}

						child.getUnfilteredChildren().clear();
						// The child's subtree had no unfiltered rows, so the result is reset for
						// this child, and a later unfiltered child can set it again.
						unfiltered = false;
					} else {
						unfiltered = true;
						node.getUnfilteredChildren().add(child);
					}
				}
			} else {
				unfiltered = true;
				filtMap.put(new Long(child.getDiffID()), child);
				node.getUnfilteredChildren().add(child);
			}
		}

		return unfiltered;
	}

}
