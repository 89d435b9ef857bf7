/*
 * Holds a floating-point field value as a primitive double with a separate null flag, because a
 * primitive cannot itself be null. setValue accepts any Number and converts it with doubleValue,
 * while setToNull only raises the flag and leaves the last number in place. The Value and IsNull
 * entry attributes carry the value as text and the flag as a Boolean. A null field writes no Value
 * text, and setIsNullFromClass then restores the flag.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FloatDataField extends BaseDataField implements IDisplayable
{

  private static final String THIS_CLASS_NAME = FloatDataField.class.getName(); //$NON-NLS-1$
  private static Logger _javaLogger = Logger.getLogger( THIS_CLASS_NAME );
  
  /**
   * Meaningful only while _null is false. With no setter called, the field defaults give a
   * non-null 0.0.
   */
  private double _value;
  private boolean _null;
  
  @Override
  public byte getFieldDataType()
  {
    return IBaseFieldInfo.FLOAT_DATATYPE;
  }

  @Override
  public String getValueAsString()
  {
    if (isNull())
    	return null;
    
    // String.valueOf(double) writes the shortest form, so 1.5 gives "1.5" and 1e10 gives "1.0E10";
    // Double.parseDouble reads both back unchanged.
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

  public double getValue()
  {
    // Returns the last stored number even when the field is null, so callers must check isNull
    // first.
    return _value;
  }

  @Override
  public void setValue( Object val )
  {
    if( val instanceof Double )
    {
      _value = (Double)val;
      _null = false;
    }
    else if( val instanceof Number )
    {
      // Long, BigDecimal and other Numbers are narrowed to double, so a long above 2^53 may lose
      // its low digits.
      _value = ((Number)val).doubleValue();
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
        // parseDouble also accepts "NaN" and "Infinity". Text it rejects, such as "1,5", clears
        // the field instead of throwing.
        setValue( Double.parseDouble( value ) );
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
    // Only true has an effect. False leaves the flag as the Value setter set it, and a null
    // Boolean throws when unboxed.
    if( isNull )
      setToNull();
  }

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
    return "FLOAT_DATA_FIELD";
  }
}
