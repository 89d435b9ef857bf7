/*
 * Loads one XML difference node by its SID, together with its direct children, for either the base
 * or the test side. queryNode finds the node whose SID is parsed from the batch. It then fetches
 * up to the node's recorded child count of following differences one level deeper, and drops the
 * children that isFiltered rejects. executeSpecial stores the list on whichever batch side is
 * being read. The clause helpers build the HQL fragments that both queries append.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.xml.XMLDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;

public class QueryNodeXML extends QueryDifferenceXML
{
    /*
     * Design Notes: From the given SID, query database for diff identified
     * by SID and the XMLResultsPairing.PairingID.  Once the diff is
     * found, get the children count for that parent and the parent's level.
     * From there, get the parent's diff id and the parent's level plus 1.
     * The starting position for the query could be found be Parent's diffid.
     * This means query greater than parent's diffid filtered the the parent's
     * level plus 1 for the number of children, this will satisfy the get node children.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected List queryNode(StringBuffer stmt, Long id, Session session, XMLDiffFilter filter)
                            throws Exception
    {
        try
        {
            org.hibernate.Query query = null;
            String sidColumn = "baseSID";
            String level = "baseLevel";
            // The side flag selects both the SID column and the level column, so one statement
            // shape serves base and test.
            if(!batch.gettingBase())
            {
                sidColumn = "testSID";
                level = "testLevel";
            }

            StringBuffer thisStmt = new StringBuffer(stmt.toString());
            thisStmt.append(addSIDClause(sidColumn));
            thisStmt.append(addLevelClause(level, -1));//just get the diff
            Integer sid = null;
            try
            {
                // A SID path that is not a whole number, including an empty one, yields an empty
                // list instead of an error.
                sid = new Integer(batch.getSidPath());
            }
            catch(NumberFormatException e)
            {
                return new ArrayList();
            }

            query = session.createQuery(thisStmt.toString()).setParameter("pid", id)
                                    .setParameter("sid", sid);
            // uniqueResult returns null when nothing matches. It throws a Hibernate exception when
            // more than one row matches, and that exception is reported as a TransactionException
            // below.
            XMLDifference diff = (XMLDifference)query.uniqueResult();
            if(diff == null)
            {
                return new ArrayList();
            }

            // Child count and level come from the side being read, matching the columns chosen
            // above.
            int childCount = diff.getBaseChildCount();
            int levelNum = diff.getBaseLevel();
            if(!batch.gettingBase())
            {
                childCount = diff.getTestChildCount();
                levelNum = diff.getTestLevel();
            }

            StringBuffer childStmt = new StringBuffer(stmt.toString());
            // Children are the next differences after the parent in diff ID order, at exactly one
            // level deeper. A parent with diff ID 40 at level 2 and 3 children reads the first 3
            // rows with DiffID>40 and level 3.
            childStmt.append(addStartPosClause("DiffID", diff.getDiffID()));
            childStmt.append(addEqualLevelClause(level, levelNum + 1));
            qBldr.addOrderBy(childStmt, "DiffID", "ASC");
            query = session.createQuery(childStmt.toString()).setParameter("pid", id);
            query.setFirstResult(0);
            query.setMaxResults(childCount);

            List diffs = new ArrayList();
            // The parent always comes first and is never filtered. Filtered children are removed,
            // so the list can hold fewer than childCount + 1 entries.
            diffs.add(diff);
            // A node with no children skips the second query.
            if(childCount > 0)
                diffs.addAll(this.getFilteredDiffs(query.list()));
            return diffs;
        }
        catch(HibernateException e)
        {
            throw new TransactionException("Unable execute query: " + stmt.toString(),
                                           e);
        }
    }

    protected String addSIDClause(String idObj)
    {
        // The value is bound through the named parameter sid, which queryNode sets from the parsed
        // path.
        return new StringBuilder(" AND RT.").append(idObj).append("=").
            append(":").append("sid").toString();
    }

    protected String addEqualLevelClause(String idObj, int level)
    {
        return new StringBuilder(" AND RT.").append(idObj).append("=").
            append(String.valueOf(level)).toString();
    }

    protected String addStartPosClause(String idObj, long id)
    {
        // The comparison is strictly greater, so the parent itself is not returned again among its
        // children.
        return new StringBuilder(" AND RT.").append(idObj).append(">").
            append(String.valueOf(id)).toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object executeSpecial(Session session, StringBuffer stmt)
            throws ResultsException
    {
        try
        {
            if(batch.gettingBase())
            {
                batch.setBaseDiffs(queryNode(stmt, pairingID, session, filter));
            }
            else
            {
                batch.setTestDiffs(queryNode(stmt, pairingID, session, filter));
            }
        }
        catch(Exception ex)
        {
            // Any failure, including a TransactionException from queryNode, becomes a
            // ResultsException carrying only the message.
            throw new ResultsException(ex.getMessage());
        }

        return null;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private List getFilteredDiffs(List diffs)
    {
        // Keeps the nodes for which isFiltered is false, in their input order.
        List filteredList = new ArrayList();
        Iterator itr = diffs.iterator();

        while(itr.hasNext())
        {
            XMLDifference node = (XMLDifference)itr.next();
            if(!this.isFiltered(node))
            {
                filteredList.add(node);
            }
        }

        return filteredList;
    }
}
