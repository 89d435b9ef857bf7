/*
 * Concrete data-model entry for a group of record instances; it adds no behavior beyond giving
 * each new instance the name DefaultRecordInstanceSet.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * <B>Description:<br></B>
 * Container for a set of RecordInstance objects.
 * <br><br>
 *
 */
public class RecordInstanceSet extends com.elnetec.dfdm.datamodel.RecordInstanceSet implements IDataModelEntry, IDataModelNamedEntry{

   public static final String DEFAULT="DefaultRecordInstanceSet";
   
	
	public RecordInstanceSet(){
		setName(DEFAULT);
	}
}
