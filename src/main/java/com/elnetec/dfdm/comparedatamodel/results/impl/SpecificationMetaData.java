/*
 * Describes a compare specification together with the results produced from it, written under the
 * SPECIFICATION_METADATA tag. A specification is given either as a CompareSpecification object or
 * by repository name, object ID and name. It may also carry a reference to the results repository
 * and a ResultsMetaDataSet.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.comparedatamodel.specification.CompareSpecification;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.SpecificationMetaData
 * interface
 * 
 */
public class SpecificationMetaData extends
		com.elnetec.dfdm.comparedatamodel.results.SpecificationMetaData
		implements IDataModelEntry
{

	public SpecificationMetaData()
	{
		setCompareSpecification(null);
	}

	public SpecificationMetaData(CompareSpecification compareSpecification, ResultsMetaDataSet specificationResultsMetaDatas)
	{
		setCompareSpecification(compareSpecification);
		setResults(specificationResultsMetaDatas);
	}

	/**
	 * The specification's location and the results repository's location are kept apart. The
	 * specification name and ID go into the specification fields, and the results repository name
	 * and ID go into the reference fields.
	 */
	public SpecificationMetaData(String specificationRepositoryName, int specificationRepobjectId, String specificationName, String resultsRepositoryName, int resultRepObjectId, ResultsMetaDataSet specificationResultsMetaDatas)
	{
		this.setSpecificationRepName(specificationRepositoryName);
		this.setSpecificationRepID(specificationRepobjectId);
		this.setSpecificationName(specificationName);
		this.setReferenceRepName(resultsRepositoryName);
		this.setReferenceRepID(resultRepObjectId);
		setResults(specificationResultsMetaDatas);
	}

	/**
	 * Names the specification only, leaving the reference and the results unset.
	 */
	public SpecificationMetaData(String specificationRepositoryName, int specificationRepobjectId, String specificationName)
	{
		this.setSpecificationRepName(specificationRepositoryName);
		this.setSpecificationRepID(specificationRepobjectId);
		this.setSpecificationName(specificationName);
	}

	public String getElementTag() {		
		return "SPECIFICATION_METADATA";
	}
	

}
