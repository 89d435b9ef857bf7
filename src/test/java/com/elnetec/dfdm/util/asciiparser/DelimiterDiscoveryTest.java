/*
 * Checks how DiscoverDelimiters infers a sample's record separator, field separator and qualifier.
 * It reports them as display names such as "CR-LF", "Tab", "Space" and "None". When a sample shows
 * no separator, it falls back on the DelimiterUtil preferences. The DelimiterUtil helpers it
 * relies on are checked too: split, and the conversions between display, property and parser
 * forms. Also checked: detecting and removing a byte order mark, and switching a RecordDef between
 * the complex form (pre- and post-delimiters) and the simple form (delimiter plus separator). A
 * last test checks that the hex view of ASCIIParserTableModel uses two table rows per record.
 */
package com.elnetec.dfdm.util.asciiparser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The delimiters and qualifiers of sample lines, and the split and BOM rules they rest on. */
class DelimiterDiscoveryTest
{
	@Test
	void discoversSeparatorsAndQualifierOfSampleLines()
	{
		// Three records ending in CR-LF, pipe-separated, with the names in double quotes.
		DiscoverDelimiters dd = new DiscoverDelimiters("id|name|city\r\n1|\"Ann\"|Oslo\r\n2|\"Bob\"|Rome\r\n");
		assertEquals("CR-LF", dd.findRecordSeparator());
		assertEquals("|", dd.findFieldSeparator());
		// The quotes around the names are found as the field qualifier.
		assertEquals("\"", dd.findFieldDelimiter());

		// The same instance is reused with new contents; records ending in a bare LF give "LF".
		dd.setFileContents("a;b\n'x',y\n");
		assertEquals("LF", dd.findRecordSeparator());
	}

	@Test
	void bestSingleRecordDecidesTheFieldSeparator()
	{
		// Commas reach 2 per record, one record holds 5 tabs: the tab wins.
		DiscoverDelimiters dd = new DiscoverDelimiters("a\tb\tc\td\te\tf\n1,2,3\n4,5,6\n");
		// The tab's count of 5 in one record beats the comma's 2 per record, even though commas
		// appear in more records.
		assertEquals("Tab", dd.findFieldSeparator());
		// No quotes in the sample, so no qualifier is reported.
		assertEquals("None", dd.findFieldDelimiter());
	}

	@Test
	void spaceIsOnlyTheFallbackAndPreferencesFillTheRest()
	{
		DiscoverDelimiters dd = new DiscoverDelimiters("a b c\nd e f\n");
		assertEquals("LF", dd.findRecordSeparator());
		// Spaces are the only candidate here, so the fallback is chosen.
		assertEquals("Space", dd.findFieldSeparator());

		dd = new DiscoverDelimiters("abc");
		// Text without any line break yields null from the raw lookup, and find then returns the
		// preferred separators.
		assertNull(dd.lookForRecordSeparator());
		assertEquals(DelimiterUtil.getPrefRecordSeparator(), dd.findRecordSeparator());
		assertEquals(DelimiterUtil.getPrefFieldSeparator(), dd.findFieldSeparator());
		assertEquals("None", dd.findFieldDelimiter());
	}

	@Test
	void splitKeepsInnerEmptyFieldsAndDropsATrailingOne()
	{
		// An empty field between two separators stays in the list.
		assertEquals(List.of("a", "", "b"), DelimiterUtil.split("a,,b", ","));
		// A separator at the very end adds no empty last field.
		assertEquals(List.of("a", "b"), DelimiterUtil.split("a,b,", ","));
		// An empty separator leaves the whole string as one item.
		assertEquals(List.of("a|b"), DelimiterUtil.split("a|b", ""));
		// Records 1 and 2 of five: one comment row skipped, limit is an end index.
		assertEquals(List.of("r1", "r2"), DelimiterUtil.split("r0|r1|r2|r3|r4", "|", 3, 1));
	}

