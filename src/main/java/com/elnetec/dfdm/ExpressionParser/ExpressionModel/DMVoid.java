/*
 * Models a field with no value: writes are refused, reads yield zero, setJust ignores its
 * argument, and its CW type is the primitive void class.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class DMVoid extends DMField
	{
	
	@Override
	public String toString()
		{
		return "void";
		}

	@Override
	public boolean putData(byte[] b, int length)
		{
		return false;
		}

	@Override
	public int getData(byte[] b)
		{
		return 0;
		}

	@Override
	public void setJust(int j)
		{
		}

	@Override
	public int getJust()
		{
		return 0;
		}

	@Override
	public Class<?> getCWType()
		{
		// void.class is the Class object for the void keyword, so it matches no reference type.
		return void.class;
		}

	@Override
	DMField newField()
		{
		return new DMVoid();
		}

	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMVoid";
		}
	
	@Override
	public String getSignature()
		{

		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMVoid;";
		}
	}
