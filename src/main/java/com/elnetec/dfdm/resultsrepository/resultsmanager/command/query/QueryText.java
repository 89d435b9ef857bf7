/*
 * Loads line-level text diffs for one results pairing into a TextDiffBatch, split into base-line
 * and test-line sides. execute takes the pairing, filter and batch from the argument map and
 * builds a filtered statement with QueryBuilder. It then either runs both sides with no row limit,
 * or lets the subclass set offsets and fetches one size-capped, line-ordered window per side
 * through finishExecute. The first window also records first row, last row and total counts.
 * addFilterStatement and setFilterBindParams build and bind a DiffType filter for subclasses'
 * collection filters.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.resultsrepository.TextDiffBatch;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;

/**
 * pairingID, batch, filter, entityName and qBldr are set at the start of execute and read by the
 * query helpers, so the helpers that use qBldr must run inside an execute call; qBldr is nulled
 * when it ends.
 */
public abstract class QueryText extends Query {

    /**
     * Hibernate pairingID variable
     */
    protected Long pairingID;

    /**
     * TextDiffBatch variable
     */
    protected TextDiffBatch batch;

    /**
     * QueryBuilder variable
     */
    protected QueryBuilder qBldr;

    /**
     * TextDiffFilter variable
     */
    protected TextDiffFilter filter;

    /**
     * EntityName table variable
     */
    protected String entityName;

    /**
     * Sets the batch offsets used by the batched queries.
     */
    protected abstract void setBatchOffsets();

    /**
     * Executes the Hibernate query statement
     * 
     * @param stmt
     * @param id
     * @param session
     */
    @SuppressWarnings("unchecked")
    protected void query(String stmt, Long id, Session session) {

        List<Object[]> diffs;
        // Each side drops rows whose line number on that side is 0, e.g. the base fetch appends "
        // AND RT.BaseLineNumber!=0"; neither query has a row limit.
        String baseid = addLineNumberClause("BaseLineNumber");

        org.hibernate.Query query =
                session.createQuery(stmt + baseid).setParameter(
                        "pid", id);

        // Filter parameters are bound again on every new Query object, since bindings do not carry
        // over from the previous query.
        qBldr.setFilterBindParams(filter, query);

        diffs = query.list();

        batch.setBaseDiffs(diffs);

        String testid = addLineNumberClause("TestLineNumber");

        // The test side reuses the same filtered statement, so both lists come from one filter.
        query =
                session.createQuery(stmt + testid).setParameter(
                        "pid", id);

        qBldr.setFilterBindParams(filter, query);

        diffs = query.list();

        batch.setTestDiffs(diffs);
    }

    /**
     * query return list
     * 
     * @param stmt
     * @param queryCol
     * @param offset
     * @param id
     * @param session
     * @return query list
     */
    @SuppressWarnings("unchecked")
    protected List query(StringBuffer stmt, String queryCol, long offset, Long id,
            Session session) throws TransactionException {

        try {
            org.hibernate.Query query = null;

            // The window position comes from the conditional clause already in the statement, so
            // rows always start at 0 and are capped at the batch size.
            query = session.createQuery(stmt.toString()).setParameter("pid", id);

            qBldr.setFilterBindParams(filter, query);

            query.setFirstResult(0);
            query.setMaxResults(new Long(batch.getBatchSize()).intValue());

            return query.list();
        } catch (HibernateException e) {
            // Hibernate failures are rewrapped with the full statement text in the message.
            throw new TransactionException(
                    "Unable execute query: " + stmt.toString(), e); //$NON-NLS-1$
        }
    }

