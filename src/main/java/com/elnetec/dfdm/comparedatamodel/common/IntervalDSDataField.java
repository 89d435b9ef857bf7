/*
 * Wraps an Oracle INTERVALDS day-to-second interval as a data field value and holds null when no
 * interval is set. setValue accepts only INTERVALDS objects and logs and clears the field for
 * other non-null values. Text crosses the Value entry attribute as the interval's toString output
 * going out and through the INTERVALDS string constructor coming in. getDisplayValue shows that
 * same text, or "<NULL>" for a null field. Unlike the other field classes here, it is concrete
 * rather than abstract.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sql.INTERVALDS;

public class IntervalDSDataField extends BaseDataField implements IDisplayable
{

  private static final String THIS_CLASS_NAME = IntervalDSDataField.class.getName(); //$NON-NLS-1$
  private static Logger _javaLogger = Logger.getLogger( THIS_CLASS_NAME );
  
  /**
   * A null reference is the null state; isNull checks only this reference.
   */
  private INTERVALDS _value;

  @Override
  public byte getFieldDataType()
  {
    return IBaseFieldInfo.INTERVAL_DAY_TO_SECOND;
  }
  @Override
  public String getValueAsString()
  {
    if (isNull()){
    	return null;
    }
    
    // setValueFromString passes this same toString text back to the INTERVALDS constructor when
    // values are loaded.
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
  public INTERVALDS getValue()
  {
    return _value;
  }

  @Override
  public void setValue( Object val )
  {
    // A null argument clears the field silently; other values that are not INTERVALDS log a
    // warning first.
    if( val instanceof INTERVALDS)
    	_value = (INTERVALDS)val;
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
	  
    if( value == null )
    {
      setToNull();
    }
    else
    {
        // Only a NumberFormatException from the INTERVALDS constructor is caught and turned into a
        // null field; any other exception it throws leaves this method.
        try
		{
		  setValue( new INTERVALDS(value) );
        }
		catch(NumberFormatException e)
		{
		  setToNull();    
		}
    }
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
    return "INTERVAL_DS_DATA_FIELD";
  }

}
