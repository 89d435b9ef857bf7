/*
 * Draws uniformly distributed BigDecimal values from a closed interval at one scale, either the
 * given one or the smaller of the two bounds' scales. Both bounds are rounded half-up to that
 * scale. The width is kept as a count of steps of one unit at that scale, and each draw adds a
 * random step count to the start.
 */
package com.elnetec.dfdm.util.random;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Random;

public class BigDecimalInterval extends UniformlyDistributedValueSet {
	private static Random _randomNumberGenerator = new Random();

	private BigDecimal _start;
	private BigDecimal _end;
	private int _scale;
	/**
	 * Step count from start to end: for bounds 1.25 and 3.5 the scale is 1, the bounds become 1.3
	 * and 3.5, and this holds 22.
	 */
	private BigInteger _maxPositiveUnscaled;

	public BigDecimalInterval(BigDecimal start, BigDecimal end) {
		_scale = Math.min(start.scale(), end.scale());

		init(start, end);
	}

	public BigDecimalInterval(BigDecimal start, BigDecimal end, int scale) {
		_scale = scale;

		init(start, end);
	}

	private void init(BigDecimal start, BigDecimal end) {
		_start = start.setScale(_scale, BigDecimal.ROUND_HALF_UP);
		_end = end.setScale(_scale, BigDecimal.ROUND_HALF_UP);

		_maxPositiveUnscaled = _end.subtract(_start).unscaledValue();
	}

	public boolean equals(Object obj) {
		if (obj instanceof BigDecimalInterval
				&& _start.equals(((BigDecimalInterval) obj)._start)
				&& _end.equals(((BigDecimalInterval) obj)._end)) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return _start.intValue() + _end.intValue();
	}

	Object getRandomValue() {
		BigInteger x;

		// Draws random bits as wide as the step count and retries until the value lies in 0 to
		// that count, so each step is equally likely; equal bounds always give the start.
		do {
			x = new BigInteger(_maxPositiveUnscaled.bitLength(),
					_randomNumberGenerator);
		} while (x.compareTo(BigInteger.ZERO) <= -1
				|| x.compareTo(_maxPositiveUnscaled) >= 1);

		BigDecimal positiveRetValue = new BigDecimal(x, _scale);

		return positiveRetValue.add(_start).setScale(_scale,
				BigDecimal.ROUND_HALF_UP);
	}

	double getValueProbability() {
		// TODO : Overflow problem.
		return 1.0 / _maxPositiveUnscaled.add(BigInteger.ONE).doubleValue();
	}

	boolean contains(Object value) {
		boolean ret = false;

		if (value instanceof BigDecimal
				&& _start.compareTo((BigDecimal) value) <= 0
				&& _end.compareTo((BigDecimal) value) >= 0) {
			ret = true;
		}

		return ret;
	}
}
