/*
 * Holds an integer field value as a primitive long with a separate null flag, so the field can be
 * null without a reference. setValue accepts any Number and truncates it through longValue, and
 * setToNull only raises the flag while keeping the previous number. Text goes in and out through
 * setValueFromString and getValueAsString for the Value entry attribute. The IsNull attribute
 * carries the flag as a Boolean.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IntegerDataField extends BaseDataField implements IDisplayable
{

  private static final String THIS_CLASS_NAME = IntegerDataField.class.getName(); //$NON-NLS-1$
  private static Logger _javaLogger = Logger.getLogger( THIS_CLASS_NAME );
  
  /**
   * Valid only while _null is false. The field defaults give a non-null 0 before any setter runs.
   */
  private long _value;
  private boolean _null;

  @Override
  public byte getFieldDataType()
  {
    return IBaseFieldInfo.INTEGER_DATATYPE;
  }
  
  @Override
  public String getValueAsString()
  {
    if (isNull())
    	return null;
    
    return String.valueOf(_value);
  }
  @Override
  public String getDisplayValue()
  {
  	if (isNull()){
  		return "<NULL>"; //$NON-NLS-1$		
  	}
  	return getValueAsString();
  }

  /**
   * Returns the last stored number even after setToNull, so callers must check isNull first.
   */
  public long getValue()
  {
    return _value;
  }

  @Override
  public void setValue( Object val )
  {
    if( val instanceof Long )
    {
      _value = (Long)val;
      _null = false;
    }
    else if( val instanceof Number )
    {
      // longValue drops fractions and keeps only the low 64 bits: Double 3.9 gives 3, and a
      // BigInteger of 2^64 + 5 gives 5.
      _value = ((Number)val).longValue();      
      _null = false;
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
    return _null;
  }

  @Override
  public void setToNull()
  {    
    _null = true;
  }

  public void setValueFromString( String value )
  {
    if( value == null )
    {
      setToNull();
    }
    else
    {
      try
      {
        // parseLong accepts only whole decimal numbers within the long range, so "3.9" or
        // "9223372036854775808" clear the field instead of throwing.
        setValue( Long.parseLong( value ) );
      }
      catch( Exception e )
      {
        setToNull();
      }
    }
  }
  public Boolean getIsNullAsClass()
  {
    return _null;
  }

  /**
   * Used internally when loading from a project file
   * 
   * @param isNull
   */
  public void setIsNullFromClass( Boolean isNull )
  {
    // Only true changes anything. False keeps the state set through the Value entry, and a null
    // Boolean throws when unboxed.
    if( isNull )
      setToNull();
  }

  /**
   * IsNull carries the flag separately because getValueAsString returns null for a null field, so
   * the flag alone records that state.
   */
  final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
            new EntryAttribute( "Value", true, "getValueAsString", "setValueFromString" ), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            new EntryAttribute( "IsNull", true, "getIsNullAsClass", "setIsNullFromClass", Boolean.class, "valueOf" ) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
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
    return "INTEGER_DATA_FIELD";
  }
}
