/*
 * Adds a sort-direction flag to a field reference, so sort order entries can record ascending or
 * descending ordering. It registers this flag as its one extra attribute on top of whatever the
 * BaseField chain declares.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class BaseOrderField extends BaseField {


	/**
	 * Defaults to TRUE, so an order field never given a direction reports ascending.
	 */
	private Boolean_ENUM _SortAscending = Boolean_ENUM.TRUE;

	/**
	 * @return the boolean value of the _SortAscending
	 */
	public Boolean_ENUM getSortAscending() {
		return this._SortAscending;
	}

	/**
	 * @param sortAscending the _SortAscending to set
	 */
	public void setSortAscending(Boolean_ENUM sortAscending) {
		this._SortAscending = sortAscending;
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute []
            {
			new EntryAttribute("SortAscending", true, Boolean_ENUM.class,"parse", EntryPropertyType_ENUM.NON_EDITABLE)

            };

	/**
	 * These empty arrays keep the concat calls uniform: this level contributes no children or
	 * obsolete values, so only the inherited ones come back.
	 */
	static final EntryChild[] entryChildren = new EntryChild [0];
	static final ObsoleteValue [] obsoleteValues = new ObsoleteValue [0];


	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

}
