/*
 * Generates uniformly distributed long values in a closed interval, drawing the full long range
 * directly. Any interval can also be expanded into a FiniteSet that lists each of its values.
 */
package com.elnetec.dfdm.util.random;

import java.util.HashSet;
import java.util.Random;

public class LongInterval extends UniformlyDistributedValueSet {
	private Random _randomNumberGenerator = new Random();
	private long _start;
	private long _end;
	private boolean _allIntegers;

	static FiniteSet createFiniteSet(@SuppressWarnings("hiding") Long start, @SuppressWarnings("hiding") Long end) {
		return createFiniteSet(start.longValue(), end.longValue());
	}

	static FiniteSet createFiniteSet(long start, long end) {
		HashSet<Long> set = new HashSet<Long>((int)(end - start));

		// Adds every value from start to end inclusive, so 3 to 5 gives 3, 4 and 5.
		for (int i = 0; i <= end - start; i++) {
			set.add(new Long(start + i));
		}

		return new FiniteSet(set);
	}

	public LongInterval(Long start, Long end) {
		if (start.longValue() == Long.MIN_VALUE
				&& end.longValue() == Long.MAX_VALUE) {
			_allIntegers = true;
		}

		_start = start.longValue();
		_end = end.longValue();
	}

	public LongInterval(long start, long end) {
		if (start == Long.MIN_VALUE
				&& end == Long.MAX_VALUE) {
			_allIntegers = true;
		}

		_start = start;
		_end = end;
	}

	public boolean equals(Object obj) {
		if (obj instanceof LongInterval
				&& _start == ((LongInterval) obj)._start
				&& _end == ((LongInterval) obj)._end) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return (int) (_start + _end);
	}

	protected Object getRandomValue() {
		long num;

		if (_allIntegers) {
			num = _randomNumberGenerator.nextLong();
		} else if ((_end - _start) < Integer.MAX_VALUE) {
			num = _start
					+ _randomNumberGenerator.nextInt((int) (_end - _start + 1));
		} else {
			num = Math.round(_start + _randomNumberGenerator.nextDouble()
					* (_end - _start));
		}

		return new Long(num);
	}

	double getValueProbability() {
		// Casting to double before subtracting keeps the full long range from wrapping, so the
		// count there is about 1.8e19.
		return 1.0 / ((double) _end - _start + 1.0);
	}

	boolean contains(Object value) {
		boolean ret = false;

		if (value instanceof Long && _start <= ((Long) value).longValue()
				&& ((Long) value).longValue() <= _end) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Returns a finite set that contains all possible integer values, this set
	 * covers.
	 * 
	 * @return <code>FiniteSet</code>
	 */
	public FiniteSet getFiniteSet() {
		return createFiniteSet(_start, _end);
	}
}
