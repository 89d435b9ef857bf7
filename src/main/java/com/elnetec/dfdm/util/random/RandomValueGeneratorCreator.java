package com.elnetec.dfdm.util.random;

/**
 * Creates RandomValueGeneartors from ValueSets passed in.
 *
 */
public abstract class RandomValueGeneratorCreator  {

	
	/**
	 * Creates a new IRandomValueGenerator from the parameters
	 * @param values the ValueSet whose values should be generated from. 
	 * @param unique whether or not the randomly generated values must be unique
	 * @return a new IRandomValueGenerator
	 */
	public static IRandomValueGenerator createRandomValueGenerator(ValueSet values, boolean unique)
	{
		// The unique flag picks the factory. That factory then chooses the concrete generator from
		// the ValueSet's runtime type.
		if(unique)
			return UniqueRandomValueGenerator.createRandomValueGenerator(values);
		else
			return NonUniqueRandomValueGenerator.createRandomValueGenerator(values);
	}

}
