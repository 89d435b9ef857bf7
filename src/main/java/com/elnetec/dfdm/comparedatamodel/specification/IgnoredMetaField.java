package com.elnetec.dfdm.comparedatamodel.specification;

public abstract class IgnoredMetaField extends BaseMetaField {
  /**
   * Retrieves field data type.
   * 
   * @return data type.
   */
  public byte getFieldDataType() {
    // This byte code and the "Ignored" label below describe the same type, so change them
    // together.
    return IGNORED_DATATYPE;
  }

  /**
   * Retrieves field data type as string.
   * 
   * @return data type string
   */
  public String getFieldDataTypeAsString() {
    return "Ignored";
  }
}
