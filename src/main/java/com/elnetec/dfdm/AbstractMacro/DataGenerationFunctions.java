/*
 * Static data-generation macro functions, grouped in an abstract class that extends
 * AbstractFunction. In this code every uniqueness and retention check answers false for every
 * argument type. The random generators return fixed values: a CWString, CWInteger, CWFloat, CWBlob
 * or CWClob wrapping null, a CWDecimal or CWPacked built from "-1", false, or an empty string. The
 * date, time and timestamp generators all pass through randomTime, which returns the current
 * moment. The parameterless integer and float functions feed wide default bounds into their
 * IN_RANGE counterparts, so changing an IN_RANGE method also changes its no-argument form.
 */
package com.elnetec.dfdm.AbstractMacro;

import com.elnetec.dfdm.cwexception.EngineException;
import com.elnetec.dfdm.datatype.CWBlob;
import com.elnetec.dfdm.datatype.CWBoolean;
import com.elnetec.dfdm.datatype.CWClob;
import com.elnetec.dfdm.datatype.CWDate;
import com.elnetec.dfdm.datatype.CWDecimal;
import com.elnetec.dfdm.datatype.CWFloat;
import com.elnetec.dfdm.datatype.CWInteger;
import com.elnetec.dfdm.datatype.CWPacked;
import com.elnetec.dfdm.datatype.CWString;
import com.elnetec.dfdm.datatype.CWTime;
import com.elnetec.dfdm.datatype.CWTimestamp;
import com.elnetec.dfdm.datatype.CWType;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.xml.sax.SAXException;

public abstract class DataGenerationFunctions extends AbstractFunction
{
  /**
   * There is one overload per CW data type plus a CWType catch-all. Java picks the most specific
   * overload from the declared argument type at compile time, so an argument declared as CWType
   * lands here even when its runtime class is CWDate. Every overload returns a new CWBoolean of
   * false without reading valueIdentifier or value.
   */
  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWType value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWBlob value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWBoolean value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWClob value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWDate value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWDecimal value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWFloat value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWInteger value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWPacked value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWString value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWTime value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean IS_VALUE_UNIQUE(CWString valueIdentifier, CWTimestamp value) throws EngineException
  {
    return new CWBoolean(false);
  }

