/*
 * The no-argument constructor leaves the results null until setComparisonResults is called, so
 * callers of getComparisonResults must allow for null. No message or cause is set by either
 * constructor.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

/**
 * Carries the comparison results that describe the detected differences.
 */
public class ObjectComparisonException extends Exception
{
    private ComparisonResults comparisonResults = null;
    
    public ObjectComparisonException()
    {
        super();
    }
    
    public ObjectComparisonException(ComparisonResults results)
    {
        super();
        comparisonResults = results;
    }

    public ComparisonResults getComparisonResults()
    {
        return comparisonResults;
    }

    public void setComparisonResults(ComparisonResults comparisonResults)
    {
        this.comparisonResults = comparisonResults;
    }
}
