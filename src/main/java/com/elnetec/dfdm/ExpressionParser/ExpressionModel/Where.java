/*
 * Holds one where clause for a table: the table name, its parsed tree, the compiled IExpression
 * and an associated record, each set separately through setters. evaluate delegates to the
 * expression, so setExpression must have been called first. The record accessors are
 * package-private, while the rest are public.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;

/**
 * A Where search expression in an evaluation tree.
 */
public class Where extends Node {
    public static String copyRight = "Example Corporation 100 Example Drive Sample City, Sample State 00000-0000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";
    
private IExpression _expr;
  private String _tableName;
  private IRecord _record;
  private IExprNode _tree;
  
    public void setTable(String tableName) {
	_tableName = tableName;
    }

    
    public String getTable() {
        return _tableName;
    }

    
    public IExprNode getTree() {
        return _tree;
    }
    
    
    public void setTree(IExprNode tree) {
        _tree = tree;
    }
    
    
    void setRecord(IRecord rec) {
        _record = rec;
    }
    
    
    IRecord getRecord() {
        return _record;
    }
    
    
    public void setExpression(IExpression expr) {
        _expr = expr;
    }
    
    
    public IExpression getExpression() {
        return _expr;
    }
    
    
    /**
     * Returns exactly the expression's result; if no expression was set, the call throws a
     * NullPointerException.
     */
    public boolean evaluate() throws EngineException {
        return _expr.evaluate();
    }
}