    /**
     * Counts the base line and test line diffs and stores the totals in the
     * batch.
     * 
     * @param stmt
     * @param id
     * @param session
     * 
     */
    @SuppressWarnings("boxing")
    protected void getTotalDiffs(StringBuffer stmt, Long id, Session session) {

        org.hibernate.Query query = null;
        // Prefixing a select list turns the filtered statement into a count of the same rows the
        // batched queries page through, one count per side.
        String countStmt = "SELECT COUNT(*) " + stmt.toString();
        String baseid = addLineNumberClause("BaseLineNumber");

        query =
                session.createQuery(countStmt + baseid).setParameter(
                        "pid", id);

        qBldr.setFilterBindParams(filter, query);

        Long count = (Long) query.uniqueResult();

        batch.setTotalBaseDiffs(count);

        String testid = addLineNumberClause("TestLineNumber");

        query =
                session.createQuery(countStmt + testid).setParameter(
                        "pid", id);

        qBldr.setFilterBindParams(filter, query);

        count = (Long) query.uniqueResult();

        batch.setTotalTestDiffs(count);
    }

    /**
     * Executes the fetching current compare.
     * 
     * @param sessionMgr
     * 
     * @return object
     * @throws ResultsException
     */
    @Override
    @SuppressWarnings("boxing")
    public Object execute(ResultsManager sessionMgr) throws ResultsException {

        // This check sits outside the try, so its TransactionException reaches the caller without
        // being wrapped.
        if (_args == null || _args.size() == 0) {
            // target database object query input cannot be null.
            throw new TransactionException(
                    "Null target record cannot be added, updated, or removed"); //$NON-NLS-1$
        }
        // Retrieve data from the arguments.
        ResultsPairing obj = (ResultsPairing) _args.get("Pairings"); //$NON-NLS-1$

        // Other pairing types are skipped: null is returned and no field or batch is touched.
        if (obj instanceof TextResultsPairing) {
            pairingID = new Long(((TextResultsPairing) obj).getPairingID());

            StringBuilder view = new StringBuilder();
            // The entity name is this prefix plus the ID, e.g. pairing 15 gives
            // FACS_CompareTextDiffs_15.
            view.append("FACS_CompareTextDiffs_"); //$NON-NLS-1$
            view.append(pairingID);
            entityName = view.toString();

            // Set the filter and batch based on message inputs

            filter = (TextDiffFilter) _args.get("DiffFilter"); //$NON-NLS-1$
            batch = (TextDiffBatch) _args.get("DiffBatch"); //$NON-NLS-1$

            batch.clearAll();

            // Create a new query builder instance for the specified table
            qBldr = new QueryBuilder(entityName);

            Session session = HibSessionUtil.getSessionFactory().getCurrentSession();
            Transaction txn = session.beginTransaction();

            try {
                StringBuffer stmt =
                        qBldr.buildQuery(filter, "PairingID",
                                "pid");

                // A batch size of 0 loads every diff on both sides; the return happens before
                // commit, so the finally block rolls back.
                if (batch.getBatchSize() == 0) {
                    query(stmt.toString(), pairingID, session);

                    return null;
                }

                setBatchOffsets();
                finishExecute(session, stmt);

                txn.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new ResultsException(ex.getMessage(), ex);
            } finally {
                // Runs on every exit: anything uncommitted is rolled back, the session closed and
                // the builder dropped.
                if (txn.getStatus() != TransactionStatus.COMMITTED) {
                    txn.rollback();
                }
                if (session != null && session.isOpen()) {
                    session.close();
                }
                qBldr = null;
            }
        }

        return null;
    }

    /**
     * Adds the line number clause criteria
     * 
     * @param idObj
     * @return clause
     */
    @SuppressWarnings("boxing")
    protected String addLineNumberClause(String idObj) {
        // The clause is appended after the statement's conditions and assumes the entity is
        // aliased RT, e.g. TestLineNumber gives " AND RT.TestLineNumber!=0".
        StringBuilder clause = new StringBuilder();

        clause.append(" AND RT."); //$NON-NLS-1$
        clause.append(idObj);
        clause.append("!=");
        clause.append(0);

        return clause.toString();
    }

    /**
     * Adds the batch conditional clause criteria
     * 
     * @param idObj
     * @param offset
     */
    protected abstract String addBatchConditionalClause(
            String idObj, long offset);

