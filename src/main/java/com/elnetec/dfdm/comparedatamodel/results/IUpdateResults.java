package com.elnetec.dfdm.comparedatamodel.results;

/**
 * Interface for update results
 * 
 *
 */
public interface IUpdateResults
{
    /**
     * Retrieve the number of records updated as a result of running a compare with a value of True in the field
     * "Set Update Records Only When Field Value Is X". The value returned represents the total number of records
     * across all applicable test and baseline datasets. For more insight, check baseline and test dataset
     * result records for accurate information pertaining to a specific baseline or test dataset. Because the
     * actual number of updates could be inflated as a result of swapping baseline and test datasets, which can
     * occur during a compare operation, the total value reported here could be different (either smaller or
     * larger). In this case, it would be prudent to peruse the results. A value of zero is reported if the
     * compare finished with test datasets and baseline datasets swapped.
     * 
     * @return The total number of records updated in the test datasets when compared against the baseline
     *         datasets as a string. If the compare was not successful, zero is returned.
     */
    public String getTotalUpdatesAsString();

    /**
     * Retrieve the number of records updated as a result of running a compare with a value of True in the field
     * "Set Update Records Only When Field Value Is X". The value returned represents the total number of records
     * across all applicable test and baseline datasets. For more insight, check baseline and test dataset
     * result records for accurate information pertaining to a specific baseline or test dataset. Because the
     * actual number of updates could be inflated as a result of swapping baseline and test datasets, which can
     * occur during a compare operation, the total value reported here could be different (either smaller or
     * larger). In this case, it would be prudent to peruse the results. A value of zero is reported if the
     * compare finished with test datasets and baseline datasets swapped.
     * 
     * @return The total number of records updated in the test datasets when compared against the baseline
     *         datasets. If the compare was not successful, zero is returned.
     */
    public long getTotalUpdates();

    /**
     * Set the number of records updated in the test datasets when compared against the baseline datasets.
     * 
     * @param value
     *            The number of records updated in the test datasets when compared against the baseline datasets.
     */
    public void setTotalUpdatesFromString(String value);

    /**
     * Set the number of records updated in the test datasets when compared against the baseline datasets.
     * 
     * @param value
     *            The number of records updated in the test datasets when compared against the baseline datasets.
     */
    public void setTotalUpdates(long value);
}
