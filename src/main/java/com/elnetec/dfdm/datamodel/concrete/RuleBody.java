/*
 * Collects information from the logic tree under a rule body by recursive walks over
 * getLogicEntryList. One walk gathers the text inside each RETURN( ... ) expression. The other
 * gathers expression entries, putting a Mapto node's mappings in place of its subtree.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RuleBody extends com.elnetec.dfdm.datamodel.RuleBody
{
    public final static String DEFAULT = "DefaultRuleBody";
    public RuleBody()
    {
        setName(DEFAULT);
    }

    public List<String> getReturnStatementList()
    {
        ArrayList<String> returnStmts = new ArrayList<String>();
        buildReturnStatementList(returnStmts, this);
        return returnStmts;
    }

    /**
     * Depth-first: an entry's children are visited before its own expression is checked, so a
     * nested return appears in the list ahead of its enclosing entry's. Entries that are neither
     * logic nor expression entries add nothing.
     */
    private void buildReturnStatementList(List<String> returnStLst, IDataModelEntry dmEntry)
    {
        if (dmEntry instanceof ILogicEntry)
        {
            ILogicEntry logicEntry = (ILogicEntry) dmEntry;
            List<? extends IDataModelEntry> logicEntryList = logicEntry.getLogicEntryList();
            if (logicEntryList.size() > 0)
            {
                Iterator<? extends IDataModelEntry> itr = logicEntryList.iterator();
                while (itr.hasNext())
                {
                    IDataModelEntry obj = itr.next();
                    buildReturnStatementList(returnStLst, obj);
                }
            }
        }
        if (dmEntry instanceof IDataModelExpressionEntry)
        {
            IDataModelExpressionEntry exp = (IDataModelExpressionEntry) dmEntry;
            checkForReturnParam(returnStLst, exp.getExpression());
        }
    }

    /**
     * Only the first RETURN( in an expression is used, and the last character is taken to be the
     * closing parenthesis and dropped: "RETURN(x+1)" gives index 0, and substring(7, 10) yields
     * "x+1".
     */
    private void checkForReturnParam(List<String> returnStLst, String objExpression)
    {
        String retString = "RETURN(";
        int index = objExpression.indexOf(retString);
        if (index != -1)
        {
            String retStmt = objExpression.substring(index + retString.length(), objExpression.length() - 1);
            returnStLst.add(retStmt);
        }
    }

    /**
     * Starts from this body's children, so the body itself is never added even if it is an
     * expression entry; each child must be an ILogicEntry or the cast fails.
     */
    public List<IDataModelEntry> getExpressionEntryList()
    {
        List<IDataModelEntry> expEntries = new ArrayList<IDataModelEntry>();
        List<? extends IDataModelEntry> logicEntries = getLogicEntryList();
        Iterator<? extends IDataModelEntry> itr = logicEntries.iterator();
        while (itr.hasNext())
        {
            ILogicEntry lEntry = (ILogicEntry) itr.next();
            getExpressionEntryList(lEntry, expEntries);
        }

        return expEntries;
    }

    // Collects expression entries recursively; a Mapto contributes its mappings instead of its children
    private void getExpressionEntryList(ILogicEntry logicEntry, List<IDataModelEntry> currentExpressionList)
    {
        if (logicEntry instanceof Mapto)
        {
            currentExpressionList.addAll(((Mapto) logicEntry).getMappings());
            return;
        }

        // Pre-order: an expression entry is added before the entries beneath it, and the walk
        // continues into its children.
        if (logicEntry instanceof IDataModelExpressionEntry)
        {
            currentExpressionList.add(logicEntry);
        }

        Iterator<? extends IDataModelEntry> itr = logicEntry.getLogicEntryList().iterator();

        while (itr.hasNext())
        {
            ILogicEntry lEntry = (ILogicEntry) itr.next();
            getExpressionEntryList(lEntry, currentExpressionList);
        }
    }
}
