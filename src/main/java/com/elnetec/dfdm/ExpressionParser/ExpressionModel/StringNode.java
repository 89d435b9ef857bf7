/*
 * Literal node for a string. Each instance takes a number from a shared static counter, which
 * gives it a unique mangled name such as str0 or str1.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.datatype.CWString;

public class StringNode extends LiteralNode
{
	private static int gStrNum = 0;
	
	private int strNum;

	public StringNode()
	{
		super();
		strNum = gStrNum++;
	}
	public StringNode(DMField s)
	{
		this();
		_field = s;
	}

	public String toString()
	{
		// Quoted strings print in double quotes with escapes; other fields print as is.
		if (_field instanceof DMQString)
			return "\"" + ((DMQString)_field).toEscapedString() + "\"";
		else
			return _field.toString();
	}

	public String getMangledName()
	{
		return "str" + strNum;
	}

	public String getJavaName()
	{
		return TypeHelper.getJavaName(getMemberType());
	}

	public String getSignature()
	{
		return TypeHelper.getSignature(getMemberType());
	}
	
	public Class<?> getMemberType()
	{
		// Always CWString, whereas setTypes takes _type from the field.
		return CWString.class;
	}
	
	public void setTypes(Compiler c, IModel model) throws CompilerException
	{
		_type = _field.myType();
	}

}
