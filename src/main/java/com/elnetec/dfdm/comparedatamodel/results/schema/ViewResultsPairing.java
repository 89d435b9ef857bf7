/*
 * Describes a view-level pairing in schema compare results that adds nothing of its own to
 * AbstractTableResultsPairing. Its attribute, child and obsolete-value arrays are empty and are
 * passed to concat after the inherited ones, and it supplies its own element tag.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

public class ViewResultsPairing
	extends AbstractTableResultsPairing
	implements ISchemaResults
	{
	public ViewResultsPairing() { super(); }
	public ViewResultsPairing(SchemaDiffFilter diffFilter)
		{ super(diffFilter); }
	static final EntryAttribute[] entryAttributes =
		{};
	public EntryAttribute[] getEntryAttributes()
		{
		return concat(super.getEntryAttributes(), entryAttributes);
		}
	
	static final EntryChild[] entryChildren =
		{};
	public EntryChild[] getEntryChildren()
		{
		return concat(super.getEntryChildren(), entryChildren);
		}
	
	static final ObsoleteValue[] obsoleteValues =
		{};
	public ObsoleteValue[] getObsoleteValues()
		{
		return concat(super.getObsoleteValues(), obsoleteValues);
		}
	
	public String getElementTag() { return "SCHEMA_VIEW_RESULTS_PAIRING"; }
	
	/**
	 * The compare type is not consulted, so the table name is always the pairing's own name.
	 */
	public String getTableName(CompareType_ENUM compareType) { return getName(); }
	
	/**
	 * The generic pairing id is the inherited table pairing id, so reading or writing through
	 * either name touches the same value.
	 */
	public long getThePairingID() { return getTablePairingID(); }
	public void setThePairingID(long pairingID) { setTablePairingID(pairingID); }
	}
