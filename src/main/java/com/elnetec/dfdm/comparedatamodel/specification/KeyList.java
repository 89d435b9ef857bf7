/*
 * Wraps a list of Key objects under the element tag "CMP_KEY_LIST". It has a single entry child
 * that reaches the keys through getKeyList, setKeyList and addKey, and it has no attributes of its
 * own.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of keys.
 * 
 */
public class KeyList extends DataModelBaseWithXML {
	
	/**
	 * Starts empty. setKeyList and the list constructor store the given list by reference, so
	 * addKey appends to the caller's list, and a null list makes addKey throw
	 * NullPointerException.
	 */
	private List<Key> _KeyList = new ArrayList<Key>();

	public KeyList() {

	}

	public KeyList(List<Key> keyList) {
		setKeyList(keyList);
	}

	public List<Key> getKeyList() {
		return _KeyList;
	}

	public void setKeyList(List<Key> keyList) {
		_KeyList = keyList;
	}

	public void addKey(Key key) {
		getKeyList().add(key);
	}

	public String getElementTag() {
		return "CMP_KEY_LIST";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {};
	static final EntryChild[] entryChildren = {
		new EntryChild( Key.class, "getKeyList", "setKeyList", "addKey" ), };
	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes(){
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren(){
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues(){
		return obsoleteValues;
	}

}
