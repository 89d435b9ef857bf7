/*
 * Marks a file-based data connection as the formatted-file kind by fixing its element tag,
 * connection type and access module name. It declares no attributes, children or obsolete values
 * of its own, so the lists it reports are the ones inherited from FileBasedDataConnection.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class FormattedFileDataConnection extends FileBasedDataConnection {
  /**
   * {@inheritDoc}
   */
  public String getElementTag() {
    return "FORMATTED_FILE_DATA_CONNECTION";
  }

  /**
   * {@inheritDoc}
   */
  public CompareProConnectionType_ENUM getConnectionType() {
    return CompareProConnectionType_ENUM.FORMATTED_FILE;
  }

  /**
   * {@inheritDoc}
   */
  protected String translateAccessModule() {
    return "FLATFILE";
  }

  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

  static final EntryChild[] entryChildren = new EntryChild[] {};

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // The local array is empty, so this adds nothing to what the parent class reports.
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

}
