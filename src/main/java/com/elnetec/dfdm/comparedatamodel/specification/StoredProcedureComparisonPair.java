/*
 * Describes a base/test pairing for stored-procedure comparison, serialized under
 * STOREDPROC_COMPARISON_PAIR. Construction passes the two connection names and two structure names
 * straight to the inherited init. The metadata getters add one child entry, of type
 * StoredProcedureProcessingOptions and bound to getOptions and setOptions, to whatever the
 * superclass declares.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * A set of two databases (base/test) between which two stored procedures can be compared.
 */
public class StoredProcedureComparisonPair extends AbstractSchemaComparisonPair
{
	/**
	 * Skips init, so the names stay at the superclass defaults until set some other way.
	 */
	public StoredProcedureComparisonPair(){}
	
	public StoredProcedureComparisonPair(String baseConnName,String testConnName,String baseStructName,String testStructName)
	{
		init(baseConnName,testConnName,baseStructName,testStructName);
	}
	
	/**
	 * The constructor calls this overridable method, so a subclass override runs during
	 * construction.
	 */
	protected void init(String baseConnName,String testConnName,String baseStructName,String testStructName)
	{
		super.init(baseConnName,testConnName,baseStructName,testStructName);
	}
	
	
	static final EntryAttribute[] entryAttributes=new EntryAttribute[]{
		
	};
	
	/**
	 * getOptions and setOptions are not declared in this class and come from the superclass; the
	 * class given is the type of the nested entry.
	 */
	static final EntryChild[] entryChildren=new EntryChild[]{
		new EntryChild(StoredProcedureProcessingOptions.class,"getOptions","setOptions")
	};
	
	static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{
		
	};
	
	
	public String getElementTag()
	{
		return "STOREDPROC_COMPARISON_PAIR";
	}
	
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(),entryChildren);
	}
	
	public EntryAttribute[] getEntryAttributes()
	{
		return concat(super.getEntryAttributes(),entryAttributes);
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(),obsoleteValues);
	}
}
