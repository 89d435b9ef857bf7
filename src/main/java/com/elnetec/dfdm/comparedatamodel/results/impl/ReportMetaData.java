/*
 * Identifies a stored report by repository ID and name, optionally carries the report itself, and
 * writes under the REPORT_METADATA tag.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.ReportMetaData interface
 * 
 */
public class ReportMetaData extends
		com.elnetec.dfdm.comparedatamodel.results.ReportMetaData implements IDataModelEntry
{


	public ReportMetaData()
	{ 
		super();
		setRepositoryID(0);
		setName(null);
		setReport(null);
	}

	public ReportMetaData(int repositoryID, String reportName, com.elnetec.dfdm.comparedatamodel.results.Report report)
	{ 
		super();
		setRepositoryID(repositoryID);
		setName(reportName);
		setReport(report);
	}

	/**
	 * The shorter constructors delegate to the three-argument one with a null report. The
	 * createDate variant then sets the date, which is the only extra field it fills.
	 */
	public ReportMetaData(int repositoryID, String reportName)
	{ 
		this(repositoryID, reportName, null);
	}

	public ReportMetaData(int repositoryID, String reportName, int createDate)
	{
		this(repositoryID, reportName, null);
		setCreateDate(createDate);
	}

	public String getElementTag() {
		return "REPORT_METADATA";
	}
	

}
