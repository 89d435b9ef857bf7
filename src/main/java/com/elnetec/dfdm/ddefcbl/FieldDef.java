/*
 * Describes one field of a record layout: its name, type code, offset, storage length, numbering
 * and user data, plus parent, first-child and left/right sibling links that callers set to form a
 * tree. The full constructor asks DataTypeFactory for a DataType built from the format and numeric
 * options, then hands this field to it through SetDDefFld. Conversion, comparison, validation and
 * wire streaming are all forwarded to that DataType. Offset and storage length are held both here
 * and in the DataType, and their setters update both; display length, precision, scale, bit
 * position, sign and source live only in the DataType.
 */
package com.elnetec.dfdm.ddefcbl;

public class FieldDef
{

    /**
     * Compare two field definitions. Simple compare on name, offset, and type.
     */
    public boolean equals(FieldDef Fdefn)
    {
        // A field matches when the names are equal (two nulls also match), the offsets are equal
        // and m_type is the same object. Because DataType_Enum has no equals override, shared
        // constants and parse results compare equal, but separately constructed instances with the
        // same code do not. Data type, length and links are not compared. This overload applies
        // only where the argument's static type is FieldDef; Object.equals callers still get
        // identity. A null argument throws NullPointerException.
        if (((this.m_name == null) ? (Fdefn.m_name == null) : this.m_name.equals(Fdefn.m_name))
                && (this.m_offset == Fdefn.m_offset)
                && (this.m_type == Fdefn.m_type))
        {
            return true;
        }
        return false;
    }

    String m_name; // Field name
    int m_userData;
    DataType m_dataType; // the data type for the field
    DataType_Enum m_type;
    int m_offset;
    int m_fldNumber;
    int m_fldLevelNumber;
    int m_storageLength;

    FieldDef m_parent; // Element that is the parent of this field, or null if
    // it is the top level of the record
    // First node under this field.
    FieldDef m_child;
    // Neighbouring field definitions at the same level.
    FieldDef m_leftSibling;
    FieldDef m_rightSibling;

    static int Version = 1;

    /**
     * Leaves m_name, m_type and m_dataType null, so any method that forwards to m_dataType throws
     * NullPointerException until m_dataType is assigned.
     */
    public FieldDef()
    // constructor
    {
        this.m_userData = 0;
        this.m_offset = 0;
        this.m_fldNumber = 0;
        this.m_fldLevelNumber = 0;
        this.m_storageLength = 0;

        this.m_parent = null;
        this.m_child = null;
        this.m_leftSibling = null;
        this.m_rightSibling = null;
    };

    public FieldDef(DataType_Enum type,
            FormatOptions fmtOpts,
            String name,
            int offset,
            int storageLength,
            int displayLength,
            int prec, // precision, either 0 or > 0
            int qscale, // for packed decimal number, if doing scale
            Signage_Enum sign_val,
            SourceLanguage_Enum source_val,
            int bitPosition)
    {
        this.m_name = name;
        this.m_type = type; // type of this data
        this.m_userData = 0;
        this.m_offset = offset;
        this.m_fldNumber = 0;
        this.m_fldLevelNumber = 0;
        this.m_storageLength = storageLength;

        this.m_parent = null;
        this.m_child = null;
        this.m_leftSibling = null;
        this.m_rightSibling = null;

        // build the data type matching this field definition
        try
        {
            // The factory receives this object's own offset and storage length, so both copies
            // start equal.
            this.m_dataType = DataTypeFactory.MkDataType(
                    this.m_type,
                    fmtOpts,
                    this.m_offset,
                    this.m_storageLength,
                    displayLength,
                    prec,
                    qscale,
                    sign_val,
                    source_val,
                    bitPosition);
        }
        catch (DDefException e)
        {
            // If the factory fails, construction stops with the factory's exception as the cause.
            throw new IllegalArgumentException(e);
        }

        // Runs only after the factory succeeds, passing this FieldDef to its DataType through
        // SetDDefFld.
        this.m_dataType.SetDDefFld(this);
    }

    // constructor for FieldDef used for copy of a definition object.

