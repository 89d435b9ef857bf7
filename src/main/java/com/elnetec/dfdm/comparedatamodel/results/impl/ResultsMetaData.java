/*
 * Summarises one stored comparison result and writes it under the RESULTS_METADATA tag. It holds
 * the repository ID and name, the result name, the specification name, the create date and the
 * status, and optionally the compare type and the attached reports.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.comparedatamodel.results.ResultsStatus_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

import java.util.List;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.ResultsMetaData interface
 * 
 */
public class ResultsMetaData extends
		com.elnetec.dfdm.comparedatamodel.results.ResultsMetaData implements
		IDataModelEntry
{

	/**
	 * The defaults describe a result with no differences and no attached results object.
	 */
	public ResultsMetaData()
	{
		setRepositoryID(0);
		setName(null);
		setCreateDate(0);
		setResultsStatus(ResultsStatus_ENUM.NO_DIFFERENCES);
		setResults(null);
	}
	
	/**
	 * This constructor does not set the compare type or the reports. Use the longer constructor
	 * when the reports are known.
	 */
	public ResultsMetaData(int repositoryID, String repositoryName, String resultsName, String specificationName, int createDate, ResultsStatus_ENUM status)
	{		
		setRepositoryID(repositoryID);
		setName(resultsName);
		setCreateDate(createDate);
		setResultsStatus(status);
		setRepositoryName(repositoryName);
		setSpecName(specificationName);
	}

	public ResultsMetaData(int repositoryID, String repositoryName, String resultsName, String specificationName, int createDate, ResultsStatus_ENUM status, CompareType_ENUM compareType, List reports)
	{		
		setRepositoryID(repositoryID);
		setName(resultsName);
		setResultsStatus(status);
		setReports(reports);
		setRepositoryName(repositoryName);
		setCreateDate(createDate);
		setCompareType(compareType);
		setSpecName(specificationName);
	}
	
	/**
	 * Removes the first entry in the report list that equals rMetaData, following
	 * List.remove(Object). Nothing changes when no entry matches.
	 */
	public void remove(Object rMetaData){
		getReports().remove(rMetaData);
	}

	public String getElementTag() {		
		return "RESULTS_METADATA"; 
	}
		

}
