/*
 * Keeps a DOM node given to its constructor; the no-argument constructor leaves it null.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class LookupSet extends Node
{
	private org.w3c.dom.Node _xmlNode = null;

	public LookupSet() {
	}

	public LookupSet(org.w3c.dom.Node theXMLNode) {
		_xmlNode = theXMLNode;
	}


	public org.w3c.dom.Node getXMLNode() {
		return _xmlNode;
	}


}
