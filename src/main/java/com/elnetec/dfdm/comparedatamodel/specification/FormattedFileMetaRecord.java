package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.Endian_ENUM;

public abstract class FormattedFileMetaRecord extends FlatFileMetaRecord {
  /**
   * -1 means the length was never set, while the String setter stores 0 for text it cannot parse.
   */
  private int _RecordLength = -1;
  private String _CobolCopyFileName = null;

  /**
   * Initializes a <code>FormattedFileMetaRecord</code> instance.
   * 
   * @param name name of the record meta data.
   * @param recLength length of a data record
   * @param useHeaderRec contains header record
   * @param rowsToSkip rows to skip.
   * @param recSep record separator.
   * @param headerSep header separator.
   * @param codepage encoding type.
   * @param endian endian type.
   */
  protected void init(String name, int recLength, boolean useHeaderRec, int rowsToSkip, String recSep, String headerSep,
      String codepage, Endian_ENUM endian) {
    // Superclass fields are set first, then the record length this class adds.
    super.init(name, useHeaderRec, rowsToSkip, recSep, headerSep, codepage, endian);
    setRecordLength(recLength);
  }

  /**
   * Retrieves the constant length of a data record.
   * 
   * @return The constant length of a data record.
   */
  public int getRecordLength() {
    return _RecordLength;
  }

  /**
   * Retrieves the constant length of a data record as a String.
   * 
   * @return The constant length of a data record in String format.
   */
  public String getRecordLengthAsString() {
    // Serves as the string getter for the RecordLength attribute; an unset length yields "-1".
    return String.valueOf(_RecordLength);
  }

  /**
   * Store the constant length of a data record.
   * 
   * @param recordLength the constant length of a data record.
   */
  public void setRecordLength(int recordLength) {
    _RecordLength = recordLength;
  }

  /**
   * Store the constant length of a data record.
   * 
   * @param recordLength the constant length of a data record in String format.
   */
  public void setRecordLength(String recordLength) {
    try {
      // Example: "80" stores 80, while null, "" or "80 " store 0, because parseInt rejects them.
      _RecordLength = Integer.parseInt(recordLength);
    } catch (NumberFormatException e) {
      _RecordLength = 0;
    }
  }

  /**
   * Gets the cobol copy file name for the meta data.  This only applies when the meta is declared
   * via a cobol copy file.
   * 
   * @return The cobol copy file name.
   */
  public String getCobolCopyFileName() {
    return _CobolCopyFileName;
  }

  /**
   * Sets the cobol copy file name for the meta data.  This only applies when the meta is declared
   * via a cobol copy file.
   * 
   * @param cobolCopyFileName
   *          The name of the cobol copy file.
   */
  public void setCobolCopyFileName(String cobolCopyFileName) {
    _CobolCopyFileName = cobolCopyFileName;
  }

  /**
   * Getters and setters are named by string, so renaming getRecordLengthAsString, setRecordLength
   * or the CobolCopyFileName methods breaks this mapping without a compile error.
   */
  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
      new EntryAttribute("RecordLength", //
          true, //
          "getRecordLengthAsString", //
          "setRecordLength"), //
      new EntryAttribute("CobolCopyFileName", //
          false, //
          "getCobolCopyFileName", //
          "setCobolCopyFileName") };

  static final EntryChild[] entryChildren = new EntryChild[] {};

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
    return "FORMATTED_FILE_META_RECORD";
  }
}
