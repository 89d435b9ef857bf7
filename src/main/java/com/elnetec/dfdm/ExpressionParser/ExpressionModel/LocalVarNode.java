package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

public class LocalVarNode extends ExprNode
{

	private DMLocalVar   m_dmLocalVar = null;
	
	/**
	 * Creates a new <code>LocalVarNode</code> instance.
	 *
	 * @param s a <code>String</code> value
	 */
	public LocalVarNode(String s)
	{
		super(s);
	}
	
	/**
	 * @param theVar a <code>DMLocalVar</code>
	 */
	public void setLocalVar(DMLocalVar theVar)
	{
		m_dmLocalVar = theVar;
		theVar.setLocalVarNode(this);		
	}

	/**
	 * 
	 * @param c <code>Compiler</code>
	 * @param model a <code>IModel</code>
	 */
	@Override
	public void setTypes(Compiler c, IModel model) throws CompilerException
	{
		_type = m_dmLocalVar.getVarType();
		// Records get a DMRecord; every other type goes through TypeHelper.
		if ( _type == Record.class )
			_field = new DMRecord();
		else
			_field = TypeHelper.newField(_type);
	}
}
