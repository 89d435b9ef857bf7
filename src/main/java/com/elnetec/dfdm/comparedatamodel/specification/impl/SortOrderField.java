/*
 * Names one field in a sort order, with its ascending flag and its position; RDBMetaRecord numbers
 * these positions from 1.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;

public class SortOrderField extends com.elnetec.dfdm.comparedatamodel.specification.SortOrderField {
    public SortOrderField() {super();}
    public SortOrderField(String fldName, Boolean_ENUM isAscending, int ordinalPosition) {
        setFieldName(fldName);
        setSortAscending(isAscending);
        setPosition(ordinalPosition);
    }
}
