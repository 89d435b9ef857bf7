/*
 * Expression leaf that stands for a data field and takes its static type from that field.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

public class FieldNode extends ExprNode
{
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public FieldNode() { super(); }
	/**
	 * Unlike ExprNode(String), this passes nothing to the superclass and only sets the name.
	 */
	public FieldNode(String s) { super(); setName(s); }

	/**
	 * Needs _field to be set, or this throws NullPointerException.
	 */
	public String toString() { return _field.getFullyQualifiedName(); }

	public void setTypes(Compiler compiler, IModel model) throws CompilerException {
		_type = _field.myType();
	}

	/**
	 * When the node emits as an object, this reports the field's own runtime class. Otherwise it
	 * reads the field's type live instead of the _type cached by setTypes.
	 */
	public Class<?> Type() {
		if (shouldEmitAsObject())
			return _field.getClass();
		return _field.myType();
	}
}
