/*
 * Record-like data item whose evaluation goes to an attached IExpression. Most IRecord operations
 * here do nothing or return false, zero or fixed strings. Record navigation always reports no
 * record. getRecord throws UnsupportedOperationException and resetForLookup throws
 * EngineIOException. setTypes types the segment's own tree first and then its child nodes.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class Segment extends Data implements IRecord
{
	private   boolean    m_isBase;
	private   boolean    m_isDefault;
	private   boolean    m_isCleared;
	private   IExprNode  _tree;
	private   IExpression m_expr;

	/**
	 * Leaves the expression null, so setExpression must be called before evaluate or execute_self.
	 */
	public Segment() {
		super();
		m_expr = null;
		m_isBase = false;
		m_isDefault = false;
		m_isCleared = false;
	}

	public Segment(IExpression expr) {
		super();
		m_expr = expr;
		m_isBase = false;
		m_isDefault = false;
		m_isCleared = false;
	}

	boolean execute_self() {
		return m_expr.evaluate();
	}

	public boolean evaluate() throws EngineException {
		return m_expr.evaluate();
	}

	/**
	 * Always false, and getNextRecord likewise, so a caller looping over records sees none.
	 */
	public boolean getFirstRecord() throws EngineException
	{
		return false;
	}

	public boolean getNextRecord() throws EngineException
	{
		return false;
	}

	public boolean getRecord(int rowNum) throws EngineException
	{
		throw new UnsupportedOperationException();
	}

	public void reset() throws EngineIOException {}

	/**
	 * Passes null message parameters and the segment's OID as context.
	 */
	public void resetForLookup() throws EngineIOException
	{
		Object[] msgParms = null;
		throw new EngineIOException(SharedEngineExceptionConstants.METHOD_NOT_IMPLEMENTED, msgParms, new Object[] { getOID() });
	}

	public void setExpression(IExpression expr) {
		m_expr = expr;
	}

	public IExpression getExpression() {
		return m_expr;
	}

	public boolean isBase() {
		return m_isBase;
	}

	public void setAsBase(boolean b) {
		m_isBase = b;
	}

	public boolean isDefault() {
		return m_isDefault;
	}

	public boolean isCleared() {
		return m_isCleared;
	}

	public void setCleared(boolean b) {
		m_isCleared = b;
	}

	public String getRecordType() { return "Segment"; }
	public void setRecordType(String s) {}
	
	public void cacheTable() throws EngineException {}
	public void setCached(boolean c) {}
	public boolean isCached() { return false; }

	public void setIsRead(boolean ir) {}
	public boolean isRead() { return false; }

	public void removeAllConstraints() {}
	public void checkRedefinedRecordOtherwiseMapped() {}

	public boolean getIOProcessing() { return false; }
	public void setIOProcessing(boolean b) {}

	public boolean insertSucceeded() { return false; }
	public boolean insertRecord() throws EngineException { return false; }
	public long getProcessed() { return 0; }
	public void setProcessed(long p) {}
	public void setErrorMessage(String em) {}
	
	public boolean getFirstRecord(IExpression expression) throws EngineException { return false; }
	
	public void setTree(IExprNode tree) { _tree = tree; }
	public IExprNode getTree() { return _tree; }

	/**
	 * JVM internal name and type descriptor of this class; both must change if the class moves to
	 * another package.
	 */
	public String getJavaName() { return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/Segment"; }
	public String getSignature() { return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/Segment;"; }
	
	public void setEncoding(String str) {}
	
	/**
	 * The tree must be set through setTree before this is called.
	 */
	public void setTypes(Compiler c, IModel model)
	throws CompilerException
	{
		int nc = numChildren();

		try
		{
			_tree.setTypes(c, model);
		}
		catch (CompilerException ce)
		{
			Object[] msgParms = new Object[1];
			// Message text joins the colon name, the tree text and the cause's message with no
			// separators.
			msgParms[0] = getColonName() + _tree.toString() +  ce.getMessage();
			throw new CompilerException(SharedEngineExceptionConstants.COMPILER_ERROR_IN, msgParms, ce, new Object[] { getOID() });
			
		}
		
		for (int i = 0; i < nc; ++i)
		{
			IExecutable ch = (IExecutable) getChild(i);
			// Children are typed only after the tree types without error.
			ch.setTypes(c, model);
		}
		
	}

	public long getMinimalLength() { return 0; }
	public void setLastException(Exception ex) {}
	
	public String getIdentifyingString() { return toString(); }
	
	public void resetGroupRedefinedInfo() {}
	public void resetRecursivelyRedefinedInfo(IData r) {}
}
