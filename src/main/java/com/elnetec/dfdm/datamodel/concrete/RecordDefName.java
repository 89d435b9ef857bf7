/*
 * Concrete record-definition name entry that only adds the IDataModelEntry and
 * IDataModelNamedEntry interfaces to its inherited base class.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class RecordDefName extends com.elnetec.dfdm.datamodel.RecordDefName
												implements IDataModelEntry, IDataModelNamedEntry
	{
	public RecordDefName()
		{
    	super();
		}
	}
