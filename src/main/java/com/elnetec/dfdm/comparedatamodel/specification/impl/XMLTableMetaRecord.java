/*
 * Describes an XML table record by its name alone, which is passed to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class XMLTableMetaRecord extends com.elnetec.dfdm.comparedatamodel.specification.XMLTableMetaRecord {
    
    public XMLTableMetaRecord() {
        super();
    }
    
    public XMLTableMetaRecord(String name) {
        init(name);
    }

}
