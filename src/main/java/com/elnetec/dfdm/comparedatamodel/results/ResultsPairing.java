/*
 * Holds the compare results for one baseline/test pairing: its id, the baseline and test names, a
 * diff filter, expected record counts, termination-threshold state and a completion flag. Most
 * values have a plain accessor plus a String or Boolean form, and the entry attribute table below
 * names those forms to read and write each value. That table and the child table are appended to
 * the ones inherited from BaseResults. Names may carry dot-separated connection and structure
 * prefixes, which the name helpers split apart. The increment methods bump inherited comparison
 * counters and mark the pairing for the summary.
 */
package com.elnetec.dfdm.comparedatamodel.results;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * <p>
 * Represents modeled comparison results for a baseline/test pairing.
 * 
 *
 */
abstract public class ResultsPairing extends BaseResults
{
	/**
	 * Back-reference to the owning Results, set by Results.addPairing just before it adds this
	 * pairing to its list.
	 */
	Results parentTable;

	/** ******************************** Data ******************************** */

	/* Identifies results for this pairing. */
	private long PairingID;
	
	/**
	 * May include a connection prefix before the first '.', which the helper methods below strip
	 * off or extract.
	 */
	private String BaselineName; 	// Baseline Record Format Name	
	
	private String TestName;		// Test Record Format Name

    /**
     * Listed in entryChildren, so it is read and written as a child element through getDiffFilter
     * and setDiffFilter; the XML string form below appears in neither table.
     */
    private DiffFilter DiffFilter; 
    private String DiffFilterAsXML;
    
    private long totalExpectedBaseRecords;
    private long totalExpectedTestRecords;
    

	/* Set when a baseline or test comparison has been counted for this pairing. */
	private boolean sendToSummary = false;

    /**
     * Exposed as the "Complete" attribute through the Boolean accessors at the end of the class.
     */
    private boolean complete = false;
	
    private boolean AtTerminationThreshold=false;
    private int TerminationThreshold=0;
	
	/** ******************************** Methods ******************************** */

	public long getTotalExpectedBaseRecords()
	{
		return totalExpectedBaseRecords;
	}
	public void setTotalExpectedBaseRecords(String totalExpectedBaseRecords)
	{
		// Long.parseLong throws NumberFormatException on null, empty or non-numeric text.
		this.totalExpectedBaseRecords = Long.parseLong(totalExpectedBaseRecords);
	}
	public void setTotalExpectedBaseRecords(long totalExpectedBaseRecords)
	{
		this.totalExpectedBaseRecords = totalExpectedBaseRecords;
	}

	public long getTotalExpectedTestRecords()
	{
		return totalExpectedTestRecords;
	}
	public void setTotalExpectedTestRecords(String totalExpectedTestRecords)
	{
		this.totalExpectedTestRecords = Long.parseLong(totalExpectedTestRecords);
	}
	public void setTotalExpectedTestRecords(long totalExpectedTestRecords)
	{
		this.totalExpectedTestRecords = totalExpectedTestRecords;
	}
	
    /**
     * Null until this pairing is passed to Results.addPairing or setParentTable is called.
     */
    public Results getParentTable() {
       return this.parentTable;       
    }
    
    public void setParentTable(Results parentResults) {
        this.parentTable = parentResults;
     }
	public String getPairingIDAsString()
	{
		return String.valueOf(PairingID);
	}
	
	public long getPairingID()
	{
		return PairingID;
	}
	
	public void setPairingIDFromString(String pairingID)
	{
		// Delegates to the long setter after parsing; malformed text throws NumberFormatException
		// before PairingID changes.
		this.setPairingID(Long.parseLong(pairingID));
	}
	
