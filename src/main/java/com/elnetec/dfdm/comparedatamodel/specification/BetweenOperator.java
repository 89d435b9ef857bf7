/*
 * Represents a range predicate with a low and a high bound. Each bound sits inside its own wrapper
 * object, LowDataValue or HighDataValue, which holds the actual BaseDataField. The wrappers are
 * what get registered as children, while the convenience getters and setters reach through them to
 * the data fields. Callers must set both wrappers before using the value setters.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

public abstract class BetweenOperator extends ComparisonOperator {

    private LowDataValue lowDataValueWrapper;
    private HighDataValue highDataValueWrapper;

    public BetweenOperator()
    {
    }


    /**
     * @return the highDataValueWrapper
     */
    public HighDataValue getHighDataValueWrapper() {
    	return this.highDataValueWrapper;
    }

    /**
     * @param highDataValueWrapper the highDataValueWrapper to set
     */
    public void setHighDataValueWrapper(HighDataValue highDataValueWrapper) {
    	this.highDataValueWrapper = highDataValueWrapper;
    }

    /**
     * @return the lowDataValueWrapper
     */
    public LowDataValue getLowDataValueWrapper() {
    	return this.lowDataValueWrapper;
    }

    /**
     * @param lowDataValueWrapper the lowDataValueWrapper to set
     */
    public void setLowDataValueWrapper(LowDataValue lowDataValueWrapper) {
    	this.lowDataValueWrapper = lowDataValueWrapper;
    }

    /**
     * Returns null rather than failing when no low wrapper has been set.
     */
    public BaseDataField getLowDataValue() {
		LowDataValue value = getLowDataValueWrapper();
		if (value != null) {
			return value.getValue();
		} else {
			return null;
		}
	}

	public BaseDataField getHighDataValue() {
		HighDataValue value = getHighDataValueWrapper();
		if (value != null) {
			return value.getValue();
		} else {
			return null;
		}
	}

	/**
	 * Unlike the getter, this does not check for a missing wrapper: with no LowDataValue set, it
	 * throws NullPointerException instead of creating one.
	 */
	public void setLowDataValue(BaseDataField value) {
		getLowDataValueWrapper().setValue(value);
	}

	public void setHighDataValue(BaseDataField value) {
		getHighDataValueWrapper().setValue(value);
	}


	static final EntryAttribute [] entryAttributes = new EntryAttribute [0];

	/**
	 * Only the wrapper accessors are registered, so stored data goes through the wrappers and not
	 * through getLowDataValue or setLowDataValue.
	 */
	static final EntryChild [] entryChildren = new EntryChild [] {
		new EntryChild(LowDataValue.class,"getLowDataValueWrapper", "setLowDataValueWrapper"),
		new EntryChild(HighDataValue.class,"getHighDataValueWrapper", "setHighDataValueWrapper"),
    };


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

	/**
	 * @return "BETWEEN_OPERATOR", the tag name of this class
	 */
	public String getElementTag() {
		return "BETWEEN_OPERATOR";
	}

}
