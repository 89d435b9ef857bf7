/*
 * Picks random instants between two Calendar bounds, uniformly to the millisecond, and returns
 * each one as a new GregorianCalendar in the default time zone.
 */
package com.elnetec.dfdm.util.random;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class CalendarInterval extends UniformlyDistributedValueSet {
	private Random _randomNumberGenerator = new Random();
	private Calendar _start;
	private Calendar _end;

	public CalendarInterval(Calendar start, Calendar end) {
		_start = start;
		_end = end;
	}

	public boolean equals(Object obj) {
		if (obj instanceof CalendarInterval
				&& _start.equals(((CalendarInterval) obj)._start)
				&& _end.equals(((CalendarInterval) obj)._end)) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return _start.hashCode() + _end.hashCode();
	}

	protected Object getRandomValue() {
		long num;

		if (_end.equals(_start)) {
			num = _start.getTimeInMillis();
		} else {
            // nextDouble lies in [0, 1) and the cast truncates, so a 1000 ms span with a draw of
            // 0.4567 gives start plus 456 ms.
            num = (long) (_start.getTimeInMillis() + _randomNumberGenerator.nextDouble() * (_end.getTimeInMillis() - _start.getTimeInMillis()));
		}

		GregorianCalendar cal = new GregorianCalendar();

		cal.setTimeInMillis(num);

		return cal;
	}

	double getValueProbability() {
		return 1.0
				/ (_end.getTimeInMillis() - _start.getTimeInMillis());
	}

	boolean contains(Object value) {
		boolean ret = false;

		// Both bounds count as inside, because a value equal to either bound passes the equals
		// check.
		if (value instanceof Calendar && (_start.equals(value) || _start.before(value))
							&& (_end.equals(value) || _end.after(value))) {
			ret = true;
		}

		return ret;
	}
}
