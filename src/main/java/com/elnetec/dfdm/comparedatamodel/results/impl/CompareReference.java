package com.elnetec.dfdm.comparedatamodel.results.impl;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.CompareReference interface
 * 
 */
public class CompareReference extends
		com.elnetec.dfdm.comparedatamodel.results.CompareReference
{

}
