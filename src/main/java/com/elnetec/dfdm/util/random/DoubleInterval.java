package com.elnetec.dfdm.util.random;

import java.util.Random;

/**
 * Doubles drawn uniformly across the range from start to end.
 */
public class DoubleInterval extends UniformlyDistributedValueSet {
	private Random _randomNumberGenerator = new Random();

	double _start;
	double _end;

	private boolean _allDoubles;

	public DoubleInterval(Double start, Double end) {
		if (start.longValue() == Double.MIN_VALUE
				&& end.longValue() == Double.MAX_VALUE) {
			_allDoubles = true;
		}

		_start = start.doubleValue();
		_end = end.doubleValue();
	}

	public DoubleInterval(double start, double end) {
		if (start == Double.MIN_VALUE && end == Double.MAX_VALUE) {
			_allDoubles = true;
		}

		_start = start;
		_end = end;
	}

	public boolean equals(Object obj) {
		if (obj instanceof DoubleInterval
				&& _start == ((DoubleInterval) obj)._start
				&& _end == ((DoubleInterval) obj)._end) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return (int) (_start + _end);
	}

	Object getRandomValue() {
		double rndDbl;
		double num = 0;

		rndDbl = _randomNumberGenerator.nextDouble();
		// nextDouble lies in [0, 1) and is scaled across the span. When end is Double.MAX_VALUE,
		// the extra Double.MIN_VALUE is left out of the span, and the span is scaled in two parts
		// because MAX_VALUE - start overflows for a negative start.
		if (_end < Double.MAX_VALUE) {
			num = _start + rndDbl * (_end + Double.MIN_VALUE - _start);
		} else if (_end == Double.MAX_VALUE) {
			num = _start - rndDbl * _start + rndDbl * Double.MAX_VALUE;
		}

		return new Double(num);
	}

	double getValueProbability() {
		// TODO : Overflow problem.
		return 1 / (_end - _start);
	}

	/**
	 * Only Double instances are accepted, so a Float or Integer is never contained. Both bounds
	 * are inclusive.
	 */
	boolean contains(Object value) {
		boolean ret = false;

		if (value instanceof Double && _start <= ((Double) value).doubleValue()
				&& ((Double) value).doubleValue() <= _end) {
			ret = true;
		}

		return ret;
	}
}
