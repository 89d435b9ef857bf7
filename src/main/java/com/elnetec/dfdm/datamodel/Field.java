package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DecimalPoint_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Justification_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignEncoding_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * This class holds definition data from 1 field entry.
 */
public abstract class Field extends DataModelBaseWithXML implements IDataDefEntry {
    /**
     * Null means Binary was never set, and getBinary then returns DEFAULT_BINARY instead of null.
     */
    private Boolean_ENUM _Binary;
    /**
     * Parsed once when the class loads and shared by every Field. getBinary hands out this same
     * object whenever _Binary is null.
     */
    private static final Boolean_ENUM DEFAULT_BINARY = Boolean_ENUM.parse("False");
    
    private static final Boolean_ENUM DEFAULT_AUTOINCREMENT = Boolean_ENUM.parse("False");

    private Encoding_ENUM _DataTypeEncoding;
    
    private Justification_ENUM _Justification;
    
    private FixedLength_ENUM _FixedLength;
    
    private String _FieldOffset;
    
    private String   _Length;
    /**
     * Returned by getLength when no length was set, so callers see "-1" rather than null.
     * String.valueOf on a String gives back the same value.
     */
    private static final String DEFAULT_LENGTH = String.valueOf("-1");
    
    private Boolean_ENUM _Nullable;
    
    private SignPostion_ENUM _Sign;
    
    private SignEncoding_ENUM _SignEncoding;
    
    private FieldType_ENUM _Type;
    
    private DecimalPoint_ENUM _DecimalPoint;
    
    private PartOfChoice_ENUM _PartOfChoice;
    
    private RuleAction_ENUM _RuleAction;
    
    private Boolean_ENUM _Required;
    
    private String _Name;
    
    private String _TrueName;
    
    private String _OriginType;
    
    private String _UDTSQLType;
    
    private String _MaxSize;
    
    private String _Redefines;
    
    private Boolean_ENUM _RedefinesInherited;
    
    private String _Redefined;
    
    private String _OccursDependingOn;
    
    private String   _Key;
    /**
     * Returned by getKey when no key was set, so an unset key reads as "0".
     */
    private static final String DEFAULT_KEY = String.valueOf("0");
    
    private String _Scale;
    
    private String _Precision;
    
    private String _FieldPreDelimiter;
    
    private String _FieldPostDelimiter;
    
    private String _DefaultValue;
    
    private String _RuleName;
    
    private String _Comment;
    
    private String _identitySeed;
    
    private String _identityIncrement;
    
