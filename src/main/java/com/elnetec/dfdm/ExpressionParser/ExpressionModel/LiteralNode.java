/*
 * Wraps one DMField as a leaf of the expression tree. The field supplies the node's fully
 * qualified name and its printed form, and it supplies the node's type once setTypes runs.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

public class LiteralNode extends ExprNode
{
    public static String copyRight = "Example Software Group " +
                           "100 Example Avenue " +
                           "Sampletown, Nowhere 00000-0000 " +
                           "This source code listing contains information that " +
                           "is proprietary to Example Software Group and may not " +
                           "be copied duplicated, translated, transmitted, stored, " +
                           "retrieved or in any manner or by any method conveyed " +
                           "or disclosed to a third party or parties without express " +
                           "written permission from Example Software Group." ;
     public LiteralNode() {}

        public LiteralNode(DMField s)
        {
            super();
            _field = s;
        }
    // Returns the fully qualified name of the underlying field.
        @Override
        public String getFullyQualifiedName()
        {
            return _field.getFullyQualifiedName();
        }

        @Override
        public String toString()
        {
            // Values of DMQString print inside double quotes, so the rendered expression shows
            // them as string literals; any other field prints as its own toString.
            if (_field instanceof DMQString)
                return "\"" + _field.toString() + "\"";
            return _field.toString();
        }


    @Override
    public void setTypes(Compiler c, IModel model) throws CompilerException {
        // The type comes straight from the wrapped field, and the compiler and model are ignored,
        // so this relies on _field having been set, as the one-argument constructor does.
        _type = _field.myType();
    }

}
