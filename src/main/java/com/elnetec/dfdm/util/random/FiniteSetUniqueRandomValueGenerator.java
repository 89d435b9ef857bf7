package com.elnetec.dfdm.util.random;

/**
 * Returns each element of the set once, in random order.
 */
class FiniteSetUniqueRandomValueGenerator extends UniqueRandomValueGenerator {

	FiniteSet _values;

	FiniteSetUniqueRandomValueGenerator(FiniteSet values) {
		// Make a copy because it is going to be modified
		_values = new FiniteSet(values);
	}

	public Object getRandomValue() throws RandomException {
		return _values.getRandomValueUnique();
	}
}
