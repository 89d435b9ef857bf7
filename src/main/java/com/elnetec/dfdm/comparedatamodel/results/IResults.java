package com.elnetec.dfdm.comparedatamodel.results;

/**
 * Interface for results
 * 
 */
public interface IResults
{
    /**
     * Retrieve the total number of baseline datasets that were successfully compared against test datasets.
     * 
     * @return The total number of baseline datasets that were successfully compared as a
     *         string. If the compare was not successful, zero is returned.
     */
    public String getTotalBaselineComparisonsAsString();

    /**
     * Retrieve the total number of baseline datasets that were successfully compared against test datasets.
     * 
     * @return The total number of baseline datasets that were successfully compared. If the compare was not
     *         successful, zero is returned.
     */
    public long getTotalBaselineComparisons();

    /**
     * Set the total number of baseline datasets that were successfully compared against test datasets.
     * 
     * @param value
     *            The total number of baseline datasets that were successfully compared.
     */
    public void setTotalBaselineComparisonsFromString(String value);

    /**
     * Set the total number of baseline datasets that were successfully compared against test datasets.
     * 
     * @param value
     *            The total number of baseline datasets that were successfully compared.
     */
    public void setTotalBaselineComparisons(long value);

    /**
     * Retrieve the total number of test datasets that were successfully compared against baseline datasets.
     * 
     * @return The total number of test datasets that were successfully compared as a string.
     *         If the compare was not successful, zero is returned.
     */
    public String getTotalTestComparisonsAsString();

    /**
     * Retrieve the total number of test datasets that were successfully compared against baseline datasets.
     * 
     * @return The total number of test datasets that were successfully compared. If the
     *         compare was not successful, zero is returned.
     */
    public long getTotalTestComparisons();

    /**
     * Set the total number of test datasets that were successfully compared against baseline datasets.
     * 
     * @param value
     *            The total number of test datasets that were successfully compared.
     */
    public void setTotalTestComparisonsFromString(String value);

    /**
     * Set the total number of test datasets that were successfully compared against baseline datasets.
     * 
     * @param value
     *            The total number of test datasets that were successfully compared.
     */
    public void setTotalTestComparisons(long value);

    /**
     * Retrieve the total number of objects that were successfully compared. This is the sum of the
     * TotalIdenticalObjects and TotalContrastedObjects.
     * 
     * @return The total number of objects that were successfully compared as a string. If the
     *         compare was not successful, zero is returned.
     */
    public String getTotalComparableObjectsAsString();

    /**
     * Retrieve the total number of objects that were successfully compared. This is the sum of the
     * TotalIdenticalObjects and TotalContrastedObjects.
     * 
     * @return The total number of objects that were successfully compared. If the compare was
     *         not successful, zero is returned.
     */
    public long getTotalComparableObjects();

    /**
     * Set the total number of objects that were successfully compared.
     * 
     * @param value
     *            The total number of objects that were successfully compared.
     */
    public void setTotalComparableObjectsFromString(String value);

    /**
     * Set the total number of objects that were successfully compared.
     * 
     * @param value
     *            The total number of objects that were successfully compared.
     */
    public void setTotalComparableObjects(long value);

    /**
     * Retrieve the total number of records inserted in the test datasets when compared against the baseline
     * datasets. Since which dataset contains the inserts depends on whether the test and baseline datasets were
     * swapped during the comparison, the value reported here represents the total inserts and includes records
     * appearing in either a test or baseline dataset; check swapped-dataset information for further insight.
     * 
     * @return The total number of inserts. If the compare was not successful, zero is returned.
     */
    public String getTotalInsertsAsString();

    /**
     * Retrieve the total number of records inserted in the test datasets when compared against the baseline
     * datasets. Since which dataset contains the inserts depends on whether the test and baseline datasets were
     * swapped during the comparison, the value reported here represents the total inserts and includes records
     * appearing in either a test or baseline dataset; check swapped-dataset information for further insight.
     * 
     * @return The total number of inserts. If the compare was not successful, zero is returned.
     */
    public long getTotalInserts();

    /**
     * Set the total number of records inserted in the test datasets when compared against the baseline
     * datasets.
     * 
     * @param value
     *            The total number of records inserted in the test datasets when compared against the baseline
     *            datasets.
     */
    public void setTotalInsertsFromString(String value);

    /**
     * Set the total number of records inserted in the test datasets when compared against the baseline
     * datasets.
     * 
     * @param value
     *            The total number of records inserted in the test datasets when compared against the baseline
     *            datasets.
     */
    public void setTotalInserts(long value);

    /**
     * Retrieve the total number of records deleted in the test datasets when compared against the baseline
     * datasets. Since which dataset contains the deletes depends on whether the test and baseline datasets were
     * swapped during the comparison, the value reported here represents the total deletes and includes records
     * appearing in either a test or baseline dataset; check swapped-dataset information for further insight.
     * 
     * @return The total number of deletes. If the compare was not successful, zero is returned.
     */
    public String getTotalDeletesAsString();

