package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class IntervalDSMetaField extends com.elnetec.dfdm.comparedatamodel.specification.IntervalDSMetaField
{
	/**
	 * IntervalDSMetaField
	 * Constructor
	 */
	public IntervalDSMetaField() {}

	/**
	 * IntervalDSMetaField
	 * @param fieldName
	 * @param dbRealTypeName
	 * @param colSize
	 * @param dayPrecision
	 * @param fractionalSeconds
	 * @param defaultValue
	 * @param dbFieldNullable
	 * @param ordinalPosition
	 */
	public IntervalDSMetaField(String fieldName, String dbRealTypeName,
						   int colSize, int dayPrecision, int fractionalSeconds,
						   String defaultValue,
						   boolean dbFieldNullable, int ordinalPosition) 
	{
		// init takes no day precision or fractional seconds, so these two are set separately after
		// it.
		init(fieldName, dbRealTypeName, colSize, defaultValue, dbFieldNullable, ordinalPosition);
		setDayPrecision(dayPrecision);
		setFractionalSeconds(fractionalSeconds);
	}
}
