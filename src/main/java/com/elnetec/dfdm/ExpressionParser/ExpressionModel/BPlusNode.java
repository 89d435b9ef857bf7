package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * Template class for Plus node in expression.
 */

public class BPlusNode extends BinaryNode {
	/**
	 * The copyright information
	 */
	static public String copyRight =
		"Example Software Inc."
			+ " 100 Example Street"
			+ " Anytown, State 00000-0000"
			+ " This source code listing contains information that is proprietary"
			+ " to Example Software Inc. and may not be copied"
			+ " duplicated, translated, transmitted, stored, retrieved"
			+ " or in any manner or by any method conveyed or disclosed to a"
			+ " third party or parties without express written permission from"
			+ " Example Software Inc.";

	public BPlusNode() {
		super("+");
	}
	/**
	 * Same rule order as the minus node: equal types (equalOK, or 36005), left promotable, right
	 * promotable, asymmetric, else 36002.
	 */
	public void setTypes(Compiler c,IModel model) throws CompilerException {
		// Get child nodes
		IExprNode leftNode = (IExprNode) this.getChild(0);
		IExprNode rightNode = (IExprNode) this.getChild(1);

		// Set types for both child nodes
		leftNode.setTypes(c,model);
		rightNode.setTypes(c,model);
		// Children are read again after typing, so the rules see the nodes now held in those
		// slots.
		leftNode = (IExprNode) this.getChild(0);
		rightNode = (IExprNode) this.getChild(1);

		// Rule 1. Left and right types are equal
		if (leftNode.Type() == rightNode.Type()) {
			if (TypeHelper.equalOK(leftNode.Type())) {
				_type = leftNode.Type();
				this.setField(leftNode.getField().newField());
			}
			else {
				Object[] msgParms = {
						TypeHelper.humanSignatureTable(leftNode.Type()),
						TypeHelper.humanSignatureTable(rightNode.Type()),
						this.getName() };
				throw new CompilerException(
					SharedEngineExceptionConstants.ILLEGAL_OPERANDS,
					msgParms,
                    new Object[]{ this.getOID() },
					getCol());
			}
		}
		// Rule 2. Left type is promotable to right type
		else if (TypeHelper.promote(leftNode.Type(), rightNode.Type())) {
			_type = rightNode.Type();
			this.setField(rightNode.getField().newField());
			// Marks the left operand for promotion to the right type.
			this.setLeftToRight();
		}
		// Rule 3. Right type is promotable to left type
		else if (TypeHelper.promote(rightNode.Type(), leftNode.Type())) {
			_type = leftNode.Type();
			this.setField(leftNode.getField().newField());
			// Marks the right operand for promotion to the left type.
			this.setRightToLeft();
		}
		// Rule 4. Left type is asymmetric to right type
		else if (TypeHelper.asymmetricOK(leftNode.Type(), rightNode.Type())) {
			// Promote to asymmetric type
			_type =
				TypeHelper.asymmetricType(leftNode.Type(), rightNode.Type());
			// Identity check. A result type other than the left one means the right operand
			// supplies the result and the operands are swapped.
			if(_type != leftNode.Type())
			{
				// Right type was promoted and the asymmetric type
				// is a new instance so swap the nodes so that
				// the field from the right can be copied to the variable
				// created by the Java generator for the promoted type
				this.setSwap();
				this.setField(rightNode.getField().newField());
			}
			else
			{
				// Left type was promoted and the asymmetric type
				// is a new instance so copy the left field to the
				// variable created by the Java generator for the promoted type.
				this.setField(leftNode.getField().newField());
			}
		} else {
			// Types are illegal
			Object[] msgParms =
				{
					TypeHelper.humanSignatureTable(leftNode.Type()),
					TypeHelper.humanSignatureTable(rightNode.Type()),
					this.getName()};
			throw new CompilerException(
				SharedEngineExceptionConstants.CANT_PROMOTE_OPERATOR,
				msgParms,
                new Object[]{ this.getOID() },
				getCol());

		}
	}
}
