package com.elnetec.dfdm.util.random;

/**
 * Interface of a random value generator.
 */

public interface IRandomValueGenerator {

	/**
	 * Get a random value. The random value will be generated based on the
	 * distribution that is set up when the random value generator was created.
	 * 
	 * @return Object The random value
	 * @exception RandomException
	 */
	public Object getRandomValue() throws RandomException;
}
