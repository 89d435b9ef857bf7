/*
 * Concrete text-compare filter type whose only addition to its parent is a default name constant.
 */
package com.elnetec.dfdm.comparedatamodel.results.text.impl;

public class TextDiffFilter extends com.elnetec.dfdm.comparedatamodel.results.text.TextDiffFilter
{
	/**
	 * @uml.property  name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "DefaultTextDiffFilter";
}
