/*
 * Connection to an XML table source, identified by one dataset string that is passed to the
 * inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class XMLTableDataConnection extends com.elnetec.dfdm.comparedatamodel.specification.XMLTableDataConnection {
    
    public XMLTableDataConnection() {
        super();
    }
    
    public XMLTableDataConnection(String dataset) {
        init(dataset);
    }

}
