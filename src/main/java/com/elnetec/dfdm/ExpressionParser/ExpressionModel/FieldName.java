/*
 * Wraps an XML DOM node that names a field and takes its Name attribute as the field name.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import org.w3c.dom.NamedNodeMap;

public class FieldName extends Node {
	private org.w3c.dom.Node _xmlNode = null;
	private String _fieldName = null;
	
	public FieldName(org.w3c.dom.Node theXMLNode) {
		_xmlNode = theXMLNode;
		NamedNodeMap attribs = theXMLNode.getAttributes();
		try {
			// If the node has no attributes or no Name attribute, the NullPointerException is
			// swallowed and the field name stays null.
			String value = attribs.getNamedItem("Name").getNodeValue();
			setFieldName(value);
		} catch(NullPointerException e) { }
	}
	
	public org.w3c.dom.Node getXMLNode() { return _xmlNode; }
	public void setFieldName(String theFieldName) { _fieldName = theFieldName; }
	public String getFieldName() { return _fieldName; }
}
