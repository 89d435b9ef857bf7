/*
 * One line-level difference in a text comparison: the line number in the baseline, the line number
 * in the test, and the text of the line. Line numbers round-trip through string accessors, and the
 * text setter normalizes its input. The entry array exposes all three after the parent's entries.
 */
package com.elnetec.dfdm.comparedatamodel.results.text;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.Difference;

public abstract class TextDifference extends Difference {
    /**
     * Upper bound on stored line text; setTextDataLine cuts longer input.
     */
    public static final int MAX_DATA_LENGTH = 4000;

    /**
     * Baseline Object Line Number
     */
    private long BaseLineNumber;

    /**
     * Test Object Line Number
     */
    private long TestLineNumber;

    /**
     * Unifies the data from each object involved.
     */
    private String TextDataLine;

    public String getBaseLineNumberAsString() {
        return String.valueOf(BaseLineNumber);
    }

    public long getBaseLineNumber() {
        return BaseLineNumber;
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text;
     * setTestLineNumberFromString behaves the same way.
     */
    public void setBaseLineNumberFromString(String value) {
        setBaseLineNumber(Long.parseLong(value));
    }

    /**
     * Stores the value as given, without any range check.
     */
    public void setBaseLineNumber(long movedFromRow) {
        BaseLineNumber = movedFromRow;
    }

    public String getTestLineNumberAsString() {
        return String.valueOf(TestLineNumber);
    }

    public long getTestLineNumber() {
        return TestLineNumber;
    }

    public void setTestLineNumberFromString(String value) {
        setTestLineNumber(Long.parseLong(value));
    }

    public void setTestLineNumber(long movedToRow) {
        TestLineNumber = movedToRow;
    }

    public String getTextDataLine() {
        return TextDataLine;
    }

    /**
     * Null becomes an empty string, so getTextDataLine does not return null once this has been
     * called. Text longer than MAX_DATA_LENGTH keeps substring(0, MAX_DATA_LENGTH - 1). A
     * 5000-character line is stored as its first 3999 characters, while a line of exactly 4000 is
     * kept whole.
     */
    public void setTextDataLine(String line) {
        if (line == null) {
            line = new String(""); // ensure no nulls //$NON-NLS-1$
        }
        if (line.length() > MAX_DATA_LENGTH) {
            TextDataLine = line.substring(0, MAX_DATA_LENGTH - 1);
        } else {
            TextDataLine = line;
        }
    }

    /**
     * Attributes name their accessors by string, so renaming a getter or setter requires changing
     * these entries.
     */
    final static EntryAttribute[] entryAttributes = {
            new EntryAttribute("BaseLineNumber", true, "getBaseLineNumberAsString", "setBaseLineNumberFromString"), //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
            new EntryAttribute("TestLineNumber", true, "getTestLineNumberAsString", "setTestLineNumberFromString"), new EntryAttribute("TextDataLine", true, "getTextDataLine", "setTextDataLine") //$ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    };
    final static EntryChild[] entryChildren = new EntryChild[] {};
    final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

    @Override
    public EntryAttribute[] getEntryAttributes() {
        return concat(super.getEntryAttributes(), entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren() {
        return concat(super.getEntryChildren(), entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues() {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

    @Override
    public String getElementTag() {
        return "TEXT_DIFFERENCE";
    }
}
