/*
 * Describes a relational table or view by schema, name and kind, builds its schema-qualified name,
 * and picks a default sort order when none is set. setDefaultSortOrder tries, in order, the
 * primary key, a unique non-primary key, a unique non-primary index, and finally the first field
 * whose data type is sortable. Each helper returns null to pass control to the next step. Keys,
 * indexes and fields come from the inherited lists, so they must be loaded before the sort order
 * is chosen.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.comparedatamodel.CompareDataFieldsUtil;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.ConstraintType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.Key;
import com.elnetec.dfdm.comparedatamodel.specification.SortOrderType_ENUM;
import com.elnetec.dfdm.datamodel.TableView_ENUM;

import java.util.Iterator;
import java.util.List;

public class RDBMetaRecord extends com.elnetec.dfdm.comparedatamodel.specification.RDBMetaRecord {
    
    public RDBMetaRecord() {super();}
    public RDBMetaRecord(String schema, String tableName, TableView_ENUM tableView) {      
        setSchema(schema);
        setName(tableName);
        setTableOrView(tableView);
    }
    
    /**
     * Prefixes the schema and a dot only when the schema is non-null and non-empty. For example,
     * schema HR with name EMP gives HR.EMP, while an empty schema gives just EMP.
     */
    public String getSchemaQualifiedName() {
        StringBuffer buf = new StringBuffer();
        if(getSchema() != null && !getSchema().equals("")) {
            buf.append(getSchema());
            buf.append(".");
        }
        buf.append(getName());
        return buf.toString();
    }
    @Override
    public void setDefaultSortOrder() {
        SortOrder sortOrder = null;
        // An existing sort order is kept, and only a null order starts the search. If every step
        // fails, setSortOrder is still called, with null.
        if(getSortOrder() == null) {
            //
            //  First look for index data to use as the sort order... PK...UK...IDX
            //
            sortOrder = getPKSortOrder();
            if(sortOrder == null) {
                sortOrder = getUKSortOrder();
                if(sortOrder == null) {
                    sortOrder = getIDXSortOrder();
                    if(sortOrder == null) {
                        // finally use the first sortable field, if any
                        Iterator<BaseMetaField> fld = getMetafieldList().iterator();
                        while(fld.hasNext()) {
                            BaseMetaField metaFld = fld.next();
                            if(CompareDataFieldsUtil.isValidSortFieldType(metaFld.getFieldDataType())) {
                                SortOrderField orderFld = new SortOrderField(metaFld.getFieldName(), Boolean_ENUM.TRUE, 1);
                                sortOrder = new SortOrder();
                                sortOrder.setSortOrderType(SortOrderType_ENUM.FIRST_FIELD);
                                sortOrder.addSortOrderField(orderFld);
                                break;
                            }
                        }
                    }
                }
            }
            setSortOrder(sortOrder);
        }
    }
    /**
     * Returns a non-null order whenever a primary key exists, even a key with no fields. In that
     * case setDefaultSortOrder does not go on to try unique keys or indexes.
     */
    private SortOrder getPKSortOrder() {
        SortOrder sortOrder = null;
        if(getPrimaryKey() != null) {
            List<com.elnetec.dfdm.comparedatamodel.specification.KeyField> fldList = getPrimaryKey().getKeyFieldList(); 
            com.elnetec.dfdm.comparedatamodel.specification.KeyField keyField = null;
            sortOrder = new SortOrder();
            sortOrder.setSortOrderType(SortOrderType_ENUM.PRIMARY_KEY);               
            // Copies the key fields in list order with positions starting at 1 and each field's
            // own direction. For example, a key on A then B gives A at position 1 and B at
            // position 2.
            for(int i=0; i<fldList.size(); i++) {
                keyField = fldList.get(i);
                sortOrder.addSortOrderField(new SortOrderField(keyField.getFieldName(), keyField.getSortAscending(), i+1)); 
            }
        }
        return sortOrder;
    }
    private SortOrder getUKSortOrder() {
        SortOrder sortOrder = null;
        List<Key> keyList = null;
        keyList = getKeyList();
        if(keyList != null && !keyList.isEmpty()) {
            Iterator<Key> keyIter = keyList.iterator();
            while(keyIter.hasNext()) {
                Key k = keyIter.next();
                // Each matching unique key builds a fresh order that replaces the previous one, so
                // when there are several unique keys the last one in the list is used.
                if(k.getConstraintType() == ConstraintType_ENUM.UNIQUE_NON_PRIMARY) {
                    List<com.elnetec.dfdm.comparedatamodel.specification.KeyField> fldList = k.getKeyFieldList(); 
                    com.elnetec.dfdm.comparedatamodel.specification.KeyField keyField = null;
                    sortOrder = new SortOrder();
                    sortOrder.setSortOrderType(SortOrderType_ENUM.UNIQUE_KEY);               
                    for(int i=0; i<fldList.size(); i++) {
                        keyField = fldList.get(i);
                        sortOrder.addSortOrderField(new SortOrderField(keyField.getFieldName(), keyField.getSortAscending(), i+1)); 
                    }
                }
            }
        }
        return sortOrder;
    }
    /**
     * Works like getUKSortOrder over the index list. Only indexes typed UNIQUE_NON_PRIMARY count,
     * and the last such index wins. Fields keep their index order, with positions from 1 and each
     * index field's own direction.
     */
    private SortOrder getIDXSortOrder() { 
        SortOrder sortOrder = null;
        List<com.elnetec.dfdm.comparedatamodel.specification.Index> idxList = getIndexList();
        if(idxList != null && !idxList.isEmpty()) {
            Iterator<com.elnetec.dfdm.comparedatamodel.specification.Index> idxIter = idxList.iterator();
            while(idxIter.hasNext()) {
                com.elnetec.dfdm.comparedatamodel.specification.Index k = idxIter.next();
                if(k.getIndexType() == ConstraintType_ENUM.UNIQUE_NON_PRIMARY) {
                    List<com.elnetec.dfdm.comparedatamodel.specification.IndexField> fldList = k.getIndexFieldList(); 
                    com.elnetec.dfdm.comparedatamodel.specification.IndexField idxField = null;
                    sortOrder = new SortOrder();
                    sortOrder.setSortOrderType(SortOrderType_ENUM.UNIQUE_INDEX);               
                    for(int i=0; i<fldList.size(); i++) {
                        idxField = fldList.get(i);
                        sortOrder.addSortOrderField(new SortOrderField(idxField.getFieldName(), idxField.getSortAscending(), i+1)); 
                    }
                }
            }
        }
        return sortOrder;
    }
    
    /**
     * Returns the schema-qualified table or view name.
     */
    @Override
    public String getNameForComparePair() {
        return getSchemaQualifiedName();
    }
}
