/*
 * Holds a 64-bit integer field of the expression model and moves it between Java objects, text and
 * raw byte buffers. getValue marks the field mapped and returns Long.MIN_VALUE while it is null.
 * getData later writes the value into a caller's buffer: it zeroes the value first if nothing
 * mapped the field, and for binary fields packs it through longToBytes using the field's length
 * and endian setting. Static helpers pack and unpack integers of any byte length in either byte
 * order.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWInteger;

import java.text.DecimalFormat;

/**
 * 
 *         This is the Long implementation
 */
public final class DMLong extends DMBinaryType implements Cloneable
{
	 long	_value;
	
	DecimalFormat _form = null;
 	/**
	    * Constructor.
	    */
	public DMLong()
	{
		_value = 0;
	}
 	
	/**
	    * Constructor.
	    *
	    *@param p value.
	    */
	public DMLong( long p )
	{
		_value = p;
	}
	
 	/**
	    * Constructor.
	    *
	    *@param v value.
	    */
	public DMLong( String v )
	{
		_value = Long.parseLong( v );
	}
 	/**
	    * Constructor.
	    *
	    *@param orig DMLong
	    */
	private DMLong( DMLong orig )
	{
		super( orig );
		_value = orig._value;
	}	
  	/**
	    * get value
	    *
	    *@return long value.
	    */
    public synchronized long getValue()
    {
        _isMapped = true;
        if( isNull() )
        {	
        	// Long.MIN_VALUE stands for null here, so callers cannot tell a stored Long.MIN_VALUE
        	// from a null field through this method.
        	return Long.MIN_VALUE;
        }	
        return _value;
    }
    	 /**
	    * Convert the given object to a Long.
	    *
	    *@return Long value, or null.
	    */
	public Object convertToValueObject(Object valueObj) {
		Long longValue = null;
		if (valueObj != null)
		{
			// A Long is returned as is, and other Numbers are narrowed by longValue, so 3.9
			// becomes 3; anything else is parsed from its trimmed text, which throws
			// NumberFormatException for text such as "3.9".
			if (valueObj instanceof Long) {
				longValue = (Long)valueObj;				
			} else if (valueObj instanceof Number) {
				long lVal = ((Number)valueObj).longValue();
				longValue = new Long(lVal);
			} else {
				longValue = new Long(valueObj.toString().trim());
			}
		}
		return longValue;
	}
    
    // this method will
    // convert bytes to long
    public static long bytesToLong(byte[] b,int length, boolean signed, int endian) 
    {
    	long value =0;
    	// Endian 0 reads big-endian (first byte most significant) and any other value reads
    	// little-endian; length must be at most 8. When signed, the most significant byte is not
    	// masked, so its sign fills the upper bits: {0xFF,0xFE} with length 2, big-endian, gives
    	// -2 signed and 65534 unsigned.
    	if(endian == 0)
    	{
    		if(signed)
    		{
    			value |= ((long)b[0]) << (8 * (length-1));
    			for(int i=1; i<length; i++)
    				value |= ((long)b[i]&0xff) << (8 * (length-i-1));
    		}
    		else
    		{
    			for(int i=0; i<length; i++)
    				value |= ((long)b[i]&0xff) << (8 * (length-i-1));			
    		}		
    	}
    	else
    	{
    		if(signed)
    		{
    			int i=0;
    			for(i=0; i<length-1; i++)
    				value |= ((long)b[i]&0xff) << (8 * i);
    			// After the loop i equals length-1, so this adds the last, most significant byte
    			// unmasked to carry its sign.
    			value |= ((long)b[i]) << (8 * i);								    
    		}
    		else
    		{
    			for(int i=0; i<length; i++)
    				value |= ((long)b[i]&0xff) << (8 * i);			
    		}		
    	}
    	return value;
    }
 
