package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

/**
 * Default implementation of a SchemaDiffFilter.
 *
 * @see SchemaDifference#DEFAULT_NAME
 */
public class SchemaDiffFilter extends com.elnetec.dfdm.comparedatamodel.results.schema.SchemaDiffFilter {

	/**
	 * Name of the default schema difference filter.
	 */
	public static final String DEFAULT_NAME = "DefaultSchemaDiffFilter";
}
