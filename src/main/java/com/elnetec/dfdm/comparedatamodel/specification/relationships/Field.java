package com.elnetec.dfdm.comparedatamodel.specification.relationships;

/**
 * This class represents a field.
 * 
 * <h3>DTD Definition</h3>
 * <PRE>&lt;!ELEMENT FIELD EMPTY&gt;
 *  &lt;!ATTLIST FIELD
 *  Name   CDATA   #REQUIRED
 * &gt;</PRE>
 *
 */
public class Field extends com.elnetec.dfdm.datamodel.DataModelBaseWithXML {
    private String _Name;
    private String _TrueName;
    private boolean _AutoIncrement = false;
    private String _DefaultValue;
    /**
     * In the int fields, -1 means no value was given. Nullable and AutoIncrement default to false.
     */
    private int _IdentIncr = -1;
    private int _IdentSeed = -1;
    private int _Length = -1;
    private boolean _Nullable = false;
    private int _OrdinalPos = -1;
    private String _OriginType;
    private int _Precision = -1;
    private int _Scale = -1;

    public Field() {}

    /**
     * Takes every attribute in order. Int arguments are stored without checks, so passing -1 keeps
     * the meaning of unset.
     */
    public Field(String name, String trueName, boolean autoIncrement, String defValue, int identIncr,
                 int identSeed, int length, boolean nullable, int ordPos, String origType,
                 int prec, int scale) {
        _Name = name;
        _TrueName = trueName;
        _AutoIncrement = autoIncrement;
        _DefaultValue = defValue;
        _IdentIncr = identIncr;
        _IdentSeed = identSeed;
        _Length = length;
        _Nullable = nullable;
        _OrdinalPos = ordPos;
        _OriginType = origType;
        _Precision = prec;
        _Scale = scale;
    }

    /**
             * 
             * @return OriginType description of the data type.
             */

    public String getOriginType() {
        return _OriginType;
    }

    /**
             * 
             * @param originType description of the data type.
             */

    public void setOriginType(String originType) {
        _OriginType = originType;
    }

    /**
     * 
     * @return AutoIncrement
     */

    public boolean isAutoIncrement() {
        return _AutoIncrement;
    }

    /**
             * 
             * @return AutoIncrement boolean flag indicating whether the field is automatically incremented.
             */

    public String getAutoIncrementAsString() {
        // Gives "true" or "false", which the String setter reads back to the same value.
        return String.valueOf(_AutoIncrement);
    }

    public void setAutoIncrement(boolean autoIncrement) {
        _AutoIncrement = autoIncrement;
    }

    /**
     * Only "true" in any letter case gives true. null, "yes" and "1" all give false.
     */
    public void setAutoIncrement(String autoIncrement) {
        setAutoIncrement(new Boolean(autoIncrement).booleanValue());
    }

    /**
     * 
     * @return Default default value for the field.
     */

    public String getDefaultValue() {
        return _DefaultValue;
    }

    /**
     * 
     * @param defaultValue default value for the field.
     */

    public void setDefaultValue(String defaultValue) {
        _DefaultValue = defaultValue;
    }

    /**
     * 
     * @return IdentIncr
     */

    public int getIdentIncr() {
        return _IdentIncr;
    }

    /**
             * 
             * @return IdentIncr integer indicating the degree of each increment for identity fields on MS SQL Server databases.
             */

    public String getIdentIncrAsString() {
        // Gives "-1" when unset. The String setter parses it back to -1.
        return String.valueOf(_IdentIncr);
    }

    public void setIdentIncr(int identIncr) {
        _IdentIncr = identIncr;
    }

    /**
             * 
             * @param identIncr integer indicating the degree of each increment for identity fields on MS SQL Server
             * databases.
             */

    public void setIdentIncr(String identIncr) {
        // A null or non-numeric string throws NumberFormatException here. There is no fallback to
        // -1, unlike the boolean setters, which never throw.
        setIdentIncr(Integer.parseInt(identIncr));
    }

    /**
     * 
     * @return IdentSeed
     */

    public int getIdentSeed() {
        return _IdentSeed;
    }

    /**
             * 
             * @return IdentSeed integer indicating the initial value of an identity fields on MS SQL Server databases.
             */

    public String getIdentSeedAsString() {
        return String.valueOf(_IdentSeed);
    }

    public void setIdentSeed(int identSeed) {
        _IdentSeed = identSeed;
    }

    /**
             * 
             * @param identSeed integer indicating the initial value of an identity field
             * on MS SQL Server databases.
             */

    public void setIdentSeed(String identSeed) {
        // Throws NumberFormatException for text that is not a whole number, such as "1.5".
        setIdentSeed(Integer.parseInt(identSeed));
    }

