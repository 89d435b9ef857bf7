/*
 * Wraps a list of results metadata written under the RESULTS_METADATA_SET tag. The no-argument
 * constructor sets nothing, so the list is whatever the base class holds until setResults is
 * called.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

import java.util.List;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.ResultsMetaDataSet
 * interface
 * 
 */
public class ResultsMetaDataSet extends
		com.elnetec.dfdm.comparedatamodel.results.ResultsMetaDataSet
		implements IDataModelEntry
{

	public ResultsMetaDataSet()
	{

	}
	
	public ResultsMetaDataSet(List resultsMetaDataList)
	{
		setResults(resultsMetaDataList);
	}

	public String getElementTag() {
		return "RESULTS_METADATA_SET";
	}
	

}
