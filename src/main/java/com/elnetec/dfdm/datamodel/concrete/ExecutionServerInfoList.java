/*
 * Converts each info, in list order, into an ExecutionServer and adds it to a new set. Every
 * element must be the concrete ExecutionServerInfo subtype for the cast to succeed.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class ExecutionServerInfoList extends com.elnetec.dfdm.datamodel.ExecutionServerInfoList
{
  
	public ExecutionServerSet transformToExecutionServerSet()
	{
		ExecutionServerSet executionServerSet = new ExecutionServerSet();
		for (com.elnetec.dfdm.datamodel.ExecutionServerInfo executionServerInfo : this.getExecutionServers())
		{
			executionServerSet.addExecutionServer(((ExecutionServerInfo)executionServerInfo).transformToExecutionServer());
		}
		return executionServerSet;
	}
	
}
