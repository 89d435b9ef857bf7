/*
 * Root of the processing-options hierarchy. Its entry attribute, child and obsolete-value arrays
 * are all empty, so subclasses that concat their own arrays onto super's results start from
 * nothing here. Concrete subclasses must supply the element tag.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public abstract class AbstractBaseProcessingOptions extends DataModelBaseWithXML
{
	///////////////////////////////////////////////////////////////////////////
	// Accessors and Mutators

	@Override
	public abstract String getElementTag();

	///////////////////////////////////////////////////////////////////////////
	// Overridden base class functions

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		// Returns this class's own static array directly rather than calling concat, because
		// nothing sits above it in the options hierarchy.
		return entryAttributes;
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

    public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}


	///////////////////////////////////////////////////////////////////////////
	// Entry Attributes

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
	};

	static final EntryChild[] entryChildren = new EntryChild[]
	{
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{
	};

}
