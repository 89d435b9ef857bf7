package com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype;

import java.sql.Clob;

import org.hibernate.engine.jdbc.ClobProxy;

/**
 * Holds a long string or XML field value of a generated detail table; mapped as a component whose
 * <code>clobValue</code> property is of Hibernate type clob.
 */
public class ClobData {

	private Clob clobValue;

	public ClobData() {
	}

	public ClobData(String value) {
		this.clobValue = ClobProxy.generateProxy(value);
	}

	public Clob getClobValue() {
		return clobValue;
	}

	public void setClobValue(Clob clobValue) {
		this.clobValue = clobValue;
	}
}
