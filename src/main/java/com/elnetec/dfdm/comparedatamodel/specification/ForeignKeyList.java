package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.ForeignKeyBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds foreign keys under the CMP_FOREIGN_KEY_LIST element. The list starts empty, so
 * addForeignKey works on a new instance without a setter call first.
 */
public class ForeignKeyList extends DataModelBaseWithXML {
  private List<ForeignKeyBase> _ForeignKeyList = new ArrayList<ForeignKeyBase>();

  /**
   * Creates a new <code>ForeignKeyList</code> instance.
   */
  public ForeignKeyList() {
  }

  /**
   * Creates a new <code>ForeignKeyList</code> instance.
   * 
   * @param fkList
   *          key list.
   */
  public ForeignKeyList(List<ForeignKeyBase> fkList) {
    // Keeps the caller's list itself rather than a copy, so later changes to that list show here
    // too.
    setForeignKeyList(fkList);
  }

  /**
   * Retrieves key list.
   * 
   * @return list of foreign keys.
   */
  public List<ForeignKeyBase> getForeignKeyList() {
    return _ForeignKeyList;
  }

  /**
   * Sets foreign key list.
   * 
   * @param keyList
   *          list of foreign keys.
   */
  public void setForeignKeyList(List<ForeignKeyBase> keyList) {
    _ForeignKeyList = keyList;
  }

  /**
   * Adds key.
   * 
   * @param key
   *          foreign key.
   */
  public void addForeignKey(ForeignKeyBase key) {
    // Appends to whatever list the getter returns, so after setForeignKeyList(null) this throws
    // NullPointerException.
    this.getForeignKeyList().add(key);
  }

  static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

  /**
   * The getter, setter and add methods are bound by name strings, so renaming any of them breaks
   * this entry without a compile error.
   */
  static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(ForeignKeyBase.class, //
      "getForeignKeyList", //
      "setForeignKeyList", //
      "addForeignKey") };

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Returns only this class's arrays; no superclass entries are merged in.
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

  /**
   * {@inheritDoc}
   */
  public String getElementTag() {
    return "CMP_FOREIGN_KEY_LIST";
  }
}
