/*
 * Node that can keep the DOM node it was built from; the no-argument constructor keeps null.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class RuleSet extends Node 
{
	private org.w3c.dom.Node	_xmlNode = null;
	
	public RuleSet()
	{
	}
	
	public RuleSet(org.w3c.dom.Node theXMLNode)
	{
		_xmlNode = theXMLNode;
	}

	public org.w3c.dom.Node getXMLNode()
	{
		return _xmlNode;
	}
}
