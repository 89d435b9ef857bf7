package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class ComparisonFieldPair
       extends com.elnetec.dfdm.comparedatamodel.specification.ComparisonFieldPair 
{
	public ComparisonFieldPair()
	{
	}
	
	/**
	 * constructor
	 * @param baseMetaFieldName the base field name
	 * @param testMetaFieldName the test field name
	 */
	public ComparisonFieldPair(String baseMetaFieldName, String testMetaFieldName)
	{
		// The confidence level is left null when only the two field names are given.
		this.init(null, baseMetaFieldName, testMetaFieldName);
	}
	
	/**
	 * constructor
	 * @param mappingConfidenceLevel the field mapping confidence level
	 * @param baseMetaFieldName the base field name
	 * @param testMetaFieldName the test field name
	 */
	public ComparisonFieldPair(Float mappingConfidenceLevel, String baseMetaFieldName, String testMetaFieldName)
	{
		// Both public constructors funnel through init, so the setters run in one fixed order.
		this.init(mappingConfidenceLevel,
				  baseMetaFieldName,
				  testMetaFieldName);
	}
	
	private void init(Float mappingConfidenceLevel, String baseMetaFieldName, String testMetaFieldName)
	{
		this.setMappingConfidenceLevel(mappingConfidenceLevel);
		this.setBaseMetaFieldName(baseMetaFieldName);
		this.setTestMetaFieldName(testMetaFieldName);
	}
}
