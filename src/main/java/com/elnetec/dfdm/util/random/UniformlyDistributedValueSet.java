package com.elnetec.dfdm.util.random;

/**
 * ValueSets whose values all have the same probability of occurring assuming that it is
 * a set of values without duplicates. Note that this does not mean that it has a uniform distribution of 
 * possible values since the values may be clusterd.
 */
public abstract class UniformlyDistributedValueSet extends ValueSet
{
	/**
	 * Gets a generatable random value.
	 *
	 * @return a generatable random value
	 *
	 * @throws RandomException
	 */
	abstract Object getRandomValue() throws RandomException;

	/**
	 * Returns the probabilty or relative likelihood that a value will be generated relative
	 * ALL generatable values in this set. If the probability is 0, then an infinite number of values can be generated.
	 * @return the probability of a single value being generated
	 */
	abstract double getValueProbability();
}
