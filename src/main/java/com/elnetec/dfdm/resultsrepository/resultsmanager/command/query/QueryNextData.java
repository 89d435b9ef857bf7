/*
 * Fetches the next page of data differences. setBatchOffset moves the batch start forward by one
 * batch size. batchQuery then scans row-number windows after the last row already shown, until a
 * full batch is gathered or the last row number is reached. Each window's rows are merged through
 * consolidateDiffs into a map ordered by key and numbered on from the batch start. The first and
 * last rows reached are saved on the batch for the following page; consolidateBreak and
 * getResultRow are overridden alongside.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.hibernate.HibernateException;
import org.hibernate.QueryException;
import org.hibernate.Session;

public class QueryNextData extends QueryData
{
	@Override
    protected void setBatchOffset()
    {
        // For example, a start of 50 with a size of 25 becomes 75.
        long startIdx = batch.getBatchStart() + batch.getBatchSize();
        batch.setBatchStart(startIdx);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected List batchQuery(StringBuffer stmt, Long id, Session session, DataDiffFilter filter)
            throws Exception
    {
        try
        {
            org.hibernate.Query query = null;
            List resultsList = new ArrayList();
            // With no differences at all, it returns an empty list without querying and leaves the
            // query rows on the batch unchanged.
            if(batch.getTotalDiffs() == 0)
            {
                return resultsList;
            }

            TreeMap diffsMap = new TreeMap();
            StringBuffer batchStmt = new StringBuffer();
            long batchSize = batch.getBatchSize();
            // Paging resumes after the last row the previous page reached.
            long resultRow = batch.getLastQueryRow();
            long queryGT = 0;
            long queryLT = batchSize;

            // Queries successive row windows, each batchSize wide and starting after the previous
            // one. It stops once the map holds a full batch or the last row number is reached.
            while(diffsMap.size() < batchSize && resultRow < batch.getLastRowNumber())
            {
                batchStmt.append(stmt.toString());
                queryGT = resultRow;
                queryLT = queryGT + (batchSize);

                qBldr.addBatchConditional(batchStmt, queryGT, queryLT);
                qBldr.addOrderBy(batchStmt, "RowNum", "ASC");
                query = session.createQuery(batchStmt.toString()).setParameter("pid", id);
                qBldr.setHiddenColumnBindParams(query);
                qBldr.setFilterBindParams(filter, query);

                List diffsList = query.list();
                // The max makes every pass advance by at least one window. After the window from
                // 100 to 150, resultRow is 150 even if consolidation reports 120, so the same
                // window is never queried twice.
                resultRow = Math.max(consolidateDiffs(diffsList, diffsMap, batchSize), queryLT);

                // Cleared so that the next window is built from the base statement again.
                batchStmt.delete(0, batchStmt.length());
            }

            // Result numbers continue from the batch start: a start of 50 numbers the rows 51, 52
            // and so on, in ascending key order.
            long count = batch.getBatchStart();

            Iterator itr = diffsMap.keySet().iterator();
            while(itr.hasNext())
            {
                Long row = (Long)itr.next();
                DataDifference diff = (DataDifference)diffsMap.get(row);
                diff.setResultNumber(++count);
                resultsList.add(diff);
            }

            diffsMap.clear();

            if(resultsList.isEmpty())
            {
                return resultsList;
            }

            DataDifference diff = (DataDifference)resultsList.get(0);
            // Records where this page begins, taken from its first row.
            batch.setFirstQueryRow(diff.getRowNum());
            // A short page means the end was reached, so the last query row jumps to the last row
            // number. Otherwise the next page resumes from this page's final row.
            if(resultsList.size() < batch.getBatchSize())
            {
                batch.setLastQueryRow(batch.getLastRowNumber());
            }
            else
            {
                diff = (DataDifference)resultsList.get(resultsList.size() - 1);
                batch.setLastQueryRow(diff.getRowNum());
            }

            return resultsList;
        }
        catch(HibernateException e)
        {
            // When the query is rejected and a selection clause was appended, the statement is cut
            // from that clause to its end and run again. selectionClause is set to null, so a
            // second failure is thrown instead of retried.
            if(e instanceof QueryException)
            {
                if(selectionClause != null && selectionClause.length() > 0)
                {
                    stmt.replace(stmt.indexOf(selectionClause), stmt.length(), "");
                    selectionClause = null;
                    return batchQuery(stmt, id, session, filter);
                }

                throw new TransactionException("Query failed", e);
            }

            throw new TransactionException("Query failed", e);
        }
    }

    /**
     * Runs the paging query with the command's pairing ID and filter.
     */
    @Override
    @SuppressWarnings("rawtypes")
    protected List finishExecute(StringBuffer stmt, Session session)
            throws Exception
    {
        return this.batchQuery(stmt, _pairingID, session, filter);
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected boolean consolidateBreak(TreeMap diffsMap, long size)
    {
        // Consolidation stops before a new row once the map holds exactly one batch.
        if(diffsMap.size() == size)
        {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected long getResultRow(TreeMap diffsMap)
    {
        // Reports the row number of the difference under the highest key. TreeMap.lastKey throws
        // NoSuchElementException on an empty map.
        Long row = (Long)diffsMap.lastKey();
        DataDifference diff = (DataDifference)diffsMap.get(row);
        return diff.getRowNum();
    }
}
