package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.GregorianCalendar;

/**
 * Calendar value of a DMDate: a GregorianCalendar that also carries the nanoseconds a
 * timestamp keeps beyond the millisecond.
 */
public class QCalendar extends GregorianCalendar
{
	private static final long serialVersionUID = 1L;

	public int _nanoseconds;

	public QCalendar(int year, int month, int day, int hour, int minute, int second)
	{
		super(year, month, day, hour, minute, second);
	}
}
