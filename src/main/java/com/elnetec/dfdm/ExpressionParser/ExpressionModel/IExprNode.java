/*
 * Contract for expression tree nodes, implemented by the abstract ExprNode. Each node exposes a
 * result field, a static type, a source column and an evaluate hook, and setTypes fills in its
 * type.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

public interface IExprNode extends INode
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	/**
	 * Redeclared so that expression nodes give a printable form; FieldNode and ListNode override
	 * it.
	 */
	public String toString();
	public int getCol();
	public void setCol(int col);
	public DMField getField();
	public IData getData();
	public DMField getResult();
	public void setField(DMField field);
	public Class<?> Type();
	public IField evaluate();
	public void setTypes(Compiler compiler, IModel model) throws CompilerException;
}
