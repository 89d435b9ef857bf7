/*
 * Loads line-level text diffs for a schema results pairing into a TextDiffBatch, following the
 * QueryText flow but naming the entity from the pairing's table name for the compare type. execute
 * reads the pairing, filter and batch from the argument map and opens a transaction. It then
 * either loads all base and test diffs at once or, after offsets are set, fills one window per
 * side through finishExecute. SQL grammar errors get a rerun hint when their message names one of
 * three diff table prefixes.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.ResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ISchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDiffFilter;
import com.elnetec.dfdm.resultsrepository.TextDiffBatch;
import com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.HibSessionUtil;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.exception.SQLGrammarException;
import org.hibernate.resource.transaction.spi.TransactionStatus;

public abstract class QuerySchemaText extends QueryText {

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.resultsrepository.resultsmanager.command.Command#execute(com.elnetec.dfdm.resultsrepository.resultsmanager.ResultsManager)
     */
    @SuppressWarnings("boxing")
    @Override
    public Object execute(ResultsManager sessionMgr) throws ResultsException {
        if (_args == null || _args.size() == 0) {
            // target database object query input cannot be null.
            throw new TransactionException(
                    "Null target record cannot be added, updated, or removed"); //$NON-NLS-1$
        }

        // Retrieve data from the arguments.
        ResultsPairing obj = (ResultsPairing) _args.get("Pairings"); //$NON-NLS-1$

        // Pairings that are not schema results are ignored: null is returned before the batch is
        // cleared or a session is opened.
        if (!(obj instanceof ISchemaResults)) {
            return null;
        }

        pairingID = new Long(((ISchemaResults) obj).getThePairingID());

        StringBuilder tbl = new StringBuilder();

        // The entity name is the compare type's table name with the pairing ID appended, e.g. a
        // table name T_ and ID 42 give T_42.
        tbl.append(((ISchemaResults) obj).getTableName(getCompareType()));

        tbl.append(pairingID);
        entityName = tbl.toString();

        // Set the filter and batch based on message inputs
        filter = (TextDiffFilter) _args.get("DiffFilter"); //$NON-NLS-1$
        batch = (TextDiffBatch) _args.get("DiffBatch"); //$NON-NLS-1$

        batch.clearAll();

        // Create a new query builder instance for the specified table
        qBldr = new QueryBuilder(entityName);

        Session session = HibSessionUtil.getSessionFactory()
                .getCurrentSession();
        Transaction txn = session.beginTransaction();

        try {

            StringBuffer stmt = qBldr.buildQuery(filter, "PairingID", //$NON-NLS-1$
                    "pid"); //$NON-NLS-1$

            // A batch size of 0 means no paging: every base and test diff is loaded and the method
            // returns before commit, so the finally block rolls the transaction back.
            if (batch.getBatchSize() == 0) {
                query(stmt.toString(), pairingID, session);

                return null;
            }

            // Offsets must be set before finishExecute, which reads them to pick the window start
            // and to decide whether first-batch totals are needed.
            setBatchOffsets();
            finishExecute(session, stmt);

            txn.commit();
        } catch (SQLGrammarException ex) {

            ex.getSQLException().getErrorCode();

            String msg = ex.getSQLException().getMessage();

            // If the message names none of these prefixes, the SQL error is passed on as is;
            // otherwise the hint to regenerate the results is added.
            if (msg.indexOf("FACS_CompareTRDiffs_") == -1
                    && msg.indexOf("FACS_CmpSchTRDiffs_") == -1
                    && msg.indexOf("FACS_CmpSchSPDiffs_") == -1) {
                throw new ResultsException(ex.getSQLException().getMessage(),
                        ex.getSQLException());
            }

            throw new ResultsException(ex.getSQLException().getMessage() + //$NON-NLS-1$
                    " You should discard the current results and rerun the compare to regenerate new results details.", //$NON-NLS-1$
                    ex.getSQLException());
        } catch (HibernateException he) {
            throw new ResultsException(he.getMessage(), he);
        } finally {
            // Runs on every exit, including the early return and exceptions: anything uncommitted
            // is rolled back, the session closed and the builder dropped.
            if (txn.getStatus() != TransactionStatus.COMMITTED) {
                txn.rollback();
            }
            if (session != null && session.isOpen()) {
                session.close();
            }
            qBldr = null;
        }

        return null;
    }

    /**
     * Finishes batching the text query statement and executed
     * the HibernateQuery
     * 
     * @param session
     * @param stmt
     * @return Object
     */
    @Override
    protected Object finishExecute(Session session, StringBuffer stmt) {
        // Both offsets at 0 mark the first batch, so first row, last row and totals are queried
        // only then.
        if (batch.getBaseOffset() == 0 && batch.getTestOffset() == 0) {

            getFirstDiff(stmt, pairingID, session);

            queryLastRowNumber(stmt, pairingID, session);

            getTotalDiffs(stmt, pairingID, session);
        }

        // The base side works on a copy because stmt itself is extended for the test side below;
        // without it base clauses would leak into the test statement.
        StringBuffer baseline = new StringBuffer(stmt.toString());

        baseline.append(addLineNumberClause("BaseLineNumber"));
        baseline.append(addBatchConditionalClause(
                "BaseLineNumber", batch.getBaseOffset()));
        qBldr.addOrderBy(baseline, "BaseLineNumber",
                "ASC");

        List<Object[]> base = query(baseline,
                "BaseLineNumber", batch.getBaseOffset(),
                pairingID, session);

        batch.setBaseDiffs(base);

        stmt.append(addLineNumberClause("TestLineNumber"));
        stmt.append(addBatchConditionalClause("TestLineNumber",
                batch.getTestOffset()));
        qBldr.addOrderBy(stmt, "TestLineNumber",
                "ASC");

        List<Object[]> test = query(stmt, "TestLineNumber",
                batch.getTestOffset(), pairingID, session);

        batch.setTestDiffs(test);

        return null;
    }
}
