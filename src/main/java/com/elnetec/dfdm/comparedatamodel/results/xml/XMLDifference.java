/*
 * Holds one difference found when comparing a baseline and a test XML document: for each side an
 * SID, a nesting level, a child count and a child-differences flag, plus a path string and an
 * attached document node. Every int and boolean field has a typed accessor and a string or Boolean
 * form. The entryAttributes table names those string or Boolean forms only by method-name strings,
 * so renaming an accessor means updating the matching string. The three entry-table getters append
 * this class's tables after the parent's.
 */
package com.elnetec.dfdm.comparedatamodel.results.xml;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.common.XMLDocumentNode;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.results.Difference;

public class XMLDifference extends Difference
{
	/**
	 * The no-argument constructor sets both SIDs to -1; the full constructor stores whatever it is
	 * given.
	 */
	private int baseSID;
	private int testSID;
	/**
	 * Levels also default to -1 in the no-argument constructor.
	 */
	private int baseLevel;
	private int testLevel;
	private int baseChildCount;
	private int testChildCount;
	/**
	 * Both flags default to false; the full constructor sets them through setHasBaseChildDiffs and
	 * setHasTestChildDiffs.
	 */
	private boolean hasBaseChildDiffs;
	private boolean hasTestChildDiffs;
	private String pathString;
	
	/**
	 * Mapped as a child entry rather than an attribute, so it never appears in entryAttributes.
	 */
	private XMLDocumentNode xmlDocumentNode;

	/**
	 * Constructor - sets initial values
	 */
	public XMLDifference () 
	{
		// Initialize our internal state
		this.baseSID = -1;
		this.testSID = -1;
		this.baseLevel=-1;
		this.testLevel=-1;
		this.baseChildCount = 0;
		this.testChildCount = 0;
		this.hasBaseChildDiffs = false;
		this.hasTestChildDiffs = false;
		this.pathString=null;
		this.xmlDocumentNode = null;
		
		// Initialize BaseClass properties
    	setDiffID(0); 
		// setDiffID, setPairingID and setDiffType act on inherited state; a default-built
		// difference has IDs 0 and type INSERT.
		setPairingID(0);
		setBaseSID(-1); 
		setTestSID(-1); 
		setDiffType(DiffType_ENUM.INSERT); 
		setBaseLevel(-1); 
		setTestLevel(-1);
		setPathString(null); 
		setXMLDocumentNode(null); 
		setBaseChildCount(0);
		setTestChildCount(0);
	}
	
	/**
	 * Constructor - sets initial values
	 */
	public XMLDifference (	DiffType_ENUM dType, 
							int blSID,
							int tsSID,
							int blLevel,
							int tsLevel,
							int blChildCount,
							int tsChildCount,
							boolean blChildDiffs,
							boolean tsChildDiffs,
							String pathName,
							XMLDocumentNode myDN)
	{
		// Initialize BaseClass properties
    	setDiffID(0); 
		// The diff and pairing IDs are always zeroed here, whatever the other arguments, so a
		// caller that needs real IDs must set them after construction.
		setPairingID(0);
		setBaseSID(blSID); 
		setTestSID(tsSID); 
		setDiffType(dType); 
		setBaseLevel(blLevel); 
		setTestLevel(tsLevel);
		setPathString(pathName); 
		setXMLDocumentNode(myDN); 
		setBaseChildCount(blChildCount);
		setTestChildCount(tsChildCount);
		setHasBaseChildDiffs(blChildDiffs);
		setHasTestChildDiffs(tsChildDiffs);
	}
	
	public String getBaseSIDAsString()
	{
		return String.valueOf(this.baseSID);
	}
	
	public int getBaseSID()
	{
		return this.baseSID;
	}
	
	public void setBaseSIDFromString(String sid)
	{
		// Integer.parseInt throws NumberFormatException on null or non-numeric text, so "-1" gives
		// -1 while "" fails; the other FromString setters behave the same way.
		setBaseSID(Integer.parseInt(sid));
	}

	public void setBaseSID(int sid)
	{
		this.baseSID = sid;
	}
	
	public String getTestSIDAsString()
	{
		return String.valueOf(this.testSID);
	}
	
	public int getTestSID()
	{
		return this.testSID;
	}
	
	public void setTestSIDFromString(String sid)
	{
		setTestSID(Integer.parseInt(sid));
	}
	
	public void setTestSID(int sid)
	{
		this.testSID = sid;
	}
	
	public String getBaseLevelAsString()
	{
		return String.valueOf(this.baseLevel);
	}
	
	public int getBaseLevel()
	{
		return this.baseLevel;
	}
	
	public void setBaseLevelFromString(String level)
	{
		setBaseLevel(Integer.parseInt(level));
	}

	public void setBaseLevel(int level)
	{
		this.baseLevel = level;
	}
	
	public String getTestLevelAsString()
	{
		return String.valueOf(this.testLevel);
	}
	
	public int getTestLevel()
	{
		return this.testLevel;
	}
	
	public void setTestLevelFromString(String level)
	{
		setTestLevel(Integer.parseInt(level));
	}
	
	public void setTestLevel(int level)
	{
		this.testLevel = level;
	}
	
	public String getBaseChildCountAsString()
	{
		return String.valueOf(this.baseChildCount);
	}
	
