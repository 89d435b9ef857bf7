/*
 * Produces values from a WeightedSet by forwarding each request to that set's unique-value path,
 * which advances its shared bucket schedule.
 */
package com.elnetec.dfdm.util.random;

class WeightedUniqueRandomValueGenerator extends UniqueRandomValueGenerator
{
	private WeightedSet _values;
	WeightedUniqueRandomValueGenerator(WeightedSet values)
	{
		_values = values;
	}
	
	public Object getRandomValue() throws RandomException
	{
		return _values.getUniqueRandomValue();
	}
}
