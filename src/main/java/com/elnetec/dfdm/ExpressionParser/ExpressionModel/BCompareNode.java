/*
 * Base for the comparison nodes. setTypes types the left operand, then the right. It takes the
 * operand field from the side the other promotes to, or from the left when both types match. The
 * node's own type is always that of a new DMBoolean result. evaluate compiles the node once
 * through Compiler.recompile, caches the compiled expression, runs it and returns the result
 * field.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class BCompareNode extends BinaryNode
{

	public static String copyRight = "Sample Software Ltd " + "100 Example Street " + "Springfield, Example State 00000-0000 "
							+ "This source code listing contains information that is proprietary to Sample Software Ltd and "
							+ "may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by "
							+ "any method conveyed or disclosed to a third party or parties without express written "
							+ "permission from Sample Software Ltd.";

	protected DMField	_result;


	/**
	 * Package-private; subclasses pass their operator text.
	 */
	BCompareNode(String name)
	{
		super(name);
	}


	public DMField getResult()
	{
		return _result;
	}


	public void setTypes( Compiler comp, IModel model )
			throws CompilerException
	{
		IExprNode l = (IExprNode)getChild(0);
		IExprNode r = (IExprNode)getChild(1);

		l.setTypes(comp, model);
		r.setTypes(comp, model);
		l = (IExprNode)getChild(0);
		r = (IExprNode)getChild(1);

        if ( l.Type() != r.Type() )
        {
        	if (TypeHelper.promote(l.Type(),r.Type()))
        	{
        		setLeftToRight();
        		setField(r.getField().newField());
        	}
        	else if (TypeHelper.promote(r.Type(),l.Type()))
        	{
        		setRightToLeft();
        		setField(l.getField().newField());
        	}
        	else
        	{
        		throw new CompilerException(SharedEngineExceptionConstants.CANT_PROMOTE_OPERATOR, new Object[]
        		{TypeHelper.humanSignatureTable(r.Type()),
        		TypeHelper.humanSignatureTable(l.Type()),
        		getName()}, new Object[]
        		{getOID()}, getCol());
        	}
        }
        else
        {
        	setField(l.getField().newField());
        }
		_result = new DMBoolean();
		_type = _result.myType();
	}


	public IField evaluate()
	{
		// Compilation is lazy and cached. After a CompilerException the trace is printed and null
		// is returned, and since _iexpr stays null the next call tries again.
		if ( _iexpr == null )
		{
			try
			{
				Compiler c = new Compiler();
				_iexpr = c.recompile(this);
			}
			catch ( CompilerException e )
			{
				e.printStackTrace();
				return null;
			}
		}
		_iexpr.evaluate();
		return _result;
	}

}
