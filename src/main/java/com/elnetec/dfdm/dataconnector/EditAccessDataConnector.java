/*
 * Access connector for edit mode. It keeps a caller-supplied list of existing meta records and an
 * insertion-ordered map from record name to edit action. getMetaRecord finds a table's record by
 * plain name, and the map is changed in place, so both setters must run before the lookup and
 * update methods are used.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class EditAccessDataConnector extends AccessDataConnector implements IEditTableTypeConnector {
    
    private java.util.List _metaRecordList;
    
    private LinkedHashMap  _metaRecNameAndAction;
    
    
//  	Connect Panel
    protected static final int[] EDIT_CONNECT_MSEXCEL_ANY =
      {0};

    //  Table and Fields Panel
    protected static final int[] EDIT_TABLE_MSEXCEL_ANY =
      {0};

    public EditAccessDataConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
        super(navControl, bConnectorEnum);
 
    }

    public void setMetaRecordList(List metaRecordList) {
        _metaRecordList = metaRecordList;    
    }
    
    public List getMetaRecordList() {
    	return _metaRecordList;
    }
    
    public boolean isEdit() {
        return true;
    }
    
    /**
     * Linear scan that returns the first RDBMetaRecord whose name equals the table name, or null
     * when none matches. Every list element must be an RDBMetaRecord or the cast fails.
     */
    public BaseMetaRecord getMetaRecord(TableInfo ti) {
        Iterator itr = _metaRecordList.iterator();
        
        while (itr.hasNext()) {
            RDBMetaRecord metaRec = (RDBMetaRecord) itr.next();
            // match the record name against the table name
            if (metaRec.getName().equals(ti.getTableName()) ) {
                return metaRec;
            }
        }
        
        return null;
    }
    
    /**
     * Does nothing, so the inherited reset is not run.
     */
    public void resetConnector() {
   
    }
    
    public void setMetaRecNameAndActionHashMap(LinkedHashMap hm) {
        _metaRecNameAndAction = hm;
    }
    
    public LinkedHashMap getMetaRecNameAndActionHashMap() {
        return _metaRecNameAndAction;
    }

    /**
     * Removing first moves the key to the end of the LinkedHashMap's order, because put on an
     * existing key keeps its old position. For example, {A=add, B=drop} updated with A=keep
     * becomes {B=drop, A=keep}.
     */
    public void updateMetaRecNameAndActionHashMap(String schemaQualifiedName, String action) {
        _metaRecNameAndAction.remove(schemaQualifiedName);
        _metaRecNameAndAction.put(schemaQualifiedName, action);
    }
}
