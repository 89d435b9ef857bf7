/*
 * Moves a text comparison to a requested line. It fetches base and test differences whose line
 * numbers follow that line, ordered by line number, and sets them on the shared batch; the method
 * itself returns null. The batch-window clause is empty here, so the line bound is the only limit.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.util.List;

import org.hibernate.Session;

public class QueryMoveText extends QueryText
{
    @Override
	protected void setBatchOffsets()
    {
    	//Intentional No-Op
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object finishExecute(Session session, StringBuffer stmt)
            throws ResultsException
    {
        try
        {
            long moveTo = batch.getMoveToLine() - 1;
            if(moveTo < 0)
            {
                moveTo = 0;
            }

            // The base query works on a copy because stmt is appended to afterwards for the test
            // side.
            StringBuffer baseline = new StringBuffer(stmt.toString());
            baseline.append(addLineNumberClause("BaseLineNumber", moveTo));
            baseline.append(addBatchConditionalClause("BaseLineNumber", batch.getBaseOffset()));
            qBldr.addOrderBy(baseline, "BaseLineNumber", "ASC");
            List baseDiffs = this.query(baseline, "BaseLineNumber", batch.getBaseOffset(), pairingID, session);

            batch.setBaseDiffs(baseDiffs);

            stmt.append(addLineNumberClause("TestLineNumber", moveTo));
            stmt.append(addBatchConditionalClause("TestLineNumber", batch.getTestOffset()));
            qBldr.addOrderBy(stmt, "TestLineNumber", "ASC");
            List testDiffs = this.query(stmt, "TestLineNumber", batch.getTestOffset(), pairingID, session);

            batch.setTestDiffs(testDiffs);
        }
        catch(Exception ex)
        {
            // Only the message is kept. Base diffs set before a test-query failure stay on the
            // batch.
            throw new ResultsException(ex.getMessage());
        }

        return null;
    }

    private String addLineNumberClause(String idObj, long startoffset)
    {
        return new StringBuilder(" AND RT.").append(idObj).append(">").append(String.valueOf(startoffset)).toString();
    }

    @Override
    protected String addBatchConditionalClause(String idObj, long offset)
    {
        return "";
    }
}
