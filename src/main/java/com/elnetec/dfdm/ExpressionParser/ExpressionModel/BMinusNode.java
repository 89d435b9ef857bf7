package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * Template class for Minus node in expression.
 */

public class BMinusNode extends BinaryNode {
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

	 /**
	  * Named "-", which get_priority ranks 9; do_right_paren returns it even for an equal-ranked
	  * right child, since a - (b - c) differs from (a - b) - c.
	  */
	 public BMinusNode()
	 {
	 super("-");
	 }
	 /**
	  * Types both children, then takes the first rule that matches, in order: equal types, left
	  * promotable, right promotable, asymmetric. If none match, it throws 36002.
	  */
	 public void setTypes(Compiler c, IModel model) throws CompilerException {
		// Get the two child nodes
		IExprNode leftNode =
			(IExprNode) this.getChild(0);
		IExprNode rightNode =
			(IExprNode) this.getChild(1);
		
		// Set the types for these node's children
		leftNode.setTypes(c, model);
		rightNode.setTypes(c, model);
		
		// Get the child nodes again
		leftNode = (IExprNode) this.getChild(0);
		rightNode = (IExprNode) this.getChild(1);
		
		// Rule 1. Left and right types are equal
		if (leftNode.Type() == rightNode.Type()) {
			// Equal types that equalOK rejects throw 36005 here. They never reach the promotion
			// rules.
			if (TypeHelper.equalOK(leftNode.Type())) {
				_type = leftNode.Type();
				this.setField(leftNode.getField().newField());
			}
			else {
				// Rule error. Left and right types are equal but
				// the type is not allowed for this operation.

				Object[] msgParms = {TypeHelper.humanSignatureTable(leftNode.Type()), TypeHelper.humanSignatureTable(rightNode.Type()), this.getName()};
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
			// Set left to right flag so the left node can be
			// promoted by the Java code generator
			this.setLeftToRight();
		}
			// Rule 3. Right type is promotable to left type
		else if (TypeHelper.promote(rightNode.Type(), leftNode.Type())) {
			_type = leftNode.Type();
			this.setField(leftNode.getField().newField());
			// Set right to left flag so that right node can be
			// promoted by the Java code generator
			this.setRightToLeft();
		}
			// Rule 4. Left type is asymmetric to right type
		else if (TypeHelper.asymmetricOK(leftNode.Type(), rightNode.Type())) {
			// Promote to asymmetric type
			_type = TypeHelper.asymmetricType(leftNode.Type(), rightNode.Type());
			// Identity check. A result type other than the left one means the right operand
			// carries it.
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
		}
		else {
			// All else fails. Types illegal.
			Object[] msgParms =
				{
					TypeHelper.humanSignatureTable(rightNode.Type()),
					TypeHelper.humanSignatureTable(leftNode.Type()),
					this.getName()};
			// The message lists the right type before the left type.
			throw new CompilerException(
				SharedEngineExceptionConstants.CANT_PROMOTE_OPERATOR,
				msgParms,
                new Object[]{ this.getOID() },
				getCol());
		}
		return;

	}
	

}
