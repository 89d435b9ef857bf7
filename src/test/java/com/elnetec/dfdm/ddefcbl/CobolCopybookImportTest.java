/*
 * Writes a customer copybook and the ADDR member it copies into a temporary directory.
 * DDefParserCbl turns it into a DataDefCbl tree, whose offsets, lengths and types are checked. The
 * same file is then written as datamodel XML, which is read back into a RecordDef, and, through
 * CmpDDefParserCbl, as compare XML, which is read with DOM and with the compare datamodel. Other
 * tests cover packed-to-display conversion, a DEPENDING ON count above its maximum, packed nibble
 * validation and a bit field. Each formatting step builds a fresh parser and tree.
 */
package com.elnetec.dfdm.ddefcbl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnetec.dfdm.comparedatamodel.CompareDatamodelBinder;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A copybook file with a COPY member becomes a field tree, datamodel XML and compare XML.
 */
class CobolCopybookImportTest
{
    /**
     * The layout adds up as follows. CUST-ID takes 6 bytes (offset 0) and CUST-NAME 20 (offset 6).
     * CUST-BAL, with 9 digits plus a sign nibble, packs into 5 bytes at 26, and the halfword
     * CUST-COUNT takes 2 at 31. CUST-DATE takes 8 at 33; the REDEFINES adds nothing. CUST-PHONES
     * takes 3 x 11 = 33 bytes at 41. The copied CUST-ADDR takes 45 at 74, and FILLER takes 2 at
     * 119, for a total of 121.
     */
    static final String CUSTREC = String.join("\n",
            "      * Customer record",
            "       01  CUST-REC.",
            "           05  CUST-ID             PIC 9(6).",
            "           05  CUST-NAME           PIC X(20).",
            "           05  CUST-BAL            PIC S9(7)V99 COMP-3.",
            "           05  CUST-COUNT          PIC S9(4) COMP.",
            "           05  CUST-DATE           PIC X(8).",
            "           05  CUST-DATE-N REDEFINES CUST-DATE.",
            "               10  CUST-YYYY       PIC 9(4).",
            "               10  CUST-MMDD       PIC 9(4).",
            "           05  CUST-PHONES OCCURS 3 TIMES.",
            "               10  PHONE-TYPE      PIC X.",
            "               10  PHONE-NUM       PIC 9(10).",
            "           COPY ADDR.",
            "           05  FILLER              PIC X(2).",
            "");

    static final String ADDR = String.join("\n",
            "           05  CUST-ADDR.",
            "               10  STREET          PIC X(30).",
            "               10  CITY            PIC X(15) VALUE SPACES.",
            "");

    @TempDir
    Path dir;

