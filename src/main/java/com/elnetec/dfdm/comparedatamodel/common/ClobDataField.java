/*
 * Holds a JDBC Clob as a data field value and shows it for display without exposing its text as a
 * string. setValue accepts only Clob objects and turns anything else into null, which isNull and
 * the length and character methods check before they touch the Clob. The display value is always a
 * fixed placeholder, while the IDisplayable methods read at most a caller-chosen number of
 * characters from the Clob's character stream. Entry attributes, children and obsolete values are
 * the parent's lists combined with this class's own.
 */
package com.elnetec.dfdm.comparedatamodel.common;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ClobDataField extends BaseDataField implements IDisplayable
{

  private static final String THIS_CLASS_NAME = ClobDataField.class.getName(); //$NON-NLS-1$
  private static Logger _javaLogger = Logger.getLogger( THIS_CLASS_NAME );
  
  /**
   * Returned by getDisplayValue in place of the Clob's contents whether the field is null or not.
   */
  protected static final String LONGTEXT = "<Long Text>"; //$NON-NLS-1$
  
  /**
   * A null reference is the null state; isNull tests only this reference.
   */
  private Clob _value;

  @Override
  public byte getFieldDataType()
  {
    return IBaseFieldInfo.CLOB_DATATYPE;
  }
  
  @Override
  public String getDisplayValue()
  {
    // The clob's contents are shown as a placeholder text
    return LONGTEXT;
  }  
  
  @Override
  @SuppressWarnings("deprecation")
  public String getValueAsString()
  {
    return getterNotSupported();
  }
  
  @Override
  public int getDisplayableValueLength()
  {
    int len = 0;
    if( !isNull() )
    {
      try
      {
        // A SQLException from the Clob leaves the length at 0, the same result as a null field.
        len = (int)_value.length();        
      }
      catch( SQLException sqle )
      {        
      }
    }
    return len;
  }

  //This method will return a partial value
  @Override
  public char[] getDisplayableValueAsCharArray( int maxSize )
  {
    char[] array = null;
    if( isNull() )
    {
      array = new char[0];
    }
    else
    {
      Reader rdr = null;
      try
      {
        // Try to read in all the clob's contents up to the max size
        rdr = _value.getCharacterStream();
        long clobLen = _value.length();
        // The array size is the smaller of the Clob length and maxSize: a 500-character Clob with
        // maxSize 80 gives 80 slots, and a 30-character one gives 30. A negative maxSize makes the
        // allocation throw, and the catch turns that into an empty array.
        int arraySize = (int)((clobLen < maxSize) ? clobLen : maxSize);
        array = new char[arraySize];
        rdr.read( array, 0, arraySize );
      }
      catch( Exception e )
      {
        // The clob won't reveal its contents so fill in the array with an empty string
        array = new char[0];        
      }
      finally
      {
        // A failure to close the reader discards whatever was read and returns an empty array,
        // even after a successful read.
        try
        {
          if( rdr != null )
            rdr.close();
        }
        catch( IOException e )
        {
          array = new char[0];
        }
      }
    }
    return array;
  }
  
  public Clob getValue()
  {
    return _value;
  }

  @Override
  public void setValue( Object val )
  {
    // A null argument clears the field silently; any other value that is not a Clob is logged as a
    // warning before the field is cleared.
    if( val instanceof Clob )
      _value = (Clob)val;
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

  /**
   * Unlike the other data fields, the Value entry names getterNotSupported and setterNotSupported
   * rather than a string getter and setter. This matches getValueAsString's own call to
   * getterNotSupported.
   */
  final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
            new EntryAttribute( "Value", true, "getterNotSupported", "setterNotSupported" )
  };
  final static EntryChild[] entryChildren = new EntryChild[] {
  };
  final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
  };

  @Override
  public EntryAttribute[] getEntryAttributes()
  {
    // Combines the parent's attributes with this class's Value entry, so the parent's entries are
    // still reported.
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
    return "CLOB_DATA_FIELD";
  }
}
