package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.xml.XMLDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.TransactionException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Class used to query an XML node and all of its children for a pairing.
 */
public class QueryBranchXML
    extends QueryNodeXML
{
    /**
     * Results go to the batch rather than the return value. Any failure is rethrown as a
     * ResultsException with only the message kept.
     */
    @Override
    protected Object executeSpecial(Session session, StringBuffer stmt) throws ResultsException
    {
        // Retrieve single node and all of its children.
        try
        {
            queryBranch(stmt, pairingID, session, filter);
            return null; // diffs will be attached to the batch this query object was passed in
        }
        catch (Exception ex)
        {
            throw new ResultsException(ex.getMessage());
        }
    }

    /**
     * Get xml diffs for a specific pairing session id and its children.
     * 
     * @param stmt -
     *            query
     * @param id -
     *            pairing session ID
     * @param session -
     *            results manager session
     * @param filter -
     *            filters
     * @throws Exception -
     *             any exception
     */
    private void queryBranch(StringBuffer stmt, Long id, Session session, XMLDiffFilter filter)
        throws Exception
    {
        try
        {
            org.hibernate.Query query = null;

            // batch.gettingBase picks the side; base reads the baseSID, baseLevel and base child
            // counts, and test reads the test ones.
            String sidColumn = "baseSID";
            if (!batch.gettingBase())
                sidColumn = "testSID";

            StringBuffer thisStmt = new StringBuffer(stmt.toString() + addSIDClause(sidColumn));
            // Retrieve node for this sid path
            XMLDifference diff;
            Integer sid = null;

            try
            {
                // A sid path that is not a plain integer leaves the batch untouched, and no query
                // runs.
                sid = new Integer(batch.getSidPath());
            }
            catch (NumberFormatException e)
            {
                return;
            }

            query = session.createQuery(thisStmt.toString()).setParameter("pid", id).setParameter(
                    "sid", sid);
            // No node for this sid leaves the batch untouched. More than one row fails as a
            // TransactionException.
            diff = (XMLDifference) query.uniqueResult();

            if (diff == null)
                return;

            // Collect the node and all of its children
            List diffsList = new ArrayList();
            diffsList.add(diff);

            // Keyed by DiffID, so children follow the root in ascending DiffID order, and a child
            // reached twice is stored once.
            TreeMap childMap = new TreeMap();

            retrieveNodeWithChildren(query, session, id, stmt, diff, batch.gettingBase(), childMap);

            // Filter list.
            if (qBldr.hasFilters(this.filter))
                getFilteredDiffs(childMap, childMap.entrySet().iterator(), batch.gettingBase());

            // Add children to list of differences.
            for (Iterator itr = childMap.keySet().iterator(); itr.hasNext();)
            {
                Long key = (Long) itr.next();
                diffsList.add(childMap.get(key));
            }

            childMap.clear();
            // attach diffs to the batch
            if (batch.gettingBase())
                batch.setBaseDiffs(diffsList);
            else
                batch.setTestDiffs(diffsList);

        }
        catch (HibernateException e)
        {
            throw new TransactionException("Unable execute query: " + stmt.toString(), e);
        }
    }

    /**
     * Find a node and all of its children.
     * 
     * @param query -
     *            query
     * @param session -
     *            results manager session
     * @param id -
     *            pairing session ID
     * @param stmt -
     *            query statement
     * @param diff -
     *            parent diff
     * @param isBase -
     *            indicates base vs. test
     * @param childMap -
     *            map of children diffs
     */
    private void retrieveNodeWithChildren(org.hibernate.Query query, Session session, Long id, StringBuffer stmt,
            XMLDifference diff, boolean isBase, TreeMap childMap)
    {
        List childList = queryChildren(query, session, id, stmt, diff, isBase);

        XMLDifference child;
        for (Iterator itr = childList.iterator(); itr.hasNext();)
        {
            child = (XMLDifference) itr.next();
            childMap.put(new Long(child.getDiffID()), child);

            // Recursion descends only into children whose count on the current side is above zero,
            // so leaf nodes cost no extra query.
            int childCount = child.getBaseChildCount();
            if (!isBase)
                childCount = child.getTestChildCount();

            if (childCount > 0)
            {
                retrieveNodeWithChildren(query, session, id, stmt, child, isBase, childMap);
            }
        }
    }

    /**
     * Get children of a given xml node.
     * 
     * @param query -
     *            query
     * @param session -
     *            results manager session
     * @param id -
     *            pairing session ID
     * @param stmt -
     *            query statement
     * @param diff -
     *            parent diff
     * @param isBase -
     *            indicates base vs. test
     * @return childList -
     *         list of children diffs
     */
    private List queryChildren(org.hibernate.Query query, Session session, Long id, StringBuffer stmt,
            XMLDifference diff, boolean isBase)
    {
        // Get children
        String level = "baseLevel";
        int childCount = diff.getBaseChildCount();
        int levelNum = diff.getBaseLevel();
        if (!isBase)
        {
            level = "testLevel";
            childCount = diff.getTestChildCount();
            levelNum = diff.getTestLevel();
        }
        if (childCount <= 0)
            return new ArrayList();

        // Children are rows at the parent's level plus one, limited by addStartPosClause on the
        // parent's DiffID. For a parent at base level 2 with 3 children, this asks for level 3
        // rows.
        StringBuffer childStmt = new StringBuffer(stmt.toString()
                + addStartPosClause("DiffID", diff.getDiffID()) + addEqualLevelClause(level, levelNum + 1));

        qBldr.addOrderBy(childStmt, "DiffID", "ASC");

        query = session.createQuery(childStmt.toString()).setParameter("pid", id);
        query.setFirstResult(0);
        // The cap to the parent's child count, taken in ascending DiffID order, keeps later nodes
        // at the same level out of this parent's children.
        query.setMaxResults(childCount);

        return query.list();
    }
}
