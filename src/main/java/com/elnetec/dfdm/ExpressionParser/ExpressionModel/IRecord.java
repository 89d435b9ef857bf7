/*
 * Contract for records and their groups. It adds to IData a record-type tag, I/O-processing and
 * read flags, table caching, removal of constraints, and resets of redefinition state.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;

public interface IRecord extends IData
{
    /**
     * String tags passed to setRecordType and returned by getRecordType.
     */
    public interface RecordTypeConstants
    {
    	public static final String ROOT = "Record";
    	public static final String REGULAR = "Group";
    	public static final String XML_ATTRIBUTES = "XML_Attribute";
    	public static final String XML_GROUP = "XML_Group";
    	public static final String XML_FIELD = "XML_Field_Occurs";
    	public static final String XML_MIXED_CONTENT = "XML_Mixed_Content";
    	public static final String SEGMENT = "Segment";
    	public static final String XREF = "XREF";
    }

    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

    public boolean getIOProcessing();
    public void setIOProcessing(boolean doIOProcessing);

    public String getRecordType();
    public void setRecordType(String type);

    public boolean insertSucceeded();
	/**
	 * reset can fail with EngineIOException and cacheTable with EngineException, so callers must
	 * handle both.
	 */
	public void reset() throws EngineIOException;
	public void cacheTable() throws EngineException;
	public void setCached(boolean cached);
	public boolean isCached();

	public boolean isRead();
	public void setIsRead(boolean isRead);

	public void removeAllConstraints();
	
	/**
	 * Minimal length is a long, unlike the int lengths in IData.
	 */
	public long getMinimalLength();
	/**
	 * These methods reset redefinition state for a group, or recursively from a given data node.
	 */
	public void resetGroupRedefinedInfo();
	public void resetRecursivelyRedefinedInfo(IData data);
	public void checkRedefinedRecordOtherwiseMapped();
	public String getIdentifyingString();
}
