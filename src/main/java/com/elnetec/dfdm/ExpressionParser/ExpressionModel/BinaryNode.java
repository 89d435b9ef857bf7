package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/**
 * Template class for Binary node in expression.
 */

public abstract class BinaryNode extends OpNode
{
	/**
	 * The copyright information
	 */
	public static String copyRight="Example Software Inc."
				+" 100 Example Street"
				+" Anytown, State 00000-0000"
				+" This source code listing contains information that is proprietary"
				+" to Example Software Inc. and may not be copied"
				+" duplicated, translated, transmitted, stored, retrieved"
				+" or in any manner or by any method conveyed or disclosed to a"
				+" third party or parties without express written permission from"
				+" Example Software Inc.";

	/**
	 * The three flags are only ever set, never cleared. A node typed twice keeps the flags from
	 * its first pass.
	 */
	private boolean ltr=false;
	private boolean rtl=false;
	private boolean swap;
	
	protected boolean leftToRight()
	{
		return ltr;
	}
	
	protected void setLeftToRight()
	{
		ltr = true;
	}
	
	protected boolean rightToLeft()
	{
		return rtl;
	}
	
	protected void setRightToLeft()
	{
		rtl = true;
	}

	protected void setSwap()
	{
		swap = true;
	}
	
	protected boolean Swap()
	{
		return swap;
	}
    /**
     * Does nothing.
     */
	public BinaryNode()	{	}

	public BinaryNode(String s)	{ super(s); }

	/** 
	 * Override for toString 
	 */
	public String toString()
	{
		// Parentheses are added when the parent binds tighter, or as do_right_paren gives them to an
		// equal-ranked right child of -, / and %. Example: + (9) under * (10) prints (a + b) * c.
		boolean parRequired = false;
		StringBuffer returnString = new StringBuffer();
	
		INode parent = getParent();
		if (parent instanceof BinaryNode)
		{
			int currentPriority = get_priority(getName());
		  int parentPriority = get_priority(parent.getName());
	  	if (parentPriority > currentPriority || (!isFirstChild() && ((BinaryNode)parent).do_right_paren(parent.getName()).length() > 0))
		    parRequired = true;
  	}

		if (parRequired)
			returnString.append("(");
		
  	returnString.append(getChild(0).toString());
  	returnString.append(" "+getName()+" ");

  	returnString.append(getChild(1).toString());

  	if (parRequired) 
			returnString.append(")");
		
		return returnString.toString();
	}
	 
  /**
   * Names are compared with ==, by reference. The literals passed to the constructors are interned
   * and match, but an equal string built at run time falls to 0. Unknown names also get 0, the
   * rank of "=".
   */
  int get_priority(String c)
  {
		int p=0;

		if (c == "=")    p = 0;
		else if (c == "||")   p = 1;
		else if (c == "&&")   p = 2;
		else if (c == "|")    p = 3;
		else if (c == "^")    p = 4;
		else if (c == "&")    p = 5;
		else if (c == "==" || c == "!=")  p = 6;
		else if (c == ">" || c == "<" || c == ">=" || c == "<=") p = 7;
		else if (c == ">>" || c == "<<" || c == ">>>") p = 8;
		else if (c == "+" || c == "-")  p = 9;
		else if (c == "*" || c == "/" || c == "%")  p = 10;

		return p;
  }

  /**
   * Returns c when the left child is a binary node that binds looser than c, else an empty string.
   * For c "*" over a + b, 10 > 9 gives "*".
   */
  String do_left_paren(String c)
  {
		int pm = get_priority(c);
		if (getChild(0) instanceof BinaryNode)
	  {
	 	 int pl = get_priority(getChild(0).getName());
	  	if (pm > pl)
			{
		  	return c;
			}
    }

		return new String();
	}

	/**
	 * Like do_left_paren, but for "-", "/" and "%" an equal-ranked right child also returns c.
	 */
	String do_right_paren(String c)
	{
		int pm = get_priority(c);
		if (getChild(1) instanceof BinaryNode)
		{
	  	int pr = get_priority(getChild(1).getName());
	  	if ((pm > pr) || (((c == "-") || (c == "/") || (c == "%")) && pm >= pr))
				return c;
		}

  	return new String();
	}

	 /**
	  * Default typing accepts equal types of any kind, with no equalOK check and no asymmetric
	  * rule. Unequal types pass only if one promotes to the other.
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
			_type = leftNode.Type();
			this.setField(leftNode.getField().newField());
		}
			// Rule 2. Left type is promotable to right type
		else if (TypeHelper.promote(leftNode.Type(), rightNode.Type())) {
			_type = rightNode.Type();
			this.setField(rightNode.getField().newField());
			// Set left to right flag so the left node can be
			// promoted by the Java code generator
			this.setLeftToRight();
		}
		else if (TypeHelper.promote(rightNode.Type(), leftNode.Type())) {
			_type = leftNode.Type();
			this.setField(leftNode.getField().newField());
			// Set right to left flag so that right node can be
			// promoted by the Java code generator
			this.setRightToLeft();
		}
		else {
			// All else fails. Types illegal.
			Object[] msgParms =
				{
					TypeHelper.humanSignatureTable(rightNode.Type()),
					TypeHelper.humanSignatureTable(leftNode.Type()),
					this.getName()};
			throw new CompilerException(
				SharedEngineExceptionConstants.CANT_PROMOTE_OPERATOR,
				msgParms,
                new Object[]{ this.getOID() },
				getCol());
		}
		return;

	}
	
  

}
