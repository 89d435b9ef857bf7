/*
 * Groups a name, a comment and an ordered list of SelectionCriteria entries, and exposes static
 * tables describing them, with SelectionCriteria declared as the one child type through the string
 * names of its get, set and add methods. The list starts empty; addSelectionCriteria appends,
 * setSELECTIONCRITERIA replaces, emptySELECTIONCRITERIA resets and deleteSELECTIONCRITERIA drops
 * it.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * SelectionCriteriaSet data model class.
 */
public abstract class SelectionCriteriaSet
    extends DataModelBaseWithXML
{
  private String _Name;

  public String getName()
  {
    return this._Name;
  }

  public void setName( String aName )
  {
    this._Name = aName;
  }

  private String _Comment;

  public String getComment()
  {
    return this._Comment;
  }

  public void setComment( String aComment )
  {
    this._Comment = aComment;
  }

  /**
   * Starts as an empty ArrayList; getSELECTIONCRITERIA returns this list object itself, so changes
   * made through it change this set.
   */
  private List<SelectionCriteria> _SELECTIONCRITERIA = new ArrayList<SelectionCriteria>();

  public List<SelectionCriteria> getSELECTIONCRITERIA()
  {
    return this._SELECTIONCRITERIA;
  }

  public void deleteSELECTIONCRITERIA()
  {
    // After this, getSELECTIONCRITERIA returns null and addSelectionCriteria throws
    // NullPointerException until setSELECTIONCRITERIA or emptySELECTIONCRITERIA supplies a list.
    this._SELECTIONCRITERIA = null;
  }

  public void emptySELECTIONCRITERIA()
  {
    // A fresh list replaces the old one, so a list obtained earlier from getSELECTIONCRITERIA
    // keeps its entries but is no longer attached to this set.
    this._SELECTIONCRITERIA = new ArrayList<SelectionCriteria>();
  }

  final static EntryAttribute[] entryAttributes =
  {
      new EntryAttribute( "OID", true ),
      new EntryAttribute( "Name", true ),
      new EntryAttribute( "Comment" )
  };

  /**
   * The methods are named as strings, so renaming getSELECTIONCRITERIA, setSELECTIONCRITERIA or
   * addSelectionCriteria is not caught by the compiler here.
   */
  final static EntryChild[] entryChildren =
  {
      new EntryChild( SelectionCriteria.class,
                      "getSELECTIONCRITERIA",
                      "setSELECTIONCRITERIA",
                      "addSelectionCriteria" ),
  };

  final static ObsoleteValue[] obsoleteValues =
  {};

  public EntryAttribute[] getEntryAttributes()
  {
    return entryAttributes;
  }

  public EntryChild[] getEntryChildren()
  {
    return entryChildren;
  }
  
  public ObsoleteValue[] getObsoleteValues()
  {
    return obsoleteValues;
  }  

  public String getElementTag()
  {
    return "SELECTION_CRITERIA_SET";
  }

  /**
   * @param list The SELECTIONCRITERIA list to set.
   */
  public void setSELECTIONCRITERIA( List<SelectionCriteria> list )
  {
    // Stores the caller's list object itself, so later changes to that list show up in this set;
    // passing null leaves the set in the same state as deleteSELECTIONCRITERIA.
    _SELECTIONCRITERIA = list;
  }
  
  public void addSelectionCriteria(SelectionCriteria selectionCriteria)
  {
    getSELECTIONCRITERIA().add(selectionCriteria);
  }
}
