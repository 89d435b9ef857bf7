/*
 * Maps integer data-type codes 0 through 30 to wrapper objects and display labels. The int
 * constants name each code, the static instances wrap each code once, and parse turns a raw code
 * into the matching shared instance, throwing for anything outside 0..30. toString looks the
 * stored code up in the tostring array, whose positions line up with the codes, and falls back to
 * "UNKNOWN" when the code is out of range. The class does not override equals, so two instances
 * are equal only when they are the same object. Code that compares types with == relies on getting
 * them from parse or from the constants.
 */
package com.elnetec.dfdm.ddefcbl;

public final class DataType_Enum
{
    /**
     * Labels indexed by code: entry n is the text for the constant whose value is n, e.g.
     * tostring[22] is "Variable Binary" for Var_Binary. This is an instance field, so every
     * instance, including each of the 31 shared constants, holds its own array. A new code must be
     * appended here at its matching index, and the literal 30 in toString and parse must change
     * with it.
     */
    String tostring[] = {
        "Fixed String", // 0
        "Fixed Character", // 1
        "Unsigned 8bit Integer", // 2
        "Unsigned 16bit Integer", // 3
        "Unsigned 32bit Integer", // 4
        "Unsigned 64bit Integer", // 5
        "Signed 7bit Integer", // 6
        "Signed 15bit Integer", // 7
        "Signed 31bit Integer", // 8
        "Signed 63bit Integer", // 9
        "Bit", // 10
        "Packed Decimal", // 11
        "Variable Character", // 12
        "Long Variable Character", // 13
        "Date & Time", // 14
        "Date Field", // 15
        "Time Field", // 16
        "Zoned Numeric", // 17
        "Float", // 18
        "Single Precision Float", // 19
        "Double Precision Float", // 20
        "Binary", // 21
        "Variable Binary", // 22
        "Long Variable Binary", // 23
        "Graphic", // 24
        "Variable Graphic", // 25
        "Long Variable Graphic", // 26
        "Binary Large Object", // 27
        "Character Large Object", // 28
        "Double-Byte CLOB", // 29
        "DataLink" // 30
    };
    private int _DDef_Data_Type_Enum; // the integer value this stores

    /**
     * Leaves the code at the int default of 0, so a default-built instance reports getType() 0 and
     * toString "Fixed String".
     */
    public DataType_Enum()
    {
    };

    /**
     * Stores any int as given, with no range check. An out-of-range code survives here, toString
     * reports it as "UNKNOWN", and parse would reject it. Each call makes a new object that is
     * distinct from the shared constants below, even for the same code.
     */
    public DataType_Enum(int i)
    {
        _DDef_Data_Type_Enum = i;
    }

    public int getType()
    {
        return _DDef_Data_Type_Enum;
    }

    /**
     * Raw codes; each value is also the tostring index of its label and one of the inputs parse
     * accepts.
     */
    public static final int FixedByteString = 0;
    public static final int FixedChar = 1;
    public static final int UInt_8 = 2;
    public static final int UInt_16 = 3;
    public static final int UInt_32 = 4;
    public static final int UInt_64 = 5;
    public static final int Int_8 = 6;
    public static final int Int_16 = 7;
    public static final int Int_32 = 8;
    public static final int Int_64 = 9;
    public static final int Bit = 10;
    public static final int Packed_Decimal = 11;
    public static final int Var_Char = 12;
    public static final int Long_VarChar = 13;
    public static final int DDefDateTime = 14;
    public static final int DDefDate = 15;
    public static final int DDefTime = 16;
    public static final int Zoned_Decimal = 17;
    public static final int Float = 18;
    public static final int Float_32IEEE = 19;
    public static final int Float_64IEEE = 20;
    public static final int Binary = 21;
    public static final int Var_Binary = 22;
    public static final int Long_VarBin = 23;
    public static final int Graphic = 24;
    public static final int Var_Graphic = 25;
    public static final int Long_VarGraphic = 26;
    public static final int Blob = 27;
    public static final int Clob = 28;
    public static final int DBClob = 29;
    public static final int DataLink = 30;