    /**
     * Retrieve the total number of records deleted in the test datasets when compared against the baseline
     * datasets. Since which dataset contains the deletes depends on whether the test and baseline datasets were
     * swapped during the comparison, the value reported here represents the total deletes and includes records
     * appearing in either a test or baseline dataset; check swapped-dataset information for further insight.
     * 
     * @return The total number of deletes. If the compare was not successful, zero is returned.
     */
    public long getTotalDeletes();

    /**
     * Set the total number of records deleted in the test datasets when compared against the baseline
     * datasets.
     * 
     * @param value
     *            The total number of records deleted in the test datasets when compared against the baseline
     *            datasets.
     */
    public void setTotalDeletesFromString(String value);

    /**
     * Set the total number of records deleted in the test datasets when compared against the baseline
     * datasets.
     * 
     * @param value
     *            The total number of records deleted in the test datasets when compared against the baseline
     *            datasets.
     */
    public void setTotalDeletes(long value);

    /**
     * Retrieve the total number of records in the test datasets that were identical to the matching records in
     * the baseline datasets when compared.
     * 
     * @return The total number of records in the test datasets that were identical to the
     *         matching records in the baseline datasets as a string. If the compare was not successful,
     *         zero is returned.
     */
    public String getTotalIdenticalObjectsAsString();

    /**
     * Retrieve the total number of records in the test datasets that were identical to the matching records in
     * the baseline datasets when compared.
     * 
     * @return The total number of records in the test datasets that were identical to the
     *         matching records in the baseline datasets. If the compare was not successful, zero is returned.
     */
    public long getTotalIdenticalObjects();

    /**
     * Set the total number of records in the test datasets that were identical to the matching records in the
     * baseline datasets when compared.
     * 
     * @param value
     *            The total number of records in the test datasets that were identical to the matching records in
     *            the baseline datasets when compared.
     */
    public void setTotalIdenticalObjectsFromString(String value);

    /**
     * Set the total number of records in the test datasets that were identical to the matching records in the
     * baseline datasets when compared.
     * 
     * @param value
     *            The total number of records in the test datasets that were identical to the matching records in
     *            the baseline datasets when compared.
     */
    public void setTotalIdenticalObjects(long value);

    /**
     * Retrieve the total number of records in the test datasets that differed from the matching records in the
     * baseline datasets when compared.
     * 
     * @return The total number of records in the test datasets that differed from the matching
     *         records in the baseline datasets as a string. If the compare was not successful,
     *         zero is returned.
     */
    public String getTotalContrastedObjectsAsString();

    /**
     * Retrieve the total number of records in the test datasets that differed from the matching records in the
     * baseline datasets when compared.
     * 
     * @return The total number of records in the test datasets that differed from the matching
     *         records in the baseline datasets. If the compare was not successful, zero is returned.
     */
    public long getTotalContrastedObjects();

    /**
     * Set the the total number of records in the test datasets that differed from the matching records in the
     * baseline datasets when compared.
     * 
     * @param value
     *            The total number of records in the test datasets that differed from the matching records in the
     *            baseline datasets when compared.
     */
    public void setTotalContrastedObjectsFromString(String value);

    /**
     * Set the the total number of records in the test datasets that differed from the matching records in the
     * baseline datasets when compared.
     * 
     * @param value
     *            The total number of records in the test datasets that differed from the matching records in the
     *            baseline datasets when compared.
     */
    public void setTotalContrastedObjects(long value);

    /**
     * Retrieves the value (pass/fail) indicating whether the compare was successful.
     * 
     * @return A Boolean representing whether the comparison passed. If the compare was successful,
     *         TRUE is returned; otherwise, FALSE is returned. A compare could fail for these reasons:
     *         during compare operation, compare failed, diff failed, user stopped compare. A compare is
     *         successful when diff terminates because the Terminate After Accruing X Diffs value is met or
     *         because End of File is reached; a compare is considered incomplete in the first case.
     */
    public Boolean getPassAsBoolean();

    /**
     * Retrieves the value (pass/fail) indicating whether the compare was successful.
     * 
     * @return If the compare was successful, true is returned; otherwise, false is returned. A compare could fail for these reasons:
     *         during compare operation, compare failed, diff failed, user stopped compare. A compare is
     *         successful when diff terminates because the Terminate After Accruing X Diffs value is met or
     *         because End of File is reached; a compare is considered incomplete in the first case.
     */
    public boolean getPass();

    /**
     * Set the value (pass/fail) indicating whether the compare was successful.
     * 
     * @param value
     *            Set to TRUE if the comparison has been deemed a success.
     */
    public void setPassFromBoolean(Boolean value);

    /**
     * Set the value (pass/fail) indicating whether the compare was successful.
     * 
     * @param value
     *            Set to true if the comparison has been deemed a success.
     */
    public void setPass(boolean value);
    
    /**
     * Retrieve the total number of differences.
     * 
     * @return The total number of difference records.
     */
    public long getTotalDifferences();
    
    /**
     * Retrieve the total number baseline differences.
     * 
     * @return The total number of baseline difference records.
     */
    public long getTotalBaselineDifferences();

    /**
     * Retrieve the total number of test differences.
     * 
     * @return The total number of test difference records.
     */
    public long getTotalTestDifferences();
}
