/*
 * Loads the nodes along a slash-separated SID path for one side of an XML comparison. queryMove
 * splits the batch's SID path into segments and runs the inherited node query for each one, which
 * gives the node plus its direct children. It merges all results by diff ID and stores the ordered
 * list as the base or test diffs. executeSpecial is the entry point and turns any failure into a
 * ResultsException that carries only the message.
 */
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

public class QueryMoveXML extends QueryNodeXML
{

    private void queryMove(StringBuffer stmt, Long id, Session session, XMLDiffFilter filter)
                            throws Exception
    {
        try
        {
            // Splits the path into segments: "/3/7" gives "3" and then "7". A doubled or trailing
            // slash produces an empty segment, and queryNode returns an empty list for it because
            // it is not a number.
            StringBuffer movePath = new StringBuffer(batch.getSidPath());
            // Read once here, and used at the end to decide whether the merged list becomes the
            // base or the test diffs.
            boolean getBase = batch.gettingBase();
            List sidList = new ArrayList();

            while(movePath.length() > 0)
            {
                if(movePath.charAt(0) == '/')
                {
                    movePath.deleteCharAt(0);
                }

                int idx = movePath.indexOf("/");
                String sid = movePath.toString();
                if(idx > -1)
                {
                    sid = movePath.substring(0, idx);
                }
                sidList.add(sid);
                movePath.delete(0, sid.length());
            }

            // Keyed by diff ID, so a node returned for more than one segment is kept only once.
            // Iterating the keys yields ascending diff ID order.
            TreeMap diffMap = new TreeMap();
            Iterator itr= sidList.iterator();
            while(itr.hasNext())
            {
                String sid = (String)itr.next();
                // queryNode reads the SID from the batch, so each segment is written there first.
                // Afterwards the batch holds the last segment, not the full path.
                batch.setSidPath(sid, batch.gettingBase());
                List nodeList = this.queryNode(stmt, id, session, filter);
                Iterator iter = nodeList.iterator();
                while(iter.hasNext())
                {
                    XMLDifference diff = (XMLDifference)iter.next();
                    diffMap.put(new Long(diff.getDiffID()), diff);
                }
            }

            List filteredList = new ArrayList();
            itr = diffMap.keySet().iterator();
            while(itr.hasNext())
            {
                Long key = (Long)itr.next();
                filteredList.add(diffMap.get(key));
            }

            if(getBase)
            {
                batch.setBaseDiffs(filteredList);
            }
            else
            {
                batch.setTestDiffs(filteredList);
            }
        }
        catch(HibernateException e)
        {
            // Only Hibernate failures are wrapped here with the statement text; other exceptions
            // pass up to executeSpecial.
            throw new TransactionException("Unable execute query: " + stmt.toString(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Object executeSpecial(Session session, StringBuffer stmt)
            throws ResultsException
    {
        try
        {
            queryMove(stmt, pairingID, session, filter);
        }
        catch(Exception ex)
        {
            throw new ResultsException(ex.getMessage());
        }

        return null;
    }
}
