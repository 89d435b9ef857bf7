package com.elnetec.dfdm.datamodel.concrete;

public class ElseStatement extends com.elnetec.dfdm.datamodel.ElseStatement
{
	/**
	 * Creates an empty ElseStatement named after its OID
	 */
	public ElseStatement()
	{
		super();
		// A default name like ElseStatement7 for OID 7 differs per instance.
		setName("ElseStatement" + getOID());
	}
}
