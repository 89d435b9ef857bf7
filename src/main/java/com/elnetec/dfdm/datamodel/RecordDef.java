package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.DMVersionAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base for a record definition. It holds an ordered tree of Fields and nested RecordDefs
 * in the data-def entry list, plus the layout, delimiter and rule attributes listed in
 * entryAttributes. The length, identity and field-list helpers below all walk that list.
 */
public abstract class RecordDef extends DataModelListenerContainer implements
	IDataDefEntry,
	IVersionableEntry {
	
  /**
   * The current data model version represented by this object. Whenever this
   * class changes, the version number must be incremented, so an appropriate
   * filter can be run across all the old format objects to modify it to the
   * current format. The getDMVersion() method will tell you what version the
   * object was created with. getCurrentDMVersion() is used to get the current
   * class version.
   */
  private static final Integer CURRENT_VERSION = new Integer(1);
  
  /**
   * The data model version this object was created with. <p> The getter
   * returns 0 if the loaded (i.e. persisted) value is null.
   */
  private Integer _DMVersion;
  
  /**
   * The DMVersion interface implementations.
   */
  public Integer getDMVersion() {
	return (_DMVersion == null) ? new Integer(0) : _DMVersion;
  }
  
  /**
   * Stores null as given. getDMVersion() then reports it as 0, not as CURRENT_VERSION.
   */
  public void setDMVersion(Integer dmVersion) {
	_DMVersion = dmVersion;
  }
  
  public Integer getCurrentDMVersion() {
    return CURRENT_VERSION;
  }
  
  /**
   * Whether this field has a fixed length definition or variable (delimited)
   */
  private FixedLength_ENUM _FixedLength;
  
  /**
   * Get whether this field has a fixed length definition or variable
   * (delimited)
   * 
   * @return FixedLength_ENUM
   */
  public FixedLength_ENUM getFixedLength() {
    return _FixedLength;
  }
  
  /**
   * Set whether this field has a fixed length definition or variable
   * (delimited)
   * 
   * @param _FixedLength
   */
  public void setFixedLength(FixedLength_ENUM _FixedLength) {
    this._FixedLength = _FixedLength;
  }
  
  /**
   * The Fixed Length files always start in a column greater than 0, this
   * column number is the offset. When dealing with a Table (DB2), The Table
   * def at the pds level and column level, Each field is defined right after
   * each other there for there is no offset
   */
  private String _FieldOffset;
  
  /**
   * Get the starting column position to locate the data on a fixed length file.
   * only applicable if the Record is of Record type "Fixed Length" and "Record
   * Format = File"
   * 
   * @return String
   */
  public String getFieldOffset() {
    return _FieldOffset;
  }
  
  /**
   * Set the starting column position of the field of a fixed length record.
   * Only applicable if the record is of Record type "Fixed Length" and "Record
   * Format = File"
   * 
   * @param _FieldOffset
   */
  public void setFieldOffset(String _FieldOffset) {
    this._FieldOffset = _FieldOffset;
  }
  
  /**
   * Number of occurrences OF THE RECORDDEF.
   */
  private String _Occurs;
  
  /**
   * Marks an unset occurs count. getOccurs() returns it instead of null, and getRecordDefLength()
   * counts -1 as a single occurrence, so a group with no occurs value is sized once.
   */
  private static final String DEFAULT_OCCURS = String.valueOf("-1");
  
  public boolean defaultedOccurs() {
	if (_Occurs != null)
		return true;
	else
		return false;
  }
  
  /**
   * Get Number of occurrences OF THE RECORDDEF, or DEFAULT_OCCURS if unset.
   * 
   * @return String
   */
  public String getOccurs() {
	if (_Occurs == null)
	  return DEFAULT_OCCURS;
	else
	  return _Occurs;
  }
  
  /**
   * Set Number of occurrences OF THE RECORDDEF
   * 
   * @param _Occurs
   */
  public void setOccurs(String _Occurs) {
    this._Occurs = _Occurs;
  }
  
  /**
   * Select if this record is one the choice in the group.
   */
  private PartOfChoice_ENUM _PartOfChoice;
  
  /**
   * Get: Select if this record is one the choice in the group.
   * 
   * @return PartOfChoice_ENUM
   */
  public PartOfChoice_ENUM getPartOfChoice() {
    return _PartOfChoice;
  }
  
  /**
   * Set: Select if this record is one the choice in the group.
   * 
   * @param _PartOfChoice
   */
  public void setPartOfChoice(PartOfChoice_ENUM _PartOfChoice) {
    this._PartOfChoice = _PartOfChoice;
  }
  
  /**
   * Enum to represent the rule action for rule processing
   */
  private RuleAction_ENUM _RuleAction;
  
  /**
   * Get rule action
   * 
   * @return RuleAction_ENUM
   */
  public RuleAction_ENUM getRuleAction() {
    return _RuleAction;
  }
  
  /**
   * Set rule action
   * 
   * @param _RuleAction
   */
  public void setRuleAction(RuleAction_ENUM _RuleAction) {
    this._RuleAction = _RuleAction;
  }
  
  /**
   * Selected when copybook is imported. Indicates whether or not the level 01
   * subordinate RecordDefs are standalone records or common to a many to 1
   * copybook.
   * <p> Values: True-required False-not required
   */
  private Boolean_ENUM _Required;
  
  /**
   * Get whether subordinate RecordDefs of a level 01.. are standalone (not
   * required) or common to many 1 of 1 copybooks (required)
   * 
   * @return Boolean_ENUM
   */
  public Boolean_ENUM getRequired() {
    return _Required;
  }
  
  /**
   * Set whether subordinate RecordDefs of a level 01.. are standalone (not
   * required) or common to many 1 of 1 copybooks (required)
   * 
   * @param _Required
   */
  public void setRequired(Boolean_ENUM _Required) {
    this._Required = _Required;
  }
  
  /**
   * The type of the record.
   */
  private RecordType_ENUM _RecordType;
  
  /**
   * Get the type of the record.
   * 
   * @return RecordType_ENUM return the type
   */
  public RecordType_ENUM getRecordType() {
    return _RecordType;
  }
  
  /**
   * Set the type of the record.
   * 
   * @param _RecordType the type of the record
   */
  public void setRecordType(RecordType_ENUM _RecordType) {
    this._RecordType = _RecordType;
  }
  
  /**
   * The name of the RECORD_DEF object.
   */
  private String _Name;
  
  /**
   * Get the name of the RECORD_DEF object.
   * 
   * @return String
   */
  public String getName() {
    return _Name;
  }
  
  /**
   * Set the name of the RECORD_DEF object.
   * 
   * @param _Name
   */
  public void setName(String _Name) {
    this._Name = _Name;
  }
  
  /**
   * The true name of the RecordDef. Sometimes there is an artificially created
   * name, and we want to keep track of that. This value will be the "real"
   * name, and Name will be the artifical one.
   */
  private String _TrueName;
  
  /**
   * Get the true name of the RecordDef.
   * 
   */
  public String getTrueName() {
    return _TrueName;
  }
  
  /**
   * Set the true name of the RecordDef.
   * 
   */
  public void setTrueName(String _TrueName) {
    this._TrueName = _TrueName;
  }
  
  /**
   * The originating schema for the model artifact.
   */
  private String _OriginSchema;
  
  /**
   * Get the originating schema for the model artifact.
   * 
   * @return String
   */
  public String getOriginSchema() {
    return _OriginSchema;
  }
  
  /**
   * Set the originating schema for the model artifact.
   * 
   * @param _OriginSchema
   */
  public void setOriginSchema(String _OriginSchema) {
    this._OriginSchema = _OriginSchema;
  }
  
  /**
   * The ID of the object this one is related to in a Repository (like a
   * RecordDefSet or a RecordDef)
   */
  private String _RepositoryID;
  
  /**
   * Get the ID of the object this one is related to in a Repository (like a
   * RecordDefSet or a RecordDef)
   * 
   * @return _RepositoryID
   */
  public String getRepositoryID() {
    return _RepositoryID;
  }
  
  /**
   * Set the ID of the object this one is related to in a Repository (like a
   * RecordDefSet or a RecordDef)
   * 
   * @param _RepositoryID
   */
  public void setRepositoryID(String _RepositoryID) {
    this._RepositoryID = _RepositoryID;
  }
  
  /**
   * The instance name is for mainframe object, like the name given to an
   * instance of a PDS.
   */
  private String _RecordInstanceSetName;
  
  /**
   * The instance name is for mainframe object, like the name given to an
   * instance of a PDS.
   */
  public String getRecordInstanceSetName() {
    return _RecordInstanceSetName;
  }
  
  /**
   * The instance name is for mainframe object, like the name given to an
   * instance of a PDS.
   */
  public void setRecordInstanceSetName(String _RecordInstanceSetName) {
    this._RecordInstanceSetName = _RecordInstanceSetName;
  }
  
  /**
   * Whoever owns this RecordDef
   */
  private String _Owner;
  
  /**
   * Get whoever owns the RecordDef
   * 
   * @return String
   */
  public String getOwner() {
    return _Owner;
  }
  
  /**
   * Set Whoever owns the RecordDef
   * 
   * @param _Owner
   */
  public void setOwner(String _Owner) {
    this._Owner = _Owner;
  }
  
  /**
   * This field contains the name of the field that drives the occurrence of
   * this repeating grouped field. (The _Occurs field of
   * the RecordDef that sets the max occurrence of this group will have an
   * upper bound of the name of the field it depends on.)
   */
  private String _OccursDependingOn;
  
  /**
   * Get the name of the field that drives the occurrence of this repeating
   * grouped field.
   * 
   * @return String
   */
  public String getOccursDependingOn() {
    return _OccursDependingOn;
  }
  
  /**
   * Set the name of the field that drives the occurrence of this repeating
   * grouped field. (The _Occurs field of the RecordDef
   * that sets the max occurrence of this group will have an upper bound of the
   * name of the field it depends on.)
   * 
   * @param _OccursDependingOn
   */
  public void setOccursDependingOn(String _OccursDependingOn) {
    this._OccursDependingOn = _OccursDependingOn;
  }
  
  private String _Redefines;
  
  private String _Redefined;
  
  private Boolean_ENUM _RedefinesInherited;
  
  /**
   * The RECORD_DEF object that this object redefines.
   * <p> When displaying, display the name of the object pointed to.
   * <p> This is populated only if the source definition contains the
   * redefinition.
   */
  public String getRedefines() {
    return _Redefines;
  }
  
  /**
   * The RECORD_DEF object that this object redefines.
   */
  public void setRedefines(String _Redefines) {
    this._Redefines = _Redefines;
  }
  
  /**
   * The RECORD_DEF object that this object is redefined by.
   * <p> When displaying, display the name of the object pointed to.
   * <p> This is populated only if the source definition contains the
   * redefinition.
   */
  public String getRedefined() {
    return _Redefined;
  }
  
  public void setRedefined(String _Redefined) {
    this._Redefined = _Redefined;
  }
  
  /**
   * Whether or not this field redefines an inherited field FALSE = field
   * directly redefines TRUE = field does not appear to directly redefine
   */
  public Boolean_ENUM getRedefinesInherited() {
    return _RedefinesInherited;
  }
  
  /**
   * Whether or not this field redefines an inherited field FALSE = field
   * directly redefines TRUE = field does not appear to directly redefine
   */
  public void setRedefinesInherited(Boolean_ENUM redefinesInherited) {
    _RedefinesInherited = redefinesInherited;
  }
  
  /**
   * The field pre delimiter.
   */
  private String _FieldPreDelimiter;
  
  /**
   * Get the field pre delimiter.
   */
  public String getFieldPreDelimiter() {
    return _FieldPreDelimiter;
  }
  
  /**
   * Set the field pre delimiter.
   */
  public void setFieldPreDelimiter(String _FieldPreDelimiter) {
    this._FieldPreDelimiter = _FieldPreDelimiter;
  }
  
  /**
   * The field post delimiter. This is defined for all formatted records,
   * whether they have a record delimiter or a field delimiter - in either case,
   * this is the delimiter used to terminate the record. This is also the
   * delimiter used to separate records if the data class has a "delimiter"
   * setting. Note, if the record is not formatted, this is usually just a
   * 0-position field before the first field (for a delimiter-separated record),
   * or after the last field (for a delimiter-terminated record).
   */
  private String _FieldPostDelimiter;
  
  /**
   * The field post delimiter. This is defined for all formatted records,
   * whether they have a record delimiter or a field delimiter - in either case,
   * this is the delimiter used to terminate the record. This is also the
   * delimiter used to separate records if the data class has a "delimiter"
   * setting. Note, if the record is not formatted, this is usually just a
   * 0-position field before the first field (for a delimiter-separated record),
   * or after the last field (for a delimiter-terminated record).
   */
  public String getFieldPostDelimiter() {
    return _FieldPostDelimiter;
  }
  
  /**
   * The field post delimiter. This is defined for all formatted records,
   * whether they have a record delimiter or a field delimiter - in either case,
   * this is the delimiter used to terminate the record. This is also the
   * delimiter used to separate records if the data class has a "delimiter"
   * setting. Note, if the record is not formatted, this is usually just a
   * 0-position field before the first field (for a delimiter-separated record),
   * or after the last field (for a delimiter-terminated record).
   */
  public void setFieldPostDelimiter(String fieldPostDelimiter) {
    _FieldPostDelimiter = fieldPostDelimiter;
  }
  
  /**
   * This is the field delimiter to use between fields when using fixed-
   * delimited data. If you're fixed-delimited, the difference between
   * FixedDelimiter and FieldSeparator is that FixedLength fields have lengths
   */
  private String _FieldDelimiter;
  
  /**
   * This is the field delimiter to use between fields when using fixed-
   * delimited data.
   */
  public String getFieldDelimiter() {
    return _FieldDelimiter;
  }
  
  /**
   * This is the field delimiter to use between fields when using fixed-
   * delimited data.
   */
  public void setFieldDelimiter(String _FieldDelimiter) {
    this._FieldDelimiter = _FieldDelimiter;
  }
  
  /**
   * The field separator between field on a delimited file.
   */
  private String _FieldSeparator;
  
  /**
   * Get the field separator between field on a delimited file.
   * 
   * @return String
   */
  public String getFieldSeparator() {
    return _FieldSeparator;
  }
  
  /**
   * Set the field separator between field on a delimited file.
   * 
   * @param _FieldSeparator
   */
  public void setFieldSeparator(String _FieldSeparator) {
    this._FieldSeparator = _FieldSeparator;
  }
  
  /**
   * Optional record delimiter. True record delimiters apply to formatted
   * records, not unformatted records. Formatted records are records that have
   * explicit fields in the record definition, and their definition attributes
   * have real meaning. Unformatted records are records that have no fields,
   * and whose definition attributes have no real meaning. Unformatted
   * records are very common. Mainframe record files are laid out as a series
   * of bytes. Unformatted records have actual application-specific meaning,
   * but the lifecycle model doesn't need to know. If a record is formatted,
   * then its fields are applied to its text, and it should have a record
   * delimiter specified.
   */
  private String _RecordDelimiter;
  
  /**
   * Get the optional record delimiter. True record delimiters apply to
   * formatted records, not unformatted records. Formatted records are records
   * that have explicit fields in the record definition, and their definition
   * attributes have real meaning. Unformatted records are records that have no
   * fields, and whose definition attributes have no real meaning. Unformatted
   * records are very common. Mainframe record files are laid out as a series of
   * bytes. Unformatted records have actual application-specific meaning, but
   * the lifecycle model doesn't need to know. If a record is formatted, then
   * its fields are applied to its text, and it should have a record delimiter
   * specified.
   * 
   * @return String
   */
  public String getRecordDelimiter() {
    return _RecordDelimiter;
  }
  
  /**
   * Set the optional record delimiter. True record delimiters apply to
   * formatted records, not unformatted records. Formatted records are records
   * that have explicit fields in the record definition, and their definition
   * attributes have real meaning. Unformatted records are records that have no
   * fields, and whose definition attributes have no real meaning. Unformatted
   * records are very common. Mainframe record files are laid out as a series of
   * bytes. Unformatted records have actual application-specific meaning, but
   * the lifecycle model doesn't need to know. If a record is formatted, then
   * its fields are applied to its text, and it should have a record delimiter
   * specified.
   * 
   * @param _RecordDelimiter
   */
  public void setRecordDelimiter(String _RecordDelimiter) {
    this._RecordDelimiter = _RecordDelimiter;
  }
  
  /**
   * Indicates whether or not leading spaces should be stripped sometime
   * during processing. This is a generic flag that is modified as defaults and
   * then used as last minute overrides to the rest of the field definition.
   */
  private Boolean_ENUM _StripLeadingSpaces;
  
  /**
   * Get whether leading spaces should be stripped sometime during processing.
   * This is a generic flag that is modified as defaults and then used as last
   * minute overrides to the rest of the field definition.
   * 
   * @return Boolean_ENUM
   */
  public Boolean_ENUM getStripLeadingSpaces() {
    return _StripLeadingSpaces;
  }
  
  /**
   * Set whether leading spaces should be stripped sometime during processing.
   * This is a generic flag that is modified as defaults and then used as last
   * minute overrides to the rest of the field definition.
   * 
   * @param _StripLeadingSpaces
   */
  public void setStripLeadingSpaces(Boolean_ENUM _StripLeadingSpaces) {
    this._StripLeadingSpaces = _StripLeadingSpaces;
  }
  
  /**
   * Indicates whether or not trailing spaces should be stripped sometime during
   * processing. This is a generic flag that is modified as defaults and then
   * used as last minute overrides to the rest of the field definition.
   */
  private Boolean_ENUM _StripTrailingSpaces;
  
  /**
   * Get whether trailing spaces should be stripped sometime during processing.
   * This is a generic flag that is modified as defaults and then used as last
   * minute overrides to the rest of the field definition.
   * 
   * @return Boolean_ENUM
   */
  public Boolean_ENUM getStripTrailingSpaces() {
    return _StripTrailingSpaces;
  }
  
  /**
   * Set whether trailing spaces should be stripped sometime during processing.
   * This is a generic flag that is modified as defaults and then used as last
   * minute overrides to the rest of the field definition.
   * 
   * @param _StripTrailingSpaces
   */
  public void setStripTrailingSpaces(Boolean_ENUM _StripTrailingSpaces) {
    this._StripTrailingSpaces = _StripTrailingSpaces;
  }
  
  /**
   * Shows whether or not numeric fields are plainly written as numeric
   * characters without the appropriate length allocation OR spaces as padding
   * OR wrapped in delimiters. This is a generic flag that is modified as
   * defaults and then used as last minute overrides to the rest of the field
   * definition.
   */
  private Boolean_ENUM _DelimitNumericFields;
  
  /**
   * Get whether numeric fields are plainly written as numeric characters
   * without the appropriate length allocation OR spaces as padding OR wrapped
   * in delimiters. This is a generic flag that is modified as defaults and then
   * used as last minute overrides to the rest of the field definition.
   * 
   * @return Boolean_ENUM
   */
  public Boolean_ENUM getDelimitNumericFields() {
    return _DelimitNumericFields;
  }
  
  /**
   * Set whether numeric fields are plainly written as numeric characters
   * without the appropriate length allocation OR spaces as padding OR wrapped
   * in delimiters. This is a generic flag that is modified as defaults and then
   * used as last minute overrides to the rest of the field definition.
   * 
   * @param _DelimitNumericFields
   */
  public void setDelimitNumericFields(Boolean_ENUM _DelimitNumericFields) {
    this._DelimitNumericFields = _DelimitNumericFields;
  }
  
  /**
   * EBCDIC uses spaces to pad fixed length values, and NULLs to pad varchars.
   * ASCII uses spaces to pad fixed length values, but delimiters to pad
   * varying length values. This flag will be set to whether or not, on the
   * source side, that this field will have leading spaces which can be
   * stripped, and whether or not the field on the other side could receive
   * these spaces when hydrated.
   */
  private Boolean_ENUM _SourceStripLeadingSpaces;
  
  /**
   * Get whether spaces can be stripped and whether that would be allowed on the
   * source.
   * 
   * @return Boolean_ENUM
   */
  public Boolean_ENUM getSourceStripLeadingSpaces() {
    return _SourceStripLeadingSpaces;
  }
  
  /**
   * Set whether spaces can be stripped and whether that would be allowed on the
   * source.
   * 
   * @param sourceStripLeadingSpaces the sourceStripLeadingSpaces to set
   */
  public void setSourceStripLeadingSpaces(Boolean_ENUM sourceStripLeadingSpaces) {
    _SourceStripLeadingSpaces = sourceStripLeadingSpaces;
  }
  
  /**
   * EBCDIC uses spaces to pad fixed length values, and NULLs to pad varchars.
   * ASCII uses spaces to pad fixed length values, but delimiters to pad
   * varying length values. This flag will be set to whether or not, on the
   * source side, that this field will have trailing spaces which can be
   * stripped, and whether or not the field on the other side could receive
   * these spaces when hydrated.
   */
  private Boolean_ENUM _SourceStripTrailingSpaces;
  
  /**
   * Get whether spaces can be stripped and whether that would be allowed on the
   * source.
   * 
   * @return Boolean_ENUM
   */
  public Boolean_ENUM getSourceStripTrailingSpaces() {
    return _SourceStripTrailingSpaces;
  }
  
  /**
   * Set whether spaces can be stripped and whether that would be allowed on the
   * source.
   * 
   * @param sourceStripTrailingSpaces the sourceStripTrailingSpaces to set
   */
  public void setSourceStripTrailingSpaces(
	  Boolean_ENUM sourceStripTrailingSpaces) {
    _SourceStripTrailingSpaces = sourceStripTrailingSpaces;
  }
  
  /**
   * The originating database management system of the model artifact. E.g.:
   * "DB2", "Oracle", etc.
   */
  private String _OriginDBMS;
  
  /**
   * Get the originating database management system of the model artifact.
   * E.g.: "DB2", "Oracle", etc.
   * 
   * @return String _OriginDBMS
   */
  public String getOriginDBMS() {
    return _OriginDBMS;
  }
  
  /**
   * Set the originating database management system of the model artifact.
   * E.g.: "DB2", "Oracle", etc.
   * 
   * @param _OriginDBMS
   */
  public void setOriginDBMS(String _OriginDBMS) {
    this._OriginDBMS = _OriginDBMS;
  }
  
  /**
   * The version of the originating database management system of the model
   * artifact.
   */
  private String _OriginDBMSVersion;
  
  /**
   * Get the version of the originating database management system of the model
   * artifact.
   * 
   * @return String _OriginDBMSVersion
   */
  public String getOriginDBMSVersion() {
    return _OriginDBMSVersion;
  }
  
  /**
   * Set the version of the originating database management system of the model
   * artifact.
   * 
   * @param _OriginDBMSVersion
   */
  public void setOriginDBMSVersion(String _OriginDBMSVersion) {
    this._OriginDBMSVersion = _OriginDBMSVersion;
  }
  
  /**
   * The validating namespace of the model artifact.
   */
  private String _ValidatorNamespace;
  
  /**
   * Get the validating namespace of the model artifact.
   * 
   * @return String _ValidatorNamespace
   */
  public String getValidatorNamespace() {
    return _ValidatorNamespace;
  }
  
  /**
   * Set the validating namespace of the model artifact.
   * 
   * @param _ValidatorNamespace
   */
  public void setValidatorNamespace(String _ValidatorNamespace) {
    this._ValidatorNamespace = _ValidatorNamespace;
  }
  
  /**
   * The NameSpaceMap of the model artifact.
   */
  private String _NamespaceMap;
  
  /**
   * Get the NameSpaceMap of the model artifact.
   * 
   * @return String _NamespaceMap
   */
  public String getNamespaceMap() {
    return _NamespaceMap;
  }
  
  /**
   * Set the NameSpaceMap of the model artifact.
   * 
   * @param _NamespaceMap
   */
  public void setNamespaceMap(String _NamespaceMap) {
    this._NamespaceMap = _NamespaceMap;
  }
  
  /**
   * the name of an associated rule
   */
  private String _RuleName;
  
  /**
   * Get the name of an associated rule
   * 
   * @return String _RuleName
   */
  public String getRuleName() {
    return _RuleName;
  }
  
  /**
   * Set the name of an associated rule
   * 
   * @param _RuleName
   */
  public void setRuleName(String _RuleName) {
    this._RuleName = _RuleName;
  }
  
  /**
   * This is a boolean decision as to whether or not an associated rule should
   * be executed/applied to the record object.
   */
  private Boolean_ENUM _ApplyRule;
  
  /**
   * Get the decision of whether or not an associated rule is applied to the
   * record object.
   * 
   * @return Boolean_ENUM _ApplyRule
   */
  public Boolean_ENUM getApplyRule() {
    return _ApplyRule;
  }
  
  /**
   * Set the decision of whether or not an associated rule is applied to the
   * record object.
   * 
   * @param _ApplyRule
   */
  public void setApplyRule(Boolean_ENUM _ApplyRule) {
    this._ApplyRule = _ApplyRule;
  }
  
  /**
   * Whether the record has record encryption.
   */
  private Boolean_ENUM _hasRecordEncryption;
  
  /**
   * Get whether the record has record encryption.
   * 
   * @return Boolean_ENUM _hasRecordEncryption
   */
  public Boolean_ENUM getHasRecordEncryption() {
    return _hasRecordEncryption;
  }
  
  /**
   * Set whether the record has record encryption.
   * 
   * @param _hasRecordEncryption
   */
  public void setHasRecordEncryption(Boolean_ENUM _hasRecordEncryption) {
    this._hasRecordEncryption = _hasRecordEncryption;
  }
  
  /**
   * A free-text comment.
   */
  private String _Comment;
  
  /**
   * Get a free-text comment.
   * 
   * @return String
   */
  public String getComment() {
    return _Comment;
  }
  
  /**
   * Set a free-text comment.
   * 
   * @param _Comment
   */
  public void setComment(String _Comment) {
    this._Comment = _Comment;
  }
  
  /**
   * A list of IDataDefEntry objects; RecordDefs and Fields.
   */
  private List<IDataDefEntry> _DataDefEntryList = new ArrayList<IDataDefEntry>();
  
  /**
   * Returns the live list, not a copy. Callers add, remove and reorder children through it, and
   * addDataDefEntry() and both field walkers read it directly. It is null after
   * deleteDataDefEntryList() until a list is set or emptied.
   */
  public List<IDataDefEntry> getDataDefEntryList() {
    return _DataDefEntryList;
  }
  
  /**
   * Remove the DataDefEntryList.
   */
  public void deleteDataDefEntryList() {
    // After this, getDataDefEntryList() returns null. addDataDefEntry(), getRecordDefLength(),
    // isParent(), getFieldList() and RecordDefFieldIterator then throw NullPointerException until
    // setDataDefEntryList() or emptyDataDefEntryList() runs.
    _DataDefEntryList = null;
  }
  
  /**
   * Create an empty DataDefEntryList.
   */
  public void emptyDataDefEntryList() {
    // Replaces the list rather than clearing it. A list fetched earlier from getDataDefEntryList()
    // keeps its old entries and is no longer attached to this record.
    _DataDefEntryList = new ArrayList<IDataDefEntry>();
  }
  
  /**
   * Name of the field within the recordDef that represents the identity
   * column.
   */
  private String _identityColumn;
  
  /**
   * getIdentityColumn, see above.
   */
  public String getIdentityColumn() {
    return _identityColumn;
  }
  
  /**
   * setIdentityColumn, see above.
   */
  public void setIdentityColumn(String _identityColumn) {
    this._identityColumn = _identityColumn;
  }
  
  /**
   * Works on recDef, not on this object. It sums the lengths of recDef's direct and nested
   * children into len and returns recLen + len. Fields with FixedLength TRUE count getLength();
   * any other value, null included, counts getMaxSize(). Example with recLen 0: fields of length 4
   * and 6, plus a group occurring 3 times that holds a 2-byte field, give 4 + 6 + 2 * 3 = 16.
   */
  public int getRecordDefLength(RecordDef recDef, int recLen) {
    
    int len = 0;
    String redefines = null;
    String occurs = null;
    Iterator itrFld = recDef.getDataDefEntryList().iterator();
    while (itrFld.hasNext()) {
      Object obj = itrFld.next();
      if (obj instanceof RecordDef) {
        redefines = ((RecordDef) obj).getRedefines();
        occurs = ((RecordDef) obj).getOccurs();
        int occurrences = 0;
        if (occurs == null) {
          occurrences = 1;
        } else {
          // Integer.parseInt throws NumberFormatException for a blank or non-numeric occurs value,
          // and that aborts the whole length calculation.
          occurrences = Integer.parseInt(occurs);
          // -1 is DEFAULT_OCCURS, the unset marker, and is counted as one occurrence.
          if (occurrences == -1) {
            occurrences = 1;
          }
        }
        // A RecordDef with a Redefines value adds no length at all, whatever its occurs. Only the
        // entry it redefines is counted.
        if (redefines == null) {
          int rdeflen = getRecordDefLength(((RecordDef) obj), 0);
          // Only counts above 1 multiply. A count of 0 or a negative other than -1 still adds the
          // group once, the same as 1.
          if (occurrences > 1) {
            rdeflen = rdeflen * occurrences;
          }
          len += rdeflen;
        }
      } else if (obj instanceof Field) {
        Field fld = (Field) obj;
        if (fld.getFixedLength() == FixedLength_ENUM.TRUE) {
          // Throws NumberFormatException when the length (or the max size below) is null or not a
          // plain integer.
          len += Integer.parseInt(fld.getLength());
        } else {
          len += Integer.parseInt(fld.getMaxSize());
        }
      }
    }
    return recLen + len;
  }
  
  /**
   * True only when recDef is a direct child of this record, matched by reference (==), not
   * equals(). A RecordDef nested deeper under another child returns false.
   */
  public boolean isParent(RecordDef recDef) {
    
    Iterator itrFld = getDataDefEntryList().iterator();
    while (itrFld.hasNext()) {
      Object obj = itrFld.next();
      if (obj instanceof RecordDef) {
        if (obj == recDef) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * clears the identity column type attributes from all fields in the record
   */
  public void clearIdentityAttributes() {
    
    // Only direct Field children are cleared. Fields inside nested RecordDefs keep their identity
    // attributes.
    List<IDataDefEntry> list = getDataDefEntryList();
    IDataDefEntry dataDefEntry;
    for (int index = 0; index < list.size(); index++) {
      dataDefEntry = list.get(index);
      if (dataDefEntry instanceof Field) {
        ((Field) dataDefEntry).clearIdentityAttributes();
      }
    }
    // Also drops the identity column name, so afterwards the record names no identity field.
    setIdentityColumn(null);
  }
  
  /**
   * clears the identity column type attributes from all fields in the record
   * except the field with the specified name
   */
  public void clearIdentityAttributes(String skipFieldName) {
    
    // Unlike the no-argument form, this leaves the identity column name set. Only direct Field
    // children are visited.
    Field field = null;
    List list = getDataDefEntryList();
    IDataDefEntry dataDefEntry;
    for (int index = 0; index < list.size(); index++) {
      dataDefEntry = (IDataDefEntry) list.get(index);
      if (dataDefEntry instanceof Field) {
        field = (Field) dataDefEntry;
        // This is an exact, case-sensitive name match. A Field with a null name throws
        // NullPointerException here, and a null skipFieldName clears every Field.
        if (!field.getName().equals(skipFieldName)) {
          ((Field) dataDefEntry).clearIdentityAttributes();
        }
      }
    }
  }
  
  /**
   * Find the recorddef set in this object's hierarchy
   * 
   * @return A parent RecordDefSet, or null.
   */
  public RecordDefSet findParentRecordDefSet() {
    
    // Walks up getParent() until it reaches a RecordDefSet or the top of the tree. Each step casts
    // the current entry to RecordDef, so a chain that passes through any other entry type throws
    // ClassCastException before a set is found.
    IDataModelEntry dmentry = this;
    RecordDef recDef = null;
    do {
      recDef = (RecordDef) dmentry;
      dmentry = (IDataModelEntry) recDef.getParent();
    } while ((dmentry != null) && !(dmentry instanceof RecordDefSet));
    
    if (dmentry != null && dmentry instanceof RecordDefSet)
      return (RecordDefSet) dmentry;
    else
      return null;
  }
  
  /**
   * Adds the field elements under this recordDef to the given list. If
   * recurseSubRecordDefs is set, the fields of all nested recordDefs are
   * added as well.
   * 
   * @param list the list to fill.
   * @param recurseSubRecordDefs whether or not to search child RecordDefs.
   */
  public void getFieldList(
	  List<IDataDefEntry> list,
	  boolean recurseSubRecordDefs) {
    
    // Appends in depth-first document order and never clears list first, so calling twice with the
    // same list adds every field twice. With recurseSubRecordDefs false, nested RecordDefs and all
    // fields under them are skipped.
    List<IDataDefEntry> dataDefEntryList = getDataDefEntryList();
    IDataDefEntry dataDefEntry = null;
    RecordDef recordDef = null;
    for (int i = 0; i < dataDefEntryList.size(); i++) {
      dataDefEntry = dataDefEntryList.get(i);
      if (dataDefEntry instanceof Field) {
        list.add(dataDefEntry);
      } else if ((dataDefEntry instanceof RecordDef) && recurseSubRecordDefs) {
        recordDef = (RecordDef) dataDefEntry;
        recordDef.getFieldList(list, recurseSubRecordDefs);
      }
    }
  }
  
  /**
   * Persisted attribute table for RECORD_DEF. Each name matches a get/set pair on this class, for
   * example "Occurs" with getOccurs()/setOccurs(), so renaming an accessor means renaming its
   * entry here. Adding or removing entries changes the stored format; per the CURRENT_VERSION
   * note, that number must be raised along with it.
   */
  static final EntryAttribute[] entryAttributes = {
	  new DMVersionAttribute("DMVersion", EntryPropertyType_ENUM.NON_DISPLAYABLE),
	  new EntryAttribute("OID", true),
	  new EntryAttribute(
		  "FixedLength",
		  true,
		  FixedLength_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "FieldOffset",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute("Occurs", false, EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "PartOfChoice",
		  false,
		  PartOfChoice_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "RuleAction",
		  false,
		  RuleAction_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "Required",
		  false,
		  Boolean_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "RecordType",
		  false,
		  RecordType_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "TrueName",
		  false,
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "OriginSchema",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute("RepositoryID"),
	  new EntryAttribute("RecordInstanceSetName"),
	  new EntryAttribute("Owner"),
	  new EntryAttribute(
		  "OccursDependingOn",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute("Redefines", false, EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "Redefined",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "RedefinesInherited",
		  false,
		  Boolean_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "FieldPreDelimiter",
		  false,
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "FieldPostDelimiter",
		  false,
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute("FieldDelimiter", false, EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute("FieldSeparator", false, EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute("RecordDelimiter", false, EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "StripLeadingSpaces",
		  false,
		  Boolean_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "StripTrailingSpaces",
		  false,
		  Boolean_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "DelimitNumericFields",
		  false,
		  Boolean_ENUM.class,
		  "parse",
          EntryPropertyType_ENUM.EDITABLE),		  
    new EntryAttribute(
		  "SourceStripLeadingSpaces",
		  false,
		  Boolean_ENUM.class,
		  "parse",
          EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "SourceStripTrailingSpaces",
		  false,
		  Boolean_ENUM.class,
		  "parse",
          EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "OriginDBMS",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "OriginDBMSVersion",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute("ValidatorNamespace"),
	  new EntryAttribute("NamespaceMap"),
	  new EntryAttribute(
		  "RuleName",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "ApplyRule",
		  false,
		  Boolean_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "HasRecordEncryption",
		  false,
		  Boolean_ENUM.class,
		  "parse",
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE),
	  new EntryAttribute(
		  "IdentityColumn",
		  false,
		  EntryPropertyType_ENUM.NON_EDITABLE),
	  new EntryAttribute(
		  "TargetStripFormatting",
		  false,
		  Boolean_ENUM.class,
		  "parse",
          EntryPropertyType_ENUM.EDITABLE),
  };
  
  /**
   * The one child collection. The strings name getDataDefEntryList, setDataDefEntryList and
   * addDataDefEntry on this class, so those methods must keep these exact names.
   */
  static final EntryChild[] entryChildren = {
    new EntryChild(
        IDataDefEntry.class,
        "getDataDefEntryList",
        "setDataDefEntryList",
        "addDataDefEntry",
        false,
		EntryPropertyType_ENUM.NON_DISPLAYABLE), };
  
  /**
   * No obsolete values are mapped for RecordDef.
   */
  static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
  

  @Override
  public EntryAttribute[] getEntryAttributes() {
	return entryAttributes;
  }
  
  @Override
  public EntryChild[] getEntryChildren() {
    return entryChildren;
  }
  
  public ObsoleteValue[] getObsoleteValues() {
    return obsoleteValues;
  }
  
  /**
   * 
   * @return "RECORD_DEF".
   */
  public String getElementTag() {
    return "RECORD_DEF";
  }
  
  /**
   * Keeps the given list itself, not a copy, so later changes through either reference are shared.
   * Passing null has the same effect as deleteDataDefEntryList().
   */
  public void setDataDefEntryList(List<IDataDefEntry> list) {
    _DataDefEntryList = list;
  }
  
  /**
   * Appends at the end, so child order is insertion order. Throws NullPointerException while the
   * list is deleted.
   */
  public void addDataDefEntry(IDataDefEntry dataDefEntry) {
    getDataDefEntryList().add(dataDefEntry);
  }
  
  /**
   * Whether formatting is stripped on the target.
   */
  private Boolean_ENUM _TargetStripFormatting;
  
  public void setTargetStripFormatting(
		  Boolean_ENUM targetStripFormattings) {
	  this._TargetStripFormatting = targetStripFormattings;
  }
  
  public Boolean_ENUM getTargetStripFormatting() {
	  return _TargetStripFormatting;
  }
}