    /**
     * Null means unset, and getAutoIncrement then reports DEFAULT_AUTOINCREMENT.
     * clearIdentityAttributes sets this to FALSE, not null.
     */
    private Boolean_ENUM _autoIncrement;
    

//  ******************************************
//   ******************************************
//
//    Attribute Management methods
//
//   ******************************************
//   ******************************************



/**
 *   denotes whether the Field.java Binary attribute has been set
 */
public boolean defaultedBinary() {
    // True means a value is held, so getBinary is not falling back to DEFAULT_BINARY. False means
    // the default is in use.
    if ( this._Binary != null ) {
        return true;
    }
    return false;
}

/**
 *   Accessor of Field.java Binary attribute
 *   @return       binary data
 */
public Boolean_ENUM getBinary() {
    // defaulted
    if ( this._Binary == null ) {
        // Static constant reached through this. Every unset Field returns the same object.
        return this.DEFAULT_BINARY;
    }
    // not defaulted
    return this._Binary;
}

/**
 *   Modifier of Field.java Binary attribute
 *   @param _Binary              Boolean_ENUM
 */
public void setBinary( final Boolean_ENUM _Binary ) {
    // Passing null puts the attribute back in the defaulted state: getBinary returns
    // DEFAULT_BINARY and defaultedBinary returns false.
    this._Binary = _Binary;
}

/**
 *   Accessor of Field.java DataTypeEncoding attribute
 *   @return       Encoding_ENUM
 */
public Encoding_ENUM getDataTypeEncoding() {
    // This and the other plain accessors have no default. They return null until a value is set.
    return _DataTypeEncoding;
}

/**
 *   Modifier of Field.java DataTypeEncoding attribute
 *   @param _DataTypeEncoding Encoding_ENUM
 */
public void setDataTypeEncoding( final Encoding_ENUM _DataTypeEncoding ) {
    this._DataTypeEncoding = _DataTypeEncoding;
}

/**
 *   Accessor of Field.java Justification attribute
 *   @return       Justification_ENUM
 */
public Justification_ENUM getJustification() {
    return _Justification;
}

/**
 *   Modifier of Field.java Justification attribute
 *   @param _Justification   Justification_ENUM
 */
public void setJustification( final Justification_ENUM _Justification ) {
    this._Justification = _Justification;
}

/**
 *   Accessor of Field.java FixedLength attribute
 *   @return       FixedLength_ENUM
 */
public FixedLength_ENUM getFixedLength() {
    return _FixedLength;
}

/**
 *   Modifier of Field.java FixedLength attribute
 *   @param _FixedLength              FixedLength_ENUM
 */
public void setFixedLength( final FixedLength_ENUM _FixedLength ) {
    this._FixedLength = _FixedLength;
}

/**
 *   denotes whether the Field.java Length attribute has been set
 */
public boolean defaultedLength() {
    // Same rule as defaultedBinary: true only while setLength holds a non-null value.
    if ( this._Length != null ) {
        return true;
    }
    return false;
}

/**
 *   Accessor of Field.java Length attribute
 *   @return       Length
 */
public String getLength() {
    // defaulted
    if ( this._Length == null ) {
        // Example: on a new Field this returns "-1" while defaultedLength returns false.
        return this.DEFAULT_LENGTH;
    }
    // not defaulted
    return this._Length;
}

/**
 *   Modifier of Field.java Length attribute
 *   @param _Length String
 */
public void setLength( final String _Length ) {
    // Kept as text with no numeric check, so any string, including "" or a non-number, is stored
    // as given. Null restores the "-1" default.
    this._Length = _Length;
}

/**
 *   Accessor of Field.java Nullable attribute
 *   @return       Boolean_ENUM
 */
public Boolean_ENUM getNullable() {
    // Unlike Binary, an unset value comes back as null, so callers must allow for it.
    return this._Nullable;
}

/**
 *   Modifier of Field.java Nullable attribute
 *   @param _Nullable Boolean_ENUM
 */
public void setNullable( final Boolean_ENUM _Nullable ) {
    this._Nullable = _Nullable;
}

/**
 *   Accessor of Field.java Sign attribute
 *   @return       SignPostion_ENUM
 */
public SignPostion_ENUM getSign() {
    return this._Sign;
}

/**
 *   Modifier of Field.java Sign attribute
 *   @param _Sign SignPostion_ENUM
 */
public void setSign( final SignPostion_ENUM _Sign ) {
    this._Sign = _Sign;
}

/**
 *   Accessor of Field.java SignEncoding attribute
 *   @return       SignEncoding_ENUM
 */
public SignEncoding_ENUM getSignEncoding() {
    return this._SignEncoding;
}

/**
 *   Modifier of Field.java SignEncoding attribute
 *   @param _SignEncoding SignEncoding_ENUM
 */
public void setSignEncoding( final SignEncoding_ENUM _SignEncoding ) {
    this._SignEncoding = _SignEncoding;
}

/**
 *   Accessor of Field.java Type attribute
 *   @return       FieldType_ENUM
 */
public FieldType_ENUM getType() {
    return this._Type;
}

/**
 *   Modifier of Field.java Type attribute
 *   @param _Type FieldType_ENUM
 */
public void setType( final FieldType_ENUM _Type ) {
    this._Type = _Type;
}

/**
 *   Accessor of Field.java PartOfChoice attribute
 *   @return       PartOfChoice_ENUM
 */
public PartOfChoice_ENUM getPartOfChoice() {
    return this._PartOfChoice;
}

/**
 *   Modifier of Field.java PartOfChoice attribute
 *   @param _PartOfChoice PartOfChoice_ENUM
 */
public void setPartOfChoice( final PartOfChoice_ENUM _PartOfChoice ) {
    this._PartOfChoice = _PartOfChoice;
}

/**
 *   Accessor of Field.java RuleAction attribute
 *   @return       RuleAction_ENUM
 */
public RuleAction_ENUM getRuleAction() {
    return this._RuleAction;
}

/**
 *   Modifier of Field.java RuleAction attribute
 *   @param _RuleAction RuleAction_ENUM
 */
public void setRuleAction( final RuleAction_ENUM _RuleAction ) {
    this._RuleAction = _RuleAction;
}

/**
 *   Accessor of Field.java Required attribute
 *   @return       Boolean_ENUM
 */
public Boolean_ENUM getRequired() {
    return this._Required;
}

/**
 *   Modifier of Field.java Required attribute
 *   @param _Required Boolean_ENUM
 */
public void setRequired( final Boolean_ENUM _Required ) {
    this._Required = _Required;
}

/**
 *   Accessor of Field.java Name attribute
 *   @return       Name
 */
@Override
public String getName() {
    return this._Name;
}

/**
 *   Modifier of Field.java Name attribute
 *   @param _Name String
 */
@Override
public void setName( final String _Name ) {
    // Only Name changes here. TrueName is held separately and is not updated to match.
    this._Name = _Name;
}

/**
 *   Accessor of Field.java TrueName attribute
 *   @return TrueName
 */
@Override
public String getTrueName() {
    return this._TrueName;
}

/**
 *   Modifier of Field.java TrueName attribute
 *   @param _TrueName String
 */
@Override
public void setTrueName( final String _TrueName ) {
    this._TrueName = _TrueName;
}

/**
 *   Accessor of Field.java OriginType attribute
 *   @return       OriginType
 */
public String getOriginType() {
    return this._OriginType;
}

/**
 *   Modifier of Field.java OriginType attribute
 *   @param _OriginType String
 */
public void setOriginType( final String _OriginType ) {
    this._OriginType = _OriginType;
}

/**
 *   Accessor of Field.java UDTSQLType attribute
 *   @return       UDTSQLType
 */
public String getUDTSQLType() {
    return this._UDTSQLType;
}

/**
 *   Modifier of Field.java UDTSQLType attribute
 *   @param UDTSQLType String
 */
public void setUDTSQLType( final String UDTSQLType ) {
    this._UDTSQLType = UDTSQLType;
}

/**
 *   Accessor of Field.java MaxSize attribute
 *   @return       MaxSize
 */
public String getMaxSize() {
    return this._MaxSize;
}

/**
 *   Modifier of Field.java MaxSize attribute
 *   @param _MaxSize String
 */
public void setMaxSize( final String _MaxSize ) {
    this._MaxSize = _MaxSize;
}

/**
 *   Accessor of Field.java Redefines attribute
 *   @return       Redefines
 */
@Override
public String getRedefines() {
    return this._Redefines;
}

/**
 *   Modifier of Field.java Redefines attribute
 *   @param _Redefines String
 */
@Override
public void setRedefines( final String _Redefines ) {
    this._Redefines = _Redefines;
}

/**
 *   Accessor of Field.java OccursDependingOn attribute
 *   @return OccursDependingOn
 */
public String getOccursDependingOn() {
    return this._OccursDependingOn;
}

/**
 *   Modifier of Field.java OccursDependingOn attribute
 *   @param _OccursDependingOn String
 */
public void setOccursDependingOn( final String _OccursDependingOn ) {
    this._OccursDependingOn = _OccursDependingOn;
}

/**
 *   denotes whether the Field.java Key attribute has been set
 */
public boolean defaultedKey() {
    // True only while setKey holds a non-null value.
    if ( this._Key != null ) {
        return true;
    }
    return false;
}

/**
 *   Accessor of Field.java Key attribute
 *   @return       Key
 */
public String getKey() {
    // defaulted
    if ( this._Key == null ) {
        // Example: getKey on a new Field returns "0" although defaultedKey is false.
        return this.DEFAULT_KEY;
    }
    // not defaulted
    return this._Key;
}

/**
 *   Modifier of Field.java Key attribute
 *   @param _Key String
 */
public void setKey( final String _Key ) {
    // Stored as text without a numeric check. Null restores the "0" default.
    this._Key = _Key;
}

/**
 *   Accessor of Field.java Scale attribute
 *   @return       Scale
 */
public String getScale() {
    // Scale and Precision are plain strings, and nothing here checks that they are numbers.
    return this._Scale;
}

/**
 *   Modifier of Field.java Scale attribute
 *   @param _Scale String
 */
public void setScale( final String _Scale ) {
    this._Scale = _Scale;
}

/**
 *   Accessor of Field.java Precision attribute
 *   @return       Precision
 */
public String getPrecision() {
    return this._Precision;
}

/**
 *   Modifier of Field.java Precision attribute
 *   @param _Precision String
 */
public void setPrecision( final String _Precision ) {
    this._Precision = _Precision;
}

/**
 *   Accessor of Field.java DecimalPoint attribute
 *   @return       DecimalPoint
 */
public DecimalPoint_ENUM getDecimalPoint() {
    return this._DecimalPoint;
}

/**
 *   Modifier of Field.java DecimalPoint attribute
 *   @param _DecimalPoint DecimalPoint_ENUM
 */
public void setDecimalPoint( final DecimalPoint_ENUM _DecimalPoint ) {
    this._DecimalPoint = _DecimalPoint;
}

/**
 *   Accessor of Field.java FieldPreDelimiter attribute
 *   @return       FieldPreDelimiter
 */
public String getFieldPreDelimiter() {
    return this._FieldPreDelimiter;
}

/**
 *   Modifier of Field.java FieldPreDelimiter attribute
 *   @param _FieldPreDelimiter String
 */
public void setFieldPreDelimiter( final String _FieldPreDelimiter ) {
    this._FieldPreDelimiter = _FieldPreDelimiter;
}

/**
 *   Accessor of Field.java FieldPostDelimiter attribute
 *   @return       FieldPostDelimiter
 */
public String getFieldPostDelimiter() {
    return this._FieldPostDelimiter;
}

/**
 *   Modifier of Field.java FieldPostDelimiter attribute
 *   @param _FieldPostDelimiter String
 */
public void setFieldPostDelimiter( final String _FieldPostDelimiter ) {
    this._FieldPostDelimiter = _FieldPostDelimiter;
}

/**
 *   Accessor of Field.java DefaultValue attribute
 *   @return       DefaultValue
 */
public String getDefaultValue() {
    return this._DefaultValue;
}

/**
 *   Modifier of Field.java DefaultValue attribute
 *   @param _DefaultValue String
 */
public void setDefaultValue( final String _DefaultValue ) {
    this._DefaultValue = _DefaultValue;
}

/**
 *   Accessor of Field.java RuleName attribute
 *   @return RuleName
 */
public String getRuleName() {
    return this._RuleName;
}

/**
 *   Modifier of Field.java RuleName attribute
 *   @param _RuleName String
 */
public void setRuleName( final String _RuleName ) {
    this._RuleName = _RuleName;
}

/**
 *   Accessor of Field.java Comment attribute
 *   @return Comment
 */
@Override
public String getComment() {
    return this._Comment;
}

/**
 *   Modifier of Field.java Comment attribute
 *   @param _Comment String
 */
@Override
public void setComment( final String _Comment ) {
    this._Comment = _Comment;
}

/**
 *  denotes whether the Field.java AutoIncrement attribute has been set
 */
public boolean defaultedAutoIncrement() {
    // True only while an auto increment value is held. After clearIdentityAttributes it is true,
    // because FALSE was set explicitly.
    if ( this._autoIncrement != null ) {
        return true;
    }
    return false;
}

/**
 *   Accessor of Field.java AutoIncrement attribute
 *   @return       AutoIncrement
 */
public Boolean_ENUM getAutoIncrement() {
    // defaulted
    if ( this._autoIncrement == null ) {
        // Example: a new Field returns DEFAULT_AUTOINCREMENT here, which was parsed from "False".
        return this.DEFAULT_AUTOINCREMENT;
    }
    // not defaulted
    return this._autoIncrement;
}

/**
 *   Modifier of Field.java autoIncrement attribute
 *   @param _autoIncrement autoIncrement
 */
public void setAutoIncrement( final Boolean_ENUM _autoIncrement ) {
    // Null restores the default, while Boolean_ENUM.FALSE marks the attribute as set.
    this._autoIncrement = _autoIncrement;
}

/**
 *   Accessor of Field.java IdentitySeed attribute
 *   @return       identitySeed
 */
public String getIdentitySeed() {
    return this._identitySeed;
}

/**
 *   Modifier of Field.java IdentitySeed attribute
 *   @param _identitySeed identitySeed
 */
public void setIdentitySeed( final String _identitySeed ) {
    this._identitySeed = _identitySeed;
}

/**
 *   Accessor of Field.java IdentityIncrement attribute
 *   @return       identityIncrement
 */
public String getIdentityIncrement() {
    return this._identityIncrement;
}

/**
 *   Modifier of Field.java IdentityIncrement attribute
 *   @param _identityIncrement identityIncrement
 */
public void setIdentityIncrement( final String _identityIncrement ) {
    this._identityIncrement = _identityIncrement;
}

/**
 *   Accessor of Field.java FieldOffSet attribute
 *   @return       fieldOffset
 */
public String getFieldOffset() {
    return _FieldOffset;
}

/**
 *   Modifier of Field.java FieldOffSet attribute
 *   @param fieldOffset fieldOffset
 */
public void setFieldOffset( final String fieldOffset ) {
    _FieldOffset = fieldOffset;
}

/**
 *   Accessor of Field.java RedefinesInherited attribute
 *   @return       _RedefinesInherited
 */
public Boolean_ENUM getRedefinesInherited() {
    return _RedefinesInherited;
}

/**
 *   Modifier of Field.java RedefinesInherited attribute
 *   @param redefinesInherited redefinesInherited
 */
public void setRedefinesInherited( final Boolean_ENUM redefinesInherited ) {
    _RedefinesInherited = redefinesInherited;
}

/**
 *   Accessor of Field.java Redefined attribute
 *   @return       _Redefined
 */
public String getRedefined() {
    return _Redefined;
}

/**
 *   Modifier of Field.java Redefined attribute
 *   @param _Redefined String
 */
public void setRedefined( final String _Redefined ) {
    this._Redefined = _Redefined;
}

/**
 *   resets the auto increment/identity attributes:
 *   auto increment becomes FALSE, seed and increment are cleared.
 */
public void clearIdentityAttributes() {
    // Sets FALSE explicitly rather than null, so afterwards defaultedAutoIncrement returns true.
    setAutoIncrement( Boolean_ENUM.FALSE );
    // Seed and increment have no defaults, so after this their getters return null.
    setIdentityIncrement( null );
    setIdentitySeed( null );
}

/**
 * denotes whether the field is a numeric type
 */
public boolean isNumeric() {
    // FieldType_ENUM does not override equals, so these checks compare identity. That works
    // because parse always returns the shared constants. A null type matches none of them and
    // gives false. A type parsed from "Real" is FLOAT and counts as numeric.
    if ( ! FieldType_ENUM.DECIMAL.equals( getType() ) 
         && ! FieldType_ENUM.FLOAT.equals( getType() )
         && ! FieldType_ENUM.INTEGER.equals( getType() )
         && ! FieldType_ENUM.PACKED.equals( getType() ) ) {
        return false;
    }
    return true;
}

/**
 * denotes whether the field is a date/time type
 */
public boolean isDateTime() {
    // Uses the same identity comparison as isNumeric. A null type is not date/time.
    if ( ! FieldType_ENUM.DATE.equals( getType() )
         && ! FieldType_ENUM.TIME.equals( getType() )
         && ! FieldType_ENUM.TIMESTAMP.equals( getType() ) ) {
        return false;
    }
    return true;
}


//  ******************************************
//   ******************************************
//
//    static Cross Model Reference Management
//
//   ******************************************
//   ******************************************

static final EntryAttribute[] entryAttributes =   {
new EntryAttribute( "OID", true ),

new EntryAttribute( "Binary", false,
                    Boolean_ENUM.class, "parse",
                    EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "DataTypeEncoding", true,
                    Encoding_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ) ,

new EntryAttribute( "Justification", false,
                    Justification_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ) ,

new EntryAttribute( "FixedLength", true,
                    FixedLength_ENUM.class, "parse",
                    EntryPropertyType_ENUM.NON_EDITABLE ) ,

new EntryAttribute( "Length", false,
                    EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "FieldOffset" , false,
                    EntryPropertyType_ENUM.NON_EDITABLE ) ,                
                    
new EntryAttribute( "Nullable" , false,
                    Boolean_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ) ,

new EntryAttribute( "Sign" , false,
                     SignPostion_ENUM.class, "parse",
                     EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "SignEncoding" , false,
                    SignEncoding_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "Type", true, 
                    FieldType_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "PartOfChoice", false, 
                    PartOfChoice_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "RuleAction", false, 
                    RuleAction_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "Required", false, 
                    Boolean_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "Name", true, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "TrueName", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "OriginType", false, 
                    EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "UDTSQLType", false, 
                    EntryPropertyType_ENUM.NON_DISPLAYABLE ),

new EntryAttribute( "MaxSize", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "Redefines", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "RedefinesInherited", false, 
                    Boolean_ENUM.class, "parse",
                    EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "Redefined", false, EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "OccursDependingOn" ),

new EntryAttribute( "Key", false, 
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "Scale", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "Precision", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "DecimalPoint", false, 
                    DecimalPoint_ENUM.class, "parse",
                    EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "FieldPreDelimiter", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "FieldPostDelimiter", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "DefaultValue", false, EntryPropertyType_ENUM.EDITABLE ),

new EntryAttribute( "RuleName", false, EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "Comment", false, EntryPropertyType_ENUM.EDITABLE ),
 
new EntryAttribute( "AutoIncrement", false,
                    Boolean_ENUM.class, "parse",
                    EntryPropertyType_ENUM.NON_DISPLAYABLE ),

new EntryAttribute( "IdentitySeed", false, EntryPropertyType_ENUM.NON_EDITABLE ),

new EntryAttribute( "IdentityIncrement", false, EntryPropertyType_ENUM.NON_EDITABLE ) 
};

/**
 * A Field has no child entries.
 */
static final EntryChild[] entryChildren =  {
};

/**
 * No attribute values of a Field are listed as obsolete.
 */
static final ObsoleteValue[] obsoleteValues = {
};

/**
 *   Method that satisfies the superClassMethod
 *   @return        Field's entryAttributes[]
 */
@Override
public EntryAttribute[] getEntryAttributes() {
    // Returns the shared static array itself, so writing into it changes the attribute list seen
    // by every Field.
    return entryAttributes;
}

/**
 *   Method that satisfies the superClassMethod
 *   @return        Field's entryChildren[]
 */
@Override
public EntryChild[] getEntryChildren() {
    return entryChildren;
}

/**
 *   Returns the obsolete values of this entry
 *   @return        Field's obsoleteValues[]
 */
public ObsoleteValue[] getObsoleteValues() {
    return obsoleteValues;
}

/**
 *   Returns the XML element tag of this entry
 *   @return       String - items xml tag
 */
@Override
public String getElementTag() {
    // Tag of the XML element that holds one field entry.
    return "FIELD";
}

} // end of Field class ----------------------------------------------------------
