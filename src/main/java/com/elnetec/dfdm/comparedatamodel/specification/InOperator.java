package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares against a list of values, each child stored as a BaseDataField.
 */
public abstract class InOperator extends ComparisonOperator {
  /**
   * Raw list that starts empty. setValueList accepts any List, while addValue only appends
   * BaseDataField values.
   */
  private List _ValueList = new ArrayList();

  /**
   * Retrieves value list.
   * 
   * @return list of values.
   */
  public List getValueList() {
    return _ValueList;
  }

  /**
   * Sets value list to a list.
   * 
   * @param valueList
   *          values of a list.
   */
  public void setValueList(List valueList) {
    // Stores the caller's list itself, so changes through either are shared; a null list makes
    // addValue throw.
    _ValueList = valueList;
  }

  /**
   * Adds base data field to a list.
   * 
   * @param node
   *          base data field node
   */
  public void addValue(BaseDataField node) {
    this.getValueList().add(node);
  }

  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

  /**
   * Bound by method name strings, so renaming the getter, setter or add method breaks this entry
   * without a compile error.
   */
  static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(BaseDataField.class, //
      "getValueList", //
      "setValueList", //
      "addValue", //
      true, //
      EntryPropertyType_ENUM.NON_DISPLAYABLE) };

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    return concat(super.getEntryAttributes(), entryAttributes);
  }

  /**
   * {@inheritDoc}
   */
  public EntryChild[] getEntryChildren() {
    return concat(super.getEntryChildren(), entryChildren);
  }

  /**
   * {@inheritDoc}
   */
  public ObsoleteValue[] getObsoleteValues() {
    return concat(super.getObsoleteValues(), obsoleteValues);
  }

  /**
   * Retrieves this xml element representation.
   * 
   * @return base class xml element.
   */
  public String getElementTag() {
    return "IN_OPERATOR";
  }
}
