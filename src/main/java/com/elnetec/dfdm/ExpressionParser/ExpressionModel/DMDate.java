package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.cwexception.EngineIOException;
import com.elnetec.dfdm.datatype.CWDate;
import com.elnetec.dfdm.datatype.CWTime;
import com.elnetec.dfdm.datatype.CWTimestamp;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/** Represents a date, time, or timestamp as a field type.
 */
public final class DMDate extends DMField implements Cloneable
{
  private QCalendar _value;

  private int _sqlType;
  public static final int DATELEN = 13;
  // The format of the date/time must be valid parameter for SimpleDateFormat
  private String _dateTimeFormat = "yyyy-MM-dd";
  private String _dataTypeEncoding = "Binary";

  public DMDate(int sqlType)
          throws EngineIOException
  {
    if (sqlType == java.sql.Types.DATE ||
            sqlType == java.sql.Types.TIME ||
            sqlType == java.sql.Types.TIMESTAMP)
    {
      _sqlType = sqlType;
    }
    else
    {
      Object[] obj = new Object[1];
      obj[0] = Integer.toString(sqlType);
      throw new EngineIOException(SharedEngineExceptionConstants.DMDDATE_UNSUPPORTED_TYPE, obj);
    }
    init();
  }

  public DMDate()
  {
    _sqlType = 0;
    init();
  }

  private DMDate(DMDate orig)
  {
  	super( orig );

   	 if (orig._value == null){
   		 _value = orig._value;
    } else {
    	_value = (QCalendar)(orig._value.clone());
    	_value._nanoseconds = orig._value._nanoseconds;
    }

  	_sqlType = orig._sqlType;
  	_dateTimeFormat = orig._dateTimeFormat;
  	_dataTypeEncoding = orig._dataTypeEncoding;
  }
  
  public void init()
  {
    _value = new QCalendar( 1970, 0, 1, 0, 0, 0 );
   
}
  public synchronized QCalendar getValue()
  {
      _isMapped = true;
      if ( isNull() )
          return null;
      else
      return _value;
  }

  public synchronized QCalendar getCalendar()
  {
    return _value;
  }

  @Override
  public String toString()
  {
    if ( this.isNull() )
        return "null";

    switch (getSqlType())
    {
      case java.sql.Types.DATE:
        return new Date( _value.getTime().getTime()).toString();
      case java.sql.Types.TIME:
      {
        return new Time( _value.getTime().getTime()).toString();
      }
      case java.sql.Types.TIMESTAMP:
      {
        return this.toStringWithNanoseconds();
      }
      default:
        return (new SimpleDateFormat()).format(_value.getTime());
    }
  }
  
  public String toStringWithNanoseconds()
  {
	  Timestamp timestamp = new Timestamp( _value.getTime().getTime() );
  	  timestamp.setNanos( _value._nanoseconds );
  	
	  return timestamp.toString();
  }
  
    @Override 
    public Class<?> getCWType() 
    {
    	Class<?> ret = null;  
    
    	switch ( getSqlType() )
    	{
    		case java.sql.Types.DATE : 
    			ret = CWDate.class;
    			break;
    		case java.sql.Types.TIME : 
    			ret = CWTime.class;
    			break;
    		case java.sql.Types.TIMESTAMP : 
    			ret = CWTimestamp.class;
    			break;
    	}
    	return ret;	
    }
    

  /**
   * Duplicate this class.
   *
   * @return The copy.
   */
  @Override
  public Object clone()
  {
  	return new DMDate( this );
  }
  
    @Override
    DMField newField()
    {
        try {
			return new DMDate(this._sqlType);
		} catch (EngineIOException e) {
			return new DMDate();
		}
    }

  @Override
  public String getJavaName()
  {
    return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMDate";
  }

  @Override
  public String getSignature()
  {
    return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMDate;";
  }

