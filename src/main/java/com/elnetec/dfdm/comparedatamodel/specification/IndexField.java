/*
 * Writes a BaseOrderField under the element tag CMP_INDEX_FIELD; Index keeps a list of these and
 * adds them one at a time through addIndexField.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class IndexField extends BaseOrderField {
  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

  static final EntryChild[] entryChildren = new EntryChild[] {};

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Each descriptor getter merges the parent's descriptors with an empty local array, so index
    // fields add nothing beyond the BaseOrderField descriptors.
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
   * @return The xml element.
   */
  public String getElementTag() {
    return "CMP_INDEX_FIELD";
  }
}
