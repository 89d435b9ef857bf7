/*
 * Keeps a numeric field value as a BigDecimal and converts other Number types and decimal text
 * into it. setValue picks a conversion for each argument type; anything that is not a Number,
 * including null, leaves the field null. setValueFromString and getValueAsString carry the value
 * through the Value entry attribute in BigDecimal's string form. getDisplayValue shows that same
 * text, or "<NULL>" for a null field.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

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
    
    // BigDecimal.toString keeps the scale and may use exponent notation: "1.50" stays "1.50", and
    // "1e3" comes back as "1E+3".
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
    else if( val instanceof BigInteger )
      _value = new BigDecimal( (BigInteger)val );
    else if( val instanceof Long || val instanceof Integer || val instanceof Short || val instanceof Byte )
      _value = BigDecimal.valueOf( ((Number)val).longValue() );
    else if( val instanceof Float )
      _value = new BigDecimal( val.toString() );
    else if( val instanceof Number )
    {
      // Other Number types pass through double and keep its binary value. Integer types and
      // BigInteger are kept exactly, and Float uses its shortest decimal form, so 0.1f gives 0.1.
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
	  
	  // Any parse failure, such as "abc" or "1,5", clears the field through setValue(null), which
	  // logs no warning because the argument is null.
	  if (value != null){
		  try{
			  setValue( new BigDecimal( value ) );
		  }
		  catch(Exception e){
			  setValue(null);
		  }
	  }
	  else
		  setValue(null);
  }

  /**
   * The Value entry binds to getValueAsString and setValueFromString by name, so renaming either
   * method must be matched here.
   */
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
