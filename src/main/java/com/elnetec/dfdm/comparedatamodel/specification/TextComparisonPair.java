/*
 * Pairs a base and a test data provider for text comparison, serialized as TEXT_COMPARISON_PAIR.
 * Every instance starts with a fresh TextProcessingOptions. The two-name constructor then passes
 * the connection names to the inherited init, and the metadata adds the options object as a child
 * entry.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * A set of two data providers (base/test) between which two text-based data objects can be compared.
 */
public class TextComparisonPair extends AbstractComparisonPair
{
	public TextComparisonPair()
	{
		// A pair built without explicit options still holds options of the type named in
		// entryChildren.
		setOptions(new TextProcessingOptions());
	}
	
	public TextComparisonPair(String baseConnName,String testConnName)
	{
		// Calling this() first gives the named-connection form the same default options as the
		// no-argument form.
		this();
		init(baseConnName,testConnName);
	}
	
	protected void init(String baseConnName,String testConnName)
	{
		super.init(baseConnName,testConnName);
	}
	
	
	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		
	};
	
	static final EntryChild[] entryChildren=new EntryChild[]{
		new EntryChild(TextProcessingOptions.class,"getOptions","setOptions")
	};
	
	static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{
		
	};
	
	
	public String getElementTag()
	{
		return "TEXT_COMPARISON_PAIR";
	}
	
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(),entryAttributes);
	}
	
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(),entryChildren);
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(),obsoleteValues);
	}
}
