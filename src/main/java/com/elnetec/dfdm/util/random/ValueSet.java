package com.elnetec.dfdm.util.random;

import java.util.GregorianCalendar;

/**
 * ValueSets represent a set of values that all have similar common similarities defined by the concrete implementation class.
 * 
 */
public abstract class ValueSet
{
	//public constants
	
	/**
	 * Date interval created from two calendars set to the current time.
	 */
	public static final ValueSet ALL_DATES = new CalendarInterval(new GregorianCalendar(),new GregorianCalendar());

	/**
	 * All valid longs.
	 */
	public static final ValueSet ALL_INTEGERS = new LongInterval(new Long(Long.MIN_VALUE), new Long(Long.MAX_VALUE));
	
	/**
	 *	All valid doubles.
	 */
	public static final ValueSet ALL_DOUBLES = new DoubleInterval(new Double(-Double.MAX_VALUE), new Double(Double.MAX_VALUE));
	
	/**
	 * whether this value set is equal to the given object
	 * @param obj the object to which this is being compared
	 * @return whether this value set is equal to the given object
	 */
	public abstract boolean equals(Object obj);
	
	/**
	 * gets the hash code of this object
	 * @return the hash code of this object
	 */
	public abstract int hashCode();
	
	/**
	 * Gets a generatable random value.
	 *
	 * @return a generatable random value
	 *
	 * @throws RandomException
	 */
	//TODO make this public
	abstract Object getRandomValue() throws RandomException;
	
	/**
	 * whether the given value belongs to this set
	 * @param value the value that may or may not belong to this set
	 * @return whether the given value belongs to this set
	 */
	abstract boolean contains(Object value);
}
