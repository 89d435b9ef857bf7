// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM.
package com.elnetec.FDM.sharedClasses.datamodel.enumerators;

/**
 * Kind of data a connection reaches (files, databases, host data sets), written as the constant's
 * name. The IMS kinds have no connector any more: isSupportDropped() says so.
 */
public final class DataType_ENUM
{
    public static final DataType_ENUM XML = new DataType_ENUM("XML", false);
    public static final DataType_ENUM XML_DTD = new DataType_ENUM("XML_DTD", false);
    public static final DataType_ENUM XML_SCHEMA = new DataType_ENUM("XML_SCHEMA", false);
    public static final DataType_ENUM FLATFILE = new DataType_ENUM("FLATFILE", false);
    public static final DataType_ENUM PARSE_DELIMITED_FILE = new DataType_ENUM("PARSE_DELIMITED_FILE", false);
    public static final DataType_ENUM PARSE_FLAT_FILE = new DataType_ENUM("PARSE_FLAT_FILE", false);
    public static final DataType_ENUM EBCDIC = new DataType_ENUM("EBCDIC", false);
    public static final DataType_ENUM DELIMITED = new DataType_ENUM("DELIMITED", false);
    public static final DataType_ENUM COMPLEX_DELIMITED = new DataType_ENUM("COMPLEX_DELIMITED", false);
    public static final DataType_ENUM DGF_DELIMITED = new DataType_ENUM("DGF_DELIMITED", false);
    public static final DataType_ENUM COBOL_FLATFILE = new DataType_ENUM("COBOL_FLATFILE", false);
    public static final DataType_ENUM COBOL_OS390 = new DataType_ENUM("COBOL_OS390", false);
    public static final DataType_ENUM EXISTING_RECORDDEF = new DataType_ENUM("EXISTING_RECORDDEF", false);
    public static final DataType_ENUM METADATA_TEMPLATE = new DataType_ENUM("METADATA_TEMPLATE", false);
    public static final DataType_ENUM USERDEFINED = new DataType_ENUM("USERDEFINED", false);
    public static final DataType_ENUM EXTERNAL_METADATA = new DataType_ENUM("EXTERNAL_METADATA", false);
    public static final DataType_ENUM QSAM = new DataType_ENUM("QSAM", false);
    public static final DataType_ENUM VSAM_KSDS = new DataType_ENUM("VSAM_KSDS", false);
    public static final DataType_ENUM VSAM_ESDS = new DataType_ENUM("VSAM_ESDS", false);
    public static final DataType_ENUM VSAM_RRDS = new DataType_ENUM("VSAM_RRDS", false);
    public static final DataType_ENUM IMS_BMP = new DataType_ENUM("IMS_BMP", true);
    public static final DataType_ENUM IMS_DLI = new DataType_ENUM("IMS_DLI", true);
    public static final DataType_ENUM MVS_IMS = new DataType_ENUM("MVS_IMS", true);
    public static final DataType_ENUM SYBASE = new DataType_ENUM("SYBASE", false);
    public static final DataType_ENUM MS_SQL_7 = new DataType_ENUM("MS_SQL_7", false);
    public static final DataType_ENUM DB_2_UDB = new DataType_ENUM("DB_2_UDB", false);
    public static final DataType_ENUM DB_2_UDB8 = new DataType_ENUM("DB_2_UDB8", false);
    public static final DataType_ENUM DB_2_MVS = new DataType_ENUM("DB_2_MVS", false);
    public static final DataType_ENUM DB_2_MVS4 = new DataType_ENUM("DB_2_MVS4", false);
    public static final DataType_ENUM DB_2_AS_400 = new DataType_ENUM("DB_2_AS_400", false);
    public static final DataType_ENUM ORACLE = new DataType_ENUM("ORACLE", false);
    public static final DataType_ENUM MS_ACCESS = new DataType_ENUM("MS_ACCESS", false);
    public static final DataType_ENUM MS_EXCEL = new DataType_ENUM("MS_EXCEL", false);
    public static final DataType_ENUM JDBC = new DataType_ENUM("JDBC", false);
    public static final DataType_ENUM NULL_SOURCE = new DataType_ENUM("NULL_SOURCE", false);
    public static final DataType_ENUM DATA_GENERATION = new DataType_ENUM("DATA_GENERATION", false);

    private static final DataType_ENUM[] VALUES = {
        XML, XML_DTD, XML_SCHEMA, FLATFILE, PARSE_DELIMITED_FILE, PARSE_FLAT_FILE, EBCDIC,
        DELIMITED, COMPLEX_DELIMITED, DGF_DELIMITED, COBOL_FLATFILE, COBOL_OS390,
        EXISTING_RECORDDEF, METADATA_TEMPLATE, USERDEFINED, EXTERNAL_METADATA, QSAM, VSAM_KSDS,
        VSAM_ESDS, VSAM_RRDS, IMS_BMP, IMS_DLI, MVS_IMS, SYBASE, MS_SQL_7, DB_2_UDB, DB_2_UDB8,
        DB_2_MVS, DB_2_MVS4, DB_2_AS_400, ORACLE, MS_ACCESS, MS_EXCEL, JDBC, NULL_SOURCE,
        DATA_GENERATION
    };

    /** Text older files used for MS_SQL_7. */
    private static final String OLD_MS_SQL_TEXT = "MS_SQL";

    private final String text;

    private final boolean supportDropped;

    private DataType_ENUM(String text, boolean supportDropped)
    {
        this.text = text;
        this.supportDropped = supportDropped;
    }

    /** The constant with that name ("MS_SQL" reads as MS_SQL_7); IllegalArgumentException otherwise. */
    public static DataType_ENUM parse(String text)
    {
        for (DataType_ENUM v : VALUES)
        {
            if (v.text.equals(text))
                return v;
        }
        if (OLD_MS_SQL_TEXT.equals(text))
            return MS_SQL_7;
        throw new IllegalArgumentException("Value: \"" + text + "\" is not an accepted DataType_ENUM value.");
    }

    /** The names this kind is stored under: its own, and "MS_SQL" too for MS_SQL_7. */
    public java.util.List<String> getTypeNames()
    {
        if (this == MS_SQL_7)
            return java.util.Arrays.asList(text, OLD_MS_SQL_TEXT);
        return java.util.Collections.singletonList(text);
    }

    /** true for the kinds no connector serves any more. */
    public boolean isSupportDropped()
    {
        return supportDropped;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
