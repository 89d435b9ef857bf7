/*
 * Groups a list of meta records with the relationship set that links them, storing both through
 * inherited setters. The default constructor leaves both unset.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.datamodel.RelationshipSet;

import java.util.List;

public class RelationshipContainer extends com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer {
    
    public RelationshipContainer() {
        super();
    }
    
    public RelationshipContainer(List<BaseMetaRecord> recList, RelationshipSet relSet) {
        setMetaRecordList(recList);
        setRelationshipSet(relSet);
    }


}
