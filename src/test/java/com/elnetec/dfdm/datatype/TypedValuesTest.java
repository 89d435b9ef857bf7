/*
 * Exercises the typed values of the expression language (integer, decimal, float, packed, string,
 * xml, boolean, date, time, timestamp). It covers their conversions, comparisons and formatting,
 * and division. FADS usages are built through OrderedListFactory from braced or parenthesised list
 * strings or from lists. Large binary and character objects are read from memory, from whole
 * files, and from file parts given as "start:count:path".
 */
package com.elnetec.dfdm.datatype;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ArithmeticOperators;
import com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibility;
import com.elnetec.dfdm.datatype.orderedlist.IOrderedList;
import com.elnetec.dfdm.datatype.orderedlist.OrderedListFactory;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Typed values of the expression language, COBOL packed values and the ordered usage lists.
 */
class TypedValuesTest {

    @Test
    void packedValuesPackAndUnpackWithTheirSign() {
        // The factory parses the braced, quoted form and returns an IOrderedList, which for a FADS
        // Compatibility entry is also a FADSCompatibility. The upper-case sign text LEADING is
        // accepted here.
        IOrderedList list = OrderedListFactory.createOrderedList("{\"FADS Compatibility\",\"Packed\",\"5\",\"2\",\"LEADING\"}");
        FADSCompatibility packed = (FADSCompatibility) list;
        assertEquals("Packed", list.getType());
        assertEquals(5, packed.getPrecision());
        assertEquals(2, packed.getScale());
        // Five digits and a sign nibble, padded to whole bytes.
        assertEquals("01234D", packed.preProcess("-12.34"));
        assertEquals("-12.34", packed.postProcess("01234D"));
        // 5.00 gives 500, padded to 00500, with C as the sign for a positive value.
        assertEquals("00500C", packed.preProcess("5.00"));
        assertEquals("5.00", packed.postProcess("00500C"));

        // The decoded text is a valid CWPacked source, and it keeps the original sign and scale.
        CWPacked value = new CWPacked(packed.postProcess(packed.preProcess("-12.34")));
        assertEquals(new BigDecimal("-12.34"), value.toBigDecimal());
        // Rebuilding from a list expression and writing it again gives the same expression.
        assertEquals(list.toListExpression(), OrderedListFactory.createOrderedList(list.toListExpression()).toListExpression());
    }

    @Test
    void unsignedPackedAndOtherUsages() {
        FADSCompatibility unsigned = (FADSCompatibility) OrderedListFactory.createOrderedList(
            Arrays.asList("FADS Compatibility", "Packed", "3", "0", "NONE"));
        // Without a sign position the sign nibble is F and a D is not read as negative.
        assertEquals("123F", unsigned.preProcess("123"));
        assertEquals("123", unsigned.postProcess("123D"));
        // An unsigned field has no S in its picture.
        assertEquals("PIC 9(3) COMP-3", unsigned.getPicture());

        // A parenthesised form with unquoted items separated by commas and spaces is also parsed.
        IOrderedList display = OrderedListFactory.createOrderedList("(FADS Compatibility, Display, 7, 2, LEADING)");
        assertEquals("Display", display.getType());
        // Display usage takes one byte per digit, so seven digits give length 7; the leading sign
        // adds no byte here.
        assertEquals(7, ((FADSCompatibility) display).getFADSUsageFieldLength());
        // 7 digits with scale 2 leave five integer digits, hence S9(5)V99 at the start of
        // toString.
        assertTrue(display.toString().startsWith("PIC S9(5)V99"), display.toString());

        // Too few items, or a first item other than "FADS Compatibility", gives null instead of an
        // exception.
        assertNull(OrderedListFactory.createOrderedList(Arrays.asList("FADS Compatibility", "Packed")));
        assertNull(OrderedListFactory.createOrderedList(Arrays.asList("Other", "Packed", "1")));
    }

