/*
 * Describes one field of a key by name and ordinal position, with an optional ascending flag, all
 * stored through inherited setters. The two-argument constructor leaves the sort direction at its
 * inherited default.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;

public class KeyField extends com.elnetec.dfdm.comparedatamodel.specification.KeyField {
    
    public KeyField() {super();}
    public KeyField(String name, int ordinalPosition) {
        setFieldName(name);
        setPosition(ordinalPosition);
    }
    public KeyField(String name, Boolean_ENUM sortOrder, int ordinalPosition) {
        setFieldName(name);
        setSortAscending(sortOrder);
        setPosition(ordinalPosition);
    }

}
