package com.elnetec.dfdm.util.random;

/**
 * Represents shared functionality of all unique RandomValueGenerators.
 */
abstract class UniqueRandomValueGenerator implements IRandomValueGenerator
{
	/**
	 * Creates a new IRandomValueGenerator
	 * @param values the ValueSet whose values are to be generated from.
	 * @return the IRandomValueGenerator
	 */
	static UniqueRandomValueGenerator createRandomValueGenerator(ValueSet values)
	{
		// A LongInterval is turned into its finite set so it shares the finite-set generator. Any
		// other type, including the string sets, falls through to the infinite-set generator.
		if(values instanceof FiniteSet)
			return new FiniteSetUniqueRandomValueGenerator((FiniteSet)values);
		else if(values instanceof WeightedSet)
			return new WeightedUniqueRandomValueGenerator((WeightedSet)values);
		else if(values instanceof LongInterval)
			return new FiniteSetUniqueRandomValueGenerator(((LongInterval)values).getFiniteSet());
		return new InfiniteSetUniqueRandomValueGenerator(values);
	}
	
	public abstract Object getRandomValue() throws RandomException;
}
