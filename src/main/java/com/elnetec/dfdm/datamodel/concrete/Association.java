/*
 * Association between a dependent column and a parent column, each instance named "Association"
 * followed by its OID, with an optional sequence number.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class Association extends com.elnetec.dfdm.datamodel.Association implements IDataModelNamedEntry {
    public static final String DEFAULT_NAME = "ASSOCIATION";
    
    public Association() {
        // The no-argument form starts with both columns empty.
        init("","");
    }
    
    public Association(String depCol, String parentCol) {
        init(depCol, parentCol);
    }

    public Association(String depCol, String parentCol, int seqNo) {
        init(depCol, parentCol);
        setSequence(seqNo);
    }

    private void init(String depCol, String parentCol) {
        setDependentColumn(depCol);
        setName("Association" + getOID());
        setParentColumn(parentCol);
    }
    
}
