package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates information regarding a set of filters used during compare set processing.
 */
public abstract class DiffFilterSet extends DataModelBaseWithXML {

	/**
	 * A raw list holding the DiffFilter children named in entryChildren. It starts empty rather
	 * than null.
	 */
	private List 	_FilterList   = new ArrayList();		// List of DiffFilters set
	
	/**
	 * Returns the list of filters that were used during compare set processing.
	 * @return the list of filters that were used during compare set processing
	 */
	public List getFilterList() {

		// Returns the live list, not a copy, so a caller's changes alter this set.
		return _FilterList;

	}
	
	/**
	 * Sets the list of filters that were used during compare set processing.
	 * @param filterList the list of filters that were used during compare set processing
	 */
	public void setFilterList(final List filterList) {

		// Stores the given list by reference. After a null, getFilterList returns null and
		// addFilter throws NullPointerException.
		_FilterList = filterList;

	}
	
	/**
	 * Adds a specific filter that was used during compare set processing.
	 * @param filter the filter that was used during compare set processing
	 */
	public void addFilter(final DiffFilter filter) {

		// Adds to whichever list is current, including one passed to setFilterList. Duplicates are
		// not checked.
		getFilterList().add(filter);

	}
	
	static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", 				true)};
	
	/**
	 * @see DataModelBaseWithXML#getElementTag
	 */
	@Override
	public String getElementTag(){
		return "DIFF_FILTER_SET";
	}

	/**
	 * @see EntryHolder#getEntryAttributes
	 */
	@Override
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; };
	
	/**
	 * The loader adds each DiffFilter child through addFilter, and setFilterList replaces the
	 * whole list.
	 */
	static final EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(DiffFilter.class, 			"getFilterList",    "setFilterList", "addFilter"),
		};
	
	/**
	 * @see EntryHolder#getEntryChildren
	 */
	@Override
	public EntryChild[] getEntryChildren() { return entryChildren; };
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};
	
	/**
	 * @see EntryHolder#getObsoleteValues
	 */
	public ObsoleteValue[] getObsoleteValues() { return obsoleteValues; };
	
}