    public FieldDef(FieldDef src)
    {
        this.m_name = src.m_name; // Field name
        this.m_userData = src.m_userData;
        this.m_offset = src.m_offset;
        this.m_fldNumber = src.m_fldNumber;
        this.m_fldLevelNumber = src.m_fldLevelNumber;
        this.m_storageLength = src.m_storageLength;
        this.m_type = src.m_type; // type of this data

        // Tree links are not copied, so the new definition starts detached.
        this.m_parent = null;
        this.m_child = null;
        this.m_leftSibling = null;
        this.m_rightSibling = null;
        // The copy shares the source's DataType rather than building a new one, and SetDDefFld is
        // not called again. Setters that forward to m_dataType, including the DataType half of
        // SetOffset and SetStorageLength, therefore also change what the source sees. m_offset and
        // m_storageLength themselves belong to each copy.
        this.m_dataType = src.m_dataType;
    }

    // Data operations are delegated to the field's data type

    public int CompareData(
            String scValue,
            StringBuffer storage,
            CWReturnStatus cwStatus)
    {
        // This overload always compares CASEINSENSITIVE; use the four-argument form for other case
        // rules.
        return this.m_dataType.CompareData(
                scValue,
                storage,
                cwStatus,
                CompareType_Enum.CASEINSENSITIVE);
    }

    public int CompareData(
            String scValue,
            StringBuffer storage,
            CWReturnStatus cwStatus,
            CompareType_Enum caseType)
    {
        return this.m_dataType.CompareData(
                scValue,
                storage,
                cwStatus,
                caseType);
    }

    public boolean CompareLike(
            String scValue,
            StringBuffer storage,
            CWReturnStatus cwStatus,
            CompareType_Enum caseType)
    {
        return this.m_dataType
                .CompareLike(scValue, storage, cwStatus, caseType);
    }

    public int ConvertStorageToHex(
            StringBuffer storage,
            StringBuffer display,
            CWReturnStatus cwStatus)
    {
        return this.m_dataType
                .ConvertStorageToHex(storage, display, cwStatus);
    }

    public int ConvertDataToDisplay(
            StringBuffer storage,
            StringBuffer display,
            CWReturnStatus cwStatus)
    {
        return this.m_dataType
                .ConvertDataToDisplay(storage, display, cwStatus);
    }

    public int ConvertDataToStorage(
            StringBuffer storage,
            StringBuffer display,
            CWReturnStatus cwStatus)
    {
        DataType dt = this.m_dataType;
        return dt.ConvertDataToStorage(storage, display, cwStatus);
    }

    public int GetOnWireStorageLength(StringBuffer pStorage)
    {
        return this.m_dataType.GetOnWireStorageLength(pStorage);
    }

    public void StreamToWire(StringBuffer pStorage, StringBuffer pWireBuffer)
    {
        this.m_dataType.StreamToWire(pStorage, pWireBuffer);
    }

    public void StreamFromWire(StringBuffer pWireBuffer, StringBuffer pStorage)
    {
        this.m_dataType.StreamFromWire(pWireBuffer, pStorage);
    }

    public int ValidateDisplayData(
            StringBuffer display,
            CWReturnStatus cwStatus)
    {
        return this.m_dataType
                .ValidateDisplayData(display, cwStatus);
    }

    public int ValidateStorageData(
            StringBuffer storage,
            CWReturnStatus cwStatus)
    {
        return this.m_dataType
                .ValidateStorageData(storage, cwStatus);
    }

    public FieldDef GetNextFDef()
    {
        // Returns only the right sibling, so a loop over GetNextFDef walks one level, stops at
        // null and never enters m_child.
        return this.m_rightSibling;
    }

    public FieldDef GetNextFDef(boolean skipGroups)
    {
        return this.m_rightSibling;
    }

    boolean DoesFldDefMapData()
    {
        return true;
    }

    boolean DoWeHaveGroup()
    {
        return true;
    }

    public String GetDataDescription()
    {
        String dataDescription = new String("<no description>");
        return dataDescription;
    }

    public String GetName()
    {
        return this.m_name;
    }

    public String GetBaseFDefName()
    // Returns the base name of the FieldDef.
    {
        return this.m_name;
    }

    public String GetUniqueName()
    {
        return this.m_name;
    }

