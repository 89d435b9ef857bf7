package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.dataconnector.model.TableInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * This interface defines the method calls required to enable a baseline connector to be edited and reloaded by
 * Data Connector's UI controls.
 * The implementing class shall be responsible for specifying the unique records for connections.
 */
public interface IEditTableTypeConnector {

	/**
	 * 
	 * @param metaRecordList
	 */
	public abstract void setMetaRecordList(List metaRecordList);

	/**
	 * 
	 * @return
	 */
	public abstract List getMetaRecordList();

	/**
	 * Returns true to represent the current connection state is in edit mode
	 * 
	 * @return
	 */
	public abstract boolean isEdit();

	/**
	 * 
	 * @param ti
	 * @return
	 */
	public abstract BaseMetaRecord getMetaRecord(TableInfo ti);

	/**
	 * Resets the connector.
	 */
	public abstract void resetConnector();
	
    /**
     * Sets the names of the records along with an action (whether the names are same, added, or deleted in
     * edit mode)
     * 
     * @param metaRecNameAndActionHashMap A LinkedHashMap of meta records names as keys and their actions as
     *            values.
     */
    public void setMetaRecNameAndActionHashMap(LinkedHashMap metaRecNameAndActionHashMap);

	/**
	 * 
	 * @return
	 */
	public LinkedHashMap getMetaRecNameAndActionHashMap();

	/**
	 * 
	 * @param schemaQualifiedName
	 * @param action
	 */
	public void updateMetaRecNameAndActionHashMap(String schemaQualifiedName, String action);

}
