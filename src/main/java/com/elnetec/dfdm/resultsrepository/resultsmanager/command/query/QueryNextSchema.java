/*
 * Fetches the next page of schema text differences for both sides. Negative base and test offsets
 * are first raised to zero. finishExecute then builds a base query and a test query, each limited
 * to line numbers above one less than that side's limit offset and ordered by line number. It
 * stores both result lists on the shared batch.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.List;

import org.hibernate.Session;

public class QueryNextSchema extends QuerySchemaText
{
	@Override
    protected void setBatchOffsets()
    {
        // Offsets below zero are raised to zero so that the queries never start before the first
        // line.
        if(batch.getBaseOffset() < 0)
        {
            batch.setBaseOffset(0);
        }

        if(batch.getTestOffset() < 0)
        {
            batch.setTestOffset(0);
        }
    }

    @Override
    protected String addBatchConditionalClause(String idObj, long offset)
    {
        return new StringBuilder(" AND RT.").append(idObj).append(">").append(String.valueOf(offset)).toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object finishExecute(Session session, StringBuffer stmt)
            throws ResultsException
    {
        try
        {
            // The base query works on a copy because stmt is extended afterwards for the test
            // side.
            StringBuffer baseline = new StringBuffer(stmt.toString());
            baseline.append(addLineNumberClause("BaseLineNumber"));

            //decrement limit offset by 1 to get the
            //actual record prior to the limit offset
            long limitoffset = batch.getBaseLimitOffset() - 1;
            // The bound drops to 0, which means from the first line, when the limit offset was 0
            // or the base offset is at or before the first base row. A limit offset of 21, with
            // the offset past the first row, gives >20.
            if(limitoffset == -1 ||
               (batch.getBaseOffset() < batch.getFirsttBaseRow()) ||
               batch.getBaseOffset() == batch.getFirsttBaseRow())
            {
                limitoffset = 0;
            }

            baseline.append(addBatchConditionalClause("BaseLineNumber", limitoffset));
            qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");
            List baseDiffs = this.query(baseline, "BaseLineNumber", batch.getBaseOffset(), pairingID, session);

            batch.setBaseDiffs(baseDiffs);

            //decrement limit offset by 1 to get the
            //actual record prior to the limit offset
            limitoffset = batch.getTestLimitOffset() - 1;
            // This is the same rule for the test side: a limit offset of 0, or a test offset at or
            // before the first test row, reads from the start.
            if(limitoffset == -1 ||
               (batch.getTestOffset() < batch.getFirstTestRow()) ||
               batch.getTestOffset() == batch.getFirstTestRow())
            {
                limitoffset = 0;
            }

            stmt.append(addLineNumberClause("TestLineNumber"));
            stmt.append(addBatchConditionalClause("TestLineNumber", limitoffset));
            qBldr.addOrderBy(stmt, "TestLineNumber", "ASC");
            List testDiffs = this.query(stmt, "TestLineNumber", batch.getTestOffset(), pairingID, session);

            batch.setTestDiffs(testDiffs);
        }
        catch(Exception ex)
        {
            // Either query failing becomes a ResultsException carrying only the message. A
            // test-side failure leaves the base diffs already stored.
            throw new ResultsException(ex.getMessage());
        }

        return null;
    }
}
