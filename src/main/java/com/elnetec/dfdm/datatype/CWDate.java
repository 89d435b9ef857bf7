package com.elnetec.dfdm.datatype;

import java.util.GregorianCalendar;

/**
 * Type for representing a GregorianCalendar value that represents a date. Timestamps and times may be converted to date type.
 */

public class CWDate extends CWAbstractGregorianCalendarType implements Comparable
{
	/**
	 * Construct a new CWDate value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWDate.
	 */
	
	public CWDate(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Construct a new CWDate value from the specified GregorianCalendar.
	 *
	 * @param calValue		The initial value for this date.
	 */
	
	public CWDate(GregorianCalendar calValue)
	{
		// This goes through a timestamp so the time fields get cleared, on a copy; the caller's own
		// calendar is left as it is.
		this(new CWTimestamp(calValue));
	}
	
	/**
	 * Construct a new CWDate value from the specified timestamp; the time fields are cleared.
	 *
	 * @param timestampValue		The initial value for this date.
	 */
	
	public CWDate(CWTimestamp timestampValue)
	{
		if(timestampValue == null)
		{
			_value = null;
		}
		else
		{
			// This is the timestamp's own calendar; it is copied below before the time is
			// cleared, so the timestamp keeps its time.
			GregorianCalendar timestampCal = (GregorianCalendar)timestampValue.getJavaValue();
			if(timestampCal == null)
			{
				_value = null;
			}
			else
			{
				//clear time info to leave only date
				timestampCal = (GregorianCalendar)timestampCal.clone();
				timestampCal.set(GregorianCalendar.HOUR_OF_DAY, 0);
				timestampCal.set(GregorianCalendar.MINUTE, 0);
				timestampCal.set(GregorianCalendar.SECOND, 0);
				timestampCal.set(GregorianCalendar.MILLISECOND, 0);

				_value = timestampCal;
			}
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
	 * 		Dates (earlier date followed by later date)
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
		// Any argument that is not a CWDate counts as null, so a set date sorts after it.
		if (o != null && o instanceof CWDate)
		{
			val2 = (GregorianCalendar)((CWDate)o).getJavaValue();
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
