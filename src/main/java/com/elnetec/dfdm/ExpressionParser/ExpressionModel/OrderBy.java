/*
 * Holds the order-by columns read from an XML node, kept sorted by sequence number as they are
 * added.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Vector;

public class OrderBy extends Node {

private Vector<OrderByColumn> _columns;
  
        private org.w3c.dom.Node _xmlNode = null;

	public OrderBy (org.w3c.dom.Node theXMLNode) {
		super();
		_xmlNode = theXMLNode;
		_columns = new Vector<OrderByColumn>();
	}
  
        public org.w3c.dom.Node getXMLNode() {
          return(_xmlNode);
        }

	public void addOrderByColumn(OrderByColumn theOrderByColumn) {
          int seqNo = theOrderByColumn.getSeqNo();
	
          int i = 0;
          // Stops at the first column with a larger sequence number, so equal numbers keep their
          // arrival order. Example: with 1 and 3 held, adding 2 lands between them, and another 3
          // goes after the existing 3.
          for(i = 0; i < _columns.size() && seqNo >= _columns.elementAt(i).getSeqNo(); i++) {
	    ;
	  }
	     
          if(i == _columns.size()) {
            _columns.add(theOrderByColumn);
          } else {
            _columns.add(i, theOrderByColumn);
          }  
	}
	
        public Vector<OrderByColumn> getOrderByColumns() {
          return(_columns);
        }
}
