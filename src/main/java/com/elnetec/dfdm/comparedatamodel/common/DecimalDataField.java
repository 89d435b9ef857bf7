package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps a BigDecimal, and a null reference marks the field as null.
 */
public abstract class DecimalDataField extends BaseDataField implements IDisplayable
{

  private static final String THIS_CLASS_NAME = DecimalDataField.class.getName(); //$NON-NLS-1$
  private static Logger _javaLogger = Logger.getLogger( THIS_CLASS_NAME );
  
  private BigDecimal _value;

  public DecimalDataField()
  {
    super();
  }

  @Override
  public String getValueAsString()
  {
    if (isNull()){
    	return null;
    }
    
    // toString may use exponent form, such as "1E+3". The string constructor in setValueFromString
    // accepts that form back.
    return _value.toString();
  }

  @Override
  public String getDisplayValue()
  {
	  if (isNull()){
		  return "<NULL>"; //$NON-NLS-1$
	  }
	  
	  return getValueAsString();
  }
  
  @Override
  public byte getFieldDataType()
  {
    return IBaseFieldInfo.DECIMAL_DATATYPE;
  }
  
  public BigDecimal getValue()
  {
    return _value;
  }

  @Override
  public void setValue( Object val )
  {
    if( val instanceof BigDecimal )
    	_value = (BigDecimal)val;
    else if( val instanceof Number )
    {
      // Other Number types pass through double and keep its binary value. Integer 5 gives 5, but
      // Float 0.1f becomes a long exact expansion rather than 0.1, and a Long above 2^53 loses its
      // low digits.
      _value = new BigDecimal( ((Number)val).doubleValue() );      
    }
    else
    {
      if( val != null )
      {
        _javaLogger.logp( Level.WARNING, THIS_CLASS_NAME, "setValue", //$NON-NLS-1$
          "Unsupported data type, value will be set to null" ); //$NON-NLS-1$
      }
      setToNull();
    }
  }
  
  @Override
  public boolean isNull()
  {
    if( _value == null )
      return true;
    else
      return false;
  }

  @Override
  public void setToNull()
  {
    _value = null;
  }

  public void setValueFromString( String value )
  {
	  
	  if (value != null){
		  try{
			  // Any parse failure, for example "abc", clears the field instead of throwing.
			  setValue( new BigDecimal( value ) );
		  }
		  catch(Exception e){
			  setValue(null);
		  }
	  }
	  else
		  setValue(null);
  }

  final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
            new EntryAttribute( "Value", true, "getValueAsString", "setValueFromString" ) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  };
  final static EntryChild[] entryChildren = new EntryChild[] {
  };
  final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
  };

  @Override
  public EntryAttribute[] getEntryAttributes()
  {
    return concat( super.getEntryAttributes(), entryAttributes );
  }

  @Override
  public EntryChild[] getEntryChildren()
  {
    return concat( super.getEntryChildren(), entryChildren );
  }

  @Override
  public ObsoleteValue[] getObsoleteValues()
  {
    return concat( super.getObsoleteValues(), obsoleteValues );
  }

  @Override
  @SuppressWarnings("nls")
  public String getElementTag()
  {
    return "DECIMAL_DATA_FIELD";
  }

}
