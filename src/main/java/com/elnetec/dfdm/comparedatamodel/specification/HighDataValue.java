/*
 * Gives the DataValueWrapper structure the element tag HIGH_DATA_VALUE. It declares no attributes,
 * children or obsolete values of its own, so the descriptor lists it reports are the inherited
 * ones.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class HighDataValue extends DataValueWrapper {
  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

  static final EntryChild[] entryChildren = new EntryChild[] {};

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Merging with the empty local array leaves only the parent's attributes; an entry added to
    // entryAttributes here would be included through this call.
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
    return "HIGH_DATA_VALUE";
  }
}
