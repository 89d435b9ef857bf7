package com.elnetec.dfdm.execution.model;

/**
 * Contract for objects that carry a string execution id and an integer results id.
 */
public interface IExecutionIdContainer
{

    public abstract void setExecutionId(String executionId);

    public abstract void setResultsId(int resultsId);

    public abstract String getExecutionId();

    public abstract int getResultsId();

}
