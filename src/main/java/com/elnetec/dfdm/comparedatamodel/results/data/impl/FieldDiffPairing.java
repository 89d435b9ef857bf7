/*
 * Pairs one baseline data field with its test counterpart, plus a Boolean flag saying whether the
 * value changed. UpdatesArray reads that flag for each pair to build its string of 1 and 0
 * characters.
 */
package com.elnetec.dfdm.comparedatamodel.results.data.impl;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.data.FieldDiffPairing
 * interface
 * 
 */
public class FieldDiffPairing extends
		com.elnetec.dfdm.comparedatamodel.results.data.FieldDiffPairing
{
	public static final String DEFAULT_NAME = "DefaultFieldDiffPairing";

	public FieldDiffPairing()
	{
		setBaselineField(null);
		setTestField(null);
		setUpdated(Boolean.FALSE);
	}
	
	public FieldDiffPairing(BaseDataField baseF, BaseDataField testF, Boolean update)
	{
		setBaselineField(baseF);
		setTestField(testF);
		setUpdated(update);
	
	}
}
