/*
 * Statement node whose own result type is fixed as CWInteger, with a matching field from
 * TypeHelper. After that, its children are typed in order.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.datatype.CWInteger;

public class StatementNode extends OpNode  {
    public static String copyRight = "Sample Systems Inc. " +
            "100 Example Avenue Anytown, State 00000-0000 " +
            "This source code listing contains information that is proprietary to " +
            "Sample Systems Inc. and may not be copied duplicated, translated, " +
            "transmitted, stored, retrieved or in any manner or by any method " +
            "conveyed or disclosed to a third party or parties without express written " +
            "permission from Sample Systems Inc.";

    public StatementNode() {
        super();
    }
    public StatementNode(String s) {
        this();
        // The name is set directly on _name, and toString returns it through getName.
        _name = s;
    }

    public String toString() {
        return getName();
    }


    public void setTypes(Compiler c, IModel model) throws CompilerException {
        _type = CWInteger.class;
        setField(TypeHelper.newField(_type));
        int nc = numChildren();

        for (int i = 0; i < nc; ++i) {
            IExprNode ch = (IExprNode) getChild(i);
            ch.setTypes(c, model);
        }
    }

}