    /**
     * Finishes batching the text query statement and executed the
     * HibernateQuery
     * 
     * @param session
     * @param stmt
     * @return Object
     */
    @SuppressWarnings("unchecked")
    protected Object finishExecute(Session session, StringBuffer stmt) {

        // Both offsets at 0 mark the first batch, so first row, last row and totals are queried
        // only then.
        if (batch.getBaseOffset() == 0 && batch.getTestOffset() == 0) {
            getFirstDiff(stmt, pairingID, session);

            queryLastRowNumber(stmt, pairingID, session);

            getTotalDiffs(stmt, pairingID, session);
        }

        // Base clauses go on a copy because stmt is extended for the test side below.
        StringBuffer baseline = new StringBuffer(stmt.toString());

        baseline.append(addLineNumberClause("BaseLineNumber"));
        baseline.append(addBatchConditionalClause("BaseLineNumber",
                batch.getBaseOffset()));

        // Ascending line order makes each capped window hold the lowest matching lines after the
        // offset.
        qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");

        List<Object[]> baseDiffs =
                query(baseline, "BaseLineNumber", batch.getBaseOffset(),
                        pairingID, session);
        batch.setBaseDiffs(baseDiffs);

        // This appends to the caller's buffer, so stmt holds the test-side query after the call.
        stmt.append(addLineNumberClause("TestLineNumber"));
        stmt.append(addBatchConditionalClause("TestLineNumber",
                batch.getTestOffset()));
        qBldr.addOrderBy(stmt, "TestLineNumber", "ASC");

        List<Object[]> testDiffs =
                query(stmt, "TestLineNumber", batch.getTestOffset(), pairingID,
                        session);
        batch.setTestDiffs(testDiffs);

        return null;
    }

    /**
     * queries the last row number
     * 
     * @param stmt
     * @param id
     * @param session
     * 
     */
    @SuppressWarnings("boxing")
    protected void queryLastRowNumber(StringBuffer stmt, Long id, Session session) {
        org.hibernate.Query query = null;

        String maxBase = "SELECT MAX(BaseLineNumber) " + stmt.toString();
        String baseid = addLineNumberClause("BaseLineNumber");

        query =
                session.createQuery(maxBase + baseid).setParameter(
                        "pid", id);
        qBldr.setFilterBindParams(filter, query);

        Long count = (Long) query.uniqueResult();

        // MAX over no matching rows gives null, in which case the batch keeps its previous last
        // row.
        if (count != null) {
            batch.setLastBaseRow(count);
        }

        String maxTest = "SELECT MAX(TestLineNumber) " + stmt.toString();
        String testid = addLineNumberClause("TestLineNumber");

        query =
                session.createQuery(maxTest + testid).setParameter(
                        "pid", id);
        qBldr.setFilterBindParams(filter, query);

        count = (Long) query.uniqueResult();

        if (count != null) {
            batch.setLastTestRow(count);
        }
    }

    /**
     * queries minimum first row number
     * 
     * @param stmt
     * @param id
     * @param session
     * 
     */
    @SuppressWarnings("boxing")
    protected void getFirstDiff(StringBuffer stmt, Long id, Session session) {

        org.hibernate.Query query = null;
        // The lowest non-zero line number per side is stored as that side's first row.
        String minStmt = "SELECT MIN(BaseLineNumber) " + stmt.toString();
        String baseid = addLineNumberClause("BaseLineNumber");

        query =
                session.createQuery(minStmt + baseid).setParameter(
                        "pid", id);

        qBldr.setFilterBindParams(filter, query);

        Long count = (Long) query.uniqueResult();

        // MIN over no matching rows gives null, leaving the batch's first row unchanged.
        if (count != null) {
            batch.setFirstBaseRow(count);
        }

        minStmt = "SELECT MIN(TestLineNumber) " + stmt.toString();
        String testid = addLineNumberClause("TestLineNumber");

        query =
                session.createQuery(minStmt + testid).setParameter(
                        "pid", id);

        qBldr.setFilterBindParams(filter, query);

        count = (Long) query.uniqueResult();

        if (count != null) {
            batch.setFirstTestRow(count);
        }
    }

