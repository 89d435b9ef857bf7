/*
 * Holds a single FunctionalNode and declares it as its only child entry, with no attributes or
 * obsolete values; subclasses supply the element tag. The child descriptor names getNode and
 * setNode, which read and replace the held node.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

public abstract class FunctionalNodeWrapper extends DataModelBaseWithXML {
  /**
   * Null until setNode is called; nothing here creates a default node.
   */
  private FunctionalNode _Node;

  /**
   * Retrieves FunctionalNode.
   * 
   * @return a functional node
   */
  public FunctionalNode getNode() {
    return _Node;
  }

  /**
   * Sets functional node.
   * 
   * @param node
   *          to set.
   */
  public void setNode(FunctionalNode node) {
    _Node = node;
  }

  /**
   * Retrieves this xml element representation.
   * 
   * @return xml element.
   */
  public abstract String getElementTag();

  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

  static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(FunctionalNode.class, //
      "getNode", //
      "setNode", //
      true) };

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Like the other two descriptor getters, this returns the static array directly instead of
    // merging it with the parent's.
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
