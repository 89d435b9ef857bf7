/*
 * Ties a referring data item to a rule invocation string and to the action to take, which is
 * resolved from its name when the object is built. The expression tree is either set from outside
 * through setTree or built by setTypes, which parses the string again, marks the root method node
 * as a constraint and types it against the model.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.ParserException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class RuleReference
{
	IData m_data;
	RuleAction m_action;
	String m_referenceString;
	IModel m_model;
	IExprNode m_tree;

	public RuleReference(String referenceString, IData theData, String theAction, IModel theModel)
	{
		m_data = theData;
		// An unknown action name makes createAction throw IllegalArgumentException, so the object
		// is never built.
		m_action = RuleAction.createAction(theAction);
		m_referenceString = referenceString;
		m_model = theModel;
	}
	
	public IData getReferer()
	{
		return m_data;
	}
	
	public RuleAction getAction()
	{
		return m_action;
	}
	
	public String getReferenceString()
	{
		return m_referenceString;
	}
	
	public void setTree(IExprNode theTree)
	{
		m_tree = theTree;
	}
	
	public IExprNode getTree()
	{
		return m_tree;
	}
	
	void setTypes(Compiler theCompiler, IModel theModel)
	throws CompilerException
	{
		// A fresh Compiler does the parsing, while the caller's compiler and model are used for
		// typing.
		Compiler c = new Compiler();
		try
		{
			m_tree= c.parse(m_referenceString);
			//make this a constraint so the model is checked for this method
			MethodNode mNode = (MethodNode)m_tree;
			mNode.setIsConstraint(true);
			m_tree.setTypes(theCompiler, theModel);
		}
		catch (ParserException pe)
		{
			throw new CompilerException(SharedEngineExceptionConstants.ERROR_PARSING_METHOD_INVOCATION, pe);
		}
	}
}