    @Test
    void numericUsagesKeepTheFieldScale() {
        // A value with fewer decimals than the field's scale is encoded at that scale.
        FADSCompatibility display = (FADSCompatibility) OrderedListFactory.createOrderedList(
            Arrays.asList("FADS Compatibility", "Display", "7", "2", "LEADING"));
        // 1.5 at scale 2 is 150, zero-padded to the seven display digits.
        assertEquals("0000150", display.preProcess("1.5"));
        // Decoding gives -12.50, with both fraction digits of the field scale.
        assertEquals("-12.50", display.postProcess(display.preProcess("-12.5")));
        FADSCompatibility binary = (FADSCompatibility) OrderedListFactory.createOrderedList(
            Arrays.asList("FADS Compatibility", "Binary", "5", "2", "LEADING"));
        assertEquals("1.50", binary.postProcess(binary.preProcess("1.5")));
        FADSCompatibility packed = (FADSCompatibility) OrderedListFactory.createOrderedList(
            Arrays.asList("FADS Compatibility", "Packed", "5", "2", "LEADING"));
        // -12.3 at scale 2 is 1230, which becomes 01230 followed by D for negative.
        assertEquals("01230D", packed.preProcess("-12.3"));
    }

    @Test
    void conversionsBetweenTypedValues() {
        CWInteger i = new CWInteger(42);
        assertEquals(new BigDecimal("42"), new CWDecimal(i).toBigDecimal());
        assertEquals(new BigDecimal("42"), new CWPacked(i).toBigDecimal());
        assertEquals(42.0, new CWFloat(i).doubleValue());
        assertEquals(new BigDecimal("0.1"), new CWDecimal(new CWFloat(0.1)).toBigDecimal());
        assertEquals(new BigDecimal("1.50"), new CWDecimal(new CWPacked("1.50")).toBigDecimal());
        // An integer built from a null Object reports Long.MIN_VALUE from longValue.
        assertEquals(Long.MIN_VALUE, new CWInteger((Object) null).longValue());
        // An empty string gives a packed value whose Java value is null.
        assertNull(new CWPacked("").getJavaValue());

        // Nulls sort first; other types count as null.
        assertTrue(new CWPacked("-1").compareTo(new CWPacked("2")) < 0);
        // Both hold 1, but a decimal compared with a packed value counts as null, so the packed
        // value is greater.
        assertTrue(new CWPacked("1").compareTo(new CWDecimal("1")) > 0);
        assertEquals(0, new CWDecimal("2.0").compareTo(new CWDecimal("2.00")));
        // Like BigDecimal, compareTo ignores scale but equals does not, so 2.0 and 2.00 compare as
        // 0 yet are not equal.
        assertNotEquals(new CWDecimal("2.0"), new CWDecimal("2.00"));
        // Strings compare by character code, so "Z" (90) sorts before "a" (97).
        assertTrue(new CWString("Z").compareTo(new CWString("a")) < 0);
        assertEquals(new CWString("<a/>"), new CWXml("<a/>"));

        GregorianCalendar cal = new GregorianCalendar(2024, GregorianCalendar.MARCH, 5, 13, 45, 10);
        // Each value gets its own clone of the calendar, so no value sees changes made through
        // another.
        CWDate date = new CWDate((GregorianCalendar) cal.clone());
        // A date drops the time of day, so the hours print as 00:00:00.
        assertEquals("2024-03-05 00:00:00", date.toString("yyyy-MM-dd HH:mm:ss"));
        // A time keeps the hour and minute from the same calendar.
        assertEquals("13:45", new CWTime((GregorianCalendar) cal.clone()).toString("HH:mm"));
        // The format pattern can also be passed as a CWString.
        assertEquals("2024-03-05", new CWTimestamp(date).toCWString(new CWString("yyyy-MM-dd")).toString());
        assertTrue(date.compareTo(new CWDate(new GregorianCalendar(2024, GregorianCalendar.MARCH, 6))) < 0);
        assertTrue(new CWBoolean(true).booleanValue());

        // A calendar in another zone than the JVM's prints its own local time.
        GregorianCalendar far = new GregorianCalendar(java.util.TimeZone.getTimeZone("GMT+14:00"));
        // clear() zeroes every field, including seconds and milliseconds, before the date and time
        // are set in that zone.
        far.clear();
        far.set(2024, GregorianCalendar.MARCH, 5, 12, 0);
        // 12:00 is printed as set in the calendar's own zone, whatever the JVM default zone is.
        assertEquals("2024-03-05 12:00", new CWTimestamp(far).toString("yyyy-MM-dd HH:mm"));
    }

