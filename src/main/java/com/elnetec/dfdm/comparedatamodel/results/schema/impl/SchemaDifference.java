/*
 * Concrete schema difference with three ways to start: fixed defaults, or a diff type and text
 * line, optionally with baseline and test line numbers.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;

public class SchemaDifference
extends com.elnetec.dfdm.comparedatamodel.results.schema.SchemaDifference
{

	/**
	 * Name of the default schema difference.
	 */
	public static final String DEFAULT_NAME = "DefaultSchemaDifference";

	/**
	 * Defaults are zero IDs and line numbers with type INSERT.
	 */
	public SchemaDifference()
	{
		super();
		setDiffID(0l);
		setPairingID(0l);
		setDiffType(DiffType_ENUM.INSERT);
		setBaseLineNumber(0l);
		setTestLineNumber(0l);
	}

	public SchemaDifference ( DiffType_ENUM type, String dataLine )
	{
		super();
		setDiffType(type);
		setTextDataLine(dataLine);
	}

	public SchemaDifference ( DiffType_ENUM type, String dataLine, long baselineNumber, long testNumber )
	{
		super();
		setDiffType(type);
		setTextDataLine(dataLine);
		setBaseLineNumber( baselineNumber );
		setTestLineNumber( testNumber );
	}
}
