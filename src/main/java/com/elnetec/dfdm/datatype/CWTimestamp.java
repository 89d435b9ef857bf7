package com.elnetec.dfdm.datatype;

import java.util.GregorianCalendar;

/**
 * Type for representing a GregorianCalendar value that represents a timestamp.
 */

public class CWTimestamp extends CWAbstractGregorianCalendarType implements Comparable
{
	
	/**
	 * Kept apart from the calendar and defaults to 0. compareTo, equals and hashCode ignore it, so
	 * timestamps that differ only here compare as 0.
	 */
	private int nanoSeconds;
	
	/**
	 * @return the nano seconds.
	 */
	public int getNanoSeconds() {
	    return nanoSeconds;
	}
	
	/**
	 * @param nanoSecValue the nano seconds.
	 */
	public void setNanoSeconds(int nanoSecValue) {

	    nanoSeconds = nanoSecValue;
	}

	/**
	 * Construct a new CWTimestamp value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWTimestamp.
	 */
	
	public CWTimestamp(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Construct a new CWTimestamp value from the specified CWDate.
	 *
	 * @param dateValue		The initial value for this timestamp.
	 */
	
	public CWTimestamp(CWDate dateValue)
	{
		if(dateValue == null)
		{
			_value = null;
		}
		else
		{
			// Shares the date's calendar instance, since nothing is copied. nanoSeconds stays 0.
			_value = dateValue.getJavaValue();
		}
	}
	
	/**
	 * Construct a new CWTimestamp value from the specified CWTime.
	 *
	 * @param timeValue		The initial value for this timestamp.
	 */
	
	public CWTimestamp(CWTime timeValue)
	{
		if(timeValue == null)
		{
			_value = null;
		}
		else
		{
			// Shares the time's calendar instance, date fields included. nanoSeconds stays 0.
			_value = timeValue.getJavaValue();
		}
	}

	/**
	 * Returns the Java class of the Java value for this type.
	 *
	 * @returns		The Java class of the Java value for this type.
	 */
	
	public Class getJavaType()
	{
		return GregorianCalendar.class;
	}
	
	/**
	 * Compare the specified object with this object for ordering.  Ordering is as follows, first
	 * nulls, then:
	 * 		timestamps (earlier timestamp followed by later timestamp)
	 *
	 * @param o		The object to compare with this object
	 *
	 * @returns		Zero if this object is equal to the specified object, less than
	 *				zero if this object is less than the specified object, and greater
	 *				than zero if this object is greater than the specified object.
	 */
	
	public int compareTo(Object o)
	{
		GregorianCalendar val1 = (GregorianCalendar)getJavaValue();

		GregorianCalendar val2 = null;
		// A CWDate or CWTime argument counts as null even though it holds a calendar, so a set
		// timestamp sorts after it.
		if (o != null && o instanceof CWTimestamp)
		{
			val2 = (GregorianCalendar)((CWTimestamp)o).getJavaValue();
		}

		if (val1 == null)
		{
			if (val2 == null)
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
		else if (val2 == null)
		{
			return 1;
		}
		else if (val1.before(val2))
		{
			return -1;
		}
		else if (val1.equals(val2))
		{
			return 0;
		}

		return 1;
	}
}
