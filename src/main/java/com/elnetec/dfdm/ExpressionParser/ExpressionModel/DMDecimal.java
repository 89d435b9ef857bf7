package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWPacked;

import java.math.BigDecimal;
import java.util.logging.Logger;

/** Represents a decimal value as a field type.
 */
public final class DMDecimal extends DMBinaryType implements Cloneable
{
	private final static String THIS_CLASS_NAME = DMDecimal.class.getName();
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	private BigDecimal _value;
	
	/**
	 * Selects the encoding:
	 * false = use zoned
	 * true = use packed
	 */
	private boolean _packed;
	private boolean _invalidValue = false;
	
	private byte[] _byteValue;
	
	public static final BigDecimal NULLVALUE = new BigDecimal(0);

	// High nibble values of the packed digits 0-9
	public static final char[] PACKED_FIRST_NIBBLE = { 0x00, 0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, 0x80, 0x90 };
	// Low nibble values of the packed digits 0-9
	public static final char[] PACKED_SECOND_NIBBLE = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09 };
	public static final char[] PACKED_SIGN_NIBBLE = {};
	// Zone nibbles (ASCII and EBCDIC)
	public static final char[] ZONED_FIRST_NIBBLE = { 0x30, 0xf0 };
	// Digit nibbles of the zoned digits 0-9
	public static final char[] ZONED_SECOND_NIBBLE = { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09 };
	public static final char[] ZONED_SIGN_NIBBLE = {};

	public DMDecimal()
	{
		_value = new BigDecimal(0);	
	}

	public DMDecimal( BigDecimal value )
	{
		_value = value;	
	}
	
	private DMDecimal( DMDecimal orig )
	{
		super( orig );
		
		_value = orig._value;
		_packed = orig._packed;
	}
	
    private DMDecimal( boolean packed )
    {
	      _packed = packed;
    }
	
    public boolean getPacked()
    {
    	return _packed;
    }
    
    public void setPacked(boolean packed)
    {
    	_packed = packed;
    }
    
    public synchronized BigDecimal getValue()
    {
    	_isMapped = true;
		if ( this.isNull() )
			return NULLVALUE;
		else
			return _value;
    }
    
    public byte[] getByteValue()
    {
    	return _byteValue;
    }
    
    public boolean isInvalidValue()
    {
    	return _invalidValue;
    }

	/**
	* Convert the supplied object argument to a Java value represented by this
	* class and return it as an Object.
	*
	* @param Object valueObj The value to be converted and returned.
	*
	* @return The converted object.
	*/
    @Override
    public Object convertToValueObject(Object valueObj) 
    {
    	BigDecimal bigDec = null;
    	
    	if ( valueObj != null ) 
    	{
    		if ( valueObj instanceof BigDecimal )
    			bigDec = (BigDecimal)valueObj;
    		else
    			bigDec =  new BigDecimal( valueObj.toString().trim() );
    	}
    	
		return bigDec;
    }

	//Don't know if we could call BigDecimal.toString(), because DMDecimal's attribute
	//_scale and the scale of _value(BigDecimal) could be different.
	//scaled Decimal (ex. scale == 2 : 123.4 --> 123.40) 
	public String toString(BigDecimal  value, int scale) {

		String s = value.toString();
		if(scale == 0)
			return s;	
		
		StringBuffer sb =  new StringBuffer(s);
		int length = s.length();
		int pos = s.indexOf("."); 
		int currentScale = 0;
	   
		if(pos == -1)
			sb.append(".");
		else
			currentScale = length -pos -1;
				
		int digits = scale - currentScale;
		if(digits > 0) {
			for(int i = 0; i < digits; i++)
		    	sb.append("0");
	    //if the attribute scale of DMDecimal is less than BigDecimal's scale, 
	    //set the sb to scale number of digits after period(.) 	
		} else if(digits < 0) 
			sb.setLength(length + digits);
						
		return new String(sb);
	}


    /**
     * No data is stored; always returns true.
     * @param bytes The bytes to put into the rowset
     * @param length The number of bytes from which data must be copied
     * @return True
     */
    @Override
    public boolean putData(byte[] bytes, int length)
            throws EngineException
    {

    	return true;
        		
    }

    /**
     * No data is copied; returns the field length.
     *
     * @param bytes The bytes to copy data into
     * @return the field length
     */
    @Override
    public int getData(byte[] bytes) throws EngineException
    {
		int length = getLength();
    	
    	return length;
    }

    /** Duplicate this class.
     * @return The copy.
     */
    @Override
    public Object clone()
    {
        return new DMDecimal( this );
    }

	@Override
	public String toString()
	{
		if ( this.isNull() )
			return "null";
		else if(_value == null) {
			return "null";
		}
		
		return _value.toString();
	}
	
	@Override
	DMField newField()
	{
		return new DMDecimal(_packed);
	}

    @Override
    public String getJavaName()
    {
          return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMDecimal";
     }

    @Override
    public String getSignature()
    {
          return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMDecimal;";
    }

    
    @Override
    public void setDefaultAttributes()
    {
    	setBinary(true);
    	setLength(8);
    }
    
    @Override
    public boolean isNumericField()
    {
       return true;
    }
    
    @Override
	public Class<?> getCWType() { return _packed ? CWPacked.class : CWDecimal.class; }
   
}
