package com.elnetec.dfdm.comparedatamodel.results.data.impl;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.data.DataDiffFilter interface
 * 
 */
public class DataDiffFilter extends
		com.elnetec.dfdm.comparedatamodel.results.data.DataDiffFilter
{
	/**
	 * Registered name for this default filter; the class adds no behavior to the parent.
	 */
	public static final String DEFAULT_NAME = "DefaultDataDiffFilter";

}
