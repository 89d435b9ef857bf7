package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.Difference;

/**
 * Object for generic Differences on a Schema Comparison.
 * 
 */
public abstract class SchemaDifference extends Difference
{
    /**
     * Line numbers are held as long values and both default to 0.
     */
    private long BaseLineNumber;
    private long TestLineNumber;
    private String TextDataLine;
    
    public String getBaseLineNumberAsString()
    {
        return String.valueOf(BaseLineNumber);
    }
    
    /**
     * Returns the base line number.
     * 
     * @return long
     */
    public long getBaseLineNumber()
    {
        return BaseLineNumber;
    }

    public void setBaseLineNumberFromString(String value)
    {
        // Long.parseLong throws NumberFormatException on null or non-numeric text, and the field
        // keeps its old value.
        setBaseLineNumber(Long.parseLong(value));
    }
    
    /**
     * Set the base line number.
     * 
     * @param movedFromRow
     *            base line number.
     */
    public void setBaseLineNumber(long movedFromRow)
    {
        this.BaseLineNumber = movedFromRow;
    }

    public String getTestLineNumberAsString()
    {
        return String.valueOf(TestLineNumber);
    }
    
    /**
     * Returns the test line number.
     * 
     * @return long
     */
    public long getTestLineNumber()
    {
        return TestLineNumber;
    }
    
    
    public void setTestLineNumberFromString(String value)
    {
        // Fails the same way on null or non-numeric text.
        setTestLineNumber(Long.parseLong(value));
    }

    /**
     * Set the test line number.
     * 
     * @param movedToRow
     *            test line number.
     */
    public void setTestLineNumber(long movedToRow)
    {
        this.TestLineNumber = movedToRow;
    }
    
    /**
     * Get the text data line
     * 
     * @return String
     */
    public String getTextDataLine()
    {
    	return TextDataLine;
    }

    /**
     * Set the text data line
     * 
     * @param line
     *            - text data line
     */
    public void setTextDataLine(String line)
    {
    	// Stored as given, and null is allowed.
    	this.TextDataLine = line;
    }


    /**
     * Defines an array of entry attributes
     */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
    {
    		new EntryAttribute("BaseLineNumber", true, "getBaseLineNumberAsString", "setBaseLineNumberFromString"),    		
    		new EntryAttribute("TestLineNumber", true, "getTestLineNumberAsString", "setTestLineNumberFromString"),
    		new EntryAttribute("TextDataLine", true, "getTextDataLine", "setTextDataLine")
    };

	/**
	 * Defines a generated array of entry children
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
    {
    };

	/**
	 * Defines an array of any obsolete values
	 */
	static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[]
    {
    };

	public EntryAttribute[] getEntryAttributes()
    {
        // Superclass entries come first, then the three entries listed above.
        return concat(super.getEntryAttributes(), entryAttributes);
    }

	public EntryChild[] getEntryChildren()
    {
        return concat(super.getEntryChildren(), entryChildren);
    }

	public ObsoleteValue[] getObsoleteValues()
    {
        return concat(super.getObsoleteValues(), obsoleteValues);
    }

	/**
	 * Returns the XML tag used for this element.
	 *
	 * @return String of the Tag that will be created
	 */
	public String getElementTag()
	{
		return "SCHEMA_DIFFERENCE";
	}
}
