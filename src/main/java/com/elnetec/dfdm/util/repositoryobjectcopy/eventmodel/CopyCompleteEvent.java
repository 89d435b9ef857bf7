/*
 * Marks the end of a copy as a status event that carries no data: its attribute, child and
 * obsolete-value arrays are all empty, so only the COPY_COMPLETED_EVENT element tag sets it apart.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * The storage class for a Copy Complete event
 */
public class CopyCompleteEvent extends DataModelBaseWithXML implements IStatusEvent
{
	/**
	 * Shared by every instance; the getters below return these same static arrays each time.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] {};
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]{};

	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return "COPY_COMPLETED_EVENT";
	}
}
