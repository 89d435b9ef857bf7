/*
 * Types an assignment node. The right operand is typed before the left. The node's type and result
 * field are then chosen from the two operand types, and a compile error is raised when no rule
 * fits.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class BAssignNode extends BinaryNode
{
	public BAssignNode()
	{
		super("=");
	}

	public void setTypes( Compiler comp, IModel model )
	throws CompilerException
	{
		IExprNode l = (IExprNode)getChild(0);
		IExprNode r = (IExprNode)getChild(1);

		r.setTypes(comp, model);
		l.setTypes(comp, model);
        l = (IExprNode)getChild(0);
        r = (IExprNode)getChild(1);

        // Rules in order: equal types keep the left type. If promote accepts (right, left), the
        // left type wins and setRightToLeft is marked. If promote accepts (left, right), the right
        // type wins and setLeftToRight is marked. Otherwise nullOK picks asymmetricType and swaps
        // when that is not the left type.
        if ( l.Type() == r.Type() )
        {
        	_type = l.Type();
        	setField(l.getField().newField());
        }
        else if (TypeHelper.promote(r.Type(),l.Type()))
        {
        	_type = l.Type();
        	setField(l.getField().newField());
        	setRightToLeft();
        }
        else if (TypeHelper.promote(l.Type(),r.Type()))
        {
        	_type = r.Type() ;
        	setField(r.getField().newField());
        	setLeftToRight();
        }
        else if (TypeHelper.nullOK(l.Type(),r.Type()))
        {
        	_type = TypeHelper.asymmetricType(l.Type(),r.Type());
        	if (_type != l.Type())
        	{
        		setSwap();
        		setField(r.getField().newField());
        	}
        	else
        	{
        		setField(l.getField().newField());
        	}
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
}
