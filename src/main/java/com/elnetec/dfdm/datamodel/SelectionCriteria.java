/*
 * Holds the settings of one selection criterion: an expression and its type, a name, display text,
 * a comment and several skip and count limits. getEntryAttributes, getEntryChildren and
 * getObsoleteValues expose static tables that list these attributes by name and say how
 * ExpressionType is parsed from text, and getElementTag gives the tag SELECTION_CRITERIA. The
 * class is abstract, extends DataModelBaseWithXML, and carries a data-model version as an
 * IVersionableEntry, with a current version of 1.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 *
 *
 * SelectionCriteria data model class.
 */
public abstract class SelectionCriteria
    extends DataModelBaseWithXML
    implements IVersionableEntry
{

  /**
   * Returned by getCurrentDMVersion; one shared Integer with the value 1.
   */
  private final static Integer CURRENT_VERSION = new Integer( 1 );

  /**
   * Null until setDMVersion is called; getDMVersion reports a null value as 0, so an entry with no
   * stored version reads as version 0 rather than null.
   */
  private Integer _DMVersion;

  /**
   * Accessor for DMVersion.
   */
  public Integer getDMVersion()
  {
    return _DMVersion == null ? new Integer( 0 ) : _DMVersion;
  }

  /**
   * Mutator for DMVersion.
   */
  public void setDMVersion( final Integer aDMVersion )
  {
    _DMVersion = aDMVersion;
  }

  /**
   * Get the current DMVersion.
   */
  public Integer getCurrentDMVersion()
  {
    return CURRENT_VERSION;
  }

  /**
   * Stored as the enum object; in the attribute table it is read from text through
   * ExpressionType_ENUM's static method named there by the string "parse".
   */
  private ExpressionType_ENUM _ExpressionType;

  public ExpressionType_ENUM getExpressionType()
  {
    return _ExpressionType;
  }

  public void setExpressionType( ExpressionType_ENUM aExpressionType )
  {
    _ExpressionType = aExpressionType;
  }

  private String _Name;

  public String getName()
  {
    return _Name;
  }

  public void setName( String aName )
  {
    _Name = aName;
  }

  private String _Expression;

  public String getExpression()
  {
    return _Expression;
  }

  public void setExpression( String aExpression )
  {
    _Expression = aExpression;
  }

  /**
   * This and the other skip and count settings below are kept as raw strings with no parsing or
   * range check in this class, so any text, including an empty string or a non-number, is stored
   * exactly as given.
   */
  private String _InitialSkipCount;

  public String getInitialSkipCount()
  {
    return _InitialSkipCount;
  }

  public void setInitialSkipCount( String aInitialSkipCount )
  {
    _InitialSkipCount = aInitialSkipCount;
  }

  private String _InitialSkipToKey;

  public String getInitialSkipToKey()
  {
    return _InitialSkipToKey;
  }

  public void setInitialSkipToKey( String aInitialSkipToKey )
  {
    _InitialSkipToKey = aInitialSkipToKey;
  }

  private String _IntervalSkipCount;

  public String getIntervalSkipCount()
  {
    return _IntervalSkipCount;
  }

  public void setIntervalSkipCount( String aIntervalSkipCount )
  {
    _IntervalSkipCount = aIntervalSkipCount;
  }

  private String _IntervalSelectionCount;

  public String getIntervalSelectionCount()
  {
    return _IntervalSelectionCount;
  }

  public void setIntervalSelectionCount( String aIntervalSelectionCount )
  {
    _IntervalSelectionCount = aIntervalSelectionCount;
  }

  private String _MaximumSelectionCount;

  public String getMaximumSelectionCount()
  {
    return _MaximumSelectionCount;
  }

  public void setMaximumSelectionCount( String aMaximumSelectionCount )
  {
    _MaximumSelectionCount = aMaximumSelectionCount;
  }

  private String _MaximumSearchCount;

  public String getMaximumSearchCount()
  {
    return _MaximumSearchCount;
  }

  public void setMaximumSearchCount( String aMaximumSearchCount )
  {
    _MaximumSearchCount = aMaximumSearchCount;
  }

  private String _Comment;

  public String getComment()
  {
    return _Comment;
  }

  public void setComment( String aComment )
  {
    _Comment = aComment;
  }

  private String _DisplayText;

  /**
   * @return Returns the displayText.
   */
  public String getDisplayText()
  {
    return _DisplayText;
  }

  /**
   * @param text The displayText to set.
   */
  public void setDisplayText( String text )
  {
    this._DisplayText = text;
  }

  /**
   * Lists the attributes in a fixed order; the second constructor argument is true for OID,
   * ExpressionType, Name and Expression and false for DisplayText, while the rest use the
   * one-argument form, and DMVersion and ExpressionType are tagged NON_DISPLAYABLE. The array is
   * static and returned directly by getEntryAttributes, so every instance shares it and any write
   * into it affects all of them.
   */
  final static EntryAttribute[] entryAttributes =
  {
      new DMVersionAttribute( "DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
      new EntryAttribute( "OID", true ),
      new EntryAttribute(
                          "ExpressionType",
                          true,
                          ExpressionType_ENUM.class,
                          "parse",
                          EntryPropertyType_ENUM.NON_DISPLAYABLE ),
      new EntryAttribute( "Name", true ),
      new EntryAttribute( "Expression", true ),
      new EntryAttribute( "DisplayText", false ),
      new EntryAttribute( "InitialSkipCount" ),
      new EntryAttribute( "InitialSkipToKey" ),
      new EntryAttribute( "IntervalSkipCount" ),
      new EntryAttribute( "IntervalSelectionCount" ),
      new EntryAttribute( "MaximumSelectionCount" ),
      new EntryAttribute( "MaximumSearchCount" ),
      new EntryAttribute( "Comment" ),
  };

  /**
   * Empty, so a selection criterion declares no nested child entries; the obsolete-value table
   * below is empty as well.
   */
  final static EntryChild[] entryChildren =
  {};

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
    return "SELECTION_CRITERIA";
  }
}
