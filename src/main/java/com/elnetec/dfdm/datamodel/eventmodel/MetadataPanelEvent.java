package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.dfdm.datamodel.RecordDef;

import java.util.List;

/**
 * 
 * Interface used to provide a mechanism for the event driven update of the 
 *  metadata table 
 */

public interface MetadataPanelEvent
{
	/**
	 * Implemented by the panels that MetadataPanelListener calls. getRecordDefList,
	 * validateMetadata and showAdvancedProperties reach only the first one registered.
	 */
	public void showHexEvent(boolean showHexadecimal);
    
	public List<RecordDef> getRecordDefList();

	public void updateAdvancedProperties();

	public boolean validateMetadata();

	public void updateRecords();

	public void showAdvancedProperties();

	public void treeTableUpdate();

}
