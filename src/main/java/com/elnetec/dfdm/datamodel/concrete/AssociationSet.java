/*
 * Association set whose constructor names each new instance "DefaultAssociation".
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class AssociationSet extends com.elnetec.dfdm.datamodel.AssociationSet implements IDataModelNamedEntry {
    public static final String DEFAULT_NAME = "ASSOCIATIONSET";

    public AssociationSet() {
        this.setName("DefaultAssociation");
    }
}
