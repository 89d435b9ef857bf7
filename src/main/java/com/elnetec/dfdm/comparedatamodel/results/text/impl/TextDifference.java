package com.elnetec.dfdm.comparedatamodel.results.text.impl;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

public class TextDifference extends com.elnetec.dfdm.comparedatamodel.results.text.TextDifference
{
	/**
	 * @uml.property  name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "DefaultTextDifference";

	/**
	 * Constructor - sets values to defaults
	 */
    public TextDifference () 
	{
    	// A default difference is an insert with zero IDs and zero line numbers, and no text line
    	// set.
    	setDiffID(0); 
		setPairingID(0); 
		setDiffType(DiffType_ENUM.INSERT); 
		setBaseLineNumber(0); 
		setTestLineNumber(0); 
	}
  
	/**
	 * Constructor - sets values to the provided values
	 * @param dType
	 * @param d
	 */
    public TextDifference (DiffType_ENUM dType, String d)
	{
		// Only the type and text are set here, so the IDs and line numbers keep the base class's
		// starting values.
		setDiffType(dType); 
    	setTextDataLine(d); 
	}

	/**
	 * Constructor - sets values to the provided values
	 * @param dType
	 * @param d
	 * @param blNumber
	 * @param tsNumber
	 */
    public TextDifference (DiffType_ENUM dType, String d, long blNumber, long tsNumber)
	{
		setDiffType(dType); 
    	setTextDataLine(d); 
    	setBaseLineNumber(blNumber); 
    	setTestLineNumber(tsNumber); 
	}
}
