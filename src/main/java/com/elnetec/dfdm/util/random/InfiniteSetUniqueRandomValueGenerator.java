/*
 * Returns values without repeats: it draws up to 100 times until it gets a value not returned
 * before, and throws code 2 if all 100 draws were already used.
 */
package com.elnetec.dfdm.util.random;

import java.util.HashSet;

class InfiniteSetUniqueRandomValueGenerator extends UniqueRandomValueGenerator {

	ValueSet _values;
	HashSet _usedValues = new HashSet();
	private static final int THRESHOLD = 100;

	InfiniteSetUniqueRandomValueGenerator(ValueSet values) {
		_values = values;
	}

	public Object getRandomValue() throws RandomException {
		int count = 0;
		Object value = null;

		while(count < THRESHOLD) {
			value = _values.getRandomValue();

			++count;

			if(!_usedValues.contains(value)) {
				break;
			}
		}

		if(_usedValues.contains(value)) {
			throw new RandomException((short) 2);
		}

		_usedValues.add(value);

		return value;
	}
}