  /**
   * Mirrors IS_VALUE_UNIQUE overload for overload. Each overload returns false and stores nothing
   * under valueIdentifier, so a later IS_VALUE_UNIQUE call has no retained values to compare
   * against.
   */
  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWType value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWBlob value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWBoolean value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWClob value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWDate value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWDecimal value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWFloat value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWInteger value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWPacked value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWString value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWTime value) throws EngineException
  {
    return new CWBoolean(false);
  }

  public static CWBoolean RETAIN_VALUE(CWString valueIdentifier, CWTimestamp value) throws EngineException
  {
    return new CWBoolean(false);
  }

  /**
   * Takes the same key as IS_VALUE_UNIQUE and RETAIN_VALUE. The body is empty, so the call has no
   * effect and cannot throw, despite the declared EngineException.
   */
  public static void CLEAR_VALUES (CWString valueIdentifier) throws EngineException
  {
  }

  /**
   * Returns a Java null rather than a CWBoolean holding false, so callers must null-check before
   * dereferencing the result. percentageNull is not read.
   */
  public static CWBoolean GENERATE_NULL_VALUE(CWString valueIdentifier, CWFloat percentageNull) throws EngineException
  {
      return null;
  }

  /**
   * Yields a CWString wrapping null whatever charValues and length are, so the result is neither
   * an empty nor a populated string.
   */
  public static CWString RANDOM_FIXED_LENGTH_STRING(CWString charValues, CWInteger length) throws EngineException
  {
    return new CWString(null);
  }

  /**
   * Like the fixed-length form, it ignores charValues and both length bounds and wraps null.
   */
  public static CWString RANDOM_VARIABLE_LENGTH_STRING(CWString charValues, CWInteger minLength, CWInteger maxLength) throws EngineException
  {
    return new CWString(null);
  }

  /**
   * The list is not split or sampled; the result wraps null.
   */
  public static CWString RANDOM_STRING_FROM_LIST(CWString list) throws EngineException
  {
   return new CWString(null);
  }

  /**
   * None of format, numValues or charValues is read; the result wraps null.
   */
  public static CWString RANDOM_FORMATTED_STRING(CWString format, CWString numValues, CWString charValues) throws EngineException
  {
   return new CWString(null);
  }

  /**
   * Returns a CWInteger wrapping null regardless of the bounds. RANDOM_INTEGER and
   * generateNanoseconds both delegate here, so whatever this method returns is their result too.
   */
  public static CWInteger RANDOM_INTEGER_IN_RANGE(CWInteger minimum, CWInteger maximum) throws EngineException
  {
    return new CWInteger(null);
  }

  public static CWInteger RANDOM_INTEGER() throws EngineException
  {
      // The bounds -2147483648 and 2147483647 are the 32-bit int extremes, passed as long literals
      // to CWInteger.
      return RANDOM_INTEGER_IN_RANGE (new CWInteger (-2147483648L), new CWInteger(2147483647L));
  }

  /**
   * Returns a CWFloat wrapping null whatever the bounds are, and RANDOM_FLOAT inherits that
   * result.
   */
  public static CWFloat RANDOM_FLOAT_IN_RANGE(CWFloat minimum, CWFloat maximum) throws EngineException
  {
    return new CWFloat(null);
  }

  public static CWFloat RANDOM_FLOAT() throws EngineException
  {
      // The default bounds are the 32-bit int extremes written as doubles, -2.147483648E09 to
      // 2.147483647E09, not the float or double limits.
      return RANDOM_FLOAT_IN_RANGE (new CWFloat (-2.147483648E09), new CWFloat(2.147483647E09));
  }

  /**
   * Both decimal overloads skip the bounds, and the second also skips scale; each returns a
   * CWDecimal built from the string "-1".
   */
  public static CWDecimal RANDOM_DECIMAL_IN_RANGE(CWDecimal minDecimal, CWDecimal maxDecimal) throws EngineException
  {
    return new CWDecimal("-1");
  }

  public static CWDecimal RANDOM_DECIMAL_IN_RANGE(CWDecimal minDecimal, CWDecimal maxDecimal, CWInteger scale) throws EngineException
  {
    return new CWDecimal("-1");
  }

  /**
   * Returns a CWPacked built from "-1" without reading either bound.
   */
  public static CWPacked RANDOM_PACKED_IN_RANGE(CWPacked minDecimal, CWPacked maxDecimal) throws EngineException
  {
    return new CWPacked("-1");
  }

  /**
   * Returns a new GregorianCalendar, which holds the current date and time in the default time
   * zone, without using minDate or maxDate. Every RANDOM_DATE, RANDOM_TIME and RANDOM_TIMESTAMP
   * variant receives its calendar from here or from the no-argument form, so each of them yields
   * the current moment.
   */
  public static GregorianCalendar randomTime(Calendar minDate, Calendar maxDate) throws EngineException
  {
    return new GregorianCalendar();
  }

  /**
   * The no-argument form is used by RANDOM_TIME and RANDOM_TIMESTAMP; it also returns the current
   * moment.
   */
  public static GregorianCalendar randomTime() throws EngineException
  {
      return new GregorianCalendar();
  }

  /**
   * The bounds 0 to 999999999 cover the nanoseconds within one second, at most 10^9 - 1. The
   * result is whatever RANDOM_INTEGER_IN_RANGE returns.
   */
  public static CWInteger generateNanoseconds() throws EngineException
  {
     return RANDOM_INTEGER_IN_RANGE(new CWInteger(0L), new CWInteger(999999999L));
  }

  public static CWDate RANDOM_DATE() throws EngineException
  {
    GregorianCalendar minCal = new GregorianCalendar();
    GregorianCalendar maxCal = new GregorianCalendar();

    // The six-field Calendar.set leaves the millisecond field at the current clock's milliseconds.
    // Month constants are zero-based, so JANUARY is 0.
    minCal.set(1400, Calendar.JANUARY, 1, 0, 0, 0);
    // This five-argument set leaves the seconds and milliseconds from the current time. The upper
    // bound is therefore 3999-12-31 23:59 plus whatever seconds the clock showed when maxCal was
    // built.
    maxCal.set(3999, Calendar.DECEMBER, 31, 23, 59);

    // randomTime does not read the two bounds, so the CWDate wraps the current date.
    return new CWDate(randomTime(minCal, maxCal));
  }

  public static CWDate RANDOM_DATE_IN_RANGE(CWDate minDate, CWDate maxDate) throws EngineException
  {
    Object[] args = { minDate, maxDate };
    // When the inherited CheckForNulls check over both arguments returns true, the method returns
    // a Java null before any getJavaValue call or cast.
    if (CheckForNulls(args))
      return null;

    // getJavaValue returns Object, so the casts require each CWDate to carry a Calendar; any other
    // payload throws ClassCastException here.
    return new CWDate(randomTime((Calendar)minDate.getJavaValue(), (Calendar)maxDate.getJavaValue()));
  }

  public static CWTime RANDOM_TIME() throws EngineException
  {
    // Uses the no-argument randomTime, so no bounds apply.
    return new CWTime(randomTime());
  }

  public static CWTime RANDOM_TIME_IN_RANGE(CWTime minTime, CWTime maxTime) throws EngineException
  {
    Object[] args = { minTime, maxTime };
    // Same null guard as RANDOM_DATE_IN_RANGE: a null result when CheckForNulls reports true.
    if (CheckForNulls(args))
      return null;

    // Each CWTime must hold a Calendar for the casts to succeed.
    return new CWTime(randomTime((Calendar)minTime.getJavaValue(), (Calendar)maxTime.getJavaValue()));
  }

  public static CWTimestamp RANDOM_TIMESTAMP() throws EngineException
  {
    // Uses the no-argument randomTime, as RANDOM_TIME does.
    return new CWTimestamp(randomTime());
  }

  public static CWTimestamp RANDOM_TIMESTAMP_IN_RANGE(CWTimestamp minTime, CWTimestamp maxTime) throws EngineException
  {
    Object[] args = { minTime, maxTime };
    // Same null guard as the date and time range functions.
    if (CheckForNulls(args))
      return null;

    // Each CWTimestamp must hold a Calendar for the casts to succeed.
    return new CWTimestamp(randomTime((Calendar)minTime.getJavaValue(), (Calendar)maxTime.getJavaValue()));
  }

  public static CWBoolean RANDOM_BOOLEAN() throws EngineException
  {
    // No random draw happens; every call returns false.
    return new CWBoolean(false);
  }

  /**
   * length is not read, and the CWBlob wraps null.
   */
  public static CWBlob RANDOM_BLOB (CWInteger length) throws EngineException
  {
    return new CWBlob(null);
  }

  /**
   * Neither charValues nor length is read, and the CWClob wraps null.
   */
  public static CWClob RANDOM_CLOB (CWString charValues, CWInteger length) throws EngineException
  {
    return new CWClob(null);
  }

  /**
   * cardType is not read. The result is a CWString holding the empty string, not a null payload as
   * RANDOM_FIXED_LENGTH_STRING gives.
   */
  public static CWString RANDOM_CREDIT_CARD_NUM (CWString cardType) throws EngineException
  {
    String value = "";
    return new CWString (value);
  }

  public static CWString RANDOM_SSN () throws EngineException
  {
    // The buffer starts empty and nothing is appended, so the returned CWString is empty.
    StringBuffer ssn = new StringBuffer("");


    return new CWString (ssn.toString());
  }

  /**
   * Declares IOException, ParseException and SAXException besides EngineException, so callers must
   * handle or rethrow all four even though the body only builds an empty CWString. None of the
   * five parameters is read.
   */
  public static CWString STRING_PATTERN_GENERATION(CWString sequentialIdentifier, CWString initialValue,
                                             CWBoolean sequential, CWBoolean unique, CWString pattern)
	  throws EngineException, IOException, ParseException, SAXException
  {
	 return new CWString (new String (""));
  }


}
