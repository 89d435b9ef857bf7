/*
 * Expression node for a DMParam: setParam links the parameter and its by-reference flag, setTypes
 * picks the type and field from the parameter's type name, and Type reports the result.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/**
 * This node class represents a parameter (DMParam) in the Expression Model
 */
public class ParamNode extends ExprNode {

	private DMParam m_dmParam;

	/**
	 * @param name
	 */
	public ParamNode(String name) {
		super(name);
	}
	
	public void setParam(DMParam param)
	{
		m_dmParam = param;
		// Only the first ParamNode given to a parameter is recorded as its node.
		if (param.getParamNode() == null)
		{
			param.setParamNode(this);
		}
		emitObject(param.isPassedByReference());
	}
	
	public void setTypes(Compiler comp, IModel model) throws CompilerException
	{
		// Runs only once, so later calls keep the first type and field.
		if(_type != null || _field != null)
			return;
		String type = m_dmParam.getParamType();
		if (type.equalsIgnoreCase("Record"))
		{
			_type = Record.class;
			_field = new DMRecord();
		}
		else if (type.equalsIgnoreCase("Field"))
		{
			_field = new DMParamField();
			_type = DMField.class;
		}
		else
		{
			_field = TypeHelper.newField(m_dmParam.getParamType());
			_type = _field.myType();
		}
	}
	
	
	public Class<?> Type()
	{
		// A parameter emitted as an object and not a record reports the field's own class.
		if (shouldEmitAsObject() && !(_field instanceof DMRecord))
		{
			return _field.getClass();
		}
		return _field.myType();
	}
	
	
}
