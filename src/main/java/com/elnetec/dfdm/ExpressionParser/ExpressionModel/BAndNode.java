/*
 * Types the logical AND node: both operands must be CWBoolean, and the node's result field is a
 * fresh DMBoolean. During typing the top && of a chain takes a key string from a class-wide
 * counter, and each BAndNode that is a direct child copies its parent's key.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class BAndNode extends BinaryNode
{

	private String key;
	/**
	 * Counter behind getKey, which returns the current value as text and then increments it, so
	 * the first call gives "0" and the next "1".
	 */
	private static int lastKey = 0;
	private boolean left;


	static public String getKey()
	{
		return "" + lastKey++;
	}


	public BAndNode()
	{
		super("&&");
		key = null;
		left = false;
	}


	/**
	 * The argument is ignored; the field is always a new DMBoolean.
	 */
	public void setField( DMField field )
	{
		_field = new DMBoolean();
	}


	public void setTypes( Compiler comp, IModel model )
			throws CompilerException
	{
		IExprNode l = (IExprNode)getChild(0);
		IExprNode r = (IExprNode)getChild(1);
		boolean first = false;

		IExprNode p = (IExprNode)getParent();
		if (p instanceof BAndNode)
		{
			key = ((BAndNode)p).key;
			first = false;
		}
		else
		{
			key = getKey();
			first = true;
		}
		left = true;
		l.setTypes(comp, model);
		// The left flag stays true while the right operand is typed only when this node is not the
		// top of its chain and its parent BAndNode's left flag is still true.
		if (first || (p instanceof BAndNode && ((BAndNode)p).left == false))
		{
			left = false;
		}
		r.setTypes(comp, model);
		l = (IExprNode)getChild(0);
		r = (IExprNode)getChild(1);

		if (l.Type() == CWBoolean.class && r.Type() == CWBoolean.class)
		{
			_type = l.Type();
			setField(null);
		}
		else
		{
			throw new CompilerException(SharedEngineExceptionConstants.BAD_OPERAND_FOR_OPERATOR, new Object[]{TypeHelper.humanSignatureTable(r.Type()), TypeHelper.humanSignatureTable(l.Type()),
							getName()}, new Object[]{getOID()}, getCol());
		}
	}

}
