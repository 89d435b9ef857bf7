package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

/**
 * Stores the information for attributes of index keys.<br>
 * The attribute list is set up on the base of AttrType Types:<br>
 * EMPTY<br>
 * NAME<br>
 * NUMKEYS<br>
 * KEYS<br>
 * KEYTYPE<br>
 **/

public class IndexAttribute extends AbstractTableAttribute
{

  /**
    *  Constructor for IndexAttribute 
    **/
  public IndexAttribute() { }

  public IndexAttribute(IndexAttr_ENUM pType, String pVal, DiffType_ENUM pDiffType) {
    super(pVal, pDiffType);
    _Type = pType;
  }
  
	/** Type of this attribute within the index structure: name, number of keys, keys, 
		* key type **/
	private IndexAttr_ENUM _Type;

	/** 
     * @return Returns the _Type.
     */
    public IndexAttr_ENUM getType() {
        return _Type;
    }
    /** 
     * @param type The _Type to set.
     */
    public void setType(IndexAttr_ENUM type) {
        _Type = type;
    }
    
    /** 
     * @param type The _Type as String  to set.
     */
    public void setType(String type) {
        // The text must be one of the strings parse accepts. Anything else throws
        // IllegalArgumentException.
        _Type = IndexAttr_ENUM.parse(type);
    }
  
  
  
  /**
   * @return true if this attribute holds the index name
   */
  public boolean isNameType() {
    // This is an identity comparison, so it holds only for the NAME constant itself, as returned
    // by parse. An instance built with the public IndexAttr_ENUM constructor never matches.
    if (_Type == IndexAttr_ENUM.NAME) {
      return true;
    } else {
      return false;
    }
  } // isNametype()
  /*************************************
   * Save project methods (Entry stuff)
   ************************************/
  public String getElementTag()
  {
      return "SIA";
  }	  
  /**
   * The saved "Type" is read back through IndexAttr_ENUM.parse, so it must be one of parse's
   * accepted strings.
   */
  static final EntryAttribute[] entryAttributes =
  {
      new EntryAttribute("Type", true, IndexAttr_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
  };
  
  static final EntryChild[] entryChildren =
  {
  };
  
  static final ObsoleteValue[] obsoleteValues =
  {
  };
  
  public EntryAttribute[] getEntryAttributes()
  {
      return concat( super.getEntryAttributes(), entryAttributes );
  }
  
  public EntryChild[] getEntryChildren()
  {
      return concat( super.getEntryChildren(), entryChildren );
  }
  
  public ObsoleteValue[] getObsoleteValues()
  {
      return concat(super.getObsoleteValues(), obsoleteValues);   
  }  
		
	/**
     * @return the type of this attribute as String
     */
    public String getTypeAsString() {
      // After the no-argument constructor _Type is null until it is set, and this then throws
      // NullPointerException.
      return _Type.toString();
    }
  	
}// IndexAttribute
