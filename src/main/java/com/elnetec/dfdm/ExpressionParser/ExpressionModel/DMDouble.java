package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWFloat;

import java.text.NumberFormat;

/**
 * 
 *         This is the Double implementation. 
 */
public final class DMDouble extends DMBinaryType implements Cloneable
{
	 double	_value;
	 
	 NumberFormat _numberFormat;
	
	 /**
	     *Constructor.
	     */
	public DMDouble()
	{
		_value = 0;
		init();
	}
	 /**
	    *
	    * Constructor.
	    *
	    *@param v value.
	    */
	public DMDouble(String v)
	{
		// Throws NumberFormatException for text that is not a number and NullPointerException for
		// null.
		_value = new Double( v ).doubleValue();
		init();
	}
	 /**
	    * Constructor.
	    *@param orig DMDouble.
	    */
	private DMDouble(DMDouble orig)
	{
		super( orig );
		_value	= orig._value;
	}		
	
	void init()
	{
	}
	/**
	    * Get the value.
	    *
	    *@return Double value.
	    */
    public synchronized double getValue()
    {
        // Reading the value marks the field as mapped, even when it is null.
        _isMapped = true;
        if( isNull() )
        {
        	// A null field reads as this fixed value, which is Long.MIN_VALUE converted to double,
        	// instead of its stored value; check isNull() to tell it from a real number.
        	return -9.223372036854776E18;
        }
        return _value;
    }
    
	/**
	 * Null input gives null; other Numbers go through doubleValue(), and anything else is parsed
	 * from its trimmed toString(), which throws NumberFormatException on text that is not a
	 * number.
	 */
	public Object convertToValueObject(Object valueObj) {
		Double doubleValue = null;
		if (valueObj != null)
		{
			if (valueObj instanceof Double) {
				doubleValue = (Double)valueObj;
			} else if (valueObj instanceof Number) {
				double dVal = ((Number)valueObj).doubleValue();
				doubleValue = new Double(dVal);
			} else {
				doubleValue = new Double(valueObj.toString().trim());
			}
		}
		return doubleValue;
	}
	
	/**
	    * Return the String representation of the double.
	    * @return String.
	    */
	public String toString()
	{
		if( isNull() )	
			return "null";
		return _value+"";
	}
	
	/**
	    * Clone the DMDouble.
	    * return Object The DMDouble.
	    */
	public Object clone() 
	{
		return new DMDouble(this);
	}
	
	/**
	    * Create a new empty field of this type.
	    *return DMField.
	    */
	DMField newField()
	{
		return new DMDouble();
	}
	
	public String getJavaName()
	{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMDouble";
	}
	
	public String getSignature()
	{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMDouble;";
	}
	public void setDefaultAttributes(){
		this.setBinary(true);
		// Eight bytes, the full width of a double.
		this.setLength(8);
	}
	
	public Class<?> getCWType()
	{
		return CWFloat.class;
	}
	
	@Override
	public boolean isNumericField() {
		return true;
	}
}
