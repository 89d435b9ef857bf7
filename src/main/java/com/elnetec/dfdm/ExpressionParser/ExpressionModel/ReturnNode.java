package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/**
 * Statement node for a return statement. Its first child is the
 * returned expression.
 */
public class ReturnNode extends StatementNode {
   private Rule	m_parentRule = null;

    public String toString() {
       return("RETURN(" + getChild(0).toString() +")");
    }

   /**
     *  Sets the types and caches the enclosing rule.
     */
    public void setTypes(Compiler c,IModel theModel) throws CompilerException {
	// Children are typed first. The nearest enclosing Rule is then cached, and it stays null if no
	// ancestor is a Rule.
	super.setTypes(c,theModel);
	
	//cache the parent rule
	INode parent = getParent();
	
	while(parent != null) {
		if(parent instanceof Rule) {
			m_parentRule = (Rule)parent;
			break;
		}
	   parent = parent.getParent();
	}
    }

	/**
	 * @return the returned expression
	 */
	public ExprNode getReturnVar() {
		return (ExprNode) getChild(0);
	}
	
	/**
	 * Returns null until setTypes has run.
	 */
	public Rule getParentRule()
	{
		return m_parentRule;
	}
}
