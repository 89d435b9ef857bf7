/*
 * Describes a base/test pairing for table-structure comparison, serialized under
 * TABLE_STRUCT_COMPARISON_PAIR. The constructors and init pass straight through to
 * AbstractSchemaComparisonPair. The only addition to the inherited metadata is a child entry of
 * type TableStructureProcessingOptions, bound to getOptions and setOptions.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * A set of two databases (base/test) between which two table structures can be compared.
 */
public class TableStructureComparisonPair extends AbstractSchemaComparisonPair
{
	/**
	 * Unlike TextComparisonPair, neither constructor installs an options object. The options stay
	 * as the superclass leaves them until setOptions is called.
	 */
	public TableStructureComparisonPair(){}
	
	public TableStructureComparisonPair(String baseConnName,String testConnName,String baseStructName,String testStructName)
	{
		init(baseConnName,testConnName,baseStructName,testStructName);
	}
	
	protected void init(String baseConnName,String testConnName,String baseStructName,String testStructName)
	{
		super.init(baseConnName,testConnName,baseStructName,testStructName);
	}

	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		
	};
	
	/**
	 * The class given is the type of the nested entry, read and written through the named accessor
	 * pair.
	 */
	static final EntryChild[] entryChildren=new EntryChild[]{
		new EntryChild(TableStructureProcessingOptions.class,"getOptions","setOptions")
	};
	
	static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{
		
	};
	
	
	public String getElementTag()
	{
		return "TABLE_STRUCT_COMPARISON_PAIR";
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
