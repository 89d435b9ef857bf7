/*
 * Concrete parameter set whose constructor names it DefaultParamSet, not the separate DEFAULT_NAME
 * value.
 */
package com.elnetec.dfdm.datamodel.concrete;

@SuppressWarnings("serial")
public class ParamSet
extends com.elnetec.dfdm.datamodel.ParamSet
{
	public static final String DEFAULT_NAME = "PARAM";	
	public static final String DEFAULT = "DefaultParamSet";	
	
	public ParamSet()
	{
    	super();
    	setName(DEFAULT);
	}
	
}
