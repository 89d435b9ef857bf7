package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class DMLocalVar extends Node {

    // Stored index for the local variable
    private int m_index = 0;

    // The actual type of the local variable when a field
    DMField m_field = null;

    // The actual type of the local variable when a record
    Record m_record = null;

    // Node that represents this variable
    private LocalVarNode m_localVarNode = null;

    // Owning rule
    private Rule m_rule;

    /**
     * Each constructor sets either m_field or m_record, and the other stays null.
     */
    public DMLocalVar(String theName, DMField theField, Rule theRule) {
        super(theName);
        m_field = theField;
        m_rule = theRule;
    }

    public DMLocalVar(String theName, Record theRecord, Rule theRule) {
        super(theName);
        m_record = theRecord;
        m_rule = theRule;
    }

    public void setIndex(int theIndex) {
        m_index = theIndex;
    }

    public int getIndex() {
        return m_index;
    }

    public Class<?> getVarType() {
        // Only a non-null field supplies the type. Otherwise the variable counts as a record, even
        // when it was built with a null field.
        if (m_field != null)
            return m_field.myType();

        return Record.class;
    }

    public void setLocalVarNode(LocalVarNode theNode) {
        m_localVarNode = theNode;
    }

    public LocalVarNode getLocalVarNode() {
        return m_localVarNode;
    }

    public DMField getField() {
        return m_field;
    }

    public Record getRecord() {
        return m_record;
    }

    public Rule getRule() {
        return m_rule;
    }

}
