package com.elnetec.dfdm.datatype;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * Type for representing a GregorianCalendar value. GregorianCalendar value can represent a date, time or timestamp.
 */

public abstract class CWAbstractGregorianCalendarType extends CWType implements Comparable
{
	/**
	 * Construct a new, empty CWAbstractGregorianCalendarType value.
	 */
	
	public CWAbstractGregorianCalendarType() {}
	
	/**
	 * Construct a new CWAbstractGregorianCalendarType value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWAbstractGregorianCalendarType.
	 */
	
	public CWAbstractGregorianCalendarType(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Returns this CWAbstractGregorianCalendarType value as a GregorianCalendar.
	 *
	 * @returns	The GregorianCalendar value that this CWAbstractGregorianCalendarType value represents.
	 */
	
	public GregorianCalendar toGregorianCalendar()
	{
		// Returns the stored calendar itself, not a copy. A value of another type set through the
		// Object constructor fails here with ClassCastException.
		return (GregorianCalendar)getJavaValue();
	}
	
	/**
	 * Returns the String value for this CWAbstractGregorianCalendarType value under the specified format.
	 *
	 * @param fOut	The format to use for the returned String.
	 *
	 * @returns	The String value that this CWAbstractGregorianCalendarType value represents under the specified format.
	 */
	
	public String toString(String fOut)
	{
		// A new formatter is made per call, since SimpleDateFormat keeps mutable state and is not
		// thread-safe. An invalid pattern throws IllegalArgumentException.
		SimpleDateFormat df = new SimpleDateFormat(fOut);
		// The instant is formatted in the calendar's own time zone, not the JVM default. A 12:00
		// time in a UTC calendar prints as "12:00" with "HH:mm" on a UTC+2 JVM.
		GregorianCalendar cal = toGregorianCalendar();
		df.setTimeZone(cal.getTimeZone());
		return df.format(cal.getTime());
	}
	
	/**
	 * Returns the String value for this CWAbstractGregorianCalendarType value under the specified format.
	 *
	 * @param formatOut		The format to use for the returned String.
	 *
	 * @returns	The String value that this CWAbstractGregorianCalendarType value represents under the specified format.
	 */
	
	public CWString toCWString(CWString formatOut)
	{
		String fOut = formatOut.toString();
		return new CWString(toString(fOut));
	}
	
	/**
	 * Default ordering; subclasses provide the real comparison.
	 *
	 * @param arg0		The object to compare with this object
	 *
	 * @returns		Always zero.
	*/
	
	public int compareTo(Object arg0)
	{
		// Every pair compares equal here; each concrete subclass overrides this with its own
		// ordering.
		return 0;
	}
	
}
