package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public class IsNullOperator extends com.elnetec.dfdm.comparedatamodel.specification.IsNullOperator
{

    /**
	 * IsNullOperator
	 * Creates a default IsNullOperator
	 */
	public IsNullOperator(){}

	/**
	 * IsNullOperator
	 * Constructor used to initialize the base class
	 * @param metaFld
	 */
	public IsNullOperator(BaseMetaField metaFld) {
	   setMetaField(metaFld);
	}

	/**
	 * getTypeAsString
	 * @return String
	 */
	public String getTypeAsString() {
		return "IS NULL";
	}

	/**
	 * getValueAsString
	 * @return String
	 */
	public String getValueAsString() {
		// Gives text such as "QTY IS NULL " with a trailing space. No value list is involved.
		StringBuffer buff = new StringBuffer();
		buff.append(getMetaField().getFieldName());
		buff.append(" ");
		buff.append(getTypeAsString());
		buff.append(" ");
		return buff.toString();
	}
	
}
