/*
 * Sets precision, scale, sign position, size or justification on the packed, binary, display and
 * character usages. It checks the COBOL picture each one writes, how preProcess encodes a value
 * and postProcess decodes it, and how a list expression restores the settings.
 */
package com.elnetec.dfdm.datamodel.fadscompatibility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Justification_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * COBOL usage pictures and value encodings of the four FADS usages.
 */
class FADSCompatibilityTest
{
    @Test
    void usagesWritePicturesAndEncodeValues()
    {
        // Precision 4 and scale 1 give three integer digits and one fraction digit, so the picture
        // is S9(3)V9. The S means signed and COMP-3 means packed.
        FADSCompatibility packed = new FADSCompatibilityPacked();
        packed.setPrecision(4);
        packed.setScale(1);
        packed.setSignPosition(SignPostion_ENUM.LEADING);
        assertEquals("PIC S9(3)V9 COMP-3", packed.getPicture());
        // -12.3 at scale 1 gives the digits 123. Four digit nibbles plus a sign nibble make five,
        // rounded up to six for whole bytes. That gives a leading pad 0, then 0123, then D for
        // negative.
        assertEquals("00123D", packed.preProcess("-12.3"));
        assertEquals("-12.3", packed.postProcess("00123D"));

        FADSCompatibility binary = new FADSCompatibilityBinary();
        binary.setPrecision(4);
        binary.setScale(2);
        binary.setSignPosition(SignPostion_ENUM.TRAILING);
        // -0.01 at scale 2 is the unscaled value -1, which is FFFF in two's complement when
        // precision 4 uses two bytes.
        assertEquals("FFFF", binary.preProcess("-0.01"));
        assertEquals("-0.01", binary.postProcess("FFFF"));
        binary.setPrecision(9);
        // Precision 9 uses four bytes. 12.34 at scale 2 is 1234, which is hex 4D2 padded to eight
        // hex digits.
        assertEquals("000004D2", binary.preProcess("12.34"));

        FADSCompatibility display = new FADSCompatibilityDisplay();
        display.setPrecision(25);
        display.setScale(2);
        display.setSignPosition(SignPostion_ENUM.TRAILING);
        // Precision is capped at 18; display usage adds the SIGN IS clause.
        assertEquals("PIC S9(16)V99 SIGN IS TRAILING", display.getPicture());
        // The field length equals the capped 18 digits; the trailing sign adds no byte.
        assertEquals(18, display.getFADSUsageFieldLength());

        FADSCompatibility character = new FADSCompatibilityCharacter();
        character.setSize(5);
        character.setJustification(Justification_ENUM.RIGHT);
        assertEquals("PIC X(5) JUSTIFIED RIGHT", character.getPicture());
        // With right justification, a longer value keeps its rightmost five characters and a
        // shorter one is padded with spaces on the left.
        assertEquals("cdefg", character.preProcess("abcdefg"));
        assertEquals("   ab", character.preProcess("ab"));
        character.setJustification(null);
        // Without a justification, the padding goes on the right.
        assertEquals("ab   ", character.preProcess("ab"));
    }

    @Test
    void listExpressionRestoresTheSettings()
    {
        FADSCompatibility packed = new FADSCompatibilityPacked();
        packed.setPrecision(7);
        packed.setScale(2);
        packed.setSignPosition(SignPostion_ENUM.LEADING);
        // The expression is a braced, comma-separated list of quoted items: the family name,
        // usage, precision, scale and sign position.
        assertEquals("{\"FADS Compatibility\",\"Packed\",\"7\",\"2\",\"Leading\"}", packed.toListExpression());

        FADSCompatibility copy = new FADSCompatibilityPacked();
        // fromList takes the same items as plain strings. An equal picture shows that precision,
        // scale and sign were all restored.
        copy.fromList(Arrays.asList("FADS Compatibility", "Packed", "7", "2", "Leading"));
        assertEquals(packed.getPicture(), copy.getPicture());
    }
}