	@Test
	void displayDelimiterAndPropertyFormsConvert()
	{
		// "Tab" maps to the tab character, while its property form is the two-character escape
		// backslash-t.
		assertEquals("\t", DelimiterUtil.getDelimiterFromDisplayCharacters("Tab"));
		assertEquals("\\t", DelimiterUtil.getPropertyCharactersFromDisplayCharacters("Tab"));
		// The escaped property text backslash-r backslash-n converts to the display name "CR-LF".
		assertEquals("CR-LF", DelimiterUtil.getDisplayCharactersFromDelimiter("\\r\\n"));
		// A hex escape in property text becomes the single character with that code.
		assertEquals("\u001e", DelimiterUtil.getParserFromProperties("\\0x1E"));
		// A display name with no special meaning passes through unchanged.
		assertEquals("#", DelimiterUtil.getDelimiterFromDisplayCharacters("#"));
	}

	@Test
	void byteOrderMarkIsRemovedOnlyForUnicodeEncodings()
	{
		byte[] data = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a', 'b' };
		// The three-byte UTF-8 mark is reported by its length.
		assertEquals(3, DelimiterUtil.containsBOM(data));
		assertArrayEquals(new byte[] { 'a', 'b' }, DelimiterUtil.removeBOM(data, "UTF-8"));
		// For a non-Unicode encoding the same array object comes back, not a copy.
		assertSame(data, DelimiterUtil.removeBOM(data, "ISO-8859-1"));
		// FF FE followed by 00 00 counts as the four-byte UTF-32 little-endian mark, not the
		// two-byte UTF-16 one.
		assertEquals(4, DelimiterUtil.containsBOM(new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0, 'a' }));
	}

	@Test
	void complexAndSimpleDelimitedFormsRoundTrip()
	{
		RecordDef rd = new RecordDef();
		// A binary DATE field and a PACKED field with scale 2, both fixed length, are used to see
		// the later type conversion.
		Field f1 = new Field("A", FieldType_ENUM.DATE, Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);
		Field f2 = new Field("B", FieldType_ENUM.PACKED, Encoding_ENUM.BINARY, FixedLength_ENUM.TRUE);
		f2.setScale("2");
		rd.getDataDefEntryList().add(f1);
		rd.getDataDefEntryList().add(f2);
		rd.setFieldDelimiter("\"");
		rd.setFieldSeparator(",");

		// In the complex form, each field opens with the quote. The record's post-delimiter is
		// quote plus comma, and the separator is cleared.
		DelimiterUtil.setComplexDelimitedFileAttributes(rd);
		assertEquals("\"", rd.getFieldPreDelimiter());
		assertEquals("\",", rd.getFieldPostDelimiter());
		// The last field closes with the quote alone, since no separator follows it.
		assertEquals("\"", f2.getFieldPostDelimiter());
		assertNull(rd.getFieldSeparator());

		// Converting back restores the delimiter and separator and clears the post-delimiter. It
		// also turns the fields into delimited text types: DATE becomes STRING, PACKED becomes
		// DECIMAL with length "-1" and not fixed.
		DelimiterUtil.setDelimitedFileAttributes(rd);
		assertEquals("\"", rd.getFieldDelimiter());
		assertEquals(",", rd.getFieldSeparator());
		assertNull(rd.getFieldPostDelimiter());
		assertEquals(FieldType_ENUM.STRING, f1.getType());
		assertEquals(FieldType_ENUM.DECIMAL, f2.getType());
		assertEquals("-1", f2.getLength());
		assertEquals(FixedLength_ENUM.FALSE, f2.getFixedLength());
	}

	@Test
	void hexViewKeepsTwoTableRowsPerRecordWhenTheLengthChanges()
	{
		// Ten bytes shown as one record of length 10.
		ASCIIParserTableModel model = new ASCIIParserTableModel("abcdefghij".getBytes(), 10, "ASCII");
		model.setHexOn();
		model.resetRowLength(5);
		// Row length 5 gives 10 / 5 = 2 records, and with hex on each takes two table rows, so
		// there are 4.
		assertEquals(4, model.getRowCount());
		model.setHexOff();
		// With hex off, the same 2 records take one row each.
		assertEquals(2, model.getRowCount());
	}
}
