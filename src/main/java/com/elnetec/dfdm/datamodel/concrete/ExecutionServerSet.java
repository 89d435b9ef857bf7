/*
 * Creates an execution server set named "ExecutionServerSet" after superclass construction.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class ExecutionServerSet extends com.elnetec.dfdm.datamodel.ExecutionServerSet
{
	public ExecutionServerSet()
	{
		super();	
		setName("ExecutionServerSet");
	}

}
