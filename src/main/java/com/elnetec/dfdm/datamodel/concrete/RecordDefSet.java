package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * This class provides recordDefSet mapping for the DFDMModels.
 */
@SuppressWarnings("serial")
public class RecordDefSet extends com.elnetec.dfdm.datamodel.RecordDefSet
										implements IDataModelEntry, IDataModelNamedEntry 
{
		
	public static final String DEFAULT_SRCRECORD_DEF_SET = "Source";
	public static final String DEFAULT_TGTRECORD_DEF_SET = "Target";
	public static final String DEFAULT_LOOKUP_RECORD_DEF_SET = "Lookup";
	public static final String DEFAULT_DGF_RECORD_DEF_SET = "DGF";
	public static final String DEFAULT_RECORDDEF_SET = "DefaultRecordDefSet";

	/**
	 * A set's role comes only from its name, compared exactly and case-sensitively with these
	 * constants. A new set has the default name, so it is not source, target or lookup until it is
	 * renamed.
	 */
	public RecordDefSet()
	{
		super();
		setName(DEFAULT_RECORDDEF_SET);		
	}
	
	/**
	 * Is this its source record?
	 * 
	 * @return true or false
	 */
	public boolean isSource()
	{
		return DEFAULT_SRCRECORD_DEF_SET.equals(this.getName());
	}
	
	/**
	 * Is this its target record?
	 * 
	 * @return true or false  
	 */
	public boolean isTarget()
	{
		return DEFAULT_TGTRECORD_DEF_SET.equals(this.getName());
	}
	
	/**
	 * Is this its lookup record?
	 * 
	 * @return true or false 
	 */
	public boolean isLookup()
	{
		return DEFAULT_LOOKUP_RECORD_DEF_SET.equals(this.getName());
	}
}
