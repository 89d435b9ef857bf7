/*
 * Contract shared by fields, groups, unions and records, which all extend it. It covers layout
 * (length, maximum size, fixed length, file position, byte offset, delimiters, endianness and
 * encoding). It also covers redefinition bookkeeping, meaning what a node redefines, which nodes
 * redefine it and Boolean masks. The rest is schema metadata such as primary-key order, required
 * and choice membership.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.ArrayList;
import java.util.Enumeration;

public interface IData extends INode {
    public static String copyRight = "Example Corporation 100 Sample Road Sampletown, ST 00000 This source code listing contains information that is proprietary to Example Corporation and may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or parties without express written permission from Example Corporation.";

	public void preExecute();
	public boolean isFixedLength();
	public boolean hasPredelimiterBeenRead();

	public boolean isRedefines();
	public boolean isRedefineWritten();
	public boolean isInheritedRedefines();
	public boolean isRecordAreaRedefineOverlay();
	public boolean isRedefined();
	/**
	 * Redefinition is recorded from both sides. A node keeps the nodes that redefine it through
	 * addRedefiner and getRedefiners, while setRedefinedData and getRedefinedData hold the node it
	 * redefines.
	 */
	public void addRedefiner(IData redefiner);
	public void resetRedefinerEntry(IData redefiner);
	public Enumeration<IData> getRedefiners();
	
	public IData getLastRedefiner();
	public IData getLastRedefinerWithMask();

	public boolean isMapped();
	public boolean isInsideChoice();
	public int getLength();
	public byte[] getPredelimiter();
	public byte[] getPostdelimiter();
	public String getTrueName();
	public String getSQLTrueName();
    public String getEncoding();

	public IData getRedefinedData();
	public IData getRedefinedBaseRecord();
	public ArrayList<Boolean> getGroupRedefineMask();
	public ArrayList<Boolean> getRedefineMask();
	public void setRedefineMask(ArrayList<Boolean> redefineMask);
	public long getFilePosition();
	/**
	 * Returns the concrete Data type rather than IData.
	 */
	public Data getChildWithTrueName(String name);

	public void setMaxSize(int maxSize);
	public int getMaxSize();
	/**
	 * File position and byte offset are long, while length and maximum size stay int.
	 */
	public void setFilePosition(long position);
	public void setByteOffset(long offset);
	
	public void setRedefinedData(IData redefinedData);
	
	public void setRedefineWritten(boolean redefineWritten);
	public void setInheritedRedefines(boolean irds);
	public void setFixedLength(boolean fl);
	
	public void setTrueName(String trueName);
	public void setLength(int length);
	public void setLengthNoClear(int length);
	public void setLengthDeterminer(IField determiner);
	public void setHasPredelimiterBeenRead(boolean hasPredelimiterBeenRead);
	
	public void setEndian(int endian);
	public int getEndian();

	public String getDataTypeEncoding();
	public void setDataTypeEncoding(String encoding);
	
	public int getTotalLength();
	public void setOrigDatatype(String type);
	public String getOrigDatatype();
	
	/**
	 * The remaining members are setter and getter pairs for schema metadata; primary-key order is
	 * kept as a short.
	 */
	public void setIsPrimaryKey(boolean isPrimaryKey);
	public boolean isPrimaryKey();
	public void setPrimaryKeySequence(short sequenceNumber);
	public short getPrimaryKeySequence();
	public void setDataType(String dataType);
	public String getDataType();
	public void setIsRequired(boolean isRequired);
	public boolean isRequired();
	public void setIsPartOfChoice(boolean isPartOfChoice);
	public boolean isPartOfChoice();
    public boolean supportsMultiThreadedReads();
}
