/*
 * A baseline-side XML document entity that adds nothing to XMLDocumentEntity except its own
 * element tag. Each table getter passes the parent's table and an empty local table to concat, so
 * the entries come from the parent.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * This class Baseline specific XML documenet entity.
 */
public class BaselineXMLDocumentEntity extends XMLDocumentEntity
{
	public BaselineXMLDocumentEntity (){
		super();
	}

	/**
	 * Sets the tag name right after the parent's default construction.
	 */
	public BaselineXMLDocumentEntity (String tagName){
		super();
		this.setTagName(tagName);
	}

    static final EntryAttribute[] entryAttributes = new EntryAttribute[] { };
	@Override
    public EntryAttribute[] getEntryAttributes()
	{
	    // The local table is empty, so only the parent's entries contribute.
	    return concat((super.getEntryAttributes()), entryAttributes);
	}

    static final EntryChild[] entryChildren = new EntryChild[] { };
	@Override
    public EntryChild[] getEntryChildren()
	{
	    return concat((super.getEntryChildren()), entryChildren);
	}

    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] { };
	@Override
    public ObsoleteValue[] getObsoleteValues()
	{
	    return concat((super.getObsoleteValues()), obsoleteValues);
	}

	@Override
	public String getElementTag()
	{
		return "BASELINE_XML_DOCUMENT_ENTITY";
	}

}
