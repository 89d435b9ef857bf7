package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.DMList;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

import java.util.Date;

public class DPSet extends com.elnetec.dfdm.datamodel.DPSet implements IDataModelEntry, IDataModelNamedEntry
{
	/**
	 * This value is written as the version of every new DPSet, so changing it changes what new
	 * sets record.
	 */
	public static final String currentVersion = "3.3";

	public DPSet()
	{
		super();
		setName("DPSet"); //$NON-NLS-1$
		// The DM version comes from the base class and is kept apart from the set version above.
		setDMVersion(getCurrentDMVersion());
		setDateCreated(new Date().toString());
		setVersion(currentVersion);

		// A fresh DPSet always has all five child sets, so the list getters below find a set to
		// read from.
		setDATASERVERSET((DataServerSet) createEntryChild(DataServerSet.class));
		setUSERSET((UserSet) createEntryChild(UserSet.class));
		setCONNECTIONSET((ConnectionSet) createEntryChild(ConnectionSet.class));
		
		DPElementSet dpElementSet = (DPElementSet) createEntryChild(DPElementSet.class);
		dpElementSet.setParent(this);
		setDPELEMENTSET(dpElementSet);
		
		DPMappingSetSet dpMappingSetSet = (DPMappingSetSet) createEntryChild(DPMappingSetSet.class);
		dpMappingSetSet.setParent(this);
		setDPMAPPINGSETSET(dpMappingSetSet);
	}

	/**
	 * Gets the list of {@link DPMappingSet}s from the DPMappingSetSet node
	 * @return the list of {@link DPMappingSet}s
	 */
	public DMList<com.elnetec.dfdm.datamodel.DPMappingSet> getDPMappingSetList ()
	{
		return getDPMAPPINGSETSET().getDPMAPPINGSET();
	}
	
	/**
	 * Returns the list of {@link DPElement}s from the DPElementSet node
	 * @return the list of {@link DPElement}s
	 */
	public DMList<com.elnetec.dfdm.datamodel.DPElement> getDPElementList()
	{
		return getDPELEMENTSET().getDPELEMENT();
	}
}