    @Test
    void dateFromTimestampLeavesTheTimestampsTime() {
        CWTimestamp stamp = new CWTimestamp(new GregorianCalendar(2024, GregorianCalendar.MARCH, 5, 13, 45, 10));
        // Building a date from a timestamp must truncate only the date's own copy.
        CWDate date = new CWDate(stamp);
        assertEquals("2024-03-05 00:00", date.toString("yyyy-MM-dd HH:mm"));
        // The timestamp still shows 13:45 after the date was made from it.
        assertEquals("2024-03-05 13:45", stamp.toString("yyyy-MM-dd HH:mm"));
    }

    @Test
    void divisionKeepsTheFraction() {
        // 10 / 4 gives 2.5, not 2, for both decimal and packed operands.
        assertEquals(new BigDecimal("2.5"), ArithmeticOperators.divide(new CWDecimal("10"), new CWDecimal("4")).toBigDecimal());
        assertEquals(new BigDecimal("2.5"), ArithmeticOperators.divide(new CWPacked("10"), new CWPacked("4")).toBigDecimal());
        // 10 / 3 is above 3.333, so more than three fraction digits are kept.
        assertTrue(ArithmeticOperators.divide(new CWDecimal("10"), new CWDecimal("3")).toBigDecimal().compareTo(new BigDecimal("3.333")) > 0);
    }

    @Test
    void largeObjectsInMemoryAndInFiles(@TempDir Path dir) throws Exception {
        // An in-memory blob; its positions are 1-based, so getBytes(2, 2) below starts at the
        // second byte.
        MBlob mem = new MBlob(new byte[] {1, 2, 3});
        assertEquals(3, mem.length());
        try (InputStream in = mem.getBinaryStream()) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        Path file = dir.resolve("data.bin");
        Files.write(file, new byte[] {10, 11, 12, 13, 14, 15, 16, 17, 18, 19});
        FBlob onDisk = new FBlob(file.toString());
        assertEquals(10, onDisk.length());
        // The file holds bytes 10 to 19 at 1-based positions 1 to 10. Position 4 is byte 13, and
        // seven bytes run to 19.
        assertArrayEquals(new byte[] {13, 14, 15, 16, 17, 18, 19}, onDisk.getBytes(4, 7));
        // The part starts at 0-based file index 2 (byte 12), and position 0 reads from that start.
        FPartialBlob part = new FPartialBlob("2:3:" + file);
        assertArrayEquals(new byte[] {12, 13, 14}, part.getBytes(0, 3));
        // A chunk read returns at most the asked length.
        assertArrayEquals(new byte[] {13, 14}, onDisk.getBytes(4, 2));
        assertArrayEquals(new byte[] {12, 13}, part.getBytes(0, 2));
        assertArrayEquals(new byte[] {2, 3}, mem.getBytes(2, 2));

        Path text = dir.resolve("text.txt");
        Files.writeString(text, "hello clob");
        // "hello clob": 1-based position 7 is 'c', and four characters give "clob".
        assertEquals("clob", new FClob(text.toString()).getSubString(7, 4));
        assertEquals("ell", new MClob("hello").getSubString(2, 3));
        // The part starts at 0-based index 3 ('l'). Position 1 is its first character, so four
        // characters give "lo c".
        assertEquals("lo c", new FPartialClob("3:4:" + text).getSubString(1, 4));
    }
}
