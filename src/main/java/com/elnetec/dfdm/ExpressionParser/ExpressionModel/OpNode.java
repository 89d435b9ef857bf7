/*
 * Base of the operator nodes, which are built by passing 2 to the superclass constructor and are
 * named by their operator. evaluate compiles the node once through recompile, caches the result,
 * runs it and returns the node's field; a CompilerException is printed and makes evaluate return
 * null.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/**
 * 
 * 
 * OpNode is the super Class of the operator nodes
 *
 */
public abstract class OpNode extends ExprNode 
{
	public static String copyRight=
	"Example Software Co. 100 Sample Road Anytown, ST 00000-0000 "+
	"This source code listing contains information that is proprietary to Example Software Co. "+
	"and may not be copied duplicated, translated, transmitted, stored, retrieved or in any "+
	"manner or by any method conveyed or disclosed to a third party or parties without express "+
	"written permission from Example Software Co.";
	/**
	 * Null until evaluate stores a compiled expression; once it is non-null it is reused on later
	 * calls.
	 */
	protected IExpression _iexpr;
	
	public OpNode()
	{
		super(2);
		_iexpr = null;
	}
	
	
	public OpNode(String name)
	{
		super(2);
		_name = name;
		_iexpr = null;
	}
	
	public String toString()
	{
		return (getName());
	}
	
	public IField evaluate()
	{
		if ( _iexpr == null )
		{
			try
			{
				_iexpr = recompile(this);
			}
			catch (CompilerException e)
			{
				e.printStackTrace();
				return (null);
			}
		}
		
		_iexpr.evaluate();
		return (_field);
	}


	/**
	 * @param node the expression node to recompile
	 */
	public static IExpression recompile(IExprNode node) throws CompilerException
	{
		// no recompilation is performed; always returns null
		return null;
	}
}