    /**
     * 
     * @return Length
     */

    public int getLength() {
        return _Length;
    }

    /**
             * 
             * @return Length field length as a string.
             */

    public String getLengthAsString() {
        return String.valueOf(_Length);
    }

    public void setLength(int length) {
        _Length = length;
    }

    /**
             * 
             * @param length field length as a string.
             */

    public void setLength(String length) {
        // Throws NumberFormatException for null or non-numeric text.
        setLength(Integer.parseInt(length));
    }

    /**
     * 
     * @return Name field name.
     */

    public String getName() {
        return _Name;
    }

    /**
     * 
     * @param name field name.
     */

    public void setName(String name) {
        _Name = name;
    }

    /**
     * 
     * @return Nullable
     */

    public boolean isNullable() {
        return _Nullable;
    }

    /**
             * 
             * @return Nullable boolean flag indicating whether the field can be null.
             */

    public String getNullableAsString() {
        return String.valueOf(_Nullable);
    }

    public void setNullable(boolean nullable) {
        _Nullable = nullable;
    }

    /**
     * Only "true" in any letter case gives true. null and any other text give false.
     */
    public void setNullable(String nullable) {
        setNullable(new Boolean(nullable).booleanValue());
    }

    /**
     * 
     * @return OrdinalPos
     */

    public int getOrdinalPos() {
        return _OrdinalPos;
    }

    /**
     * 
     * @return OrdinalPos integer indicating the order of the field, as a string.
     */

    public String getOrdinalPosAsString() {
        return String.valueOf(_OrdinalPos);
    }

    public void setOrdinalPos(int ordinalPos) {
        _OrdinalPos = ordinalPos;
    }

    /**
     * 
     * @param ordinalPos integer indicating the order of the field.
     */

    public void setOrdinalPos(String ordinalPos) {
        // Throws NumberFormatException for null or non-numeric text.
        setOrdinalPos(Integer.parseInt(ordinalPos));
    }

    /**
     * 
     * @return Precision
     */

    public int getPrecision() {
        return _Precision;
    }

    /**
             * 
             * @return Precision number of digits for the field.
             */

    public String getPrecisionAsString() {
        return String.valueOf(_Precision);
    }

    public void setPrecision(int precision) {
        _Precision = precision;
    }

    /**
             * 
             * @param precision number of digits for the field.
             */

    public void setPrecision(String precision) {
        // Throws NumberFormatException for null or non-numeric text.
        setPrecision(Integer.parseInt(precision));
    }

    /**
     * 
     * @return Scale the number of digits to the right of the decimal point.
     */

    public int getScale() {
        return _Scale;
    }

    /**
             * 
             * @return integer  value indicating the degree of refinement for the data.
             */

    public String getScaleAsString() {
        return String.valueOf(_Scale);
    }

    public void setScale(int scale) {
        _Scale = scale;
    }

    /**
             * 
             * @param scale integer value indicating the degree of refinement for the data.
             */

    public void setScale(String scale) {
        // Throws NumberFormatException for null or non-numeric text.
        setScale(Integer.parseInt(scale));
    }

    /**
     * 
     * @return gets the Object names that may hide real names per source control.
     */

    public String getTrueName() {
        return _TrueName;
    }

    /**
          * 
          * @param trueName Object names that may hide real names including Files, Records, or Fields per System Control.
          */

    public void setTrueName(String trueName) {
        _TrueName = trueName;
    }
    /**
     * Int and boolean fields name their AsString getter and String setter here. Entries that name
     * no methods are the String-valued fields. Only Name is marked true, matching the single
     * #REQUIRED attribute in the DTD.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute entryAttributes[] = {
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("Name", true), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("TrueName", false), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("AutoIncrement", false, "getAutoIncrementAsString", "setAutoIncrement"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("DefaultValue", false), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("IdentIncr", false, "getIdentIncrAsString", "setIdentIncr"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("IdentSeed", false, "getIdentSeedAsString", "setIdentSeed"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("Length", false, "getLengthAsString", "setLength"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("Nullable", false, "getNullableAsString", "setNullable"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("OrdinalPos", false, "getOrdinalPosAsString", "setOrdinalPos"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("OriginType", false), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("Precision", false, "getPrecisionAsString", "setPrecision"), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("Scale", false, "getScaleAsString", "setScale") //$NON-NLS-1$
    };
    /**
     * A FIELD element has no children, matching EMPTY in the DTD.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild entryChildren[] = {};
    static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue obsoleteValues[] = {};

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        return "FIELD"; //$NON-NLS-1$
    }
}