    @Test
    void copybookBecomesTreeDatamodelXmlAndCompareXml() throws Exception
    {
        // The copied member is written next to the main copybook before the main copybook is
        // parsed.
        Files.writeString(dir.resolve("ADDR.cpy"), ADDR);
        String path = Files.writeString(dir.resolve("CUSTREC.cpy"), CUSTREC).toString();

        DataDefCbl tree = new DataDefCbl(new DDefParserCbl(path), new FormatOptions());
        assertEquals("CUST-REC", tree.GetName());
        // 121 is the storage total traced in the CUSTREC layout.
        assertEquals(121, tree.GetFldDefnSize());
        assertField(tree, "CUST-ID", 0, 6, DataType_Enum.Zoned_Decimal);
        assertField(tree, "CUST-BAL", 26, 5, DataType_Enum.Packed_Decimal);
        assertEquals(2, tree.GetFldDefnByName("CUST-BAL").GetScale());
        // S9(4) COMP is stored as a 2-byte, 16-bit integer.
        assertField(tree, "CUST-COUNT", 31, 2, DataType_Enum.Int_16);
        // The redefining group starts at CUST-DATE's offset 33, so CUST-MMDD is at 33 + 4 = 37.
        assertField(tree, "CUST-MMDD", 37, 4, DataType_Enum.Zoned_Decimal);
        // Occurrences are named with a 1-based (n). The second phone group is at 41 + 11 = 52 and
        // is typed as an 11-byte fixed character string.
        assertField(tree, "CUST-PHONES(2)", 52, 11, DataType_Enum.FixedChar);
        // The third occurrence starts at 41 + 2 x 11 = 63, and PHONE-NUM follows its one-byte
        // PHONE-TYPE at 64.
        assertField(tree, "PHONE-NUM(3)", 64, 10, DataType_Enum.Zoned_Decimal);
        assertField(tree, "CITY", 104, 15, DataType_Enum.FixedChar);
        assertField(tree, "FILLER_22", 119, 2, DataType_Enum.FixedChar);

        FormatOptions asXml = new FormatOptions();
        asXml.SetFormatAsXML(true);
        StringBuffer xml = new StringBuffer();
        // With PERFORM_CONDENSE_GROUPS the group CUST-ADDR is not written as its own entry, but
        // its fields are.
        new DataDefCbl(new DDefParserCbl(path), asXml).FormatLayoutAsXML(xml, null, FieldDefCbl.PERFORM_CONDENSE_GROUPS, true);
        RecordDef rec = ((RecordDefSet) DataModelBaseWithXML.unmarshal(xml.toString())).getRECORDDEF().get(0);
        // Hyphens in COBOL names become underscores in the XML.
        assertEquals("CUST_REC", rec.getName());
        List<String> names = new ArrayList<String>();
        for (IDataDefEntry entry : rec.getDataDefEntryList())
            names.add(entry.getName());
        // The redefining group and the OCCURS group are entries, but their subfields and the ADDR
        // group are not; STREET and CITY take the ADDR group's place.
        assertEquals(List.of("CUST_ID", "CUST_NAME", "CUST_BAL", "CUST_COUNT", "CUST_DATE", "CUST_DATE_N", "CUST_PHONES",
                "STREET", "CITY", "FILLER_16"), names);
        Field bal = (Field) rec.getDataDefEntryList().get(2);
        assertEquals(FieldType_ENUM.PACKED, bal.getType());
        // Offset and length are held as strings on the data model field.
        assertEquals("26", bal.getFieldOffset());
        assertEquals("5", bal.getLength());
        RecordDef phones = (RecordDef) rec.getDataDefEntryList().get(6);
        assertEquals("3", phones.getOccurs());
        // A REDEFINES target is qualified with the record name.
        assertEquals("CUST_REC.CUST_DATE", rec.getDataDefEntryList().get(5).getRedefines());

        StringBuffer cmp = new StringBuffer();
        new DataDefCbl(new CmpDDefParserCbl(path), asXml).FormatLayoutAsXML(cmp, null, FieldDefCbl.PERFORM_CONDENSE_GROUPS, true);
        Element record = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(cmp.toString()))).getDocumentElement();
        assertEquals("FORMATTED_FILE_META_RECORD", record.getTagName());
        NodeList fields = record.getChildNodes();
        List<String> described = new ArrayList<String>();
        // Only Element children are collected, so whitespace text nodes between fields are
        // skipped.
        for (int i = 0; i < fields.getLength(); i++) {
            if (fields.item(i) instanceof Element) {
                Element f = (Element) fields.item(i);
                described.add(f.getTagName() + " " + f.getAttribute("FieldName") + " " + f.getAttribute("FieldOffset") + " "
                        + f.getAttribute("FieldSize"));
            }
        }
        // The compare XML lists leaf fields, with one field per occurrence named with a _n suffix.
        // This puts the third PHONE_NUM at index 12 and STREET right after it.
        assertEquals(16, described.size());
        assertEquals("COBOL_PACKED_META_FIELD CUST_BAL 26 5", described.get(2));
        assertEquals("COBOL_DECIMAL_META_FIELD PHONE_NUM_3 64 10", described.get(12));
        assertEquals("FORMATTED_STRING_META_FIELD STREET 74 30", described.get(13));
        // The compare datamodel is registered before its unmarshal call reads the compare XML.
        CompareDatamodelBinder.registerDatamodel();
        BaseMetaField packed = ((FormattedFileMetaRecord) FormattedFileMetaRecord.unmarshal(cmp.toString())).getMetafieldList().get(2);
        // The metadata carries 5 and 2, which match the field's storage size and its scale checked
        // earlier.
        assertEquals("COMPUTATIONAL-3/COMPUTATIONAL-3 ( 5, 2 )", packed.getRealDatatype() + "/" + packed.getTypeMetaDataASString());

        // Without condensing, the plain group CUST-ADDR is a nested record that is closed in turn.
        StringBuffer nested = new StringBuffer();
        // With flags 0 instead of PERFORM_CONDENSE_GROUPS, groups are not condensed.
        new DataDefCbl(new CmpDDefParserCbl(path), asXml).FormatLayoutAsXML(nested, null, 0, true);
        NodeList records = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(nested.toString()))).getElementsByTagName("FORMATTED_FILE_META_RECORD");
        assertEquals(2, records.getLength());
        // The second record is CUST-ADDR, which holds its two character fields STREET and CITY.
        assertEquals(2, ((Element) records.item(1)).getElementsByTagName("FORMATTED_STRING_META_FIELD").getLength());
    }

    @Test
    void packedFieldShowsItsDigitsAndSign() throws Exception
    {
        Files.writeString(dir.resolve("ADDR.cpy"), ADDR);
        String path = Files.writeString(dir.resolve("CUSTREC.cpy"), CUSTREC).toString();
        DataDefCbl tree = new DataDefCbl(new DDefParserCbl(path), new FormatOptions());
        DataTypePack balance = (DataTypePack) tree.GetFldDefnByName("CUST-BAL").GetDataType();
        // The record is 26 spaces, then the five packed bytes at CUST-BAL's offset, then 90
        // spaces, 121 characters in all. The nibbles give the digits 123456789 and the sign D.
        String record = " ".repeat(26) + (char) 0x12 + (char) 0x34 + (char) 0x56 + (char) 0x78 + (char) 0x9D + " ".repeat(90);
        // The display buffer is pre-filled with GetDisplayLength spaces, the width the conversion
        // writes into.
        StringBuffer display = new StringBuffer(" ".repeat(balance.GetDisplayLength()));
        assertEquals(0, balance.CopyStorageToDisplay(record, display, new CWReturnStatus()));
        // Scale 2 places the point before the last two digits, and D makes the value negative.
        assertEquals("-1234567.89", display.toString());

        // Restating a text field's precision of 0 leaves its display length alone.
        FieldDef name = tree.GetFldDefnByName("CUST-NAME");
        name.SetPrecision(0);
        StringBuffer shown = new StringBuffer();
        // The six digits fill CUST-ID, so CUST-NAME's 20 bytes at offset 6 are "ANNA SMITH" plus
        // ten spaces. The record is 16 + 105 = 121 characters.
        assertEquals(0, name.ConvertDataToDisplay(new StringBuffer("000042ANNA SMITH" + " ".repeat(105)), shown, new CWReturnStatus()));
        assertEquals("ANNA SMITH          ", shown.toString());
    }

    @Test
    void dependingOnCountAboveItsMaximumIsReported() throws Exception
    {
        String path = Files.writeString(dir.resolve("ORDREC.cpy"), String.join("\n",
                "       01  ORD-REC.",
                "           05  ORD-CNT             PIC 9(2).",
                "           05  ORD-LINE OCCURS 1 TO 3 TIMES DEPENDING ON ORD-CNT.",
                "               10  ORD-ITEM        PIC X(4).",
                "")).toString();
        CWReturnStatus status = new CWReturnStatus();
        // ORD-CNT is read from the first two characters as 09, which is above the 3 allowed by
        // OCCURS 1 TO 3.
        new DataDefCbl(new DDefParserCbl(path), new FormatOptions()).ReAlignVariableOCCURS(new StringBuffer("09AAAABBBBCCCC"), status);
        assertEquals(DDefMessageConst.DDEF_COBOL_ERROR_CC051, status.getErrorCode());
    }

    @Test
    void packedStorageIsCheckedAgainstTheNibbleTables() throws Exception
    {
        DataTypePack amount = (DataTypePack) DataTypeFactory.MkDataType(DataType_Enum.PACKED_DECIMAL, null, 0, 3, 0, 5, 0,
                Signage_Enum.SIGNIMBEDDED, SourceLanguage_Enum.DDEF_SOURCE_COBOL, 0);
        // Bytes 12 34 5C hold digit nibbles 1 to 5 and the sign nibble C, so validation returns 0.
        assertEquals(0, amount.ValidateStorageDataInternal("" + (char) 0x12 + (char) 0x34 + (char) 0x5C, new CWReturnStatus()));
        // The first byte's low nibble is A, which is not a digit, so validation returns 1.
        assertEquals(1, amount.ValidateStorageDataInternal("" + (char) 0x1A + (char) 0x34 + (char) 0x5C, new CWReturnStatus()));
    }

    @Test
    void bitFieldIsTestedAgainstItsRecordByte() throws Exception
    {
        DataTypeBit flag = (DataTypeBit) DataTypeFactory.MkDataType(DataType_Enum.BIT, null, 1, 1, 0, 0, 0,
                Signage_Enum.UNSIGNED, SourceLanguage_Enum.DDEF_SOURCE_COBOL, 5);
        String record = "A" + (char) 0x20 + "B";
        // The same record gives different results for "1" and "0", so the value is taken from the
        // record byte and is not fixed.
        assertEquals(1, flag.CompareData("1", record, new CWReturnStatus(), CompareType_Enum.EXACT));
        assertEquals(0, flag.CompareData("0", record, new CWReturnStatus(), CompareType_Enum.EXACT));
    }

    static void assertField(DataDefCbl tree, String name, int offset, int length, int type)
    {
        FieldDef field = tree.GetFldDefnByName(name);
        // Offset, length and type are joined into one string, so a failure shows all three at
        // once, labelled with the field name.
        assertEquals(offset + "/" + length + "/" + type,
                field.GetOffset() + "/" + field.GetStorageLength() + "/" + field.GetType().getType(), name);
    }
}
