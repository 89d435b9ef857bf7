/*
 * Wraps one expression child under a generated name, "expr" followed by a number taken from a
 * static counter that every instance shares. Typing goes to the wrapped child first. Then a
 * DMRawExpr is built from the same number, and this node's type is taken from it. The name and
 * signature methods describe the member as an IExpression, and getMember returns whatever getExpr
 * holds.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/*
 Wraps an expression node so it can be referred to by a numbered name.
 */

public class RawNode extends ExprNode {

	public static String	copyRight="Example Software Company "+
									  "100 Example Avenue "+
									  "Sampletown, Example State "+
									  "00000-0000 "+
									  "This source code listing contains "+
									  "information that is proprietary to "+
									  "Example Software Company and may not "+
									  "be copied duplicated, translated, "+
									  "transmitted, stored, retrieved or in any manner "+
									  "or by any method conveyed or disclosed to a third "+
									  "party or parties without express written permission "+
									  "from Example Software Company.";
	/**
	 * Starts at zero, so the first RawNode built gets number 0. The counter is never reset in the
	 * code shown, so numbers grow across every node built in the run.
	 */
	private static int gExprNum=0;
	private int 	   exprNum;
	private IExpression theExpr;

	public RawNode(INode theExpr) {
		super(1);
		addChild(theExpr);
		// The number is fixed at construction. For example, the third RawNode built gets 2 and the
		// mangled name "expr2".
		exprNum = gExprNum++;
		this.theExpr = null;
	}

	public IExpression getExpr() { return theExpr; }

	public String toString() {
		return "EXPR("+getChild(0).toString()+")";
	}

	/**
	 * The fully qualified name is the mangled name itself, so two RawNodes are told apart only by
	 * their numbers.
	 */
	public String getFullyQualifiedName() { return getMangledName(); }
	public String getMangledName() { return "expr"+exprNum; }
	public String getJavaName()    { return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/IExpression";  }
	public String getSignature()   { return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/IExpression;"; }
	public Class<?> getMemberType() { return IExpression.class; }
	public Object getMember() { return getExpr(); }

	public void setTypes(Compiler c,IModel theModel) throws CompilerException {
		((ExprNode)getChild(0)).setTypes(c,theModel);
		// The field is keyed by this node's number rather than by the child, and _type comes from
		// that field and not from the child's type.
		_field = new DMRawExpr(exprNum);
		_type  = _field.myType();
	}

}
