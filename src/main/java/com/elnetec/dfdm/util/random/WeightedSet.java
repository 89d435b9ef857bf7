package com.elnetec.dfdm.util.random;

/**
 * WeightedSets are a collection of ValueSets objects whose values follow some probability curve.
 * @deprecated
 *
 */
public class WeightedSet extends ValueSet
{
	//inner types
	/**
	 * The weighted values for the ValueSets.
	 *
	 */
	public static class Bucket
	{
		private double _weight;
		private ValueSet _values;
		
		/**
		 * Creates a new bucket with the given weight and values
		 * @param weight the weight of this bucket
		 * @param values the values of this bucket
		 */
		public Bucket(double weight, ValueSet values)
		{
			_weight = weight;
			_values = values;
		}

		public boolean equals(Object obj)
		{
			if(obj instanceof Bucket
				&& _weight == ((Bucket)obj)._weight
				&& _values.equals(((Bucket)obj)._values))
				return true;
			return false;
		}
		
		public int hashCode()
		{
			// Truncates the sum to int. Equal buckets share weight and values, so they still hash
			// alike.
			return (int)(_values.hashCode() + _weight);
		}
	}
	
	//fields
	
	/**
	 * The generators that will be randomly selected
	 */
	private IRandomValueGenerator[] _generators;
	
	/**
	 * an array containing an entry for each value that will be generated. The value
	 * equals the index of the bucket from which the value should be generated.
	 */
	private int[] _bucketAssignment;
	
	/**
	 * The weighted bucket of ValueSets values that
	 * this assigns to.
	 */
	private Bucket[] _distribution;
	
	/**
	 * The index of the current bucket assignment
	 */
	private int _currentValue;
	//constructors
	
	/**
	 * Creates a WeightedSet with the given distributions and values. The number of values that will be generated from this hint at the proper distribution of values.
	 * The actual generated distribution will be more precise the more values that are generated. If a value set cannot meet the number of values to generate for that set, it will not generate all of the values that it was supposed to
	 * and possibly throw a RandomException.
	 * @param distribution array of WeightedBuckets whose probability is sums to 1.0
	 * @param valuesToGenerate the number of values that this can generate  
	 * @throws RandomException thrown when one of the value sets cannot generate the number of values that it should from a weighted bucket
	 */
	public WeightedSet(Bucket[] distribution, int valuesToGenerate)
		throws RandomException
	{
		_distribution = distribution;
		doBucketAssignment(distribution,valuesToGenerate);
	}
	//methods

	/**
	 * Whether this WeighedSet is equal to the passed in object, that is whether both use the same distribution array.
	 */
	public boolean equals(Object obj)
	{
		if(obj instanceof WeightedSet
			&& _distribution.equals(((WeightedSet)obj)._distribution))
			return true;
		else
			return false;
	}
	
	public int hashCode()
	{
		return _distribution.hashCode();
	}
	
	
	/**
	 * Take the weighted distribution and create a randomly generated schedule of
	 * which buckets are generated in what order.
	 *  
	 * @param distribution the value distribution requested
	 * @param valuesToGenerate the number of values that this can generate
	 * @throws RandomException
	 */
	private void doBucketAssignment(Bucket[] distribution, int valuesToGenerate)
		throws RandomException
	{
		// -1 marks a slot not yet given to a bucket.
		_bucketAssignment = new int[valuesToGenerate];
		
		for(int i=0; i < _bucketAssignment.length; i++)
			_bucketAssignment[i] = -1;
		int largestBucketIndex = 0;
		int i=0;
		// The do-while reads distribution[0] before checking the length, so distribution must hold
		// at least one bucket. The strict < keeps the first bucket on a tie.
		do
		{
			if(distribution[largestBucketIndex]._weight < distribution[i]._weight)
				largestBucketIndex = i;
		}
		while(++i < distribution.length);
	
		// Slot indices 0..valuesToGenerate-1 are drawn without repetition, so each slot is
		// assigned at most once across all the smaller buckets.
		FiniteSet valueIndices = LongInterval.createFiniteSet(new Long(0),
			new Long(valuesToGenerate - 1));
		IRandomValueGenerator randomNumberGen = RandomValueGeneratorCreator.createRandomValueGenerator(valueIndices, true);
		
		long bucketValuesToGenerate;
		for(int j=0; j < distribution.length; j++)
		{
			if(j != largestBucketIndex)
			{
				//handle all but the largest bucket
				bucketValuesToGenerate = Math.round(distribution[j]._weight * valuesToGenerate);
				for(int k=0; k < bucketValuesToGenerate; k++)
					_bucketAssignment[((Long)randomNumberGen.getRandomValue()).intValue()] = j;
				
			}
		}
		//handle the largest bucket
		for(int j=0; j < _bucketAssignment.length; j++)
		{
			if(_bucketAssignment[j] == -1)
				_bucketAssignment[j] = largestBucketIndex;
		}
	}
	
	private void createGenerators(boolean unique)
	{
		_generators = new IRandomValueGenerator[_distribution.length];
		for(int i=0; i < _distribution.length; i++)
			_generators[i] = RandomValueGeneratorCreator.createRandomValueGenerator(_distribution[i]._values,unique);
	}
	
	/**
	 *  Gets the next value from this ValueSet that conforms to the passed in weighted distribution.
	 * @return the next value from this
	 * @throws RandomException
	 */
	Object getRandomValue() throws RandomException
	{
		// Generators are made on first use. Whichever of getRandomValue or getUniqueRandomValue
		// runs first fixes uniqueness for every later call.
		if(_generators == null)
			createGenerators(false);
		// Each call consumes one schedule slot, so at most valuesToGenerate values can be drawn
		// before the index passes the end of the array.
		int bucket = _bucketAssignment[_currentValue++];
		return _generators[bucket].getRandomValue();	
	}
	
	Object getUniqueRandomValue() throws RandomException
	{
		if(_generators == null)
			createGenerators(true);
		int bucket = _bucketAssignment[_currentValue++];
		return _generators[bucket].getRandomValue();	
	}
	
	double[] getValueDistribution()
	{
		double[] valueDistribution = new double[_distribution.length];
		for(int i=0; i < _distribution.length; i++)
		{
			valueDistribution[i] = _distribution[i]._weight;	
		}
		return valueDistribution;	
	}
	
	ValueSet[] getValueSets()
	{
		ValueSet[] valueSets = new ValueSet[_distribution.length];
		for(int i=0; i < _distribution.length; i++)
			valueSets[i] = _distribution[i]._values;
		return valueSets;
	}

	boolean contains(Object value)
	{
		for(int i=0; i < _distribution.length; i++)
		{	if(_distribution[i]._values.contains(value))
				return true;
		}
		return false;
	}
}
