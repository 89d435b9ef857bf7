/*
 * Holds an ordered list of sort fields, either given whole to one constructor or added one at a
 * time by callers.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import java.util.List;

public class SortOrder extends com.elnetec.dfdm.comparedatamodel.specification.SortOrder {
    public SortOrder() {super();}
    public SortOrder(List<com.elnetec.dfdm.comparedatamodel.specification.SortOrderField> fldList) {
        setSortOrderFieldList(fldList);
    }
}
