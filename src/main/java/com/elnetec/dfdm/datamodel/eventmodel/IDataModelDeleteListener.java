/*
 * Listener contract for DataModelDeleteEvent, which carries a delete status; the dispatch method
 * may throw CWException.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public interface IDataModelDeleteListener extends EventListener {
	public abstract void dispatchDataModelDelete(DataModelDeleteEvent dataModelDeleteEvent) throws CWException;
	
} /* -- IDataModelDeleteListener -- */
