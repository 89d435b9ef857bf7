/*
 * Represents a NOT IN condition on one meta field against a list of data values. It renders the
 * condition as the field name, then NOT IN, then the values separated by commas.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

import java.util.List;
import java.util.ListIterator;

public class NotInOperator extends com.elnetec.dfdm.comparedatamodel.specification.NotInOperator {
    
    public NotInOperator() {
        super();
    }
    
    public NotInOperator(BaseMetaField metaFld) {
        setMetaField(metaFld);
    }
    
    public NotInOperator(BaseMetaField metaFld, List dataFldList) {
        setMetaField(metaFld);
        setValueList(dataFldList);
    }

    public String getTypeAsString() {
        return "NOT IN";
    }
    
    @Override
    public String getValueAsString() {
        StringBuffer buff = new StringBuffer();
        List lst = getValueList();
        buff.append(this.getMetaField().getFieldName());
        buff.append(" ");
        buff.append(getTypeAsString());
        buff.append(" ");
        ListIterator i = lst.listIterator();
        while(i.hasNext()) {
            BaseDataField fld = (BaseDataField)i.next();
            buff.append(fld.getDisplayValue());
            // If the next item is not the end of the list then add the comma
            // delimiter.
            if(i.nextIndex() == lst.size()) {
                buff.append("");
            }
            else {
                buff.append(", ");            
            }
        }
        
        return buff.toString();
    }

}
