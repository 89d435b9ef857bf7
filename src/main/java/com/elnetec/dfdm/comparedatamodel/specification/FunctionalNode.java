/*
 * Abstract base for nodes whose element tag each subclass chooses; OID is the only attribute it
 * declares.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public abstract class FunctionalNode extends DataModelBaseWithXML {
  static final EntryAttribute[] entryAttributes = new EntryAttribute[] { new EntryAttribute("OID", true) };

  static final EntryChild[] entryChildren = new EntryChild[] {};

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public abstract String getElementTag();

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Returns this class's own array without calling super, so no descriptors from
    // DataModelBaseWithXML are merged in; every instance shares the same static array.
    return entryAttributes;
  }

  /**
   * {@inheritDoc}
   */
  public EntryChild[] getEntryChildren() {
    return entryChildren;
  }

  /**
   * {@inheritDoc}
   */
  public ObsoleteValue[] getObsoleteValues() {
    return obsoleteValues;
  }
}
