/*
 * Relational connector for edit mode. It is handed the existing meta records and an ordered map
 * from schema-qualified record name to edit action. Records are matched on owner-qualified names,
 * so the same table name under two owners stays distinct. The list and map are used directly and
 * must be set before getMetaRecord or the map update is called.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.model.RDBTableInfo;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class EditRelationalDataConnector extends RelationalDataConnector implements IEditTableTypeConnector {

    private java.util.List _metaRecordList;

    private LinkedHashMap  _metaRecNameAndAction;


    public EditRelationalDataConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum) {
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
     * ti must be an RDBTableInfo and every list element an RDBMetaRecord, or a cast fails. With
     * records HR.EMP and PAY.EMP, a table PAY.EMP returns only the second. Null comes back when
     * nothing matches.
     */
    public BaseMetaRecord getMetaRecord(TableInfo ti) {        
        Iterator itr = _metaRecordList.iterator();
        
        while (itr.hasNext()) {
            RDBMetaRecord rdbMetaRec = (RDBMetaRecord) itr.next();
            // use the schema qualified name to determine unique set of metarecords
            // <owner>.<recordname>
            if (rdbMetaRec.getSchemaQualifiedName().equals( ((RDBTableInfo)ti).getSchemaQualifiedName()) ) {
                return rdbMetaRec;
            }
        }
        
        return null;
    }
    
    /**
     * Left empty, so the inherited reset, including clearing the session token, does not happen
     * here.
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
     * Records the edit action for the schema qualified name in the map,
     *   replacing any earlier entry.
     *   
     * @param schemaQualifiedName
     * @param action
     */
    public void updateMetaRecNameAndActionHashMap(String schemaQualifiedName, String action) {
        // Removing before putting moves the entry to the end of the LinkedHashMap order, so
        // iteration follows the order of the latest updates rather than of the first insertion.
        _metaRecNameAndAction.remove(schemaQualifiedName);
        _metaRecNameAndAction.put(schemaQualifiedName, action);
    }
}