    /**
     * One shared instance per code, built during class initialisation; parse returns these, so
     * parsing the same code twice yields the identical object.
     */
    public static final DataType_Enum FIXEDBYTESTRING = new DataType_Enum(FixedByteString);
    public static final DataType_Enum FIXEDCHAR = new DataType_Enum(FixedChar);
    public static final DataType_Enum UINT_8 = new DataType_Enum(UInt_8);
    public static final DataType_Enum UINT_16 = new DataType_Enum(UInt_16);
    public static final DataType_Enum UINT_32 = new DataType_Enum(UInt_32);
    public static final DataType_Enum UINT_64 = new DataType_Enum(UInt_64);
    public static final DataType_Enum INT_8 = new DataType_Enum(Int_8);
    public static final DataType_Enum INT_16 = new DataType_Enum(Int_16);
    public static final DataType_Enum INT_32 = new DataType_Enum(Int_32);
    public static final DataType_Enum INT_64 = new DataType_Enum(Int_64);
    public static final DataType_Enum BIT = new DataType_Enum(Bit);
    public static final DataType_Enum PACKED_DECIMAL = new DataType_Enum(Packed_Decimal);
    public static final DataType_Enum VAR_CHAR = new DataType_Enum(Var_Char);
    public static final DataType_Enum LONG_VARCHAR = new DataType_Enum(Long_VarChar);
    public static final DataType_Enum DDEFDATETIME = new DataType_Enum(DDefDateTime);
    public static final DataType_Enum DDEFDATE = new DataType_Enum(DDefDate);
    public static final DataType_Enum DDEFTIME = new DataType_Enum(DDefTime);
    public static final DataType_Enum ZONED_DECIMAL = new DataType_Enum(Zoned_Decimal);
    public static final DataType_Enum FLOAT = new DataType_Enum(Float);
    public static final DataType_Enum FLOAT_32IEEE = new DataType_Enum(Float_32IEEE);
    public static final DataType_Enum FLOAT_64IEEE = new DataType_Enum(Float_64IEEE);
    public static final DataType_Enum BINARY = new DataType_Enum(Binary);
    public static final DataType_Enum VAR_BINARY = new DataType_Enum(Var_Binary);
    public static final DataType_Enum LONG_VARBIN = new DataType_Enum(Long_VarBin);
    public static final DataType_Enum GRAPHIC = new DataType_Enum(Graphic);
    public static final DataType_Enum VAR_GRAPHIC = new DataType_Enum(Var_Graphic);
    public static final DataType_Enum LONG_VARGRAPHIC = new DataType_Enum(
            Long_VarGraphic);
    public static final DataType_Enum BLOB = new DataType_Enum(Blob);
    public static final DataType_Enum CLOB = new DataType_Enum(Clob);
    public static final DataType_Enum DBCLOB = new DataType_Enum(DBClob);
    public static final DataType_Enum DATALINK = new DataType_Enum(DataLink);

    /**
     * Turns a raw code into its shared instance through a chain of equality tests. For example,
     * parse(12) returns VAR_CHAR, whose toString is "Variable Character". Each branch tests a
     * different value, so at most one can match.
     */
    public static DataType_Enum parse(int input)
    {
        if (input == 0)
        {
            return FIXEDBYTESTRING;
        }
        else if (input == 1)
        {
            return FIXEDCHAR;
        }
        else if (input == 2)
        {
            return UINT_8;
        }
        else if (input == 3)
        {
            return UINT_16;
        }
        else if (input == 4)
        {
            return UINT_32;
        }
        else if (input == 5)
        {
            return UINT_64;
        }
        else if (input == 6)
        {
            return INT_8;
        }
        else if (input == 7)
        {
            return INT_16;
        }
        else if (input == 8)
        {
            return INT_32;
        }
        else if (input == 9)
        {
            return INT_64;
        }
        else if (input == 10)
        {
            return BIT;
        }
        else if (input == 11)
        {
            return PACKED_DECIMAL;
        }
        else if (input == 12)
        {
            return VAR_CHAR;
        }
        else if (input == 13)
        {
            return LONG_VARCHAR;
        }
        else if (input == 14)
        {
            return DDEFDATETIME;
        }
        else if (input == 15)
        {
            return DDEFDATE;
        }
        else if (input == 16)
        {
            return DDEFTIME;
        }
        else if (input == 17)
        {
            return ZONED_DECIMAL;
        }
        else if (input == 18)
        {
            return FLOAT;
        }
        else if (input == 19)
        {
            return FLOAT_32IEEE;
        }
        else if (input == 20)
        {
            return FLOAT_64IEEE;
        }
        else if (input == 21)
        {
            return BINARY;
        }
        else if (input == 22)
        {
            return VAR_BINARY;
        }
        else if (input == 23)
        {
            return LONG_VARBIN;
        }
        else if (input == 24)
        {
            return GRAPHIC;
        }
        else if (input == 25)
        {
            return VAR_GRAPHIC;
        }
        else if (input == 26)
        {
            return LONG_VARGRAPHIC;
        }
        else if (input == 27)
        {
            return BLOB;
        }
        else if (input == 28)
        {
            return CLOB;
        }
        else if (input == 29)
        {
            return DBCLOB;
        }
        else if (input == 30)
        {
            return DATALINK;
        }
        // Reached for any input outside 0..30, negative ones included; parse(31) throws with the
        // message  Value: "31" is not an accepted enum value.
        throw new IllegalArgumentException("  Value: \"" + input + "\" is not an accepted enum value.");
    }

    @Override
    public String toString()
    {
        // The bounds check keeps the array lookup from throwing ArrayIndexOutOfBoundsException for
        // codes such as -1 or 31, which the int constructor can store.
        if ((_DDef_Data_Type_Enum >= 0) && (_DDef_Data_Type_Enum <= 30))
        {
            return tostring[_DDef_Data_Type_Enum];
        }
        else
        {
            // Fallback label for out-of-range codes; a new String is built on each call.
            return new String("UNKNOWN");
        }
    }
}