    public DataType_Enum GetType()
    {
        return this.m_type;
    }

    public DataType GetDataType()
    {
        return this.m_dataType;
    }

    public int GetOffset()
    {
        // Returns this object's copy of the offset, which matches the DataType's only while every
        // change goes through SetOffset.
        return this.m_offset;
    }

    public FormatOptions GetDataFormatOptionsPointer()
    {
        return this.m_dataType.GetDataFormatOptionsPointer();
    }

    public int GetStorageLength()
    {
        return this.m_storageLength;
    }

    public int GetDisplayLength()
    {
        // Display length and the values below are not stored in FieldDef, so these getters read
        // them from m_dataType.
        return this.m_dataType.GetDisplayLength();
    }

    public int GetPrecision()
    {
        return this.m_dataType.GetPrecision();
    }

    public int GetScale()
    {
        return this.m_dataType.GetScale();
    }

    public int GetBitPosition()
    {
        return this.m_dataType.GetBitPosition();
    }

    public Signage_Enum GetSignType()
    {
        return this.m_dataType.GetSignType();
    }

    public SourceLanguage_Enum GetSourceType()
    {
        return this.m_dataType.GetSourceType();
    }

    public int GetFldNumber()
    {
        return this.m_fldNumber;
    }

    public int GetFldLevelNumber()
    {
        return this.m_fldLevelNumber;
    }

    public int GetFldUserData()
    {
        return this.m_userData;
    }

    public FieldDef GetParent()
    {
        return this.m_parent;
    }

    public FieldDef GetChild()
    {
        return this.m_child;
    }

    public FieldDef GetLeftSibling()
    {
        return this.m_leftSibling;
    }

    public FieldDef GetRightSibling()
    {
        return this.m_rightSibling;
    }

    public void SetName(String name)
    {
        this.m_name = name;
    }

    public void SetOffset(int offset)
    {
        this.m_offset = offset; // do it both places
        // GetOffset reads m_offset while the DataType keeps its own offset, so updating only one
        // would leave the getter and the data handling out of step.
        this.m_dataType.SetOffset(offset);
    }

    public void SetDataFormatOptions(FormatOptions fmtopts)
    {
        this.m_dataType.SetDataFormatOptions(fmtopts);
    }

    public void SetStorageLength(int storageLength)
    {
        this.m_storageLength = storageLength; // do it both places here
        // Same two-copy rule as SetOffset: GetStorageLength reads m_storageLength, and the
        // DataType keeps its own value.
        this.m_dataType.SetStorageLength(storageLength);
    }

    public void SetDisplayLength(int displayLength)
    {
        this.m_dataType.SetDisplayLength(displayLength);
    }

    public void SetPrecision(int prec)
    {
        this.m_dataType.SetPrecision(prec);
    }

    public void SetScale(int qscale)
    {
        this.m_dataType.SetScale(qscale);
    }

    public void SetBitPosition(int sBitPosition)
    {
        this.m_dataType.SetBitPosition(sBitPosition);
    }

    public void SetSignType(Signage_Enum sSign_val)
    {
        this.m_dataType.SetSignType(sSign_val);
    }

    public void SetSourceType(SourceLanguage_Enum sSource_val)
    {
        this.m_dataType.SetSourceType(sSource_val);
    }

    public void SetFldNumber(int fldNumber)
    {
        // Field number, level number and user data are held only here and are never passed to the
        // DataType.
        this.m_fldNumber = fldNumber;
    }

    public void SetFldLevelNumber(int fldLevelNumber)
    {
        this.m_fldLevelNumber = fldLevelNumber;
    }

    public void SetFldUserData(int userData)
    {
        this.m_userData = userData;
    }

    public void SetParent(FieldDef parent)
    {
        // Link setters assign only this node's pointer; the other end is left unchanged, so
        // callers must set parent/child and left/right pairs themselves.
        this.m_parent = parent;
    }

    public void SetChild(FieldDef child)
    {
        this.m_child = child;
    }

    public void SetLeftSibling(FieldDef leftSibling)
    {
        this.m_leftSibling = leftSibling;
    }

    public void SetRightSibling(FieldDef rightSibling)
    {
        this.m_rightSibling = rightSibling;
    }
}