  /**
   * Return true if the field is a date
   */
  public boolean isDate()
  {
    if (_sqlType == java.sql.Types.DATE)
      return true;
    else
      return false;
  }

  /**
   * Return true if the field is a time
   */
  public boolean isTime()
  {
    if (_sqlType == java.sql.Types.TIME)
      return true;
    else
      return false;
  }

  /**
   * Return true if the field is a date/time
   */
  public boolean isTimeStamp()
  {
    if (_sqlType == java.sql.Types.TIMESTAMP)
      return true;
    else
      return false;
  }

  /**
   * @return the _sqlType
   */
  public int getSqlType()
  {
    return _sqlType;
  }

  /**
   * @param theType the _sqlType to set
   */
  public void setSqlType(int theType)
  {
    _sqlType = theType;
  }

  public void setNanos(int nanos)
  {
    _value._nanoseconds = nanos;
  }

  public java.sql.Date getDate()
  {
    return new java.sql.Date(_value.getTime().getTime());
  }

  /**
   * This method returns the length of the encoded field data, i.e. the length of the
   * date/time format when data type encoding is display, otherwise the field length.
   *
   * @return the length of the encoded field data
   */
  @Override
  public int _getLength()
  {
  	String dataTypeEncoding = getDataTypeEncoding();
    if (dataTypeEncoding.equals("Display"))
    {
      String format = this.getDateTimeFormat();
      return format.length();
    }
    else
      return super._getLength();
  }

  /** Return the the length of the encoded field data; for binary encoding, fill the byte
   * buffer with field data.
   *
   * @param bytes The buffer to receive data.
   * @return The number of bytes of encoded field data.
   */
  @Override
  public int getData(byte[] bytes) throws EngineException
  {
    int len = 0;
    String dataTypeEncoding = getDataTypeEncoding();
    if (dataTypeEncoding.equals("Display"))
    {
    	
          String str = null;
          
          if (isNull()) 
          {
        	  str ="null";
        	  StringBuffer strBuf = new StringBuffer(str);
        	  String format = this.getDateTimeFormat();
        	  
        	  for (int i = format.length(); i > str.length(); i--) {
        		  strBuf.append(" ");
        	  }
        	  
        	  str = strBuf.toString();
          } else {
        	  SimpleDateFormat jdf = new SimpleDateFormat(getDateTimeFormat());
        	  java.util.Date dateKey = this.getDate();
        	  str = jdf.format(dateKey);
          }
          
          len = str.length();
        }
        else
        {
          byte[] ba = new byte[8];
          len = DMDate.DATELEN;
          if (isNull() || _value == null)
          {
            bytes[0] = 1;
          }
          else
          {
            bytes[0] = 0;
            long ms = _value.getTime().getTime();
            DMLong.longToBytes(ms, ba, 8, 0);
            System.arraycopy(ba, 0, bytes, 1, 8);
            DMLong.intToBytes(_value._nanoseconds, ba, 4, 0);
            System.arraycopy(ba, 0, bytes, 9, 4);
          }
        }
    return len;

  }

  /**
   * @return the _dateTimeFormat
   */
  public String getDateTimeFormat()
  {
    return _dateTimeFormat;
  }
  
    @Override
    public void setDefaultAttributes()
    {
    	setLength(DMDate.DATELEN);
    }

  /**
   * Get the data type encoding of this field.
   * Valid values are display and binary.
   *
   * @return the data type encoding
   */
  @Override
  public String getDataTypeEncoding()
  {
    return _dataTypeEncoding;
  }

  /**
   * Set the data type encoding of this field.
   * Valid values are display and binary. The default value is
   * binary.
   *
   * @param dataEncoding the data type encoding to be set for this field
   */
    @Override
  public void setDataTypeEncoding(String dataEncoding)
  {
    _dataTypeEncoding = dataEncoding;
  }

  public int getBinaryValueLength()
  {
    return 8 + 4 ;  // 8 bytes of long value + 4 bytes of int (nano second)
  }
}
