package com.elnetec.dfdm.datatype;

import java.util.GregorianCalendar;

/**
 * Type for representing a GregorianCalendar value that represents a time. Time types may be converted to
 * timestamps for comparisons.
 */

public class CWTime extends CWAbstractGregorianCalendarType implements Comparable
{
	/**
	 * Construct a new CWTime value and initialize it with the specified value.
	 *
	 * @param javaValue		The initial value for this CWTime.
	 */
	
	public CWTime(Object javaValue)
	{
		super(javaValue);
	}
	
	/**
	 * Construct a new CWTime value from the specified GregorianCalendar.
	 *
	 * @param calValue		The initial value for this time.
	 */
	
	public CWTime(GregorianCalendar calValue)
	{
		// The caller's calendar is stored as it is, date included.
		this(new CWTimestamp(calValue));
	}
	
	/**
	 * Construct a new CWTime value from the specified timestamp.
	 *
	 * @param timestampValue		The initial value for this time.
	 */
	
	public CWTime(CWTimestamp timestampValue)
	{
		if(timestampValue == null)
		{
			_value = null;
		}
		else
		{
			GregorianCalendar timestampCal = (GregorianCalendar)timestampValue.getJavaValue();
			if(timestampCal == null)
			{
				_value = null;
			}
			else
			{
				// The timestamp's calendar is shared, not copied, and its date fields are kept.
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
	 * 		Time (earlier time followed by later time)
	 *
	 * @param o		The object to compare with this object
	 *
	 * @returns		Zero if this object is equal to the specified object, less than
	 *				zero if this object is less than the specified object, and greater
	 *				than zero if this object is greater than the specified object.
	 */
	
	public int compareTo (Object o)
	{   
		// Whole instants are compared, date included, so 10:00 on a later day sorts after 11:00 on
		// an earlier day.
		GregorianCalendar val1 = (GregorianCalendar)getJavaValue();
		GregorianCalendar val2 = null;
		
		// Any argument that is not a CWTime counts as null, so a set time sorts after it.
		if (o != null && o instanceof CWTime)
		{
			val2 = (GregorianCalendar)((CWTime)o).getJavaValue();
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
