package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWList;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This is the DCL list class implementation
 */
public final class DMList extends DMField {
    /**
     * Created on the first addElement call, so a list that never had an element holds null here.
     */
    private List<ListElement> _value;

    /**
     * This is an inner class to hold list element
     */
    private class ListElement {
        public ListElement(Object field, boolean useValue) {

        }
    }

    public DMList() {

    }

    /**
     * Add one element as the list element.
     * 
     * @param field
     * @param useValue
     */
    public void addElement(DMField field, boolean useValue) {
        if (_value == null)
            _value = new ArrayList<ListElement>();

        _value.add(new ListElement(field, useValue));
    }

    public String getJavaName() {
        return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMList";
    }

    public String getSignature() {
        return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMList;";
    }

    public Class<?> getCWType() {
        return CWList.class;
    }

}
