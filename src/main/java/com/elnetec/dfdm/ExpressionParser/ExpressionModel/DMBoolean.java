/*
 * Boolean field value; every constructor sets the encoding to Display. getValue marks the field as
 * mapped, and clone copies the base field state along with the value.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWBoolean;

/** Represents an boolean as a field type.
 */
public final class DMBoolean extends DMField implements Cloneable
{
  private boolean _value;

  public DMBoolean()
  {
    _value = false;

	// boolean is display
	setDataTypeEncoding("Display");
  }

  public DMBoolean(boolean value)
  {
    _value = value;
	
	// boolean is display
	setDataTypeEncoding("Display");
  }

  public DMBoolean( String text )
  {
  	// Only text equal to true, ignoring case, gives true; null or any other text gives false.
  	_value = ( text != null ) && text.toLowerCase().equals("true");
	
	// boolean is display
	setDataTypeEncoding("Display");
  }
    
  private DMBoolean(DMBoolean orig)
  {
  	super( orig );
  	
    _value = orig._value;
	
	// boolean is display
	setDataTypeEncoding("Display");
  }
  
  public synchronized boolean getValue()
  {
      // Reading the value sets _isMapped even when the field is null; only toString checks isNull.
      _isMapped = true;
       return _value;
  }

  @Override
  public String toString()
  {
    if ( this.isNull() )
        return "null";

    return "" + _value;
  }

    
    @Override
    public void setDefaultValue(String defaultValue)
    {
    	// true and false in any case are stored as 1 and 0, other text is kept as given, and null
    	// clears the default.
    	if ( defaultValue != null )
    	{
	    	if ( defaultValue.equalsIgnoreCase("false") )
	    	{
	    		m_defaultValue = "0";
	    	}
	    	else if ( defaultValue.equalsIgnoreCase("true") )
	    	{
	    		m_defaultValue = "1";
	    	}
	    	else
	    	{
	        	m_defaultValue = defaultValue;
	    	}
    	}
    	else
    		m_defaultValue = null;
    }
    
  /** Duplicate this class.
     * @return The copy.
     */
  @Override
  public Object clone()
  {
  	return new DMBoolean( this );
  }
  
    @Override
 	public Class<?> getCWType() { return CWBoolean.class; }
    
    @Override
    DMField newField()
    {
    	// Returns a new false-valued field without copying any state from this one.
    	return new DMBoolean();
    }
}
