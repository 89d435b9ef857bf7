/*
 * Contract for the model: a collection of nodes keyed by name, with rules, lookups and records
 * kept alongside it.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Enumeration;

public interface IModel {
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public INode getNode(String name);
	public void addNode(INode theNode);
	public Enumeration<INode> getNodes();
    
	/**
	 * Nodes are fetched, removed and cleared by name, so the name serves as the key.
	 */
	public INode removeNode(String theName);
	public void clear(String theName);

	public void addRule(Rule theRule);
	public Enumeration<Rule> getRules();
	/**
	 * Lookups only have a getter here; this interface has no method to add them.
	 */
	public Enumeration<Lookup> getLookups();
    
	public void addRecord(IRecord theRecord);
	public Enumeration<IRecord> getRecords();
}