    public void setPairingID(long value)
    {
        PairingID = value;
    }

   
/**
 * @return The name of the Baseline Record.
 */
public String getBaselineName()
{
	return BaselineName;
}
/** 
 * @param baselineName the BaselineName. ConnectionName may be included in the parameter.
 */
public void setBaselineName(String baselineName)
{
        BaselineName = baselineName;
}

/**
 * @return The name of the Test Record format.
 */
public String getTestName() { 
	return TestName;
}

public void setTestName(String testName) {
	TestName = testName;
}
public DiffFilter getDiffFilter()
{
	return DiffFilter;
}


public void setDiffFilter(DiffFilter diffFilter)
{
	DiffFilter = diffFilter;
}

public String getDiffFilterAsXML()
{
	return DiffFilterAsXML;
}

public void setDiffFilterAsXML(String diffFilterAsXML)
{
	DiffFilterAsXML = diffFilterAsXML;
}


public Boolean getAtTerminationThresholdAsBoolean()
{
	return AtTerminationThreshold;
}


public boolean atTerminationThreshold()
{
	return AtTerminationThreshold;
}


public void setAtTerminationThresholdFromBoolean(Boolean atTerminationThreshold)
{
	// Unboxing a null Boolean throws NullPointerException.
	this.setAtTerminationThreshold(atTerminationThreshold.booleanValue());
}


public void setAtTerminationThreshold(
	boolean atTerminationThreshold)
   {
	   AtTerminationThreshold = atTerminationThreshold;
   }


public String getTerminationThresholdAsString()
{
	return String.valueOf(TerminationThreshold);
}


public int getTerminationThreshold()
{
	return TerminationThreshold;
}


public void setTerminationThresholdFromString(String terminationThreshold)
{
	// Integer.parseInt throws NumberFormatException for non-numeric text or values outside the int
	// range.
	TerminationThreshold = Integer.parseInt(terminationThreshold);
}


public void setTerminationThreshold(
int terminationThreshold)
   {
	   TerminationThreshold = terminationThreshold;
   }


public void incrementBaseLine(){
	// Bumps the inherited counter and sets the flag so that sendToSummary() returns true; nothing
	// here clears the flag except a call to setSendToSummary(false).
	TotalBaselineComparisons++;
	setSendToSummary(true);
}
public void incrementTest(){
	TotalTestComparisons++;
	setSendToSummary(true);
}

//=================================================================
//
//               Jconcept Stuff
//
//=================================================================

static final EntryAttribute entryAttributes[] = {
    

        new EntryAttribute("PairingID", true, "getPairingIDAsString", "setPairingIDFromString"),
        new EntryAttribute("BaselineName", true),
        new EntryAttribute("TestName", true),
        new EntryAttribute("TotalExpectedBaseRecords", true, "getTotalExpectedBaseRecords", "setTotalExpectedBaseRecords"),
        new EntryAttribute("TotalExpectedTestRecords", true, "getTotalExpectedTestRecords", "setTotalExpectedTestRecords"),
        new EntryAttribute("AtTerminationThreshold", true, "getAtTerminationThresholdAsBoolean", "setAtTerminationThresholdFromBoolean", Boolean.class, "valueOf"),
        new EntryAttribute("TerminationThreshold", true, "getTerminationThresholdAsString", "setTerminationThresholdFromString"),
        new EntryAttribute("Complete", true, "getCompleteAsBoolean", "setCompleteFromBoolean", Boolean.class, "valueOf")

}; 

static final EntryChild entryChildren[]  = {
        new EntryChild(DiffFilter.class,
                        "getDiffFilter",
                        "setDiffFilter",
                        true)};

static final ObsoleteValue obsoleteValues[]= {}; 


/**
 * Inherited attributes come first, followed by this class's eight.
 */
public EntryAttribute[] getEntryAttributes()
{
    return concat(super.getEntryAttributes(), entryAttributes);        
    
}
public EntryChild[] getEntryChildren()
{
    return concat(super.getEntryChildren(), entryChildren);        
}
public ObsoleteValue[] getObsoleteValues(){
  
    return concat(super.getObsoleteValues(), obsoleteValues);        
}

public boolean validate()
{
	// A null name throws NullPointerException here. An empty name clears valid; otherwise the
	// result is whatever isValid() already reports.
	if(getBaselineName().length()<=0 || getTestName().length()<=0)
	{
		valid = false;
	}
	return isValid();
}


public String getBaselinePairingNameWithoutConnection()
{
	return getPairingNameWithoutConnection(getBaselineName());
}


public String getTestPairingNameWithoutConnection()
{
	return getPairingNameWithoutConnection(getTestName());
}

private String getPairingNameWithoutConnection(String name)
{
	String pairingName;
	// Example: "CONN.STRUCT.REC" gives "STRUCT.REC"; a name with no dot is returned unchanged.
	if(name.indexOf('.')==-1)
	{
		pairingName = name;
	}
	else
	{
		pairingName = name.substring(name.indexOf('.')+1);
	}
	return pairingName;
}

public String getBaselinePairingConnectionName()
{
	return getPairingConnectionName(getBaselineName());
}


public String getTestPairingConnectionName()
{
	return getPairingConnectionName(getTestName());
}

/**
 * Function to return the Connection Name.
 * 
 * @param name
 * @return the part before the first '.', or null if there is none
 */

public String getPairingConnectionName(String name)
{
	String pairingName;
	// Example: "CONN.STRUCT.REC" gives "CONN"; "REC" gives null.
	if(name.indexOf('.')==-1)
	{
		pairingName = null;
	}
	else
	{
		pairingName = name.substring(0, name.indexOf('.'));
	}
	return pairingName;
}

public String getBaselinePairingStructureName()
{
	return getPairingStructureName(getBaselineName());
}



public String getTestPairingStructureName()
{
	return getPairingStructureName(getTestName());
}

public String getPairingStructureName(String name)
{
	// Drops up to two dot-separated prefixes: "CONN.STRUCT.REC" gives "REC", "CONN.REC" gives
	// "REC", "A.B.C.D" gives "C.D", and a name with no dot gives null.
	String pairingName;
	if(name.indexOf('.')==-1)
	{
		pairingName = null;
	}
	else
	{
		pairingName = name.substring(name.indexOf('.')+1);
		if (pairingName.indexOf('.') != -1)
		{
			pairingName = pairingName.substring(pairingName.indexOf('.')+1);
		}
	}
	return pairingName;
}
	
    public boolean sendToSummary() {
    	return sendToSummary;
    }
    
    public void setSendToSummary(boolean sendToSummary) {
    	this.sendToSummary = sendToSummary;
    }
    
    public boolean isComplete()
    {
        return complete;
    }
    
    
    public Boolean getCompleteAsBoolean()
    {
        return complete;
    }
    public void setComplete(
        boolean complete)
           {
               this.complete = complete;
           }
    public void setCompleteFromBoolean(Boolean isComplete)
    {
        this.setComplete(isComplete.booleanValue());
    }
    
   
}
