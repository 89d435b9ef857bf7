package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;

/**
 * Wraps a constraint so that its validity check is paired with the action named by its rule
 * reference.
 */
public class RuleProxy implements IConstraint2 {

    private IConstraint2 m_constraintClass;
    private RuleReference m_ruleReference;

    /** Build a proxy constraint.
     * @param theClass Class that is the actual constraint.
     * @param theRef Rule Reference holding the Action Type.
     */
    public RuleProxy(IConstraint2 theClass, RuleReference theRef) {
        m_constraintClass = theClass;
        m_ruleReference = theRef;
    }

    /** Use method to determine if this object is valid.
     *  @return True if valid, false otherwise.
     */
    public boolean isValid() throws EngineException 
    {
        // Validity comes entirely from the wrapped constraint.
        return m_constraintClass.isValid();
    }

    /** Retrieve the Rule Reference this proxy is representing.
     *  @return Rule Reference.
     */
    public RuleReference getRuleReference() 
    {
        return m_ruleReference;
    }
    /** Retrieve the rule action type this proxy is representing.
     * 
     *  @return Rule Action.
     */
    public RuleAction getRuleAction() 
    {
        // The action is read from the reference on every call, not stored here.
        return m_ruleReference.getAction();
    }
}
