package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * Template class for NE node in expression
 */


public class BNENode extends BCompareNode {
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

   public BNENode() {
      super("!=");
   }
   
   /**
    * The node's own type is always boolean. Its field is built from the operand types, so the two
    * are never the same thing.
    */
   public void setTypes(Compiler c, IModel model) throws CompilerException {
		// Get child nodes
		IExprNode leftNode =
			(IExprNode) this.getChild(0);
		IExprNode rightNode =
			(IExprNode) this.getChild(1);
		
		// Set types of both child nodes
		leftNode.setTypes(c, model);
		rightNode.setTypes(c, model);
		
		// Get the child nodes again
		leftNode = (IExprNode) this.getChild(0);
		rightNode = (IExprNode) this.getChild(1);
		
		
		// Rule 1. Left and right types are different
		if (leftNode.Type() != rightNode.Type()) {
			
		    // Rule 2. Left type is promotable to right type
		    if (TypeHelper.promote(leftNode.Type(), rightNode.Type())) {
			// Set the flag that the left node should be
			// promoted, then it can be evaluated.
		    this.setLeftToRight();
		    this.setField(rightNode.getField().newField());
		    }
			// Rule 3. Right type is promotable to left type
		    else if (TypeHelper.promote(rightNode.Type(), leftNode.Type())) {
			// Set the flag that the right node should be
			// promoted, then it can be evaluated.
		    this.setRightToLeft();
		    this.setField(leftNode.getField().newField());
		    }
			// Rule 4. Left and right are null comparable
		    else if (TypeHelper.nullOK(leftNode.Type(), rightNode.Type())) {
			// Determine if the left or right is the most descendant
		    this.setField(TypeHelper.newField(TypeHelper.asymmetricType(leftNode.Type(), rightNode.Type())));
		    }
			// All else fails. Types illegal.
       	    else {
		        Object[] msgParms =
			        {
				        TypeHelper.humanSignatureTable(rightNode.Type()),
				        TypeHelper.humanSignatureTable(leftNode.Type()),
				        "!="};
				        // The operator text is the literal "!=", the same name the constructor
				        // passes up.
				        throw new CompilerException(
					        SharedEngineExceptionConstants.CANT_PROMOTE_OPERATOR,
		    			    msgParms,
                            new Object[]{ this.getOID() },
	        				getCol());
		            }
		}
		else {
                // The types are equal, set the field to one of the
                // operands. This field will contain the result of
                // evaluation.
                this.setField(leftNode.getField().newField());
		}
		// If all went well, the result is a BOOLEAN
		_result = new DMBoolean();
		// _type is set only after every check has passed, and it comes from the boolean result
		// object.
		_type = _result.myType();
		return;
	}
}
