/*
 * One order-by column built from an XML element's SeqNo, Order and FieldName attributes; getOrder
 * shortens the full direction words to ASC and DESC.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import org.w3c.dom.NamedNodeMap;

public class OrderByColumn extends Node {

  private int          _seqNo;
  private String       _order;
  private String       _fieldName;

  private org.w3c.dom.Node _xmlNode = null;

	public OrderByColumn (org.w3c.dom.Node theXMLNode) {
		super();
		_xmlNode = theXMLNode;
	  
                NamedNodeMap attribs = theXMLNode.getAttributes();
		// A missing SeqNo leaves 0, while a non-numeric one makes Integer.parseInt throw
		// NumberFormatException.
		if (attribs.getNamedItem("SeqNo")!=null)
	        {
          	  String tmpSeqNo = attribs.getNamedItem("SeqNo").getNodeValue();
                  setSeqNo(Integer.parseInt(tmpSeqNo));
			
		}
		
	 	if (attribs.getNamedItem("Order")!=null)
			setOrder(attribs.getNamedItem("Order").getNodeValue());
		
	 	if (attribs.getNamedItem("FieldName")!=null)
			setFieldName(attribs.getNamedItem("FieldName").getNodeValue());
			
	}
	public void setSeqNo(int theSeqNo) {
		_seqNo = theSeqNo;
	}

	public void setOrder(String theOrder) {
		_order = theOrder;
	}  
  
	public void setFieldName(String theFieldName) {
		_fieldName = theFieldName;
	}   

	public int getSeqNo() {
		return(_seqNo);
	}

	public String getOrder() {
		// Matching ignores case, so "descending" gives "DESC", and any other value comes back as
		// stored. Order must have been set first, since a null value throws here.
		if (_order.equalsIgnoreCase("ASCENDING")) {
			return("ASC");
		} else if (_order.equalsIgnoreCase("DESCENDING")) {
			return("DESC");
		} else {
			return(_order);
		}
	}  
  
	public String getFieldName() {
		return(_fieldName);
	}

        public org.w3c.dom.Node getXMLNode() {
          return(_xmlNode);
        }

}
