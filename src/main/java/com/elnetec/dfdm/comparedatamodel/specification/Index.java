package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Index metadata with a name, creator, type and field list; subclasses decide whether a key
 * matches.
 */
public abstract class Index extends DataModelBaseWithXML {
  private String _Name;
  /**
   * Fields stay in the order they are added.
   */
  private List<IndexField> _IndexFieldList = new ArrayList<IndexField>();
  private String _Creator;
  private ConstraintType_ENUM _IndexType;

  /**
   * Retrieves index name.
   * 
   * @return index name.
   */
  public String getName() {
    return _Name;
  }

  /**
   * Sets index name.
   * 
   * @param name
   *          index name.
   */
  public void setName(String name) {
    _Name = name;
  }

  /**
   * Retrieves index type.
   * 
   * @return index type.
   */
  public ConstraintType_ENUM getIndexType() {
    return _IndexType;
  }

  /**
   * Sets index type.
   * 
   * @param indexType
   *          to set.
   */
  public void setIndexType(ConstraintType_ENUM indexType) {
    _IndexType = indexType;
  }

  /**
   * Retrieves creator.
   * 
   * @return creator.
   */
  public String getCreator() {
    return _Creator;
  }

  /**
   * Sets creator.
   * 
   * @param creator
   *          to set
   */
  public void setCreator(String creator) {
    _Creator = creator;
  }

  /**
   * Retrieves index field values.
   * 
   * @return list of index fields.
   */
  public List<IndexField> getIndexFieldList() {
    return _IndexFieldList;
  }

  /**
   * Sets index field list.
   * 
   * @param indexFieldList
   *          values to set.
   */
  public void setIndexFieldList(List<IndexField> indexFieldList) {
    // Shares the given list. Passing null makes getNumberOfIndexFields and addIndexField throw
    // NullPointerException.
    _IndexFieldList = indexFieldList;
  }

  /**
   * Retrieves number of index fields.
   * 
   * @return number of index fields.
   */
  public int getNumberOfIndexFields() {
    return getIndexFieldList().size();
  }

  /**
   * Adds item to index field list.
   * 
   * @param fld
   *          field index to add.
   */
  public void addIndexField(IndexField fld) {
    this.getIndexFieldList().add(fld);
  }

  /**
   * Determines if table index matches a key.
   * 
   * @param key
   *          to match
   * @return key is equal to table index.
   */
  public abstract boolean doesKeyMatch(Key key);

  /**
   * OID is declared here as well, because Index extends DataModelBaseWithXML directly and inherits
   * nothing from FunctionalNode.
   */
  static final EntryAttribute[] entryAttributes = new EntryAttribute[] { //
  new EntryAttribute("OID", //
      true), //
  new EntryAttribute("Name", //
      true), //
  new EntryAttribute("Creator", //
      true), //
  new EntryAttribute("IndexType", //
      true, //
      ConstraintType_ENUM.class, //
      "parse", //
      EntryPropertyType_ENUM.NON_DISPLAYABLE) };

  static final EntryChild[] entryChildren = new EntryChild[] { new EntryChild(IndexField.class, //
      "getIndexFieldList", //
      "setIndexFieldList", //
      "addIndexField", //
      true, //
      EntryPropertyType_ENUM.NON_DISPLAYABLE) };

  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

  /**
   * {@inheritDoc}
   */
  public String getElementTag() {
    return "CMP_INDEX";
  }

  /**
   * {@inheritDoc}
   */
  public EntryAttribute[] getEntryAttributes() {
    // Returns this class's arrays alone, without any superclass entries.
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
