/*
 * Describes a compare set and the results recorded for it, written under the SET_METADATA tag. A
 * set is given either as a CompareSet object or by its repository name, object ID and set name. It
 * can also be linked to a results repository reference and a SetResultsMetaDataSet.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.comparedatamodel.results.SetResultsMetaDataSet;
import com.elnetec.dfdm.comparedatamodel.specification.CompareSet;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.SetMetaData interface
 * 
 */
public class SetMetaData extends
		com.elnetec.dfdm.comparedatamodel.results.SetMetaData implements IDataModelEntry
{

	public SetMetaData()
	{
		setCompareSet(null);
		setSetResultsMetaDataSet(null);
	}

	public SetMetaData(CompareSet set, ResultsMetaDataSet resultsMetaDataSet)
	{
		setCompareSet(set);
	}

	public SetMetaData(CompareSet compareSet, SetResultsMetaDataSet setResultsmetaDataSet)
	{
		setCompareSet(compareSet);
		setSetResultsMetaDataSet(setResultsmetaDataSet);
	}

	/**
	 * The set's own object ID goes into the repository ID, while the results repository name and
	 * object ID become the reference pair.
	 */
	public SetMetaData(String setRepositoryName, int setRepobjectId, String setName, String resultsRepositoryName, int resultRepObjectId, SetResultsMetaDataSet setResultsmetaDataSet)
	{
		this.setSetRepName(setRepositoryName);
		this.setRepositoryID(setRepobjectId);
		this.setSetName(setName);
		this.setReferenceRepName(resultsRepositoryName);
		this.setReferenceRepID(resultRepObjectId);
		setSetResultsMetaDataSet(setResultsmetaDataSet);
	}

	/**
	 * Identifies the set only, with no reference and no results attached.
	 */
	public SetMetaData(String setRepositoryName, int setRepobjectId, String setName)
	{
		this.setSetRepName(setRepositoryName);
		this.setRepositoryID(setRepobjectId);
		this.setSetName(setName);
	}

	public String getElementTag() {
		return "SET_METADATA";
	}	

}
