/*
 * Builds COBOL copybook text in memory and checks what the parser makes of it. The retriever
 * lambda serves both the main layout and any COPY member from `members`. `JNICobolParser.compile`
 * returns a Vector: slot 0 holds the record header, or a `CWReturnStatus` on error. Slot 1 holds
 * the record's elements, with the root first and a `T_BOTTOM` entry last, and any further 01
 * record adds another header and element pair. `DDefParserCbl` with `DataDefCbl` builds the field
 * tree instead and throws `DDefException` on bad source.
 */
package com.elnetec.dfdm.ddefcbl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Rules of the copybook compiler, read through an IContentRetriever.
 */
class JNICobolParserTest
{
    /**
     * Member name to source text; COPY statements resolve through the same map, so extra members
     * must be put here before the compile that reads them.
     */
    final Map<String, String> members = new HashMap<String, String>();

    /**
     * Every call replaces LAYOUT.cpy, so a test that compiles twice sees only the second layout; a
     * name missing from the map raises `CWException`, which the parser reports as
     * `DDEF_ERROR_CONNECT`.
     */
    CBLparserStack stack(String... entries)
    {
        members.put("LAYOUT.cpy", source(entries));
        return new CBLparserStack(name -> {
            String text = members.get(name);
            if (text == null)
                throw new CWException("no member " + name);
            return new BufferedReader(new StringReader(text));
        }, "LAYOUT.cpy");
    }

    static String source(String... entries)
    {
        StringBuilder text = new StringBuilder();
        // Seven spaces put each entry in column 8, past the sequence and indicator columns of
        // fixed-format source.
        for (String entry : entries)
            text.append("       ").append(entry).append('\n');
        return text.toString();
    }

    Vector compile(String... entries) throws DDefException
    {
        return new JNICobolParser().compile(stack(entries));
    }

    static CBLMapElement element(Vector map, String name)
    {
        // Only the first record's elements are searched, and entries with sequence number 1 or
        // less are skipped, so the record root itself never matches; a missing name fails with the
        // name as message.
        for (Object e : (Vector) map.get(1)) {
            if (name.equals(((CBLMapElement) e).oname) && ((CBLMapElement) e).sequenceNumber > 1)
                return (CBLMapElement) e;
        }
        throw new AssertionError(name);
    }

