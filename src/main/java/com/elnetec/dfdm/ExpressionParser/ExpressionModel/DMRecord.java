/*
 * Wraps a Record as a field: its internal class name, JVM descriptor, member type and CW type all
 * name the Record class rather than DMRecord itself.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public final class DMRecord extends DMField
	{
	Record theRecord;
	
	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/Record";
		}

	@Override
	public String getSignature()
		{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/Record;";
		}

	@Override
	public Class<?> getMemberType()
		{
		return Record.class;
		}
	
	@Override
	public Class<?> getCWType()
		{
		return Record.class;
		}
	}