    public static int bytesToInt(byte[] b,int length, boolean signed, int endian) 
    {
    	// Works like bytesToLong but in 32-bit arithmetic, so length should not exceed 4.
    	int value =0;
    	if(endian == 0)
    	{
    		if(signed)
    		{
    			value |= ((int)b[0]) << (8 * (length-1));
    			for(int i=1; i<length; i++)
    				value |= ((int)b[i]&0xff) << (8 * (length-i-1));
    		}
    		else
    		{
    			for(int i=0; i<length; i++)
    				value |= ((int)b[i]&0xff) << (8 * (length-i-1));			
    		}		
    	}
    	else
    	{
    		if(signed)
    		{
    			int i=0;
    			for(i=0; i<length-1; i++)
    				value |= ((int)b[i]&0xff) << (8 * i);
    			value |= ((int)b[i]) << (8 * i);								    
    		}
    		else
    		{
    			for(int i=0; i<length; i++)
    				value |= ((int)b[i]&0xff) << (8 * i);			
    		}		
    	}
    	return value;
    }
 
	/**
	    * Put data.
	    *
	    *@param b byte array.
	    *@param length length.
	    */
	public boolean putData( byte[] b, int length ) throws EngineException
	{
			// Only the length is consulted: zero marks the field null, and any other length clears
			// null.
			if( length==0 ) { 
				setNull(true); 
				return true; 
			}
				
			setNull(false);
		return true;
	}
	
	public static void longToBytes(long value, byte[] b,int length, int endian) 
    {
		if(endian == 0)
    	{	    			
    		// Writes the low length bytes of value; >>> with the 0xff mask keeps each byte free of
    		// sign bits. For 258 with length 2, endian 0 gives {0x01,0x02} and any other endian
    		// gives {0x02,0x01}.
    		for(int i=0; i<length; i++)
    			b[i] = (byte)((value >>> (8 * (length-i-1))) & 0xff);
    	}
    	else
    	{
    		for(int i=0; i<length; i++)
    			b[i] = (byte)((value >>> (8 * i)) & 0xff);			
    	}		
    }
	 public static void intToBytes(int value, byte[] b,int length, int endian) 
	    {
			if(endian == 0)
	    	{	    			
	    		for(int i=0; i<length; i++)
	    			b[i] = (byte)((value >>> (8 * (length-i-1))) & 0xff);
	    	}
	    	else
	    	{
	    		for(int i=0; i<length; i++)
	    			b[i] = (byte)((value >>> (8 * i)) & 0xff);			
	    	}		
	    }
	/**
	    *Get data. An unmapped field writes zero.
	    *
	    *@param b byte array.
	    */
	public int getData( byte[] b ) throws EngineException
	{
        // A field never read through getValue or set by setMapped(true) writes zero rather than
        // its stored value.
        if( !_isMapped ) _value = 0;
		
        if(isBinary())
			longToBytes(_value, b, getLength(), getEndian());
		else
			b = convertNumericAndDisplayValuesToBytes(b);		
		// Returns the configured field length, not a count of bytes actually changed.
		return getLength();        
	}

	public byte[] convertNumericAndDisplayValuesToBytes(byte[] b) throws EngineException {
		return b;
	}

	/**
	    * toString
	    *
	    *@return String
	    */
	public String toString()
	{
		if( isNull() )
			return "null";
		return _value+"";
	}

	/**
	    * Clone.
	    *return Object
	    */
	public Object clone()
	{
		return new DMLong(this);
	}
	
	
	/**
	    *
	    *Create a new empty field of this type.
	    *@return DMField
	    */
	DMField newField()
	{
		return new DMLong();
	}

	public String getJavaName()
	{
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMLong";
	}
	
	public String getSignature()
	{
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMLong;";
	}
	public void setDefaultAttributes(){
		// Eight binary bytes match the width of a long, so longToBytes writes the whole value.
		this.setBinary(true);
		this.setLength(8);
		
	}
	
	public Class<?> getCWType()
	{
		return CWInteger.class;
	}
	
	@Override
	public boolean isNumericField() {
		return true;
	}
}
