/*
 * Comparison operator for "like" matching that holds one BaseDataField as the value to compare
 * against. The value is exposed as an extra entry child, appended after the ComparisonOperator
 * children. Attributes and obsolete values come from the parent unchanged.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

/**
 * The abstract base class for a "like" comparison operator against a value.
 * 
 */
public abstract class LikeOperator extends ComparisonOperator {
	/**
	 * Null until setValue is called; the entry child below reads and writes it through the getter
	 * and setter.
	 */
	private BaseDataField _Value;
	
	public LikeOperator() 
	{
	}
	
	public BaseDataField getValue()
	{
		return _Value;
	}
	
	public void setValue( BaseDataField field )
	{
		_Value = field;
	}

	public String getElementTag() {
		return "LIKE_OPERATOR";
	}

	// Entry Holder related methods and variables
	static final EntryAttribute[] entryAttributes = {
	};
	/**
	 * Unlike the list children in Key and KeyList, this child names only a getter and a setter,
	 * with no adder, because it holds a single field.
	 */
	static final EntryChild[] entryChildren = {
		new EntryChild( BaseDataField.class, "getValue", "setValue",true )
	};
	static final ObsoleteValue[] obsoleteValues = {};

	public EntryAttribute[] getEntryAttributes(){
		return concat(super.getEntryAttributes(),entryAttributes);
	}

	public EntryChild[] getEntryChildren(){
		return concat(super.getEntryChildren(), entryChildren);
	}

	public ObsoleteValue[] getObsoleteValues(){
		return concat(super.getObsoleteValues(),obsoleteValues);
	}
}
