/*
 * Equality node that types its operands like BCompareNode but also accepts type pairs that
 * TypeHelper.nullOK allows. For such a pair no promotion direction is set, and the operand field
 * comes from TypeHelper.newField for the pair's asymmetricType. Any other mismatched pair fails
 * with CANT_PROMOTE_OPERATOR. The result is a DMBoolean, and evaluation is inherited.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class BEQNode extends BCompareNode
{

	public static String copyRight = "Sample Software Ltd " + "100 Example Street " + "Springfield, Example State 00000-0000 "
							+ "This source code listing contains information that is proprietary to Sample Software Ltd and "
							+ "may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by "
							+ "any method conveyed or disclosed to a third party or parties without express written "
							+ "permission from Sample Software Ltd.";


	public BEQNode()
	{
		super("==");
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

		// Promotion of left to right is tried before right to left, so when both are accepted the
		// right operand's field is used.
		if (l.Type() != r.Type())
		{
			if (TypeHelper.promote(l.Type(), r.Type()))
			{
				setLeftToRight();
				setField(r.getField().newField());
			}
			else if (TypeHelper.promote(r.Type(), l.Type()))
			{
				setRightToLeft();
				setField(l.getField().newField());
			}
			else if (TypeHelper.nullOK(l.Type(), r.Type()))
			{
				setField(TypeHelper.newField(TypeHelper.asymmetricType(l.Type(), r.Type())));
			}
			else
			{
				throw new CompilerException(SharedEngineExceptionConstants.CANT_PROMOTE_OPERATOR, new Object[]{TypeHelper.humanSignatureTable(r.Type()),
								TypeHelper.humanSignatureTable(l.Type()), getName()}, new Object[]{getOID()}, getCol());
			}
		}
		else
		{
			setField(l.getField().newField());
		}
		_result = new DMBoolean();
		_type = _result.myType();
	}

}
