/*
 * Models a field whose data type is labelled Unsupported: it holds no data, refuses writes,
 * reports zero for reads and justification, and names its own class as its CW type.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public class DMUnsupported extends DMField
{
	public DMUnsupported()
	{
		// The label is set at construction, so every instance reports the Unsupported data type.
		super.setDataType("Unsupported");
	}
	public String toString()
	{
		return "Unsupported";
	}
	public boolean putData( byte[] b, int length )
	{
		// Returning false reports that the bytes were not stored.
		return false;
	}
	public int getData( byte[] b )
	{
		return 0;
	}
	public void setJust(int j)
	{
		;			
	}
	public int getJust()
	{
		return 0;
	}
	public  Class<?> getCWType()
	{
		return DMUnsupported.class;
	}
	/**
	 * Each call returns a fresh instance of the same kind.
	 */
	DMField newField()
	{
		return new DMUnsupported();
	}

	@Override
	public String getJavaName()
		{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMUnsupported";
		}

	@Override
	public String getSignature()
		{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMUnsupported;";
		}
}
