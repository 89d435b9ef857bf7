/*
 * Loop statement node built on CompoundStatement. execute_self evaluates the loop condition
 * through the inherited _expr. getTopLevelWhile climbs the parent chain to reach the outermost
 * While of a nested run. The log and thread slot numbers start at -1 and are only read here.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.logging.Logger;

/**
 * A while statement in an evaluation tree.
 */
public class While extends CompoundStatement {
    private static final String THIS_CLASS_NAME = While.class.getName();

    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    private int _logVar = -1;
    
    private int _threadVar = -1;

    public int getLogVar() {
	return _logVar;
    }

    public int getThreadVar() {
    return _threadVar;
    }
    
    /**
     * Evaluates the loop condition.
     */
    boolean execute_self() {
	return _expr.evaluate();
    }

    /**
     * At depth 2 or less this node is its own top level. Deeper, it climbs while each parent is a
     * While and returns the last one reached, which is null when the direct parent is not a While.
     */
    public While getTopLevelWhile()
    {
        While ret = null;
        
        if (depth() <= 2) return this;
        else
        {
            INode parent = getParent();
            while (parent instanceof While)
            {
                ret = (While)parent;
                parent = parent.getParent();
            }
        }
        return ret;
    }
}
