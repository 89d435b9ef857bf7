package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWBoolean;

/**
 * This is a class of logical operators.
 */

public class LogicalOperators {

    public static OperatorInfo AND             = new OperatorInfo("and", LogicalOperators.class, true);
    public static OperatorInfo OR              = new OperatorInfo("or", LogicalOperators.class, true);
    public static OperatorInfo NOT             = new OperatorInfo("not", LogicalOperators.class, false);

    /** Perform expression AND expression
     * @param left a <code>CWBoolean</code>
     * @param right a <code>CWBoolean</code>
     * @return a <code>CWBoolean</code> expression
     */
    static public CWBoolean and(CWBoolean left, CWBoolean right) {
        if (left == null) {
            if (right == null)
                return new CWBoolean(Boolean.TRUE);
            else
                return new CWBoolean(Boolean.FALSE);
        }
        else
        if (right == null)
            return new CWBoolean(Boolean.FALSE);
        // Both operands arrive already evaluated, so there is no short-circuit here. A Java value
        // that is not a Boolean fails with ClassCastException.
        boolean val1 = ((Boolean)left.getJavaValue()).booleanValue();
        boolean val2 = ((Boolean)right.getJavaValue()).booleanValue();
        boolean z = (val1 && val2);
        return new CWBoolean(z);
    }
    /** Perform expression  OR expression
     * @param left a <code>CWBoolean</code>
     * @param right a <code>CWBoolean</code>
     * @return a <code>CWBoolean</code> expression
     */
    static public CWBoolean or(CWBoolean left,CWBoolean right){
        if (left == null) {
            if (right == null)
                return new CWBoolean(Boolean.TRUE);
            else
                return new CWBoolean(Boolean.FALSE);
        }
        else
        if (right == null)
            return new CWBoolean(Boolean.FALSE);
        // The same cast rule as in and() applies: each Java value must be a Boolean.
        boolean val1 = ((Boolean)left.getJavaValue()).booleanValue();
        boolean val2 = ((Boolean)right.getJavaValue()).booleanValue();
        boolean z = (val1 || val2);
        return new CWBoolean(z);
    }

    /** Perform not expression
     * @param operand a <code>CWBoolean</code>
     * @return the logical opposite <code>CWBoolean</code> expression
     */
    static public CWBoolean not(CWBoolean operand){
        if (operand == null)
            return new CWBoolean(Boolean.FALSE);
        // A non-Boolean Java value fails here too; the result is always a fresh CWBoolean.
        boolean val1 = ((Boolean)operand.getJavaValue()).booleanValue();
        return new CWBoolean(!val1);
    }


}
