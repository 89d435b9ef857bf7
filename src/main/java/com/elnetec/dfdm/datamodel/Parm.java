/*
 * Models a PARM element holding a name, a value and a default value, and marks itself invalid when
 * the name or the value is set to null.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public class Parm extends DataModelBaseWithXML {

	private String _Name;
	private String _Value;
	private String _DefaultValue;

	public String getName() {
		return _Name;
	}
	
	/**
	 * A null name marks the object invalid. A later non-null name does not set it valid again, so
	 * validity lost here is not restored by this setter.
	 */
	public void setName(String _Name) {
		this._Name = _Name;
		if (_Name == null) {
			setValid(false);
		}
	}

	public String getValue() {
		return _Value;
	}

	/**
	 * As with setName, null clears validity and a later non-null value does not restore it; the
	 * default value has no such check.
	 */
	public void setValue(String _Value) {
		this._Value = _Value;
		if (_Value == null) {
			setValid(false);
		}
	}
	public String getDefaultValue() {
		return _DefaultValue;
	}

	public void setDefaultValue(String _DefaultValue) {
		this._DefaultValue = _DefaultValue;
	}
	
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	@Override
	public String getElementTag() {
		return "PARM";
	}
	
	static final EntryAttribute[] entryAttributes =
			{
					new EntryAttribute("Name", true),
					new EntryAttribute("Value"),
					new EntryAttribute("DefaultValue")
			};
	
	static final EntryChild[] entryChildren =
			{
		};
	
	// No obsolete values yet.
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
}
