/*
 * Static date and time macro functions for the expression engine, grouped in an abstract class
 * extending AbstractFunction. Every method returns null except two: NOW wraps a new
 * GregorianCalendar holding the current date and time in a CWTimestamp, and fixJDK12DateProblem
 * returns 0. Overloads split by argument type (CWDate, CWTimestamp, CWTime or CWString), and Java
 * chooses among them from the declared argument types at compile time.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWDate;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWTime;
import com.elnetec.dfdm.datatype.CWTimestamp;
import com.elnetec.dfdm.datatype.CWType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class DateTimeFunctions extends AbstractFunction
{
  /**
   * Both ADD_DATE overloads return null for any input, so callers must check the result before
   * using it.
   */
  public static CWString ADD_DATE(CWString inDate, CWInteger val)
  throws EngineException
  {
    return null;

  }

  public static CWDate ADD_DATE(CWDate inDate, CWInteger val)
  throws EngineException
  {
    return null;

  }


  /**
   * Neither formatIn nor formatOut is read; the result is null.
   */
  public static CWString CONVERT_DATE( CWString inDate, CWString formatIn, CWString formatOut)
  throws EngineException
  {
    return null;

  }


  /**
   * DATE declares no checked exception, unlike most methods here, and returns null.
   */
  public static CWString DATE()
  {
        return null;
    }

  /**
   * Accepts any CWType as the date, but neither argument is read and the result is null.
   */
  public static CWString DATE2STR( CWType inDate, CWString formatOut)
  throws EngineException
  {
    return null;

  }

  /**
   * DATEADD, DATEDIFF and DATEPART take the interval name first. None of them reads it, and each
   * returns null.
   */
  public static CWDate DATEADD(CWString interval, CWInteger val, CWDate inDate)
  throws EngineException
  {
    return null;

  }

  public static CWInteger DATEDIFF(CWString interval, CWDate date1, CWDate date2)
  throws EngineException
  {
    return null;

  }

  public static CWInteger DATEPART(CWString interval, CWDate date1)
  throws EngineException
  {
    return null;

  }

  /**
   * DATEVALUE and DATESERIAL return null whatever text or year, month and day they are given.
   */
  public static CWDate DATEVALUE( CWString inDate)
  throws EngineException
  {
    return null;

  }

  public static CWDate DATESERIAL( CWInteger year, CWInteger month,
    CWInteger day)
  throws EngineException
  {
    return null;
  }

  /**
   * The string and CWDate overloads of DAYSFROM both return null, so neither yields a day count.
   */
  public static CWInteger DAYSFROM(CWString inDate1, CWString inDate2)
  throws EngineException
  {
    return null;

  }

  public static CWInteger DAYSFROM(CWDate d1, CWDate d2)
  throws EngineException
  {
    return null;

  }

  /**
   * A new GregorianCalendar takes the current time in the default time zone and locale. This is
   * the only method here whose result is built from live state.
   */
  public static CWTimestamp NOW()
  {

    return new CWTimestamp(new GregorianCalendar());
  }

  /**
   * DAY, MONTH, WEEKDAY and YEAR each have a CWDate and a CWTimestamp overload, and HOUR, MINUTE
   * and SECOND each have a CWTime and a CWTimestamp one. All of them return null.
   */
  public static CWInteger DAY(CWDate inDate) throws EngineException

  {
    return null;
  }

  public static CWInteger DAY(CWTimestamp inDate) throws EngineException
  {
    return null;
  }
  public static CWInteger HOUR( CWTime inDate)
  throws EngineException
  {
    return null;
  }

  public static CWInteger HOUR( CWTimestamp inDate)
  throws EngineException
  {
    return null;
  }

  public static CWInteger MINUTE( CWTime inDate)
  throws EngineException
  {
    return null;
  }

  public static CWInteger MINUTE( CWTimestamp inDate)
  throws EngineException
  {
    return null;
  }

  public static CWInteger MONTH(CWDate inDate) throws EngineException
  {
    return null;
  }

  public static CWInteger MONTH(CWTimestamp inDate) throws EngineException
  {
    return null;
  }

  public static CWInteger SECOND(CWTime inDate)
  throws EngineException
  {
    return null;
  }

  public static CWInteger SECOND(CWTimestamp inDate)
  throws EngineException
  {
    return null;
  }

  /**
   * STR2DATE, STR2TIME and STR2TIMESTAMP, like the package-private convertDate, do not read
   * formatIn and return null.
   */
  public static CWDate STR2DATE( CWString inDate, CWString formatIn)
  throws EngineException
  {
    return null;
  }

  public static CWTime STR2TIME( CWString inDate, CWString formatIn)
  throws EngineException
  {
    return null;
  }

  public static CWTimestamp STR2TIMESTAMP( CWString inDate, CWString formatIn)
  throws EngineException
  {
    return null;
  }

  /**
   * Package-private, so only classes in this package can call it.
   */
  static Calendar convertDate( CWString inDate, CWString formatIn)
  throws EngineException
    {
        return null;
    }

    /**
     * Declares no checked exception and returns null, as DATE does.
     */
    public static CWString TIME()
  {
    return null;
  }

  /**
   * Returns a Java null rather than a CWBoolean, so it answers neither true nor false.
   */
  public static CWBoolean VALID_DATE( CWString inDate, CWString format)
  throws EngineException
    {
      return null;
    }

  /**
   * TIME2STR and TIMESTAMP2STR do not read formatOut and return null.
   */
  public static CWString TIME2STR( CWTime inDate, CWString formatOut)
  throws EngineException
  {
  return null;
  }

  public static CWString TIMESTAMP2STR( CWTimestamp inDate, CWString formatOut)
  throws EngineException
  {

    return null;

  }

  public static CWInteger WEEKDAY(CWDate inDate) throws EngineException
  {
    return null;
  }

  public static CWInteger WEEKDAY(CWTimestamp inDate) throws EngineException
  {
    return null;
  }

  public static CWInteger YEAR(CWDate inDate) throws EngineException

  {
      return null;
    }

  public static CWInteger YEAR(CWTimestamp inDate) throws EngineException
  {
    return null;
  }

  /**
   * TIMESERIAL and TIMEVALUE return null for any hour, minute, second or text.
   */
  public static CWTime TIMESERIAL( CWInteger hour, CWInteger minute,
                                                                                     CWInteger second) throws  EngineException
  {
     return null;
  }


  public static CWTime TIMEVALUE( CWString time) throws EngineException
  {
    return null;
  }

  /**
   * TIMESTAMP2DATE and TIMESTAMP2TIME return null rather than the date or time part of the
   * timestamp.
   */
  public static CWDate TIMESTAMP2DATE( CWTimestamp timestmp)
  throws EngineException
  {
    return null;
  }

  public static CWTime TIMESTAMP2TIME( CWTimestamp timestmp)
  throws EngineException
  {
    return null;
  }



  /**
   * Package-private helper. Neither the SimpleDateFormat nor the date string is read, and the
   * result is 0.
   */
  static int fixJDK12DateProblem (SimpleDateFormat df, String date)
  {
    return 0;
  }

}
