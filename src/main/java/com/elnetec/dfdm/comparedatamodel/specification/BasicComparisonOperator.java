/*
 * Holds a single-value comparison predicate: an operator type from ComparisonOperator_ENUM and the
 * data field it is compared against. The type is declared as a parsed attribute and the value as a
 * child object, so both are read and written through the named accessors. The element tag
 * identifies this operator kind.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

public abstract class BasicComparisonOperator extends ComparisonOperator {

	/**
	 * Null until set or parsed; the attribute entry converts its text with
	 * ComparisonOperator_ENUM's parse method.
	 */
	private ComparisonOperator_ENUM _Type;
	/**
	 * May hold any BaseDataField subtype, since the child entry is declared against the base
	 * class.
	 */
	private BaseDataField _Value;

	/**
	 * Gets or sets the value this ComparisonPredicate will operate against.
	 */
	public BaseDataField getValue() {
		return this._Value;
	}
	public void setValue(BaseDataField value) {
		this._Value = value;
	}

	/**
	 * Gets or sets the type of operator this ComparisonPredicate will perform.
	 */
	public ComparisonOperator_ENUM getType() {
		return this._Type;
	}

	public void setType(ComparisonOperator_ENUM type) {
		this._Type = type;
	}


	static final EntryAttribute[] entryAttributes = new EntryAttribute []
            {
				new EntryAttribute("Type",	true,	ComparisonOperator_ENUM.class,"parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
            };

	static final EntryChild [] entryChildren = new EntryChild [] {
		new EntryChild(BaseDataField.class,"getValue", "setValue",true),
    };


	static final ObsoleteValue [] obsoleteValues = new ObsoleteValue [0];

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren() {
		return concat(super.getEntryChildren(), entryChildren);
	}

	@Override
	public ObsoleteValue[] getObsoleteValues() {
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	/**
	 * @return "BASIC_COMPARISON_OPERATOR", the tag name of this class
	 */
	public String getElementTag() {
		return "BASIC_COMPARISON_OPERATOR";
	}

}
