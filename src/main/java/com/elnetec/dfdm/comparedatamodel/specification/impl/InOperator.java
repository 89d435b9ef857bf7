package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

import java.util.List;
import java.util.ListIterator;

public class InOperator extends com.elnetec.dfdm.comparedatamodel.specification.InOperator
{

	/**
	 * InOperator
	 * Default constructor
	 */
	public InOperator(){}

	/**
	 * InOperator
	 * Constructor to initialize base class
	 * @param metaFld
	 * @param dataFldList
	 */
	public InOperator(BaseMetaField metaFld, List dataFldList) {
		setMetaField(metaFld);
		setValueList(dataFldList);
	}
	
	/**
	 * InOperator
	 * Constructor to initialize base class
	 * @param metaFld
	 */
	public InOperator(BaseMetaField metaFld) {
		setMetaField(metaFld);
	}

	/**
	 * getValueAsString
	 * @return String
	 */
	public String getValueAsString() {
		// Builds text such as "QTY IN 1, 2, 3": a comma goes between values but not after the last
		// one, and there are no brackets.
		StringBuffer buff = new StringBuffer();
		List lst = getValueList();
		buff.append(getMetaField().getFieldName());
		buff.append(" ");
		buff.append(getTypeAsString());
		buff.append(" ");
		// With an empty list the result ends in "IN " with a trailing space.
		ListIterator i = lst.listIterator();
		while(i.hasNext()) {
			BaseDataField fld = (BaseDataField)i.next();
			buff.append(fld.getDisplayValue());
			// Being at the last element is detected by nextIndex reaching the list size.
			if(i.nextIndex() == lst.size())
				buff.append("");
			else
				buff.append(", ");
		}
		return buff.toString();
	}

	/**
	 * getTypeAsString
	 * @return String
	 */
    public String getTypeAsString() {
    	return "IN";
    }
    
}
