/*
 * Extends a meta field with a count of fractional-second digits for timestamp values. The count is
 * exposed both as an int and, for the entry-holder attribute, as a string.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class BaseTimestampMetaField extends BaseMetaField {

	private int _FractionalSeconds = 0;

	public BaseTimestampMetaField() {
		super();
	}

	public int getFractionalSeconds() {
		return _FractionalSeconds;
	}

	public void setFractionalSeconds(int fractionalSeconds) {
		_FractionalSeconds = fractionalSeconds;
	}

	/**
	 * Falls back to 0 whenever the text is not a valid int, including null: "6" stores 6 and "abc"
	 * stores 0.
	 */
	public void setFractionalSeconds(String fractionalSeconds) {
		try {
			setFractionalSeconds(Integer.parseInt(fractionalSeconds));
		} catch (Exception ignored) {
			setFractionalSeconds(0);
		}
	}


	/**
	 * @return String representing the int value of FractionalSeconds
	 */
	public String getFractionalSecondsAsString()
	{
		return String.valueOf( _FractionalSeconds );
	}

	/**
	 * Names the string getter and the string setter, so the attribute value round-trips through
	 * text rather than through the int accessors.
	 */
	static final EntryAttribute [] entryAttributes = new EntryAttribute []
            {
			new EntryAttribute("FractionalSeconds",			true,	"getFractionalSecondsAsString","setFractionalSeconds"),
            };

	static final EntryChild [] entryChildren = new EntryChild [0];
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
