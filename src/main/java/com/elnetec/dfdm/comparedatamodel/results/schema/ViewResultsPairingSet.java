/*
 * Holds the view result pairings under one element, declaring an OID attribute and the pairing
 * list as its one child entry. The child entry names the list getter, setter and adder as strings,
 * so those strings must stay in step with the methods below. Its attribute, child and
 * obsolete-value getters return only this class's own arrays and do not go through concat.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

public class ViewResultsPairingSet extends DataModelBaseWithXML
	{
	public ViewResultsPairingSet() { super(); }
	
	/**
	 * Raw list that starts empty. setViewResultsPairingList swaps in the caller's list by
	 * reference, and after a null is set, addViewResultsPairing throws NullPointerException.
	 */
	private List ViewResultsPairingList = new ArrayList();
	public List getViewResultsPairingList() { return ViewResultsPairingList; }
	public void setViewResultsPairingList(List viewResultsPairingList) { ViewResultsPairingList = viewResultsPairingList; }
	/**
	 * Adds through the getter, so each entry lands in whichever list was set last.
	 */
	public void addViewResultsPairing(ViewResultsPairing viewResultsPairing) { getViewResultsPairingList().add(viewResultsPairing); }
	
	public String getElementTag() { return "SCHEMA_VIEW_RESULTS_PAIRING_SET"; }
	
	static final EntryAttribute[] entryAttributes =
		{
		new EntryAttribute("OID", true)
		};
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	
	static final EntryChild[] entryChildren =
		{
			new EntryChild(ViewResultsPairing.class, "getViewResultsPairingList", "setViewResultsPairingList", "addViewResultsPairing",
												 true, EntryPropertyType_ENUM.NON_DISPLAYABLE)
		};
	public EntryChild[] getEntryChildren() { return entryChildren; }
	
	static final ObsoleteValue[] obsoleteValues =
		{};
	public ObsoleteValue[] getObsoleteValues() {return obsoleteValues; }
	}
