package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * A parameter of a rule.
 */

public class DMParam extends Node {

    // Stored index for the parameter
    private int m_index = 0;

    // The declared type of the parameter
    String m_paramType = null;

    // Node that represents this parameter
    ParamNode m_paramNode = null;

    // Whether the parameter is passed by reference
    private boolean _passByReference = false;

    // Owning rule
    private Rule m_rule;

    // default value of the parameter
    private String m_defaultValue;

    public DMParam(String theParamType, Rule theRule) {
        m_paramType = theParamType;
        m_rule = theRule;

        // Construction registers the parameter with its rule, so theRule must not be null. Each
        // new DMParam is added to that rule's parameters.
        theRule.addParam(this);
    }

    public Rule getRule() {
        return m_rule;
    }

    public void setIndex(int theIndex) {
        m_index = theIndex;
    }

    public int getIndex() {
        return m_index;
    }

    public String getParamType() {
        return m_paramType;
    }

    public void setParamNode(ParamNode theNode) {
        m_paramNode = theNode;
    }

    public ParamNode getParamNode() {
        return m_paramNode;
    }

    public boolean isPassedByReference() {
        return _passByReference;
    }

    public void setPassedByReference(boolean theSemantic) {
        _passByReference = theSemantic;
    }

    public void setDefaultValue(String defaultValue)
    {
        m_defaultValue = defaultValue;
    }
    
    public String getDefaultValue()
    {
        return m_defaultValue;
    }
}
