/*
 * Expression node for a list literal. It prints as its children's strings inside braces, and
 * setTypes builds a DMList result from the children's fields.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.datatype.CWList;

import java.util.Enumeration;

public class ListNode extends ExprNode
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public ListNode() { super(); }
	public ListNode(String s) { super(); setName(s); }
	public String toString() {
		// Two children a and b give {a,b}. A comma only goes between elements, and a node with no
		// children prints {}.
		String s = "{";
		for (Enumeration<INode> children = getChildNodes(); children.hasMoreElements();)
		{
			s = s + children.nextElement().toString();
			if (children.hasMoreElements()) { s = s + ","; }
		}
		s = s + "}";
		return s;
	}

	public void setTypes(Compiler compiler, IModel model) throws CompilerException
	{
		// Type and field are replaced on every call, so running setTypes again starts from a new
		// empty list.
		_type = CWList.class;
		_field = new DMList();
		ExprNode child;
		// type all children first, then collect their fields into the list
		for (Enumeration<INode> children = getChildNodes(); children.hasMoreElements();)
		{
			child = (ExprNode)children.nextElement();
			child.setTypes(compiler, model);
		}
		// The second pass runs after every child is typed, because a child's setTypes can create
		// its field, as ListNode does. Each element is flagged true unless its child emits as an
		// object.
		for (Enumeration<INode> children = getChildNodes(); children.hasMoreElements();)
		{
			child = (ExprNode)children.nextElement();
			((DMList)_field).addElement(child.getField(), !child.shouldEmitAsObject());
		}
	}
}
