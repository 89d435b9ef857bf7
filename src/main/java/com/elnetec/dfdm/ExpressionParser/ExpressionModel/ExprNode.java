/*
 * Abstract base for expression tree nodes. Each node holds a result field, a static type and a
 * source column, and subclasses fill the type and field in setTypes. The base setTypes always
 * throws a CompilerException carrying the node's OID, so any subclass used in a typed tree must
 * override it. specializeForInstance passes a record down through every child. Subclasses such as
 * FieldNode and ListNode read the emit-as-object flag to decide what type or element to report.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.util.Enumeration;
import java.util.logging.Logger;

public abstract class ExprNode extends Node implements IExprNode {
	private static final String THIS_CLASS_NAME = ExprNode.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
    
	/**
	 * False until emitObject sets it.
	 */
	private boolean _emitObject;
	protected DMField _field;
	protected Class<?> _type;
	protected int _col;

	public ExprNode() { super(); }
	public ExprNode(int nc) { super(nc); }
	public ExprNode(String s) { super(s); }

	public int getCol() { return _col; }
	public void setCol(int col) { _col = col; }
	public DMField getField() { return _field; }
	/**
	 * getField, getData and getResult all return the same _field.
	 */
	public IData getData() { return _field; }
	public DMField getResult() { return _field; }
	public void setField(DMField field) { _field = field; }
	public Class<?> Type() { return _type; }

	public void setTypes(Compiler compiler, IModel model) throws CompilerException { throw new CompilerException(SharedEngineExceptionConstants.ERROR_SETTING_EXTRACT_TYPE, new Object[] { getOID() }); }
	public IField evaluate() { return null; }

	public void specializeForInstance(Record record) throws EngineIOException
	{
		Enumeration<INode> children = getChildNodes();
		ExprNode child;

		while (children.hasMoreElements())
		{
			// Every child must be an ExprNode, or this cast throws ClassCastException.
			child = (ExprNode)children.nextElement();
			child.specializeForInstance(record);
		}
	}

	public void emitObject(boolean val) { _emitObject = val; }
	public boolean shouldEmitAsObject() { return _emitObject; }
}