    @Test
    void binaryLengthFollowsTheDigits() throws Exception
    {
        // Byte length follows the digit count: 4 digits give 2 bytes, 5 and 9 give 4, 10 and 18
        // give 8, and 19 digits are refused with `ERR_DIGITS`; COMP, BINARY, COMP-5 and
        // COMPUTATIONAL-4 all take this path.
        Vector map = compile("01 R.", "05 B1 PIC 9(4) COMP.", "05 B2 PIC S9(5) COMP.", "05 B3 PIC S9(9) BINARY.",
                "05 B4 PIC 9(10) COMP-5.", "05 B5 PIC S9(18) COMPUTATIONAL-4.");
        String lengths = "";
        for (String name : new String[] { "B1", "B2", "B3", "B4", "B5" })
            lengths += element(map, name).length + " ";
        assertEquals("2 4 4 8 8 ", lengths);
        assertEquals(CBLMapElement.T_COMP4, element(map, "B2").type);
        // An unsigned picture sets `F_UNSIGNED`; a leading S clears it.
        assertEquals(CBLMapElement.F_UNSIGNED, element(map, "B1").flag & CBLMapElement.F_UNSIGNED);
        assertEquals(0, element(map, "B2").flag & CBLMapElement.F_UNSIGNED);

        // In the field tree, the 2-byte unsigned B1 becomes `UInt_16` and the 8-byte B4 `UInt_64`.
        DataDefCbl tree = new DataDefCbl(new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 B1 PIC 9(4) COMP.",
                "05 B4 PIC 9(10) COMP-5.")), new FormatOptions());
        assertEquals(DataType_Enum.UInt_16, tree.GetFldDefnByName("B1").GetType().getType());
        assertEquals(DataType_Enum.UInt_64, tree.GetFldDefnByName("B4").GetType().getType());
        assertEquals(JNICobolParser.ERR_DIGITS,
                ((CWReturnStatus) compile("01 R.", "05 B PIC 9(19) COMP.").get(0)).getErrorCode());
    }

    @Test
    void packedLengthIsHalfTheDigitsPlusOne() throws Exception
    {
        // P1 has 7+2=9 digits, so 9/2+1=5 bytes, with p=9 total digits and q=2 after the V; P2
        // gives 4/2+1=3 and P3 1/2+1=1, and the root adds up to 5+3+1=9.
        Vector map = compile("01 R.", "05 P1 PIC S9(7)V99 COMP-3.", "05 P2 PIC 9(4) PACKED-DECIMAL.", "05 P3 PIC S9 COMP-3.");
        CBLMapElement p1 = element(map, "P1");
        assertEquals("5 9 2 1", p1.length + " " + p1.p + " " + p1.q + " " + p1.sign);
        assertEquals(CBLMapElement.T_FIXDEC, p1.type);
        assertEquals(3, element(map, "P2").length);
        assertEquals(1, element(map, "P3").length);
        assertEquals(9, ((CBLMapElement) ((Vector) map.get(1)).get(0)).length);
    }

    @Test
    void separateSignTakesAByte() throws Exception
    {
        // SEPARATE adds one byte for the sign: A is 7 digits+1=8, B 3+1=4, while C and D stay at
        // 3. The sign codes asserted are 4 for leading separate, 3 for trailing separate, 2 for
        // leading embedded and 1 with no SIGN clause. E inherits code 4 and its extra byte from
        // group G.
        Vector map = compile("01 R.", "05 A PIC S9(5)V99 SIGN LEADING SEPARATE.", "05 B PIC S9(3) SIGN IS TRAILING SEPARATE CHARACTER.",
                "05 C PIC S9(3) LEADING.", "05 D PIC S9(3).", "05 G SIGN LEADING SEPARATE.", "10 E PIC S99.");
        assertEquals("8 4", element(map, "A").length + " " + element(map, "A").sign);
        assertEquals("4 3", element(map, "B").length + " " + element(map, "B").sign);
        assertEquals("3 2", element(map, "C").length + " " + element(map, "C").sign);
        assertEquals("3 1", element(map, "D").length + " " + element(map, "D").sign);
        assertEquals("3 4", element(map, "E").length + " " + element(map, "E").sign);
        // The stored picture string keeps the SIGN clause with the PIC text.
        assertTrue(element(map, "A").ostringd.startsWith("S9(5)V99 SIGN LEADING SEPARATE"));

        DataDefCbl tree = new DataDefCbl(new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 A PIC S9(5)V99 SIGN LEADING SEPARATE.",
                "05 N PIC 9(3).")), new FormatOptions());
        assertEquals(Signage_Enum.SIGNSEPARATELEADING, tree.GetFldDefnByName("A").GetSignType());
        assertEquals(Signage_Enum.UNSIGNED, tree.GetFldDefnByName("N").GetSignType());
    }

    @Test
    void occursDependingOnLinksItsObject() throws Exception
    {
        // T is a fixed table of 2×2=4 bytes, CNT 2 bytes and LINES up to 5×3=15 bytes, so `rsize`
        // is 4+2+15=21 and the header is flagged adjustable.
        String[] layout = { "01 R.", "05 T OCCURS 2 PIC X(2).", "05 CNT PIC 99.",
                "05 LINES OCCURS 1 TO 5 TIMES DEPENDING ON CNT INDEXED BY LX.", "10 ITEM PIC X(3)." };
        Vector map = compile(layout);
        CBLMapHeader header = (CBLMapHeader) map.get(0);
        assertEquals(CBLMapHeader.H_ADJUSTABLE, header.getFlag());
        assertEquals(21, header.getRsize());
        CBLMapElement lines = element(map, "LINES");
        // LINES has one dimension from 1 to 5 of 3-byte entries; ITEM inherits the dimension count
        // but has range and maximum 0 of its own.
        assertEquals("1 1 5 3 1", lines.ndim + " " + lines.oarrayd.getLmin() + " " + lines.oarrayd.getHmax() + " "
                + lines.oarrayd.getSize() + " " + lines.oarrayd.getRange());
        CBLMapElement item = element(map, "ITEM");
        assertEquals("1 0 0", item.ndim + " " + item.oarrayd.getRange() + " " + item.oarrayd.getHmax());
        CBLMapElement cnt = element(map, "CNT");
        // The counter carries `F_OBJECT` and an adjust record that names LINES as the table whose
        // high bound it sets.
        assertEquals(CBLMapElement.F_OBJECT, cnt.flag & CBLMapElement.F_OBJECT);
        assertEquals("LINES", ((CBLRedefObject) cnt.oadjust.get(0)).getTarget());
        assertEquals(CBLRedefObject.R_HBOUND, ((CBLRedefObject) cnt.oadjust.get(0)).getType());
        // the fixed table counts once in the root, the variable one at its maximum
        assertEquals(2 + 2 + 15, ((CBLMapElement) ((Vector) map.get(1)).get(0)).length);

        // XML format keeps LINES as one table that depends on CNT, at offset 4+2=6, and the XML
        // names the counter qualified by its record.
        FormatOptions asXml = new FormatOptions();
        asXml.SetFormatAsXML(true);
        DataDefCbl tree = new DataDefCbl(new DDefParserCbl("LAYOUT.cpy", stack(layout)), asXml);
        FieldDefCbl table = (FieldDefCbl) tree.GetFldDefnByName("LINES");
        assertEquals("CNT", table.GetDepOnHiFDef().GetName());
        assertEquals(6, table.GetOffset());
        StringBuffer xml = new StringBuffer();
        tree.FormatLayoutAsXML(xml, null, 0, true);
        assertTrue(xml.indexOf("OccursDependingOn=\"R.CNT\"") > 0, xml.toString());

        // Default options expand the table into numbered fields: ITEM(5) lies at 6+4×3=18.
        DataDefCbl exploded = new DataDefCbl(new DDefParserCbl("LAYOUT.cpy", stack(layout)), new FormatOptions());
        assertEquals(18, exploded.GetFldDefnByName("ITEM(5)").GetOffset());
        // D4 overlays D8 and adds no length, so N sits at 8 and V(3) at 8+1+2=11.
        DataDefCbl redefined = new DataDefCbl(new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 D8 PIC X(8).",
                "05 D4 REDEFINES D8 PIC X(4).", "05 N PIC 9.", "05 V OCCURS 1 TO 3 DEPENDING ON N PIC X.")), new FormatOptions());
        assertEquals(8, redefined.GetFldDefnByName("N").GetOffset());
        assertEquals(11, redefined.GetFldDefnByName("V(3)").GetOffset());
    }

    @Test
    void mapNumbersTheEntriesFromTheRecordRoot() throws Exception
    {
        // SUB.cpy must be present before compiling, because the COPY statement reads it through
        // the shared retriever.
        members.put("SUB.cpy", source("05 C REDEFINES A PIC 9(4)."));
        Vector map = compile("01 R.", "05 A PIC X(4).", "05 B REDEFINES A.", "10 B1 PIC XX.", "COPY SUB.", "88 C-ON VALUE 1.",
                "66 RN RENAMES A.", "01 S PIC X(3).");
        // Four slots: a header and element list for R, then the same for S.
        assertEquals(4, map.size());
        CBLMapHeader header = (CBLMapHeader) map.get(0);
        Vector elements = (Vector) map.get(1);
        assertEquals("R 7", header.getName() + " " + header.getNmap());
        assertEquals(CBLMapElement.T_BOTTOM, ((CBLMapElement) elements.lastElement()).type);
        CBLMapElement a = element(map, "A");
        CBLMapElement b = element(map, "B");
        // A is at depth 1 with sequence 2 and its right sibling B is 3; B's child B1 is 4, so B's
        // right sibling C is 5, and B starts at offset 0 because it overlays A.
        assertEquals("1 2 4 3 0", a.depth + " " + a.sequenceNumber + " " + a.length + " " + a.rsibling + " " + a.lsibling);
        assertEquals("1 5 4 0", b.parent + " " + b.rsibling + " " + b.child + " " + b.offset);
        // `redefines` points forward along the chain: A names B, B names C, and C, the last one,
        // has null.
        assertEquals("B C", a.redefines + " " + b.redefines);
        assertEquals(CBLMapElement.F_REDEFINED, a.flag & CBLMapElement.F_REDEFINED);
        assertNull(element(map, "C").redefines);
        // Redefinitions overlay A, so the root stays at A's 4 bytes.
        assertEquals(4, ((CBLMapElement) elements.get(0)).length);
        assertEquals("S", ((CBLMapHeader) map.get(2)).getName());
    }

    @Test
    void fixedFormatColumnsCommentsAndContinuation() throws Exception
    {
        // Written directly, without `source()`, to check fixed-format columns. Text from column 73
        // on is dropped, and lines with * or / in column 7 are skipped, as is the empty line. A
        // '-' in column 7 continues the open literal 'AB' with 'CD'.
        members.put("LAYOUT.cpy", String.join("\n",
                String.format("%-72s%s", "000100 01  R.", "R0000100"),
                "000200* 05  GONE PIC X.",
                "000300/",
                "",
                "\t   05  A  PIC X(4) VALUE 'AB",
                String.format("%-72s%s", "      -    'CD'.", "R0000500"),
                "000600     05  B  PIC 9(3).99.",
                "000700     05  C  PIC ZZ,ZZ9.99CR."));
        Vector map = new JNICobolParser().compile(new CBLparserStack(name -> new BufferedReader(
                new StringReader(members.get(name))), "LAYOUT.cpy"));
        // A is 4 bytes, the edited 9(3).99 is 6 characters and ZZ,ZZ9.99CR is 11, giving 21.
        assertEquals(4 + 6 + 11, ((CBLMapHeader) map.get(0)).getRsize());
        // B counts 5 digits, 2 of them after the point, while its length counts the printed point
        // too.
        assertEquals("6 5 2", element(map, "B").length + " " + element(map, "B").p + " " + element(map, "B").q);
        assertEquals(CBLMapElement.T_PIC, element(map, "C").type);
    }

    @Test
    void badSourceGivesItsCodedMessage() throws Exception
    {
        // The letter O in the repeat count gives CC003, and the message names the bad token, its
        // line and its member.
        DDefException bad = assertThrows(DDefException.class,
                () -> new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 A PIC X(1O).")));
        assertEquals(DDefMessageConst.DDEF_COBOL_ERROR_CC003, bad.getErrorCode());
        assertTrue(bad.getMessage().contains("X(1O) at line 2 of LAYOUT.cpy"), bad.getMessage());

        // A missing period before the next entry gives CC004.
        DDefException noPeriod = assertThrows(DDefException.class,
                () -> new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 A PIC X", "05 B PIC X.")));
        assertEquals(DDefMessageConst.DDEF_COBOL_ERROR_CC004, noPeriod.getErrorCode());

        // The misspelled PIC inside the copied member gives CC001, and the line number counts from
        // the start of SUB.cpy, not of the layout.
        members.put("SUB.cpy", source("05 B PICTUR X."));
        DDefException inMember = assertThrows(DDefException.class,
                () -> new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 A PIC X.", "COPY SUB.")));
        assertEquals(DDefMessageConst.DDEF_COBOL_ERROR_CC001, inMember.getErrorCode());
        assertTrue(inMember.getMessage().contains("PICTUR at line 1 of SUB.cpy"), inMember.getMessage());

        DDefException missing = assertThrows(DDefException.class,
                () -> new DDefParserCbl("LAYOUT.cpy", stack("01 R.", "05 A PIC X.", "COPY NOPE.")));
        assertEquals(DDefMessageConst.DDEF_ERROR_CONNECT, missing.getErrorCode());

        // These errors come back as a status in slot 0 instead of an exception: CC008 when
        // DEPENDING ON names an undefined item, and CC007 when C redefines A although B lies
        // between them.
        assertEquals(DDefMessageConst.DDEF_COBOL_ERROR_CC008, ((CWReturnStatus) compile("01 R.",
                "05 T OCCURS 1 TO 3 DEPENDING ON N PIC X.").get(0)).getErrorCode());
        assertEquals(DDefMessageConst.DDEF_COBOL_ERROR_CC007, ((CWReturnStatus) compile("01 R.", "05 A PIC X.",
                "05 B PIC X.", "05 C REDEFINES A PIC X.").get(0)).getErrorCode());
    }
}
