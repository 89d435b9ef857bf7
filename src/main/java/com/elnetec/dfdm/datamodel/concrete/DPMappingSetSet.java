/*
 * Top-level container for DPMapping sets; the constructor only assigns the fixed name
 * DPMappingSetSet.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPMappingSetSet extends com.elnetec.dfdm.datamodel.DPMappingSetSet
                          implements IDataModelEntry, IDataModelNamedEntry
{
	public DPMappingSetSet()
	{
		setName ("DPMappingSetSet");
	}
}
