/*
 * Wraps a list of report metadata entries written under the REPORT_METADATA_SET tag. The
 * no-argument constructor sets the list to null rather than to an empty list.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

import java.util.List;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.ReportMetaDataSet interface
 * 
 */
public class ReportMetaDataSet extends
		com.elnetec.dfdm.comparedatamodel.results.ReportMetaDataSet
		implements IDataModelEntry
{
	public ReportMetaDataSet()
	{
		super();
		setReports(null);
	}

	public ReportMetaDataSet(List reports)
	{
		super();
		setReports(reports);
	}

	public String getElementTag() {
		return "REPORT_METADATA_SET";
	}

}
