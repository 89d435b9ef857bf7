/*
 * Describes a lookup that names a record instance, a field to return from it and a declared return
 * type. The setters must run before setTypes, which builds the return field from the declared type
 * and adds and resolves child nodes for the record and the field. getSignature builds a descriptor
 * with one raw-expression parameter and the declared return type.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

public class Lookup extends Executable
{
    private String m_returnType = null;
    private String m_recordInstanceName = null;
    private String m_returnFieldName = null;
    private DMField _field;
    private Class<?>  _type;

    public Lookup()
    {
    }

    @Override
    public void setTypes(Compiler c, IModel model) throws CompilerException
    {
        // The return field is built only while _field is null, so a later setTypes call keeps the
        // first type.
        if(_field == null)
        {
            _field = TypeHelper.newField(m_returnType);
            _type = _field.myType();
        }

        // Child 0 names the record instance and child 1 the returned field; the two setTypes calls
        // below use that order.
        addChild(new ModelNode(m_recordInstanceName));
        addChild(new ModelNode(m_returnFieldName));

        ((IExprNode) getChild(0)).setTypes(c, model);
        ((IExprNode) getChild(1)).setTypes(c, model);

        setExecClassName(c.theClassName());

    }

    @Override
    public String getSignature()
    {
        StringBuffer sb = new StringBuffer(64);

        // The single parameter is a raw expression.
        DMField exprField = new DMRawExpr(0);
        Class<?> exprType = exprField.myType();
        sb.append("(");
        // The parameter list always holds exactly one entry, the raw-expression type.
        sb.append(TypeHelper.signatureTable(exprType));
        sb.append(")");
        DMField e = TypeHelper.newField(getReturnType());
        sb.append(TypeHelper.signatureTable(e.myType()));

        return sb.toString();

    }


    public void setReturnType(String type)
    {
        // trim throws NullPointerException on null, so a type name must be given.
        m_returnType = type.trim();
    }
    
    public final String getReturnType()
    {
    	return m_returnType;
    }

    public void setRecordInstanceName(String theName)
    {
        m_recordInstanceName = theName.trim();
    }

    public void setReturnFieldName(String theName)
    {
        m_returnFieldName = theName.trim();
    }

    public Class<?> Type()
    {
        return _type;
    }

    /** Number of required local variables.
     * @return an <code>int</code> value
     */
    public int getLocalsSize()  {
        return 3;
    }

    /**
        Builds the name from this node's and all its parents' names,
        joined by underscores.
        @return a <code>String</code> value
    */
    @Override
    public String getMangledName() {
        // For example, a node a under parent p under root r yields r_p_a, each name passed through
        // fixUnderscores first.
        INode n = this.getParent();
        String s = fixUnderscores(getName());
        while (n !=null)  {
            s = fixUnderscores(n.getName()) + "_" + s;
            n = n.getParent();
        }
        return s;
    }
}
