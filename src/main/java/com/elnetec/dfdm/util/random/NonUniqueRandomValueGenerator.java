/*
 * Passes each request straight to the wrapped value set, so values can repeat; the static factory
 * only calls the constructor.
 */
package com.elnetec.dfdm.util.random;

class NonUniqueRandomValueGenerator implements IRandomValueGenerator {

	ValueSet _values;

	static IRandomValueGenerator createRandomValueGenerator(ValueSet values) {
		return new NonUniqueRandomValueGenerator(values);
	}

	NonUniqueRandomValueGenerator(ValueSet values) {
		_values = values;
	}

	public Object getRandomValue() throws RandomException {
		return _values.getRandomValue();
	}
}
