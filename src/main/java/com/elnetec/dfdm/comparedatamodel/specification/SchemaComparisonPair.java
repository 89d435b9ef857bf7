/*
 * Pairs a base and a test connection and structure name for a schema comparison, adding one
 * options object each for stored procedures, triggers, table structures and view structures. Both
 * argument constructors go through init, which hands the names to the parent's init and then
 * stores the four option objects. The short constructor passes null for every option, and the
 * no-argument constructor leaves them null. The entry children expose a SchemaProcessingOptions
 * and the four option objects by accessor name.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class SchemaComparisonPair extends  AbstractSchemaComparisonPair{
	/**
	 * All four option fields may stay null; getters return null until a setter, init or the long
	 * constructor supplies a value.
	 */
	private StoredProcedureProcessingOptions _StoredProcedureProcessingOptions = null;

	private TriggerProcessingOptions _TriggerProcessingOptions = null;
	private TableStructureProcessingOptions _TableStructureProcessingOptions = null;

	private ViewStructureProcessingOptions _ViewStructureProcessingOptions = null;
	public SchemaComparisonPair() {
		super();
	}

	public SchemaComparisonPair(String baseConnName, String testConnName,
			String baseStructName, String testStructName,
			StoredProcedureProcessingOptions stroredProcOpt, TriggerProcessingOptions triggerProcOpt,
			TableStructureProcessingOptions tableStructProcOpt, ViewStructureProcessingOptions viewStructureProcessingOptions)
	{
		super();
		// Because init is protected and not final, a subclass that overrides it runs in place of
		// this one during construction.
		init(baseConnName, testConnName, baseStructName, testStructName, stroredProcOpt, triggerProcOpt, tableStructProcOpt,viewStructureProcessingOptions);
	}
	public SchemaComparisonPair(String baseConnName, String testConnName,
			String baseStructName, String testStructName)
	{
		super();
		// Null is passed for all four option objects, so only the names are set.
		init(baseConnName, testConnName, baseStructName, testStructName,null, null, null,null);
	}
	protected void init(String baseConnName, String testConnName,
			String baseStructName, String testStructName,
			StoredProcedureProcessingOptions stroredProcOpt, TriggerProcessingOptions triggerProcOpt,
			TableStructureProcessingOptions tableStructProcOpt,ViewStructureProcessingOptions viewStructureProcessingOptions) {
		// The parent's init runs first so the connection and structure names are in place before
		// the option objects are stored.
		super.init(baseConnName, testConnName, baseStructName, testStructName);
		setStoredProcedureProcessingOptions(stroredProcOpt);
		setTriggerProcessingOptions(triggerProcOpt);
		setTableStructureProcessingOptions(tableStructProcOpt);
		setViewStructureProcessingOptions(viewStructureProcessingOptions);
	}
	public void setViewStructureProcessingOptions(ViewStructureProcessingOptions _ViewStructureProcessingOptions) {
		this._ViewStructureProcessingOptions = _ViewStructureProcessingOptions;
	}
	public ViewStructureProcessingOptions getViewStructureProcessingOptions() {
		return _ViewStructureProcessingOptions;
	}
	public StoredProcedureProcessingOptions getStoredProcedureProcessingOptions()
	{
		return _StoredProcedureProcessingOptions;
	}
	public void setStoredProcedureProcessingOptions(StoredProcedureProcessingOptions storedProcedureProcessingOptions) {
		_StoredProcedureProcessingOptions = storedProcedureProcessingOptions;
	}
	public TableStructureProcessingOptions getTableStructureProcessingOptions()
	{
		return _TableStructureProcessingOptions;
	}
	public void setTableStructureProcessingOptions(TableStructureProcessingOptions tableStructureProcessingOptions) {
		_TableStructureProcessingOptions = tableStructureProcessingOptions;
	}
	public TriggerProcessingOptions getTriggerProcessingOptions()
	{
		return _TriggerProcessingOptions;
	}
	public void setTriggerProcessingOptions(TriggerProcessingOptions triggerProcessingOptions) {
		_TriggerProcessingOptions = triggerProcessingOptions;
	}
	public String getElementTag()
	{
		return "SCHEMA_COMPARISON_PAIR";
	}

	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
	};
	/**
	 * Each child is bound by getter and setter name strings, so renaming any listed accessor must
	 * be matched here. The first child uses getOptions and setOptions, which are not declared in
	 * this class.
	 */
	final static EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(SchemaProcessingOptions.class,"getOptions","setOptions"),
		new EntryChild(StoredProcedureProcessingOptions.class,"getStoredProcedureProcessingOptions","setStoredProcedureProcessingOptions"),
		new EntryChild(TriggerProcessingOptions.class,"getTriggerProcessingOptions","setTriggerProcessingOptions"),
		new EntryChild(TableStructureProcessingOptions.class,"getTableStructureProcessingOptions","setTableStructureProcessingOptions"),
		new EntryChild(ViewStructureProcessingOptions.class,"getViewStructureProcessingOptions","setViewStructureProcessingOptions")
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	public EntryAttribute[] getEntryAttributes()
	{
		// Local entries are joined to the parent's, so the parent's children stay in the result
		// along with these five.
		return concat(super.getEntryAttributes(), entryAttributes);
	}
	public EntryChild[] getEntryChildren()
	{
		return concat(super.getEntryChildren(), entryChildren);
	}
	public ObsoleteValue[] getObsoleteValues()
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}
}
