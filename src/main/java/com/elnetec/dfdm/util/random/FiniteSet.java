/*
 * Holds an ordered list of values and picks from it by a uniform random index. For unique draws it
 * shuffles the list once and then hands out entries in order until none remain. Each value's
 * probability is set at construction as one over the list size, so duplicate entries weigh more.
 */
package com.elnetec.dfdm.util.random;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/**
 * Implements a uniformly distributed set of values.
 */
public class FiniteSet extends UniformlyDistributedValueSet {

	/**
	 * Shared instance counter added to the seed, so sets built in the same millisecond get
	 * different seeds.
	 */
	private static long _count;
	protected Vector<Object> _values;
	private Random randomNumGenerator = new Random(System.currentTimeMillis()
			+ _count++);
	protected double _valueProbability;
	private int uniqueIndex = 0;

	protected FiniteSet() {
		// Do nothing.
	}

	public FiniteSet(FiniteSet original) {
		this._values = new Vector<Object>(original._values);
		// Copying the vector keeps a shuffle for unique draws from reordering the original, though
		// the elements themselves are shared.
		this._valueProbability = 1.0 / _values.size();
	}

	public FiniteSet(Collection<?> values) {
		_values = new Vector<Object>(values);
		// With an empty collection the probability becomes Infinity, because this is
		// floating-point division.
		_valueProbability = 1.0 / _values.size();
	}

	public FiniteSet(Object[] values) {
		_values = new Vector<Object>(values.length);

		for (int i = 0; i < values.length; i++) {
			_values.add(values[i]);
		}
		_valueProbability = 1.0 / _values.size();
	}

	public FiniteSet(String valueString) {
		_values = parseList(valueString);
		_valueProbability = 1.0 / _values.size();
	}

	public void removeValueFromSet(Object value) {
		_values.remove(value);
	}

	/**
	 * Compares the specified Object with this FiniteSet for equality.
	 * 
	 * @param obj Object to compare with this FiniteSet
	 * @return true if specified Object equals this FiniteSet
	 */
	public boolean equals(Object obj) {
		if (obj instanceof FiniteSet
				&& _values.equals(((FiniteSet) obj)._values)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the hash code value for this FiniteSet.
	 * 
	 * @return the hash code value for this FiniteSet
	 */
	public int hashCode() {
		return _values.hashCode();
	}

	Object getRandomValue() throws RandomException {
		if (_values.size() == 0) {
			throw new RandomException((short) 2);
		}

		int index = randomNumGenerator.nextInt(_values.size());

		return _values.get(index);
	}

	Object getRandomValueUnique() throws RandomException {
		// The first call shuffles the values in place and each later call returns the next entry;
		// code 2 is thrown once every entry has been returned.
		if (_values == null || _values.size() <= uniqueIndex) {
			throw new RandomException((short) 2);
		}

		if (uniqueIndex == 0) {
			Collections.shuffle(_values);
		}

		return _values.get(uniqueIndex++);
	}

	public Iterator<Object> iterator() {
		return _values.iterator();
	}

	double getValueProbability() {
		return _valueProbability;
	}

	boolean contains(Object value) {
		return _values.contains(value);
	}

	/**
	 * Splits on commas into String items, where "\," keeps a comma and other backslashes stay
	 * literal. For example, "a\,b,c" gives "a,b" and "c", and an empty string gives one empty
	 * item.
	 */
	private Vector<Object> parseList(@SuppressWarnings("hiding") String listStr) {
		StringBuffer item = new StringBuffer();
		Vector<Object> list = new Vector<Object>();

		for (int i = 0; i < listStr.length(); i++) {
			char c = listStr.charAt(i);

			if (c == '\\') {
				if (i + 1 < listStr.length() && listStr.charAt(i + 1) == ',') {
					item.append(',');
					i++;
				} else {
					item.append('\\');
				}
			} else if (c == ',') {
				list.add(item.toString());
				item.delete(0, item.length());
			} else {
				item.append(c);
			}
		}

		list.add(item.toString());
		return list;
	}
}