    /**
     * Adds the filter search statements to the StringBuffer
     * 
     * @param stmt
     */
    protected void addFilterStatement(StringBuffer stmt) {
        // count records how many conditions are written so AND goes only between them, e.g.
        // deletes and moves give "this.DiffType!= :del AND this.DiffType!= :mov "; with no flag
        // set nothing is appended.
        int count = 0;

        if (filter.getFilterDeletes()) {
            setFilter(stmt, "del");

            count++;
        }

        if (filter.getFilterInserts()) {

            if (count > 0) {
                stmt.append("AND ");
            }

            setFilter(stmt, "ins");

            count++;
        }

        if (filter.getFilterMoves()) {

            if (count > 0) {
                stmt.append("AND ");
            }

            setFilter(stmt, "mov");

            count++;
        }

        if (filter.getHideIdenticalLines()) {

            if (count > 0) {
                stmt.append("AND ");
            }

            // Last condition, so count needs no update; each condition ends in a space so the next
            // AND joins cleanly.
            setFilter(stmt, "sam");
        }
    }

    /**
     * Appends the filter statements to the StringBuffer
     * 
     * @param stmt
     * @param diffParam
     */
    protected void setFilter(StringBuffer stmt, String diffParam) {
        // The diff type is a named parameter that setFilterBindParams binds later.
        stmt.append("this.DiffType!= :" + diffParam + " ");
    }

    /**
     * @param query Sets the query bind parameters
     */
    protected void setFilterBindParams(org.hibernate.Query query) {
        // Tests the same flags as addFilterStatement, so every parameter named in the filter text
        // is bound and no extra one is.
        if (filter.getFilterDeletes()) {
            query.setParameter("del", DiffType_ENUM.DELETE.toString());
        }

        if (filter.getFilterInserts()) {
            query.setParameter("ins", DiffType_ENUM.INSERT.toString());
        }

        if (filter.getFilterMoves()) {
            query.setParameter("mov", DiffType_ENUM.MOVE.toString());
        }

        if (filter.getHideIdenticalLines()) {
            query.setParameter("sam", DiffType_ENUM.SAME.toString());
        }
    }

    /**
     * Adds more conditional clause criteria
     * 
     * @param idObj
     * @param minOffset
     * @param maxOffset
     * @return String
     */
    protected String addMoreConditionalClause(String idObj, long minOffset,
            long maxOffset) {
        StringBuilder clause = new StringBuilder();

        clause.append(" AND RT."); //$NON-NLS-1$
        clause.append(idObj);
        clause.append(">");
        clause.append(minOffset);
        clause.append(" "); //$NON-NLS-1$
        clause.append("AND"); //$NON-NLS-1$
        clause.append(" "); //$NON-NLS-1$
        clause.append("RT"); //$NON-NLS-1$
        clause.append("."); //$NON-NLS-1$
        clause.append(idObj);
        clause.append("<");
        clause.append((maxOffset + 1));

        return clause.toString();
    }

    /**
     * retrieve the diffs from the session
     * 
     * @param stmt
     * @param queryCol
     * @param id
     * @param session
     * 
     * @return List
     */
    @SuppressWarnings("unchecked")
    protected List queryMore(StringBuffer stmt, String queryCol, Long id, Session session) throws Exception {

        try {
            org.hibernate.Query query = null;

            // Unlike query, no row limit is set, so every row in the statement's range is
            // returned.
            query = session.createQuery(stmt.toString()).setParameter("pid", id);

            qBldr.setFilterBindParams(filter, query);

            return query.list();
        } catch (HibernateException e) {
            throw new TransactionException("Unable execute query: " + stmt.toString(), e); //$NON-NLS-1$
        }
    }

}