	public int getBaseChildCount()
	{
		return this.baseChildCount;
	}
	
	public void setBaseChildCountFromString(String value)
	{
		setBaseChildCount(Integer.parseInt(value));
	}

	public void setBaseChildCount(int childCount)
	{
		this.baseChildCount = childCount;
	}
	
	public String getTestChildCountAsString()
	{
		return String.valueOf(this.testChildCount);
	}
	
	public int getTestChildCount()
	{
		return this.testChildCount;
	}
	
	public void setTestChildCountFromString(String value)
	{
		setTestChildCount(Integer.parseInt(value));
	}

	public void setTestChildCount(int childCount)
	{
		this.testChildCount = childCount;
	}
	
	public Boolean getBaseChildDiffsAsBoolean()
	{
		// Returns the shared Boolean constants instead of boxing a new value.
		return this.hasBaseChildDiffs ? Boolean.TRUE : Boolean.FALSE;
	}
	
	public boolean getHasBaseChildDiffs()
	{
		return this.hasBaseChildDiffs;
	}
	
	public void setBaseChildDiffsFromBoolean(Boolean value)
	{
		// Unboxing a null Boolean throws NullPointerException, so the incoming value must not be
		// null.
		setHasBaseChildDiffs(value.booleanValue());
	}

	public void setHasBaseChildDiffs(boolean value)
	{
		this.hasBaseChildDiffs = value;
	}
	
	public Boolean getTestChildDiffsAsBoolean()
	{
		return this.hasTestChildDiffs ? Boolean.TRUE : Boolean.FALSE;
	}
	
	public boolean getHasTestChildDiffs()
	{
		return this.hasTestChildDiffs;
	}
	
	public void setTestChildDiffsFromBoolean(Boolean valueStr)
	{
		// The parameter is a Boolean despite its name, unboxed exactly as in
		// setBaseChildDiffsFromBoolean.
		setHasTestChildDiffs(valueStr.booleanValue());
	}

	public void setHasTestChildDiffs(boolean value)
	{
		this.hasTestChildDiffs = value;
	}
	
	public String getPathString()
	{
		return this.pathString;
	}
	
	public void setPathString(String pathStr)
	{
		this.pathString = pathStr;
	}

	public void setXMLDocumentNode(XMLDocumentNode docNode)
	{
		this.xmlDocumentNode = docNode;
	}
	
	public XMLDocumentNode getXMLDocumentNode()
	{
		return this.xmlDocumentNode;
	}

	@Override
	public EntryAttribute[] getEntryAttributes() 
	{
		// The parent's attributes come first in the combined array, then this class's nine.
		return concat(super.getEntryAttributes(), entryAttributes);
	}

	@Override
	public EntryChild[] getEntryChildren() 
	{
		return concat(super.getEntryChildren(), entryChildren);
	}
	
	@Override
	public ObsoleteValue[] getObsoleteValues() 
	{
		return concat(super.getObsoleteValues(), obsoleteValues);
	}

	/**
	 * The first seven entries exchange values as strings through the AsString/FromString pairs;
	 * the last two pass Boolean.class and "valueOf" to match their Boolean-typed accessors. Those
	 * two attribute names keep their lower-case "has" prefix.
	 */
	static final EntryAttribute[] entryAttributes = 
	{
		new EntryAttribute("BaseSID", true, "getBaseSIDAsString", "setBaseSIDFromString" ),
		new EntryAttribute("TestSID", true, "getTestSIDAsString", "setTestSIDFromString" ),
		new EntryAttribute("BaseLevel", true, "getBaseLevelAsString", "setBaseLevelFromString" ),
		new EntryAttribute("TestLevel", true, "getTestLevelAsString", "setTestLevelFromString" ),
		new EntryAttribute("PathString", true, "getPathString", "setPathString" ),
		new EntryAttribute("BaseChildCount", true, "getBaseChildCountAsString", "setBaseChildCountFromString" ),
		new EntryAttribute("TestChildCount", true, "getTestChildCountAsString", "setTestChildCountFromString" ),
		new EntryAttribute("hasBaseChildDiffs", true, "getBaseChildDiffsAsBoolean", 
				"setBaseChildDiffsFromBoolean", Boolean.class, "valueOf" ),
		new EntryAttribute("hasTestChildDiffs", true, "getTestChildDiffsAsBoolean", 
				"setTestChildDiffsFromBoolean", Boolean.class, "valueOf" ),
	};

	/**
	 * The document node is declared as a child of type XMLDocumentNode with property type
	 * NON_DISPLAYABLE.
	 */
	static final EntryChild[] entryChildren = 
	{
		new EntryChild(	XMLDocumentNode.class, 
						"getXMLDocumentNode",
						"setXMLDocumentNode",
						false,
						EntryPropertyType_ENUM.NON_DISPLAYABLE),
	};

	/**
	 * Empty, so getObsoleteValues returns only what the parent supplies.
	 */
	static final ObsoleteValue[] obsoleteValues = 
	{
	};

	@Override
	public String getElementTag() 
	{
		// Element tag under which this difference is identified, distinct from the "XML_RESULTS"
		// and "XML_DIFF_FILTER" tags.
		return "XML_DIFFERENCE"; 
	}

}
